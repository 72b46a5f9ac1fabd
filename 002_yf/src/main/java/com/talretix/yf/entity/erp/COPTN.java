/*
 * Holds one record as thirty-eight fields, mostly strings plus several Double values and one int,
 * with Lombok generating the accessors, toString, equals and hashCode.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class COPTN extends BaseDomain {

    private String tn001;
    private String tn002;
    private String tn003;
    private String tn004;
    private String tn005;
    private String tn006;
    private String tn007;
    private String tn008;
    private String tn009;
    private String tn010;
    private String tn011;
    private String tn012;
    private String tn013;
    private Double tn014;
    private Double tn015;
    private String tn016;
    private String tn017;
    private String tn018;
    private Double tn019;
    /**
     * Unlike the Double fields, this primitive cannot be null and reads as zero when never set.
     */
    private int tn020;
    private String tn021;
    private String tn022;
    private String tn023;
    private String tn024;
    private String tn025;
    private String tn026;
    private String tn027;
    private String tn028;
    private Double tn029;
    private Double tn030;
    private String tn031;
    private String tn032;
    private String tn033;
    private Double tn034;
    private Double tn035;
    private Double tn036;
    private String tn037;
    private String tn038;

}
