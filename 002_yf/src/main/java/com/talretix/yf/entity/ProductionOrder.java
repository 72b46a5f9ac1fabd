/*
 * Holds the header of a production order request: order type and number, transfer date, source and
 * destination categories and locations, factory, remark and department, plus the
 * ProductionOrderBody lines it carries. Callers fill it through the setters and read it through
 * the getters, and the class adds no checks of its own. equals and hashCode work from the same
 * declared fields in the same order, including the detail list, and canEqual keeps equality
 * symmetric with subclasses. Fields inherited from BaseReq take no part in equality or hashing.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * The Swagger annotations here and on each field only describe the model for API documentation.
 * Nothing in this class checks required = true, so any field can still be null after the setters
 * run.
 */
@ApiModel(value = "投产单")
public class ProductionOrder extends BaseReq {

    /**
     * The annotation marks this field and tb002 as mandatory when an existing order is modified.
     * equals still treats two nulls as a match.
     */
    @ApiModelProperty(value = "单别(修改必传)", required = true)
    private String tb001;

    @ApiModelProperty(value = "单号(修改必传)", required = true)
    private String tb002;

    @ApiModelProperty(value = "转移日期", required = true)
    private String tb003;

    /**
     * Holds code 1, 2 or 3 as a String, per the annotation: work center, outsourcing supplier or
     * warehouse. The setter accepts any other value as well.
     */
    @ApiModelProperty(value = "移出类别(1.工作中心 2.委外供应商 3.仓库)", required = true)
    private String tb004;

    @ApiModelProperty(value = "移出地", required = true)
    private String tb005;

    /**
     * Uses the same 1–3 code set as tb004, but for where goods move to rather than from.
     */
    @ApiModelProperty(value = "移入类别(1.工作中心 2.委外供应商 3.仓库)", required = true)
    private String tb007;

    @ApiModelProperty(value = "移入地", required = true)
    private String tb008;

    @ApiModelProperty(value = "工厂编号", required = true)
    private String tb010;

    @ApiModelProperty("备注")
    private String tb014;

    @ApiModelProperty(value = "移出部门")
    private String tb023;

    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * up here and in equals, hashCode and toString.
     */
    @ApiModelProperty(value = "投产单单身")
    private List<ProductionOrderBody> detailList;

    public String getTb001() {
        return tb001;
    }

    public String getTb002() {
        return tb002;
    }

    public String getTb003() {
        return tb003;
    }

    public String getTb004() {
        return tb004;
    }

    public String getTb005() {
        return tb005;
    }

    public String getTb007() {
        return tb007;
    }

    public String getTb008() {
        return tb008;
    }

    public String getTb010() {
        return tb010;
    }

    public String getTb014() {
        return tb014;
    }

    public String getTb023() {
        return tb023;
    }

    public List<ProductionOrderBody> getDetailList() {
        return detailList;
    }

    public void setTb001(String tb001) {
        this.tb001 = tb001;
    }

    public void setTb002(String tb002) {
        this.tb002 = tb002;
    }

    public void setTb003(String tb003) {
        this.tb003 = tb003;
    }

    public void setTb004(String tb004) {
        this.tb004 = tb004;
    }

    public void setTb005(String tb005) {
        this.tb005 = tb005;
    }

    public void setTb007(String tb007) {
        this.tb007 = tb007;
    }

    public void setTb008(String tb008) {
        this.tb008 = tb008;
    }

    public void setTb010(String tb010) {
        this.tb010 = tb010;
    }

    public void setTb014(String tb014) {
        this.tb014 = tb014;
    }

    public void setTb023(String tb023) {
        this.tb023 = tb023;
    }

    public void setDetailList(List<ProductionOrderBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Returns true only when o is a ProductionOrder, o's canEqual accepts this object, and every
     * declared field matches, with two nulls counting as equal. Detail lists compare element by
     * element in order, so the same lines in a different order make two orders unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductionOrder)) return false;
        final ProductionOrder other = (ProductionOrder) o;
        // This asks the other object rather than this one, which keeps the result symmetric when a
        // subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$tb001 = this.getTb001();
        final Object other$tb001 = other.getTb001();
        if (this$tb001 == null ? other$tb001 != null : !this$tb001.equals(other$tb001)) return false;
        final Object this$tb002 = this.getTb002();
        final Object other$tb002 = other.getTb002();
        if (this$tb002 == null ? other$tb002 != null : !this$tb002.equals(other$tb002)) return false;
        final Object this$tb003 = this.getTb003();
        final Object other$tb003 = other.getTb003();
        if (this$tb003 == null ? other$tb003 != null : !this$tb003.equals(other$tb003)) return false;
        final Object this$tb004 = this.getTb004();
        final Object other$tb004 = other.getTb004();
        if (this$tb004 == null ? other$tb004 != null : !this$tb004.equals(other$tb004)) return false;
        final Object this$tb005 = this.getTb005();
        final Object other$tb005 = other.getTb005();
        if (this$tb005 == null ? other$tb005 != null : !this$tb005.equals(other$tb005)) return false;
        final Object this$tb007 = this.getTb007();
        final Object other$tb007 = other.getTb007();
        if (this$tb007 == null ? other$tb007 != null : !this$tb007.equals(other$tb007)) return false;
        final Object this$tb008 = this.getTb008();
        final Object other$tb008 = other.getTb008();
        if (this$tb008 == null ? other$tb008 != null : !this$tb008.equals(other$tb008)) return false;
        final Object this$tb010 = this.getTb010();
        final Object other$tb010 = other.getTb010();
        if (this$tb010 == null ? other$tb010 != null : !this$tb010.equals(other$tb010)) return false;
        final Object this$tb014 = this.getTb014();
        final Object other$tb014 = other.getTb014();
        if (this$tb014 == null ? other$tb014 != null : !this$tb014.equals(other$tb014)) return false;
        final Object this$tb023 = this.getTb023();
        final Object other$tb023 = other.getTb023();
        if (this$tb023 == null ? other$tb023 != null : !this$tb023.equals(other$tb023)) return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    /**
     * A subclass that adds compared fields can override this to reject plain ProductionOrder
     * instances, so that neither side reports equality.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProductionOrder;
    }

    /**
     * Folds in the fields that equals compares, in the same order, so orders that are equal get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tb001 = this.getTb001();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With tb001 and
        // tb002 both null the value goes 1, then 102, then 6061. Larger values wrap around on int
        // overflow without error.
        result = result * PRIME + ($tb001 == null ? 43 : $tb001.hashCode());
        final Object $tb002 = this.getTb002();
        result = result * PRIME + ($tb002 == null ? 43 : $tb002.hashCode());
        final Object $tb003 = this.getTb003();
        result = result * PRIME + ($tb003 == null ? 43 : $tb003.hashCode());
        final Object $tb004 = this.getTb004();
        result = result * PRIME + ($tb004 == null ? 43 : $tb004.hashCode());
        final Object $tb005 = this.getTb005();
        result = result * PRIME + ($tb005 == null ? 43 : $tb005.hashCode());
        final Object $tb007 = this.getTb007();
        result = result * PRIME + ($tb007 == null ? 43 : $tb007.hashCode());
        final Object $tb008 = this.getTb008();
        result = result * PRIME + ($tb008 == null ? 43 : $tb008.hashCode());
        final Object $tb010 = this.getTb010();
        result = result * PRIME + ($tb010 == null ? 43 : $tb010.hashCode());
        final Object $tb014 = this.getTb014();
        result = result * PRIME + ($tb014 == null ? 43 : $tb014.hashCode());
        final Object $tb023 = this.getTb023();
        result = result * PRIME + ($tb023 == null ? 43 : $tb023.hashCode());
        final Object $detailList = this.getDetailList();
        // The list's hash is built from the hashCode of each of its lines. Editing a line after
        // the order has been put into a hash-based set or map changes the hash under which that
        // entry was filed.
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    /**
     * Prints every field, and prints the detail list through each ProductionOrderBody's own
     * toString, so the text grows with the number of lines.
     */
    public String toString() {
        return "ProductionOrder(tb001=" + this.getTb001() + ", tb002=" + this.getTb002() + ", tb003=" + this.getTb003() + ", tb004=" + this.getTb004() + ", tb005=" + this.getTb005() + ", tb007=" + this.getTb007() + ", tb008=" + this.getTb008() + ", tb010=" + this.getTb010() + ", tb014=" + this.getTb014() + ", tb023=" + this.getTb023() + ", detailList=" + this.getDetailList() + ")";
    }
}
