/*
 * MyBatis-Plus mapping of table his_business_url, giving an organization its front-end machine
 * address and cloud HIS address plus an enable flag. Columns map through explicit @TableField
 * names, and the id is database-generated.
 */
package com.tormeria.medicarecore.ybBusiness.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName("his_business_url")
public class HisBusinessUrlEntity implements Serializable {

    @ApiModelProperty(value = "主键id")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "机构编码")
    @TableField("organ_code")
    private String organCode;

    @ApiModelProperty(value = "前置机地址，以/结尾")
    @TableField("his_front_url")
    private String hisFrontUrl;

    @ApiModelProperty(value = "云his地址")
    @TableField("cloud_his_url")
    private String cloudHisUrl;

    @ApiModelProperty(value = "1:启用，0禁用")
    @TableField("status")
    private Byte status;
}
