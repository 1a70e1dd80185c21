/*
 * Token reply with user id, access token and lifetime. expires_in is a String here, so it must be
 * parsed before being used as seconds.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayGetTokenResponse {

    @ApiModelProperty(value = "支付宝用户id")
    private String user_id;

    @ApiModelProperty(value = "访问令牌")
    private String access_token;

    @ApiModelProperty(value = "令牌有效期（秒）")
    private String expires_in;
}
