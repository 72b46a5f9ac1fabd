/*
 * Outbound documents are grouped by kind. Queries return Result-wrapped lists and every write
 * returns AjaxResult. Create, update and the combined create-and-approve or update-and-approve
 * calls take the full document type. The standalone approve calls, all but approveProdPicking,
 * take a separate type from the check package, so the caller supplies only what that type carries.
 * Query filters vary by group: some take the document itself, others the shared BaseQueryReq or
 * this module's BaseQuery.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.DestructionForm;
import com.talretix.yf.entity.OutReturnGoods;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.ScrapForm;
import com.talretix.yf.entity.ShippingNoticeBody;
import com.talretix.yf.entity.TestReturnGoods;
import com.talretix.yf.entity.check.AllocationCheck;
import com.talretix.yf.entity.check.BorrowPaybackCheck;
import com.talretix.yf.entity.check.DestructionFormCheck;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
import com.talretix.yf.entity.check.ReturnGoodsCheck;
import com.talretix.yf.entity.check.SaleGoodsCheck;
import com.talretix.yf.entity.check.ScrapFormCheck;

import java.util.List;

public interface IOutboundService {

    //生产领料单
    Result<List<ProdPicking>> queryProdPicking(ProdPicking prodPicking);
    /**
     * Takes the same ProdPicking as updAndApproveProdPicking and approveProdPicking, so which
     * action runs is chosen by the method called.
     */
    AjaxResult createAndApproveProdPicking(ProdPicking prodPicking);
    AjaxResult updAndApproveProdPicking(ProdPicking prodPicking);
    /**
     * Unlike the other approve methods here, takes the full ProdPicking rather than a check type.
     */
    AjaxResult approveProdPicking(ProdPicking prodPicking);

    //商品调拨单
    Result<List<Allocation>> queryAllocation(Allocation allocation);
    /**
     * Every allocation write takes Allocation except approveAllocation. Its query filters by
     * Allocation too.
     */
    AjaxResult createAllocation(Allocation allocation);
    AjaxResult createAndApproveAllocation(Allocation allocation);
    AjaxResult updAllocation(Allocation allocation);
    /**
     * Takes AllocationCheck, so approving an existing allocation passes a check object instead of
     * the document.
     */
    AjaxResult approveAllocation(AllocationCheck allocationCheck);
    AjaxResult updateAndApproveAllocation(Allocation allocation);

    //采购退货
    Result<List<ReturnGoods>> queryReturnGoods(BaseQueryReq baseQueryReq);
    /**
     * Return-goods writes take ReturnGoods. Approval takes ReturnGoodsCheck and the query takes
     * BaseQueryReq.
     */
    AjaxResult createReturnGoods(ReturnGoods returnGoods);
    AjaxResult approveReturnGoods(ReturnGoodsCheck returnGoodsCheck);
    AjaxResult createAndApproveReturnGoods(ReturnGoods returnGoods);
    AjaxResult updReturnGoods(ReturnGoods returnGoods);
    AjaxResult updAndApproveReturnGoods(ReturnGoods returnGoods);
    /**
     * Row splitting takes the whole ReturnGoods document, the same type as the create and update
     * calls.
     */
    AjaxResult splitRowsReturnGoods(ReturnGoods returnGoods);

    //委外加工退货
    Result<List<ReturnGoods>> queryOutReturnGoods(BaseQueryReq baseQueryReq);
    /**
     * The writes in this group take OutReturnGoods, but queryOutReturnGoods lists ReturnGoods, the
     * same row type as queryReturnGoods, and filters by BaseQueryReq.
     */
    AjaxResult createOutReturnGoods(OutReturnGoods outReturnGoods);
    /**
     * Approval takes OutReturnGoodsCheck, following the same pattern as the purchase-return group.
     */
    AjaxResult approveOutReturnGoods(OutReturnGoodsCheck outReturnGoodsCheck);
    AjaxResult updAndApproveOutReturnGoods(OutReturnGoods outReturnGoods);
    AjaxResult splitRowsOutReturnGoods(OutReturnGoods outReturnGoods);

    //扫码出货
    Result<List<SaleGoods>> querySaleGoods(BaseQuery baseQuery);
    /**
     * Sale-goods writes take SaleGoods. Their query uses this module's BaseQuery rather than
     * BaseQueryReq from the base package. Their approval, approveSaleGoods with SaleGoodsCheck,
     * sits further down.
     */
    AjaxResult createSaleGoods(SaleGoods saleGoods);
    AjaxResult createAndApproveSaleGoods(SaleGoods saleGoods);
    AjaxResult updAndApproveSaleGoods(SaleGoods saleGoods);

    //不良品销单
    Result<List<ScrapForm>> queryScrapForm(BaseQueryReq baseQueryReq);
    /**
     * The scrap-form group has only the combined create-and-approve and update-and-approve calls
     * plus approval by ScrapFormCheck. Its query takes BaseQueryReq.
     */
    AjaxResult createAndApproveScrapForm(ScrapForm scrapForm);
    AjaxResult updAndApproveScrapForm(ScrapForm scrapForm);
    AjaxResult approveScrapForm(ScrapFormCheck scrapFormCheck);

    //原料库存销单
    Result<List<DestructionForm>> queryDestructionForm(DestructionForm destructionForm);
    /**
     * Same shape as the scrap group, but the query filters by DestructionForm itself rather than
     * BaseQueryReq.
     */
    AjaxResult createAndApproveDestructionForm(DestructionForm destructionForm);
    AjaxResult updAndApproveDestructionForm(DestructionForm destructionForm);
    AjaxResult approveDestructionForm(DestructionFormCheck destructionFormCheck);

    //借入归还
    Result<List<BorrowPayback>> queryBorrowPayback(BorrowPayback borrowPayback);
    /**
     * Same shape again. The query uses BorrowPayback as its filter and approval takes
     * BorrowPaybackCheck.
     */
    AjaxResult createAndApproveBorrowPayback(BorrowPayback borrowPayback);
    AjaxResult updAndApproveBorrowPayback(BorrowPayback borrowPayback);
    AjaxResult approveBorrowPayback(BorrowPaybackCheck borrowPaybackCheck);

    //委外销货
    AjaxResult approveSaleGoods(SaleGoodsCheck saleGoodsCheck);
    /**
     * Takes SaleGoods like the other sale-goods writes, while approveSaleGoods just above it takes
     * SaleGoodsCheck.
     */
    AjaxResult splitRowsSaleGoods(SaleGoods saleGoods);

    //检验退货
    AjaxResult createTestReturnGoods(TestReturnGoods testReturnGoods);

    //生产领料
    AjaxResult createProdPicking(ProdPicking prodPicking);

    //通知单
    Result<List<ShippingNoticeBody>> queryShippingNotice(ShippingNoticeBody shippingNoticeBody);
}
