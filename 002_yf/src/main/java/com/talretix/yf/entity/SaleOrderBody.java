/*
 * Holds one detail line of a customer order as a plain data object, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString. Quantity, unit price and gift quantity are
 * primitive doubles, so when left unset they read as 0.0 rather than null, and a caller cannot
 * tell a missing value from zero.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * The required flags on the properties below only mark fields in the Swagger API docs; this class
 * does no checking itself.
 */
@ApiModel("客户订单单身")
@Data
public class SaleOrderBody {
    /** 序号 */
    @ApiModelProperty("序号")
    private String td003;

    /** 品号 */
    @ApiModelProperty(value = "品号",required = true)
    private String td004;

    /**品名*/
    @ApiModelProperty("品名")
    private String td005;

    /**规格*/
    @ApiModelProperty("规格")
    private String td006;

    /** 数量 */
    @ApiModelProperty(value = "数量",required = true)
    private double td008;
    /** 单价 */
    @ApiModelProperty(value = "单价",required = true)
    private double td011;

    /** 预交货日 */
    @ApiModelProperty("预交货日")
    private String td013;

    /** 客户品号 */
    @ApiModelProperty("客户品号")
    private String td014;

    /** 备注 */
    @ApiModelProperty("备注")
    private String td020;

    /** 赠品量 */
    @ApiModelProperty(value = "赠品量",required = true)
    private double td024;
}
