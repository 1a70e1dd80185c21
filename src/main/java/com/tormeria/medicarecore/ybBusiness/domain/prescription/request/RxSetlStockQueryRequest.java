/*
 * Settlement and stock query request that flattens all eleven visit fields of Mdtrtinfo into its
 * top level, adds the insured-place and treatment-place region codes, and lists drugs as DrugList
 * items. organCode is left out of fastjson output, so it never appears in the JSON this class
 * produces. A null drugList is simply omitted under fastjson's default handling of null values.
 */
package com.tormeria.medicarecore.ybBusiness.domain.prescription.request;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class RxSetlStockQueryRequest {

    @ApiModelProperty(value = "机构编码内部")
    @JSONField(serialize = false)
    private String organCode;

    @ApiModelProperty(value = "参保地医保区划")
    private String insuplcAdmdvs;

    @ApiModelProperty(value = "就医地医保区划")
    private String mdtrtareaAdmvs;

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

    @ApiModelProperty(value = "药品列表")
    private List<DrugList> drugList;
}
