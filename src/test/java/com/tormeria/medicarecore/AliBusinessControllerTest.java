package com.tormeria.medicarecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AliBusinessControllerTest extends StandInTestSupport {
    /**
     * The organ that has a payment configuration; organWithoutConfigIsRefused shows that 999 has
     * none.
     */
    private static final String ORGAN = "360100";

    /**
     * Each call fetches a fresh code, because a code is exchanged for a token only once (see
     * oauthTokenIsGivenOncePerCode).
     */
    private static String authCode() {
        return standIn("/alipay/app/authorize?user_id=2088000000000001").getString("auth_code");
    }

    private String accessToken() throws Exception {
        return body(this.post("/ali/getAliPayOauthToken", "organCode", ORGAN, "code", authCode())).getString("access_token");
    }

    /**
     * The reply's body field is read directly rather than through body(), so its code is not
     * checked. The 12.349 sent here comes back as 12.34 in biz_content and in the queried trade,
     * so the third decimal is dropped (half-up rounding would give 12.35).
     */
    private String orderString(String outTradeNo) throws Exception {
        return this.post("/ali/alipayTradeAppPay", "organCode", ORGAN, "notifyUrl", "http://127.0.0.1:8080/notify",
                "out_trade_no", outTradeNo, "total_amount", new BigDecimal("12.349"), "subject", "挂号费").getString("body");
    }

    /** A trade paid by the buyer's app with the order string. */
    private String paidTrade() throws Exception {
        String outTradeNo = "T" + System.nanoTime();
        // Posting the order string to the payment page is what turns the trade into TRADE_SUCCESS;
        // the reply is not read.
        HttpRequest.post("http://127.0.0.1:9090/alipay/app/pay").contentType("text/plain").body(this.orderString(outTradeNo)).execute();
        return outTradeNo;
    }

    private JSONObject refund(String outTradeNo, String requestNo, int amount) throws Exception {
        // refund_amount is a whole number here, checked against the 12.34 paid.
        return this.post("/ali/refuntAliPayOrder", "organCode", ORGAN, "out_trade_no", outTradeNo, "out_request_no", requestNo, "refund_amount", amount);
    }

    @Test
    void oauthTokenIsGivenOncePerCode() throws Exception {
        String code = authCode();
        JSONObject token = body(this.post("/ali/getAliPayOauthToken", "organCode", ORGAN, "code", code));
        assertEquals("2088000000000001", token.getString("user_id"));
        assertFalse(token.getString("access_token").isEmpty());
        // Exchanging the same code a second time is refused.
        assertEquals("授权码code无效", error(this.post("/ali/getAliPayOauthToken", "organCode", ORGAN, "code", code)));
    }

    @Test
    void userInfoAnswersTheTokensUser() throws Exception {
        JSONObject user = body(this.post("/ali/getAliPayUserInfo", "organCode", ORGAN, "accessToken", this.accessToken()));
        assertEquals("张三", user.getString("user_name"));
        assertEquals("110101199001011234", user.getString("cert_no"));
        assertEquals("无效的访问令牌", error(this.post("/ali/getAliPayUserInfo", "organCode", ORGAN, "accessToken", "UNKNOWN")));
    }

    @Test
    void medicalAuthinfoGivesAPayAuthNo() throws Exception {
        JSONObject auth = body(this.post("/ali/getMedicalAuthinfoAuth", "organCode", ORGAN, "accessToken", this.accessToken(), "req_biz_no", "REQ1"));
        assertFalse(auth.getString("pay_auth_no").isEmpty());
        assertEquals("MC110101199001011234", auth.getString("medical_card_id"));
    }

    @Test
    void appPayOrderStringCarriesTheOrder() throws Exception {
        Map<String, String> params = HttpUtil.decodeParamMap(this.orderString("T1"), StandardCharsets.UTF_8);
        JSONObject bizContent = JSONObject.parseObject(params.get("biz_content"));
        assertEquals("alipay.trade.app.pay", params.get("method"));
        assertEquals("http://127.0.0.1:8080/notify", params.get("notify_url"));
        assertEquals("T1", bizContent.getString("out_trade_no"));
        assertEquals("12.34", bizContent.getBigDecimal("total_amount").toPlainString());
        // organCode and notifyUrl are kept out of biz_content; notifyUrl reappears as the
        // top-level notify_url.
        assertFalse(bizContent.containsKey("organCode") || bizContent.containsKey("notifyUrl"));
    }

    @Test
    void queryAnswersAPaidTradeAndTheGatewaysMessageForAnUnknownOne() throws Exception {
        JSONObject trade = body(this.post("/ali/queryAliPayOrderState", "organCode", ORGAN, "out_trade_no", this.paidTrade()));
        assertEquals("TRADE_SUCCESS", trade.getString("tradeStatus"));
        assertEquals("12.34", trade.getString("totalAmount"));
        assertEquals("交易不存在", error(this.post("/ali/queryAliPayOrderState", "organCode", ORGAN, "out_trade_no", "UNKNOWN")));
    }

    @Test
    void refundMayNotPassWhatWasPaidAndIsQueried() throws Exception {
        String outTradeNo = this.paidTrade();
        // The trade paid 12.34, so refund 5 passes and leaves 7.34; the next refund of 8 then
        // exceeds what is left.
        assertEquals("5", body(this.refund(outTradeNo, "R1", 5)).getString("refund_fee"));
        assertEquals("退款金额超过可退金额", error(this.refund(outTradeNo, "R2", 8)));
        // The refund query and the close endpoint take request parameters instead of a JSON body.
        JSONObject queried = body(this.postParams("/ali/queryRefuntAliPayOrder", "organCode", ORGAN, "out_trade_no", outTradeNo, "out_request_no", "R1"));
        assertEquals("5", queried.getString("refundAmount"));
        assertEquals("REFUND_SUCCESS", queried.getString("refundStatus"));
    }

    @Test
    void closedTradeCannotBeRefundedOrClosedAgain() throws Exception {
        String outTradeNo = this.paidTrade();
        // Closing a paid trade blocks any later refund, and closing it a second time is refused.
        assertEquals(outTradeNo, body(this.postParams("/ali/closeAliPayOrder", "organCode", ORGAN, "out_trade_no", outTradeNo)).getString("out_trade_no"));
        assertEquals("交易已关闭，不能退款", error(this.refund(outTradeNo, "R1", 1)));
        assertEquals("交易已关闭", error(this.postParams("/ali/closeAliPayOrder", "organCode", ORGAN, "out_trade_no", outTradeNo)));
    }

    @Test
    void organWithoutConfigIsRefused() throws Exception {
        // Both the query and the app-pay endpoint answer with the same configuration failure for
        // organ 999.
        assertEquals("获取支付宝配置信息失败", error(this.post("/ali/queryAliPayOrderState", "organCode", "999", "out_trade_no", "T1")));
        assertEquals("获取支付宝配置信息失败", error(this.post("/ali/alipayTradeAppPay", "organCode", "999", "out_trade_no", "T1", "total_amount", 1)));
    }
}
