/*
 * Small record holder: three String fields whose accessors, equals and toString Lombok generates.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVMF extends BaseDomain {

    private String mf001;
    private String mf002;
    private String mf007;

}
