/*
 * Holds one flat record of mostly text fields with some numeric ones, plus an int counter; Lombok
 * generates accessors and value methods for them.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Generated equals and hashCode compare only fields declared here, not inherited ones.
 */
@Data
public class MOCTF extends BaseDomain {
    private String tf001;
    private String tf002;
    private String tf003;
    private String tf004;
    private String tf005;
    private String tf006;
    private String tf007;
    /**
     * Primitive double fields start at zero, never null, when unset.
     */
    private double tf008;
    private String tf009;
    private String tf010;
    private String tf011;
    private String tf012;
    private String tf013;
    private String tf014;
    private double tf015;
    private String tf016;
    private String tf017;
    private String tf018;
    private String tf019;
    private double tf020;
    private double tf021;
    private double tf022;
    private double tf023;
    private double tf024;
    private double tf025;
    private double tf026;
    private double tf027;
    private double tf028;
    private double tf029;
    private double tf030;
    private double tf031;
    private double tf032;
    private String tf033;
    private int countCount;

    /**
     * A no-argument constructor lets callers create an empty instance and fill it through setters.
     */
    public MOCTF() {
    }
}
