/*
 * Lombok-generated accessors expose four strings on top of BaseDomain's fields.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class MOCTA extends BaseDomain {
    private String ta001;
    private String ta002;
    private String tb003;
    private String tb006;
}
