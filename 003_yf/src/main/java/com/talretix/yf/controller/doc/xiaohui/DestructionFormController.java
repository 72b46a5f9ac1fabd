/*
 * Exposes three HTTP endpoints under /destructionForm, one query and two write endpoints. Each one
 * logs the incoming DestructionForm as JSON, runs a check inherited from BaseController, and then
 * passes the object to the injected IOutboundService. The service's result goes back to the client
 * unchanged. The controller keeps no per-request state, so all validation beyond that check, and
 * all persistence and approval work, happens behind the service interface.
 */
package com.talretix.yf.controller.doc.xiaohui;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.DestructionForm;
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
 * @Description: 出库-销毁单
 */
@RestController
@Api(value = "销毁单", tags = "销毁单")
@ApiSort(4)
@RequestMapping("/destructionForm")
public class DestructionFormController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(DestructionFormController.class);

    /**
     * Spring injects this field after construction, so it is not yet set inside a constructor.
     * Every endpoint here uses this one service.
     */
    @Autowired
    private IOutboundService outboundService;

    @GetMapping("/queryDestructionForm")
    @ApiOperation(value = "查询销毁单", notes = "查询销毁单")
    @ApiOperationSupport(order = 31)
    public Result<List<DestructionForm>> queryDestructionForm(DestructionForm destructionForm) {
        // There is no @RequestBody, so Spring fills this DestructionForm from query parameters.
        // The same type serves as both the filter and the element type of the returned list.
        log.info(JSON.toJSONString(destructionForm));
        // GET handlers use the GET variant of the inherited check. The POST handlers below use
        // commonCheckPost instead.
        commonCheckGet(destructionForm);
        return outboundService.queryDestructionForm(destructionForm);
    }

    @PostMapping("/createAndApproveDestructionForm")
    @ApiOperation(value = "创建并审核销毁单", notes = "创建并审核销毁单")
    @ApiOperationSupport(order = 33)
    public AjaxResult createAndApproveDestructionForm(@RequestBody DestructionForm destructionForm) {
        // Logging comes before the check, so a request that fails the check is still recorded at
        // info level.
        log.info(JSON.toJSONString(destructionForm));
        commonCheckPost(destructionForm);
        return outboundService.createAndApproveDestructionForm(destructionForm);
    }

    @PostMapping("/updAndApproveDestructionForm")
    @ApiOperation(value = "修改并审核销毁单", notes = "修改并审核销毁单")
    @ApiOperationSupport(order = 35)
    public AjaxResult updAndApproveDestructionForm(@RequestBody DestructionForm destructionForm) {
        log.info(JSON.toJSONString(destructionForm));
        // Update reuses the create endpoint's DestructionForm body and POST check. Only the
        // service method it delegates to differs.
        commonCheckPost(destructionForm);
        return outboundService.updAndApproveDestructionForm(destructionForm);
    }
}
