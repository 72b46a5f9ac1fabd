/*
 * Holds a flat set of optional extra values for a request: twelve text slots and twelve numeric
 * slots, with accessors, equality and string form generated by Lombok.
 */
package com.talretix.base.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UdfReq {

    /**
     * hidden = true keeps each of these properties out of the generated Swagger model
     * documentation; the label marks this one as text custom field 1.
     */
    @ApiModelProperty(value = "文字自定义字段1",example = "",notes = "",hidden = true)
    private String udf01;

    @ApiModelProperty(value = "文字自定义字段2",example = "",notes = "",hidden = true)
    private String udf02;

    @ApiModelProperty(value = "文字自定义字段3",example = "",notes = "",hidden = true)
    private String udf03;

    @ApiModelProperty(value = "文字自定义字段4",example = "",notes = "",hidden = true)
    private String udf04;

    @ApiModelProperty(value = "文字自定义字段5",example = "",notes = "",hidden = true)
    private String udf05;

    @ApiModelProperty(value = "文字自定义字段6",example = "",notes = "",hidden = true)
    private String udf06;

    @ApiModelProperty(value = "文字自定义字段7",example = "",notes = "",hidden = true)
    private String udf07;

    @ApiModelProperty(value = "文字自定义字段8",example = "",notes = "",hidden = true)
    private String udf08;

    @ApiModelProperty(value = "文字自定义字段9",example = "",notes = "",hidden = true)
    private String udf09;

    @ApiModelProperty(value = "文字自定义字段10",example = "",notes = "",hidden = true)
    private String udf10;

    @ApiModelProperty(value = "文字自定义字段11",example = "",notes = "",hidden = true)
    private String udf11;

    @ApiModelProperty(value = "文字自定义字段12",example = "",notes = "",hidden = true)
    private String udf12;

    /**
     * Numeric slots are numbered from 51, not 13, and that gap is part of the property names.
     * Boxed Double lets an unset value stay null rather than 0.0.
     */
    @ApiModelProperty(value = "数字自定义字段1",example = "",notes = "",hidden = true)
    private Double udf51;

    @ApiModelProperty(value = "数字自定义字段2",example = "",notes = "",hidden = true)
    private Double udf52;

    @ApiModelProperty(value = "数字自定义字段3",example = "",notes = "",hidden = true)
    private Double udf53;

    @ApiModelProperty(value = "数字自定义字段4",example = "",notes = "",hidden = true)
    private Double udf54;

    @ApiModelProperty(value = "数字自定义字段5",example = "",notes = "",hidden = true)
    private Double udf55;

    @ApiModelProperty(value = "数字自定义字段6",example = "",notes = "",hidden = true)
    private Double udf56;

    @ApiModelProperty(value = "数字自定义字段7",example = "",notes = "",hidden = true)
    private Double udf57;

    @ApiModelProperty(value = "数字自定义字段8",example = "",notes = "",hidden = true)
    private Double udf58;

    @ApiModelProperty(value = "数字自定义字段9",example = "",notes = "",hidden = true)
    private Double udf59;

    @ApiModelProperty(value = "数字自定义字段10",example = "",notes = "",hidden = true)
    private Double udf60;

    @ApiModelProperty(value = "数字自定义字段11",example = "",notes = "",hidden = true)
    private Double udf61;

    /**
     * Last numeric slot, giving twelve numeric slots to match the twelve text slots.
     */
    @ApiModelProperty(value = "数字自定义字段12",example = "",notes = "",hidden = true)
    private Double udf62;
}
