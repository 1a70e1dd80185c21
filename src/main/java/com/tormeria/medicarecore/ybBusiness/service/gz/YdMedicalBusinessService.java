/*
 * Declares seven calls to the Yd platform: payment authorisation, patient info, order creation,
 * payment, undo, query and refund. Each takes a request from which YdMedicalBusinessServiceImpl
 * reads an organ code. Each returns the platform envelope YdBaseResponse, typed by that call's
 * data, wrapped inside a ResultResponse.
 */
package com.tormeria.medicarecore.ybBusiness.service.gz;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.PayAuthNoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.UndoOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdCreadOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdOrderPayRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdQueryOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.YdRefundOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.PayAuthNoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdBaseResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdCreadOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdOrderPayResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdReundOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.PatientInfoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.YbPatientInfoResponse;

/**
 * 云顶医保业务
 */
public interface YdMedicalBusinessService {

    ResultResponse<YdBaseResponse<PayAuthNoResponse>> payAuthNo(PayAuthNoRequest payAuthNoRequest);

    /**
     * Reuses the nc package's PatientInfoRequest and YbPatientInfoResponse rather than a
     * Yd-specific pair.
     */
    ResultResponse<YdBaseResponse<YbPatientInfoResponse>> ydPatientInfo(PatientInfoRequest patientInfoRequest);

    ResultResponse<YdBaseResponse<YdCreadOrderResponse>> ydCreateOrder(YdCreadOrderRequest ydCreadOrderRequest);

    ResultResponse<YdBaseResponse<YdOrderPayResponse>> ydOrderPay(YdOrderPayRequest ydOrderPayRequest);

    /**
     * Undo and the query call below type their data as String, so callers get the data field as a
     * string instead of a mapped object.
     */
    ResultResponse<YdBaseResponse<String>> ydUndoOrder(UndoOrderRequest undoOrderRequest);

    ResultResponse<YdBaseResponse<String>> ydQueryOrder(YdQueryOrderRequest ydQueryOrderRequest);

    ResultResponse<YdBaseResponse<YdReundOrderResponse>> ydRefundOrder(YdRefundOrderRequest ydRefundOrderRequest);
}
