package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 条码基本资料档
 */
@Data
public class CMSMD extends BaseDomain{

    /**
     * 单别
     */
    private String md001;

    /**
     * 单号
     */
    private String md002;

    /**
     * 生成数量
     */
    private String md003;

}
