/*
 * Carries one combination order request: header values for order type and number, document date,
 * finished item, unit, quantity, receiving warehouse, remark and lot, plus a list of
 * CombinationOrderBody component lines. Every field is written through its setter and read through
 * its getter. Swagger annotations label each field for the generated API model. equals, hashCode
 * and toString visit the same ten fields in the same order, and each one reaches into the line
 * list, so two orders match only when their lines match one by one in sequence.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "组合单")
public class CombinationOrder extends BaseReq {

    /**
     * required = true only marks the field as required in the Swagger model; nothing in this class
     * checks it, so td001 can still be null.
     */
    @ApiModelProperty(value = "单别", example = "", required = true)
    private String td001;

    @ApiModelProperty(value = "单号", example = "")
    private String td002;

    @ApiModelProperty(value = "单据日期", example = "", required = true)
    private String td003;

    @ApiModelProperty(value = "成品品号", example = "", required = true)
    private String td004;

    @ApiModelProperty(value = "单位", example = "", required = true)
    private String td005;

    /**
     * Held as a primitive double, so a quantity that was never set reads 0.0 rather than null and
     * cannot be told apart from an explicit zero.
     */
    @ApiModelProperty(value = "数量", example = "", required = true)
    private double td007;

    @ApiModelProperty(value = "入库仓库", example = "", required = true)
    private String td010;

    @ApiModelProperty(value = "备注", example = "")
    private String td011;

    @ApiModelProperty(value = "批号", example = "", required = true)
    private String td017;

    /**
     * The setter stores the list reference as given and the getter returns that same list, so
     * later changes to it show up in this object's equals, hashCode and toString.
     */
    @ApiModelProperty(value = "组合单单身")
    private List<CombinationOrderBody> detailList;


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

    public double getTd007() {
        return td007;
    }

    public String getTd010() {
        return td010;
    }

    public String getTd011() {
        return td011;
    }

    public String getTd017() {
        return td017;
    }

    public List<CombinationOrderBody> getDetailList() {
        return detailList;
    }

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

    public void setTd007(double td007) {
        this.td007 = td007;
    }

    public void setTd010(String td010) {
        this.td010 = td010;
    }

    public void setTd011(String td011) {
        this.td011 = td011;
    }

    public void setTd017(String td017) {
        this.td017 = td017;
    }

    public void setDetailList(List<CombinationOrderBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Compares only the fields declared in this class, each null-safe so that two nulls match;
     * nothing is delegated to BaseReq.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CombinationOrder)) return false;
        final CombinationOrder other = (CombinationOrder) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain CombinationOrder,
        // so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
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
        // Double.compare rather than ==: NaN matches NaN, but 0.0 and -0.0 do not match, which
        // agrees with the bit-based hash below.
        if (Double.compare(this.getTd007(), other.getTd007()) != 0) return false;
        final Object this$td010 = this.getTd010();
        final Object other$td010 = other.getTd010();
        if (this$td010 == null ? other$td010 != null : !this$td010.equals(other$td010)) return false;
        final Object this$td011 = this.getTd011();
        final Object other$td011 = other.getTd011();
        if (this$td011 == null ? other$td011 != null : !this$td011.equals(other$td011)) return false;
        final Object this$td017 = this.getTd017();
        final Object other$td017 = other.getTd017();
        if (this$td017 == null ? other$td017 != null : !this$td017.equals(other$td017)) return false;
        // List equality walks both lists in order through CombinationOrderBody.equals, so the same
        // lines in a different order make two orders unequal.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CombinationOrder;
    }

    /**
     * Folds each field in as result * 59 + fieldHash, using 43 for null, and int overflow simply
     * wraps; with td001 and td002 null, result goes 1 → 102 → 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $td001 = this.getTd001();
        result = result * PRIME + ($td001 == null ? 43 : $td001.hashCode());
        final Object $td002 = this.getTd002();
        result = result * PRIME + ($td002 == null ? 43 : $td002.hashCode());
        final Object $td003 = this.getTd003();
        result = result * PRIME + ($td003 == null ? 43 : $td003.hashCode());
        final Object $td004 = this.getTd004();
        result = result * PRIME + ($td004 == null ? 43 : $td004.hashCode());
        final Object $td005 = this.getTd005();
        result = result * PRIME + ($td005 == null ? 43 : $td005.hashCode());
        // Folds the quantity's upper 32 bits into the lower ones: 1.0 has bits 0x3FF0000000000000,
        // which gives 0x3FF00000 after the XOR and the cast.
        final long $td007 = Double.doubleToLongBits(this.getTd007());
        result = result * PRIME + (int) ($td007 >>> 32 ^ $td007);
        final Object $td010 = this.getTd010();
        result = result * PRIME + ($td010 == null ? 43 : $td010.hashCode());
        final Object $td011 = this.getTd011();
        result = result * PRIME + ($td011 == null ? 43 : $td011.hashCode());
        final Object $td017 = this.getTd017();
        result = result * PRIME + ($td017 == null ? 43 : $td017.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    /**
     * A null field prints as null, and td007 prints in double form, so 2 becomes 2.0.
     */
    public String toString() {
        return "CombinationOrder(td001=" + this.getTd001() + ", td002=" + this.getTd002() + ", td003=" + this.getTd003() + ", td004=" + this.getTd004() + ", td005=" + this.getTd005() + ", td007=" + this.getTd007() + ", td010=" + this.getTd010() + ", td011=" + this.getTd011() + ", td017=" + this.getTd017() + ", detailList=" + this.getDetailList() + ")";
    }
}
