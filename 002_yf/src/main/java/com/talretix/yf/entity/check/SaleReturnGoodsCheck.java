/*
 * Request model for a sale-return check whose fields ti001 and ti002 have the same names as those
 * in ReturnGoodsCheck. Here the API annotations do not mark them required. The two classes never
 * compare equal to each other, because each equals demands an instance of its own class. Equality,
 * hashing and the text form use only the two fields.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("销退单")
public class SaleReturnGoodsCheck extends BaseCheckReq {
    @ApiModelProperty("单别")
    private String ti001;
    @ApiModelProperty("单号")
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
        // Rejects null and every other type, including ReturnGoodsCheck even when its fields hold
        // the same values.
        if (!(o instanceof SaleReturnGoodsCheck)) return false;
        final SaleReturnGoodsCheck other = (SaleReturnGoodsCheck) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$ti001 = this.getTi001();
        final Object other$ti001 = other.getTi001();
        // Null-safe field comparison. A mismatch on ti001 returns false before ti002 is read.
        if (this$ti001 == null ? other$ti001 != null : !this$ti001.equals(other$ti001)) return false;
        final Object this$ti002 = this.getTi002();
        final Object other$ti002 = other.getTi002();
        if (this$ti002 == null ? other$ti002 != null : !this$ti002.equals(other$ti002)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SaleReturnGoodsCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ti001 = this.getTi001();
        // Each field contributes its hashCode, or 43 when null, after the running total is
        // multiplied by 59.
        result = result * PRIME + ($ti001 == null ? 43 : $ti001.hashCode());
        final Object $ti002 = this.getTi002();
        result = result * PRIME + ($ti002 == null ? 43 : $ti002.hashCode());
        return result;
    }

    public String toString() {
        return "SaleReturnGoodsCheck(ti001=" + this.getTi001() + ", ti002=" + this.getTi002() + ")";
    }

}
