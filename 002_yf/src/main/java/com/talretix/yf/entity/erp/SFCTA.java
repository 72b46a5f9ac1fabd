/*
 * Holds one record as sixty-one private fields, twenty-six String and thirty-five double, and
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString that other code
 * uses to fill and read it.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseDomain, because callSuper defaults to false.
 */
@Data
public class SFCTA extends BaseDomain {
    /**
     * String fields start as null until a setter assigns them.
     */
    private String ta001;
    private String ta002;
    private String ta003;
    private String ta004;
    private String ta005;
    private String ta006;
    private String ta007;
    private String ta008;
    private String ta009;
    /**
     * Primitive double fields start at 0.0, so an unset value cannot be told apart from a real
     * zero.
     */
    private double ta010;
    private double ta011;
    private double ta012;
    private double ta013;
    private double ta014;
    private double ta015;
    private double ta016;
    private double ta017;
    private String ta018;
    private double ta019;
    private String ta020;
    private double ta021;
    private double ta022;
    private double ta023;
    private String ta024;
    private double ta025;
    private double ta026;
    private double ta027;
    private double ta028;
    private double ta029;
    private String ta030;
    private String ta031;
    private String ta032;
    private String ta033;
    private String ta034;
    private double ta035;
    private double ta036;
    private double ta037;
    private double ta038;
    private double ta039;
    private double ta040;
    private double ta041;
    private double ta042;
    private double ta043;
    private double ta044;
    private double ta045;
    private String ta046;
    private String ta047;
    private double ta048;
    private double ta049;
    private String ta050;
    private String ta051;
    private String ta052;
    private String ta053;
    private String ta054;
    private String ta055;
    private double ta056;
    private double ta057;
    private double ta058;
    private double ta059;
    private double ta060;
    private String ta061;
}
