package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售产品信息
 */

@EqualsAndHashCode(callSuper = false)
@Data
public class COPTJ extends BaseDomain {

    //销售产品品号
    private String tj001;

    //销售产品品名
    private String tj002;

    //销售产品规格
    private String tj003;

    //标准工时
    private double tj007;

    //标准产出量
    private double tj009;

    //含损率
    private double tj012;

    //系列
    private String tj013;

    //品项结构
    private String tj014;

    //分类码四
    private String tj023;

    //基准单价
    private double tj031;

    //加价 1(%)
    private double tj032;

    //加价 2(%)
    private double tj033;

    //加价 3(%)
    private double tj034;

    //分类码 1
    private String tj038;

    //厚度
    private double tj039;

    //长度
    private double tj040;

    //备注
    private String tj041;

    //重量
    private double tj050;

    //含水率
    private double tj051;
}
