/*
 * Request model for a return-goods check with two string fields, ti001 and ti002, which the API
 * docs mark as required and label as document type and number. Values go in through the setters
 * and come out through the getters. The equals/canEqual pair, hashCode and toString work only from
 * these two fields, compared null-safely, and leave inherited BaseCheckReq state out.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("退货单")
public class ReturnGoodsCheck extends BaseCheckReq {
    @ApiModelProperty(value = "单别", required = true)
    private String ti001;
    @ApiModelProperty(value = "单号", required = true)
    private String ti002;

    public String getTi001() {
        return this.ti001;
    }
    public String getTi002() {
        return this.ti002;
    }
    public void setTi001(String ti001) {
        this.ti001 = ti001;
    }
    public void setTi002(String ti002) {
        this.ti002 = ti002;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReturnGoodsCheck)) return false;
        final ReturnGoodsCheck other = (ReturnGoodsCheck) o;
        // Equality holds only when both objects accept each other through canEqual, which keeps
        // the relation symmetric for subclasses.
        if (!other.canEqual((Object) this)) return false;
        final Object this$ti001 = this.getTi001();
        final Object other$ti001 = other.getTi001();
        // Returns false as soon as one field differs. ti002 is compared only when ti001 matches.
        if (this$ti001 == null ? other$ti001 != null : !this$ti001.equals(other$ti001)) return false;
        final Object this$ti002 = this.getTi002();
        final Object other$ti002 = other.getTi002();
        if (this$ti002 == null ? other$ti002 != null : !this$ti002.equals(other$ti002)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ReturnGoodsCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ti001 = this.getTi001();
        // Combines the two field hashes with multiplier 59 and uses 43 for a null field, so equal
        // objects always get the same hash.
        result = result * PRIME + ($ti001 == null ? 43 : $ti001.hashCode());
        final Object $ti002 = this.getTi002();
        result = result * PRIME + ($ti002 == null ? 43 : $ti002.hashCode());
        return result;
    }

    public String toString() {
        return "ReturnGoodsCheck(ti001=" + this.getTi001() + ", ti002=" + this.getTi002() + ")";
    }

}
