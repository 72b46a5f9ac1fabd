/*
 * Request model for a sale-goods check with the fields tg001 and tg002, which the API docs label
 * as document type and number. The setters fill them, and the getters feed equals, hashCode and
 * toString. Two instances are equal exactly when both fields are equal or both null, whatever
 * their inherited BaseCheckReq state.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("销货单")
public class SaleGoodsCheck extends BaseCheckReq {
    @ApiModelProperty(value = "单别", required = true)
    private String tg001;
    @ApiModelProperty(value = "单号", required = true)
    private String tg002;

    public String getTg001() {
        return this.tg001;
    }
    public String getTg002() {
        return this.tg002;
    }
    public void setTg001(String tg001) {
        this.tg001 = tg001;
    }
    public void setTg002(String tg002) {
        this.tg002 = tg002;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SaleGoodsCheck)) return false;
        final SaleGoodsCheck other = (SaleGoodsCheck) o;
        // Defers to the other object's canEqual so that a subclass overriding it cannot end up
        // equal to this object in one direction only.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tg001 = this.getTg001();
        final Object other$tg001 = other.getTg001();
        // A null tg001 equals only another null tg001. Otherwise String.equals decides.
        if (this$tg001 == null ? other$tg001 != null : !this$tg001.equals(other$tg001)) return false;
        final Object this$tg002 = this.getTg002();
        final Object other$tg002 = other.getTg002();
        if (this$tg002 == null ? other$tg002 != null : !this$tg002.equals(other$tg002)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SaleGoodsCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tg001 = this.getTg001();
        // Example: tg001 null and tg002 null give (1*59+43)*59+43 = 6061. Setting either field
        // changes its term to that string's hashCode.
        result = result * PRIME + ($tg001 == null ? 43 : $tg001.hashCode());
        final Object $tg002 = this.getTg002();
        result = result * PRIME + ($tg002 == null ? 43 : $tg002.hashCode());
        return result;
    }
    public String toString() {
        return "SaleGoodsCheck(tg001=" + this.getTg001() + ", tg002=" + this.getTg002() + ")";
    }
}
