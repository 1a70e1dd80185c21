/*
 * MyBatis-Plus mapper that inherits generic insert, select, update and delete operations for
 * HisBusinessUrlEntity from BaseMapper.
 */
package com.tormeria.medicarecore.ybBusiness.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.tormeria.medicarecore.ybBusiness.domain.entity.HisBusinessUrlEntity;

public interface HisBusinessUrlEntityMapper extends BaseMapper<HisBusinessUrlEntity> {
}
