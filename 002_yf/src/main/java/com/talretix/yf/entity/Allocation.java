/*
 * Holds the header of a transfer order request with its detail lines in detailList. Most header
 * strings default to "", so omitted JSON fields arrive empty rather than null. The Old fields
 * carry the previous order type and number for batch submission.
 */
package com.talretix.yf.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel(value = "调拨单")
@Data
@EqualsAndHashCode(callSuper = false)
public class Allocation extends BaseReq {

    /**
     * required = true only marks the field in the API docs, and no validation annotation enforces
     * it.
     */
    @ApiModelProperty(value = "单别old(分批提交)", example = "218",required = true)
    private String ta001Old="";
    @ApiModelProperty(value = "单号old(分批提交)", example = "23042000001")
	private String ta002Old="";
    /**
     * ta001 and ta002 have no initializer, so they stay null when omitted.
     */
    @ApiModelProperty(value = "调拨单别",required = true)
    private String ta001;
    @ApiModelProperty(value = "调拨单号")
    private String ta002;
    @ApiModelProperty(value = "交易日期",required = true)
    private String ta003="";

    @ApiModelProperty(value = "部门")
    private String ta004="";

    @ApiModelProperty(value = "备注")
    private String ta005="";

    @ApiModelProperty(value = "工厂编号",required = true)
    private String ta008="";

    @ApiModelProperty(value = "单据日期")
    private String ta014="";

    @ApiModelProperty(value = "调拨单单身")
    private List<AllocationBody> detailList; //调拨单单身 list

    /**
     * Jackson neither reads nor writes tb003Old, so only server code can set it.
     */
    @JsonIgnore
    @ApiModelProperty(value = "序号", hidden = true)
    private String tb003Old;

    /**
     * hidden only hides tb003 from the docs, and JSON still binds it.
     */
    @ApiModelProperty(value = "序号", hidden = true)
    private String tb003;
}
