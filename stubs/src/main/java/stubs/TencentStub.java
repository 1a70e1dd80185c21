/*
 * Stand-in for Tencent's medical-insurance API, not part of the product. Every call must carry the
 * partner headers signed with the partner's secret; an order must also be signed with the partner's
 * pay key. A user's consent (/tencent/app/authorize) gives a one-time qrcode; an order is paid only
 * when the user's WeChat opens its pay_url. Answers are flat JSON with code "0" for success.
 */
package stubs;

import static stubs.StubsApplication.answer;

import cn.hutool.core.map.MapUtil;
import cn.hutool.crypto.SecureUtil;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.core.env.Environment;
import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping("/tencent")
public class TencentStub {
    /** The WeChat users known here: open id, name, id number. */
    private static final List<String[]> USERS = List.of(
            new String[]{"oUser001", "王五", "110101199203034567"},
            new String[]{"oUser002", "赵六", "110101198804045678"});

    static class Order {
        String partnerId, medTransId, outTradeNo, billDate, status = "NOTPAY";
        int totalFee, refunded;
    }

    private final Environment environment;
    private final ObjectMapper mapper = new ObjectMapper();
    private final AtomicLong sequence = new AtomicLong(1000);
    private final Map<String, String[]> qrcodes = new ConcurrentHashMap<>();
    private final Set<String> usedQrcodes = ConcurrentHashMap.newKeySet();
    private final Set<String> payAuthNos = ConcurrentHashMap.newKeySet();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> refunds = new ConcurrentHashMap<>();

    public TencentStub(Environment environment) {
        this.environment = environment;
    }

    @GetMapping("/app/authorize")
    public Map<String, Object> authorize(@RequestParam("open_id") String openId) {
        String[] user = USERS.stream().filter(u -> u[0].equals(openId)).findFirst().orElse(null);
        if (user == null) {
            return fail("用户不存在");
        }
        String qrcode = "QR" + sequence.incrementAndGet();
        qrcodes.put(qrcode, user);
        return answer("code", "0", "qrcode", qrcode);
    }

    /** The user's WeChat pays the order. */
    @GetMapping("/pay/{medTransId}")
    public synchronized String pay(@PathVariable String medTransId) {
        Order order = orders.get(medTransId);
        if (order == null || !"NOTPAY".equals(order.status)) {
            return "订单不存在或不能支付";
        }
        order.status = "SUCCESS";
        return "支付成功";
    }

    @PostMapping("/api/{action}")
    public synchronized Map<String, Object> api(@PathVariable String action, @RequestHeader HttpHeaders headers, @RequestBody String body) throws Exception {
        String partnerId = headers.getFirst("partnerId");
        String secret = environment.getProperty("tencent.partners." + partnerId + ".secret");
        if (secret == null || !SecureUtil.hmacSha256(secret).digestHex(headers.getFirst("timestamp") + headers.getFirst("nonce") + body).equals(headers.getFirst("signature"))) {
            return fail("签名校验失败");
        }
        Map<String, Object> request = mapper.readValue(body, TreeMap.class);
        Order order = orders.get(String.valueOf(request.get("med_trans_id")));
        if (order != null && !order.partnerId.equals(partnerId)) {
            order = null;
        }
        return switch (action) {
            case "userQuery" -> this.userQuery(request);
            case "getToken" -> Objects.equals(request.get("appid"), environment.getProperty("tencent.partners." + partnerId + ".app-id"))
                    && Objects.equals(request.get("secret"), environment.getProperty("tencent.partners." + partnerId + ".app-secret"))
                    ? answer("code", "0", "message", "success", "access_token", UUID.randomUUID().toString().replace("-", ""), "expires_in", 7200)
                    : fail("appid或secret错误");
            case "createOrder" -> this.createOrder(partnerId, request);
            case "queryOrder" -> order == null ? fail("订单不存在") : answer("code", "0", "message", "success", "med_trans_id", order.medTransId,
                    "out_trade_no", order.outTradeNo, "trade_status", order.status, "total_fee", order.totalFee);
            case "refund" -> this.refund(order, request);
            case "queryRefund" -> {
                Map<String, Object> refund = refunds.get(String.valueOf(request.get("med_refund_id")));
                yield refund == null || !partnerId.equals(refund.get("partner")) ? fail("退款单不存在") : answer("code", "0", "message", "success",
                        "med_refund_id", refund.get("med_refund_id"), "med_trans_id", refund.get("med_trans_id"), "refund_fee", refund.get("refund_fee"), "refund_status", "SUCCESS");
            }
            case "closeOrder" -> {
                if (order == null || !"NOTPAY".equals(order.status)) {
                    yield fail(order == null ? "订单不存在" : "订单状态为" + order.status + "，不能关闭");
                }
                order.status = "CLOSED";
                yield answer("code", "0", "message", "success", "med_trans_id", order.medTransId, "trade_status", order.status);
            }
            case "billDownload" -> answer("code", "0", "message", "success", "bill_data", "med_trans_id,out_trade_no,total_fee,refund_fee,trade_status\n"
                    + orders.values().stream().filter(o -> o.partnerId.equals(partnerId) && o.billDate.equals(request.get("bill_date")))
                    .map(o -> String.join(",", o.medTransId, o.outTradeNo, String.valueOf(o.totalFee), String.valueOf(o.refunded), o.status))
                    .sorted().collect(Collectors.joining("\n")));
            default -> fail("接口不存在");
        };
    }

    private Map<String, Object> userQuery(Map<String, Object> request) {
        String qrcode = String.valueOf(request.get("qrcode"));
        String[] user = qrcodes.get(qrcode);
        if (user == null || !user[0].equals(request.get("open_id"))) {
            return fail("授权码无效");
        }
        if (!usedQrcodes.add(qrcode)) {
            return fail("授权码已使用");
        }
        String payAuthNo = "TXAUTH" + System.currentTimeMillis() + sequence.incrementAndGet();
        payAuthNos.add(payAuthNo);
        return answer("code", "0", "message", "success", "pay_auth_no", payAuthNo, "user_name", user[1], "user_card_no", user[2]);
    }

    private Map<String, Object> createOrder(String partnerId, Map<String, Object> request) {
        Object sign = request.remove("sign");
        String payKey = environment.getProperty("tencent.partners." + partnerId + ".pay-key");
        if (sign == null || !SecureUtil.md5(MapUtil.sortJoin(request, "&", "=", true) + "&key=" + payKey).toUpperCase().equals(sign)) {
            return fail("订单签名错误");
        }
        if (!payAuthNos.contains(String.valueOf(request.get("pay_auth_no")))) {
            return fail("支付授权码无效");
        }
        int totalFee = ((Number) request.getOrDefault("total_fee", 0)).intValue();
        if (totalFee <= 0 || totalFee != ((Number) request.getOrDefault("insurance_fee", 0)).intValue() + ((Number) request.getOrDefault("cash_fee", 0)).intValue()) {
            return fail("订单金额须大于0且等于医保支付与现金支付之和");
        }
        Order order = new Order();
        order.partnerId = partnerId;
        order.medTransId = "MT" + sequence.incrementAndGet();
        order.outTradeNo = String.valueOf(request.get("out_trade_no"));
        order.totalFee = totalFee;
        order.billDate = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        orders.put(order.medTransId, order);
        String payUrl = ServletUriComponentsBuilder.fromCurrentContextPath().path("/tencent/pay/" + order.medTransId).toUriString();
        return answer("code", "0", "message", "success", "med_trans_id", order.medTransId, "pay_url", payUrl);
    }

    private Map<String, Object> refund(Order order, Map<String, Object> request) {
        if (order == null || !("SUCCESS".equals(order.status) || "REFUND".equals(order.status) && order.refunded < order.totalFee)) {
            return fail(order == null ? "订单不存在" : "订单状态为" + order.status + "，不能退款");
        }
        int refundFee = ((Number) request.getOrDefault("refund_fee", 0)).intValue();
        if (refundFee <= 0 || order.refunded + refundFee > order.totalFee) {
            return fail("退款金额超过可退金额" + (order.totalFee - order.refunded));
        }
        order.refunded += refundFee;
        order.status = "REFUND";
        String medRefundId = "MR" + sequence.incrementAndGet();
        refunds.put(medRefundId, answer("partner", order.partnerId, "med_refund_id", medRefundId, "med_trans_id", order.medTransId, "refund_fee", refundFee));
        return answer("code", "0", "message", "success", "med_refund_id", medRefundId, "refund_fee", refundFee);
    }

    private static Map<String, Object> fail(String message) {
        return answer("code", "-1", "message", message);
    }
}
