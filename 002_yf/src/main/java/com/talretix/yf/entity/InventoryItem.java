/*
 * Stock-count request holding one count document number and its detail lines; Lombok generates
 * accessors and equality over these two fields, ignoring inherited BaseReq fields.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@ApiModel("盘点料件")
@EqualsAndHashCode(callSuper = false)
@Data
public class InventoryItem extends BaseReq {

    @ApiModelProperty(value = "单号",example = "",required = true)
    private String te001 ;

    @ApiModelProperty("盘点料件单身")
    private List<InventoryItemBody> detailList;
}
