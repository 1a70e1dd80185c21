/*
 * Upload reply holding the insurance prescription number and status code, shaped exactly like
 * RxUndoResponse.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FileUpldResponse {

    @ApiModelProperty(value = "医保处方编号")
    private String hiRxno;

    @ApiModelProperty(value = "处方状态编号")
    private String rxStasCodg;
}
