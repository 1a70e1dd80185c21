/*
 * Input for requesting a payment authorization number. organCode and accessToken are excluded from
 * fastjson serialization, so only alipay_user_id and req_biz_no appear in the JSON, while all four
 * stay readable in Java.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayGetAuthNoRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "用户授权令牌")
    @JSONField(serialize = false)
    private String accessToken;

    @ApiModelProperty(value = "支付宝用户id")
    private String alipay_user_id;

    @ApiModelProperty(value = "请求业务流水号")
    private String req_biz_no;
}
