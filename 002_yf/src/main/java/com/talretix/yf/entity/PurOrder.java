/*
 * Request body for a purchase receipt, extending BaseReq, with header fields checked by Bean
 * Validation and line items validated through detailList.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
@ApiModel("采购入库")
public class PurOrder extends BaseReq {

    @ApiModelProperty(value = "单别", example = "3401",required = true)
    @NotEmpty(message = "单别不能为空")
    private String docType = "";
    @ApiModelProperty(value = "单号", example = "20230504002", required = true)
    private String docNo = "";
    @ApiModelProperty(value = "进货日期", example = "20230504",required = true)
    private String purchaseDate = "";
    @ApiModelProperty(value = "工厂编号", example = "01", required = true)
    @NotEmpty(message = "工厂不能为空")
    private String factoryNo = "";
    @ApiModelProperty(value = "供应商编号", example = "2002", required = true)
    @NotEmpty(message = "供应商编号不能为空")
    private String supplierNo = "";
    @ApiModelProperty(value = "供应商单号", example = "")
    private String supplierDocNo = "";
    /**
     * Unlike most string fields, currency and tax have no default and stay null when absent.
     */
    @ApiModelProperty(value = "币种", allowableValues = "RMB")
    private String currency ;
    @ApiModelProperty(value = "税种", allowableValues = "1")
    private String tax;
    /**
     * As a primitive double, an omitted rate holds 0.0, not null.
     */
    @ApiModelProperty(value = "增值税率", allowableValues = "0.17")
    private double taxRate;
    @ApiModelProperty(value = "单据日期", example = "20230504")
    private String billDate;
    @ApiModelProperty(value = "备注", example = "")
    private String remark="";
    @NotEmpty(message = "详情不能为空")
    @Valid
    private List<PurOrderBody> detailList;
}
