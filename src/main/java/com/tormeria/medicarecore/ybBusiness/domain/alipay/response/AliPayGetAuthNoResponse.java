/*
 * Reply carrying the medical-insurance payment authorization number, the electronic certificate
 * number and the authorization status, all as strings.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayGetAuthNoResponse {

    @ApiModelProperty(value = "医保支付授权码")
    private String pay_auth_no;

    @ApiModelProperty(value = "医保电子凭证号")
    private String medical_card_id;

    @ApiModelProperty(value = "授权状态")
    private String auth_stas;
}
