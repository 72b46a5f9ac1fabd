/*
 * Exposes endpoints under /inventoryTransactions for OtherWarehousing records: a GET query plus
 * POST operations to create, update and approve, and to create or update with approval in the same
 * call. All of them delegate to IWarehousingService. Each handler logs the incoming object as
 * JSON, runs the inherited commonCheckGet or commonCheckPost, and returns the service result
 * unchanged. Both create paths set modifyType to "1" and both update paths set it to "2" before
 * delegating, while the query and approve paths pass it on as sent. Updates use the separate
 * OtherWarehousingUpd type and approval uses the OtherWarehousingCheck type.
 */
package com.talretix.yf.controller.doc.kucunjiaoyi;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.update.OtherWarehousingUpd;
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
@Api(value = "库存交易单", tags = "库存交易单")
@ApiSort(1)
@RequestMapping("/inventoryTransactions")
public class InventoryTransactionsController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(InventoryTransactionsController.class);

	@Autowired
	private IWarehousingService warehousingService;

	/**
	 * The query object is bound from request parameters rather than from a JSON body.
	 */
	@GetMapping("/queryOtherWarehousing")
	@ApiOperation(value = "查询库存交易", notes = "查询库存交易")
	@ApiOperationSupport(order = 1)
	public Result<List<OtherWarehousing>> queryOtherWarehousing(OtherWarehousing otherWarehousing) {
		log.info(JSON.toJSONString(otherWarehousing));
		commonCheckGet(otherWarehousing);
		return warehousingService.queryOtherWarehousing(otherWarehousing);
	}

	@PostMapping("/createOtherWarehousing")
	@ApiOperation(value = "新增库存交易", notes = "新增库存交易")
	@ApiOperationSupport(order = 2)
	public AjaxResult createOtherWarehousing(@RequestBody OtherWarehousing otherWarehousing) {
		log.info(JSON.toJSONString(otherWarehousing));
		commonCheckPost(otherWarehousing);
		// modifyType is overwritten after commonCheckPost, so any value the client sent in that
		// field is discarded and the service receives "1" for creation.
		otherWarehousing.setModifyType("1");
		return warehousingService.createOtherWarehousing(otherWarehousing);
	}

	@PostMapping("/createAndApproveOtherWarehousing")
	@ApiOperation(value = "新增并审核库存交易", notes = "新增并审核库存交易")
	@ApiOperationSupport(order = 3)
	public AjaxResult createAndApproveOtherWarehousing(@RequestBody OtherWarehousing otherWarehousing) {
		log.info(JSON.toJSONString(otherWarehousing));
		commonCheckPost(otherWarehousing);
		otherWarehousing.setModifyType("1");
		return warehousingService.createAndApproveOtherWarehousing(otherWarehousing);
	}


	@PostMapping("/updOtherWarehousing")
	@ApiOperation(value = "修改库存交易", notes = "可以修改 交易数量，批号，生产日期，有效日期，复检日期，备注")
	@ApiOperationSupport(order = 7)
	public AjaxResult updOtherWarehousing(@RequestBody OtherWarehousingUpd otherWarehousing) {
		log.info(JSON.toJSONString(otherWarehousing));
		commonCheckPost(otherWarehousing);
		// This sets "2" on the OtherWarehousingUpd object whatever the client sent, which
		// separates the update paths from the create handlers' "1".
		otherWarehousing.setModifyType("2");
		return warehousingService.updOtherWarehousing(otherWarehousing);
	}

	@PostMapping("/updAndApproveOtherWarehousing")
	@ApiOperation(value = "修改并审核库存交易", notes = "可以修改 交易数量，批号，生产日期，有效日期，复检日期，备注")
	@ApiOperationSupport(order = 8)
	public AjaxResult updAndApproveOtherWarehousing(@RequestBody OtherWarehousingUpd otherWarehousing) {
		log.info(JSON.toJSONString(otherWarehousing));
		commonCheckPost(otherWarehousing);
		otherWarehousing.setModifyType("2");
		return warehousingService.updAndApproveOtherWarehousing(otherWarehousing);
	}

	/**
	 * No modifyType is set here, and the OtherWarehousingCheck body passes to the service as
	 * received once commonCheckPost has run.
	 */
	@PostMapping("/approveOtherWarehousing")
	@ApiOperation(value = "审核库存交易", notes = "审核库存交易")
	@ApiOperationSupport(order = 9)
	public AjaxResult approveOtherWarehousing(@RequestBody OtherWarehousingCheck otherWarehousing) {
		log.info(JSON.toJSONString(otherWarehousing));
		commonCheckPost(otherWarehousing);
		return warehousingService.approveOtherWarehousing(otherWarehousing);
	}
}
