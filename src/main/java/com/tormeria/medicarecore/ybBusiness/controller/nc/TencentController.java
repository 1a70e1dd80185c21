/*
 * Exposes POST endpoints under /tencent, and each one hands its request to the injected service
 * and returns the service's ResultResponse. userQuery is the only handler that adds a step. After
 * a successful query for one organ code, it saves a copy of the response body as a user-info row
 * through the mapper before returning. The two injected beans are the only state the handlers
 * share, and no handler depends on another being called first.
 */
package com.tormeria.medicarecore.ybBusiness.controller.nc;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.medicarecore.handle.annotation.Log;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbTencentConfigResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbUserInfoEntity;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.GetTokenRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.QueryOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentCloseOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentCreadOrderRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentQueryRefundRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentRefundRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.TencentbilldownloadRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.request.UserQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.GetTokenResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.QueryOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentCloseOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentCreadOrderResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentQueryRefundResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentRefundResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.TencentbilldownloadResponse;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.UserQueryResponse;
import com.tormeria.medicarecore.ybBusiness.mapper.YbUserInfoMapper;
import com.tormeria.medicarecore.ybBusiness.service.nc.TencentServicce;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/tencent")
@Api(tags = "腾讯授权接口")
public class TencentController {
    /**
     * Every endpoint forwards its input to this service, and the controller adds no checks of its
     * own.
     */
    @Autowired
    private TencentServicce tencentServicce;
    /**
     * Only userQuery uses this mapper, to insert one row per qualifying successful query.
     */
    @Autowired
    private YbUserInfoMapper ybUserInfoMapper;

    @PostMapping(value = "/getTencentConfig")
    @ApiOperation(value = "查询腾讯医保配置参数")
    @Log(name = "查询腾讯医保配置参数", code = "00")
    public ResultResponse<YbTencentConfigResponse> getTencentConfig(String organCode) {
        return tencentServicce.getTencentConfig(organCode);
    }

    @PostMapping(value = "/userQuery")
    @ApiOperation(value = "腾讯授权查询接口")
    @Log(name = "腾讯授权查询接口", code = "00")
    public ResultResponse<UserQueryResponse> userQuery(@RequestBody UserQueryRequest userQueryRequest) {
        // The service runs first, and its result is what the caller receives whether or not
        // anything is saved below.
        ResultResponse<UserQueryResponse> userQueryResponseResultResponse = tencentServicce.userQuery(userQueryRequest);
        // All three checks must hold. Objects.equals makes a null organ code fail the test rather
        // than throw. The body null check keeps the message lookup from throwing. The message must
        // equal "success" exactly, including case.
        if (Objects.equals(userQueryRequest.getOrganCode(), "130268") && userQueryResponseResultResponse.getBody() != null && Objects.equals(userQueryResponseResultResponse.getBody().getMessage(), "success")) {
            YbUserInfoEntity ybUserInfoEntity = new YbUserInfoEntity();
            UserQueryResponse body = userQueryResponseResultResponse.getBody();
            // The whole body is stored as fastjson JSON, and pay_auth_no is also copied into its
            // own column. No other fields of the entity are set here.
            ybUserInfoEntity.setUserDetils(JSONObject.toJSONString(body));
            ybUserInfoEntity.setPayAuthNo(body.getPay_auth_no());
            // Each qualifying query inserts a new row, and nothing here looks for an existing row
            // with the same pay_auth_no. If the insert throws, the exception propagates and the
            // response below is never returned.
            ybUserInfoMapper.insert(ybUserInfoEntity);
        }

        // The response goes back unchanged, so saving a copy never alters what the caller sees.
        return userQueryResponseResultResponse;
    }

    @PostMapping(value = "/gettoken")
    @ApiOperation(value = "腾讯获取access_token")
    @Log(name = "腾讯获取access_token", code = "00")
    public ResultResponse<GetTokenResponse> gettoken(@RequestBody GetTokenRequest getTokenRequest) {
        return tencentServicce.gettoken(getTokenRequest);
    }

    @PostMapping(value = "/tencentCreateOrder")
    @ApiOperation(value = "微信医保下单接口")
    @Log(name = "微信医保下单接口", code = "00")
    public ResultResponse<TencentCreadOrderResponse> tencentCreateOrder(@RequestBody TencentCreadOrderRequest tencentCreadOrderRequest) {
        // Order creation is forwarded as is, and nothing is stored locally, unlike userQuery.
        return tencentServicce.tencentCreateOrder(tencentCreadOrderRequest);
    }

    @PostMapping(value = "/tencentQueryOrder")
    @ApiOperation(value = "微信医保查询订单状态接口")
    @Log(name = "微信医保查询订单状态接口", code = "00")
    public ResultResponse<QueryOrderResponse> tencentQueryOrder(@RequestBody QueryOrderRequest queryOrderRequest) {
        return tencentServicce.tencentQueryOrder(queryOrderRequest);
    }

    @PostMapping(value = "/tencentRefund")
    @ApiOperation(value = "微信医保申请退款接口")
    @Log(name = "微信医保申请退款接口", code = "00")
    public ResultResponse<TencentRefundResponse> tencentRefund(@RequestBody TencentRefundRequest tencentRefundRequest) {
        // Refunds are likewise forwarded unchanged, and the service's result is returned directly.
        return tencentServicce.tencentRefund(tencentRefundRequest);
    }

    @PostMapping(value = "/tencentQueryRefund")
    @ApiOperation(value = "微信医保退款查询接口")
    @Log(name = "微信医保退款查询接口", code = "00")
    public ResultResponse<TencentQueryRefundResponse> tencentQueryRefund(@RequestBody TencentQueryRefundRequest tencentQueryRefundRequest) {
        return tencentServicce.tencentQueryRefund(tencentQueryRefundRequest);
    }

    @PostMapping(value = "/tencentBillDownLoad")
    @ApiOperation(value = "微信医保下载对账单")
    @Log(name = "微信医保下载对账单", code = "00")
    public ResultResponse<TencentbilldownloadResponse> tencentBillDownLoad(@RequestBody TencentbilldownloadRequest tencentbilldownloadRequest) {
        return tencentServicce.tencentBillDownLoad(tencentbilldownloadRequest);
    }

    @PostMapping(value = "/tencentCloseOrder")
    @ApiOperation(value = "微信医保关闭订单接口")
    @Log(name = "微信医保关闭订单接口", code = "00")
    public ResultResponse<TencentCloseOrderResponse> tencentCloseOrder(@RequestBody TencentCloseOrderRequest tencentCloseOrderRequest) {
        return tencentServicce.tencentCloseOrder(tencentCloseOrderRequest);
    }
}
