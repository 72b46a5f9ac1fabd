/*
 * Builds accounting vouchers from one AccountingVouchers request and reports the outcome as an
 * AjaxResult.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.AccountingVouchers;

public interface IFinanceService {

    AjaxResult createAccountingVouchers(AccountingVouchers accountingVouchers);
}
