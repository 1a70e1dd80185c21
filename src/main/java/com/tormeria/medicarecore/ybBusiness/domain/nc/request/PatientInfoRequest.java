/*
 * Patient-info query keyed by a payment authorization number. organCode is excluded from fastjson
 * serialization, so only payAuthNo is written.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PatientInfoRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "支付授权码")
    private String payAuthNo;
}
