/*
 * Order-creation input with an authorization number, hospital order number, description and three
 * amounts. organCode is excluded from fastjson serialization.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TencentCreadOrderRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "医保支付授权码")
    private String pay_auth_no;

    @ApiModelProperty(value = "医院订单号")
    private String out_trade_no;

    @ApiModelProperty(value = "订单描述")
    private String body;

    @ApiModelProperty(value = "订单总金额，单位分")
    private Integer total_fee;

    @ApiModelProperty(value = "医保支付金额，单位分")
    private Integer insurance_fee;

    @ApiModelProperty(value = "现金支付金额，单位分")
    private Integer cash_fee;
}
