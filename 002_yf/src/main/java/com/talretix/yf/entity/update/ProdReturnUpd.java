/*
 * Header of a production return update: document type tc001 and number tc002, both defaulting to
 * "", with detail rows in detailList.
 */
package com.talretix.yf.entity.update;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 生产退料单
 *
 */
@ApiModel("生产退料单")
@Data
public class ProdReturnUpd extends BaseReq {
    @ApiModelProperty(value = "单别",example = "5609", required = true)
    private String tc001 = "";

    @ApiModelProperty(value = "单号",example = "20230505001", required = true)
    private String tc002 = "";

    /**
     * Null when omitted from the request.
     */
    @ApiModelProperty("生产入库单身")
    private List<ProdReturnBodyUpd> detailList;

}
