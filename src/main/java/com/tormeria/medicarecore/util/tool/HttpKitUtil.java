/*
 * Sends one blocking HTTP POST through Hutool with a JSON body and the caller's extra headers, and
 * returns the raw response body as a string.
 */
package com.tormeria.medicarecore.util.tool;

import cn.hutool.http.HttpRequest;

import java.util.Map;

/**
 * http请求工具
 */
public class HttpKitUtil {

    /**
     * 以json格式post请求，返回响应内容
     */
    public static String jsonPost(String url, String json, Map<String, String> headers) {
        // Exceptions raised while building or executing the request are not caught here; they
        // propagate to the caller.
        return HttpRequest.post(url).addHeaders(headers).body(json, "application/json").execute().body();
    }
}
