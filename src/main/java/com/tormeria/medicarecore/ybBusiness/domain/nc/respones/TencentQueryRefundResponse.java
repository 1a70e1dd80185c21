/*
 * Refund query reply that TencentServiceImpl maps from the top-level platform JSON once code is
 * "0"; refund_fee is in fen, so 250 is 2.50 yuan, and refund_status stays an unparsed string.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class TencentQueryRefundResponse {

    @ApiModelProperty(value = "返回码：0成功")
    private String code;

    @ApiModelProperty(value = "返回信息")
    private String message;

    @ApiModelProperty(value = "医保退款单号")
    private String med_refund_id;

    @ApiModelProperty(value = "医保订单号")
    private String med_trans_id;

    @ApiModelProperty(value = "退款金额，单位分")
    private Integer refund_fee;

    @ApiModelProperty(value = "退款状态")
    private String refund_status;
}
