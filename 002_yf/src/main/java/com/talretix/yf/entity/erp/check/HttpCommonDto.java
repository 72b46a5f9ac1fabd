/*
 * Lombok @Data bean carrying two String values, oState and oContent.
 */
package com.talretix.yf.entity.erp.check;

import lombok.Data;

@Data
public class HttpCommonDto {
    private String oState;
    private String oContent;
}
