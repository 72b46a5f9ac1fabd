/*
 * One line of a sales shipping notice, holding five string values, including the quantity, which
 * is kept as text rather than as a double. equals, hashCode and toString work over all five fields
 * through their getters, so a line's identity is entirely textual.
 */
package com.talretix.yf.entity.basic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("销货模块的出货通知单单身")
public class ShippingNoticeBody {

    @ApiModelProperty("订单编号")
    private String to004;
    @ApiModelProperty("订单单号")
    private String to005;
    @ApiModelProperty("订单序号")
    private String to006;
    @ApiModelProperty("批号")
    private String to014;
    /**
     * Stored as a String, so equality compares text. "1" and "1.0" make two lines unequal, and
     * nothing checks the value when it is set.
     */
    @ApiModelProperty("数量")
    private String to024;

    public String getTo004() {
        return to004;
    }

    public String getTo005() {
        return to005;
    }

    public String getTo006() {
        return to006;
    }

    public String getTo014() {
        return to014;
    }

    public String getTo024() {
        return to024;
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

    public void setTo014(String to014) {
        this.to014 = to014;
    }

    public void setTo024(String to024) {
        this.to024 = to024;
    }

    /**
     * Each field is compared null-safely, stopping at the first mismatch in declaration order. Two
     * nulls match, and a null against a value fails.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShippingNoticeBody)) {
            return false;
        }
        ShippingNoticeBody other = (ShippingNoticeBody) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$to004 = getTo004();
        Object other$to004 = other.getTo004();
        if (this$to004 == null ? other$to004 != null : !this$to004.equals(other$to004)) {
            return false;
        }
        Object this$to005 = getTo005();
        Object other$to005 = other.getTo005();
        if (this$to005 == null ? other$to005 != null : !this$to005.equals(other$to005)) {
            return false;
        }
        Object this$to006 = getTo006();
        Object other$to006 = other.getTo006();
        if (this$to006 == null ? other$to006 != null : !this$to006.equals(other$to006)) {
            return false;
        }
        Object this$to014 = getTo014();
        Object other$to014 = other.getTo014();
        if (this$to014 == null ? other$to014 != null : !this$to014.equals(other$to014)) {
            return false;
        }
        Object this$to024 = getTo024();
        Object other$to024 = other.getTo024();
        if (this$to024 == null ? other$to024 != null : !this$to024.equals(other$to024)) {
            return false;
        }
        return true;
    }

    /**
     * Called on the other object so that a subclass can override it and decline, keeping equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ShippingNoticeBody;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 59 and adds the String hash, or
        // 43 for null. With all five fields null the steps give 102, 6061, 357642, 21100921 and
        // finally 1244954382.
        final int PRIME = 59;
        int result = 1;
        Object $to004 = getTo004();
        result = result * PRIME + ($to004 == null ? 43 : $to004.hashCode());
        Object $to005 = getTo005();
        result = result * PRIME + ($to005 == null ? 43 : $to005.hashCode());
        Object $to006 = getTo006();
        result = result * PRIME + ($to006 == null ? 43 : $to006.hashCode());
        Object $to014 = getTo014();
        result = result * PRIME + ($to014 == null ? 43 : $to014.hashCode());
        Object $to024 = getTo024();
        result = result * PRIME + ($to024 == null ? 43 : $to024.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ShippingNoticeBody(to004=" + getTo004() + ", to005=" + getTo005() + ", to006=" + getTo006() + ", to014=" + getTo014() + ", to024=" + getTo024() + ")";
    }
}
