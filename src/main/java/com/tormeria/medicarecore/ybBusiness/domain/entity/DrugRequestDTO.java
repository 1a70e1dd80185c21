/*
 * Request body holding a list of drug codes to look up; the list may be null or empty.
 */
package com.tormeria.medicarecore.ybBusiness.domain.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class DrugRequestDTO {

    @ApiModelProperty(value = "药品编码列表")
    private List<String> drugCodes;
}
