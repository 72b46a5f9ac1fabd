/*
 * Two document kinds share one shape. Create and create-and-approve take the order itself, and
 * approve takes a separate check type.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.CombinationOrder;
import com.talretix.yf.entity.DisassemblyOrder;
import com.talretix.yf.entity.check.CombinationOrderCheck;
import com.talretix.yf.entity.check.DisassemblyOrderCheck;

public interface IProductMixService {

    //组合单
    AjaxResult createCombinationOrder(CombinationOrder combinationOrder);
    AjaxResult createAndApproveCombinationOrder(CombinationOrder combinationOrder);
    /**
     * Takes CombinationOrderCheck rather than CombinationOrder. The disassembly approval below
     * follows the same pattern.
     */
    AjaxResult approveCombinationOrder(CombinationOrderCheck combinationOrderCheck);


    //拆卸单
    AjaxResult createDisassemblyOrder(DisassemblyOrder disassemblyOrder);
    AjaxResult createAndApproveDisassemblyOrder(DisassemblyOrder disassemblyOrder);
    AjaxResult approveDisassemblyOrder(DisassemblyOrderCheck disassemblyOrderCheck);


}
