/*
 * Carries one purchase-order line still in transit as a Lombok @Data bean with Swagger field
 * descriptions; every value, including quantity, unit price and delivery date, is a String.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("采购在途")
@Data
public class ProcurementInTransit {
    /**
     * Marked required only in the Swagger documentation; nothing in this class rejects a null
     * companyId.
     */
    @ApiModelProperty(value = "公司编号",example = "",required = true)
    private String companyId;
    @ApiModelProperty(value = "品号",example = "")
    private String td004;
    @ApiModelProperty(value = "品名",example = "")
    private String td005;
    @ApiModelProperty(value = "规格",example = "")
    private String td006;
    @ApiModelProperty(value = "供应商编号",example = "")
    private String tc004;
    @ApiModelProperty(value = "采购员编号",example = "")
    private String tc011;
    @ApiModelProperty(value = "采购单别",example = "")
    private String td001;
    @ApiModelProperty(value = "采购单号",example = "")
    private String td002;
    @ApiModelProperty(value = "单位",example = "")
    private String td009;
    @ApiModelProperty(value = "在途数量",example = "")
    private String td0815;
    @ApiModelProperty(value = "单价",example = "")
    private String td010;
    @ApiModelProperty(value = "预交货日",example = "")
    private String td012;
    /**
     * Display name paired with the supplier code in tc004, just as mv002 pairs with the buyer code
     * in tc011.
     */
    @ApiModelProperty(value = "供应商简称",example = "")
    private String ma002;
    @ApiModelProperty(value = "采购员姓名",example = "")
    private String mv002;
}
