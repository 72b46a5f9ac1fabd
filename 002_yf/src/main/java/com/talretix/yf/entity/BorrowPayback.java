/*
 * Models a borrow-out/borrow-in return document as one request on BaseReq, with header fields held
 * directly and the body lines carried in detailList; Lombok generates accessors, toString and
 * equals/hashCode.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * 借出入归还单(表头+表身)
 */
@ApiModel("借出入归还单")
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class BorrowPayback extends BaseReq {
    /* 单别 */
    @ApiModelProperty(value = "单别", example = "159", required = true)
    private String th001;
    /* 单号 */
    @ApiModelProperty(value = "单号", example = "20230505001")
    private String th002;
    /* 交易日期 */
    @ApiModelProperty(value = "交易日期", example = "20230505", required = true)
    private String th003;
    /* 交易对象 */
    @ApiModelProperty(value = "交易对象", example = "01", required = true)
    private String th004;
    /* 对象编号 */
    @ApiModelProperty(value = "对象编号", example = "01", required = true)
    private String th005;
    /* 工厂 */
    @ApiModelProperty(value = "工厂", example = "01", required = true)
    private String th009;
    /* 备注 */
    @ApiModelProperty(value = "备注", example = "01")
    private String th014;

    /**
     * Equality and hash include this list but skip BaseReq fields, so two documents with matching
     * headers yet different body lines are unequal; header fields have no defaults and stay null
     * until set.
     */
    @ApiModelProperty("借出入归还单身")
    private List<BorrowPaybackBody> detailList;
}
