/*
 * Declares a class with no fields or methods.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.response;

public class AliPayQueryOrderStateResponse {
}
