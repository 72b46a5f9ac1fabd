/*
 * Holds one flat record of 85 values, 75 Strings and 10 doubles. Each value sits behind a plain
 * getter and setter with no checks, no conversion and no link to any other field. Callers fill an
 * instance through the setters in any order and read it back through the getters; no method
 * depends on an earlier call having been made. equals, hashCode and toString each read every field
 * through its getter, in declaration order, so two instances are equal exactly when all 85 values
 * match. The object is mutable and has no locking, so changing a field after placing it in a
 * hash-based collection changes its hash.
 */
package com.talretix.yf.entity.erp;

/**
 * EPSTA overrides the canEqual hook that its superclass BaseDomain declares. equals and hashCode
 * here never call the superclass versions, so no state held by BaseDomain takes part in equality,
 * hashing or the text form. No constructor is declared, so the implicit no-argument one leaves
 * every String null and every double at 0.0 until a setter runs.
 */
public class EPSTA extends BaseDomain {

    /**
     * The String fields are stored exactly as the setters receive them, with no trimming or
     * defaulting. A null is a legal value: equals treats it as matching only another null,
     * hashCode folds it in as 43, and toString prints it as null.
     */
    private String ta001;

    private String ta002;

    private String ta003;

    private String ta004;

    private String ta005;

    private String ta006;

    private String ta007;

    private String ta008;

    private String ta009;

    private String ta010;

    private String ta011;

    private String ta012;

    private String ta013;

    private String ta014;

    private String ta015;

    private String ta016;

    private String ta017;

    private String ta018;

    private String ta019;

    private String ta020;

    private String ta021;

    private String ta022;

    /**
     * ta023 is the first of ten primitive double fields: ta023, ta029, ta030, ta047, ta068, ta069,
     * ta078, ta083, ta084 and ta085. Unlike the Strings they can never be null. A value that was
     * never set reads back as 0.0 and cannot be told apart from an explicit setTa023(0.0).
     */
    private double ta023;

    private String ta024;

    private String ta025;

    private String ta026;

    private String ta027;

    private String ta028;

    /**
     * ta029 and ta030 are doubles next to each other in declaration order, so equals and hashCode
     * handle them one after the other with the bit-level double rules. Inserting a String field
     * between them would change hash values but not equality.
     */
    private double ta029;

    private double ta030;

    private String ta031;

    private String ta032;

    private String ta033;

    private String ta034;

    private String ta035;

    private String ta036;

    private String ta037;

    private String ta038;

    private String ta039;

    private String ta040;

    private String ta041;

    private String ta042;

    private String ta043;

    private String ta044;

    private String ta045;

    private String ta046;

    /**
     * ta047 is a double placed among String fields. Its position matters for hashCode, because
     * each field's contribution is multiplied by 59 once for every field declared after it. For
     * equals, position only affects how early a mismatch is found.
     */
    private double ta047;

    private String ta048;

    private String ta049;

    private String ta050;

    private String ta051;

    private String ta052;

    private String ta053;

    private String ta054;

    private String ta055;

    private String ta056;

    private String ta057;

    private String ta058;

    private String ta059;

    private String ta060;

    private String ta061;

    private String ta062;

    private String ta063;

    private String ta064;

    private String ta065;

    private String ta066;

    private String ta067;

    /**
     * ta068 and ta069 are doubles; like the other double fields they start at 0.0 and take
     * whatever bit pattern the setter stores, including NaN, infinities and -0.0.
     */
    private double ta068;

    private double ta069;

    private String ta070;

    private String ta071;

    private String ta072;

    private String ta073;

    private String ta074;

    private String ta075;

    private String ta076;

    private String ta077;

    private double ta078;

    private String ta079;

    private String ta080;

    private String ta081;

    private String ta082;

    /**
     * ta083, ta084 and ta085 close the field list as three doubles. They are therefore the last
     * values equals compares and the last hashCode mixes in; their contributions are multiplied by
     * 59 the fewest times.
     */
    private double ta083;

    private double ta084;

    private double ta085;

    /**
     * Each getter returns the stored reference or value unchanged. equals, hashCode and toString
     * read fields only through these getters, never directly. A subclass that overrides a getter
     * therefore also changes how instances compare, hash and print.
     */
    public String getTa001() {
        return ta001;
    }

    public String getTa002() {
        return ta002;
    }

    public String getTa003() {
        return ta003;
    }

    public String getTa004() {
        return ta004;
    }

    public String getTa005() {
        return ta005;
    }

    public String getTa006() {
        return ta006;
    }

    public String getTa007() {
        return ta007;
    }

    public String getTa008() {
        return ta008;
    }

    public String getTa009() {
        return ta009;
    }

    public String getTa010() {
        return ta010;
    }

    public String getTa011() {
        return ta011;
    }

    public String getTa012() {
        return ta012;
    }

    public String getTa013() {
        return ta013;
    }

    public String getTa014() {
        return ta014;
    }

    public String getTa015() {
        return ta015;
    }

    public String getTa016() {
        return ta016;
    }

    public String getTa017() {
        return ta017;
    }

    public String getTa018() {
        return ta018;
    }

    public String getTa019() {
        return ta019;
    }

    public String getTa020() {
        return ta020;
    }

    public String getTa021() {
        return ta021;
    }

    public String getTa022() {
        return ta022;
    }

    /**
     * getTa023 returns a primitive, so callers never receive null. A record whose ta023 was never
     * assigned reports 0.0.
     */
    public double getTa023() {
        return ta023;
    }

    public String getTa024() {
        return ta024;
    }

    public String getTa025() {
        return ta025;
    }

    public String getTa026() {
        return ta026;
    }

    public String getTa027() {
        return ta027;
    }

    public String getTa028() {
        return ta028;
    }

    public double getTa029() {
        return ta029;
    }

    public double getTa030() {
        return ta030;
    }

    public String getTa031() {
        return ta031;
    }

    public String getTa032() {
        return ta032;
    }

    public String getTa033() {
        return ta033;
    }

    public String getTa034() {
        return ta034;
    }

    public String getTa035() {
        return ta035;
    }

    public String getTa036() {
        return ta036;
    }

    public String getTa037() {
        return ta037;
    }

    public String getTa038() {
        return ta038;
    }

    public String getTa039() {
        return ta039;
    }

    public String getTa040() {
        return ta040;
    }

    public String getTa041() {
        return ta041;
    }

    public String getTa042() {
        return ta042;
    }

    public String getTa043() {
        return ta043;
    }

    public String getTa044() {
        return ta044;
    }

    public String getTa045() {
        return ta045;
    }

    public String getTa046() {
        return ta046;
    }

    public double getTa047() {
        return ta047;
    }

    public String getTa048() {
        return ta048;
    }

    public String getTa049() {
        return ta049;
    }

    public String getTa050() {
        return ta050;
    }

    public String getTa051() {
        return ta051;
    }

    public String getTa052() {
        return ta052;
    }

    public String getTa053() {
        return ta053;
    }

    public String getTa054() {
        return ta054;
    }

    public String getTa055() {
        return ta055;
    }

    public String getTa056() {
        return ta056;
    }

    public String getTa057() {
        return ta057;
    }

    public String getTa058() {
        return ta058;
    }

    public String getTa059() {
        return ta059;
    }

    public String getTa060() {
        return ta060;
    }

    public String getTa061() {
        return ta061;
    }

    public String getTa062() {
        return ta062;
    }

    public String getTa063() {
        return ta063;
    }

    public String getTa064() {
        return ta064;
    }

    public String getTa065() {
        return ta065;
    }

    public String getTa066() {
        return ta066;
    }

    public String getTa067() {
        return ta067;
    }

    /**
     * getTa068 returns the raw stored double, so a NaN or -0.0 set earlier comes back as that same
     * value.
     */
    public double getTa068() {
        return ta068;
    }

    public double getTa069() {
        return ta069;
    }

    public String getTa070() {
        return ta070;
    }

    public String getTa071() {
        return ta071;
    }

    public String getTa072() {
        return ta072;
    }

    public String getTa073() {
        return ta073;
    }

    public String getTa074() {
        return ta074;
    }

    public String getTa075() {
        return ta075;
    }

    public String getTa076() {
        return ta076;
    }

    public String getTa077() {
        return ta077;
    }

    public double getTa078() {
        return ta078;
    }

    public String getTa079() {
        return ta079;
    }

    public String getTa080() {
        return ta080;
    }

    public String getTa081() {
        return ta081;
    }

    public String getTa082() {
        return ta082;
    }

    /**
     * getTa083 returns a primitive double like the other double getters. Code that boxes it into a
     * Double receives a new non-null object holding the same value.
     */
    public double getTa083() {
        return ta083;
    }

    public double getTa084() {
        return ta084;
    }

    public double getTa085() {
        return ta085;
    }

    /**
     * Each setter assigns its argument without validation, trimming or copying beyond the plain
     * reference assignment. A null String is stored as null and later compared, hashed and printed
     * as such. No field depends on another, so setters may be called in any order and any number
     * of times; the last call for a field wins.
     */
    public void setTa001(String ta001) {
        this.ta001 = ta001;
    }

    public void setTa002(String ta002) {
        this.ta002 = ta002;
    }

    public void setTa003(String ta003) {
        this.ta003 = ta003;
    }

    public void setTa004(String ta004) {
        this.ta004 = ta004;
    }

    public void setTa005(String ta005) {
        this.ta005 = ta005;
    }

    public void setTa006(String ta006) {
        this.ta006 = ta006;
    }

    public void setTa007(String ta007) {
        this.ta007 = ta007;
    }

    public void setTa008(String ta008) {
        this.ta008 = ta008;
    }

    public void setTa009(String ta009) {
        this.ta009 = ta009;
    }

    public void setTa010(String ta010) {
        this.ta010 = ta010;
    }

    public void setTa011(String ta011) {
        this.ta011 = ta011;
    }

    public void setTa012(String ta012) {
        this.ta012 = ta012;
    }

    public void setTa013(String ta013) {
        this.ta013 = ta013;
    }

    public void setTa014(String ta014) {
        this.ta014 = ta014;
    }

    public void setTa015(String ta015) {
        this.ta015 = ta015;
    }

    public void setTa016(String ta016) {
        this.ta016 = ta016;
    }

    public void setTa017(String ta017) {
        this.ta017 = ta017;
    }

    public void setTa018(String ta018) {
        this.ta018 = ta018;
    }

    public void setTa019(String ta019) {
        this.ta019 = ta019;
    }

    public void setTa020(String ta020) {
        this.ta020 = ta020;
    }

    public void setTa021(String ta021) {
        this.ta021 = ta021;
    }

    public void setTa022(String ta022) {
        this.ta022 = ta022;
    }

    /**
     * setTa023 takes a primitive double. A caller holding a null Double would get a
     * NullPointerException while unboxing, before this method runs. NaN, infinities and -0.0 are
     * all stored as given.
     */
    public void setTa023(double ta023) {
        this.ta023 = ta023;
    }

    public void setTa024(String ta024) {
        this.ta024 = ta024;
    }

    public void setTa025(String ta025) {
        this.ta025 = ta025;
    }

    public void setTa026(String ta026) {
        this.ta026 = ta026;
    }

    public void setTa027(String ta027) {
        this.ta027 = ta027;
    }

    public void setTa028(String ta028) {
        this.ta028 = ta028;
    }

    public void setTa029(double ta029) {
        this.ta029 = ta029;
    }

    public void setTa030(double ta030) {
        this.ta030 = ta030;
    }

    public void setTa031(String ta031) {
        this.ta031 = ta031;
    }

    public void setTa032(String ta032) {
        this.ta032 = ta032;
    }

    public void setTa033(String ta033) {
        this.ta033 = ta033;
    }

    public void setTa034(String ta034) {
        this.ta034 = ta034;
    }

    public void setTa035(String ta035) {
        this.ta035 = ta035;
    }

    public void setTa036(String ta036) {
        this.ta036 = ta036;
    }

    public void setTa037(String ta037) {
        this.ta037 = ta037;
    }

    public void setTa038(String ta038) {
        this.ta038 = ta038;
    }

    public void setTa039(String ta039) {
        this.ta039 = ta039;
    }

    public void setTa040(String ta040) {
        this.ta040 = ta040;
    }

    public void setTa041(String ta041) {
        this.ta041 = ta041;
    }

    public void setTa042(String ta042) {
        this.ta042 = ta042;
    }

    public void setTa043(String ta043) {
        this.ta043 = ta043;
    }

    public void setTa044(String ta044) {
        this.ta044 = ta044;
    }

    public void setTa045(String ta045) {
        this.ta045 = ta045;
    }

    public void setTa046(String ta046) {
        this.ta046 = ta046;
    }

    public void setTa047(double ta047) {
        this.ta047 = ta047;
    }

    public void setTa048(String ta048) {
        this.ta048 = ta048;
    }

    public void setTa049(String ta049) {
        this.ta049 = ta049;
    }

    public void setTa050(String ta050) {
        this.ta050 = ta050;
    }

    public void setTa051(String ta051) {
        this.ta051 = ta051;
    }

    public void setTa052(String ta052) {
        this.ta052 = ta052;
    }

    public void setTa053(String ta053) {
        this.ta053 = ta053;
    }

    public void setTa054(String ta054) {
        this.ta054 = ta054;
    }

    public void setTa055(String ta055) {
        this.ta055 = ta055;
    }

    public void setTa056(String ta056) {
        this.ta056 = ta056;
    }

    public void setTa057(String ta057) {
        this.ta057 = ta057;
    }

    public void setTa058(String ta058) {
        this.ta058 = ta058;
    }

    public void setTa059(String ta059) {
        this.ta059 = ta059;
    }

    public void setTa060(String ta060) {
        this.ta060 = ta060;
    }

    public void setTa061(String ta061) {
        this.ta061 = ta061;
    }

    public void setTa062(String ta062) {
        this.ta062 = ta062;
    }

    public void setTa063(String ta063) {
        this.ta063 = ta063;
    }

    public void setTa064(String ta064) {
        this.ta064 = ta064;
    }

    public void setTa065(String ta065) {
        this.ta065 = ta065;
    }

    public void setTa066(String ta066) {
        this.ta066 = ta066;
    }

    public void setTa067(String ta067) {
        this.ta067 = ta067;
    }

    /**
     * setTa068 overwrites the previous value outright; there is no accumulation, and setting the
     * same value twice leaves the object as after one call.
     */
    public void setTa068(double ta068) {
        this.ta068 = ta068;
    }

    public void setTa069(double ta069) {
        this.ta069 = ta069;
    }

    public void setTa070(String ta070) {
        this.ta070 = ta070;
    }

    public void setTa071(String ta071) {
        this.ta071 = ta071;
    }

    public void setTa072(String ta072) {
        this.ta072 = ta072;
    }

    public void setTa073(String ta073) {
        this.ta073 = ta073;
    }

    public void setTa074(String ta074) {
        this.ta074 = ta074;
    }

    public void setTa075(String ta075) {
        this.ta075 = ta075;
    }

    public void setTa076(String ta076) {
        this.ta076 = ta076;
    }

    public void setTa077(String ta077) {
        this.ta077 = ta077;
    }

    public void setTa078(double ta078) {
        this.ta078 = ta078;
    }

    public void setTa079(String ta079) {
        this.ta079 = ta079;
    }

    public void setTa080(String ta080) {
        this.ta080 = ta080;
    }

    public void setTa081(String ta081) {
        this.ta081 = ta081;
    }

    public void setTa082(String ta082) {
        this.ta082 = ta082;
    }

    public void setTa083(double ta083) {
        this.ta083 = ta083;
    }

    public void setTa084(double ta084) {
        this.ta084 = ta084;
    }

    public void setTa085(double ta085) {
        this.ta085 = ta085;
    }

    /**
     * equals walks the fields in declaration order and returns false at the first mismatch. Its
     * cost therefore depends on how early two instances differ, and it reaches the final true only
     * after every one of the 85 checks has passed.
     */
    @Override
    public boolean equals(Object o) {
        // The identity shortcut answers true for the same instance without reading any field,
        // skipping all 85 comparisons.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        // Instances of any subclass of EPSTA pass this check and go on to the canEqual test.
        if (!(o instanceof EPSTA)) return false;
        EPSTA other = (EPSTA) o;
        // canEqual is called on the other object, not on this one, to keep equals symmetric across
        // subclasses. Suppose a subclass overrides canEqual to accept only its own type. Then a
        // plain EPSTA compared against that subclass is rejected here, which matches the answer
        // the subclass's own equals gives in the other direction.
        if (!other.canEqual(this)) return false;
        Object this$ta001 = getTa001();
        Object other$ta001 = other.getTa001();
        // Each String check works the same way. If this side is null, the other side must also be
        // null; otherwise String.equals decides, comparing exact content with case. So "a" and "A"
        // differ, "a" and "a " differ, and an empty string does not match null.
        if (this$ta001 == null ? other$ta001 != null : !this$ta001.equals(other$ta001)) return false;
        Object this$ta002 = getTa002();
        Object other$ta002 = other.getTa002();
        if (this$ta002 == null ? other$ta002 != null : !this$ta002.equals(other$ta002)) return false;
        Object this$ta003 = getTa003();
        Object other$ta003 = other.getTa003();
        if (this$ta003 == null ? other$ta003 != null : !this$ta003.equals(other$ta003)) return false;
        Object this$ta004 = getTa004();
        Object other$ta004 = other.getTa004();
        if (this$ta004 == null ? other$ta004 != null : !this$ta004.equals(other$ta004)) return false;
        Object this$ta005 = getTa005();
        Object other$ta005 = other.getTa005();
        if (this$ta005 == null ? other$ta005 != null : !this$ta005.equals(other$ta005)) return false;
        Object this$ta006 = getTa006();
        Object other$ta006 = other.getTa006();
        if (this$ta006 == null ? other$ta006 != null : !this$ta006.equals(other$ta006)) return false;
        Object this$ta007 = getTa007();
        Object other$ta007 = other.getTa007();
        if (this$ta007 == null ? other$ta007 != null : !this$ta007.equals(other$ta007)) return false;
        Object this$ta008 = getTa008();
        Object other$ta008 = other.getTa008();
        if (this$ta008 == null ? other$ta008 != null : !this$ta008.equals(other$ta008)) return false;
        Object this$ta009 = getTa009();
        Object other$ta009 = other.getTa009();
        if (this$ta009 == null ? other$ta009 != null : !this$ta009.equals(other$ta009)) return false;
        Object this$ta010 = getTa010();
        Object other$ta010 = other.getTa010();
        if (this$ta010 == null ? other$ta010 != null : !this$ta010.equals(other$ta010)) return false;
        Object this$ta011 = getTa011();
        Object other$ta011 = other.getTa011();
        if (this$ta011 == null ? other$ta011 != null : !this$ta011.equals(other$ta011)) return false;
        Object this$ta012 = getTa012();
        Object other$ta012 = other.getTa012();
        if (this$ta012 == null ? other$ta012 != null : !this$ta012.equals(other$ta012)) return false;
        Object this$ta013 = getTa013();
        Object other$ta013 = other.getTa013();
        if (this$ta013 == null ? other$ta013 != null : !this$ta013.equals(other$ta013)) return false;
        Object this$ta014 = getTa014();
        Object other$ta014 = other.getTa014();
        if (this$ta014 == null ? other$ta014 != null : !this$ta014.equals(other$ta014)) return false;
        Object this$ta015 = getTa015();
        Object other$ta015 = other.getTa015();
        if (this$ta015 == null ? other$ta015 != null : !this$ta015.equals(other$ta015)) return false;
        Object this$ta016 = getTa016();
        Object other$ta016 = other.getTa016();
        if (this$ta016 == null ? other$ta016 != null : !this$ta016.equals(other$ta016)) return false;
        Object this$ta017 = getTa017();
        Object other$ta017 = other.getTa017();
        if (this$ta017 == null ? other$ta017 != null : !this$ta017.equals(other$ta017)) return false;
        Object this$ta018 = getTa018();
        Object other$ta018 = other.getTa018();
        if (this$ta018 == null ? other$ta018 != null : !this$ta018.equals(other$ta018)) return false;
        Object this$ta019 = getTa019();
        Object other$ta019 = other.getTa019();
        if (this$ta019 == null ? other$ta019 != null : !this$ta019.equals(other$ta019)) return false;
        Object this$ta020 = getTa020();
        Object other$ta020 = other.getTa020();
        if (this$ta020 == null ? other$ta020 != null : !this$ta020.equals(other$ta020)) return false;
        Object this$ta021 = getTa021();
        Object other$ta021 = other.getTa021();
        if (this$ta021 == null ? other$ta021 != null : !this$ta021.equals(other$ta021)) return false;
        Object this$ta022 = getTa022();
        Object other$ta022 = other.getTa022();
        if (this$ta022 == null ? other$ta022 != null : !this$ta022.equals(other$ta022)) return false;
        // Double.compare returns 0 only when both values have the same bit pattern once NaNs are
        // normalized. So 1.0 matches 1.0 and NaN matches NaN, but 0.0 does not match -0.0. The ==
        // operator would do the reverse on both points. Using Double.compare keeps equals in step
        // with the doubleToLongBits hashing below.
        if (Double.compare(getTa023(), other.getTa023()) != 0) return false;
        Object this$ta024 = getTa024();
        Object other$ta024 = other.getTa024();
        if (this$ta024 == null ? other$ta024 != null : !this$ta024.equals(other$ta024)) return false;
        Object this$ta025 = getTa025();
        Object other$ta025 = other.getTa025();
        if (this$ta025 == null ? other$ta025 != null : !this$ta025.equals(other$ta025)) return false;
        Object this$ta026 = getTa026();
        Object other$ta026 = other.getTa026();
        if (this$ta026 == null ? other$ta026 != null : !this$ta026.equals(other$ta026)) return false;
        Object this$ta027 = getTa027();
        Object other$ta027 = other.getTa027();
        if (this$ta027 == null ? other$ta027 != null : !this$ta027.equals(other$ta027)) return false;
        Object this$ta028 = getTa028();
        Object other$ta028 = other.getTa028();
        if (this$ta028 == null ? other$ta028 != null : !this$ta028.equals(other$ta028)) return false;
        // ta029 and ta030 follow the same double rule as ta023. For example, if one instance holds
        // 0.0 and the other -0.0 in ta029, equals returns false here even though 0.0 == -0.0 is
        // true.
        if (Double.compare(getTa029(), other.getTa029()) != 0) return false;
        if (Double.compare(getTa030(), other.getTa030()) != 0) return false;
        Object this$ta031 = getTa031();
        Object other$ta031 = other.getTa031();
        if (this$ta031 == null ? other$ta031 != null : !this$ta031.equals(other$ta031)) return false;
        Object this$ta032 = getTa032();
        Object other$ta032 = other.getTa032();
        if (this$ta032 == null ? other$ta032 != null : !this$ta032.equals(other$ta032)) return false;
        Object this$ta033 = getTa033();
        Object other$ta033 = other.getTa033();
        if (this$ta033 == null ? other$ta033 != null : !this$ta033.equals(other$ta033)) return false;
        Object this$ta034 = getTa034();
        Object other$ta034 = other.getTa034();
        if (this$ta034 == null ? other$ta034 != null : !this$ta034.equals(other$ta034)) return false;
        Object this$ta035 = getTa035();
        Object other$ta035 = other.getTa035();
        if (this$ta035 == null ? other$ta035 != null : !this$ta035.equals(other$ta035)) return false;
        Object this$ta036 = getTa036();
        Object other$ta036 = other.getTa036();
        if (this$ta036 == null ? other$ta036 != null : !this$ta036.equals(other$ta036)) return false;
        Object this$ta037 = getTa037();
        Object other$ta037 = other.getTa037();
        if (this$ta037 == null ? other$ta037 != null : !this$ta037.equals(other$ta037)) return false;
        Object this$ta038 = getTa038();
        Object other$ta038 = other.getTa038();
        if (this$ta038 == null ? other$ta038 != null : !this$ta038.equals(other$ta038)) return false;
        Object this$ta039 = getTa039();
        Object other$ta039 = other.getTa039();
        if (this$ta039 == null ? other$ta039 != null : !this$ta039.equals(other$ta039)) return false;
        Object this$ta040 = getTa040();
        Object other$ta040 = other.getTa040();
        if (this$ta040 == null ? other$ta040 != null : !this$ta040.equals(other$ta040)) return false;
        Object this$ta041 = getTa041();
        Object other$ta041 = other.getTa041();
        if (this$ta041 == null ? other$ta041 != null : !this$ta041.equals(other$ta041)) return false;
        Object this$ta042 = getTa042();
        Object other$ta042 = other.getTa042();
        if (this$ta042 == null ? other$ta042 != null : !this$ta042.equals(other$ta042)) return false;
        Object this$ta043 = getTa043();
        Object other$ta043 = other.getTa043();
        if (this$ta043 == null ? other$ta043 != null : !this$ta043.equals(other$ta043)) return false;
        Object this$ta044 = getTa044();
        Object other$ta044 = other.getTa044();
        if (this$ta044 == null ? other$ta044 != null : !this$ta044.equals(other$ta044)) return false;
        Object this$ta045 = getTa045();
        Object other$ta045 = other.getTa045();
        if (this$ta045 == null ? other$ta045 != null : !this$ta045.equals(other$ta045)) return false;
        Object this$ta046 = getTa046();
        Object other$ta046 = other.getTa046();
        if (this$ta046 == null ? other$ta046 != null : !this$ta046.equals(other$ta046)) return false;
        if (Double.compare(getTa047(), other.getTa047()) != 0) return false;
        Object this$ta048 = getTa048();
        Object other$ta048 = other.getTa048();
        if (this$ta048 == null ? other$ta048 != null : !this$ta048.equals(other$ta048)) return false;
        Object this$ta049 = getTa049();
        Object other$ta049 = other.getTa049();
        if (this$ta049 == null ? other$ta049 != null : !this$ta049.equals(other$ta049)) return false;
        Object this$ta050 = getTa050();
        Object other$ta050 = other.getTa050();
        if (this$ta050 == null ? other$ta050 != null : !this$ta050.equals(other$ta050)) return false;
        Object this$ta051 = getTa051();
        Object other$ta051 = other.getTa051();
        if (this$ta051 == null ? other$ta051 != null : !this$ta051.equals(other$ta051)) return false;
        Object this$ta052 = getTa052();
        Object other$ta052 = other.getTa052();
        if (this$ta052 == null ? other$ta052 != null : !this$ta052.equals(other$ta052)) return false;
        Object this$ta053 = getTa053();
        Object other$ta053 = other.getTa053();
        if (this$ta053 == null ? other$ta053 != null : !this$ta053.equals(other$ta053)) return false;
        Object this$ta054 = getTa054();
        Object other$ta054 = other.getTa054();
        if (this$ta054 == null ? other$ta054 != null : !this$ta054.equals(other$ta054)) return false;
        Object this$ta055 = getTa055();
        Object other$ta055 = other.getTa055();
        if (this$ta055 == null ? other$ta055 != null : !this$ta055.equals(other$ta055)) return false;
        Object this$ta056 = getTa056();
        Object other$ta056 = other.getTa056();
        if (this$ta056 == null ? other$ta056 != null : !this$ta056.equals(other$ta056)) return false;
        Object this$ta057 = getTa057();
        Object other$ta057 = other.getTa057();
        if (this$ta057 == null ? other$ta057 != null : !this$ta057.equals(other$ta057)) return false;
        Object this$ta058 = getTa058();
        Object other$ta058 = other.getTa058();
        if (this$ta058 == null ? other$ta058 != null : !this$ta058.equals(other$ta058)) return false;
        Object this$ta059 = getTa059();
        Object other$ta059 = other.getTa059();
        if (this$ta059 == null ? other$ta059 != null : !this$ta059.equals(other$ta059)) return false;
        Object this$ta060 = getTa060();
        Object other$ta060 = other.getTa060();
        if (this$ta060 == null ? other$ta060 != null : !this$ta060.equals(other$ta060)) return false;
        Object this$ta061 = getTa061();
        Object other$ta061 = other.getTa061();
        if (this$ta061 == null ? other$ta061 != null : !this$ta061.equals(other$ta061)) return false;
        Object this$ta062 = getTa062();
        Object other$ta062 = other.getTa062();
        if (this$ta062 == null ? other$ta062 != null : !this$ta062.equals(other$ta062)) return false;
        Object this$ta063 = getTa063();
        Object other$ta063 = other.getTa063();
        if (this$ta063 == null ? other$ta063 != null : !this$ta063.equals(other$ta063)) return false;
        Object this$ta064 = getTa064();
        Object other$ta064 = other.getTa064();
        if (this$ta064 == null ? other$ta064 != null : !this$ta064.equals(other$ta064)) return false;
        Object this$ta065 = getTa065();
        Object other$ta065 = other.getTa065();
        if (this$ta065 == null ? other$ta065 != null : !this$ta065.equals(other$ta065)) return false;
        Object this$ta066 = getTa066();
        Object other$ta066 = other.getTa066();
        if (this$ta066 == null ? other$ta066 != null : !this$ta066.equals(other$ta066)) return false;
        Object this$ta067 = getTa067();
        Object other$ta067 = other.getTa067();
        if (this$ta067 == null ? other$ta067 != null : !this$ta067.equals(other$ta067)) return false;
        // ta068 and ta069 are compared by Double.compare as well. A NaN in both instances counts
        // as a match, so records holding NaN can still be equal and found again in hash-based
        // collections.
        if (Double.compare(getTa068(), other.getTa068()) != 0) return false;
        if (Double.compare(getTa069(), other.getTa069()) != 0) return false;
        Object this$ta070 = getTa070();
        Object other$ta070 = other.getTa070();
        if (this$ta070 == null ? other$ta070 != null : !this$ta070.equals(other$ta070)) return false;
        Object this$ta071 = getTa071();
        Object other$ta071 = other.getTa071();
        if (this$ta071 == null ? other$ta071 != null : !this$ta071.equals(other$ta071)) return false;
        Object this$ta072 = getTa072();
        Object other$ta072 = other.getTa072();
        if (this$ta072 == null ? other$ta072 != null : !this$ta072.equals(other$ta072)) return false;
        Object this$ta073 = getTa073();
        Object other$ta073 = other.getTa073();
        if (this$ta073 == null ? other$ta073 != null : !this$ta073.equals(other$ta073)) return false;
        Object this$ta074 = getTa074();
        Object other$ta074 = other.getTa074();
        if (this$ta074 == null ? other$ta074 != null : !this$ta074.equals(other$ta074)) return false;
        Object this$ta075 = getTa075();
        Object other$ta075 = other.getTa075();
        if (this$ta075 == null ? other$ta075 != null : !this$ta075.equals(other$ta075)) return false;
        Object this$ta076 = getTa076();
        Object other$ta076 = other.getTa076();
        if (this$ta076 == null ? other$ta076 != null : !this$ta076.equals(other$ta076)) return false;
        Object this$ta077 = getTa077();
        Object other$ta077 = other.getTa077();
        if (this$ta077 == null ? other$ta077 != null : !this$ta077.equals(other$ta077)) return false;
        if (Double.compare(getTa078(), other.getTa078()) != 0) return false;
        Object this$ta079 = getTa079();
        Object other$ta079 = other.getTa079();
        if (this$ta079 == null ? other$ta079 != null : !this$ta079.equals(other$ta079)) return false;
        Object this$ta080 = getTa080();
        Object other$ta080 = other.getTa080();
        if (this$ta080 == null ? other$ta080 != null : !this$ta080.equals(other$ta080)) return false;
        Object this$ta081 = getTa081();
        Object other$ta081 = other.getTa081();
        if (this$ta081 == null ? other$ta081 != null : !this$ta081.equals(other$ta081)) return false;
        Object this$ta082 = getTa082();
        Object other$ta082 = other.getTa082();
        if (this$ta082 == null ? other$ta082 != null : !this$ta082.equals(other$ta082)) return false;
        // The last three checks are all doubles. Once the ta082 String comparison has passed, only
        // bit-level double comparisons remain before equals returns true.
        if (Double.compare(getTa083(), other.getTa083()) != 0) return false;
        if (Double.compare(getTa084(), other.getTa084()) != 0) return false;
        if (Double.compare(getTa085(), other.getTa085()) != 0) return false;
        // Reaching this line means all 75 String fields matched under String.equals-or-both-null
        // and all 10 double fields matched under Double.compare.
        return true;
    }

    /**
     * canEqual reports whether the given object may be equal to an EPSTA; equals consults it on
     * the other object. A subclass that adds state of its own to compare would override this to
     * accept only its own type. Mixed comparisons then return false in both directions instead of
     * only one.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof EPSTA;
    }

    @Override
    public int hashCode() {
        // hashCode starts from 1. For each field in declaration order it multiplies the running
        // value by 59 and adds that field's hash. int arithmetic wraps silently on overflow, which
        // only scrambles the bits and never throws.
        int PRIME = 59;
        int result = 1;
        Object $ta001 = getTa001();
        // A null String contributes the constant 43 instead of a hashCode call, so nulls still
        // move the result. With ta001 and ta002 both null the value goes from 1 to 1*59+43 = 102,
        // then to 102*59+43 = 6061, and each later field continues from there.
        result = result * 59 + ($ta001 == null ? 43 : $ta001.hashCode());
        Object $ta002 = getTa002();
        result = result * 59 + ($ta002 == null ? 43 : $ta002.hashCode());
        Object $ta003 = getTa003();
        result = result * 59 + ($ta003 == null ? 43 : $ta003.hashCode());
        Object $ta004 = getTa004();
        result = result * 59 + ($ta004 == null ? 43 : $ta004.hashCode());
        Object $ta005 = getTa005();
        result = result * 59 + ($ta005 == null ? 43 : $ta005.hashCode());
        Object $ta006 = getTa006();
        result = result * 59 + ($ta006 == null ? 43 : $ta006.hashCode());
        Object $ta007 = getTa007();
        result = result * 59 + ($ta007 == null ? 43 : $ta007.hashCode());
        Object $ta008 = getTa008();
        result = result * 59 + ($ta008 == null ? 43 : $ta008.hashCode());
        Object $ta009 = getTa009();
        result = result * 59 + ($ta009 == null ? 43 : $ta009.hashCode());
        Object $ta010 = getTa010();
        result = result * 59 + ($ta010 == null ? 43 : $ta010.hashCode());
        Object $ta011 = getTa011();
        result = result * 59 + ($ta011 == null ? 43 : $ta011.hashCode());
        Object $ta012 = getTa012();
        result = result * 59 + ($ta012 == null ? 43 : $ta012.hashCode());
        Object $ta013 = getTa013();
        result = result * 59 + ($ta013 == null ? 43 : $ta013.hashCode());
        Object $ta014 = getTa014();
        result = result * 59 + ($ta014 == null ? 43 : $ta014.hashCode());
        Object $ta015 = getTa015();
        result = result * 59 + ($ta015 == null ? 43 : $ta015.hashCode());
        Object $ta016 = getTa016();
        result = result * 59 + ($ta016 == null ? 43 : $ta016.hashCode());
        Object $ta017 = getTa017();
        result = result * 59 + ($ta017 == null ? 43 : $ta017.hashCode());
        Object $ta018 = getTa018();
        result = result * 59 + ($ta018 == null ? 43 : $ta018.hashCode());
        Object $ta019 = getTa019();
        result = result * 59 + ($ta019 == null ? 43 : $ta019.hashCode());
        Object $ta020 = getTa020();
        result = result * 59 + ($ta020 == null ? 43 : $ta020.hashCode());
        Object $ta021 = getTa021();
        result = result * 59 + ($ta021 == null ? 43 : $ta021.hashCode());
        Object $ta022 = getTa022();
        result = result * 59 + ($ta022 == null ? 43 : $ta022.hashCode());
        // Double.doubleToLongBits maps every NaN bit pattern to one canonical pattern, so all NaNs
        // hash alike. This matches equals, where Double.compare treats any two NaNs as equal.
        long $ta023 = Double.doubleToLongBits(getTa023());
        // >>> binds tighter than ^, so this computes (bits >>> 32) ^ bits, and the int cast keeps
        // the low 32 bits, folding the high half of the 64-bit pattern into the low half. For 0.0
        // all bits are zero, so the field adds nothing. For 1.0 the bits are 0x3FF0000000000000,
        // which folds to 0x3FF00000, that is 1072693248. For -0.0 only the sign bit is set, giving
        // 0x80000000. So 0.0 and -0.0 hash differently, in line with equals.
        result = result * 59 + (int) ($ta023 >>> 32L ^ $ta023);
        Object $ta024 = getTa024();
        result = result * 59 + ($ta024 == null ? 43 : $ta024.hashCode());
        Object $ta025 = getTa025();
        result = result * 59 + ($ta025 == null ? 43 : $ta025.hashCode());
        Object $ta026 = getTa026();
        result = result * 59 + ($ta026 == null ? 43 : $ta026.hashCode());
        Object $ta027 = getTa027();
        result = result * 59 + ($ta027 == null ? 43 : $ta027.hashCode());
        Object $ta028 = getTa028();
        result = result * 59 + ($ta028 == null ? 43 : $ta028.hashCode());
        long $ta029 = Double.doubleToLongBits(getTa029());
        result = result * 59 + (int) ($ta029 >>> 32L ^ $ta029);
        long $ta030 = Double.doubleToLongBits(getTa030());
        result = result * 59 + (int) ($ta030 >>> 32L ^ $ta030);
        Object $ta031 = getTa031();
        result = result * 59 + ($ta031 == null ? 43 : $ta031.hashCode());
        Object $ta032 = getTa032();
        result = result * 59 + ($ta032 == null ? 43 : $ta032.hashCode());
        Object $ta033 = getTa033();
        result = result * 59 + ($ta033 == null ? 43 : $ta033.hashCode());
        Object $ta034 = getTa034();
        result = result * 59 + ($ta034 == null ? 43 : $ta034.hashCode());
        Object $ta035 = getTa035();
        result = result * 59 + ($ta035 == null ? 43 : $ta035.hashCode());
        Object $ta036 = getTa036();
        result = result * 59 + ($ta036 == null ? 43 : $ta036.hashCode());
        Object $ta037 = getTa037();
        result = result * 59 + ($ta037 == null ? 43 : $ta037.hashCode());
        Object $ta038 = getTa038();
        result = result * 59 + ($ta038 == null ? 43 : $ta038.hashCode());
        Object $ta039 = getTa039();
        result = result * 59 + ($ta039 == null ? 43 : $ta039.hashCode());
        Object $ta040 = getTa040();
        result = result * 59 + ($ta040 == null ? 43 : $ta040.hashCode());
        Object $ta041 = getTa041();
        result = result * 59 + ($ta041 == null ? 43 : $ta041.hashCode());
        Object $ta042 = getTa042();
        result = result * 59 + ($ta042 == null ? 43 : $ta042.hashCode());
        Object $ta043 = getTa043();
        result = result * 59 + ($ta043 == null ? 43 : $ta043.hashCode());
        Object $ta044 = getTa044();
        result = result * 59 + ($ta044 == null ? 43 : $ta044.hashCode());
        Object $ta045 = getTa045();
        result = result * 59 + ($ta045 == null ? 43 : $ta045.hashCode());
        Object $ta046 = getTa046();
        result = result * 59 + ($ta046 == null ? 43 : $ta046.hashCode());
        long $ta047 = Double.doubleToLongBits(getTa047());
        // Each step multiplies everything gathered so far by 59, so the hash depends on field
        // order and not just on the set of values. Swapping the values of two String fields
        // generally gives a different hash, and so would declaring the fields in another order.
        result = result * 59 + (int) ($ta047 >>> 32L ^ $ta047);
        Object $ta048 = getTa048();
        result = result * 59 + ($ta048 == null ? 43 : $ta048.hashCode());
        Object $ta049 = getTa049();
        result = result * 59 + ($ta049 == null ? 43 : $ta049.hashCode());
        Object $ta050 = getTa050();
        result = result * 59 + ($ta050 == null ? 43 : $ta050.hashCode());
        Object $ta051 = getTa051();
        result = result * 59 + ($ta051 == null ? 43 : $ta051.hashCode());
        Object $ta052 = getTa052();
        result = result * 59 + ($ta052 == null ? 43 : $ta052.hashCode());
        Object $ta053 = getTa053();
        result = result * 59 + ($ta053 == null ? 43 : $ta053.hashCode());
        Object $ta054 = getTa054();
        result = result * 59 + ($ta054 == null ? 43 : $ta054.hashCode());
        Object $ta055 = getTa055();
        result = result * 59 + ($ta055 == null ? 43 : $ta055.hashCode());
        Object $ta056 = getTa056();
        result = result * 59 + ($ta056 == null ? 43 : $ta056.hashCode());
        Object $ta057 = getTa057();
        result = result * 59 + ($ta057 == null ? 43 : $ta057.hashCode());
        Object $ta058 = getTa058();
        result = result * 59 + ($ta058 == null ? 43 : $ta058.hashCode());
        Object $ta059 = getTa059();
        result = result * 59 + ($ta059 == null ? 43 : $ta059.hashCode());
        Object $ta060 = getTa060();
        result = result * 59 + ($ta060 == null ? 43 : $ta060.hashCode());
        Object $ta061 = getTa061();
        result = result * 59 + ($ta061 == null ? 43 : $ta061.hashCode());
        Object $ta062 = getTa062();
        result = result * 59 + ($ta062 == null ? 43 : $ta062.hashCode());
        Object $ta063 = getTa063();
        result = result * 59 + ($ta063 == null ? 43 : $ta063.hashCode());
        Object $ta064 = getTa064();
        result = result * 59 + ($ta064 == null ? 43 : $ta064.hashCode());
        Object $ta065 = getTa065();
        result = result * 59 + ($ta065 == null ? 43 : $ta065.hashCode());
        Object $ta066 = getTa066();
        result = result * 59 + ($ta066 == null ? 43 : $ta066.hashCode());
        Object $ta067 = getTa067();
        result = result * 59 + ($ta067 == null ? 43 : $ta067.hashCode());
        long $ta068 = Double.doubleToLongBits(getTa068());
        result = result * 59 + (int) ($ta068 >>> 32L ^ $ta068);
        long $ta069 = Double.doubleToLongBits(getTa069());
        result = result * 59 + (int) ($ta069 >>> 32L ^ $ta069);
        Object $ta070 = getTa070();
        result = result * 59 + ($ta070 == null ? 43 : $ta070.hashCode());
        Object $ta071 = getTa071();
        result = result * 59 + ($ta071 == null ? 43 : $ta071.hashCode());
        Object $ta072 = getTa072();
        result = result * 59 + ($ta072 == null ? 43 : $ta072.hashCode());
        Object $ta073 = getTa073();
        result = result * 59 + ($ta073 == null ? 43 : $ta073.hashCode());
        Object $ta074 = getTa074();
        result = result * 59 + ($ta074 == null ? 43 : $ta074.hashCode());
        Object $ta075 = getTa075();
        result = result * 59 + ($ta075 == null ? 43 : $ta075.hashCode());
        Object $ta076 = getTa076();
        result = result * 59 + ($ta076 == null ? 43 : $ta076.hashCode());
        Object $ta077 = getTa077();
        result = result * 59 + ($ta077 == null ? 43 : $ta077.hashCode());
        long $ta078 = Double.doubleToLongBits(getTa078());
        // ta078 is folded with the same high-half-XOR-low-half step as the other doubles. Two
        // values that differ only in the last bit of the mantissa still produce different
        // contributions.
        result = result * 59 + (int) ($ta078 >>> 32L ^ $ta078);
        Object $ta079 = getTa079();
        result = result * 59 + ($ta079 == null ? 43 : $ta079.hashCode());
        Object $ta080 = getTa080();
        result = result * 59 + ($ta080 == null ? 43 : $ta080.hashCode());
        Object $ta081 = getTa081();
        result = result * 59 + ($ta081 == null ? 43 : $ta081.hashCode());
        Object $ta082 = getTa082();
        result = result * 59 + ($ta082 == null ? 43 : $ta082.hashCode());
        long $ta083 = Double.doubleToLongBits(getTa083());
        result = result * 59 + (int) ($ta083 >>> 32L ^ $ta083);
        long $ta084 = Double.doubleToLongBits(getTa084());
        result = result * 59 + (int) ($ta084 >>> 32L ^ $ta084);
        long $ta085 = Double.doubleToLongBits(getTa085());
        result = result * 59 + (int) ($ta085 >>> 32L ^ $ta085);
        // The result is consistent with equals. Equal instances hold the same values in every
        // field, so every step adds the same amount and the final int matches. Unequal instances
        // can still collide, since 85 values are squeezed into one int.
        return result;
    }

    @Override
    public String toString() {
        // toString lists every field as name=value in declaration order inside EPSTA(...). A null
        // String prints as null, which cannot be told apart from a String whose text is "null".
        // Doubles print through Double.toString, so an unset double shows as 0.0, -0.0 shows with
        // its sign, and very large or very small values use exponent form such as 1.0E10. The text
        // is rebuilt on every call, and its length grows with the contents of all 75 Strings.
        return "EPSTA(ta001=" + getTa001() + ", ta002=" + getTa002() + ", ta003=" + getTa003() + ", ta004=" + getTa004() + ", ta005=" + getTa005() + ", ta006=" + getTa006() + ", ta007=" + getTa007() + ", ta008=" + getTa008() + ", ta009=" + getTa009() + ", ta010=" + getTa010() + ", ta011=" + getTa011() + ", ta012=" + getTa012() + ", ta013=" + getTa013() + ", ta014=" + getTa014() + ", ta015=" + getTa015() + ", ta016=" + getTa016() + ", ta017=" + getTa017() + ", ta018=" + getTa018() + ", ta019=" + getTa019() + ", ta020=" + getTa020() + ", ta021=" + getTa021() + ", ta022=" + getTa022() + ", ta023=" + getTa023() + ", ta024=" + getTa024() + ", ta025=" + getTa025() + ", ta026=" + getTa026() + ", ta027=" + getTa027() + ", ta028=" + getTa028() + ", ta029=" + getTa029() + ", ta030=" + getTa030() + ", ta031=" + getTa031() + ", ta032=" + getTa032() + ", ta033=" + getTa033() + ", ta034=" + getTa034() + ", ta035=" + getTa035() + ", ta036=" + getTa036() + ", ta037=" + getTa037() + ", ta038=" + getTa038() + ", ta039=" + getTa039() + ", ta040=" + getTa040() + ", ta041=" + getTa041() + ", ta042=" + getTa042() + ", ta043=" + getTa043() + ", ta044=" + getTa044() + ", ta045=" + getTa045() + ", ta046=" + getTa046() + ", ta047=" + getTa047() + ", ta048=" + getTa048() + ", ta049=" + getTa049() + ", ta050=" + getTa050() + ", ta051=" + getTa051() + ", ta052=" + getTa052() + ", ta053=" + getTa053() + ", ta054=" + getTa054() + ", ta055=" + getTa055() + ", ta056=" + getTa056() + ", ta057=" + getTa057() + ", ta058=" + getTa058() + ", ta059=" + getTa059() + ", ta060=" + getTa060() + ", ta061=" + getTa061() + ", ta062=" + getTa062() + ", ta063=" + getTa063() + ", ta064=" + getTa064() + ", ta065=" + getTa065() + ", ta066=" + getTa066() + ", ta067=" + getTa067() + ", ta068=" + getTa068() + ", ta069=" + getTa069() + ", ta070=" + getTa070() + ", ta071=" + getTa071() + ", ta072=" + getTa072() + ", ta073=" + getTa073() + ", ta074=" + getTa074() + ", ta075=" + getTa075() + ", ta076=" + getTa076() + ", ta077=" + getTa077() + ", ta078=" + getTa078() + ", ta079=" + getTa079() + ", ta080=" + getTa080() + ", ta081=" + getTa081() + ", ta082=" + getTa082() + ", ta083=" + getTa083() + ", ta084=" + getTa084() + ", ta085=" + getTa085() + ")";
    }
}
