/*
 * Holds one snake_case field. fastjson derives the JSON key from the Lombok getter, giving a key
 * with the same spelling as the field.
 */
package com.tormeria.medicarecore.ybBusiness.domain.alipay.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class AliPayExtendParamsEntrty {

    @ApiModelProperty(value = "系统商编号")
    private String sys_service_provider_id;
}
