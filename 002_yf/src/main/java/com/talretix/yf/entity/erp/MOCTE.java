/*
 * Holds one record as flat fields, mostly strings plus a few doubles, with Lombok generating
 * accessors, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class MOCTE extends BaseDomain {
    private String te001;
    private String te002;
    private String te003;
    private String te003Old;
    private String te004;
    /**
     * A primitive double starts at 0.0 and cannot be null, so an unset amount reads as zero; the
     * same holds for the other double fields.
     */
    private double te005;
    private String te006;
    private String te007;
    private String te008;
    private String te009;
    private String te010;
    private String te011;
    private String te012;
    private String te013;
    private String te014;
    private String te015;
    private String te016;
    private String te017;
    private String te018;
    private String te019;
    private String te020;
    private double te021;
    private String te022;
    private String te023;
    private double te024;
    private String te025;
    private String te026;
    private double te027;
    private String te028;
    private String te029;
    private String te030;
    private double te031;
    private double te032;
    private double te033;
    private String tec01;
    private String teh01;
}
