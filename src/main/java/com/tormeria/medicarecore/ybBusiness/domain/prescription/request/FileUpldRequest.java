/*
 * Request carrying the prescription number, trace code, file and signature. organCode is marked
 * serialize = false, so fastjson leaves it out of any JSON it writes and it stays for use inside
 * this system.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FileUpldRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "医保处方编号")
    private String hiRxno;

    @ApiModelProperty(value = "处方追溯码")
    private String rxTraceCode;

    @ApiModelProperty(value = "处方文件")
    private String rxFile;

    @ApiModelProperty(value = "医保电子签名")
    private String signDigest;
}
