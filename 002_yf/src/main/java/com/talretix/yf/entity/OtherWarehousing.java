/*
 * Header of an other-receipt document, with type, number, dates, department, note, plant and
 * detail lines; Lombok generates accessors and equality excluding BaseReq fields.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@ApiModel("其他入库")
@EqualsAndHashCode(callSuper = false)
@Data
public class OtherWarehousing extends BaseReq {

    /**
     * These header strings start empty, so their getters return an empty string instead of null
     * unless a caller sets null.
     */
    @ApiModelProperty(value = "单别",example = "218",required = true)
    private String ta001 = "";

    @ApiModelProperty(value = "单号",example = "23042000001")
    private String ta002 = "";

    @ApiModelProperty(value = "交易日期",example = "20230420",required = true)
    private String ta003 = "";

    @ApiModelProperty(value = "部门编号",example = "")
    private String ta004 = "";

    @ApiModelProperty(value = "备注",example = "")
    private String ta005 = "";

    @ApiModelProperty(value = "工厂编号",example = "01",required = true)
    private String ta008 = "";

    /**
     * Unlike the header fields above, this field and detailList have no initializer and stay null
     * until set.
     */
    @ApiModelProperty(value = "单据日期",example = "20230420",hidden = true)
    private String ta014 ;

    @ApiModelProperty("其他入库单身")
    private List<OtherWarehousingBody> detailList ;

}
