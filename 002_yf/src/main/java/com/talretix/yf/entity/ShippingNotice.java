/*
 * Describes one detail line of a shipping notice: type, number, sequence, item, name, spec, unit,
 * warehouse, lot and quantity to ship. It extends BaseQuery, and Lombok @Data supplies its
 * accessors.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("出货通知单单身")
@Data
public class ShippingNotice extends BaseQuery {

    @ApiModelProperty("单别")
    private String to001;

    @ApiModelProperty("单号")
    private String to002;

    @ApiModelProperty("序号")
    private String to003;

    @ApiModelProperty("品号")
    private String to007;

    @ApiModelProperty("品名")
    private String to008;

    @ApiModelProperty("规格")
    private String to009;

    @ApiModelProperty("单位")
    private String to010;

    @ApiModelProperty("仓库")
    private String to011;

    @ApiModelProperty("批号")
    private String to014;

    /**
     * A boxed Double, so an unset shipping quantity stays null, unlike ScrapFormBody's primitive
     * quantity.
     */
    @ApiModelProperty("出货数量")
    private Double to017;





}
