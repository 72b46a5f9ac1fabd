/*
 * Exposes three POST endpoints for outsourcing purchase-receipt documents: create,
 * create-and-approve, and approve. Each handler logs its JSON body, applies the inherited POST
 * check, and passes the body unchanged to the injected warehousing service, returning its
 * AjaxResult. Creation takes the full OutPurOrder, while approval takes the separate
 * OutPurOrderCheck type.
 */
package com.talretix.yf.controller.doc.wwjinhuo;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.check.OutPurOrderCheck;
import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "委外进货单", tags = "委外进货单")
@ApiSort(14)
@RequestMapping("/outsourcingPurOrder")
public class OutsourcingPurOrderController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(OutsourcingPurOrderController.class);

    /**
     * This is the same service interface the production-return controller uses, so this class adds
     * no logic of its own.
     */
    @Autowired
    private IWarehousingService warehousingService;

    @PostMapping("/createOutsourcingPurOrder")
    @ApiOperation(value = "创建委外进货", notes = "创建委外进货")
    @ApiOperationSupport(order = 43)
    public AjaxResult createOutsourcingPurOrder(@RequestBody OutPurOrder outPurOrder) {
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        // Only creates the document; approval is a later call to /approveOutsourcingPurOrder, or
        // both happen in one step through /createAndApproveOutsourcingPurOrder.
        return warehousingService.createOutsourcingPurOrder(outPurOrder);
    }

    @PostMapping("/createAndApproveOutsourcingPurOrder")
    @ApiOperation(value = "创建并审核委外进货", notes = "创建并审核委外进货")
    @ApiOperationSupport(order = 44)
    public AjaxResult createAndApproveOutsourcingPurOrder(@RequestBody OutPurOrder outPurOrder) {
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        return warehousingService.createAndApproveOutsourcingPurOrder(outPurOrder);
    }

    @PostMapping("/approveOutsourcingPurOrder")
    @ApiOperation(value = "审核委外进货", notes = "审核委外进货")
    @ApiOperationSupport(order = 47)
    public AjaxResult approveOutsourcingPurOrder(@RequestBody OutPurOrderCheck outPurOrderCheck) {
        log.info(JSON.toJSONString(outPurOrderCheck));
        commonCheckPost(outPurOrderCheck);
        return warehousingService.approveOutsourcingPurOrder(outPurOrderCheck);
    }
}
