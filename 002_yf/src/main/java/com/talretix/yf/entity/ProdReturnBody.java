/*
 * Describes one line of a production material-return request: the material, warehouse, work order
 * and related text as strings, and the quantity te005 as a double, with Swagger annotations for
 * the API documentation. ProdReturn keeps these rows in its detailList, and its equals and
 * hashCode delegate to this class, so every field here also affects header equality. Most strings
 * start empty, te001, te002 and te009 start as null, and te010 and te020 start with a preset
 * non-empty value. The quantity is a primitive, so it is never null and defaults to 0.0.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 生产退料单身
 */
@ApiModel("生产退料单单身")
public class ProdReturnBody {

    /**
     * 单别
     */
    @ApiModelProperty(value = "单别",hidden = true)
    private String te001;

    /**
     * 单号
     */
    @ApiModelProperty(value = "单号",hidden = true)
    private String te002;

    /**
     * 序号
     */
    @ApiModelProperty(value = "序号", example = "0001")
    private String te003 = "";

    /**
     * 材料品号
     */
    @ApiModelProperty(value = "材料品号", example = "110100970",required = true)
    private String te004 = "";

    /**
     * 领退料数量
     */
    @ApiModelProperty(value = "领退料数量", example = "500",required = true)
    private double te005;

    /**
     * 单位
     */
    @ApiModelProperty(value = "单位", example = "PC")
    private String te006 = "";

    /**
     * 仓库
     */
    @ApiModelProperty(value = "仓库", example = "01",required = true)
    private String te008 = "";

    /**
     * 工艺
     */
    @ApiModelProperty(value = "工艺", example = "",required = true)
    private String te009;

    /**
     * 批号
     */
    @ApiModelProperty(value = "批号", example = "********************")
    private String te010 = "********************";

    /**
     * 工单单别
     */
    @ApiModelProperty(value = "工单单别",example = "5101",required = true)
    private String te011 = "";

    /**
     * 工单单号
     */
    @ApiModelProperty(value = "工单单号", example = "20230505001",required = true)
    private String te012 = "";

    /**
     * 领料说明
     */
    @ApiModelProperty(value = "领料说明", example = "")
    private String te013 = "";

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", example = "")
    private String te014 = "";

    /**
     * 材料类型(1.直接材料、2.间接材料、5.客户供料)
     */
    @ApiModelProperty(value = "材料类型(1.直接材料、2.间接材料、5.客户供料)", example = "1")
    private String te016 = "";

    /**
     *材料品名
     */
    @ApiModelProperty(value = "材料品名", example = "后门上车踏板L")
    private String te017 = "";

    /**
     *材料规格
     */
    @ApiModelProperty(value = "材料规格", example = "CW733538")
    private String te018 = "";

    /**
     *项目编号
     */
    @ApiModelProperty(value = "项目编号", example = "********************")
    private String te020 = "********************";

    /**
     * te001 and te002 are hidden from the API documentation and have no initializer, so both
     * getters return null until a setter fills them.
     */
    public String getTe001() {
        return te001;
    }

    public String getTe002() {
        return te002;
    }

    /**
     * Returns "" for a row whose line number was never set; nothing in this class numbers rows on
     * its own.
     */
    public String getTe003() {
        return te003;
    }

    public String getTe004() {
        return te004;
    }

    /**
     * Returns 0.0 when the quantity was never set, because a primitive double cannot be absent. A
     * row with quantity 0 and a row that omitted it look the same.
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

    /**
     * Although the documentation marks it required, te009 has no initializer and returns null when
     * unset, unlike the neighbouring empty-string fields.
     */
    public String getTe009() {
        return te009;
    }

    /**
     * Returns the preset default until setTe010 replaces it, so an unset batch value is not empty.
     */
    public String getTe010() {
        return te010;
    }

    public String getTe011() {
        return te011;
    }

    public String getTe012() {
        return te012;
    }

    public String getTe013() {
        return te013;
    }

    public String getTe014() {
        return te014;
    }

    public String getTe016() {
        return te016;
    }

    public String getTe017() {
        return te017;
    }

    public String getTe018() {
        return te018;
    }

    /**
     * Holds the same preset default as te010 until setTe020 replaces it.
     */
    public String getTe020() {
        return te020;
    }

    /**
     * Stores the argument unchanged. Passing null turns a field that started as "" into null, and
     * the row then compares unequal to one holding "".
     */
    public void setTe001(String te001) {
        this.te001 = te001;
    }

    public void setTe002(String te002) {
        this.te002 = te002;
    }

    public void setTe003(String te003) {
        this.te003 = te003;
    }

    public void setTe004(String te004) {
        this.te004 = te004;
    }

    /**
     * Accepts any double, including negative values, NaN and infinities; no range is checked here.
     */
    public void setTe005(double te005) {
        this.te005 = te005;
    }

    public void setTe006(String te006) {
        this.te006 = te006;
    }

    public void setTe008(String te008) {
        this.te008 = te008;
    }

    public void setTe009(String te009) {
        this.te009 = te009;
    }

    /**
     * Overwriting with "" or null removes the preset default, and equals then tells the row apart
     * from one that kept it.
     */
    public void setTe010(String te010) {
        this.te010 = te010;
    }

    public void setTe011(String te011) {
        this.te011 = te011;
    }

    public void setTe012(String te012) {
        this.te012 = te012;
    }

    public void setTe013(String te013) {
        this.te013 = te013;
    }

    public void setTe014(String te014) {
        this.te014 = te014;
    }

    public void setTe016(String te016) {
        this.te016 = te016;
    }

    public void setTe017(String te017) {
        this.te017 = te017;
    }

    public void setTe018(String te018) {
        this.te018 = te018;
    }

    public void setTe020(String te020) {
        this.te020 = te020;
    }

    /**
     * Checks every field in declaration order and stops at the first difference. Strings use a
     * null-safe equals, so null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProdReturnBody)) return false;
        final ProdReturnBody other = (ProdReturnBody) o;
        // Same symmetry check as in ProdReturn: the other row's canEqual must also accept this
        // one.
        if (!other.canEqual((Object) this)) return false;
        final Object this$te001 = this.getTe001();
        final Object other$te001 = other.getTe001();
        if (this$te001 == null ? other$te001 != null : !this$te001.equals(other$te001)) return false;
        final Object this$te002 = this.getTe002();
        final Object other$te002 = other.getTe002();
        if (this$te002 == null ? other$te002 != null : !this$te002.equals(other$te002)) return false;
        final Object this$te003 = this.getTe003();
        final Object other$te003 = other.getTe003();
        if (this$te003 == null ? other$te003 != null : !this$te003.equals(other$te003)) return false;
        final Object this$te004 = this.getTe004();
        final Object other$te004 = other.getTe004();
        if (this$te004 == null ? other$te004 != null : !this$te004.equals(other$te004)) return false;
        // Double.compare is used instead of == so that two NaN quantities count as equal and 0.0
        // and -0.0 count as different. This matches hashCode, which hashes the raw bit pattern.
        if (Double.compare(this.getTe005(), other.getTe005()) != 0) return false;
        final Object this$te006 = this.getTe006();
        final Object other$te006 = other.getTe006();
        if (this$te006 == null ? other$te006 != null : !this$te006.equals(other$te006)) return false;
        final Object this$te008 = this.getTe008();
        final Object other$te008 = other.getTe008();
        if (this$te008 == null ? other$te008 != null : !this$te008.equals(other$te008)) return false;
        final Object this$te009 = this.getTe009();
        final Object other$te009 = other.getTe009();
        if (this$te009 == null ? other$te009 != null : !this$te009.equals(other$te009)) return false;
        final Object this$te010 = this.getTe010();
        final Object other$te010 = other.getTe010();
        if (this$te010 == null ? other$te010 != null : !this$te010.equals(other$te010)) return false;
        final Object this$te011 = this.getTe011();
        final Object other$te011 = other.getTe011();
        if (this$te011 == null ? other$te011 != null : !this$te011.equals(other$te011)) return false;
        final Object this$te012 = this.getTe012();
        final Object other$te012 = other.getTe012();
        if (this$te012 == null ? other$te012 != null : !this$te012.equals(other$te012)) return false;
        final Object this$te013 = this.getTe013();
        final Object other$te013 = other.getTe013();
        if (this$te013 == null ? other$te013 != null : !this$te013.equals(other$te013)) return false;
        final Object this$te014 = this.getTe014();
        final Object other$te014 = other.getTe014();
        if (this$te014 == null ? other$te014 != null : !this$te014.equals(other$te014)) return false;
        final Object this$te016 = this.getTe016();
        final Object other$te016 = other.getTe016();
        if (this$te016 == null ? other$te016 != null : !this$te016.equals(other$te016)) return false;
        final Object this$te017 = this.getTe017();
        final Object other$te017 = other.getTe017();
        if (this$te017 == null ? other$te017 != null : !this$te017.equals(other$te017)) return false;
        final Object this$te018 = this.getTe018();
        final Object other$te018 = other.getTe018();
        if (this$te018 == null ? other$te018 != null : !this$te018.equals(other$te018)) return false;
        final Object this$te020 = this.getTe020();
        final Object other$te020 = other.getTe020();
        if (this$te020 == null ? other$te020 != null : !this$te020.equals(other$te020)) return false;
        return true;
    }

    /**
     * Accepts any ProdReturnBody, subclasses included; equals calls it on the other operand.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProdReturnBody;
    }

    /**
     * Starts from 1 and, for each field in equals order, multiplies by 59 and adds the field's
     * hash, or 43 for a null string; overflow wraps silently. Because te001 and te002 start as
     * null, a fresh row begins with 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $te001 = this.getTe001();
        result = result * PRIME + ($te001 == null ? 43 : $te001.hashCode());
        final Object $te002 = this.getTe002();
        result = result * PRIME + ($te002 == null ? 43 : $te002.hashCode());
        final Object $te003 = this.getTe003();
        result = result * PRIME + ($te003 == null ? 43 : $te003.hashCode());
        final Object $te004 = this.getTe004();
        result = result * PRIME + ($te004 == null ? 43 : $te004.hashCode());
        // Hashes the double through its 64-bit pattern: the shift moves the high 32 bits down, the
        // XOR mixes them into the low 32, and the cast keeps the low half. For 1.0 the bits are
        // 0x3FF0000000000000, so the added value is 0x3FF00000 = 1072693248; for 0.0 it is 0.
        final long $te005 = Double.doubleToLongBits(this.getTe005());
        result = result * PRIME + (int) ($te005 >>> 32 ^ $te005);
        final Object $te006 = this.getTe006();
        result = result * PRIME + ($te006 == null ? 43 : $te006.hashCode());
        final Object $te008 = this.getTe008();
        result = result * PRIME + ($te008 == null ? 43 : $te008.hashCode());
        final Object $te009 = this.getTe009();
        result = result * PRIME + ($te009 == null ? 43 : $te009.hashCode());
        final Object $te010 = this.getTe010();
        result = result * PRIME + ($te010 == null ? 43 : $te010.hashCode());
        final Object $te011 = this.getTe011();
        result = result * PRIME + ($te011 == null ? 43 : $te011.hashCode());
        final Object $te012 = this.getTe012();
        result = result * PRIME + ($te012 == null ? 43 : $te012.hashCode());
        final Object $te013 = this.getTe013();
        result = result * PRIME + ($te013 == null ? 43 : $te013.hashCode());
        final Object $te014 = this.getTe014();
        result = result * PRIME + ($te014 == null ? 43 : $te014.hashCode());
        final Object $te016 = this.getTe016();
        result = result * PRIME + ($te016 == null ? 43 : $te016.hashCode());
        final Object $te017 = this.getTe017();
        result = result * PRIME + ($te017 == null ? 43 : $te017.hashCode());
        final Object $te018 = this.getTe018();
        result = result * PRIME + ($te018 == null ? 43 : $te018.hashCode());
        final Object $te020 = this.getTe020();
        result = result * PRIME + ($te020 == null ? 43 : $te020.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter. te005 prints in Java's double format, so a
        // quantity of 500 appears as 500.0, and null strings print as "null".
        return "ProdReturnBody(te001=" + this.getTe001() + ", te002=" + this.getTe002() + ", te003=" + this.getTe003() + ", te004=" + this.getTe004() + ", te005=" + this.getTe005() + ", te006=" + this.getTe006() + ", te008=" + this.getTe008() + ", te009=" + this.getTe009() + ", te010=" + this.getTe010() + ", te011=" + this.getTe011() + ", te012=" + this.getTe012() + ", te013=" + this.getTe013() + ", te014=" + this.getTe014() + ", te016=" + this.getTe016() + ", te017=" + this.getTe017() + ", te018=" + this.getTe018() + ", te020=" + this.getTe020() + ")";
    }
}
