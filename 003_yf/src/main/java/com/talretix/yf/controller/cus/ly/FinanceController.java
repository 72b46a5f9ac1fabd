/*
 * Receives accounting-voucher creation requests at /finance and hands them to the finance service.
 * A POSTed body is bound to AccountingVouchers, run through bean validation and then the inherited
 * commonCheckPost, and only then passed to IFinanceService, whose AjaxResult is returned to the
 * caller unchanged.
 */
package com.talretix.yf.controller.cus.ly;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.AccountingVouchers;
import com.talretix.yf.service.IFinanceService;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "财务模块")
@ApiSort(value=100)
@RestController
@RequestMapping("/finance")
public class FinanceController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(FinanceController.class);
    @Autowired
    private IFinanceService financeService;

    @PostMapping("/createAccountingVouchers")
    public AjaxResult createAccountingVouchers(@Validated @RequestBody AccountingVouchers accountingVouchers){
        // The full request body is logged at info level before any check, so rejected requests are
        // logged too.
        log.info(JSON.toJSONString(accountingVouchers));
        // Runs after @Validated binding succeeds; the service is reached only if this inherited
        // check returns normally.
        commonCheckPost(accountingVouchers);
        return financeService.createAccountingVouchers(accountingVouchers);
    }
}
