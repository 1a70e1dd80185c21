/*
 * Sends each Yd request to a path under the base URL stored for the request's organ code, and
 * returns the parsed envelope. Every public method delegates to post. In order, post looks up the
 * config row, serialises the request with fastjson, posts it, and parses the reply into
 * YdBaseResponse with the wanted data type. A missing config, a failed call or a non-"0" code
 * becomes an error. The class keeps no state besides the injected mapper.
 */
package com.tormeria.medicarecore.ybBusiness.service.gz.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.medicarecore.util.tool.HttpKitUtil;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbConfigEntity;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.PayAuthNoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.UndoOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdCreadOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdOrderPayRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdQueryOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdRefundOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.PayAuthNoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdBaseResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdCreadOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdOrderPayResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdReundOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.PatientInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbPatientInfoResponse;
import com.tormeria.medicarecore.ybBusiness.mapper.YbConfigMapper;
import com.tormeria.medicarecore.ybBusiness.service.gz.YdMedicalBusinessService;

import java.util.HashMap;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 云顶医保业务：按机构编码查询yb_config中的平台地址，把请求以json提交到平台对应路径。
 * 平台返回码"0"为成功，其余返回码带平台的提示信息返回错误。
 */
@Service
public class YdMedicalBusinessServiceImpl implements YdMedicalBusinessService {
    private static final Logger log = LoggerFactory.getLogger(YdMedicalBusinessServiceImpl.class);

    /**
     * Queried on every post call and never cached here, so a changed URL row applies to the next
     * request.
     */
    @Autowired
    private YbConfigMapper ybConfigMapper;

    @Override
    public ResultResponse<YdBaseResponse<PayAuthNoResponse>> payAuthNo(PayAuthNoRequest payAuthNoRequest) {
        // Each public method only picks a path and a data class. A null organ code matches no row,
        // so such a call ends with the config error.
        return this.post(payAuthNoRequest.getOrganCode(), "/payAuthNo", payAuthNoRequest, PayAuthNoResponse.class);
    }

    @Override
    public ResultResponse<YdBaseResponse<YbPatientInfoResponse>> ydPatientInfo(PatientInfoRequest patientInfoRequest) {
        return this.post(patientInfoRequest.getOrganCode(), "/patientInfo", patientInfoRequest, YbPatientInfoResponse.class);
    }

    @Override
    public ResultResponse<YdBaseResponse<YdCreadOrderResponse>> ydCreateOrder(YdCreadOrderRequest ydCreadOrderRequest) {
        return this.post(ydCreadOrderRequest.getOrganCode(), "/createOrder", ydCreadOrderRequest, YdCreadOrderResponse.class);
    }

    @Override
    public ResultResponse<YdBaseResponse<YdOrderPayResponse>> ydOrderPay(YdOrderPayRequest ydOrderPayRequest) {
        return this.post(ydOrderPayRequest.getOrganCode(), "/orderPay", ydOrderPayRequest, YdOrderPayResponse.class);
    }

    @Override
    public ResultResponse<YdBaseResponse<String>> ydUndoOrder(UndoOrderRequest undoOrderRequest) {
        // String.class makes the envelope's data field come back as a String rather than a mapped
        // object.
        return this.post(undoOrderRequest.getOrganCode(), "/undoOrder", undoOrderRequest, String.class);
    }

    @Override
    public ResultResponse<YdBaseResponse<String>> ydQueryOrder(YdQueryOrderRequest ydQueryOrderRequest) {
        return this.post(ydQueryOrderRequest.getOrganCode(), "/queryOrder", ydQueryOrderRequest, String.class);
    }

    @Override
    public ResultResponse<YdBaseResponse<YdReundOrderResponse>> ydRefundOrder(YdRefundOrderRequest ydRefundOrderRequest) {
        return this.post(ydRefundOrderRequest.getOrganCode(), "/refundOrder", ydRefundOrderRequest, YdReundOrderResponse.class);
    }

    private <T> ResultResponse<YdBaseResponse<T>> post(String organCode, String path, Object request, Class<T> clazz) {
        // A missing row stops the call here, before any HTTP call is made.
        YbConfigEntity ybConfigEntity = ybConfigMapper.selectOne(new QueryWrapper<YbConfigEntity>().eq("organ_code", organCode));
        if (Objects.isNull(ybConfigEntity)) {
            return ResultResponse.error("获取云顶医保配置信息失败");
        }
        // This is plain concatenation with the path's leading slash, so a base URL that already
        // ends in "/" yields "//" before the path.
        String url = ybConfigEntity.getYbUrl() + path;
        // Every field that fastjson serialises from the request goes into the body, including the
        // organ code unless its class excludes it.
        String params = JSONObject.toJSONString(request);
        log.info("云顶医保请求url:{},data:{}", url, params);
        YdBaseResponse<T> ydBaseResponse;
        try {
            String result = HttpKitUtil.jsonPost(url, params, new HashMap<>());
            log.info("云顶医保出参:{}", result);
            // Passing clazz to TypeReference fills in T, so fastjson parses the data field as that
            // class.
            ydBaseResponse = JSONObject.parseObject(result, new TypeReference<YdBaseResponse<T>>(clazz) {
            }.getType());
        } catch (Exception e) {
            // Transport failures and parse failures both land here; only the exception message is
            // logged, and the caller sees a fixed text.
            log.error("云顶医保请求异常:{}", e.getMessage());
            return ResultResponse.error("云顶医保平台请求失败");
        }
        // Only the literal string "0" counts as success; any other code, including null, returns
        // the platform's message as the error.
        if (!"0".equals(ydBaseResponse.getCode())) {
            return ResultResponse.error(ydBaseResponse.getMessage());
        }
        // On success the whole envelope is returned, including code and message, not only its
        // data.
        return ResultResponse.success(ydBaseResponse);
    }
}
