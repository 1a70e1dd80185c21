/*
 * Entity mapped by MyBatis-Plus to the yb_tencent_config table, holding one organization's
 * settings for calling an external medical insurance service: the request URL, partner, city,
 * channel and business codes, mini-program credentials, keys, timestamps and an enable flag.
 * Lombok's @Data generates the accessors, equals, hashCode and toString, and Serializable lets
 * instances be passed or cached as plain objects.
 */
package com.tormeria.medicarecore.ybBusiness.domain.database;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(description="yb_tencent_config")
@TableName("yb_tencent_config")
public class YbTencentConfigResponse implements Serializable {

    /**
     * Being static, this field is neither mapped to a column by MyBatis-Plus nor given accessors
     * by Lombok.
     */
    @ApiModelProperty("")
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this auto-increment key on insert, so it stays null on a new object
     * until the insert returns.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "机构名称")
    @TableField("organ_name")
    private String organName;

    @ApiModelProperty(value = "机构编码")
    @TableField("organ_code")
    private String organCode;

    @ApiModelProperty(value = "医保请求url")
    @TableField("tencent_url")
    private String tencentUrl;

    @ApiModelProperty(value = "合作方id")
    @TableField("partner_id")
    private String partnerId;

    /**
     * The column is named explicitly, so the Java field can be renamed without touching SQL, but
     * the column string must match the table exactly.
     */
    @ApiModelProperty(value = "城市id")
    @TableField("cityc_ode")
    private String citycOde;

    @ApiModelProperty(value = "渠道号")
    @TableField("channel")
    private String channel;

    @ApiModelProperty(value = "线上核验业务类型编码")
    @TableField("biztype")
    private String biztype;

    @ApiModelProperty(value = "定点医药机构编码")
    @TableField("tencent_org_codg")
    private String tencentOrgCodg;

    @ApiModelProperty(value = "机构渠道认证编码")
    @TableField("org_chnl_crtf_code")
    private String orgChnlCrtfCode;

    @ApiModelProperty(value = "回调地址")
    @TableField("redirecturl")
    private String redirecturl;

    @ApiModelProperty(value = "定点医药机构应用id")
    @TableField("org_app_id")
    private String orgAppId;

    @ApiModelProperty(value = "小程序appid")
    @TableField("app_id")
    private String appId;

    @ApiModelProperty(value = "小程序商户订单号")
    @TableField("merchant_no")
    private String merchantNo;

    @ApiModelProperty(value = "小程序secret")
    @TableField("app_secret")
    private String appSecret;

    @ApiModelProperty(value = "密钥")
    @TableField("partner_secret")
    private String partnerSecret;

    @ApiModelProperty(value = "创建时间")
    @TableField("create_time")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    @TableField("update_time")
    private Date updateTime;

    /**
     * A wrapper type, so a row with no value reads as null rather than 0, which would otherwise
     * look enabled.
     */
    @ApiModelProperty(value = "0:启用，1禁用")
    @TableField("status")
    private Integer status;

    @ApiModelProperty(value = "腾讯支付下单加密key")
    @TableField("pay_key")
    private String payKey;

}
