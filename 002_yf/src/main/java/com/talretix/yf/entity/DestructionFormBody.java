/*
 * Holds one detail line of a destruction form as string fields, with getters, setters and Swagger
 * annotations for the API docs. Jackson binds the visible fields when the object is read from
 * JSON. companyId is skipped by both Jackson and the Swagger model, so it only gets a value when
 * code calls setCompanyId. Equality, hashing and the text form read every field through its
 * getter, companyId included, so two lines bound from the same JSON can still differ once
 * different company ids are set.
 */
package com.talretix.yf.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 销毁单单身
 */
@ApiModel("销毁单单身")
public class DestructionFormBody {

    /**
     * Hidden from the Swagger model and ignored by Jackson in both directions, so JSON can neither
     * fill nor show it; it stays null until setCompanyId is called.
     */
    @ApiModelProperty(value = "", hidden = true)
    @JsonIgnore
    private String companyId;

    /**
     * Every field below is a String, including the quantity in to007, so this class does no number
     * parsing or range check; the example values only feed the API docs.
     */
    @ApiModelProperty(value = "序号", example = "0001")
    private String to003;

    @ApiModelProperty(value = "品号", example = "110100950")
    private String to004;

    @ApiModelProperty(value = "品名", example = "前门上车踏板R")
    private String to005;

    @ApiModelProperty(value = "规格", example = "CW748446")
    private String to006;

    /**
     * Documented as the quantity but kept as text, so values such as "1" and "1.0" count as
     * different in equals and hashCode.
     */
    @ApiModelProperty(value = "数量", example = "1")
    private String to007;

    @ApiModelProperty(value = "单位", example = "PC")
    private String to008;

    /**
     * to009, to010 and to011 together refer to a source document line, documented as its type,
     * number and sequence.
     */
    @ApiModelProperty(value = "来源单别", example = "1809")
    private String to009;

    @ApiModelProperty(value = "来源单号", example = "20230519002")
    private String to010;

    @ApiModelProperty(value = "来源序号", example = "0001")
    private String to011;

    @ApiModelProperty(value = "仓库", example = "04")
    private String to015;

    @ApiModelProperty(value = "批号", example = "********************")
    private String to017;

    /**
     * The date fields to019, to020 and to026 are free text with an empty example, and no date
     * format is enforced here.
     */
    @ApiModelProperty(value = "有效日期", example = "")
    private String to019;

    @ApiModelProperty(value = "复检日期", example = "")
    private String to020;

    @ApiModelProperty(value = "备注", example = "")
    private String to022;

    @ApiModelProperty(value = "生产日期", example = "")
    private String to026;

    /**
     * The only way to read the company id, since Jackson leaves it out of serialized JSON.
     */
    public String getCompanyId() {
        return companyId;
    }

    public String getTo003() {
        return to003;
    }

    public String getTo004() {
        return to004;
    }

    public String getTo005() {
        return to005;
    }

    public String getTo006() {
        return to006;
    }

    public String getTo007() {
        return to007;
    }

    public String getTo008() {
        return to008;
    }

    public String getTo009() {
        return to009;
    }

    public String getTo010() {
        return to010;
    }

    public String getTo011() {
        return to011;
    }

    public String getTo015() {
        return to015;
    }

    public String getTo017() {
        return to017;
    }

    public String getTo019() {
        return to019;
    }

    public String getTo020() {
        return to020;
    }

    public String getTo022() {
        return to022;
    }

    public String getTo026() {
        return to026;
    }

    /**
     * Has to be called from code after binding, because Jackson never fills this field from JSON.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTo003(String to003) {
        this.to003 = to003;
    }

    public void setTo004(String to004) {
        this.to004 = to004;
    }

    public void setTo005(String to005) {
        this.to005 = to005;
    }

    public void setTo006(String to006) {
        this.to006 = to006;
    }

    /**
     * Stores the quantity text exactly as given; null, empty and non-numeric strings are all
     * accepted.
     */
    public void setTo007(String to007) {
        this.to007 = to007;
    }

    public void setTo008(String to008) {
        this.to008 = to008;
    }

    public void setTo009(String to009) {
        this.to009 = to009;
    }

    public void setTo010(String to010) {
        this.to010 = to010;
    }

    public void setTo011(String to011) {
        this.to011 = to011;
    }

    public void setTo015(String to015) {
        this.to015 = to015;
    }

    public void setTo017(String to017) {
        this.to017 = to017;
    }

    public void setTo019(String to019) {
        this.to019 = to019;
    }

    public void setTo020(String to020) {
        this.to020 = to020;
    }

    public void setTo022(String to022) {
        this.to022 = to022;
    }

    public void setTo026(String to026) {
        this.to026 = to026;
    }

    /**
     * Compares all sixteen fields through their getters, each one null-safely: two nulls match,
     * while a null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DestructionFormBody)) return false;
        final DestructionFormBody other = (DestructionFormBody) o;
        // Also asks the other object's canEqual, so a subclass that narrows canEqual keeps
        // equality symmetric instead of matching a plain DestructionFormBody in one direction
        // only.
        if (!other.canEqual((Object) this)) return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        // companyId takes part here even though JSON ignores it, so lines bound from identical
        // JSON compare unequal once different company ids have been set.
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId))
            return false;
        final Object this$to003 = this.getTo003();
        final Object other$to003 = other.getTo003();
        if (this$to003 == null ? other$to003 != null : !this$to003.equals(other$to003)) return false;
        final Object this$to004 = this.getTo004();
        final Object other$to004 = other.getTo004();
        if (this$to004 == null ? other$to004 != null : !this$to004.equals(other$to004)) return false;
        final Object this$to005 = this.getTo005();
        final Object other$to005 = other.getTo005();
        if (this$to005 == null ? other$to005 != null : !this$to005.equals(other$to005)) return false;
        final Object this$to006 = this.getTo006();
        final Object other$to006 = other.getTo006();
        if (this$to006 == null ? other$to006 != null : !this$to006.equals(other$to006)) return false;
        final Object this$to007 = this.getTo007();
        final Object other$to007 = other.getTo007();
        if (this$to007 == null ? other$to007 != null : !this$to007.equals(other$to007)) return false;
        final Object this$to008 = this.getTo008();
        final Object other$to008 = other.getTo008();
        if (this$to008 == null ? other$to008 != null : !this$to008.equals(other$to008)) return false;
        final Object this$to009 = this.getTo009();
        final Object other$to009 = other.getTo009();
        if (this$to009 == null ? other$to009 != null : !this$to009.equals(other$to009)) return false;
        final Object this$to010 = this.getTo010();
        final Object other$to010 = other.getTo010();
        if (this$to010 == null ? other$to010 != null : !this$to010.equals(other$to010)) return false;
        final Object this$to011 = this.getTo011();
        final Object other$to011 = other.getTo011();
        if (this$to011 == null ? other$to011 != null : !this$to011.equals(other$to011)) return false;
        final Object this$to015 = this.getTo015();
        final Object other$to015 = other.getTo015();
        if (this$to015 == null ? other$to015 != null : !this$to015.equals(other$to015)) return false;
        final Object this$to017 = this.getTo017();
        final Object other$to017 = other.getTo017();
        if (this$to017 == null ? other$to017 != null : !this$to017.equals(other$to017)) return false;
        final Object this$to019 = this.getTo019();
        final Object other$to019 = other.getTo019();
        if (this$to019 == null ? other$to019 != null : !this$to019.equals(other$to019)) return false;
        final Object this$to020 = this.getTo020();
        final Object other$to020 = other.getTo020();
        if (this$to020 == null ? other$to020 != null : !this$to020.equals(other$to020)) return false;
        final Object this$to022 = this.getTo022();
        final Object other$to022 = other.getTo022();
        if (this$to022 == null ? other$to022 != null : !this$to022.equals(other$to022)) return false;
        final Object this$to026 = this.getTo026();
        final Object other$to026 = other.getTo026();
        if (this$to026 == null ? other$to026 != null : !this$to026.equals(other$to026)) return false;
        return true;
    }

    /**
     * Accepts any DestructionFormBody, subclasses included; a subclass that overrides it to
     * require its own type makes the check in equals reject plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DestructionFormBody;
    }

    /**
     * Folds the same sixteen fields as equals, in the same order, so equal objects always hash
     * equally. result starts at 1 and each field applies result = result * 59 + fieldHash, with 43
     * used for null. With all fields null, the first two steps give 1*59+43 = 102 and 102*59+43 =
     * 6061. Later steps overflow int and wrap around without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $companyId = this.getCompanyId();
        // Mixing in companyId keeps hashCode consistent with equals, which also compares it.
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $to003 = this.getTo003();
        result = result * PRIME + ($to003 == null ? 43 : $to003.hashCode());
        final Object $to004 = this.getTo004();
        result = result * PRIME + ($to004 == null ? 43 : $to004.hashCode());
        final Object $to005 = this.getTo005();
        result = result * PRIME + ($to005 == null ? 43 : $to005.hashCode());
        final Object $to006 = this.getTo006();
        result = result * PRIME + ($to006 == null ? 43 : $to006.hashCode());
        final Object $to007 = this.getTo007();
        result = result * PRIME + ($to007 == null ? 43 : $to007.hashCode());
        final Object $to008 = this.getTo008();
        result = result * PRIME + ($to008 == null ? 43 : $to008.hashCode());
        final Object $to009 = this.getTo009();
        result = result * PRIME + ($to009 == null ? 43 : $to009.hashCode());
        final Object $to010 = this.getTo010();
        result = result * PRIME + ($to010 == null ? 43 : $to010.hashCode());
        final Object $to011 = this.getTo011();
        result = result * PRIME + ($to011 == null ? 43 : $to011.hashCode());
        final Object $to015 = this.getTo015();
        result = result * PRIME + ($to015 == null ? 43 : $to015.hashCode());
        final Object $to017 = this.getTo017();
        result = result * PRIME + ($to017 == null ? 43 : $to017.hashCode());
        final Object $to019 = this.getTo019();
        result = result * PRIME + ($to019 == null ? 43 : $to019.hashCode());
        final Object $to020 = this.getTo020();
        result = result * PRIME + ($to020 == null ? 43 : $to020.hashCode());
        final Object $to022 = this.getTo022();
        result = result * PRIME + ($to022 == null ? 43 : $to022.hashCode());
        final Object $to026 = this.getTo026();
        // This is the last field folded in; a new field has to be added here, in equals and in
        // toString alike, to keep the three in step.
        result = result * PRIME + ($to026 == null ? 43 : $to026.hashCode());
        return result;
    }

    /**
     * Prints every field by name, companyId included, so logs show the company id even though JSON
     * output omits it; null values print as "null".
     */
    @Override
    public String toString() {
        return "DestructionFormBody(companyId=" + this.getCompanyId() + ", to003=" + this.getTo003() + ", to004=" + this.getTo004() + ", to005=" + this.getTo005() + ", to006=" + this.getTo006() + ", to007=" + this.getTo007() + ", to008=" + this.getTo008() + ", to009=" + this.getTo009() + ", to010=" + this.getTo010() + ", to011=" + this.getTo011() + ", to015=" + this.getTo015() + ", to017=" + this.getTo017() + ", to019=" + this.getTo019() + ", to020=" + this.getTo020() + ", to022=" + this.getTo022() + ", to026=" + this.getTo026() + ")";
    }
}
