/*
 * Declares the prescription operations of a medical-insurance service: upload check, institution
 * signing, file upload, settlement stock query and undo. Each comes in a plain form and a New form
 * that take and return the same types, and every result is wrapped in ResultResponse.
 * PrescriptionServiceTest calls them in the order check, sign, upload, undo, passing the check's
 * hiRxno, rxTraceCode and rxFile on to the later calls.
 */
package com.tormeria.medicarecore.ybBusiness.service.prescription;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.FileUpldRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.FixmedinsSignRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.RxSetlStockQueryRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.RxUodoRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.request.UploadChkRequest;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.FileUpldResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.FixmedinsSignResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.RxSetlStockQueryResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.RxUndoResponse;
import com.tormeria.medicarecore.ybBusiness.domain.prescription.response.UploadChkResponse;

/**
 * 医保电子处方业务
 */
public interface PrescriptionService {

    /**
     * Answers 库存不足！ when a drug count exceeds the stock; in the tests this happens before any
     * upload is committed.
     */
    ResultResponse<UploadChkResponse> prescriptionUploadChk(UploadChkRequest uploadChkRequest);

    /**
     * originalValue is the rxFile returned by the check, and the returned signDigest must be put
     * into the FileUpldRequest.
     */
    ResultResponse<FixmedinsSignResponse> prescriptionFixmedinsSign(FixmedinsSignRequest fixmedinsSignRequest);

    ResultResponse<FileUpldResponse> prescriptionFileUpld(FileUpldRequest fileUpldRequest);

    ResultResponse<RxSetlStockQueryResponse> rxSetlStockQuery(RxSetlStockQueryRequest rxSetlStockQueryRequest);

    ResultResponse<RxUndoResponse> rxUndo(RxUodoRequest rxUodoRequest);

    ResultResponse<UploadChkResponse> prescriptionUploadChkNew(UploadChkRequest uploadChkRequest);

    ResultResponse<FixmedinsSignResponse> prescriptionFixmedinsSignNew(FixmedinsSignRequest fixmedinsSignRequest);

    ResultResponse<FileUpldResponse> prescriptionFileUpldNew(FileUpldRequest fileUpldRequest);

    ResultResponse<RxSetlStockQueryResponse> rxSetlStockQueryNew(RxSetlStockQueryRequest rxSetlStockQueryRequest);

    ResultResponse<RxUndoResponse> rxUndoNew(RxUodoRequest rxUodoRequest);
}
