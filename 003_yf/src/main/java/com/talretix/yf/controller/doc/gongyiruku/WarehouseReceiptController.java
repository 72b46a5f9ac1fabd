/*
 * Serves warehouse receipts under /warehouseReceipt with one GET query and five POST endpoints
 * that create, update and approve them, alone or combined. Each handler logs its argument as JSON
 * through fastjson and runs the inherited commonCheckGet or commonCheckPost from BaseController on
 * it. It then returns the matching IWorkOrderProcessService result unchanged. The only fields are
 * the logger and the injected service, so requests share no mutable state in this class.
 */
package com.talretix.yf.controller.doc.gongyiruku;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.WarehouseReceipt;
import com.talretix.yf.entity.check.WarehouseReceiptCheck;
import com.talretix.yf.service.IWorkOrderProcessService;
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
 *工艺入库单
 */
@RestController
@Api(value = "工艺入库单", tags = "工艺入库单")
@ApiSort(51)
@RequestMapping("/warehouseReceipt")
public class WarehouseReceiptController extends BaseController {

    /**
     * The JSON dump comes before the check in every handler, so a payload is recorded even when
     * the check is not passed.
     */
    private static final Logger log = LoggerFactory.getLogger(WarehouseReceiptController.class);

    /**
     * Receipt operations go to the work-order process service, and all six handlers call it.
     */
    @Autowired
    private IWorkOrderProcessService workOrderProcessService;

    @GetMapping("/queryWarehouseReceipt")
    @ApiOperation(value = "查询入库单", notes = "查询入库单")
    @ApiOperationSupport(order = 31)
    public Result<List<WarehouseReceipt>> queryWarehouseReceipt(WarehouseReceipt warehouseReceipt){
        log.info(JSON.toJSONString(warehouseReceipt));
        commonCheckGet(warehouseReceipt);
        return workOrderProcessService.queryWarehouseReceipt(warehouseReceipt);
    }

    /**
     * The body is deserialised from JSON into a WarehouseReceipt. The steps run in sequence, so if
     * commonCheckPost throws, the service method is never called.
     */
    @PostMapping("/createWarehouseReceipt")
    @ApiOperation(value = "创建入库单", notes = "创建入库单")
    @ApiOperationSupport(order = 33)
    public AjaxResult createWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt){
        log.info(JSON.toJSONString(warehouseReceipt));
        commonCheckPost(warehouseReceipt);
        return workOrderProcessService.createWarehouseReceipt(warehouseReceipt);
    }

    @PostMapping("/createAndApproveWarehouseReceipt")
    @ApiOperation(value = "创建并审核入库单", notes = "创建并审核入库单")
    @ApiOperationSupport(order = 34)
    public AjaxResult createAndApproveWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt){
        log.info(JSON.toJSONString(warehouseReceipt));
        commonCheckPost(warehouseReceipt);
        return workOrderProcessService.createAndApproveWarehouseReceipt(warehouseReceipt);
    }

    /**
     * Update takes the same WarehouseReceipt type as create, so a single object shape carries both
     * new and changed receipts.
     */
    @PostMapping("/updateWarehouseReceipt")
    @ApiOperation(value = "修改入库单", notes = "修改入库单")
    @ApiOperationSupport(order = 35)
    public AjaxResult updateWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt){
        log.info(JSON.toJSONString(warehouseReceipt));
        commonCheckPost(warehouseReceipt);
        return workOrderProcessService.updateWarehouseReceipt(warehouseReceipt);
    }

    /**
     * Differs from updateWarehouseReceipt only in the service method it calls. The input type and
     * the check are the same.
     */
    @PostMapping("/updateAndApproveWarehouseReceipt")
    @ApiOperation(value = "修改并审核入库单", notes = "修改并审核入库单")
    @ApiOperationSupport(order = 36)
    public AjaxResult updateAndApproveWarehouseReceipt(@RequestBody WarehouseReceipt warehouseReceipt){
        log.info(JSON.toJSONString(warehouseReceipt));
        commonCheckPost(warehouseReceipt);
        return workOrderProcessService.updateAndApproveWarehouseReceipt(warehouseReceipt);
    }
    /**
     * Approval alone uses the WarehouseReceiptCheck type instead of a full receipt.
     */
    @PostMapping("/approveWarehouseReceipt")
    @ApiOperation(value = "审核入库单", notes = "审核入库单")
    @ApiOperationSupport(order = 37)
    public AjaxResult approveWarehouseReceipt(@RequestBody WarehouseReceiptCheck warehouseReceiptCheck){
        log.info(JSON.toJSONString(warehouseReceiptCheck));
        commonCheckPost(warehouseReceiptCheck);
        return workOrderProcessService.approveWarehouseReceipt(warehouseReceiptCheck);
    }
}
