/*
 * Shared user-info reply holding user id, nickname, real name and certificate number as plain
 * strings.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayGetUserInfoShareResponse {

    @ApiModelProperty(value = "支付宝用户id")
    private String user_id;

    @ApiModelProperty(value = "用户昵称")
    private String nick_name;

    @ApiModelProperty(value = "用户姓名")
    private String user_name;

    @ApiModelProperty(value = "证件号码")
    private String cert_no;
}
