/*
 * One line of an export shipping notice. It refers to an order by its type, number and sequence as
 * strings, and carries quantity and unit price as primitive doubles that default to 0.0. Equality
 * and hashing cover all six fields, read through getters, with Double.compare for the two doubles.
 * This lets ExportShippingNotice compare its detail lists line by line.
 */
package com.talretix.yf.entity.basic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("出口模块的出货通知单单身")
public class ExportShippingNoticeBody {

    @ApiModelProperty("订单单别")
    private String tb004;
    @ApiModelProperty("订单单号")
    private String tb005;
    @ApiModelProperty("订单序号")
    private String tb006;
    @ApiModelProperty("数量")
    private double tb009;
    @ApiModelProperty("单价")
    private double tb012;
    /**
     * Has no ApiModelProperty, so it carries no description in the API model.
     */
    private String udf02;

    public String getTb004() {
        return tb004;
    }

    public String getTb005() {
        return tb005;
    }

    public String getTb006() {
        return tb006;
    }

    public double getTb009() {
        return tb009;
    }

    public double getTb012() {
        return tb012;
    }

    public String getUdf02() {
        return udf02;
    }

    public void setTb004(String tb004) {
        this.tb004 = tb004;
    }

    public void setTb005(String tb005) {
        this.tb005 = tb005;
    }

    public void setTb006(String tb006) {
        this.tb006 = tb006;
    }

    public void setTb009(double tb009) {
        this.tb009 = tb009;
    }

    public void setTb012(double tb012) {
        this.tb012 = tb012;
    }

    public void setUdf02(String udf02) {
        this.udf02 = udf02;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExportShippingNoticeBody)) {
            return false;
        }
        ExportShippingNoticeBody other = (ExportShippingNoticeBody) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$tb004 = getTb004();
        Object other$tb004 = other.getTb004();
        if (this$tb004 == null ? other$tb004 != null : !this$tb004.equals(other$tb004)) {
            return false;
        }
        Object this$tb005 = getTb005();
        Object other$tb005 = other.getTb005();
        if (this$tb005 == null ? other$tb005 != null : !this$tb005.equals(other$tb005)) {
            return false;
        }
        Object this$tb006 = getTb006();
        Object other$tb006 = other.getTb006();
        if (this$tb006 == null ? other$tb006 != null : !this$tb006.equals(other$tb006)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, matching the bit
        // patterns that hashCode folds. A quantity of 0.0 against -0.0 makes two lines unequal.
        if (Double.compare(getTb009(), other.getTb009()) != 0) {
            return false;
        }
        if (Double.compare(getTb012(), other.getTb012()) != 0) {
            return false;
        }
        Object this$udf02 = getUdf02();
        Object other$udf02 = other.getUdf02();
        if (this$udf02 == null ? other$udf02 != null : !this$udf02.equals(other$udf02)) {
            return false;
        }
        return true;
    }

    /**
     * Called on the other object so that a subclass can override it and refuse to equal a plain
     * line, keeping equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ExportShippingNoticeBody;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 59 and adds the next field's hash, using 43 for a null string.
        // All lines whose fields are all null or 0.0 share one fixed hash.
        final int PRIME = 59;
        int result = 1;
        Object $tb004 = getTb004();
        result = result * PRIME + ($tb004 == null ? 43 : $tb004.hashCode());
        Object $tb005 = getTb005();
        result = result * PRIME + ($tb005 == null ? 43 : $tb005.hashCode());
        Object $tb006 = getTb006();
        result = result * PRIME + ($tb006 == null ? 43 : $tb006.hashCode());
        // The high 32 bits of the double's pattern are XORed into the low 32 before the int cast,
        // so both halves affect the hash.
        long $tb009 = Double.doubleToLongBits(getTb009());
        result = result * PRIME + (int) ($tb009 >>> 32 ^ $tb009);
        long $tb012 = Double.doubleToLongBits(getTb012());
        result = result * PRIME + (int) ($tb012 >>> 32 ^ $tb012);
        Object $udf02 = getUdf02();
        result = result * PRIME + ($udf02 == null ? 43 : $udf02.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExportShippingNoticeBody(tb004=" + getTb004() + ", tb005=" + getTb005() + ", tb006=" + getTb006() + ", tb009=" + getTb009() + ", tb012=" + getTb012() + ", udf02=" + getUdf02() + ")";
    }
}
