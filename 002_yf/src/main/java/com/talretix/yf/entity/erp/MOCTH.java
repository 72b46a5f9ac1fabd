/*
 * Holds forty-seven plain text and number values on top of BaseDomain, with no logic of its own;
 * callers use the Lombok-generated accessors.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class MOCTH extends BaseDomain {

    private String th001;

    private String th002;

    private String th003;

    private String th004;

    private String th005;

    private String th006;

    private String th007;

    /**
     * Primitive doubles cannot be null: an unset one reads 0.0, so zero and absent look alike,
     * while String fields start as null.
     */
    private double th008;

    private double th009;

    private String th010;

    private String th011;

    private String th012;

    private String th013;

    private String th014;

    private String th015;

    private String th016;

    private String th017;

    private double th018;

    private double th019;

    private double th020;

    private double th021;

    private double th022;

    private String th023;

    private String th024;

    private double th025;

    private String th026;

    private double th027;

    private String th028;

    private String th029;

    private double th030;

    private double th031;

    private double th032;

    private String th033;

    private double th034;

    private String th035;

    private String th036;

    private double th037;

    private String th038;

    private String th039;

    private String th040;

    private String th041;

    private double th042;

    private double th043;

    private double th044;

    private String th045;


    /**
     * This double likewise reads 0.0 until set.
     */
    private double th046;

    private double th047;



}
