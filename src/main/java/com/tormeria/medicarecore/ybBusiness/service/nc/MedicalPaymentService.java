/*
 * Declares payment and refund operations for medical insurance: several variants for starting a
 * payment from a MedicalPaymentRequest, querying an Alipay payment result, refunding by the
 * original route, refunding with reversal for Alipay and WeChat, and querying Alipay refund
 * information. Every result comes in a ResultResponse. Among the payment variants,
 * gzydMedicalInsurancePayment uses the YdBaseResponse types from the gz domain package, while the
 * other three use BaseMoveResponse of CreatePayMedicalOrderResponse.
 */
package com.tormeria.medicarecore.ybBusiness.service.nc;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.alipay.response.AliPayQueryOrderStateResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.request.UndoOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdBaseResponse;
import com.tormeria.medicarecore.ybBusiness.domain.gz.response.YdCreadOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.MedicalPaymentRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.QueryMedicalSettlementOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.RefundOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.BaseMoveResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.CreatePayMedicalOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.RefundOrderResponse;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;

@Service
public interface MedicalPaymentService {

    /**
     * This has the same request and return types as medicalInsurancePaymentNew and
     * zkMedicalInsurancePayment, so a caller can switch among the three without changing how it
     * builds the request or reads the result.
     */
    ResultResponse<BaseMoveResponse<CreatePayMedicalOrderResponse>> medicalInsurancePayment(MedicalPaymentRequest medicalPaymentRequest);

    /**
     * The signature is identical to medicalInsurancePayment, so nothing in the type contract
     * separates the two.
     */
    ResultResponse<BaseMoveResponse<CreatePayMedicalOrderResponse>> medicalInsurancePaymentNew(MedicalPaymentRequest medicalPaymentRequest);

    /**
     * 医保支付
     *
     * @param medicalPaymentRequest
     * @return
     */
    ResultResponse<YdBaseResponse<YdCreadOrderResponse>> gzydMedicalInsurancePayment(MedicalPaymentRequest medicalPaymentRequest);

    /**
     * 查看支付宝医保支付结果
     *
     * @param queryMedicalSettlementOrderRequest 查询订单入参实体类
     * @return AliPayQueryOrderStateResponse
     */
    ResultResponse<AliPayQueryOrderStateResponse> ybByAliPayOrderQuery(QueryMedicalSettlementOrderRequest queryMedicalSettlementOrderRequest);

    /**
     * 退款方法(原路返回)
     *
     * @param undoOrderRequest
     * @return
     */
    ResultResponse<String> ybAliUndoOrder(UndoOrderRequest undoOrderRequest);

    /**
     * 上层退款方法
     *
     * @param request 退款入参对象
     * @return RefundOrderResponse 返回结果
     */
    ResultResponse<RefundOrderResponse> ybAliReturnOrder(RefundOrderRequest request);

    /**
     * 退款并沖正方法
     *
     * @param request 退款入参对象
     * @return 返回结果
     */
    ResultResponse<String> ybAliReturnOrderAndRevoke(RefundOrderRequest request);

    /**
     * 微信退款
     *
     * @param request 入参实体类
     * @return
     */
    ResultResponse<String> ybWechatReturnOrderAndRevoke(RefundOrderRequest request);

    /**
     * 支付宝订单查询（查询退款信息）
     * @param queryMedicalSettlementOrderRequest
     */
    ResultResponse<String> queryYbAliReturnOrder(@RequestBody QueryMedicalSettlementOrderRequest queryMedicalSettlementOrderRequest);

    /**
     * 医保支付
     *
     * @param medicalPaymentRequest
     * @return
     */
    ResultResponse<BaseMoveResponse<CreatePayMedicalOrderResponse>> zkMedicalInsurancePayment(MedicalPaymentRequest medicalPaymentRequest);
}
