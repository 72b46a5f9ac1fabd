/*
 * Exposes work-order process documents under /workOrderProcess: production orders, transfer
 * orders, warehouse receipts and BWorkOrder. Each has create, create-and-approve and approve
 * operations, and warehouse receipts also have query, update and update-and-approve. Every handler
 * logs its argument as JSON, runs the inherited check for its verb, and returns what
 * IWorkOrderProcessService produces. Production and transfer order bodies are marked @Validated,
 * so Bean Validation runs on them during argument binding, before the method body starts;
 * warehouse receipt and BWorkOrder bodies get no such validation.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.BWorkOrder;
import com.talretix.yf.entity.ProductionOrder;
import com.talretix.yf.entity.TransferOrder;
import com.talretix.yf.entity.WarehouseReceipt;
import com.talretix.yf.entity.check.WarehouseReceiptCheck;
import com.talretix.yf.service.IWorkOrderProcessService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ApiSort(value = 50)
@Api(
		value = "===工单工艺===",
		tags = {"===工单工艺==="}
)
@RequestMapping("/workOrderProcess")
public class WorkOrderProcessController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(WorkOrderProcessController.class);





	// The single service behind every endpoint of this controller.
	@Autowired
	private IWorkOrderProcessService workOrderProcessService;

	/**
	 * @description: 创建投产单
	 **/
	@PostMapping("/createProductionOrder")
	@ApiOperation(
			value = "创建投产单",
			notes = "创建投产单",
			tags = {"投产单"}
	)
	@ApiOperationSupport( order = 3)
	public AjaxResult createProductionOrder(@Validated @RequestBody ProductionOrder productionOrder) {
		// Reached only after @Validated succeeds; a constraint failure makes Spring throw
		// MethodArgumentNotValidException during binding, so nothing is logged for that request
		// here.
		log.info(JSON.toJSONString(productionOrder));
		commonCheckPost(productionOrder);
		// Creation only; approval has its own endpoint, approveProductionOrder.
		return workOrderProcessService.createProductionOrder(productionOrder);
	}
	
	/**
	 * @description: 创建并审核投产单
	 **/
	@PostMapping("/createAndApproveProductionOrder")
	@ApiOperation(
			value = "创建并审核投产单",
			notes = "创建投产单",
			tags = {"投产单"}
	)
	@ApiOperationSupport( order = 4)
	public AjaxResult createAndApproveProductionOrder(@Validated @RequestBody ProductionOrder productionOrder) {
		log.info(JSON.toJSONString(productionOrder));
		commonCheckPost(productionOrder);
		// Same validation, logging and check as createProductionOrder; only the service method
		// differs.
		return workOrderProcessService.createAndApproveProductionOrder(productionOrder);
	}
	
	/**
	 * @description: 审核投产单
	 **/
	@PostMapping("/approveProductionOrder")
	@ApiOperation(
			value = "审核投产单",
			notes = "审核投产单",
			tags = {"投产单"}
	)
	@ApiOperationSupport( order = 7)
	public AjaxResult approveProductionOrder(@Validated @RequestBody ProductionOrder productionOrder) {
		// Approval receives a full, validated ProductionOrder, whereas warehouse receipts are
		// approved with the narrower WarehouseReceiptCheck.
		log.info(JSON.toJSONString(productionOrder));
		commonCheckPost(productionOrder);
		return workOrderProcessService.approveProductionOrder(productionOrder);
	}
	
	/**
	 * @description: 创建转移单
	 **/
	@PostMapping("/createTransferOrder")
	@ApiOperation(
			value = "创建转移单",
			notes = "创建转移单",
			tags = {"转移单"}
	)
	@ApiOperationSupport( order = 13)
	public AjaxResult createTransferOrder(@Validated @RequestBody TransferOrder transferOrder) {
		// TransferOrder is validated the same way as ProductionOrder, so its constraint failures
		// also stop the request before this log line.
		log.info(JSON.toJSONString(transferOrder));
		commonCheckPost(transferOrder);
		return workOrderProcessService.createTransferOrder(transferOrder);
	}
	
	/**
	 * @description: 创建并审核转移单
	 **/
	@PostMapping("/createAndApproveTransferOrder")
	@ApiOperation(
			value = "创建并审核转移单",
			notes = "创建并审核转移单",
			tags = {"转移单"}
	)
	@ApiOperationSupport( order = 14)
	public AjaxResult createAndApproveTransferOrder(@Validated @RequestBody TransferOrder transferOrder) {
		log.info(JSON.toJSONString(transferOrder));
		commonCheckPost(transferOrder);
		// Same body and checks as createTransferOrder, routed to the combined create-and-approve
		// service method.
		return workOrderProcessService.createAndApproveTransferOrder(transferOrder);
	}
	
	/**
	 * @description: 审核转移单
	 **/
	@PostMapping("/approveTransferOrder")
	@ApiOperation(
			value = "审核转移单",
			notes = "审核转移单",
			tags = {"转移单"}
	)
	@ApiOperationSupport( order = 17)
	public AjaxResult approveTransferOrder(@Validated @RequestBody TransferOrder transferOrder) {
		log.info(JSON.toJSONString(transferOrder));
		commonCheckPost(transferOrder);
		// Transfer approval, like production-order approval, takes the full validated entity.
		return workOrderProcessService.approveTransferOrder(transferOrder);
	}

	
	/**
	 * @description: 查询入库单
	 **/
	@GetMapping("/queryWarehouseReceipt")
	@ApiOperation(
			value = "查询入库单",
			notes = "查询入库单",
			tags = {"入库单"}
	)
	@ApiOperationSupport( order = 31)
	public Result<List<WarehouseReceipt>> queryWarehouseReceipt(WarehouseReceipt warehouseReceipt) {
		// With no @RequestBody, the WarehouseReceipt entity doubles as the filter and is filled
		// from query parameters.
		log.info(JSON.toJSONString(warehouseReceipt));
		// The only GET handler here, so the only one that uses commonCheckGet; every POST handler
		// uses commonCheckPost.
		commonCheckGet(warehouseReceipt);
		return workOrderProcessService.queryWarehouseReceipt(warehouseReceipt);
	}


	
	/**
	 * @description: 创建入库单
	 **/
	@PostMapping("/createWarehouseReceipt")
	@ApiOperation(
			value = "创建入库单",
			notes = "创建入库单",
			tags = {"入库单"}
	)
	@ApiOperationSupport( order = 33)
	public AjaxResult createWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt) {
		// From here on, bodies carry no @Validated, so no Bean Validation runs before
		// commonCheckPost.
		log.info(JSON.toJSONString(warehouseReceipt));
		commonCheckPost(warehouseReceipt);
		return workOrderProcessService.createWarehouseReceipt(warehouseReceipt);
	}

	/**
	 * @description: 创建并审核入库单
	 **/
	@PostMapping("/createAndApproveWarehouseReceipt")
	@ApiOperation(
			value = "创建并审核入库单",
			notes = "创建并审核入库单",
			tags = {"入库单"}
	)
	@ApiOperationSupport( order = 34)
	public AjaxResult createAndApproveWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt) {
		log.info(JSON.toJSONString(warehouseReceipt));
		commonCheckPost(warehouseReceipt);
		return workOrderProcessService.createAndApproveWarehouseReceipt(warehouseReceipt);
	}
	
	
	/**
	 * @description: 修改入库单
	 **/
	@PostMapping("/updateWarehouseReceipt")
	@ApiOperation(
			value = "修改入库单",
			notes = "修改入库单",
			tags = {"入库单"}
	)
	@ApiOperationSupport( order = 35)
	public AjaxResult updateWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt) {
		log.info(JSON.toJSONString(warehouseReceipt));
		commonCheckPost(warehouseReceipt);
		// Plain update; the update-and-approve variant below takes the same WarehouseReceipt body.
		return workOrderProcessService.updateWarehouseReceipt(warehouseReceipt);
	}
	/**
	 * @description: 修改并审核入库单
	 **/
	@PostMapping("/updateAndApproveWarehouseReceipt")
	@ApiOperation(
			value = "修改并审核入库单",
			notes = "修改并审核入库单",
			tags = {"入库单"}
	)
	@ApiOperationSupport( order = 36)
	public AjaxResult updateAndApproveWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt) {
		log.info(JSON.toJSONString(warehouseReceipt));
		commonCheckPost(warehouseReceipt);
		// Same body and check as updateWarehouseReceipt, routed to the combined service method.
		return workOrderProcessService.updateAndApproveWarehouseReceipt(warehouseReceipt);
	}
	/**
	 * @description: 审核入库单
	 **/
	@PostMapping("/approveWarehouseReceipt")
	@ApiOperation(
			value = "审核入库单",
			notes = "审核入库单",
			tags = {"入库单"}
	)
	@ApiOperationSupport( order = 37)
	public AjaxResult approveWarehouseReceipt(@RequestBody WarehouseReceiptCheck warehouseReceiptCheck) {
		// Approval uses WarehouseReceiptCheck, not the WarehouseReceipt entity the other receipt
		// endpoints accept.
		log.info(JSON.toJSONString(warehouseReceiptCheck));
		commonCheckPost(warehouseReceiptCheck);
		return workOrderProcessService.approveWarehouseReceipt(warehouseReceiptCheck);
	}


	/**
	 * @description: 创建报工单
	 **/
	@PostMapping("/createBWorkOrder")
	@ApiOperation(
			value = "创建报工单",
			notes = "创建报工单",
			tags = {"报工单"}
	)
	@ApiOperationSupport( order = 43)
	public AjaxResult createBWorkOrder(@RequestBody BWorkOrder bWorkOrder) {
		// BWorkOrder handlers follow the receipt pattern: the body is bound without @Validated,
		// then commonCheckPost runs.
		log.info(JSON.toJSONString(bWorkOrder));
		commonCheckPost(bWorkOrder);
		return workOrderProcessService.createBWorkOrder(bWorkOrder);
	}

	/**
	 * @description: 创建并审核报工单
	 **/
	@PostMapping("/createAndApproveBWorkOrder")
	@ApiOperation(
			value = "创建并审核报工单",
			notes = "创建并审核报工单",
			tags = {"报工单"}
	)
	@ApiOperationSupport( order = 44)
	public AjaxResult createAndApproveBWorkOrder(@RequestBody BWorkOrder bWorkOrder) {
		log.info(JSON.toJSONString(bWorkOrder));
		commonCheckPost(bWorkOrder);
		// Same body and check as createBWorkOrder; only the service method differs.
		return workOrderProcessService.createAndApproveBWorkOrder(bWorkOrder);
	}

	/**
	 * @description: 审核报工单
	 **/
	@PostMapping("/approveBWorkOrder")
	@ApiOperation(
			value = "审核报工单",
			notes = "审核报工单",
			tags = {"报工单"}
	)
	@ApiOperationSupport( order = 45)
	public AjaxResult approveBWorkOrder(@RequestBody BWorkOrder bWorkOrder) {
		// Unlike approveWarehouseReceipt, approval here takes the full BWorkOrder entity, the same
		// type used to create it.
		log.info(JSON.toJSONString(bWorkOrder));
		commonCheckPost(bWorkOrder);
		return workOrderProcessService.approveBWorkOrder(bWorkOrder);
	}
}
