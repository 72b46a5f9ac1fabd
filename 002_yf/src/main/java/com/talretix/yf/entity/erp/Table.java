package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 按公司执行拼接好的sql
 */
@Data
public class Table {
    //公司编号
    private String companyId;
    //sql语句
    private String sqlValue;
}
