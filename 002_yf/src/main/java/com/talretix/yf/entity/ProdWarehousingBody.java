/*
 * Models one line of a production stock-in request and inherits further data from UdfReq. A line
 * carries the warehouse, work order type and number, inspection status, batch data, five
 * quantities, dates, remarks and a companyId. Lines reach the API through the header's detailList,
 * and the header's equals, hashCode and toString call into the ones here. Those three methods
 * cover the sixteen fields declared in this class in one fixed order and never call the UdfReq
 * versions. Quantities are primitive doubles, so they default to 0.0 and are compared and hashed
 * through their bit patterns rather than with ==.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 生产入库-单身
 * </p>
 *
 */
@ApiModel(value = "生产入库单身")
public class ProdWarehousingBody extends UdfReq {

    /**
     * companyId carries no swagger annotation, so it is absent from the generated API description.
     * It also has no default, so it stays null until set.
     */
    private String companyId;

    /**
     * Unlike the other strings in this class, tg010 has no default and is null until set, which
     * equals and hashCode tolerate.
     */
    @ApiModelProperty(value = "仓库", required = true, example = "01")
    private String tg010;

    /**
     * 工单单别
     */
    @ApiModelProperty(value = "工单单别", required = true, example = "510")
    private String tg014="";

    /**
     * 工单单号
     */
    @ApiModelProperty(value = "工单单号", required = true, example = "20230509001")
    private String tg015="";

    /**
     * 检验状态(0.免检,1.待验,2.合格,3.不良  为空默认取品号信息的检验状态  否则取接口接收到的检验状态)
     */
    @ApiModelProperty(value = "检验状态(0.免检,1.待验,2.合格,3.不良  " +
            "为空默认取品号信息的检验状态  否则取接口接收到的检验状态)", required = true, example = "0")
    private String tg016="";

    /**
     * 批号
     */
    @ApiModelProperty(value = "批号", example = "********************")
    private String tg017="********************";

    /**
     * 入库数量
     */
    @ApiModelProperty(value = "入库数量", required = true, example = "800")
    private double tg011=0.0;

    /**
     * 报废数量
     */
    @ApiModelProperty(value = "报废数量", required = true, example = "0")
    private double tg012=0.0;

    /**
     * 验收数量
     */
    @ApiModelProperty(value = "验收数量", required = true, example = "800")
    private double tg013=0.0;

    /**
     * 验退数量
     */
    @ApiModelProperty(value = "验退数量", required = true, example = "0")
    private double tg023=0.0;

    /**
     * 破坏数量
     */
    @ApiModelProperty(value = "破坏数量", required = true, example = "0")
    private double tg032=0.0;

    /**
     * 有效日期
     */
    @ApiModelProperty(value = "有效日期", example = "")
    private String tg018="";

    /**
     * 复检日期
     */
    @ApiModelProperty(value = "复检日期", example = "")
    private String tg019="";

    /**
     * 生产日期
     */
    @ApiModelProperty(value = "生产日期", example = "")
    private String tg030="";

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", example = "")
    private String tg020="";

    /**
     * 批号说明
     */
    @ApiModelProperty(value = "批号说明", example = "")
    private String tg031="";

    public String getCompanyId() {
        return companyId;
    }

    public String getTg010() {
        return tg010;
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
     * Quantities are primitive doubles, so this getter never returns null, and an unset quantity
     * reads as 0.0.
     */
    public double getTg011() {
        return tg011;
    }

    public double getTg012() {
        return tg012;
    }

    public double getTg013() {
        return tg013;
    }

    public double getTg023() {
        return tg023;
    }

    public double getTg032() {
        return tg032;
    }

    public String getTg018() {
        return tg018;
    }

    public String getTg019() {
        return tg019;
    }

    public String getTg030() {
        return tg030;
    }

    public String getTg020() {
        return tg020;
    }

    public String getTg031() {
        return tg031;
    }

    /**
     * Nothing in this class fills companyId, so its value comes only through this setter.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setTg010(String tg010) {
        this.tg010 = tg010;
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

    /**
     * tg017 starts with a preset value, and any argument here, including null or an empty string,
     * replaces it.
     */
    public void setTg017(String tg017) {
        this.tg017 = tg017;
    }

    /**
     * Stores the value as given. No range check happens here, so negative, NaN or infinite
     * quantities pass through unchanged.
     */
    public void setTg011(double tg011) {
        this.tg011 = tg011;
    }

    public void setTg012(double tg012) {
        this.tg012 = tg012;
    }

    public void setTg013(double tg013) {
        this.tg013 = tg013;
    }

    public void setTg023(double tg023) {
        this.tg023 = tg023;
    }

    public void setTg032(double tg032) {
        this.tg032 = tg032;
    }

    /**
     * Dates are kept as free-form strings, and no format check happens when they are set.
     */
    public void setTg018(String tg018) {
        this.tg018 = tg018;
    }

    public void setTg019(String tg019) {
        this.tg019 = tg019;
    }

    public void setTg030(String tg030) {
        this.tg030 = tg030;
    }

    public void setTg020(String tg020) {
        this.tg020 = tg020;
    }

    public void setTg031(String tg031) {
        this.tg031 = tg031;
    }

    /**
     * Compares the string fields null-safely and the quantities with Double.compare, returning
     * false at the first field that differs.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProdWarehousingBody)) return false;
        final ProdWarehousingBody other = (ProdWarehousingBody) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass narrows which
        // objects it accepts.
        if (!other.canEqual((Object) this)) return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$tg010 = this.getTg010();
        final Object other$tg010 = other.getTg010();
        if (this$tg010 == null ? other$tg010 != null : !this$tg010.equals(other$tg010)) return false;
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
        // Unlike ==, Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. For
        // example, 0.0 and -0.0 compare as nonzero, which makes the lines unequal. This matches
        // the doubleToLongBits hashing below, so equal lines hash alike.
        if (Double.compare(this.getTg011(), other.getTg011()) != 0) return false;
        if (Double.compare(this.getTg012(), other.getTg012()) != 0) return false;
        if (Double.compare(this.getTg013(), other.getTg013()) != 0) return false;
        if (Double.compare(this.getTg023(), other.getTg023()) != 0) return false;
        if (Double.compare(this.getTg032(), other.getTg032()) != 0) return false;
        final Object this$tg018 = this.getTg018();
        final Object other$tg018 = other.getTg018();
        if (this$tg018 == null ? other$tg018 != null : !this$tg018.equals(other$tg018)) return false;
        final Object this$tg019 = this.getTg019();
        final Object other$tg019 = other.getTg019();
        if (this$tg019 == null ? other$tg019 != null : !this$tg019.equals(other$tg019)) return false;
        final Object this$tg030 = this.getTg030();
        final Object other$tg030 = other.getTg030();
        if (this$tg030 == null ? other$tg030 != null : !this$tg030.equals(other$tg030)) return false;
        final Object this$tg020 = this.getTg020();
        final Object other$tg020 = other.getTg020();
        if (this$tg020 == null ? other$tg020 != null : !this$tg020.equals(other$tg020)) return false;
        final Object this$tg031 = this.getTg031();
        final Object other$tg031 = other.getTg031();
        if (this$tg031 == null ? other$tg031 != null : !this$tg031.equals(other$tg031)) return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to return false for instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProdWarehousingBody;
    }

    /**
     * Uses the same fold as the header: result * 59 plus each field's hash, with 43 for a null
     * string and wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $tg010 = this.getTg010();
        result = result * PRIME + ($tg010 == null ? 43 : $tg010.hashCode());
        final Object $tg014 = this.getTg014();
        result = result * PRIME + ($tg014 == null ? 43 : $tg014.hashCode());
        final Object $tg015 = this.getTg015();
        result = result * PRIME + ($tg015 == null ? 43 : $tg015.hashCode());
        final Object $tg016 = this.getTg016();
        result = result * PRIME + ($tg016 == null ? 43 : $tg016.hashCode());
        final Object $tg017 = this.getTg017();
        result = result * PRIME + ($tg017 == null ? 43 : $tg017.hashCode());
        // A double is hashed by taking its 64 bits, XOR-ing the high half into the low half and
        // keeping the low 32 bits, since >>> binds tighter than ^. For 1.0 the bits are
        // 0x3FF0000000000000, and the high half 0x3FF00000 XOR a zero low half gives 1072693248. A
        // quantity of 0.0 contributes 0.
        final long $tg011 = Double.doubleToLongBits(this.getTg011());
        result = result * PRIME + (int) ($tg011 >>> 32 ^ $tg011);
        final long $tg012 = Double.doubleToLongBits(this.getTg012());
        result = result * PRIME + (int) ($tg012 >>> 32 ^ $tg012);
        final long $tg013 = Double.doubleToLongBits(this.getTg013());
        result = result * PRIME + (int) ($tg013 >>> 32 ^ $tg013);
        final long $tg023 = Double.doubleToLongBits(this.getTg023());
        result = result * PRIME + (int) ($tg023 >>> 32 ^ $tg023);
        final long $tg032 = Double.doubleToLongBits(this.getTg032());
        result = result * PRIME + (int) ($tg032 >>> 32 ^ $tg032);
        final Object $tg018 = this.getTg018();
        result = result * PRIME + ($tg018 == null ? 43 : $tg018.hashCode());
        final Object $tg019 = this.getTg019();
        result = result * PRIME + ($tg019 == null ? 43 : $tg019.hashCode());
        final Object $tg030 = this.getTg030();
        result = result * PRIME + ($tg030 == null ? 43 : $tg030.hashCode());
        final Object $tg020 = this.getTg020();
        result = result * PRIME + ($tg020 == null ? 43 : $tg020.hashCode());
        final Object $tg031 = this.getTg031();
        result = result * PRIME + ($tg031 == null ? 43 : $tg031.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Quantities print through Double's string form, so an amount of 800 shows as 800.0, and
        // null strings print as null.
        return "ProdWarehousingBody(companyId=" + this.getCompanyId() + ", tg010=" + this.getTg010() + ", tg014=" + this.getTg014() + ", tg015=" + this.getTg015() + ", tg016=" + this.getTg016() + ", tg017=" + this.getTg017() + ", tg011=" + this.getTg011() + ", tg012=" + this.getTg012() + ", tg013=" + this.getTg013() + ", tg023=" + this.getTg023() + ", tg032=" + this.getTg032() + ", tg018=" + this.getTg018() + ", tg019=" + this.getTg019() + ", tg030=" + this.getTg030() + ", tg020=" + this.getTg020() + ", tg031=" + this.getTg031() + ")";
    }
}
