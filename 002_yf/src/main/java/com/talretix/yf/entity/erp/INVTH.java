/*
 * Holds one record of thirty-six values, th001 through th036, as a mutable bean: twenty-four are
 * String fields that stay null until set, and twelve are double fields that start at 0.0. Values
 * enter through the setters and leave through the getters. The equals, hashCode and toString
 * methods read every field through those getters, and each covers the same thirty-six fields, so
 * equal instances always hash alike. Because every field stays mutable, changing one after an
 * instance is stored in a hash-based collection changes its hash, and the collection can then fail
 * to find it.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class INVTH extends BaseDomain {

  /**
   * The String fields default to null and no setter rejects null, so equals and hashCode test for
   * null before using a value, and toString prints it as the text null.
   */
  private String th001;

  private String th002;

  private String th003;

  private String th004;

  private String th005;

  private String th006;

  private String th007;

  private String th008;

  private String th009;

  private String th010;

  private String th011;

  /**
   * The first of the primitive double fields. These cannot hold null and start at 0.0, so an unset
   * value and an explicit 0.0 look the same to every method here.
   */
  private double th012;

  private double th013;

  private String th014;

  private String th015;

  private String th016;

  private String th017;

  private String th018;

  private double th019;

  private String th020;

  private double th021;

  private double th022;

  private String th023;

  private String th024;

  private double th025;

  private double th026;

  private double th027;

  private String th028;

  private double th029;

  private String th030;

  private String th031;

  private String th032;

  private double th033;

  private double th034;

  private double th035;

  private String th036;

  /**
   * Each getter returns the field exactly as stored, with no copying or defaulting. The equals,
   * hashCode and toString methods call these getters rather than reading fields, so a subclass
   * that overrides a getter also changes what those three methods see.
   */
  public String getTh001() {
    return th001;
  }

  public String getTh002() {
    return th002;
  }

  public String getTh003() {
    return th003;
  }

  public String getTh004() {
    return th004;
  }

  public String getTh005() {
    return th005;
  }

  public String getTh006() {
    return th006;
  }

  public String getTh007() {
    return th007;
  }

  public String getTh008() {
    return th008;
  }

  public String getTh009() {
    return th009;
  }

  public String getTh010() {
    return th010;
  }

  public String getTh011() {
    return th011;
  }

  public double getTh012() {
    return th012;
  }

  public double getTh013() {
    return th013;
  }

  public String getTh014() {
    return th014;
  }

  public String getTh015() {
    return th015;
  }

  public String getTh016() {
    return th016;
  }

  public String getTh017() {
    return th017;
  }

  public String getTh018() {
    return th018;
  }

  public double getTh019() {
    return th019;
  }

  public String getTh020() {
    return th020;
  }

  public double getTh021() {
    return th021;
  }

  public double getTh022() {
    return th022;
  }

  public String getTh023() {
    return th023;
  }

  public String getTh024() {
    return th024;
  }

  public double getTh025() {
    return th025;
  }

  public double getTh026() {
    return th026;
  }

  public double getTh027() {
    return th027;
  }

  public String getTh028() {
    return th028;
  }

  public double getTh029() {
    return th029;
  }

  public String getTh030() {
    return th030;
  }

  public String getTh031() {
    return th031;
  }

  public String getTh032() {
    return th032;
  }

  public double getTh033() {
    return th033;
  }

  public double getTh034() {
    return th034;
  }

  public double getTh035() {
    return th035;
  }

  public String getTh036() {
    return th036;
  }

  /**
   * Each setter stores its argument with no validation, trimming or range check. Null, empty
   * strings, NaN and infinities are all kept exactly as given.
   */
  public void setTh001(String th001) {
    this.th001 = th001;
  }

  public void setTh002(String th002) {
    this.th002 = th002;
  }

  public void setTh003(String th003) {
    this.th003 = th003;
  }

  public void setTh004(String th004) {
    this.th004 = th004;
  }

  public void setTh005(String th005) {
    this.th005 = th005;
  }

  public void setTh006(String th006) {
    this.th006 = th006;
  }

  public void setTh007(String th007) {
    this.th007 = th007;
  }

  public void setTh008(String th008) {
    this.th008 = th008;
  }

  public void setTh009(String th009) {
    this.th009 = th009;
  }

  public void setTh010(String th010) {
    this.th010 = th010;
  }

  public void setTh011(String th011) {
    this.th011 = th011;
  }

  public void setTh012(double th012) {
    this.th012 = th012;
  }

  public void setTh013(double th013) {
    this.th013 = th013;
  }

  public void setTh014(String th014) {
    this.th014 = th014;
  }

  public void setTh015(String th015) {
    this.th015 = th015;
  }

  public void setTh016(String th016) {
    this.th016 = th016;
  }

  public void setTh017(String th017) {
    this.th017 = th017;
  }

  public void setTh018(String th018) {
    this.th018 = th018;
  }

  public void setTh019(double th019) {
    this.th019 = th019;
  }

  public void setTh020(String th020) {
    this.th020 = th020;
  }

  public void setTh021(double th021) {
    this.th021 = th021;
  }

  public void setTh022(double th022) {
    this.th022 = th022;
  }

  public void setTh023(String th023) {
    this.th023 = th023;
  }

  public void setTh024(String th024) {
    this.th024 = th024;
  }

  public void setTh025(double th025) {
    this.th025 = th025;
  }

  public void setTh026(double th026) {
    this.th026 = th026;
  }

  public void setTh027(double th027) {
    this.th027 = th027;
  }

  public void setTh028(String th028) {
    this.th028 = th028;
  }

  public void setTh029(double th029) {
    this.th029 = th029;
  }

  public void setTh030(String th030) {
    this.th030 = th030;
  }

  public void setTh031(String th031) {
    this.th031 = th031;
  }

  public void setTh032(String th032) {
    this.th032 = th032;
  }

  public void setTh033(double th033) {
    this.th033 = th033;
  }

  public void setTh034(double th034) {
    this.th034 = th034;
  }

  public void setTh035(double th035) {
    this.th035 = th035;
  }

  public void setTh036(String th036) {
    this.th036 = th036;
  }

  /**
   * Compares two instances field by field in declaration order and returns false at the first
   * difference. A String pair matches when both are null or when equals holds. A double pair
   * matches when Double.compare returns zero.
   */
  @Override
  public boolean equals(Object o) {
    // Same reference: nothing else needs checking, and the answer is true even if a field holds
    // NaN.
    if (o == this) return true;
    // Rejects null and any object that isn't an INVTH or a subclass of it, so the cast on the next
    // line cannot fail.
    if (!(o instanceof INVTH)) return false;
    final INVTH other = (INVTH) o;
    // Asks the other object whether it accepts this one. A subclass that overrides canEqual can
    // refuse equality with a plain INVTH, which keeps a.equals(b) and b.equals(a) in agreement
    // even though instanceof alone would let the subclass instance through.
    if (!other.canEqual((Object) this)) return false;
    final Object this$th001 = this.getTh001();
    final Object other$th001 = other.getTh001();
    // This null-safe test is repeated for every String field. Null against null counts as equal,
    // null against "" does not, and case and surrounding spaces matter because plain String.equals
    // is used.
    if (this$th001 == null ? other$th001 != null : !this$th001.equals(other$th001)) return false;
    final Object this$th002 = this.getTh002();
    final Object other$th002 = other.getTh002();
    if (this$th002 == null ? other$th002 != null : !this$th002.equals(other$th002)) return false;
    final Object this$th003 = this.getTh003();
    final Object other$th003 = other.getTh003();
    if (this$th003 == null ? other$th003 != null : !this$th003.equals(other$th003)) return false;
    final Object this$th004 = this.getTh004();
    final Object other$th004 = other.getTh004();
    if (this$th004 == null ? other$th004 != null : !this$th004.equals(other$th004)) return false;
    final Object this$th005 = this.getTh005();
    final Object other$th005 = other.getTh005();
    if (this$th005 == null ? other$th005 != null : !this$th005.equals(other$th005)) return false;
    final Object this$th006 = this.getTh006();
    final Object other$th006 = other.getTh006();
    if (this$th006 == null ? other$th006 != null : !this$th006.equals(other$th006)) return false;
    final Object this$th007 = this.getTh007();
    final Object other$th007 = other.getTh007();
    if (this$th007 == null ? other$th007 != null : !this$th007.equals(other$th007)) return false;
    final Object this$th008 = this.getTh008();
    final Object other$th008 = other.getTh008();
    if (this$th008 == null ? other$th008 != null : !this$th008.equals(other$th008)) return false;
    final Object this$th009 = this.getTh009();
    final Object other$th009 = other.getTh009();
    if (this$th009 == null ? other$th009 != null : !this$th009.equals(other$th009)) return false;
    final Object this$th010 = this.getTh010();
    final Object other$th010 = other.getTh010();
    if (this$th010 == null ? other$th010 != null : !this$th010.equals(other$th010)) return false;
    final Object this$th011 = this.getTh011();
    final Object other$th011 = other.getTh011();
    if (this$th011 == null ? other$th011 != null : !this$th011.equals(other$th011)) return false;
    // Double.compare differs from == in two cases. With NaN in th012 on both sides, == gives false
    // but compare gives 0, so the instances stay equal. With 0.0 on one side and -0.0 on the
    // other, == gives true but compare gives nonzero, so they differ. This matches the bit-based
    // hash below.
    if (Double.compare(this.getTh012(), other.getTh012()) != 0) return false;
    if (Double.compare(this.getTh013(), other.getTh013()) != 0) return false;
    final Object this$th014 = this.getTh014();
    final Object other$th014 = other.getTh014();
    if (this$th014 == null ? other$th014 != null : !this$th014.equals(other$th014)) return false;
    final Object this$th015 = this.getTh015();
    final Object other$th015 = other.getTh015();
    if (this$th015 == null ? other$th015 != null : !this$th015.equals(other$th015)) return false;
    final Object this$th016 = this.getTh016();
    final Object other$th016 = other.getTh016();
    if (this$th016 == null ? other$th016 != null : !this$th016.equals(other$th016)) return false;
    final Object this$th017 = this.getTh017();
    final Object other$th017 = other.getTh017();
    if (this$th017 == null ? other$th017 != null : !this$th017.equals(other$th017)) return false;
    final Object this$th018 = this.getTh018();
    final Object other$th018 = other.getTh018();
    if (this$th018 == null ? other$th018 != null : !this$th018.equals(other$th018)) return false;
    // Same double rule for th019. The double and String checks interleave in field order, so the
    // first mismatching field in that order decides the result.
    if (Double.compare(this.getTh019(), other.getTh019()) != 0) return false;
    final Object this$th020 = this.getTh020();
    final Object other$th020 = other.getTh020();
    if (this$th020 == null ? other$th020 != null : !this$th020.equals(other$th020)) return false;
    if (Double.compare(this.getTh021(), other.getTh021()) != 0) return false;
    if (Double.compare(this.getTh022(), other.getTh022()) != 0) return false;
    final Object this$th023 = this.getTh023();
    final Object other$th023 = other.getTh023();
    if (this$th023 == null ? other$th023 != null : !this$th023.equals(other$th023)) return false;
    final Object this$th024 = this.getTh024();
    final Object other$th024 = other.getTh024();
    if (this$th024 == null ? other$th024 != null : !this$th024.equals(other$th024)) return false;
    if (Double.compare(this.getTh025(), other.getTh025()) != 0) return false;
    if (Double.compare(this.getTh026(), other.getTh026()) != 0) return false;
    if (Double.compare(this.getTh027(), other.getTh027()) != 0) return false;
    final Object this$th028 = this.getTh028();
    final Object other$th028 = other.getTh028();
    if (this$th028 == null ? other$th028 != null : !this$th028.equals(other$th028)) return false;
    if (Double.compare(this.getTh029(), other.getTh029()) != 0) return false;
    final Object this$th030 = this.getTh030();
    final Object other$th030 = other.getTh030();
    if (this$th030 == null ? other$th030 != null : !this$th030.equals(other$th030)) return false;
    final Object this$th031 = this.getTh031();
    final Object other$th031 = other.getTh031();
    if (this$th031 == null ? other$th031 != null : !this$th031.equals(other$th031)) return false;
    final Object this$th032 = this.getTh032();
    final Object other$th032 = other.getTh032();
    if (this$th032 == null ? other$th032 != null : !this$th032.equals(other$th032)) return false;
    if (Double.compare(this.getTh033(), other.getTh033()) != 0) return false;
    if (Double.compare(this.getTh034(), other.getTh034()) != 0) return false;
    if (Double.compare(this.getTh035(), other.getTh035()) != 0) return false;
    final Object this$th036 = this.getTh036();
    final Object other$th036 = other.getTh036();
    if (this$th036 == null ? other$th036 != null : !this$th036.equals(other$th036)) return false;
    // Reached only after all thirty-six pairs matched. Fields inherited from BaseDomain take no
    // part, because neither super.equals nor any inherited getter is called.
    return true;
  }

  /**
   * Overrides the BaseDomain hook so only INVTH instances, including subclasses that don't
   * override it, accept comparison with an INVTH. A subclass that adds its own fields should
   * override both this and equals.
   */
  @Override
  protected boolean canEqual(final Object other) {
    return other instanceof INVTH;
  }

  /**
   * Folds all thirty-six fields into one int by repeatedly multiplying by 59 and adding each
   * field's contribution, in the same order equals checks them. Int overflow simply wraps, which
   * is expected and harmless for a hash.
   */
  @Override
  public int hashCode() {
    // The multiplier 59 and the constant 43 used for null are fixed. Changing either changes every
    // hash value, though not equality.
    final int PRIME = 59;
    int result = 1;
    final Object $th001 = this.getTh001();
    // Worked example: result starts at 1. With th001 null, result becomes 1 * 59 + 43 = 102. With
    // th002 also null, it becomes 102 * 59 + 43 = 6061, and so on through the remaining fields.
    // Using 43 instead of 0 for null keeps null apart from a string whose hashCode is 0, such as
    // "".
    result = result * PRIME + ($th001 == null ? 43 : $th001.hashCode());
    final Object $th002 = this.getTh002();
    result = result * PRIME + ($th002 == null ? 43 : $th002.hashCode());
    final Object $th003 = this.getTh003();
    result = result * PRIME + ($th003 == null ? 43 : $th003.hashCode());
    final Object $th004 = this.getTh004();
    result = result * PRIME + ($th004 == null ? 43 : $th004.hashCode());
    final Object $th005 = this.getTh005();
    result = result * PRIME + ($th005 == null ? 43 : $th005.hashCode());
    final Object $th006 = this.getTh006();
    result = result * PRIME + ($th006 == null ? 43 : $th006.hashCode());
    final Object $th007 = this.getTh007();
    result = result * PRIME + ($th007 == null ? 43 : $th007.hashCode());
    final Object $th008 = this.getTh008();
    result = result * PRIME + ($th008 == null ? 43 : $th008.hashCode());
    final Object $th009 = this.getTh009();
    result = result * PRIME + ($th009 == null ? 43 : $th009.hashCode());
    final Object $th010 = this.getTh010();
    result = result * PRIME + ($th010 == null ? 43 : $th010.hashCode());
    final Object $th011 = this.getTh011();
    result = result * PRIME + ($th011 == null ? 43 : $th011.hashCode());
    final long $th012 = Double.doubleToLongBits(this.getTh012());
    // Each double is reduced to its IEEE-754 bit pattern, and the high 32 bits are XORed into the
    // low 32 before the cast to int, the same folding Double.hashCode uses. For 0.0 the bits are
    // all zero and add nothing. For -0.0 the sign bit survives the fold, so it hashes differently,
    // consistent with Double.compare treating it as unequal. Every NaN maps to one canonical
    // pattern, so equal NaNs hash alike.
    result = result * PRIME + (int) ($th012 >>> 32 ^ $th012);
    final long $th013 = Double.doubleToLongBits(this.getTh013());
    result = result * PRIME + (int) ($th013 >>> 32 ^ $th013);
    final Object $th014 = this.getTh014();
    result = result * PRIME + ($th014 == null ? 43 : $th014.hashCode());
    final Object $th015 = this.getTh015();
    result = result * PRIME + ($th015 == null ? 43 : $th015.hashCode());
    final Object $th016 = this.getTh016();
    result = result * PRIME + ($th016 == null ? 43 : $th016.hashCode());
    final Object $th017 = this.getTh017();
    result = result * PRIME + ($th017 == null ? 43 : $th017.hashCode());
    final Object $th018 = this.getTh018();
    result = result * PRIME + ($th018 == null ? 43 : $th018.hashCode());
    final long $th019 = Double.doubleToLongBits(this.getTh019());
    // Same fold for th019. Because each step multiplies the running result first, swapping the
    // values of two fields usually changes the hash even when the set of values is the same.
    result = result * PRIME + (int) ($th019 >>> 32 ^ $th019);
    final Object $th020 = this.getTh020();
    result = result * PRIME + ($th020 == null ? 43 : $th020.hashCode());
    final long $th021 = Double.doubleToLongBits(this.getTh021());
    result = result * PRIME + (int) ($th021 >>> 32 ^ $th021);
    final long $th022 = Double.doubleToLongBits(this.getTh022());
    result = result * PRIME + (int) ($th022 >>> 32 ^ $th022);
    final Object $th023 = this.getTh023();
    result = result * PRIME + ($th023 == null ? 43 : $th023.hashCode());
    final Object $th024 = this.getTh024();
    result = result * PRIME + ($th024 == null ? 43 : $th024.hashCode());
    final long $th025 = Double.doubleToLongBits(this.getTh025());
    result = result * PRIME + (int) ($th025 >>> 32 ^ $th025);
    final long $th026 = Double.doubleToLongBits(this.getTh026());
    result = result * PRIME + (int) ($th026 >>> 32 ^ $th026);
    final long $th027 = Double.doubleToLongBits(this.getTh027());
    result = result * PRIME + (int) ($th027 >>> 32 ^ $th027);
    final Object $th028 = this.getTh028();
    result = result * PRIME + ($th028 == null ? 43 : $th028.hashCode());
    final long $th029 = Double.doubleToLongBits(this.getTh029());
    result = result * PRIME + (int) ($th029 >>> 32 ^ $th029);
    final Object $th030 = this.getTh030();
    result = result * PRIME + ($th030 == null ? 43 : $th030.hashCode());
    final Object $th031 = this.getTh031();
    result = result * PRIME + ($th031 == null ? 43 : $th031.hashCode());
    final Object $th032 = this.getTh032();
    result = result * PRIME + ($th032 == null ? 43 : $th032.hashCode());
    final long $th033 = Double.doubleToLongBits(this.getTh033());
    result = result * PRIME + (int) ($th033 >>> 32 ^ $th033);
    final long $th034 = Double.doubleToLongBits(this.getTh034());
    result = result * PRIME + (int) ($th034 >>> 32 ^ $th034);
    final long $th035 = Double.doubleToLongBits(this.getTh035());
    result = result * PRIME + (int) ($th035 >>> 32 ^ $th035);
    final Object $th036 = this.getTh036();
    result = result * PRIME + ($th036 == null ? 43 : $th036.hashCode());
    // Depends only on current field values, so the hash of a stored instance moves whenever a
    // setter runs.
    return result;
  }

  /**
   * Builds a one-line text of every field in declaration order as name=value pairs inside INVTH(
   * and ). Null Strings appear as null, and doubles use Java's default formatting, so 0.0 prints
   * as 0.0 and NaN prints as NaN. Inherited BaseDomain state is not included, and since the output
   * contains every raw field value, any sensitive content in a field will appear wherever this
   * text is logged.
   */
  @Override
  public String toString() {
    return "INVTH(th001=" + this.getTh001() + ", th002=" + this.getTh002() + ", th003=" + this.getTh003() + ", th004=" + this.getTh004() + ", th005=" + this.getTh005() + ", th006=" + this.getTh006() + ", th007=" + this.getTh007() + ", th008=" + this.getTh008() + ", th009=" + this.getTh009() + ", th010=" + this.getTh010() + ", th011=" + this.getTh011() + ", th012=" + this.getTh012() + ", th013=" + this.getTh013() + ", th014=" + this.getTh014() + ", th015=" + this.getTh015() + ", th016=" + this.getTh016() + ", th017=" + this.getTh017() + ", th018=" + this.getTh018() + ", th019=" + this.getTh019() + ", th020=" + this.getTh020() + ", th021=" + this.getTh021() + ", th022=" + this.getTh022() + ", th023=" + this.getTh023() + ", th024=" + this.getTh024() + ", th025=" + this.getTh025() + ", th026=" + this.getTh026() + ", th027=" + this.getTh027() + ", th028=" + this.getTh028() + ", th029=" + this.getTh029() + ", th030=" + this.getTh030() + ", th031=" + this.getTh031() + ", th032=" + this.getTh032() + ", th033=" + this.getTh033() + ", th034=" + this.getTh034() + ", th035=" + this.getTh035() + ", th036=" + this.getTh036() + ")";
  }
}
