/*
 * Plain Lombok bean whose generated equals and hashCode compare companyId together with ma001.
 */
package com.talretix.yf.entity.erp;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 采购供应商资料
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class PURMA {

    private String companyId;
    /**
     * 供应商编号
     */
    private String ma001;
}
