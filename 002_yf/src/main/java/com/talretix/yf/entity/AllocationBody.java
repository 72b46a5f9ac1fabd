/*
 * Holds one line of a transfer order (调拨单单身) as a Lombok data bean, with getters and setters that
 * Jackson uses to bind it from request JSON. Document type and number are left out of JSON in both
 * directions, so they can only be filled through their setters. Most text fields start as empty
 * strings rather than null.
 */
package com.talretix.yf.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import org.apache.commons.lang3.StringUtils;

/**
 * 调拨单单身
 */
@ApiModel("调拨单单身")
@Data
public class AllocationBody extends UdfReq {
    /**
     * Previous sequence number, which its label ties to batch submission; it starts empty like
     * tb003, so comparisons need no null check.
     */
    @ApiModelProperty("序号old(分批提交)")
    private String tb003Old= StringUtils.EMPTY;

    /**
     * Jackson ignores this on both read and write, and the hidden flag also drops it from the API
     * docs.
     */
    @ApiModelProperty(value = "单别",hidden = true)
    @JsonIgnore
    private String tb001;

    @ApiModelProperty(value = "单号",hidden = true)
    @JsonIgnore
    private String tb002;

    @ApiModelProperty("序号")
    private String tb003=StringUtils.EMPTY;
    @ApiModelProperty(value = "品号",required = true)
    private String tb004;
    /**
     * Primitive double, so a request that omits the quantity yields 0 rather than null; the
     * required flag only documents the field.
     */
    @ApiModelProperty(value = "调拨数量",required = true)
    private double tb007;
    /**
     * Unit cost is also JSON-ignored and primitive, so it reads 0 until a setter fills it.
     */
    @ApiModelProperty(value = "单位成本",hidden = true)
    @JsonIgnore
    private double tb010;
    @ApiModelProperty(value = "单位",required = true)
    private String tb008=StringUtils.EMPTY;
    @ApiModelProperty(value = "单位",required = true,hidden = true)
    private String tb008Stock=StringUtils.EMPTY;
    @ApiModelProperty(value = "转出仓库",required = true)
    private String tb012=StringUtils.EMPTY;
    @ApiModelProperty(value = "转入仓库",required = true)
    private String tb013=StringUtils.EMPTY;
    @ApiModelProperty(value = "批号",required = true)
    private String tb014=StringUtils.EMPTY;
    @ApiModelProperty("有效日期")
    private String tb015=StringUtils.EMPTY;
    //复检日期
    @ApiModelProperty("复检日期")
    private String tb016=StringUtils.EMPTY;
    //备注
    @ApiModelProperty("备注")
    private String tb017=StringUtils.EMPTY;
    @ApiModelProperty("小单位")
    private String tb020=StringUtils.EMPTY;
    @ApiModelProperty("生产日期")
    private String tb031=StringUtils.EMPTY;
}
