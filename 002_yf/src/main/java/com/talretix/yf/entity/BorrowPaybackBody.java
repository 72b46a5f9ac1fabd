/*
 * Holds one row of the document named in its Swagger model as twelve plain String fields, each
 * read and written through a getter and setter that neither converts nor checks the value. No
 * field has an initializer, so every value starts as null until its setter runs. equals, hashCode
 * and toString all read the fields through the getters in the same declaration order. As a result,
 * two instances are equal exactly when every field matches by String.equals, and equal instances
 * always hash alike.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("借出入归还单单身")
public class BorrowPaybackBody {
   /**
    * Kept as text, so a leading-zero value such as 0001 survives unchanged, and 0001 and 1 compare
    * unequal in equals.
    */
   @ApiModelProperty(value = "序号", example = "0001")
   private String ti003;       // 序号
   /**
    * The required flags in these annotations only mark the field in the generated API description;
    * the setter still stores null or an empty string without complaint.
    */
   @ApiModelProperty(value = "品号", required = true)
   private String ti004;       // 品号
   @ApiModelProperty(value = "品名")
   private String ti005;       // 品名
   @ApiModelProperty(value = "规格")
   private String ti006;       // 规格
   @ApiModelProperty(value = "转出仓库", required = true)
   private String ti007;       // 转出仓库
   @ApiModelProperty(value = "转入仓库", required = true)
   private String ti008;       // 转入仓库
   /**
    * Nothing parses this value, so equals treats 20 and 20.0 as different quantities and hashes
    * them differently.
    */
   @ApiModelProperty(value = "数量")
   private String ti009;       // 数量
   @ApiModelProperty(value = "单位")
   private String ti010;       // 单位
   /**
    * ti014, ti015 and ti016 are all marked required, yet the class accepts any string or null for
    * each of them; no check happens in this class.
    */
   @ApiModelProperty(value = "来源单别", example = "130", required = true)
   private String ti014;       // 来源单别
   @ApiModelProperty(value = "来源单号", example = "20230520001", required = true)
   private String ti015;       // 来源单号
   @ApiModelProperty(value = "来源序号", example = "0001", required = true)
   private String ti016;       // 来源序号
   @ApiModelProperty(value = "批号", required = true)
   private String ti017;       // 批号

   public String getTi003() {
      return ti003;
   }

   public String getTi004() {
      return ti004;
   }

   public String getTi005() {
      return ti005;
   }

   public String getTi006() {
      return ti006;
   }

   public String getTi007() {
      return ti007;
   }

   public String getTi008() {
      return ti008;
   }

   public String getTi009() {
      return ti009;
   }

   public String getTi010() {
      return ti010;
   }

   public String getTi014() {
      return ti014;
   }

   public String getTi015() {
      return ti015;
   }

   public String getTi016() {
      return ti016;
   }

   public String getTi017() {
      return ti017;
   }

   public void setTi003(String ti003) {
      this.ti003 = ti003;
   }

   public void setTi004(String ti004) {
      this.ti004 = ti004;
   }

   public void setTi005(String ti005) {
      this.ti005 = ti005;
   }

   public void setTi006(String ti006) {
      this.ti006 = ti006;
   }

   public void setTi007(String ti007) {
      this.ti007 = ti007;
   }

   public void setTi008(String ti008) {
      this.ti008 = ti008;
   }

   public void setTi009(String ti009) {
      this.ti009 = ti009;
   }

   public void setTi010(String ti010) {
      this.ti010 = ti010;
   }

   public void setTi014(String ti014) {
      this.ti014 = ti014;
   }

   public void setTi015(String ti015) {
      this.ti015 = ti015;
   }

   public void setTi016(String ti016) {
      this.ti016 = ti016;
   }

   public void setTi017(String ti017) {
      this.ti017 = ti017;
   }

   /**
    * Checks identity first, then the type, then asks the other object's canEqual, so a subclass
    * that narrows canEqual can refuse equality in both directions; after that each field is
    * compared in declaration order, and the first mismatch returns false.
    */
   @Override
   public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof BorrowPaybackBody)) return false;
      final BorrowPaybackBody other = (BorrowPaybackBody) o;
      if (!other.canEqual((Object) this)) return false;
      final Object this$ti003 = this.getTi003();
      final Object other$ti003 = other.getTi003();
      // The null test runs before equals is called, so a null field never causes a
      // NullPointerException: null matches only null, and a non-null value never matches null.
      if (this$ti003 == null ? other$ti003 != null : !this$ti003.equals(other$ti003)) return false;
      final Object this$ti004 = this.getTi004();
      final Object other$ti004 = other.getTi004();
      if (this$ti004 == null ? other$ti004 != null : !this$ti004.equals(other$ti004)) return false;
      final Object this$ti005 = this.getTi005();
      final Object other$ti005 = other.getTi005();
      if (this$ti005 == null ? other$ti005 != null : !this$ti005.equals(other$ti005)) return false;
      final Object this$ti006 = this.getTi006();
      final Object other$ti006 = other.getTi006();
      if (this$ti006 == null ? other$ti006 != null : !this$ti006.equals(other$ti006)) return false;
      final Object this$ti007 = this.getTi007();
      final Object other$ti007 = other.getTi007();
      if (this$ti007 == null ? other$ti007 != null : !this$ti007.equals(other$ti007)) return false;
      final Object this$ti008 = this.getTi008();
      final Object other$ti008 = other.getTi008();
      if (this$ti008 == null ? other$ti008 != null : !this$ti008.equals(other$ti008)) return false;
      final Object this$ti009 = this.getTi009();
      final Object other$ti009 = other.getTi009();
      if (this$ti009 == null ? other$ti009 != null : !this$ti009.equals(other$ti009)) return false;
      final Object this$ti010 = this.getTi010();
      final Object other$ti010 = other.getTi010();
      if (this$ti010 == null ? other$ti010 != null : !this$ti010.equals(other$ti010)) return false;
      final Object this$ti014 = this.getTi014();
      final Object other$ti014 = other.getTi014();
      if (this$ti014 == null ? other$ti014 != null : !this$ti014.equals(other$ti014)) return false;
      final Object this$ti015 = this.getTi015();
      final Object other$ti015 = other.getTi015();
      if (this$ti015 == null ? other$ti015 != null : !this$ti015.equals(other$ti015)) return false;
      final Object this$ti016 = this.getTi016();
      final Object other$ti016 = other.getTi016();
      if (this$ti016 == null ? other$ti016 != null : !this$ti016.equals(other$ti016)) return false;
      final Object this$ti017 = this.getTi017();
      final Object other$ti017 = other.getTi017();
      if (this$ti017 == null ? other$ti017 != null : !this$ti017.equals(other$ti017)) return false;
      return true;
   }

   /**
    * Accepts any BorrowPaybackBody, subclasses included. A subclass that adds fields has to
    * override this to accept only its own type; otherwise a base instance and a subclass instance
    * could compare equal one way but not the other.
    */
   protected boolean canEqual(final Object other) {
      return other instanceof BorrowPaybackBody;
   }

   /**
    * Folds each field into an int with multiplier 59, using 43 for a null field, in the same order
    * equals uses, which keeps it consistent with equals. With the first two fields null, the steps
    * give 1*59+43=102 and then 102*59+43=6061. Later steps overflow int and wrap silently, which
    * is harmless for a hash.
    */
   @Override
   public int hashCode() {
      final int PRIME = 59;
      int result = 1;
      final Object $ti003 = this.getTi003();
      result = result * PRIME + ($ti003 == null ? 43 : $ti003.hashCode());
      final Object $ti004 = this.getTi004();
      result = result * PRIME + ($ti004 == null ? 43 : $ti004.hashCode());
      final Object $ti005 = this.getTi005();
      result = result * PRIME + ($ti005 == null ? 43 : $ti005.hashCode());
      final Object $ti006 = this.getTi006();
      result = result * PRIME + ($ti006 == null ? 43 : $ti006.hashCode());
      final Object $ti007 = this.getTi007();
      result = result * PRIME + ($ti007 == null ? 43 : $ti007.hashCode());
      final Object $ti008 = this.getTi008();
      result = result * PRIME + ($ti008 == null ? 43 : $ti008.hashCode());
      final Object $ti009 = this.getTi009();
      result = result * PRIME + ($ti009 == null ? 43 : $ti009.hashCode());
      final Object $ti010 = this.getTi010();
      result = result * PRIME + ($ti010 == null ? 43 : $ti010.hashCode());
      final Object $ti014 = this.getTi014();
      result = result * PRIME + ($ti014 == null ? 43 : $ti014.hashCode());
      final Object $ti015 = this.getTi015();
      result = result * PRIME + ($ti015 == null ? 43 : $ti015.hashCode());
      final Object $ti016 = this.getTi016();
      result = result * PRIME + ($ti016 == null ? 43 : $ti016.hashCode());
      final Object $ti017 = this.getTi017();
      result = result * PRIME + ($ti017 == null ? 43 : $ti017.hashCode());
      return result;
   }

   /**
    * Prints every field in declaration order with its raw value; because string concatenation is
    * used, a null field appears as the word null.
    */
   @Override
   public String toString() {
      return "BorrowPaybackBody(ti003=" + this.getTi003() + ", ti004=" + this.getTi004() + ", ti005=" + this.getTi005() + ", ti006=" + this.getTi006() + ", ti007=" + this.getTi007() + ", ti008=" + this.getTi008() + ", ti009=" + this.getTi009() + ", ti010=" + this.getTi010() + ", ti014=" + this.getTi014() + ", ti015=" + this.getTi015() + ", ti016=" + this.getTi016() + ", ti017=" + this.getTi017() + ")";
   }
}
