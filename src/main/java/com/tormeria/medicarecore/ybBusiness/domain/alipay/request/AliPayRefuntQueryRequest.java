/*
 * Refund-query input pairing the merchant order number with the refund request number. organCode
 * is kept out of the fastjson output.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayRefuntQueryRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "商户订单号")
    private String out_trade_no;

    @ApiModelProperty(value = "退款请求号")
    private String out_request_no;
}
