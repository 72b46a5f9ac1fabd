/*
 * Holds one record as thirty-seven fields, tf001 through tf037, mostly strings with some doubles;
 * Lombok's @Data generates the accessors, toString, equals and hashCode.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVTF extends BaseDomain {

    private String tf001;
    private String tf002;
    private String tf003;
    private String tf004;
    private String tf005;
    private String tf006;
    private String tf007;
    private String tf008;
    private String tf009;
    private String tf010;
    private String tf011;
    /**
     * Numeric fields are boxed Double, so an unset value stays null rather than 0.0.
     */
    private Double tf012;
    private Double tf013;
    private String tf014;
    private String tf015;
    private String tf016;
    private String tf017;
    private String tf018;
    private Double tf019;
    private String tf020;
    private String tf021;
    private Double tf022;
    private Double tf023;
    private String tf024;
    private String tf025;
    private Double tf026;
    private Double tf027;
    private Double tf028;
    private String tf029;
    private Double tf030;
    private String tf031;
    private String tf032;
    private String tf033;
    private Double tf034;
    private Double tf035;
    private Double tf036;
    private String tf037;
}
