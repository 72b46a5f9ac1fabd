/*
 * Holds one line of a sales document as a mutable request bean that extends UdfReq, with a field
 * for each column. Callers fill it through the setters and read it back through the getters.
 * equals, hashCode and toString read every field through its getter in one fixed order. Because
 * equals never calls super.equals, state inherited from UdfReq plays no part in equality or
 * hashing. Nothing here validates or converts any value.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "销货单单身")
public class SaleGoodsBody extends UdfReq {

	/**
	 * This is the only field that starts as the empty string rather than null, so a fresh instance
	 * returns "" from getTh003Old until a setter overwrites it. equals therefore treats a fresh
	 * instance and one with an explicit null here as different.
	 */
	@ApiModelProperty(value = "序号old(分批提交)")
	private String th003Old = "";

	@ApiModelProperty(value = "序号")
	private String th003 ;

	/**
	 * The Swagger annotation's required = true only marks the field in the generated API
	 * documentation. Nothing in this class rejects a null or empty value, and the setter accepts
	 * either.
	 */
	@ApiModelProperty(value = "品号", required = true)
	private String th004 ;

	@ApiModelProperty(value = "品名")
	private String th005 ;

	@ApiModelProperty(value = "规格")
	private String th006 ;

	@ApiModelProperty(value = "仓库", required = true)
	private String th007 ;

	/**
	 * The quantity is kept as text and never parsed here. equals compares it with String.equals,
	 * so "1" and "1.0" count as different values.
	 */
	@ApiModelProperty(value = "数量", required = true)
	private String th008 ;

	@ApiModelProperty(value = "单位", required = true)
	private String th009 ;

	@ApiModelProperty(value = "订单单别")
	private String th014 ;

	@ApiModelProperty(value = "订单单号")
	private String th015 ;

	@ApiModelProperty(value = "订单序号")
	private String th016 ;

	@ApiModelProperty(value = "批号")
	private String th017 ;

	@ApiModelProperty(value = "备注")
	private String th018 ;

	/**
	 * This is the only primitive field, so it defaults to 0.0 and can never be null. Its equality
	 * and hashing use the double's bit pattern rather than a null check.
	 */
	@ApiModelProperty(value = "赠备品量")
	private double th024 ;

	@ApiModelProperty(value = "出货通知单别")
	private String th045 ;

	@ApiModelProperty(value = "出货通知单号")
	private String th046 ;

	@ApiModelProperty(value = "出货通知序号")
	private String th047 ;

	@ApiModelProperty(value = "生产日期")
	private String th051 ;

	@ApiModelProperty(value = "有效日期")
	private String th052 ;

	@ApiModelProperty(value = "复检日期")
	private String th053 ;

	public String getTh003Old() {
		return th003Old;
	}

	public String getTh003() {
		return th003;
	}

	public String getTh004() {
		return th004;
	}

	public String getTh005() {
		return th005;
	}

	public String getTh006() {
		return th006;
	}

	public String getTh007() {
		return th007;
	}

	public String getTh008() {
		return th008;
	}

	public String getTh009() {
		return th009;
	}

	public String getTh014() {
		return th014;
	}

	public String getTh015() {
		return th015;
	}

	public String getTh016() {
		return th016;
	}

	public String getTh017() {
		return th017;
	}

	public String getTh018() {
		return th018;
	}

	public double getTh024() {
		return th024;
	}

	public String getTh045() {
		return th045;
	}

	public String getTh046() {
		return th046;
	}

	public String getTh047() {
		return th047;
	}

	public String getTh051() {
		return th051;
	}

	public String getTh052() {
		return th052;
	}

	public String getTh053() {
		return th053;
	}

	/**
	 * Passing null here removes the "" default, and the field then compares and hashes like any
	 * other unset field.
	 */
	public void setTh003Old(String th003Old) {
		this.th003Old = th003Old;
	}

	public void setTh003(String th003) {
		this.th003 = th003;
	}

	public void setTh004(String th004) {
		this.th004 = th004;
	}

	public void setTh005(String th005) {
		this.th005 = th005;
	}

	public void setTh006(String th006) {
		this.th006 = th006;
	}

	public void setTh007(String th007) {
		this.th007 = th007;
	}

	public void setTh008(String th008) {
		this.th008 = th008;
	}

	public void setTh009(String th009) {
		this.th009 = th009;
	}

	public void setTh014(String th014) {
		this.th014 = th014;
	}

	public void setTh015(String th015) {
		this.th015 = th015;
	}

	public void setTh016(String th016) {
		this.th016 = th016;
	}

	public void setTh017(String th017) {
		this.th017 = th017;
	}

	public void setTh018(String th018) {
		this.th018 = th018;
	}

	/**
	 * The setter stores the value unchanged, so NaN and -0.0 are kept and handled by equals and
	 * hashCode as described there.
	 */
	public void setTh024(double th024) {
		this.th024 = th024;
	}

	public void setTh045(String th045) {
		this.th045 = th045;
	}

	public void setTh046(String th046) {
		this.th046 = th046;
	}

	public void setTh047(String th047) {
		this.th047 = th047;
	}

	public void setTh051(String th051) {
		this.th051 = th051;
	}

	public void setTh052(String th052) {
		this.th052 = th052;
	}

	public void setTh053(String th053) {
		this.th053 = th053;
	}

	/**
	 * Equality is checked in stages: identity first, then type, then the other object's canEqual,
	 * then each field in declaration order. The method returns false at the first field that
	 * differs. Two null fields count as equal, while a null against any non-null value counts as
	 * unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SaleGoodsBody)) return false;
		final SaleGoodsBody other = (SaleGoodsBody) o;
		// The check runs on the other object so that a subclass overriding canEqual can refuse
		// equality with a plain SaleGoodsBody. This keeps a.equals(b) and b.equals(a) in
		// agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$th003Old = this.getTh003Old();
		final Object other$th003Old = other.getTh003Old();
		if (this$th003Old == null ? other$th003Old != null : !this$th003Old.equals(other$th003Old)) return false;
		final Object this$th003 = this.getTh003();
		final Object other$th003 = other.getTh003();
		if (this$th003 == null ? other$th003 != null : !this$th003.equals(other$th003)) return false;
		final Object this$th004 = this.getTh004();
		final Object other$th004 = other.getTh004();
		if (this$th004 == null ? other$th004 != null : !this$th004.equals(other$th004)) return false;
		final Object this$th005 = this.getTh005();
		final Object other$th005 = other.getTh005();
		if (this$th005 == null ? other$th005 != null : !this$th005.equals(other$th005)) return false;
		final Object this$th006 = this.getTh006();
		final Object other$th006 = other.getTh006();
		if (this$th006 == null ? other$th006 != null : !this$th006.equals(other$th006)) return false;
		final Object this$th007 = this.getTh007();
		final Object other$th007 = other.getTh007();
		if (this$th007 == null ? other$th007 != null : !this$th007.equals(other$th007)) return false;
		final Object this$th008 = this.getTh008();
		final Object other$th008 = other.getTh008();
		if (this$th008 == null ? other$th008 != null : !this$th008.equals(other$th008)) return false;
		final Object this$th009 = this.getTh009();
		final Object other$th009 = other.getTh009();
		if (this$th009 == null ? other$th009 != null : !this$th009.equals(other$th009)) return false;
		final Object this$th014 = this.getTh014();
		final Object other$th014 = other.getTh014();
		if (this$th014 == null ? other$th014 != null : !this$th014.equals(other$th014)) return false;
		final Object this$th015 = this.getTh015();
		final Object other$th015 = other.getTh015();
		if (this$th015 == null ? other$th015 != null : !this$th015.equals(other$th015)) return false;
		final Object this$th016 = this.getTh016();
		final Object other$th016 = other.getTh016();
		if (this$th016 == null ? other$th016 != null : !this$th016.equals(other$th016)) return false;
		final Object this$th017 = this.getTh017();
		final Object other$th017 = other.getTh017();
		if (this$th017 == null ? other$th017 != null : !this$th017.equals(other$th017)) return false;
		final Object this$th018 = this.getTh018();
		final Object other$th018 = other.getTh018();
		if (this$th018 == null ? other$th018 != null : !this$th018.equals(other$th018)) return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, whereas ==
		// does the reverse in both cases.
		if (Double.compare(this.getTh024(), other.getTh024()) != 0) return false;
		final Object this$th045 = this.getTh045();
		final Object other$th045 = other.getTh045();
		if (this$th045 == null ? other$th045 != null : !this$th045.equals(other$th045)) return false;
		final Object this$th046 = this.getTh046();
		final Object other$th046 = other.getTh046();
		if (this$th046 == null ? other$th046 != null : !this$th046.equals(other$th046)) return false;
		final Object this$th047 = this.getTh047();
		final Object other$th047 = other.getTh047();
		if (this$th047 == null ? other$th047 != null : !this$th047.equals(other$th047)) return false;
		final Object this$th051 = this.getTh051();
		final Object other$th051 = other.getTh051();
		if (this$th051 == null ? other$th051 != null : !this$th051.equals(other$th051)) return false;
		final Object this$th052 = this.getTh052();
		final Object other$th052 = other.getTh052();
		if (this$th052 == null ? other$th052 != null : !this$th052.equals(other$th052)) return false;
		final Object this$th053 = this.getTh053();
		final Object other$th053 = other.getTh053();
		if (this$th053 == null ? other$th053 != null : !this$th053.equals(other$th053)) return false;
		return true;
	}

	/**
	 * The base version accepts any SaleGoodsBody, including subclasses. A subclass that narrows it
	 * makes equals false in both directions against the base type.
	 */
	protected boolean canEqual(Object other) {return other instanceof SaleGoodsBody;}

	/**
	 * The hash starts at 1, and each field multiplies it by 59 and adds its own hash, using 43 for
	 * a null. Take a fresh instance: th003Old is "", so its hash is 0 and the result becomes
	 * 1*59+0=59. th003 is null, giving 59*59+43=3524, and the remaining fields continue the same
	 * way. The int arithmetic wraps on overflow without error. The fields used match those in
	 * equals, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $th003Old = this.getTh003Old();
		result = result * PRIME + ($th003Old == null ? 43 : $th003Old.hashCode());
		final Object $th003 = this.getTh003();
		result = result * PRIME + ($th003 == null ? 43 : $th003.hashCode());
		final Object $th004 = this.getTh004();
		result = result * PRIME + ($th004 == null ? 43 : $th004.hashCode());
		final Object $th005 = this.getTh005();
		result = result * PRIME + ($th005 == null ? 43 : $th005.hashCode());
		final Object $th006 = this.getTh006();
		result = result * PRIME + ($th006 == null ? 43 : $th006.hashCode());
		final Object $th007 = this.getTh007();
		result = result * PRIME + ($th007 == null ? 43 : $th007.hashCode());
		final Object $th008 = this.getTh008();
		result = result * PRIME + ($th008 == null ? 43 : $th008.hashCode());
		final Object $th009 = this.getTh009();
		result = result * PRIME + ($th009 == null ? 43 : $th009.hashCode());
		final Object $th014 = this.getTh014();
		result = result * PRIME + ($th014 == null ? 43 : $th014.hashCode());
		final Object $th015 = this.getTh015();
		result = result * PRIME + ($th015 == null ? 43 : $th015.hashCode());
		final Object $th016 = this.getTh016();
		result = result * PRIME + ($th016 == null ? 43 : $th016.hashCode());
		final Object $th017 = this.getTh017();
		result = result * PRIME + ($th017 == null ? 43 : $th017.hashCode());
		final Object $th018 = this.getTh018();
		result = result * PRIME + ($th018 == null ? 43 : $th018.hashCode());
		// The double is folded into an int by XOR-ing the high and low 32 bits of its bit pattern.
		// For the default 0.0 all bits are zero, so this field adds nothing beyond the multiply.
		final long $th024 = Double.doubleToLongBits(this.getTh024());
		result = result * PRIME + (int) ($th024 >>> 32 ^ $th024);
		final Object $th045 = this.getTh045();
		result = result * PRIME + ($th045 == null ? 43 : $th045.hashCode());
		final Object $th046 = this.getTh046();
		result = result * PRIME + ($th046 == null ? 43 : $th046.hashCode());
		final Object $th047 = this.getTh047();
		result = result * PRIME + ($th047 == null ? 43 : $th047.hashCode());
		final Object $th051 = this.getTh051();
		result = result * PRIME + ($th051 == null ? 43 : $th051.hashCode());
		final Object $th052 = this.getTh052();
		result = result * PRIME + ($th052 == null ? 43 : $th052.hashCode());
		final Object $th053 = this.getTh053();
		result = result * PRIME + ($th053 == null ? 43 : $th053.hashCode());
		return result;
	}

	/**
	 * The fields are joined in declaration order, and a null field prints as the text "null".
	 * Inherited UdfReq state is not included.
	 */
	@Override
	public String toString() {
		return "SaleGoodsBody(th003Old=" + this.getTh003Old() + ", th003=" + this.getTh003() + ", th004=" + this.getTh004() + ", th005=" + this.getTh005() + ", th006=" + this.getTh006() + ", th007=" + this.getTh007() + ", th008=" + this.getTh008() + ", th009=" + this.getTh009() + ", th014=" + this.getTh014() + ", th015=" + this.getTh015() + ", th016=" + this.getTh016() + ", th017=" + this.getTh017() + ", th018=" + this.getTh018() + ", th024=" + this.getTh024() + ", th045=" + this.getTh045() + ", th046=" + this.getTh046() + ", th047=" + this.getTh047() + ", th051=" + this.getTh051() + ", th052=" + this.getTh052() + ", th053=" + this.getTh053() + ")";
	}
}
