/*
 * Refund input naming the medical-insurance order, the hospital refund number and the amount.
 * organCode is excluded from fastjson serialization.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TencentRefundRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "医保订单号")
    private String med_trans_id;

    @ApiModelProperty(value = "医院退款单号")
    private String out_refund_no;

    @ApiModelProperty(value = "退款金额，单位分")
    private Integer refund_fee;
}
