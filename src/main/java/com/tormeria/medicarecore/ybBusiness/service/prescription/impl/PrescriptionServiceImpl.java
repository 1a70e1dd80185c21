/*
 * Sends prescription requests (upload pre-check, signing, file upload, stock query and undo) to a
 * remote platform for an organisation, in two parallel sets of methods. The plain set builds URLs
 * on PRESCRIPTION_TEST_URL and calls ybCommitUtil.commitPrescriptionInfo; the *New set builds them
 * on PRESCRIPTION_URL and calls ybCommitUtil.commitPrescInfo. Each public call first loads the
 * organisation's YbPrescriptionConfigEntity through getYbPrescriptionConfigEntity and returns
 * early if none is found. It then serialises the request with fastjson, posts it under a per-call
 * service code and wraps the remote answer in a ResultResponse. The two pre-check methods chain
 * calls: they derive a stock query from the pre-check request, run their own set's stock query,
 * and send the pre-check only when that answer is accepted.
 */
package com.tormeria.medicarecore.ybBusiness.service.prescription.impl;

import cn.hutool.core.util.StrUtil;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.medicarecore.ybBusiness.common.YbCommitUtil;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbPrescriptionConfigEntity;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.BasePrescriptionResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.DrugList;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.FileUpldRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.FixmedinsSignRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.Mdtrtinfo;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.RxSetlStockQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.RxUodoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.Rxdrugdetail;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.UploadChkRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.FileUpldResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.FixmedinsSignResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.RxSetlStockQueryResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.RxUndoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.UploadChkResponse;
import com.tormeria.medicarecore.ybBusiness.mapper.YbPrescriptionConfigMapper;
import com.tormeria.medicarecore.ybBusiness.service.prescription.PrescriptionService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class PrescriptionServiceImpl implements PrescriptionService {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionServiceImpl.class);

    /**
     * Every plain-variant path is appended after the "/epc/api" segment this base already ends
     * with, except the stock query path, which goes to the stock service root before that segment.
     */
    @Value("${prescription.test-url:http://10.77.245.22:9001/epc/api}")
    public String PRESCRIPTION_TEST_URL;
    @Value("${prescription.url:http://jx.rxcirc.gov.cn/csb}")
    public String PRESCRIPTION_URL;

    /**
     * Performs every remote post in this class. Both helpers take the config entity, a service
     * code, the JSON body, the response class and the URL, but the plain and *New methods use
     * different helpers.
     */
    @Autowired
    private YbCommitUtil ybCommitUtil;
    /**
     * Read only by getYbPrescriptionConfigEntity, which looks up one config row per organ_code.
     */
    @Autowired
    private YbPrescriptionConfigMapper ybPrescriptionConfigMapper;

    /**
     * 电子处方预审核
     */
    @Override
    public ResultResponse<UploadChkResponse> prescriptionUploadChk(UploadChkRequest uploadChkRequest) {
        // The config must be loaded first because its body supplies the city code for the stock
        // query and is passed to the commit helper. Returning early on failure keeps getBody()
        // from being read on an error result.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(uploadChkRequest.getOrganCode());
        // On a ResultResponse this code treats "0" as failure, while on a BasePrescriptionResponse
        // it treats "0" as success. Swapping these checks would reverse every branch in the class.
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }
        log.info("===========上传前校验一下库存============data:{}",JSONObject.toJSONString(uploadChkRequest));
        //校验库存
        //请求数据
        RxSetlStockQueryRequest rxSetlStockQueryRequest = new RxSetlStockQueryRequest();
        // Filled below with one DrugList per Rxdrugdetail, in request order. An empty detail list
        // sends an empty drugList, and a null list throws NullPointerException at the loop.
        List<DrugList> drugList = new ArrayList<>();
        //就诊信息
        Mdtrtinfo mdtrtinfo = uploadChkRequest.getMdtrtinfo();
        // Patient and visit fields are copied from Mdtrtinfo one by one. A null Mdtrtinfo throws
        // NullPointerException here instead of returning an error result.
        rxSetlStockQueryRequest.setCertno(mdtrtinfo.getCertno());
        rxSetlStockQueryRequest.setPrscDrName(mdtrtinfo.getPrscDrName());
        rxSetlStockQueryRequest.setDrCode(mdtrtinfo.getDrCode());
        rxSetlStockQueryRequest.setFixmedinsCode(mdtrtinfo.getFixmedinsCode());
        rxSetlStockQueryRequest.setFixmedinsName(mdtrtinfo.getFixmedinsName());
        //参保所在地编码
        rxSetlStockQueryRequest.setInsuplcAdmdvs(uploadChkRequest.getInsuPlcNo());
        //就医地编码
        rxSetlStockQueryRequest.setMdtrtareaAdmvs(ybConfigResponse.getBody().getCityCode());
        rxSetlStockQueryRequest.setIptOtpNo(mdtrtinfo.getIptOtpNo());
        rxSetlStockQueryRequest.setMdtrtId(mdtrtinfo.getMdtrtId());
        rxSetlStockQueryRequest.setMedType(mdtrtinfo.getMedType());
        rxSetlStockQueryRequest.setPsnNo(mdtrtinfo.getPsnNo());
        rxSetlStockQueryRequest.setPatnName(mdtrtinfo.getPatnName());
        rxSetlStockQueryRequest.setPsnCertType(mdtrtinfo.getPsnCertType());

        //处方明细信息
        for (Rxdrugdetail rxdrugdetail : uploadChkRequest.getRxdrugdetail()) {
            // Only these five per-drug fields reach the stock query. Any other Rxdrugdetail field
            // is left out of it, though it is still sent later in the full pre-check JSON.
            DrugList drug = new DrugList();
            drug.setMedListCodg(rxdrugdetail.getMedListCodg());
            drug.setDrugCnt(rxdrugdetail.getDrugCnt());
            drug.setDrugDosunt(rxdrugdetail.getDrugDosunt());
            drug.setSinDoscnt(rxdrugdetail.getSinDoscnt());
            drug.setSinDosunt(rxdrugdetail.getSinDosunt());
            drugList.add(drug);
        }

        // rxSetlStockQuery loads the config again from this organCode. If it were left unset, the
        // lookup would fall back to "360" and could use a different organisation's config. The
        // request would then be posted with that other config while its city code came from this
        // one.
        rxSetlStockQueryRequest.setOrganCode(uploadChkRequest.getOrganCode());
        rxSetlStockQueryRequest.setDrugList(drugList);

        // The plain stock query is used, so the pre-check and the upload both go to the
        // PRESCRIPTION_TEST_URL host.
        ResultResponse<RxSetlStockQueryResponse> rxSetlStockQueryResponseResultResponse = this.rxSetlStockQuery(rxSetlStockQueryRequest);
        log.info("===========上传前校验库存出参============data:{}",JSONObject.toJSONString(rxSetlStockQueryResponseResultResponse));

        // The pre-check goes ahead only when all three conditions hold: the stock call did not
        // fail, it returned a body, and that body's accept is "1". For example, accept "0", a null
        // body or a config failure each fall through to the else branch.
        if (!"0".equals(rxSetlStockQueryResponseResultResponse.getCode())
                && !Objects.isNull(rxSetlStockQueryResponseResultResponse.getBody())
                && "1".equals(rxSetlStockQueryResponseResultResponse.getBody().getAccept())){
            String params = JSONObject.toJSONString(uploadChkRequest);
            //拼接url请求
            String url=PRESCRIPTION_TEST_URL + "/fixmedins/uploadChk";
            log.info("======电子处方上传预校验url:{},data:{}",url,params);
            // The whole original UploadChkRequest is sent, not the reduced stock request. The
            // config entity and the "rx.uploadChk" service code go with it.
            BasePrescriptionResponse<UploadChkResponse> basePrescriptionResponse = ybCommitUtil.commitPrescriptionInfo(ybConfigResponse.getBody(),"rx.uploadChk",
                    params,UploadChkResponse.class,url);

            // The remote data becomes the success body. Otherwise the remote message is passed
            // through as the error text.
            if ("0".equals(basePrescriptionResponse.getCode())){
                return ResultResponse.success(basePrescriptionResponse.getData());
            }else{
                return ResultResponse.error(basePrescriptionResponse.getMessage());
            }
        }else{
            // This one message covers every failed stock outcome, so a caller cannot tell a remote
            // error or missing config from a real stock shortage.
            return ResultResponse.error("库存不足！");
        }

    }

    /**
     * 电子处方医保电子签名
     */
    @Override
    public ResultResponse<FixmedinsSignResponse> prescriptionFixmedinsSign(FixmedinsSignRequest fixmedinsSignRequest) {
        // Signing has no precondition beyond the config lookup. The request is forwarded unchanged
        // as JSON.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(fixmedinsSignRequest.getOrganCode());

        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }
        String params = JSONObject.toJSONString(fixmedinsSignRequest);
        //拼接url请求
        String url=PRESCRIPTION_TEST_URL + "/fixmedins/rxFixmedinsSign";
        log.info("==========电子处方医保电子签名url:{},data:{}",url,params);
        BasePrescriptionResponse<FixmedinsSignResponse> basePrescriptionResponse = ybCommitUtil.commitPrescriptionInfo(ybConfigResponse.getBody(),"rx.rxFixmedinsSign",
                params,FixmedinsSignResponse.class,url);

        if ("0".equals( basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error( basePrescriptionResponse.getMessage());
        }
    }


    /**
     * 电子处方上传
     */
    @Override
    public ResultResponse<FileUpldResponse> prescriptionFileUpld(FileUpldRequest fileUpldRequest) {
        // Upload follows the same lookup, post and mapping sequence as signing. Only the path, the
        // service code and the response type differ.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(fileUpldRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }
        String params = JSONObject.toJSONString(fileUpldRequest);
        //拼接url请求
        String url=PRESCRIPTION_TEST_URL + "/fixmedins/rxFileUpld";
        log.info("==========电子处方上传url:{},data:{}",url,params);
        // Any failure from the platform reaches the caller only as the returned message. No retry
        // or local state change happens here.
        BasePrescriptionResponse<FileUpldResponse> basePrescriptionResponse = ybCommitUtil.commitPrescriptionInfo(ybConfigResponse.getBody(),"rx.fileUpld",
                params,FileUpldResponse.class,url);

        if ("0".equals(basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error(basePrescriptionResponse.getMessage());
        }
    }


    /**
     * 电子处方库存校验
     */
    @Override
    public ResultResponse<RxSetlStockQueryResponse> rxSetlStockQuery(RxSetlStockQueryRequest rxSetlStockQueryRequest) {
        // Called directly and also from prescriptionUploadChk. In the chained case the config is
        // queried twice for the same organCode.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(rxSetlStockQueryRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }

        String params = JSONObject.toJSONString(rxSetlStockQueryRequest);
        //拼接url请求
        String url=StrUtil.removeSuffix(PRESCRIPTION_TEST_URL, "/epc/api") + "/pcs-manage/pcs/fixmedins/rxSetlStockQuery";
        log.info("==========库存校验接口url:{},data:{}",url,params);
        BasePrescriptionResponse<RxSetlStockQueryResponse> basePrescriptionResponse = ybCommitUtil.commitPrescriptionInfo(ybConfigResponse.getBody(),"rx.rxSetlStockQuery",
                params,RxSetlStockQueryResponse.class,url);

        // The caller reads this result's code and body.accept together to decide whether stock is
        // sufficient.
        if ("0".equals(basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error( basePrescriptionResponse.getMessage());
        }
    }


    /**
     * 电子处方撤回
     */
    @Override
    public ResultResponse<RxUndoResponse> rxUndo(RxUodoRequest rxUodoRequest) {
        // Undo uses the same single-step flow as signing and upload, with service code "rx.undo".
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(rxUodoRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }

        String params = JSONObject.toJSONString(rxUodoRequest);
        //拼接url请求
        String url=PRESCRIPTION_TEST_URL + "/fixmedins/rxUndo";
        log.info("==========处方撤销接口url:{},data:{}",url,params);
        BasePrescriptionResponse<RxUndoResponse> basePrescriptionResponse = ybCommitUtil.commitPrescriptionInfo(ybConfigResponse.getBody(),"rx.undo",
                params,RxUndoResponse.class,url);
        if ("0".equals(basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error( basePrescriptionResponse.getMessage());
        }
    }

    public static void main(String[] args) {
    }

    /**
     * 根据机构号获取配置信息，机构号为空或为GNYFY时使用360
     */
    public ResultResponse<YbPrescriptionConfigEntity> getYbPrescriptionConfigEntity(String orgCode){
        // Null, empty and "GNYFY" all map to the config row of organ_code "360". For example,
        // orgCode null → "360" and "GNYFY" → "360", while "A01" is looked up as "A01". The
        // empty-string check comes first, but order does not matter because equals on a literal
        // never throws on null.
        if ("".equals(orgCode) || null == orgCode || "GNYFY".equals(orgCode)){
            orgCode = "360";
        }

        // selectOne expects at most one row for the organ_code. No match returns the error result
        // below, which callers detect through code "0".
        log.info("orgCode===={}", orgCode);
        //查询是否存在
        YbPrescriptionConfigEntity ybPrescriptionConfigEntity = ybPrescriptionConfigMapper.selectOne(new QueryWrapper<YbPrescriptionConfigEntity>()
                .eq("organ_code", orgCode));
        if (Objects.isNull(ybPrescriptionConfigEntity)){
            return ResultResponse.error("获取医保电子处方配置信息失败");
        }else{
            return ResultResponse.success(ybPrescriptionConfigEntity);
        }
    }


    @Override
    public ResultResponse<UploadChkResponse> prescriptionUploadChkNew(UploadChkRequest uploadChkRequest) {
        // Same stock-then-pre-check sequence as prescriptionUploadChk. Here both steps go through
        // the *New endpoints and the commitPrescInfo helper.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(uploadChkRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }
        log.info("===========上传前校验一下库存============data:{}",JSONObject.toJSONString(uploadChkRequest));
        //校验库存
        //请求数据
        RxSetlStockQueryRequest rxSetlStockQueryRequest = new RxSetlStockQueryRequest();
        List<DrugList> drugList = new ArrayList<>();
        //就诊信息
        Mdtrtinfo mdtrtinfo = uploadChkRequest.getMdtrtinfo();
        rxSetlStockQueryRequest.setCertno(mdtrtinfo.getCertno());
        rxSetlStockQueryRequest.setPrscDrName(mdtrtinfo.getPrscDrName());
        rxSetlStockQueryRequest.setDrCode(mdtrtinfo.getDrCode());
        rxSetlStockQueryRequest.setFixmedinsCode(mdtrtinfo.getFixmedinsCode());
        rxSetlStockQueryRequest.setFixmedinsName(mdtrtinfo.getFixmedinsName());
        //参保所在地编码
        rxSetlStockQueryRequest.setInsuplcAdmdvs(uploadChkRequest.getInsuPlcNo());
        //就医地编码
        rxSetlStockQueryRequest.setMdtrtareaAdmvs(ybConfigResponse.getBody().getCityCode());
        rxSetlStockQueryRequest.setIptOtpNo(mdtrtinfo.getIptOtpNo());
        rxSetlStockQueryRequest.setMdtrtId(mdtrtinfo.getMdtrtId());
        rxSetlStockQueryRequest.setMedType(mdtrtinfo.getMedType());
        rxSetlStockQueryRequest.setPsnNo(mdtrtinfo.getPsnNo());
        rxSetlStockQueryRequest.setPatnName(mdtrtinfo.getPatnName());
        rxSetlStockQueryRequest.setPsnCertType(mdtrtinfo.getPsnCertType());

        //处方明细信息
        for (Rxdrugdetail rxdrugdetail : uploadChkRequest.getRxdrugdetail()) {
            DrugList drug = new DrugList();
            drug.setMedListCodg(rxdrugdetail.getMedListCodg());
            drug.setDrugCnt(rxdrugdetail.getDrugCnt());
            drug.setDrugDosunt(rxdrugdetail.getDrugDosunt());
            drug.setSinDoscnt(rxdrugdetail.getSinDoscnt());
            drug.setSinDosunt(rxdrugdetail.getSinDosunt());
            drugList.add(drug);
        }

        rxSetlStockQueryRequest.setOrganCode(uploadChkRequest.getOrganCode());
        rxSetlStockQueryRequest.setDrugList(drugList);

        // Calling rxSetlStockQueryNew keeps the stock check on the same PRESCRIPTION_URL host as
        // the pre-check below. That call also needs the organCode set above to load the same
        // config.
        ResultResponse<RxSetlStockQueryResponse> rxSetlStockQueryResponseResultResponse = this.rxSetlStockQueryNew(rxSetlStockQueryRequest);
        log.info("===========上传前校验库存出参============data:{}",JSONObject.toJSONString(rxSetlStockQueryResponseResultResponse));

        // Same three-part acceptance rule as the plain pre-check. Any other outcome returns the
        // shared "库存不足！" error.
        if (!"0".equals(rxSetlStockQueryResponseResultResponse.getCode())
                && !Objects.isNull(rxSetlStockQueryResponseResultResponse.getBody())
                && "1".equals(rxSetlStockQueryResponseResultResponse.getBody().getAccept())){
            String params = JSONObject.toJSONString(uploadChkRequest);
            //拼接url请求
            String url=PRESCRIPTION_URL + "/epc/api/fixmedins/uploadChk";
            log.info("======电子处方上传预校验url:{},data:{}",url,params);
            // Posted with service code "fix-uploadChk". The full request body is sent, as in the
            // plain variant.
            BasePrescriptionResponse<UploadChkResponse> basePrescriptionResponse = ybCommitUtil.commitPrescInfo(ybConfigResponse.getBody(),"fix-uploadChk",
                    params,UploadChkResponse.class,url);

            if ("0".equals(basePrescriptionResponse.getCode())){
                return ResultResponse.success(basePrescriptionResponse.getData());
            }else{
                return ResultResponse.error(basePrescriptionResponse.getMessage());
            }
        }else{
            return ResultResponse.error("库存不足！");
        }

    }

    @Override
    public ResultResponse<FixmedinsSignResponse> prescriptionFixmedinsSignNew(FixmedinsSignRequest fixmedinsSignRequest) {
        // The *New signing call differs from the plain one only in base URL, helper and service
        // code "fix-rxFixmedinsSign".
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(fixmedinsSignRequest.getOrganCode());

        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }
        String params = JSONObject.toJSONString(fixmedinsSignRequest);
        //拼接url请求
        String url=PRESCRIPTION_URL + "/epc/api/fixmedins/rxFixmedinsSign";
        log.info("==========电子处方医保电子签名url:{},data:{}",url,params);
        // The "/epc/api" segment is part of the path here because PRESCRIPTION_URL does not carry
        // it.
        BasePrescriptionResponse<FixmedinsSignResponse> basePrescriptionResponse = ybCommitUtil.commitPrescInfo(ybConfigResponse.getBody(),"fix-rxFixmedinsSign",
                params,FixmedinsSignResponse.class,url);

        if ("0".equals( basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error( basePrescriptionResponse.getMessage());
        }
    }

    @Override
    public ResultResponse<FileUpldResponse> prescriptionFileUpldNew(FileUpldRequest fileUpldRequest) {
        // *New upload, posted under service code "fix-rxFileUpld". Success and error are mapped
        // from the remote code exactly as in the plain variant.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(fileUpldRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }
        String params = JSONObject.toJSONString(fileUpldRequest);
        //拼接url请求
        String url=PRESCRIPTION_URL + "/epc/api/fixmedins/rxFileUpld";
        log.info("==========电子处方上传url:{},data:{}",url,params);
        // Posted with the config entity loaded from this request's own organCode.
        BasePrescriptionResponse<FileUpldResponse> basePrescriptionResponse = ybCommitUtil.commitPrescInfo(ybConfigResponse.getBody(),"fix-rxFileUpld",
                params,FileUpldResponse.class,url);

        if ("0".equals(basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error(basePrescriptionResponse.getMessage());
        }
    }

    @Override
    public ResultResponse<RxSetlStockQueryResponse> rxSetlStockQueryNew(RxSetlStockQueryRequest rxSetlStockQueryRequest) {
        // Called directly and from prescriptionUploadChkNew. It loads the config on each call.
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(rxSetlStockQueryRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }

        String params = JSONObject.toJSONString(rxSetlStockQueryRequest);
        //拼接url请求
        String url=PRESCRIPTION_URL + "/pcs-manage/pcs/fixmedins/rxSetlStockQuery";
        log.info("==========库存校验接口url:{},data:{}",url,params);
        // The stock query is the only *New call that skips the "/epc/api" segment and uses a
        // service code outside the "fix-" family, "pss-indiho".
        BasePrescriptionResponse<RxSetlStockQueryResponse> basePrescriptionResponse = ybCommitUtil.commitPrescInfo(ybConfigResponse.getBody(),"pss-indiho",
                params,RxSetlStockQueryResponse.class,url);

        if ("0".equals(basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error( basePrescriptionResponse.getMessage());
        }
    }

    @Override
    public ResultResponse<RxUndoResponse> rxUndoNew(RxUodoRequest rxUodoRequest) {
        // *New undo: config lookup, then a single post under "fix-rxUndo".
        ResultResponse<YbPrescriptionConfigEntity>  ybConfigResponse = this.getYbPrescriptionConfigEntity(rxUodoRequest.getOrganCode());
        if (ybConfigResponse.getCode().equals("0")) {
            return ResultResponse.error("获取电子处方配置信息失败");
        }

        String params = JSONObject.toJSONString(rxUodoRequest);
        //拼接url请求
        String url=PRESCRIPTION_URL + "/epc/api/fixmedins/rxUndo";
        log.info("==========处方撤销接口url:{},data:{}",url,params);
        // The "0" code from the remote side selects the success branch, and any other code returns
        // the remote message as the error.
        BasePrescriptionResponse<RxUndoResponse> basePrescriptionResponse = ybCommitUtil.commitPrescInfo(ybConfigResponse.getBody(),"fix-rxUndo",
                params,RxUndoResponse.class,url);
        if ("0".equals(basePrescriptionResponse.getCode())){
            return ResultResponse.success(basePrescriptionResponse.getData());
        }else{
            return ResultResponse.error( basePrescriptionResponse.getMessage());
        }
    }
}
