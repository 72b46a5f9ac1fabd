/*
 * Exposes three POST endpoints under /combinationOrder that create, create and approve, or approve
 * a combination order from a JSON body. Each one runs bean validation on the body through
 * @Validated, logs the body as JSON, and rejects the request when companyId is empty. Otherwise it
 * hands the body to the product-mix service and returns that service's AjaxResult unchanged. The
 * only state the controller holds is the injected service, and the endpoints do not depend on each
 * other's call order.
 */
package com.talretix.yf.controller.doc.zuhe;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.CombinationOrder;
import com.talretix.yf.entity.check.CombinationOrderCheck;
import com.talretix.yf.service.IProductMixService;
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

/**
 * 描述：组合单
 *
 */
@RestController
@Api(value = "组合单", tags = {"组合单"})
@ApiSort(41)
@RequestMapping(value = "/combinationOrder")
public class CombinationOrderController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(CombinationOrderController.class);
    @Autowired
    private IProductMixService productMixService;

    /**
     * 创建组合单
     * @param combinationOrder
     * @return
     */
    @PostMapping(value = "/createCombinationOrder")
    @ApiOperation(value="创建组合单",notes="创建组合单")
    @ApiOperationSupport(order=3)
    public AjaxResult createCombinationOrder(@Validated @RequestBody CombinationOrder combinationOrder){
        // The body is logged before the companyId check, so requests that are then rejected still
        // show up in the log.
        log.info(JSON.toJSONString(combinationOrder));
        // The companyId check is done here rather than left to the service, so an empty value
        // returns a fail result asking for companyId and the service is never called.
        if(StringUtils.isEmpty(combinationOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");
        return productMixService.createCombinationOrder(combinationOrder);
    }

    /**
     * 创建并审核组合单
     * @param combinationOrder
     * @return
     */
    @PostMapping(value = "/createAndApproveCombinationOrder")
    @ApiOperation(value="创建并审核组合单",notes="创建并审核组合单")
    @ApiOperationSupport(order=4)
    public AjaxResult createAndApproveCombinationOrder(@Validated @RequestBody CombinationOrder combinationOrder){
        log.info(JSON.toJSONString(combinationOrder));
        if(StringUtils.isEmpty(combinationOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");
        // Creation and approval are done by a single service call, not by chaining the two other
        // endpoints' service methods.
        return productMixService.createAndApproveCombinationOrder(combinationOrder);
    }

    /**
     * 审核组合单
     * @param combinationOrder
     * @return
     */
    @PostMapping(value = "/approveCombinationOrder")
    @ApiOperation(value="审核组合单",notes="审核组合单")
    @ApiOperationSupport(order=7)
    public AjaxResult approveCombinationOrder(@Validated @RequestBody CombinationOrderCheck combinationOrder){
        // This endpoint's body is a CombinationOrderCheck, not a CombinationOrder, but it goes
        // through the same log-then-check-companyId steps.
        log.info(JSON.toJSONString(combinationOrder));
        if(StringUtils.isEmpty(combinationOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");
        return productMixService.approveCombinationOrder(combinationOrder);
    }

}
