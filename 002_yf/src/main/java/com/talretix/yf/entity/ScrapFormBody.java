/*
 * Holds one detail line of a scrap form, as kept in ScrapForm's detailList. The line gives the
 * item, its name and spec, quantity and unit, the warehouses the scrap moves out of and into, the
 * lot, and the expiry, retest and production dates.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("报废单单身")
@Data
public class ScrapFormBody {

    @ApiModelProperty("序号")
    private String tm003;

    @ApiModelProperty("品号")
    private String tm004;

    @ApiModelProperty("品名")
    private String tm005;

    @ApiModelProperty("规格")
    private String tm006;

    /**
     * A primitive double, so an unset quantity reads as 0 rather than null.
     */
    @ApiModelProperty("数量")
    private double tm007;

    @ApiModelProperty("单位")
    private String tm008;

    @ApiModelProperty("报废品转出库")
    private String tm014;

    @ApiModelProperty("报废品转入库")
    private String tm015;

    @ApiModelProperty("批号")
    private String tm016;

    @ApiModelProperty("有效日期")
    private String tm018;

    @ApiModelProperty("复检日期")
    private String tm019;

    @ApiModelProperty("生产日期")
    private String tm030;


}
