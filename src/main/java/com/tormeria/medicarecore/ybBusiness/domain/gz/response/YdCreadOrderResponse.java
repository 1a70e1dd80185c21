/*
 * Order-creation reply with the payment order number and the total medical fee, split into
 * pooled-fund, personal-account and personal-cash amounts, each as a BigDecimal.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class YdCreadOrderResponse {

    @ApiModelProperty(value = "支付订单号")
    private String payOrdId;

    @ApiModelProperty(value = "医疗费用总额")
    private BigDecimal feeSumamt;

    @ApiModelProperty(value = "统筹基金支付")
    private BigDecimal fundPay;

    @ApiModelProperty(value = "个人账户支付")
    private BigDecimal psnAcctPay;

    @ApiModelProperty(value = "个人现金支付")
    private BigDecimal ownPayAmt;
}
