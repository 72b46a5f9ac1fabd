/*
 * Holds one record as plain fields: forty-four numbered fields of String or double type plus
 * tgc01, with the accessor and value methods generated by Lombok rather than written out.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class MOCTG extends BaseDomain {
    private String tg001;
    private String tg002;
    private String tg003;
    private String tg004;
    private String tg005;
    private String tg006;
    private String tg007;
    private String tg008;
    /**
     * Numeric fields are primitive doubles, so an unset value reads as 0.0 and can never be null.
     */
    private double tg009;
    private String tg010;
    private double tg011;
    private double tg012;
    private double tg013;
    private String tg014;
    private String tg015;
    private String tg016;
    private String tg017;
    private String tg018;
    private String tg019;
    private String tg020;
    private String tg021;
    private String tg022;
    private double tg023;
    private String tg024;
    private double tg025;
    private double tg026;
    private double tg027;
    private double tg028;
    private String tg029;
    private String tg030;
    private String tg031;
    private double tg032;
    private double tg033;
    private double tg034;
    private String tg035;
    private String tg036;
    private String tg037;
    private double tg038;
    private String tg039;
    private String tg040;
    private String tg041;
    private double tg042;
    private double tg043;
    private double tg044;
    private String tgc01;
}
