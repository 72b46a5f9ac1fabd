/*
 * Does not extend BaseDomain, so it declares its own companyId; Lombok @Data adds accessors.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 仓库基本资料档
 */
@Data
public class CMSMB  {

    private String companyId;

    /**
     * 仓库编号
     */
    private String mb001;
}
