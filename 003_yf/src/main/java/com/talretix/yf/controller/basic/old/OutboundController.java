/*
 * Registers a REST controller under /outbound, tagged for outbound business, that @ApiSort(2)
 * places second in knife4j's documentation order. Spring field-injects IOutboundService, and the
 * class keeps its own logger.
 */
package com.talretix.yf.controller.basic.old;

import com.talretix.yf.service.IOutboundService;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "出库业务集合" ,tags = {"==出库业务集合=="})
@ApiSort(2)
@RequestMapping("/outbound")
public class OutboundController {


    private static final Logger log = LoggerFactory.getLogger(OutboundController.class);

    @Autowired
    private IOutboundService outboundService;



}
