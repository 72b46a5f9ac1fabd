/*
 * Handles /disassemblyOrder requests to create a disassembly order, create and approve one, or
 * approve an existing one, all through IProductMixService. Each handler binds the JSON body with
 * @Validated, logs it, and rejects an empty company id by returning AjaxResult.fail rather than
 * throwing. Creation takes a full DisassemblyOrder, while approval takes a DisassemblyOrderCheck.
 */
package com.talretix.yf.controller.doc.chaijie;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.DisassemblyOrder;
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

@RestController
@Api(value = "拆解单",tags = "拆解单")
@ApiSort(value = 42)
@RequestMapping(value = "/disassemblyOrder")
public class DisassemblyOrderController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(DisassemblyOrderController.class);

    @Autowired
    private IProductMixService productMixService;

    @ApiOperation(notes="创建拆解单" ,value = "创建拆解单")
    @PostMapping(value = "/createDisassemblyOrder")
    @ApiOperationSupport(order=9)
    public AjaxResult createDisassemblyOrder(@Validated @RequestBody DisassemblyOrder disassemblyOrder){
        log.info(JSON.toJSONString(disassemblyOrder));
        // Returning a fail result gives the caller a normal AjaxResult carrying the message,
        // instead of the BaseException route used in PlmController.
        if(StringUtils.isEmpty(disassemblyOrder.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        return productMixService.createDisassemblyOrder(disassemblyOrder);
    }

    @ApiOperation(notes="创建并审核拆解单" ,value = "创建并审核拆解单")
    @PostMapping(value = "/createAndApproveDisassemblyOrder")
    @ApiOperationSupport(order=10)
    public AjaxResult createAndApproveDisassemblyOrder(@Validated @RequestBody DisassemblyOrder disassemblyOrder){
        log.info(JSON.toJSONString(disassemblyOrder));
        if(StringUtils.isEmpty(disassemblyOrder.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        // Same checks as plain creation; only the service call differs, so the caller chooses
        // between the two by endpoint.
        return productMixService.createAndApproveDisassemblyOrder(disassemblyOrder);
    }

    @ApiOperation(notes="审核拆解单" ,value = "审核拆解单")
    @PostMapping(value = "/approveDisassemblyOrder")
    @ApiOperationSupport(order=15)
    public AjaxResult approveDisassemblyOrder(@Validated @RequestBody DisassemblyOrderCheck disassemblyOrder){
        log.info(JSON.toJSONString(disassemblyOrder));
        if(StringUtils.isEmpty(disassemblyOrder.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        return productMixService.approveDisassemblyOrder(disassemblyOrder);
    }
}
