package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 客户信息
 */
@Data
public class COPMA {

    //公司编号
    private String companyId;
    //客户编号
    private String ma001;


}
