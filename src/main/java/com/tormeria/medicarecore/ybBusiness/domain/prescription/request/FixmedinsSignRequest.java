/*
 * Request with the institution code and the prescription file to be signed; organCode is excluded
 * from fastjson output, so at most the other two fields are serialised.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FixmedinsSignRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "定点医药机构编码")
    private String fixmedinsCode;

    @ApiModelProperty(value = "待签名的处方文件")
    private String originalValue;
}
