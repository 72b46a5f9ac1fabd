/*
 * Holds one line of a production order: the work order type and number it belongs to, the target
 * process, quantities accepted, scrapped, returned and destroyed, labor and machine hours, a
 * remark, validity and recheck dates, and employee, team and machine codes. ProductionOrder keeps
 * a list of these, and its equals, hashCode and toString call the methods defined here on each
 * line. Quantities and hours are Double wrappers, so each can be null as well as any number. Only
 * the sixteen fields declared here take part in equals and hashCode, not those inherited from
 * UdfReq.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * As in ProductionOrder, required = true is documentation only, and no setter here rejects a null,
 * negative or non-numeric quantity.
 */
@ApiModel(value = "投产单单身")
public class ProductionOrderBody extends UdfReq {

    /**
     * According to its annotation, this sequence number must be sent when a line is modified. It
     * is a String, so "2" and "02" count as different values in equals.
     */
    @ApiModelProperty(value = "序号(修改必传)", required = true)
    private String tc003;

    @ApiModelProperty(value = "工单单别", required = true)
    private String tc004;

    @ApiModelProperty(value = "工单单号", required = true)
    private String tc005;

    @ApiModelProperty(value = "移入工序", required = true)
    private String tc008;

    /**
     * Quantities are stored as given, with no range check or rounding. Because equals goes through
     * Double.equals, 0.0 does not match -0.0, and NaN does match NaN.
     */
    @ApiModelProperty(value = "验收数量", required = true)
    private Double tc014;

    @ApiModelProperty(value = "报废数量", required = true)
    private Double tc016;

    @ApiModelProperty(value = "验退数量", required = true)
    private Double tc037;

    @ApiModelProperty(value = "破坏数量", required = true)
    private Double tc052;

    /**
     * Hours are handled like the quantities above, so 1.5 and 1.5000001 compare unequal.
     */
    @ApiModelProperty(value = "使用人时", required = true)
    private Double tc020;

    @ApiModelProperty(value = "使用机时", required = true)
    private Double tc021;

    /**
     * Starts as an empty string rather than null. A freshly built line therefore prints "tc031="
     * with nothing after it, and hashCode adds 0 (the hash of "") for it instead of the 43 used
     * for null. Calling setTc031(null) brings back the null case.
     */
    @ApiModelProperty(value = "备注", required = true)
    private String tc031 = "";

    /**
     * Dates are plain Strings with no parsing, so two spellings of the same day count as different
     * values in equals.
     */
    @ApiModelProperty(value = "有效日期", required = true)
    private String tc033;

    @ApiModelProperty(value = "复检日期", required = true)
    private String tc034;

    @ApiModelProperty(value = "员工编号", required = true)
    private String tcd01;

    @ApiModelProperty(value = "班组编号", required = true)
    private String tcd02;

    @ApiModelProperty(value = "机器编号", required = true)
    private String tc065;

    public String getTc003() {
        return tc003;
    }

    public String getTc004() {
        return tc004;
    }

    public String getTc005() {
        return tc005;
    }

    public String getTc008() {
        return tc008;
    }

    public Double getTc014() {
        return tc014;
    }

    public Double getTc016() {
        return tc016;
    }

    public Double getTc037() {
        return tc037;
    }

    public Double getTc052() {
        return tc052;
    }

    public Double getTc020() {
        return tc020;
    }

    public Double getTc021() {
        return tc021;
    }

    public String getTc031() {
        return tc031;
    }

    public String getTc033() {
        return tc033;
    }

    public String getTc034() {
        return tc034;
    }

    public String getTcd01() {
        return tcd01;
    }

    public String getTcd02() {
        return tcd02;
    }

    public String getTc065() {
        return tc065;
    }

    public void setTc003(String tc003) {
        this.tc003 = tc003;
    }

    public void setTc004(String tc004) {
        this.tc004 = tc004;
    }

    public void setTc005(String tc005) {
        this.tc005 = tc005;
    }

    public void setTc008(String tc008) {
        this.tc008 = tc008;
    }

    public void setTc014(Double tc014) {
        this.tc014 = tc014;
    }

    public void setTc016(Double tc016) {
        this.tc016 = tc016;
    }

    public void setTc037(Double tc037) {
        this.tc037 = tc037;
    }

    public void setTc052(Double tc052) {
        this.tc052 = tc052;
    }

    public void setTc020(Double tc020) {
        this.tc020 = tc020;
    }

    public void setTc021(Double tc021) {
        this.tc021 = tc021;
    }

    public void setTc031(String tc031) {
        this.tc031 = tc031;
    }

    public void setTc033(String tc033) {
        this.tc033 = tc033;
    }

    public void setTc034(String tc034) {
        this.tc034 = tc034;
    }

    public void setTcd01(String tcd01) {
        this.tcd01 = tcd01;
    }

    public void setTcd02(String tcd02) {
        this.tcd02 = tcd02;
    }

    public void setTc065(String tc065) {
        this.tc065 = tc065;
    }

    /**
     * Returns true only when o is a ProductionOrderBody, o's canEqual accepts this object, and all
     * sixteen declared fields match, with nulls matching nulls. The checks stop at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductionOrderBody)) return false;
        final ProductionOrderBody other = (ProductionOrderBody) o;
        // Asking the other side's canEqual keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual(this)) return false;
        final Object this$tc003 = this.getTc003();
        final Object other$tc003 = other.getTc003();
        if (this$tc003 == null ? other$tc003 != null : !this$tc003.equals(other$tc003)) return false;
        final Object this$tc004 = this.getTc004();
        final Object other$tc004 = other.getTc004();
        if (this$tc004 == null ? other$tc004 != null : !this$tc004.equals(other$tc004)) return false;
        final Object this$tc005 = this.getTc005();
        final Object other$tc005 = other.getTc005();
        if (this$tc005 == null ? other$tc005 != null : !this$tc005.equals(other$tc005)) return false;
        final Object this$tc008 = this.getTc008();
        final Object other$tc008 = other.getTc008();
        if (this$tc008 == null ? other$tc008 != null : !this$tc008.equals(other$tc008)) return false;
        final Object this$tc014 = this.getTc014();
        final Object other$tc014 = other.getTc014();
        // Double.equals compares the bit patterns of the two values rather than using ==. That is
        // why signed zeros differ here and NaN equals itself.
        if (this$tc014 == null ? other$tc014 != null : !this$tc014.equals(other$tc014)) return false;
        final Object this$tc016 = this.getTc016();
        final Object other$tc016 = other.getTc016();
        if (this$tc016 == null ? other$tc016 != null : !this$tc016.equals(other$tc016)) return false;
        final Object this$tc037 = this.getTc037();
        final Object other$tc037 = other.getTc037();
        if (this$tc037 == null ? other$tc037 != null : !this$tc037.equals(other$tc037)) return false;
        final Object this$tc052 = this.getTc052();
        final Object other$tc052 = other.getTc052();
        if (this$tc052 == null ? other$tc052 != null : !this$tc052.equals(other$tc052)) return false;
        final Object this$tc020 = this.getTc020();
        final Object other$tc020 = other.getTc020();
        if (this$tc020 == null ? other$tc020 != null : !this$tc020.equals(other$tc020)) return false;
        final Object this$tc021 = this.getTc021();
        final Object other$tc021 = other.getTc021();
        if (this$tc021 == null ? other$tc021 != null : !this$tc021.equals(other$tc021)) return false;
        final Object this$tc031 = this.getTc031();
        final Object other$tc031 = other.getTc031();
        // Because tc031 defaults to "", a freshly built line and a line whose remark was set to
        // null are not equal, even when every other field matches.
        if (this$tc031 == null ? other$tc031 != null : !this$tc031.equals(other$tc031)) return false;
        final Object this$tc033 = this.getTc033();
        final Object other$tc033 = other.getTc033();
        if (this$tc033 == null ? other$tc033 != null : !this$tc033.equals(other$tc033)) return false;
        final Object this$tc034 = this.getTc034();
        final Object other$tc034 = other.getTc034();
        if (this$tc034 == null ? other$tc034 != null : !this$tc034.equals(other$tc034)) return false;
        final Object this$tcd01 = this.getTcd01();
        final Object other$tcd01 = other.getTcd01();
        if (this$tcd01 == null ? other$tcd01 != null : !this$tcd01.equals(other$tcd01)) return false;
        final Object this$tcd02 = this.getTcd02();
        final Object other$tcd02 = other.getTcd02();
        if (this$tcd02 == null ? other$tcd02 != null : !this$tcd02.equals(other$tcd02)) return false;
        final Object this$tc065 = this.getTc065();
        final Object other$tc065 = other.getTc065();
        if (this$tc065 == null ? other$tc065 != null : !this$tc065.equals(other$tc065)) return false;
        return true;
    }

    /**
     * Override this together with equals in any subclass that adds compared fields, so that mixed
     * comparisons return false from both sides.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProductionOrderBody;
    }

    /**
     * Uses the fields that equals compares, in the same order, so lines that are equal get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tc003 = this.getTc003();
        // The running value starts at 1, and each step multiplies it by 59 and adds the field's
        // hash, or 43 for null. With tc003 and tc004 both null the value is 102 and then 6061, and
        // larger results wrap around silently in int arithmetic.
        result = result * PRIME + ($tc003 == null ? 43 : $tc003.hashCode());
        final Object $tc004 = this.getTc004();
        result = result * PRIME + ($tc004 == null ? 43 : $tc004.hashCode());
        final Object $tc005 = this.getTc005();
        result = result * PRIME + ($tc005 == null ? 43 : $tc005.hashCode());
        final Object $tc008 = this.getTc008();
        result = result * PRIME + ($tc008 == null ? 43 : $tc008.hashCode());
        final Object $tc014 = this.getTc014();
        // Double.hashCode XORs the upper and lower 32 bits of the value. So 0.0 contributes 0,
        // while -0.0 contributes -2147483648, which matches how equals keeps the two apart.
        result = result * PRIME + ($tc014 == null ? 43 : $tc014.hashCode());
        final Object $tc016 = this.getTc016();
        result = result * PRIME + ($tc016 == null ? 43 : $tc016.hashCode());
        final Object $tc037 = this.getTc037();
        result = result * PRIME + ($tc037 == null ? 43 : $tc037.hashCode());
        final Object $tc052 = this.getTc052();
        result = result * PRIME + ($tc052 == null ? 43 : $tc052.hashCode());
        final Object $tc020 = this.getTc020();
        result = result * PRIME + ($tc020 == null ? 43 : $tc020.hashCode());
        final Object $tc021 = this.getTc021();
        result = result * PRIME + ($tc021 == null ? 43 : $tc021.hashCode());
        final Object $tc031 = this.getTc031();
        // With the default "" this adds 0. After setTc031(null) it adds 43, so setting the remark
        // to null changes the hash.
        result = result * PRIME + ($tc031 == null ? 43 : $tc031.hashCode());
        final Object $tc033 = this.getTc033();
        result = result * PRIME + ($tc033 == null ? 43 : $tc033.hashCode());
        final Object $tc034 = this.getTc034();
        result = result * PRIME + ($tc034 == null ? 43 : $tc034.hashCode());
        final Object $tcd01 = this.getTcd01();
        result = result * PRIME + ($tcd01 == null ? 43 : $tcd01.hashCode());
        final Object $tcd02 = this.getTcd02();
        result = result * PRIME + ($tcd02 == null ? 43 : $tcd02.hashCode());
        final Object $tc065 = this.getTc065();
        result = result * PRIME + ($tc065 == null ? 43 : $tc065.hashCode());
        return result;
    }

    /**
     * Prints all sixteen fields in the same order that equals checks them, writing null for unset
     * fields. ProductionOrder.toString uses this output for each detail line.
     */
    public String toString() {
        return "ProductionOrderBody(tc003=" + this.getTc003() + ", tc004=" + this.getTc004() + ", tc005=" + this.getTc005() + ", tc008=" + this.getTc008() + ", tc014=" + this.getTc014() + ", tc016=" + this.getTc016() + ", tc037=" + this.getTc037() + ", tc052=" + this.getTc052() + ", tc020=" + this.getTc020() + ", tc021=" + this.getTc021() + ", tc031=" + this.getTc031() + ", tc033=" + this.getTc033() + ", tc034=" + this.getTc034() + ", tcd01=" + this.getTcd01() + ", tcd02=" + this.getTcd02() + ", tc065=" + this.getTc065() + ")";
    }
}
