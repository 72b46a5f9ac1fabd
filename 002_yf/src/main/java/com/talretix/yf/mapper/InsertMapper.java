/*
 * Declares single-table inserts that each return an int count. Unlike DeleteMapper, every insert
 * takes the entity class of its own table, so writing two related tables such as INVTH and INVTI
 * needs one object of each type. Related tables sit next to each other in the listing (INVTH with
 * INVTI, PURTG with PURTH and PURTK, MOCTF with MOCTG), but each call writes only its own table.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.erp.ACTTA;
import com.talretix.yf.entity.erp.ACTTB;
import com.talretix.yf.entity.erp.BOMCA;
import com.talretix.yf.entity.erp.BOMCB;
import com.talretix.yf.entity.erp.BOMTD;
import com.talretix.yf.entity.erp.BOMTE;
import com.talretix.yf.entity.erp.BOMTF;
import com.talretix.yf.entity.erp.BOMTG;
import com.talretix.yf.entity.erp.EPSTA;
import com.talretix.yf.entity.erp.EPSTB;
import com.talretix.yf.entity.erp.INVLA;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVMQ;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.INVTI;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTD;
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
import com.talretix.yf.entity.erp.PURTK;
import com.talretix.yf.entity.erp.SFCTA;
import com.talretix.yf.entity.erp.SFCTB;
import com.talretix.yf.entity.erp.SFCTC;
import com.talretix.yf.entity.erp.SFCTD;
import com.talretix.yf.entity.erp.SFCTE;

public interface InsertMapper {
    int insertINVTH(INVTH invth);
    int insertINVTI(INVTI invti);

    int insertEPSTA(EPSTA epsta);
    int insertEPSTB(EPSTB epstb);

    int insertMOCTK(MOCTK moctk);
    int insertMOCTL(MOCTL moctl);

    int insertPURTI(PURTI purti);
    int insertPURTJ(PURTJ purtj);

    int insertPURTG(PURTG purtg);
    int insertPURTH(PURTH purth);
    int insertPURTK(PURTK purtk);

    int insertMOCTC(MOCTC moctc);

    int insertMOCTD(MOCTD moctd);

    /**
     * The parameter name movte differs from its type MOCTE; with a single parameter the name does
     * not affect binding.
     */
    int insertMOCTE(MOCTE movte);

    int insertBOMTD(BOMTD bomtd);
    int insertBOMTE(BOMTE bomte);

    int insertBOMTF(BOMTF bomtf);
    int insertBOMTG(BOMTG bomtg);

    int insertSFCTA(SFCTA sfcta);

    int insertSFCTB(SFCTB sfctb);

    int insertSFCTC(SFCTC sfctc);

    int insertMOCTH(MOCTH mocth);

    int insertMOCTI(MOCTI mocti);

    int insertMOCTF(MOCTF moctf);

    int insertMOCTG(MOCTG moctg);

    int insertINVML(INVML invml);
    int insertINVMC(INVMC invmc);

    int insertINVLA(INVLA entity);

    int insertSFCTD(SFCTD entity);

    int insertSFCTE(SFCTE sfcte);

    int insertACTTA(ACTTA entity);

    int insertACTTB(ACTTB acttb);
    int insertBOMCA(BOMCA bomca);
    int insertBOMCB(BOMCB bomcb);

    int insertINVMB(INVMB invmb);
    int insertINVMQ(INVMQ invmq);
    int insertINVMD(INVMD invmd);
}
