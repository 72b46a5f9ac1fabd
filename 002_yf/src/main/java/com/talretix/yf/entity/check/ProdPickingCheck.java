/*
 * Check request for a production material-picking slip, holding its type and number beside the
 * BaseCheckReq fields, through Lombok @Data.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("生产领料")
@Data
public class ProdPickingCheck extends BaseCheckReq {

    /**
     * The short annotation form documents only a label, with no example and no required flag.
     */
    @ApiModelProperty("领料单别")
    private String tc001;

    @ApiModelProperty("领料单号")
    private String tc002;

}
