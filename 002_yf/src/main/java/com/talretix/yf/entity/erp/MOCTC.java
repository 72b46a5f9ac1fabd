/*
 * A Lombok data holder extending BaseDomain, with thirty-one private fields: twenty-four String
 * and seven double.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class MOCTC extends BaseDomain {

    private String tc001;
    private String tc002;
    private String tc003;
    private String tc004;
    private String tc005;
    private String tc006;
    private String tc007;
    private String tc008;
    private String tc009;
    /**
     * The double fields start at 0.0 rather than null, so an unset value reads as zero.
     */
    private double tc010;
    private String tc011;
    private String tc012;
    private String tc013;
    private String tc014;
    private String tc015;
    private String tc016;
    private double tc017;
    private String tc018;
    private String tc019;
    private String tc020;
    private String tc021;
    private String tc022;
    private String tc023;
    private String tc024;
    private double tc025;
    private double tc026;
    private double tc027;
    private String tc028;
    private double tc029;
    private double tc030;
    private String tc031;

}
