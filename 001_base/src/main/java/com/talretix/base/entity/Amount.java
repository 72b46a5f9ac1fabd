/*
 * Holds six double money amounts: pre-tax, tax and total, each also in a local form.
 */
package com.talretix.base.entity;

import lombok.Data;

/**
 * 金额
 **/
@Data
public class Amount {
    private double preTaxAmount;
    private double taxAmount;
    private double localPreTaxAmount;
    private double localTaxAmount;
    private double totalPriceAndTax;
    private double localTotalPriceAndTax;
}
