package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 单据类型性质名称
 */
@Data
public class CMSMF {
    //公司编号
    private String companyId;
    //单据类型性质名称
    private String mf001;
}
