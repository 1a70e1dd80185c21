/*
 * Holds only the signature, under the same name as FileUpldRequest.signDigest.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class FixmedinsSignResponse {

    @ApiModelProperty(value = "医保电子签名")
    private String signDigest;
}
