/*
 * Close-order input identified by the medical-insurance order number. organCode is excluded from
 * fastjson serialization, so only med_trans_id is written.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TencentCloseOrderRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "医保订单号")
    private String med_trans_id;
}
