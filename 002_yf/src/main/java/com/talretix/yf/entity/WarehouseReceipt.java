/*
 * Request data class for a warehouse receipt document, holding header fields named tb001 through
 * tb023 and a list of detail lines; it extends BaseReq and Lombok generates the accessors. The
 * Javadoc numbers count fields in order, not the column suffixes, so tb007 is item 6 and tb010 is
 * item 8. Swagger marks all but the remarks and source-department fields as required.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 入库单
 */
@ApiModel("入库单")
@Data
public class WarehouseReceipt extends BaseReq {
    /**
     * 1.单别(修改必传)
     */
    @ApiModelProperty(value = "单别(修改必传)", required = true)
    private String tb001;

    /**
     * 2.单号(修改必传)
     */
    @ApiModelProperty(value = "单号(修改必传)", required = true)
    private String tb002;

    /**
     * 3.转移日期
     */
    @ApiModelProperty(value = "转移日期", required = true)
    private String tb003;

    /**
     * 4.移出类别(1.工作中心)
     */
    @ApiModelProperty(value = "移出类别(1.工作中心)", required = true)
    private String tb004;

    /**
     * 5.移出地
     */
    @ApiModelProperty(value = "移出地", required = true)
    private String tb005;

    /**
     * 6.移入类别(2.委外供应商 3.仓库)
     */
    @ApiModelProperty(value = "移入类别(2.委外供应商 3.仓库)", required = true)
    private String tb007;

    /**
     * 7.移入地
     */
    @ApiModelProperty(value = "移入地", required = true)
    private String tb008;

    /**
     * 8.工厂编号
     */
    @ApiModelProperty(value = "工厂编号", required = true)
    private String tb010;

    /**
     * 9.备注
     */
    @ApiModelProperty(value = "备注")
    private String tb014;

    /**
     * 10.移出部门
     */
    @ApiModelProperty(value = "移出部门")
    private String tb023;


    /**
     * The detail lines carry no Swagger annotation, so they have no description or required flag.
     */
    private List<WarehouseReceiptBody> detailList;
}
