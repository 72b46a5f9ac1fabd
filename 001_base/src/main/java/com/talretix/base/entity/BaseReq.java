/*
 * Common request fields for ERP calls; Lombok generates accessors and an equality that ignores the
 * inherited UdfReq fields.
 */
package com.talretix.base.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description: 标准请求参数（含自定义字段）
 **/
@EqualsAndHashCode(callSuper = false)
@Data
public class BaseReq extends UdfReq {

    /**
     * Initialized to DS, so a request that omits the user still carries a value.
     */
    @ApiModelProperty(value="用户编号",example="DS",notes="必传",required=true)
    private String userName = "DS";

    @ApiModelProperty(value="公司编号",example="DEMO",notes="必传",required=true)
    private String companyId;

    /**
     * Start and end times use the same 17-digit form that TimeUtils.getCurrentTime() produces.
     */
    @ApiModelProperty(value="起始时间",example="20230717111446117")
    private String updateTimeStart;

    @ApiModelProperty(value="截至时间",example="20231201111446117")
    private String updateTimeEnd;

    @ApiModelProperty(value="审核日期",example="20230717",hidden = true)
    private String confirmDate;

    @ApiModelProperty(value="修改类型",hidden = true)
    private String modifyType;
}
