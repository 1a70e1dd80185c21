/*
 * Stand-in for a hospital's HIS front machine (/front/) and the cloud HIS (/cloud), not part of the
 * product. Both answer from the small table of doctors and drugs below. The front machine answers
 * {code, message, body} with code "0" when nothing is found and keeps the bills it is given; the
 * cloud HIS checks the tenant and user headers and answers code "1" for success.
 */
package stubs;

import static stubs.StubsApplication.answer;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.StreamSupport;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HisStub {
    /** Doctors: cloud id, code, name, department code, department name, insurance doctor code. */
    private static final List<String[]> DOCTORS = List.of(
            new String[]{"101", "D001", "李明", "NK", "内科", "D360100000101"},
            new String[]{"102", "D002", "陈静", "WK", "外科", "D360100000102"});
    /** Drugs: product code, name, insurance drug code. */
    private static final List<String[]> DRUGS = List.of(
            new String[]{"P001", "阿莫西林胶囊", "XJ01CAA040E001010101"},
            new String[]{"P002", "布洛芬缓释胶囊", "XM01AEB121E002010101"});
    private static final String TENANT_ID = "1";

    private final AtomicLong sequence = new AtomicLong(1000);
    private final List<Map<String, Object>> bills = new CopyOnWriteArrayList<>();

    private static Map<String, Object> front(Object body, String notFound) {
        return body == null ? answer("code", "0", "message", notFound) : answer("code", "1", "message", "成功", "body", body);
    }

    private static Map<String, Object> doctor(String[] d) {
        return d == null ? null : answer("doctorCode", d[1], "doctorName", d[2], "deptCode", d[3], "ybDoctorCode", d[5]);
    }

    private static String[] find(List<String[]> table, int column, String value) {
        return table.stream().filter(row -> row[column].equals(value)).findFirst().orElse(null);
    }

    @PostMapping("/front/")
    public Map<String, Object> doctorByCode(@RequestBody JsonNode request) {
        return front(doctor(find(DOCTORS, 1, request.path("doctorCode").asText())), "未找到医生");
    }

    @PostMapping("/front/getYbDoctorInfo")
    public Map<String, Object> doctorByName(@RequestBody JsonNode request) {
        return front(doctor(find(DOCTORS, 2, request.path("doctorName").asText())), "未找到医生");
    }

    @PostMapping("/front/getDrugDict")
    public Map<String, Object> drugByCode(@RequestBody JsonNode request) {
        String[] drug = find(DRUGS, 0, request.path("productCode").asText());
        return front(drug == null ? null : answer("productCode", drug[0], "productName", drug[1], "ybDrugCode", drug[2]), "未找到药品");
    }

    @PostMapping("/front/insertBillInfo")
    public Map<String, Object> insertBill(@RequestBody Map<String, Object> bill) {
        if (bill.isEmpty()) {
            return front(null, "账单内容为空");
        }
        bill.put("id", sequence.incrementAndGet());
        bills.add(bill);
        return front(String.valueOf(bill.get("id")), null);
    }

    /** Finds the first kept bill that holds every field sent with the same value. */
    @PostMapping("/front/queryBillInfo")
    public Map<String, Object> queryBill(@RequestBody Map<String, Object> query) {
        return front(bills.stream().filter(bill -> query.entrySet().stream()
                .allMatch(e -> Objects.equals(String.valueOf(bill.get(e.getKey())), String.valueOf(e.getValue())))).findFirst().orElse(null), "未找到账单");
    }

    @PostMapping("/cloud/appoint/queryDoctor")
    public Map<String, Object> cloudDoctor(@RequestHeader(value = "tenantId", required = false) String tenantId,
                                           @RequestHeader(value = "userId", required = false) String userId, @RequestBody JsonNode request) {
        if (!TENANT_ID.equals(tenantId) || userId == null) {
            return answer("code", "401", "message", "租户或用户信息错误");
        }
        String[] d = find(DOCTORS, 0, request.path("body").path("id").asText());
        return d == null ? answer("code", "2", "message", "医生不存在")
                : answer("code", "1", "message", "成功", "body", answer("id", Integer.valueOf(d[0]), "name", d[2], "ybCode", d[5], "deptName", d[4]));
    }

    @PostMapping("/cloud/drug/query/drugInfo")
    public Map<String, Object> cloudDrugs(@RequestHeader(value = "tenantId", required = false) String tenantId,
                                          @RequestHeader(value = "userId", required = false) String userId, @RequestBody JsonNode request) {
        if (!TENANT_ID.equals(tenantId) || userId == null) {
            return answer("code", "401", "message", "租户或用户信息错误");
        }
        List<Map<String, Object>> found = StreamSupport.stream(request.path("body").path("drugCodes").spliterator(), false)
                .map(code -> find(DRUGS, 0, code.asText())).filter(Objects::nonNull)
                .map(d -> answer("drugCode", d[0], "drugName", d[1], "ybCode", d[2])).toList();
        return found.isEmpty() ? answer("code", "2", "message", "药品不存在") : answer("code", "1", "message", "成功", "body", found);
    }
}
