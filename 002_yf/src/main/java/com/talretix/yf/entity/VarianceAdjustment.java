/*
 * Request data class for an inventory variance adjustment: a required factory number, a stock-gain
 * document type and a stock-loss document type, plus a list of per-item variance lines; it extends
 * BaseReq and Lombok generates the accessors.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 库存差异
 */
@ApiModel("库存差异")
@Data
public class VarianceAdjustment extends BaseReq {

    @ApiModelProperty(value = "工厂编号", required = true)
    private String factoryNumber;

    @ApiModelProperty(value = "盘盈单别", required = true)
    private String yDocBill;

    @ApiModelProperty(value = "盘亏单别", required = true)
    private String kDocBill;

    /**
     * Unlike the header fields, this list carries no Swagger metadata or required flag.
     */
    private List<VarianceAdjustmentBody> detailList;
}
