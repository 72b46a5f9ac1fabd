/*
 * Handles borrowing forms under /borrowingForm. It offers a GET query plus two POSTs, one that
 * creates and approves and one that updates and approves, with no separate create, update or
 * approve endpoint. Each handler logs the form as JSON, runs the inherited commonCheckGet or
 * commonCheckPost, and returns the IWarehousingService result unchanged.
 */
package com.talretix.yf.controller.doc.jiechuru;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.service.IWarehousingService;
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
 * 借入（借出）单
 */
@RestController
@Api(value = "借入(借出)单", tags = "借入(借出)单")
@ApiSort(5)
@RequestMapping("/borrowingForm")
public class BorrowingFormController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(BorrowingFormController.class);
    /**
     * Injected by Spring, and all three handlers delegate to it.
     */
    @Autowired
    private IWarehousingService warehousingService;

    /**
     * Filters arrive as query parameters bound onto a BorrowingForm, so this GET takes no request
     * body.
     */
    @GetMapping("/queryBorrowingForm")
    @ApiOperation(value = "查询借入(借出)单", notes = "查询借入(借出)单")
    @ApiOperationSupport(order = 41)
    public Result<List<BorrowingForm>> queryBorrowingForm(BorrowingForm borrowingForm){
        log.info(JSON.toJSONString(borrowingForm));
        commonCheckGet(borrowingForm);
        return warehousingService.queryBorrowingForm(borrowingForm);
    }

    /**
     * The BorrowingForm comes from the JSON body. If commonCheckPost throws, the service is not
     * reached.
     */
    @PostMapping("/createAndApproveBorrowWarehousing")
    @ApiOperation(value = "创建并审核借入(借出)单", notes = "创建并审核借入(借出)单")
    @ApiOperationSupport(order = 45)
    public AjaxResult createAndApproveBorrowWarehousing(@RequestBody BorrowingForm borrowingForm){
        log.info(JSON.toJSONString(borrowingForm));
        commonCheckPost(borrowingForm);
        return warehousingService.createAndApproveBorrowWarehousing(borrowingForm);
    }
    /**
     * Uses the same BorrowingForm type and check as the create-and-approve path. Only the service
     * call differs.
     */
    @PostMapping("/updateAndApproveBorrowWarehousing")
    @ApiOperation(value = "修改并审核借入(借出)单", notes = "修改并审核借入(借出)单")
    @ApiOperationSupport(order = 46)
    public AjaxResult updateAndApproveBorrowWarehousing(@RequestBody BorrowingForm borrowingForm){
        log.info(JSON.toJSONString(borrowingForm));
        commonCheckPost(borrowingForm);
        return warehousingService.updateAndApproveBorrowWarehousing(borrowingForm);
    }

}
