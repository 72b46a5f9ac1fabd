/*
 * Serves the purchase module's HTTP endpoints: purchase receipt orders under /warehousing, and
 * purchase returns and test-return orders under /outbound. Each handler logs its input as JSON,
 * runs a check, and either returns early or returns one service call's result unchanged. The work
 * is split across three injected services: IWarehousingService for plain create,
 * create-and-approve and approve of receipt orders; IPurModuleService for updates,
 * automatic-allocation creation and single-line acceptance; and IOutboundService for every
 * /outbound route. The checks come from the inherited BaseController: commonCheckPost for POST
 * bodies and commonCheckGet for the one GET query.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.TestReturnGoods;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.entity.check.ReturnGoodsCheck;
import com.talretix.yf.service.IOutboundService;
import com.talretix.yf.service.IPurModuleService;
import com.talretix.yf.service.IWarehousingService;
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

/**
 * Because the class-level mapping is the root path, each method's own path is its full route, for
 * example POST /warehousing/createPurOrder.
 */
@RestController
@Api(value = "===采购模块===", tags = "===采购模块===")
@ApiSort(value = 20)
@RequestMapping(value = "/")
public class PurModuleController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(PurModuleController.class);
    /**
     * Used only for plain creation, create-and-approve, and approval of PurOrder.
     */
    @Autowired
    private IWarehousingService warehousingService;
    /**
     * Backs every /outbound endpoint, including the test-return order.
     */
    @Autowired
    private IOutboundService outboundService;
    /**
     * Handles PurOrder updates, the automatic-allocation variants, and single-line acceptance and
     * its reversal.
     */
    @Autowired
    private IPurModuleService purModuleService;

    /**
     * 创建采购进货单
     */
    @PostMapping(value = "/warehousing/createPurOrder")
    @ApiOperation(value = "创建采购进货单", notes = "创建采购进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 1)
    public AjaxResult createPurOrder(@Validated @RequestBody PurOrder purOrder) {
        // Logging happens before any check, so a request that is later rejected is still recorded
        // in full.
        log.info(JSON.toJSONString(purOrder));
        // Any value commonCheckPost returns is discarded, so this check can stop the request only
        // by throwing; otherwise control always reaches the service.
        commonCheckPost(purOrder);
        return warehousingService.createPurOrder(purOrder);
    }

    /**
     * 创建并审核采购进货单
     */
    @PostMapping(value = "/warehousing/createAndApprovePurOrder")
    @ApiOperation(value = "创建并审核采购进货单", notes = "创建并审核采购进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 3)
    public AjaxResult createAndApprovePurOrder(@Validated @RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        // Creation and approval are done in one service call.
        return warehousingService.createAndApprovePurOrder(purOrder);
    }

    /**
     * 修改进货单
     */
    @PostMapping(value = "/warehousing/updatePurOrder")
    @ApiOperation(value = "修改进货单", notes = "修改进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 4)
    public AjaxResult updatePurOrder(@Validated @RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        // Updates go to purModuleService rather than warehousingService, even though the PurOrder
        // payload is the same as for creation.
        commonCheckPost(purOrder);
        return purModuleService.updatePurOrder(purOrder);
    }

    /**
     * 修改并审核进货单
     */
    @PostMapping(value = "/warehousing/updateAndApprovePurOrder")
    @ApiOperation(value = "修改并审核进货单", notes = "修改并审核进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 5)
    public AjaxResult updateAndApprovePurOrder(@Validated @RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        // Update and approval are combined in one purModuleService call.
        return purModuleService.updateAndApprovePurOrder(purOrder);
    }

    /**
     * 审核采购进货单
     */
    @PostMapping(value = "/warehousing/approvePurOrder")
    @ApiOperation(value = "审核采购进货单", notes = "审核采购进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 9)
    public AjaxResult approvePurOrder(@RequestBody PurOrderCheck purOrderCheck) {
        // This parameter has no @Validated, so bean-validation constraints on PurOrderCheck are
        // not applied here and commonCheckPost is the only gate.
        log.info(JSON.toJSONString(purOrderCheck));
        commonCheckPost(purOrderCheck);
        return warehousingService.approvePurOrder(purOrderCheck);
    }

    /**
     * 创建采购进货单(自动分配)
     */
    @PostMapping(value = "/warehousing/createPurOrderAuto")
    @ApiOperation(value = "创建采购进货单(自动分配)", notes = "创建采购进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 10)
    public AjaxResult createPurOrderAuto(@Validated @RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        // Takes the same payload as createPurOrder but calls the automatic-allocation variant in
        // purModuleService.
        return purModuleService.createPurOrderAuto(purOrder);
    }

    /**
     * 创建并审核采购进货单(自动分配)
     */
    @PostMapping(value = "/warehousing/createAndApprovePurOrderAuto")
    @ApiOperation(value = "创建并审核采购进货单(自动分配)", notes = "创建采购进货单", tags = "采购进货单")
    @ApiOperationSupport(order = 10)
    public AjaxResult createAndApprovePurOrderAuto(@Validated @RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        // Automatic allocation plus approval in a single service call.
        return purModuleService.createAndApprovePurOrderAuto(purOrder);
    }

    /**
     * 修改采购进货单(单行验收)
     */
    @PostMapping(value = "/warehousing/acceptancePurOrderAuto")
    @ApiOperation(value = "修改采购进货单(单行验收)", notes = "修改采购进货单(单行验收)", tags = "采购进货单")
    @ApiOperationSupport(order = 10)
    public AjaxResult acceptancePurOrderAuto(@RequestBody PurOrder purOrder) {
        // The single-line acceptance endpoints take the body without @Validated, so only
        // commonCheckPost guards them.
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        return purModuleService.acceptancePurOrderAuto(purOrder);
    }

    /**
     * 修改采购进货单(单行反验收)
     */
    @PostMapping(value = "/warehousing/unAcceptancePurOrderAuto")
    @ApiOperation(value = "修改采购进货单(单行反验收)", notes = "修改采购进货单(单行反验收)", tags = "采购进货单")
    @ApiOperationSupport(order = 10)
    public AjaxResult unAcceptancePurOrderAuto(@RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        // Reverses a single-line acceptance; it uses the same PurOrder payload as
        // acceptancePurOrderAuto.
        return purModuleService.unAcceptancePurOrderAuto(purOrder);
    }

    /**
     * 修改并审核采购进货单(单行验收并审核)
     */
    @PostMapping(value = "/warehousing/acceptanceAndApprovePurOrderAuto")
    @ApiOperation(value = "修改并审核采购进货单(单行验收并审核)", notes = "修改并审核采购进货单(单行验收并审核)", tags = "采购进货单")
    @ApiOperationSupport(order = 10)
    public AjaxResult acceptanceAndApprovePurOrderAuto(@RequestBody PurOrder purOrder) {
        log.info(JSON.toJSONString(purOrder));
        commonCheckPost(purOrder);
        // Combines single-line acceptance and approval in one service call.
        return purModuleService.acceptanceAndApprovePurOrderAuto(purOrder);
    }

    /**
     * 查询采购退货
     */
    @GetMapping(value = "/outbound/queryReturnGoods")
    @ApiOperation(value = "查询采购退货", notes = "查询采购退货", tags = "采购退货单")
    @ApiOperationSupport(order = 11)
    public Result<List<ReturnGoods>> queryReturnGoods(BaseQueryReq baseQueryReq) {
        // Without @RequestBody, Spring binds BaseQueryReq from query parameters. The response type
        // is Result<List<ReturnGoods>> instead of AjaxResult.
        log.info(JSON.toJSONString(baseQueryReq));
        // The GET variant of the inherited check is used because the input came from query
        // parameters, not a JSON body.
        commonCheckGet(baseQueryReq);
        return outboundService.queryReturnGoods(baseQueryReq);
    }

    /**
     * 创建采购退货
     */
    @PostMapping(value = "/outbound/createReturnGoods")
    @ApiOperation(value = "创建采购退货", notes = "创建采购退货", tags = "采购退货单")
    @ApiOperationSupport(order = 13)
    public AjaxResult createReturnGoods(@RequestBody ReturnGoods returnGoods) {
        log.info(JSON.toJSONString(returnGoods));
        commonCheckPost(returnGoods);
        // The return-goods endpoints also lack @Validated and rely on commonCheckPost alone.
        return outboundService.createReturnGoods(returnGoods);
    }

    /**
     * 创建并审核采购退货
     */
    @PostMapping(value = "/outbound/createAndApproveReturnGoods")
    @ApiOperation(value = "创建并审核采购退货", notes = "创建并审核采购退货", tags = "采购退货单")
    @ApiOperationSupport(order = 15)
    public AjaxResult createAndApproveReturnGoods(@RequestBody ReturnGoods returnGoods) {
        log.info(JSON.toJSONString(returnGoods));
        commonCheckPost(returnGoods);
        return outboundService.createAndApproveReturnGoods(returnGoods);
    }

    /**
     * 修改采购退货
     */
    @PostMapping(value = "/outbound/updReturnGoods")
    @ApiOperation(value = "修改采购退货", notes = "修改采购退货", tags = "采购退货单")
    @ApiOperationSupport(order = 16)
    public AjaxResult updReturnGoods(@RequestBody ReturnGoods returnGoods) {
        log.info(JSON.toJSONString(returnGoods));
        commonCheckPost(returnGoods);
        // Updates go to outboundService, the same service as creation, unlike the PurOrder
        // updates.
        return outboundService.updReturnGoods(returnGoods);
    }

    /**
     * 修改并审核采购退货
     */
    @PostMapping(value = "/outbound/updAndApproveReturnGoods")
    @ApiOperation(value = "修改并审核采购退货", notes = "修改并审核采购退货", tags = "采购退货单")
    @ApiOperationSupport(order = 17)
    public AjaxResult updAndApproveReturnGoods(@RequestBody ReturnGoods returnGoods) {
        log.info(JSON.toJSONString(returnGoods));
        commonCheckPost(returnGoods);
        return outboundService.updAndApproveReturnGoods(returnGoods);
    }

    /**
     * 采购退货单(拆行)
     */
    @PostMapping(value = "/outbound/splitRowsReturnGoods")
    @ApiOperation(value = "采购退货单(拆行)", notes = "采购退货单(拆行)", tags = "采购退货单")
    @ApiOperationSupport(order = 18)
    public AjaxResult splitRowsReturnGoods(@RequestBody ReturnGoods returnGoods) {
        log.info(JSON.toJSONString(returnGoods));
        commonCheckPost(returnGoods);
        // Row splitting takes the same ReturnGoods payload as create and update; the service
        // decides which rows are split.
        return outboundService.splitRowsReturnGoods(returnGoods);
    }

    /**
     * 审核采购退货
     */
    @PostMapping(value = "/outbound/approveReturnGoods")
    @ApiOperation(value = "审核采购退货", notes = "审核采购退货", tags = "采购退货单")
    @ApiOperationSupport(order = 19)
    public AjaxResult approveReturnGoods(@RequestBody ReturnGoodsCheck returnGoodsCheck) {
        log.info(JSON.toJSONString(returnGoodsCheck));
        commonCheckPost(returnGoodsCheck);
        // Approval takes a ReturnGoodsCheck rather than a ReturnGoods.
        return outboundService.approveReturnGoods(returnGoodsCheck);
    }

    /**
     * 创建验退单
     */
    @PostMapping(value = "/outbound/createTestReturnGoods")
    @ApiOperation(value = "创建验退单", notes = "创建验退单", tags = "验退单")
    @ApiOperationSupport(order = 21)
    public AjaxResult createTestReturnGoods(@RequestBody TestReturnGoods testReturnGoods) {
        log.info(JSON.toJSONString(testReturnGoods));
        // This is the only handler in the class that skips commonCheckPost; instead, an empty
        // companyId returns a failure AjaxResult before the service is called.
        if (StringUtils.isEmpty(testReturnGoods.getCompanyId()))
            return AjaxResult.fail("请输入companyId");
        // Reached only when companyId is non-empty; the service result is returned unchanged.
        return outboundService.createTestReturnGoods(testReturnGoods);
    }

}
