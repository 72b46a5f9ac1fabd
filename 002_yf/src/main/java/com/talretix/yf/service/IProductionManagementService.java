/*
 * Batch submission and row splitting for production picking both take the same ProdPicking object
 * and return AjaxResult.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.ProdPicking;

/**
 * 生产管理
 */
public interface IProductionManagementService {

    AjaxResult batchSubmissionProdPicking(ProdPicking prodPicking);
    AjaxResult splitRowsProdPicking(ProdPicking prodPicking);


}
