/*
 * Data class for one item line of an inventory variance, holding item number, warehouse, lot
 * number and difference quantity, with Lombok-generated accessors.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 库存差异详情
 */
@Data
public class VarianceAdjustmentBody {

    @ApiModelProperty("品号")
    private String goodsNo;

    @ApiModelProperty("仓库")
    private String warehouse;

    /**
     * BigDecimal holds the quantity exactly.
     */
    @ApiModelProperty("差异数量")
    private BigDecimal diffQty;

    @ApiModelProperty("批号")
    private String productLot;

}
