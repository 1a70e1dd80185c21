/*
 * Maps each row of the yb_prescription_config table to one object through MyBatis-Plus, giving per
 * organisation code and insurance area the app id and secret for the prescription platform;
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString.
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
@TableName("yb_prescription_config")
public class YbPrescriptionConfigEntity implements Serializable {

    /**
     * IdType.AUTO leaves the id to the database's auto-increment, so a new entity is inserted with
     * this field null.
     */
    @ApiModelProperty(value = "主键id")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "机构编码")
    @TableField("organ_code")
    private String organCode;

    @ApiModelProperty(value = "就医地医保区划")
    @TableField("city_code")
    private String cityCode;

    @ApiModelProperty(value = "电子处方平台应用id")
    @TableField("app_id")
    private String appId;

    @ApiModelProperty(value = "电子处方平台应用密钥")
    @TableField("app_secret")
    private String appSecret;
}
