/*
 * Check request for a combination order, adding its type and number to BaseCheckReq, with Lombok
 * @Data generating accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("组合单")
@Data
public class CombinationOrderCheck extends BaseCheckReq {

    /**
     * Neither field carries a required flag in the Swagger model, and neither has a default value.
     */
    @ApiModelProperty(value = "单别", example = "190")
    private String td001;

    @ApiModelProperty(value = "单号", example = "20230525001")
    private String td002;

}
