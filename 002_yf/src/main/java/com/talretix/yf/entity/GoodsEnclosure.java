/*
 * Request body for attaching a file to an item number, carrying the file content as Base64 text;
 * Lombok generates accessors and equality that ignore inherited BaseReq fields.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel("品号附件")
@EqualsAndHashCode(callSuper = false)
@Data
public class GoodsEnclosure extends BaseReq {

    @ApiModelProperty("品号")
    private String goodsNo;

    @ApiModelProperty("文件名称")
    private String fileName ;

    @ApiModelProperty("base64编码后的文件内容")
    private String base64File ;

    @ApiModelProperty("文件名称")
    private String docId;
}
