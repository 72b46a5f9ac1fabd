/*
 * Holds the shared record fields that CMSMD and CMSME inherit; Lombok @Data generates their
 * accessors, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class BaseDomain {

    private String companyId;
    private String creator;
    private String useGroup;
    private String createDate;
    private String modifier;
    private String modiDate;
    /**
     * Primitive double, so an unset flag reads as 0 rather than null.
     */
    private double flag;

    // 用户自定义
    private String udf01;
    private String udf02;
    private String udf03;
    private String udf04;
    private String udf05;
    private String udf06;
    private String udf07;
    private String udf08;
    private String udf09;
    private String udf10;
    private String udf11;
    private String udf12;
    /**
     * udf51 to udf62 are boxed Double, so unset values stay null.
     */
    private Double udf51;
    private Double udf52;
    private Double udf53;
    private Double udf54;
    private Double udf55;
    private Double udf56;
    private Double udf57;
    private Double udf58;
    private Double udf59;
    private Double udf60;
    private Double udf61;
    private Double udf62;



}
