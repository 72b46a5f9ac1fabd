/*
 * Holds one line item of a production-picking request: the te-prefixed strings plus the primitive
 * double te005. ProdPicking carries a list of these in its detailList, and its equals and hashCode
 * rely on the ones here. equals, hashCode and toString all cover the same 11 fields in the same
 * order. Fields inherited from UdfReq are not part of any of them.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 生产领料单身
 */
@ApiModel(value = "生产领料单身")
public class ProdPickingBody extends UdfReq {

    /**
     * Defaults to "", so an omitted value compares and hashes as the empty string rather than as
     * null.
     */
    @ApiModelProperty(value = "序号old(分批提交)")
    private String te003Old = "";

    @ApiModelProperty(value = "序号")
    private String te003;

    @ApiModelProperty(value = "材料品号")
    private String te004;

    /**
     * A primitive, so it can never be null. When it is never set it reads as 0.0, which hashes to
     * 0.
     */
    @ApiModelProperty(value = "领退料数量")
    private double te005;

    @ApiModelProperty(value = "单位")
    private String te006;

    @ApiModelProperty(value = "仓库")
    private String te008;

    @ApiModelProperty(value = "批号")
    private String te010;
    @ApiModelProperty(value = "工单单别")
    private String te011;
    @ApiModelProperty(value = "工单单号")
    private String te012;

    /**
     * Also defaults to "", unlike the other optional strings here, which stay null when omitted.
     */
    @ApiModelProperty(value = "备注")
    private String te014 = "";

    @ApiModelProperty(value = "工艺")
    private String te009;

    public String getTe003Old() {
        return te003Old;
    }

    public String getTe003() {
        return te003;
    }

    public String getTe004() {
        return te004;
    }

    /**
     * Returns the raw double with no rounding, so quantities such as 0.1+0.2 keep their
     * floating-point error in equals and hashCode.
     */
    public double getTe005() {
        return te005;
    }

    public String getTe006() {
        return te006;
    }

    public String getTe008() {
        return te008;
    }

    public String getTe010() {
        return te010;
    }

    public String getTe011() {
        return te011;
    }

    public String getTe012() {
        return te012;
    }

    public String getTe014() {
        return te014;
    }

    public String getTe009() {
        return te009;
    }

    public void setTe003Old(String te003Old) {
        this.te003Old = te003Old;
    }

    public void setTe003(String te003) {
        this.te003 = te003;
    }

    public void setTe004(String te004) {
        this.te004 = te004;
    }

    public void setTe005(double te005) {
        this.te005 = te005;
    }

    public void setTe006(String te006) {
        this.te006 = te006;
    }

    public void setTe008(String te008) {
        this.te008 = te008;
    }

    public void setTe010(String te010) {
        this.te010 = te010;
    }

    public void setTe011(String te011) {
        this.te011 = te011;
    }

    public void setTe012(String te012) {
        this.te012 = te012;
    }

    public void setTe014(String te014) {
        this.te014 = te014;
    }

    public void setTe009(String te009) {
        this.te009 = te009;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProdPickingBody)) return false;
        final ProdPickingBody other = (ProdPickingBody) o;
        // Calls canEqual on the other object for the same symmetry reason as in ProdPicking.
        if (!other.canEqual(this)) return false;
        final Object this$te003Old = this.getTe003Old();
        final Object other$te003Old = other.getTe003Old();
        if (this$te003Old == null ? other$te003Old != null : !this$te003Old.equals(other$te003Old)) return false;
        final Object this$te003 = this.getTe003();
        final Object other$te003 = other.getTe003();
        if (this$te003 == null ? other$te003 != null : !this$te003.equals(other$te003)) return false;
        final Object this$te004 = this.getTe004();
        final Object other$te004 = other.getTe004();
        if (this$te004 == null ? other$te004 != null : !this$te004.equals(other$te004)) return false;
        // Double.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different. This
        // matches hashCode, which hashes the raw bit pattern.
        if (Double.compare(this.getTe005(), other.getTe005()) != 0) return false;
        final Object this$te006 = this.getTe006();
        final Object other$te006 = other.getTe006();
        if (this$te006 == null ? other$te006 != null : !this$te006.equals(other$te006)) return false;
        final Object this$te008 = this.getTe008();
        final Object other$te008 = other.getTe008();
        if (this$te008 == null ? other$te008 != null : !this$te008.equals(other$te008)) return false;
        final Object this$te010 = this.getTe010();
        final Object other$te010 = other.getTe010();
        if (this$te010 == null ? other$te010 != null : !this$te010.equals(other$te010)) return false;
        final Object this$te011 = this.getTe011();
        final Object other$te011 = other.getTe011();
        if (this$te011 == null ? other$te011 != null : !this$te011.equals(other$te011)) return false;
        final Object this$te012 = this.getTe012();
        final Object other$te012 = other.getTe012();
        if (this$te012 == null ? other$te012 != null : !this$te012.equals(other$te012)) return false;
        final Object this$te014 = this.getTe014();
        final Object other$te014 = other.getTe014();
        if (this$te014 == null ? other$te014 != null : !this$te014.equals(other$te014)) return false;
        final Object this$te009 = this.getTe009();
        final Object other$te009 = other.getTe009();
        if (this$te009 == null ? other$te009 != null : !this$te009.equals(other$te009)) return false;
        return true;
    }

    /**
     * Subclasses must override this together with equals for mixed comparisons to stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProdPickingBody;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $te003Old = this.getTe003Old();
        result = result * PRIME + ($te003Old == null ? 43 : $te003Old.hashCode());
        final Object $te003 = this.getTe003();
        result = result * PRIME + ($te003 == null ? 43 : $te003.hashCode());
        final Object $te004 = this.getTe004();
        result = result * PRIME + ($te004 == null ? 43 : $te004.hashCode());
        // Folds the 64-bit pattern into an int by XORing its high and low halves. For example, 1.0
        // has bits 0x3FF0000000000000, and XORing the halves gives 0x3FF00000, or 1072693248.
        final long $te005 = Double.doubleToLongBits(this.getTe005());
        result = result * PRIME + (int) ($te005 >>> 32 ^ $te005);
        final Object $te006 = this.getTe006();
        result = result * PRIME + ($te006 == null ? 43 : $te006.hashCode());
        final Object $te008 = this.getTe008();
        result = result * PRIME + ($te008 == null ? 43 : $te008.hashCode());
        final Object $te010 = this.getTe010();
        result = result * PRIME + ($te010 == null ? 43 : $te010.hashCode());
        final Object $te011 = this.getTe011();
        result = result * PRIME + ($te011 == null ? 43 : $te011.hashCode());
        final Object $te012 = this.getTe012();
        result = result * PRIME + ($te012 == null ? 43 : $te012.hashCode());
        final Object $te014 = this.getTe014();
        result = result * PRIME + ($te014 == null ? 43 : $te014.hashCode());
        final Object $te009 = this.getTe009();
        // A null te009 adds 43, as with every other reference field.
        result = result * PRIME + ($te009 == null ? 43 : $te009.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null strings print as "null", and te005 prints through Java's default double formatting,
        // for example "0.0".
        return "ProdPickingBody(te003Old=" + this.getTe003Old() + ", te003=" + this.getTe003() + ", te004=" + this.getTe004() + ", te005=" + this.getTe005() + ", te006=" + this.getTe006() + ", te008=" + this.getTe008() + ", te010=" + this.getTe010() + ", te011=" + this.getTe011() + ", te012=" + this.getTe012() + ", te014=" + this.getTe014() + ", te009=" + this.getTe009() + ")";
    }
}
