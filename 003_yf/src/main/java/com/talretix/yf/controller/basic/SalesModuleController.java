/*
 * Exposes the sales flow over HTTP. Shipping-notice and sale-goods queries, creation, approval and
 * row splitting go through IOutboundService, while sales-return query, update and approval go
 * through IWarehousingService. GET handlers bind their argument from request parameters and return
 * a Result wrapping a list, and POST handlers read a JSON body and return AjaxResult. Every
 * handler logs its input first. Most then run an inherited check chosen by verb, but the two
 * sales-return writes test companyId themselves and answer with a failure instead of calling the
 * service.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.SaleReturnGoods;
import com.talretix.yf.entity.ShippingNoticeBody;
import com.talretix.yf.entity.check.SaleGoodsCheck;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;
import com.talretix.yf.service.IOutboundService;
import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(
		value = "===销售模块===",
		tags = {"===销售模块==="}
)
@ApiSort(10)
@RequestMapping("/")
public class SalesModuleController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(SalesModuleController.class);

	// Used only by the sales-return endpoints below.
	@Autowired
	private IWarehousingService warehousingService;

	// Used by the shipping-notice and sale-goods endpoints.
	@Autowired
	private IOutboundService outboundService;


	/**
	 * @description: 查询出货通知单
	 **/
	@GetMapping("/outbound/queryShippingNotice")
	@ApiOperation(
			value = "查询出货通知单",
			notes = "查询出货通知单",
			tags = {"出货通知单"}
	)
	@ApiOperationSupport( order = 1)
	public Result<List<ShippingNoticeBody>> queryShippingNotice(ShippingNoticeBody shippingNoticeBody) {
		// With no @RequestBody, Spring fills ShippingNoticeBody from query parameters, so the
		// logged JSON holds only the fields the caller supplied.
		log.info(JSON.toJSONString(shippingNoticeBody));
		// Unlike the other GET handler here, this one runs commonCheckCompanyId instead of
		// commonCheckGet.
		commonCheckCompanyId(shippingNoticeBody);
		return outboundService.queryShippingNotice(shippingNoticeBody);
	}


	/**
	 * @description: 查询销货单
	 **/
	@GetMapping("/outbound/querySaleGoods")
	@ApiOperation(
			value = "查询销货单",
			notes = "查询销货单",
			tags = {"销货单"}
	)
	@ApiOperationSupport( order = 1)
	public Result<List<SaleGoods>> querySaleGoods(BaseQuery baseQuery) {
		log.info(JSON.toJSONString(baseQuery));
		// BaseQuery is the shared filter type, and querySaleReturnGoods takes the same one.
		commonCheckGet(baseQuery);
		return outboundService.querySaleGoods(baseQuery);
	}


	/**
	 * @description: 创建销货单
	 **/
	@PostMapping("/outbound/createSaleGoods")
	@ApiOperation(
			value = "创建销货单",
			notes = "创建销货单",
			tags = {"销货单"}
	)
	@ApiOperationSupport( order = 3)
	public AjaxResult createSaleGoods(@RequestBody SaleGoods saleGoods) {
		log.info(JSON.toJSONString(saleGoods));
		commonCheckPost(saleGoods);
		return outboundService.createSaleGoods(saleGoods);
	}


	/**
	 * @description: 创建并审核销货单
	 **/
	@PostMapping("/outbound/createAndApproveSaleGoods")
	@ApiOperation(
			value = "创建并审核销货单",
			notes = "创建并审核销货单",
			tags = {"销货单"}
	)
	@ApiOperationSupport( order = 5)
	public AjaxResult createAndApproveSaleGoods(@RequestBody SaleGoods saleGoods) {
		log.info(JSON.toJSONString(saleGoods));
		commonCheckPost(saleGoods);
		// Same body type and check as createSaleGoods; only the service method differs.
		return outboundService.createAndApproveSaleGoods(saleGoods);
	}


	/**
	 * @description: 修改并审核销货单
	 **/
	@PostMapping("/outbound/updAndApproveSaleGoods")
	@ApiOperation(
			value = "修改并审核销货单",
			notes = "修改并审核销货单",
			tags = {"销货单"}
	)
	@ApiOperationSupport( order = 7)
	public AjaxResult updAndApproveSaleGoods(@RequestBody SaleGoods saleGoods) {
		log.info(JSON.toJSONString(saleGoods));
		commonCheckPost(saleGoods);
		return outboundService.updAndApproveSaleGoods(saleGoods);
	}

	
	/**
	 * @description: 审核销货单
	 **/
	@PostMapping("/outbound/approveSaleGoods")
	@ApiOperation(
			value = "审核销货单",
			notes = "审核销货单",
			tags = {"销货单"}
	)
	@ApiOperationSupport( order = 9)
	public AjaxResult approveSaleGoods(@RequestBody SaleGoodsCheck saleGoodsCheck) {
		log.info(JSON.toJSONString(saleGoodsCheck));
		commonCheckPost(saleGoodsCheck);
		// Approval takes the narrower SaleGoodsCheck body, not a full SaleGoods.
		return outboundService.approveSaleGoods(saleGoodsCheck);
	}


	
	/**
	 * @description: 销货单(拆行)
	 **/
	@PostMapping("/outbound/splitRowsSaleGoods")
	@ApiOperation(
			value = "销货单(拆行)",
			notes = "销货单(拆行)",
			tags = {"销货单"}
	)
	@ApiOperationSupport( order = 17)
	public AjaxResult splitRowsSaleGoods(@RequestBody SaleGoods saleGoods) {
		log.info(JSON.toJSONString(saleGoods));
		commonCheckPost(saleGoods);
		// Row splitting receives the whole SaleGoods document, and how rows are split is decided
		// inside IOutboundService.
		return outboundService.splitRowsSaleGoods(saleGoods);
	}
	
	
	
	
	/**
	 * @description: 销退单查询
	 **/
	@GetMapping("/warehousing/querySaleReturnGoods")
	@ApiOperation(
			value = "销退单查询",
			notes = "销退单查询",
			tags = {"销退单"}
	)
	@ApiOperationSupport( order = 11)
	public Result<List<SaleReturnGoods>> querySaleReturnGoods(BaseQuery baseQuery) {
		log.info(JSON.toJSONString(baseQuery));
		commonCheckGet(baseQuery);
		// Sales-return queries use the same BaseQuery binding and commonCheckGet as sale-goods
		// queries, but a different service.
		return warehousingService.querySaleReturnGoods(baseQuery);
	}


	/**
	 * @description: 修改并审核销退单
	 **/
	@PostMapping("/warehousing/updAndApproveSaleReturnGoods")
	@ApiOperation(
			value = "修改并审核销退单",
			notes = "修改并审核销退单",
			tags = {"销退单"}
	)
	@ApiOperationSupport( order = 13)
	public AjaxResult updAndApproveSaleReturnGoods(@RequestBody SaleReturnGoodsUpd saleReturnGoods) {
		log.info(JSON.toJSONString(saleReturnGoods));
		// Sales-return writes skip commonCheckPost and only require companyId. An empty value ends
		// the request with a failure message, and the service is never called.
		if( StringUtils.isEmpty(saleReturnGoods.getCompanyId()) ){
			return AjaxResult.fail("请输入companyId");
		}
		//修改类型固定为 1
		saleReturnGoods.setModifyType("1");
		// Whatever modifyType the caller sent has been replaced by "1" before the service sees it.
		return warehousingService.updAndApproveSaleReturnGoods(saleReturnGoods);
	}
	
	/**
	 * @description: 审核销退单
	 **/
	@PostMapping("/warehousing/approveSaleReturnGoods")
	@ApiOperation(
			value = "审核销退单",
			notes = "审核销退单",
			tags = {"销退单"}
	)
	@ApiOperationSupport( order = 15)
	public AjaxResult approveSaleReturnGoods(@RequestBody SaleReturnGoodsCheck saleReturnGoodsCheck) {
		log.info(JSON.toJSONString(saleReturnGoodsCheck));
		// Same companyId guard as the update endpoint; no other field of SaleReturnGoodsCheck is
		// checked here.
		if( StringUtils.isEmpty(saleReturnGoodsCheck.getCompanyId()) ){
			return AjaxResult.fail("请输入companyId");
		}
		return warehousingService.approveSaleReturnGoods(saleReturnGoodsCheck);
	}


	
	
	
	

}
