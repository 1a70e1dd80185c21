/*
 * Stand-in for the Alipay open-platform gateway, not part of the product. It takes the SDK's form
 * posts at /alipay/gateway.do, dispatches on "method" and signs every reply with its own RSA key,
 * so that the SDK's signature check passes. A trade exists only once the buyer's app has paid the
 * order string at /alipay/app/pay; an auth code comes from /alipay/app/authorize, once per consent.
 */
package stubs;

import static stubs.StubsApplication.answer;

import cn.hutool.core.net.url.UrlQuery;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/alipay")
public class AlipayStub {
    /** The buyers who hold accounts here: user id, nick name, real name, id number. */
    private static final List<String[]> USERS = List.of(
            new String[]{"2088000000000001", "小张", "张三", "110101199001011234"},
            new String[]{"2088000000000002", "小李", "李四", "110101198502023456"});

    static class Trade {
        String tradeNo, outTradeNo, status = "TRADE_SUCCESS";
        BigDecimal totalAmount, refunded = BigDecimal.ZERO;
        Map<String, BigDecimal> refunds = new LinkedHashMap<>();
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final AtomicLong sequence = new AtomicLong(1000);
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String[]> tokens = new ConcurrentHashMap<>();
    private final Map<String, Trade> trades = new ConcurrentHashMap<>();
    private final PrivateKey privateKey;

    public AlipayStub(@Value("${alipay.private-key}") String privateKey) throws Exception {
        this.privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
    }

    /** The buyer consents in the app: a fresh auth code for that user, good for one token exchange. */
    @GetMapping("/app/authorize")
    public Map<String, Object> authorize(@RequestParam("user_id") String userId) {
        String[] user = USERS.stream().filter(u -> u[0].equals(userId)).findFirst().orElse(null);
        if (user == null) {
            return answer("code", "40004", "msg", "用户不存在");
        }
        String code = "AUTH" + sequence.incrementAndGet();
        codes.put(code, user);
        return answer("code", "10000", "auth_code", code);
    }

    /** The buyer's app pays the order string that alipayTradeAppPay returned. */
    @PostMapping(value = "/app/pay", consumes = MediaType.TEXT_PLAIN_VALUE)
    public synchronized Map<String, Object> pay(@RequestBody String orderString) throws Exception {
        JsonNode biz = mapper.readTree(UrlQuery.of(orderString, StandardCharsets.UTF_8).get("biz_content").toString());
        String outTradeNo = biz.path("out_trade_no").asText();
        if (outTradeNo.isEmpty() || trades.containsKey(outTradeNo)) {
            return answer("code", "40004", "msg", "订单号为空或已支付");
        }
        Trade trade = new Trade();
        trade.tradeNo = "2026" + sequence.incrementAndGet();
        trade.outTradeNo = outTradeNo;
        trade.totalAmount = biz.path("total_amount").decimalValue();
        trades.put(outTradeNo, trade);
        return answer("code", "10000", "trade_no", trade.tradeNo, "trade_status", trade.status);
    }

    /**
     * The request's sign, app_id and timestamp are never checked here, unlike the Alipay gateway,
     * which rejects a request whose signature does not verify.
     */
    @PostMapping("/gateway.do")
    public synchronized String gateway(@RequestParam Map<String, String> params) throws Exception {
        String method = params.get("method");
        JsonNode biz = mapper.readTree(params.getOrDefault("biz_content", "{}"));
        String[] user = tokens.get(String.valueOf(params.get("auth_token")));
        Trade trade = trades.values().stream().filter(t -> t.outTradeNo.equals(biz.path("out_trade_no").asText())
                || t.tradeNo.equals(biz.path("trade_no").asText())).findFirst().orElse(null);
        Map<String, Object> reply;
        switch (method) {
            case "alipay.system.oauth.token" -> {
                String[] owner = codes.remove(String.valueOf(params.get("code")));
                if (owner == null) {
                    reply = fail("40002", "isv.code-invalid", "授权码code无效");
                } else {
                    // Tokens are kept with no expiry, so one stays usable after the 7200 seconds
                    // it reports, unlike Alipay, where access tokens expire.
                    String token = "TOKEN" + sequence.incrementAndGet();
                    tokens.put(token, owner);
                    reply = success("user_id", owner[0], "access_token", token, "expires_in", "7200");
                }
            }
            case "alipay.user.info.share" -> reply = user == null ? fail("20001", "aop.invalid-auth-token", "无效的访问令牌")
                    : success("user_id", user[0], "nick_name", user[1], "user_name", user[2], "cert_no", user[3]);
            case "alipay.commerce.medical.authinfo.auth.query" -> reply = user == null ? fail("20001", "aop.invalid-auth-token", "无效的访问令牌")
                    : success("data", answer("pay_auth_no", "AUTHNO" + sequence.incrementAndGet(), "medical_card_id", "MC" + user[3], "auth_stas", "1",
                    "req_biz_no", biz.path("req_biz_no").asText()));
            case "alipay.trade.query" -> reply = trade == null ? tradeNotExist()
                    : success("trade_no", trade.tradeNo, "out_trade_no", trade.outTradeNo, "trade_status", trade.status, "total_amount", trade.totalAmount.toPlainString());
            // Any stored trade can be closed here, and every stored trade is already
            // TRADE_SUCCESS. This is unlike Alipay, which closes only a trade still waiting for
            // payment.
            case "alipay.trade.close" -> {
                if (trade == null) {
                    reply = tradeNotExist();
                } else if ("TRADE_CLOSED".equals(trade.status)) {
                    reply = fail("40004", "ACQ.TRADE_STATUS_ERROR", "交易已关闭");
                } else {
                    trade.status = "TRADE_CLOSED";
                    reply = success("trade_no", trade.tradeNo, "out_trade_no", trade.outTradeNo);
                }
            }
            case "alipay.trade.refund" -> reply = this.refund(trade, biz);
            case "alipay.trade.fastpay.refund.query" -> {
                String requestNo = biz.path("out_request_no").asText();
                reply = trade == null ? tradeNotExist() : !trade.refunds.containsKey(requestNo) ? fail("40004", "ACQ.TRADE_NOT_EXIST", "退款不存在")
                        : success("trade_no", trade.tradeNo, "out_trade_no", trade.outTradeNo, "out_request_no", requestNo,
                        "refund_amount", trade.refunds.get(requestNo).toPlainString(), "total_amount", trade.totalAmount.toPlainString(), "refund_status", "REFUND_SUCCESS");
            }
            default -> reply = fail("40004", "isv.invalid-method", "不存在的方法名");
        }
        String node = mapper.writeValueAsString(reply);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update(node.getBytes(StandardCharsets.UTF_8));
        String sign = Base64.getEncoder().encodeToString(signature.sign());
        return "{\"" + method.replace('.', '_') + "_response\":" + node + ",\"sign\":\"" + sign + "\"}";
    }

    private Map<String, Object> refund(Trade trade, JsonNode biz) {
        if (trade == null) {
            return tradeNotExist();
        }
        if ("TRADE_CLOSED".equals(trade.status)) {
            return fail("40004", "ACQ.TRADE_STATUS_ERROR", "交易已关闭，不能退款");
        }
        String requestNo = biz.path("out_request_no").asText();
        BigDecimal amount = biz.path("refund_amount").decimalValue();
        boolean fundChange = !trade.refunds.containsKey(requestNo);
        if (fundChange) {
            if (amount.signum() <= 0 || trade.refunded.add(amount).compareTo(trade.totalAmount) > 0) {
                return fail("40004", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超过可退金额");
            }
            trade.refunds.put(requestNo, amount);
            trade.refunded = trade.refunded.add(amount);
        }
        return success("trade_no", trade.tradeNo, "out_trade_no", trade.outTradeNo, "refund_fee", trade.refunded.toPlainString(), "fund_change", fundChange ? "Y" : "N");
    }

    private static Map<String, Object> success(Object... keysAndValues) {
        Map<String, Object> reply = answer("code", "10000", "msg", "Success");
        reply.putAll(answer(keysAndValues));
        return reply;
    }

    private static Map<String, Object> fail(String code, String subCode, String subMsg) {
        return answer("code", code, "msg", "Business Failed", "sub_code", subCode, "sub_msg", subMsg);
    }

    private static Map<String, Object> tradeNotExist() {
        return fail("40004", "ACQ.TRADE_NOT_EXIST", "交易不存在");
    }
}
