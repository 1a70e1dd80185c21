/*
 * Order-creation input with the payment authorization number, the hospital order number and the
 * total medical fee. organCode is excluded from fastjson output.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class YdCreadOrderRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "支付授权码")
    private String payAuthNo;

    @ApiModelProperty(value = "医院订单号")
    private String medOrgOrd;

    @ApiModelProperty(value = "医疗费用总额")
    private BigDecimal feeSumamt;
}
