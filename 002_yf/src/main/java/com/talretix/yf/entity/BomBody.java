/*
 * Holds one body line of the composite-part form on top of UdfReq; Lombok generates accessors,
 * toString and equals/hashCode, and those compare only fields declared here, not inherited ones.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 组合件身(表单)
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class BomBody extends UdfReq {
    /* 单别 */
    @ApiModelProperty(value = "单别", example = "", required = true)
    private String cb005;
    /**
     * Like cb005, this field and cb021 have no default and stay null until set, while every other
     * field starts with a fixed value.
     */
    private String cb006;
    private Double cb008 = 1D;
    private Double cb009 = 1D;
    private Double cb010 = 0D;
    private String cb011 = "****";
    private String cb012 = "1";
    private String cb013 = "";
    private String cb014 = "";
    private String cb015 = "N";
    private String cb016 = "Y";
    private String cb017 = "";
    private String cb018 = "";
    private String cb019 = "1";
    private Double cb020 = 0D;
    private String cb021;
    private String cb029 = "0";
    private Double cb030 = 0D;
    private String cb031 = "N";
    private String cb032 = "0";
}
