/*
 * Carries two strings, ma001 and ma008, on top of BaseDomain; equals, hashCode and toString read
 * only these two, so BaseDomain state never affects comparison.
 */
package com.talretix.yf.entity.erp;

/**
 * 客户应收暂付款
 */
public class ACTMA extends BaseDomain{
	private String ma001;			//客户编号

	private String ma008;			// 客户全名

	public String getMa001() {
		return ma001;
	}

	public String getMa008() {
		return ma008;
	}

	public void setMa001(String ma001) {
		this.ma001 = ma001;
	}

	public void setMa008(String ma008) {
		this.ma008 = ma008;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ACTMA)) return false;
		final ACTMA other = (ACTMA) o;
		// Asking the other object's canEqual keeps equals symmetric when a subclass overrides
		// canEqual to refuse ACTMA objects.
		if (!other.canEqual(this)) return false;
		final Object this$ma001 = this.getMa001();
		final Object other$ma001 = other.getMa001();
		// Two nulls count as equal; null against a non-null value fails.
		if (this$ma001 == null ? other$ma001 != null : !this$ma001.equals(other$ma001)) return false;
		final Object this$ma008 = this.getMa008();
		final Object other$ma008 = other.getMa008();
		if (this$ma008 == null ? other$ma008 != null : !this$ma008.equals(other$ma008)) return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ACTMA;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $ma001 = this.getMa001();
		// A null field adds 43 instead of a hash, so with both fields null the result is
		// (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($ma001 == null ? 43 : $ma001.hashCode());
		final Object $ma008 = this.getMa008();
		result = result * PRIME + ($ma008 == null ? 43 : $ma008.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ACTMA(ma001=" + this.getMa001() + ", ma008=" + this.getMa008() + ")";
	}
}
