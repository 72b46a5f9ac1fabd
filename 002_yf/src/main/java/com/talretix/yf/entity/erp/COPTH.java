package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
* 退货出货单身档
* 
* @tableName COPTH
*/
@Data
@EqualsAndHashCode(callSuper = true)
public class COPTH extends BaseDomain {

	/**
	 * 出货编号
	 */
	private String th001;
	/**
	 * 出货项次
	 */
	private String th002;
	/**
	 * 订单编号
	 */
	private String th003;
	/**
	 * Lombok includes this field in equals and hashCode along with the BaseDomain fields
	 * (callSuper = true), so two rows that differ only here are not equal.
	 */
	private String th003Old;
	/**
	 * 订单项次
	 */
	private String th004;
	/**
	 * 产品品号
	 */
	private String th005;
	/**
	 * 品名规格
	 */
	private String th006;
	/**
	 * 库存单位
	 */
	private String th007;
	/**
	 * 出货数量
	 */
	private Double th008;
	/**
	 * 销售单位
	 */
	private String th009;
	/**
	 * 销货换算率
	 */
	private Double th010;
	/**
	 * 计价单位
	 */
	private String th011;
	/**
	 * 计价数量
	 */
	private Double th012;
	/**
	 * 销售金额
	 */
	private Double th013;
	/**
	 * 付款条件
	 */
	private String th014;
	/**
	 * 发票编号
	 */
	private String th015;
	/**
	 * 内部销货
	 */
	private String th016;
	/**
	 * 送货编号
	 */
	private String th017;
	/**
	 * 送货项次
	 */
	private String th018;
	/**
	 * 营业税别
	 */
	private String th019;
	/**
	 * 营业税率
	 */
	private String th020;
	/**
	 * 统一编号
	 */
	private String th021;
	/**
	 * 收款日期
	 */
	private String th022;
	private String th023;
	/**
	 * Like every Double field here this is boxed, so an unset value stays null, and unboxing it to
	 * a double throws NullPointerException.
	 */
	private Double th024;
	/**
	 * 短交数量
	 */
	private Double th025;
	/**
	 * 短交结案
	 */
	private String th026;
	/**
	 * 在手仓库
	 */
	private String th027;
	/**
	 * 在手批号
	 */
	private String th028;
	/**
	 * 销售单号
	 */
	private String th029;
	/**
	 * 月份
	 */
	private String th030;
	/**
	 * 年度
	 */
	private String th031;
	/**
	 * 客户品号
	 */
	private String th032;
	/**
	 * 排出货通知
	 */
	private String th033;
	/**
	 * 随货附件
	 */
	private String th034;
	/**
	 * 移转成本
	 */
	private Double th035;
	/**
	 * 已开票量
	 */
	private Double th036;
	/**
	 * 预留数量
	 */
	private Double th037;
	/**
	 * 已出货量
	 */
	private Double th038;
	/**
	 * 拣货数量
	 */
	private Double th039;
	private Double th040;
	/**
	 * 厂商编号
	 */
	private String th041;
	/**
	 * 汇率
	 */
	private Double th042;
	/**
	 * 本币金额
	 */
	private Double th043;
	/**
	 * 本币税额
	 */
	private Double th044;
	/**
	 * 库别编号
	 */
	private String th045;
	/**
	 * 库位编号
	 */
	private String th046;
	/**
	 * 备注
	 */
	private String th047;
	/**
	 * 代出库存量
	 */
	private Double th048;
	private Double th049;
	/**
	 * 外销出口税额
	 */
	private Double th050;
	/**
	 * 作业编号
	 */
	private String th051;
	/**
	 * 单位一
	 */
	private String th052;
	/**
	 * 换算率
	 */
	private String th053;
	/**
	 * 库存数量
	 */
	private String th054;
	/**
	 * 计量单位
	 */
	private String th055;
	/**
	 * 单位二
	 */
	private String th056;
	/**
	 * 换算率
	 */
	private String th057;
	/**
	 * 数量
	 */
	private String th058;
	/**
	 * 转出货单据
	 */
	private String th059;
	/**
	 * 异动成本
	 */
	private Double th060;
	/**
	 * 已收款量
	 */
	private Double th061;
	private Double th062;
	/**
	 * 已签核数量
	 */
	private Double thd01;
	/**
	 * Declared after thd01 rather than in number order, so the Lombok-generated toString prints it
	 * after thd01.
	 */
	private String th063;
	/**
	 * 存货成本
	 */
	private String th064;
	/**
	 * 本等分数
	 */
	private String th065;
	/**
	 * 退货类型
	 */
	private String th066;
	/**
	 * 退货理由码
	 */
	private String thh01;

}
