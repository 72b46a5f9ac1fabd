/*
 * Sales orders and domestic or export shipping notices are created with an AjaxResult outcome.
 * addOrder takes an edi Order and returns nothing, so it reports only through side effects or
 * exceptions.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.SaleOrder;
import com.talretix.yf.entity.basic.ExportShippingNotice;
import com.talretix.yf.entity.basic.ShippingNotice;
import com.talretix.yf.entity.edi.Order;

public interface IBasicService {

    AjaxResult createSalesOrder(SaleOrder saleOrder);

    AjaxResult createShippingNotice(ShippingNotice shippingNotice);

    AjaxResult createExportShippingNotice(ExportShippingNotice exportShippingNotice);

    void addOrder(Order order);
}
