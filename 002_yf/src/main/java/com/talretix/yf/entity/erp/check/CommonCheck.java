/*
 * Lombok @Data bean of plain String values, with getters, setters, equals, hashCode and toString
 * generated.
 */
package com.talretix.yf.entity.erp.check;

import lombok.Data;

@Data
public class CommonCheck {
    private String companyId;
    private String docType;

    /**
     * The docType, docNo, docSeq and checkUser values each have a companion String ending in
     * Field.
     */
    private String docTypeField;
    private String docNo;
    private String docNoField;
    private String docSeq;
    private String docSeqField;
    private String table;
    private String checkField;
    private String checkUser;
    private String checkUserField;

}
