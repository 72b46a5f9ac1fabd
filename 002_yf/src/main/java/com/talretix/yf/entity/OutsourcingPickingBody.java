/*
 * Holds one detail line of an outsourced material picking or return document as a Lombok @Data
 * bean, so getters, setters, equals, hashCode and toString are generated, while the Swagger
 * annotations describe each field in the API docs. Every field, quantities included, is kept as a
 * String.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("委外领料单身")
@Data
public class OutsourcingPickingBody
{
    @ApiModelProperty("序号")
    private String te003;
    @ApiModelProperty("材料品号")
    private String te004;
    /**
     * Held as a String, so no numeric format or range is checked in this class.
     */
    @ApiModelProperty("领退料数量")
    private String te005;
    @ApiModelProperty("单位")
    private String te006;
    @ApiModelProperty("仓库")
    private String te008;
    @ApiModelProperty("工艺")
    private String te009;
    @ApiModelProperty("批号")
    private String te010;
    @ApiModelProperty("工单单别")
    private String te011;
    @ApiModelProperty("工单单号")
    private String te012;
    @ApiModelProperty("领料说明")
    private String te013;
    @ApiModelProperty("备注")
    private String te014;
    /**
     * Only the codes 1, 2 and 5 are documented, but as a plain String the field accepts any value.
     */
    @ApiModelProperty("材料类型(1.直接材料、2.间接材料、5.客户供料)")
    private String te016;
    @ApiModelProperty("材料品名")
    private String te017;
    @ApiModelProperty("材料规格")
    private String te018;
    @ApiModelProperty("项目编号")
    private String te020;
    @ApiModelProperty("批号说明")
    private String te023;
    @ApiModelProperty("库位")
    private String te025;
    @ApiModelProperty("库存单位")
    private String te026;
    @ApiModelProperty("领料通知单别")
    private String te034;
    @ApiModelProperty("领料通知单号")
    private String te035;
    @ApiModelProperty("领料通知单序号")
    private String te036;
}
