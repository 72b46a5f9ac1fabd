/*
 * Shortage, enclosure and work-order analysis queries wrap their lists in Result. Variance
 * adjustment and inventory-item submission return AjaxResult. Each query takes the same type it
 * lists, so one object is both filter and row.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.entity.AnalysisWorkOrders;
import com.talretix.yf.entity.GoodsEnclosure;
import com.talretix.yf.entity.InventoryItem;
import com.talretix.yf.entity.ShortageMaterials;
import com.talretix.yf.entity.VarianceAdjustment;

import java.util.List;

public interface IAdjustmentService {

    Result<List<ShortageMaterials>> queryShortageMaterials(ShortageMaterials shortageMaterials);

    AjaxResult generateVarianceAdjustment(VarianceAdjustment varianceAdjustment);

    Result<List<GoodsEnclosure>> queryGoodsEnclosure(GoodsEnclosure goodsEnclosure);

    AjaxResult inventoryItemSubmission(InventoryItem inventoryItem);

    Result<List<AnalysisWorkOrders>> analysisWorkOrders(AnalysisWorkOrders analysisWorkOrders);

}
