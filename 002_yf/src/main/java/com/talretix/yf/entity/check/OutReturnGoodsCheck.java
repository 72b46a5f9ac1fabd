/*
 * Check request for an outsourced goods return, adding its type and number to BaseCheckReq, with
 * Lombok @Data providing accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("委外退货")
@Data
public class OutReturnGoodsCheck extends BaseCheckReq {

    /**
     * Both fields are flagged required but have no default, so an unset field reads as null.
     */
    @ApiModelProperty(value = "单别", required = true)
    private String tk001;

    @ApiModelProperty(value = "单号", required = true)
    private String tk002;

}
