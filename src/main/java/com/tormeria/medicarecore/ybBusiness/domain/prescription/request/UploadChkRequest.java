/*
 * Prescription upload check request that nests one Mdtrtinfo for the visit and a list of
 * Rxdrugdetail lines. organCode is excluded from fastjson output, while the other fields serialise
 * under their Java names.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class UploadChkRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "参保地编号")
    private String insuPlcNo;

    @ApiModelProperty(value = "定点医疗机构处方编号")
    private String hospRxno;

    @ApiModelProperty(value = "就诊信息")
    private Mdtrtinfo mdtrtinfo;

    @ApiModelProperty(value = "处方明细信息")
    private List<Rxdrugdetail> rxdrugdetail;
}
