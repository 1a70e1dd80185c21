/*
 * Refund reply with the payment order number, the refund serial number, this refund's amount and
 * the cumulative refunded amount.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class YdReundOrderResponse {

    @ApiModelProperty(value = "支付订单号")
    private String payOrdId;

    @ApiModelProperty(value = "退款流水号")
    private String refdSn;

    @ApiModelProperty(value = "本次退款金额")
    private BigDecimal refdAmt;

    @ApiModelProperty(value = "累计退款金额")
    private BigDecimal refdSumamt;
}
