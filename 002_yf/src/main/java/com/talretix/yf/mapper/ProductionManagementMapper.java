/*
 * Creates a picking document from an old one with separate head and body calls, and offers a
 * maximum MOCTE serial lookup keyed by MOCTC plus a MOCTE row copy.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;

public interface ProductionManagementMapper {
    int insertNewProdPickingByOldHead(ProdPicking entity);

    int insertNewProdPickingByOldBody(ProdPicking entity);

    int getMaxMOCTESeri(MOCTC moctc);

    int copyMOCTE(MOCTE movte);
}
