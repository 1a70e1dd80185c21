/*
 * Drug view pairing a hospital drug code and name with the drug's medical-insurance code.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class HisDrugInfoVo {

    @ApiModelProperty(value = "药品编码")
    private String drugCode;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "医保药品编码")
    private String ybCode;
}
