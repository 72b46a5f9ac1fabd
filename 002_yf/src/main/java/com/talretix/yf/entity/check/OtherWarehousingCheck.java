/*
 * Check request for an inventory transaction, pairing its type and number with the BaseCheckReq
 * fields, with Lombok @Data adding accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 库存交易
 */
@ApiModel("库存交易")
@Data
public class OtherWarehousingCheck extends BaseCheckReq {

    /**
     * Defaults to an empty string, so the getter returns non-null even when the caller never set
     * this field.
     */
    @ApiModelProperty(value = "单别", example = "218", required = true)
    private String ta001 = "";

    @ApiModelProperty(value = "单号", example = "23042000001", required = true)
    private String ta002 = "";

}
