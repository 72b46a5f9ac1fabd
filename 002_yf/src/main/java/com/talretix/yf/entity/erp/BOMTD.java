/*
 * Carries thirty columns, td001 through td030, as fields, with Lombok's @Data generating the
 * getters, setters, equals, hashCode and toString used to fill and read them.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 物料清单单身档
 */
@Data
public class BOMTD extends BaseDomain {
    private String td001;
    private String td002;
    private String td003;
    private String td004;
    private String td005;
    private String td006;
    /**
     * Primitive doubles start at 0.0 and cannot hold null, so an unset value reads as zero, while
     * unset String fields stay null.
     */
    private double td007;
    private double td008;
    private double td009;
    private String td010;
    private String td011;
    private String td012;
    private double td013;
    private String td014;
    private String td015;
    private String td016;
    private String td017;
    private String td018;
    private String td019;
    private double td020;
    private String td021;
    private String td022;
    private String td023;
    private String td024;
    private String td025;
    private double td026;
    private double td027;
    private double td028;
    private String td029;
    /**
     * The last column is also a primitive double and follows the same zero default.
     */
    private double td030;
}
