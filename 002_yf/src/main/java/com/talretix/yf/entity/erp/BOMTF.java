/*
 * Carries 29 values, 22 strings and 7 doubles, with Lombok generating getters, setters, equals,
 * hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class BOMTF extends BaseDomain {

    private String tf001;

    private String tf002;

    private String tf003;

    private String tf004;

    private String tf005;

    private String tf006;

    /**
     * Primitive double fields read 0.0 when unset, unlike the String fields, which stay null.
     */
    private double tf007;

    private String tf008;

    private String tf009;

    private String tf010;

    private double tf011;

    private String tf012;

    private String tf013;

    private String tf014;

    private String tf015;

    private String tf016;

    private String tf017;

    private String tf018;

    private double tf019;

    private String tf020;

    private String tf021;

    private String tf022;

    private String tf023;

    private String tf024;

    private double tf025;

    private double tf026;

    private double tf027;

    private String tf028;

    private double tf029;

}
