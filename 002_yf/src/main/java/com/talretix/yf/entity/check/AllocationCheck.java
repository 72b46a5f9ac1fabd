/*
 * Carries an allocation order's type and number as a check request on top of BaseCheckReq, with
 * Lombok @Data generating accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("调拨单")
@Data
public class AllocationCheck extends BaseCheckReq {

    /**
     * The required flag is Swagger metadata; this class does no validation itself.
     */
    @ApiModelProperty(value = "调拨单别", required = true)
    private String ta001;

    @ApiModelProperty(value = "调拨单号", required = true)
    private String ta002;

}
