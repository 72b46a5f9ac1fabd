package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 通路信息
 */

@EqualsAndHashCode(callSuper = false)
@Data
public class COPMG extends BaseDomain {

    //通路编号
    private String mg001;

    //通路名称
    private String mg002;

    //通路全名
    private String mg003;
}
