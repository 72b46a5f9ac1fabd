/*
 * One counted line of a stock-count document, giving item, warehouse, lot and counted quantity;
 * fields marked hidden are left out of the Swagger docs.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel("盘点料件 单身")
@EqualsAndHashCode(callSuper = false)
@Data
public class InventoryItemBody {

    @ApiModelProperty(hidden = true)
    private String companyId ;

    @ApiModelProperty(hidden = true)
    private String userName ;

    @ApiModelProperty(hidden = true)
    private String createTime ;

    /**
     * Primitive boolean, so it reads false when absent; Lombok names its getter isNewDataFlag.
     */
    @ApiModelProperty(value = "是否是新增数据",example = "false", required = true)
    private boolean newDataFlag ;

    @ApiModelProperty(value = "单号",example = "",hidden = true)
    private String tc001 ;

    @ApiModelProperty(value = "序号",example = "",required = true)
    private String tc002 ;

    @ApiModelProperty(value = "品号",example = "",required = true)
    private String tc003 ;

    @ApiModelProperty(value = "仓库",example = "",required = true)
    private String tc004 ;

    @ApiModelProperty(value = "批号",example = "",required = true)
    private String tc007 ;

    /**
     * Primitive double defaults to 0.0, so an omitted quantity cannot be told apart from a count
     * of zero.
     */
    @ApiModelProperty(value = "盘点数量",example = "",required = true)
    private double tc008 ;

    @ApiModelProperty(value = "备注",example = "",hidden = true)
    private String tc010 ;

}
