package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 条码生成明细档-CMSME
 */
@Data
public class CMSME extends BaseDomain{
    /**
     * 条码单号
     */
    private String me001;
}
