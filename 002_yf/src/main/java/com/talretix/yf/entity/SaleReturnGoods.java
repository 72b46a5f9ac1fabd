package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 客户退货单
 */

@ApiModel("销退单")
@Data
public class SaleReturnGoods extends BaseReq {

    /**
     * 单别
     */
    @ApiModelProperty(value = "单别",required = true)
    private String ti001;

    /**
     * 单号
     */
    @ApiModelProperty(value = "单号",required = true)
    private String ti002;

    /**
     * 销退日
     */
    @ApiModelProperty(value = "销退日",required = true)
    private String ti003;

    /**
     * 工厂编号
     */
    @ApiModelProperty(value = "工厂编号",required = true)
    private String ti007;

    /**
     * 审核码
     */
    @ApiModelProperty(value = "审核码",required = true)
    private String ti019;


    /**
     * 备注
     */
    @ApiModelProperty(value = "备注",required = true)
    private String ti020;

    /**
     * 销退单单身
     */
    @ApiModelProperty("销退单单身")
    private List<SaleReturnGoodsBody> detailList;

}
