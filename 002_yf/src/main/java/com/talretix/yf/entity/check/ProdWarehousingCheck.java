/*
 * Request model for a production-warehousing check that carries two strings, tf001 and tf002, on
 * top of whatever BaseCheckReq holds. The API docs label them as the document type and the
 * document number. Callers fill the fields through the setters. equals, hashCode and toString all
 * read the fields through the getters and depend only on these two fields.
 */
package com.talretix.yf.entity.check;

import com.talretix.base.entity.BaseCheckReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("生产入库")
public class ProdWarehousingCheck extends BaseCheckReq {

    @ApiModelProperty(value = "单别", required = true, example = "5809")
    private String tf001="";
    @ApiModelProperty(value = "单号", example = "20230509")
    private String tf002;

    public String getTf001() {
        return tf001;
    }

    public String getTf002() {
        return tf002;
    }

    public void setTf001(String tf001) {
        this.tf001 = tf001;
    }

    public void setTf002(String tf002) {
        this.tf002 = tf002;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Only ProdWarehousingCheck and its subclasses can match; any other type returns false
        // here.
        if (!(o instanceof ProdWarehousingCheck)) return false;
        final ProdWarehousingCheck other = (ProdWarehousingCheck) o;
        // Asks the other object's canEqual as well, so equality stays symmetric if a subclass
        // narrows it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$tf001 = this.getTf001();
        final Object other$tf001 = other.getTf001();
        if (this$tf001 == null ? other$tf001 != null : !this$tf001.equals(other$tf001)) return false;
        final Object this$tf002 = this.getTf002();
        final Object other$tf002 = other.getTf002();
        if (this$tf002 == null ? other$tf002 != null : !this$tf002.equals(other$tf002)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ProdWarehousingCheck;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tf001 = this.getTf001();
        // Each field adds its hash to the running result times 59, and a null field counts as 43.
        // For a new instance (tf001 "", tf002 null) this gives (59+0)*59+43 = 3524.
        result = result * PRIME + ($tf001 == null ? 43 : $tf001.hashCode());
        final Object $tf002 = this.getTf002();
        result = result * PRIME + ($tf002 == null ? 43 : $tf002.hashCode());
        return result;
    }

    public String toString() {
        return "ProdWarehousingCheck(tf001=" + this.getTf001() + ", tf002=" + this.getTf002() + ")";
    }
}
