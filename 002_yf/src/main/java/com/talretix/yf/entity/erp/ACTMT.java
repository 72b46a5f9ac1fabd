/*
 * Carries a single string, mt002, on top of BaseDomain; equality, hash and text form depend on
 * that field alone and ignore BaseDomain state.
 */
package com.talretix.yf.entity.erp;

/**
 * 国家
 */
public class ACTMT extends BaseDomain {
	private String mt002;	//国家名称

	public String getMt002() {
		return mt002;
	}

	public void setMt002(String mt002) {
		this.mt002 = mt002;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ACTMT)) return false;
		final ACTMT other = (ACTMT) o;
		// Deferring to other.canEqual lets a subclass decline equality with plain ACTMT objects.
		if (!other.canEqual(this)) return false;
		final Object this$mt002 = this.getMt002();
		final Object other$mt002 = other.getMt002();
		if (this$mt002 == null ? other$mt002 != null : !this$mt002.equals(other$mt002)) return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ACTMT;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $mt002 = this.getMt002();
		// A null mt002 yields 1*59+43 = 102; otherwise the result is 59 plus the string's hash.
		result = result * PRIME + ($mt002 == null ? 43 : $mt002.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ACTMT(mt002=" + this.getMt002() + ")";
	}
}
