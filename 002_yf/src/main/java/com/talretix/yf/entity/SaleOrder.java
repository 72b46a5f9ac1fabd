/*
 * Represents a customer order request: a header of single-value fields plus a list of
 * SaleOrderBody lines in detailList. It extends BaseReq and, like the line type, is filled and
 * read only through setters and getters. equals and hashCode cover the header fields and the whole
 * list but nothing inherited from BaseReq. No value is checked or converted here.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "客户订单")
public class SaleOrder extends BaseReq {

	/**
	 * required = true only flags the field in the Swagger documentation. The setter still accepts
	 * null.
	 */
	@ApiModelProperty(value = "单别", required = true)
	private String tc001;

	@ApiModelProperty(value = "单号")
	private String tc002;

	/**
	 * This date, like tci01, is held as a plain String with no format check, so equality compares
	 * the text exactly as supplied.
	 */
	@ApiModelProperty(value = "单据日期")
	private String tc003;

	@ApiModelProperty(value = "客户编号", required = true)
	private String tc004;

	@ApiModelProperty(value = "工厂", required = true)
	private String tc007;

	@ApiModelProperty(value = "送货地址")
	private String tc010;

	@ApiModelProperty(value = "客户单号")
	private String tc012;

	@ApiModelProperty(value = "备注")
	private String tc015;

	@ApiModelProperty(value = "交货日期")
	private String tci01;

	/**
	 * The list's order matters for equality, because List.equals compares elements position by
	 * position.
	 */
	@ApiModelProperty(value = "订单详情")
	private List<SaleOrderBody> detailList;

	public String getTc001() {
		return tc001;
	}

	public String getTc002() {
		return tc002;
	}

	public String getTc003() {
		return tc003;
	}

	public String getTc004() {
		return tc004;
	}

	public String getTc007() {
		return tc007;
	}

	public String getTc010() {
		return tc010;
	}

	public String getTc012() {
		return tc012;
	}

	public String getTc015() {
		return tc015;
	}

	public String getTci01() {
		return tci01;
	}

	public List<SaleOrderBody> getDetailList() {
		return detailList;
	}

	public void setTc001(String tc001) {
		this.tc001 = tc001;
	}

	public void setTc002(String tc002) {
		this.tc002 = tc002;
	}

	public void setTc003(String tc003) {
		this.tc003 = tc003;
	}

	public void setTc004(String tc004) {
		this.tc004 = tc004;
	}

	public void setTc007(String tc007) {
		this.tc007 = tc007;
	}

	public void setTc010(String tc010) {
		this.tc010 = tc010;
	}

	public void setTc012(String tc012) {
		this.tc012 = tc012;
	}

	public void setTc015(String tc015) {
		this.tc015 = tc015;
	}

	public void setTci01(String tci01) {
		this.tci01 = tci01;
	}

	/**
	 * The given list is stored directly, so later changes the caller makes to that list show up in
	 * this order. A null value is accepted.
	 */
	public void setDetailList(List<SaleOrderBody> detailList) {
		this.detailList = detailList;
	}

	/**
	 * Comparison runs in stages: identity, then type, then the other object's canEqual, then each
	 * header field in order, and the detail list last. Any mismatch stops the method with false,
	 * and two nulls count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof SaleOrder)) return false;
		final SaleOrder other = (SaleOrder) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$tc001 = this.getTc001();
		final Object other$tc001 = other.getTc001();
		if (this$tc001 == null ? other$tc001 != null : !this$tc001.equals(other$tc001)) return false;
		final Object this$tc002 = this.getTc002();
		final Object other$tc002 = other.getTc002();
		if (this$tc002 == null ? other$tc002 != null : !this$tc002.equals(other$tc002)) return false;
		final Object this$tc003 = this.getTc003();
		final Object other$tc003 = other.getTc003();
		if (this$tc003 == null ? other$tc003 != null : !this$tc003.equals(other$tc003)) return false;
		final Object this$tc004 = this.getTc004();
		final Object other$tc004 = other.getTc004();
		if (this$tc004 == null ? other$tc004 != null : !this$tc004.equals(other$tc004)) return false;
		final Object this$tc007 = this.getTc007();
		final Object other$tc007 = other.getTc007();
		if (this$tc007 == null ? other$tc007 != null : !this$tc007.equals(other$tc007)) return false;
		final Object this$tc010 = this.getTc010();
		final Object other$tc010 = other.getTc010();
		if (this$tc010 == null ? other$tc010 != null : !this$tc010.equals(other$tc010)) return false;
		final Object this$tc012 = this.getTc012();
		final Object other$tc012 = other.getTc012();
		if (this$tc012 == null ? other$tc012 != null : !this$tc012.equals(other$tc012)) return false;
		final Object this$tc015 = this.getTc015();
		final Object other$tc015 = other.getTc015();
		if (this$tc015 == null ? other$tc015 != null : !this$tc015.equals(other$tc015)) return false;
		final Object this$tci01 = this.getTci01();
		final Object other$tci01 = other.getTci01();
		if (this$tci01 == null ? other$tci01 != null : !this$tci01.equals(other$tci01)) return false;
		// Under the List contract, two lists are equal only if they have the same size and equal
		// elements at each index. The element comparison is delegated to the line type's own
		// equals.
		final Object this$detailList = this.getDetailList();
		final Object other$detailList = other.getDetailList();
		if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
			return false;
		return true;
	}

	protected boolean canEqual(Object other) {return other instanceof SaleOrder;}

	/**
	 * The hash starts at 1; each field multiplies by 59 and adds its hash, or 43 when null. With
	 * every field null, the first step gives 1*59+43=102 and the second gives 102*59+43=6061. The
	 * int arithmetic wraps silently on overflow.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $tc001 = this.getTc001();
		result = result * PRIME + ($tc001 == null ? 43 : $tc001.hashCode());
		final Object $tc002 = this.getTc002();
		result = result * PRIME + ($tc002 == null ? 43 : $tc002.hashCode());
		final Object $tc003 = this.getTc003();
		result = result * PRIME + ($tc003 == null ? 43 : $tc003.hashCode());
		final Object $tc004 = this.getTc004();
		result = result * PRIME + ($tc004 == null ? 43 : $tc004.hashCode());
		final Object $tc007 = this.getTc007();
		result = result * PRIME + ($tc007 == null ? 43 : $tc007.hashCode());
		final Object $tc010 = this.getTc010();
		result = result * PRIME + ($tc010 == null ? 43 : $tc010.hashCode());
		final Object $tc012 = this.getTc012();
		result = result * PRIME + ($tc012 == null ? 43 : $tc012.hashCode());
		final Object $tc015 = this.getTc015();
		result = result * PRIME + ($tc015 == null ? 43 : $tc015.hashCode());
		final Object $tci01 = this.getTci01();
		result = result * PRIME + ($tci01 == null ? 43 : $tci01.hashCode());
		// A list's hash is computed from its current elements, so editing detailList after storing
		// this order in a hash-based collection changes its hash.
		final Object $detailList = this.getDetailList();
		result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
		return result;
	}

	/**
	 * The list's own toString is included, so every line's text appears inside the result. A null
	 * field prints as "null".
	 */
	@Override
	public String toString() {
		return "SaleOrder(tc001=" + this.getTc001() + ", tc002=" + this.getTc002() + ", tc003=" + this.getTc003() + ", tc004=" + this.getTc004() + ", tc007=" + this.getTc007() + ", tc010=" + this.getTc010() + ", tc012=" + this.getTc012() + ", tc015=" + this.getTc015() + ", tci01=" + this.getTci01() + ", detailList=" + this.getDetailList() + ")";
	}
}
