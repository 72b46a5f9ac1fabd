/*
 * Carries one destruction form request: header values for form type and number, document date,
 * source, reason, factory and remark, plus a list of DestructionFormBody lines. Every field is a
 * String or the list, set and read through plain accessors. Swagger annotations supply labels,
 * examples and the allowed source codes for the API model. equals, hashCode and toString visit the
 * same eight fields in the same order, including the line list, so two forms match only when their
 * lines match one by one in sequence.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel(value = "销毁单")
public class DestructionForm extends BaseReq {
    /**
     * No field in this class is marked required, so any header value and the list may be null; the
     * example values appear only in the generated API model.
     */
    @ApiModelProperty(value = "销毁单别", example = "190")
    private String tn001;

    @ApiModelProperty(value = "销毁单号", example = "20230525001")
    private String tn002;

    /**
     * The date is a String, and no format is checked here.
     */
    @ApiModelProperty(value = "单据日期", example = "20230519")
    private String  tn003;

    /**
     * allowableValues lists 1 and 9 for the documentation only; tn004 is a free String, and
     * nothing here rejects other codes.
     */
    @ApiModelProperty(value = "销毁来源(1.报废单，9.其他)", allowableValues = "1,9")
    private String tn004;

    @ApiModelProperty(value = "销毁原因", example = "")
    private String  tn005;

    @ApiModelProperty(value = "工厂", example = "01")
    private String  tn008;

    @ApiModelProperty(value = "备注", example = "")
    private String  tn019;

    /**
     * The setter keeps the caller's list reference and the getter returns it unchanged, so edits
     * made through either one alter this form's equality and hash.
     */
    @ApiModelProperty(value = "销毁单单身")
    private List<DestructionFormBody> detailList;

    public String getTn001() {
        return tn001;
    }

    public String getTn002() {
        return tn002;
    }

    public String getTn003() {
        return tn003;
    }

    public String getTn004() {
        return tn004;
    }

    public String getTn005() {
        return tn005;
    }

    public String getTn008() {
        return tn008;
    }

    public String getTn019() {
        return tn019;
    }

    public List<DestructionFormBody> getDetailList() {
        return detailList;
    }

    public void setTn001(String tn001) {
        this.tn001 = tn001;
    }

    public void setTn002(String tn002) {
        this.tn002 = tn002;
    }

    public void setTn003(String tn003) {
        this.tn003 = tn003;
    }

    public void setTn004(String tn004) {
        this.tn004 = tn004;
    }

    public void setTn005(String tn005) {
        this.tn005 = tn005;
    }

    public void setTn008(String tn008) {
        this.tn008 = tn008;
    }

    public void setTn019(String tn019) {
        this.tn019 = tn019;
    }

    public void setDetailList(List<DestructionFormBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Only the eight fields declared here are compared, each null-safe so that two nulls match;
     * nothing is delegated to BaseReq.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DestructionForm)) return false;
        final DestructionForm other = (DestructionForm) o;
        // Gives a subclass with its own canEqual the chance to refuse, so equality stays
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tn001 = this.getTn001();
        final Object other$tn001 = other.getTn001();
        if (this$tn001 == null ? other$tn001 != null : !this$tn001.equals(other$tn001)) return false;
        final Object this$tn002 = this.getTn002();
        final Object other$tn002 = other.getTn002();
        if (this$tn002 == null ? other$tn002 != null : !this$tn002.equals(other$tn002)) return false;
        final Object this$tn003 = this.getTn003();
        final Object other$tn003 = other.getTn003();
        if (this$tn003 == null ? other$tn003 != null : !this$tn003.equals(other$tn003)) return false;
        final Object this$tn004 = this.getTn004();
        final Object other$tn004 = other.getTn004();
        if (this$tn004 == null ? other$tn004 != null : !this$tn004.equals(other$tn004)) return false;
        final Object this$tn005 = this.getTn005();
        final Object other$tn005 = other.getTn005();
        if (this$tn005 == null ? other$tn005 != null : !this$tn005.equals(other$tn005)) return false;
        final Object this$tn008 = this.getTn008();
        final Object other$tn008 = other.getTn008();
        if (this$tn008 == null ? other$tn008 != null : !this$tn008.equals(other$tn008)) return false;
        final Object this$tn019 = this.getTn019();
        final Object other$tn019 = other.getTn019();
        if (this$tn019 == null ? other$tn019 != null : !this$tn019.equals(other$tn019)) return false;
        // Relies on DestructionFormBody.equals element by element and in order, so reordered lines
        // make two forms unequal.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DestructionForm;
    }

    /**
     * With no primitive fields, every step is result * 59 + (hashCode or 43 for null), wrapping on
     * int overflow; with tn001 and tn002 null it starts 1 → 102 → 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tn001 = this.getTn001();
        result = result * PRIME + ($tn001 == null ? 43 : $tn001.hashCode());
        final Object $tn002 = this.getTn002();
        result = result * PRIME + ($tn002 == null ? 43 : $tn002.hashCode());
        final Object $tn003 = this.getTn003();
        result = result * PRIME + ($tn003 == null ? 43 : $tn003.hashCode());
        final Object $tn004 = this.getTn004();
        result = result * PRIME + ($tn004 == null ? 43 : $tn004.hashCode());
        final Object $tn005 = this.getTn005();
        result = result * PRIME + ($tn005 == null ? 43 : $tn005.hashCode());
        final Object $tn008 = this.getTn008();
        result = result * PRIME + ($tn008 == null ? 43 : $tn008.hashCode());
        final Object $tn019 = this.getTn019();
        result = result * PRIME + ($tn019 == null ? 43 : $tn019.hashCode());
        final Object $detailList = this.getDetailList();
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    /**
     * Null fields print as null, and the line list prints through each DestructionFormBody's own
     * toString.
     */
    public String toString() {
        return "DestructionForm(tn001=" + this.getTn001() + ", tn002=" + this.getTn002() + ", tn003=" + this.getTn003() + ", tn004=" + this.getTn004() + ", tn005=" + this.getTn005() + ", tn008=" + this.getTn008() + ", tn019=" + this.getTn019() + ", detailList=" + this.getDetailList() + ")";
    }
}
