/*
 * Carries one detail line of an accounting voucher as a request body. Lombok @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations label each field in the
 * generated API docs. Only tb003 has a validation constraint. All other fields are boxed or String
 * types and may stay null.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only the fields declared here. Two bodies
 * that differ only in inherited UdfReq fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class AccountingVouchersBody extends UdfReq{

    @ApiModelProperty(value = "序号")
    @NotEmpty(message = "序号不能为空")
    private String tb003;

    @ApiModelProperty(value = "借贷类型")
    private Double tb004;

    @ApiModelProperty(value = "科目编号")
    private String tb005;

    @ApiModelProperty(value = "部门编号")
    private String tb006;

    @ApiModelProperty(value = "本币金额")
    private Double tb007;

    @ApiModelProperty(value = "核算项目(一)")
    private String tb008;

    @ApiModelProperty(value = "核算项目(二)")
    private String tb009;

    @ApiModelProperty(value = "摘要")
    private String tb010;

    @ApiModelProperty(value = "项目编号")
    private String tb011;

    @ApiModelProperty(value = "备注")
    private String tb012;

    @ApiModelProperty(value = "币种")
    private String tb013;

    /**
     * Nothing in this class checks that tb015 times tb014 matches tb007, or that tb013 is set when
     * a rate is given.
     */
    @ApiModelProperty(value = "汇率")
    private Double tb014;

    @ApiModelProperty(value = "原币金额")
    private Double tb015;

    @ApiModelProperty(value = "核算项目一名称")
    private String tb017;

    @ApiModelProperty(value = "核算项目二名称")
    private String tb018;

    @ApiModelProperty(value = "现金流量表项目")
    private String tb021;

    @ApiModelProperty(value = "结算方式")
    private String tb022;

    @ApiModelProperty(value = "结算号")
    private String tb023;

    @ApiModelProperty(value = "结算日期")
    private String tb024;

    @ApiModelProperty(value = "客户")
    private String tb031;

    @ApiModelProperty(value = "供应商")
    private String tb032;

    @ApiModelProperty(value = "人员")
    private String tb033;
}
