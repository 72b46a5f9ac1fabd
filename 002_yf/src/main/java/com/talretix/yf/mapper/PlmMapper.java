/*
 * Declares list queries for inventory, in-transit purchases, suppliers and goods, each filtered by
 * its own entity, plus an ACMMJ insert that takes an INVMB. queryGoodsCount takes the same Goods
 * filter type as queryGoods.
 */
package com.talretix.yf.mapper;

import com.talretix.yf.entity.Goods;
import com.talretix.yf.entity.Inventory;
import com.talretix.yf.entity.ProcurementInTransit;
import com.talretix.yf.entity.Sup;
import com.talretix.yf.entity.erp.INVMB;

import java.util.List;

public interface PlmMapper{
    List<Inventory> queryInventory(Inventory req);

    List<ProcurementInTransit> queryProcurementInTransit(ProcurementInTransit entity);

    int insertACMMJ(INVMB invmb);

    List<Sup> querySup(Sup sup);

    List<Goods> queryGoods(Goods goods);

    int queryGoodsCount(Goods sup);
}
