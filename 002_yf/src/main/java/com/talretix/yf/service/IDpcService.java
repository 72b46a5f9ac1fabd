/*
 * Runs the dpc check on a generic HttpCommonReq and reports through AjaxResult.
 */
package com.talretix.yf.service;

import com.talretix.base.common.AjaxResult;
import com.talretix.yf.entity.erp.check.HttpCommonReq;

public interface IDpcService {

    AjaxResult dpcCheck(HttpCommonReq req);

}
