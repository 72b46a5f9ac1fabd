/*
 * Rejects a change order that is missing or already approved, reading its status through
 * BaseMapper.getBillCode. Returning normally means the check passed.
 */
package com.talretix.yf.service.impl;

import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.entity.erp.check.HttpCommonReq;
import com.talretix.yf.mapper.BaseMapper;
import com.talretix.yf.service.ICheckService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 变更单审核前校验：该版本的变更单须存在且未审核
 */
@Service
public class CheckServiceImpl implements ICheckService {

    @Autowired
    private BaseMapper baseMapper;

    @Override
    public void checkCOPTE(HttpCommonReq req) {
        // The key is type-number-version, so A, 1 and 2 give A-1-2; it is used only in error
        // messages.
        String billName = req.getOddType() + "-" + req.getOddNumber() + "-" + req.getOddVersion();
        String keyCode = baseMapper.getBillCode(req);
        if (StringUtils.isNull(keyCode)) {
            throw new BaseException("变更单：" + billName + "不存在");
        }
        // The status is trimmed, so a padded Y still counts as approved.
        if ("Y".equals(keyCode.trim())) {
            throw new BaseException("变更单：" + billName + "已审核");
        }
    }
}
