/*
 * Exposes six POST endpoints under /productMix that create, create-and-approve, or approve
 * combination orders and disassembly orders. Each handler follows the same path: Spring
 * deserializes the JSON body and runs bean validation because of @Validated, then the handler logs
 * the body as JSON, rejects an empty companyId with a failure AjaxResult, and otherwise returns
 * the matching IProductMixService result. The approve handlers take the separate Check payload
 * types rather than the order entities. @ApiIgnore hides this class from the springfox-generated
 * API documentation.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.entity.CombinationOrder;
import com.talretix.yf.entity.DisassemblyOrder;
import com.talretix.yf.entity.check.CombinationOrderCheck;
import com.talretix.yf.entity.check.DisassemblyOrderCheck;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 产品结构
 * </p>
 *
 */
@ApiIgnore
@RestController
@ApiSort(1)
@Api(value = "===产品结构===", tags = "===产品结构===")
@RequestMapping("/productMix")
public class ProductMixController {
    /**
     * Shared by all six handlers to log each incoming body at info level.
     */
    private static final Logger log = LoggerFactory.getLogger(ProductMixController.class);
    /**
     * The only collaborator; every accepted request is delegated to exactly one method on it.
     */
    @Autowired
    private IProductMixService productMixService;

    /**
     * 创建组合单
     */
    @PostMapping("/createCombinationOrder")
    @ApiOperation(value = "创建组合单", notes = "创建组合单")
    @ApiOperationSupport(order = 3)
    public AjaxResult createCombinationOrder(@Validated @RequestBody CombinationOrder combinationOrder) {
        // The whole body is logged before the companyId check, so rejected requests are recorded
        // too.
        log.info(JSON.toJSONString(combinationOrder));

        // Runs only after bean validation has passed; an empty companyId short-circuits here and
        // the service is never called.
        if (StringUtils.isEmpty(combinationOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");

        // The service's AjaxResult is returned unchanged as the response body.
        return productMixService.createCombinationOrder(combinationOrder);
    }

    /**
     * 创建并审核组合单
     */
    @PostMapping("/createAndApproveCombinationOrder")
    @ApiOperation(value = "创建并审核组合单", notes = "创建并审核组合单")
    @ApiOperationSupport(order = 4)
    public AjaxResult createAndApproveCombinationOrder(@Validated @RequestBody CombinationOrder combinationOrder) {
        // Same flow as createCombinationOrder; only the service method differs.
        log.info(JSON.toJSONString(combinationOrder));

        if (StringUtils.isEmpty(combinationOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");

        // Creation and approval happen in this single service call rather than as two requests.
        return productMixService.createAndApproveCombinationOrder(combinationOrder);
    }

    /**
     * 审核组合单
     */
    @PostMapping("/approveCombinationOrder")
    @ApiOperation(value = "审核组合单", notes = "审核组合单")
    @ApiOperationSupport(order = 7)
    public AjaxResult approveCombinationOrder(@Validated @RequestBody CombinationOrderCheck combinationOrder) {
        // The payload is a CombinationOrderCheck, not a CombinationOrder; only its companyId is
        // checked in this class.
        log.info(JSON.toJSONString(combinationOrder));

        if (StringUtils.isEmpty(combinationOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");

        // Whether the order can be approved is decided entirely by the service.
        return productMixService.approveCombinationOrder(combinationOrder);
    }

    /**
     * 创建拆解单
     */
    @PostMapping("/createDisassemblyOrder")
    @ApiOperation(value = "创建拆解单", notes = "创建拆解单")
    @ApiOperationSupport(order = 9)
    public AjaxResult createDisassemblyOrder(@Validated @RequestBody DisassemblyOrder disassemblyOrder) {
        // Disassembly handlers mirror the combination handlers step for step.
        log.info(JSON.toJSONString(disassemblyOrder));

        if (StringUtils.isEmpty(disassemblyOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");

        // The service result is passed back unchanged.
        return productMixService.createDisassemblyOrder(disassemblyOrder);
    }

    /**
     * 创建并审核拆解单
     */
    @PostMapping("/createAndApproveDisassemblyOrder")
    @ApiOperation(value = "创建并审核拆解单", notes = "创建并审核拆解单")
    @ApiOperationSupport(order = 10)
    public AjaxResult createAndApproveDisassemblyOrder(@Validated @RequestBody DisassemblyOrder disassemblyOrder) {
        log.info(JSON.toJSONString(disassemblyOrder));

        if (StringUtils.isEmpty(disassemblyOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");

        // Creates and approves in one service call.
        return productMixService.createAndApproveDisassemblyOrder(disassemblyOrder);
    }

    /**
     * 审核拆解单
     */
    @PostMapping("/approveDisassemblyOrder")
    @ApiOperation(value = "审核拆解单", notes = "审核拆解单")
    @ApiOperationSupport(order = 15)
    public AjaxResult approveDisassemblyOrder(@Validated @RequestBody DisassemblyOrderCheck disassemblyOrder) {
        // Approval takes the DisassemblyOrderCheck payload rather than the order itself.
        log.info(JSON.toJSONString(disassemblyOrder));

        if (StringUtils.isEmpty(disassemblyOrder.getCompanyId()))
            return AjaxResult.fail("请输入companyId");

        // An empty companyId never reaches this call.
        return productMixService.approveDisassemblyOrder(disassemblyOrder);
    }

}
