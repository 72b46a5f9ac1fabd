/*
 * Common request body. userName defaults to "DS" when the client omits it, while companyId has no
 * default.
 */
package com.talretix.base.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @description: 标准请求参数
 **/
@Data
public class BaseCheckReq {
    @ApiModelProperty(value="用户编号",example="DS",notes="必传",required=true)
    private String userName = "DS";
    @ApiModelProperty(value="公司编号",example="DEMO",notes="必传",required=true)
    private String companyId;
    private String confirmDate;
}
