/*
 * Holds one record as a flat set of private text and numeric fields, extending BaseDomain, with no
 * behaviour of its own; callers fill and read it only through the methods Lombok generates.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class PURTH extends BaseDomain {
    /**
     * Accessors follow Lombok naming, so this field is read with getTh001 and written with
     * setTh001.
     */
    private String th001;
    private String th002;
    private String th003;
    private String th004;
    private String th005;
    private String th006;
    /**
     * Numeric fields are primitive doubles, so an unset value reads as 0.0 and cannot be told
     * apart from a real zero, while unset strings read as null.
     */
    private double th007;

    private String th008;
    private String th009;
    private String th010;
    private String th011;
    private String th012;
    private String th013;
    private String th014;
    private double th015;
    private double th016;
    private double th017;
    private double th018;
    private double th019;
    private double th020;

    private String th021;
    private String th022;
    private String th023;
    private double th024;
    private String th025;
    private String th026;
    private String th027;
    private String th028;
    private String th029;
    private String th030;
    private String th031;
    private String th032;
    private String th033;
    private double th034;

    private String th035;
    private String th036;
    private String th037;
    private String th038;
    private String th039;
    private String th040;
    private String th041;
    private String th042;
    private String th043;
    private String th044;
    private double th045;
    private double th046;
    private double th047;
    private double th048;
    private double th049;
    private double th050;
    private double th051;
    private double th052;
    private String th053;
    private double th054;
    private double th055;
    private String th056;
    private String th057;
    private double th058;
    private double th059;
    private double th060;
    private double th061;
    private double th062;
    private String th063;
    private String th064;
    private String th065;
    private String th066;
    private String th067;
    private double th068;
    private double th069;
    private String th070;
    private double th071;
    private String th072;
    private String th073;
    private String th074;
    private String th075;
    private String th076;
    private double th077;
    private double th078;
    private double th079;
    private String th080;
    /**
     * The thc fields follow the same pattern, with accessors such as getThc01 and setThc01.
     */
    private double thc01;
    private String thc02;
    private String thc03;
    private String thc04;
    private String thc05;
    private String thc06;
    private String thc07;

}
