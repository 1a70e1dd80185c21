/*
 * Forwards doctor, drug and medical-insurance bill queries for one organization to a remote HTTP
 * service and wraps the reply in a ResultResponse. Each public method first looks up the
 * organization's active endpoint record (organ_code match, status 1) through the mapper, then
 * POSTs a JSON body and unwraps the FrontResponse envelope. Five methods target the front-machine
 * URL and treat response code "0" as failure; two target the cloud HIS URL, add fixed identity
 * headers from buildHeaderMap, accept only code "1", and turn any exception into an error result.
 * The class holds no state beyond the injected mapper and constants.
 */
package com.tormeria.medicarecore.ybBusiness.service.hisfront.impl;

import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.tormeria.his.pojo.vo.base.FrontRequest;
import com.tormeria.his.pojo.vo.base.FrontResponse;
import com.tormeria.medicarecore.util.tool.HttpKitUtil;
import com.tormeria.medicarecore.ybBusiness.domain.ResultResponse;
import com.tormeria.medicarecore.ybBusiness.domain.entity.DoctorYbInfoEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.entity.DrugRequestDTO;
import com.tormeria.medicarecore.ybBusiness.domain.entity.DrugYbInfoEntrty;
import com.tormeria.medicarecore.ybBusiness.domain.entity.HisBusinessUrlEntity;
import com.tormeria.medicarecore.ybBusiness.domain.entity.HisDoctorDto;
import com.tormeria.medicarecore.ybBusiness.domain.entity.YbBillInfoEntity;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.HisDoctorVo;
import com.tormeria.medicarecore.ybBusiness.domain.nc.respones.HisDrugInfoVo;
import com.tormeria.medicarecore.ybBusiness.mapper.HisBusinessUrlEntityMapper;
import com.tormeria.medicarecore.ybBusiness.service.hisfront.MedicalHisFrontService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description : 前置机接口服务
 */
@Service
public class MedicalHisFrontServiceImpl implements MedicalHisFrontService {

    private static final Logger log = LoggerFactory.getLogger(MedicalHisFrontServiceImpl.class);

    /**
     * Supplies the per-organization endpoint record read at the start of every public method; no
     * method writes to it.
     */
    @Autowired
    private HisBusinessUrlEntityMapper hisBusinessUrlEntityMapper;

    /**
     * Fixed tenant and user identity sent as HTTP headers on every cloud HIS call; all three are
     * read only by buildHeaderMap.
     */
    private static final String TENANT_ID = "1";
    private static final String USER_ID = "1";
    private static final String USER_NAME = "超级管理员";

    private static final String DOCTOR_INFO_URL = "/appoint/queryDoctor";
    private static final String DRUG_INFO_URL = "/drug/query/drugInfo";

    /**
     * Posts the doctor code, with an empty department code, directly to the stored front-machine
     * URL with no path suffix, and returns the envelope body as DoctorYbInfoEntrty.
     */
    @Override
    public ResultResponse<DoctorYbInfoEntrty> getDoctorYbinfo(String organCode, String doctorCode ){
        //1.获取机构数据的接口
        HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                .eq("status",new Byte("1")));
        // For a non-string argument Spring's isEmpty is a null check, so a missing active record
        // returns an error before any HTTP request is made.
        if(StringUtils.isEmpty(hisBusinessUrlEntity)){
            return ResultResponse.error("未获取到访问url地址");
        }
        //2.请求前置机接口
        FrontResponse<DoctorYbInfoEntrty> frontResponse = new FrontResponse<DoctorYbInfoEntrty>();
        DoctorYbInfoEntrty doctorYbInfoEntrty = new DoctorYbInfoEntrty();
        Map<String, Object> map = new HashMap<>();
        map.put("doctorCode",doctorCode);
        map.put("deptCode","");
        // Hutool returns the response body without checking the HTTP status, so the checks below
        // see whatever text the server sent.
        String result = HttpRequest.post(hisBusinessUrlEntity.getHisFrontUrl()).body(JSONObject.toJSONString(map)).execute().body();
        if(StringUtils.isEmpty(result)){
            return ResultResponse.error("未查询到对应医生的医保代码");
        }
        // The anonymous TypeReference subclass keeps the full generic type, so fastjson builds the
        // body as DoctorYbInfoEntrty instead of a plain JSONObject.
        TypeReference<FrontResponse<DoctorYbInfoEntrty>> typeReference = new TypeReference<FrontResponse<DoctorYbInfoEntrty>>(
                DoctorYbInfoEntrty.class
        ) {
        };
        frontResponse = JSONObject.parseObject(result, typeReference.getType());
        // Only the exact code "0" is treated as failure; any other code value counts as success
        // and its body is returned.
        if(frontResponse.getCode().equals("0")){
            return ResultResponse.error("未查询到医生医保登记信息");
        }
        doctorYbInfoEntrty = frontResponse.getBody();
        log.info("查询医生医保登记信息出参："+doctorYbInfoEntrty);
        return ResultResponse.success(doctorYbInfoEntrty);
    }

    /**
     * Looks up a doctor by name on the front machine: the request carries doctorName with empty
     * doctorCode and deptCode, posted to the base URL plus "getYbDoctorInfo".
     */
    @Override
    public ResultResponse<DoctorYbInfoEntrty> getZKDoctorYbinfo(String organCode, String doctorCode, String doctorName) {
        //1.获取机构数据的接口
        HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                .eq("status",new Byte("1")));
        if(StringUtils.isEmpty(hisBusinessUrlEntity)){
            return ResultResponse.error("未获取到访问url地址");
        }
        //2.请求前置机接口
        FrontResponse<DoctorYbInfoEntrty> frontResponse = new FrontResponse<DoctorYbInfoEntrty>();
        DoctorYbInfoEntrty doctorYbInfoEntrty = new DoctorYbInfoEntrty();
        Map<String, Object> map = new HashMap<>();
        map.put("doctorCode","");
        map.put("doctorName",doctorName);
        map.put("deptCode","");

        // The suffix is joined with no separator, so the stored base URL must end with any slash
        // the path needs; the same holds for the other front-machine suffixes below.
        String result = HttpRequest.post(hisBusinessUrlEntity.getHisFrontUrl()+"getYbDoctorInfo").body(JSONObject.toJSONString(map)).execute().body();
        if(StringUtils.isEmpty(result)){
            return ResultResponse.error("未查询到对应医生的医保代码");
        }
        TypeReference<FrontResponse<DoctorYbInfoEntrty>> typeReference = new TypeReference<FrontResponse<DoctorYbInfoEntrty>>(
                DoctorYbInfoEntrty.class
        ) {
        };
        frontResponse = JSONObject.parseObject(result, typeReference.getType());
        if(frontResponse.getCode().equals("0")){
            return ResultResponse.error("未查询到医生医保登记信息");
        }
        doctorYbInfoEntrty = frontResponse.getBody();
        log.info("查询医生医保登记信息出参："+doctorYbInfoEntrty);
        return ResultResponse.success(doctorYbInfoEntrty);
    }

    /**
     * Looks up a drug by productCode on the front machine's "getDrugDict" endpoint, with
     * productName always sent empty, and returns the body as DrugYbInfoEntrty.
     */
    @Override
    public ResultResponse<DrugYbInfoEntrty> getZKDrugYbInfo(String organCode, String productCode,String productName) {
        //1.获取机构数据的接口
        HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                .eq("status",new Byte("1")));
        if(StringUtils.isEmpty(hisBusinessUrlEntity)){
            return ResultResponse.error("未获取到访问url地址");
        }
        //2.请求前置机接口
        FrontResponse<DrugYbInfoEntrty> frontResponse = new FrontResponse<DrugYbInfoEntrty>();
        DrugYbInfoEntrty drugYbInfoEntrty = new DrugYbInfoEntrty();
        Map<String, Object> map = new HashMap<>();
        map.put("productCode",productCode);
        map.put("productName","");

        String result = HttpRequest.post(hisBusinessUrlEntity.getHisFrontUrl()+"getDrugDict").body(JSONObject.toJSONString(map)).execute().body();
        // The raw reply is logged before the empty check, so an empty or failed response still
        // appears in the log.
        log.info("访问前置机查询药品信息出参："+result);
        if(StringUtils.isEmpty(result)){
            return ResultResponse.error("未查询到对应药品信息");
        }
        TypeReference<FrontResponse<DrugYbInfoEntrty>> typeReference = new TypeReference<FrontResponse<DrugYbInfoEntrty>>(
                DrugYbInfoEntrty.class
        ) {
        };
        frontResponse = JSONObject.parseObject(result, typeReference.getType());
        if(frontResponse.getCode().equals("0")){
            return ResultResponse.error("未查询到药品信息信息");
        }
        drugYbInfoEntrty = frontResponse.getBody();
        log.info("查询药品信息出参："+drugYbInfoEntrty);
        return ResultResponse.success(drugYbInfoEntrty);
    }

    /**
     * 保存患者医保账单数据
     */
    @Override
    public ResultResponse<String> insertBillInfo(String organCode, YbBillInfoEntity ybBillInfoEntity ){
        //1.获取机构数据的接口
        HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                .eq("status",new Byte("1")));
        if(StringUtils.isEmpty(hisBusinessUrlEntity)){
            return ResultResponse.error("未获取到访问url地址");
        }
        //2.请求前置机接口
        FrontResponse<String> frontResponse = new FrontResponse<String>();
        // The whole bill entity is serialized as the request body; the envelope body is returned
        // unchanged as a String on success.
        String result = HttpRequest.post(hisBusinessUrlEntity.getHisFrontUrl()+"insertBillInfo").body(JSONObject.toJSONString(ybBillInfoEntity)).execute().body();
        log.info("访问前置机保存医保账单数据出参："+result);
        if(StringUtils.isEmpty(result)){
            return ResultResponse.error("保存账单数据出错！");
        }
        TypeReference<FrontResponse<String>> typeReference = new TypeReference<FrontResponse<String>>(
                String.class
        ) {
        };
        frontResponse = JSONObject.parseObject(result, typeReference.getType());
        if(frontResponse.getCode().equals("0")){
            return ResultResponse.error("保存账单数据出错！");
        }
        log.info("保存医保账单信息出参："+frontResponse.getBody());
        return ResultResponse.success(frontResponse.getBody());
    }

    /**
     * 查询账单信息
     */
    @Override
    public ResultResponse<YbBillInfoEntity> queryBillInfo(String organCode, YbBillInfoEntity ybBillInfoEntity){
        //1.获取机构数据的接口
        HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                .eq("status",new Byte("1")));
        if(StringUtils.isEmpty(hisBusinessUrlEntity)){
            return ResultResponse.error("未获取到访问url地址");
        }
        //2.请求前置机接口
        FrontResponse<YbBillInfoEntity> frontResponse = new FrontResponse<YbBillInfoEntity>();
        // Sends the bill entity as the query criteria and expects the front machine to return a
        // single bill object in the envelope body.
        String result = HttpRequest.post(hisBusinessUrlEntity.getHisFrontUrl()+"queryBillInfo").body(JSONObject.toJSONString(ybBillInfoEntity)).execute().body();
        log.info("访问前置机查询医保账单数据出参："+result);
        if(StringUtils.isEmpty(result)){
            return ResultResponse.error("查询账单数据出错！");
        }
        TypeReference<FrontResponse<YbBillInfoEntity>> typeReference = new TypeReference<FrontResponse<YbBillInfoEntity>>(
                YbBillInfoEntity.class
        ) {
        };
        frontResponse = JSONObject.parseObject(result, typeReference.getType());
        if(frontResponse.getCode().equals("0")){
            return ResultResponse.error("查询账单数据出错！");
        }
        log.info("查询医保账单信息出参："+frontResponse.getBody());
        return ResultResponse.success(frontResponse.getBody());
    }

    /**
     * Unlike the front-machine methods, the cloud HIS methods require code exactly "1" and report
     * the server's message otherwise, so a null or any other code becomes an error.
     */
    @Override
    public ResultResponse<HisDoctorVo> getCloudHisDoctorInfo(String organCode, String doctorCode, String doctorName) {
        // Every failure inside the block, including the lookup, number parsing, the HTTP call and
        // JSON mapping, is returned as an error carrying the exception message instead of
        // propagating.
        try {
            //通过医院id获取访问请求url
            //1.获取机构数据的接口
            HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                    .eq("status",new Byte("1")));
            if(StringUtils.isEmpty(hisBusinessUrlEntity)){
                return ResultResponse.error("未获取到访问url地址");
            }
            //访问HIS系统-医生信息
            String url = hisBusinessUrlEntity.getCloudHisUrl()+DOCTOR_INFO_URL;
            Map<String, String> headerMap = this.buildHeaderMap();

            FrontRequest<HisDoctorDto> doctorDtoFrontRequest = new FrontRequest<>();
            HisDoctorDto hisDoctorDto = new HisDoctorDto();
            // doctorCode must be a decimal integer: "123" becomes id 123, while "D01" or null
            // throws NumberFormatException, which the catch below turns into an error result.
            hisDoctorDto.setId(Integer.valueOf(doctorCode));
            hisDoctorDto.setName(doctorName);
            // FrontRequest is the envelope the cloud HIS expects, with the query itself carried in
            // its body field.
            doctorDtoFrontRequest.setBody(hisDoctorDto);

            log.info("云his=>医生请求url:{},param:{}", url, JSON.toJSONString(doctorDtoFrontRequest));
            String result = HttpKitUtil.jsonPost(url, JSON.toJSONString(doctorDtoFrontRequest), headerMap);
            // Parsing into the raw FrontResponse leaves the body as generic JSON, which is why the
            // body is serialized and parsed again into the target type below.
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>医生请求返回值:{}"+JSONObject.toJSONString(frontResponse));
            if(!"1".equals(frontResponse.getCode())){
                return ResultResponse.error(frontResponse.getMessage());
            }
            // The round trip through a JSON string converts the generic body into a HisDoctorVo;
            // fields without a matching property are dropped.
            HisDoctorVo data = JSON.parseObject(JSON.toJSONString(frontResponse.getBody()), HisDoctorVo.class);
            return ResultResponse.success(data);
        }catch (Exception e){
            log.error("医保医生信息异常:{}",e.getMessage());
            return ResultResponse.error(e.getMessage());
        }
    }



    /**
     * 获取云his机构维度的药品信息
     * @param organCode 机构编号
     * @param productCode 商品编码
     */
    @Override
    public ResultResponse<List<HisDrugInfoVo>> getCloudHisDrugYbInfo(String organCode, String productCode) {
        // The catch here gives the same contract as in getCloudHisDoctorInfo: any exception
        // becomes an error result carrying its message.
        try {
            //通过医院id获取访问请求url
            //1.获取机构数据的接口
            HisBusinessUrlEntity hisBusinessUrlEntity = hisBusinessUrlEntityMapper.selectOne(new QueryWrapper<HisBusinessUrlEntity>().eq("organ_code", organCode)
                    .eq("status",new Byte("1")));
            if(StringUtils.isEmpty(hisBusinessUrlEntity)){
                return ResultResponse.error("未获取到访问url地址");
            }
            //访问HIS系统-药品信息
            String url = hisBusinessUrlEntity.getCloudHisUrl()+DRUG_INFO_URL;
            Map<String, String> headerMap = this.buildHeaderMap();

            FrontRequest<DrugRequestDTO> drugFrontRequest = new FrontRequest<>();
            DrugRequestDTO drugRequestDTO=new DrugRequestDTO();
            // A single-element list is sent, so the request always queries exactly one code; a
            // null productCode yields a list holding one null.
            drugRequestDTO.setDrugCodes(Arrays.asList(productCode));
            drugFrontRequest.setBody(drugRequestDTO);

            log.info("云his=>药品请求url:{},param:{}", url, JSON.toJSONString(drugFrontRequest));
            String result = HttpKitUtil.jsonPost(url, JSON.toJSONString(drugFrontRequest), headerMap);
            FrontResponse frontResponse = JSONObject.toJavaObject(JSONObject.parseObject(result), FrontResponse.class);
            log.info("云his=>药品请求返回值:{}"+JSONObject.toJSONString(frontResponse));
            if(!"1".equals(frontResponse.getCode())){
                return ResultResponse.error(frontResponse.getMessage());
            }
            // The body must be a JSON array, e.g. [{...}] becomes a one-element list; an object
            // body makes parseArray throw, which is caught below.
            List<HisDrugInfoVo> hisDrugInfoVos = JSON.parseArray(JSON.toJSONString(frontResponse.getBody()),HisDrugInfoVo.class);
            return ResultResponse.success(hisDrugInfoVos);
        }catch (Exception e){
            log.error("医保药品信息异常:{}",e.getMessage());
            return ResultResponse.error(e.getMessage());
        }
    }



    /**
     * Builds a new header map on each call, sized for its three entries, so callers cannot affect
     * one another's headers.
     */
    private Map<String,String> buildHeaderMap(){
        Map<String,String> headerMap = new HashMap<>(3);
        headerMap.put("tenantId",TENANT_ID);
        headerMap.put("userId",USER_ID);
        headerMap.put("userName",USER_NAME);
        return headerMap;
    }

}
