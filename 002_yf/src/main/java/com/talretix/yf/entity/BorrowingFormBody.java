/*
 * Holds one row of a BorrowingForm's detailList: nine String fields of its own, a companyId hidden
 * from the API model, and two fields, udf01 and udf02, whose accessors override those declared on
 * UdfReq. The overrides mean that any caller holding a UdfReq reference reads and writes the
 * fields declared in this class. The tg fields default to empty strings, while companyId, udf01
 * and udf02 start as null. equals, hashCode and toString cover all twelve fields in one fixed
 * order. BorrowingForm reaches them through its row list whenever it compares, hashes or prints a
 * form.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("借入单单身")
public class BorrowingFormBody extends UdfReq {
    /**
     * Has no initializer, so it stays null until setCompanyId runs. Although it is hidden from the
     * API description, equals compares it, so two rows that differ only in companyId are unequal.
     */
    @ApiModelProperty(hidden = true)
    private String companyId;
    /**
     * Marked required with an empty example, yet it defaults to an empty string, and the class
     * accepts that value as it is.
     */
    @ApiModelProperty(value = "序号", example = "", required = true)
    private String tg003 = "";         // 序号
    @ApiModelProperty(value = "品号", example = "110100950", required = true)
    private String tg004 = "";         // 品号
    @ApiModelProperty(value = "转出库", example = "01", required = true)
    private String tg007 = "";        // 转出库
    @ApiModelProperty(value = "转入库", example = "J02", required = true)
    private String tg008 = "";        // 转入库
    /**
     * Stored as text and never parsed here, so 20 and 20.0 count as different rows in equals and
     * in hashCode.
     */
    @ApiModelProperty(value = "数量", example = "20", required = true)
    private String tg009 = "";        // 数量
    /**
     * tg014, tg015 and tg016 are all marked required, but the setters store any string or null and
     * nothing in this class checks them.
     */
    @ApiModelProperty(value = "来源单别", example = "330", required = true)
    private String tg014 = "";        // 来源单别
    @ApiModelProperty(value = "来源单号", example = "20230512001", required = true)
    private String tg015 = "";        // 来源单号
    @ApiModelProperty(value = "来源序号", example = "0001", required = true)
    private String tg016 = "";        // 来源序号
    /**
     * The required flag only affects the API description; an untouched row keeps the empty default
     * here.
     */
    @ApiModelProperty(value = "批号", example = "********************", required = true)
    private String tg017 = "";        // 批号

    /**
     * These private fields are visible only inside this class; the getter and setter overrides
     * below are what tie them to the UdfReq accessors.
     */
    private String udf01;
    private String udf02;

    public String getCompanyId() {
        return companyId;
    }

    public String getTg003() {
        return tg003;
    }

    public String getTg004() {
        return tg004;
    }

    public String getTg007() {
        return tg007;
    }

    public String getTg008() {
        return tg008;
    }

    public String getTg009() {
        return tg009;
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

    /**
     * Overrides the UdfReq getter, so a call through a UdfReq reference returns the udf01 field
     * declared in this class.
     */
    @Override
    public String getUdf01() {
        return udf01;
    }

    /**
     * Same routing as getUdf01, but for udf02; this value also takes part in equals and hashCode.
     */
    @Override
    public String getUdf02() {
        return udf02;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTg003(String tg003) {
        this.tg003 = tg003;
    }

    public void setTg004(String tg004) {
        this.tg004 = tg004;
    }

    public void setTg007(String tg007) {
        this.tg007 = tg007;
    }

    public void setTg008(String tg008) {
        this.tg008 = tg008;
    }

    public void setTg009(String tg009) {
        this.tg009 = tg009;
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

    /**
     * Writes only the field declared here; because the getter is overridden too, the value set
     * through this method is exactly what getUdf01 later returns.
     */
    @Override
    public void setUdf01(String udf01) {
        this.udf01 = udf01;
    }

    /**
     * Pairs with the getUdf02 override so that reads and writes both go to this class's udf02
     * field.
     */
    @Override
    public void setUdf02(String udf02) {
        this.udf02 = udf02;
    }

    /**
     * Compares companyId first, then the tg fields, then udf01 and udf02, returning false at the
     * first mismatch. Since BorrowingForm compares its rows with List.equals, this method decides
     * when two forms' row lists match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BorrowingFormBody)) return false;
        final BorrowingFormBody other = (BorrowingFormBody) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$tg003 = this.getTg003();
        final Object other$tg003 = other.getTg003();
        if (this$tg003 == null ? other$tg003 != null : !this$tg003.equals(other$tg003)) return false;
        final Object this$tg004 = this.getTg004();
        final Object other$tg004 = other.getTg004();
        if (this$tg004 == null ? other$tg004 != null : !this$tg004.equals(other$tg004)) return false;
        final Object this$tg007 = this.getTg007();
        final Object other$tg007 = other.getTg007();
        if (this$tg007 == null ? other$tg007 != null : !this$tg007.equals(other$tg007)) return false;
        final Object this$tg008 = this.getTg008();
        final Object other$tg008 = other.getTg008();
        if (this$tg008 == null ? other$tg008 != null : !this$tg008.equals(other$tg008)) return false;
        final Object this$tg009 = this.getTg009();
        final Object other$tg009 = other.getTg009();
        if (this$tg009 == null ? other$tg009 != null : !this$tg009.equals(other$tg009)) return false;
        final Object this$tg014 = this.getTg014();
        final Object other$tg014 = other.getTg014();
        if (this$tg014 == null ? other$tg014 != null : !this$tg014.equals(other$tg014)) return false;
        final Object this$tg015 = this.getTg015();
        final Object other$tg015 = other.getTg015();
        if (this$tg015 == null ? other$tg015 != null : !this$tg015.equals(other$tg015)) return false;
        final Object this$tg016 = this.getTg016();
        final Object other$tg016 = other.getTg016();
        if (this$tg016 == null ? other$tg016 != null : !this$tg016.equals(other$tg016)) return false;
        final Object this$tg017 = this.getTg017();
        final Object other$tg017 = other.getTg017();
        if (this$tg017 == null ? other$tg017 != null : !this$tg017.equals(other$tg017)) return false;
        final Object this$udf01 = this.getUdf01();
        final Object other$udf01 = other.getUdf01();
        if (this$udf01 == null ? other$udf01 != null : !this$udf01.equals(other$udf01)) return false;
        final Object this$udf02 = this.getUdf02();
        final Object other$udf02 = other.getUdf02();
        if (this$udf02 == null ? other$udf02 != null : !this$udf02.equals(other$udf02)) return false;
        return true;
    }

    /**
     * Accepts any BorrowingFormBody; a subclass adding fields would need a stricter override to
     * keep equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BorrowingFormBody;
    }

    /**
     * Mixes all twelve fields with multiplier 59 and uses 43 for each null. A row where only the
     * tg fields were set still adds 43 for companyId, udf01 and udf02: with companyId null, the
     * first step gives 1*59+43=102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $tg003 = this.getTg003();
        result = result * PRIME + ($tg003 == null ? 43 : $tg003.hashCode());
        final Object $tg004 = this.getTg004();
        result = result * PRIME + ($tg004 == null ? 43 : $tg004.hashCode());
        final Object $tg007 = this.getTg007();
        result = result * PRIME + ($tg007 == null ? 43 : $tg007.hashCode());
        final Object $tg008 = this.getTg008();
        result = result * PRIME + ($tg008 == null ? 43 : $tg008.hashCode());
        final Object $tg009 = this.getTg009();
        result = result * PRIME + ($tg009 == null ? 43 : $tg009.hashCode());
        final Object $tg014 = this.getTg014();
        result = result * PRIME + ($tg014 == null ? 43 : $tg014.hashCode());
        final Object $tg015 = this.getTg015();
        result = result * PRIME + ($tg015 == null ? 43 : $tg015.hashCode());
        final Object $tg016 = this.getTg016();
        result = result * PRIME + ($tg016 == null ? 43 : $tg016.hashCode());
        final Object $tg017 = this.getTg017();
        result = result * PRIME + ($tg017 == null ? 43 : $tg017.hashCode());
        final Object $udf01 = this.getUdf01();
        result = result * PRIME + ($udf01 == null ? 43 : $udf01.hashCode());
        final Object $udf02 = this.getUdf02();
        result = result * PRIME + ($udf02 == null ? 43 : $udf02.hashCode());
        return result;
    }

    /**
     * Prints every field, including the hidden companyId, so calling toString on a BorrowingForm
     * also prints each row's companyId and udf values.
     */
    @Override
    public String toString() {
        return "BorrowingFormBody(companyId=" + this.getCompanyId() + ", tg003=" + this.getTg003() + ", tg004=" + this.getTg004() + ", tg007=" + this.getTg007() + ", tg008=" + this.getTg008() + ", tg009=" + this.getTg009() + ", tg014=" + this.getTg014() + ", tg015=" + this.getTg015() + ", tg016=" + this.getTg016() + ", tg017=" + this.getTg017() + ", udf01=" + this.getUdf01() + ", udf02=" + this.getUdf02() + ")";
    }
}
