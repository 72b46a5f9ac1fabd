package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * 库存异动性质
 */
@Data
public class CMSMQ {
    //公司编号
    private String companyId;
    //库存异动性质名称
    private String mq001;
}
