/*
 * Holds three text fields with generated accessors.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Two objects are equal when mg001, mg002 and mg009 match, whatever their inherited fields hold.
 */
@EqualsAndHashCode(callSuper = false, exclude = {})
@Data
public class ADMMG extends BaseDomain {

    private String mg001;

    private String mg002;

    private String mg009;

}
