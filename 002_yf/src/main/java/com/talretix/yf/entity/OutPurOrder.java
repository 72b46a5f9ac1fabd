/*
 * Header of an outsourced receipt request: it adds document, factory, department and supplier
 * fields to BaseReq and carries its body lines in detailList. The required flags only mark fields
 * in the Swagger docs, and nothing here enforces them.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * @description: 委外入库
 */

@ApiModel("委外入库")
@Data
public class OutPurOrder extends BaseReq {
    //入库单
    @ApiModelProperty(value = "委外进货单别",example = "5909",required = true)
    private String tf001="";
    @ApiModelProperty(value = "委外进货单号",example = "5909",required = true)
    private String tf002="";
    @ApiModelProperty(value = "单据日期",example = "20230504",required = true)
    private String tf012="";
    @ApiModelProperty(value = "工厂编号",example = "01",required = true)
    private String tf004="";
    @ApiModelProperty(value = "部门编号",example = "")
    private String tf016="";
    @ApiModelProperty(value = "备注",example = "")
    private String tf005="";
    @ApiModelProperty(value = "供应商单号",example = "")
    private String th006="";
    @ApiModelProperty(value = "委外供应商",example = "2002",required = true)
    private String th005="";
    /**
     * Unlike the string fields, the list has no initializer, so it stays null until it is set.
     */
    @ApiModelProperty(value = "委外进货单身")
    private List<OutPurOrderBody> detailList;
}
