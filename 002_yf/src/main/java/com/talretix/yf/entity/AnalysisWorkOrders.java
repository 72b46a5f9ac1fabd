/*
 * Carries filters and result columns for work-order kit-completeness analysis (工单齐套) and extends
 * BaseQueryReq. Lombok @Data supplies the accessors that Jackson and Swagger read.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseQueryReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 工单齐套
 */
@ApiModel("工单齐套")
@Data
public class AnalysisWorkOrders   extends BaseQueryReq {
    @ApiModelProperty(value = "工单单别",example = "")
    private String docType;
    @ApiModelProperty(value = "工单单号",example = "")
    private String docNo;
    @ApiModelProperty(value = "产品品号",example = "")
    private String goodsNo;
    @ApiModelProperty(value = "产品品名",example = "")
    private String goodsName;
    @ApiModelProperty(value = "产品规格",example = "")
    private String goodsSpec;
    /**
     * The planned start-date range bounds are plain strings, so this class does not check their
     * format.
     */
    @ApiModelProperty(value = "预计开工日起始",example = "")
    private String estimateStartDate;
    @ApiModelProperty(value = "预计开工日截至",example = "")
    private String estimateEndDate;
    /**
     * Numeric fields use boxed Double, so an absent value stays null instead of becoming 0.
     */
    @ApiModelProperty(value = "预计产量",example = "")
    private Double estimateOutput;
    @ApiModelProperty(value = "订单单别",example = "")
    private String orderDocType;
    @ApiModelProperty(value = "订单单号",example = "")
    private String orderDocNo;
    @ApiModelProperty(value = "订单序号",example = "")
    private String orderSeq;
    @ApiModelProperty(value = "工单状态",example = "")
    private String workOrderStatus;
    /**
     * Kit count, kit rate and not-issued kit count; their empty examples leave the docs without
     * sample values.
     */
    @ApiModelProperty(value = "齐套数",example = "")
    private Double sets;
    @ApiModelProperty(value = "齐套率",example = "")
    private Double setsRate;
    @ApiModelProperty(value = "未发齐套数",example = "")
    private Double notSets;
}
