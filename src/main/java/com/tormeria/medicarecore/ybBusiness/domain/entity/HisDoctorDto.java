/*
 * Minimal doctor record with an integer id and a name.
 */
package com.tormeria.medicarecore.ybBusiness.domain.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class HisDoctorDto {

    @ApiModelProperty(value = "医生id")
    private Integer id;

    @ApiModelProperty(value = "医生姓名")
    private String name;
}
