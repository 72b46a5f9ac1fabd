/*
 * Declares the queries and writes for shortage materials, variance bills, work-order analysis and
 * inventory item rows, each taking one entity as its parameter object. The inventory calls split
 * into lookups (maximum detail sequence, existence count, status) and writes that create or update
 * a body row.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.AnalysisWorkOrders;
import com.talretix.yf.entity.InventoryItem;
import com.talretix.yf.entity.InventoryItemBody;
import com.talretix.yf.entity.ShortageMaterials;
import com.talretix.yf.entity.VarianceAdjustment;

import java.util.List;
import java.util.Map;

public interface AdjustmentMapper{
    List<ShortageMaterials> queryShortageMaterials(ShortageMaterials entity);

    List<Map> getTransactionBill(VarianceAdjustment entity);

    String getInventoryDetailMaxSeq(InventoryItem entity);

    int getInventoryExist(InventoryItemBody entity);

    int createInventoryForBody(InventoryItemBody entity);

    /**
     * Returns void, so unlike createInventoryForBody the caller gets no count back from this
     * update.
     */
    void updateInventoryForQty(InventoryItemBody entity);

    String getInventoryStatus(InventoryItem entity);

    List<AnalysisWorkOrders> analysisWorkOrders(AnalysisWorkOrders analysisWorkOrders);
}
