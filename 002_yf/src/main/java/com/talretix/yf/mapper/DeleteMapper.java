/*
 * Declares deletes in pairs whose two methods take the same entity, so one key object removes rows
 * from two related tables. Each returns an int count.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.erp.BOMCA;
import com.talretix.yf.entity.erp.BOMTD;
import com.talretix.yf.entity.erp.BOMTF;
import com.talretix.yf.entity.erp.DeleteBody;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.SFCTB;
import com.talretix.yf.entity.erp.SFCTD;

public interface DeleteMapper {
    int deleteINVTH(INVTH invth);
    int deleteINVTI(INVTH invth);

    int deleteINVTA(INVTA invta);
    int deleteINVTB(INVTA invta);

    int deletePURTG(PURTG purtg);
    int deletePURTH(PURTG purtg);

    int deletePURTI(PURTI purti);
    int deletePURTJ(PURTI purti);

    int deleteBOMTD(BOMTD bomtd);
    int deleteBOMTE(BOMTD bomtd);

    int deleteBOMTF(BOMTF bomtf);
    int deleteBOMTG(BOMTF bomtf);

    int deleteMOCTC(MOCTC moctc);
    int deleteMOCTE(MOCTC moctc);

    int deleteMOCTH(MOCTH mocth);

    int deleteMOCTI(MOCTH mocth);

    int deleteSFCTB(SFCTB entity);

    int deleteSFCTC(SFCTB entity);

    int deleteMOCTF(MOCTF moctf);

    int deleteMOCTG(MOCTF moctf);

    /**
     * The only method here without a partner; it takes a DeleteBody instead of a table entity.
     */
    int deleteBodyByXhs(DeleteBody entity);

    int deleteSFCTD(SFCTD sfctd);
    /**
     * The parameter is named sfcte, but its type is SFCTD, matching deleteSFCTD; likewise
     * deleteBOMCB takes a BOMCA.
     */
    int deleteSFCTE(SFCTD sfcte);

    int deleteBOMCA(BOMCA bomca);
    int deleteBOMCB(BOMCA bomcb);
}
