/*
 * Exposes HTTP endpoints for purchase return documents, each forwarding to the injected outbound
 * service, the same service type the picking controller uses. Every endpoint logs its input as
 * JSON and runs the inherited check before delegating. None of them modifies the input, so the
 * service receives exactly the object the client sent. Approval takes a separate ReturnGoodsCheck
 * payload, and the query passes the query request straight through.
 */
package com.talretix.yf.controller.doc.tuihuo;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.check.ReturnGoodsCheck;
import com.talretix.yf.service.IOutboundService;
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

/**
 * 采购退货单
 *
 */
@RestController
@Api(value = "采购退货单", tags = "采购退货单")
@ApiSort(22)
@RequestMapping("/returnGoods")
public class ReturnGoodsController extends BaseController {

	/**
	 * Logs each incoming request as JSON ahead of the check.
	 */
	private static final Logger log = LoggerFactory.getLogger(ReturnGoodsController.class);
	
	/**
	 * All six endpoints forward to this service, each to the method of matching purpose.
	 */
	@Autowired
	private IOutboundService outboundService;
	
	/**
	 * Forwards the query request as it is, with no field copying and no added filter value.
	 */
	@GetMapping("/queryReturnGoods")
	@ApiOperation(value = "查询采购退货", notes = "查询采购退货")
	@ApiOperationSupport(order = 11)
	public Result<List<ReturnGoods>> queryReturnGoods(BaseQueryReq baseQueryReq) {
		log.info(JSON.toJSONString(baseQueryReq));
		
		this.commonCheckGet(baseQueryReq);
		
		return outboundService.queryReturnGoods(baseQueryReq);
	}
	
	/**
	 * No modify type is set on create, update or their approve variants here, so the posted
	 * ReturnGoods reaches the service after the check with no change made by this controller.
	 */
	@PostMapping("/createReturnGoods")
	@ApiOperation(value = "创建采购退货", notes = "创建采购退货")
	@ApiOperationSupport(order = 13)
	public AjaxResult createReturnGoods(@RequestBody ReturnGoods returnGoods) {
		log.info(JSON.toJSONString(returnGoods));
		
		this.commonCheckPost(returnGoods);
		
		return outboundService.createReturnGoods(returnGoods);
	}
	
	/**
	 * Same check as create, then one service call that both creates and approves.
	 */
	@PostMapping("/createAndApproveReturnGoods")
	@ApiOperation(value = "创建并审核采购退货", notes = "创建并审核采购退货")
	@ApiOperationSupport(order = 15)
	public AjaxResult createAndApproveReturnGoods(@RequestBody ReturnGoods returnGoods) {
		log.info(JSON.toJSONString(returnGoods));
		
		this.commonCheckPost(returnGoods);
		
		return outboundService.createAndApproveReturnGoods(returnGoods);
	}
	
	@PostMapping("/updReturnGoods")
	@ApiOperation(value = "修改采购退货", notes = "修改采购退货")
	@ApiOperationSupport(order = 16)
	public AjaxResult updReturnGoods(@RequestBody ReturnGoods returnGoods) {
		log.info(JSON.toJSONString(returnGoods));
		
		this.commonCheckPost(returnGoods);
		
		return outboundService.updReturnGoods(returnGoods);
	}
	
	/**
	 * Same body type and flow as updReturnGoods; only the service method differs.
	 */
	@PostMapping("/updAndApproveReturnGoods")
	@ApiOperation(value = "修改并审核采购退货", notes = "修改并审核采购退货")
	@ApiOperationSupport(order = 17)
	public AjaxResult updAndApproveReturnGoods(@RequestBody ReturnGoods returnGoods) {
		log.info(JSON.toJSONString(returnGoods));
		
		this.commonCheckPost(returnGoods);
		
		return outboundService.updAndApproveReturnGoods(returnGoods);
	}
	
	/**
	 * Approves using the check payload directly, without copying it into a ReturnGoods.
	 */
	@PostMapping("/approveReturnGoods")
	@ApiOperation(value = "审核采购退货", notes = "审核采购退货")
	@ApiOperationSupport(order = 19)
	public AjaxResult approveReturnGoods(@RequestBody ReturnGoodsCheck returnGoodsCheck) {
		log.info(JSON.toJSONString(returnGoodsCheck));
		
		this.commonCheckPost(returnGoodsCheck);
		
		return outboundService.approveReturnGoods(returnGoodsCheck);
	}
	
}
