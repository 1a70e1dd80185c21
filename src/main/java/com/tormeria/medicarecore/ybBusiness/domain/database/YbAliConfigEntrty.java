/*
 * MyBatis-Plus mapping of table yb_ali_config, holding one organization's payment-app settings:
 * app id, app private key, platform public key and gateway address. Each column is mapped by an
 * explicit @TableField name, and Lombok supplies the accessors. The class implements Serializable.
 */
package com.tormeria.medicarecore.ybBusiness.domain.database;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("yb_ali_config")
public class YbAliConfigEntrty implements Serializable {

    @ApiModelProperty(value = "主键id")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "机构编码")
    @TableField("organ_code")
    private String organCode;

    @ApiModelProperty(value = "支付宝应用id")
    @TableField("app_id")
    private String appId;

    @ApiModelProperty(value = "应用私钥")
    @TableField("app_private_key")
    private String appPrivateKey;

    @ApiModelProperty(value = "支付宝公钥")
    @TableField("alipay_public_key")
    private String alipayPublicKey;

    @ApiModelProperty(value = "支付宝网关地址")
    @TableField("server_url")
    private String serverUrl;
}
