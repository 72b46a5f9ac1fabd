/*
 * Inventory, in-transit procurement, supplier and goods queries return Result-wrapped lists
 * filtered by their own row type. Goods and BOM writes return AjaxResult.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.yf.entity.Bom;
import com.talretix.yf.entity.Goods;
import com.talretix.yf.entity.Inventory;
import com.talretix.yf.entity.ProcurementInTransit;
import com.talretix.yf.entity.Sup;

import java.util.List;
import java.util.Map;

public interface IPlmService {

    //库存信息查询
    Result<List<Inventory>> queryInventory(Inventory inventory);

    Result<List<ProcurementInTransit>> queryProcurementInTransit(ProcurementInTransit procurementInTransit);

    AjaxResult createGoods(Goods goods);

    AjaxResult createBom(Bom bom);

    AjaxResult createAndApproveBom(Bom bom);

    /**
     * Takes a raw Map beside the Bom, so any extra values it carries are not typed or checked at
     * compile time.
     */
    AjaxResult updateBom(Bom bom, Map map);

    Result<List<Sup>> querySup(Sup sup);


    Result<List<Goods>> queryGoods(Goods goods);

}
