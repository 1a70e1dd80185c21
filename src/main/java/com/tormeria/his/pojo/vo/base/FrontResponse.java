/*
 * Generic reply envelope that pairs a string code and message with a typed body. Lombok generates
 * the accessors, equals, hashCode and toString.
 */
package com.tormeria.his.pojo.vo.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FrontResponse<T> {

    @ApiModelProperty(value = "返回码")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "返回数据")
    private T body;
}
