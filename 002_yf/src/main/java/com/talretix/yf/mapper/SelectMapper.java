/*
 * Declares lookups across many tables, each taking one entity as its filter. Single-row reads
 * return a raw Map, so callers must cast each column value; list reads return List<Map>, and
 * getBOMCACount returns an int. Several reads take a related entity rather than their own table's,
 * so that object's fields pick the rows.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.erp.ACTMA;
import com.talretix.yf.entity.erp.ACTMT;
import com.talretix.yf.entity.erp.ADMMF;
import com.talretix.yf.entity.erp.ADMMG;
import com.talretix.yf.entity.erp.ATTACH;
import com.talretix.yf.entity.erp.BOMCA;
import com.talretix.yf.entity.erp.BOMTD;
import com.talretix.yf.entity.erp.BOMTF;
import com.talretix.yf.entity.erp.CMSMD;
import com.talretix.yf.entity.erp.CMSME;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMG;
import com.talretix.yf.entity.erp.COPTF;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVME;
import com.talretix.yf.entity.erp.INVMF;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVMQ;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.INVTI;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTN;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTG;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.MOCTI;
import com.talretix.yf.entity.erp.MOCTK;
import com.talretix.yf.entity.erp.MOCTL;
import com.talretix.yf.entity.erp.PURTD;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.PURTJ;
import com.talretix.yf.entity.erp.PURTK;
import com.talretix.yf.entity.erp.SFCTA;
import com.talretix.yf.entity.erp.SFCTB;
import com.talretix.yf.entity.erp.SFCTC;
import com.talretix.yf.entity.erp.SFCTD;

import java.util.List;
import java.util.Map;

public interface SelectMapper {
    Map getINVTH(INVTH invth);

    Map getINVTI(INVTI invti);

    Map getINVTG(INVTG invtg);

    Map getINVTB(INVTB invtb);

    /**
     * Takes an INVTA, not an INVTB, and returns a list, while getINVTB takes an INVTB and returns
     * one Map; PURTH, INVTG, INVTI, MOCTG, MOCTI, SFCTC and COPTH split the same way between a
     * single read and a list read keyed by another entity.
     */
    List<Map> getINVTBList(INVTA invta);

    Map getINVTA(INVTA invta);

    Map getPURTI(PURTI purti);

    Map getPURTJ(PURTJ purtj);

    Map getMOCTE(MOCTE movte);

    Map getINVTL(INVTL invtl);

    Map getINVTN(INVTN invtn);

    Map getCOPTG(COPTG coptg);

    List<Map> getATTACH(ATTACH attach);
    
    Map getMOCTA(MOCTA mocta);

    /**
     * Takes a MOCTA, the same type as getMOCTA, so one filter object serves both reads.
     */
    Map getMOCTB(MOCTA mocta);

    Map getMOCTK(MOCTK moctk);

    Map getPURTH(PURTH purth);

    List<Map> getPURTHList(PURTG purtg);

    Map getPURTK(PURTK purtk);

    Map getINVMD(INVMD invmd);

    Map getPURTD(PURTD purtd);

    Map getCOPTI(COPTI copti);

    /**
     * Returns one row, while getCOPTJ, taking the same COPTJ, returns a list; use the list form
     * when several rows can match.
     */
    Map getCOPTJMap(COPTJ coptj);

    List<Map> getCOPTJ(COPTJ coptj);

    List<Map> getCOPMG(COPMG copmg);

    Map getPURTG(PURTG purtg);

    Map getBOMTD(BOMTD bomtd);

    Map getBOMTF(BOMTF bomtf);

    Map getCMSMV(CMSMV cmsmv);

    Map getINVMC(INVMC invmc);

    Map getMOCTC(MOCTC moctc);

    Map getINVME(INVME invme);

    Map getINVMF(INVMF invmf);

    Map getINVML(INVML invml);

    Map getMOCTH(MOCTH mocth);

    Map getCMSMD(CMSMD cmsmvd);

    Map getSFCTA(SFCTA sfcta);

    Map getSFCTB(SFCTB sfctb);

    Map getMOCTF(MOCTF moctf);

    List<Map> getINVTMList(INVTL invtl);

    List<Map> getINVTOList(INVTN invtn);

    Map getINVTF(INVTF invtf);

    List<Map> getINVTGList(INVTF invtf);
    
    /**
     * Takes the same INVTF as getINVTGList and also returns a list, but the two are separate
     * statements and need not yield the same columns or rows.
     */
    List<Map> getINVTGListData(INVTF invtf);

    Map getCOPTH(COPTH copth);

    List<Map> getINVTIList(INVTH invth);

    List<Map> getMOCTGList(MOCTF moctf);

    List<Map> getBOMTEList(BOMTD bomtd);

    List<Map> getMOCTEList(MOCTC moctc);

    /**
     * Takes the same MOCTC as getMOCTEList; the two are separate statements over one filter
     * object.
     */
    List<Map> getMOCTEListGroupBy(MOCTC moctc);

    Map getMOCTG(MOCTG moctg);

    List<Map> getMOCTGList2(MOCTF moctf);

    Map getMOCTI(MOCTI mocti);

    List<Map> getMOCTIList(MOCTH mocth);

    List<Map> getCOPTHListGroupBy(COPTG coptg);

    /**
     * Takes the same COPTG as getCOPTHListGroupBy, as getMOCTGList2 does with getMOCTGList and
     * MOCTF; each numbered variant is its own statement.
     */
    List<Map> getCOPTHListGroupBy2(COPTG coptg);

    List<Map> getPURTJListGroupBy(PURTI purti);

    Map getSFCTC(SFCTC sfctcw);

    List<Map> getSFCTCList(SFCTB sfctcw);

    List<Map> getCOPTHList(COPTG coptg);

    Map getADMMF(ADMMF admmf);

    Map getADMMG(ADMMG admmg);

    Map getSFCTD(SFCTD sfctc);

    Map getMOCTL(MOCTL moctl);

    Map getACTMA(ACTMA actma);

    Map getCMSME(CMSME cmsme);

    List<Map> getACTMTList(ACTMT actmt);

    List<Map> getCOPTFList(COPTF coptf);

    /**
     * Returns a count for a BOMCA filter; zero means no match, while getBOMCA reads the row
     * itself.
     */
    int getBOMCACount(BOMCA bomca);

    Map getBOMCA(BOMCA bomca);

    /**
     * Takes an INVMQ, the same type that InsertMapper.insertINVMQ writes, so one object can be
     * passed to both calls.
     */
    Map getINVMQ(INVMQ invmq);

}
