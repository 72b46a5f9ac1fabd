/*
 * Check request for a production material-return slip, carrying its type and number on top of
 * BaseCheckReq, with Lombok @Data supplying accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("生产退料单")
@Data
public class ProdReturnCheck extends BaseCheckReq {

    /**
     * Both fields are marked required in the Swagger model, and the example values only illustrate
     * the format.
     */
    @ApiModelProperty(value = "单别", example = "5609", required = true)
    private String tc001;

    @ApiModelProperty(value = "单号", example = "20230505001", required = true)
    private String tc002;

}
