/*
 * Drug record pairing a product code and name with the product's medical-insurance drug code.
 */
package com.tormeria.medicarecore.ybBusiness.domain.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugYbInfoEntrty {

    @ApiModelProperty(value = "商品编码")
    private String productCode;

    @ApiModelProperty(value = "商品名称")
    private String productName;

    @ApiModelProperty(value = "医保药品编码")
    private String ybDrugCode;
}
