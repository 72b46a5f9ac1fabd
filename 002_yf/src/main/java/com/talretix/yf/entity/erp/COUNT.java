/*
 * Holds five int counters as a mutable value object with value-based equality, hashing and a
 * readable toString. Equality and hash both read every field through its getter, so two instances
 * are equal exactly when all five ints match, and equal instances always hash alike. The canEqual
 * hook lets a subclass that overrides it refuse equality with a plain instance, which keeps equals
 * symmetric across the hierarchy.
 */
package com.talretix.yf.entity.erp;

public class COUNT {

    /**
     * All five counters start at 0 on a new instance and the setters accept any int, negatives
     * included, since nothing here checks ranges.
     */
    private int amountCount;
    private int unitPriceCount;
    private int unitCostCount;
    private int costAmountCount;
    private int countCount;

    public int getAmountCount() {
        return amountCount;
    }

    public int getUnitPriceCount() {
        return unitPriceCount;
    }

    public int getUnitCostCount() {
        return unitCostCount;
    }

    public int getCostAmountCount() {
        return costAmountCount;
    }

    public int getCountCount() {
        return countCount;
    }

    public void setAmountCount(int amountCount) {
        this.amountCount = amountCount;
    }

    public void setUnitPriceCount(int unitPriceCount) {
        this.unitPriceCount = unitPriceCount;
    }

    public void setUnitCostCount(int unitCostCount) {
        this.unitCostCount = unitCostCount;
    }

    public void setCostAmountCount(int costAmountCount) {
        this.costAmountCount = costAmountCount;
    }

    public void setCountCount(int countCount) {
        this.countCount = countCount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof COUNT)) return false;
        COUNT other = (COUNT) o;
        // Asking the other object's canEqual, not this one's, means a subclass that narrows
        // canEqual is rejected from both sides, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual(this)) return false;
        if (this.getAmountCount() != other.getAmountCount()) return false;
        if (this.getUnitPriceCount() != other.getUnitPriceCount()) return false;
        if (this.getUnitCostCount() != other.getUnitCostCount()) return false;
        if (this.getCostAmountCount() != other.getCostAmountCount()) return false;
        if (this.getCountCount() != other.getCountCount()) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof COUNT;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result*59+value, so field order changes the hash; for a fresh
        // instance with all zeros the steps give 59, 3481, 205379, 12117361 and then 714924299,
        // and larger values simply wrap on int overflow, which is harmless because only agreement
        // with equals matters.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getAmountCount();
        result = result * PRIME + this.getUnitPriceCount();
        result = result * PRIME + this.getUnitCostCount();
        result = result * PRIME + this.getCostAmountCount();
        result = result * PRIME + this.getCountCount();
        return result;
    }

    @Override
    public String toString() {
        return "COUNT(amountCount=" + this.getAmountCount() + ", unitPriceCount=" + this.getUnitPriceCount() + ", unitCostCount=" + this.getUnitCostCount() + ", costAmountCount=" + this.getCostAmountCount() + ", countCount=" + this.getCountCount() + ")";
    }
}
