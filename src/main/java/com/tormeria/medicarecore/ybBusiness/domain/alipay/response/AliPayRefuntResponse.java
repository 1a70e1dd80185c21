/*
 * Refund reply with trade and order numbers, total refunded amount and a fund-change flag.
 * refund_fee is a String, not a BigDecimal, so callers must convert it before doing arithmetic.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayRefuntResponse {

    @ApiModelProperty(value = "支付宝交易号")
    private String trade_no;

    @ApiModelProperty(value = "商户订单号")
    private String out_trade_no;

    @ApiModelProperty(value = "退款总金额")
    private String refund_fee;

    @ApiModelProperty(value = "本次退款是否发生了资金变化")
    private String fund_change;
}
