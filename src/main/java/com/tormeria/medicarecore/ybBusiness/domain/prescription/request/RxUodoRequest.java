/*
 * Request to undo a prescription, given its insurance prescription number and a reason; organCode
 * is excluded from fastjson serialisation.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RxUodoRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "医保处方编号")
    private String hiRxno;

    @ApiModelProperty(value = "撤销原因")
    private String undoRsn;
}
