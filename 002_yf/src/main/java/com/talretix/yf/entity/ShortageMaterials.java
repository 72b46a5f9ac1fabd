/*
 * Describes one material shortage row for API requests and responses. It links a material, with
 * its item number, name, spec, unit, stock on hand, required issue quantity and shortage quantity,
 * to the work order and product that need it. It also carries an urgent flag and an approval code.
 * workNos can hold several work order keys where ta001/ta002 hold only one.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Every field is marked not required in Swagger, so clients may send any subset and unset values
 * arrive as null. The Lombok getter for workNos returns the array itself, so changes made through
 * it affect this object.
 */
@Data
@ApiModel("欠料表")
public class ShortageMaterials extends BaseReq {
    /**
     * 欠料数量
     */
    @ApiModelProperty(value = "欠料数量", example = "800000", required = false)
    private Double tb0275;

    /**
     * 产品品号
     */
    @ApiModelProperty(value = "产品品号", example = "110100980", required = false)
    private String ta006;

    /**
     * 材料品号
     */
    @ApiModelProperty(value = "材料品号", example = "4.014", required = false)
    private String mb001;

    /**
     * 材料品名
     */
    @ApiModelProperty(value = "材料品名", example = "架底座", required = false)
    private String mb002;

    /**
     * 材料规格
     */
    @ApiModelProperty(value = "材料规格", example = "4120", required = false)
    private String mb003;

    /**
     * 库存数量
     */
    @ApiModelProperty(value = "库存数量", example = "", required = false)
    private Double mb064;

    /**
     * 材料单位
     */
    @ApiModelProperty(value = "材料单位", example = "PCS", required = false)
    private String tb007;

    /**
     * 工单单别
     */
    @ApiModelProperty(value = "工单单别", example = "510", required = false)
    private String ta001;

    /**
     * 工单单号
     */
    @ApiModelProperty(value = "工单单号", example = "20230515001", required = false)
    private String ta002;

    /**
     * 工单单别单号数组
     */
    @ApiModelProperty(value = "工单单别单号数组", example = "510", required = false)
    private String[] workNos;

    /**
     * 急料
     */
    @ApiModelProperty(value = "急料", example = "Y", required = false)
    private String ta044;

    /**
     * 需领用量
     */
    @ApiModelProperty(value = "需领用量", example = "", required = false)
    private Double tb004;

    /**
     * 审核码
     */
    @ApiModelProperty(value = "审核码", example = "Y", required = false)
    private String tb018;
}
