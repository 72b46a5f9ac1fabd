/*
 * Registers a REST controller under /warehousing that @ApiSort(1) places ahead of the outbound (2)
 * and adjustment (3) groups in knife4j's documentation order. Spring field-injects
 * IWarehousingService, and the class keeps a logger.
 */
package com.talretix.yf.controller.basic.old;

import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@ApiSort(1)
@RestController
@Api(value = "入库业务集合" ,tags = {"==入库业务集合=="})
@RequestMapping("/warehousing")
public class WarehousingController {



    private static final Logger log = LoggerFactory.getLogger(WarehousingController.class);

    @Autowired
    private IWarehousingService warehousingService;



}
