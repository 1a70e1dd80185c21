/*
 * Runs each prescription job through PrescriptionService in both variants for organ 130268, whose
 * configuration row the server accepts. YbCommitUtil is a spy, so the real commits run while their
 * job names and addresses are recorded for verify. The server holds 100 units of the one drug code
 * used. A full run checks a prescription, signs its rxFile, uploads it with the digest and undoes
 * it. The last tests cover how the configuration is chosen by organ code, and a row whose
 * appSecret the server rejects.
 */
package com.tormeria.medicarecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.tormeria.medicarecore.ybBusiness.common.YbCommitUtil;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbPrescriptionConfigEntity;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.DrugList;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.FileUpldRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.FixmedinsSignRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.Mdtrtinfo;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.RxSetlStockQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.RxUodoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.Rxdrugdetail;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.UploadChkRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.UploadChkResponse;
import com.tormeria.medicarecore.ybBusiness.mapper.YbPrescriptionConfigMapper;
import com.tormeria.medicarecore.ybBusiness.service.prescription.PrescriptionService;
import com.tormeria.medicarecore.ybBusiness.service.prescription.impl.PrescriptionServiceImpl;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;

/**
 * Each job is run in its plain variant (direct address) and its New variant (gateway).
 */
class PrescriptionServiceTest extends StandInTestSupport {
    /**
     * The drug code shared by every request.
     */
    private static final String AMOXICILLIN = "XJ01CAA040E001010101";

    @Autowired
    private PrescriptionService prescriptionService;
    @Autowired
    private YbPrescriptionConfigMapper ybPrescriptionConfigMapper;
    /**
     * The real bean runs, and calls to it are recorded so tests can count them per job name and
     * address.
     */
    @MockitoSpyBean
    private YbCommitUtil ybCommitUtil;

    /**
     * One drug line with the given count, for organ 130268.
     */
    private static UploadChkRequest uploadChkRequest(String drugCnt) {
        Mdtrtinfo mdtrtinfo = new Mdtrtinfo();
        mdtrtinfo.setMdtrtId("MD001");
        mdtrtinfo.setPatnName("张三");
        mdtrtinfo.setCertno("110101199001011234");
        Rxdrugdetail rxdrugdetail = new Rxdrugdetail();
        rxdrugdetail.setMedListCodg(AMOXICILLIN);
        rxdrugdetail.setDrugCnt(drugCnt);
        UploadChkRequest request = new UploadChkRequest();
        request.setOrganCode("130268");
        request.setHospRxno("HRX001");
        request.setMdtrtinfo(mdtrtinfo);
        request.setRxdrugdetail(List.of(rxdrugdetail));
        return request;
    }

    private static RxSetlStockQueryRequest stockQuery(String organCode, String drugCnt) {
        DrugList drug = new DrugList();
        drug.setMedListCodg(AMOXICILLIN);
        drug.setDrugCnt(drugCnt);
        RxSetlStockQueryRequest request = new RxSetlStockQueryRequest();
        request.setOrganCode(organCode);
        request.setDrugList(List.of(drug));
        return request;
    }

    @Test
    void stockQueryAcceptsOnlyWhatTheStockHolds() {
        assertEquals("1", prescriptionService.rxSetlStockQuery(stockQuery("130268", "100")).getBody().getAccept());
        assertEquals("0", prescriptionService.rxSetlStockQuery(stockQuery("130268", "101")).getBody().getAccept());
        // Only the two plain calls are counted here: both went through commitPrescriptionInfo with
        // job rx.rxSetlStockQuery to the direct address. The New calls come after this verify, so
        // they are not part of the count.
        verify(ybCommitUtil, times(2)).commitPrescriptionInfo(any(), eq("rx.rxSetlStockQuery"), any(), any(),
                eq("http://127.0.0.1:9090/rx/pcs-manage/pcs/fixmedins/rxSetlStockQuery"));
        assertEquals("1", prescriptionService.rxSetlStockQueryNew(stockQuery("130268", "100")).getBody().getAccept());
        assertEquals("0", prescriptionService.rxSetlStockQueryNew(stockQuery("130268", "101")).getBody().getAccept());
    }

    @Test
    void shortStockUploadsNothing() {
        // 1000 units exceeds the stock of 100, so both variants stop before sending; the checks
        // below show that neither the rx.uploadChk nor the fix-uploadChk commit ran.
        assertEquals("库存不足！", prescriptionService.prescriptionUploadChk(uploadChkRequest("1000")).getMessage());
        assertEquals("库存不足！", prescriptionService.prescriptionUploadChkNew(uploadChkRequest("1000")).getMessage());
        verify(ybCommitUtil, never()).commitPrescriptionInfo(any(), eq("rx.uploadChk"), any(), any(), any());
        verify(ybCommitUtil, never()).commitPrescInfo(any(), eq("fix-uploadChk"), any(), any(), any());
    }

    @Test
    void plainPrescriptionIsCheckedSignedUploadedAndUndone() {
        UploadChkResponse checked = prescriptionService.prescriptionUploadChk(uploadChkRequest("2")).getBody();
        FixmedinsSignRequest signRequest = new FixmedinsSignRequest();
        signRequest.setOrganCode("130268");
        signRequest.setOriginalValue(checked.getRxFile());
        FileUpldRequest upload = new FileUpldRequest();
        upload.setOrganCode("130268");
        upload.setHiRxno(checked.getHiRxno());
        upload.setRxTraceCode(checked.getRxTraceCode());
        upload.setRxFile(checked.getRxFile());
        // A made-up digest is refused first, then the real signature of the same rxFile is
        // accepted.
        upload.setSignDigest("forged");
        assertEquals("医保电子签名校验失败", prescriptionService.prescriptionFileUpld(upload).getMessage());
        upload.setSignDigest(prescriptionService.prescriptionFixmedinsSign(signRequest).getBody().getSignDigest());
        assertEquals("1", prescriptionService.prescriptionFileUpld(upload).getBody().getRxStasCodg());

        RxUodoRequest undo = new RxUodoRequest();
        undo.setOrganCode("130268");
        undo.setHiRxno(checked.getHiRxno());
        // After the upload rxStasCodg is 1 and after the undo it is 4. A second undo is refused
        // because the prescription is no longer uploaded, and an unknown hiRxno is refused as not
        // found.
        assertEquals("4", prescriptionService.rxUndo(undo).getBody().getRxStasCodg());
        assertEquals("处方未上传，不能撤销", prescriptionService.rxUndo(undo).getMessage());
        undo.setHiRxno("UNKNOWN");
        assertEquals("处方不存在", prescriptionService.rxUndo(undo).getMessage());
    }

    @Test
    void newPrescriptionIsCheckedSignedUploadedAndUndoneThroughTheGateway() {
        // Only the check request carries an organCode; the sign, upload and undo requests of the
        // New variant leave it unset.
        UploadChkResponse checked = prescriptionService.prescriptionUploadChkNew(uploadChkRequest("2")).getBody();
        FixmedinsSignRequest signRequest = new FixmedinsSignRequest();
        signRequest.setOriginalValue(checked.getRxFile());
        FileUpldRequest upload = new FileUpldRequest();
        upload.setHiRxno(checked.getHiRxno());
        upload.setRxTraceCode(checked.getRxTraceCode());
        upload.setRxFile(checked.getRxFile());
        upload.setSignDigest(prescriptionService.prescriptionFixmedinsSignNew(signRequest).getBody().getSignDigest());
        assertEquals("1", prescriptionService.prescriptionFileUpldNew(upload).getBody().getRxStasCodg());
        RxUodoRequest undo = new RxUodoRequest();
        undo.setHiRxno(checked.getHiRxno());
        assertEquals("4", prescriptionService.rxUndoNew(undo).getBody().getRxStasCodg());
    }

    @Test
    void emptyOrGnyfyOrganUsesOrgan360AndAMissingOrganIsRefused() {
        // The cast reaches getYbPrescriptionConfigEntity, which the interface does not declare.
        PrescriptionServiceImpl impl = (PrescriptionServiceImpl) prescriptionService;
        // Empty, null and GNYFY all resolve to the row of organ 360.
        assertEquals("360", impl.getYbPrescriptionConfigEntity("").getBody().getOrganCode());
        assertEquals("360", impl.getYbPrescriptionConfigEntity(null).getBody().getOrganCode());
        assertEquals("360", impl.getYbPrescriptionConfigEntity("GNYFY").getBody().getOrganCode());
        assertEquals("获取电子处方配置信息失败", prescriptionService.rxSetlStockQuery(stockQuery("999", "1")).getMessage());
    }

    @Test
    void wrongSignatureIsRefused() {
        // This row reuses the appId RX130268 with a different appSecret, so the server's signature
        // check fails for both variants.
        YbPrescriptionConfigEntity forged = new YbPrescriptionConfigEntity();
        forged.setOrganCode("FORGED");
        forged.setAppId("RX130268");
        forged.setAppSecret("not-the-secret");
        ybPrescriptionConfigMapper.insert(forged);
        // The finally block deletes the row even when an assertion fails, so the FORGED organ
        // never reaches other tests.
        try {
            ResultResponse<?> direct = prescriptionService.rxSetlStockQuery(stockQuery("FORGED", "1"));
            ResultResponse<?> gateway = prescriptionService.rxSetlStockQueryNew(stockQuery("FORGED", "1"));
            assertEquals("签名校验失败", direct.getMessage());
            assertEquals("签名校验失败", gateway.getMessage());
        } finally {
            ybPrescriptionConfigMapper.deleteById(forged.getId());
        }
    }
}
