/*
 * Exposes one POST endpoint, /dpc/dpcCheck, which @ApiIgnore hides from the generated API docs. It
 * logs the HttpCommonReq body as JSON and returns the dpc service's AjaxResult. This controller
 * does no validation or field checks of its own.
 */
package com.talretix.yf.controller.srm;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.erp.check.HttpCommonReq;
import com.talretix.yf.service.IDpcService;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 描述：dpcController
 *
 */
@ApiIgnore
@RestController
@Api(value = "===dpc===", tags = "===dpc===")
@ApiSort(30)
@RequestMapping("/dpc")
public class DpcController
{
    private static final Logger log = LoggerFactory.getLogger(DpcController.class);
    @Autowired
    private IDpcService dpcService;

    /**
     * dpc校验
     * @param httpCommonReq
     * @return
     */
    @PostMapping(value = "/dpcCheck")
    public AjaxResult dpcCheck(@RequestBody HttpCommonReq httpCommonReq){
        // The whole request is logged before it reaches the service, so any failure can be traced
        // back to its input.
        log.info(JSON.toJSONString(httpCommonReq));
        return dpcService.dpcCheck(httpCommonReq);
    }
}
