package com.talretix.yf.entity.erp;

import lombok.Data;

//单据类型单别名称
@Data
public class CMSMG {
    //公司编号
    private String companyId;
    //单据类型单别名称
    private String mg001;
}
