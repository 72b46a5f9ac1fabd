/*
 * Holds one detail line of a sales return as a plain data object, with Lombok @Data generating its
 * accessors, equals, hashCode and toString. Unlike the order detail line, every quantity here
 * (returned, accepted, rejected, scrapped and damaged) is a String. Any arithmetic on these fields
 * therefore needs parsing by whoever reads them, and that parsing must cope with blank or
 * non-numeric text.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 销退单单身
 */
@ApiModel("销退单单身")
@Data
public class SaleReturnGoodsBody {
    private String  companyId;
    /**
     * 序号
     */
    @ApiModelProperty("序号")
    private String tj003;
    /**
     * 品号
     */
    @ApiModelProperty("品号")
    private String tj004;

    /**
     * 单位
     */
    @ApiModelProperty("单位")
    private String tj008;
    /**
     * 退货数量
     */
    @ApiModelProperty("退货数量")
    private String tj007;
    /**
     * 验收数量
     */
    @ApiModelProperty("验收数量")
    private String tj039;

    /**
     * 验退数量
     */
    @ApiModelProperty("验退数量")
    private String tj040;
    /**
     * 报废数量
     */
    @ApiModelProperty("报废数量")
    private String tj051;
    /**
     * 破坏数量
     */
    @ApiModelProperty("破坏数量")
    private String tj050;
    /**
     * 退货仓库
     */
    @ApiModelProperty("退货仓库")
    private String tj013;
    /**
     * 批号
     */
    @ApiModelProperty("批号")
    private String tj014;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String tj023;

    /**
     * 库位
     */
    @ApiModelProperty("库位")
    private String tj057;

    /**
     * 检验状态
     */
    @ApiModelProperty(value = "检验状态" ,example = "0")
    private String tj041;


}
