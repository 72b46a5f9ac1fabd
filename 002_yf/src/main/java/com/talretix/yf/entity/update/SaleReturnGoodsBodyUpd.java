/*
 * Holds one line of a sales return as the request body for an update. Lombok's @Data generates the
 * accessors, and the Swagger annotations give each field's label and whether it is required in the
 * API docs.
 */
package com.talretix.yf.entity.update;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(value = "销退单单身")
@Data
public class SaleReturnGoodsBodyUpd {
    /**
     * Hidden from the generated API docs, so clients are not shown this field, though it is still
     * bound if sent.
     */
    @ApiModelProperty(value = "序号", hidden = true)
    private String companyId;
    @ApiModelProperty(value = "序号", required = true)
    private String tj003;
    @ApiModelProperty(value = "品号", required = true)
    private String tj004;
    /**
     * The quantities are primitive doubles, so an omitted value reads as 0.0 and never as null.
     */
    @ApiModelProperty(value = "退货数量", required = true)
    private double tj007;
    @ApiModelProperty(value = "验收数量", required = true)
    private double tj039;
    @ApiModelProperty(value = "验退数量", required = true)
    private double tj040;
    @ApiModelProperty(value = "报废数量", required = true)
    private double tj051;
    @ApiModelProperty(value = "破坏数量", required = true)
    private double tj050;
    /**
     * Defaults to an empty string, so an omitted value stays "" rather than null.
     */
    @ApiModelProperty(value = "退货仓库", required = true)
    private String tj013 = "";
    @ApiModelProperty(value = "批号", required = true)
    private String tj014 = "";
    @ApiModelProperty("备注")
    private String tj023 = "";
    @ApiModelProperty(value = "检验状态", example = "0", required = true)
    private String tj041;

    /**
     * Has no Swagger annotation, so it gets no label or required flag in the API docs.
     */
    private String tj041Cus;
}
