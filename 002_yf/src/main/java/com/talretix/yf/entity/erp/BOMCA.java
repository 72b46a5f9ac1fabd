/*
 * Holds one record of twenty-nine nullable values named ca001 to ca029: twenty-two are strings and
 * seven are boxed doubles, each read and written through a plain getter and setter with no checks.
 * Equality, hashing and a text form are built over exactly those twenty-nine fields. All three
 * methods visit the fields in the same numeric order, reading each one through its getter. equals
 * and hashCode treat null alike, so two records that are equal always hash the same. Fields that
 * BaseDomain may declare take no part in any of the three methods.
 */
package com.talretix.yf.entity.erp;

/**
 * Instances are mutable, since every field can be set at any time. An instance stored as a HashMap
 * key or HashSet element must not have any ca field changed while it is stored, because hashCode
 * would then differ from the value it was filed under.
 */
public class BOMCA extends BaseDomain {

    /**
     * Every field starts as null, because there is no constructor that sets one. equals, hashCode
     * and toString all accept null in any field.
     */
    private String ca001;

    private String ca002;

    private String ca003;

    private String ca004;

    private String ca005;

    /**
     * One of the seven Double fields. Being boxed, null (unset) is kept apart from 0.0. equals
     * compares it with Double.equals, under which NaN equals NaN but 0.0 does not equal -0.0.
     */
    private Double ca006;

    private String ca007;

    private String ca008;

    private String ca009;

    private String ca010;

    private String ca011;

    private String ca012;

    private String ca013;

    private String ca014;

    private String ca015;

    private String ca016;

    private String ca017;

    private String ca018;

    /**
     * A Double like ca006, with the same null and Double.equals rules in equals and hashCode.
     */
    private Double ca019;

    private String ca020;

    private Double ca021;

    private String ca022;

    private String ca023;

    private String ca024;

    private String ca025;

    /**
     * ca026 through ca029 are Doubles too, and equals applies no tolerance to them, so a value set
     * to 1.0 and one set to 1.0000000001 are unequal.
     */
    private Double ca026;

    private Double ca027;

    private Double ca028;

    private Double ca029;

    /**
     * Getters return the stored reference as is. equals, hashCode and toString read fields only
     * through these getters, so a subclass that overrides a getter changes what those three
     * methods see.
     */
    public String getCa001() {
        return ca001;
    }

    public String getCa002() {
        return ca002;
    }

    public String getCa003() {
        return ca003;
    }

    public String getCa004() {
        return ca004;
    }

    public String getCa005() {
        return ca005;
    }

    public Double getCa006() {
        return ca006;
    }

    public String getCa007() {
        return ca007;
    }

    public String getCa008() {
        return ca008;
    }

    public String getCa009() {
        return ca009;
    }

    public String getCa010() {
        return ca010;
    }

    public String getCa011() {
        return ca011;
    }

    public String getCa012() {
        return ca012;
    }

    public String getCa013() {
        return ca013;
    }

    public String getCa014() {
        return ca014;
    }

    public String getCa015() {
        return ca015;
    }

    public String getCa016() {
        return ca016;
    }

    public String getCa017() {
        return ca017;
    }

    public String getCa018() {
        return ca018;
    }

    public Double getCa019() {
        return ca019;
    }

    public String getCa020() {
        return ca020;
    }

    public Double getCa021() {
        return ca021;
    }

    public String getCa022() {
        return ca022;
    }

    public String getCa023() {
        return ca023;
    }

    public String getCa024() {
        return ca024;
    }

    public String getCa025() {
        return ca025;
    }

    public Double getCa026() {
        return ca026;
    }

    public Double getCa027() {
        return ca027;
    }

    public Double getCa028() {
        return ca028;
    }

    public Double getCa029() {
        return ca029;
    }

    /**
     * Setters store the argument unchanged, including null, with no check or conversion. Any
     * setter call can change the value hashCode returns.
     */
    public void setCa001(String ca001) {
        this.ca001 = ca001;
    }

    public void setCa002(String ca002) {
        this.ca002 = ca002;
    }

    public void setCa003(String ca003) {
        this.ca003 = ca003;
    }

    public void setCa004(String ca004) {
        this.ca004 = ca004;
    }

    public void setCa005(String ca005) {
        this.ca005 = ca005;
    }

    /**
     * Takes a boxed Double, so passing null clears the value rather than throwing, and a primitive
     * double argument is autoboxed.
     */
    public void setCa006(Double ca006) {
        this.ca006 = ca006;
    }

    public void setCa007(String ca007) {
        this.ca007 = ca007;
    }

    public void setCa008(String ca008) {
        this.ca008 = ca008;
    }

    public void setCa009(String ca009) {
        this.ca009 = ca009;
    }

    public void setCa010(String ca010) {
        this.ca010 = ca010;
    }

    public void setCa011(String ca011) {
        this.ca011 = ca011;
    }

    public void setCa012(String ca012) {
        this.ca012 = ca012;
    }

    public void setCa013(String ca013) {
        this.ca013 = ca013;
    }

    public void setCa014(String ca014) {
        this.ca014 = ca014;
    }

    public void setCa015(String ca015) {
        this.ca015 = ca015;
    }

    public void setCa016(String ca016) {
        this.ca016 = ca016;
    }

    public void setCa017(String ca017) {
        this.ca017 = ca017;
    }

    public void setCa018(String ca018) {
        this.ca018 = ca018;
    }

    public void setCa019(Double ca019) {
        this.ca019 = ca019;
    }

    public void setCa020(String ca020) {
        this.ca020 = ca020;
    }

    public void setCa021(Double ca021) {
        this.ca021 = ca021;
    }

    public void setCa022(String ca022) {
        this.ca022 = ca022;
    }

    public void setCa023(String ca023) {
        this.ca023 = ca023;
    }

    public void setCa024(String ca024) {
        this.ca024 = ca024;
    }

    public void setCa025(String ca025) {
        this.ca025 = ca025;
    }

    public void setCa026(Double ca026) {
        this.ca026 = ca026;
    }

    public void setCa027(Double ca027) {
        this.ca027 = ca027;
    }

    public void setCa028(Double ca028) {
        this.ca028 = ca028;
    }

    public void setCa029(Double ca029) {
        this.ca029 = ca029;
    }

    /**
     * Compares field by field from ca001 to ca029 and returns false at the first difference. Two
     * nulls count as equal, while a null against a non-null counts as different whichever side
     * holds the null.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once without reading any field.
        if (o == this) {
            return true;
        } else if (!(o instanceof BOMCA)) {
            return false;
        } else {
            BOMCA other = (BOMCA)o;
            // Asking the other object's canEqual rather than this one's keeps the relation
            // symmetric. If a subclass overrides canEqual to accept only its own type, a plain
            // BOMCA compared with that subclass gives false from either side.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each field is read once into a local, so its getter runs a single time per side.
                Object this$ca001 = this.getCa001();
                Object other$ca001 = other.getCa001();
                // The equals call on the right runs only when this side is non-null, so a null
                // field never causes a NullPointerException here.
                if (this$ca001 == null) {
                    if (other$ca001 != null) {
                        return false;
                    }
                } else if (!this$ca001.equals(other$ca001)) {
                    return false;
                }

                Object this$ca002 = this.getCa002();
                Object other$ca002 = other.getCa002();
                if (this$ca002 == null) {
                    if (other$ca002 != null) {
                        return false;
                    }
                } else if (!this$ca002.equals(other$ca002)) {
                    return false;
                }

                // This labelled block has the same outcome as the plain form above. A match on
                // both-null or equal values breaks out of the block and moves to the next field,
                // and anything else falls through to return false.
                ca003Check: {
                    Object this$ca003 = this.getCa003();
                    Object other$ca003 = other.getCa003();
                    if (this$ca003 == null) {
                        if (other$ca003 == null) {
                            break ca003Check;
                        }
                    } else if (this$ca003.equals(other$ca003)) {
                        break ca003Check;
                    }

                    return false;
                }

                Object this$ca004 = this.getCa004();
                Object other$ca004 = other.getCa004();
                if (this$ca004 == null) {
                    if (other$ca004 != null) {
                        return false;
                    }
                } else if (!this$ca004.equals(other$ca004)) {
                    return false;
                }

                ca005Check: {
                    Object this$ca005 = this.getCa005();
                    Object other$ca005 = other.getCa005();
                    if (this$ca005 == null) {
                        if (other$ca005 == null) {
                            break ca005Check;
                        }
                    } else if (this$ca005.equals(other$ca005)) {
                        break ca005Check;
                    }

                    return false;
                }

                // ca006 is a Double, so this goes through Double.equals: two separately boxed 2.5
                // values match, while 2.5 against null does not.
                ca006Check: {
                    Object this$ca006 = this.getCa006();
                    Object other$ca006 = other.getCa006();
                    if (this$ca006 == null) {
                        if (other$ca006 == null) {
                            break ca006Check;
                        }
                    } else if (this$ca006.equals(other$ca006)) {
                        break ca006Check;
                    }

                    return false;
                }

                Object this$ca007 = this.getCa007();
                Object other$ca007 = other.getCa007();
                if (this$ca007 == null) {
                    if (other$ca007 != null) {
                        return false;
                    }
                } else if (!this$ca007.equals(other$ca007)) {
                    return false;
                }

                Object this$ca008 = this.getCa008();
                Object other$ca008 = other.getCa008();
                if (this$ca008 == null) {
                    if (other$ca008 != null) {
                        return false;
                    }
                } else if (!this$ca008.equals(other$ca008)) {
                    return false;
                }

                ca009Check: {
                    Object this$ca009 = this.getCa009();
                    Object other$ca009 = other.getCa009();
                    if (this$ca009 == null) {
                        if (other$ca009 == null) {
                            break ca009Check;
                        }
                    } else if (this$ca009.equals(other$ca009)) {
                        break ca009Check;
                    }

                    return false;
                }

                ca010Check: {
                    Object this$ca010 = this.getCa010();
                    Object other$ca010 = other.getCa010();
                    if (this$ca010 == null) {
                        if (other$ca010 == null) {
                            break ca010Check;
                        }
                    } else if (this$ca010.equals(other$ca010)) {
                        break ca010Check;
                    }

                    return false;
                }

                ca011Check: {
                    Object this$ca011 = this.getCa011();
                    Object other$ca011 = other.getCa011();
                    if (this$ca011 == null) {
                        if (other$ca011 == null) {
                            break ca011Check;
                        }
                    } else if (this$ca011.equals(other$ca011)) {
                        break ca011Check;
                    }

                    return false;
                }

                Object this$ca012 = this.getCa012();
                Object other$ca012 = other.getCa012();
                if (this$ca012 == null) {
                    if (other$ca012 != null) {
                        return false;
                    }
                } else if (!this$ca012.equals(other$ca012)) {
                    return false;
                }

                ca013Check: {
                    Object this$ca013 = this.getCa013();
                    Object other$ca013 = other.getCa013();
                    if (this$ca013 == null) {
                        if (other$ca013 == null) {
                            break ca013Check;
                        }
                    } else if (this$ca013.equals(other$ca013)) {
                        break ca013Check;
                    }

                    return false;
                }

                Object this$ca014 = this.getCa014();
                Object other$ca014 = other.getCa014();
                if (this$ca014 == null) {
                    if (other$ca014 != null) {
                        return false;
                    }
                } else if (!this$ca014.equals(other$ca014)) {
                    return false;
                }

                Object this$ca015 = this.getCa015();
                Object other$ca015 = other.getCa015();
                if (this$ca015 == null) {
                    if (other$ca015 != null) {
                        return false;
                    }
                } else if (!this$ca015.equals(other$ca015)) {
                    return false;
                }

                ca016Check: {
                    Object this$ca016 = this.getCa016();
                    Object other$ca016 = other.getCa016();
                    if (this$ca016 == null) {
                        if (other$ca016 == null) {
                            break ca016Check;
                        }
                    } else if (this$ca016.equals(other$ca016)) {
                        break ca016Check;
                    }

                    return false;
                }

                ca017Check: {
                    Object this$ca017 = this.getCa017();
                    Object other$ca017 = other.getCa017();
                    if (this$ca017 == null) {
                        if (other$ca017 == null) {
                            break ca017Check;
                        }
                    } else if (this$ca017.equals(other$ca017)) {
                        break ca017Check;
                    }

                    return false;
                }

                Object this$ca018 = this.getCa018();
                Object other$ca018 = other.getCa018();
                if (this$ca018 == null) {
                    if (other$ca018 != null) {
                        return false;
                    }
                } else if (!this$ca018.equals(other$ca018)) {
                    return false;
                }

                ca019Check: {
                    Object this$ca019 = this.getCa019();
                    Object other$ca019 = other.getCa019();
                    if (this$ca019 == null) {
                        if (other$ca019 == null) {
                            break ca019Check;
                        }
                    } else if (this$ca019.equals(other$ca019)) {
                        break ca019Check;
                    }

                    return false;
                }

                Object this$ca020 = this.getCa020();
                Object other$ca020 = other.getCa020();
                if (this$ca020 == null) {
                    if (other$ca020 != null) {
                        return false;
                    }
                } else if (!this$ca020.equals(other$ca020)) {
                    return false;
                }

                ca021Check: {
                    Object this$ca021 = this.getCa021();
                    Object other$ca021 = other.getCa021();
                    if (this$ca021 == null) {
                        if (other$ca021 == null) {
                            break ca021Check;
                        }
                    } else if (this$ca021.equals(other$ca021)) {
                        break ca021Check;
                    }

                    return false;
                }

                ca022Check: {
                    Object this$ca022 = this.getCa022();
                    Object other$ca022 = other.getCa022();
                    if (this$ca022 == null) {
                        if (other$ca022 == null) {
                            break ca022Check;
                        }
                    } else if (this$ca022.equals(other$ca022)) {
                        break ca022Check;
                    }

                    return false;
                }

                Object this$ca023 = this.getCa023();
                Object other$ca023 = other.getCa023();
                if (this$ca023 == null) {
                    if (other$ca023 != null) {
                        return false;
                    }
                } else if (!this$ca023.equals(other$ca023)) {
                    return false;
                }

                Object this$ca024 = this.getCa024();
                Object other$ca024 = other.getCa024();
                if (this$ca024 == null) {
                    if (other$ca024 != null) {
                        return false;
                    }
                } else if (!this$ca024.equals(other$ca024)) {
                    return false;
                }

                Object this$ca025 = this.getCa025();
                Object other$ca025 = other.getCa025();
                if (this$ca025 == null) {
                    if (other$ca025 != null) {
                        return false;
                    }
                } else if (!this$ca025.equals(other$ca025)) {
                    return false;
                }

                ca026Check: {
                    Object this$ca026 = this.getCa026();
                    Object other$ca026 = other.getCa026();
                    if (this$ca026 == null) {
                        if (other$ca026 == null) {
                            break ca026Check;
                        }
                    } else if (this$ca026.equals(other$ca026)) {
                        break ca026Check;
                    }

                    return false;
                }

                Object this$ca027 = this.getCa027();
                Object other$ca027 = other.getCa027();
                if (this$ca027 == null) {
                    if (other$ca027 != null) {
                        return false;
                    }
                } else if (!this$ca027.equals(other$ca027)) {
                    return false;
                }

                ca028Check: {
                    Object this$ca028 = this.getCa028();
                    Object other$ca028 = other.getCa028();
                    if (this$ca028 == null) {
                        if (other$ca028 == null) {
                            break ca028Check;
                        }
                    } else if (this$ca028.equals(other$ca028)) {
                        break ca028Check;
                    }

                    return false;
                }

                // ca029 is the last field and a Double, yet it is written like the String checks,
                // because the Object-typed locals still dispatch to Double.equals at run time.
                Object this$ca029 = this.getCa029();
                Object other$ca029 = other.getCa029();
                if (this$ca029 == null) {
                    if (other$ca029 != null) {
                        return false;
                    }
                } else if (!this$ca029.equals(other$ca029)) {
                    return false;
                }

                // Reached only when all twenty-nine pairs matched.
                return true;
            }
        }
    }

    /**
     * Accepts any BOMCA, subclasses included. A subclass that adds its own compared fields would
     * override this so that plain BOMCA instances fail the canEqual check in equals.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BOMCA;
    }

    /**
     * Folds the fields in the same order as equals. It starts from 1 and, for each field,
     * multiplies by 59 and adds the field's hash, or 43 when the field is null. With every field
     * null, the first step gives 1*59+43=102 and the second gives 102*59+43=6061; later steps
     * overflow int and wrap silently, which does no harm to a hash.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $ca001 = this.getCa001();
        // A null field adds the fixed 43 rather than 0, so records that differ only in which field
        // is null still tend to hash apart.
        result = result * 59 + ($ca001 == null ? 43 : $ca001.hashCode());
        Object $ca002 = this.getCa002();
        result = result * 59 + ($ca002 == null ? 43 : $ca002.hashCode());
        Object $ca003 = this.getCa003();
        result = result * 59 + ($ca003 == null ? 43 : $ca003.hashCode());
        Object $ca004 = this.getCa004();
        result = result * 59 + ($ca004 == null ? 43 : $ca004.hashCode());
        Object $ca005 = this.getCa005();
        result = result * 59 + ($ca005 == null ? 43 : $ca005.hashCode());
        Object $ca006 = this.getCa006();
        // Double.hashCode is derived from the value's bits, which matches Double.equals: 0.0 and
        // -0.0 hash differently, just as equals treats them as different.
        result = result * 59 + ($ca006 == null ? 43 : $ca006.hashCode());
        Object $ca007 = this.getCa007();
        result = result * 59 + ($ca007 == null ? 43 : $ca007.hashCode());
        Object $ca008 = this.getCa008();
        result = result * 59 + ($ca008 == null ? 43 : $ca008.hashCode());
        Object $ca009 = this.getCa009();
        result = result * 59 + ($ca009 == null ? 43 : $ca009.hashCode());
        Object $ca010 = this.getCa010();
        result = result * 59 + ($ca010 == null ? 43 : $ca010.hashCode());
        Object $ca011 = this.getCa011();
        result = result * 59 + ($ca011 == null ? 43 : $ca011.hashCode());
        Object $ca012 = this.getCa012();
        result = result * 59 + ($ca012 == null ? 43 : $ca012.hashCode());
        Object $ca013 = this.getCa013();
        result = result * 59 + ($ca013 == null ? 43 : $ca013.hashCode());
        Object $ca014 = this.getCa014();
        result = result * 59 + ($ca014 == null ? 43 : $ca014.hashCode());
        Object $ca015 = this.getCa015();
        result = result * 59 + ($ca015 == null ? 43 : $ca015.hashCode());
        Object $ca016 = this.getCa016();
        result = result * 59 + ($ca016 == null ? 43 : $ca016.hashCode());
        Object $ca017 = this.getCa017();
        result = result * 59 + ($ca017 == null ? 43 : $ca017.hashCode());
        Object $ca018 = this.getCa018();
        result = result * 59 + ($ca018 == null ? 43 : $ca018.hashCode());
        Object $ca019 = this.getCa019();
        result = result * 59 + ($ca019 == null ? 43 : $ca019.hashCode());
        Object $ca020 = this.getCa020();
        result = result * 59 + ($ca020 == null ? 43 : $ca020.hashCode());
        Object $ca021 = this.getCa021();
        result = result * 59 + ($ca021 == null ? 43 : $ca021.hashCode());
        Object $ca022 = this.getCa022();
        result = result * 59 + ($ca022 == null ? 43 : $ca022.hashCode());
        Object $ca023 = this.getCa023();
        result = result * 59 + ($ca023 == null ? 43 : $ca023.hashCode());
        Object $ca024 = this.getCa024();
        result = result * 59 + ($ca024 == null ? 43 : $ca024.hashCode());
        Object $ca025 = this.getCa025();
        result = result * 59 + ($ca025 == null ? 43 : $ca025.hashCode());
        Object $ca026 = this.getCa026();
        result = result * 59 + ($ca026 == null ? 43 : $ca026.hashCode());
        Object $ca027 = this.getCa027();
        result = result * 59 + ($ca027 == null ? 43 : $ca027.hashCode());
        Object $ca028 = this.getCa028();
        result = result * 59 + ($ca028 == null ? 43 : $ca028.hashCode());
        Object $ca029 = this.getCa029();
        result = result * 59 + ($ca029 == null ? 43 : $ca029.hashCode());
        // Field order affects the result, so swapping the values of ca001 and ca002 usually
        // changes the hash even though the same strings are present.
        return result;
    }

    /**
     * Lists all twenty-nine fields as name=value pairs in numeric order inside BOMCA(...). String
     * concatenation turns a null field into the text null, so unset fields never make this throw,
     * and a Double appears in Double.toString form such as 2.5.
     */
    public String toString() {
        return "BOMCA(ca001=" + this.getCa001() + ", ca002=" + this.getCa002() + ", ca003=" + this.getCa003() + ", ca004=" + this.getCa004() + ", ca005=" + this.getCa005() + ", ca006=" + this.getCa006() + ", ca007=" + this.getCa007() + ", ca008=" + this.getCa008() + ", ca009=" + this.getCa009() + ", ca010=" + this.getCa010() + ", ca011=" + this.getCa011() + ", ca012=" + this.getCa012() + ", ca013=" + this.getCa013() + ", ca014=" + this.getCa014() + ", ca015=" + this.getCa015() + ", ca016=" + this.getCa016() + ", ca017=" + this.getCa017() + ", ca018=" + this.getCa018() + ", ca019=" + this.getCa019() + ", ca020=" + this.getCa020() + ", ca021=" + this.getCa021() + ", ca022=" + this.getCa022() + ", ca023=" + this.getCa023() + ", ca024=" + this.getCa024() + ", ca025=" + this.getCa025() + ", ca026=" + this.getCa026() + ", ca027=" + this.getCa027() + ", ca028=" + this.getCa028() + ", ca029=" + this.getCa029() + ")";
    }
}
