/*
 * TencentServiceImpl maps the whole close-order reply onto these fields by name, and only does so
 * once code equals "0".
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TencentCloseOrderResponse {

    @ApiModelProperty(value = "返回码：0成功")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "医保订单号")
    private String med_trans_id;

    @ApiModelProperty(value = "订单状态")
    private String trade_status;
}
