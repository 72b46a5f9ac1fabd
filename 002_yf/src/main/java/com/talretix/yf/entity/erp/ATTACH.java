package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 品号附件
 */
@Data
public class ATTACH {
    //公司编号
    private String companyId;
    //品号
    private String goodsNo;
}
