/*
 * Receives inspection results for production receipts, outsourced receipts, sale-goods documents
 * and sales returns, and passes them to IQmService. Each handler logs the request body as JSON,
 * runs the inherited commonCheckPost, then returns the service's AjaxResult as is. Each
 * acceptance/unAcceptance pair calls the same service method, and the two differ only in the flag:
 * "Y" for acceptance and "N" for unAcceptance.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;
import com.talretix.yf.service.IQmService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@RestController
@ApiIgnore
@RequestMapping("/qm")
public class QmController extends BaseController {
	private static final Logger log = LoggerFactory.getLogger(QmController.class);

	@Autowired
	private IQmService qmService;







	/**
	* @description: 生产入库单，合格
	*/
	@PostMapping("/acceptanceProdWarehousing")
	public AjaxResult acceptanceProdWarehousing(@RequestBody ProdWarehousingUpd prodWarehousing) {
		// The body is logged before the check below runs, so it appears in the log whatever that
		// check's outcome.
		log.info(JSON.toJSONString(prodWarehousing));
		commonCheckPost(prodWarehousing);
		// The literal "Y" is the only difference from unAcceptanceProdWarehousing, so any change
		// to the flag values must match what IQmService.acceptanceProdWarehousing expects.
		return qmService.acceptanceProdWarehousing(prodWarehousing,"Y");
	}
	/**
	* @description: 生产入库单，不合格
	*/
	@PostMapping("/unAcceptanceProdWarehousing")
	public AjaxResult unAcceptanceProdWarehousing(@RequestBody ProdWarehousingUpd prodWarehousing) {
		log.info(JSON.toJSONString(prodWarehousing));
		commonCheckPost(prodWarehousing);
		// Same service call as acceptanceProdWarehousing, with "N" in place of "Y".
		return qmService.acceptanceProdWarehousing(prodWarehousing,"N");
	}

	/**
	* @description: 委外入库单，合格
	*/
	@PostMapping("/acceptanceOutPurOrder")
	public AjaxResult acceptanceOutPurOrder(@RequestBody OutPurOrder outPurOrder) {
		log.info(JSON.toJSONString(outPurOrder));
		commonCheckPost(outPurOrder);
		// Outsourced receipts are sent as the whole OutPurOrder entity, not as an update type like
		// the production-receipt pair's ProdWarehousingUpd.
		return qmService.acceptanceOutPurOrder(outPurOrder,"Y");
	}
	/**
	* @description: 委外入库单，不合格
	*/
	@PostMapping("/unAcceptanceOutPurOrder")
	public AjaxResult unAcceptanceOutPurOrder(@RequestBody OutPurOrder outPurOrder) {
		log.info(JSON.toJSONString(outPurOrder));
		commonCheckPost(outPurOrder);
		return qmService.acceptanceOutPurOrder(outPurOrder,"N");
	}

	/**
	* @description: 销货单，合格
	*/
	@PostMapping("/acceptanceSaleGoods")
	public AjaxResult acceptanceSaleGoods(@RequestBody SaleGoods saleGoods) {
		log.info(JSON.toJSONString(saleGoods));
		commonCheckPost(saleGoods);
		// SaleGoods is the same body type that SalesModuleController uses to create and approve
		// sale-goods documents.
		return qmService.acceptanceSaleGoods(saleGoods,"Y");
	}
	/**
	* @description: 销货单，不合格
	*/
	@PostMapping("/unAcceptanceSaleGoods")
	public AjaxResult unAcceptanceSaleGoods(@RequestBody SaleGoods saleGoods) {
		log.info(JSON.toJSONString(saleGoods));
		commonCheckPost(saleGoods);
		return qmService.acceptanceSaleGoods(saleGoods,"N");
	}

	/**
	* @description: 销货退货单，合格
	*/
	@PostMapping("/acceptanceSaleReturnGoods")
	public AjaxResult acceptanceSaleReturnGoods(@RequestBody SaleReturnGoodsUpd saleReturnGoods) {
		log.info(JSON.toJSONString(saleReturnGoods));
		commonCheckPost(saleReturnGoods);
		// Sales returns arrive as SaleReturnGoodsUpd, the same type the sales-return
		// update-and-approve endpoint receives.
		return qmService.acceptanceSaleReturnGoods(saleReturnGoods,"Y");
	}
	/**
	* @description: 销货退货单，不合格
	*/
	@PostMapping("/unAcceptanceSaleReturnGoods")
	public AjaxResult unAcceptanceSaleReturnGoods(@RequestBody SaleReturnGoodsUpd saleReturnGoods) {
		log.info(JSON.toJSONString(saleReturnGoods));
		commonCheckPost(saleReturnGoods);
		return qmService.acceptanceSaleReturnGoods(saleReturnGoods,"N");
	}


	/**
	* @description: 委外入库单，合格并审核
	*/
	@PostMapping("/acceptanceAndApproveOutPurOrder")
	public AjaxResult acceptanceAndApproveOutPurOrder(@RequestBody OutPurOrder outPurOrder) {
		log.info(JSON.toJSONString(outPurOrder));
		commonCheckPost(outPurOrder);
		// Unlike the other endpoints here, this one has no "N" counterpart, and it calls a
		// separate service method that always gets "Y".
		return qmService.acceptanceAndApproveOutPurOrder(outPurOrder,"Y");
	}
}
