/*
 * Holds one record of thirty-three fields, text as String and numbers as BigDecimal, with
 * accessors, equals, hashCode and toString generated by Lombok.
 */
package com.talretix.yf.entity.erp;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseDomain, because callSuper keeps its default of false.
 */
@Data
public class INVTA extends BaseDomain {
    private String ta001;
    private String ta002;
    private String ta003;
    private String ta004;
    private String ta005;
    private String ta006;
    private BigDecimal ta007;
    private String ta008;
    private String ta009;
    private BigDecimal ta010;
    private BigDecimal ta011;
    private BigDecimal ta012;
    private String ta013;
    private String ta014;
    private String ta015;
    private BigDecimal ta016;
    private String ta017;
    private String ta018;
    private String ta019;
    private String ta020;
    private BigDecimal ta021;
    private String ta022;
    private String ta023;
    private String ta024;
    private String ta025;
    private String ta026;
    private String ta027;
    private String ta028;
    private BigDecimal ta029;
    private BigDecimal ta030;
    private BigDecimal ta031;
    private String ta032;
    private String ta033;
}
