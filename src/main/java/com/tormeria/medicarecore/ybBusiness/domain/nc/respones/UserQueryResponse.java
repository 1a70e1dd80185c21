/*
 * User lookup reply that TencentServiceImpl maps from the platform JSON once code is "0". It gives
 * the payment authorisation code and the user's name and ID number.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UserQueryResponse {

    @ApiModelProperty(value = "返回码：0成功")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "医保支付授权码")
    private String pay_auth_no;

    @ApiModelProperty(value = "用户姓名")
    private String user_name;

    @ApiModelProperty(value = "用户证件号码")
    private String user_card_no;
}
