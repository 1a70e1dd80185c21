/*
 * Uniform reply type whose two static factories fix the code convention. success sets code "1",
 * message 成功 and the given body. error sets code "0" and the given message, leaving body null.
 */
package com.tormeria.medicarecore.ybBusiness.domain;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 统一返回对象，code为"1"表示成功，"0"表示失败
 */
@Data
public class ResultResponse<T> {

    @ApiModelProperty(value = "返回码：1成功，0失败")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "返回数据")
    private T body;

    public static <T> ResultResponse<T> success(T body) {
        ResultResponse<T> resultResponse = new ResultResponse<>();
        resultResponse.setCode("1");
        resultResponse.setMessage("成功");
        resultResponse.setBody(body);
        return resultResponse;
    }

    /**
     * T is inferred from the call site, so error fits any ResultResponse<T> return type without
     * supplying a body.
     */
    public static <T> ResultResponse<T> error(String message) {
        ResultResponse<T> resultResponse = new ResultResponse<>();
        resultResponse.setCode("0");
        resultResponse.setMessage(message);
        return resultResponse;
    }
}
