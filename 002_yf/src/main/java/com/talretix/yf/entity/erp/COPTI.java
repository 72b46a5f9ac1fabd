package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售原料信息
 */

@EqualsAndHashCode(callSuper = false)
@Data
public class COPTI extends BaseDomain{

    //销售产品品号
    private String ti001;

    //原料品号
    private String ti002;

    //重量
    private String ti003;
}
