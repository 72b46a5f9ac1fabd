/*
 * Holds one detail line of a production warehousing request and is the element type of the
 * header's detail list. Lombok generates the accessors, equals, hashCode and toString. The Swagger
 * annotations only document the fields, so nothing here enforces "required".
 */
package com.talretix.yf.entity.update;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Most fields start as an empty string or zero, so a line built without setting them carries those
 * values rather than null. The batch field starts from its own fixed default.
 */
@ApiModel("生产入库单身")
@Data
public class ProdWarehousingBodyUpd extends UdfReq {
    /**
     * This field has no initializer, so it stays null until it is set.
     */
    @ApiModelProperty("序号")
    private String tg003;

    /** 仓库 */
    @ApiModelProperty(value = "仓库", example = "01", required = true)
    private String tg010;

    /** 工单单别 */
    @ApiModelProperty(value = "工单单别", example = "510", required = true)
    private String tg014 = "";

    /** 工单单号 */
    @ApiModelProperty(value = "工单单号", example = "20230509001", required = true)
    private String tg015 = "";

    /** 检验状态(0.免检,1.待验,2.合格, 3.不良) */
    @ApiModelProperty(value = "检验状态(0.免检,1.待验,2.合格, 3.不良)", example = "0", required = true)
    private String tg016 = "";

    /** 批号 */
    @ApiModelProperty(value = "批号", example = "********************")
    private String tg017 = "********************";

    /** 入库数量 */
    @ApiModelProperty(value = "入库数量", example = "800", required = true)
    private double tg011 = 0;

    /** 报废数量 */
    @ApiModelProperty(value = "报废数量", example = "0", required = true)
    private double tg012 = 0;

    /** 验收数量 */
    @ApiModelProperty(value = "验收数量", example = "800", required = true)
    private double tg013 = 0;

    /** 验退数量 */
    @ApiModelProperty(value = "验退数量", example = "0", required = true)
    private double tg023 = 0;

    /** 破坏数量 */
    @ApiModelProperty(value = "破坏数量", example = "0", required = true)
    private double tg032 = 0;

    /** 有效日期 */
    @ApiModelProperty(value = "有效日期", example = "")
    private String tg018 = "";

    /** 复检日期 */
    @ApiModelProperty(value = "复检日期", example = "")
    private String tg019 = "";

    /** 生产日期 */
    @ApiModelProperty(value = "生产日期", example = "")
    private String tg030 = "";

    /** 备注 */
    @ApiModelProperty(value = "备注", example = "")
    private String tg020 = "";

    /**
     * Like the sequence field, this has no default and stays null when unset.
     */
    @ApiModelProperty(value = "批号说明", example = "")
    private String tg031;
}
