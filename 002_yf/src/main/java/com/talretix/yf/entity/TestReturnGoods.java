/*
 * Carries one goods-return request as plain strings, extending BaseReq, with Swagger annotations
 * describing each field for the API docs.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString; by default equals and hashCode ignore
 * the inherited BaseReq fields.
 */
@Data
@ApiModel(value = "验退单")
public class TestReturnGoods extends BaseReq {

    /**
     * required = true only marks the field in the generated docs and does not validate it here.
     */
    @ApiModelProperty(value = "供应商编号" , required = true)
    private String tk001; //   '供应商编号',
    @ApiModelProperty(value = "进货单别" , required = true)
    private String tk002; //    '进货单别',
    @ApiModelProperty(value = "进货单号" , required = true)
    private String tk003; //    '进货单号',
    @ApiModelProperty(value = "进货序号" , required = true)
    private String tk004; //    '进货序号',
    @ApiModelProperty(value = "退货日期" , required = true)
    private String tk005; //    '退货日期',
    /**
     * The quantity and the date above are both kept as String, so callers must parse them.
     */
    @ApiModelProperty(value = "退回数量" , required = true)
    private String tk006; //    '退回数量',
    /**
     * This is the one field not marked required.
     */
    @ApiModelProperty(value = "备注" )
    private String tk007; //    '备注'

}
