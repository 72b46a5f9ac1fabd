/*
 * Declares writes that create a new other-warehousing or allocation document from an existing one,
 * with separate head and body calls, plus a maximum INVTB serial lookup keyed by an INVTA and a
 * copy of an INVTB row.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.update.OtherWarehousingUpd;

public interface InventoryManagementMapper {
    int insertNewOtherWarehousingByOldHead(OtherWarehousingUpd entity);

    int insertNewOtherWarehousingByOldBody(OtherWarehousingUpd entity);

    int getMaxINVTBSeri(INVTA invtb);

    int copyINVTB(INVTB invtb);

    int insertNewAllocationByOldHead(Allocation allocation);

    int insertNewAllocationByOldBody(Allocation allocation);
}
