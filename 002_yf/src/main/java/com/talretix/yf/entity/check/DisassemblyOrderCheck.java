/*
 * Check request for a disassembly order, carrying its type and number beside the BaseCheckReq
 * fields, with Lombok @Data writing the accessors.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("拆解单")
@Data
public class DisassemblyOrderCheck extends BaseCheckReq {

    /**
     * Neither field is flagged required, and the example values are documentation only.
     */
    @ApiModelProperty(value = "单别", example = "190")
    private String tf001;

    @ApiModelProperty(value = "单号", example = "20230525001")
    private String tf002;

}
