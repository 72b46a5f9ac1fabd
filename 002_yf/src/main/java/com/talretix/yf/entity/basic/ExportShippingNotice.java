/*
 * Request body for an export-side shipping notice: a header of string codes, a double exchange
 * rate and a list of ExportShippingNoticeBody lines, with Swagger annotations describing the
 * fields for API docs. It extends BaseReq and overrides its udf01 accessors with a field of its
 * own. Equality, hashing and toString use only the fields declared here, read through getters in
 * declaration order. BaseReq state takes no part in them, so two notices that differ only in
 * inherited fields compare equal.
 */
package com.talretix.yf.entity.basic;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("出口模块的出货通知单")
public class ExportShippingNotice extends BaseReq {

    @ApiModelProperty("单别")
    private String ta001;
    @ApiModelProperty("通知日期")
    private String ta003;
    @ApiModelProperty("客户编号")
    private String ta004;
    @ApiModelProperty("币种")
    private String ta022;
    /**
     * This is a primitive, so an absent value reads as 0.0 rather than null.
     */
    @ApiModelProperty("汇率")
    private double ta023;
    @ApiModelProperty("工厂")
    private String ta041;
    /**
     * Like udf01 below, this field has no ApiModelProperty, so it carries no description in the
     * generated API model.
     */
    private String ta042;
    @ApiModelProperty("PACKING备注")
    private String ta065;
    /**
     * Backs the overridden getUdf01 and setUdf01, so reads and writes through those methods use
     * this field instead of whatever BaseReq keeps.
     */
    private String udf01;
    /**
     * Null and an empty list are distinct. equals treats them as unequal, and hashCode adds the
     * constant 43 for null but List.hashCode, which is 1, for an empty list.
     */
    @ApiModelProperty("出货通知单身")
    private List<ExportShippingNoticeBody> detailList;

    public String getTa001() {
        return ta001;
    }

    public String getTa003() {
        return ta003;
    }

    public String getTa004() {
        return ta004;
    }

    public String getTa022() {
        return ta022;
    }

    public double getTa023() {
        return ta023;
    }

    public String getTa041() {
        return ta041;
    }

    public String getTa042() {
        return ta042;
    }

    public String getTa065() {
        return ta065;
    }

    @Override
    public String getUdf01() {
        return udf01;
    }

    /**
     * Returns the stored list itself rather than a copy. Edits the caller makes show through this
     * notice and change its equals and hashCode results.
     */
    public List<ExportShippingNoticeBody> getDetailList() {
        return detailList;
    }

    public void setTa001(String ta001) {
        this.ta001 = ta001;
    }

    public void setTa003(String ta003) {
        this.ta003 = ta003;
    }

    public void setTa004(String ta004) {
        this.ta004 = ta004;
    }

    public void setTa022(String ta022) {
        this.ta022 = ta022;
    }

    public void setTa023(double ta023) {
        this.ta023 = ta023;
    }

    public void setTa041(String ta041) {
        this.ta041 = ta041;
    }

    public void setTa042(String ta042) {
        this.ta042 = ta042;
    }

    public void setTa065(String ta065) {
        this.ta065 = ta065;
    }

    @Override
    public void setUdf01(String udf01) {
        this.udf01 = udf01;
    }

    public void setDetailList(List<ExportShippingNoticeBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Each field is compared null-safely: two nulls match, and one null against a value does not.
     * ta023 uses Double.compare. detailList uses List.equals, which is order-sensitive and checks
     * each line with ExportShippingNoticeBody.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExportShippingNotice)) {
            return false;
        }
        ExportShippingNotice other = (ExportShippingNotice) o;
        // Asked of the other object so that a subclass overriding canEqual can decline, keeping
        // the check symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$ta001 = getTa001();
        Object other$ta001 = other.getTa001();
        if (this$ta001 == null ? other$ta001 != null : !this$ta001.equals(other$ta001)) {
            return false;
        }
        Object this$ta003 = getTa003();
        Object other$ta003 = other.getTa003();
        if (this$ta003 == null ? other$ta003 != null : !this$ta003.equals(other$ta003)) {
            return false;
        }
        Object this$ta004 = getTa004();
        Object other$ta004 = other.getTa004();
        if (this$ta004 == null ? other$ta004 != null : !this$ta004.equals(other$ta004)) {
            return false;
        }
        Object this$ta022 = getTa022();
        Object other$ta022 = other.getTa022();
        if (this$ta022 == null ? other$ta022 != null : !this$ta022.equals(other$ta022)) {
            return false;
        }
        if (Double.compare(getTa023(), other.getTa023()) != 0) {
            return false;
        }
        Object this$ta041 = getTa041();
        Object other$ta041 = other.getTa041();
        if (this$ta041 == null ? other$ta041 != null : !this$ta041.equals(other$ta041)) {
            return false;
        }
        Object this$ta042 = getTa042();
        Object other$ta042 = other.getTa042();
        if (this$ta042 == null ? other$ta042 != null : !this$ta042.equals(other$ta042)) {
            return false;
        }
        Object this$ta065 = getTa065();
        Object other$ta065 = other.getTa065();
        if (this$ta065 == null ? other$ta065 != null : !this$ta065.equals(other$ta065)) {
            return false;
        }
        Object this$udf01 = getUdf01();
        Object other$udf01 = other.getUdf01();
        if (this$udf01 == null ? other$udf01 != null : !this$udf01.equals(other$udf01)) {
            return false;
        }
        Object this$detailList = getDetailList();
        Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ExportShippingNotice;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 59 and adds that field's hash, using 43
        // for a null. The double is folded from its 64-bit pattern, so values equal under
        // Double.compare hash alike. Field order matters: swapping the values of two string fields
        // changes the result.
        final int PRIME = 59;
        int result = 1;
        Object $ta001 = getTa001();
        result = result * PRIME + ($ta001 == null ? 43 : $ta001.hashCode());
        Object $ta003 = getTa003();
        result = result * PRIME + ($ta003 == null ? 43 : $ta003.hashCode());
        Object $ta004 = getTa004();
        result = result * PRIME + ($ta004 == null ? 43 : $ta004.hashCode());
        Object $ta022 = getTa022();
        result = result * PRIME + ($ta022 == null ? 43 : $ta022.hashCode());
        long $ta023 = Double.doubleToLongBits(getTa023());
        result = result * PRIME + (int) ($ta023 >>> 32 ^ $ta023);
        Object $ta041 = getTa041();
        result = result * PRIME + ($ta041 == null ? 43 : $ta041.hashCode());
        Object $ta042 = getTa042();
        result = result * PRIME + ($ta042 == null ? 43 : $ta042.hashCode());
        Object $ta065 = getTa065();
        result = result * PRIME + ($ta065 == null ? 43 : $ta065.hashCode());
        Object $udf01 = getUdf01();
        result = result * PRIME + ($udf01 == null ? 43 : $udf01.hashCode());
        Object $detailList = getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExportShippingNotice(ta001=" + getTa001() + ", ta003=" + getTa003() + ", ta004=" + getTa004() + ", ta022=" + getTa022() + ", ta023=" + getTa023() + ", ta041=" + getTa041() + ", ta042=" + getTa042() + ", ta065=" + getTa065() + ", udf01=" + getUdf01() + ", detailList=" + getDetailList() + ")";
    }
}
