/*
 * Holds one line of a warehouse receipt as a Lombok @Data bean, so accessors, equals, hashCode and
 * toString are generated for every field, and it extends UdfReq. Its Swagger annotations label
 * each field and mark all of them as required.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("入库单单身")
@Data
public class WarehouseReceiptBody extends UdfReq {
    /**
     * The annotation says the sequence number must be sent when an existing line is modified.
     */
    @ApiModelProperty(value = "序号(修改必传)", required = true)
    private String tc003;

    @ApiModelProperty(value = "工单单别", required = true)
    private String tc004;

    @ApiModelProperty(value = "工单单号", required = true)
    private String tc005;

    @ApiModelProperty(value = "移出工序", required = true)
    private String tc006;

    @ApiModelProperty(value = "移入工序", required = true)
    private String tc008;

    /**
     * Quantities and hours are boxed Double, so a value the caller leaves out stays null rather
     * than 0.0.
     */
    @ApiModelProperty(value = "验收数量", required = true)
    private Double tc014;

    @ApiModelProperty(value = "报废数量", required = true)
    private Double tc016;

    @ApiModelProperty(value = "验退数量", required = true)
    private Double tc037;

    @ApiModelProperty(value = "破坏数量", required = true)
    private Double tc052;

    @ApiModelProperty(value = "使用人时", required = true)
    private Double tc020;

    @ApiModelProperty(value = "使用机时", required = true)
    private Double tc021;

    /**
     * Remark and batch number default to an empty string, while every other String field starts as
     * null.
     */
    @ApiModelProperty(value = "备注", required = true)
    private String tc031 = "";

    @ApiModelProperty(value = "批号(修改必传)", required = true)
    private String tc032 = "";

    /**
     * All dates are kept as plain strings, and no format is checked in this class.
     */
    @ApiModelProperty(value = "有效日期", required = true)
    private String tc033;

    @ApiModelProperty(value = "复检日期", required = true)
    private String tc034;

    @ApiModelProperty(value = "验收日期", required = true)
    private String tc038;

    @ApiModelProperty(value = "员工编号", required = true)
    private String tcd01;

    @ApiModelProperty(value = "班组编号", required = true)
    private String tcd02;

    @ApiModelProperty(value = "机器编号", required = true)
    private String tc065;
}
