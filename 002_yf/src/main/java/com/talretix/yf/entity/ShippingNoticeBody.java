/*
 * Carries one line of a shipping notice: the customer, the notice's document keys and line number,
 * the item, unit, warehouse and lot, the approval code, and the actual and planned quantities for
 * both shipped and extra spare goods. The quantities are boxed Double values, so any of them may
 * be null, and the class does no arithmetic on them.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("出货通知单单身")
public class ShippingNoticeBody extends BaseQuery {
    /**
     * 客户编号
     */
    @ApiModelProperty("客户编号")
    private String tn004;
    /**
     * 客户简称
     */
    @ApiModelProperty("客户简称")
    private String ma002;
    /**
     * 客户全称
     */
    @ApiModelProperty("客户全称")
    private String ma003;
    /**
     * 单别
     */
    @ApiModelProperty("单别")
    private String to001;
    /**
     * 单号
     */
    @ApiModelProperty("单号")
    private String to002;
    /**
     * 序号
     */
    @ApiModelProperty("序号")
    private String to003;
    /**
     * 品号
     */
    @ApiModelProperty("品号")
    private String to007;
    /**
     * 品名
     */
    @ApiModelProperty("品名")
    private String to008;
    /**
     * 规格
     */
    @ApiModelProperty("规格")
    private String to009;
    /**
     * 单位
     */
    @ApiModelProperty("单位")
    private String to010;
    /**
     * 仓库
     */
    @ApiModelProperty("仓库")
    private String to011;
    /**
     * 批号
     */
    @ApiModelProperty("批号")
    private String to014;
    /**
     * 实际出货数量
     */
    @ApiModelProperty("实际出货数量")
    private Double to017;
    /**
     * 审核码
     */
    @ApiModelProperty("审核码")
    private String to023;
    /**
     * 预计出货数量
     */
    @ApiModelProperty("预计出货数量")
    private Double to024;
    /**
     * 实际增备品数量
     */
    @ApiModelProperty("实际增备品数量")
    private Double to019;
    /**
     * 预计增备品数量
     */
    @ApiModelProperty("预计增备品数量")
    private Double to025;
}
