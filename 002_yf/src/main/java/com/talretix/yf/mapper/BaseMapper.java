/*
 * Gathers shared lookups and writes against many ERP tables, mostly one method per table and
 * action, each taking that table's entity or plain strings. Single-row reads return a raw Map,
 * list reads return List<Map>, and insert, delete and count calls return int. Methods with several
 * scalar arguments name each one with MyBatis @Param so the statement can refer to them by those
 * names.
 */
package com.talretix.yf.mapper;

import com.talretix.base.entity.BaseReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.yf.entity.erp.BaseDomain;
import com.talretix.yf.entity.erp.CMSMB;
import com.talretix.yf.entity.erp.CMSMC;
import com.talretix.yf.entity.erp.CMSMF;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMQ;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COPTC;
import com.talretix.yf.entity.erp.COPTD;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTN;
import com.talretix.yf.entity.erp.COPTO;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVME;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTM;
import com.talretix.yf.entity.erp.INVTN;
import com.talretix.yf.entity.erp.INVTO;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURMB;
import com.talretix.yf.entity.erp.Table;
import com.talretix.yf.entity.erp.check.HttpCommonReq;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface BaseMapper {

    Map getINVMB(INVMB entity);
    Map getCOPMA(COPMA copma);
    Map getPURMA(PURMA purma);

    List<Map> getCMSMB(CMSMB cmsmb);

    Map getCMSMBOne(CMSMB cmsmb);

    Map getCMSMG(CMSMG cmsmg);

    int insertINVTF(INVTF entity);

    int insertINVTG(INVTG entity);

    int deleteINVTF(INVTF entity);

    /**
     * Takes an INVTF, not an INVTG, so the same key object passed to deleteINVTF picks the rows
     * here; deleteINVTM, deleteINVTO and deleteCOPTH pair the same way with INVTL, INVTN and
     * COPTG.
     */
    int deleteINVTG(INVTF entity);

    /**
     * The three strings are bound as companyId, docType and tableName; as with other single-value
     * MyBatis returns, the result is null when the statement yields no row.
     */
    String getDocNo(@Param("companyId") String companyId,@Param("docType") String docType,@Param("tableName") String tableName);

    Map getPURMB(PURMB entity);

    Map getCMSMF(CMSMF entity);

    Map getCMSMFLocal(CMSMF entity);

    String getOddType(@Param("nature") String nature,@Param("companyId")String companyId);

    int insertCOPTC(COPTC copt);
    int insertCOPTD(COPTD copt);

    Map getCMSMQ(CMSMQ entity);

    String getMaxDocNo(Table table);

    /**
     * Returns a count rather than the user row, so zero means no match.
     */
    int selectUserExist(BaseReq baseReq);

    List<Map> getCMSMC(CMSMC entity);

    Map getCMSMCOne(CMSMC entity);

    int insertCOPTN(COPTN entity);

    int insertCOPTO(COPTO entity);

    int insertINVTA(INVTA entity);
    int insertINVTB(INVTB entity);
    int insertINVTL(INVTL entity);
    int insertINVTM(INVTM entity);
    int insertINVTN(INVTN entity);
    int insertINVTO(INVTO entity);
    int insertINVME(INVME entity);

    int deleteINVTL(INVTL entity);

    int deleteINVTM(INVTL entity);

    int deleteINVTN(INVTN entity);

    int deleteINVTO(INVTN entity);

    /**
     * Returns a count for the companyId, nature and docType triple, so a combination can be tested
     * without fetching it.
     */
    int getDocumentNatureCount(@Param("companyId") String companyId,@Param("nature") String nature,@Param("docType") String docType);

    String getDocumentNature(@Param("companyId") String companyId,@Param("docType") String docType);

    Map getCOPTO(COPTO entity);

    Map getCOPTD(COPTD entity);

    Map getCOPTDALL(COPTD entity);

    int insertCOPTG(COPTG entity);

    int insertCOPTH(COPTH entity);

    int deleteCOPTG(COPTG entity);

    int deleteCOPTH(COPTG entity);

    /**
     * Takes the statement text itself as the sql parameter together with companyId and maps one
     * resulting row; baseQueryCount takes the same pair and returns an int.
     */
    Map baseQuery(@Param("companyId") String companyId,@Param("sql") String sql);

    int baseQueryCount(@Param("companyId") String companyId,@Param("sql") String sql);
    Map getCMSMA(String companyId);

    String getCompanyId(DpcCheck dpcCheck);

    /**
     * returnBill/returnBillUpd and updateReviewMan/updateReviewManUpd come in pairs that each take
     * the same HttpCommonReq and return an int.
     */
    int returnBill(HttpCommonReq entity);

    int returnBillUpd(HttpCommonReq entity);

    int updateReviewMan(HttpCommonReq entity);

    int updateReviewManUpd(HttpCommonReq entity);

    /**
     * Reads the approval code (keyCode) of one version of a change order, keyed like returnBillUpd.
     */
    String getBillCode(HttpCommonReq entity);

    /**
     * Reads ADMMF through a BaseDomain, while SelectMapper.getADMMF takes an ADMMF entity; the two
     * are separate statements.
     */
    Map getADMMF(BaseDomain baseDomain);
}
