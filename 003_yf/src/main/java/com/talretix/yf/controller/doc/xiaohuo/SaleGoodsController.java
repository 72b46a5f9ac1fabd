/*
 * Exposes five /saleGoods endpoints backed by IOutboundService: query, create, create-and-approve,
 * update-and-approve and a standalone approve. Every handler follows the same order: log the bound
 * object as JSON, run the inherited GET or POST check, then return the service result as is. The
 * input type changes by step. Querying takes the generic BaseQuery, writing takes the full
 * SaleGoods, and approval takes the separate SaleGoodsCheck. Any state a sale goods record passes
 * through between these calls is kept by the service.
 */
package com.talretix.yf.controller.doc.xiaohuo;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.check.SaleGoodsCheck;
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
 * @Description: 出库-销货管理
 */
@RestController
@Api(value = "销货单", tags = "销货单")
@ApiSort(31)
@RequestMapping("/saleGoods")
public class SaleGoodsController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SaleGoodsController.class);

    /**
     * The outbound service is shared with other outbound controllers; this class only selects
     * which of its methods to call.
     */
    @Autowired
    private IOutboundService outboundService;

    @GetMapping("/querySaleGoods")
    @ApiOperation(value = "查询销货单", notes = "查询销货单")
    @ApiOperationSupport(order = 1)
    public Result<List<SaleGoods>> querySaleGoods(BaseQuery baseQuery) {
        // The query binds a generic BaseQuery from the query string, not a SaleGoods. So only the
        // filter fields BaseQuery defines can narrow the result.
        log.info(JSON.toJSONString(baseQuery));
        commonCheckGet(baseQuery);
        return outboundService.querySaleGoods(baseQuery);
    }

    @PostMapping("/createSaleGoods")
    @ApiOperation(value = "创建销货单", notes = "创建销货单")
    @ApiOperationSupport(order = 3)
    public AjaxResult createSaleGoods(@RequestBody SaleGoods saleGoods) {
        // Plain creation, unlike the combined endpoints below, leaves approval to a later
        // approveSaleGoods call.
        log.info(JSON.toJSONString(saleGoods));
        commonCheckPost(saleGoods);
        return outboundService.createSaleGoods(saleGoods);
    }

    @PostMapping("/createAndApproveSaleGoods")
    @ApiOperation(value = "创建并审核销货单", notes = "创建并审核销货单")
    @ApiOperationSupport(order = 5)
    public AjaxResult createAndApproveSaleGoods(@RequestBody SaleGoods saleGoods) {
        log.info(JSON.toJSONString(saleGoods));
        // The combined create-and-approve takes the same SaleGoods body and check as plain
        // creation. Only the service method differs.
        commonCheckPost(saleGoods);
        return outboundService.createAndApproveSaleGoods(saleGoods);
    }

    @PostMapping("/updAndApproveSaleGoods")
    @ApiOperation(value = "修改并审核销货单", notes = "修改并审核销货单")
    @ApiOperationSupport(order = 7)
    public AjaxResult updAndApproveSaleGoods(@RequestBody SaleGoods saleGoods) {
        log.info(JSON.toJSONString(saleGoods));
        // Update-and-approve also reuses SaleGoods, so the service, not this controller, tells an
        // update apart from a create.
        commonCheckPost(saleGoods);
        return outboundService.updAndApproveSaleGoods(saleGoods);
    }

    @PostMapping("/approveSaleGoods")
    @ApiOperation(value = "审核销货单", notes = "审核销货单")
    @ApiOperationSupport(order = 9)
    public AjaxResult approveSaleGoods(@RequestBody SaleGoodsCheck saleGoodsCheck) {
        log.info(JSON.toJSONString(saleGoodsCheck));
        // Approval accepts the smaller SaleGoodsCheck body, and commonCheckPost is applied to it
        // just as to a full SaleGoods.
        commonCheckPost(saleGoodsCheck);
        return outboundService.approveSaleGoods(saleGoodsCheck);
    }
}
