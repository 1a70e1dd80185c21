/*
 * Stand-in for the electronic prescription platform, not part of the product: its direct address
 * (/rx/epc/api/fixmedins/..., with the stock service at /rx/pcs-manage/pcs/fixmedins/rxSetlStockQuery;
 * a signed JSON envelope) and its gateway (/rxgw/..., data as the body, service
 * name and signature in headers, routed on the service name). Both check the HMAC-SHA256 signature
 * made with the app's secret, and share one store of prescriptions and one stock table.
 * Answers are {code, message, data}; code "0" is success.
 */
package stubs;

import static stubs.StubsApplication.answer;

import cn.hutool.crypto.SecureUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.StreamSupport;

import org.springframework.core.env.Environment;
import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PrescriptionStub {
    /** The gateway's routes: service name to operation. */
    private static final Map<String, String> ROUTES = Map.of("fix-uploadChk", "uploadChk", "fix-rxFixmedinsSign", "rxFixmedinsSign",
            "fix-rxFileUpld", "rxFileUpld", "pss-indiho", "rxSetlStockQuery", "fix-rxUndo", "rxUndo");
    /** Stock by insurance drug code. */
    private static final Map<String, BigDecimal> STOCK = Map.of("XJ01CAA040E001010101", new BigDecimal("100"), "XM01AEB121E002010101", new BigDecimal("5"));

    static class Prescription {
        String hiRxno, rxTraceCode, rxFile, status = "CHECKED";
    }

    private final Environment environment;
    private final ObjectMapper mapper = new ObjectMapper();
    private final AtomicLong sequence = new AtomicLong(1000);
    private final Map<String, Prescription> prescriptions = new ConcurrentHashMap<>();

    public PrescriptionStub(Environment environment) {
        this.environment = environment;
    }

    @PostMapping({"/rx/epc/api/fixmedins/{operation:uploadChk|rxFixmedinsSign|rxFileUpld|rxUndo}", "/rx/pcs-manage/pcs/fixmedins/{operation:rxSetlStockQuery}"})
    public Map<String, Object> direct(@PathVariable String operation, @RequestBody JsonNode envelope) throws Exception {
        return this.handle(operation, envelope.path("appId").asText(), envelope.path("timestamp").asText(),
                envelope.path("data").asText(), envelope.path("sign").asText());
    }

    @PostMapping("/rxgw/**")
    public Map<String, Object> gateway(@RequestHeader HttpHeaders headers, @RequestBody String data) throws Exception {
        String operation = ROUTES.get(String.valueOf(headers.getFirst("serviceName")));
        if (operation == null) {
            return fail("服务不存在");
        }
        return this.handle(operation, headers.getFirst("appId"), headers.getFirst("timestamp"), data, headers.getFirst("sign"));
    }

    private synchronized Map<String, Object> handle(String operation, String appId, String timestamp, String data, String sign) throws Exception {
        String secret = environment.getProperty("prescription.apps." + appId);
        if (secret == null || !SecureUtil.hmacSha256(secret).digestHex(appId + timestamp + data).equals(sign)) {
            return fail("签名校验失败");
        }
        JsonNode request = mapper.readTree(data);
        Prescription prescription = prescriptions.get(request.path("hiRxno").asText());
        switch (operation) {
            case "rxSetlStockQuery" -> {
                boolean enough = StreamSupport.stream(request.path("drugList").spliterator(), false).allMatch(drug ->
                        STOCK.getOrDefault(drug.path("medListCodg").asText(), BigDecimal.ZERO).compareTo(new BigDecimal(drug.path("drugCnt").asText("0"))) >= 0);
                return ok(answer("accept", enough && request.path("drugList").size() > 0 ? "1" : "0"));
            }
            case "uploadChk" -> {
                Prescription checked = new Prescription();
                checked.hiRxno = "RX" + sequence.incrementAndGet();
                checked.rxTraceCode = "TR" + sequence.incrementAndGet();
                checked.rxFile = Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
                prescriptions.put(checked.hiRxno, checked);
                return ok(answer("hiRxno", checked.hiRxno, "rxTraceCode", checked.rxTraceCode, "rxFile", checked.rxFile));
            }
            case "rxFixmedinsSign" -> {
                String original = request.path("originalValue").asText();
                return original.isEmpty() ? fail("待签名的处方文件为空") : ok(answer("signDigest", SecureUtil.hmacSha256(secret).digestBase64(original, false)));
            }
            case "rxFileUpld" -> {
                if (prescription == null || !"CHECKED".equals(prescription.status) || !prescription.rxTraceCode.equals(request.path("rxTraceCode").asText())) {
                    return fail("处方不存在或状态不允许上传");
                }
                if (!SecureUtil.hmacSha256(secret).digestBase64(request.path("rxFile").asText(), false).equals(request.path("signDigest").asText())) {
                    return fail("医保电子签名校验失败");
                }
                prescription.status = "UPLOADED";
                return ok(answer("hiRxno", prescription.hiRxno, "rxStasCodg", "1"));
            }
            case "rxUndo" -> {
                if (prescription == null || !"UPLOADED".equals(prescription.status)) {
                    return fail(prescription == null ? "处方不存在" : "处方未上传，不能撤销");
                }
                prescription.status = "UNDONE";
                return ok(answer("hiRxno", prescription.hiRxno, "rxStasCodg", "4"));
            }
            default -> {
                return fail("接口不存在");
            }
        }
    }

    private static Map<String, Object> ok(Object data) {
        return answer("code", "0", "message", "成功", "data", data);
    }

    private static Map<String, Object> fail(String message) {
        return answer("code", "-1", "message", message);
    }
}
