/*
 * Holds one record's column values as plain fields; Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString, and the class inherits whatever BaseDomain declares.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 *  ERP INVTN 表实体
 */
@Data
public class INVTN extends BaseDomain {

    private String tn001;
    private String tn002;
    private String tn003;
    private String tn004;
    private String tn005;
    private String tn006;
    private String tn007;
    private String tn008;
    private String tn009;
    private String tn010;
    private String tn011;
    private String tn012;
    private String tn013;
    /**
     * This and the other numeric fields use boxed Double, so an unset value stays null instead of
     * defaulting to zero.
     */
    private Double tn014;
    private String tn015;
    private Double tn016;
    private Double tn017;
    private Double tn018;
    private String tn019;
    private String tn020;
    private String tn021;
    private String tn022;
    private Double tn023;
    private Double tn024;
    private Double tn025;
    private String tn026;

}
