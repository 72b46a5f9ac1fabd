/*
 * Carries one detail line of a purchase-receipt request: the item, warehouse, batch, the
 * purchase-order line it draws on, its received, rejected, destroyed and scrapped quantities, its
 * dates and its inspection status. All of these sit alongside whatever UdfReq contributes. Every
 * field is a plain mutable property with a direct getter and setter, and no cross-field logic. The
 * Swagger annotations only describe the fields for API documentation. The single bean-validation
 * constraint is on the warehouse. toString, equals and hashCode all walk the fields declared here
 * in declaration order through the getters, and none of them looks at state inherited from UdfReq.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.UdfReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

@ApiModel("采购入库 单身")
public class PurOrderBody extends UdfReq {

    /**
     * companyId is hidden from the API documentation and has no initializer, so it stays null
     * until setCompanyId is called; equals treats two nulls as matching and hashCode counts a null
     * as 43.
     */
    @ApiModelProperty(value = "公司编号" , hidden = true)
    private String companyId;
    /**
     * Most String fields start as "" rather than null, so an omitted value prints as empty in
     * toString and compares equal to an explicit "". companyId, goodsNo, inspectionStatus,
     * inspectionStatusCus, remark, th067, udf01 and udf02 have no initializer and remain null when
     * never set.
     */
    @ApiModelProperty(value = "序号" , required = true)
    private String serialNumber = "";

    @ApiModelProperty(value = "材料品号（自动分配接口必传）", example = "110210940")
    private String goodsNo;

    @ApiModelProperty(value = "仓库" , example = "01",required = true)
    @NotEmpty(message = "仓库不能为空")
    private String warehouse = "";

    @ApiModelProperty(value = "批号", example = "********************")
    private String batchNumber = "";

    /**
     * Together with purDocNo and purSerialNumber this field points at the purchase-order line
     * being received. required = true only shapes the Swagger documentation: in this class only
     * warehouse carries a validation constraint, so these three can stay "".
     */
    @ApiModelProperty(value = "采购单别", example = "330" , required = true)
    private String purType = "";

    @ApiModelProperty(value = "采购单号", example = "20230106001" , required = true)
    private String purDocNo = "";

    @ApiModelProperty(value = "采购序号", example = "0006" , required = true)
    private String purSerialNumber = "";

    /**
     * checkAccDate, effectiveDate, prodDate and retestDate are plain Strings; this class neither
     * parses them nor checks their format or their order relative to each other.
     */
    @ApiModelProperty(value = "验收日期", example = "20230504")
    private String checkAccDate = "";

    /**
     * count, checkAccCount, rejectionCount, destructionCount and scrapCount are primitive doubles
     * defaulting to 0. An omitted quantity therefore reads as 0 and cannot be told apart from an
     * explicit zero, and no sign or range check is made here.
     */
    @ApiModelProperty(value = "数量（自动分配接口必传）", example = "50")
    private double count = 0;

    @ApiModelProperty(value = "验收数量", example = "50" , required = true)
    private double checkAccCount = 0;

    /**
     * valuationCount uses the boxed Double with no default, so it is null when not supplied, which
     * lets a reader tell "absent" from 0. Code that unboxes it, for example into arithmetic, must
     * check for null first or it gets a NullPointerException.
     */
    @ApiModelProperty(value = "计价数量", example = "50")
    private Double valuationCount;

    @ApiModelProperty(value = "验退数量", example = "0" , required = true)
    private double rejectionCount = 0;

    @ApiModelProperty("有效日期")
    private String effectiveDate = "";

    @ApiModelProperty("生产日期")
    private String prodDate = "";
    @ApiModelProperty("复检日期")
    private String retestDate = "";

    @ApiModelProperty(value = "破坏数量 默认0", example = "0" , required = true)
    private double destructionCount = 0;

    @ApiModelProperty(value = "报废数量 默认0",example = "0" , required = true)
    private double scrapCount = 0;

    /**
     * The field has no initializer, so a status that is not supplied arrives as null; this class
     * applies no default of its own.
     */
    @ApiModelProperty(value = "检验状态(0.免检,1.待验,2.合格, 3.不良 备注：如果不传默认查品号信息的检验方式 免检为0 其余为1 )", example = "0" , required = true)
    private String inspectionStatus;

    /**
     * inspectionStatusCus is hidden from the documentation, and nothing here ties it to
     * inspectionStatus: the two are stored, compared and hashed independently.
     */
    @ApiModelProperty(value = "检验状态(0.免检,1.待验,2.合格, 3.不良)", example = "0" , hidden = true)
    private String inspectionStatusCus;
    @ApiModelProperty("备注")
    private String remark;
    /**
     * giftCount is boxed like valuationCount, so null means not supplied and must be checked
     * before unboxing.
     */
    @ApiModelProperty(value = "验收赠备品数量",example = "0")
    private Double giftCount;

    @ApiModelProperty("批号说明")
    private String th067;

    /**
     * udf01 and udf02 carry no Swagger annotation but still take part in toString, equals and
     * hashCode like every other field declared here.
     */
    private String udf01;
    private String udf02;

    /**
     * check starts true and is hidden from the documentation, so it reads true unless
     * setCheck(false) is called. Its getter isCheck uses the boolean is-prefix, which bean tools
     * map to a property named check.
     */
    @ApiModelProperty(value = "是否验收", example = "0" , hidden = true)
    private boolean check = true;

    public String getCompanyId() {
        return companyId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getPurType() {
        return purType;
    }

    public String getPurDocNo() {
        return purDocNo;
    }

    public String getPurSerialNumber() {
        return purSerialNumber;
    }

    public String getCheckAccDate() {
        return checkAccDate;
    }

    public double getCount() {
        return count;
    }

    public double getCheckAccCount() {
        return checkAccCount;
    }

    public Double getValuationCount() {
        return valuationCount;
    }

    public double getRejectionCount() {
        return rejectionCount;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getProdDate() {
        return prodDate;
    }

    public String getRetestDate() {
        return retestDate;
    }

    public double getDestructionCount() {
        return destructionCount;
    }

    public double getScrapCount() {
        return scrapCount;
    }

    public String getInspectionStatus() {
        return inspectionStatus;
    }

    public String getInspectionStatusCus() {
        return inspectionStatusCus;
    }

    public String getRemark() {
        return remark;
    }

    public Double getGiftCount() {
        return giftCount;
    }

    public String getTh067() {
        return th067;
    }

    public String getUdf01() {
        return udf01;
    }

    public String getUdf02() {
        return udf02;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setPurType(String purType) {
        this.purType = purType;
    }

    public void setPurDocNo(String purDocNo) {
        this.purDocNo = purDocNo;
    }

    public void setPurSerialNumber(String purSerialNumber) {
        this.purSerialNumber = purSerialNumber;
    }

    public void setCheckAccDate(String checkAccDate) {
        this.checkAccDate = checkAccDate;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setCheckAccCount(double checkAccCount) {
        this.checkAccCount = checkAccCount;
    }

    public void setValuationCount(Double valuationCount) {
        this.valuationCount = valuationCount;
    }

    public void setRejectionCount(double rejectionCount) {
        this.rejectionCount = rejectionCount;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setProdDate(String prodDate) {
        this.prodDate = prodDate;
    }

    public void setRetestDate(String retestDate) {
        this.retestDate = retestDate;
    }

    public void setDestructionCount(double destructionCount) {
        this.destructionCount = destructionCount;
    }

    public void setScrapCount(double scrapCount) {
        this.scrapCount = scrapCount;
    }

    public void setInspectionStatus(String inspectionStatus) {
        this.inspectionStatus = inspectionStatus;
    }

    public void setInspectionStatusCus(String inspectionStatusCus) {
        this.inspectionStatusCus = inspectionStatusCus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setGiftCount(Double giftCount) {
        this.giftCount = giftCount;
    }

    public void setTh067(String th067) {
        this.th067 = th067;
    }

    public void setUdf01(String udf01) {
        this.udf01 = udf01;
    }

    public void setUdf02(String udf02) {
        this.udf02 = udf02;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        // Builds the text from the getters in declaration order; null fields print as "null", and
        // the primitive doubles use Java's double formatting, so a count of 50 appears as "50.0".
        return "PurOrderBody(companyId=" + this.getCompanyId() + ", serialNumber=" + this.getSerialNumber() + ", goodsNo=" + this.getGoodsNo() + ", warehouse=" + this.getWarehouse() + ", batchNumber=" + this.getBatchNumber() + ", purType=" + this.getPurType() + ", purDocNo=" + this.getPurDocNo() + ", purSerialNumber=" + this.getPurSerialNumber() + ", checkAccDate=" + this.getCheckAccDate() + ", count=" + this.getCount() + ", checkAccCount=" + this.getCheckAccCount() + ", valuationCount=" + this.getValuationCount() + ", rejectionCount=" + this.getRejectionCount() + ", effectiveDate=" + this.getEffectiveDate() + ", prodDate=" + this.getProdDate() + ", retestDate=" + this.getRetestDate() + ", destructionCount=" + this.getDestructionCount() + ", scrapCount=" + this.getScrapCount() + ", inspectionStatus=" + this.getInspectionStatus() + ", inspectionStatusCus=" + this.getInspectionStatusCus() + ", remark=" + this.getRemark() + ", giftCount=" + this.getGiftCount() + ", th067=" + this.getTh067() + ", udf01=" + this.getUdf01() + ", udf02=" + this.getUdf02() + ", check=" + this.isCheck() + ")";
    }

    /**
     * Returns true at once for the same instance and false for anything that is not a
     * PurOrderBody. It then asks the other object's canEqual, so a subclass that narrows canEqual
     * refuses equality in both directions. After that it compares each field in turn and returns
     * false on the first mismatch.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurOrderBody)) return false;
        final PurOrderBody other = (PurOrderBody) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        // Null-safe comparison: two nulls match, a null against a value fails, and otherwise
        // String.equals decides. Every reference field below follows the same pattern.
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$serialNumber = this.getSerialNumber();
        final Object other$serialNumber = other.getSerialNumber();
        if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
            return false;
        final Object this$goodsNo = this.getGoodsNo();
        final Object other$goodsNo = other.getGoodsNo();
        if (this$goodsNo == null ? other$goodsNo != null : !this$goodsNo.equals(other$goodsNo)) return false;
        final Object this$warehouse = this.getWarehouse();
        final Object other$warehouse = other.getWarehouse();
        if (this$warehouse == null ? other$warehouse != null : !this$warehouse.equals(other$warehouse)) return false;
        final Object this$batchNumber = this.getBatchNumber();
        final Object other$batchNumber = other.getBatchNumber();
        if (this$batchNumber == null ? other$batchNumber != null : !this$batchNumber.equals(other$batchNumber))
            return false;
        final Object this$purType = this.getPurType();
        final Object other$purType = other.getPurType();
        if (this$purType == null ? other$purType != null : !this$purType.equals(other$purType)) return false;
        final Object this$purDocNo = this.getPurDocNo();
        final Object other$purDocNo = other.getPurDocNo();
        if (this$purDocNo == null ? other$purDocNo != null : !this$purDocNo.equals(other$purDocNo)) return false;
        final Object this$purSerialNumber = this.getPurSerialNumber();
        final Object other$purSerialNumber = other.getPurSerialNumber();
        if (this$purSerialNumber == null ? other$purSerialNumber != null : !this$purSerialNumber.equals(other$purSerialNumber))
            return false;
        final Object this$checkAccDate = this.getCheckAccDate();
        final Object other$checkAccDate = other.getCheckAccDate();
        if (this$checkAccDate == null ? other$checkAccDate != null : !this$checkAccDate.equals(other$checkAccDate))
            return false;
        // Primitive doubles go through Double.compare rather than ==, so two NaN values count as
        // equal while 0.0 and -0.0 do not. This matches the bit patterns hashCode folds, which
        // keeps equal objects hashing alike.
        if (Double.compare(this.getCount(), other.getCount()) != 0) return false;
        if (Double.compare(this.getCheckAccCount(), other.getCheckAccCount()) != 0) return false;
        final Object this$valuationCount = this.getValuationCount();
        final Object other$valuationCount = other.getValuationCount();
        // Boxed Double.equals also compares bit patterns, so it behaves like the Double.compare
        // checks around it; nulls are handled as for Strings.
        if (this$valuationCount == null ? other$valuationCount != null : !this$valuationCount.equals(other$valuationCount))
            return false;
        if (Double.compare(this.getRejectionCount(), other.getRejectionCount()) != 0) return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$prodDate = this.getProdDate();
        final Object other$prodDate = other.getProdDate();
        if (this$prodDate == null ? other$prodDate != null : !this$prodDate.equals(other$prodDate)) return false;
        final Object this$retestDate = this.getRetestDate();
        final Object other$retestDate = other.getRetestDate();
        if (this$retestDate == null ? other$retestDate != null : !this$retestDate.equals(other$retestDate))
            return false;
        if (Double.compare(this.getDestructionCount(), other.getDestructionCount()) != 0) return false;
        if (Double.compare(this.getScrapCount(), other.getScrapCount()) != 0) return false;
        final Object this$inspectionStatus = this.getInspectionStatus();
        final Object other$inspectionStatus = other.getInspectionStatus();
        if (this$inspectionStatus == null ? other$inspectionStatus != null : !this$inspectionStatus.equals(other$inspectionStatus))
            return false;
        final Object this$inspectionStatusCus = this.getInspectionStatusCus();
        final Object other$inspectionStatusCus = other.getInspectionStatusCus();
        if (this$inspectionStatusCus == null ? other$inspectionStatusCus != null : !this$inspectionStatusCus.equals(other$inspectionStatusCus))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$giftCount = this.getGiftCount();
        final Object other$giftCount = other.getGiftCount();
        if (this$giftCount == null ? other$giftCount != null : !this$giftCount.equals(other$giftCount)) return false;
        final Object this$th067 = this.getTh067();
        final Object other$th067 = other.getTh067();
        if (this$th067 == null ? other$th067 != null : !this$th067.equals(other$th067)) return false;
        final Object this$udf01 = this.getUdf01();
        final Object other$udf01 = other.getUdf01();
        if (this$udf01 == null ? other$udf01 != null : !this$udf01.equals(other$udf01)) return false;
        final Object this$udf02 = this.getUdf02();
        final Object other$udf02 = other.getUdf02();
        if (this$udf02 == null ? other$udf02 != null : !this$udf02.equals(other$udf02)) return false;
        // Reaching the final return means every declared field matched, including the check flag.
        if (this.isCheck() != other.isCheck()) return false;
        return true;
    }

    /**
     * Accepts any PurOrderBody, including subclasses. A subclass that adds its own fields can
     * override this to reject plain PurOrderBody instances, which keeps equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurOrderBody;
    }

    /**
     * Starts from 1 and, for each field in the same order equals uses, multiplies by 59 and adds
     * that field's hash, with 43 standing in for null; int overflow simply wraps. Because the
     * result depends on mutable fields, changing a setter value after the object is used as a
     * HashMap key or HashSet element leaves it unreachable there.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $serialNumber = this.getSerialNumber();
        result = result * PRIME + ($serialNumber == null ? 43 : $serialNumber.hashCode());
        final Object $goodsNo = this.getGoodsNo();
        result = result * PRIME + ($goodsNo == null ? 43 : $goodsNo.hashCode());
        final Object $warehouse = this.getWarehouse();
        result = result * PRIME + ($warehouse == null ? 43 : $warehouse.hashCode());
        final Object $batchNumber = this.getBatchNumber();
        result = result * PRIME + ($batchNumber == null ? 43 : $batchNumber.hashCode());
        final Object $purType = this.getPurType();
        result = result * PRIME + ($purType == null ? 43 : $purType.hashCode());
        final Object $purDocNo = this.getPurDocNo();
        result = result * PRIME + ($purDocNo == null ? 43 : $purDocNo.hashCode());
        final Object $purSerialNumber = this.getPurSerialNumber();
        result = result * PRIME + ($purSerialNumber == null ? 43 : $purSerialNumber.hashCode());
        final Object $checkAccDate = this.getCheckAccDate();
        result = result * PRIME + ($checkAccDate == null ? 43 : $checkAccDate.hashCode());
        // Each double is folded by taking doubleToLongBits and XOR-ing its high and low 32-bit
        // halves. For 0.0 all bits are zero and it adds 0. For 1.0 the bits are
        // 0x3FF0000000000000, which folds to 0x3FF00000, or 1072693248.
        final long $count = Double.doubleToLongBits(this.getCount());
        result = result * PRIME + (int) ($count >>> 32 ^ $count);
        final long $checkAccCount = Double.doubleToLongBits(this.getCheckAccCount());
        result = result * PRIME + (int) ($checkAccCount >>> 32 ^ $checkAccCount);
        final Object $valuationCount = this.getValuationCount();
        result = result * PRIME + ($valuationCount == null ? 43 : $valuationCount.hashCode());
        final long $rejectionCount = Double.doubleToLongBits(this.getRejectionCount());
        result = result * PRIME + (int) ($rejectionCount >>> 32 ^ $rejectionCount);
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $prodDate = this.getProdDate();
        result = result * PRIME + ($prodDate == null ? 43 : $prodDate.hashCode());
        final Object $retestDate = this.getRetestDate();
        result = result * PRIME + ($retestDate == null ? 43 : $retestDate.hashCode());
        final long $destructionCount = Double.doubleToLongBits(this.getDestructionCount());
        result = result * PRIME + (int) ($destructionCount >>> 32 ^ $destructionCount);
        final long $scrapCount = Double.doubleToLongBits(this.getScrapCount());
        result = result * PRIME + (int) ($scrapCount >>> 32 ^ $scrapCount);
        final Object $inspectionStatus = this.getInspectionStatus();
        result = result * PRIME + ($inspectionStatus == null ? 43 : $inspectionStatus.hashCode());
        final Object $inspectionStatusCus = this.getInspectionStatusCus();
        result = result * PRIME + ($inspectionStatusCus == null ? 43 : $inspectionStatusCus.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $giftCount = this.getGiftCount();
        result = result * PRIME + ($giftCount == null ? 43 : $giftCount.hashCode());
        final Object $th067 = this.getTh067();
        result = result * PRIME + ($th067 == null ? 43 : $th067.hashCode());
        final Object $udf01 = this.getUdf01();
        result = result * PRIME + ($udf01 == null ? 43 : $udf01.hashCode());
        final Object $udf02 = this.getUdf02();
        result = result * PRIME + ($udf02 == null ? 43 : $udf02.hashCode());
        // The boolean contributes 79 when true and 97 when false, so the two states always hash
        // differently.
        result = result * PRIME + (this.isCheck() ? 79 : 97);
        return result;
    }
}
