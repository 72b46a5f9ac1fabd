/*
 * Exposes allocation documents over HTTP under /allocation, with one GET query and five POST
 * operations that create, update and approve them, alone or combined. Every handler takes the same
 * three steps. It logs the incoming object as JSON through fastjson, passes it to commonCheckGet
 * or commonCheckPost inherited from BaseController, and then returns the injected IOutboundService
 * result unchanged. The only fields are the logger and the injected service.
 */
package com.talretix.yf.controller.doc.diaobo;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.check.AllocationCheck;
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
 * 调拨单
 *
 */
@RestController
@Api(value = "调拨单", tags = "调拨单")
@ApiSort(2)
@RequestMapping("/allocation")
public class AllocationController extends BaseController {

    /**
     * Static and shared by every request. Each handler writes its payload here at info level
     * before the inherited check is reached.
     */
    private static final Logger log = LoggerFactory.getLogger(AllocationController.class);

    /**
     * Injected by Spring, and all six handlers forward to it, so allocation documents are handled
     * by the outbound service rather than in this class.
     */
    @Autowired
    private IOutboundService outboundService;

    @GetMapping("/queryAllocation")
    @ApiOperation(value = "查询调拨单", notes = "查询调拨单")
    @ApiOperationSupport(order = 11)
    public Result<List<Allocation>> queryAllocation(Allocation allocation){
        log.info(JSON.toJSONString(allocation));
        commonCheckGet(allocation);
        return outboundService.queryAllocation(allocation);
    }

    /**
     * Reads the Allocation from the JSON request body. The service's AjaxResult is returned as is,
     * so any success or error content comes from the service.
     */
    @PostMapping("/createAllocation")
    @ApiOperation(value = "创建调拨单", notes = "创建调拨单")
    @ApiOperationSupport(order = 13)
    public AjaxResult createAllocation(@RequestBody Allocation allocation){
        log.info(JSON.toJSONString(allocation));
        commonCheckPost(allocation);
        return outboundService.createAllocation(allocation);
    }

    /**
     * Same input type and check as createAllocation. Only the service method that is called
     * differs.
     */
    @PostMapping("/createAndApproveAllocation")
    @ApiOperation(value = "创建并审核调拨单", notes = "创建并审核调拨单")
    @ApiOperationSupport(order = 14)
    public AjaxResult createAndApproveAllocation(@RequestBody Allocation allocation){
        log.info(JSON.toJSONString(allocation));
        commonCheckPost(allocation);
        return outboundService.createAndApproveAllocation(allocation);
    }
    @PostMapping("/updAllocation")
    @ApiOperation(value = "修改调拨单", notes = "可以修改数量，批号，有效日期，复检日期，生产日期，备注")
    @ApiOperationSupport(order = 15)
    public AjaxResult updAllocation(@RequestBody Allocation allocation){
        log.info(JSON.toJSONString(allocation));
        commonCheckPost(allocation);
        return outboundService.updAllocation(allocation);
    }

    @PostMapping("/updateAndApproveAllocation")
    @ApiOperation(value = "修改并审核调拨单", notes = "可以修改数量，批号，有效日期，复检日期，生产日期，备注")
    @ApiOperationSupport(order = 16)
    public AjaxResult updateAndApproveAllocation(@RequestBody Allocation allocation){
        log.info(JSON.toJSONString(allocation));
        commonCheckPost(allocation);
        return outboundService.updateAndApproveAllocation(allocation);
    }

    /**
     * Approval takes an AllocationCheck instead of a full Allocation, yet it still goes through
     * commonCheckPost first.
     */
    @PostMapping("/approveAllocation")
    @ApiOperation(value = "审核调拨单", notes = "审核调拨单")
    @ApiOperationSupport(order = 19)
    public AjaxResult approveAllocation(@RequestBody AllocationCheck allocationCheck){
        log.info(JSON.toJSONString(allocationCheck));
        commonCheckPost(allocationCheck);
        return outboundService.approveAllocation(allocationCheck);
    }

}
