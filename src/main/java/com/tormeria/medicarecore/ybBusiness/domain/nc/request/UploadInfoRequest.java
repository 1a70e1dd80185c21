/*
 * Groups one visit record with its list of diagnoses for upload; with @Data supplying accessors,
 * fastjson writes both, while organCode stays out of the JSON and is kept for in-process use.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Data;

@Data
public class UploadInfoRequest extends BaseRequest {

    /**
     * 就诊信息
     */
    private com.tormeria.medicarecore.ybBusiness.domain.nc.request.MdtrtinfoRequest mdtrtinfo;

    /**
     * 诊断信息
     */
    private List<com.tormeria.medicarecore.ybBusiness.domain.nc.request.DiseinfoRequest> diseinfo;

    /**
     * 机构编码，不参与序列化
     */
    @JSONField(serialize = false)
    private String organCode;

}
