/*
 * Header of an other-warehousing update: document type and number, their old values, department,
 * and detail rows in detailList.
 */
package com.talretix.yf.entity.update;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 其他入库
 *
 */
@ApiModel("其他入库")
@Data
public class OtherWarehousingUpd extends BaseReq {
    @ApiModelProperty(value = "单别old(分批提交)",example = "218", required = true)
    private String ta001Old = "";

    @ApiModelProperty(value = "单号old(分批提交)",example = "23042000001")
    private String ta002Old = "";

    @ApiModelProperty(value = "单别",example = "218", required = true)
    private String ta001 = "";

    @ApiModelProperty(value = "单号",example = "23042000001")
    private String ta002 = "";

    @ApiModelProperty(value = "部门编号", example = "")
    private String ta004 = "";

    /**
     * Left null when the request omits it, so check before iterating.
     */
    @ApiModelProperty("其他入库单身")
    private List<OtherWarehousingBodyUpd> detailList;

    @JsonIgnore
    @ApiModelProperty(value = "序号",hidden = true)
    private String tb003Old;

    @ApiModelProperty(value = "序号",hidden = true)
    private String tb003;

}
