/*
 * Exposes /saleReturnGoods endpoints backed by IWarehousingService, not the outbound service. The
 * query follows the shared pattern of logging, commonCheckGet and delegation. The two POST
 * endpoints skip commonCheckPost and check only that companyId is non-empty. On failure they
 * return a fail result directly, without calling the service. Update-and-approve also stamps a
 * fixed modify type on the request before handing it over.
 */
package com.talretix.yf.controller.doc.xiaotui;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.SaleReturnGoods;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;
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
 * @Description: 入库-销退管理
 */
@RestController
@Api(value = "销退单", tags = "销退单")
@ApiSort(32)
@RequestMapping("/saleReturnGoods")
public class SaleReturnGoodsController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SaleReturnGoodsController.class);

    @Autowired
    private IWarehousingService warehousingService;

    @GetMapping("/querySaleReturnGoods")
    @ApiOperation(value = "销退单查询", notes = "销退单查询")
    @ApiOperationSupport(order = 11)
    public Result<List<SaleReturnGoods>> querySaleReturnGoods(BaseQuery baseQuery) {
        // The query logs and checks a BaseQuery bound from request parameters. It is the only
        // endpoint here that uses the inherited check.
        log.info(JSON.toJSONString(baseQuery));
        commonCheckGet(baseQuery);
        return warehousingService.querySaleReturnGoods(baseQuery);
    }

    @PostMapping("/updAndApproveSaleReturnGoods")
    @ApiOperation(value = "修改并审核销退单", notes = "修改并审核销退单")
    @ApiOperationSupport(order = 13)
    public AjaxResult updAndApproveSaleReturnGoods(@RequestBody SaleReturnGoodsUpd saleReturnGoods) {
        log.info(JSON.toJSONString(saleReturnGoods));
        // When companyId is empty, the method returns early, so the service is never reached and
        // nothing is changed.
        if(StringUtils.isEmpty(saleReturnGoods.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        // This overwrites whatever modifyType the client sent, so every request from this endpoint
        // reaches the service with the value "1".
        saleReturnGoods.setModifyType("1");
        return warehousingService.updAndApproveSaleReturnGoods(saleReturnGoods);
    }

    @PostMapping("/approveSaleReturnGoods")
    @ApiOperation(value = "审核销退单", notes = "审核销退单")
    @ApiOperationSupport(order = 15)
    public AjaxResult approveSaleReturnGoods(@RequestBody SaleReturnGoodsCheck saleReturnGoodsCheck) {
        log.info(JSON.toJSONString(saleReturnGoodsCheck));
        // Approval repeats the update endpoint's companyId guard. A body lacking it gets the same
        // fail message.
        if(StringUtils.isEmpty(saleReturnGoodsCheck.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        // SaleReturnGoodsCheck is passed through unmodified. Unlike the update path, no field is
        // set here.
        return warehousingService.approveSaleReturnGoods(saleReturnGoodsCheck);
    }

}
