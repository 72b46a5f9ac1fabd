/*
 * Holds one row of bill-of-materials component data as 23 plain fields: strings for codes, dates
 * and flags, and doubles for sequence and quantity values. Callers fill it through the setters and
 * read it through the getters. Equality, hashing and the text form are all built from the same 23
 * getters in declaration order, so two instances that are equal always hash alike. The
 * subclass-aware canEqual check keeps equals symmetric when subclasses take part.
 */
package com.talretix.yf.entity.erp;

/**
 * Extends BaseDomain, but equals and hashCode never call the superclass versions, so any state
 * inherited from BaseDomain plays no part in comparison or hashing.
 */
public class BOMTG extends BaseDomain {
    private String tg001;//母件代號
    private String tg002;//子件代號
    private String tg003;//使用單位
    private String tg004;//變異代號
    /**
     * Dates such as this one are kept as raw strings; nothing here parses or checks their format,
     * so equals compares them as exact text.
     */
    private String tg005;//生效日期
    private String tg006;//失效日期
    private String tg007;//單據編號
    /**
     * Kept as a double, so equality on it follows Double.compare rather than ==, and an integral
     * value prints with a trailing ".0" in toString.
     */
    private double tg008;//單據序號
    private String tg009;//核准者
    private String tg010;//核准人
    private String tg011;//插件位置
    private String tg012;//設變單號
    private String tg013;//設變日期
    private String tg014;//BOM入出庫否
    private String tg015;//訂購否
    private String tg016;//變異說明
    /**
     * Neither this setter nor any other in the class checks ranges, so negative, infinite or NaN
     * values are stored as given.
     */
    private String tg017;//退伙否
    private String tg018;//規格
    private double tg019;//使用數量
    private double tg020;//淨用量
    private double tg021;//損耗率
    private String tg022;//前置
    private double tg023;//備料時間比例

    /**
     * Each getter returns its field directly. Because equals, hashCode and toString read through
     * these getters, a subclass that overrides one also changes those three results.
     */
    public String getTg001() {
        return tg001;
    }

    public String getTg002() {
        return tg002;
    }

    public String getTg003() {
        return tg003;
    }

    public String getTg004() {
        return tg004;
    }

    public String getTg005() {
        return tg005;
    }

    public String getTg006() {
        return tg006;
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

    public String getTg010() {
        return tg010;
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

    public String getTg014() {
        return tg014;
    }

    public String getTg015() {
        return tg015;
    }

    public String getTg016() {
        return tg016;
    }

    public String getTg017() {
        return tg017;
    }

    public String getTg018() {
        return tg018;
    }

    public double getTg019() {
        return tg019;
    }

    public double getTg020() {
        return tg020;
    }

    public double getTg021() {
        return tg021;
    }

    public String getTg022() {
        return tg022;
    }

    public double getTg023() {
        return tg023;
    }

    /**
     * Setters store the value as given, null included for the string fields. Changing a field
     * after the object is placed in a hash-based collection changes its hashCode, so the
     * collection can no longer find it.
     */
    public void setTg001(String tg001) {
        this.tg001 = tg001;
    }

    public void setTg002(String tg002) {
        this.tg002 = tg002;
    }

    public void setTg003(String tg003) {
        this.tg003 = tg003;
    }

    public void setTg004(String tg004) {
        this.tg004 = tg004;
    }

    public void setTg005(String tg005) {
        this.tg005 = tg005;
    }

    public void setTg006(String tg006) {
        this.tg006 = tg006;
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

    public void setTg010(String tg010) {
        this.tg010 = tg010;
    }

    public void setTg011(String tg011) {
        this.tg011 = tg011;
    }

    public void setTg012(String tg012) {
        this.tg012 = tg012;
    }

    public void setTg013(String tg013) {
        this.tg013 = tg013;
    }

    public void setTg014(String tg014) {
        this.tg014 = tg014;
    }

    public void setTg015(String tg015) {
        this.tg015 = tg015;
    }

    public void setTg016(String tg016) {
        this.tg016 = tg016;
    }

    public void setTg017(String tg017) {
        this.tg017 = tg017;
    }

    public void setTg018(String tg018) {
        this.tg018 = tg018;
    }

    public void setTg019(double tg019) {
        this.tg019 = tg019;
    }

    public void setTg020(double tg020) {
        this.tg020 = tg020;
    }

    public void setTg021(double tg021) {
        this.tg021 = tg021;
    }

    public void setTg022(String tg022) {
        this.tg022 = tg022;
    }

    public void setTg023(double tg023) {
        this.tg023 = tg023;
    }
    /**
     * Compares field by field in declaration order and returns false at the first mismatch. String
     * fields are equal when both are null or String.equals holds, and double fields are equal when
     * Double.compare returns 0.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BOMTG)) return false;
        BOMTG other = (BOMTG) o;
        // Asks the other object whether it accepts this type. A subclass that overrides canEqual
        // to require its own type then makes both directions of equals agree and return false.
        if (!other.canEqual((Object) this)) return false;
        Object this$tg001 = this.getTg001();
        Object other$tg001 = other.getTg001();
        // Treats two nulls as equal and null against non-null as unequal, without ever calling
        // equals on a null reference.
        if (this$tg001 == null ? other$tg001 != null : !this$tg001.equals(other$tg001)) return false;
        Object this$tg002 = this.getTg002();
        Object other$tg002 = other.getTg002();
        if (this$tg002 == null ? other$tg002 != null : !this$tg002.equals(other$tg002)) return false;
        Object this$tg003 = this.getTg003();
        Object other$tg003 = other.getTg003();
        if (this$tg003 == null ? other$tg003 != null : !this$tg003.equals(other$tg003)) return false;
        Object this$tg004 = this.getTg004();
        Object other$tg004 = other.getTg004();
        if (this$tg004 == null ? other$tg004 != null : !this$tg004.equals(other$tg004)) return false;
        Object this$tg005 = this.getTg005();
        Object other$tg005 = other.getTg005();
        if (this$tg005 == null ? other$tg005 != null : !this$tg005.equals(other$tg005)) return false;
        Object this$tg006 = this.getTg006();
        Object other$tg006 = other.getTg006();
        if (this$tg006 == null ? other$tg006 != null : !this$tg006.equals(other$tg006)) return false;
        Object this$tg007 = this.getTg007();
        Object other$tg007 = other.getTg007();
        if (this$tg007 == null ? other$tg007 != null : !this$tg007.equals(other$tg007)) return false;
        // Double.compare counts NaN as equal to NaN but 0.0 as different from -0.0, which matches
        // how doubleToLongBits feeds hashCode. Plain == would break the equals and hashCode
        // pairing for those values.
        if (Double.compare(this.getTg008(), other.getTg008()) != 0) return false;
        Object this$tg009 = this.getTg009();
        Object other$tg009 = other.getTg009();
        if (this$tg009 == null ? other$tg009 != null : !this$tg009.equals(other$tg009)) return false;
        Object this$tg010 = this.getTg010();
        Object other$tg010 = other.getTg010();
        if (this$tg010 == null ? other$tg010 != null : !this$tg010.equals(other$tg010)) return false;
        Object this$tg011 = this.getTg011();
        Object other$tg011 = other.getTg011();
        if (this$tg011 == null ? other$tg011 != null : !this$tg011.equals(other$tg011)) return false;
        Object this$tg012 = this.getTg012();
        Object other$tg012 = other.getTg012();
        if (this$tg012 == null ? other$tg012 != null : !this$tg012.equals(other$tg012)) return false;
        Object this$tg013 = this.getTg013();
        Object other$tg013 = other.getTg013();
        if (this$tg013 == null ? other$tg013 != null : !this$tg013.equals(other$tg013)) return false;
        Object this$tg014 = this.getTg014();
        Object other$tg014 = other.getTg014();
        if (this$tg014 == null ? other$tg014 != null : !this$tg014.equals(other$tg014)) return false;
        Object this$tg015 = this.getTg015();
        Object other$tg015 = other.getTg015();
        if (this$tg015 == null ? other$tg015 != null : !this$tg015.equals(other$tg015)) return false;
        Object this$tg016 = this.getTg016();
        Object other$tg016 = other.getTg016();
        if (this$tg016 == null ? other$tg016 != null : !this$tg016.equals(other$tg016)) return false;
        Object this$tg017 = this.getTg017();
        Object other$tg017 = other.getTg017();
        if (this$tg017 == null ? other$tg017 != null : !this$tg017.equals(other$tg017)) return false;
        Object this$tg018 = this.getTg018();
        Object other$tg018 = other.getTg018();
        if (this$tg018 == null ? other$tg018 != null : !this$tg018.equals(other$tg018)) return false;
        // These three quantities are compared consecutively, just as hashCode folds them
        // consecutively, so the two methods cover exactly the same fields.
        if (Double.compare(this.getTg019(), other.getTg019()) != 0) return false;
        if (Double.compare(this.getTg020(), other.getTg020()) != 0) return false;
        if (Double.compare(this.getTg021(), other.getTg021()) != 0) return false;

        Object this$tg022 = this.getTg022();
        Object other$tg022 = other.getTg022();
        if (this$tg022 == null ? other$tg022 != null : !this$tg022.equals(other$tg022)) return false;
        if (Double.compare(this.getTg023(), other.getTg023()) != 0) return false;
        return true;
    }

    /**
     * Accepts any BOMTG, subclasses included. A subclass adding its own fields should override
     * this to narrow the check, or equals becomes asymmetric.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof BOMTG;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and, for every field, is multiplied by 59 before that field's hash
        // is added, so field order affects the result.
        int PRIME = 59;
        int result = 1;
        Object $tg001 = this.getTg001();
        // A null string contributes the fixed value 43 instead of throwing. For example, with only
        // this first field null, result becomes 1 × 59 + 43 = 102.
        result = result * 59 + ($tg001 == null ? 43 : $tg001.hashCode());
        Object $tg002 = this.getTg002();
        result = result * 59 + ($tg002 == null ? 43 : $tg002.hashCode());
        Object $tg003 = this.getTg003();
        result = result * 59 + ($tg003 == null ? 43 : $tg003.hashCode());
        Object $tg004 = this.getTg004();
        result = result * 59 + ($tg004 == null ? 43 : $tg004.hashCode());
        Object $tg005 = this.getTg005();
        result = result * 59 + ($tg005 == null ? 43 : $tg005.hashCode());
        Object $tg006 = this.getTg006();
        result = result * 59 + ($tg006 == null ? 43 : $tg006.hashCode());
        Object $tg007 = this.getTg007();
        result = result * 59 + ($tg007 == null ? 43 : $tg007.hashCode());
        // A double is hashed by XOR-ing the high and low 32 bits of its IEEE bit pattern. For 1.0
        // the bits are 0x3FF0000000000000, and folding them gives 0x3FF00000, which is 1072693248.
        // A value of 0.0 contributes 0.
        long $tg008 = Double.doubleToLongBits(this.getTg008());
        result = result * 59 + (int) ($tg008 >>> 32 ^ $tg008);
        Object $tg009 = this.getTg009();
        result = result * 59 + ($tg009 == null ? 43 : $tg009.hashCode());
        Object $tg010 = this.getTg010();
        result = result * 59 + ($tg010 == null ? 43 : $tg010.hashCode());
        Object $tg011 = this.getTg011();
        result = result * 59 + ($tg011 == null ? 43 : $tg011.hashCode());
        Object $tg012 = this.getTg012();
        result = result * 59 + ($tg012 == null ? 43 : $tg012.hashCode());
        Object $tg013 = this.getTg013();
        result = result * 59 + ($tg013 == null ? 43 : $tg013.hashCode());
        Object $tg014 = this.getTg014();
        result = result * 59 + ($tg014 == null ? 43 : $tg014.hashCode());
        Object $tg015 = this.getTg015();
        result = result * 59 + ($tg015 == null ? 43 : $tg015.hashCode());
        Object $tg016 = this.getTg016();
        result = result * 59 + ($tg016 == null ? 43 : $tg016.hashCode());
        Object $tg017 = this.getTg017();
        result = result * 59 + ($tg017 == null ? 43 : $tg017.hashCode());
        Object $tg018 = this.getTg018();
        result = result * 59 + ($tg018 == null ? 43 : $tg018.hashCode());
        long $tg019 = Double.doubleToLongBits(this.getTg019());
        result = result * 59 + (int) ($tg019 >>> 32 ^ $tg019);
        long $tg020 = Double.doubleToLongBits(this.getTg020());
        result = result * 59 + (int) ($tg020 >>> 32 ^ $tg020);
        long $tg021 = Double.doubleToLongBits(this.getTg021());
        result = result * 59 + (int) ($tg021 >>> 32 ^ $tg021);
        Object $tg022 = this.getTg022();
        result = result * 59 + ($tg022 == null ? 43 : $tg022.hashCode());
        long $tg023 = Double.doubleToLongBits(this.getTg023());
        result = result * 59 + (int) ($tg023 >>> 32 ^ $tg023);
        // The repeated multiply-and-add overflows int freely and wraps around. That wrap is
        // expected, and the result can be negative.
        return result;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order. A null string prints as "null",
        // and doubles use Java's default double-to-text form, such as 0.0.
        return "BOMTG(tg001=" + this.getTg001() + ", tg002=" + this.getTg002() + ", tg003=" + this.getTg003() + ", tg004=" + this.getTg004() + ", tg005=" + this.getTg005() + ", tg006=" + this.getTg006() + ", tg007=" + this.getTg007() + ", tg008=" + this.getTg008() + ", tg009=" + this.getTg009() + ", tg010=" + this.getTg010() + ", tg011=" + this.getTg011() + ", tg012=" + this.getTg012() + ", tg013=" + this.getTg013() + ", tg014=" + this.getTg014() + ", tg015=" + this.getTg015() + ", tg016=" + this.getTg016() + ", tg017=" + this.getTg017() + ", tg018=" + this.getTg018() + ", tg019=" + this.getTg019() + ", tg020=" + this.getTg020() + ", tg021=" + this.getTg021() + ", tg022=" + this.getTg022() + ", tg023=" + this.getTg023() + ")";
    }
}
