/*
 * Exposes endpoints for outsourcing goods-return documents, each delegating to the injected
 * outbound service and returning its result unchanged. The single query binds request parameters
 * into BaseQueryReq and returns a list of ReturnGoods. The write endpoints take JSON bodies. Every
 * handler logs its input as JSON and runs the inherited GET or POST check before delegating.
 */
package com.talretix.yf.controller.doc.wwtuihuo;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.OutReturnGoods;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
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

@RestController
@Api(value = "委外退货单", tags = "委外退货单")
@ApiSort(15)
@RequestMapping("/outReturnGoods")
public class OutReturnGoodsController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(OutReturnGoodsController.class);
    @Autowired
    private IOutboundService outboundService;

    @GetMapping("/queryOutReturnGoods")
    @ApiOperation(value = "查询委外退货", notes = "查询委外退货")
    @ApiOperationSupport(order = 51)
    public Result<List<ReturnGoods>> queryOutReturnGoods(BaseQueryReq baseQueryReq) {
        log.info(JSON.toJSONString(baseQueryReq));
        commonCheckGet(baseQueryReq);
        return outboundService.queryOutReturnGoods(baseQueryReq);
    }

    @PostMapping("/createAndApproveOutReturnGoods")
    @ApiOperation(value = "新增委外退货", notes = "新增委外退货")
    @ApiOperationSupport(order = 53)
    public AjaxResult createOutReturnGoods(@RequestBody OutReturnGoods outReturnGoods) {
        log.info(JSON.toJSONString(outReturnGoods));
        commonCheckPost(outReturnGoods);
        return outboundService.createOutReturnGoods(outReturnGoods);
    }

    @PostMapping("/updAndApproveOutReturnGoods")
    @ApiOperation(value = "修改并审核委外退货", notes = "可以更改数量，仓库，批号，备注，生产日期，有效日期，复检日期")
    @ApiOperationSupport(order = 55)
    public AjaxResult updAndApproveOutReturnGoods(@RequestBody OutReturnGoods outReturnGoods) {
        log.info(JSON.toJSONString(outReturnGoods));
        commonCheckPost(outReturnGoods);
        return outboundService.updAndApproveOutReturnGoods(outReturnGoods);
    }

    @PostMapping("/approveOutReturnGoods")
    @ApiOperation(value = "审核委外退货", notes = "审核委外退货")
    @ApiOperationSupport(order = 57)
    public AjaxResult approveOutReturnGoods(@RequestBody OutReturnGoodsCheck outReturnGoodsCheck) {
        log.info(JSON.toJSONString(outReturnGoodsCheck));
        commonCheckPost(outReturnGoodsCheck);
        return outboundService.approveOutReturnGoods(outReturnGoodsCheck);
    }
}
