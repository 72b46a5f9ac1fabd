/*
 * Header of an outsourced return request that carries its detail lines, with Lombok @Data
 * generating accessors and Swagger annotations documenting fields; further request fields are
 * inherited from BaseReq.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel("委外退货")
@Data
public class OutReturnGoods extends BaseReq {

    /**
     * Both old-key fields default to "" so they read as empty rather than null when not given.
     */
    @ApiModelProperty(value = "单别old(分批提交)", example = "218", required = true)
    private String tk001Old = "";

    @ApiModelProperty(value = "单号old(分批提交)", example = "23042000001")
    private String tk002Old = "";

    @ApiModelProperty(value = "单别", required = true)
    private String tk001;

    @ApiModelProperty(value = "单号", required = true)
    private String tk002;

    @ApiModelProperty(value = "退货日期", required = true)
    private String tk003;

    @ApiModelProperty(value = "供应商", required = true)
    private String tk004;

    @ApiModelProperty(value = "工厂", required = true)
    private String tk005;

    /**
     * Has no initializer, so this list is null unless set.
     */
    @ApiModelProperty("委外进货单身")
    private List<OutReturnGoodsBody> detailList;

}
