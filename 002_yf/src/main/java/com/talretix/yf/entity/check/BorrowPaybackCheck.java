/*
 * Check request for a borrow-out or borrow-in return slip, adding the slip's type and number to
 * BaseCheckReq, with Lombok @Data supplying accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @ClassName BorrowPaybackCheck
 * @Description 借出入归还单
 */
@ApiModel("借出入归还单")
@Data
public class BorrowPaybackCheck extends BaseCheckReq {

    @ApiModelProperty(value = "单别", example = "159", required = true)
    private String th001;

    /**
     * Unlike th001, the number is not flagged required in the Swagger model.
     */
    @ApiModelProperty(value = "单号", example = "20230505001")
    private String th002;

}
