/*
 * MyBatis-Plus mapping of table yb_config, linking an organization code and name to the address of
 * its medical-insurance platform. Columns map through explicit @TableField names, and the id is
 * database-generated.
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
@TableName("yb_config")
public class YbConfigEntity implements Serializable {

    @ApiModelProperty(value = "主键id")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "机构编码")
    @TableField("organ_code")
    private String organCode;

    @ApiModelProperty(value = "机构名称")
    @TableField("organ_name")
    private String organName;

    /**
     * A plain string column; nothing here checks its format or whether it ends with a slash.
     */
    @ApiModelProperty(value = "云顶医保平台地址")
    @TableField("yb_url")
    private String ybUrl;
}
