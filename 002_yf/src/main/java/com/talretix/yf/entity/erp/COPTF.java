package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售产品供应商信息
 */

@EqualsAndHashCode(callSuper = false)
@Data
public class COPTF extends BaseDomain{

    //销售产品品号
    private String tf001;

    //供应商
    private String tf002;

    //供应商产品编号
    private String tf003;
}
