/*
 * Check request for a borrowing-in form, holding its type and number beside the inherited
 * BaseCheckReq fields, with accessors from Lombok @Data.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description 借入单
 */
@ApiModel("借入单")
@Data
public class BorrowingFormCheck extends BaseCheckReq {

    /**
     * Both fields start as empty strings, so a field the caller never sets reads as non-null.
     */
    @ApiModelProperty(value = "单别", example = "214", required = true)
    private String tf001 = "";

    @ApiModelProperty(value = "单号", example = "214")
    private String tf002 = "";

}
