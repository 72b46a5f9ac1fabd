/*
 * Holds one row of the ERP table SFCTC as a mutable bean; Lombok generates getters, setters,
 * toString and equals/hashCode from the fields below, and equality skips BaseDomain's equals, so
 * rows with equal own fields compare equal.
 */
package com.talretix.yf.entity.erp;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * ERP 表 SFCTC 的记录
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper=false)
public class SFCTC extends BaseDomain {


    private String tc001;

    private String tc002;

    private String tc003;

    private String tc004;

    private String tc005;

    private String tc006;

    private String tc007;

    private String tc008;

    private String tc009;

    private String tc010;

    private String tc011;

    private String tc012;

    private String tc013;

    /**
     * Primitive doubles cannot hold null, so an unset value reads as 0.0, the same as a stored
     * zero.
     */
    private double tc014;

    private double tc015;

    private double tc016;

    private double tc017;

    private double tc018;

    private double tc019;

    private double tc020;

    private double tc021;

    private String tc022;

    private String tc023;

    private String tc024;

    private double tc025;

    private String tc026;

    private String tc027;

    private String tc028;

    private String tc029;

    private String tc030;

    private String tc031;

    private String tc032;

    private String tc033;

    private String tc034;

    private String tc035;

    private double tc036;

    private double tc037;

    private String tc038;

    private String tc039;

    private String tc040;

    private String tc041;

    private double tc042;

    private double tc043;

    private double tc044;

    private double tc045;

    private double tc046;

    private String tc047;

    private String tc048;

    private String tc049;

    private String tc050;

    private String tc051;

    private double tc052;

    private double tc053;

    private String tc054;

    private double tc055;

    private String tc056;

    private String tc057;

    private String tc058;

    private String tc059;

    private double tc060;

    private double tc061;

    private double tc062;

    private String tc063;

    /**
     * Declared between tc063 and tc064, so Lombok's toString prints these two at this position
     * rather than in numeric order.
     */
    private String tcd01;

    private String tcd02;

    private String tc064;

    private String tc065;

    private String tc066;

    /**
     * Unlike the other numeric fields, tc067 and tc069 are boxed Double, so they stay null until
     * set.
     */
    private Double tc067;

    private String tc068;

    private Double tc069;
}
