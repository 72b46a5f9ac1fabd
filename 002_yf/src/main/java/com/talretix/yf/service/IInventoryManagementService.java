/*
 * Pairs batch submission with row splitting for two documents: other warehousing through
 * OtherWarehousingUpd and allocation through Allocation. The two calls in each pair take the same
 * input type.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.update.OtherWarehousingUpd;

/**
 * 库存管理
 */
public interface IInventoryManagementService {

    AjaxResult batchSubmissionOtherWarehousing(OtherWarehousingUpd otherWarehousingUpd);
    AjaxResult splitRowsOtherWarehousing(OtherWarehousingUpd otherWarehousingUpd);

    AjaxResult batchSubmissionAllocation(Allocation allocation);
    AjaxResult splitRowsAllocation(Allocation allocation);

}
