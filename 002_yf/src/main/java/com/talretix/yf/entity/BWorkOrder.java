/*
 * Request model for a work order header whose detail lines arrive in detailList; Lombok @Data
 * generates accessors, equals/hashCode and toString.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 工单单头
 */
@Data
public class BWorkOrder extends BaseReq {

    /**
     * required = true only flags the field in the Swagger docs; this class itself rejects no
     * missing value.
     */
    @ApiModelProperty(value = "单别", example = "D401", required = true)
    private String td001;

    @ApiModelProperty(value = "单号", example = "")
    private String td002;

    @ApiModelProperty(value = "生产日期", example = "", required = true)
    private String td003;

    @ApiModelProperty(value = "工作中心", example = "", required = true)
    private String td004;

    @ApiModelProperty(value = "备注", example = "")
    private String td006;

    /**
     * 工单
     */
    @ApiModelProperty("单身")
    private List<BWorkOrderBody> detailList;
}
