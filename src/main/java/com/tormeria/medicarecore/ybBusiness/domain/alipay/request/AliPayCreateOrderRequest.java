/*
 * Holds the request body for creating an Alipay order. The snake_case field names match the
 * outgoing JSON keys. organCode and notifyUrl are excluded from fastjson serialization, so they
 * travel with the object without appearing in that JSON. Lombok generates the accessors and
 * constructors, except for the amount setter written below.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 创建订单对象
 */


@ApiModel(description = "支付宝下单支付入参")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AliPayCreateOrderRequest {
    @ApiModelProperty("商户订单号。由商家自定义，64个字符以内，仅支持字母、数字、下划线且需保证在商户端不重复。")
    private String out_trade_no;
    /**
     * Values set through the setter are cut to two decimal places. The Lombok all-args constructor
     * assigns this field directly, so it skips that truncation.
     */
    @ApiModelProperty("订单总金额。单位为元，精确到小数点后两位，取值范围：[0.01,100000000] 。")
    private BigDecimal total_amount;
    @ApiModelProperty("订单标题。注意：不可使用特殊字符，如 /，=，& 等。")
    private String subject;
    @ApiModelProperty("产品码。商家和支付宝签约的产品码。" +
            " 枚举值（点击查看签约情况）：QUICK_MSECURITY_PAY：无线快捷支付产品；CYCLE_PAY_AUTH：周期扣款产品。默认值为QUICK_MSECURITY_PAY。")
    private String product_code;
    @ApiModelProperty("支付扩展参数")
    private AliPayExtendParamsEntrty extend_params;
    @ApiModelProperty("订单过期时间")
    private String time_expire;
    @ApiModelProperty("机构编码内部")
    @JSONField(serialize = false)
    private String organCode;
    @ApiModelProperty("支付成功回调地址")
    @JSONField(serialize = false)
    private String notifyUrl;

    /**
     * 设置金额精确到小数点后两位（直接截断）
     * @param total_amount
     */
    public void setTotal_amount(BigDecimal total_amount) {
        // ROUND_DOWN truncates toward zero, so 12.349 becomes 12.34 and -1.005 becomes -1.00. A
        // null argument throws NullPointerException here.
        this.total_amount = total_amount.setScale(2, BigDecimal.ROUND_DOWN);
    }

}
