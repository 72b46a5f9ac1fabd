/*
 * Holds one row of tk001 through tk044 values as a Lombok-generated bean; getters, setters,
 * toString, equals and hashCode come from the annotations, and equality compares only these
 * fields, not any state inherited from BaseDomain.
 */
package com.talretix.yf.entity.erp;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class MOCTK extends BaseDomain {
    private String tk001;
    private String tk002;
    private String tk003;
    private String tk004;
    private String tk005;
    private String tk006;
    /**
     * Numeric columns are primitive doubles, so an unset value reads as 0.0 and cannot be told
     * apart from a stored zero, while String columns default to null.
     */
    private double tk007;
    private double tk008;
    private String tk009;
    private String tk010;
    private String tk011;
    private String tk012;
    private String tk013;
    private String tk014;
    private String tk015;
    private String tk016;
    private double tk017;
    private double tk018;
    private double tk019;
    private double tk020;
    private String tk021;
    private String tk022;
    private String tk023;
    private String tk024;
    private String tk025;
    private String tk026;
    private String tk027;
    private String tk028;
    private double tk029;
    private double tk030;
    private double tk031;
    private String tk032;
    private double tk033;
    private String tk034;
    private String tk035;
    private double tk036;
    private String tk037;
    private String tk038;
    private String tk039;
    private String tk040;
    private double tk041;
    private double tk042;
    private double tk043;
    private String tk044;

}
