/*
 * Request body for a sales-side shipping notice: four string header codes and a list of
 * ShippingNoticeBody lines, described for API docs by Swagger annotations. It extends BaseReq but
 * overrides none of its members. equals, hashCode and toString use only the five fields declared
 * here, so notices that differ only in inherited state compare equal and hash alike.
 */
package com.talretix.yf.entity.basic;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("销货模块的出货通知单")
public class ShippingNotice extends BaseReq {

    @ApiModelProperty("单别")
    private String tn001;
    @ApiModelProperty("客户编号")
    private String tn004;
    @ApiModelProperty("备注")
    private String tn012;
    @ApiModelProperty("工厂")
    private String tn017;

    /**
     * Null and an empty list differ: equals rejects the pair, and hashCode adds 43 for null
     * against 1 for an empty list.
     */
    @ApiModelProperty("出货通知单身")
    private List<ShippingNoticeBody> detailList;

    public String getTn001() {
        return tn001;
    }

    public String getTn004() {
        return tn004;
    }

    public String getTn012() {
        return tn012;
    }

    public String getTn017() {
        return tn017;
    }

    /**
     * Returns the stored list rather than a copy, so edits the caller makes change this notice's
     * equality and hash.
     */
    public List<ShippingNoticeBody> getDetailList() {
        return detailList;
    }

    public void setTn001(String tn001) {
        this.tn001 = tn001;
    }

    public void setTn004(String tn004) {
        this.tn004 = tn004;
    }

    public void setTn012(String tn012) {
        this.tn012 = tn012;
    }

    public void setTn017(String tn017) {
        this.tn017 = tn017;
    }

    public void setDetailList(List<ShippingNoticeBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Fields are compared null-safely in declaration order, returning at the first mismatch.
     * detailList uses List.equals, which needs the same lines in the same order, each matched by
     * ShippingNoticeBody.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShippingNotice)) {
            return false;
        }
        ShippingNotice other = (ShippingNotice) o;
        // Asked of the other object so that a subclass overriding canEqual can refuse, keeping
        // equality symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$tn001 = getTn001();
        Object other$tn001 = other.getTn001();
        if (this$tn001 == null ? other$tn001 != null : !this$tn001.equals(other$tn001)) {
            return false;
        }
        Object this$tn004 = getTn004();
        Object other$tn004 = other.getTn004();
        if (this$tn004 == null ? other$tn004 != null : !this$tn004.equals(other$tn004)) {
            return false;
        }
        Object this$tn012 = getTn012();
        Object other$tn012 = other.getTn012();
        if (this$tn012 == null ? other$tn012 != null : !this$tn012.equals(other$tn012)) {
            return false;
        }
        Object this$tn017 = getTn017();
        Object other$tn017 = other.getTn017();
        if (this$tn017 == null ? other$tn017 != null : !this$tn017.equals(other$tn017)) {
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
        return other instanceof ShippingNotice;
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, multiplying by 59 and adding 43 for
        // each null. A notice whose detail lines change after it is stored as a hash key no longer
        // hashes to where it was stored.
        final int PRIME = 59;
        int result = 1;
        Object $tn001 = getTn001();
        result = result * PRIME + ($tn001 == null ? 43 : $tn001.hashCode());
        Object $tn004 = getTn004();
        result = result * PRIME + ($tn004 == null ? 43 : $tn004.hashCode());
        Object $tn012 = getTn012();
        result = result * PRIME + ($tn012 == null ? 43 : $tn012.hashCode());
        Object $tn017 = getTn017();
        result = result * PRIME + ($tn017 == null ? 43 : $tn017.hashCode());
        Object $detailList = getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ShippingNotice(tn001=" + getTn001() + ", tn004=" + getTn004() + ", tn012=" + getTn012() + ", tn017=" + getTn017() + ", detailList=" + getDetailList() + ")";
    }
}
