/*
 * Exercises the service's /tencent endpoints over HTTP and checks both the answers and the rows
 * stored for users. The private helpers chain into one flow. qrcode() asks the Tencent platform
 * for a one-time consent code. userQuery exchanges that code for a pay_auth_no. createOrder uses a
 * fresh pay_auth_no to place an order. paidOrder pays the order by opening its pay_url, and
 * tradeStatus reads the order's state back. Each test builds its own user and orders, so the tests
 * don't depend on each other's state.
 */
package com.tormeria.medicarecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbUserInfoEntity;
import com.tormeria.medicarecore.ybBusiness.mapper.YbUserInfoMapper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class TencentControllerTest extends StandInTestSupport {
    @Autowired
    private YbUserInfoMapper ybUserInfoMapper;

    /**
     * open_id is fixed to oUser001, and it must be the user the qrcode was issued for; the
     * platform rejects a qrcode presented with any other open id.
     */
    private JSONObject userQuery(String organCode, String qrcode) throws Exception {
        return this.post("/tencent/userQuery", "organCode", organCode, "qrcode", qrcode, "open_id", "oUser001");
    }

    private static String qrcode() {
        // Every call gets a new code, because the platform accepts a qrcode only once.
        return standIn("/tencent/app/authorize?open_id=oUser001").getString("qrcode");
    }

    private List<YbUserInfoEntity> storedUsers(String payAuthNo) {
        return ybUserInfoMapper.selectList(new QueryWrapper<YbUserInfoEntity>().eq("pay_auth_no", payAuthNo));
    }

    private JSONObject createOrder(int totalFee, int insuranceFee, int cashFee) throws Exception {
        // out_trade_no is built from System.nanoTime(), so repeated orders in one run don't share
        // a merchant order number.
        String payAuthNo = body(this.userQuery("130268", qrcode())).getString("pay_auth_no");
        return this.post("/tencent/tencentCreateOrder", "organCode", "130268", "pay_auth_no", payAuthNo, "out_trade_no", "H" + System.nanoTime(),
                "body", "门诊缴费", "total_fee", totalFee, "insurance_fee", insuranceFee, "cash_fee", cashFee);
    }

    private String paidOrder(int totalFee) throws Exception {
        // The split always adds up to the total, as order creation requires. 10000 gives 5000 and
        // 5000, and an odd 101 gives 50 and 51.
        JSONObject order = body(this.createOrder(totalFee, totalFee / 2, totalFee - totalFee / 2));
        // Opening pay_url is the only thing that moves the order from NOTPAY to SUCCESS; without
        // this request the order stays unpaid.
        HttpUtil.get(order.getString("pay_url"));
        return order.getString("med_trans_id");
    }

    private String tradeStatus(String medTransId) throws Exception {
        return body(this.post("/tencent/tencentQueryOrder", "organCode", "130268", "med_trans_id", medTransId)).getString("trade_status");
    }

    @Test
    void getTencentConfigAnswersOnlyAnEnabledRow() throws Exception {
        JSONObject config = body(this.postParams("/tencent/getTencentConfig", "organCode", "130268"));
        assertEquals("P130268", config.getString("partnerId"));
        assertEquals(0, config.getIntValue("status"));
        assertEquals("获取腾讯医保配置信息失败", error(this.postParams("/tencent/getTencentConfig", "organCode", "360200")));
        assertEquals("获取腾讯医保配置信息失败", error(this.postParams("/tencent/getTencentConfig", "organCode", "999")));
    }

    @Test
    void userQueryStoresTheUserOnlyForOrgan130268AndSuccess() throws Exception {
        String qrcode = qrcode();
        JSONObject user = body(this.userQuery("130268", qrcode));
        assertEquals("王五", user.getString("user_name"));
        List<YbUserInfoEntity> stored = this.storedUsers(user.getString("pay_auth_no"));
        assertEquals(1, stored.size());
        assertEquals(user, JSONObject.parseObject(stored.get(0).getUserDetils()));

        // The count is taken before reusing the qrcode, so the next assertion proves that the
        // rejected second use stored no row.
        long rows = ybUserInfoMapper.selectCount(null);
        assertEquals("授权码已使用", error(this.userQuery("130268", qrcode)));
        assertEquals(rows, ybUserInfoMapper.selectCount(null));

        // Organ 360100 still gets a pay_auth_no from the platform, but no user row is kept for it.
        String otherOrgan = body(this.userQuery("360100", qrcode())).getString("pay_auth_no");
        assertTrue(this.storedUsers(otherOrgan).isEmpty());
    }

    @Test
    void gettokenAnswersAnAccessToken() throws Exception {
        JSONObject token = body(this.post("/tencent/gettoken", "organCode", "130268"));
        // 32 characters is a UUID with its four hyphens removed (36 - 4).
        assertEquals(32, token.getString("access_token").length());
        assertEquals(7200, token.getIntValue("expires_in"));
    }

    @Test
    void orderIsPaidOnlyThroughItsPayUrl() throws Exception {
        JSONObject order = body(this.createOrder(10000, 6000, 4000));
        assertEquals("NOTPAY", this.tradeStatus(order.getString("med_trans_id")));
        HttpUtil.get(order.getString("pay_url"));
        assertEquals("SUCCESS", this.tradeStatus(order.getString("med_trans_id")));
        // 6000 + 3000 = 9000, which is not the total of 10000, so the order is refused.
        assertEquals("订单金额须大于0且等于医保支付与现金支付之和", error(this.createOrder(10000, 6000, 3000)));
    }

    @Test
    void refundMayNotPassWhatWasPaid() throws Exception {
        String medTransId = this.paidOrder(10000);
        // The order was paid for 10000, so refunding 3000 leaves 7000 refundable. A further 8000
        // would exceed it, and the error text carries that remaining 7000.
        JSONObject refund = body(this.post("/tencent/tencentRefund", "organCode", "130268", "med_trans_id", medTransId, "out_refund_no", "R1", "refund_fee", 3000));
        JSONObject queried = body(this.post("/tencent/tencentQueryRefund", "organCode", "130268", "med_refund_id", refund.getString("med_refund_id")));
        assertEquals(3000, queried.getIntValue("refund_fee"));
        assertEquals("SUCCESS", queried.getString("refund_status"));
        assertEquals("退款金额超过可退金额7000",
                error(this.post("/tencent/tencentRefund", "organCode", "130268", "med_trans_id", medTransId, "out_refund_no", "R2", "refund_fee", 8000)));
    }

    @Test
    void closeOrderClosesOnlyAnUnpaidOrder() throws Exception {
        // An order with no insurance part is still valid, because 0 + 100 equals the total of 100.
        String unpaid = body(this.createOrder(100, 0, 100)).getString("med_trans_id");
        assertEquals("CLOSED", body(this.post("/tencent/tencentCloseOrder", "organCode", "130268", "med_trans_id", unpaid)).getString("trade_status"));
        // paidOrder(100) has already moved to SUCCESS, and only NOTPAY orders can be closed.
        assertEquals("订单状态为SUCCESS，不能关闭", error(this.post("/tencent/tencentCloseOrder", "organCode", "130268", "med_trans_id", this.paidOrder(100))));
    }

    @Test
    void billOfTheDayListsThatDaysOrders() throws Exception {
        String medTransId = this.paidOrder(2000);
        // BASIC_ISO_DATE gives yyyyMMdd, the same form the platform stamps on each order when it
        // is created.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String bill = body(this.post("/tencent/tencentBillDownLoad", "organCode", "130268", "bill_date", today)).getString("bill_data");
        // The trailing comma makes the id match a whole first column and not the prefix of a
        // longer id, such as MT1001 inside MT10012.
        assertTrue(bill.contains(medTransId + ","));
        // With no orders on that day, bill_data is just the header followed by a newline; trim
        // drops the newline.
        assertEquals("med_trans_id,out_trade_no,total_fee,refund_fee,trade_status",
                body(this.post("/tencent/tencentBillDownLoad", "organCode", "130268", "bill_date", "20000101")).getString("bill_data").trim());
    }
}
