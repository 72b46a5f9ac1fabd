/*
 * Holds one INVTG record as a plain data object with 41 private fields, 29 of them String and 12
 * Double, each read and written only through a public getter and setter that return or assign it
 * directly, with no checks or conversion. It extends BaseDomain, so whatever state that class
 * carries travels with each instance. Lombok @Data is also applied, but every getter and setter is
 * written out by hand, so Lombok generates none of those; it still supplies equals, hashCode and
 * toString built from these fields. No method calls another and no call order is required. A new
 * instance has every field here null until it is set.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * (INVTG)实体类
 */
@Data
public class INVTG extends BaseDomain{
    /**
     * The String fields keep whatever text a caller assigns, including null or an empty string;
     * nothing here trims, validates or limits their length.
     */
    private String tg001;
    private String tg002;
    private String tg003;
    private String tg004;
    private String tg005;
    private String tg006;
    private String tg007;
    private String tg008;
    /**
     * tg009 is the first of the boxed Double fields. Because it is Double rather than double, an
     * unset value stays null instead of 0.0, so unboxing it, for example in an arithmetic
     * expression, throws NullPointerException when it was never assigned.
     */
    private Double tg009;
    private String tg010;
    private String tg011;
    private Double tg012;
    private Double tg013;
    private String tg014;
    private String tg015;
    private String tg016;
    private String tg017;
    private String tg018;
    private String tg019;
    private Double tg020;
    private Double tg021;
    private String tg022;
    private String tg023;
    private String tg024;
    private String tg025;
    private String tg026;
    private String tg027;
    private Double tg028;
    private Double tg029;
    private Double tg030;
    private String tg031;
    private String tg032;
    private String tg033;
    private String tg034;
    private String tg035;
    private String tg036;
    private String tg037;
    /**
     * tg038 to tg041 close the field list as four consecutive Double fields, any of which can hold
     * null.
     */
    private Double tg038;
    private Double tg039;
    private Double tg040;
    private Double tg041;


    /**
     * Getters hand back the stored reference itself; String and Double are immutable, so a caller
     * cannot change this object's state through the returned value.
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

    public String getTg008() {
        return tg008;
    }

    /**
     * Returns null, not zero, when tg009 was never assigned.
     */
    public Double getTg009() {
        return tg009;
    }

    public String getTg010() {
        return tg010;
    }

    public String getTg011() {
        return tg011;
    }

    public Double getTg012() {
        return tg012;
    }

    public Double getTg013() {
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

    public String getTg019() {
        return tg019;
    }

    public Double getTg020() {
        return tg020;
    }

    public Double getTg021() {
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

    public String getTg025() {
        return tg025;
    }

    public String getTg026() {
        return tg026;
    }

    public String getTg027() {
        return tg027;
    }

    public Double getTg028() {
        return tg028;
    }

    public Double getTg029() {
        return tg029;
    }

    public Double getTg030() {
        return tg030;
    }

    public String getTg031() {
        return tg031;
    }

    public String getTg032() {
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

    public Double getTg038() {
        return tg038;
    }

    public Double getTg039() {
        return tg039;
    }

    public Double getTg040() {
        return tg040;
    }

    public Double getTg041() {
        return tg041;
    }

    /**
     * Setters store the argument exactly as given, so passing null clears a field and a repeated
     * call simply overwrites the earlier value.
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

    public void setTg008(String tg008) {
        this.tg008 = tg008;
    }

    /**
     * Accepts any Double, including null, NaN, infinity or a negative value; no range is enforced
     * here.
     */
    public void setTg009(Double tg009) {
        this.tg009 = tg009;
    }

    public void setTg010(String tg010) {
        this.tg010 = tg010;
    }

    public void setTg011(String tg011) {
        this.tg011 = tg011;
    }

    public void setTg012(Double tg012) {
        this.tg012 = tg012;
    }

    public void setTg013(Double tg013) {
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

    public void setTg019(String tg019) {
        this.tg019 = tg019;
    }

    public void setTg020(Double tg020) {
        this.tg020 = tg020;
    }

    public void setTg021(Double tg021) {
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

    public void setTg025(String tg025) {
        this.tg025 = tg025;
    }

    public void setTg026(String tg026) {
        this.tg026 = tg026;
    }

    public void setTg027(String tg027) {
        this.tg027 = tg027;
    }

    public void setTg028(Double tg028) {
        this.tg028 = tg028;
    }

    public void setTg029(Double tg029) {
        this.tg029 = tg029;
    }

    public void setTg030(Double tg030) {
        this.tg030 = tg030;
    }

    public void setTg031(String tg031) {
        this.tg031 = tg031;
    }

    public void setTg032(String tg032) {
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

    public void setTg038(Double tg038) {
        this.tg038 = tg038;
    }

    public void setTg039(Double tg039) {
        this.tg039 = tg039;
    }

    public void setTg040(Double tg040) {
        this.tg040 = tg040;
    }

    /**
     * Like every other setter here it returns void rather than this, so setter calls cannot be
     * chained.
     */
    public void setTg041(Double tg041) {
        this.tg041 = tg041;
    }
}
