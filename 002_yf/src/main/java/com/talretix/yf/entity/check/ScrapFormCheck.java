/*
 * Request model for a scrap-form check that holds tl001 and tl002, which the API docs label as the
 * scrap document type and number. Both start null. The setters and getters are the only access to
 * them, and equals, hashCode and toString are built from the two fields alone, leaving out
 * inherited BaseCheckReq data.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("报废单")
public class ScrapFormCheck extends BaseCheckReq {

    @ApiModelProperty("报废单别")
    private String tl001;
    @ApiModelProperty("报废单号")
    private String tl002;

    public String getTl001() {
        return this.tl001;
    }
    public String getTl002() {
        return this.tl002;
    }
    public void setTl001(String tl001) {
        this.tl001 = tl001;
    }
    public void setTl002(String tl002) {
        this.tl002 = tl002;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ScrapFormCheck)) return false;
        final ScrapFormCheck other = (ScrapFormCheck) o;
        // The reverse check through canEqual keeps equals symmetric if a subclass tightens
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tl001 = this.getTl001();
        final Object other$tl001 = other.getTl001();
        // Two null tl001 values count as equal. A null and a non-null value do not.
        if (this$tl001 == null ? other$tl001 != null : !this$tl001.equals(other$tl001)) return false;
        final Object this$tl002 = this.getTl002();
        final Object other$tl002 = other.getTl002();
        if (this$tl002 == null ? other$tl002 != null : !this$tl002.equals(other$tl002)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ScrapFormCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tl001 = this.getTl001();
        // With both fields null the result is (59+43)*59+43 = 6061, which matches every other
        // check class here that has the same null fields.
        result = result * PRIME + ($tl001 == null ? 43 : $tl001.hashCode());
        final Object $tl002 = this.getTl002();
        result = result * PRIME + ($tl002 == null ? 43 : $tl002.hashCode());
        return result;
    }

    public String toString() {
        return "ScrapFormCheck(tl001=" + this.getTl001() + ", tl002=" + this.getTl002() + ")";
    }

}
