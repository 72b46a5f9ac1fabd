/*
 * Each acceptance call passes the acting user as a separate userId string beside the document and
 * reports through AjaxResult.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;

/**
 * 质量管理
 */
public interface IQmService {

    AjaxResult acceptanceProdWarehousing(ProdWarehousingUpd prodWarehousingUpd, String userId);//生产入库

    AjaxResult acceptanceOutPurOrder(OutPurOrder outPurOrder, String userId);//委外加工采购单

    AjaxResult acceptanceSaleGoods(SaleGoods saleGoods, String userId);//扫码出货

    AjaxResult acceptanceSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoodsUpd, String userId);//委外销货退回

    /**
     * Takes the same OutPurOrder and userId as acceptanceOutPurOrder, so only the method chosen
     * separates the two.
     */
    AjaxResult acceptanceAndApproveOutPurOrder(OutPurOrder outPurOrder, String userId);//委外加工采购单



}
