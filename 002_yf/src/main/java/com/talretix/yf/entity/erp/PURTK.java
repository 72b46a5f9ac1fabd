/*
 * Holds one record as seventeen fields: ten text values and seven doubles. Lombok generates the
 * accessors and value methods.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * The generated equals and hashCode compare only the fields declared here, not those inherited
 * from BaseDomain.
 */
@Data
public class PURTK extends BaseDomain {
    private String tk001;
    private String tk002;
    private String tk003;
    private String tk004;
    private String tk005;
    private double tk006;
    private String tk007;
    private double tk008;
    private double tk009;
    private double tk010;
    private String tk011;
    private String tk012;
    private String tk013;
    private double tk014;
    private double tk015;
    private double tk016;
    private String tk017;
}
