/*
 * Holds one record of twenty-one values, fifteen as String and six as Double, with a plain getter
 * and setter for each field. The class overrides equals, hashCode and toString. All three walk the
 * same fields in the same order, td001 through td021, so two objects that compare equal also hash
 * alike and print alike. Every field starts as null, and no setter checks its input, so calls may
 * come in any order.
 */
package com.talretix.yf.entity.erp;

/**
 * Only the twenty-one fields declared below take part in equality, hashing and printing. Nothing
 * here calls the superclass's equals, hashCode or toString, so state inherited from BaseDomain
 * does not affect any of them.
 */
public class SFCTD  extends BaseDomain{

    /**
     * The String fields start as null, and their setters accept null, empty or any other text.
     * Code that reads a field must therefore be ready for null.
     */
    private String td001 ;
    private String td002 ;
    private String td003 ;
    private String td004 ;
    private String td005 ;
    private String td006 ;
    /**
     * This field is a boxed Double, so null (never set) stays distinct from 0.0. The same holds
     * for td011, td015, td016, td017 and td019.
     */
    private Double td007 ;
    private String td008 ;
    private String td009 ;
    private String td010 ;
    private Double td011 ;
    private String td012 ;
    private String td013 ;
    private String td014 ;
    private Double td015 ;
    private Double td016 ;
    private Double td017 ;
    private String td018 ;
    private Double td019 ;
    private String td020 ;
    private String td021 ;

    /**
     * Each getter hands back the stored reference. String and Double are immutable, so a caller
     * cannot change the record through a returned value.
     */
    public String getTd001() {
        return td001;
    }

    public String getTd002() {
        return td002;
    }

    public String getTd003() {
        return td003;
    }

    public String getTd004() {
        return td004;
    }

    public String getTd005() {
        return td005;
    }

    public String getTd006() {
        return td006;
    }

    public Double getTd007() {
        return td007;
    }

    public String getTd008() {
        return td008;
    }

    public String getTd009() {
        return td009;
    }

    public String getTd010() {
        return td010;
    }

    public Double getTd011() {
        return td011;
    }

    public String getTd012() {
        return td012;
    }

    public String getTd013() {
        return td013;
    }

    public String getTd014() {
        return td014;
    }

    public Double getTd015() {
        return td015;
    }

    public Double getTd016() {
        return td016;
    }

    public Double getTd017() {
        return td017;
    }

    public String getTd018() {
        return td018;
    }

    public Double getTd019() {
        return td019;
    }

    public String getTd020() {
        return td020;
    }

    public String getTd021() {
        return td021;
    }

    /**
     * Setters store the argument as given, with no conversion or check. If an object is changed
     * after it goes into a HashSet or becomes a HashMap key, its hashCode changes. Later lookups
     * then miss the entry.
     */
    public void setTd001(String td001) {
        this.td001 = td001;
    }

    public void setTd002(String td002) {
        this.td002 = td002;
    }

    public void setTd003(String td003) {
        this.td003 = td003;
    }

    public void setTd004(String td004) {
        this.td004 = td004;
    }

    public void setTd005(String td005) {
        this.td005 = td005;
    }

    public void setTd006(String td006) {
        this.td006 = td006;
    }

    public void setTd007(Double td007) {
        this.td007 = td007;
    }

    public void setTd008(String td008) {
        this.td008 = td008;
    }

    public void setTd009(String td009) {
        this.td009 = td009;
    }

    public void setTd010(String td010) {
        this.td010 = td010;
    }

    public void setTd011(Double td011) {
        this.td011 = td011;
    }

    public void setTd012(String td012) {
        this.td012 = td012;
    }

    public void setTd013(String td013) {
        this.td013 = td013;
    }

    public void setTd014(String td014) {
        this.td014 = td014;
    }

    public void setTd015(Double td015) {
        this.td015 = td015;
    }

    public void setTd016(Double td016) {
        this.td016 = td016;
    }

    public void setTd017(Double td017) {
        this.td017 = td017;
    }

    public void setTd018(String td018) {
        this.td018 = td018;
    }

    public void setTd019(Double td019) {
        this.td019 = td019;
    }

    public void setTd020(String td020) {
        this.td020 = td020;
    }

    public void setTd021(String td021) {
        this.td021 = td021;
    }

    @Override
    public boolean equals(Object o) {
        // If both sides are the same instance, the method returns true at once and skips the field
        // walk.
        if (o == this) return true;
        // The instanceof test is false for null and for unrelated types. So equals(null) returns
        // false and never throws.
        if (!(o instanceof SFCTD)) return false;
        final SFCTD other = (SFCTD) o;
        // The other object is asked whether it accepts this one. A subclass that overrides
        // canEqual to accept only its own type then fails here against a plain SFCTD, from either
        // side. This keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        // Fields are compared one by one, and the first mismatch returns false. A null value
        // matches only another null. A non-null value is compared with the field's own equals.
        final Object this$td001 = this.getTd001();
        final Object other$td001 = other.getTd001();
        if (this$td001 == null ? other$td001 != null : !this$td001.equals(other$td001)) return false;
        final Object this$td002 = this.getTd002();
        final Object other$td002 = other.getTd002();
        if (this$td002 == null ? other$td002 != null : !this$td002.equals(other$td002)) return false;
        final Object this$td003 = this.getTd003();
        final Object other$td003 = other.getTd003();
        if (this$td003 == null ? other$td003 != null : !this$td003.equals(other$td003)) return false;
        final Object this$td004 = this.getTd004();
        final Object other$td004 = other.getTd004();
        if (this$td004 == null ? other$td004 != null : !this$td004.equals(other$td004)) return false;
        final Object this$td005 = this.getTd005();
        final Object other$td005 = other.getTd005();
        if (this$td005 == null ? other$td005 != null : !this$td005.equals(other$td005)) return false;
        final Object this$td006 = this.getTd006();
        final Object other$td006 = other.getTd006();
        if (this$td006 == null ? other$td006 != null : !this$td006.equals(other$td006)) return false;
        final Object this$td007 = this.getTd007();
        final Object other$td007 = other.getTd007();
        // Double.equals compares bit patterns. So 0.0 and -0.0 count as different, and NaN counts
        // as equal to NaN. Plain == on the primitive values would give the opposite answer in both
        // cases.
        if (this$td007 == null ? other$td007 != null : !this$td007.equals(other$td007)) return false;
        final Object this$td008 = this.getTd008();
        final Object other$td008 = other.getTd008();
        if (this$td008 == null ? other$td008 != null : !this$td008.equals(other$td008)) return false;
        final Object this$td009 = this.getTd009();
        final Object other$td009 = other.getTd009();
        if (this$td009 == null ? other$td009 != null : !this$td009.equals(other$td009)) return false;
        final Object this$td010 = this.getTd010();
        final Object other$td010 = other.getTd010();
        if (this$td010 == null ? other$td010 != null : !this$td010.equals(other$td010)) return false;
        final Object this$td011 = this.getTd011();
        final Object other$td011 = other.getTd011();
        // The same Double rules apply here and for td015, td016, td017 and td019. For example, a
        // record holding -0.0 in td011 is not equal to one holding 0.0.
        if (this$td011 == null ? other$td011 != null : !this$td011.equals(other$td011)) return false;
        final Object this$td012 = this.getTd012();
        final Object other$td012 = other.getTd012();
        if (this$td012 == null ? other$td012 != null : !this$td012.equals(other$td012)) return false;
        final Object this$td013 = this.getTd013();
        final Object other$td013 = other.getTd013();
        if (this$td013 == null ? other$td013 != null : !this$td013.equals(other$td013)) return false;
        final Object this$td014 = this.getTd014();
        final Object other$td014 = other.getTd014();
        if (this$td014 == null ? other$td014 != null : !this$td014.equals(other$td014)) return false;
        final Object this$td015 = this.getTd015();
        final Object other$td015 = other.getTd015();
        if (this$td015 == null ? other$td015 != null : !this$td015.equals(other$td015)) return false;
        final Object this$td016 = this.getTd016();
        final Object other$td016 = other.getTd016();
        if (this$td016 == null ? other$td016 != null : !this$td016.equals(other$td016)) return false;
        final Object this$td017 = this.getTd017();
        final Object other$td017 = other.getTd017();
        if (this$td017 == null ? other$td017 != null : !this$td017.equals(other$td017)) return false;
        final Object this$td018 = this.getTd018();
        final Object other$td018 = other.getTd018();
        if (this$td018 == null ? other$td018 != null : !this$td018.equals(other$td018)) return false;
        final Object this$td019 = this.getTd019();
        final Object other$td019 = other.getTd019();
        if (this$td019 == null ? other$td019 != null : !this$td019.equals(other$td019)) return false;
        final Object this$td020 = this.getTd020();
        final Object other$td020 = other.getTd020();
        if (this$td020 == null ? other$td020 != null : !this$td020.equals(other$td020)) return false;
        final Object this$td021 = this.getTd021();
        final Object other$td021 = other.getTd021();
        if (this$td021 == null ? other$td021 != null : !this$td021.equals(other$td021)) return false;
        // The method reaches this point only when all twenty-one fields have matched.
        return true;
    }

    /**
     * A subclass that adds fields of its own should override this method along with equals.
     * Otherwise a subclass object could compare equal to a base object that lacks those fields.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SFCTD;
    }

    public int hashCode() {
        // The hash starts at 1. For each field in turn it is multiplied by 59 and the field's hash
        // is added. Worked example with every field null: after td001 the result is 1*59+43 = 102,
        // and after td002 it is 102*59+43 = 6061. Later steps overflow int and wrap around
        // silently, which is harmless for hashing.
        final int PRIME = 59;
        int result = 1;
        final Object $td001 = this.getTd001();
        // A null field contributes the constant 43, so a null field still changes the result
        // rather than being skipped.
        result = result * PRIME + ($td001 == null ? 43 : $td001.hashCode());
        final Object $td002 = this.getTd002();
        result = result * PRIME + ($td002 == null ? 43 : $td002.hashCode());
        final Object $td003 = this.getTd003();
        result = result * PRIME + ($td003 == null ? 43 : $td003.hashCode());
        final Object $td004 = this.getTd004();
        result = result * PRIME + ($td004 == null ? 43 : $td004.hashCode());
        final Object $td005 = this.getTd005();
        result = result * PRIME + ($td005 == null ? 43 : $td005.hashCode());
        final Object $td006 = this.getTd006();
        result = result * PRIME + ($td006 == null ? 43 : $td006.hashCode());
        final Object $td007 = this.getTd007();
        // Double.hashCode is derived from the value's bits. So 0.0 and -0.0 hash differently,
        // which matches how equals treats them.
        result = result * PRIME + ($td007 == null ? 43 : $td007.hashCode());
        final Object $td008 = this.getTd008();
        result = result * PRIME + ($td008 == null ? 43 : $td008.hashCode());
        final Object $td009 = this.getTd009();
        result = result * PRIME + ($td009 == null ? 43 : $td009.hashCode());
        final Object $td010 = this.getTd010();
        result = result * PRIME + ($td010 == null ? 43 : $td010.hashCode());
        final Object $td011 = this.getTd011();
        result = result * PRIME + ($td011 == null ? 43 : $td011.hashCode());
        final Object $td012 = this.getTd012();
        result = result * PRIME + ($td012 == null ? 43 : $td012.hashCode());
        final Object $td013 = this.getTd013();
        result = result * PRIME + ($td013 == null ? 43 : $td013.hashCode());
        final Object $td014 = this.getTd014();
        result = result * PRIME + ($td014 == null ? 43 : $td014.hashCode());
        final Object $td015 = this.getTd015();
        result = result * PRIME + ($td015 == null ? 43 : $td015.hashCode());
        final Object $td016 = this.getTd016();
        result = result * PRIME + ($td016 == null ? 43 : $td016.hashCode());
        final Object $td017 = this.getTd017();
        result = result * PRIME + ($td017 == null ? 43 : $td017.hashCode());
        final Object $td018 = this.getTd018();
        result = result * PRIME + ($td018 == null ? 43 : $td018.hashCode());
        final Object $td019 = this.getTd019();
        result = result * PRIME + ($td019 == null ? 43 : $td019.hashCode());
        final Object $td020 = this.getTd020();
        result = result * PRIME + ($td020 == null ? 43 : $td020.hashCode());
        final Object $td021 = this.getTd021();
        result = result * PRIME + ($td021 == null ? 43 : $td021.hashCode());
        // Equal objects give equal hashes. This holds because this method uses exactly the same
        // fields as equals, and a null field always maps to the same constant.
        return result;
    }

    public String toString() {
        // Each value is appended by string concatenation. A null field prints as "null", and a
        // Double prints in Double.toString form, so 10000000.0 appears as 1.0E7. The output lists
        // every field and is rebuilt on each call.
        return "SFCTD(td001=" + this.getTd001() + ", td002=" + this.getTd002() + ", td003=" + this.getTd003() + ", td004=" + this.getTd004() + ", td005=" + this.getTd005() + ", td006=" + this.getTd006() + ", td007=" + this.getTd007() + ", td008=" + this.getTd008() + ", td009=" + this.getTd009() + ", td010=" + this.getTd010() + ", td011=" + this.getTd011() + ", td012=" + this.getTd012() + ", td013=" + this.getTd013() + ", td014=" + this.getTd014() + ", td015=" + this.getTd015() + ", td016=" + this.getTd016() + ", td017=" + this.getTd017() + ", td018=" + this.getTd018() + ", td019=" + this.getTd019() + ", td020=" + this.getTd020() + ", td021=" + this.getTd021() + ")";
    }
}
