/*
 * Declares the storage contract for the medical-insurance payment flow. Six of the seven inset
 * methods take a request together with its response, so one record can hold both sides of an
 * exchange. The two update methods take a status string as their last argument, and the four query
 * methods return their entity wrapped in ResultResponse. The interface holds no state and defines
 * no method bodies.
 */
package com.tormeria.medicarecore.ybBusiness.service.databsase;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayCreateOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.request.AliPayQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.database.AliPayCreateOrderEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbAliConfigEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbConfigEntity;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbMoveUploadInfoEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbPayMedicalOrderEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbUserInfoEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.PayAuthNoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.PayAuthNoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.CreatePayMedicalOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MoveUploadInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.PatientInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.QueryMedicalSettlementOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.RegistrationRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.UserQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.CreatePayMedicalOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.MoveUploadInfoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.QueryMedicalSettlementOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.UserQueryResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbPatientInfoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbRegistrationResponse;

import org.springframework.stereotype.Service;

@Service
public interface YdMedicalDataBaseService {


    /**
     * Overloaded with the next line: the same name saves either an auth-number exchange or a
     * user-query exchange, and the compiler picks the version from the argument types.
     */
    void insetPayAuthNoInfo(PayAuthNoRequest requestVO , PayAuthNoResponse responseVO);
    void insetPayAuthNoInfo(UserQueryRequest requestVO , UserQueryResponse responseVO);
    void insetYbUserInfo(PatientInfoRequest requestVO , YbPatientInfoResponse responseVO);
    void insetRegistration(RegistrationRequest requestVO , YbRegistrationResponse responseVO);
    void insetMoveUploadInfo(MoveUploadInfoRequest requestVO , MoveUploadInfoResponse responseVO);
    void insetYbPayMedicalOrderInfo(CreatePayMedicalOrderRequest requestVO , CreatePayMedicalOrderResponse responseVO );
    /**
     * Unlike the other inset methods, this takes no response object; it takes an outer trade
     * number string and the Ali config entity instead.
     */
    void insetYbAliPayOrderInfo(AliPayCreateOrderRequest requestVO , String yibaiOutTradeNo,YbAliConfigEntrty aliConfigEntrty);
    /**
     * Takes both the settlement query request and its response along with the Ali status, while
     * the Ali order update below gets only its request and the status.
     */
    void updateYbPayMedicalOrderInfo(QueryMedicalSettlementOrderRequest requestVO , QueryMedicalSettlementOrderResponse responseVO , String aliPayStatus);
    void updateYbAliPayOrderInfo(AliPayQueryRequest medicalRequestVO , String aliPayStatus);
    /**
     * Besides the query request, this lookup also needs a YbConfigEntity.
     */
    ResultResponse<YbPayMedicalOrderEntrty> queryYbPayMedicalOrderInfo(QueryMedicalSettlementOrderRequest request, YbConfigEntity entity);
    /**
     * Takes an entity of the same type it returns, so the caller passes a partly filled record.
     */
    ResultResponse<AliPayCreateOrderEntrty> queryYbAliPayOrderInfo(AliPayCreateOrderEntrty entity);
    ResultResponse<YbMoveUploadInfoEntrty> queryMoveUploadResultByOrderId(String patientHospitalCode);
    ResultResponse<YbUserInfoEntrty> queryPatientInfo(String cardSN);

}
