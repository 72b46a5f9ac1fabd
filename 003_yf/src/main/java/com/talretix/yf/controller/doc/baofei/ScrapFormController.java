/*
 * Serves /scrapForm endpoints that query scrap forms and create or update them, each followed by
 * approval. Every handler logs the incoming request as JSON, runs one of the inherited
 * BaseController checks (commonCheckGet for the query, commonCheckPost for writes) and delegates
 * to IOutboundService. The service result is returned without change.
 */
package com.talretix.yf.controller.doc.baofei;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.ScrapForm;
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
@Api(value = "报废单",tags = "报废单")
@ApiSort(value = 3)
@RequestMapping(value = "/scrapForm")
public class ScrapFormController  extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(ScrapFormController.class);
    @Autowired
    private IOutboundService outboundService;
    @ApiOperation(value = "查询报废单", notes = "查询报废单")
    @GetMapping(value = "/queryScrapForm")
    @ApiOperationSupport(order=21)
    public Result<List<ScrapForm>> queryScrapForm(BaseQueryReq baseQueryReq){
        log.info(JSON.toJSONString(baseQueryReq));
        // The query path uses the GET variant of the inherited check; the service is called only
        // if it returns normally.
        commonCheckGet(baseQueryReq);
        return outboundService.queryScrapForm(baseQueryReq);
    }

    @ApiOperation(value = "创建并审核报废单", notes = "创建并审核报废单")
    @PostMapping(value = "/createAndApproveScrapForm")
    @ApiOperationSupport(order=23)
    public AjaxResult createAndApproveScrapForm(@RequestBody ScrapForm scrapForm){
        log.info(JSON.toJSONString(scrapForm));
        // Unlike DisassemblyOrderController, there is no @Validated here, so this inherited check
        // is the only gate before the service.
        commonCheckPost(scrapForm);
        return outboundService.createAndApproveScrapForm(scrapForm);
    }

    @ApiOperation(value = "修改并审核报废单", notes = "修改并审核报废单")
    @PostMapping(value = "/updAndApproveScrapForm")
    @ApiOperationSupport(order=25)
    public AjaxResult updAndApproveScrapForm(@RequestBody ScrapForm scrapForm){
        log.info(JSON.toJSONString(scrapForm));
        commonCheckPost(scrapForm);
        // Create and update share the same check and differ only in which service method receives
        // the form.
        return outboundService.updAndApproveScrapForm(scrapForm);
    }
}
