/*
 * Bill download reply built by TencentServiceImpl; the whole statement arrives in the single
 * string bill_data, which is left unparsed here.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TencentbilldownloadResponse {

    @ApiModelProperty(value = "返回码：0成功")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "对账单内容")
    private String bill_data;
}
