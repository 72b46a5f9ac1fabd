/*
 * Holds the header of a production material-return request: twelve string fields and a list of
 * ProdReturnBody rows, exposed through plain getters and setters, with Swagger annotations that
 * describe each field in the generated API documentation. Most header strings start as empty
 * strings, but tc006, tc008, tc021 and detailList start as null, and equals, hashCode and toString
 * all see that difference. Equality and hashing read every field through its getter and reach into
 * the detail rows, so two requests match only when their headers match and their row lists hold
 * equal rows in the same order. The required flags on the annotations only document the API;
 * nothing in this class checks them.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 生产退料单请求参数
 */
@ApiModel("生产退料单")
public class ProdReturn extends BaseReq {

    /**
     * 单别
     */
    @ApiModelProperty(value = "单别",required = true, example = "5609")
    private String tc001 = "";

    /**
     * 单号
     */
    @ApiModelProperty(value = "单号", example = "20230505001")
    private String tc002 = "";

    /**
     * 领退料日期
     */
    @ApiModelProperty(value = "领退料日期", example = "20230505",required = true)
    private String tc003 = "";

    /**
     * 工厂编号
     */
    @ApiModelProperty(value = "工厂编号", example = "01",required = true)
    private String tc004 = "";

    /**
     * 工作中心
     */
    @ApiModelProperty(value = "工作中心", example = "10401",required = true)
    private String tc005 = "";

    /**
     * 委外供应商（委外领料退料需要）
     */
    @ApiModelProperty(value = "委外供应商（委外领料退料需要）", example = "2002")
    private String tc006;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", example = "")
    private String tc007 = "";

    /**
     * 单据性质
     */
    @ApiModelProperty(value = "单据性质", example = "", hidden = true)
    private String tc008;

    /**
     * 单据日期
     */
    @ApiModelProperty(value = "单据日期", example = "20230505")
    private String tc014 = "";

    /**
     * 部门
     */
    @ApiModelProperty(value = "部门", example = "")
    private String tc021;

    /**
     * 人员编号
     */
    @ApiModelProperty(value = "人员编号", example = "")
    private String tc028 = "";

    /**
     * 项目编号
     */
    @ApiModelProperty(value = "项目编号", example = "********************")
    private String tc031 = "";

    /**
     * 生产退料单身
     */
    @ApiModelProperty(value = "生产入库单身")
    private List<ProdReturnBody> detailList;

    /**
     * Returns the stored value as is. The field starts as an empty string, so a caller that never
     * set it gets "" and not null.
     */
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

    /**
     * Unlike most header fields, tc006 has no initializer, so this returns null until setTc006 is
     * called.
     */
    public String getTc006() {
        return tc006;
    }

    public String getTc007() {
        return tc007;
    }

    /**
     * tc008 is hidden from the API documentation and has no initializer, so it stays null unless
     * code sets it explicitly.
     */
    public String getTc008() {
        return tc008;
    }

    public String getTc014() {
        return tc014;
    }

    /**
     * tc021 also starts as null, not "", so an unset department compares unequal to one set to an
     * empty string.
     */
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
     * Returns the list reference this object holds, or null when no rows were set. Changes made
     * through the returned list show up in this request's equals, hashCode and toString.
     */
    public List<ProdReturnBody> getDetailList() {
        return detailList;
    }

    /**
     * Setters store the argument without checks. Passing null replaces the empty-string default,
     * and the field then prints and compares as null.
     */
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
     * Keeps the caller's list reference itself, so later edits to that list change this request's
     * equality and hash.
     */
    public void setDetailList(List<ProdReturnBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Compares the twelve header fields and then detailList in declaration order and returns false
     * at the first mismatch. A null field equals only another null, so tc006 null and tc006 "" are
     * unequal. State inherited from BaseReq is not consulted here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProdReturn)) return false;
        final ProdReturn other = (ProdReturn) o;
        // The other object's canEqual must also accept this one. A subclass that overrides
        // canEqual to demand its own type is then unequal to a plain ProdReturn whichever side the
        // call starts from.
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
        final Object this$tc021 = this.getTc021();
        final Object other$tc021 = other.getTc021();
        if (this$tc021 == null ? other$tc021 != null : !this$tc021.equals(other$tc021)) return false;
        final Object this$tc028 = this.getTc028();
        final Object other$tc028 = other.getTc028();
        if (this$tc028 == null ? other$tc028 != null : !this$tc028.equals(other$tc028)) return false;
        final Object this$tc031 = this.getTc031();
        final Object other$tc031 = other.getTc031();
        if (this$tc031 == null ? other$tc031 != null : !this$tc031.equals(other$tc031)) return false;
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        // List.equals compares rows pairwise with ProdReturnBody.equals and requires the same
        // length and order. The same rows in a different order make the requests unequal.
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    /**
     * Accepts any ProdReturn, subclasses included; equals calls it on the other operand to keep
     * the comparison symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ProdReturn;
    }

    /**
     * Folds in the same thirteen values as equals, in the same order, so equal requests hash
     * alike. The result starts at 1, and each step multiplies it by 59 and adds the field's hash,
     * or 43 when the field is null. If tc001 were null, the first step would give 1 * 59 + 43 =
     * 102. Int multiplication wraps on overflow without error.
     */
    @Override
    public int hashCode() {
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
        final Object $tc021 = this.getTc021();
        result = result * PRIME + ($tc021 == null ? 43 : $tc021.hashCode());
        final Object $tc028 = this.getTc028();
        result = result * PRIME + ($tc028 == null ? 43 : $tc028.hashCode());
        final Object $tc031 = this.getTc031();
        result = result * PRIME + ($tc031 == null ? 43 : $tc031.hashCode());
        final Object $detailList = this.getDetailList();
        // The list's hash is built from each row's hashCode, so the request's hash changes
        // whenever a row inside it is modified. A request stored in a hash-based collection keeps
        // its place only while its rows are left unchanged.
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Plain concatenation of the getters. Null fields print as "null", empty ones print
        // nothing after the equals sign, and detailList expands through each row's toString.
        return "ProdReturn(tc001=" + this.getTc001() + ", tc002=" + this.getTc002() + ", tc003=" + this.getTc003() + ", tc004=" + this.getTc004() + ", tc005=" + this.getTc005() + ", tc006=" + this.getTc006() + ", tc007=" + this.getTc007() + ", tc008=" + this.getTc008() + ", tc014=" + this.getTc014() + ", tc021=" + this.getTc021() + ", tc028=" + this.getTc028() + ", tc031=" + this.getTc031() + ", detailList=" + this.getDetailList() + ")";
    }
}
