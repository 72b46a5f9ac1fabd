/*
 * Registers a REST controller under /basic that Springfox's @ApiIgnore keeps out of the generated
 * API documentation. Spring field-injects IBasicService, and the class keeps its own logger.
 */
package com.talretix.yf.controller.basic.bc;

import com.talretix.yf.service.IBasicService;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
@Api(value = "基础模块", tags = "基础模块")
@ApiSort(0)
@RequestMapping("/basic")
public class BasicController {


    private static final Logger log = LoggerFactory.getLogger(BasicController.class);

    @Autowired
    private IBasicService basicService;

}
