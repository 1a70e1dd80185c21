/*
 * Patient data that YdMedicalBusinessServiceImpl.ydPatientInfo parses into the data field of
 * YdBaseResponse; balc uses BigDecimal, so account balances keep exact decimal cents.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class YbPatientInfoResponse {

    @ApiModelProperty(value = "人员编号")
    private String psnNo;

    @ApiModelProperty(value = "患者姓名")
    private String psnName;

    @ApiModelProperty(value = "患者证件号码")
    private String certno;

    @ApiModelProperty(value = "个人账户余额")
    private BigDecimal balc;
}
