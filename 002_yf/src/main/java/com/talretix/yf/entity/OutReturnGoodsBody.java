/*
 * Holds one body line of an outsourced goods return as a mutable bean of String fields, described
 * for Swagger and bound by Jackson; callers fill it through the setters or from JSON and read it
 * back through the getters. Jackson skips tl001 and tl002 when reading and writing JSON, so they
 * get values only from code. tl003Old and the three date fields start as empty strings rather than
 * null. equals, canEqual, hashCode and toString all read the same seventeen fields through their
 * getters, so two lines match only when every value is equal as text.
 */
package com.talretix.yf.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("委外退货单身")
public class OutReturnGoodsBody {

    /**
     * Starts as "" instead of null, so a JSON request that omits it leaves an empty string here.
     * equals and hashCode then treat an omitted value and an explicit "" as the same.
     */
    @ApiModelProperty("序号old(分批提交)")
    private String tl003Old = "";

    @ApiModelProperty(value = "序号",hidden = true)
    @JsonIgnore
    private String tl001;

    @ApiModelProperty(value = "序号",hidden = true)
    @JsonIgnore
    private String tl002;

    /**
     * required = true is Swagger documentation only; nothing in this class rejects a null value. A
     * missing field stays null and is compared and hashed as null.
     */
    @ApiModelProperty(value = "序号",required = true)
    private String tl003;

    @ApiModelProperty(value = "品号",required = true)
    private String tl004;

    /**
     * The quantity is kept as text, so equality is textual: a line with "1" and one with "1.0" are
     * not equal, and neither is converted or checked as a number here.
     */
    @ApiModelProperty(value = "退货数量",required = true)
    private String tl007;

    @ApiModelProperty(value = "退货仓库",required = true)
    private String tl013;

    @ApiModelProperty(value = "批号",required = true)
    private String tl014;

    @ApiModelProperty(value = "工单单别",required = true)
    private String tl015;

    @ApiModelProperty(value = "工单单号",required = true)
    private String tl016;

    @ApiModelProperty("备注")
    private String tl023;

    @ApiModelProperty("委外进货单别")
    private String tl026;

    @ApiModelProperty("委外进货单号")
    private String tl027;

    @ApiModelProperty("委外进货序号")
    private String tl028;

    /**
     * Like the other two date fields, this defaults to "" so an omitted date is never null. Its
     * format is not checked by this class.
     */
    @ApiModelProperty("生产日期")
    private String tl036 = "";

    @ApiModelProperty("有效日期")
    private String tl037 = "";

    @ApiModelProperty("复检日期")
    private String tl038 = "";

    public String getTl003Old() {
        return tl003Old;
    }

    public String getTl001() {
        return tl001;
    }

    public String getTl002() {
        return tl002;
    }

    public String getTl003() {
        return tl003;
    }

    public String getTl004() {
        return tl004;
    }

    public String getTl007() {
        return tl007;
    }

    public String getTl013() {
        return tl013;
    }

    public String getTl014() {
        return tl014;
    }

    public String getTl015() {
        return tl015;
    }

    public String getTl016() {
        return tl016;
    }

    public String getTl023() {
        return tl023;
    }

    public String getTl026() {
        return tl026;
    }

    public String getTl027() {
        return tl027;
    }

    public String getTl028() {
        return tl028;
    }

    public String getTl036() {
        return tl036;
    }

    public String getTl037() {
        return tl037;
    }

    public String getTl038() {
        return tl038;
    }

    public void setTl003Old(String tl003Old) {
        this.tl003Old = tl003Old;
    }

    public void setTl001(String tl001) {
        this.tl001 = tl001;
    }

    public void setTl002(String tl002) {
        this.tl002 = tl002;
    }

    public void setTl003(String tl003) {
        this.tl003 = tl003;
    }

    public void setTl004(String tl004) {
        this.tl004 = tl004;
    }

    public void setTl007(String tl007) {
        this.tl007 = tl007;
    }

    public void setTl013(String tl013) {
        this.tl013 = tl013;
    }

    public void setTl014(String tl014) {
        this.tl014 = tl014;
    }

    public void setTl015(String tl015) {
        this.tl015 = tl015;
    }

    public void setTl016(String tl016) {
        this.tl016 = tl016;
    }

    public void setTl023(String tl023) {
        this.tl023 = tl023;
    }

    public void setTl026(String tl026) {
        this.tl026 = tl026;
    }

    public void setTl027(String tl027) {
        this.tl027 = tl027;
    }

    public void setTl028(String tl028) {
        this.tl028 = tl028;
    }

    public void setTl036(String tl036) {
        this.tl036 = tl036;
    }

    public void setTl037(String tl037) {
        this.tl037 = tl037;
    }

    public void setTl038(String tl038) {
        this.tl038 = tl038;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch. Two
     * nulls count as equal, while a null and "" do not. Example: two lines equal in everything
     * except tl004 ("A" vs "B") return false at the tl004 check without reading later fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OutReturnGoodsBody)) return false;
        final OutReturnGoodsBody other = (OutReturnGoodsBody) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to accept only its own type then makes equals false in both directions, which keeps the
        // relation symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tl003Old = this.getTl003Old();
        final Object other$tl003Old = other.getTl003Old();
        if (this$tl003Old == null ? other$tl003Old != null : !this$tl003Old.equals(other$tl003Old)) return false;
        final Object this$tl001 = this.getTl001();
        final Object other$tl001 = other.getTl001();
        if (this$tl001 == null ? other$tl001 != null : !this$tl001.equals(other$tl001)) return false;
        final Object this$tl002 = this.getTl002();
        final Object other$tl002 = other.getTl002();
        if (this$tl002 == null ? other$tl002 != null : !this$tl002.equals(other$tl002)) return false;
        final Object this$tl003 = this.getTl003();
        final Object other$tl003 = other.getTl003();
        if (this$tl003 == null ? other$tl003 != null : !this$tl003.equals(other$tl003)) return false;
        final Object this$tl004 = this.getTl004();
        final Object other$tl004 = other.getTl004();
        if (this$tl004 == null ? other$tl004 != null : !this$tl004.equals(other$tl004)) return false;
        final Object this$tl007 = this.getTl007();
        final Object other$tl007 = other.getTl007();
        if (this$tl007 == null ? other$tl007 != null : !this$tl007.equals(other$tl007)) return false;
        final Object this$tl013 = this.getTl013();
        final Object other$tl013 = other.getTl013();
        if (this$tl013 == null ? other$tl013 != null : !this$tl013.equals(other$tl013)) return false;
        final Object this$tl014 = this.getTl014();
        final Object other$tl014 = other.getTl014();
        if (this$tl014 == null ? other$tl014 != null : !this$tl014.equals(other$tl014)) return false;
        final Object this$tl015 = this.getTl015();
        final Object other$tl015 = other.getTl015();
        if (this$tl015 == null ? other$tl015 != null : !this$tl015.equals(other$tl015)) return false;
        final Object this$tl016 = this.getTl016();
        final Object other$tl016 = other.getTl016();
        if (this$tl016 == null ? other$tl016 != null : !this$tl016.equals(other$tl016)) return false;
        final Object this$tl023 = this.getTl023();
        final Object other$tl023 = other.getTl023();
        if (this$tl023 == null ? other$tl023 != null : !this$tl023.equals(other$tl023)) return false;
        final Object this$tl026 = this.getTl026();
        final Object other$tl026 = other.getTl026();
        if (this$tl026 == null ? other$tl026 != null : !this$tl026.equals(other$tl026)) return false;
        final Object this$tl027 = this.getTl027();
        final Object other$tl027 = other.getTl027();
        if (this$tl027 == null ? other$tl027 != null : !this$tl027.equals(other$tl027)) return false;
        final Object this$tl028 = this.getTl028();
        final Object other$tl028 = other.getTl028();
        if (this$tl028 == null ? other$tl028 != null : !this$tl028.equals(other$tl028)) return false;
        final Object this$tl036 = this.getTl036();
        final Object other$tl036 = other.getTl036();
        if (this$tl036 == null ? other$tl036 != null : !this$tl036.equals(other$tl036)) return false;
        final Object this$tl037 = this.getTl037();
        final Object other$tl037 = other.getTl037();
        if (this$tl037 == null ? other$tl037 != null : !this$tl037.equals(other$tl037)) return false;
        final Object this$tl038 = this.getTl038();
        final Object other$tl038 = other.getTl038();
        if (this$tl038 == null ? other$tl038 != null : !this$tl038.equals(other$tl038)) return false;
        return true;
    }

    /**
     * Accepts any instance of this class or a subclass. A subclass that adds fields to equals must
     * override this so it does not compare equal to a plain instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OutReturnGoodsBody;
    }

    @Override
    public int hashCode() {
        // Folds each field into the hash in the same order as equals, multiplying by 59 each step
        // and using 43 for a null field. Example for a new instance: tl003Old is "", whose hash is
        // 0, giving 1*59+0 = 59. tl001 is null, giving 59*59+43 = 3524. The int arithmetic may
        // overflow and wrap, which is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $tl003Old = this.getTl003Old();
        result = result * PRIME + ($tl003Old == null ? 43 : $tl003Old.hashCode());
        final Object $tl001 = this.getTl001();
        result = result * PRIME + ($tl001 == null ? 43 : $tl001.hashCode());
        final Object $tl002 = this.getTl002();
        result = result * PRIME + ($tl002 == null ? 43 : $tl002.hashCode());
        final Object $tl003 = this.getTl003();
        result = result * PRIME + ($tl003 == null ? 43 : $tl003.hashCode());
        final Object $tl004 = this.getTl004();
        result = result * PRIME + ($tl004 == null ? 43 : $tl004.hashCode());
        final Object $tl007 = this.getTl007();
        result = result * PRIME + ($tl007 == null ? 43 : $tl007.hashCode());
        final Object $tl013 = this.getTl013();
        result = result * PRIME + ($tl013 == null ? 43 : $tl013.hashCode());
        final Object $tl014 = this.getTl014();
        result = result * PRIME + ($tl014 == null ? 43 : $tl014.hashCode());
        final Object $tl015 = this.getTl015();
        result = result * PRIME + ($tl015 == null ? 43 : $tl015.hashCode());
        final Object $tl016 = this.getTl016();
        result = result * PRIME + ($tl016 == null ? 43 : $tl016.hashCode());
        final Object $tl023 = this.getTl023();
        result = result * PRIME + ($tl023 == null ? 43 : $tl023.hashCode());
        final Object $tl026 = this.getTl026();
        result = result * PRIME + ($tl026 == null ? 43 : $tl026.hashCode());
        final Object $tl027 = this.getTl027();
        result = result * PRIME + ($tl027 == null ? 43 : $tl027.hashCode());
        final Object $tl028 = this.getTl028();
        result = result * PRIME + ($tl028 == null ? 43 : $tl028.hashCode());
        final Object $tl036 = this.getTl036();
        result = result * PRIME + ($tl036 == null ? 43 : $tl036.hashCode());
        final Object $tl037 = this.getTl037();
        result = result * PRIME + ($tl037 == null ? 43 : $tl037.hashCode());
        final Object $tl038 = this.getTl038();
        result = result * PRIME + ($tl038 == null ? 43 : $tl038.hashCode());
        return result;
    }

    /**
     * Prints every field, including tl001 and tl002, which never appear in JSON output. Logging
     * this string therefore shows values a client never sees.
     */
    @Override
    public String toString() {
        return "OutReturnGoodsBody(tl003Old=" + this.getTl003Old() + ", tl001=" + this.getTl001() + ", tl002=" + this.getTl002() + ", tl003=" + this.getTl003() + ", tl004=" + this.getTl004() + ", tl007=" + this.getTl007() + ", tl013=" + this.getTl013() + ", tl014=" + this.getTl014() + ", tl015=" + this.getTl015() + ", tl016=" + this.getTl016() + ", tl023=" + this.getTl023() + ", tl026=" + this.getTl026() + ", tl027=" + this.getTl027() + ", tl028=" + this.getTl028() + ", tl036=" + this.getTl036() + ", tl037=" + this.getTl037() + ", tl038=" + this.getTl038() + ")";
    }
}
