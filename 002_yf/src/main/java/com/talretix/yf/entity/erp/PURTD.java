/*
 * Data holder that adds three string fields to BaseDomain, with accessors generated by Lombok.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class PURTD extends BaseDomain{
    private String td001;

    private String td002;

    private String td003;
}
