/*
 * Request model for one work order detail line, held in BWorkOrder.detailList; Lombok @Data
 * generates its accessors and Swagger annotations document each field.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 工单单身
 */
@Data
public class BWorkOrderBody extends UdfReq {

    /**
     * te001 and te002 carry the same 单别 and 单号 labels as the header's td001 and td002.
     */
    @ApiModelProperty(value = "单别", example = "D401", required = true)
    private String te001;

    @ApiModelProperty(value = "单号", example = "")
    private String te002;

    @ApiModelProperty(value = "序号", example = "")
    private String te003;

    @ApiModelProperty(value = "员工编号", example = "")
    private String te004;

    @ApiModelProperty(value = "机器编号", example = "")
    private String te005;

    @ApiModelProperty(value = "工单单别", example = "")
    private String te006;

    @ApiModelProperty(value = "工单单号", example = "")
    private String te007;

    @ApiModelProperty(value = "工序", example = "")
    private String te008;

    @ApiModelProperty(value = "工艺", example = "")
    private String te009;

    @ApiModelProperty(value = "类型", example = "")
    private String te010;

    /**
     * Quantity and both time fields are boxed Double, so an omitted value stays null rather than
     * 0.0 and must be checked before unboxing.
     */
    @ApiModelProperty(value = "数量", example = "")
    private Double te011;

    /**
     * Person and machine time are in seconds per their labels, so 90 means one and a half minutes.
     */
    @ApiModelProperty(value = "使用人时(秒)", example = "")
    private Double te012;

    @ApiModelProperty(value = "使用机时(秒)", example = "")
    private Double te013;

    @ApiModelProperty(value = "备注", example = "")
    private String te015;

    @ApiModelProperty(value = "产品品号", example = "")
    private String te017;

    @ApiModelProperty(value = "产品品名", example = "")
    private String te018;

    @ApiModelProperty(value = "产品规格", example = "")
    private String te019;

    @ApiModelProperty(value = "单位", example = "")
    private String te020;

}
