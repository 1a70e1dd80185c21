/*
 * Exercises the /cz/medicalBusiness endpoints for organ 360100. yd prefixes organCode to every
 * body, and data unwraps body.data. order chains payAuthNo, ydCreateOrder and, when paid is true,
 * ydOrderPay plus a GET on its payUrl. status reads the order state from ydQueryOrder. The tests
 * show an order moving from UNPAID to PAID through the pay page, or to UNDONE through undo, and
 * that partial refunds keep it PAID.
 */
package com.tormeria.medicarecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MedicalBusinessYdControllerTest extends StandInTestSupport {

    /**
     * The body array is two entries longer than the caller's pairs; organCode and 360100 fill
     * slots 0 and 1, and the caller's pairs are copied from index 2, so four arguments make a
     * six-entry body.
     */
    private JSONObject yd(String job, Object... keysAndValues) throws Exception {
        Object[] body = new Object[keysAndValues.length + 2];
        body[0] = "organCode";
        body[1] = "360100";
        System.arraycopy(keysAndValues, 0, body, 2, keysAndValues.length);
        return this.post("/cz/medicalBusiness/" + job, body);
    }

    private JSONObject data(String job, Object... keysAndValues) throws Exception {
        return body(this.yd(job, keysAndValues)).getJSONObject("data");
    }

    private String status(String payOrdId) throws Exception {
        return body(this.yd("ydQueryOrder", "payOrdId", payOrdId)).getString("data");
    }

    /**
     * feeSumamt arrives as a string so it becomes an exact BigDecimal. Opening payUrl is the step
     * that pays the order.
     */
    private String order(String feeSumamt, boolean paid) throws Exception {
        String payAuthNo = this.data("payAuthNo", "authCode", "AC", "psnName", "李四", "certno", "110101198502023456").getString("payAuthNo");
        String payOrdId = this.data("ydCreateOrder", "payAuthNo", payAuthNo, "medOrgOrd", "H01", "feeSumamt", new BigDecimal(feeSumamt)).getString("payOrdId");
        if (paid) {
            HttpUtil.get(this.data("ydOrderPay", "payOrdId", payOrdId).getString("payUrl"));
        }
        return payOrdId;
    }

    @Test
    void payAuthNoGivesTheNumberThatPatientInfoAnswers() throws Exception {
        String payAuthNo = this.data("payAuthNo", "authCode", "AC", "psnName", "张三", "certno", "110101199001011234").getString("payAuthNo");
        JSONObject patient = this.data("ydPatientInfo", "payAuthNo", payAuthNo);
        assertEquals("张三", patient.getString("psnName"));
        assertEquals("110101199001011234", patient.getString("certno"));
        // compareTo ignores scale, so 500 and 500.00 count as equal here.
        assertEquals(0, new BigDecimal("500").compareTo(patient.getBigDecimal("balc")));
    }

    @Test
    void createOrderSplitsTheFees() throws Exception {
        String payAuthNo = this.data("payAuthNo", "authCode", "AC", "psnName", "张三", "certno", "110101199001011234").getString("payAuthNo");
        JSONObject order = this.data("ydCreateOrder", "payAuthNo", payAuthNo, "medOrgOrd", "H01", "feeSumamt", new BigDecimal("300.50"));
        // 300.50 splits into 180.30 fund pay (60 %) and 120.20 personal account pay (40 %),
        // leaving 0.00 own pay. assertEquals on BigDecimal also compares scale, so 180.3 would
        // fail.
        assertEquals(new BigDecimal("180.30"), order.getBigDecimal("fundPay"));
        assertEquals(new BigDecimal("120.20"), order.getBigDecimal("psnAcctPay"));
        assertEquals(new BigDecimal("0.00"), order.getBigDecimal("ownPayAmt"));
    }

    @Test
    void orderPayGivesThePageThatPaysTheOrder() throws Exception {
        String payOrdId = this.order("100", false);
        assertEquals("UNPAID", this.status(payOrdId));
        HttpUtil.get(this.data("ydOrderPay", "payOrdId", payOrdId).getString("payUrl"));
        assertEquals("PAID", this.status(payOrdId));
    }

    @Test
    void undoOrderUndoesOnlyAnUnpaidOrder() throws Exception {
        String unpaid = this.order("100", false);
        assertEquals("UNDONE", body(this.yd("ydUndoOrder", "payOrdId", unpaid)).getString("data"));
        assertEquals("UNDONE", this.status(unpaid));
        // An order that was paid first cannot be undone.
        assertEquals("订单状态为PAID，不能撤销", error(this.yd("ydUndoOrder", "payOrdId", this.order("100", true))));
    }

    @Test
    void refundOrderMayNotPassWhatWasPaid() throws Exception {
        String payOrdId = this.order("100", true);
        // From a payment of 100, refunding 60 leaves 40.00, so the next refund of 50 is refused,
        // with the remaining amount in the message.
        assertEquals(0, new BigDecimal("60").compareTo(this.data("ydRefundOrder", "payOrdId", payOrdId, "refdAmt", 60).getBigDecimal("refdSumamt")));
        assertEquals("退款金额超过可退金额40.00", error(this.yd("ydRefundOrder", "payOrdId", payOrdId, "refdAmt", 50)));
        assertEquals("PAID", this.status(payOrdId));
    }

    @Test
    void errorsComeBackWithTheirMessages() throws Exception {
        // Organ 999 fails at configuration lookup, before any order is looked up.
        assertEquals("获取云顶医保配置信息失败", error(this.post("/cz/medicalBusiness/ydQueryOrder", "organCode", "999", "payOrdId", "ORD1")));
        assertEquals("订单不存在", error(this.yd("ydQueryOrder", "payOrdId", "UNKNOWN")));
    }
}
