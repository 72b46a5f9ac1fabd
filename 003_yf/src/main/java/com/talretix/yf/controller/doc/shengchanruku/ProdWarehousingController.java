/*
 * Exposes HTTP endpoints to query, create, update and approve production warehousing documents,
 * and each one forwards to the injected warehousing service. Every endpoint logs the incoming
 * object as JSON and runs the BaseController check on it. It then forwards the object unchanged,
 * except that the two create paths stamp a modify type first. Updates use ProdWarehousingUpd,
 * which is also the element type of the query result, and approval takes a separate check payload.
 */
package com.talretix.yf.controller.doc.shengchanruku;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.ProdWarehousing;
import com.talretix.yf.entity.check.ProdWarehousingCheck;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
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

/**
 * 生产入库单
 *
 */
@RestController
@Api(value = "生产入库单", tags = "生产入库单")
@ApiSort(13)
@RequestMapping("/prodWarehousing")
public class ProdWarehousingController extends BaseController {

	/**
	 * Logs each request body or query as JSON before it is checked.
	 */
	private static final Logger log = LoggerFactory.getLogger(ProdWarehousingController.class);
	
	/**
	 * Every endpoint in this controller forwards to this service.
	 */
	@Autowired
	private IWarehousingService warehousingService;
	
	/**
	 * Passes the query request itself to the check and the service with no field copying, and
	 * returns rows typed as ProdWarehousingUpd rather than ProdWarehousing.
	 */
	@GetMapping("/queryProdWarehousing")
	@ApiOperation(value = "查询生产入库单", notes = "查询生产入库单")
	@ApiOperationSupport(order = 30)
	public Result<List<ProdWarehousingUpd>> queryProdWarehousing(BaseQueryReq baseQueryReq) {
		
		log.info(JSON.toJSONString(baseQueryReq));
		
		this.commonCheckGet(baseQueryReq);
	
		return warehousingService.queryProdWarehousing(baseQueryReq);
	}
	
	@PostMapping("/createProdWarehousing")
	@ApiOperation(value = "生产入库单创建", notes = "生产入库单创建")
	@ApiOperationSupport(order = 31)
	public AjaxResult createProdWarehousing(@RequestBody ProdWarehousing prodWarehousing) {
		
		log.info(JSON.toJSONString(prodWarehousing));
		
		this.commonCheckPost(prodWarehousing);
		
		// Set after the check, so any modify type the client posted is replaced before the service
		// receives the body.
		prodWarehousing.setModifyType("1");//修改类型 1:新增
		
		return warehousingService.createProdWarehousing(prodWarehousing);
	}
	
	@PostMapping("/createAndApproveProdWarehousing")
	@ApiOperation(value = "生产入库单创建并审核", notes = "生产入库单创建并审核")
	@ApiOperationSupport(order = 35)
	public AjaxResult createAndApproveProdWarehousing(@RequestBody ProdWarehousing prodWarehousing) {
		
		log.info(JSON.toJSONString(prodWarehousing));
		
		this.commonCheckPost(prodWarehousing);
		
		// Same order as create: the check sees the posted value, and this one replaces it.
		prodWarehousing.setModifyType("5");//修改类型 5:新增并审核
		
		return warehousingService.createAndApproveProdWarehousing(prodWarehousing);
	}
	
	/**
	 * Unlike the create endpoints, updates set no modify type here, and the posted
	 * ProdWarehousingUpd goes to the service as received once the check has run.
	 */
	@PostMapping("/updateProdWarehousing")
	@ApiOperation(value = "生产入库单修改", notes = "生产入库单修改")
	@ApiOperationSupport(order = 36)
	public AjaxResult updateProdWarehousing(@RequestBody ProdWarehousingUpd prodWarehousing) {
		
		log.info(JSON.toJSONString(prodWarehousing));
		
		this.commonCheckPost(prodWarehousing);
		
		return warehousingService.updateProdWarehousing(prodWarehousing);
	}
	
	/**
	 * Same flow and body type as the plain update, but it calls the service method that also
	 * approves.
	 */
	@PostMapping("/updateAndApproveProdWarehousing")
	@ApiOperation(value = "生产入库单修改并审核", notes = "生产入库单修改并审核")
	@ApiOperationSupport(order = 37)
	public AjaxResult updateAndApproveProdWarehousing(@RequestBody ProdWarehousingUpd prodWarehousing) {
		
		log.info(JSON.toJSONString(prodWarehousing));
		
		this.commonCheckPost(prodWarehousing);

		return warehousingService.updateAndApproveProdWarehousing(prodWarehousing);
	}
	
	/**
	 * The check payload is passed straight to the service, with no conversion into a
	 * ProdWarehousing.
	 */
	@PostMapping("/approveProdWarehousing")
	@ApiOperation(value = "生产入库单审核", notes = "生产入库单审核")
	@ApiOperationSupport(order = 39)
	public AjaxResult approveProdWarehousing(@RequestBody ProdWarehousingCheck prodWarehousingCheck) {
	
		log.info(JSON.toJSONString(prodWarehousingCheck));
		
		this.commonCheckPost(prodWarehousingCheck);
				
		return warehousingService.approveProdWarehousing(prodWarehousingCheck);
	}
}
