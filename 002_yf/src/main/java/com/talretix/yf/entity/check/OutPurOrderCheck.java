/*
 * Check request for an outsourced receipt, giving its outsourced purchase type and number on top
 * of BaseCheckReq, with accessors from Lombok @Data.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 委外入库
 */
@ApiModel("委外入库")
@Data
public class OutPurOrderCheck extends BaseCheckReq {

    @ApiModelProperty(value = "委外进货单别", example = "5909", required = true)
    private String tf001 = "";

    /**
     * Starts as an empty string like tf001, and its required flag is Swagger documentation rather
     * than a check made by this class.
     */
    @ApiModelProperty(value = "委外进货单号", example = "", required = true)
    private String tf002 = "";

}
