/*
 * Holds one production-picking request: header values in the tc-prefixed strings, with the line
 * items in detailList as ProdPickingBody objects. Swagger reads the ApiModel annotations to
 * document the request, and Jackson binds JSON to it through the getters and setters. equals,
 * hashCode and toString each walk the same 15 fields in the same order, so a field added here has
 * to be added to all three. Fields inherited from BaseReq are not part of equals, hashCode or
 * toString.
 */
package com.talretix.yf.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 生产领料
 */
@ApiModel("生产领料")
public class ProdPicking extends BaseReq {

    /**
     * Starts as the empty string rather than null, so a request that leaves this out still
     * compares and hashes as "" (hash 0). A setter call or an explicit JSON null can still make it
     * null.
     */
    @ApiModelProperty(value = "单别old(分批提交)", required = true, example = "218")
    private String tc001Old = "";

    /**
     * Defaults to "" just like tc001Old, and is set and read independently of it.
     */
    @ApiModelProperty(value = "单号old(分批提交)", example = "23042000001")
    private String tc002Old = "";

    /**
     * required = true only marks the property in the generated API docs. No code here checks it,
     * so tc001 stays null when the caller omits it.
     */
    @ApiModelProperty(value = "领料单别", required = true)
    private String tc001;

    @ApiModelProperty(value = "领料单号", required = true)
    private String tc002;

    @ApiModelProperty(value = "领退料日期", required = true)
    private String tc003;

    @ApiModelProperty(value = "工厂编号", required = true)
    private String tc004;

    @ApiModelProperty(value = "工作中心", required = true)
    private String tc005;

    @ApiModelProperty(value = "委外供应商", required = true)
    private String tc006;

    @ApiModelProperty(value = "备注")
    private String tc007;

    /**
     * hidden = true removes it from the Swagger docs only. Jackson still binds a tc008 value sent
     * in the JSON.
     */
    @ApiModelProperty(value = "单据性质(54.厂内领料、55.委外领料)", hidden = true)
    private String tc008;

    @ApiModelProperty(value = "部门")
    private String tc021;

    @ApiModelProperty(value = "人员编号")
    private String tc028;

    /**
     * Has no default, so the list is null when the request has no detail lines. Callers must check
     * for null before iterating.
     */
    @ApiModelProperty(value = "生产领料单身")
    private List<ProdPickingBody> detailList;
    @JsonIgnore
    @ApiModelProperty(value = "序号", hidden = true)
    private String te003Old;

    /**
     * Unlike te003Old, this is hidden only from the docs and is still bound from JSON.
     */
    @ApiModelProperty(value = "序号", hidden = true)
    private String te003;

    public String getTc001Old() {
        return tc001Old;
    }

    public String getTc002Old() {
        return tc002Old;
    }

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

    public String getTc021() {
        return tc021;
    }

    public String getTc028() {
        return tc028;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request
     * and its hashCode.
     */
    public List<ProdPickingBody> getDetailList() {
        return detailList;
    }

    public String getTe003Old() {
        return te003Old;
    }

    public String getTe003() {
        return te003;
    }

    /**
     * The setters store whatever they are given, null included, and do no validation.
     */
    public void setTc001Old(String tc001Old) {
        this.tc001Old = tc001Old;
    }

    public void setTc002Old(String tc002Old) {
        this.tc002Old = tc002Old;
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

    public void setTc021(String tc021) {
        this.tc021 = tc021;
    }

    public void setTc028(String tc028) {
        this.tc028 = tc028;
    }

    public void setDetailList(List<ProdPickingBody> detailList) {
        this.detailList = detailList;
    }

    public void setTe003Old(String te003Old) {
        this.te003Old = te003Old;
    }

    public void setTe003(String te003) {
        this.te003 = te003;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns true early. The instanceof check also rejects null, because
        // instanceof is false for null.
        if (o == this) return true;
        if (!(o instanceof ProdPicking)) return false;
        final ProdPicking other = (ProdPicking) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can refuse to equal a plain ProdPicking, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        // Each field check treats two nulls as equal and a null paired with a non-null as unequal.
        // Otherwise it defers to the field's own equals.
        final Object this$tc001Old = this.getTc001Old();
        final Object other$tc001Old = other.getTc001Old();
        if (this$tc001Old == null ? other$tc001Old != null : !this$tc001Old.equals(other$tc001Old)) return false;
        final Object this$tc002Old = this.getTc002Old();
        final Object other$tc002Old = other.getTc002Old();
        if (this$tc002Old == null ? other$tc002Old != null : !this$tc002Old.equals(other$tc002Old)) return false;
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
        final Object this$tc021 = this.getTc021();
        final Object other$tc021 = other.getTc021();
        if (this$tc021 == null ? other$tc021 != null : !this$tc021.equals(other$tc021)) return false;
        final Object this$tc028 = this.getTc028();
        final Object other$tc028 = other.getTc028();
        if (this$tc028 == null ? other$tc028 != null : !this$tc028.equals(other$tc028)) return false;
        // List.equals compares element by element in order using ProdPickingBody.equals. The same
        // bodies in a different order therefore make the requests unequal.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        final Object this$te003Old = this.getTe003Old();
        final Object other$te003Old = other.getTe003Old();
        if (this$te003Old == null ? other$te003Old != null : !this$te003Old.equals(other$te003Old)) return false;
        final Object this$te003 = this.getTe003();
        final Object other$te003 = other.getTe003();
        if (this$te003 == null ? other$te003 != null : !this$te003.equals(other$te003)) return false;
        return true;
    }

    /**
     * Overriding this in a subclass alongside equals is what keeps mixed-type comparisons
     * consistent.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProdPicking;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, and a null field contributes the fixed
        // value 43.
        final int PRIME = 59;
        int result = 1;
        final Object $tc001Old = this.getTc001Old();
        // Worked example for a fresh object: tc001Old "" gives 1*59+0=59, tc002Old "" gives
        // 59*59+0=3481, and a null tc001 gives 3481*59+43=205422.
        result = result * PRIME + ($tc001Old == null ? 43 : $tc001Old.hashCode());
        final Object $tc002Old = this.getTc002Old();
        result = result * PRIME + ($tc002Old == null ? 43 : $tc002Old.hashCode());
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
        final Object $tc021 = this.getTc021();
        result = result * PRIME + ($tc021 == null ? 43 : $tc021.hashCode());
        final Object $tc028 = this.getTc028();
        result = result * PRIME + ($tc028 == null ? 43 : $tc028.hashCode());
        final Object $detailList = this.getDetailList();
        // The list's hash comes from each element's hashCode. Mutating any body after this object
        // is placed in a hash set or map leaves it under a stale hash.
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        final Object $te003Old = this.getTe003Old();
        result = result * PRIME + ($te003Old == null ? 43 : $te003Old.hashCode());
        final Object $te003 = this.getTe003();
        result = result * PRIME + ($te003 == null ? 43 : $te003.hashCode());
        // The int arithmetic wraps silently on overflow, which is harmless for a hash. Equal
        // objects still get equal results.
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and detailList prints through List.toString, which calls
        // each body's toString.
        return "ProdPicking(tc001Old=" + this.getTc001Old() + ", tc002Old=" + this.getTc002Old() + ", tc001=" + this.getTc001() + ", tc002=" + this.getTc002() + ", tc003=" + this.getTc003() + ", tc004=" + this.getTc004() + ", tc005=" + this.getTc005() + ", tc006=" + this.getTc006() + ", tc007=" + this.getTc007() + ", tc008=" + this.getTc008() + ", tc021=" + this.getTc021() + ", tc028=" + this.getTc028() + ", detailList=" + this.getDetailList() + ", te003Old=" + this.getTe003Old() + ", te003=" + this.getTe003() + ")";
    }
}
