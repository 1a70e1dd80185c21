/*
 * Generic envelope of code, message and data; T fixes the type of data, and Lombok generates the
 * accessors.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class BasePrescriptionResponse<T> {

    @ApiModelProperty(value = "返回码：0成功")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "返回数据")
    private T data;
}
