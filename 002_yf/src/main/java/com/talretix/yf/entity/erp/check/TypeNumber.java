/*
 * Lombok @Data bean holding only oddType and oddNumber, the same two fields HttpCommonReq has.
 */
package com.talretix.yf.entity.erp.check;

import lombok.Data;

@Data
public class TypeNumber {
    private String oddType;
    private String oddNumber;
}
