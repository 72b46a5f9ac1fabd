/*
 * Holds one detail line of a purchase receipt update: warehouse, lot, the source purchase order
 * line, acceptance dates and quantities, inspection state and two WMS reference numbers. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, and the Swagger annotations only
 * describe fields in the API documentation without validating them.
 */
package com.talretix.yf.entity.update;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("采购进货 单身")
@Data
public class PurOrderBodyUpdate {
    private String companyId;
    @ApiModelProperty(value = "序号", required = true)
    private String serialNumber;
    @ApiModelProperty(value = "仓库", example = "01", required = true)
    private String warehouse;
    @ApiModelProperty(value = "批号", example = "********************")
    private String batchNumber;
    @ApiModelProperty(value = "采购单别", example = "330")
    private String purType;
    @ApiModelProperty(value = "采购单号", example = "20230106001")
    private String purDocNo;
    @ApiModelProperty(value = "采购序号", example = "0006")
    private String purSerialNumber;
    /**
     * Dates are plain strings whose examples use eight digits, year then month then day
     * (20230504), and no format is checked here.
     */
    @ApiModelProperty(value = "验收日期", example = "20230504")
    private String checkAccDate;
    /**
     * Quantities are also strings, so nothing here ensures they are numeric or non-negative.
     */
    @ApiModelProperty(value = "验收数量", example = "50", required = true)
    private String checkAccCount;
    @ApiModelProperty(value = "验退数量", example = "0", required = true)
    private String rejectionCount;
    @ApiModelProperty("有效日期")
    private String effectiveDate;
    @ApiModelProperty("生产日期")
    private String prodDate;
    @ApiModelProperty("复检日期")
    private String retestDate;
    /**
     * The no-argument constructor leaves these three at "0", so a request that omits them still
     * reports zero and exempt.
     */
    @ApiModelProperty(value = "破坏数量 默认0", example = "0", required = true)
    private String destructionCount = "0";
    @ApiModelProperty(value = "报废数量 默认0", example = "0", required = true)
    private String scrapCount = "0";
    @ApiModelProperty(value = "检验状态(0.免检,1.待验,2.合格, 3.不良)", example = "0", required = true)
    private String inspectionStatus = "0";
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty(value = "验收赠备品数量", example = "0")
    private String giftCount;
    @ApiModelProperty("WMS送货单号")
    private String udf01;
    @ApiModelProperty("WMS检验单号")
    private String udf02;
}
