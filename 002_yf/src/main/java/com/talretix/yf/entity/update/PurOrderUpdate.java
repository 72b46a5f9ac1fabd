/*
 * Request body for updating one purchase receipt, identified by document type and number, with
 * supplier, date and its detail lines.
 */
package com.talretix.yf.entity.update;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("采购进货")
@Data
public class PurOrderUpdate extends BaseReq {
    @ApiModelProperty(value = "单别", example = "3401", required = true)
    private String docType;
    @ApiModelProperty(value = "单号", example = "20230504002", required = true)
    private String docNo;
    @ApiModelProperty(value = "进货日期", example = "20230504")
    private String purchaseDate;
    @ApiModelProperty(value = "工厂编号", example = "01")
    private String factoryNo;
    @ApiModelProperty(value = "供应商编号", example = "2002")
    private String supplierNo;
    @ApiModelProperty(value = "供应商单号", example = "")
    private String supplierDocNo;
    @ApiModelProperty(value = "备注", example = "")
    private String remark;

    /**
     * No default, so this stays null when a request omits it, and nothing marks it required.
     */
    private List<PurOrderBodyUpdate> detailList;
}
