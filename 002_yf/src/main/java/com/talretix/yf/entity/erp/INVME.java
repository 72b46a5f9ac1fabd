/*
 * Carries one record of mostly String fields plus four Double fields, all reachable through
 * Lombok-generated getters and setters.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVME extends BaseDomain {

    private String me001;
    private String me002;
    private String me003;
    private String me004;
    private String me005;
    private String me006;
    private String me007;
    private String me008;
    private String me009;
    private String me010;
    private String me011;
    private String me012;
    private String me013;
    private String me014;
    private String me015;
    private String me016;
    private String me017;
    private String me018;
    private String me019;
    private String me020;
    private String me021;
    private String me022;
    private Double me023;
    private String me024;
    private String me025;
    private String me026;
    private Double me027;
    private Double me028;
    private Double me029;

}
