/*
 * Warehouse receipts get a query plus create, update, approve and combined calls, with approval
 * alone taking WarehouseReceiptCheck. Production orders, transfer orders and BWorkOrder documents
 * each get create, approve and create-and-approve on their own document type. Every write returns
 * AjaxResult. The receipt query returns a Result-wrapped list filtered by WarehouseReceipt itself.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.entity.BWorkOrder;
import com.talretix.yf.entity.ProductionOrder;
import com.talretix.yf.entity.TransferOrder;
import com.talretix.yf.entity.WarehouseReceipt;
import com.talretix.yf.entity.check.WarehouseReceiptCheck;

import java.util.List;

public interface IWorkOrderProcessService {

    Result<List<WarehouseReceipt>> queryWarehouseReceipt(WarehouseReceipt warehouseReceipt);

    AjaxResult createWarehouseReceipt(WarehouseReceipt warehouseReceipt);

    AjaxResult createAndApproveWarehouseReceipt(WarehouseReceipt warehouseReceipt);

    AjaxResult updateWarehouseReceipt(WarehouseReceipt warehouseReceipt);

    AjaxResult updateAndApproveWarehouseReceipt(WarehouseReceipt warehouseReceipt);

    /**
     * The only approve method here that takes a check type. approveProductionOrder,
     * approveTransferOrder and approveBWorkOrder take the full document.
     */
    AjaxResult approveWarehouseReceipt(WarehouseReceiptCheck warehouseReceiptCheck);

    AjaxResult createProductionOrder(ProductionOrder productionOrder);

    AjaxResult createTransferOrder(TransferOrder transferOrder);

    AjaxResult approveProductionOrder(ProductionOrder productionOrder);

    AjaxResult approveTransferOrder(TransferOrder TransferOrder);

    AjaxResult createAndApproveProductionOrder(ProductionOrder productionOrder);

    AjaxResult createAndApproveTransferOrder(TransferOrder TransferOrder);

    AjaxResult createBWorkOrder(BWorkOrder bWorkOrder);

    AjaxResult createAndApproveBWorkOrder(BWorkOrder bWorkOrder);

    AjaxResult approveBWorkOrder(BWorkOrder bWorkOrder);

}
