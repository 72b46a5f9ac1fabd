/*
 * Maps warehousing lookups and updates through MyBatis. Typed queries return entity lists, while
 * lookups whose rows vary in shape return raw Maps keyed by column. Several list queries take the
 * same type they return, so one object carries both the filter and the result columns. Header and
 * body updates are separate calls. Only the last method has several arguments, and it names them
 * with @Param so the SQL can refer to them by name.
 */
package com.talretix.yf.mapper;

import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.entity.BaseReq;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.BorrowPaybackBody;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.OutPurOrderBody;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.PurOrderBody;
import com.talretix.yf.entity.SaleReturnGoods;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.SFCTB;
import com.talretix.yf.entity.update.ProdWarehousingUpd;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface WarehousingMapper {

    List<ProdReturn> queryProdReturn(ProdReturn prodReturn);

    /**
     * Takes the same ProdReturn filter as queryProdReturn, so one request object can drive both
     * the list and its count.
     */
    Long queryProdReturnCount(ProdReturn prodReturn);

    List<OtherWarehousing> queryOtherWarehousing(OtherWarehousing otherWarehousing);

    List<BorrowPayback> queryBorrowWarehousing(BorrowPayback borrowPayback);

    /**
     * A void return drops the affected-row count, so the caller cannot tell from this call whether
     * any header row matched.
     */
    void updateBorrowWarehousingHead(BorrowPayback borrowPayback);

    /**
     * Takes one BorrowPaybackBody, so updating several body rows takes one call each.
     */
    void updateBorrowWarehousingBody(BorrowPaybackBody borrowPaybackBody);

    /**
     * 查询采购单信息
     * @param purOrderBody
     * @return Map
     */
    Map selectPURTD(PurOrderBody purOrderBody);

    /**
     * 查询用户是否存在
     * @param baseReq
     * @return int
     */
    int selectUserExist(BaseReq baseReq);

    /**
     * 查询采购工单信息
     * @param outPurOrderBody
     * @return Map
     */
    Map selectMOCTA(OutPurOrderBody outPurOrderBody);

    /**
     * 查询物品信息
     * @param baseReq
     * @return Map
     */
    Map selectINVMB(BaseReq baseReq);

    /**
     * 查询仓库、储位是否匹配
     * @param baseReq
     * @return List
     */
    List<Map> selectINVME(BaseReq baseReq);

    List<BorrowingForm> queryBorrowingForm(BorrowingForm borrowingForm);

    List<SaleReturnGoods> querySaleReturnGoods(BaseQuery baseQuery);

    /**
     * Returns a single-row Map. Under MyBatis an empty result gives null and more than one row
     * raises an error, so the filter must pick out one record.
     */
    Map getOtherWarehousing(OtherWarehousing otherWarehousing);

    /**
     * Works with getOtherWarehousing on the same OtherWarehousing type and returns the count of
     * changed rows.
     */
    int updateOtherWarehousing(OtherWarehousing otherWarehousing);

    /**
     * Follows the same single-row rule as getOtherWarehousing: null when nothing matches, an error
     * when several rows match.
     */
    Map getProdReturn(ProdReturn prodReturn);

    int updateProdReturn(ProdReturn prodReturn);

    List<Map> getProdWarehousingCheckWorkOrderBodyList(MOCTF moctf);

    List<Map> getProdWarehousingCheckWorkOrderBodyListByWorkmanship(SFCTB moctf);

    List<Map> getLastByWorkmanship(SFCTB sfctb);

    List<Map> getLastByWorkmanshipReturn(SFCTB sfctb);

    /**
     * Returns an int from the MOCTH argument, while the List variant below takes the same type and
     * returns the rows themselves.
     */
    int getOutsourcingPurOrderCheckWorkOrderBody(MOCTH moctf);

    List<Map> getOutsourcingPurOrderCheckWorkOrderBodyList(MOCTH moctf);

    /**
     * Takes the shared BaseQueryReq from the base package, unlike the entity-typed queries above.
     * It returns ProdWarehousingUpd rows.
     */
    List<ProdWarehousingUpd> queryProdWarehousing(BaseQueryReq baseReq);

    Map getOutsourcingPurOrderCheckWorkOrderBodyListNoY(@Param("companyId") String companyId,@Param("docType") String docType,@Param("docNo") String docNo);
}
