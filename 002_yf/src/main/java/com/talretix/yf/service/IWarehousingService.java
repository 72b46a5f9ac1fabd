/*
 * Covers inbound documents: purchase and outsourced purchase orders, production and other
 * warehousing, production returns, sale returns and borrowing. Queries return Result-wrapped lists
 * and every other call returns AjaxResult. Creation takes the plain document type, most updates
 * take a matching type from the update package, and most approvals take a type from the check
 * package. One document kind can therefore pass through up to three request shapes as it is
 * created, edited and approved.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.ProdWarehousing;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.SaleReturnGoods;
import com.talretix.yf.entity.check.BorrowingFormCheck;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.check.OutPurOrderCheck;
import com.talretix.yf.entity.check.ProdWarehousingCheck;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.update.OtherWarehousingUpd;
import com.talretix.yf.entity.update.ProdReturnUpd;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;

import java.util.List;

public interface IWarehousingService {

    AjaxResult createPurOrder(PurOrder purOrder);

    /**
     * Approval takes PurOrderCheck instead of PurOrder, so the caller supplies only what
     * PurOrderCheck carries.
     */
    AjaxResult approvePurOrder(PurOrderCheck purOrderCheck);

    AjaxResult createAndApprovePurOrder(PurOrder purOrder);

    AjaxResult createOutsourcingPurOrder(OutPurOrder outPurOrder);

    AjaxResult createAndApproveOutsourcingPurOrder(OutPurOrder outPurOrder);

    /**
     * Unlike most update calls here, the outsourced order update takes the creation type
     * OutPurOrder, not an update-package type.
     */
    AjaxResult updateOutsourcingPurOrder(OutPurOrder outPurOrder);

    AjaxResult updateAndApproveOutsourcingPurOrder(OutPurOrder outPurOrder);

    AjaxResult approveOutsourcingPurOrder(OutPurOrderCheck outPurOrderCheck);


    Result<List<ProdReturn>> queryProdReturn(ProdReturn prodReturn);

    Result<List<OtherWarehousing>> queryOtherWarehousing(OtherWarehousing otherWarehousing);

    AjaxResult createOtherWarehousing(OtherWarehousing otherWarehousing);

    AjaxResult createAndApproveOtherWarehousing(OtherWarehousing otherWarehousing);

    /**
     * Returns ProdWarehousingUpd rows, the same type the production-warehousing update calls
     * accept, so a listed row can be passed straight back to updateProdWarehousing.
     */
    Result<List<ProdWarehousingUpd>> queryProdWarehousing(BaseQueryReq baseQueryReq);

    /**
     * Creation takes the plain ProdWarehousing, while the update calls below take
     * ProdWarehousingUpd.
     */
    AjaxResult createProdWarehousing(ProdWarehousing prodWarehousing);

    AjaxResult createAndApproveProdWarehousing(ProdWarehousing prodWarehousing);

    AjaxResult updateProdWarehousing(ProdWarehousingUpd prodWarehousingUpd);

    AjaxResult updateAndApproveProdWarehousing(ProdWarehousingUpd prodWarehousingUpd);

    AjaxResult approveProdWarehousing(ProdWarehousingCheck prodWarehousingCheck);

    /**
     * Filters by this module's BaseQuery, not BaseQueryReq from the base package.
     */
    Result<List<SaleReturnGoods>> querySaleReturnGoods(BaseQuery baseQuery);

    /**
     * Sale returns have only a combined update-and-approve write, taking SaleReturnGoodsUpd, plus
     * approval by SaleReturnGoodsCheck.
     */
    AjaxResult updAndApproveSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoodsUpd);

    Result<List<BorrowingForm>> queryBorrowingForm(BorrowingForm borrowingForm);

    /**
     * Borrowing uses BorrowingForm for create, both combined calls and single-line approval. Only
     * approveBorrowWarehousing takes BorrowingFormCheck.
     */
    AjaxResult createBorrowWarehousing(BorrowingForm borrowingForm);

    AjaxResult createAndApproveBorrowWarehousing(BorrowingForm borrowingForm);

    AjaxResult updateAndApproveBorrowWarehousing(BorrowingForm borrowingForm);

    AjaxResult approveBorrowWarehousing(BorrowingFormCheck borrowingFormCheck);

    /**
     * Takes the whole BorrowingForm rather than the check type used by approveBorrowWarehousing.
     */
    AjaxResult singleLineApproveBorrowWarehousing(BorrowingForm borrowingForm);

    /**
     * Cancellation takes the plain document types, not the update or check types.
     */
    AjaxResult cancelOtherWarehousing(OtherWarehousing otherWarehousing);
    AjaxResult cancelProdReturn(ProdReturn prodReturn);

    /**
     * Updates take ProdReturnUpd, while create, cancel and both approve calls take ProdReturn.
     */
    AjaxResult updProdReturn(ProdReturnUpd prodReturn);
    AjaxResult updAndApproveProdReturn(ProdReturnUpd prodReturn);
    /**
     * Shares the ProdReturn parameter with innerApproveProdReturn, so the method called is all
     * that selects between them.
     */
    AjaxResult approveProdReturn(ProdReturn prodReturn);

    /**
     * Takes OtherWarehousingUpd, the same type that the batch and split calls of the
     * inventory-management service accept.
     */
    AjaxResult updOtherWarehousing(OtherWarehousingUpd otherWarehousing);
    AjaxResult updAndApproveOtherWarehousing(OtherWarehousingUpd otherWarehousing);

    AjaxResult createAndApproveProdReturn(ProdReturn prodReturn);
    AjaxResult createProdReturn(ProdReturn prodReturn);
    AjaxResult innerApproveProdReturn(ProdReturn prodReturn);

    /**
     * Other-warehousing approval takes OtherWarehousingCheck, while create and cancel take
     * OtherWarehousing.
     */
    AjaxResult approveOtherWarehousing(OtherWarehousingCheck otherWarehousingCheck);

    AjaxResult approveSaleReturnGoods(SaleReturnGoodsCheck saleReturnGoodsCheck);
}
