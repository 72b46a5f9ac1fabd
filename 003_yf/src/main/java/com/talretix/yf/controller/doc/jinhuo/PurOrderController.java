/*
 * Exposes POST endpoints under /purOrder to create, update and approve PurOrder documents,
 * including combined create-and-approve and update-and-approve calls. Every handler logs the body
 * as JSON, calls the inherited commonCheckPost, and returns a service's AjaxResult without
 * altering it. Creation and standalone approval go to IWarehousingService, while both update
 * variants go to IPurModuleService. A change to update behaviour therefore belongs in a different
 * service than a change to creation.
 */
package com.talretix.yf.controller.doc.jinhuo;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.service.IPurModuleService;
import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "采购进货单", tags = "采购进货单")
@ApiSort(21)
@RequestMapping("/purOrder")
public class PurOrderController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(PurOrderController.class);

	@Autowired
	private IWarehousingService warehousingService;

	@Autowired
	private IPurModuleService purModuleService;


	@PostMapping("/createPurOrder")
	@ApiOperation(value = "创建采购进货单", notes = "创建采购进货单")
	@ApiOperationSupport(order = 1)
	public AjaxResult createPurOrder(@Validated @RequestBody PurOrder purOrder) {
		log.info(JSON.toJSONString(purOrder));
		commonCheckPost(purOrder);
		return warehousingService.createPurOrder(purOrder);
	}

	@PostMapping("/createAndApprovePurOrder")
	@ApiOperation(value = "创建并审核采购进货单", notes = "创建并审核采购进货单")
	@ApiOperationSupport(order = 3)
	public AjaxResult createAndApprovePurOrder(@Validated @RequestBody PurOrder purOrder) {
		log.info(JSON.toJSONString(purOrder));
		commonCheckPost(purOrder);
		return warehousingService.createAndApprovePurOrder(purOrder);
	}

	@PostMapping("/updatePurOrder")
	@ApiOperation(value = "修改进货单", notes = "修改进货单")
	@ApiOperationSupport(order = 4)
	public AjaxResult updatePurOrder(@Validated @RequestBody PurOrder purOrder) {
		log.info(JSON.toJSONString(purOrder));
		commonCheckPost(purOrder);
		return purModuleService.updatePurOrder(purOrder);
	}

	@PostMapping("/updateAndApprovePurOrder")
	@ApiOperation(value = "修改并审核进货单", notes = "修改并审核进货单")
	@ApiOperationSupport(order = 5)
	public AjaxResult updateAndApprovePurOrder(@Validated @RequestBody PurOrder purOrder) {
		log.info(JSON.toJSONString(purOrder));
		commonCheckPost(purOrder);
		return purModuleService.updateAndApprovePurOrder(purOrder);
	}

	@PostMapping("/approvePurOrder")
	@ApiOperation(value = "审核采购进货单", notes = "审核采购进货单")
	@ApiOperationSupport(order = 9)
	public AjaxResult approvePurOrder(@RequestBody PurOrderCheck purOrderCheck) {
		log.info(JSON.toJSONString(purOrderCheck));
		commonCheckPost(purOrderCheck);
		return warehousingService.approvePurOrder(purOrderCheck);
	}
}
