package com.tormeria.medicarecore.ybBusiness.service.hisfront;

import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.entity.DoctorYbInfoEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.entity.DrugYbInfoEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.entity.YbBillInfoEntity;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.HisDoctorVo;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.HisDrugInfoVo;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface MedicalHisFrontService {

    ResultResponse<DoctorYbInfoEntrty> getDoctorYbinfo(String organCode, String doctorCode);
    /**
     * The ZK variants take a name besides the organ code and the code that the plain lookup
     * uses.
     */
    ResultResponse<DoctorYbInfoEntrty>   getZKDoctorYbinfo(String organCode, String doctorCode, String doctorName);
    ResultResponse<DrugYbInfoEntrty> getZKDrugYbInfo(String organCode, String productCode, String productName);
    /**
     * Insert and query both take the organ code separately from the bill entity.
     */
    ResultResponse<String>  insertBillInfo(String organCode , YbBillInfoEntity ybBillInfoEntity);
    ResultResponse<YbBillInfoEntity> queryBillInfo(String organCode , YbBillInfoEntity ybBillInfoEntity);
    ResultResponse<HisDoctorVo> getCloudHisDoctorInfo(String organCode, String doctorCode, String doctorName);
    /**
     * Only this lookup returns a list, and it takes no name.
     */
    ResultResponse<List<HisDrugInfoVo>> getCloudHisDrugYbInfo(String organCode, String productCode);
}
