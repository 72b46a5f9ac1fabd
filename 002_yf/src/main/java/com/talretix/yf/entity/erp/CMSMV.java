package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 部门信息
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CMSMV extends BaseDomain{

    //部门编号
    private String mv001;

}
