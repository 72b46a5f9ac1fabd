/*
 * Holds one detail line of a return document as a request bean whose every value, including
 * quantity and date fields, is carried as an unparsed String. Jackson binds all fields except
 * tj001 and tj002, which are excluded from JSON and from the Swagger model, so server code fills
 * those two through their setters after deserialization. The equals, hashCode and toString methods
 * cover all nineteen fields declared here and read them through the getters, while fields
 * inherited from UdfReq take no part in them. Nothing in the class validates or converts values.
 */
package com.talretix.yf.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The class-level and field-level Swagger annotations only shape the generated API documentation;
 * marks such as required=true are not enforced by anything in this class, so a missing value
 * simply stays null.
 */
@ApiModel("退货单单身")
public class ReturnGoodsBody extends UdfReq {

    /**
     * Hidden from the docs and skipped by Jackson in both directions, so a client cannot supply
     * tj001 and it never appears in JSON output; it still takes part in equals, hashCode and
     * toString.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String tj001;

    /**
     * Treated the same way as tj001: it must be set by code through setTj002, otherwise it stays
     * null.
     */
    @ApiModelProperty(hidden = true)
    @JsonIgnore
    private String tj002;

    @ApiModelProperty("序号")
    private String tj003;

    /**
     * Initialised to the empty string rather than null, so a body whose JSON omits tj003Old still
     * holds ""; an explicit JSON null goes through the setter and replaces it with null. These two
     * states are not equal under equals, and hashCode adds 0 for "" but 43 for null.
     */
    @ApiModelProperty("序号old(分批提交)")
    private String tj003Old = "";

    @ApiModelProperty("品号")
    private String tj004;

    /**
     * Quantity is kept as text, so any numeric check or arithmetic has to happen wherever this
     * value is read.
     */
    @ApiModelProperty(required = true,value = "数量")
    private String tj009;

    @ApiModelProperty(required = true,value = "退货仓库")
    private String tj011;

    @ApiModelProperty(required = true,value = "批号")
    private String tj012;

    @ApiModelProperty(required = true,value = "进货单别")
    private String tj013;

    @ApiModelProperty(required = true,value = "进货单号")
    private String tj014;

    @ApiModelProperty(required = true,value = "进货序号")
    private String tj015;

    @ApiModelProperty(required = true,value = "采购单别")
    private String tj016;

    @ApiModelProperty(required = true,value = "采购单号")
    private String tj017;

    @ApiModelProperty(required = true,value = "采购序号")
    private String tj018;

    @ApiModelProperty("备注")
    private String tj019;

    /**
     * Date values are plain strings with no format enforced here.
     */
    @ApiModelProperty("生产日期")
    private String tj038;

    @ApiModelProperty("有效日期")
    private String tj042;

    @ApiModelProperty("复检日期")
    private String tj043;

    @ApiModelProperty(required = true,value = "赠备品数量")
    private String tjc02;


    public String getTj001() {
        return tj001;
    }

    public String getTj002() {
        return tj002;
    }

    public String getTj003() {
        return tj003;
    }

    public String getTj003Old() {
        return tj003Old;
    }

    public String getTj004() {
        return tj004;
    }

    public String getTj009() {
        return tj009;
    }

    public String getTj011() {
        return tj011;
    }

    public String getTj012() {
        return tj012;
    }

    public String getTj013() {
        return tj013;
    }

    public String getTj014() {
        return tj014;
    }

    public String getTj015() {
        return tj015;
    }

    public String getTj016() {
        return tj016;
    }

    public String getTj017() {
        return tj017;
    }

    public String getTj018() {
        return tj018;
    }

    public String getTj019() {
        return tj019;
    }

    public String getTj038() {
        return tj038;
    }

    public String getTj042() {
        return tj042;
    }

    public String getTj043() {
        return tj043;
    }

    public String getTjc02() {
        return tjc02;
    }

    /**
     * Setters store the reference as given, with no trimming or null check; Jackson calls them
     * while reading JSON for every field except tj001 and tj002.
     */
    public void setTj001(String tj001) {
        this.tj001 = tj001;
    }

    public void setTj002(String tj002) {
        this.tj002 = tj002;
    }

    public void setTj003(String tj003) {
        this.tj003 = tj003;
    }

    public void setTj003Old(String tj003Old) {
        this.tj003Old = tj003Old;
    }

    public void setTj004(String tj004) {
        this.tj004 = tj004;
    }

    public void setTj009(String tj009) {
        this.tj009 = tj009;
    }

    public void setTj011(String tj011) {
        this.tj011 = tj011;
    }

    public void setTj012(String tj012) {
        this.tj012 = tj012;
    }

    public void setTj013(String tj013) {
        this.tj013 = tj013;
    }

    public void setTj014(String tj014) {
        this.tj014 = tj014;
    }

    public void setTj015(String tj015) {
        this.tj015 = tj015;
    }

    public void setTj016(String tj016) {
        this.tj016 = tj016;
    }

    public void setTj017(String tj017) {
        this.tj017 = tj017;
    }

    public void setTj018(String tj018) {
        this.tj018 = tj018;
    }

    public void setTj019(String tj019) {
        this.tj019 = tj019;
    }

    public void setTj038(String tj038) {
        this.tj038 = tj038;
    }

    public void setTj042(String tj042) {
        this.tj042 = tj042;
    }

    public void setTj043(String tj043) {
        this.tj043 = tj043;
    }

    public void setTjc02(String tjc02) {
        this.tjc02 = tjc02;
    }

    /**
     * Field-by-field equality in declaration order, returning false at the first mismatch; two
     * nulls count as equal, a null and a non-null do not, and non-null values use String.equals,
     * so "1" and "1.0" differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReturnGoodsBody)) return false;
        final ReturnGoodsBody other = (ReturnGoodsBody) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse comparison with a plain ReturnGoodsBody and equals stays symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tj001 = this.getTj001();
        final Object other$tj001 = other.getTj001();
        if (this$tj001 == null ? other$tj001 != null : !this$tj001.equals(other$tj001)) return false;
        final Object this$tj002 = this.getTj002();
        final Object other$tj002 = other.getTj002();
        if (this$tj002 == null ? other$tj002 != null : !this$tj002.equals(other$tj002)) return false;
        final Object this$tj003 = this.getTj003();
        final Object other$tj003 = other.getTj003();
        if (this$tj003 == null ? other$tj003 != null : !this$tj003.equals(other$tj003)) return false;
        final Object this$tj003Old = this.getTj003Old();
        final Object other$tj003Old = other.getTj003Old();
        if (this$tj003Old == null ? other$tj003Old != null : !this$tj003Old.equals(other$tj003Old)) return false;
        final Object this$tj004 = this.getTj004();
        final Object other$tj004 = other.getTj004();
        if (this$tj004 == null ? other$tj004 != null : !this$tj004.equals(other$tj004)) return false;
        final Object this$tj009 = this.getTj009();
        final Object other$tj009 = other.getTj009();
        if (this$tj009 == null ? other$tj009 != null : !this$tj009.equals(other$tj009)) return false;
        final Object this$tj011 = this.getTj011();
        final Object other$tj011 = other.getTj011();
        if (this$tj011 == null ? other$tj011 != null : !this$tj011.equals(other$tj011)) return false;
        final Object this$tj012 = this.getTj012();
        final Object other$tj012 = other.getTj012();
        if (this$tj012 == null ? other$tj012 != null : !this$tj012.equals(other$tj012)) return false;
        final Object this$tj013 = this.getTj013();
        final Object other$tj013 = other.getTj013();
        if (this$tj013 == null ? other$tj013 != null : !this$tj013.equals(other$tj013)) return false;
        final Object this$tj014 = this.getTj014();
        final Object other$tj014 = other.getTj014();
        if (this$tj014 == null ? other$tj014 != null : !this$tj014.equals(other$tj014)) return false;
        final Object this$tj015 = this.getTj015();
        final Object other$tj015 = other.getTj015();
        if (this$tj015 == null ? other$tj015 != null : !this$tj015.equals(other$tj015)) return false;
        final Object this$tj016 = this.getTj016();
        final Object other$tj016 = other.getTj016();
        if (this$tj016 == null ? other$tj016 != null : !this$tj016.equals(other$tj016)) return false;
        final Object this$tj017 = this.getTj017();
        final Object other$tj017 = other.getTj017();
        if (this$tj017 == null ? other$tj017 != null : !this$tj017.equals(other$tj017)) return false;
        final Object this$tj018 = this.getTj018();
        final Object other$tj018 = other.getTj018();
        if (this$tj018 == null ? other$tj018 != null : !this$tj018.equals(other$tj018)) return false;
        final Object this$tj019 = this.getTj019();
        final Object other$tj019 = other.getTj019();
        if (this$tj019 == null ? other$tj019 != null : !this$tj019.equals(other$tj019)) return false;
        final Object this$tj038 = this.getTj038();
        final Object other$tj038 = other.getTj038();
        if (this$tj038 == null ? other$tj038 != null : !this$tj038.equals(other$tj038)) return false;
        final Object this$tj042 = this.getTj042();
        final Object other$tj042 = other.getTj042();
        if (this$tj042 == null ? other$tj042 != null : !this$tj042.equals(other$tj042)) return false;
        final Object this$tj043 = this.getTj043();
        final Object other$tj043 = other.getTj043();
        if (this$tj043 == null ? other$tj043 != null : !this$tj043.equals(other$tj043)) return false;
        final Object this$tjc02 = this.getTjc02();
        final Object other$tjc02 = other.getTjc02();
        if (this$tjc02 == null ? other$tjc02 != null : !this$tjc02.equals(other$tjc02)) return false;
        // Reached only when all nineteen fields match; inherited UdfReq state is not compared.
        return true;
    }

    /**
     * Part of the equals contract above: a subclass that adds state overrides this to accept only
     * its own type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReturnGoodsBody;
    }

    /**
     * Combines the same nineteen fields as equals in the same order, so equal objects yield equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 when the
        // field is null; int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        final Object $tj001 = this.getTj001();
        // Example: with tj001 null the result becomes 1 * 59 + 43 = 102, and if tj002 is also null
        // the next step gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($tj001 == null ? 43 : $tj001.hashCode());
        final Object $tj002 = this.getTj002();
        result = result * PRIME + ($tj002 == null ? 43 : $tj002.hashCode());
        final Object $tj003 = this.getTj003();
        result = result * PRIME + ($tj003 == null ? 43 : $tj003.hashCode());
        // A freshly built instance contributes "".hashCode(), which is 0, here instead of 43,
        // because tj003Old starts as the empty string.
        final Object $tj003Old = this.getTj003Old();
        result = result * PRIME + ($tj003Old == null ? 43 : $tj003Old.hashCode());
        final Object $tj004 = this.getTj004();
        result = result * PRIME + ($tj004 == null ? 43 : $tj004.hashCode());
        final Object $tj009 = this.getTj009();
        result = result * PRIME + ($tj009 == null ? 43 : $tj009.hashCode());
        final Object $tj011 = this.getTj011();
        result = result * PRIME + ($tj011 == null ? 43 : $tj011.hashCode());
        final Object $tj012 = this.getTj012();
        result = result * PRIME + ($tj012 == null ? 43 : $tj012.hashCode());
        final Object $tj013 = this.getTj013();
        result = result * PRIME + ($tj013 == null ? 43 : $tj013.hashCode());
        final Object $tj014 = this.getTj014();
        result = result * PRIME + ($tj014 == null ? 43 : $tj014.hashCode());
        final Object $tj015 = this.getTj015();
        result = result * PRIME + ($tj015 == null ? 43 : $tj015.hashCode());
        final Object $tj016 = this.getTj016();
        result = result * PRIME + ($tj016 == null ? 43 : $tj016.hashCode());
        final Object $tj017 = this.getTj017();
        result = result * PRIME + ($tj017 == null ? 43 : $tj017.hashCode());
        final Object $tj018 = this.getTj018();
        result = result * PRIME + ($tj018 == null ? 43 : $tj018.hashCode());
        final Object $tj019 = this.getTj019();
        result = result * PRIME + ($tj019 == null ? 43 : $tj019.hashCode());
        final Object $tj038 = this.getTj038();
        result = result * PRIME + ($tj038 == null ? 43 : $tj038.hashCode());
        final Object $tj042 = this.getTj042();
        result = result * PRIME + ($tj042 == null ? 43 : $tj042.hashCode());
        final Object $tj043 = this.getTj043();
        result = result * PRIME + ($tj043 == null ? 43 : $tj043.hashCode());
        final Object $tjc02 = this.getTjc02();
        result = result * PRIME + ($tjc02 == null ? 43 : $tjc02.hashCode());
        return result;
    }

    /**
     * Lists every field, including tj001 and tj002, which JSON output leaves out; null values
     * print as "null".
     */
    @Override
    public String toString() {
        return "ReturnGoodsBody(tj001=" + this.getTj001() + ", tj002=" + this.getTj002() + ", tj003=" + this.getTj003() + ", tj003Old=" + this.getTj003Old() + ", tj004=" + this.getTj004() + ", tj009=" + this.getTj009() + ", tj011=" + this.getTj011() + ", tj012=" + this.getTj012() + ", tj013=" + this.getTj013() + ", tj014=" + this.getTj014() + ", tj015=" + this.getTj015() + ", tj016=" + this.getTj016() + ", tj017=" + this.getTj017() + ", tj018=" + this.getTj018() + ", tj019=" + this.getTj019() + ", tj038=" + this.getTj038() + ", tj042=" + this.getTj042() + ", tj043=" + this.getTj043() + ", tjc02=" + this.getTjc02() + ")";
    }
}
