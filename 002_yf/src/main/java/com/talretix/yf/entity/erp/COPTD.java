package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.experimental.Accessors;

// 订单信息表
@Data
@Accessors(chain = true)
public class COPTD extends BaseDomain {
    /**
     * Every field starts with a value rather than null: strings as empty and numbers as 0, unless
     * noted. Lombok's chained accessors make each setter return this, so setters can be chained; a
     * setter still accepts null.
     */
    private String TD001="";   // 单据单别
    private String TD002="";   // 单据单号
    private String TD003="";   // 序号
    private String TD004="";   // 货品品号
    private String TD005="";   // 品名规格
    private String TD006="";   // 单位
    private String TD007="";   // 仓库
    private Double TD008=0D;   // 订货数量
    private Double TD009=0D;   // 预计交货数量
    private String TD010="";   // 交货日期
    private Double TD011=0D;   // 本次交货数量
    private Double TD012=0D;   // 未交货数量
    private String TD013="";   // 备注
    private String TD014="";   // 部门
    private String TD015="";   // 门店
    /**
     * New rows start with this flag at "N".
     */
    private String TD016="N";   // 作废码
    private String TD017="";   // 作废理由
    private String TD018="";   // 审核码
    private String TD019="";   // 结案码
    private String TD020="";   // 结案理由
    private String TD021="N";   // 是否折扣
    private Double TD022=0D;   // 赠品数量
    private String TD023="";   // 计价单位
    private Double TD024=0D;   // 原币单价
    private Double TD025=0D;   // 原币金额
    /**
     * Defaults to 1, unlike the other numeric fields, which start at 0.
     */
    private Double TD026=1D;   // 兑换率
    /**
     * Defaults to a run of asterisks rather than an empty string.
     */
    private String TD027="********************";   // 条形码
    private String TD028="";   // 客户简称
    private String TD029="";   // 更新日期
    private Double TD030=0D;   // 售价依据
    private Double TD031=0D;   // 促销价
    private Double TD032=0D;   // 本币单价
    private Double TD033=0D;   // 本币金额
    private Double TD034=0D;   // 折扣率
    private Double TD035=0D;   // 应交数量
    private String TD036="";   // 委托客户
    private Double TD037=0D;   // 金额折扣
    private Double TD038=0D;   // 采购规格
    private Double TD039=0D;   // 采购单位
    private Double TD040=0D;   // 参考毛利率
    private Double TD041=0D;   // 参考毛利率
    private Double TD042=0D;   // 参考售价
    private Double TD043=0D;   // 税价
    private Double TD044=0D;   // 参考售价
    private Double TD045=0D;   // 核价参考售价
    private String TD046="";   // 审核人员
    private String TD047="";   // 审核日期
    private String TD048="";   // 审核时间
    private String TD049="";   // 审核异常
    private Double TD050=0D;   // 作废数量
    private Double TD051=0D;   // 未税金额
    private Double TD052=0D;   // 税金
    private String TD053="";   // 点货{枚数}
    private Double TD054=0D;   // 商品成本
    private Double TD055=0D;   // 预估毛利
    private Double TD056=0D;   // 预估毛利率
    private Double TD057=0D;   // 网上售价
    private Double TD058=0D;   // 会员价
    private Double TD059=0D;   // 整包装数量
    /**
     * This flag defaults to "0", while the other flags here default to "N".
     */
    private String TD060="0";   // 是否设置终止日期
    private String TDD01="N";   // 销退码
    private String TDD02="";   // 整包装
    private String TDD03="";   // 备用栏位A3
    private String TDD04="";   // 备用栏位A4
    private String TDD05="";   // 备用栏位A5
    private Double TDI01=0D;   // 备用栏位B1
    private Double TDI02=0D;   // 备用栏位B2
    private Double TDI03=0D;   // 备用栏位B3
    private String TD061="";   // 打印使用单价
    private String TD062="N";   // 特殊码

}
