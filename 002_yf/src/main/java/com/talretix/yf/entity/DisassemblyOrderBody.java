/*
 * Models one detail line of a disassembly order, as carried in DisassemblyOrder.detailList and
 * bound from JSON. Its equals and hashCode decide how whole orders compare, because List.equals
 * and List.hashCode call them for each line. Only the eight fields declared here are compared, and
 * state inherited from UdfReq is ignored.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 拆解单单身
 */
@ApiModel("拆解单身")
public class DisassemblyOrderBody extends UdfReq {

    @ApiModelProperty(value = "元件品号", example = "", required = true)
    private String tg004;

    @ApiModelProperty(value = "单位", example = "", required = true)
    private String tg005;

    @ApiModelProperty(value = "入库仓库", example = "", required = true)
    private String tg007;

    /**
     * Kept as a primitive double, so a value omitted from the JSON reads as 0.0 and cannot be told
     * apart from an explicit zero.
     */
    @ApiModelProperty(value = "元件用量", example = "", required = true)
    private double tg008;

    @ApiModelProperty(value = "备注", example = "")
    private String tg009;

    @ApiModelProperty(value = "批号", example = "", required = true)
    private String tg011;

    /**
     * tg012 and tg013 start as empty strings, not null, so a line that never sets them serializes
     * and compares as empty. Setting null explicitly makes the line unequal to a fresh one.
     */
    @ApiModelProperty(value = "有效日期", example = "")
    private String tg012 = "";

    @ApiModelProperty(value = "复检日期", example = "")
    private String tg013 = "";

    public String getTg004() {
        return tg004;
    }

    public String getTg005() {
        return tg005;
    }

    public String getTg007() {
        return tg007;
    }

    public double getTg008() {
        return tg008;
    }

    public String getTg009() {
        return tg009;
    }

    public String getTg011() {
        return tg011;
    }

    public String getTg012() {
        return tg012;
    }

    public String getTg013() {
        return tg013;
    }

    public void setTg004(String tg004) {
        this.tg004 = tg004;
    }

    public void setTg005(String tg005) {
        this.tg005 = tg005;
    }

    public void setTg007(String tg007) {
        this.tg007 = tg007;
    }

    public void setTg008(double tg008) {
        this.tg008 = tg008;
    }

    public void setTg009(String tg009) {
        this.tg009 = tg009;
    }

    public void setTg011(String tg011) {
        this.tg011 = tg011;
    }

    /**
     * Accepts null, which replaces the empty-string default and changes both equality and the hash
     * for this line.
     */
    public void setTg012(String tg012) {
        this.tg012 = tg012;
    }

    public void setTg013(String tg013) {
        this.tg013 = tg013;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DisassemblyOrderBody)) return false;
        final DisassemblyOrderBody other = (DisassemblyOrderBody) o;
        // Checks canEqual on the other side, so equality stays symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tg004 = this.getTg004();
        final Object other$tg004 = other.getTg004();
        if (this$tg004 == null ? other$tg004 != null : !this$tg004.equals(other$tg004)) return false;
        final Object this$tg005 = this.getTg005();
        final Object other$tg005 = other.getTg005();
        if (this$tg005 == null ? other$tg005 != null : !this$tg005.equals(other$tg005)) return false;
        final Object this$tg007 = this.getTg007();
        final Object other$tg007 = other.getTg007();
        if (this$tg007 == null ? other$tg007 != null : !this$tg007.equals(other$tg007)) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, in line with
        // the bit-pattern hash below.
        if (Double.compare(this.getTg008(), other.getTg008()) != 0) return false;
        final Object this$tg009 = this.getTg009();
        final Object other$tg009 = other.getTg009();
        if (this$tg009 == null ? other$tg009 != null : !this$tg009.equals(other$tg009)) return false;
        final Object this$tg011 = this.getTg011();
        final Object other$tg011 = other.getTg011();
        if (this$tg011 == null ? other$tg011 != null : !this$tg011.equals(other$tg011)) return false;
        final Object this$tg012 = this.getTg012();
        final Object other$tg012 = other.getTg012();
        // Because of the empty-string defaults, tg012 and tg013 only reach the null branch when a
        // caller has set null explicitly.
        if (this$tg012 == null ? other$tg012 != null : !this$tg012.equals(other$tg012)) return false;
        final Object this$tg013 = this.getTg013();
        final Object other$tg013 = other.getTg013();
        if (this$tg013 == null ? other$tg013 != null : !this$tg013.equals(other$tg013)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DisassemblyOrderBody;
    }

    /**
     * Starts from 1 and, for each field in the same order as equals, applies result = result * 59
     * + fieldHash with 43 for null, so the fields that equals compares are exactly the ones
     * hashed.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tg004 = this.getTg004();
        result = result * PRIME + ($tg004 == null ? 43 : $tg004.hashCode());
        final Object $tg005 = this.getTg005();
        result = result * PRIME + ($tg005 == null ? 43 : $tg005.hashCode());
        final Object $tg007 = this.getTg007();
        result = result * PRIME + ($tg007 == null ? 43 : $tg007.hashCode());
        // Folds the double's 64 bits into an int by XOR of the high and low halves; for 2.0 the
        // bits 0x4000000000000000 give 0x40000000 = 1073741824.
        final long $tg008 = Double.doubleToLongBits(this.getTg008());
        result = result * PRIME + (int) ($tg008 >>> 32 ^ $tg008);
        final Object $tg009 = this.getTg009();
        result = result * PRIME + ($tg009 == null ? 43 : $tg009.hashCode());
        final Object $tg011 = this.getTg011();
        result = result * PRIME + ($tg011 == null ? 43 : $tg011.hashCode());
        final Object $tg012 = this.getTg012();
        result = result * PRIME + ($tg012 == null ? 43 : $tg012.hashCode());
        final Object $tg013 = this.getTg013();
        result = result * PRIME + ($tg013 == null ? 43 : $tg013.hashCode());
        return result;
    }

    /**
     * Lists all eight fields; DisassemblyOrder.toString embeds this text once for each line in its
     * detail list.
     */
    @Override
    public String toString() {
        return "DisassemblyOrderBody(tg004=" + this.getTg004() + ", tg005=" + this.getTg005() + ", tg007=" + this.getTg007() + ", tg008=" + this.getTg008() + ", tg009=" + this.getTg009() + ", tg011=" + this.getTg011() + ", tg012=" + this.getTg012() + ", tg013=" + this.getTg013() + ")";
    }
}
