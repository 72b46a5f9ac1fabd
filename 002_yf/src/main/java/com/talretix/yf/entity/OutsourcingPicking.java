/*
 * Carries the header of an outsourcing material-picking document together with its list of body
 * lines, as a mutable request bean that extends BaseReq and is described for Swagger. Callers fill
 * the tc header fields and detailList through setters or JSON, then read them back through
 * getters. equals, canEqual, hashCode and toString cover the fifteen header fields plus
 * detailList, compared in declaration order. None of them calls the superclass versions, so
 * nothing inherited from BaseReq affects equality, the hash or the printed text.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * Every header value, dates included, is a String with no parsing or validation here. Date fields
 * such as tc003 and tc014 are compared only as text.
 */
@ApiModel("委外领料")
public class OutsourcingPicking extends BaseReq {

    /**
     * 领料单别
     */
    @ApiModelProperty("领料单别")
    private String tc001;

    /**
     * 领料单号
     */
    @ApiModelProperty("领料单号")
    private String tc002;

    /**
     * 领退料日期
     */
    @ApiModelProperty("领退料日期")
    private String tc003;

    /**
     * 工厂编号
     */
    @ApiModelProperty("工厂编号")
    private String tc004;

    /**
     * 工作中心
     */
    @ApiModelProperty("工作中心")
    private String tc005;

    /**
     * 委外供应商
     */
    @ApiModelProperty("委外供应商")
    private String tc006;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String tc007;

    /**
     * 单据性质
     */
    @ApiModelProperty("单据性质")
    private String tc008;

    /**
     * 单据日期
     */
    @ApiModelProperty("单据日期")
    private String tc014;

    /**
     * 来源别
     */
    @ApiModelProperty("来源别")
    private String tc018;

    /**
     * 来源单别
     */
    @ApiModelProperty("来源单别")
    private String tc019;

    /**
     * 来源单号
     */
    @ApiModelProperty("来源单号")
    private String tc020;

    /**
     * 部门
     */
    @ApiModelProperty("部门")
    private String tc021;

    /**
     * 人员编号
     */
    @ApiModelProperty("人员编号")
    private String tc028;

    /**
     * 项目编号
     */
    @ApiModelProperty("项目编号")
    private String tc031;

    /**
     * Holds the body lines of type ProdPickingBody. It stays null until set, and equality and
     * hashing of the whole header depend on each element's own equals and hashCode.
     */
    @ApiModelProperty("生产领料单身")
    private List<ProdPickingBody> detailList;

    public String getTc001() {
        return tc001;
    }

    public String getTc002() {
        return tc002;
    }

    public String getTc003() {
        return tc003;
    }

    public String getTc004() {
        return tc004;
    }

    public String getTc005() {
        return tc005;
    }

    public String getTc006() {
        return tc006;
    }

    public String getTc007() {
        return tc007;
    }

    public String getTc008() {
        return tc008;
    }

    public String getTc014() {
        return tc014;
    }

    public String getTc018() {
        return tc018;
    }

    public String getTc019() {
        return tc019;
    }

    public String getTc020() {
        return tc020;
    }

    public String getTc021() {
        return tc021;
    }

    public String getTc028() {
        return tc028;
    }

    public String getTc031() {
        return tc031;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing lines through the returned
     * list changes this object's equals and hashCode results.
     */
    public List<ProdPickingBody> getDetailList() {
        return detailList;
    }

    public void setTc001(String tc001) {
        this.tc001 = tc001;
    }

    public void setTc002(String tc002) {
        this.tc002 = tc002;
    }

    public void setTc003(String tc003) {
        this.tc003 = tc003;
    }

    public void setTc004(String tc004) {
        this.tc004 = tc004;
    }

    public void setTc005(String tc005) {
        this.tc005 = tc005;
    }

    public void setTc006(String tc006) {
        this.tc006 = tc006;
    }

    public void setTc007(String tc007) {
        this.tc007 = tc007;
    }

    public void setTc008(String tc008) {
        this.tc008 = tc008;
    }

    public void setTc014(String tc014) {
        this.tc014 = tc014;
    }

    public void setTc018(String tc018) {
        this.tc018 = tc018;
    }

    public void setTc019(String tc019) {
        this.tc019 = tc019;
    }

    public void setTc020(String tc020) {
        this.tc020 = tc020;
    }

    public void setTc021(String tc021) {
        this.tc021 = tc021;
    }

    public void setTc028(String tc028) {
        this.tc028 = tc028;
    }

    public void setTc031(String tc031) {
        this.tc031 = tc031;
    }

    /**
     * Keeps the caller's list reference as given. Later changes the caller makes to that list show
     * up here, and a null argument leaves detailList null.
     */
    public void setDetailList(List<ProdPickingBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Checks the header fields first and the line list last, returning false at the first
     * difference. Two nulls count as equal. Header fields such as tc001 and tc002 are compared
     * before the possibly long list is walked.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OutsourcingPicking)) return false;
        final OutsourcingPicking other = (OutsourcingPicking) o;
        // Lets a subclass that narrows canEqual refuse comparison with a plain instance, so
        // a.equals(b) and b.equals(a) always agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tc001 = this.getTc001();
        final Object other$tc001 = other.getTc001();
        if (this$tc001 == null ? other$tc001 != null : !this$tc001.equals(other$tc001)) return false;
        final Object this$tc002 = this.getTc002();
        final Object other$tc002 = other.getTc002();
        if (this$tc002 == null ? other$tc002 != null : !this$tc002.equals(other$tc002)) return false;
        final Object this$tc003 = this.getTc003();
        final Object other$tc003 = other.getTc003();
        if (this$tc003 == null ? other$tc003 != null : !this$tc003.equals(other$tc003)) return false;
        final Object this$tc004 = this.getTc004();
        final Object other$tc004 = other.getTc004();
        if (this$tc004 == null ? other$tc004 != null : !this$tc004.equals(other$tc004)) return false;
        final Object this$tc005 = this.getTc005();
        final Object other$tc005 = other.getTc005();
        if (this$tc005 == null ? other$tc005 != null : !this$tc005.equals(other$tc005)) return false;
        final Object this$tc006 = this.getTc006();
        final Object other$tc006 = other.getTc006();
        if (this$tc006 == null ? other$tc006 != null : !this$tc006.equals(other$tc006)) return false;
        final Object this$tc007 = this.getTc007();
        final Object other$tc007 = other.getTc007();
        if (this$tc007 == null ? other$tc007 != null : !this$tc007.equals(other$tc007)) return false;
        final Object this$tc008 = this.getTc008();
        final Object other$tc008 = other.getTc008();
        if (this$tc008 == null ? other$tc008 != null : !this$tc008.equals(other$tc008)) return false;
        final Object this$tc014 = this.getTc014();
        final Object other$tc014 = other.getTc014();
        if (this$tc014 == null ? other$tc014 != null : !this$tc014.equals(other$tc014)) return false;
        final Object this$tc018 = this.getTc018();
        final Object other$tc018 = other.getTc018();
        if (this$tc018 == null ? other$tc018 != null : !this$tc018.equals(other$tc018)) return false;
        final Object this$tc019 = this.getTc019();
        final Object other$tc019 = other.getTc019();
        if (this$tc019 == null ? other$tc019 != null : !this$tc019.equals(other$tc019)) return false;
        final Object this$tc020 = this.getTc020();
        final Object other$tc020 = other.getTc020();
        if (this$tc020 == null ? other$tc020 != null : !this$tc020.equals(other$tc020)) return false;
        final Object this$tc021 = this.getTc021();
        final Object other$tc021 = other.getTc021();
        if (this$tc021 == null ? other$tc021 != null : !this$tc021.equals(other$tc021)) return false;
        final Object this$tc028 = this.getTc028();
        final Object other$tc028 = other.getTc028();
        if (this$tc028 == null ? other$tc028 != null : !this$tc028.equals(other$tc028)) return false;
        final Object this$tc031 = this.getTc031();
        final Object other$tc031 = other.getTc031();
        if (this$tc031 == null ? other$tc031 != null : !this$tc031.equals(other$tc031)) return false;
        // List equality requires the same size and pairwise equal elements in the same order. The
        // same lines in a different order make the two documents unequal, and a null list differs
        // from an empty one.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass. A subclass that adds compared fields should override
     * this together with equals.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OutsourcingPicking;
    }

    @Override
    public int hashCode() {
        // Mixes each field in the order used by equals: result = result*59 + hash, with 43
        // standing in for null. Example: with every field null, the first step gives 1*59+43 = 102
        // and the second gives 102*59+43 = 6061. Overflow simply wraps in int arithmetic.
        final int PRIME = 59;
        int result = 1;
        final Object $tc001 = this.getTc001();
        result = result * PRIME + ($tc001 == null ? 43 : $tc001.hashCode());
        final Object $tc002 = this.getTc002();
        result = result * PRIME + ($tc002 == null ? 43 : $tc002.hashCode());
        final Object $tc003 = this.getTc003();
        result = result * PRIME + ($tc003 == null ? 43 : $tc003.hashCode());
        final Object $tc004 = this.getTc004();
        result = result * PRIME + ($tc004 == null ? 43 : $tc004.hashCode());
        final Object $tc005 = this.getTc005();
        result = result * PRIME + ($tc005 == null ? 43 : $tc005.hashCode());
        final Object $tc006 = this.getTc006();
        result = result * PRIME + ($tc006 == null ? 43 : $tc006.hashCode());
        final Object $tc007 = this.getTc007();
        result = result * PRIME + ($tc007 == null ? 43 : $tc007.hashCode());
        final Object $tc008 = this.getTc008();
        result = result * PRIME + ($tc008 == null ? 43 : $tc008.hashCode());
        final Object $tc014 = this.getTc014();
        result = result * PRIME + ($tc014 == null ? 43 : $tc014.hashCode());
        final Object $tc018 = this.getTc018();
        result = result * PRIME + ($tc018 == null ? 43 : $tc018.hashCode());
        final Object $tc019 = this.getTc019();
        result = result * PRIME + ($tc019 == null ? 43 : $tc019.hashCode());
        final Object $tc020 = this.getTc020();
        result = result * PRIME + ($tc020 == null ? 43 : $tc020.hashCode());
        final Object $tc021 = this.getTc021();
        result = result * PRIME + ($tc021 == null ? 43 : $tc021.hashCode());
        final Object $tc028 = this.getTc028();
        result = result * PRIME + ($tc028 == null ? 43 : $tc028.hashCode());
        final Object $tc031 = this.getTc031();
        result = result * PRIME + ($tc031 == null ? 43 : $tc031.hashCode());
        // The list's hash follows the List contract and so depends on every element's hash.
        // Mutating the list after putting this object in a hash-based collection makes it
        // impossible to find there again.
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    /**
     * Prints every header field followed by the list's own string form, which is built from each
     * ProdPickingBody's toString. A document with many lines therefore yields a long string.
     */
    @Override
    public String toString() {
        return "OutsourcingPicking(tc001=" + this.getTc001() + ", tc002=" + this.getTc002() + ", tc003=" + this.getTc003() + ", tc004=" + this.getTc004() + ", tc005=" + this.getTc005() + ", tc006=" + this.getTc006() + ", tc007=" + this.getTc007() + ", tc008=" + this.getTc008() + ", tc014=" + this.getTc014() + ", tc018=" + this.getTc018() + ", tc019=" + this.getTc019() + ", tc020=" + this.getTc020() + ", tc021=" + this.getTc021() + ", tc028=" + this.getTc028() + ", tc031=" + this.getTc031() + ", detailList=" + this.getDetailList() + ")";
    }
}
