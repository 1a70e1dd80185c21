/*
 * Declares the medical-insurance operations behind one service: loading configuration, sign-in,
 * patient lookup, registration and its revocation, uploading visit and fee information,
 * pre-settlement, settlement and its revocation, plus order creation, refund, query and
 * revocation. Every result comes in a ResultResponse. Apart from getYbConfig, the payload is one
 * of two envelopes: BaseMoveResponse for moveUploadInfo, createPayMedicalOrder, refundOrder,
 * queryMedicalSettlementOrder and medicalRevokeorder, and YbBaseResponse for all the others.
 * Several methods share a request type, so one populated request object can feed more than one
 * call.
 */
package com.tormeria.medicarecore.ybBusiness.service.nc;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbConfigEntity;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.BudgetsettlementRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.CreatePayMedicalOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.GetSettlementInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MedicalCheckOrganRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MedicalChronicRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MedicalRevokeorderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MedicalSettlementNoticeRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MoveUploadInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.OutpatientSettlementRevokeRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.OutpatientsettlementRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.PatientInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.QueryMedicalSettlementOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.QueryOrderInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.RefundOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.RegistrationRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.RegistrationRevokeRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.SigninRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.UploadInfoDetailRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.UploadInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.BaseMoveResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.CreateBankPayMedicalOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.CreatePayMedicalOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.MedicalRevokeorderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.MedicalSettlementNoticeResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.MoveUploadInfoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.QueryMedicalSettlementOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.RefundOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbBaseResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbPatientInfoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbRegistrationResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbSigninResponse;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface MedicalBusinessService {

    /**
     * This is the only method whose payload is a database entity rather than a response envelope,
     * and its lookup takes just the caseinAreas string, with no request object.
     */
    ResultResponse<YbConfigEntity> getYbConfig(String caseinAreas);

    ResultResponse<YbBaseResponse<YbSigninResponse>> ybSignin(SigninRequest signinRequest);

    ResultResponse<YbBaseResponse<YbPatientInfoResponse>> getYbPatientInfo(PatientInfoRequest patientInfoRequest);

    ResultResponse<YbBaseResponse<YbRegistrationResponse>> ybRegistration(RegistrationRequest registrationRequest);

    /**
     * This returns BaseMoveResponse, unlike upLoadInfo and upLoadFeeDetailInfo, which return
     * YbBaseResponse with a String payload, so callers read the results of the upload methods
     * differently.
     */
    ResultResponse<BaseMoveResponse<MoveUploadInfoResponse>> moveUploadInfo(MoveUploadInfoRequest moveUploadInfoRequest);

    /**
     * This shares CreatePayMedicalOrderRequest with createBankPayMedicalOrder, but the envelopes
     * differ: this method yields BaseMoveResponse of CreatePayMedicalOrderResponse, and the bank
     * variant yields YbBaseResponse of CreateBankPayMedicalOrderResponse.
     */
    ResultResponse<BaseMoveResponse<CreatePayMedicalOrderResponse>> createPayMedicalOrder(CreatePayMedicalOrderRequest createPayMedicalOrderRequest);

    ResultResponse<BaseMoveResponse<RefundOrderResponse>> refundOrder(RefundOrderRequest refundOrderRequest);

    /**
     * The payload is a plain String inside YbBaseResponse, so the caller parses any structure in
     * the order information.
     */
    ResultResponse<YbBaseResponse<String>> queryOrderInfo(QueryOrderInfoRequest queryOrderInfoRequest);

    ResultResponse<YbBaseResponse<CreateBankPayMedicalOrderResponse>> createBankPayMedicalOrder(CreatePayMedicalOrderRequest createPayMedicalOrderRequest);

    ResultResponse<BaseMoveResponse<QueryMedicalSettlementOrderResponse>> queryMedicalSettlementOrder(QueryMedicalSettlementOrderRequest request);

    ResultResponse<YbBaseResponse<MedicalSettlementNoticeResponse>> medicalSettlementNotice(MedicalSettlementNoticeRequest medicalSettlementNoticeRequest);

    /**
     * This returns BaseMoveResponse, while ybRegistrationRevoke and outpatientSettlementRevoke,
     * the other revocation calls here, return YbBaseResponse with a String payload.
     */
    ResultResponse<BaseMoveResponse<MedicalRevokeorderResponse>> medicalRevokeorder(MedicalRevokeorderRequest request);

    ResultResponse<YbBaseResponse<String>> ybRegistrationRevoke(RegistrationRevokeRequest registrationRevokeRequest);

    ResultResponse<YbBaseResponse<String>> upLoadInfo(UploadInfoRequest uploadInfoRequest);
    /**
     * The payload is a raw List with no element type, so callers cast its elements themselves;
     * checkOrgan and costDetail are declared the same way.
     */
    ResultResponse<YbBaseResponse<List>> medicalChronic(MedicalChronicRequest request) ;

    ResultResponse<YbBaseResponse<List>> checkOrgan(MedicalCheckOrganRequest request);

    /**
     * This takes the same GetSettlementInfoRequest as costDetail, so one request object can serve
     * both calls. This method returns a fastjson JSONObject, while costDetail returns a raw List.
     */
    ResultResponse<YbBaseResponse<JSONObject>> settlementInfo(GetSettlementInfoRequest request);

    ResultResponse<YbBaseResponse<List>> costDetail(GetSettlementInfoRequest request);

    /**
     * 上传就诊费用信息
     *
     * @param feeInfoRequest
     * @return
     */
    ResultResponse<YbBaseResponse<String>> upLoadFeeDetailInfo(UploadInfoDetailRequest feeInfoRequest);

    /**
     * 预结算
     *
     * @param budgetsettlementRequest
     * @return
     */
    ResultResponse<YbBaseResponse<String>> budgetsettlement(BudgetsettlementRequest budgetsettlementRequest);

    /**
     * 结算
     *
     * @param outpatientsettlementRequest
     * @return
     */
    ResultResponse<YbBaseResponse<String>> outpatientsettlement(OutpatientsettlementRequest outpatientsettlementRequest);

    /**
     * 结算撤销
     *
     * @param request
     * @return
     */
    ResultResponse<YbBaseResponse<String>> outpatientSettlementRevoke(OutpatientSettlementRevokeRequest request);
}
