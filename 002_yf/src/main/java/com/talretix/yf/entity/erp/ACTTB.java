/*
 * Holds one record of thirty-three fields with accessors generated by Lombok: text values are
 * String, and numeric values are Double, so a number left unset stays null rather than zero.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, so new ACTTB().setTb001(a).setTb004(b) builds
 * and fills an object in one expression.
 */
@Data
@Accessors(chain = true)
public class ACTTB extends BaseDomain {

    private String tb001;

    private String tb002;

    private String tb003;

    private Double tb004;

    private String tb005;

    private String tb006;

    private Double tb007;

    private String tb008;

    private String tb009;

    private String tb010;

    private String tb011;

    private String tb012;

    private String tb013;

    private Double tb014;

    private Double tb015;

    private String tb016;

    private String tb017;

    private String tb018;

    private Double tb019;

    private Double tb020;

    private String tb021;

    private String tb022;

    private String tb023;

    private String tb024;

    private String tb025;

    private String tb026;

    private String tb027;

    private Double tb028;

    private Double tb029;

    private Double tb030;

    private String tb031;

    private String tb032;

    private String tb033;

}
