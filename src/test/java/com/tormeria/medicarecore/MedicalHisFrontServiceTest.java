/*
 * Calls the autowired MedicalHisFrontService directly, without HTTP, for organ 360100. It covers
 * doctor and drug lookups on the front machine and in the cloud HIS, and inserting and querying a
 * bill. Every call answers a ResultResponse: a body on success, and a message with code "0" on
 * failure. Organ 999 has no address row, so both lookup kinds refuse it.
 */
package com.tormeria.medicarecore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.entity.YbBillInfoEntity;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.HisDrugInfoVo;
import com.tormeria.medicarecore.ybBusiness.service.hisfront.MedicalHisFrontService;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class MedicalHisFrontServiceTest extends StandInTestSupport {
    private static final String ORGAN = "360100";

    @Autowired
    private MedicalHisFrontService medicalHisFrontService;

    @Test
    void doctorIsFoundByCodeOnTheFrontMachine() {
        assertEquals("D360100000101", medicalHisFrontService.getDoctorYbinfo(ORGAN, "D001").getBody().getYbDoctorCode());
        assertEquals("未查询到医生医保登记信息", medicalHisFrontService.getDoctorYbinfo(ORGAN, "D999").getMessage());
    }

    @Test
    void doctorIsFoundByNameOnTheFrontMachine() {
        // The code is left empty, so the doctor is found by name alone.
        assertEquals("D002", medicalHisFrontService.getZKDoctorYbinfo(ORGAN, "", "陈静").getBody().getDoctorCode());
    }

    @Test
    void drugIsFoundByProductCodeOnTheFrontMachine() {
        assertEquals("XJ01CAA040E001010101", medicalHisFrontService.getZKDrugYbInfo(ORGAN, "P001", "").getBody().getYbDrugCode());
        assertEquals("未查询到药品信息信息", medicalHisFrontService.getZKDrugYbInfo(ORGAN, "P999", "").getMessage());
    }

    @Test
    void insertedBillIsFoundByItsFields() {
        YbBillInfoEntity bill = new YbBillInfoEntity();
        // A nanoTime-based order id keeps the bill apart from bills left by earlier runs.
        bill.setOrderId("BILL" + System.nanoTime());
        bill.setPatientName("张三");
        bill.setTotalAmount(new BigDecimal("88.50"));
        // The insert answers the new id as a string; it is compared below with the queried bill's
        // Long id.
        String id = medicalHisFrontService.insertBillInfo(ORGAN, bill).getBody();

        YbBillInfoEntity query = new YbBillInfoEntity();
        query.setOrderId(bill.getOrderId());
        YbBillInfoEntity found = medicalHisFrontService.queryBillInfo(ORGAN, query).getBody();
        assertEquals(Long.valueOf(id), found.getId());
        assertEquals(0, new BigDecimal("88.50").compareTo(found.getTotalAmount()));
        // Adding a patient name that the bill does not have makes the same query fail, so every
        // field set on the query must match.
        query.setPatientName("李四");
        assertEquals("查询账单数据出错！", medicalHisFrontService.queryBillInfo(ORGAN, query).getMessage());
    }

    @Test
    void cloudHisAnswersADoctorByIdAndANonNumericIdAsAnError() {
        assertEquals("D360100000101", medicalHisFrontService.getCloudHisDoctorInfo(ORGAN, "101", "李明").getBody().getYbCode());
        assertEquals("医生不存在", medicalHisFrontService.getCloudHisDoctorInfo(ORGAN, "999", "").getMessage());
        // An id that is not a number is not thrown; it comes back as code "0" with the parse
        // exception's text as the message.
        ResultResponse<?> notANumber = medicalHisFrontService.getCloudHisDoctorInfo(ORGAN, "abc", "");
        assertEquals("0", notANumber.getCode());
        assertEquals("For input string: \"abc\"", notANumber.getMessage());
    }

    @Test
    void cloudHisAnswersTheDrugsOfACode() {
        List<HisDrugInfoVo> drugs = medicalHisFrontService.getCloudHisDrugYbInfo(ORGAN, "P002").getBody();
        // Product code P002 yields exactly one drug.
        assertEquals(1, drugs.size());
        assertEquals("XM01AEB121E002010101", drugs.get(0).getYbCode());
    }

    @Test
    void organWithoutAddressRowIsRefused() {
        assertEquals("未获取到访问url地址", medicalHisFrontService.getDoctorYbinfo("999", "D001").getMessage());
        assertEquals("未获取到访问url地址", medicalHisFrontService.getCloudHisDrugYbInfo("999", "P001").getMessage());
    }
}
