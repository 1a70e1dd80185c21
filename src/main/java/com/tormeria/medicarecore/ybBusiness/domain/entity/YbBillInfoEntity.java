/*
 * Bill record holding order number, patient name and ID number, total fee and the
 * medical-insurance share. Both amounts are BigDecimal to keep decimal values exact.
 */
package com.tormeria.medicarecore.ybBusiness.domain.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class YbBillInfoEntity {

    @ApiModelProperty(value = "账单id")
    private Long id;

    @ApiModelProperty(value = "订单号")
    private String orderId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者证件号码")
    private String idNo;

    @ApiModelProperty(value = "费用总额")
    private BigDecimal totalAmount;

    @ApiModelProperty(value = "医保支付金额")
    private BigDecimal ybAmount;
}
