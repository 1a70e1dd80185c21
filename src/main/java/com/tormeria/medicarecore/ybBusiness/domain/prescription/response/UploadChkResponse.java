/*
 * Check reply whose three fields share names with FileUpldRequest's number, trace code and file
 * fields.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UploadChkResponse {

    @ApiModelProperty(value = "医保处方编号")
    private String hiRxno;

    @ApiModelProperty(value = "处方追溯码")
    private String rxTraceCode;

    @ApiModelProperty(value = "处方文件")
    private String rxFile;
}
