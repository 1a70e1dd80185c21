/*
 * Exposes POST endpoints under /ali that pass each request object straight to the injected
 * AliBusinessService and return its ResultResponse unchanged. Return types mix local response
 * classes with Alipay SDK classes (AlipayTradeQueryResponse and
 * AlipayTradeFastpayRefundQueryResponse), and Spring serializes those SDK objects directly into
 * the reply. Six handlers read a JSON body through @RequestBody. closeAliPayOrder and
 * queryRefuntAliPayOrder do not, so Spring fills their request objects from query or form
 * parameters. The controller keeps no state beyond the shared service and the logger.
 */
package com.tormeria.medicarecore.ybBusiness.controller.nc;

import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.tormeria.medicarecore.handle.annotation.Log;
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
import com.tormeria.medicarecore.ybBusiness.service.nc.AliBusinessService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 支付宝相关接口
 **/

@RestController
@RequestMapping("/ali")
@Api(tags = "支付宝相关接口")
public class AliBusinessController {
    private static final Logger log = LoggerFactory.getLogger(AliBusinessController.class);
    /**
     * Spring injects this field, and all eight endpoints share this single service instance.
     */
    @Autowired
    private AliBusinessService aliBusinessService;

    /**
     * This route and the user-info route below take the same AliPayGetTokenRequest, so any change
     * to its fields affects both routes at once.
     */
    @PostMapping("/getAliPayOauthToken")
    @ApiOperation(value = "获取支付宝token")
    @Log(name = "获取支付宝token", code = "00")
    public ResultResponse<AliPayGetTokenResponse> getAliPayOauthToken(@RequestBody AliPayGetTokenRequest aliPayGetTokenRequest){
        return aliBusinessService.getAliPayOauthToken(aliPayGetTokenRequest);
    }

    @PostMapping("/getAliPayUserInfo")
    @ApiOperation(value = "支付宝会员授权信息查询接口")
    @Log(name = "支付宝会员授权信息查询接口", code = "00")
    public  ResultResponse<AliPayGetUserInfoShareResponse> getAliPayUserInfo(@RequestBody AliPayGetTokenRequest aliPayGetTokenRequest){
        return aliBusinessService.getAliPayUserInfo(aliPayGetTokenRequest);
    }

    @PostMapping("/getMedicalAuthinfoAuth")
    @ApiOperation(value = "国家医保局线上业务身份核验信息授权查询")
    @Log(name = "国家医保局线上业务身份核验信息授权查询", code = "00")
    public  ResultResponse<AliPayGetAuthNoResponse> getMedicalAuthinfoAuth(@RequestBody AliPayGetAuthNoRequest getAuthNoRequest){
        return aliBusinessService.getMedicalAuthinfoAuth(getAuthNoRequest);
    }

    /**
     * The payload is a bare String rather than a typed response, so whatever the service builds
     * for the new order is passed to the caller verbatim.
     */
    @PostMapping("/alipayTradeAppPay")
    @ApiOperation(value = "支付宝支付下单接口")
    @Log(name = "支付宝支付下单接口", code = "00")
    public  ResultResponse<String> alipayTradeAppPay(@RequestBody AliPayCreateOrderRequest aliPayCreateOrderRequest){
        return aliBusinessService.alipayTradeAppPay(aliPayCreateOrderRequest);
    }

    /**
     * The SDK's AlipayTradeQueryResponse is returned without mapping, so the JSON shape of this
     * reply follows the Alipay SDK class rather than a local domain type.
     */
    @PostMapping("/queryAliPayOrderState")
    @ApiOperation(value = "支付宝查询订单状态")
    @Log(name = "支付宝查询订单状态", code = "00")
    public  ResultResponse<AlipayTradeQueryResponse> queryAliPayOrderState(@RequestBody AliPayQueryRequest aliPayQueryRequest){
        return aliBusinessService.queryAliPayOrderState(aliPayQueryRequest);
    }

    @PostMapping("/closeAliPayOrder")
    @ApiOperation(value = "支付宝关闭订单")
    @Log(name = "支付宝关闭订单", code = "00")
    public  ResultResponse<AliPayOrderCloseResponse> closeAliPayOrder(AliPayOrderCloseRequest payOrderCloseRequest){
        return aliBusinessService.closeAliPayOrder(payOrderCloseRequest);
    }

    /**
     * Unlike the close and refund-query routes, refund reads its AliPayRefuntRequest from a JSON
     * body.
     */
    @PostMapping("/refuntAliPayOrder")
    @ApiOperation(value = "支付宝退款接口")
    @Log(name = "支付宝退款接口", code = "00")
    public  ResultResponse<AliPayRefuntResponse> refuntAliPayOrder(@RequestBody AliPayRefuntRequest aliPayRefuntRequest){
        return aliBusinessService.refuntAliPayOrder(aliPayRefuntRequest);
    }

    /**
     * Like closeAliPayOrder, this handler binds its request from query or form parameters rather
     * than the body. It also returns the SDK's AlipayTradeFastpayRefundQueryResponse unmapped, so
     * clients see the SDK's field layout.
     */
    @PostMapping("/queryRefuntAliPayOrder")
    @ApiOperation(value = "支付宝退款查询接口")
    @Log(name = "支付宝退款查询接口", code = "00")
    public  ResultResponse<AlipayTradeFastpayRefundQueryResponse> queryRefuntAliPayOrder(AliPayRefuntQueryRequest aliPayRefuntQueryRequest){
        return aliBusinessService.queryRefuntAliPayOrder(aliPayRefuntQueryRequest);
    }
}
