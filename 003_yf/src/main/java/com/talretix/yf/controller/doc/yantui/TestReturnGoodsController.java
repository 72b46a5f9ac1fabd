/*
 * Exposes a single POST endpoint, /testReturnGoods/createTestReturnGoods, that logs the
 * TestReturnGoods body as JSON. If companyId is empty it rejects the request itself; otherwise it
 * delegates creation to IOutboundService.
 */
package com.talretix.yf.controller.doc.yantui;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.TestReturnGoods;
import com.talretix.yf.service.IOutboundService;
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

/**
 * @Description: 出库-验退管理
 */
@RestController
@Api(value = "验退单", tags = "验退单")
@ApiSort(23)
@RequestMapping("/testReturnGoods")
public class TestReturnGoodsController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(TestReturnGoodsController.class);

    @Autowired
    private IOutboundService outboundService;

    @PostMapping("/createTestReturnGoods")
    @ApiOperation(value = "创建验退单", notes = "创建验退单")
    @ApiOperationSupport(order = 21)
    public AjaxResult createTestReturnGoods(@RequestBody TestReturnGoods testReturnGoods) {
        log.info(JSON.toJSONString(testReturnGoods));
        // The check is done inline instead of through commonCheckPost, so companyId is the only
        // field tested before delegation.
        if(StringUtils.isEmpty(testReturnGoods.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        // The service result, success or failure, goes back to the client unchanged.
        return outboundService.createTestReturnGoods(testReturnGoods);
    }
}
