/*
 * Submits signed requests to the electronic prescription platform and maps each reply into
 * BasePrescriptionResponse<T>. Both public methods take a millisecond timestamp and compute a hex
 * HMAC-SHA256 signature, keyed by the organization's appSecret. They differ only in where the
 * service name, appId, timestamp and signature travel. commitPrescriptionInfo nests them with the
 * data in one JSON envelope, while commitPrescInfo sends the data as the raw body and the rest as
 * headers. Both end in commit, which posts, logs and parses the reply. commit turns any exception
 * into a response that carries only a failure message.
 */
package com.tormeria.medicarecore.ybBusiness.common;

import cn.hutool.crypto.SecureUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tormeria.medicarecore.util.tool.HttpKitUtil;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbPrescriptionConfigEntity;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.BasePrescriptionResponse;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 电子处方平台请求工具：用机构的appId和appSecret签名后提交，并把返回的data解析为指定类型
 */
@Component
public class YbCommitUtil {
    private static final Logger log = LoggerFactory.getLogger(YbCommitUtil.class);

    /**
     * 直连平台：服务名、appId、时间戳、签名和业务数据放在同一个json报文中提交
     */
    public <T> BasePrescriptionResponse<T> commitPrescriptionInfo(YbPrescriptionConfigEntity config, String serviceName, String params, Class<T> clazz, String url) {
        // The same timestamp string is both sent and signed. Reading the clock twice could give
        // two different values, so it is read once.
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject envelope = new JSONObject();
        envelope.put("serviceName", serviceName);
        envelope.put("appId", config.getAppId());
        envelope.put("timestamp", timestamp);
        // params is stored as a String, so fastjson writes data as a JSON-encoded string value,
        // not a nested object.
        envelope.put("data", params);
        envelope.put("sign", this.sign(config, timestamp, params));
        // An empty header map is passed, so the only content header is the one set by the JSON
        // body.
        return this.commit(url, envelope.toJSONString(), new HashMap<>(), clazz);
    }

    /**
     * 经网关提交：业务数据作为请求体，服务名、appId、时间戳和签名放在请求头中，网关按服务名转发
     */
    public <T> BasePrescriptionResponse<T> commitPrescInfo(YbPrescriptionConfigEntity config, String serviceName, String params, Class<T> clazz, String url) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> headers = new HashMap<>(4);
        headers.put("serviceName", serviceName);
        headers.put("appId", config.getAppId());
        headers.put("timestamp", timestamp);
        // The signature covers exactly the params string that becomes the request body in the next
        // line.
        headers.put("sign", this.sign(config, timestamp, params));
        return this.commit(url, params, headers, clazz);
    }

    /**
     * Signs the plain concatenation appId + timestamp + params, with no separators, keyed by
     * appSecret. For example, appId "A1", timestamp "123" and params "{}" are signed as the string
     * "A1123{}". appSecret is only used as the key and is never put into a request.
     */
    private String sign(YbPrescriptionConfigEntity config, String timestamp, String params) {
        return SecureUtil.hmacSha256(config.getAppSecret()).digestHex(config.getAppId() + timestamp + params);
    }

    /**
     * The anonymous TypeReference subclass receives clazz as its actual type argument. This lets
     * fastjson resolve the full type BasePrescriptionResponse<clazz>, so the data part is parsed
     * into T instead of a generic JSONObject.
     */
    private <T> BasePrescriptionResponse<T> commit(String url, String body, Map<String, String> headers, Class<T> clazz) {
        try {
            String result = HttpKitUtil.jsonPost(url, body, headers);
            // The raw reply is logged before parsing, so a reply that fails to parse is still
            // visible in the log.
            log.info("电子处方平台出参:{}", result);
            return JSONObject.parseObject(result, new TypeReference<BasePrescriptionResponse<T>>(clazz) {
            }.getType());
        } catch (Exception e) {
            log.error("电子处方平台请求异常:{}", e.getMessage());
            BasePrescriptionResponse<T> basePrescriptionResponse = new BasePrescriptionResponse<>();
            basePrescriptionResponse.setMessage("电子处方平台请求失败");
            return basePrescriptionResponse;
        }
    }
}
