package com.tormeria.medicarecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The whole program against the stand-in program of stubs/ (started by scripts/run.sh), with the
 * configuration rows of stubs/data.sql.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class StandInTestSupport {
    @Autowired
    protected MockMvc mockMvc;

    /** Posts a JSON body made of alternating keys and values and answers the reply. */
    protected JSONObject post(String path, Object... keysAndValues) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return this.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(JSONObject.toJSONString(body)));
    }

    /** Posts alternating names and values as request parameters and answers the reply. */
    protected JSONObject postParams(String path, String... namesAndValues) throws Exception {
        MockHttpServletRequestBuilder builder = MockMvcRequestBuilders.post(path);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            builder.param(namesAndValues[i], namesAndValues[i + 1]);
        }
        return this.perform(builder);
    }

    private JSONObject perform(MockHttpServletRequestBuilder builder) throws Exception {
        return JSONObject.parseObject(mockMvc.perform(builder).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** The body of a successful reply. */
    protected static JSONObject body(JSONObject reply) {
        assertEquals("1", reply.getString("code"), reply.getString("message"));
        return reply.getJSONObject("body");
    }

    /** The message of a failed reply. */
    protected static String error(JSONObject reply) {
        assertEquals("0", reply.getString("code"));
        return reply.getString("message");
    }

    /** Calls a path of the stand-in program, as a patient's app would. */
    protected static JSONObject standIn(String pathAndQuery) {
        return JSONObject.parseObject(HttpUtil.get("http://127.0.0.1:9090" + pathAndQuery));
    }
}
