/*
 * Holds one query that returns PURTD rows as raw maps filtered by a PurOrderBody.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.PurOrderBody;

import java.util.List;
import java.util.Map;

public interface PurModuleMapper {

    List<Map> selectPURTDList(PurOrderBody purOrderBody);
}
