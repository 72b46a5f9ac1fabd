/*
 * One detail row of a production return update, nested in ProdReturnUpd.detailList, with sequence,
 * quantity, warehouse and lot fields; Lombok @Data generates the accessors.
 */
package com.talretix.yf.entity.update;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 生产退料单单身
 *
 */
@ApiModel("生产退料单单身")
@Data
public class ProdReturnBodyUpd {
    @ApiModelProperty(value = "单别",hidden = true)
    private String te001;

    @ApiModelProperty(value = "单号",hidden = true)
    private String te002;

    @ApiModelProperty(value = "序号", example = "0001", required = true)
    private String te003 = "";

    /**
     * A primitive double with no initializer, so an omitted quantity reads as 0.0, not null.
     */
    @ApiModelProperty(value = "领退料数量", example = "500", required = true)
    private double te005;

    @ApiModelProperty(value = "仓库", example = "", required = true)
    private String te008 = "";

    @ApiModelProperty(value = "批号",example = "********************", required = true)
    private String te010 = "********************";

    /**
     * Hidden from the docs, like the two fields below, and null until set.
     */
    @ApiModelProperty(value = "品号", example = "", hidden = true)
    private String te004;

    @ApiModelProperty(value = "单位", example = "", hidden = true)
    private String te006;

    @ApiModelProperty(value = "库存单位", example = "", hidden = true)
    private String mb004;

}
