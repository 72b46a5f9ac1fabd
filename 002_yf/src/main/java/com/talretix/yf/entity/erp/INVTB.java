/*
 * Holds one flat record of 38 values, 27 strings and 11 BigDecimal numbers, named tb001 to tb037
 * plus tb003Old, with one getter and one setter per field and value-based equals, hashCode and
 * toString. Callers fill an instance through the setters in any order, and nothing here is
 * computed or checked across fields. equals, hashCode and toString each read every field through
 * its getter in the same fixed order, tb001 to tb037 with tb003Old right after tb003, which keeps
 * the three consistent with each other. None of them consults state inherited from the superclass.
 */
package com.talretix.yf.entity.erp;

import java.math.BigDecimal;

/**
 * Overrides the superclass's canEqual as well as equals and hashCode, so equality for this type
 * rests only on the instanceof tests and field comparisons below, never on a superclass equals.
 */
public class INVTB extends BaseDomain {
    /**
     * Every field starts as null until its setter runs; there is no constructor here that fills
     * defaults, so a fresh instance compares equal to any other fresh instance.
     */
    private String tb001;

    private String tb002;

    private String tb003;

    /**
     * Kept as a field of its own beside tb003 with no code here linking them: setting either one
     * never changes the other, and each enters equals, hashCode and toString separately.
     */
    private String tb003Old;

    private String tb004;

    private String tb005;

    private String tb006;

    /**
     * BigDecimal fields keep the scale they were given, and BigDecimal.equals counts scale, so two
     * records holding 1.0 and 1.00 here are not equal.
     */
    private BigDecimal tb007;

    private String tb008;

    private BigDecimal tb009;

    private BigDecimal tb010;

    private BigDecimal tb011;

    /**
     * String fields are stored exactly as set, with case and surrounding spaces kept, and compared
     * with String.equals, so "A" and "A " make two records unequal.
     */
    private String tb012;

    private String tb013;

    private String tb014;

    private String tb015;

    private String tb016;

    private String tb017;

    private String tb018;

    private String tb019;

    private String tb020;

    private String tb021;

    private BigDecimal tb022;

    private String tb023;

    private String tb024;

    private BigDecimal tb025;

    private BigDecimal tb026;

    private BigDecimal tb027;

    private String tb028;

    private String tb029;

    private String tb030;

    private String tb031;

    private String tb032;

    private String tb033;

    private String tb034;

    private BigDecimal tb035;

    private BigDecimal tb036;

    private BigDecimal tb037;

    /**
     * Each getter returns the stored reference as is; String and BigDecimal are immutable, so a
     * caller can't change this record through a returned value, only through the setters.
     */
    public String getTb001() {
        return tb001;
    }

    public String getTb002() {
        return tb002;
    }

    public String getTb003() {
        return tb003;
    }

    /**
     * Returns only tb003Old; it does not fall back to tb003 when this field is null.
     */
    public String getTb003Old() {
        return tb003Old;
    }

    public String getTb004() {
        return tb004;
    }

    public String getTb005() {
        return tb005;
    }

    public String getTb006() {
        return tb006;
    }

    /**
     * Returns the BigDecimal with whatever scale the setter received; no rounding or normalising
     * happens on the way out.
     */
    public BigDecimal getTb007() {
        return tb007;
    }

    public String getTb008() {
        return tb008;
    }

    public BigDecimal getTb009() {
        return tb009;
    }

    public BigDecimal getTb010() {
        return tb010;
    }

    public BigDecimal getTb011() {
        return tb011;
    }

    public String getTb012() {
        return tb012;
    }

    public String getTb013() {
        return tb013;
    }

    public String getTb014() {
        return tb014;
    }

    public String getTb015() {
        return tb015;
    }

    public String getTb016() {
        return tb016;
    }

    public String getTb017() {
        return tb017;
    }

    public String getTb018() {
        return tb018;
    }

    public String getTb019() {
        return tb019;
    }

    public String getTb020() {
        return tb020;
    }

    public String getTb021() {
        return tb021;
    }

    public BigDecimal getTb022() {
        return tb022;
    }

    public String getTb023() {
        return tb023;
    }

    public String getTb024() {
        return tb024;
    }

    public BigDecimal getTb025() {
        return tb025;
    }

    public BigDecimal getTb026() {
        return tb026;
    }

    public BigDecimal getTb027() {
        return tb027;
    }

    public String getTb028() {
        return tb028;
    }

    public String getTb029() {
        return tb029;
    }

    public String getTb030() {
        return tb030;
    }

    public String getTb031() {
        return tb031;
    }

    public String getTb032() {
        return tb032;
    }

    public String getTb033() {
        return tb033;
    }

    public String getTb034() {
        return tb034;
    }

    public BigDecimal getTb035() {
        return tb035;
    }

    public BigDecimal getTb036() {
        return tb036;
    }

    public BigDecimal getTb037() {
        return tb037;
    }

    /**
     * Setters assign without checks, so null, empty or oversized values are accepted; a null later
     * hashes as 43, prints as "null" and matches only another null in equals.
     */
    public void setTb001(String tb001) {
        this.tb001 = tb001;
    }

    public void setTb002(String tb002) {
        this.tb002 = tb002;
    }

    public void setTb003(String tb003) {
        this.tb003 = tb003;
    }

    /**
     * Stores the reference given and leaves tb003 untouched; callers that want both fields in step
     * must set each one.
     */
    public void setTb003Old(String tb003Old) {
        this.tb003Old = tb003Old;
    }

    public void setTb004(String tb004) {
        this.tb004 = tb004;
    }

    public void setTb005(String tb005) {
        this.tb005 = tb005;
    }

    public void setTb006(String tb006) {
        this.tb006 = tb006;
    }

    /**
     * Takes the value with its scale, so setting 5 on one record and 5.00 on another makes them
     * unequal and usually gives them different hash codes.
     */
    public void setTb007(BigDecimal tb007) {
        this.tb007 = tb007;
    }

    public void setTb008(String tb008) {
        this.tb008 = tb008;
    }

    public void setTb009(BigDecimal tb009) {
        this.tb009 = tb009;
    }

    public void setTb010(BigDecimal tb010) {
        this.tb010 = tb010;
    }

    public void setTb011(BigDecimal tb011) {
        this.tb011 = tb011;
    }

    public void setTb012(String tb012) {
        this.tb012 = tb012;
    }

    public void setTb013(String tb013) {
        this.tb013 = tb013;
    }

    public void setTb014(String tb014) {
        this.tb014 = tb014;
    }

    public void setTb015(String tb015) {
        this.tb015 = tb015;
    }

    public void setTb016(String tb016) {
        this.tb016 = tb016;
    }

    public void setTb017(String tb017) {
        this.tb017 = tb017;
    }

    public void setTb018(String tb018) {
        this.tb018 = tb018;
    }

    public void setTb019(String tb019) {
        this.tb019 = tb019;
    }

    public void setTb020(String tb020) {
        this.tb020 = tb020;
    }

    public void setTb021(String tb021) {
        this.tb021 = tb021;
    }

    public void setTb022(BigDecimal tb022) {
        this.tb022 = tb022;
    }

    public void setTb023(String tb023) {
        this.tb023 = tb023;
    }

    public void setTb024(String tb024) {
        this.tb024 = tb024;
    }

    public void setTb025(BigDecimal tb025) {
        this.tb025 = tb025;
    }

    public void setTb026(BigDecimal tb026) {
        this.tb026 = tb026;
    }

    public void setTb027(BigDecimal tb027) {
        this.tb027 = tb027;
    }

    public void setTb028(String tb028) {
        this.tb028 = tb028;
    }

    public void setTb029(String tb029) {
        this.tb029 = tb029;
    }

    public void setTb030(String tb030) {
        this.tb030 = tb030;
    }

    public void setTb031(String tb031) {
        this.tb031 = tb031;
    }

    public void setTb032(String tb032) {
        this.tb032 = tb032;
    }

    public void setTb033(String tb033) {
        this.tb033 = tb033;
    }

    public void setTb034(String tb034) {
        this.tb034 = tb034;
    }

    public void setTb035(BigDecimal tb035) {
        this.tb035 = tb035;
    }

    public void setTb036(BigDecimal tb036) {
        this.tb036 = tb036;
    }

    /**
     * After any setter call the result of hashCode may change, because every field feeds it.
     */
    public void setTb037(BigDecimal tb037) {
        this.tb037 = tb037;
    }

    @Override
    public boolean equals(final Object o) {
        // Same-reference shortcut: skips all 38 comparisons when an object is compared with
        // itself.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing; any
        // object that isn't this type or a subtype is rejected the same way.
        if (!(o instanceof INVTB)) return false;
        final INVTB other = (INVTB) o;
        // Asks the other object whether it accepts this type, so a subclass that narrows canEqual
        // makes the comparison fail in both directions and keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Fields are compared one by one in declaration order, and the method returns false at the
        // first mismatch, so later getters are not called once a difference is found.
        final Object this$tb001 = this.getTb001();
        final Object other$tb001 = other.getTb001();
        // Null-aware test: two nulls count as equal, null against a value counts as different, and
        // otherwise the field's own equals decides, so no NullPointerException arises from empty
        // fields.
        if (this$tb001 == null ? other$tb001 != null : !this$tb001.equals(other$tb001)) return false;
        final Object this$tb002 = this.getTb002();
        final Object other$tb002 = other.getTb002();
        if (this$tb002 == null ? other$tb002 != null : !this$tb002.equals(other$tb002)) return false;
        final Object this$tb003 = this.getTb003();
        final Object other$tb003 = other.getTb003();
        if (this$tb003 == null ? other$tb003 != null : !this$tb003.equals(other$tb003)) return false;
        final Object this$tb003Old = this.getTb003Old();
        final Object other$tb003Old = other.getTb003Old();
        // Compared on its own, so two records with the same tb003 but different tb003Old values
        // are unequal.
        if (this$tb003Old == null ? other$tb003Old != null : !this$tb003Old.equals(other$tb003Old)) return false;
        final Object this$tb004 = this.getTb004();
        final Object other$tb004 = other.getTb004();
        if (this$tb004 == null ? other$tb004 != null : !this$tb004.equals(other$tb004)) return false;
        final Object this$tb005 = this.getTb005();
        final Object other$tb005 = other.getTb005();
        if (this$tb005 == null ? other$tb005 != null : !this$tb005.equals(other$tb005)) return false;
        final Object this$tb006 = this.getTb006();
        final Object other$tb006 = other.getTb006();
        if (this$tb006 == null ? other$tb006 != null : !this$tb006.equals(other$tb006)) return false;
        final Object this$tb007 = this.getTb007();
        final Object other$tb007 = other.getTb007();
        // BigDecimal.equals compares value and scale together: 2.5 against 2.50 returns false here
        // even though compareTo would call them equal.
        if (this$tb007 == null ? other$tb007 != null : !this$tb007.equals(other$tb007)) return false;
        final Object this$tb008 = this.getTb008();
        final Object other$tb008 = other.getTb008();
        if (this$tb008 == null ? other$tb008 != null : !this$tb008.equals(other$tb008)) return false;
        final Object this$tb009 = this.getTb009();
        final Object other$tb009 = other.getTb009();
        if (this$tb009 == null ? other$tb009 != null : !this$tb009.equals(other$tb009)) return false;
        final Object this$tb010 = this.getTb010();
        final Object other$tb010 = other.getTb010();
        if (this$tb010 == null ? other$tb010 != null : !this$tb010.equals(other$tb010)) return false;
        final Object this$tb011 = this.getTb011();
        final Object other$tb011 = other.getTb011();
        if (this$tb011 == null ? other$tb011 != null : !this$tb011.equals(other$tb011)) return false;
        final Object this$tb012 = this.getTb012();
        final Object other$tb012 = other.getTb012();
        if (this$tb012 == null ? other$tb012 != null : !this$tb012.equals(other$tb012)) return false;
        final Object this$tb013 = this.getTb013();
        final Object other$tb013 = other.getTb013();
        if (this$tb013 == null ? other$tb013 != null : !this$tb013.equals(other$tb013)) return false;
        final Object this$tb014 = this.getTb014();
        final Object other$tb014 = other.getTb014();
        if (this$tb014 == null ? other$tb014 != null : !this$tb014.equals(other$tb014)) return false;
        final Object this$tb015 = this.getTb015();
        final Object other$tb015 = other.getTb015();
        if (this$tb015 == null ? other$tb015 != null : !this$tb015.equals(other$tb015)) return false;
        final Object this$tb016 = this.getTb016();
        final Object other$tb016 = other.getTb016();
        if (this$tb016 == null ? other$tb016 != null : !this$tb016.equals(other$tb016)) return false;
        final Object this$tb017 = this.getTb017();
        final Object other$tb017 = other.getTb017();
        if (this$tb017 == null ? other$tb017 != null : !this$tb017.equals(other$tb017)) return false;
        final Object this$tb018 = this.getTb018();
        final Object other$tb018 = other.getTb018();
        if (this$tb018 == null ? other$tb018 != null : !this$tb018.equals(other$tb018)) return false;
        final Object this$tb019 = this.getTb019();
        final Object other$tb019 = other.getTb019();
        if (this$tb019 == null ? other$tb019 != null : !this$tb019.equals(other$tb019)) return false;
        final Object this$tb020 = this.getTb020();
        final Object other$tb020 = other.getTb020();
        if (this$tb020 == null ? other$tb020 != null : !this$tb020.equals(other$tb020)) return false;
        final Object this$tb021 = this.getTb021();
        final Object other$tb021 = other.getTb021();
        if (this$tb021 == null ? other$tb021 != null : !this$tb021.equals(other$tb021)) return false;
        final Object this$tb022 = this.getTb022();
        final Object other$tb022 = other.getTb022();
        if (this$tb022 == null ? other$tb022 != null : !this$tb022.equals(other$tb022)) return false;
        final Object this$tb023 = this.getTb023();
        final Object other$tb023 = other.getTb023();
        if (this$tb023 == null ? other$tb023 != null : !this$tb023.equals(other$tb023)) return false;
        final Object this$tb024 = this.getTb024();
        final Object other$tb024 = other.getTb024();
        if (this$tb024 == null ? other$tb024 != null : !this$tb024.equals(other$tb024)) return false;
        final Object this$tb025 = this.getTb025();
        final Object other$tb025 = other.getTb025();
        if (this$tb025 == null ? other$tb025 != null : !this$tb025.equals(other$tb025)) return false;
        final Object this$tb026 = this.getTb026();
        final Object other$tb026 = other.getTb026();
        if (this$tb026 == null ? other$tb026 != null : !this$tb026.equals(other$tb026)) return false;
        final Object this$tb027 = this.getTb027();
        final Object other$tb027 = other.getTb027();
        if (this$tb027 == null ? other$tb027 != null : !this$tb027.equals(other$tb027)) return false;
        final Object this$tb028 = this.getTb028();
        final Object other$tb028 = other.getTb028();
        if (this$tb028 == null ? other$tb028 != null : !this$tb028.equals(other$tb028)) return false;
        final Object this$tb029 = this.getTb029();
        final Object other$tb029 = other.getTb029();
        if (this$tb029 == null ? other$tb029 != null : !this$tb029.equals(other$tb029)) return false;
        final Object this$tb030 = this.getTb030();
        final Object other$tb030 = other.getTb030();
        if (this$tb030 == null ? other$tb030 != null : !this$tb030.equals(other$tb030)) return false;
        final Object this$tb031 = this.getTb031();
        final Object other$tb031 = other.getTb031();
        if (this$tb031 == null ? other$tb031 != null : !this$tb031.equals(other$tb031)) return false;
        final Object this$tb032 = this.getTb032();
        final Object other$tb032 = other.getTb032();
        if (this$tb032 == null ? other$tb032 != null : !this$tb032.equals(other$tb032)) return false;
        final Object this$tb033 = this.getTb033();
        final Object other$tb033 = other.getTb033();
        if (this$tb033 == null ? other$tb033 != null : !this$tb033.equals(other$tb033)) return false;
        final Object this$tb034 = this.getTb034();
        final Object other$tb034 = other.getTb034();
        if (this$tb034 == null ? other$tb034 != null : !this$tb034.equals(other$tb034)) return false;
        final Object this$tb035 = this.getTb035();
        final Object other$tb035 = other.getTb035();
        if (this$tb035 == null ? other$tb035 != null : !this$tb035.equals(other$tb035)) return false;
        final Object this$tb036 = this.getTb036();
        final Object other$tb036 = other.getTb036();
        if (this$tb036 == null ? other$tb036 != null : !this$tb036.equals(other$tb036)) return false;
        final Object this$tb037 = this.getTb037();
        final Object other$tb037 = other.getTb037();
        // Last of the 38 comparisons.
        if (this$tb037 == null ? other$tb037 != null : !this$tb037.equals(other$tb037)) return false;
        // Reached only when all 38 fields matched; fields declared in the superclass are never
        // compared, so records differing only there still count as equal.
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        // Accepts any instance of this type or a subclass; equals calls it on the other object to
        // keep the relation symmetric.
        return other instanceof INVTB;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 59 and adds the field's hash, with a null
        // field adding 43, so field order affects the outcome.
        final int PRIME = 59;
        // Worked start with every field null: 1 * 59 + 43 = 102 after tb001, then 102 * 59 + 43 =
        // 6061 after tb002, and so on through all 38 fields.
        int result = 1;
        final Object $tb001 = this.getTb001();
        // The int arithmetic wraps silently on overflow, which after a few fields is normal and
        // harmless here; the result can be negative.
        result = result * PRIME + ($tb001 == null ? 43 : $tb001.hashCode());
        final Object $tb002 = this.getTb002();
        result = result * PRIME + ($tb002 == null ? 43 : $tb002.hashCode());
        final Object $tb003 = this.getTb003();
        result = result * PRIME + ($tb003 == null ? 43 : $tb003.hashCode());
        final Object $tb003Old = this.getTb003Old();
        result = result * PRIME + ($tb003Old == null ? 43 : $tb003Old.hashCode());
        final Object $tb004 = this.getTb004();
        result = result * PRIME + ($tb004 == null ? 43 : $tb004.hashCode());
        final Object $tb005 = this.getTb005();
        result = result * PRIME + ($tb005 == null ? 43 : $tb005.hashCode());
        final Object $tb006 = this.getTb006();
        result = result * PRIME + ($tb006 == null ? 43 : $tb006.hashCode());
        final Object $tb007 = this.getTb007();
        // BigDecimal.hashCode also depends on scale, which matches the scale-sensitive equals
        // above, so equal records always get equal hash codes.
        result = result * PRIME + ($tb007 == null ? 43 : $tb007.hashCode());
        final Object $tb008 = this.getTb008();
        result = result * PRIME + ($tb008 == null ? 43 : $tb008.hashCode());
        final Object $tb009 = this.getTb009();
        result = result * PRIME + ($tb009 == null ? 43 : $tb009.hashCode());
        final Object $tb010 = this.getTb010();
        result = result * PRIME + ($tb010 == null ? 43 : $tb010.hashCode());
        final Object $tb011 = this.getTb011();
        result = result * PRIME + ($tb011 == null ? 43 : $tb011.hashCode());
        final Object $tb012 = this.getTb012();
        result = result * PRIME + ($tb012 == null ? 43 : $tb012.hashCode());
        final Object $tb013 = this.getTb013();
        result = result * PRIME + ($tb013 == null ? 43 : $tb013.hashCode());
        final Object $tb014 = this.getTb014();
        result = result * PRIME + ($tb014 == null ? 43 : $tb014.hashCode());
        final Object $tb015 = this.getTb015();
        result = result * PRIME + ($tb015 == null ? 43 : $tb015.hashCode());
        final Object $tb016 = this.getTb016();
        result = result * PRIME + ($tb016 == null ? 43 : $tb016.hashCode());
        final Object $tb017 = this.getTb017();
        result = result * PRIME + ($tb017 == null ? 43 : $tb017.hashCode());
        final Object $tb018 = this.getTb018();
        result = result * PRIME + ($tb018 == null ? 43 : $tb018.hashCode());
        final Object $tb019 = this.getTb019();
        result = result * PRIME + ($tb019 == null ? 43 : $tb019.hashCode());
        final Object $tb020 = this.getTb020();
        result = result * PRIME + ($tb020 == null ? 43 : $tb020.hashCode());
        final Object $tb021 = this.getTb021();
        result = result * PRIME + ($tb021 == null ? 43 : $tb021.hashCode());
        final Object $tb022 = this.getTb022();
        result = result * PRIME + ($tb022 == null ? 43 : $tb022.hashCode());
        final Object $tb023 = this.getTb023();
        result = result * PRIME + ($tb023 == null ? 43 : $tb023.hashCode());
        final Object $tb024 = this.getTb024();
        result = result * PRIME + ($tb024 == null ? 43 : $tb024.hashCode());
        final Object $tb025 = this.getTb025();
        result = result * PRIME + ($tb025 == null ? 43 : $tb025.hashCode());
        final Object $tb026 = this.getTb026();
        result = result * PRIME + ($tb026 == null ? 43 : $tb026.hashCode());
        final Object $tb027 = this.getTb027();
        result = result * PRIME + ($tb027 == null ? 43 : $tb027.hashCode());
        final Object $tb028 = this.getTb028();
        result = result * PRIME + ($tb028 == null ? 43 : $tb028.hashCode());
        final Object $tb029 = this.getTb029();
        result = result * PRIME + ($tb029 == null ? 43 : $tb029.hashCode());
        final Object $tb030 = this.getTb030();
        result = result * PRIME + ($tb030 == null ? 43 : $tb030.hashCode());
        final Object $tb031 = this.getTb031();
        result = result * PRIME + ($tb031 == null ? 43 : $tb031.hashCode());
        final Object $tb032 = this.getTb032();
        result = result * PRIME + ($tb032 == null ? 43 : $tb032.hashCode());
        final Object $tb033 = this.getTb033();
        result = result * PRIME + ($tb033 == null ? 43 : $tb033.hashCode());
        final Object $tb034 = this.getTb034();
        result = result * PRIME + ($tb034 == null ? 43 : $tb034.hashCode());
        final Object $tb035 = this.getTb035();
        result = result * PRIME + ($tb035 == null ? 43 : $tb035.hashCode());
        final Object $tb036 = this.getTb036();
        result = result * PRIME + ($tb036 == null ? 43 : $tb036.hashCode());
        final Object $tb037 = this.getTb037();
        result = result * PRIME + ($tb037 == null ? 43 : $tb037.hashCode());
        // Because every field is mutable and hashed, a record changed after being used as a hash
        // map key or set member is no longer found under its old hash.
        return result;
    }

    @Override
    public String toString() {
        // Joins every field as name=value in the same order as equals; string concatenation prints
        // null fields as "null" and BigDecimal values through their own toString, so with only
        // tb001 set to "A" the text begins "INVTB(tb001=A, tb002=null".
        return "INVTB(tb001=" + this.getTb001() + ", tb002=" + this.getTb002() + ", tb003=" + this.getTb003() + ", tb003Old=" + this.getTb003Old() + ", tb004=" + this.getTb004() + ", tb005=" + this.getTb005() + ", tb006=" + this.getTb006() + ", tb007=" + this.getTb007() + ", tb008=" + this.getTb008() + ", tb009=" + this.getTb009() + ", tb010=" + this.getTb010() + ", tb011=" + this.getTb011() + ", tb012=" + this.getTb012() + ", tb013=" + this.getTb013() + ", tb014=" + this.getTb014() + ", tb015=" + this.getTb015() + ", tb016=" + this.getTb016() + ", tb017=" + this.getTb017() + ", tb018=" + this.getTb018() + ", tb019=" + this.getTb019() + ", tb020=" + this.getTb020() + ", tb021=" + this.getTb021() + ", tb022=" + this.getTb022() + ", tb023=" + this.getTb023() + ", tb024=" + this.getTb024() + ", tb025=" + this.getTb025() + ", tb026=" + this.getTb026() + ", tb027=" + this.getTb027() + ", tb028=" + this.getTb028() + ", tb029=" + this.getTb029() + ", tb030=" + this.getTb030() + ", tb031=" + this.getTb031() + ", tb032=" + this.getTb032() + ", tb033=" + this.getTb033() + ", tb034=" + this.getTb034() + ", tb035=" + this.getTb035() + ", tb036=" + this.getTb036() + ", tb037=" + this.getTb037() + ")";
    }
}
