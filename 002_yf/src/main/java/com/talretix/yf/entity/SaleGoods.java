/*
 * Holds a sales document header as a request bean extending BaseReq, with string header fields and
 * a list of SaleGoodsBody detail lines that Jackson fills from the request's detailList array. The
 * two Old fields start as empty strings, while every other field starts as null. The equals,
 * hashCode and toString methods cover all nine fields declared here, descend into the detail list,
 * and leave out inherited BaseReq state.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description: 销货单
 */
@ApiModel("销货单")
public class SaleGoods extends BaseReq {

    /**
     * Defaults to "" so an omitted JSON value never leaves it null, even though the docs mark it
     * required; an explicit JSON null still reaches the setter and stores null.
     */
    @ApiModelProperty(required = true, example = "218", value = "单别old(分批提交)")
    private String tg001Old = "";

    /**
     * Same empty-string default as tg001Old, but with no required mark in the docs.
     */
    @ApiModelProperty(example = "23042000001", value = "单号old(分批提交)")
    private String tg002Old = "";

    @ApiModelProperty(required = true, value = "单别")
    private String tg001;

    @ApiModelProperty(required = true, value = "单号")
    private String tg002;

    @ApiModelProperty(required = true, value = "销货日期")
    private String tg003;

    @ApiModelProperty(required = true, value = "客户编号")
    private String tg004;

    @ApiModelProperty(required = true, value = "工厂")
    private String tg010;

    @ApiModelProperty(value = "备注")
    private String tg020;

    /**
     * May be null when the request omits detailList, and may be empty; nothing here rejects either
     * case.
     */
    @ApiModelProperty("销货单单身")
    private List<SaleGoodsBody> detailList;

    public String getTg001Old() {
        return tg001Old;
    }

    public String getTg002Old() {
        return tg002Old;
    }

    public String getTg001() {
        return tg001;
    }

    public String getTg002() {
        return tg002;
    }

    public String getTg003() {
        return tg003;
    }

    public String getTg004() {
        return tg004;
    }

    public String getTg010() {
        return tg010;
    }

    public String getTg020() {
        return tg020;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes lines changes this header's
     * contents and its hashCode.
     */
    public List<SaleGoodsBody> getDetailList() {
        return detailList;
    }

    public void setTg001Old(String tg001Old) {
        this.tg001Old = tg001Old;
    }

    public void setTg002Old(String tg002Old) {
        this.tg002Old = tg002Old;
    }

    public void setTg001(String tg001) {
        this.tg001 = tg001;
    }

    public void setTg002(String tg002) {
        this.tg002 = tg002;
    }

    public void setTg003(String tg003) {
        this.tg003 = tg003;
    }

    public void setTg004(String tg004) {
        this.tg004 = tg004;
    }

    public void setTg010(String tg010) {
        this.tg010 = tg010;
    }

    public void setTg020(String tg020) {
        this.tg020 = tg020;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setDetailList(List<SaleGoodsBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Compares the nine fields in declaration order, null-safely; detailList uses List.equals,
     * which needs the same size and pairwise element equality in order, so the same lines in a
     * different order make two headers unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SaleGoods)) return false;
        final SaleGoods other = (SaleGoods) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$tg001Old = this.getTg001Old();
        final Object other$tg001Old = other.getTg001Old();
        if (this$tg001Old == null ? other$tg001Old != null : !this$tg001Old.equals(other$tg001Old)) return false;
        final Object this$tg002Old = this.getTg002Old();
        final Object other$tg002Old = other.getTg002Old();
        if (this$tg002Old == null ? other$tg002Old != null : !this$tg002Old.equals(other$tg002Old)) return false;
        final Object this$tg001 = this.getTg001();
        final Object other$tg001 = other.getTg001();
        if (this$tg001 == null ? other$tg001 != null : !this$tg001.equals(other$tg001)) return false;
        final Object this$tg002 = this.getTg002();
        final Object other$tg002 = other.getTg002();
        if (this$tg002 == null ? other$tg002 != null : !this$tg002.equals(other$tg002)) return false;
        final Object this$tg003 = this.getTg003();
        final Object other$tg003 = other.getTg003();
        if (this$tg003 == null ? other$tg003 != null : !this$tg003.equals(other$tg003)) return false;
        final Object this$tg004 = this.getTg004();
        final Object other$tg004 = other.getTg004();
        if (this$tg004 == null ? other$tg004 != null : !this$tg004.equals(other$tg004)) return false;
        final Object this$tg010 = this.getTg010();
        final Object other$tg010 = other.getTg010();
        if (this$tg010 == null ? other$tg010 != null : !this$tg010.equals(other$tg010)) return false;
        final Object this$tg020 = this.getTg020();
        final Object other$tg020 = other.getTg020();
        if (this$tg020 == null ? other$tg020 != null : !this$tg020.equals(other$tg020)) return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList)) return false;
        return true;
    }

    /**
     * Lets a subclass that overrides it refuse equality with a plain SaleGoods, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SaleGoods;
    }

    /**
     * Walks the same fields in the same order as equals, multiplying by 59 and adding 43 for a
     * null field; the detail list's hash comes from List.hashCode over its elements, so it changes
     * whenever a line is added, removed or modified.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tg001Old = this.getTg001Old();
        // With the default empty string this adds 0, so the result after the first step is 1 * 59
        // + 0 = 59.
        result = result * PRIME + ($tg001Old == null ? 43 : $tg001Old.hashCode());
        final Object $tg002Old = this.getTg002Old();
        result = result * PRIME + ($tg002Old == null ? 43 : $tg002Old.hashCode());
        final Object $tg001 = this.getTg001();
        result = result * PRIME + ($tg001 == null ? 43 : $tg001.hashCode());
        final Object $tg002 = this.getTg002();
        result = result * PRIME + ($tg002 == null ? 43 : $tg002.hashCode());
        final Object $tg003 = this.getTg003();
        result = result * PRIME + ($tg003 == null ? 43 : $tg003.hashCode());
        final Object $tg004 = this.getTg004();
        result = result * PRIME + ($tg004 == null ? 43 : $tg004.hashCode());
        final Object $tg010 = this.getTg010();
        result = result * PRIME + ($tg010 == null ? 43 : $tg010.hashCode());
        final Object $tg020 = this.getTg020();
        result = result * PRIME + ($tg020 == null ? 43 : $tg020.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    /**
     * Prints each field; the detail list is rendered through its own toString, which calls
     * toString on each SaleGoodsBody in turn, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "SaleGoods(tg001Old=" + this.getTg001Old() + ", tg002Old=" + this.getTg002Old() + ", tg001=" + this.getTg001() + ", tg002=" + this.getTg002() + ", tg003=" + this.getTg003() + ", tg004=" + this.getTg004() + ", tg010=" + this.getTg010() + ", tg020=" + this.getTg020() + ", detailList=" + this.getDetailList() + ")";
    }
}
