/*
 * Declares one MyBatis update per ERP table entity. Each method takes the entity object as its
 * only argument, so the mapped statement reads that object's properties by name. Each returns the
 * count of rows the statement changed, so a result of 0 means no row matched. The interface holds
 * no state and requires no call order.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.erp.BOMCA;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.INVTI;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTM;
import com.talretix.yf.entity.erp.INVTN;
import com.talretix.yf.entity.erp.INVTO;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTG;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.MOCTI;
import com.talretix.yf.entity.erp.MOCTK;
import com.talretix.yf.entity.erp.MOCTL;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.PURTJ;
import com.talretix.yf.entity.erp.SFCTB;
import com.talretix.yf.entity.erp.SFCTC;
import com.talretix.yf.entity.erp.check.CommonCheck;

public interface UpdateMapper {

    int updateMOCTC(MOCTC movtc);

    int updateMOCTE(MOCTE movte);

    int updateINVTA(INVTA invta);

    int updateINVTB(INVTB invtb);

    int updatePURTI(PURTI purti);

    int updatePURTJ(PURTJ purtj);

    int updateINVTM(INVTM invtm);

    int updateINVTL(INVTL invtl);

    int updateINVTN(INVTN invtn);

    int updateINVTO(INVTO invto);

    int updateINVTH(INVTH invth);

    int updateINVTI(INVTI invti);

    int updateCOPTG(COPTG coptg);

    int updateCOPTH(COPTH copth);

    int updateMOCTK(MOCTK moctk);

    int updateMOCTL(MOCTL moctl);

    int updateCOPTI(COPTI copti);

    int updateCOPTJ(COPTJ coptj);

    int updatePURTG(PURTG purtg);

    int updatePURTH(PURTH purth);
    /**
     * Takes the same PURTH type as updatePURTH, so the two differ only in the statement mapped to
     * each name. A caller picks one by which method it calls, not by what it passes.
     */
    int updatePURTHAll(PURTH purth);

    int updateMOCTF(MOCTF moctf);

    int updateMOCTG(MOCTG moctg);

    int updateSFCTB(SFCTB sfctb);

    int updateSFCTC(SFCTC sfctc);

    int updateINVTG(INVTG invtg);

    int updateINVTF(INVTF invtf);

    int updateMOCTH(MOCTH psctH);

    int updateMOCTI(MOCTI mocti);

    int updateINVML(INVML invml);

    int updateINVMC(INVMC invmc);

    int updateINVMB(INVMB invmb);

    /**
     * Unlike the others, takes a CommonCheck from the check package rather than a table entity.
     */
    int updateCheckCode(CommonCheck check);

    int updateBOMCA(BOMCA BOMCA);
}
