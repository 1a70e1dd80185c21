/*
 * Reply carrying the payment authorization number and the patient name.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PayAuthNoResponse {

    @ApiModelProperty(value = "支付授权码")
    private String payAuthNo;

    @ApiModelProperty(value = "患者姓名")
    private String psnName;
}
