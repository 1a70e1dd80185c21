/*
 * Stand-in for the Yd insurance platform, not part of the product. It issues pay authorisation
 * numbers, splits an order's fees between the pooled fund and the personal account, and keeps each
 * order's status through pay, undo and refund. Answers are {code, message, data}; code "0" is success.
 */
package stubs;

import static stubs.StubsApplication.answer;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.support.ServletUriComponentsBuilder;

@RestController
@RequestMapping("/yd")
public class YdStub {
    /** Share of each order that the pooled fund pays. */
    private static final BigDecimal FUND_RATIO = new BigDecimal("0.6");
    /** Personal account balance of a newly authorised person. */
    private static final BigDecimal OPENING_BALANCE = new BigDecimal("500.00");

    static class Person {
        String psnNo, psnName, certno;
        BigDecimal balc = OPENING_BALANCE;
    }

    static class Order {
        String payOrdId, status = "UNPAID";
        Person person;
        BigDecimal feeSumamt, fundPay, psnAcctPay, ownPayAmt, refdSumamt = BigDecimal.ZERO;
    }

    private final AtomicLong sequence = new AtomicLong(1000);
    private final Map<String, Person> persons = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    private static Map<String, Object> ok(Object data) {
        return answer("code", "0", "message", "成功", "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return answer("code", "-1", "message", message);
    }

    @PostMapping("/payAuthNo")
    public Map<String, Object> payAuthNo(@RequestBody JsonNode request) {
        if (request.path("authCode").asText().isEmpty()) {
            return fail("授权码不能为空");
        }
        Person person = new Person();
        person.psnNo = "P" + sequence.incrementAndGet();
        person.psnName = request.path("psnName").asText();
        person.certno = request.path("certno").asText();
        String payAuthNo = "PA" + sequence.incrementAndGet();
        persons.put(payAuthNo, person);
        return ok(answer("payAuthNo", payAuthNo, "psnName", person.psnName));
    }

    @PostMapping("/patientInfo")
    public Map<String, Object> patientInfo(@RequestBody JsonNode request) {
        Person person = persons.get(request.path("payAuthNo").asText());
        if (person == null) {
            return fail("支付授权码不存在");
        }
        return ok(answer("psnNo", person.psnNo, "psnName", person.psnName, "certno", person.certno, "balc", person.balc));
    }

    @PostMapping("/createOrder")
    public Map<String, Object> createOrder(@RequestBody JsonNode request) {
        Person person = persons.get(request.path("payAuthNo").asText());
        if (person == null) {
            return fail("支付授权码不存在");
        }
        BigDecimal feeSumamt = request.path("feeSumamt").decimalValue().setScale(2, RoundingMode.HALF_UP);
        if (feeSumamt.signum() <= 0) {
            return fail("医疗费用总额必须大于0");
        }
        Order order = new Order();
        order.payOrdId = "ORD" + sequence.incrementAndGet();
        order.person = person;
        order.feeSumamt = feeSumamt;
        order.fundPay = feeSumamt.multiply(FUND_RATIO).setScale(2, RoundingMode.HALF_UP);
        order.psnAcctPay = feeSumamt.subtract(order.fundPay).min(person.balc);
        order.ownPayAmt = feeSumamt.subtract(order.fundPay).subtract(order.psnAcctPay);
        orders.put(order.payOrdId, order);
        return ok(answer("payOrdId", order.payOrdId, "feeSumamt", feeSumamt, "fundPay", order.fundPay,
                "psnAcctPay", order.psnAcctPay, "ownPayAmt", order.ownPayAmt));
    }

    @PostMapping("/orderPay")
    public Map<String, Object> orderPay(@RequestBody JsonNode request) {
        Order order = orders.get(request.path("payOrdId").asText());
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"UNPAID".equals(order.status)) {
            return fail("订单状态为" + order.status + "，不能支付");
        }
        String payUrl = ServletUriComponentsBuilder.fromCurrentContextPath().path("/yd/pay/" + order.payOrdId).toUriString();
        return ok(answer("payOrdId", order.payOrdId, "payUrl", payUrl));
    }

    /** The payment page: opening it pays the order, as the patient confirming on the page would. */
    @GetMapping("/pay/{payOrdId}")
    public synchronized String pay(@PathVariable String payOrdId) {
        Order order = orders.get(payOrdId);
        if (order == null || !"UNPAID".equals(order.status)) {
            return "订单不存在或不能支付";
        }
        order.person.balc = order.person.balc.subtract(order.psnAcctPay);
        order.status = "PAID";
        return "支付成功";
    }

    @PostMapping("/undoOrder")
    public synchronized Map<String, Object> undoOrder(@RequestBody JsonNode request) {
        Order order = orders.get(request.path("payOrdId").asText());
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"UNPAID".equals(order.status)) {
            return fail("订单状态为" + order.status + "，不能撤销");
        }
        order.status = "UNDONE";
        return ok(order.status);
    }

    @PostMapping("/queryOrder")
    public Map<String, Object> queryOrder(@RequestBody JsonNode request) {
        Order order = orders.get(request.path("payOrdId").asText());
        return order == null ? fail("订单不存在") : ok(order.status);
    }

    @PostMapping("/refundOrder")
    public synchronized Map<String, Object> refundOrder(@RequestBody JsonNode request) {
        Order order = orders.get(request.path("payOrdId").asText());
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"PAID".equals(order.status)) {
            return fail("订单状态为" + order.status + "，不能退款");
        }
        BigDecimal refdAmt = request.path("refdAmt").decimalValue();
        if (refdAmt.signum() <= 0 || order.refdSumamt.add(refdAmt).compareTo(order.feeSumamt) > 0) {
            return fail("退款金额超过可退金额" + order.feeSumamt.subtract(order.refdSumamt));
        }
        order.refdSumamt = order.refdSumamt.add(refdAmt);
        if (order.refdSumamt.compareTo(order.feeSumamt) == 0) {
            order.status = "REFUNDED";
        }
        return ok(answer("payOrdId", order.payOrdId, "refdSn", "RF" + sequence.incrementAndGet(), "refdAmt", refdAmt, "refdSumamt", order.refdSumamt));
    }
}
