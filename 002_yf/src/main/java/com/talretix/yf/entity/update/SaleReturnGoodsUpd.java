/*
 * Carries the header of a sales return update request together with its line items. It extends
 * BaseReq and so inherits that class's members, while @Data supplies the accessors.
 */
package com.talretix.yf.entity.update;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel(value = "销退单")
@Data
public class SaleReturnGoodsUpd extends BaseReq {
    @ApiModelProperty(value = "单别", required = true)
    private String ti001;
    @ApiModelProperty(value = "单号", required = true)
    private String ti002;
    @ApiModelProperty(value = "销退日", required = true)
    private String ti003;
    @ApiModelProperty(value = "工厂编号", required = true)
    private String ti007;
    @ApiModelProperty(value = "备注", required = true)
    private String ti020;

    /**
     * Not marked as required, so the list may be left out, and then it stays null.
     */
    @ApiModelProperty("销退单单身")
    private List<SaleReturnGoodsBodyUpd> detailList;
}
