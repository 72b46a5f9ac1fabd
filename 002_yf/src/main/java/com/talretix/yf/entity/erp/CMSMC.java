/*
 * Location number, description and company id, without BaseDomain; Lombok @Data generates
 * accessors and equality.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 库位基本资料档
 */
@Data
public class CMSMC {

    /**
     * 库位编号
     */
    private String mc001;

    /**
     * 库位说明
     */
    private String mc003;

    private String companyId;

}
