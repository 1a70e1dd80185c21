/*
 * Token reply in which code "0" means success. The access token comes with an Integer lifetime in
 * seconds.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetTokenResponse {

    @ApiModelProperty(value = "返回码：0成功")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "接口调用凭证")
    private String access_token;

    @ApiModelProperty(value = "凭证有效时间（秒）")
    private Integer expires_in;
}
