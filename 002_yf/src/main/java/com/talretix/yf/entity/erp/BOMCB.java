/*
 * Holds one record of thirty-five fields, cb001 to cb035, as a plain data object extending
 * BaseDomain.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; by default the latter two
 * ignore BaseDomain fields.
 */
@Data
public class BOMCB extends BaseDomain {
    private  String  cb001;
    private  String  cb002;
    private  String  cb003;
    private  String  cb004;
    private  String  cb005;
    private  String  cb006;
    private  String  cb007;
    /**
     * Numeric fields are boxed Double, so an unset value stays null rather than zero.
     */
    private  Double  cb008;
    private  Double  cb009;
    private  Double  cb010;
    private  String  cb011;
    private  String  cb012;
    private  String  cb013;
    private  String  cb014;
    private  String  cb015;
    private  String  cb016;
    private  String  cb017;
    private  String  cb018;
    private  String  cb019;
    private  Double  cb020;
    private  String  cb021;
    private  String  cb022;
    private  String  cb023;
    private  String  cb024;
    private  String  cb025;
    private  Double  cb026;
    private  Double  cb027;
    private  Double  cb028;
    private  String  cb029;
    private  Double  cb030;
    private  String  cb031;
    private  String  cb032;
    /**
     * The last three fields are Double as well.
     */
    private  Double  cb033;
    private  Double  cb034;
    private  Double  cb035;

}
