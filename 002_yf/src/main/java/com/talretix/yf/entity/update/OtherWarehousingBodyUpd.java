/*
 * Holds one detail row of an other-warehousing update request, nested in
 * OtherWarehousingUpd.detailList; Lombok @Data supplies accessors, equals, hashCode and toString,
 * and the Swagger annotations only document fields.
 */
package com.talretix.yf.entity.update;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 其他入库单身
 *
 */
@ApiModel("其他入库 单身")
@Data
public class OtherWarehousingBodyUpd {
    @ApiModelProperty(hidden = true)
    private String companyId;

    /**
     * Defaults to an empty string, so a request that omits it yields "" rather than null.
     */
    @ApiModelProperty(value = "序号old(分批提交)")
    private String tb003Old = "";

    @ApiModelProperty(value = "单别",hidden = true)
    private String tb001;

    @ApiModelProperty(value = "单号",hidden = true)
    private String tb002;

    @ApiModelProperty(value = "序号")
    private String tb003 = "";

    @ApiModelProperty(value = "品号", required = true)
    private String tb004 = "";

    @ApiModelProperty(value = "交易数量", required = true)
    private double tb007 = 0d;

    @ApiModelProperty(value = "仓库", required = true)
    private String tb012 = "";

    @ApiModelProperty(value = "批号",example = "********************")
    private String tb014 = "";

    @ApiModelProperty(value = "生产日期",example = "")
    private String tb031 = "";

    @ApiModelProperty(value = "有效日期",example = "")
    private String tb015 = "";

    @ApiModelProperty(value = "复检日期",example = "")
    private String tb016 = "";

    @ApiModelProperty(value = "备注",example = "")
    private String tb017 = "";

}
