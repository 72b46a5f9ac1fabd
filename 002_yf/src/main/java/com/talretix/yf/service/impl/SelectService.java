/*
 * Pass-through layer over four mappers. Each get method returns the SelectMapper result, and each
 * insert, update and delete method returns the int from its mapper, with no checks, conversions or
 * transactions of its own. Lookups return either one untyped column Map or a List<Map>. Many list
 * and delete methods take a different entity than the table they name, such as getINVTBList with
 * INVTA. Atomicity across several calls depends on a transaction opened by the caller.
 */
package com.talretix.yf.service.impl;

import com.talretix.yf.entity.erp.ACTMA;
import com.talretix.yf.entity.erp.ACTTA;
import com.talretix.yf.entity.erp.ACTTB;
import com.talretix.yf.entity.erp.ADMMF;
import com.talretix.yf.entity.erp.ADMMG;
import com.talretix.yf.entity.erp.ATTACH;
import com.talretix.yf.entity.erp.BOMCA;
import com.talretix.yf.entity.erp.BOMCB;
import com.talretix.yf.entity.erp.BOMTD;
import com.talretix.yf.entity.erp.BOMTE;
import com.talretix.yf.entity.erp.BOMTF;
import com.talretix.yf.entity.erp.BOMTG;
import com.talretix.yf.entity.erp.CMSMD;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMG;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.EPSTA;
import com.talretix.yf.entity.erp.EPSTB;
import com.talretix.yf.entity.erp.INVLA;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVME;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVMQ;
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
import com.talretix.yf.entity.erp.SFCTE;
import com.talretix.yf.entity.erp.check.CommonCheck;
import com.talretix.yf.mapper.DeleteMapper;
import com.talretix.yf.mapper.InsertMapper;
import com.talretix.yf.mapper.SelectMapper;
import com.talretix.yf.mapper.UpdateMapper;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * ERP查档、写档、改档、删档，交给 SelectMapper、InsertMapper、UpdateMapper、DeleteMapper
 */
public class SelectService {

    /**
     * The class carries no component annotation, so these fields are filled only on instances
     * Spring creates. An instance made with new keeps them null, and every method then throws
     * NullPointerException.
     */
    @Autowired
    private SelectMapper selectMapper;
    /**
     * Only the insert methods below use this mapper.
     */
    @Autowired
    private InsertMapper insertMapper;
    /**
     * Only the update methods use this one, updateCheckCode included.
     */
    @Autowired
    private UpdateMapper updateMapper;
    /**
     * Only the delete methods use this one; no method here deletes ACTTA, ACTTB or any master
     * table row.
     */
    @Autowired
    private DeleteMapper deleteMapper;

    /**
     * 获取INVTH
     */
    public Map getINVTH(INVTH dto) {
        return selectMapper.getINVTH(dto);
    }

    /**
     * 获取INVTI
     */
    public Map getINVTI(INVTI dto) {
        return selectMapper.getINVTI(dto);
    }

    /**
     * 获取INVTG
     */
    public Map getINVTG(INVTG dto) {
        // Single-row INVTG lookup keyed by INVTG itself, while the INVTG list forms below take
        // INVTF instead.
        return selectMapper.getINVTG(dto);
    }

    /**
     * 获取INVTB
     */
    public Map getINVTB(INVTB dto) {
        return selectMapper.getINVTB(dto);
    }

    /**
     * 获取INVTBList
     */
    public List<Map> getINVTBList(INVTA dto) {
        // Takes an INVTA argument, not INVTB, and returns every matching row as a list, one Map
        // each.
        return selectMapper.getINVTBList(dto);
    }

    /**
     * 获取INVTA
     */
    public Map getINVTA(INVTA dto) {
        return selectMapper.getINVTA(dto);
    }

    /**
     * 获取PURTI
     */
    public Map getPURTI(PURTI dto) {
        return selectMapper.getPURTI(dto);
    }

    /**
     * 获取PURTJ
     */
    public Map getPURTJ(PURTJ dto) {
        return selectMapper.getPURTJ(dto);
    }

    /**
     * 获取MOCTE
     */
    public Map getMOCTE(MOCTE dto) {
        return selectMapper.getMOCTE(dto);
    }

    /**
     * 获取INVTL
     */
    public Map getINVTL(INVTL dto) {
        return selectMapper.getINVTL(dto);
    }

    /**
     * 获取INVTN
     */
    public Map getINVTN(INVTN dto) {
        return selectMapper.getINVTN(dto);
    }

    /**
     * 获取COPTG
     */
    public Map getCOPTG(COPTG dto) {
        return selectMapper.getCOPTG(dto);
    }

    /**
     * 获取MOCTA
     */
    public Map getMOCTA(MOCTA dto) {
        return selectMapper.getMOCTA(dto);
    }

    /**
     * 获取MOCTB
     */
    public Map getMOCTB(MOCTA dto) {
        // Takes a MOCTA argument but returns a single Map, unlike every other lookup here keyed by
        // a different entity, all of which return lists.
        return selectMapper.getMOCTB(dto);
    }

    /**
     * 获取MOCTK
     */
    public Map getMOCTK(MOCTK dto) {
        return selectMapper.getMOCTK(dto);
    }

    /**
     * 获取PURTH
     */
    public Map getPURTH(PURTH dto) {
        return selectMapper.getPURTH(dto);
    }

    /**
     * 获取PURTHList
     */
    public List<Map> getPURTHList(PURTG dto) {
        // Keyed by PURTG, whereas getPURTH above returns one PURTH row from a PURTH argument.
        return selectMapper.getPURTHList(dto);
    }

    /**
     * 获取PURTK
     */
    public Map getPURTK(PURTK dto) {
        return selectMapper.getPURTK(dto);
    }

    /**
     * 获取INVMD
     */
    public Map getINVMD(INVMD dto) {
        return selectMapper.getINVMD(dto);
    }

    /**
     * 获取PURTD
     */
    public Map getPURTD(PURTD dto) {
        return selectMapper.getPURTD(dto);
    }

    /**
     * 获取COPTI
     */
    public Map getCOPTI(COPTI dto) {
        return selectMapper.getCOPTI(dto);
    }

    /**
     * 获取COPTJMap
     */
    public Map getCOPTJMap(COPTJ dto) {
        // Uses the same COPTJ argument as getCOPTJ below but a different mapper statement, and
        // yields one Map instead of a list.
        return selectMapper.getCOPTJMap(dto);
    }

    /**
     * 获取COPTJ
     */
    public List<Map> getCOPTJ(COPTJ dto) {
        // Returns a list although its argument is the row entity itself.
        return selectMapper.getCOPTJ(dto);
    }

    /**
     * 获取COPMG
     */
    public List<Map> getCOPMG(COPMG dto) {
        // Also a list lookup keyed by its own row type.
        return selectMapper.getCOPMG(dto);
    }

    /**
     * 获取PURTG
     */
    public Map getPURTG(PURTG dto) {
        return selectMapper.getPURTG(dto);
    }

    /**
     * 获取BOMTD
     */
    public Map getBOMTD(BOMTD dto) {
        return selectMapper.getBOMTD(dto);
    }

    /**
     * 获取BOMTF
     */
    public Map getBOMTF(BOMTF dto) {
        return selectMapper.getBOMTF(dto);
    }

    /**
     * 获取CMSMV
     */
    public Map getCMSMV(CMSMV dto) {
        return selectMapper.getCMSMV(dto);
    }

    /**
     * 获取INVMC
     */
    public Map getINVMC(INVMC dto) {
        return selectMapper.getINVMC(dto);
    }

    /**
     * 获取MOCTC
     */
    public Map getMOCTC(MOCTC dto) {
        return selectMapper.getMOCTC(dto);
    }

    /**
     * 获取INVME
     */
    public Map getINVME(INVME dto) {
        return selectMapper.getINVME(dto);
    }

    /**
     * 获取INVML
     */
    public Map getINVML(INVML dto) {
        return selectMapper.getINVML(dto);
    }

    /**
     * 获取MOCTH
     */
    public Map getMOCTH(MOCTH dto) {
        return selectMapper.getMOCTH(dto);
    }

    /**
     * 获取CMSMD
     */
    public Map getCMSMD(CMSMD dto) {
        return selectMapper.getCMSMD(dto);
    }

    /**
     * 获取SFCTA
     */
    public Map getSFCTA(SFCTA dto) {
        return selectMapper.getSFCTA(dto);
    }

    /**
     * 获取SFCTB
     */
    public Map getSFCTB(SFCTB dto) {
        return selectMapper.getSFCTB(dto);
    }

    /**
     * 获取MOCTF
     */
    public Map getMOCTF(MOCTF dto) {
        return selectMapper.getMOCTF(dto);
    }

    /**
     * 获取INVTMList
     */
    public List<Map> getINVTMList(INVTL dto) {
        // Keyed by INVTL; INVTM has no single-row lookup here, only this list and updateINVTM.
        return selectMapper.getINVTMList(dto);
    }

    /**
     * 获取INVTOList
     */
    public List<Map> getINVTOList(INVTN dto) {
        // Keyed by INVTN; INVTO rows are reached only through this list and updateINVTO.
        return selectMapper.getINVTOList(dto);
    }

    /**
     * 获取INVTF
     */
    public Map getINVTF(INVTF dto) {
        return selectMapper.getINVTF(dto);
    }

    /**
     * 获取INVTGList
     */
    public List<Map> getINVTGList(INVTF dto) {
        // Two list statements share the INVTF argument; getINVTGListData below is a separate
        // query, so changing one leaves the other as it is.
        return selectMapper.getINVTGList(dto);
    }

    /**
     * 获取INVTGListData
     */
    public List<Map> getINVTGListData(INVTF dto) {
        return selectMapper.getINVTGListData(dto);
    }

    /**
     * 获取COPTH
     */
    public Map getCOPTH(COPTH dto) {
        return selectMapper.getCOPTH(dto);
    }

    /**
     * 获取INVTIList
     */
    public List<Map> getINVTIList(INVTH dto) {
        // Keyed by INVTH rather than INVTI.
        return selectMapper.getINVTIList(dto);
    }

    /**
     * 获取MOCTGList
     */
    public List<Map> getMOCTGList(MOCTF dto) {
        // Sibling of getMOCTGList2, which runs a different statement with the same MOCTF argument.
        return selectMapper.getMOCTGList(dto);
    }

    /**
     * 获取BOMTEList
     */
    public List<Map> getBOMTEList(BOMTD dto) {
        return selectMapper.getBOMTEList(dto);
    }

    /**
     * 获取MOCTEList
     */
    public List<Map> getMOCTEList(MOCTC dto) {
        // getMOCTEListGroupBy below runs a separate statement on the same MOCTC argument.
        return selectMapper.getMOCTEList(dto);
    }

    /**
     * 获取MOCTEListGroupBy
     */
    public List<Map> getMOCTEListGroupBy(MOCTC dto) {
        return selectMapper.getMOCTEListGroupBy(dto);
    }

    /**
     * 获取MOCTG
     */
    public Map getMOCTG(MOCTG dto) {
        return selectMapper.getMOCTG(dto);
    }

    /**
     * 获取MOCTGList2
     */
    public List<Map> getMOCTGList2(MOCTF dto) {
        return selectMapper.getMOCTGList2(dto);
    }

    /**
     * 获取MOCTI
     */
    public Map getMOCTI(MOCTI dto) {
        return selectMapper.getMOCTI(dto);
    }

    /**
     * 获取MOCTIList
     */
    public List<Map> getMOCTIList(MOCTH dto) {
        return selectMapper.getMOCTIList(dto);
    }

    /**
     * 获取COPTHListGroupBy
     */
    public List<Map> getCOPTHListGroupBy(COPTG dto) {
        // Three list statements share the COPTG argument: this one, getCOPTHListGroupBy2 and
        // getCOPTHList.
        return selectMapper.getCOPTHListGroupBy(dto);
    }

    /**
     * 获取COPTHListGroupBy2
     */
    public List<Map> getCOPTHListGroupBy2(COPTG dto) {
        return selectMapper.getCOPTHListGroupBy2(dto);
    }

    /**
     * 获取PURTJListGroupBy
     */
    public List<Map> getPURTJListGroupBy(PURTI dto) {
        // Keyed by PURTI rather than PURTJ.
        return selectMapper.getPURTJListGroupBy(dto);
    }

    /**
     * 获取SFCTC
     */
    public Map getSFCTC(SFCTC dto) {
        return selectMapper.getSFCTC(dto);
    }

    /**
     * 获取SFCTCList
     */
    public List<Map> getSFCTCList(SFCTB dto) {
        // Keyed by SFCTB rather than SFCTC.
        return selectMapper.getSFCTCList(dto);
    }

    /**
     * 获取COPTHList
     */
    public List<Map> getCOPTHList(COPTG dto) {
        return selectMapper.getCOPTHList(dto);
    }

    /**
     * 获取ADMMF
     */
    public Map getADMMF(ADMMF dto) {
        return selectMapper.getADMMF(dto);
    }

    /**
     * 获取ADMMG
     */
    public Map getADMMG(ADMMG dto) {
        return selectMapper.getADMMG(dto);
    }

    /**
     * 获取SFCTD
     */
    public Map getSFCTD(SFCTD dto) {
        // SFCTD has a single-row get, an insert and a delete here, but no update method.
        return selectMapper.getSFCTD(dto);
    }

    /**
     * 获取MOCTL
     */
    public Map getMOCTL(MOCTL dto) {
        return selectMapper.getMOCTL(dto);
    }

    /**
     * 获取BOMCA
     */
    public Map getBOMCA(BOMCA dto) {
        // BOMCA has get, insert and update here, while BOMCB has only insertBOMCB and deleteBOMCB,
        // the latter keyed by BOMCA.
        return selectMapper.getBOMCA(dto);
    }

    /**
     * 获取INVMQ
     */
    public Map getINVMQ(INVMQ dto) {
        return selectMapper.getINVMQ(dto);
    }

    /**
     * 写入INVTH
     */
    public int insertINVTH(INVTH dto) {
        // The mapper's int is returned unchanged and nothing here tests it, so callers that need a
        // row count must check it themselves.
        return insertMapper.insertINVTH(dto);
    }

    /**
     * 写入INVTI
     */
    public int insertINVTI(INVTI dto) {
        return insertMapper.insertINVTI(dto);
    }

    /**
     * 写入EPSTA
     */
    public int insertEPSTA(EPSTA dto) {
        // EPSTA and EPSTB are write-only here, with no get, update or delete.
        return insertMapper.insertEPSTA(dto);
    }

    /**
     * 写入EPSTB
     */
    public int insertEPSTB(EPSTB dto) {
        return insertMapper.insertEPSTB(dto);
    }

    /**
     * 写入MOCTK
     */
    public int insertMOCTK(MOCTK dto) {
        return insertMapper.insertMOCTK(dto);
    }

    /**
     * 写入MOCTL
     */
    public int insertMOCTL(MOCTL dto) {
        return insertMapper.insertMOCTL(dto);
    }

    /**
     * 写入PURTI
     */
    public int insertPURTI(PURTI dto) {
        return insertMapper.insertPURTI(dto);
    }

    /**
     * 写入PURTJ
     */
    public int insertPURTJ(PURTJ dto) {
        return insertMapper.insertPURTJ(dto);
    }

    /**
     * 写入PURTG
     */
    public int insertPURTG(PURTG dto) {
        return insertMapper.insertPURTG(dto);
    }

    /**
     * 写入PURTH
     */
    public int insertPURTH(PURTH dto) {
        return insertMapper.insertPURTH(dto);
    }

    /**
     * 写入PURTK
     */
    public int insertPURTK(PURTK dto) {
        return insertMapper.insertPURTK(dto);
    }

    /**
     * 写入MOCTC
     */
    public int insertMOCTC(MOCTC dto) {
        return insertMapper.insertMOCTC(dto);
    }

    /**
     * 写入MOCTE
     */
    public int insertMOCTE(MOCTE dto) {
        return insertMapper.insertMOCTE(dto);
    }

    /**
     * 写入BOMTD
     */
    public int insertBOMTD(BOMTD dto) {
        return insertMapper.insertBOMTD(dto);
    }

    /**
     * 写入BOMTE
     */
    public int insertBOMTE(BOMTE dto) {
        return insertMapper.insertBOMTE(dto);
    }

    /**
     * 写入BOMTF
     */
    public int insertBOMTF(BOMTF dto) {
        return insertMapper.insertBOMTF(dto);
    }

    /**
     * 写入BOMTG
     */
    public int insertBOMTG(BOMTG dto) {
        return insertMapper.insertBOMTG(dto);
    }

    /**
     * 写入SFCTB
     */
    public int insertSFCTB(SFCTB dto) {
        return insertMapper.insertSFCTB(dto);
    }

    /**
     * 写入SFCTC
     */
    public int insertSFCTC(SFCTC dto) {
        return insertMapper.insertSFCTC(dto);
    }

    /**
     * 写入MOCTH
     */
    public int insertMOCTH(MOCTH dto) {
        return insertMapper.insertMOCTH(dto);
    }

    /**
     * 写入MOCTI
     */
    public int insertMOCTI(MOCTI dto) {
        return insertMapper.insertMOCTI(dto);
    }

    /**
     * 写入MOCTF
     */
    public int insertMOCTF(MOCTF dto) {
        return insertMapper.insertMOCTF(dto);
    }

    /**
     * 写入MOCTG
     */
    public int insertMOCTG(MOCTG dto) {
        return insertMapper.insertMOCTG(dto);
    }

    /**
     * 写入INVML
     */
    public int insertINVML(INVML dto) {
        return insertMapper.insertINVML(dto);
    }

    /**
     * 写入INVMC
     */
    public int insertINVMC(INVMC dto) {
        return insertMapper.insertINVMC(dto);
    }

    /**
     * 写入INVLA
     */
    public int insertINVLA(INVLA dto) {
        // INVLA is write-only here as well.
        return insertMapper.insertINVLA(dto);
    }

    /**
     * 写入SFCTD
     */
    public int insertSFCTD(SFCTD dto) {
        return insertMapper.insertSFCTD(dto);
    }

    /**
     * 写入SFCTE
     */
    public int insertSFCTE(SFCTE dto) {
        // SFCTE rows are only inserted here or removed by deleteSFCTE, which takes an SFCTD.
        return insertMapper.insertSFCTE(dto);
    }

    /**
     * 写入BOMCA
     */
    public int insertBOMCA(BOMCA dto) {
        return insertMapper.insertBOMCA(dto);
    }

    /**
     * 写入BOMCB
     */
    public int insertBOMCB(BOMCB dto) {
        return insertMapper.insertBOMCB(dto);
    }

    /**
     * 写入INVMB
     */
    public int insertINVMB(INVMB dto) {
        // INVMB can be inserted or updated here but not read.
        return insertMapper.insertINVMB(dto);
    }

    /**
     * 写入INVMQ
     */
    public int insertINVMQ(INVMQ dto) {
        return insertMapper.insertINVMQ(dto);
    }

    /**
     * 写入INVMD
     */
    public int insertINVMD(INVMD dto) {
        return insertMapper.insertINVMD(dto);
    }

    /**
     * 更新MOCTC
     */
    public int updateMOCTC(MOCTC dto) {
        return updateMapper.updateMOCTC(dto);
    }

    /**
     * 更新MOCTE
     */
    public int updateMOCTE(MOCTE dto) {
        return updateMapper.updateMOCTE(dto);
    }

    /**
     * 更新INVTA
     */
    public int updateINVTA(INVTA dto) {
        // Update methods pass the whole entity; which columns change is decided by the mapper
        // statement, not here.
        return updateMapper.updateINVTA(dto);
    }

    /**
     * 更新INVTB
     */
    public int updateINVTB(INVTB dto) {
        return updateMapper.updateINVTB(dto);
    }

    /**
     * 更新PURTI
     */
    public int updatePURTI(PURTI dto) {
        return updateMapper.updatePURTI(dto);
    }

    /**
     * 更新PURTJ
     */
    public int updatePURTJ(PURTJ dto) {
        return updateMapper.updatePURTJ(dto);
    }

    /**
     * 更新INVTM
     */
    public int updateINVTM(INVTM dto) {
        return updateMapper.updateINVTM(dto);
    }

    /**
     * 更新INVTL
     */
    public int updateINVTL(INVTL dto) {
        return updateMapper.updateINVTL(dto);
    }

    /**
     * 更新INVTN
     */
    public int updateINVTN(INVTN dto) {
        return updateMapper.updateINVTN(dto);
    }

    /**
     * 更新INVTO
     */
    public int updateINVTO(INVTO dto) {
        return updateMapper.updateINVTO(dto);
    }

    /**
     * 更新INVTH
     */
    public int updateINVTH(INVTH dto) {
        return updateMapper.updateINVTH(dto);
    }

    /**
     * 更新INVTI
     */
    public int updateINVTI(INVTI dto) {
        return updateMapper.updateINVTI(dto);
    }

    /**
     * 更新COPTG
     */
    public int updateCOPTG(COPTG dto) {
        return updateMapper.updateCOPTG(dto);
    }

    /**
     * 更新COPTH
     */
    public int updateCOPTH(COPTH dto) {
        return updateMapper.updateCOPTH(dto);
    }

    /**
     * 更新MOCTK
     */
    public int updateMOCTK(MOCTK dto) {
        return updateMapper.updateMOCTK(dto);
    }

    /**
     * 更新MOCTL
     */
    public int updateMOCTL(MOCTL dto) {
        return updateMapper.updateMOCTL(dto);
    }

    /**
     * 更新COPTI
     */
    public int updateCOPTI(COPTI dto) {
        return updateMapper.updateCOPTI(dto);
    }

    /**
     * 更新COPTJ
     */
    public int updateCOPTJ(COPTJ dto) {
        return updateMapper.updateCOPTJ(dto);
    }

    /**
     * 更新PURTG
     */
    public int updatePURTG(PURTG dto) {
        return updateMapper.updatePURTG(dto);
    }

    /**
     * 更新PURTH
     */
    public int updatePURTH(PURTH dto) {
        return updateMapper.updatePURTH(dto);
    }

    /**
     * 更新PURTHAll
     */
    public int updatePURTHAll(PURTH dto) {
        // A separate statement from updatePURTH, taking the same PURTH argument.
        return updateMapper.updatePURTHAll(dto);
    }

    /**
     * 更新MOCTF
     */
    public int updateMOCTF(MOCTF dto) {
        return updateMapper.updateMOCTF(dto);
    }

    /**
     * 更新MOCTG
     */
    public int updateMOCTG(MOCTG dto) {
        return updateMapper.updateMOCTG(dto);
    }

    /**
     * 更新SFCTB
     */
    public int updateSFCTB(SFCTB dto) {
        return updateMapper.updateSFCTB(dto);
    }

    /**
     * 更新SFCTC
     */
    public int updateSFCTC(SFCTC dto) {
        return updateMapper.updateSFCTC(dto);
    }

    /**
     * 更新INVTG
     */
    public int updateINVTG(INVTG dto) {
        return updateMapper.updateINVTG(dto);
    }

    /**
     * 更新INVTF
     */
    public int updateINVTF(INVTF dto) {
        return updateMapper.updateINVTF(dto);
    }

    /**
     * 更新MOCTH
     */
    public int updateMOCTH(MOCTH dto) {
        return updateMapper.updateMOCTH(dto);
    }

    /**
     * 更新MOCTI
     */
    public int updateMOCTI(MOCTI dto) {
        return updateMapper.updateMOCTI(dto);
    }

    /**
     * 更新INVML
     */
    public int updateINVML(INVML dto) {
        return updateMapper.updateINVML(dto);
    }

    /**
     * 更新INVMC
     */
    public int updateINVMC(INVMC dto) {
        return updateMapper.updateINVMC(dto);
    }

    /**
     * 更新INVMB
     */
    public int updateINVMB(INVMB dto) {
        return updateMapper.updateINVMB(dto);
    }

    /**
     * 更新CheckCode
     */
    public int updateCheckCode(CommonCheck dto) {
        // The only update that takes a CommonCheck instead of a table entity.
        return updateMapper.updateCheckCode(dto);
    }

    /**
     * 更新BOMCA
     */
    public int updateBOMCA(BOMCA dto) {
        return updateMapper.updateBOMCA(dto);
    }

    /**
     * 删除INVTH
     */
    public int deleteINVTH(INVTH dto) {
        // Header and detail deletes are separate calls: deleteINVTH here, and deleteINVTI with the
        // same INVTH argument.
        return deleteMapper.deleteINVTH(dto);
    }

    /**
     * 删除INVTI
     */
    public int deleteINVTI(INVTH dto) {
        // Takes the INVTH argument, the same type deleteINVTH receives.
        return deleteMapper.deleteINVTI(dto);
    }

    /**
     * 删除INVTA
     */
    public int deleteINVTA(INVTA dto) {
        return deleteMapper.deleteINVTA(dto);
    }

    /**
     * 删除INVTB
     */
    public int deleteINVTB(INVTA dto) {
        // Takes an INVTA, so one object can be given to both deleteINVTA and this method.
        return deleteMapper.deleteINVTB(dto);
    }

    /**
     * 删除PURTG
     */
    public int deletePURTG(PURTG dto) {
        return deleteMapper.deletePURTG(dto);
    }

    /**
     * 删除PURTH
     */
    public int deletePURTH(PURTG dto) {
        // Keyed by PURTG, like deletePURTG above.
        return deleteMapper.deletePURTH(dto);
    }

    /**
     * 删除PURTI
     */
    public int deletePURTI(PURTI dto) {
        return deleteMapper.deletePURTI(dto);
    }

    /**
     * 删除PURTJ
     */
    public int deletePURTJ(PURTI dto) {
        // Keyed by PURTI, like deletePURTI above.
        return deleteMapper.deletePURTJ(dto);
    }

    /**
     * 删除BOMTD
     */
    public int deleteBOMTD(BOMTD dto) {
        return deleteMapper.deleteBOMTD(dto);
    }

    /**
     * 删除BOMTE
     */
    public int deleteBOMTE(BOMTD dto) {
        // Keyed by BOMTD, like deleteBOMTD above.
        return deleteMapper.deleteBOMTE(dto);
    }

    /**
     * 删除BOMTF
     */
    public int deleteBOMTF(BOMTF dto) {
        return deleteMapper.deleteBOMTF(dto);
    }

    /**
     * 删除BOMTG
     */
    public int deleteBOMTG(BOMTF dto) {
        // Keyed by BOMTF, like deleteBOMTF above.
        return deleteMapper.deleteBOMTG(dto);
    }

    /**
     * 删除MOCTC
     */
    public int deleteMOCTC(MOCTC dto) {
        return deleteMapper.deleteMOCTC(dto);
    }

    /**
     * 删除MOCTE
     */
    public int deleteMOCTE(MOCTC dto) {
        // Keyed by MOCTC, like deleteMOCTC above.
        return deleteMapper.deleteMOCTE(dto);
    }

    /**
     * 删除MOCTH
     */
    public int deleteMOCTH(MOCTH dto) {
        return deleteMapper.deleteMOCTH(dto);
    }

    /**
     * 删除MOCTI
     */
    public int deleteMOCTI(MOCTH dto) {
        // Keyed by MOCTH, like deleteMOCTH above.
        return deleteMapper.deleteMOCTI(dto);
    }

    /**
     * 删除SFCTB
     */
    public int deleteSFCTB(SFCTB dto) {
        return deleteMapper.deleteSFCTB(dto);
    }

    /**
     * 删除SFCTC
     */
    public int deleteSFCTC(SFCTB dto) {
        // Keyed by SFCTB, like deleteSFCTB above.
        return deleteMapper.deleteSFCTC(dto);
    }

    /**
     * 删除MOCTF
     */
    public int deleteMOCTF(MOCTF dto) {
        return deleteMapper.deleteMOCTF(dto);
    }

    /**
     * 删除MOCTG
     */
    public int deleteMOCTG(MOCTF dto) {
        // Keyed by MOCTF, like deleteMOCTF above.
        return deleteMapper.deleteMOCTG(dto);
    }

    /**
     * 删除SFCTD
     */
    public int deleteSFCTD(SFCTD dto) {
        return deleteMapper.deleteSFCTD(dto);
    }

    /**
     * 删除SFCTE
     */
    public int deleteSFCTE(SFCTD dto) {
        // Keyed by SFCTD, like deleteSFCTD above.
        return deleteMapper.deleteSFCTE(dto);
    }

    /**
     * 删除BOMCB
     */
    public int deleteBOMCB(BOMCA dto) {
        // There is no deleteBOMCA, so only BOMCB rows can be deleted for a given BOMCA.
        return deleteMapper.deleteBOMCB(dto);
    }

    /**
     * 获取ACTMA
     */
    public Map getACTMA(ACTMA dto) {
        // The voucher code in FinanceServiceImpl calls a method of this name and treats a null Map
        // as a missing subject.
        return selectMapper.getACTMA(dto);
    }

    /**
     * 获取ATTACH
     */
    public List<Map> getATTACH(ATTACH dto) {
        // Returns a list, and the attachment query reads the goodsNo, docId and fileName keys from
        // each Map.
        return selectMapper.getATTACH(dto);
    }

    /**
     * 写入ACTTA
     */
    public int insertACTTA(ACTTA dto) {
        // ACTTA and ACTTB are insert-only here, with no read, update or delete.
        return insertMapper.insertACTTA(dto);
    }

    /**
     * 写入ACTTB
     */
    public int insertACTTB(ACTTB dto) {
        return insertMapper.insertACTTB(dto);
    }
}
