/*
 * Declares outbound queries, most taking one filter entity and returning a typed list, plus
 * maximum-serial lookups and row copies for PURTJ, COPTH and MOCTL. Each maximum lookup is keyed
 * by a different entity (PURTI, COPTG, MOCTK) from the one its copy takes.
 */
package com.talretix.yf.mapper;

import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.DestructionForm;
import com.talretix.yf.entity.DestructionFormBody;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.ScrapForm;
import com.talretix.yf.entity.ShippingNoticeBody;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.MOCTK;
import com.talretix.yf.entity.erp.MOCTL;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.PURTJ;

import java.util.List;
import java.util.Map;

public interface OutboundMapper {
    /**
     *
     * @Description 查询拣货单信息
     */
    List<ProdPicking> queryProdPicking(ProdPicking pr);

    List<ReturnGoods> queryReturnGoods(BaseQueryReq ao);

    List<Allocation> queryAllocation(Allocation allocation);

    List<ReturnGoods> queryOutReturnGoods(BaseQueryReq entity);

    List<SaleGoods> querySaleGoods(BaseQuery entity);

    List<ScrapForm> queryScrapForm(BaseQueryReq entity);

    List<DestructionForm> queryDestructionForm(DestructionForm entity);

    /**
     * Returns one row as a raw Map from a DestructionFormBody, unlike the typed list queries
     * around it.
     */
    Map getScrapFormBodyOne(DestructionFormBody entity);

    List<BorrowPayback> queryBorrowPayback(BorrowPayback entity);
    /**
     * Returns a primitive int, so a null maximum cannot be passed back; getMaxCOPTHSeri and
     * getMaxMOCTLSeri share this limit.
     */
    int getMaxPURTJSeq(PURTI purtj);

    int copyPURTJ(PURTJ purtj);
    int getMaxCOPTHSeri(COPTG copth);
    int copyCOPTH(COPTH entity);

    int getMaxMOCTLSeri(MOCTK moctk);
    int copyMOCTL(MOCTL moctl);

    /**
     * Filters by a ShippingNoticeBody and returns typed rows of that same class.
     */
    List<ShippingNoticeBody> queryShippingNotice(ShippingNoticeBody body);
}
