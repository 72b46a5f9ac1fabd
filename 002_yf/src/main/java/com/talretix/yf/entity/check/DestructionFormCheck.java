/*
 * Check request for a destruction form, holding its type and number on top of BaseCheckReq, with
 * accessors from Lombok @Data.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("销毁单")
@Data
public class DestructionFormCheck extends BaseCheckReq {
    /**
     * No field here is flagged required, so the Swagger docs show both as optional.
     */
    @ApiModelProperty(value = "销毁单别", example = "190")
    private String tn001;

    @ApiModelProperty(value = "销毁单号", example = "20230525001")
    private String tn002;
}
