/*
 * Carries the header of a request built on BaseReq: eight String fields, a docNo hidden from the
 * API model, and a list of BorrowingFormBody rows, all handled by plain accessors. Most String
 * fields start as empty strings rather than null, tf037 starts with a fixed non-empty string, and
 * detailList starts as null. equals, hashCode and toString walk only the fields declared here, in
 * one fixed order, and never call the BaseReq versions. Because they reach the rows through
 * detailList, row content takes part in equality, hashing and printing of the whole form.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("借入单")
public class BorrowingForm extends BaseReq {
    /**
     * Thanks to the empty-string defaults, an untouched field reads as an empty string rather than
     * null. A caller who passes null to a setter still gets null back, and equals then tells that
     * form apart from one left at the default.
     */
    @ApiModelProperty(value = "单别", example = "214", required = true)
    private String tf001 = "";                 // 单别
    @ApiModelProperty(value = "单号", example = "214")
    private String tf002 = "";                 // 单号
    @ApiModelProperty(value = "交易日期", example = "20230510", required = true)
    private String tf003 = "";                 // 日期
    /**
     * The listed codes are documentation only; the setter stores any string, including the empty
     * default, without checking it against them.
     */
    @ApiModelProperty(value = "交易对象(1.客户,2.供应商,3.人员,9.其它)", example = "1", required = true)
    private String tf004 = "";                 // 交易对象
    @ApiModelProperty(value = "对象编号", example = "1001", required = true)
    private String tf005 = "";                 // 对象编号
    @ApiModelProperty(value = "工厂编号", example = "01", required = true)
    private String tf009 = "";                 // 工厂编号
    @ApiModelProperty(value = "单据日期", example = "20230510")
    private String tf024 = "";                 // 单据日期
    /**
     * Unlike the other header fields, this one starts non-empty, so an untouched form carries this
     * string and compares unequal to a form whose tf037 was set to an empty string.
     */
    @ApiModelProperty(value = "项目编号", example = "********************")
    private String tf037 = "********************";                 // 项目编号
    /**
     * Starts as null, not as an empty list. The setter keeps the caller's list reference and the
     * getter hands back that same reference, so changes made through either side change this form,
     * including its hashCode while it sits in a hash-based collection.
     */
    @ApiModelProperty(value = "借出入归还单身")
    private List<BorrowingFormBody> detailList; // 借入单单身列表
    /**
     * Hidden from the API model, yet still part of equals, hashCode and toString, so two forms
     * differing only in docNo are unequal.
     */
    @ApiModelProperty(value = "单号", hidden = true)
    private String docNo = "";            // 单号

    public String getTf001() {
        return tf001;
    }

    public String getTf002() {
        return tf002;
    }

    public String getTf003() {
        return tf003;
    }

    public String getTf004() {
        return tf004;
    }

    public String getTf005() {
        return tf005;
    }

    public String getTf009() {
        return tf009;
    }

    public String getTf024() {
        return tf024;
    }

    public String getTf037() {
        return tf037;
    }

    public List<BorrowingFormBody> getDetailList() {
        return detailList;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setTf001(String tf001) {
        this.tf001 = tf001;
    }

    public void setTf002(String tf002) {
        this.tf002 = tf002;
    }

    public void setTf003(String tf003) {
        this.tf003 = tf003;
    }

    public void setTf004(String tf004) {
        this.tf004 = tf004;
    }

    public void setTf005(String tf005) {
        this.tf005 = tf005;
    }

    public void setTf009(String tf009) {
        this.tf009 = tf009;
    }

    public void setTf024(String tf024) {
        this.tf024 = tf024;
    }

    public void setTf037(String tf037) {
        this.tf037 = tf037;
    }

    public void setDetailList(List<BorrowingFormBody> detailList) {
        this.detailList = detailList;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    /**
     * After the identity, type and canEqual checks, compares the declared fields in order.
     * detailList is compared with List.equals, which matches rows pairwise in list order using
     * BorrowingFormBody.equals, so the same rows in a different order make two forms unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BorrowingForm)) return false;
        final BorrowingForm other = (BorrowingForm) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$tf001 = this.getTf001();
        final Object other$tf001 = other.getTf001();
        if (this$tf001 == null ? other$tf001 != null : !this$tf001.equals(other$tf001)) return false;
        final Object this$tf002 = this.getTf002();
        final Object other$tf002 = other.getTf002();
        if (this$tf002 == null ? other$tf002 != null : !this$tf002.equals(other$tf002)) return false;
        final Object this$tf003 = this.getTf003();
        final Object other$tf003 = other.getTf003();
        if (this$tf003 == null ? other$tf003 != null : !this$tf003.equals(other$tf003)) return false;
        final Object this$tf004 = this.getTf004();
        final Object other$tf004 = other.getTf004();
        if (this$tf004 == null ? other$tf004 != null : !this$tf004.equals(other$tf004)) return false;
        final Object this$tf005 = this.getTf005();
        final Object other$tf005 = other.getTf005();
        if (this$tf005 == null ? other$tf005 != null : !this$tf005.equals(other$tf005)) return false;
        final Object this$tf009 = this.getTf009();
        final Object other$tf009 = other.getTf009();
        if (this$tf009 == null ? other$tf009 != null : !this$tf009.equals(other$tf009)) return false;
        final Object this$tf024 = this.getTf024();
        final Object other$tf024 = other.getTf024();
        if (this$tf024 == null ? other$tf024 != null : !this$tf024.equals(other$tf024)) return false;
        final Object this$tf037 = this.getTf037();
        final Object other$tf037 = other.getTf037();
        if (this$tf037 == null ? other$tf037 != null : !this$tf037.equals(other$tf037)) return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        final Object this$docNo = this.getDocNo();
        final Object other$docNo = other.getDocNo();
        if (this$docNo == null ? other$docNo != null : !this$docNo.equals(other$docNo)) return false;
        return true;
    }

    /**
     * Accepts any BorrowingForm, subclasses included; a subclass adding fields needs its own
     * override returning true only for its type, or equals stops being symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BorrowingForm;
    }

    /**
     * Uses the same 59-multiplier scheme with 43 for null. detailList contributes the List
     * hashCode, which is built from each row's hashCode in order, so hashing a form also hashes
     * every row; a null list adds 43 like any null field.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tf001 = this.getTf001();
        result = result * PRIME + ($tf001 == null ? 43 : $tf001.hashCode());
        final Object $tf002 = this.getTf002();
        result = result * PRIME + ($tf002 == null ? 43 : $tf002.hashCode());
        final Object $tf003 = this.getTf003();
        result = result * PRIME + ($tf003 == null ? 43 : $tf003.hashCode());
        final Object $tf004 = this.getTf004();
        result = result * PRIME + ($tf004 == null ? 43 : $tf004.hashCode());
        final Object $tf005 = this.getTf005();
        result = result * PRIME + ($tf005 == null ? 43 : $tf005.hashCode());
        final Object $tf009 = this.getTf009();
        result = result * PRIME + ($tf009 == null ? 43 : $tf009.hashCode());
        final Object $tf024 = this.getTf024();
        result = result * PRIME + ($tf024 == null ? 43 : $tf024.hashCode());
        final Object $tf037 = this.getTf037();
        result = result * PRIME + ($tf037 == null ? 43 : $tf037.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        final Object $docNo = this.getDocNo();
        result = result * PRIME + ($docNo == null ? 43 : $docNo.hashCode());
        return result;
    }

    /**
     * Embeds the list's own text, which prints each row's toString in list order, or the word null
     * when no list was set.
     */
    @Override
    public String toString() {
        return "BorrowingForm(tf001=" + this.getTf001() + ", tf002=" + this.getTf002() + ", tf003=" + this.getTf003() + ", tf004=" + this.getTf004() + ", tf005=" + this.getTf005() + ", tf009=" + this.getTf009() + ", tf024=" + this.getTf024() + ", tf037=" + this.getTf037() + ", detailList=" + this.getDetailList() + ", docNo=" + this.getDocNo() + ")";
    }
}
