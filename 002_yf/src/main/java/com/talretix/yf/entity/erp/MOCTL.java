/*
 * Holds one record as 51 mutable fields, 37 strings and 14 doubles, each with a plain getter and
 * setter, plus value-based equals, hashCode and toString. Callers fill an instance through the
 * setters and read it back through the getters. No method validates, converts or links one field
 * to another. equals, hashCode and toString each read every field through its getter in
 * declaration order, so the three agree only while each lists the same fields. The class extends
 * BaseDomain and overrides its canEqual hook, so a subclass can narrow equality.
 */
package com.talretix.yf.entity.erp;

/**
 * (Moctl)实体类
 */
public class MOCTL extends BaseDomain {
    /**
     * String fields start as null until a setter runs. Nothing in the class rejects null or empty
     * values, and equals treats two nulls as equal and null versus "" as different.
     */
    private String tl001;
    private String tl002;
    private String tl003;
    /**
     * Held separately from tl003. No method here copies either one into the other, so callers must
     * set both explicitly for them to match.
     */
    private String tl003Old;
    private String tl004;
    private String tl005;
    private String tl006;
    /**
     * Primitive double fields default to 0.0 and can never be null. Every method here sees an
     * unset value and an explicit 0.0 as the same thing.
     */
    private double tl007;
    private String tl008;
    private double tl009;
    private String tl010;
    private double tl011;
    private double tl012;
    private String tl013;
    private String tl014;
    private String tl015;
    private String tl016;
    private String tl017;
    private String tl018;
    private String tl019;
    private String tl020;
    private String tl021;
    private String tl022;
    private String tl023;
    private String tl024;
    private String tl025;
    private String tl026;
    private String tl027;
    private String tl028;
    /**
     * Five consecutive double fields; equals and hashCode treat each with Double.compare and
     * doubleToLongBits rather than the null-checked object path used for strings.
     */
    private double tl029;
    private double tl030;
    private double tl031;
    private double tl032;
    private double tl033;
    private String tl034;
    private double tl035;
    private String tl036;
    private String tl037;
    private String tl038;
    private String tl039;
    private String tl040;
    private String tl041;
    private double tl042;
    private String tl043;
    private String tl044;
    private String tl045;
    private double tl046;
    private double tl047;
    private double tl048;
    private String tl049;
    /**
     * Last declared field, and the last one compared, hashed and printed. A new field needs
     * matching steps in equals, hashCode and toString. Otherwise two objects that differ only in
     * that field compare equal, or the text form hides the difference.
     */
    private String tlc01;

    /**
     * Getters return the stored value directly and are public and non-final. Because equals,
     * hashCode and toString read fields through them, a subclass that overrides a getter changes
     * what those three methods see.
     */
    public String getTl001() {
        return tl001;
    }

    public String getTl002() {
        return tl002;
    }

    public String getTl003() {
        return tl003;
    }

    public String getTl003Old() {
        return tl003Old;
    }

    public String getTl004() {
        return tl004;
    }

    public String getTl005() {
        return tl005;
    }

    public String getTl006() {
        return tl006;
    }

    /**
     * Returns the primitive, so callers get 0.0 when setTl007 was never called rather than a null
     * they could detect.
     */
    public double getTl007() {
        return tl007;
    }

    public String getTl008() {
        return tl008;
    }

    public double getTl009() {
        return tl009;
    }

    public String getTl010() {
        return tl010;
    }

    public double getTl011() {
        return tl011;
    }

    public double getTl012() {
        return tl012;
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

    public String getTl017() {
        return tl017;
    }

    public String getTl018() {
        return tl018;
    }

    public String getTl019() {
        return tl019;
    }

    public String getTl020() {
        return tl020;
    }

    public String getTl021() {
        return tl021;
    }

    public String getTl022() {
        return tl022;
    }

    public String getTl023() {
        return tl023;
    }

    public String getTl024() {
        return tl024;
    }

    public String getTl025() {
        return tl025;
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

    /**
     * Getters for the double fields return the raw value with no rounding. Equality on these
     * values is exact, so 0.1 + 0.2 stored here does not equal a stored 0.3.
     */
    public double getTl029() {
        return tl029;
    }

    public double getTl030() {
        return tl030;
    }

    public double getTl031() {
        return tl031;
    }

    public double getTl032() {
        return tl032;
    }

    public double getTl033() {
        return tl033;
    }

    public String getTl034() {
        return tl034;
    }

    public double getTl035() {
        return tl035;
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

    public String getTl039() {
        return tl039;
    }

    public String getTl040() {
        return tl040;
    }

    public String getTl041() {
        return tl041;
    }

    public double getTl042() {
        return tl042;
    }

    public String getTl043() {
        return tl043;
    }

    public String getTl044() {
        return tl044;
    }

    public String getTl045() {
        return tl045;
    }

    public double getTl046() {
        return tl046;
    }

    public double getTl047() {
        return tl047;
    }

    public double getTl048() {
        return tl048;
    }

    public String getTl049() {
        return tl049;
    }

    public String getTlc01() {
        return tlc01;
    }

    /**
     * Setters store the argument as given, with no null check, trimming or length limit. A later
     * equals or hashCode call reflects the new value at once, so changing a field of an object
     * already used as a HashMap key or HashSet element strands it under its old hash.
     */
    public void setTl001(String tl001) {
        this.tl001 = tl001;
    }

    public void setTl002(String tl002) {
        this.tl002 = tl002;
    }

    public void setTl003(String tl003) {
        this.tl003 = tl003;
    }

    /**
     * Sets tl003Old independently of setTl003; calling one never touches the other.
     */
    public void setTl003Old(String tl003Old) {
        this.tl003Old = tl003Old;
    }

    public void setTl004(String tl004) {
        this.tl004 = tl004;
    }

    public void setTl005(String tl005) {
        this.tl005 = tl005;
    }

    public void setTl006(String tl006) {
        this.tl006 = tl006;
    }

    /**
     * Accepts any double, including NaN, infinities and -0.0. See equals and hashCode for how
     * those special values compare and hash.
     */
    public void setTl007(double tl007) {
        this.tl007 = tl007;
    }

    public void setTl008(String tl008) {
        this.tl008 = tl008;
    }

    public void setTl009(double tl009) {
        this.tl009 = tl009;
    }

    public void setTl010(String tl010) {
        this.tl010 = tl010;
    }

    public void setTl011(double tl011) {
        this.tl011 = tl011;
    }

    public void setTl012(double tl012) {
        this.tl012 = tl012;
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

    public void setTl017(String tl017) {
        this.tl017 = tl017;
    }

    public void setTl018(String tl018) {
        this.tl018 = tl018;
    }

    public void setTl019(String tl019) {
        this.tl019 = tl019;
    }

    public void setTl020(String tl020) {
        this.tl020 = tl020;
    }

    public void setTl021(String tl021) {
        this.tl021 = tl021;
    }

    public void setTl022(String tl022) {
        this.tl022 = tl022;
    }

    public void setTl023(String tl023) {
        this.tl023 = tl023;
    }

    public void setTl024(String tl024) {
        this.tl024 = tl024;
    }

    public void setTl025(String tl025) {
        this.tl025 = tl025;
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

    /**
     * Setters for the five consecutive double fields tl029 to tl033; like the other primitive
     * setters they cannot clear a value back to "unset", only to a number such as 0.0.
     */
    public void setTl029(double tl029) {
        this.tl029 = tl029;
    }

    public void setTl030(double tl030) {
        this.tl030 = tl030;
    }

    public void setTl031(double tl031) {
        this.tl031 = tl031;
    }

    public void setTl032(double tl032) {
        this.tl032 = tl032;
    }

    public void setTl033(double tl033) {
        this.tl033 = tl033;
    }

    public void setTl034(String tl034) {
        this.tl034 = tl034;
    }

    public void setTl035(double tl035) {
        this.tl035 = tl035;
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

    public void setTl039(String tl039) {
        this.tl039 = tl039;
    }

    public void setTl040(String tl040) {
        this.tl040 = tl040;
    }

    public void setTl041(String tl041) {
        this.tl041 = tl041;
    }

    public void setTl042(double tl042) {
        this.tl042 = tl042;
    }

    public void setTl043(String tl043) {
        this.tl043 = tl043;
    }

    public void setTl044(String tl044) {
        this.tl044 = tl044;
    }

    public void setTl045(String tl045) {
        this.tl045 = tl045;
    }

    public void setTl046(double tl046) {
        this.tl046 = tl046;
    }

    public void setTl047(double tl047) {
        this.tl047 = tl047;
    }

    public void setTl048(double tl048) {
        this.tl048 = tl048;
    }

    public void setTl049(String tl049) {
        this.tl049 = tl049;
    }

    /**
     * Final setter; no method in the class runs after construction to derive or reset fields, so
     * an object's state is exactly the sequence of setter calls made on it.
     */
    public void setTlc01(String tlc01) {
        this.tlc01 = tlc01;
    }

    /**
     * Two objects are equal when every one of the 51 fields matches, string fields by
     * String.equals and double fields by Double.compare. The field checks run in declaration order
     * and stop at the first mismatch. No state held in BaseDomain takes part, because super.equals
     * is never called.
     */
    @Override
    public boolean equals(Object o) {
        // Same reference returns true before any getter runs, which also makes x.equals(x) hold
        // even when a double field is NaN.
        if (o == this) return true;
        // instanceof is false for null, so o == null returns false here. Any object outside the
        // MOCTL type hierarchy is rejected without a cast.
        if (!(o instanceof MOCTL)) return false;
        final MOCTL other = (MOCTL) o;
        // Keeps equality symmetric across subclasses. For example, if a subclass overrides
        // canEqual to accept only its own type, then a plain MOCTL asking sub.canEqual(this) gets
        // false, and so does sub.equals(plain), instead of the two answers disagreeing.
        if (!other.canEqual((Object) this)) return false;
        // Values are held as Object so the comparison below uses Object.equals. A string field
        // that is null on both sides counts as equal.
        final Object this$tl001 = this.getTl001();
        final Object other$tl001 = other.getTl001();
        // Null-safe test: if this side is null, the objects differ only when the other side is not
        // null; otherwise String.equals decides. For example, null against null passes, null
        // against "" fails, and "A" against "A" passes.
        if (this$tl001 == null ? other$tl001 != null : !this$tl001.equals(other$tl001)) return false;
        final Object this$tl002 = this.getTl002();
        final Object other$tl002 = other.getTl002();
        if (this$tl002 == null ? other$tl002 != null : !this$tl002.equals(other$tl002)) return false;
        final Object this$tl003 = this.getTl003();
        final Object other$tl003 = other.getTl003();
        if (this$tl003 == null ? other$tl003 != null : !this$tl003.equals(other$tl003)) return false;
        // tl003Old is compared as a field in its own right, so two objects with the same tl003 but
        // different tl003Old values are not equal.
        final Object this$tl003Old = this.getTl003Old();
        final Object other$tl003Old = other.getTl003Old();
        if (this$tl003Old == null ? other$tl003Old != null : !this$tl003Old.equals(other$tl003Old)) return false;
        final Object this$tl004 = this.getTl004();
        final Object other$tl004 = other.getTl004();
        if (this$tl004 == null ? other$tl004 != null : !this$tl004.equals(other$tl004)) return false;
        final Object this$tl005 = this.getTl005();
        final Object other$tl005 = other.getTl005();
        if (this$tl005 == null ? other$tl005 != null : !this$tl005.equals(other$tl005)) return false;
        final Object this$tl006 = this.getTl006();
        final Object other$tl006 = other.getTl006();
        if (this$tl006 == null ? other$tl006 != null : !this$tl006.equals(other$tl006)) return false;
        // Double.compare is used instead of ==. It returns 0 for NaN against NaN, where == is
        // always false, so equal objects stay equal to themselves. It returns nonzero for 0.0
        // against -0.0, where == is true, matching hashCode, which hashes those two differently.
        if (Double.compare(this.getTl007(), other.getTl007()) != 0) return false;
        final Object this$tl008 = this.getTl008();
        final Object other$tl008 = other.getTl008();
        if (this$tl008 == null ? other$tl008 != null : !this$tl008.equals(other$tl008)) return false;
        if (Double.compare(this.getTl009(), other.getTl009()) != 0) return false;
        final Object this$tl010 = this.getTl010();
        final Object other$tl010 = other.getTl010();
        if (this$tl010 == null ? other$tl010 != null : !this$tl010.equals(other$tl010)) return false;
        // Two double fields checked back to back; with Double.compare, 1.0 against
        // 1.0000000000000002 still counts as a mismatch, since no tolerance is applied.
        if (Double.compare(this.getTl011(), other.getTl011()) != 0) return false;
        if (Double.compare(this.getTl012(), other.getTl012()) != 0) return false;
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
        final Object this$tl017 = this.getTl017();
        final Object other$tl017 = other.getTl017();
        if (this$tl017 == null ? other$tl017 != null : !this$tl017.equals(other$tl017)) return false;
        final Object this$tl018 = this.getTl018();
        final Object other$tl018 = other.getTl018();
        if (this$tl018 == null ? other$tl018 != null : !this$tl018.equals(other$tl018)) return false;
        final Object this$tl019 = this.getTl019();
        final Object other$tl019 = other.getTl019();
        if (this$tl019 == null ? other$tl019 != null : !this$tl019.equals(other$tl019)) return false;
        final Object this$tl020 = this.getTl020();
        final Object other$tl020 = other.getTl020();
        if (this$tl020 == null ? other$tl020 != null : !this$tl020.equals(other$tl020)) return false;
        final Object this$tl021 = this.getTl021();
        final Object other$tl021 = other.getTl021();
        if (this$tl021 == null ? other$tl021 != null : !this$tl021.equals(other$tl021)) return false;
        final Object this$tl022 = this.getTl022();
        final Object other$tl022 = other.getTl022();
        if (this$tl022 == null ? other$tl022 != null : !this$tl022.equals(other$tl022)) return false;
        final Object this$tl023 = this.getTl023();
        final Object other$tl023 = other.getTl023();
        if (this$tl023 == null ? other$tl023 != null : !this$tl023.equals(other$tl023)) return false;
        final Object this$tl024 = this.getTl024();
        final Object other$tl024 = other.getTl024();
        if (this$tl024 == null ? other$tl024 != null : !this$tl024.equals(other$tl024)) return false;
        final Object this$tl025 = this.getTl025();
        final Object other$tl025 = other.getTl025();
        if (this$tl025 == null ? other$tl025 != null : !this$tl025.equals(other$tl025)) return false;
        final Object this$tl026 = this.getTl026();
        final Object other$tl026 = other.getTl026();
        if (this$tl026 == null ? other$tl026 != null : !this$tl026.equals(other$tl026)) return false;
        final Object this$tl027 = this.getTl027();
        final Object other$tl027 = other.getTl027();
        if (this$tl027 == null ? other$tl027 != null : !this$tl027.equals(other$tl027)) return false;
        final Object this$tl028 = this.getTl028();
        final Object other$tl028 = other.getTl028();
        if (this$tl028 == null ? other$tl028 != null : !this$tl028.equals(other$tl028)) return false;
        // Five consecutive double checks. Each exits on the first nonzero Double.compare result,
        // so later fields are not read once one differs.
        if (Double.compare(this.getTl029(), other.getTl029()) != 0) return false;
        if (Double.compare(this.getTl030(), other.getTl030()) != 0) return false;
        if (Double.compare(this.getTl031(), other.getTl031()) != 0) return false;
        if (Double.compare(this.getTl032(), other.getTl032()) != 0) return false;
        if (Double.compare(this.getTl033(), other.getTl033()) != 0) return false;
        final Object this$tl034 = this.getTl034();
        final Object other$tl034 = other.getTl034();
        if (this$tl034 == null ? other$tl034 != null : !this$tl034.equals(other$tl034)) return false;
        if (Double.compare(this.getTl035(), other.getTl035()) != 0) return false;
        final Object this$tl036 = this.getTl036();
        final Object other$tl036 = other.getTl036();
        if (this$tl036 == null ? other$tl036 != null : !this$tl036.equals(other$tl036)) return false;
        final Object this$tl037 = this.getTl037();
        final Object other$tl037 = other.getTl037();
        if (this$tl037 == null ? other$tl037 != null : !this$tl037.equals(other$tl037)) return false;
        final Object this$tl038 = this.getTl038();
        final Object other$tl038 = other.getTl038();
        if (this$tl038 == null ? other$tl038 != null : !this$tl038.equals(other$tl038)) return false;
        final Object this$tl039 = this.getTl039();
        final Object other$tl039 = other.getTl039();
        if (this$tl039 == null ? other$tl039 != null : !this$tl039.equals(other$tl039)) return false;
        final Object this$tl040 = this.getTl040();
        final Object other$tl040 = other.getTl040();
        if (this$tl040 == null ? other$tl040 != null : !this$tl040.equals(other$tl040)) return false;
        final Object this$tl041 = this.getTl041();
        final Object other$tl041 = other.getTl041();
        if (this$tl041 == null ? other$tl041 != null : !this$tl041.equals(other$tl041)) return false;
        // Field order here follows the declarations, mixing string and double checks. Keeping that
        // order matters only for readability and for matching hashCode, since the result is the
        // same in any order.
        if (Double.compare(this.getTl042(), other.getTl042()) != 0) return false;
        final Object this$tl043 = this.getTl043();
        final Object other$tl043 = other.getTl043();
        if (this$tl043 == null ? other$tl043 != null : !this$tl043.equals(other$tl043)) return false;
        final Object this$tl044 = this.getTl044();
        final Object other$tl044 = other.getTl044();
        if (this$tl044 == null ? other$tl044 != null : !this$tl044.equals(other$tl044)) return false;
        final Object this$tl045 = this.getTl045();
        final Object other$tl045 = other.getTl045();
        if (this$tl045 == null ? other$tl045 != null : !this$tl045.equals(other$tl045)) return false;
        if (Double.compare(this.getTl046(), other.getTl046()) != 0) return false;
        if (Double.compare(this.getTl047(), other.getTl047()) != 0) return false;
        if (Double.compare(this.getTl048(), other.getTl048()) != 0) return false;
        final Object this$tl049 = this.getTl049();
        final Object other$tl049 = other.getTl049();
        if (this$tl049 == null ? other$tl049 != null : !this$tl049.equals(other$tl049)) return false;
        // tlc01 is the final field compared; a mismatch here is the last way equality can fail.
        final Object this$tlc01 = this.getTlc01();
        final Object other$tlc01 = other.getTlc01();
        if (this$tlc01 == null ? other$tlc01 != null : !this$tlc01.equals(other$tlc01)) return false;
        // Reached only after all 51 field checks pass.
        return true;
    }

    /**
     * Hook used by equals through other.canEqual(this). Returning true for any MOCTL, including
     * subclasses, lets a subclass that adds no state compare equal to a plain MOCTL with the same
     * field values.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof MOCTL;
    }

    /**
     * Folds every field into one int with the multiply-and-add scheme result = result * 59 +
     * fieldHash, in the same order and over the same fields that equals compares. Objects that
     * equals calls equal therefore get the same hash. The int arithmetic wraps on overflow without
     * error, which is expected.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 and the constant 43 used for a null string are fixed. Changing either
        // alters every hash value but not correctness, as long as equal objects still hash alike.
        final int PRIME = 59;
        // For a fresh object, where every string is null and every double is 0.0, the first two
        // steps give 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061. A 0.0 field adds 0, since its
        // bit pattern is all zeros.
        int result = 1;
        final Object $tl001 = this.getTl001();
        // Null contributes the constant 43 rather than calling hashCode, so a null string field
        // never throws here.
        result = result * PRIME + ($tl001 == null ? 43 : $tl001.hashCode());
        final Object $tl002 = this.getTl002();
        result = result * PRIME + ($tl002 == null ? 43 : $tl002.hashCode());
        final Object $tl003 = this.getTl003();
        result = result * PRIME + ($tl003 == null ? 43 : $tl003.hashCode());
        final Object $tl003Old = this.getTl003Old();
        result = result * PRIME + ($tl003Old == null ? 43 : $tl003Old.hashCode());
        final Object $tl004 = this.getTl004();
        result = result * PRIME + ($tl004 == null ? 43 : $tl004.hashCode());
        final Object $tl005 = this.getTl005();
        result = result * PRIME + ($tl005 == null ? 43 : $tl005.hashCode());
        final Object $tl006 = this.getTl006();
        result = result * PRIME + ($tl006 == null ? 43 : $tl006.hashCode());
        // doubleToLongBits turns the value into its 64-bit IEEE pattern and gives every NaN the
        // same pattern, which matches equals treating NaN as equal to NaN. 0.0 and -0.0 give
        // different patterns and so usually different hashes, in line with Double.compare.
        final long $tl007 = Double.doubleToLongBits(this.getTl007());
        // >>> binds tighter than ^, so this is (bits >>> 32) ^ bits, and the int cast keeps the
        // low 32 bits. For 1.0 the bits are 0x3FF0000000000000; shifted they are 0x3FF00000. The
        // XOR's low 32 bits are 0x3FF00000, so the field adds 1072693248.
        result = result * PRIME + (int) ($tl007 >>> 32 ^ $tl007);
        final Object $tl008 = this.getTl008();
        result = result * PRIME + ($tl008 == null ? 43 : $tl008.hashCode());
        final long $tl009 = Double.doubleToLongBits(this.getTl009());
        result = result * PRIME + (int) ($tl009 >>> 32 ^ $tl009);
        final Object $tl010 = this.getTl010();
        result = result * PRIME + ($tl010 == null ? 43 : $tl010.hashCode());
        final long $tl011 = Double.doubleToLongBits(this.getTl011());
        result = result * PRIME + (int) ($tl011 >>> 32 ^ $tl011);
        final long $tl012 = Double.doubleToLongBits(this.getTl012());
        result = result * PRIME + (int) ($tl012 >>> 32 ^ $tl012);
        final Object $tl013 = this.getTl013();
        result = result * PRIME + ($tl013 == null ? 43 : $tl013.hashCode());
        final Object $tl014 = this.getTl014();
        result = result * PRIME + ($tl014 == null ? 43 : $tl014.hashCode());
        final Object $tl015 = this.getTl015();
        result = result * PRIME + ($tl015 == null ? 43 : $tl015.hashCode());
        final Object $tl016 = this.getTl016();
        result = result * PRIME + ($tl016 == null ? 43 : $tl016.hashCode());
        final Object $tl017 = this.getTl017();
        result = result * PRIME + ($tl017 == null ? 43 : $tl017.hashCode());
        final Object $tl018 = this.getTl018();
        result = result * PRIME + ($tl018 == null ? 43 : $tl018.hashCode());
        final Object $tl019 = this.getTl019();
        result = result * PRIME + ($tl019 == null ? 43 : $tl019.hashCode());
        final Object $tl020 = this.getTl020();
        result = result * PRIME + ($tl020 == null ? 43 : $tl020.hashCode());
        final Object $tl021 = this.getTl021();
        result = result * PRIME + ($tl021 == null ? 43 : $tl021.hashCode());
        final Object $tl022 = this.getTl022();
        result = result * PRIME + ($tl022 == null ? 43 : $tl022.hashCode());
        final Object $tl023 = this.getTl023();
        result = result * PRIME + ($tl023 == null ? 43 : $tl023.hashCode());
        final Object $tl024 = this.getTl024();
        result = result * PRIME + ($tl024 == null ? 43 : $tl024.hashCode());
        final Object $tl025 = this.getTl025();
        result = result * PRIME + ($tl025 == null ? 43 : $tl025.hashCode());
        final Object $tl026 = this.getTl026();
        result = result * PRIME + ($tl026 == null ? 43 : $tl026.hashCode());
        final Object $tl027 = this.getTl027();
        result = result * PRIME + ($tl027 == null ? 43 : $tl027.hashCode());
        final Object $tl028 = this.getTl028();
        result = result * PRIME + ($tl028 == null ? 43 : $tl028.hashCode());
        // Hashes the five consecutive double fields with the same fold, so a change in any one of
        // them feeds into every later multiplication.
        final long $tl029 = Double.doubleToLongBits(this.getTl029());
        result = result * PRIME + (int) ($tl029 >>> 32 ^ $tl029);
        final long $tl030 = Double.doubleToLongBits(this.getTl030());
        result = result * PRIME + (int) ($tl030 >>> 32 ^ $tl030);
        final long $tl031 = Double.doubleToLongBits(this.getTl031());
        result = result * PRIME + (int) ($tl031 >>> 32 ^ $tl031);
        final long $tl032 = Double.doubleToLongBits(this.getTl032());
        result = result * PRIME + (int) ($tl032 >>> 32 ^ $tl032);
        final long $tl033 = Double.doubleToLongBits(this.getTl033());
        result = result * PRIME + (int) ($tl033 >>> 32 ^ $tl033);
        final Object $tl034 = this.getTl034();
        result = result * PRIME + ($tl034 == null ? 43 : $tl034.hashCode());
        final long $tl035 = Double.doubleToLongBits(this.getTl035());
        result = result * PRIME + (int) ($tl035 >>> 32 ^ $tl035);
        final Object $tl036 = this.getTl036();
        result = result * PRIME + ($tl036 == null ? 43 : $tl036.hashCode());
        final Object $tl037 = this.getTl037();
        result = result * PRIME + ($tl037 == null ? 43 : $tl037.hashCode());
        final Object $tl038 = this.getTl038();
        result = result * PRIME + ($tl038 == null ? 43 : $tl038.hashCode());
        final Object $tl039 = this.getTl039();
        result = result * PRIME + ($tl039 == null ? 43 : $tl039.hashCode());
        final Object $tl040 = this.getTl040();
        result = result * PRIME + ($tl040 == null ? 43 : $tl040.hashCode());
        final Object $tl041 = this.getTl041();
        result = result * PRIME + ($tl041 == null ? 43 : $tl041.hashCode());
        final long $tl042 = Double.doubleToLongBits(this.getTl042());
        result = result * PRIME + (int) ($tl042 >>> 32 ^ $tl042);
        final Object $tl043 = this.getTl043();
        result = result * PRIME + ($tl043 == null ? 43 : $tl043.hashCode());
        final Object $tl044 = this.getTl044();
        result = result * PRIME + ($tl044 == null ? 43 : $tl044.hashCode());
        final Object $tl045 = this.getTl045();
        result = result * PRIME + ($tl045 == null ? 43 : $tl045.hashCode());
        // Last three double fields use the same upper-XOR-lower fold, which gives the same result
        // as Double.hashCode on the value.
        final long $tl046 = Double.doubleToLongBits(this.getTl046());
        result = result * PRIME + (int) ($tl046 >>> 32 ^ $tl046);
        final long $tl047 = Double.doubleToLongBits(this.getTl047());
        result = result * PRIME + (int) ($tl047 >>> 32 ^ $tl047);
        final long $tl048 = Double.doubleToLongBits(this.getTl048());
        result = result * PRIME + (int) ($tl048 >>> 32 ^ $tl048);
        final Object $tl049 = this.getTl049();
        result = result * PRIME + ($tl049 == null ? 43 : $tl049.hashCode());
        // tlc01 is folded in last, mirroring its position in equals.
        final Object $tlc01 = this.getTlc01();
        result = result * PRIME + ($tlc01 == null ? 43 : $tlc01.hashCode());
        // The value depends only on current field values, so any setter call can change it.
        return result;
    }

    public String toString() {
        // String concatenation prints null fields as the text null and doubles in Java's default
        // form. For example, a fresh object begins "MOCTL(tl001=null, tl002=null" and shows
        // tl007=0.0. The whole string is built on each call, and any string field containing
        // commas or parentheses is printed as is, so the output is not meant to be parsed back.
        return "MOCTL(tl001=" + this.getTl001() + ", tl002=" + this.getTl002() + ", tl003=" + this.getTl003() + ", tl003Old=" + this.getTl003Old() + ", tl004=" + this.getTl004() + ", tl005=" + this.getTl005() + ", tl006=" + this.getTl006() + ", tl007=" + this.getTl007() + ", tl008=" + this.getTl008() + ", tl009=" + this.getTl009() + ", tl010=" + this.getTl010() + ", tl011=" + this.getTl011() + ", tl012=" + this.getTl012() + ", tl013=" + this.getTl013() + ", tl014=" + this.getTl014() + ", tl015=" + this.getTl015() + ", tl016=" + this.getTl016() + ", tl017=" + this.getTl017() + ", tl018=" + this.getTl018() + ", tl019=" + this.getTl019() + ", tl020=" + this.getTl020() + ", tl021=" + this.getTl021() + ", tl022=" + this.getTl022() + ", tl023=" + this.getTl023() + ", tl024=" + this.getTl024() + ", tl025=" + this.getTl025() + ", tl026=" + this.getTl026() + ", tl027=" + this.getTl027() + ", tl028=" + this.getTl028() + ", tl029=" + this.getTl029() + ", tl030=" + this.getTl030() + ", tl031=" + this.getTl031() + ", tl032=" + this.getTl032() + ", tl033=" + this.getTl033() + ", tl034=" + this.getTl034() + ", tl035=" + this.getTl035() + ", tl036=" + this.getTl036() + ", tl037=" + this.getTl037() + ", tl038=" + this.getTl038() + ", tl039=" + this.getTl039() + ", tl040=" + this.getTl040() + ", tl041=" + this.getTl041() + ", tl042=" + this.getTl042() + ", tl043=" + this.getTl043() + ", tl044=" + this.getTl044() + ", tl045=" + this.getTl045() + ", tl046=" + this.getTl046() + ", tl047=" + this.getTl047() + ", tl048=" + this.getTl048() + ", tl049=" + this.getTl049() + ", tlc01=" + this.getTlc01() + ")";
    }
}
