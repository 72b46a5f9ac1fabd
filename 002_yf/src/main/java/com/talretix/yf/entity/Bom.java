/*
 * Request model for a BOM header with its lines in detailList as BomBody objects; Lombok @Data
 * generates accessors, and only ca001 and detailList carry Swagger descriptions.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * BOM
 */
@ApiModel("借入单")
@Data
public class Bom extends BaseReq {

    @ApiModelProperty(value = "单别", example = "", required = true)
    private String ca001;

    private String ca002;

    private String ca003;

    private Double ca006;

    private String ca007;

    private String ca012;

    private String ca018;

    private String ca022;

    @ApiModelProperty("bom单身")
    private List<BomBody> detailList;
}
