/*
 * Holds one record as forty-six private fields, to001 through to046, each a String or a boxed
 * Double, on top of the fields inherited from BaseDomain; Lombok generates all accessors, so the
 * class has no logic of its own.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class COPTO extends BaseDomain {

    private String to001;

    private String to002;

    private String to003;

    private String to004;

    private String to005;

    private String to006;

    private String to007;

    private String to008;

    private String to009;

    private String to010;

    private String to011;

    /**
     * Numeric fields are boxed Double, so they start as null rather than zero, and unboxing an
     * unset one throws NullPointerException.
     */
    private Double to012;

    private Double to013;

    private String to014;

    private String to015;

    private String to016;

    private Double to017;

    private String to018;

    private Double to019;

    private Double to020;

    private Double to021;

    private String to022;

    private String to023;

    private Double to024;

    private Double to025;

    private String to026;

    private Double to027;

    private Double to028;

    private Double to029;

    private Double to030;

    private Double to031;

    private String to032;

    private String to033;

    private Double to034;

    private Double to035;

    private Double to036;

    private String to037;

    private String to038;

    private String to039;

    private String to040;

    private String to041;

    private String to042;

    private Double to043;

    private Double to044;

    private Double to045;

    private String to046;
}
