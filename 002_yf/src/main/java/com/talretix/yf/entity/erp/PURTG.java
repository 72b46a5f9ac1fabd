/*
 * Holds one row of fifty-nine values, 38 Strings and 21 doubles, as a mutable bean: callers fill
 * it through the setters and read it back through the getters, and nothing is checked or computed
 * in between. equals, hashCode and toString all read the fields through the getters, in the same
 * tg001 to tg059 order. equals and hashCode form a matched pair, so two PURTG objects that compare
 * equal also get the same hash. canEqual lets a subclass take part in keeping equality symmetric.
 * None of these three methods calls its super version, so state inherited from BaseDomain plays no
 * part in equality, hashing or the text form.
 */
package com.talretix.yf.entity.erp;

/**
 * PURTG 表对应的实体
 */
public class PURTG extends BaseDomain {
    /**
     * String fields start as null and stay null until their setter is called; equals, hashCode and
     * toString each treat null as an ordinary value and never fail on it.
     */
    private String tg001;
    private String tg002;
    private String tg003;
    private String tg004;
    private String tg005;
    private String tg006;
    private String tg007;
    /**
     * This is the first of the double fields. Being primitives, they start at 0.0 and can never be
     * null, so an unset value and an explicit 0.0 look the same to every method here.
     */
    private double tg008;
    private String tg009;
    private String tg010;
    private String tg011;
    private double tg012;
    private String tg013;
    private String tg014;
    private String tg015;
    private String tg016;
    /**
     * tg017 through tg020 are a run of four consecutive doubles; equals and hashCode handle each
     * double with Double.compare and doubleToLongBits, not the null-checked Object path used for
     * the Strings.
     */
    private double tg017;
    private double tg018;
    private double tg019;
    private double tg020;
    private String tg021;
    private String tg022;
    private String tg023;
    private String tg024;
    private double tg025;
    private double tg026;
    private String tg027;
    private double tg028;
    private String tg029;
    private double tg030;
    private double tg031;
    private double tg032;
    private String tg033;
    private String tg034;
    private String tg035;
    private String tg036;
    private String tg037;
    private double tg038;
    private double tg039;
    private double tg040;
    private double tg041;
    private String tg042;
    private String tg043;
    private String tg044;
    private double tg045;
    private double tg046;
    private String tg047;
    private String tg048;
    private String tg049;
    private String tg050;
    private String tg051;
    private String tg052;
    private double tg053;
    private double tg054;
    private double tg055;
    private String tg056;
    private String tg057;
    private String tg058;
    /**
     * This is the last field, and equals, hashCode and toString all end with it. A field added
     * after it must also be added to each of those three methods, or they will ignore it.
     */
    private String tg059;

    /**
     * Getters return the stored reference or value unchanged. The other methods read fields only
     * through them, so a subclass that overrides a getter changes what equals, hashCode and
     * toString see.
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

    /**
     * Double getters return the primitive, so callers never need a null check, but they also
     * cannot tell an unset field from a stored 0.0.
     */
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

    public double getTg012() {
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

    public double getTg017() {
        return tg017;
    }

    public double getTg018() {
        return tg018;
    }

    public double getTg019() {
        return tg019;
    }

    public double getTg020() {
        return tg020;
    }

    public String getTg021() {
        return tg021;
    }

    public String getTg022() {
        return tg022;
    }

    public String getTg023() {
        return tg023;
    }

    public String getTg024() {
        return tg024;
    }

    public double getTg025() {
        return tg025;
    }

    public double getTg026() {
        return tg026;
    }

    public String getTg027() {
        return tg027;
    }

    public double getTg028() {
        return tg028;
    }

    public String getTg029() {
        return tg029;
    }

    public double getTg030() {
        return tg030;
    }

    public double getTg031() {
        return tg031;
    }

    public double getTg032() {
        return tg032;
    }

    public String getTg033() {
        return tg033;
    }

    public String getTg034() {
        return tg034;
    }

    public String getTg035() {
        return tg035;
    }

    public String getTg036() {
        return tg036;
    }

    public String getTg037() {
        return tg037;
    }

    public double getTg038() {
        return tg038;
    }

    public double getTg039() {
        return tg039;
    }

    public double getTg040() {
        return tg040;
    }

    public double getTg041() {
        return tg041;
    }

    public String getTg042() {
        return tg042;
    }

    public String getTg043() {
        return tg043;
    }

    public String getTg044() {
        return tg044;
    }

    public double getTg045() {
        return tg045;
    }

    public double getTg046() {
        return tg046;
    }

    public String getTg047() {
        return tg047;
    }

    public String getTg048() {
        return tg048;
    }

    public String getTg049() {
        return tg049;
    }

    public String getTg050() {
        return tg050;
    }

    public String getTg051() {
        return tg051;
    }

    public String getTg052() {
        return tg052;
    }

    public double getTg053() {
        return tg053;
    }

    public double getTg054() {
        return tg054;
    }

    public double getTg055() {
        return tg055;
    }

    public String getTg056() {
        return tg056;
    }

    public String getTg057() {
        return tg057;
    }

    public String getTg058() {
        return tg058;
    }

    public String getTg059() {
        return tg059;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or range check. Because
     * every field takes part in hashCode, calling any setter on an object already used as a key in
     * a hash-based collection can leave that entry unreachable under its new hash.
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

    /**
     * Accepts any double, including NaN, the infinities and -0.0; equals then treats NaN as equal
     * to NaN and 0.0 as different from -0.0, following Double.compare.
     */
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

    public void setTg012(double tg012) {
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

    public void setTg017(double tg017) {
        this.tg017 = tg017;
    }

    public void setTg018(double tg018) {
        this.tg018 = tg018;
    }

    public void setTg019(double tg019) {
        this.tg019 = tg019;
    }

    public void setTg020(double tg020) {
        this.tg020 = tg020;
    }

    public void setTg021(String tg021) {
        this.tg021 = tg021;
    }

    public void setTg022(String tg022) {
        this.tg022 = tg022;
    }

    public void setTg023(String tg023) {
        this.tg023 = tg023;
    }

    public void setTg024(String tg024) {
        this.tg024 = tg024;
    }

    public void setTg025(double tg025) {
        this.tg025 = tg025;
    }

    public void setTg026(double tg026) {
        this.tg026 = tg026;
    }

    public void setTg027(String tg027) {
        this.tg027 = tg027;
    }

    public void setTg028(double tg028) {
        this.tg028 = tg028;
    }

    public void setTg029(String tg029) {
        this.tg029 = tg029;
    }

    public void setTg030(double tg030) {
        this.tg030 = tg030;
    }

    public void setTg031(double tg031) {
        this.tg031 = tg031;
    }

    public void setTg032(double tg032) {
        this.tg032 = tg032;
    }

    public void setTg033(String tg033) {
        this.tg033 = tg033;
    }

    public void setTg034(String tg034) {
        this.tg034 = tg034;
    }

    public void setTg035(String tg035) {
        this.tg035 = tg035;
    }

    public void setTg036(String tg036) {
        this.tg036 = tg036;
    }

    public void setTg037(String tg037) {
        this.tg037 = tg037;
    }

    public void setTg038(double tg038) {
        this.tg038 = tg038;
    }

    public void setTg039(double tg039) {
        this.tg039 = tg039;
    }

    public void setTg040(double tg040) {
        this.tg040 = tg040;
    }

    public void setTg041(double tg041) {
        this.tg041 = tg041;
    }

    public void setTg042(String tg042) {
        this.tg042 = tg042;
    }

    public void setTg043(String tg043) {
        this.tg043 = tg043;
    }

    public void setTg044(String tg044) {
        this.tg044 = tg044;
    }

    public void setTg045(double tg045) {
        this.tg045 = tg045;
    }

    public void setTg046(double tg046) {
        this.tg046 = tg046;
    }

    public void setTg047(String tg047) {
        this.tg047 = tg047;
    }

    public void setTg048(String tg048) {
        this.tg048 = tg048;
    }

    public void setTg049(String tg049) {
        this.tg049 = tg049;
    }

    public void setTg050(String tg050) {
        this.tg050 = tg050;
    }

    public void setTg051(String tg051) {
        this.tg051 = tg051;
    }

    public void setTg052(String tg052) {
        this.tg052 = tg052;
    }

    public void setTg053(double tg053) {
        this.tg053 = tg053;
    }

    public void setTg054(double tg054) {
        this.tg054 = tg054;
    }

    public void setTg055(double tg055) {
        this.tg055 = tg055;
    }

    /**
     * The field keeps the same String reference that was passed in. Strings are immutable, so only
     * another setter call can change what this field holds.
     */
    public void setTg056(String tg056) {
        this.tg056 = tg056;
    }

    public void setTg057(String tg057) {
        this.tg057 = tg057;
    }

    public void setTg058(String tg058) {
        this.tg058 = tg058;
    }

    /**
     * No setter reads or changes another field, so callers may fill the object in any order, and a
     * partly filled object still works with equals, hashCode and toString.
     */
    public void setTg059(String tg059) {
        this.tg059 = tg059;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PURTG;
    }

    /**
     * Compares the two objects field by field in declaration order and returns false at the first
     * mismatch, so the cost grows with the number of leading fields that match.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits to true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(o instanceof PURTG)) return false;
        PURTG other = (PURTG) o;
        // The check is made on the other object, not on this one, so base.equals(sub) stops here
        // when the subclass's canEqual refuses a plain PURTG.
        if (!other.canEqual((Object) this)) return false;
        // Each value is taken through its getter into an Object local, so the same null-safe test
        // works for every String field.
        Object tg001Value = this.getTg001();
        Object otherTg001Value = other.getTg001();
        // This is a null-safe String comparison. Two nulls match, exactly one null is a mismatch,
        // and otherwise String.equals decides, which is case-sensitive, so "a" and "A" differ.
        if (tg001Value == null ? otherTg001Value != null : !tg001Value.equals(otherTg001Value)) return false;
        Object tg002Value = this.getTg002();
        Object otherTg002Value = other.getTg002();
        if (tg002Value == null ? otherTg002Value != null : !tg002Value.equals(otherTg002Value)) return false;
        Object tg003Value = this.getTg003();
        Object otherTg003Value = other.getTg003();
        if (tg003Value == null ? otherTg003Value != null : !tg003Value.equals(otherTg003Value)) return false;
        Object tg004Value = this.getTg004();
        Object otherTg004Value = other.getTg004();
        if (tg004Value == null ? otherTg004Value != null : !tg004Value.equals(otherTg004Value)) return false;
        Object tg005Value = this.getTg005();
        Object otherTg005Value = other.getTg005();
        if (tg005Value == null ? otherTg005Value != null : !tg005Value.equals(otherTg005Value)) return false;
        Object tg006Value = this.getTg006();
        Object otherTg006Value = other.getTg006();
        if (tg006Value == null ? otherTg006Value != null : !tg006Value.equals(otherTg006Value)) return false;
        Object tg007Value = this.getTg007();
        Object otherTg007Value = other.getTg007();
        if (tg007Value == null ? otherTg007Value != null : !tg007Value.equals(otherTg007Value)) return false;
        // Doubles are compared with Double.compare, not ==. So NaN matches NaN, where == would say
        // they differ, and 0.0 does not match -0.0, where == would call them equal. This keeps
        // equals in step with the bit-based hashing of doubles in hashCode.
        if (Double.compare(this.getTg008(), other.getTg008()) != 0) return false;
        Object tg009Value = this.getTg009();
        Object otherTg009Value = other.getTg009();
        if (tg009Value == null ? otherTg009Value != null : !tg009Value.equals(otherTg009Value)) return false;
        Object tg010Value = this.getTg010();
        Object otherTg010Value = other.getTg010();
        if (tg010Value == null ? otherTg010Value != null : !tg010Value.equals(otherTg010Value)) return false;
        Object tg011Value = this.getTg011();
        Object otherTg011Value = other.getTg011();
        if (tg011Value == null ? otherTg011Value != null : !tg011Value.equals(otherTg011Value)) return false;
        if (Double.compare(this.getTg012(), other.getTg012()) != 0) return false;
        Object tg013Value = this.getTg013();
        Object otherTg013Value = other.getTg013();
        if (tg013Value == null ? otherTg013Value != null : !tg013Value.equals(otherTg013Value)) return false;
        Object tg014Value = this.getTg014();
        Object otherTg014Value = other.getTg014();
        if (tg014Value == null ? otherTg014Value != null : !tg014Value.equals(otherTg014Value)) return false;
        Object tg015Value = this.getTg015();
        Object otherTg015Value = other.getTg015();
        if (tg015Value == null ? otherTg015Value != null : !tg015Value.equals(otherTg015Value)) return false;
        Object tg016Value = this.getTg016();
        Object otherTg016Value = other.getTg016();
        if (tg016Value == null ? otherTg016Value != null : !tg016Value.equals(otherTg016Value)) return false;
        // Each double is checked on its own with no tolerance, so values that differ only by
        // rounding, such as 0.1 + 0.2 against 0.3, make the objects unequal.
        if (Double.compare(this.getTg017(), other.getTg017()) != 0) return false;
        if (Double.compare(this.getTg018(), other.getTg018()) != 0) return false;
        if (Double.compare(this.getTg019(), other.getTg019()) != 0) return false;
        if (Double.compare(this.getTg020(), other.getTg020()) != 0) return false;
        Object tg021Value = this.getTg021();
        Object otherTg021Value = other.getTg021();
        if (tg021Value == null ? otherTg021Value != null : !tg021Value.equals(otherTg021Value)) return false;
        Object tg022Value = this.getTg022();
        Object otherTg022Value = other.getTg022();
        if (tg022Value == null ? otherTg022Value != null : !tg022Value.equals(otherTg022Value)) return false;
        Object tg023Value = this.getTg023();
        Object otherTg023Value = other.getTg023();
        if (tg023Value == null ? otherTg023Value != null : !tg023Value.equals(otherTg023Value)) return false;
        Object tg024Value = this.getTg024();
        Object otherTg024Value = other.getTg024();
        if (tg024Value == null ? otherTg024Value != null : !tg024Value.equals(otherTg024Value)) return false;
        if (Double.compare(this.getTg025(), other.getTg025()) != 0) return false;
        if (Double.compare(this.getTg026(), other.getTg026()) != 0) return false;
        Object tg027Value = this.getTg027();
        Object otherTg027Value = other.getTg027();
        if (tg027Value == null ? otherTg027Value != null : !tg027Value.equals(otherTg027Value)) return false;
        if (Double.compare(this.getTg028(), other.getTg028()) != 0) return false;
        Object tg029Value = this.getTg029();
        Object otherTg029Value = other.getTg029();
        if (tg029Value == null ? otherTg029Value != null : !tg029Value.equals(otherTg029Value)) return false;
        if (Double.compare(this.getTg030(), other.getTg030()) != 0) return false;
        if (Double.compare(this.getTg031(), other.getTg031()) != 0) return false;
        if (Double.compare(this.getTg032(), other.getTg032()) != 0) return false;
        Object tg033Value = this.getTg033();
        Object otherTg033Value = other.getTg033();
        if (tg033Value == null ? otherTg033Value != null : !tg033Value.equals(otherTg033Value)) return false;
        Object tg034Value = this.getTg034();
        Object otherTg034Value = other.getTg034();
        if (tg034Value == null ? otherTg034Value != null : !tg034Value.equals(otherTg034Value)) return false;
        Object tg035Value = this.getTg035();
        Object otherTg035Value = other.getTg035();
        if (tg035Value == null ? otherTg035Value != null : !tg035Value.equals(otherTg035Value)) return false;
        Object tg036Value = this.getTg036();
        Object otherTg036Value = other.getTg036();
        if (tg036Value == null ? otherTg036Value != null : !tg036Value.equals(otherTg036Value)) return false;
        Object tg037Value = this.getTg037();
        Object otherTg037Value = other.getTg037();
        if (tg037Value == null ? otherTg037Value != null : !tg037Value.equals(otherTg037Value)) return false;
        if (Double.compare(this.getTg038(), other.getTg038()) != 0) return false;
        if (Double.compare(this.getTg039(), other.getTg039()) != 0) return false;
        if (Double.compare(this.getTg040(), other.getTg040()) != 0) return false;
        if (Double.compare(this.getTg041(), other.getTg041()) != 0) return false;
        Object tg042Value = this.getTg042();
        Object otherTg042Value = other.getTg042();
        if (tg042Value == null ? otherTg042Value != null : !tg042Value.equals(otherTg042Value)) return false;
        Object tg043Value = this.getTg043();
        Object otherTg043Value = other.getTg043();
        if (tg043Value == null ? otherTg043Value != null : !tg043Value.equals(otherTg043Value)) return false;
        Object tg044Value = this.getTg044();
        Object otherTg044Value = other.getTg044();
        if (tg044Value == null ? otherTg044Value != null : !tg044Value.equals(otherTg044Value)) return false;
        if (Double.compare(this.getTg045(), other.getTg045()) != 0) return false;
        if (Double.compare(this.getTg046(), other.getTg046()) != 0) return false;
        Object tg047Value = this.getTg047();
        Object otherTg047Value = other.getTg047();
        if (tg047Value == null ? otherTg047Value != null : !tg047Value.equals(otherTg047Value)) return false;
        Object tg048Value = this.getTg048();
        Object otherTg048Value = other.getTg048();
        if (tg048Value == null ? otherTg048Value != null : !tg048Value.equals(otherTg048Value)) return false;
        Object tg049Value = this.getTg049();
        Object otherTg049Value = other.getTg049();
        if (tg049Value == null ? otherTg049Value != null : !tg049Value.equals(otherTg049Value)) return false;
        Object tg050Value = this.getTg050();
        Object otherTg050Value = other.getTg050();
        if (tg050Value == null ? otherTg050Value != null : !tg050Value.equals(otherTg050Value)) return false;
        Object tg051Value = this.getTg051();
        Object otherTg051Value = other.getTg051();
        if (tg051Value == null ? otherTg051Value != null : !tg051Value.equals(otherTg051Value)) return false;
        Object tg052Value = this.getTg052();
        Object otherTg052Value = other.getTg052();
        if (tg052Value == null ? otherTg052Value != null : !tg052Value.equals(otherTg052Value)) return false;
        if (Double.compare(this.getTg053(), other.getTg053()) != 0) return false;
        if (Double.compare(this.getTg054(), other.getTg054()) != 0) return false;
        if (Double.compare(this.getTg055(), other.getTg055()) != 0) return false;
        Object tg056Value = this.getTg056();
        Object otherTg056Value = other.getTg056();
        if (tg056Value == null ? otherTg056Value != null : !tg056Value.equals(otherTg056Value)) return false;
        Object tg057Value = this.getTg057();
        Object otherTg057Value = other.getTg057();
        if (tg057Value == null ? otherTg057Value != null : !tg057Value.equals(otherTg057Value)) return false;
        Object tg058Value = this.getTg058();
        Object otherTg058Value = other.getTg058();
        if (tg058Value == null ? otherTg058Value != null : !tg058Value.equals(otherTg058Value)) return false;
        Object tg059Value = this.getTg059();
        Object otherTg059Value = other.getTg059();
        if (tg059Value == null ? otherTg059Value != null : !tg059Value.equals(otherTg059Value)) return false;
        // This point is reached only when all fifty-nine fields matched; super.equals is never
        // called, so fields inherited from BaseDomain were not compared.
        return true;
    }

    /**
     * Folds every field into one int by the recurrence result = result * 59 + fieldHash, in the
     * same field order as equals. int overflow wraps around in two's complement, as Java defines,
     * so large intermediate values need no special handling.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starting at 1 rather than 0 means every step changes the result even when a field's own
        // hash is 0. For a new object with all Strings null, the first step gives 1 * 59 + 43 =
        // 102 and the second gives 102 * 59 + 43 = 6061.
        int result = 1;
        Object tg001Value = this.getTg001();
        // A null String adds the constant 43, because calling hashCode on null would throw; a
        // non-null one adds String.hashCode, so equal strings always add the same amount.
        result = result * PRIME + (tg001Value == null ? 43 : tg001Value.hashCode());
        Object tg002Value = this.getTg002();
        result = result * PRIME + (tg002Value == null ? 43 : tg002Value.hashCode());
        Object tg003Value = this.getTg003();
        result = result * PRIME + (tg003Value == null ? 43 : tg003Value.hashCode());
        Object tg004Value = this.getTg004();
        result = result * PRIME + (tg004Value == null ? 43 : tg004Value.hashCode());
        Object tg005Value = this.getTg005();
        result = result * PRIME + (tg005Value == null ? 43 : tg005Value.hashCode());
        Object tg006Value = this.getTg006();
        result = result * PRIME + (tg006Value == null ? 43 : tg006Value.hashCode());
        Object tg007Value = this.getTg007();
        result = result * PRIME + (tg007Value == null ? 43 : tg007Value.hashCode());
        // doubleToLongBits gives the raw 64 bits of the value and maps every NaN to one canonical
        // pattern, so NaN fields hash alike, which matches how Double.compare treats them in
        // equals.
        long tg008Value = Double.doubleToLongBits(this.getTg008());
        // Shift binds tighter than ^, so this is (bits >>> 32) ^ bits: the high half is folded
        // into the low half, and the cast keeps the low 32 bits. For example, 1.0 has bits
        // 0x3FF0000000000000 and adds 0x3FF00000 = 1072693248, 0.0 adds 0, and -0.0 has bits
        // 0x8000000000000000 and adds 0x80000000, which is Integer.MIN_VALUE.
        result = result * PRIME + (int) (tg008Value >>> 32 ^ tg008Value);
        Object tg009Value = this.getTg009();
        result = result * PRIME + (tg009Value == null ? 43 : tg009Value.hashCode());
        Object tg010Value = this.getTg010();
        result = result * PRIME + (tg010Value == null ? 43 : tg010Value.hashCode());
        Object tg011Value = this.getTg011();
        result = result * PRIME + (tg011Value == null ? 43 : tg011Value.hashCode());
        long tg012Value = Double.doubleToLongBits(this.getTg012());
        result = result * PRIME + (int) (tg012Value >>> 32 ^ tg012Value);
        Object tg013Value = this.getTg013();
        result = result * PRIME + (tg013Value == null ? 43 : tg013Value.hashCode());
        Object tg014Value = this.getTg014();
        result = result * PRIME + (tg014Value == null ? 43 : tg014Value.hashCode());
        Object tg015Value = this.getTg015();
        result = result * PRIME + (tg015Value == null ? 43 : tg015Value.hashCode());
        Object tg016Value = this.getTg016();
        result = result * PRIME + (tg016Value == null ? 43 : tg016Value.hashCode());
        // These four adjacent doubles are folded the same way. Each position weighs its term by a
        // different power of 59, so swapping the values of two fields usually changes the hash.
        long tg017Value = Double.doubleToLongBits(this.getTg017());
        result = result * PRIME + (int) (tg017Value >>> 32 ^ tg017Value);
        long tg018Value = Double.doubleToLongBits(this.getTg018());
        result = result * PRIME + (int) (tg018Value >>> 32 ^ tg018Value);
        long tg019Value = Double.doubleToLongBits(this.getTg019());
        result = result * PRIME + (int) (tg019Value >>> 32 ^ tg019Value);
        long tg020Value = Double.doubleToLongBits(this.getTg020());
        result = result * PRIME + (int) (tg020Value >>> 32 ^ tg020Value);
        Object tg021Value = this.getTg021();
        result = result * PRIME + (tg021Value == null ? 43 : tg021Value.hashCode());
        Object tg022Value = this.getTg022();
        result = result * PRIME + (tg022Value == null ? 43 : tg022Value.hashCode());
        Object tg023Value = this.getTg023();
        result = result * PRIME + (tg023Value == null ? 43 : tg023Value.hashCode());
        Object tg024Value = this.getTg024();
        result = result * PRIME + (tg024Value == null ? 43 : tg024Value.hashCode());
        long tg025Value = Double.doubleToLongBits(this.getTg025());
        result = result * PRIME + (int) (tg025Value >>> 32 ^ tg025Value);
        long tg026Value = Double.doubleToLongBits(this.getTg026());
        result = result * PRIME + (int) (tg026Value >>> 32 ^ tg026Value);
        Object tg027Value = this.getTg027();
        result = result * PRIME + (tg027Value == null ? 43 : tg027Value.hashCode());
        long tg028Value = Double.doubleToLongBits(this.getTg028());
        result = result * PRIME + (int) (tg028Value >>> 32 ^ tg028Value);
        Object tg029Value = this.getTg029();
        result = result * PRIME + (tg029Value == null ? 43 : tg029Value.hashCode());
        long tg030Value = Double.doubleToLongBits(this.getTg030());
        result = result * PRIME + (int) (tg030Value >>> 32 ^ tg030Value);
        long tg031Value = Double.doubleToLongBits(this.getTg031());
        result = result * PRIME + (int) (tg031Value >>> 32 ^ tg031Value);
        long tg032Value = Double.doubleToLongBits(this.getTg032());
        result = result * PRIME + (int) (tg032Value >>> 32 ^ tg032Value);
        Object tg033Value = this.getTg033();
        result = result * PRIME + (tg033Value == null ? 43 : tg033Value.hashCode());
        Object tg034Value = this.getTg034();
        result = result * PRIME + (tg034Value == null ? 43 : tg034Value.hashCode());
        Object tg035Value = this.getTg035();
        result = result * PRIME + (tg035Value == null ? 43 : tg035Value.hashCode());
        Object tg036Value = this.getTg036();
        result = result * PRIME + (tg036Value == null ? 43 : tg036Value.hashCode());
        Object tg037Value = this.getTg037();
        result = result * PRIME + (tg037Value == null ? 43 : tg037Value.hashCode());
        long tg038Value = Double.doubleToLongBits(this.getTg038());
        result = result * PRIME + (int) (tg038Value >>> 32 ^ tg038Value);
        long tg039Value = Double.doubleToLongBits(this.getTg039());
        result = result * PRIME + (int) (tg039Value >>> 32 ^ tg039Value);
        long tg040Value = Double.doubleToLongBits(this.getTg040());
        result = result * PRIME + (int) (tg040Value >>> 32 ^ tg040Value);
        long tg041Value = Double.doubleToLongBits(this.getTg041());
        result = result * PRIME + (int) (tg041Value >>> 32 ^ tg041Value);
        Object tg042Value = this.getTg042();
        result = result * PRIME + (tg042Value == null ? 43 : tg042Value.hashCode());
        Object tg043Value = this.getTg043();
        result = result * PRIME + (tg043Value == null ? 43 : tg043Value.hashCode());
        Object tg044Value = this.getTg044();
        result = result * PRIME + (tg044Value == null ? 43 : tg044Value.hashCode());
        // tg045 and tg046 use the same double fold. The result after each step depends on every
        // earlier field, so reordering these lines would change every hash value without changing
        // which objects are equal.
        long tg045Value = Double.doubleToLongBits(this.getTg045());
        result = result * PRIME + (int) (tg045Value >>> 32 ^ tg045Value);
        long tg046Value = Double.doubleToLongBits(this.getTg046());
        result = result * PRIME + (int) (tg046Value >>> 32 ^ tg046Value);
        Object tg047Value = this.getTg047();
        result = result * PRIME + (tg047Value == null ? 43 : tg047Value.hashCode());
        Object tg048Value = this.getTg048();
        result = result * PRIME + (tg048Value == null ? 43 : tg048Value.hashCode());
        Object tg049Value = this.getTg049();
        result = result * PRIME + (tg049Value == null ? 43 : tg049Value.hashCode());
        Object tg050Value = this.getTg050();
        result = result * PRIME + (tg050Value == null ? 43 : tg050Value.hashCode());
        Object tg051Value = this.getTg051();
        result = result * PRIME + (tg051Value == null ? 43 : tg051Value.hashCode());
        Object tg052Value = this.getTg052();
        result = result * PRIME + (tg052Value == null ? 43 : tg052Value.hashCode());
        long tg053Value = Double.doubleToLongBits(this.getTg053());
        result = result * PRIME + (int) (tg053Value >>> 32 ^ tg053Value);
        long tg054Value = Double.doubleToLongBits(this.getTg054());
        result = result * PRIME + (int) (tg054Value >>> 32 ^ tg054Value);
        long tg055Value = Double.doubleToLongBits(this.getTg055());
        result = result * PRIME + (int) (tg055Value >>> 32 ^ tg055Value);
        Object tg056Value = this.getTg056();
        result = result * PRIME + (tg056Value == null ? 43 : tg056Value.hashCode());
        Object tg057Value = this.getTg057();
        result = result * PRIME + (tg057Value == null ? 43 : tg057Value.hashCode());
        Object tg058Value = this.getTg058();
        result = result * PRIME + (tg058Value == null ? 43 : tg058Value.hashCode());
        // This is the last term; after it, result has absorbed all fifty-nine fields, each
        // multiplied by a power of 59 that falls by one for each later field.
        Object tg059Value = this.getTg059();
        result = result * PRIME + (tg059Value == null ? 43 : tg059Value.hashCode());
        // Equal PURTG objects return the same value here, but unequal ones can collide, so
        // hash-based collections still fall back on equals.
        return result;
    }

    /**
     * Builds one line of text listing every field as name=value in declaration order, prefixed
     * with PURTG and wrapped in parentheses; no BaseDomain state is included.
     */
    @Override
    public String toString() {
        // String concatenation prints a null String as the word null instead of throwing. Doubles
        // go through Double.toString, so 2.5 shows as 2.5, an unset double as 0.0, and 12345678.0
        // in scientific form as 1.2345678E7.
        return "PURTG(tg001=" + this.getTg001() + ", tg002=" + this.getTg002() + ", tg003=" + this.getTg003() + ", tg004=" + this.getTg004() + ", tg005=" + this.getTg005() + ", tg006=" + this.getTg006() + ", tg007=" + this.getTg007() + ", tg008=" + this.getTg008() + ", tg009=" + this.getTg009() + ", tg010=" + this.getTg010() + ", tg011=" + this.getTg011() + ", tg012=" + this.getTg012() + ", tg013=" + this.getTg013() + ", tg014=" + this.getTg014() + ", tg015=" + this.getTg015() + ", tg016=" + this.getTg016() + ", tg017=" + this.getTg017() + ", tg018=" + this.getTg018() + ", tg019=" + this.getTg019() + ", tg020=" + this.getTg020() + ", tg021=" + this.getTg021() + ", tg022=" + this.getTg022() + ", tg023=" + this.getTg023() + ", tg024=" + this.getTg024() + ", tg025=" + this.getTg025() + ", tg026=" + this.getTg026() + ", tg027=" + this.getTg027() + ", tg028=" + this.getTg028() + ", tg029=" + this.getTg029() + ", tg030=" + this.getTg030() + ", tg031=" + this.getTg031() + ", tg032=" + this.getTg032() + ", tg033=" + this.getTg033() + ", tg034=" + this.getTg034() + ", tg035=" + this.getTg035() + ", tg036=" + this.getTg036() + ", tg037=" + this.getTg037() + ", tg038=" + this.getTg038() + ", tg039=" + this.getTg039() + ", tg040=" + this.getTg040() + ", tg041=" + this.getTg041() + ", tg042=" + this.getTg042() + ", tg043=" + this.getTg043() + ", tg044=" + this.getTg044() + ", tg045=" + this.getTg045() + ", tg046=" + this.getTg046() + ", tg047=" + this.getTg047() + ", tg048=" + this.getTg048() + ", tg049=" + this.getTg049() + ", tg050=" + this.getTg050() + ", tg051=" + this.getTg051() + ", tg052=" + this.getTg052() + ", tg053=" + this.getTg053() + ", tg054=" + this.getTg054() + ", tg055=" + this.getTg055() + ", tg056=" + this.getTg056() + ", tg057=" + this.getTg057() + ", tg058=" + this.getTg058() + ", tg059=" + this.getTg059() + ")";
    }
}
