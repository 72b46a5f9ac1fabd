/*
 * Holds one component line of a combination order, with the component item, unit, issuing
 * warehouse, component usage, remark and lot. CombinationOrder keeps these in its line list, so
 * this class's equals and hashCode decide when two orders' lines match. Comparison, hashing and
 * text output cover only the six fields declared here.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "组合单身")
public class CombinationOrderBody extends UdfReq {
    /**
     * required = true only affects the Swagger model; no check here keeps te004 or the other
     * required fields non-null.
     */
    @ApiModelProperty(value = "元件品号", example = "", required = true)
    private String te004;
    @ApiModelProperty(value = "单位", example = "", required = true)
    private String te005;
    @ApiModelProperty(value = "出库仓库", example = "", required = true)
    private String te007;
    /**
     * Primitive double: an unset usage reads 0.0, the same as an explicit zero.
     */
    @ApiModelProperty(value = "元件用量", example = "", required = true)
    private double te008;
    @ApiModelProperty(value = "备注", example = "")
    private String te009;
    @ApiModelProperty(value = "批号", example = "", required = true)
    private String te013;

    public String getTe004() {
        return te004;
    }

    public String getTe005() {
        return te005;
    }

    public String getTe007() {
        return te007;
    }

    public double getTe008() {
        return te008;
    }

    public String getTe009() {
        return te009;
    }

    public String getTe013() {
        return te013;
    }


    public void setTe004(String te004) {
        this.te004 = te004;
    }

    public void setTe005(String te005) {
        this.te005 = te005;
    }

    public void setTe007(String te007) {
        this.te007 = te007;
    }

    public void setTe008(double te008) {
        this.te008 = te008;
    }

    public void setTe009(String te009) {
        this.te009 = te009;
    }

    public void setTe013(String te013) {
        this.te013 = te013;
    }

    /**
     * Checks only the six fields declared here; anything inherited from UdfReq takes no part, so
     * lines that differ only there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CombinationOrderBody)) return false;
        final CombinationOrderBody other = (CombinationOrderBody) o;
        // Lets a subclass that overrides canEqual decline equality, which keeps the comparison
        // symmetric in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$te004 = this.getTe004();
        final Object other$te004 = other.getTe004();
        if (this$te004 == null ? other$te004 != null : !this$te004.equals(other$te004)) return false;
        final Object this$te005 = this.getTe005();
        final Object other$te005 = other.getTe005();
        if (this$te005 == null ? other$te005 != null : !this$te005.equals(other$te005)) return false;
        final Object this$te007 = this.getTe007();
        final Object other$te007 = other.getTe007();
        if (this$te007 == null ? other$te007 != null : !this$te007.equals(other$te007)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // doubleToLongBits hash.
        if (Double.compare(this.getTe008(), other.getTe008()) != 0) return false;
        final Object this$te009 = this.getTe009();
        final Object other$te009 = other.getTe009();
        if (this$te009 == null ? other$te009 != null : !this$te009.equals(other$te009)) return false;
        final Object this$te013 = this.getTe013();
        final Object other$te013 = other.getTe013();
        if (this$te013 == null ? other$te013 != null : !this$te013.equals(other$te013)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CombinationOrderBody;
    }

    /**
     * Uses the same scheme as the header: result * 59 + fieldHash, with 43 for null; with te004,
     * te005 and te007 null it runs 1 → 102 → 6061 → 357642 before the usage is added.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $te004 = this.getTe004();
        result = result * PRIME + ($te004 == null ? 43 : $te004.hashCode());
        final Object $te005 = this.getTe005();
        result = result * PRIME + ($te005 == null ? 43 : $te005.hashCode());
        final Object $te007 = this.getTe007();
        result = result * PRIME + ($te007 == null ? 43 : $te007.hashCode());
        // XORs the high half of the bits into the low half and keeps 32 bits; a usage of 0.0 has
        // all-zero bits and adds 0.
        final long $te008 = Double.doubleToLongBits(this.getTe008());
        result = result * PRIME + (int) ($te008 >>> 32 ^ $te008);
        final Object $te009 = this.getTe009();
        result = result * PRIME + ($te009 == null ? 43 : $te009.hashCode());
        final Object $te013 = this.getTe013();
        result = result * PRIME + ($te013 == null ? 43 : $te013.hashCode());
        return result;
    }

    /**
     * Each CombinationOrder prints its lines through this method, so changing the format here also
     * changes the header's output.
     */
    public String toString() {
        return "CombinationOrderBody(te004=" + this.getTe004() + ", te005=" + this.getTe005() + ", te007=" + this.getTe007() + ", te008=" + this.getTe008() + ", te009=" + this.getTe009() + ", te013=" + this.getTe013() + ")";
    }
}
