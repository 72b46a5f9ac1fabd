/*
 * Groups seven string fields and one list of strings into a mutable bean whose equality, hash and
 * toString cover every field. All fields start null, and each setter stores the reference it is
 * given, so a caller who later changes the list passed to setXhsList also changes this object's
 * equality and hash. Equals and hashCode treat a null field as matching only another null, and
 * canEqual lets a subclass keep equality symmetric.
 */
package com.talretix.yf.entity.erp;

import java.util.List;

public class DeleteBody {

    private String companyId;
    private String docType;
    private String docNo;
    /**
     * The list is held by reference, not copied, and its equality and hash come from the List
     * implementation, which for standard lists compares elements in order.
     */
    private List<String> xhsList;
    private String tableName;
    private String key1;
    private String key2;
    private String key3;

    public String getCompanyId() {
        return companyId;
    }

    public String getDocType() {
        return docType;
    }

    public String getDocNo() {
        return docNo;
    }

    public List<String> getXhsList() {
        return xhsList;
    }

    public String getTableName() {
        return tableName;
    }

    public String getKey1() {
        return key1;
    }

    public String getKey2() {
        return key2;
    }

    public String getKey3() {
        return key3;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    public void setXhsList(List<String> xhsList) {
        this.xhsList = xhsList;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public void setKey3(String key3) {
        this.key3 = key3;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteBody)) return false;
        DeleteBody other = (DeleteBody) o;
        // Checking the other object's canEqual means a subclass that narrows canEqual is rejected
        // from both directions, so equals stays symmetric.
        if (!other.canEqual(this)) return false;
        Object this$companyId = this.getCompanyId();
        Object other$companyId = other.getCompanyId();
        // Each field uses the same null-safe test: two nulls match, one null against a value
        // fails, and otherwise the value's own equals decides.
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        Object this$docType = this.getDocType();
        Object other$docType = other.getDocType();
        if (this$docType == null ? other$docType != null : !this$docType.equals(other$docType)) return false;
        Object this$docNo = this.getDocNo();
        Object other$docNo = other.getDocNo();
        if (this$docNo == null ? other$docNo != null : !this$docNo.equals(other$docNo)) return false;
        Object this$xhsList = this.getXhsList();
        Object other$xhsList = other.getXhsList();
        if (this$xhsList == null ? other$xhsList != null : !this$xhsList.equals(other$xhsList)) return false;
        Object this$tableName = this.getTableName();
        Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
        Object this$key1 = this.getKey1();
        Object other$key1 = other.getKey1();
        if (this$key1 == null ? other$key1 != null : !this$key1.equals(other$key1)) return false;
        Object this$key2 = this.getKey2();
        Object other$key2 = other.getKey2();
        if (this$key2 == null ? other$key2 != null : !this$key2.equals(other$key2)) return false;
        Object this$key3 = this.getKey3();
        Object other$key3 = other.getKey3();
        if (this$key3 == null ? other$key3 != null : !this$key3.equals(other$key3)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeleteBody;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $companyId = this.getCompanyId();
        // A null field contributes the fixed value 43 instead of calling hashCode, so null fields
        // never throw; starting from 1, a null companyId gives 1*59+43 = 102, and a null docType
        // then gives 102*59+43 = 6061, with later overflow wrapping silently.
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        Object $docType = this.getDocType();
        result = result * PRIME + ($docType == null ? 43 : $docType.hashCode());
        Object $docNo = this.getDocNo();
        result = result * PRIME + ($docNo == null ? 43 : $docNo.hashCode());
        Object $xhsList = this.getXhsList();
        result = result * PRIME + ($xhsList == null ? 43 : $xhsList.hashCode());
        Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        Object $key1 = this.getKey1();
        result = result * PRIME + ($key1 == null ? 43 : $key1.hashCode());
        Object $key2 = this.getKey2();
        result = result * PRIME + ($key2 == null ? 43 : $key2.hashCode());
        Object $key3 = this.getKey3();
        result = result * PRIME + ($key3 == null ? 43 : $key3.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" and the list through its own toString,
        // so this never throws on unset fields.
        return "DeleteBody(companyId=" + this.getCompanyId() + ", docType=" + this.getDocType() + ", docNo=" + this.getDocNo() + ", xhsList=" + this.getXhsList() + ", tableName=" + this.getTableName() + ", key1=" + this.getKey1() + ", key2=" + this.getKey2() + ", key3=" + this.getKey3() + ")";
    }
}
