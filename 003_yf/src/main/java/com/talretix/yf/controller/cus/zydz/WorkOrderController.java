/*
 * Declares a REST controller mapped to /workOrder that defines no handler methods, so it serves no
 * requests, and @ApiIgnore keeps it out of the generated Swagger docs.
 */
package com.talretix.yf.controller.cus.zydz;

import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@Api(value = "查询工单")
@ApiSort(value=100)
@RestController
@RequestMapping("/workOrder")
public class WorkOrderController {

    private static final Logger log = LoggerFactory.getLogger(WorkOrderController.class);

}
