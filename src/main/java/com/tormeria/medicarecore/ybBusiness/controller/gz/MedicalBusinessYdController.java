/*
 * Exposes seven POST endpoints under cz/medicalBusiness. Each one takes a JSON request body and
 * hands it unchanged to the injected YdMedicalBusinessService, then returns the ResultResponse
 * that wraps a YdBaseResponse from that service. The controller keeps no state and does no
 * validation or mapping of its own, so request checks, remote calls and error handling all live in
 * the service. Any order these calls need, such as creating an order before paying, undoing or
 * refunding it, is not enforced here and is left to the service.
 */
package com.tormeria.medicarecore.ybBusiness.controller.gz;

import com.tormeria.medicarecore.handle.annotation.Log;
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
import com.tormeria.medicarecore.ybBusiness.service.gz.YdMedicalBusinessService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description Yd医保基础功能
 **/
@RestController
@RequestMapping("cz/medicalBusiness")
@Api(tags = "云顶医保业务接口")
public class MedicalBusinessYdController {
    /**
     * Spring injects this field, and every endpoint delegates to this one shared service instance,
     * so nothing per request is stored in the controller.
     */
    @Autowired
    private YdMedicalBusinessService ydMedicalBusinessService;

    @PostMapping(value = "/payAuthNo")
    @ApiOperation(value = "云顶获取支付授权码")
    @Log(name = "云顶获取支付授权码", code = "00")
    public ResultResponse<YdBaseResponse<PayAuthNoResponse>> payAuthNo(@RequestBody PayAuthNoRequest payAuthNoRequest){
        return ydMedicalBusinessService.payAuthNo(payAuthNoRequest);
    }


    /**
     * The request type comes from the nc domain package but is returned inside the Yd envelope, so
     * changing PatientInfoRequest also changes this route's contract.
     */
    @PostMapping(value = "/ydPatientInfo")
    @ApiOperation(value = "云顶获取患者参保信息")
    @Log(name = "云顶获取患者参保信息", code = "00")
    public ResultResponse<YdBaseResponse<YbPatientInfoResponse>> ydPatientInfo(@RequestBody PatientInfoRequest ybPatientInfoRequest){
        return ydMedicalBusinessService.ydPatientInfo(ybPatientInfoRequest);
    }

    @PostMapping(value = "/ydCreateOrder")
    @ApiOperation(value = "云顶医保下单接口")
    @Log(name = "云顶医保下单接口", code = "00")
    public ResultResponse<YdBaseResponse<YdCreadOrderResponse>> ydCreateOrder(@RequestBody YdCreadOrderRequest ydCreadOrderRequest){
        return ydMedicalBusinessService.ydCreateOrder(ydCreadOrderRequest);
    }

    /**
     * The operation label says this call brings up a payment page, but the controller only relays
     * the service's YdOrderPayResponse and renders nothing itself.
     */
    @PostMapping(value = "/ydOrderPay")
    @ApiOperation(value = "云顶医保支付接口，拉起支付页面")
    @Log(name = "云顶医保支付接口，拉起支付页面", code = "00")
    public ResultResponse<YdBaseResponse<YdOrderPayResponse>> ydOrderPay(@RequestBody YdOrderPayRequest ydOrderPayRequest){
        return ydMedicalBusinessService.ydOrderPay(ydOrderPayRequest);
    }

    /**
     * Undo and the status query below both carry a plain String inside YdBaseResponse, so the
     * envelope holds no typed result for these two operations.
     */
    @PostMapping(value = "/ydUndoOrder")
    @ApiOperation(value = "云顶医保撤销订单")
    @Log(name = "云顶医保撤销订单", code = "00")
    public ResultResponse<YdBaseResponse<String>> ydUndoOrder(@RequestBody UndoOrderRequest undoOrderRequest){
        return ydMedicalBusinessService.ydUndoOrder(undoOrderRequest);
    }

    @PostMapping(value = "/ydQueryOrder")
    @ApiOperation(value = "云顶医保查询订单状态接口")
    @Log(name = "云顶医保查询订单状态接口", code = "00")
    public ResultResponse<YdBaseResponse<String>> ydQueryOrder(@RequestBody YdQueryOrderRequest ydQueryOrderRequest){
        return ydMedicalBusinessService.ydQueryOrder(ydQueryOrderRequest);
    }

    /**
     * The parameter is named ydRefundOrder but holds a YdRefundOrderRequest, and the result type
     * is used under its declared name YdReundOrderResponse.
     */
    @PostMapping(value = "/ydRefundOrder")
    @ApiOperation(value = "云顶医保退费接口")
    @Log(name = "云顶医保退费接口", code = "00")
    public ResultResponse<YdBaseResponse<YdReundOrderResponse>> ydRefundOrder(@RequestBody YdRefundOrderRequest ydRefundOrder){
        return ydMedicalBusinessService.ydRefundOrder(ydRefundOrder);
    }
}
