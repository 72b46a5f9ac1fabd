/*
 * Runs one check on a generic HttpCommonReq. It returns nothing, so failures surface only as
 * exceptions.
 */
package com.talretix.yf.service;

import com.talretix.yf.entity.erp.check.HttpCommonReq;

public interface ICheckService {

    void checkCOPTE(HttpCommonReq req);

}
