/*
 * Holds one record as a plain mutable carrier of string and double fields with no logic of its
 * own, and Lombok generates its accessors, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here and leave out any
 * state inherited from BaseDomain.
 */
@Data
public class PURTJ extends BaseDomain {
    private String tj001;
    private String tj002;
    private String tj003;
    /**
     * This is a field separate from tj003, so both values can be held at once; nothing here sets
     * one from the other.
     */
    private String tj003Old;
    private String tj004;
    private String tj005;
    private String tj006;
    private String tj007;
    /**
     * Primitive double fields start at 0.0, so an unset number reads as zero rather than null,
     * while unset String fields read as null.
     */
    private double tj008;
    private double tj009;
    private double tj010;
    private String tj011;
    private String tj012;
    private String tj013;
    private String tj014;
    private String tj015;
    private String tj016;
    private String tj017;
    private String tj018;
    private String tj019;
    private String tj020;
    private String tj021;
    private double tj022;
    private String tj023;
    private double tj024;
    private String tj025;
    private String tj026;
    private String tj027;
    private String tj028;
    private String tj029;
    private double tj030;
    private double tj031;
    private double tj032;
    private double tj033;
    private String tj034;
    private String tj035;
    private double tj036;
    private String tj037;
    private String tj038;
    private double tj039;
    private double tj040;
    private double tj041;
    private String tj042;
    private String tj043;
    private String tj044;
    private String tj045;
    private String tj046;
    private String tj047;
    private double tj048;
    private String tj049;
    private String tj050;
    private String tj051;
    private String tj052;
    private double tj053;
    private double tj054;
    private double tj055;
    private String tj056;
    private String tjc01;
    private double tjc02;
}
