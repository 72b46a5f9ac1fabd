/*
 * Holds the identity of one supplier within a company: its number and its short and full names.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * No base class, so Lombok's equals and hashCode compare all four fields.
 */
@Data
@ApiModel("供应商")
public class Sup {
    /**
     * 公司编号
     */
    @ApiModelProperty(value = "公司编号", example = "", required = true)
    private String companyId;

    /**
     * 供应商编号
     */
    @ApiModelProperty(value = "供应商编号", example = "")
    private String ma001;

    /**
     * 供应商简称
     */
    @ApiModelProperty(value = "供应商简称", example = "")
    private String ma002;

    /**
     * 供应商全称
     */
    @ApiModelProperty(value = "供应商全称", example = "")
    private String ma003;
}
