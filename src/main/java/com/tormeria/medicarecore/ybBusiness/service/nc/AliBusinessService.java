/*
 * Declares the Alipay operations used in the medical-insurance flow: getting an OAuth token and
 * user info, getting a medical authorization number, creating an app-pay order, and querying,
 * closing, refunding and refund-querying trades. Every method returns a ResultResponse wrapper, so
 * callers check that envelope before reading the payload. The two query methods return Alipay SDK
 * response classes directly, while the other methods use project-defined response classes or a
 * String.
 */
package com.tormeria.medicarecore.ybBusiness.service.nc;

import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayCreateOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayGetAuthNoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayGetTokenRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayOrderCloseRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayRefuntQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayRefuntRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.response.AliPayGetAuthNoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.response.AliPayGetTokenResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.response.AliPayGetUserInfoShareResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.response.AliPayOrderCloseResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.response.AliPayRefuntResponse;

import org.springframework.stereotype.Service;

@Service
public interface AliBusinessService {

    ResultResponse<AliPayGetTokenResponse> getAliPayOauthToken(AliPayGetTokenRequest aliPayGetTokenRequest);

    /**
     * Takes the same AliPayGetTokenRequest as getAliPayOauthToken, so one request type drives both
     * the token exchange and the user-info lookup.
     */
    ResultResponse<AliPayGetUserInfoShareResponse> getAliPayUserInfo(AliPayGetTokenRequest aliPayGetTokenRequest);

    ResultResponse<AliPayGetAuthNoResponse> getMedicalAuthinfoAuth(AliPayGetAuthNoRequest aliPayGetAuthNoRequest);

    /**
     * The payload is a bare String rather than a response class, so the caller receives the result
     * as text and parses it itself.
     */
    ResultResponse<String> alipayTradeAppPay(AliPayCreateOrderRequest aliPayCreateOrderRequest);

    ResultResponse<AlipayTradeQueryResponse> queryAliPayOrderState(AliPayQueryRequest aliPayQueryRequest);

    ResultResponse<AliPayOrderCloseResponse> closeAliPayOrder(AliPayOrderCloseRequest aliPayOrderCloseRequest);

    ResultResponse<AliPayRefuntResponse> refuntAliPayOrder(AliPayRefuntRequest aliPayRefuntRequest);

    /**
     * Like queryAliPayOrderState, this returns the Alipay SDK response class itself rather than a
     * project type, so callers depend directly on the SDK's fields.
     */
    ResultResponse<AlipayTradeFastpayRefundQueryResponse> queryRefuntAliPayOrder(AliPayRefuntQueryRequest
                                                                                         aliPayRefuntQueryRequest);
}
