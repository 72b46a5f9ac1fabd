package com.talretix.yf.entity.erp;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 *	应付账款立帐资料
 */
@Getter
@Setter
@Accessors(chain =true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ACTTA extends BaseDomain {
	/**
	 * With callSuper false, Lombok equals and hashCode cover ta001 to ta032 only, never BaseDomain
	 * fields; setters return this for chaining.
	 */
	private String ta001;		 //来源
	private String ta002;		//交易单号
	private String ta003;		//帐款总类
	private String ta004;		//立帐日期
	private String ta005;		//供货商编号
	private String ta006;		//交易币种
	/**
	 * Boxed Double fields may stay null when unset, and two nulls count as equal.
	 */
	private Double ta007;		//交易汇率
	private Double ta008;		//原币总额
	private String ta009;		//部门
	private String ta010;		//业务
	private String ta011;		//最后异动日
	private Double ta012;		//原币未交金额
	private String ta013;		//本币币种
	private String ta014;		//本币别
	private String ta015;		//本币汇率
	private String ta016;		//本币总额
	private Double ta017;		//本币未交金额
	private String ta018;		//账款产生日期
	private String ta019;		//第一次到期日
	private String ta020;		//付款条件
	private String ta021;		//单据编号
	private String ta022;		//账款归属编号
	private String ta023;		//模式
	private Double ta024;		//receivable_payable
	private String ta025;		//user_id
	private String ta026;		//group_id
	private String ta027;		//create_date
	private String ta028;		//create_time
	private Double ta029;		//tag
	private Double ta030;		//cancel
	private Double ta031;		//flex
	private String ta032;		//currency_id


}
