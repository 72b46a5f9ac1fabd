package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVML extends BaseDomain {
    private String ml001;//订单单号
    private String ml002;//订单序号
    private String ml003;//料号
    private String ml004;//品名
    /**
     * Amounts are primitive doubles, so an unset value reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    private double ml005;//数量
    private double ml006;//本币未税
    private double ml007;//本币含税
    private String ml008;//物料属性
    private String ml009;//采用BOM料号
    private String ml010;//采用BOM版本
    private String ml011;//客戶料号
    private String ml012;//采用SO料号
    private String ml013;//bom料件属性
    private String ml014;//物料来源
    private double ml015;//成本
    private double ml016;//本币未税（计算）
    private double ml017;//本币含税（计算）
}
