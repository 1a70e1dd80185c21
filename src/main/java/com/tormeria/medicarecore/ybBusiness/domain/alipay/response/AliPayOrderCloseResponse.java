/*
 * Close-order reply that echoes the platform trade number and the merchant order number.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayOrderCloseResponse {

    @ApiModelProperty(value = "支付宝交易号")
    private String trade_no;

    @ApiModelProperty(value = "商户订单号")
    private String out_trade_no;
}
