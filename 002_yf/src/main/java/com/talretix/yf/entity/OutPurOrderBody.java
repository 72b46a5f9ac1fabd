/*
 * Holds one detail line of an outsourced receipt request, with Lombok @Data generating accessors,
 * equals, hashCode and toString, and Swagger annotations documenting each field. String fields
 * initialised to "" read back as empty rather than null when the caller omits them, and the
 * location field starts at "##########" instead. Inherited request fields come from UdfReq.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("委外入库 单身")
@Data
public class OutPurOrderBody extends UdfReq {

    /**
     * Has no Swagger annotation, so the generated API docs give it no description or required
     * flag.
     */
    private String companyId;

    @ApiModelProperty(value = "序号", required = true)
    private String tg003 = "";

    @ApiModelProperty(value = "产品品号", example = "110100970", required = true)
    private String tg004 = "";

    @ApiModelProperty(value = "单位", example = "PC", required = true)
    private String tg007 = "";

    @ApiModelProperty(value = "仓库", example = "01", required = true)
    private String tg010 = "";

    @ApiModelProperty(value = "库位", example = "##########")
    private String tg036 = "##########";

    /**
     * The quantity fields are primitive double, so an absent value reads as 0 rather than null.
     */
    @ApiModelProperty(value = "入库数量", example = "0", required = true)
    private double tg011;

    @ApiModelProperty(value = "验收数量", example = "0", required = true)
    private double tg013;

    @ApiModelProperty(value = "验退数量", example = "0", required = true)
    private double tg023;

    @ApiModelProperty(value = "报废数量", example = "0", required = true)
    private double tg012;

    @ApiModelProperty(value = "破坏数量", example = "0", required = true)
    private double tg032;

    @ApiModelProperty(value = "检验状态(0.免检,1.待验,2.合格, 3.不良   为空默认取品号信息的检验状态  否则取接口接收到的检验状态)", example = "0", required = true)
    private String tg016;

    @ApiModelProperty(value = "工单单别", example = "510", required = true)
    private String tg014;

    @ApiModelProperty(value = "工单单号", example = "20230104001", required = true)
    private String tg015;

    @ApiModelProperty(value = "有效日期", example = "")
    private String tg018 = "";

    @ApiModelProperty(value = "复检日期", example = "")
    private String ti012 = "";

    @ApiModelProperty(value = "生产日期", example = "")
    private String tg030 = "";

    @ApiModelProperty(value = "批号", example = "********************", required = true)
    private String tg017;

    /**
     * Boxed Double, unlike the other quantities, so it stays null when not supplied.
     */
    @ApiModelProperty(value = "计价数量", example = "", required = true)
    private Double ti020;

}
