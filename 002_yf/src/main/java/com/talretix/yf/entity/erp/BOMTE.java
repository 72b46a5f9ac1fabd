/*
 * Holds one record of twenty-four columns as a mutable bean; Lombok generates accessors, toString,
 * and equals/hashCode that compare only these fields and ignore anything inherited from
 * BaseDomain.
 */
package com.talretix.yf.entity.erp;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * BOMTE 实体类
 **/
@Setter
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
public class BOMTE extends BaseDomain {

    private String te001;

    private String te002;

    private String te003;

    private String te004;

    private String te005;

    private String te006;

    private String te007;

    /**
     * As a primitive double, an unset value reads as 0.0 and cannot be told apart from a stored
     * zero; the other double fields behave the same.
     */
    private double te008;

    private String te009;

    private String te010;

    private double te011;

    private double te012;

    private String te013;

    private String te014;

    private String te015;

    private String te016;

    private String te017;

    private String te018;

    private double te019;

    private double te020;

    private double te021;

    private String te022;

    private double te023;

    private double te024;
}
