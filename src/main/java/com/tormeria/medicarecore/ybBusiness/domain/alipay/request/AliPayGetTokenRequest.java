/*
 * Input for exchanging an authorization code for a token. organCode is left out of fastjson
 * output, while code and accessToken are serialized under their field names.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayGetTokenRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "用户授权码")
    private String code;

    @ApiModelProperty(value = "用户授权令牌，查询会员信息时使用")
    private String accessToken;
}
