/*
 * Doctor record linking the hospital doctor code, name and department code to the doctor's
 * medical-insurance code.
 */
package com.tormeria.medicarecore.ybBusiness.domain.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DoctorYbInfoEntrty {

    @ApiModelProperty(value = "医生编码")
    private String doctorCode;

    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "医保医师编码")
    private String ybDoctorCode;
}
