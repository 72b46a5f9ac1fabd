/*
 * Declares seven purchase-order calls, each taking the same PurOrder and returning AjaxResult. The
 * method called, not the argument, selects create, acceptance, un-acceptance, update or their
 * approving forms.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.PurOrder;

/**
 * 采购
 */
public interface IPurModuleService {

    AjaxResult createPurOrderAuto(PurOrder purOrder);

    AjaxResult createAndApprovePurOrderAuto(PurOrder purOrder);

    AjaxResult acceptancePurOrderAuto(PurOrder purOrder);

    AjaxResult unAcceptancePurOrderAuto(PurOrder purOrder);

    AjaxResult acceptanceAndApprovePurOrderAuto(PurOrder purOrder);

    AjaxResult updatePurOrder(PurOrder purOrder);

    AjaxResult updateAndApprovePurOrder(PurOrder purOrder);


}
