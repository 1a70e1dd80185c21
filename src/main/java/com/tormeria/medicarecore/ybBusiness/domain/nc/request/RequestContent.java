/*
 * Holds the payment authorization code, order id and site coordinates for a transaction, and
 * renders them as a brace-wrapped, single-quoted string.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

import lombok.Data;

/**
 * @Description 交易入参的order格式
 */

@Data
public class  RequestContent  {

    /* 基本信息 BEGIN */

    // 支付授权码
    private String payAuthNo;

    // 预交易信息交易信息返回的支付订单号
    private String payOrdId;

    // 定点医药机构所在经纬度
    private String setlLatlnt;

    /**
     * 重写toString()方法，生成JSON风格的字符串
     */
    @Override
    public String toString() {
        // A null field prints as null inside quotes, e.g.
        // {payAuthNo:'null',payOrdId:'P1',setlLatlnt:'null'}.
        return "{" + "payAuthNo:'" + payAuthNo + '\'' + ",payOrdId:'" + payOrdId + '\'' + ",setlLatlnt:'" + setlLatlnt + '\'' + "}";
    }
}
