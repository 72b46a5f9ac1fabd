/*
 * Holds a return-goods request header: the values ti001 to ti005, which the API documentation
 * marks as required, an optional ti012, and a list of ReturnGoodsBody detail lines. The fields are
 * set and read only through plain accessors, and this class declares no validation annotations.
 * toString, equals and hashCode walk the same seven fields in declaration order and ignore any
 * state inherited from BaseReq.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("退货单")
public class ReturnGoods extends BaseReq {
    @ApiModelProperty(value = "单别", required = true)
    private String ti001;
    @ApiModelProperty(value = "单号", required = true)
    private String ti002;
    @ApiModelProperty(value = "退货日期", required = true)
    private String ti003;
    @ApiModelProperty(value = "供应商", required = true)
    private String ti004;
    @ApiModelProperty(value = "工厂", required = true)
    private String ti005;
    @ApiModelProperty("备注")
    private String ti012;
    /**
     * detailList has no initializer, so it is null until setDetailList is called. getDetailList
     * hands back the stored list itself, so a caller that adds or removes lines through it changes
     * this header.
     */
    @ApiModelProperty("退货单单身")
    private List<ReturnGoodsBody> detailList;

    public String getTi001() {
        return ti001;
    }

    public String getTi002() {
        return ti002;
    }

    public String getTi003() {
        return ti003;
    }

    public String getTi004() {
        return ti004;
    }

    public String getTi005() {
        return ti005;
    }

    public String getTi012() {
        return ti012;
    }

    public List<ReturnGoodsBody> getDetailList() {
        return detailList;
    }

    public void setTi001(String ti001) {
        this.ti001 = ti001;
    }

    public void setTi002(String ti002) {
        this.ti002 = ti002;
    }

    public void setTi003(String ti003) {
        this.ti003 = ti003;
    }

    public void setTi004(String ti004) {
        this.ti004 = ti004;
    }

    public void setTi005(String ti005) {
        this.ti005 = ti005;
    }

    public void setTi012(String ti012) {
        this.ti012 = ti012;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show through this object.
     */
    public void setDetailList(List<ReturnGoodsBody> detailList) {
        this.detailList = detailList;
    }

    public String toString() {
        // detailList is rendered through List.toString, which calls each ReturnGoodsBody's
        // toString in turn; a null list prints as "null".
        return "ReturnGoods(ti001=" + this.getTi001() + ", ti002=" + this.getTi002() + ", ti003=" + this.getTi003() + ", ti004=" + this.getTi004() + ", ti005=" + this.getTi005() + ", ti012=" + this.getTi012() + ", detailList=" + this.getDetailList() + ")";
    }

    /**
     * Follows the same pattern as PurOrderBody: same-instance shortcut, type check, canEqual on
     * the other side, then null-safe field comparisons. detailList is compared with List.equals,
     * which needs the same size and pairwise-equal elements in the same order. Two headers whose
     * lines match but are listed in a different order are therefore unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReturnGoods)) return false;
        final ReturnGoods other = (ReturnGoods) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$ti001 = this.getTi001();
        final Object other$ti001 = other.getTi001();
        if (this$ti001 == null ? other$ti001 != null : !this$ti001.equals(other$ti001)) return false;
        final Object this$ti002 = this.getTi002();
        final Object other$ti002 = other.getTi002();
        if (this$ti002 == null ? other$ti002 != null : !this$ti002.equals(other$ti002)) return false;
        final Object this$ti003 = this.getTi003();
        final Object other$ti003 = other.getTi003();
        if (this$ti003 == null ? other$ti003 != null : !this$ti003.equals(other$ti003)) return false;
        final Object this$ti004 = this.getTi004();
        final Object other$ti004 = other.getTi004();
        if (this$ti004 == null ? other$ti004 != null : !this$ti004.equals(other$ti004)) return false;
        final Object this$ti005 = this.getTi005();
        final Object other$ti005 = other.getTi005();
        if (this$ti005 == null ? other$ti005 != null : !this$ti005.equals(other$ti005)) return false;
        final Object this$ti012 = this.getTi012();
        final Object other$ti012 = other.getTi012();
        if (this$ti012 == null ? other$ti012 != null : !this$ti012.equals(other$ti012)) return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ReturnGoods;
    }

    /**
     * Uses the 59 multiplier and 43 for null, like PurOrderBody. The list's hash is built from its
     * elements' hashes, so editing a detail line after storing the header in a hash-based
     * collection changes its hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ti001 = this.getTi001();
        result = result * PRIME + ($ti001 == null ? 43 : $ti001.hashCode());
        final Object $ti002 = this.getTi002();
        result = result * PRIME + ($ti002 == null ? 43 : $ti002.hashCode());
        final Object $ti003 = this.getTi003();
        result = result * PRIME + ($ti003 == null ? 43 : $ti003.hashCode());
        final Object $ti004 = this.getTi004();
        result = result * PRIME + ($ti004 == null ? 43 : $ti004.hashCode());
        final Object $ti005 = this.getTi005();
        result = result * PRIME + ($ti005 == null ? 43 : $ti005.hashCode());
        final Object $ti012 = this.getTi012();
        result = result * PRIME + ($ti012 == null ? 43 : $ti012.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }
}
