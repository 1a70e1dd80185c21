/*
 * Input for obtaining a payment authorization number from an authorization code plus the patient's
 * name and ID number. organCode is excluded from fastjson serialization.
 */
package com.tormeria.medicarecore.ybBusiness.domain.gz.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PayAuthNoRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "医保电子凭证授权码")
    private String authCode;

    @ApiModelProperty(value = "患者姓名")
    private String psnName;

    @ApiModelProperty(value = "患者证件号码")
    private String certno;
}
