/*
 * Visit details nested under UploadChkRequest.mdtrtinfo: the insurance visit and outpatient or
 * inpatient numbers, medical type, patient identity and certificate type, the designated
 * institution and the prescribing doctor. Every value is a string, and RxSetlStockQueryRequest
 * repeats all eleven fields flat at its own top level.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class Mdtrtinfo {

    @ApiModelProperty(value = "医保就诊id")
    private String mdtrtId;

    @ApiModelProperty(value = "门诊/住院号")
    private String iptOtpNo;

    @ApiModelProperty(value = "医疗类别")
    private String medType;

    @ApiModelProperty(value = "人员编号")
    private String psnNo;

    @ApiModelProperty(value = "患者姓名")
    private String patnName;

    @ApiModelProperty(value = "人员证件类型")
    private String psnCertType;

    @ApiModelProperty(value = "证件号码")
    private String certno;

    @ApiModelProperty(value = "定点医药机构编码")
    private String fixmedinsCode;

    @ApiModelProperty(value = "定点医药机构名称")
    private String fixmedinsName;

    @ApiModelProperty(value = "开方医师医保编码")
    private String drCode;

    @ApiModelProperty(value = "开方医师姓名")
    private String prscDrName;
}
