/*
 * Holds a single accept flag kept as a string, so compare it with "1", not with a number.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.response;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class RxSetlStockQueryResponse {

    @ApiModelProperty(value = "是否接受：1接受，0拒绝")
    private String accept;
}
