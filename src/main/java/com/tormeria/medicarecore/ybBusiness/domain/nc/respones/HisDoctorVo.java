/*
 * Doctor view adding the medical-insurance doctor code and the department name to the id and name
 * that HisDoctorDto carries.
 */
package com.tormeria.medicarecore.ybBusiness.domain.nc.respones;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class HisDoctorVo {

    @ApiModelProperty(value = "医生id")
    private Integer id;

    @ApiModelProperty(value = "医生姓名")
    private String name;

    @ApiModelProperty(value = "医保医师编码")
    private String ybCode;

    @ApiModelProperty(value = "科室名称")
    private String deptName;
}
