/*
 * Holds one body line of an other-warehousing receipt as plain strings. Lombok @Data generates the
 * accessors, and the Swagger annotations mark which fields callers must send and which are hidden
 * from the generated docs. Every field starts as an empty string, so an unset field serializes as
 * "" rather than null.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 其他入库
 */
@ApiModel("其他入库 单身")
@Data
public class OtherWarehousingBody {
    @ApiModelProperty("序号")
    private String tb003 = "";
    @ApiModelProperty(value = "品号",required = true)
    private String tb004 = "";
    @ApiModelProperty(value = "品名",hidden = true)
    private String tb005 = "";
    @ApiModelProperty(value = "规格",hidden = true)
    private String tb006 = "";
    /**
     * Quantity is kept as text, and this class does no numeric check on it.
     */
    @ApiModelProperty(value = "交易数量",required = true)
    private String tb007 = "";
    @ApiModelProperty(value = "单位",hidden = true)
    private String tb008 = "";
    @ApiModelProperty(value = "仓库",required = true)
    private String tb012 = "";
    @ApiModelProperty(value = "库位",example = "##########",hidden = true)
    private String tb029 = "";
    @ApiModelProperty(value = "批号",example = "********************",required = true)
    private String tb014 = "";
    /**
     * Dates are eight-digit strings, as the example shows.
     */
    @ApiModelProperty(value = "生产日期",example = "21001201")
    private String tb031 = "";
    @ApiModelProperty(value = "有效日期",example = "21001201")
    private String tb015 = "";
    @ApiModelProperty(value = "复检日期",example = "21001201")
    private String tb016 = "";
    @ApiModelProperty(value = "备注",example = "")
    private String tb017 = "";
}
