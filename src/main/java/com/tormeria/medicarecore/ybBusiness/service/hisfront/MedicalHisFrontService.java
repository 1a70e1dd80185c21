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

    ResultResponse<DoctorYbInfoEntrty> getDoctorYbinfo(String organizationId, String organCode);
    /**
     * The ZK variants add a doctor ID to the organization and organ codes that the plain lookup
     * uses.
     */
    ResultResponse<DoctorYbInfoEntrty>   getZKDoctorYbinfo(String organizationId, String organCode, String doctorID);
    ResultResponse<DrugYbInfoEntrty> getZKDrugYbInfo(String organizationId, String organCode, String doctorID);
    /**
     * Insert and query both take the patient hospital code separately from the bill entity.
     */
    ResultResponse<String>  insertBillInfo(String patientHospitalCode , YbBillInfoEntity ybBillInfoEntity);
    ResultResponse<YbBillInfoEntity> queryBillInfo(String patientHospitalCode , YbBillInfoEntity ybBillInfoEntity);
    ResultResponse<HisDoctorVo> getCloudHisDoctorInfo(String doctorId, String organizationId, String organCode);
    /**
     * Only this lookup returns a list, and it takes no organ code.
     */
    ResultResponse<List<HisDrugInfoVo>> getCloudHisDrugYbInfo(String drugId, String organizationId);
}
