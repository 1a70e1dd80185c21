/*
 * MyBatis-Plus mapping of table yb_user_info, storing a user's authorization details and the
 * medical-insurance payment authorization number. The id is database-generated.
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
@TableName("yb_user_info")
public class YbUserInfoEntity implements Serializable {

    @ApiModelProperty(value = "主键id")
    @TableId(type = IdType.AUTO)
    private Long id;

    /**
     * Authorization details are kept as one string column, so any structure inside it is up to the
     * code that writes and reads it.
     */
    @ApiModelProperty(value = "用户授权信息")
    @TableField("user_detils")
    private String userDetils;

    @ApiModelProperty(value = "医保支付授权码")
    @TableField("pay_auth_no")
    private String payAuthNo;
}
