/*
 * Calls Alipay open-platform APIs on behalf of an organ. Every call reads that organ's config row,
 * builds a fresh DefaultAlipayClient from it and runs one SDK request. execute performs the
 * request and turns a missing config, an SDK exception or an unsuccessful reply into an error.
 * convert then copies the reply, or only its data part, into this system's response type through a
 * fastjson round trip. The two query methods return the SDK responses unconverted. App pay signs
 * an order string locally instead of calling execute.
 */
package com.tormeria.medicarecore.ybBusiness.service.nc.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.AlipayRequest;
import com.alipay.api.AlipayResponse;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipayCommerceMedicalAuthinfoAuthQueryRequest;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayTradeAppPayRequest;
import com.alipay.api.request.AlipayTradeCloseRequest;
import com.alipay.api.request.AlipayTradeFastpayRefundQueryRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.request.AlipayUserInfoShareRequest;
import com.alipay.api.response.AlipayCommerceMedicalAuthinfoAuthQueryResponse;
import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.tormeria.medicarecore.ybBusiness.domain.database.YbAliConfigEntrty;
import com.tormeria.medicarecore.ybBusiness.mapper.YbAliConfigMapper;
import com.tormeria.medicarecore.ybBusiness.service.nc.AliBusinessService;

import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 支付宝业务：按机构编码查询yb_ali_config，用其应用id、应用私钥、支付宝公钥和网关地址创建支付宝客户端调用开放平台。
 */
@Service
public class AliBusinessServiceImpl implements AliBusinessService {
    private static final Logger log = LoggerFactory.getLogger(AliBusinessServiceImpl.class);

    /**
     * Read once per call through getAliConfig; nothing is cached between calls.
     */
    @Autowired
    private YbAliConfigMapper ybAliConfigMapper;

    @Override
    public ResultResponse<AliPayGetTokenResponse> getAliPayOauthToken(AliPayGetTokenRequest aliPayGetTokenRequest) {
        AlipaySystemOauthTokenRequest request = new AlipaySystemOauthTokenRequest();
        // The authorization_code grant exchanges the caller's one-time code for tokens; no access
        // token exists yet, which is why null is passed below.
        request.setGrantType("authorization_code");
        request.setCode(aliPayGetTokenRequest.getCode());
        return this.convert(this.execute(aliPayGetTokenRequest.getOrganCode(), request, null), response -> response, AliPayGetTokenResponse.class);
    }

    @Override
    public ResultResponse<AliPayGetUserInfoShareResponse> getAliPayUserInfo(AliPayGetTokenRequest aliPayGetTokenRequest) {
        // User info share needs an access token that the caller supplies, such as one obtained
        // from getAliPayOauthToken.
        return this.convert(this.execute(aliPayGetTokenRequest.getOrganCode(), new AlipayUserInfoShareRequest(), aliPayGetTokenRequest.getAccessToken()),
                response -> response, AliPayGetUserInfoShareResponse.class);
    }

    @Override
    public ResultResponse<AliPayGetAuthNoResponse> getMedicalAuthinfoAuth(AliPayGetAuthNoRequest aliPayGetAuthNoRequest) {
        AlipayCommerceMedicalAuthinfoAuthQueryRequest request = new AlipayCommerceMedicalAuthinfoAuthQueryRequest();
        // The whole request object, serialised by fastjson, becomes biz_content, so its field
        // names must match what the API expects.
        request.setBizContent(JSONObject.toJSONString(aliPayGetAuthNoRequest));
        // Only the data part of the reply is mapped, not the outer fields such as code and msg.
        return this.convert(this.execute(aliPayGetAuthNoRequest.getOrganCode(), request, aliPayGetAuthNoRequest.getAccessToken()),
                AlipayCommerceMedicalAuthinfoAuthQueryResponse::getData, AliPayGetAuthNoResponse.class);
    }

    /**
     * 只生成签名后的订单串交给客户端拉起支付，不请求支付宝
     */
    @Override
    public ResultResponse<String> alipayTradeAppPay(AliPayCreateOrderRequest aliPayCreateOrderRequest) {
        YbAliConfigEntrty ybAliConfigEntrty = this.getAliConfig(aliPayCreateOrderRequest.getOrganCode());
        // The config is checked here directly because this method bypasses execute.
        if (Objects.isNull(ybAliConfigEntrty)) {
            return ResultResponse.error("获取支付宝配置信息失败");
        }
        AlipayTradeAppPayRequest request = new AlipayTradeAppPayRequest();
        request.setBizContent(JSONObject.toJSONString(aliPayCreateOrderRequest));
        // The notify URL has to be set on the SDK request itself so that it is signed into the
        // order string.
        request.setNotifyUrl(aliPayCreateOrderRequest.getNotifyUrl());
        try {
            // sdkExecute signs locally, and getBody returns the signed order string for the
            // client; no Alipay reply is checked.
            return ResultResponse.success(this.getClient(ybAliConfigEntrty).sdkExecute(request).getBody());
        } catch (AlipayApiException e) {
            log.error("支付宝下单异常:{}", e.getMessage());
            // The SDK message is appended to the returned error text as well as logged.
            return ResultResponse.error("支付宝下单失败:" + e.getMessage());
        }
    }

    @Override
    public ResultResponse<AlipayTradeQueryResponse> queryAliPayOrderState(AliPayQueryRequest aliPayQueryRequest) {
        AlipayTradeQueryRequest request = new AlipayTradeQueryRequest();
        request.setBizContent(JSONObject.toJSONString(aliPayQueryRequest));
        // Returned raw, so callers get the SDK's AlipayTradeQueryResponse rather than a converted
        // type.
        return this.execute(aliPayQueryRequest.getOrganCode(), request, null);
    }

    @Override
    public ResultResponse<AliPayOrderCloseResponse> closeAliPayOrder(AliPayOrderCloseRequest aliPayOrderCloseRequest) {
        AlipayTradeCloseRequest request = new AlipayTradeCloseRequest();
        request.setBizContent(JSONObject.toJSONString(aliPayOrderCloseRequest));
        return this.convert(this.execute(aliPayOrderCloseRequest.getOrganCode(), request, null), response -> response, AliPayOrderCloseResponse.class);
    }

    @Override
    public ResultResponse<AliPayRefuntResponse> refuntAliPayOrder(AliPayRefuntRequest aliPayRefuntRequest) {
        AlipayTradeRefundRequest request = new AlipayTradeRefundRequest();
        request.setBizContent(JSONObject.toJSONString(aliPayRefuntRequest));
        return this.convert(this.execute(aliPayRefuntRequest.getOrganCode(), request, null), response -> response, AliPayRefuntResponse.class);
    }

    @Override
    public ResultResponse<AlipayTradeFastpayRefundQueryResponse> queryRefuntAliPayOrder(AliPayRefuntQueryRequest aliPayRefuntQueryRequest) {
        AlipayTradeFastpayRefundQueryRequest request = new AlipayTradeFastpayRefundQueryRequest();
        request.setBizContent(JSONObject.toJSONString(aliPayRefuntQueryRequest));
        // Like the order query, the SDK refund query response is returned without convert.
        return this.execute(aliPayRefuntQueryRequest.getOrganCode(), request, null);
    }

    private YbAliConfigEntrty getAliConfig(String organCode) {
        // A null organ code matches no row, so the caller gets the config error.
        return ybAliConfigMapper.selectOne(new QueryWrapper<YbAliConfigEntrty>().eq("organ_code", organCode));
    }

    private AlipayClient getClient(YbAliConfigEntrty ybAliConfigEntrty) {
        // A new client is built on every call from the row's gateway, app id and keys, with JSON
        // format, UTF-8 and RSA2 signing fixed here.
        return new DefaultAlipayClient(ybAliConfigEntrty.getServerUrl(), ybAliConfigEntrty.getAppId(), ybAliConfigEntrty.getAppPrivateKey(),
                "json", "UTF-8", ybAliConfigEntrty.getAlipayPublicKey(), "RSA2");
    }

    /**
     * 调用支付宝接口，支付宝返回失败时带其错误信息返回
     */
    private <T extends AlipayResponse> ResultResponse<T> execute(String organCode, AlipayRequest<T> request, String accessToken) {
        YbAliConfigEntrty ybAliConfigEntrty = this.getAliConfig(organCode);
        // Without a row no client can be built, so the error returns before any request is made.
        if (Objects.isNull(ybAliConfigEntrty)) {
            return ResultResponse.error("获取支付宝配置信息失败");
        }
        try {
            // accessToken is null for the token and trade calls, and is set only by the user info
            // and medical auth calls.
            T response = this.getClient(ybAliConfigEntrty).execute(request, accessToken);
            log.info("支付宝接口{}出参:{}", request.getApiMethodName(), response.getBody());
            if (!response.isSuccess()) {
                // The detailed subMsg is preferred; when Alipay sends none, the broader msg is
                // used instead.
                return ResultResponse.error(Objects.isNull(response.getSubMsg()) ? response.getMsg() : response.getSubMsg());
            }
            return ResultResponse.success(response);
        } catch (AlipayApiException e) {
            log.error("支付宝接口{}异常:{}", request.getApiMethodName(), e.getMessage());
            // SDK exceptions, such as network or signature failures, become errors that carry the
            // SDK's message.
            return ResultResponse.error("支付宝接口调用失败:" + e.getMessage());
        }
    }

    /**
     * 把支付宝返回对象按同名字段（忽略下划线和大小写）转换为本系统的返回对象
     */
    private <R, V> ResultResponse<V> convert(ResultResponse<R> resultResponse, Function<R, Object> part, Class<V> clazz) {
        // A result whose code is "0" is passed on as an error with its own message; only other
        // codes reach the mapping below.
        if ("0".equals(resultResponse.getCode())) {
            return ResultResponse.error(resultResponse.getMessage());
        }
        // part picks what to map, either the whole response or a piece of it. Serialising it and
        // parsing the result into clazz keeps only values whose names line up with clazz fields,
        // and leaves the rest null.
        return ResultResponse.success(JSONObject.parseObject(JSONObject.toJSONString(part.apply(resultResponse.getBody())), clazz));
    }
}
