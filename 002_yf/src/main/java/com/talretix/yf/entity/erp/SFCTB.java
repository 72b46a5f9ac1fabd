/*
 * Holds one record as thirty-one fields: twenty-four text values and seven doubles. It has no
 * logic of its own, and Lombok's @Data supplies getters, setters, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class SFCTB extends BaseDomain {
    private String tb001;
    private String tb002;
    private String tb003;
    private String tb004;
    private String tb005;
    private String tb006;
    private String tb007;
    private String tb008;
    private String tb009;
    private String tb010;
    /**
     * A primitive double starts at 0.0 and never holds null, so an unset value reads as zero.
     */
    private double tb011;
    private String tb012;
    private String tb013;
    private String tb014;
    private String tb015;
    private String tb016;
    private String tb017;
    private double tb018;
    private String tb019;
    private double tb020;
    private String tb021;
    private double tb022;
    private String tb023;
    private String tb024;
    private String tb025;
    private String tb026;
    private String tb027;
    private double tb028;
    private double tb029;
    private double tb030;
    private String tb031;
}
