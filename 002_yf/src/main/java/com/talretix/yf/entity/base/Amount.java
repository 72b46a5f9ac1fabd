/*
 * Holds four tax-split money amounts as primitive doubles that start at 0.0: two in the original
 * currency and two in the local currency. Equality, hashing and text output all read the fields
 * through their getters in the same fixed order. A subclass that overrides a getter therefore
 * changes all three together.
 */
package com.talretix.yf.entity.base;

public class Amount {

    //原币税前金额
    private double preTaxAmount;
    //原币税额
    private double taxAmount;
    //本币税前金额
    private double localPreTaxAmount;
    //本币税额
    private double localTaxAmount;

    public double getPreTaxAmount() {
        return preTaxAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getLocalPreTaxAmount() {
        return localPreTaxAmount;
    }

    public double getLocalTaxAmount() {
        return localTaxAmount;
    }

    public void setPreTaxAmount(double preTaxAmount) {
        this.preTaxAmount = preTaxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setLocalPreTaxAmount(double localPreTaxAmount) {
        this.localPreTaxAmount = localPreTaxAmount;
    }

    public void setLocalTaxAmount(double localTaxAmount) {
        this.localTaxAmount = localTaxAmount;
    }

    /**
     * Compares each double with Double.compare rather than ==. Two NaN values count as equal,
     * while 0.0 and -0.0 do not. This keeps equals consistent with hashCode, which hashes the same
     * bit patterns.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Amount)) {
            return false;
        }
        Amount other = (Amount) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (Double.compare(getPreTaxAmount(), other.getPreTaxAmount()) != 0) {
            return false;
        }
        if (Double.compare(getTaxAmount(), other.getTaxAmount()) != 0) {
            return false;
        }
        if (Double.compare(getLocalPreTaxAmount(), other.getLocalPreTaxAmount()) != 0) {
            return false;
        }
        if (Double.compare(getLocalTaxAmount(), other.getLocalTaxAmount()) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Called on the other object so that a subclass can override it and refuse to equal a plain
     * Amount, which keeps equals symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Amount;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Each double becomes its 64-bit pattern, and the high and low halves are folded together
        // by XOR. With all four fields at 0.0, every fold adds 0, so the result is 1 multiplied by
        // 59 four times, which is 12117361.
        long $preTaxAmount = Double.doubleToLongBits(getPreTaxAmount());
        result = result * PRIME + (int) ($preTaxAmount >>> 32 ^ $preTaxAmount);
        long $taxAmount = Double.doubleToLongBits(getTaxAmount());
        result = result * PRIME + (int) ($taxAmount >>> 32 ^ $taxAmount);
        long $localPreTaxAmount = Double.doubleToLongBits(getLocalPreTaxAmount());
        result = result * PRIME + (int) ($localPreTaxAmount >>> 32 ^ $localPreTaxAmount);
        long $localTaxAmount = Double.doubleToLongBits(getLocalTaxAmount());
        result = result * PRIME + (int) ($localTaxAmount >>> 32 ^ $localTaxAmount);
        return result;
    }

    @Override
    public String toString() {
        return "Amount(preTaxAmount=" + getPreTaxAmount() + ", taxAmount=" + getTaxAmount() + ", localPreTaxAmount=" + getLocalPreTaxAmount() + ", localTaxAmount=" + getLocalTaxAmount() + ")";
    }
}
