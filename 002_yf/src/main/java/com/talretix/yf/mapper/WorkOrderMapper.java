/*
 * The queries share one WorkOrder filter and return rows as column Maps, a single goods number or
 * a count. updateMOCTA is keyed by a goods-number string alone.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.WorkOrder;

import java.util.List;
import java.util.Map;

public interface WorkOrderMapper {

    List<Map> getWorkOrder(WorkOrder workOrder);

    String getWorkOrderGoodsNo(WorkOrder workOrder);

    int getWorkOrderCount(WorkOrder workOrder);

    List<Map> getWorkOrderType();

    int updateMOCTA(String goodsNo);
}
