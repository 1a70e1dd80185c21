/*
 * Generic request wrapper that carries one typed payload in its body field, with Lombok-generated
 * accessors.
 */
package com.tormeria.his.pojo.vo.base;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FrontRequest<T> {

    @ApiModelProperty(value = "请求数据")
    private T body;
}
