/*
 * Stock record for one item in one warehouse and lot, with the item's name, spec, unit and
 * quantity; Lombok's @Data supplies accessors, equals, hashCode and toString over these fields.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel("库存")
@EqualsAndHashCode(callSuper = false)
@Data
public class Inventory {

    @ApiModelProperty(value = "公司编号",example = "", required = true)
    private String companyId;

    @ApiModelProperty(value = "品号",example = "")
    private String ml001;

    @ApiModelProperty(value = "品名",example = "")
    private String mb002;

    @ApiModelProperty(value = "规格",example = "")
    private String mb003;

    @ApiModelProperty(value = "单位",example = "")
    private String mb004;

    @ApiModelProperty(value = "仓库编号",example = "")
    private String ml002;

    @ApiModelProperty(value = "仓库名称",example = "")
    private String mc002;

    /**
     * Boxed Double, so a missing quantity stays null rather than becoming 0.0; callers that unbox
     * it must check for null first.
     */
    @ApiModelProperty(value = "库存数量",example = "")
    private Double ml005;

    @ApiModelProperty(value = "批号",example = "")
    private String ml004;
}
