/*
 * Query request with a user, a company and an update-time range. Only userName has a default,
 * "DS".
 */
package com.talretix.base.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 通用请求参数
 **/
@Data
public class BaseQueryReq {
    @ApiModelProperty(value="用户编号",example="DS",notes="必传")
    private String userName = "DS";

    @ApiModelProperty(value="公司编号",example="DEMO",notes="必传",required=true)
    private String companyId;

    /**
     * The example value is 17 digits with no separators, running from the year down to
     * milliseconds.
     */
    @ApiModelProperty(value="起始时间",example="20230717111446117")
    private String updateTimeStart;

    @ApiModelProperty(value="截至时间",example="20231201111446117")
    private String updateTimeEnd;
}
