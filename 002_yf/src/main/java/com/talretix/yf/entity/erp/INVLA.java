/*
 * Holds one record of the ERP table INVLA as a mutable bean: 16 String fields and 12 double
 * fields, each with a plain getter and setter and no other logic. Callers build an instance with
 * the no-arg constructor and fill it through the setters. The value methods read every field
 * through its getter, in declaration order. equals tests the fields one by one and stops at the
 * first difference, hashCode folds the same fields in the same order into one int, and toString
 * prints them all. Only the fields declared here take part in these three methods, not any state
 * inherited from BaseDomain.
 */
package com.talretix.yf.entity.erp;

/**
 * ERP 表 INVLA 的实体
 */
public class INVLA extends BaseDomain {
    /**
     * After construction every String field is null and every double field is 0.0, and only the
     * matching setter changes a field, so a maintainer must expect nulls in the String getters.
     */
    private String la001;
    private String la004;
    /**
     * As a primitive double, la005 can never be null: an unset value reads as 0.0, and equals
     * compares it with Double.compare rather than a null check.
     */
    private double la005;
    private String la006;
    private String la007;
    private String la008;
    private String la009;
    private String la010;
    private double la011;
    private double la012;
    private double la013;
    private String la014;
    private String la015;
    private String la016;
    private double la017;
    private double la018;
    private double la019;
    private double la020;
    private double la021;
    private String la022;
    private String la023;
    private String la024;
    private String la025;
    private String la026;
    private String la027;
    private double la028;
    private double la029;
    private double la030;

    /**
     * Leaves all 28 fields at their Java defaults and relies on the implicit call to the
     * BaseDomain no-arg constructor, so that constructor must exist and be accessible.
     */
    public INVLA() {
    }

    /**
     * Each getter returns the stored field as is. equals, hashCode and toString read fields only
     * through these getters, so a subclass that overrides one changes what all three methods see.
     */
    public String getLa001() {
        return this.la001;
    }

    public String getLa004() {
        return this.la004;
    }

    public double getLa005() {
        return this.la005;
    }

    public String getLa006() {
        return this.la006;
    }

    public String getLa007() {
        return this.la007;
    }

    public String getLa008() {
        return this.la008;
    }

    public String getLa009() {
        return this.la009;
    }

    public String getLa010() {
        return this.la010;
    }

    public double getLa011() {
        return this.la011;
    }

    public double getLa012() {
        return this.la012;
    }

    public double getLa013() {
        return this.la013;
    }

    public String getLa014() {
        return this.la014;
    }

    public String getLa015() {
        return this.la015;
    }

    public String getLa016() {
        return this.la016;
    }

    public double getLa017() {
        return this.la017;
    }

    public double getLa018() {
        return this.la018;
    }

    public double getLa019() {
        return this.la019;
    }

    public double getLa020() {
        return this.la020;
    }

    public double getLa021() {
        return this.la021;
    }

    public String getLa022() {
        return this.la022;
    }

    public String getLa023() {
        return this.la023;
    }

    public String getLa024() {
        return this.la024;
    }

    public String getLa025() {
        return this.la025;
    }

    public String getLa026() {
        return this.la026;
    }

    public String getLa027() {
        return this.la027;
    }

    public double getLa028() {
        return this.la028;
    }

    public double getLa029() {
        return this.la029;
    }

    public double getLa030() {
        return this.la030;
    }

    /**
     * Each setter stores its argument with no check, so null Strings, NaN, infinities and negative
     * numbers are all kept as given. Changing any field changes hashCode, so an instance must not
     * be changed while it sits in a HashSet or is used as a HashMap key, or lookups will miss it.
     */
    public void setLa001(String la001) {
        this.la001 = la001;
    }

    public void setLa004(String la004) {
        this.la004 = la004;
    }

    public void setLa005(double la005) {
        this.la005 = la005;
    }

    public void setLa006(String la006) {
        this.la006 = la006;
    }

    public void setLa007(String la007) {
        this.la007 = la007;
    }

    public void setLa008(String la008) {
        this.la008 = la008;
    }

    public void setLa009(String la009) {
        this.la009 = la009;
    }

    public void setLa010(String la010) {
        this.la010 = la010;
    }

    public void setLa011(double la011) {
        this.la011 = la011;
    }

    public void setLa012(double la012) {
        this.la012 = la012;
    }

    public void setLa013(double la013) {
        this.la013 = la013;
    }

    public void setLa014(String la014) {
        this.la014 = la014;
    }

    public void setLa015(String la015) {
        this.la015 = la015;
    }

    public void setLa016(String la016) {
        this.la016 = la016;
    }

    public void setLa017(double la017) {
        this.la017 = la017;
    }

    public void setLa018(double la018) {
        this.la018 = la018;
    }

    public void setLa019(double la019) {
        this.la019 = la019;
    }

    public void setLa020(double la020) {
        this.la020 = la020;
    }

    public void setLa021(double la021) {
        this.la021 = la021;
    }

    public void setLa022(String la022) {
        this.la022 = la022;
    }

    public void setLa023(String la023) {
        this.la023 = la023;
    }

    public void setLa024(String la024) {
        this.la024 = la024;
    }

    public void setLa025(String la025) {
        this.la025 = la025;
    }

    public void setLa026(String la026) {
        this.la026 = la026;
    }

    public void setLa027(String la027) {
        this.la027 = la027;
    }

    public void setLa028(double la028) {
        this.la028 = la028;
    }

    public void setLa029(double la029) {
        this.la029 = la029;
    }

    public void setLa030(double la030) {
        this.la030 = la030;
    }

    /**
     * Checks 28 fields in declaration order and returns false at the first one that differs, so
     * the cost grows with the length of the matching prefix. Two fresh instances with no setters
     * called are equal, because all their Strings are null and all their doubles are 0.0.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof INVLA)) {
            return false;
        } else {
            INVLA other = (INVLA) o;
            // Asking the other object, not this one, keeps the method symmetric: a subclass whose
            // canEqual accepts only its own type makes a comparison with a plain INVLA return
            // false from either side.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Null-safe String test: two nulls match, null against non-null fails, and
                // otherwise String.equals decides. A match breaks out of the labelled block and
                // skips the return false below it. For example, "A" against null fails at equals
                // and returns false.
                la001Matches:
                {
                    Object this$la001 = this.getLa001();
                    Object other$la001 = other.getLa001();
                    if (this$la001 == null) {
                        if (other$la001 == null) {
                            break la001Matches;
                        }
                    } else if (this$la001.equals(other$la001)) {
                        break la001Matches;
                    }

                    return false;
                }

                la004Matches:
                {
                    Object this$la004 = this.getLa004();
                    Object other$la004 = other.getLa004();
                    if (this$la004 == null) {
                        if (other$la004 == null) {
                            break la004Matches;
                        }
                    } else if (this$la004.equals(other$la004)) {
                        break la004Matches;
                    }

                    return false;
                }

                // Double.compare treats NaN as equal to NaN, which == would not, and treats 0.0
                // and -0.0 as different. This matches hashCode, which hashes the raw bits, so
                // equal objects always have equal hashes.
                if (Double.compare(this.getLa005(), other.getLa005()) != 0) {
                    return false;
                } else {
                    la006Matches:
                    {
                        Object this$la006 = this.getLa006();
                        Object other$la006 = other.getLa006();
                        if (this$la006 == null) {
                            if (other$la006 == null) {
                                break la006Matches;
                            }
                        } else if (this$la006.equals(other$la006)) {
                            break la006Matches;
                        }

                        return false;
                    }

                    // la007 uses direct negative checks instead of a labelled block. The outcome
                    // is the same as for the other String fields: both null or String.equals true
                    // lets the method go on, and anything else returns false.
                    Object this$la007 = this.getLa007();
                    Object other$la007 = other.getLa007();
                    if (this$la007 == null) {
                        if (other$la007 != null) {
                            return false;
                        }
                    } else if (!this$la007.equals(other$la007)) {
                        return false;
                    }

                    la008Matches:
                    {
                        Object this$la008 = this.getLa008();
                        Object other$la008 = other.getLa008();
                        if (this$la008 == null) {
                            if (other$la008 == null) {
                                break la008Matches;
                            }
                        } else if (this$la008.equals(other$la008)) {
                            break la008Matches;
                        }

                        return false;
                    }

                    Object this$la009 = this.getLa009();
                    Object other$la009 = other.getLa009();
                    if (this$la009 == null) {
                        if (other$la009 != null) {
                            return false;
                        }
                    } else if (!this$la009.equals(other$la009)) {
                        return false;
                    }

                    la010Matches:
                    {
                        Object this$la010 = this.getLa010();
                        Object other$la010 = other.getLa010();
                        if (this$la010 == null) {
                            if (other$la010 == null) {
                                break la010Matches;
                            }
                        } else if (this$la010.equals(other$la010)) {
                            break la010Matches;
                        }

                        return false;
                    }

                    // Three double fields in a row are compared the same way as la005. The else-if
                    // chain means each one is checked only after every earlier field has matched.
                    if (Double.compare(this.getLa011(), other.getLa011()) != 0) {
                        return false;
                    } else if (Double.compare(this.getLa012(), other.getLa012()) != 0) {
                        return false;
                    } else if (Double.compare(this.getLa013(), other.getLa013()) != 0) {
                        return false;
                    } else {
                        la014Matches:
                        {
                            Object this$la014 = this.getLa014();
                            Object other$la014 = other.getLa014();
                            if (this$la014 == null) {
                                if (other$la014 == null) {
                                    break la014Matches;
                                }
                            } else if (this$la014.equals(other$la014)) {
                                break la014Matches;
                            }

                            return false;
                        }

                        la015Matches:
                        {
                            Object this$la015 = this.getLa015();
                            Object other$la015 = other.getLa015();
                            if (this$la015 == null) {
                                if (other$la015 == null) {
                                    break la015Matches;
                                }
                            } else if (this$la015.equals(other$la015)) {
                                break la015Matches;
                            }

                            return false;
                        }

                        // la016 uses the same negative-check form as la007 and la009, with the
                        // same null rules as the labelled blocks.
                        Object this$la016 = this.getLa016();
                        Object other$la016 = other.getLa016();
                        if (this$la016 == null) {
                            if (other$la016 != null) {
                                return false;
                            }
                        } else if (!this$la016.equals(other$la016)) {
                            return false;
                        }

                        // Five consecutive double fields, la017 to la021. A NaN stored in the same
                        // field on both sides counts as a match here.
                        if (Double.compare(this.getLa017(), other.getLa017()) != 0) {
                            return false;
                        } else if (Double.compare(this.getLa018(), other.getLa018()) != 0) {
                            return false;
                        } else if (Double.compare(this.getLa019(), other.getLa019()) != 0) {
                            return false;
                        } else if (Double.compare(this.getLa020(), other.getLa020()) != 0) {
                            return false;
                        } else if (Double.compare(this.getLa021(), other.getLa021()) != 0) {
                            return false;
                        } else {
                            la022Matches:
                            {
                                Object this$la022 = this.getLa022();
                                Object other$la022 = other.getLa022();
                                if (this$la022 == null) {
                                    if (other$la022 == null) {
                                        break la022Matches;
                                    }
                                } else if (this$la022.equals(other$la022)) {
                                    break la022Matches;
                                }

                                return false;
                            }

                            la023Matches:
                            {
                                Object this$la023 = this.getLa023();
                                Object other$la023 = other.getLa023();
                                if (this$la023 == null) {
                                    if (other$la023 == null) {
                                        break la023Matches;
                                    }
                                } else if (this$la023.equals(other$la023)) {
                                    break la023Matches;
                                }

                                return false;
                            }

                            la024Matches:
                            {
                                Object this$la024 = this.getLa024();
                                Object other$la024 = other.getLa024();
                                if (this$la024 == null) {
                                    if (other$la024 == null) {
                                        break la024Matches;
                                    }
                                } else if (this$la024.equals(other$la024)) {
                                    break la024Matches;
                                }

                                return false;
                            }

                            la025Matches:
                            {
                                Object this$la025 = this.getLa025();
                                Object other$la025 = other.getLa025();
                                if (this$la025 == null) {
                                    if (other$la025 == null) {
                                        break la025Matches;
                                    }
                                } else if (this$la025.equals(other$la025)) {
                                    break la025Matches;
                                }

                                return false;
                            }

                            // la026 is the last String field handled in the negative-check form.
                            // Both forms give identical results, so either can be used when a
                            // field is added.
                            Object this$la026 = this.getLa026();
                            Object other$la026 = other.getLa026();
                            if (this$la026 == null) {
                                if (other$la026 != null) {
                                    return false;
                                }
                            } else if (!this$la026.equals(other$la026)) {
                                return false;
                            }

                            la027Matches:
                            {
                                Object this$la027 = this.getLa027();
                                Object other$la027 = other.getLa027();
                                if (this$la027 == null) {
                                    if (other$la027 == null) {
                                        break la027Matches;
                                    }
                                } else if (this$la027.equals(other$la027)) {
                                    break la027Matches;
                                }

                                return false;
                            }

                            // The last three doubles. A new field must be added both to this chain
                            // and to hashCode, in the same position, to keep the two methods
                            // consistent.
                            if (Double.compare(this.getLa028(), other.getLa028()) != 0) {
                                return false;
                            } else if (Double.compare(this.getLa029(), other.getLa029()) != 0) {
                                return false;
                            } else if (Double.compare(this.getLa030(), other.getLa030()) != 0) {
                                return false;
                            } else {
                                // Reached only when all 28 fields have matched.
                                return true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts any INVLA, including subclasses. A subclass that adds fields must override this so
     * that a plain INVLA is not reported equal to it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof INVLA;
    }

    /**
     * Starts at 1 and, for each field in the order equals uses, multiplies by 59 and adds that
     * field's hash. A null String adds 43, and int overflow wraps silently, so the result may be
     * negative. For example, with la001 and la004 null, the value goes 1*59+43 = 102, then
     * 102*59+43 = 6061.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $la001 = this.getLa001();
        result = result * 59 + ($la001 == null ? 43 : $la001.hashCode());
        Object $la004 = this.getLa004();
        result = result * 59 + ($la004 == null ? 43 : $la004.hashCode());
        // The double's 64-bit pattern is folded to 32 bits by XOR-ing its high half into its low
        // half, the same way Double.hashCode does. For example, 0.0 adds 0; 1.0 has bits
        // 0x3FF0000000000000 and adds 1072693248; -0.0 has only the sign bit set and adds
        // -2147483648, which matches equals treating 0.0 and -0.0 as different.
        long $la005 = Double.doubleToLongBits(this.getLa005());
        result = result * 59 + (int) ($la005 >>> 32 ^ $la005);
        Object $la006 = this.getLa006();
        result = result * 59 + ($la006 == null ? 43 : $la006.hashCode());
        Object $la007 = this.getLa007();
        result = result * 59 + ($la007 == null ? 43 : $la007.hashCode());
        Object $la008 = this.getLa008();
        result = result * 59 + ($la008 == null ? 43 : $la008.hashCode());
        Object $la009 = this.getLa009();
        result = result * 59 + ($la009 == null ? 43 : $la009.hashCode());
        Object $la010 = this.getLa010();
        result = result * 59 + ($la010 == null ? 43 : $la010.hashCode());
        long $la011 = Double.doubleToLongBits(this.getLa011());
        result = result * 59 + (int) ($la011 >>> 32 ^ $la011);
        long $la012 = Double.doubleToLongBits(this.getLa012());
        result = result * 59 + (int) ($la012 >>> 32 ^ $la012);
        long $la013 = Double.doubleToLongBits(this.getLa013());
        result = result * 59 + (int) ($la013 >>> 32 ^ $la013);
        Object $la014 = this.getLa014();
        result = result * 59 + ($la014 == null ? 43 : $la014.hashCode());
        Object $la015 = this.getLa015();
        result = result * 59 + ($la015 == null ? 43 : $la015.hashCode());
        Object $la016 = this.getLa016();
        result = result * 59 + ($la016 == null ? 43 : $la016.hashCode());
        long $la017 = Double.doubleToLongBits(this.getLa017());
        result = result * 59 + (int) ($la017 >>> 32 ^ $la017);
        long $la018 = Double.doubleToLongBits(this.getLa018());
        result = result * 59 + (int) ($la018 >>> 32 ^ $la018);
        long $la019 = Double.doubleToLongBits(this.getLa019());
        result = result * 59 + (int) ($la019 >>> 32 ^ $la019);
        long $la020 = Double.doubleToLongBits(this.getLa020());
        result = result * 59 + (int) ($la020 >>> 32 ^ $la020);
        long $la021 = Double.doubleToLongBits(this.getLa021());
        result = result * 59 + (int) ($la021 >>> 32 ^ $la021);
        Object $la022 = this.getLa022();
        result = result * 59 + ($la022 == null ? 43 : $la022.hashCode());
        Object $la023 = this.getLa023();
        result = result * 59 + ($la023 == null ? 43 : $la023.hashCode());
        Object $la024 = this.getLa024();
        result = result * 59 + ($la024 == null ? 43 : $la024.hashCode());
        Object $la025 = this.getLa025();
        result = result * 59 + ($la025 == null ? 43 : $la025.hashCode());
        Object $la026 = this.getLa026();
        result = result * 59 + ($la026 == null ? 43 : $la026.hashCode());
        Object $la027 = this.getLa027();
        result = result * 59 + ($la027 == null ? 43 : $la027.hashCode());
        long $la028 = Double.doubleToLongBits(this.getLa028());
        result = result * 59 + (int) ($la028 >>> 32 ^ $la028);
        long $la029 = Double.doubleToLongBits(this.getLa029());
        result = result * 59 + (int) ($la029 >>> 32 ^ $la029);
        long $la030 = Double.doubleToLongBits(this.getLa030());
        result = result * 59 + (int) ($la030 >>> 32 ^ $la030);
        // Equal objects give equal results, but different objects can collide, so callers must
        // still use equals to decide equality.
        return result;
    }

    /**
     * Builds the text by string concatenation in declaration order. Null Strings print as "null",
     * and doubles use Double.toString, so 0.0 prints as "0.0" and 10000000.0 as "1.0E7". Inherited
     * state is not included.
     */
    public String toString() {
        return "INVLA(la001=" + this.getLa001() + ", la004=" + this.getLa004() + ", la005=" + this.getLa005() + ", la006=" + this.getLa006() + ", la007=" + this.getLa007() + ", la008=" + this.getLa008() + ", la009=" + this.getLa009() + ", la010=" + this.getLa010() + ", la011=" + this.getLa011() + ", la012=" + this.getLa012() + ", la013=" + this.getLa013() + ", la014=" + this.getLa014() + ", la015=" + this.getLa015() + ", la016=" + this.getLa016() + ", la017=" + this.getLa017() + ", la018=" + this.getLa018() + ", la019=" + this.getLa019() + ", la020=" + this.getLa020() + ", la021=" + this.getLa021() + ", la022=" + this.getLa022() + ", la023=" + this.getLa023() + ", la024=" + this.getLa024() + ", la025=" + this.getLa025() + ", la026=" + this.getLa026() + ", la027=" + this.getLa027() + ", la028=" + this.getLa028() + ", la029=" + this.getLa029() + ", la030=" + this.getLa030() + ")";
    }
}
