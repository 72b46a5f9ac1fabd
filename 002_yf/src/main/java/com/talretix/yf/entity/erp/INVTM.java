/*
 * Holds one record of 38 fields, tm001 through tm038, as a plain data carrier whose getters,
 * setters and toString are generated by Lombok from the fields declared here.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Generated equals and hashCode compare only this class's own fields, not inherited ones, since
 * callSuper is not set.
 */
@Data
public class INVTM extends BaseDomain {

    private String tm001;
    private String tm002;
    private String tm003;
    private String tm004;
    private String tm005;
    private String tm006;
    /**
     * Numeric fields are boxed Double, so each stays null until set.
     */
    private Double tm007;
    private String tm008;
    private String tm009;
    private String tm010;
    private String tm011;
    private Double tm012;
    private Double tm013;
    private String tm014;
    private String tm015;
    private String tm016;
    private String tm017;
    private String tm018;
    private String tm019;
    private String tm020;
    private String tm021;
    private String tm022;
    private Double tm023;
    private String tm024;
    private String tm025;
    private String tm026;
    private String tm027;
    private Double tm028;
    private Double tm029;
    private String tm030;
    private String tm031;
    private String tm032;
    private String tm033;
    private Double tm034;
    private Double tm035;
    private Double tm036;
    private Double tm037;
    private String tm038;

}
