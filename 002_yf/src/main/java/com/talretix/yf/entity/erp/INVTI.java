/*
 * Holds one record in thirty-three fields, most strings and seven doubles, with Lombok generating
 * getters, setters, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVTI extends BaseDomain {
    private String ti001;
    private String ti002;
    private String ti003;
    private String ti004;
    private String ti005;
    private String ti006;
    private String ti007;
    private String ti008;
    /**
     * A primitive double, so an unset value reads as 0.0, not null as with the string fields.
     */
    private double ti009;
    private String ti010;
    private String ti011;
    private double ti012;
    private double ti013;
    private String ti014;
    private String ti015;
    private String ti016;
    private String ti017;
    private String ti018;
    private String ti019;
    private String ti020;
    private String ti021;
    private String ti022;
    private double ti023;
    private String ti024;
    private String ti025;
    private String ti026;
    private String ti027;
    private String ti028;
    private String ti029;
    private String ti030;
    private double ti031;
    private double ti032;
    private double ti033;
}
