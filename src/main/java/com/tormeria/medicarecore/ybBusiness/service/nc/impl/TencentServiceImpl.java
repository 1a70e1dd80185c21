/*
 * Calls the Tencent platform for one organ at a time. Each public method names a path and a
 * response class, then hands off to the five-argument post. That post loads the organ's status 0
 * config and turns the request into a JSONObject. It lets an optional hook add config-based keys,
 * then signs and sends the body. The reply's top-level JSON is mapped straight onto the response
 * class. Only createOrder and getToken use the hook.
 */
package com.tormeria.medicarecore.ybBusiness.service.nc.impl;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.medicarecore.util.tool.HttpKitUtil;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbTencentConfigResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.GetTokenRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.QueryOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentCloseOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentCreadOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentQueryRefundRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentRefundRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentbilldownloadRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.UserQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.GetTokenResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.QueryOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentCloseOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentCreadOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentQueryRefundResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentRefundResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentbilldownloadResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.UserQueryResponse;
import com.tormeria.medicarecore.ybBusiness.mapper.YbTencentConfigMapper;
import com.tormeria.medicarecore.ybBusiness.service.nc.TencentServicce;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 腾讯医保业务：按机构编码查询启用的yb_tencent_config，请求其tencentUrl。
 * 每个请求头带合作方id、时间戳、随机串和用合作方密钥计算的签名；下单报文另用payKey签名。
 * 平台返回码"0"为成功，其余返回码带平台的提示信息返回错误。
 */
@Service
public class TencentServiceImpl implements TencentServicce {
    private static final Logger log = LoggerFactory.getLogger(TencentServiceImpl.class);

    /**
     * Queried on every request through getTencentConfig; no config is cached.
     */
    @Autowired
    private YbTencentConfigMapper ybTencentConfigMapper;

    @Override
    public ResultResponse<YbTencentConfigResponse> getTencentConfig(String organCode) {
        // Only a row with status 0 qualifies, so a row with any other status counts as missing for
        // that organ.
        YbTencentConfigResponse ybTencentConfigResponse = ybTencentConfigMapper.selectOne(new QueryWrapper<YbTencentConfigResponse>()
                .eq("organ_code", organCode).eq("status", 0));
        if (Objects.isNull(ybTencentConfigResponse)) {
            return ResultResponse.error("获取腾讯医保配置信息失败");
        }
        return ResultResponse.success(ybTencentConfigResponse);
    }

    @Override
    public ResultResponse<UserQueryResponse> userQuery(UserQueryRequest userQueryRequest) {
        // Uses the no-op hook, so the body holds only the request's own serialised fields.
        return this.post(userQueryRequest.getOrganCode(), "/api/userQuery", userQueryRequest, UserQueryResponse.class);
    }

    @Override
    public ResultResponse<GetTokenResponse> gettoken(GetTokenRequest getTokenRequest) {
        return this.post(getTokenRequest.getOrganCode(), "/api/getToken", getTokenRequest, GetTokenResponse.class, (config, params) -> {
            // appid and secret come from the config row, so the caller's request need not carry
            // them; they land in the body and are covered by the header signature.
            params.put("appid", config.getAppId());
            params.put("secret", config.getAppSecret());
        });
    }

    @Override
    public ResultResponse<TencentCreadOrderResponse> tencentCreateOrder(TencentCreadOrderRequest tencentCreadOrderRequest) {
        return this.post(tencentCreadOrderRequest.getOrganCode(), "/api/createOrder", tencentCreadOrderRequest, TencentCreadOrderResponse.class,
                (config, params) -> params.put("sign", SecureUtil.md5(MapUtil.sortJoin(params, "&", "=", true) + "&key=" + config.getPayKey()).toUpperCase()));
    }

    @Override
    public ResultResponse<QueryOrderResponse> tencentQueryOrder(QueryOrderRequest queryOrderRequest) {
        return this.post(queryOrderRequest.getOrganCode(), "/api/queryOrder", queryOrderRequest, QueryOrderResponse.class);
    }

    @Override
    public ResultResponse<TencentRefundResponse> tencentRefund(TencentRefundRequest tencentRefundRequest) {
        return this.post(tencentRefundRequest.getOrganCode(), "/api/refund", tencentRefundRequest, TencentRefundResponse.class);
    }

    @Override
    public ResultResponse<TencentQueryRefundResponse> tencentQueryRefund(TencentQueryRefundRequest tencentQueryRefundRequest) {
        return this.post(tencentQueryRefundRequest.getOrganCode(), "/api/queryRefund", tencentQueryRefundRequest, TencentQueryRefundResponse.class);
    }

    @Override
    public ResultResponse<TencentCloseOrderResponse> tencentCloseOrder(TencentCloseOrderRequest tencentCloseOrderRequest) {
        return this.post(tencentCloseOrderRequest.getOrganCode(), "/api/closeOrder", tencentCloseOrderRequest, TencentCloseOrderResponse.class);
    }

    @Override
    public ResultResponse<TencentbilldownloadResponse> tencentBillDownLoad(TencentbilldownloadRequest tencentbilldownloadRequest) {
        return this.post(tencentbilldownloadRequest.getOrganCode(), "/api/billDownload", tencentbilldownloadRequest, TencentbilldownloadResponse.class);
    }

    private <T> ResultResponse<T> post(String organCode, String path, Object request, Class<T> clazz) {
        // Empty hook for calls that need no extra keys.
        return this.post(organCode, path, request, clazz, (config, params) -> {
        });
    }

    /**
     * extra在签名前按机构配置补充请求参数
     */
    private <T> ResultResponse<T> post(String organCode, String path, Object request, Class<T> clazz, BiConsumer<YbTencentConfigResponse, JSONObject> extra) {
        ResultResponse<YbTencentConfigResponse> configResponse = this.getTencentConfig(organCode);
        // A config result whose code is "0" is passed on as an error with its message; any other
        // code continues, using its body as the config.
        if ("0".equals(configResponse.getCode())) {
            return ResultResponse.error(configResponse.getMessage());
        }
        YbTencentConfigResponse config = configResponse.getBody();
        // The round trip through JSON gives a mutable JSONObject that the hook can extend. Fields
        // that fastjson skips, such as nulls, are absent, so they also stay out of the createOrder
        // sign.
        JSONObject params = JSONObject.parseObject(JSONObject.toJSONString(request));
        extra.accept(config, params);
        // The body string is fixed only after the hook runs, so keys the hook adds are both sent
        // and covered by the header signature.
        String body = params.toJSONString();
        // Milliseconds since the epoch, as a decimal string.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // A fresh 32-character hex UUID without hyphens is made per request, so two calls in the
        // same millisecond still sign different text.
        String nonce = IdUtil.fastSimpleUUID();
        Map<String, String> headers = new HashMap<>(4);
        headers.put("partnerId", config.getPartnerId());
        headers.put("timestamp", timestamp);
        headers.put("nonce", nonce);
        // HMAC-SHA256 keyed by partnerSecret over timestamp, nonce and body joined without
        // separators, written as lowercase hex. The exact body string signed here is the one sent,
        // so it must not be re-serialised in between.
        headers.put("signature", SecureUtil.hmacSha256(config.getPartnerSecret()).digestHex(timestamp + nonce + body));
        String url = config.getTencentUrl() + path;
        log.info("腾讯医保请求url:{},data:{}", url, body);
        JSONObject result;
        try {
            // Transport failures and unparsable replies are both caught here, and the caller gets
            // a fixed message.
            result = JSONObject.parseObject(HttpKitUtil.jsonPost(url, body, headers));
        } catch (Exception e) {
            log.error("腾讯医保请求异常:{}", e.getMessage());
            return ResultResponse.error("腾讯医保平台请求失败");
        }
        log.info("腾讯医保出参:{}", result);
        // getString turns a numeric 0 into "0" as well, so either JSON form passes; any other code
        // returns the platform's message.
        if (!"0".equals(result.getString("code"))) {
            return ResultResponse.error(result.getString("message"));
        }
        // The whole top-level reply maps onto clazz, which is why each response class declares
        // code and message beside its business fields.
        return ResultResponse.success(result.toJavaObject(clazz));
    }
}
