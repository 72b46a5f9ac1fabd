/*
 * Carries one scrap form request: header fields such as form type, number, date, plant, reason and
 * remark, plus its detail lines. Lombok @Data generates accessors, equals, hashCode and toString,
 * and Swagger annotations label each field in the API docs.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("报废单")
@Data
public class ScrapForm extends BaseReq{

    @ApiModelProperty("报废单别")
    private String tl001;

    @ApiModelProperty("报废单号")
    private String tl002;

    @ApiModelProperty("单据日期")
    private String tl003;

    @ApiModelProperty("工厂编号")
    private String tl007;

    @ApiModelProperty("报废原因")
    private String tl008;

    @ApiModelProperty("备注")
    private String tl009;

    /**
     * Holds Y for audited, N for not audited or V for voided, and is left out when a form is
     * created.
     */
    @ApiModelProperty("审核码(Y已审核 N未审核 V作废 新增不需要)")
    private String tl014;

    /**
     * Each entry is one ScrapFormBody line; the list stays null unless a caller sets it.
     */
    @ApiModelProperty("报废单单身")
    private List<ScrapFormBody> detailList;
}
