/*
 * Request model for a purchase-order check that holds docType and docNo alongside the inherited
 * BaseCheckReq state. Both fields start null and are set through the setters. Equality, hashing
 * and the text form cover only these two fields and ignore anything declared in BaseCheckReq.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("采购入库")
public class PurOrderCheck extends BaseCheckReq {

    @ApiModelProperty(value = "单别", required = true, example = "3401")
    private String docType;
    @ApiModelProperty(value = "单号", required = true, example = "20230504002")
    private String docNo;

    public String getDocType() {
        return this.docType;
    }

    public String getDocNo() {
        return this.docNo;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PurOrderCheck)) return false;
        final PurOrderCheck other = (PurOrderCheck) o;
        // The mirror check through the other object's canEqual lets a subclass that overrides
        // canEqual refuse equality in both directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$docType = this.getDocType();
        final Object other$docType = other.getDocType();
        // Null-safe comparison: two nulls match, and a null never matches a non-null value.
        if (this$docType == null ? other$docType != null : !this$docType.equals(other$docType)) return false;
        final Object this$docNo = this.getDocNo();
        final Object other$docNo = other.getDocNo();
        if (this$docNo == null ? other$docNo != null : !this$docNo.equals(other$docNo)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PurOrderCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $docType = this.getDocType();
        // The hash is ((1*59)+h(docType))*59+h(docNo), with 43 standing in for a null field. An
        // instance with both fields null therefore hashes to (59+43)*59+43 = 6061.
        result = result * PRIME + ($docType == null ? 43 : $docType.hashCode());
        final Object $docNo = this.getDocNo();
        result = result * PRIME + ($docNo == null ? 43 : $docNo.hashCode());
        return result;
    }

    public String toString() {
        // A null field prints as the word null through string concatenation.
        return "PurOrderCheck(docType=" + this.getDocType()  + ", docNo=" + this.getDocNo() + ")";
    }

}
