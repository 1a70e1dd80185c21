/*
 * Order-query input identifying the order by its payment order number. organCode is not serialized
 * by fastjson.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class YdQueryOrderRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "支付订单号")
    private String payOrdId;
}
