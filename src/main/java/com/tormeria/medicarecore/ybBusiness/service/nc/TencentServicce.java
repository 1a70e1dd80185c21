/*
 * Declares the Tencent payment operations: configuration lookup by organ code, user query, token
 * retrieval, order creation, order query, refund, refund query, order close and bill download.
 * Each operation takes its own request class and returns its own response class inside
 * ResultResponse, so callers check the wrapper before using the payload. No method here takes
 * configuration as a parameter; configuration is read through the separate getTencentConfig call.
 */
package com.tormeria.medicarecore.ybBusiness.service.nc;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbTencentConfigResponse;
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

import org.springframework.stereotype.Service;

@Service
public interface TencentServicce {

   /**
    * Configuration is selected only by the organ code.
    */
   ResultResponse<YbTencentConfigResponse> getTencentConfig(String organCode);

   /**
    * The user query has its own request and response pair and shares no types with the token or
    * order calls.
    */
   ResultResponse<UserQueryResponse> userQuery(UserQueryRequest userQueryRequest);

   /**
    * The token comes back as a GetTokenResponse inside ResultResponse, so callers check the
    * wrapper before reading the token fields.
    */
   ResultResponse<GetTokenResponse> gettoken(GetTokenRequest getTokenRequest);

   /**
    * Order creation, query, refund and close each take a distinct request class, so no single
    * request object is reused across the order lifecycle.
    */
   ResultResponse<TencentCreadOrderResponse>  tencentCreateOrder(TencentCreadOrderRequest tencentCreadOrderRequest);

   ResultResponse<QueryOrderResponse> tencentQueryOrder(QueryOrderRequest queryOrderRequest);

   ResultResponse<TencentRefundResponse> tencentRefund(TencentRefundRequest tencentRefundRequest);

   /**
    * The refund query is declared separately from tencentRefund, with its own request and response
    * types.
    */
   ResultResponse<TencentQueryRefundResponse> tencentQueryRefund(TencentQueryRefundRequest tencentQueryRefundRequest);

   ResultResponse<TencentCloseOrderResponse> tencentCloseOrder(TencentCloseOrderRequest tencentCloseOrderRequest);

   /**
    * The bill download result is returned as a TencentbilldownloadResponse object inside the same
    * ResultResponse wrapper, not as a raw stream or String.
    */
   ResultResponse<TencentbilldownloadResponse> tencentBillDownLoad(TencentbilldownloadRequest tencentbilldownloadRequest);

}
