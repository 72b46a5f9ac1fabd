/*
 * Request model for a warehouse-receipt check with the fields tb001 and tb002, which the API docs
 * mark as required and label as document type and number. Fields are set through the setters.
 * Equality compares both fields null-safely after a two-way canEqual test, and hashCode mixes the
 * same two fields so equal objects hash alike.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("入库单")
public class WarehouseReceiptCheck extends BaseCheckReq {

    @ApiModelProperty(value = "单别", required = true)
    private String tb001;
    @ApiModelProperty(value = "单号", required = true)
    private String tb002;

    public String getTb001() {
        return this.tb001;
    }
    public String getTb002() {
        return this.tb002;
    }
    public void setTb001(String tb001) {
        this.tb001 = tb001;
    }
    public void setTb002(String tb002) {
        this.tb002 = tb002;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof WarehouseReceiptCheck)) return false;
        final WarehouseReceiptCheck other = (WarehouseReceiptCheck) o;
        // Equality needs the other object's canEqual to accept this one too, not just the
        // instanceof test above.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tb001 = this.getTb001();
        final Object other$tb001 = other.getTb001();
        // Any mismatch in tb001 ends the comparison with false, and tb002 is checked only when
        // tb001 matches.
        if (this$tb001 == null ? other$tb001 != null : !this$tb001.equals(other$tb001)) return false;
        final Object this$tb002 = this.getTb002();
        final Object other$tb002 = other.getTb002();
        if (this$tb002 == null ? other$tb002 != null : !this$tb002.equals(other$tb002)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof WarehouseReceiptCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tb001 = this.getTb001();
        // The running result is multiplied by 59 before each field's hash is added, with 43
        // standing in for null.
        result = result * PRIME + ($tb001 == null ? 43 : $tb001.hashCode());
        final Object $tb002 = this.getTb002();
        result = result * PRIME + ($tb002 == null ? 43 : $tb002.hashCode());
        return result;
    }

    public String toString() {
        return "WarehouseReceiptCheck(tb001=" + this.getTb001() + ", tb002=" + this.getTb002() + ")";
    }
}
