/*
 * Models the header of a production stock-in request (the annotations label it 生产入库). It carries
 * its header fields as strings, holds a list of ProdWarehousingBody lines, and inherits further
 * request data from BaseReq. The swagger annotations feed the API description with labels,
 * examples and required flags, but nothing here enforces those flags. equals, hashCode and
 * toString walk the same ten fields in the same order, and the nested lines take part through
 * their own versions of these methods. None of the three calls the BaseReq version, so inherited
 * state never affects equality or hashing.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 生产入库-单头
 * </p>
 *
 */
@ApiModel(value = "生产入库")
public class ProdWarehousing extends BaseReq {

    /**
     * String header fields start out as empty strings, so their getters return null only if a
     * caller has explicitly set null.
     */
    @ApiModelProperty(value = "单别", required = true, example = "5809")
    private String tf001="";

    @ApiModelProperty(value = "单号", required = true, example = "5809")
    private String tf002="";

    /**
     * Dates are plain strings in the digit form shown by the example, and this class neither
     * parses nor checks them.
     */
    @ApiModelProperty(value = "入库日期", required = true, example = "20240101")
    private String tf003="";

    @ApiModelProperty(value = "工厂编号", required = true, example = "01")
    private String tf004="";

    @ApiModelProperty(value = "备注", example = "")
    private String tf005="";

    @ApiModelProperty(value = "工作中心", required = true, example = "006")
    private String tf011="";

    @ApiModelProperty(value = "单据日期", example = "20230509")
    private String tf012="";

    @ApiModelProperty(value = "部门编号", example = "")
    private String tf016="";

    /**
     * Unlike the other header strings, tf033 starts with its own preset value, which a setter call
     * replaces.
     */
    @ApiModelProperty(value = "项目编号", example = "********************")
    private String tf033 = "********************";


    /**
     * There is no default here, so the list is null until setDetailList runs. Callers reading it
     * must handle null, while equals and hashCode already do.
     */
    @ApiModelProperty(value = "生产入库单身")
    private List<ProdWarehousingBody> detailList;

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

    public String getTf011() {
        return tf011;
    }

    public String getTf012() {
        return tf012;
    }

    public String getTf016() {
        return tf016;
    }

    public String getTf033() {
        return tf033;
    }

    public List<ProdWarehousingBody> getDetailList() {
        return detailList;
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

    public void setTf011(String tf011) {
        this.tf011 = tf011;
    }

    public void setTf012(String tf012) {
        this.tf012 = tf012;
    }

    public void setTf016(String tf016) {
        this.tf016 = tf016;
    }

    public void setTf033(String tf033) {
        this.tf033 = tf033;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this header and
     * in its hash code.
     */
    public void setDetailList(List<ProdWarehousingBody> detailList) {
        this.detailList = detailList;
    }

    /**
     * Returns true for the same instance and false for anything that is not a ProdWarehousing. It
     * then compares the fields one by one and stops at the first difference. Each pair is compared
     * null-safely: two nulls match, but a null and a non-null do not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProdWarehousing)) return false;
        final ProdWarehousing other = (ProdWarehousing) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to reject plain ProdWarehousing instances.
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
        final Object this$tf011 = this.getTf011();
        final Object other$tf011 = other.getTf011();
        if (this$tf011 == null ? other$tf011 != null : !this$tf011.equals(other$tf011)) return false;
        final Object this$tf012 = this.getTf012();
        final Object other$tf012 = other.getTf012();
        if (this$tf012 == null ? other$tf012 != null : !this$tf012.equals(other$tf012)) return false;
        final Object this$tf016 = this.getTf016();
        final Object other$tf016 = other.getTf016();
        if (this$tf016 == null ? other$tf016 != null : !this$tf016.equals(other$tf016)) return false;
        final Object this$tf033 = this.getTf033();
        final Object other$tf033 = other.getTf033();
        if (this$tf033 == null ? other$tf033 != null : !this$tf033.equals(other$tf033)) return false;
        // List.equals compares the lines element by element in order, so two headers with the same
        // lines in a different order are not equal.
        final Object this$detailList = this.getDetailList();
        final Object other$detailList = other.getDetailList();
        if (this$detailList == null ? other$detailList != null : !this$detailList.equals(other$detailList))
            return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to return false for instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProdWarehousing;
    }

    /**
     * Folds each field into the result as result * 59 + fieldHash, using 43 for a null field, and
     * int overflow simply wraps. For example, starting from 1 with tf001 = "A" (hash 65) gives 1 *
     * 59 + 65 = 124 before tf002 is added. Covering the same fields as equals keeps equal headers
     * at equal hash codes.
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
        final Object $tf011 = this.getTf011();
        result = result * PRIME + ($tf011 == null ? 43 : $tf011.hashCode());
        final Object $tf012 = this.getTf012();
        result = result * PRIME + ($tf012 == null ? 43 : $tf012.hashCode());
        final Object $tf016 = this.getTf016();
        result = result * PRIME + ($tf016 == null ? 43 : $tf016.hashCode());
        final Object $tf033 = this.getTf033();
        result = result * PRIME + ($tf033 == null ? 43 : $tf033.hashCode());
        final Object $detailList = this.getDetailList();
        // The list's hash depends on every line's hashCode. Mutating a line after the header is
        // placed in a hash-based collection therefore changes the header's hash and leaves it in
        // the wrong bucket.
        result = result * PRIME + ($detailList == null ? 43 : $detailList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The detail list prints through List.toString and each line's toString, and null fields
        // print as null.
        return "ProdWarehousing(tf001=" + this.getTf001() + ", tf002=" + this.getTf002() + ", tf003=" + this.getTf003() + ", tf004=" + this.getTf004() + ", tf005=" + this.getTf005() + ", tf011=" + this.getTf011() + ", tf012=" + this.getTf012() + ", tf016=" + this.getTf016() + ", tf033=" + this.getTf033() + ", detailList=" + this.getDetailList() + ")";
    }
}
