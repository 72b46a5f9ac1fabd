/*
 * Holds thirty-two values, seven of them Double and the rest String, as a Lombok data object
 * layered over BaseDomain's fields.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVTO extends BaseDomain {
    private String to001;

    private String to002;

    private String to003;

    private String to004;

    private String to005;

    private String to006;

    /**
     * Double fields are boxed, so an unset value is null, not zero.
     */
    private Double to007;

    private String to008;

    private String to009;

    private String to010;

    private String to011;

    private Double to012;

    private String to013;

    private String to014;

    private String to015;

    private String to016;

    private String to017;

    private String to018;

    private String to019;

    private String to020;

    private String to021;

    private String to022;

    private String to023;

    private Double to024;

    private Double to025;

    private String to026;

    private String to027;

    private String to028;

    private String to029;

    private Double to030;

    private Double to031;

    private Double to032;
}
