/*
 * Models a disassembly order header together with its detail lines, described for Swagger and
 * bound from JSON. The header fields sit in this class, and the lines sit in detailList as
 * DisassemblyOrderBody objects. When two orders are compared, each line's own equals and hashCode
 * are used. Equality, hashing and toString cover only the fields declared here, and state
 * inherited from BaseReq takes no part.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 拆解单
 */
@ApiModel("拆解单")
public class DisassemblyOrder extends BaseReq {

    /**
     * required = true only marks the API docs; nothing in this class checks that a value is
     * present, so a missing field arrives as null.
     */
    @ApiModelProperty(value = "单别", example = "", required = true)
    private String tf001;

    /**
     * Unlike tf001 and tf003, tf002 is not marked required, so it may be left out and then stays
     * null.
     */
    @ApiModelProperty(value = "单号", example = "")
    private String tf002;

    @ApiModelProperty(value = "单据日期", example = "", required = true)
    private String tf003;

    @ApiModelProperty(value = "成品品号", example = "", required = true)
    private String tf004;

    @ApiModelProperty(value = "单位", example = "", required = true)
    private String tf005;

    /**
     * This is a primitive double, so when the JSON omits it the value stays 0.0 rather than null.
     * A zero quantity therefore cannot be told apart from an absent one.
     */
    @ApiModelProperty(value = "成品数量", example = "", required = true)
    private double tf007;

    @ApiModelProperty(value = "出库仓库", example = "", required = true)
    private String tf008;

    @ApiModelProperty(value = "备注", example = "")
    private String tf009;

    @ApiModelProperty(value = "批号", example = "", required = true)
    private String tf015;

    /**
     * Keeps the detail lines in the given order, and that order matters because List.equals
     * compares element by element. If the list is omitted it stays null, which equals treats as
     * different from an empty list.
     */
    @ApiModelProperty("拆解单单身")
    private List<DisassemblyOrderBody> detailList;
    public String getTf001() {
        return tf001;
    }

    public String getTf002() {
        return tf002;
    }

    public String getTf003() {
        return tf003;
    }

    public String getTf004() {
        return tf004;
    }

    public String getTf005() {
        return tf005;
    }

    public double getTf007() {
        return tf007;
    }

    public String getTf008() {
        return tf008;
    }

    public String getTf009() {
        return tf009;
    }

    public String getTf015() {
        return tf015;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this order's
     * equality and hash.
     */
    public List<DisassemblyOrderBody> getDetailList() {
        return detailList;
    }

    public void setTf001(String tf001) {
        this.tf001 = tf001;
    }

    public void setTf002(String tf002) {
        this.tf002 = tf002;
    }

    public void setTf003(String tf003) {
        this.tf003 = tf003;
    }

    public void setTf004(String tf004) {
        this.tf004 = tf004;
    }

    public void setTf005(String tf005) {
        this.tf005 = tf005;
    }

    public void setTf007(double tf007) {
        this.tf007 = tf007;
    }

    public void setTf008(String tf008) {
        this.tf008 = tf008;
    }

    public void setTf009(String tf009) {
        this.tf009 = tf009;
    }

    public void setTf015(String tf015) {
        this.tf015 = tf015;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this order.
     */
    public void setDetailList(List<DisassemblyOrderBody> detailList) {
        this.detailList = detailList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DisassemblyOrder)) return false;
        final DisassemblyOrder other = (DisassemblyOrder) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$tf001 = this.getTf001();
        final Object other$tf001 = other.getTf001();
        if (this$tf001 == null ? other$tf001 != null : !this$tf001.equals(other$tf001)) return false;
        final Object this$tf002 = this.getTf002();
        final Object other$tf002 = other.getTf002();
        if (this$tf002 == null ? other$tf002 != null : !this$tf002.equals(other$tf002)) return false;
        final Object this$tf003 = this.getTf003();
        final Object other$tf003 = other.getTf003();
        if (this$tf003 == null ? other$tf003 != null : !this$tf003.equals(other$tf003)) return false;
        final Object this$tf004 = this.getTf004();
        final Object other$tf004 = other.getTf004();
        if (this$tf004 == null ? other$tf004 != null : !this$tf004.equals(other$tf004)) return false;
        final Object this$tf005 = this.getTf005();
        final Object other$tf005 = other.getTf005();
        if (this$tf005 == null ? other$tf005 != null : !this$tf005.equals(other$tf005)) return false;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how hashCode treats the value.
        if (Double.compare(this.getTf007(), other.getTf007()) != 0) return false;
        final Object this$tf008 = this.getTf008();
        final Object other$tf008 = other.getTf008();
        if (this$tf008 == null ? other$tf008 != null : !this$tf008.equals(other$tf008)) return false;
        final Object this$tf009 = this.getTf009();
        final Object other$tf009 = other.getTf009();
        if (this$tf009 == null ? other$tf009 != null : !this$tf009.equals(other$tf009)) return false;
        final Object this$tf015 = this.getTf015();
        final Object other$tf015 = other.getTf015();
        if (this$tf015 == null ? other$tf015 != null : !this$tf015.equals(other$tf015)) return false;
        // Delegates to List.equals, which needs the same size and pairwise equal
        // DisassemblyOrderBody lines in the same order.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof DisassemblyOrder;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tf001 = this.getTf001();
        result = result * PRIME + ($tf001 == null ? 43 : $tf001.hashCode());
        final Object $tf002 = this.getTf002();
        result = result * PRIME + ($tf002 == null ? 43 : $tf002.hashCode());
        final Object $tf003 = this.getTf003();
        result = result * PRIME + ($tf003 == null ? 43 : $tf003.hashCode());
        final Object $tf004 = this.getTf004();
        result = result * PRIME + ($tf004 == null ? 43 : $tf004.hashCode());
        final Object $tf005 = this.getTf005();
        result = result * PRIME + ($tf005 == null ? 43 : $tf005.hashCode());
        // Hashes the double by its bit pattern, folding the high 32 bits into the low ones. For
        // 1.0 the bits are 0x3FF0000000000000, so the high half 0x3FF00000 XOR the low half 0
        // gives 1072693248, which is then mixed in with result * 59.
        final long $tf007 = Double.doubleToLongBits(this.getTf007());
        result = result * PRIME + (int) ($tf007 >>> 32 ^ $tf007);
        final Object $tf008 = this.getTf008();
        result = result * PRIME + ($tf008 == null ? 43 : $tf008.hashCode());
        final Object $tf009 = this.getTf009();
        result = result * PRIME + ($tf009 == null ? 43 : $tf009.hashCode());
        final Object $tf015 = this.getTf015();
        result = result * PRIME + ($tf015 == null ? 43 : $tf015.hashCode());
        // The list's hashCode hashes each line in turn, so the cost of hashing grows with the
        // number of detail lines.
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    /**
     * The list's text form calls each line's own toString, so printing an order prints all its
     * lines too.
     */
    @Override
    public String toString() {
        return "DisassemblyOrder(tf001=" + this.getTf001() + ", tf002=" + this.getTf002() + ", tf003=" + this.getTf003() + ", tf004=" + this.getTf004() + ", tf005=" + this.getTf005() + ", tf007=" + this.getTf007() + ", tf008=" + this.getTf008() + ", tf009=" + this.getTf009() + ", tf015=" + this.getTf015() + ", detailList=" + this.getDetailList() + ")";
    }
}
