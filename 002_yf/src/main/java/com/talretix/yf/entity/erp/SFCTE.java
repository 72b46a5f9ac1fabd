/*
 * Row entity for SFCTE with one field per column from te001 to te032. Lombok equality ignores
 * inherited BaseDomain fields, so two rows that differ only there compare equal.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工单组合单身（SFCTD 的单身）
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SFCTE extends BaseDomain {
    private String te001;
    private String te002;
    private String te003;
    private String te004;
    private String te005;
    private String te006;
    private String te007;
    private String te008;
    private String te009;
    private String te010;
    /**
     * te011 to te013, te016, te025 to te029 and te031 are boxed Doubles, so they start as null,
     * not 0.
     */
    private Double te011;
    private Double te012;
    private Double te013;
    private String te014;
    private String te015;
    private Double te016;
    private String te017;
    private String te018;
    private String te019;
    private String te020;
    private String te021;
    private String te022;
    private String te023;
    private String te024;
    private Double te025;
    private Double te026;
    private Double te027;
    private Double te028;
    private Double te029;
    private String te030;
    private Double te031;
    private String te032;
}
