/*
 * One drug line in RxSetlStockQueryRequest's drugList. Quantities and doses are strings, so values
 * pass through without numeric parsing; the fields are Rxdrugdetail's minus the generic name.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugList {

    @ApiModelProperty(value = "医疗目录编码")
    private String medListCodg;

    @ApiModelProperty(value = "药品总用量")
    private String drugCnt;

    @ApiModelProperty(value = "药品总用量单位")
    private String drugDosunt;

    @ApiModelProperty(value = "单次用量")
    private String sinDoscnt;

    @ApiModelProperty(value = "单次剂量单位")
    private String sinDosunt;
}
