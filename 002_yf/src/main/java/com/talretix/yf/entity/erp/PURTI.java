/*
 * Holds one record of forty-six fields, each a string or a double, as a plain data object, and
 * inherits whatever BaseDomain declares.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; by default equals and hashCode
 * use only the fields declared here, not those of BaseDomain.
 */
@Data
public class PURTI extends BaseDomain {
    /**
     * String fields start as null until they are set.
     */
    private String ti001;
    private String ti002;
    private String ti003;
    private String ti004;
    private String ti005;
    private String ti006;
    /**
     * Double fields are primitives, so they start at 0.0 and cannot hold null; an unset value
     * reads as zero.
     */
    private double ti007;
    private String ti008;
    private String ti009;
    private double ti010;
    private double ti011;
    private String ti012;
    private String ti013;
    private String ti014;
    private double ti015;
    private String ti016;
    private String ti017;
    private String ti018;
    private String ti019;
    private String ti020;
    private double ti021;
    private double ti022;
    private String ti023;
    private String ti024;
    private String ti025;
    private String ti026;
    private double ti027;
    private double ti028;
    private double ti029;
    private String ti030;
    private double ti031;
    private String ti032;
    private String ti033;
    private double ti034;
    private String ti035;
    private String ti036;
    private String ti037;
    private String ti038;
    private String ti039;
    private String ti040;
    private String ti041;
    private String ti042;
    private double ti043;
    private double ti044;
    private double ti045;
    private String ti046;
}
