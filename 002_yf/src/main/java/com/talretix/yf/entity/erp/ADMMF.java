/*
 * Holds one text field with generated accessors.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashing compare only mf001, not inherited fields.
 */
@EqualsAndHashCode(callSuper = false, exclude = {})
@Data
public class ADMMF extends BaseDomain {

    private String mf001;

}
