/*
 * Holds one row of data as a mutable bean, with every value kept in a private field named by its
 * column code. Lombok's @Data generates the getters, setters, toString, equals and hashCode from
 * these fields. Because callSuper is not set, equals and hashCode compare only the fields declared
 * here and ignore anything inherited from BaseDomain.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

//工單單身明細檔
@Data
public class MOCTI extends BaseDomain {
    /**
     * String columns start as null until set, so readers must handle null rather than an empty
     * string.
     */
    private String ti001;//開窗ID
    private String ti002;
    private String ti003;
    private String ti004;
    private String ti005;
    private String ti006;
    /**
     * Numeric columns are primitive doubles that start at 0.0, so an unset value cannot be told
     * apart from a real zero.
     */
    private double ti007;//數量
    private String ti008;
    private String ti009;
    private String ti010;
    private String ti011;
    private String ti012;
    private String ti013;
    private String ti014;
    private String ti015;
    private double ti016;
    private double ti017;
    private String ti018;
    private double ti019;
    private double ti020;
    private double ti021;
    private double ti022;
    private String ti023;
    private double ti024;
    private double ti025;
    private double ti026;
    private double ti027;
    private String ti028;
    private String ti029;//領料單號
    private String ti030;//開窗工序
    private String ti031;
    private String ti032;
    private String ti033;
    private String ti034;//成型料號
    private String ti035;
    private String ti036;
    private String ti037;
    private String ti038;
    private String ti039;
    private String ti040;//領料部分
    private String ti041;
    private String ti042;
    private String ti043;
    private double ti044;
    private double ti045;
    private double ti046;
    private double ti047;
    private String ti048;
    private String ti049;
    private double ti050;
    private double ti051;
    private double ti052;
    private double ti053;
    private String ti054;
    private String ti055;
    private double ti056;
    private double ti057;
    private double ti058;
    private String ti059;
    private String ti060;
    private String ti061;
    private double ti062;
    private String ti063;
    private String ti064;
    private String ti065;
    private double ti066;
    private double ti067;
    private double ti068;
    private String ti069;
    /**
     * The tic columns are all plain strings, so any typed value stored in them has to be converted
     * by the caller.
     */
    private String tic01;//自定義
    private String tic02;//自定義,用來存工藝版本
    private String tic03;
    private String tic04;
    private String tic05;
    private String tic06;

}
