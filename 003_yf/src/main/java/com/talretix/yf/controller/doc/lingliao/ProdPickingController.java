/*
 * Exposes HTTP endpoints for production and outsourced picking documents, and each one forwards to
 * the injected outbound service after a check inherited from BaseController. Each request is
 * logged as JSON, then checked, then adjusted and forwarded. The GET queries rebuild a ProdPicking
 * from four fields of the query request, while the POST writes use the posted body. The two
 * queries call one service method and differ only in the tc008 value they set, and the update and
 * approve calls stamp a modify type before forwarding.
 */
package com.talretix.yf.controller.doc.lingliao;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.check.ProdPickingCheck;
import com.talretix.yf.service.IOutboundService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 生产（委外）领料单
 *
 */
@RestController
@Api(value = "生产（委外）领料单", tags = "生产（委外）领料单")
@ApiSort(11)
@RequestMapping("/prodPicking")
public class ProdPickingController extends BaseController {

	/**
	 * Used by every endpoint to log the incoming request as JSON before any check runs.
	 */
	private static final Logger log = LoggerFactory.getLogger(ProdPickingController.class);
	
	/**
	 * Every endpoint forwards to this service, and Spring injects it by field.
	 */
	@Autowired
	private IOutboundService outboundService;
	
	/**
	 * Production picking query: copies company, user name and the update time window from the
	 * query request into a fresh ProdPicking, so no other request field reaches the service.
	 */
	@GetMapping("/queryProdPicking")
	@ApiOperation(value = "查询生产领料单", notes = "查询生产领料单")
	@ApiOperationSupport(order = 1)
	public Result<List<ProdPicking>> queryProdPicking(BaseQueryReq baseQueryReq) {
		log.info(JSON.toJSONString(baseQueryReq));
		
		ProdPicking prodPicking = new ProdPicking();
		prodPicking.setCompanyId(baseQueryReq.getCompanyId());
		prodPicking.setUserName(baseQueryReq.getUserName());
		prodPicking.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
		prodPicking.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
		
		// The check runs on the rebuilt entity rather than on the query request, and before tc008
		// is set, so it sees the entity without that value.
		this.commonCheckGet(prodPicking);
		
		prodPicking.setTc008("54");
		
		// The outsourced query calls this same service method, so the tc008 value set just above
		// is the only thing that tells the two queries apart.
		return outboundService.queryProdPicking(prodPicking);
	}
	
	/**
	 * Outsourced picking query, identical to queryProdPicking except for the tc008 value.
	 */
	@GetMapping("/queryOutsourcingPicking")
	@ApiOperation(value = "查询委外领料单", notes = "查询委外领料单")
	@ApiOperationSupport(order = 2)
	public Result<List<ProdPicking>> queryOutsourcingPicking(BaseQueryReq baseQueryReq) {
		log.info(JSON.toJSONString(baseQueryReq));
		
		ProdPicking prodPicking = new ProdPicking();
		prodPicking.setCompanyId(baseQueryReq.getCompanyId());
		prodPicking.setUserName(baseQueryReq.getUserName());
		prodPicking.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
		prodPicking.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
		
		this.commonCheckGet(prodPicking);
		
		prodPicking.setTc008("55");
		
		return outboundService.queryProdPicking(prodPicking);
	}
	
	/**
	 * Creates a picking document from the posted body, and unlike the update and approve endpoints
	 * it sets no modify type.
	 */
	@PostMapping("/createProdPicking")
	@ApiOperation(value = "新增生产（委外）领料单", notes = "新增生产（委外）领料单")
	@ApiOperationSupport(order = 3)
	public AjaxResult createProdPicking(@RequestBody ProdPicking prodPicking) {
		log.info(JSON.toJSONString(prodPicking));
		
		this.commonCheckPost(prodPicking);
		
		return outboundService.createProdPicking(prodPicking);
	}
	
	/**
	 * Runs the same check as create, then makes one service call that both creates and approves.
	 */
	@PostMapping("/createAndApproveProdPicking")
	@ApiOperation(value = "新增并审核生产（委外）领料单", notes = "新增并审核生产（委外）领料单")
	@ApiOperationSupport(order = 3)
	public AjaxResult createAndApproveProdPicking(@RequestBody ProdPicking prodPicking) {
		log.info(JSON.toJSONString(prodPicking));
		
		this.commonCheckPost(prodPicking);
		
		return outboundService.createAndApproveProdPicking(prodPicking);
	}
	
	@PostMapping("/updAndApproveProdPicking")
	@ApiOperation(value = "修改并审核生产（委外）领料单", notes = "修改并审核生产（委外）领料单")
	@ApiOperationSupport(order = 5)
	public AjaxResult updAndApproveProdPicking(@RequestBody ProdPicking prodPicking) {
		log.info(JSON.toJSONString(prodPicking));
		
		this.commonCheckPost(prodPicking);
		
		// The modify type is set after the check, so any value the client posted is overwritten
		// before the service sees it.
		prodPicking.setModifyType("2");//修改类型 2:修改
		
		return outboundService.updAndApproveProdPicking(prodPicking);
	}
	
	@PostMapping("/approveProdPicking")
	@ApiOperation(value = "审核生产领料单", notes = "审核生产（委外）领料单")
	@ApiOperationSupport(order = 15)
	public AjaxResult approveProdPicking(@RequestBody ProdPickingCheck prodPickingCheck) {
		// The service's approve method takes a full ProdPicking, so the matching properties of the
		// check payload are copied into a new one, and properties the check type lacks stay unset.
		ProdPicking prodPicking = new ProdPicking();
		BeanUtils.copyProperties(prodPickingCheck, prodPicking);
		
		log.info(JSON.toJSONString(prodPicking));
		
		// The check validates the original payload, not the copy that is logged and forwarded.
		this.commonCheckPost(prodPickingCheck);
		
		prodPicking.setModifyType("4");//修改类型 4:审核
		
		return outboundService.approveProdPicking(prodPicking);
	}
}
