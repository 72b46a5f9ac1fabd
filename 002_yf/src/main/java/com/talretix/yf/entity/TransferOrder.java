/*
 * Request model for a transfer order header, extending BaseReq. It carries order identifiers, the
 * date, source and destination, factory, departments, a list of body lines and a work-report flag,
 * plus numbered extra text and numeric fields. Lombok @Data generates the accessors, and the
 * Swagger annotations describe the fields for API documentation.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * Description:转移单
 */
@ApiModel(value ="转移单" )
@Data
public class TransferOrder extends BaseReq {
    /**
     * The label says tb001 and tb002 are needed only when modifying. The required flag only shapes
     * the generated documentation, since this class performs no check.
     */
    @ApiModelProperty(value = "单别(修改必传)",required = true)
    private String tb001;

    @ApiModelProperty(value = "单号(修改必传)",required = true)
    private String tb002;

    @ApiModelProperty(value = "转移日期",required = true)
    private String tb003;

    /**
     * Per the label, the category is a string code 1, 2 or 3, paired with the location in tb005.
     * tb007 pairs with tb008 the same way.
     */
    @ApiModelProperty(value = "移出类别(1.工作中心 2.委外供应商 3.仓库)",required = true)
    private String tb004;

    @ApiModelProperty(value = "移出地",required = true)
    private String tb005;

    @ApiModelProperty(value = "移入类别(1.工作中心 2.委外供应商 3.仓库)",required = true)
    private String tb007;

    @ApiModelProperty(value = "移入地",required = true)
    private String tb008;

    @ApiModelProperty(value = "工厂编号",required = true)
    private String tb010;

    @ApiModelProperty(value = "备注")
    private String tb014;

    @ApiModelProperty(value = "移出部门")
    private String tb023;

    @ApiModelProperty(value = "移入部门")
    private String tb024;

    /**
     * This has no default, so it stays null unless the request supplies body lines.
     */
    @ApiModelProperty(value = "转移单单身")
    private List<TransferOrderBody> detailList;

    /**
     * A new instance starts at "N", so an omitted flag reads as no.
     */
    @ApiModelProperty(value = "是否创建报工单（DEF:N   Y）",example = "")
    private String createBg = "N";

    /**
     * The extra fields carry no Swagger annotation and no default, so unset ones remain null.
     */
    private String budf01;
    private String budf02;
    private String budf03;
    private String budf04;
    private String budf05;
    private String budf06;
    private String budf07;
    private String budf08;
    private String budf09;
    private String budf10;
    private String budf11;
    private String budf12;
    /**
     * The numeric extras are boxed Double, so null stays distinct from zero.
     */
    private Double budf51;
    private Double budf52;
    private Double budf53;
    private Double budf54;
    private Double budf55;
    private Double budf56;
    private Double budf57;
    private Double budf58;
    private Double budf59;
    private Double budf60;
    private Double budf61;
    private Double budf62;


}
