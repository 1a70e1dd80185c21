/*
 * MyBatis-Plus mapper for YbConfigEntity; YdMedicalBusinessServiceImpl reads each organ's platform
 * URL through it.
 */
package com.tormeria.medicarecore.ybBusiness.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.medicarecore.ybBusiness.domain.database.YbConfigEntity;

public interface YbConfigMapper extends BaseMapper<YbConfigEntity> {
}
