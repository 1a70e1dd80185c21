/*
 * Payment reply returning the payment order number and the address of the page where payment is
 * completed.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class YdOrderPayResponse {

    @ApiModelProperty(value = "支付订单号")
    private String payOrdId;

    @ApiModelProperty(value = "支付页面地址")
    private String payUrl;
}
