/*
 * Exposes HTTP endpoints under /borrowingForm for BorrowPayback records: one GET query and two
 * POST operations that either create or update a record and approve it in the same call. Each
 * handler runs the same sequence. It logs the bound request as JSON, then runs the inherited check
 * from BaseController (commonCheckGet for the query, commonCheckPost for the writes). It then
 * returns the IOutboundService result unchanged.
 */
package com.talretix.yf.controller.doc.jiechuruguihuan;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.BorrowPayback;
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

@RestController
@Api(value = "借入(借出)归还单", tags = "借入(借出)归还单")
@ApiSort(6)
@RequestMapping("/borrowingForm")
public class BorrowPaybackController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(BorrowPaybackController.class);

	@Autowired
	private IOutboundService outboundService;

	@GetMapping("/queryBorrowPayback")
	@ApiOperation(value = "查询借入(借出)归还单", notes = "查询借入(借出)归还单")
	@ApiOperationSupport(order = 51)
	public Result<List<BorrowPayback>> queryBorrowPayback(BorrowPayback borrowPayback) {
		// The whole request object goes to the log at info level before the check runs, so
		// rejected requests are also recorded.
		log.info(JSON.toJSONString(borrowPayback));
		commonCheckGet(borrowPayback);
		return outboundService.queryBorrowPayback(borrowPayback);
	}

	@PostMapping("/createAndApproveBorrowPayback")
	@ApiOperation(value = "创建并审核借入(借出)归还单", notes = "创建并审核借入(借出)归还单")
	@ApiOperationSupport(order = 53)
	public AjaxResult createAndApproveBorrowPayback(@RequestBody BorrowPayback borrowPayback) {
		log.info(JSON.toJSONString(borrowPayback));
		commonCheckPost(borrowPayback);
		return outboundService.createAndApproveBorrowPayback(borrowPayback);
	}


	@PostMapping("/updAndApproveBorrowPayback")
	@ApiOperation(value = "修改并审核借入(借出)归还单", notes = "修改并审核借入(借出)归还单")
	@ApiOperationSupport(order = 55)
	public AjaxResult updAndApproveBorrowPayback(@RequestBody BorrowPayback borrowPayback) {
		log.info(JSON.toJSONString(borrowPayback));
		commonCheckPost(borrowPayback);
		return outboundService.updAndApproveBorrowPayback(borrowPayback);
	}

}
