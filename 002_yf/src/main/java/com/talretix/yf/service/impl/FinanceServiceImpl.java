/*
 * Writes an accounting voucher. Each detail line's subject is looked up before that line's ACTTB
 * row is inserted, and the ACTTA header is inserted last, all in one transaction. The voucher
 * number comes from the request or, when blank, from getDocNo for ACTTA. The result carries the
 * number as data and type-number as key.
 */
package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.AccountingVouchers;
import com.talretix.yf.entity.AccountingVouchersBody;
import com.talretix.yf.entity.erp.ACTMA;
import com.talretix.yf.entity.erp.ACTTA;
import com.talretix.yf.entity.erp.ACTTB;
import com.talretix.yf.service.IFinanceService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 会计凭证：写入凭证单头 ACTTA 与单身 ACTTB，科目须存在于 ACTMA
 */
@Service
public class FinanceServiceImpl extends BaseService implements IFinanceService {

    /**
     * When invoked through the Spring proxy, this rolls back on any exception, checked ones
     * included. If the third line's subject is missing, the first two ACTTB rows are undone too.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult createAccountingVouchers(AccountingVouchers accountingVouchers) {
        checkUserExist(accountingVouchers);
        String companyId = accountingVouchers.getCompanyId();
        // The same timestamp goes to commonSetErpField for the header and for every line.
        String currentTime = TimeUtils.getCurrentTime();
        String ta001 = accountingVouchers.getTa001();
        String ta002 = accountingVouchers.getTa002();
        // Only null or empty counts as blank here; a value made of spaces is kept as given.
        if (StringUtils.isEmpty(ta002)) {
            ta002 = getDocNo(companyId, ta001, "ACTTA");
        }

        for (AccountingVouchersBody body : accountingVouchers.getDetailList()) {
            //科目校验
            ACTMA actma = new ACTMA();
            actma.setCompanyId(companyId);
            actma.setMa001(body.getTb005());
            // A null lookup result means the subject does not exist; the error names the line's
            // tb003 and subject.
            if (StringUtils.isNull(getACTMA(actma))) {
                throw new BaseException("序号:" + body.getTb003() + "的科目编号:" + body.getTb005() + "不存在，请检查");
            }
            ACTTB acttb = new ACTTB();
            commonSetErpField(acttb, accountingVouchers, currentTime);
            commonSetErpUdfField(acttb, body);
            // Fields tb016, tb019, tb020 and tb025 to tb030 are not copied from the request line.
            acttb.setTb001(ta001)
                    .setTb002(ta002)
                    .setTb003(body.getTb003())
                    .setTb004(body.getTb004())
                    .setTb005(body.getTb005())
                    .setTb006(body.getTb006())
                    .setTb007(body.getTb007())
                    .setTb008(body.getTb008())
                    .setTb009(body.getTb009())
                    .setTb010(body.getTb010())
                    .setTb011(body.getTb011())
                    .setTb012(body.getTb012())
                    .setTb013(body.getTb013())
                    .setTb014(body.getTb014())
                    .setTb015(body.getTb015())
                    .setTb017(body.getTb017())
                    .setTb018(body.getTb018())
                    .setTb021(body.getTb021())
                    .setTb022(body.getTb022())
                    .setTb023(body.getTb023())
                    .setTb024(body.getTb024())
                    .setTb031(body.getTb031())
                    .setTb032(body.getTb032())
                    .setTb033(body.getTb033());
            insertACTTB(acttb);
        }

        // The header is built after the loop, so a failing line stops before any header is
        // written; with no detail lines, only the header is inserted.
        ACTTA actta = new ACTTA();
        commonSetErpField(actta, accountingVouchers, currentTime);
        actta.setTa001(ta001)
                .setTa002(ta002)
                .setTa003(accountingVouchers.getTa003())
                .setTa007(accountingVouchers.getTa007())
                .setTa008(accountingVouchers.getTa008())
                .setTa009(accountingVouchers.getTa009())
                .setTa013(accountingVouchers.getTa013())
                .setTa018(accountingVouchers.getTa018())
                .setTa019(accountingVouchers.getTa019())
                .setTa022(accountingVouchers.getTa022())
                .setTa023(accountingVouchers.getTa023())
                .setTa032(accountingVouchers.getTa032());
        insertACTTA(actta);
        // For type A1 and number 0001, the message names A1-0001, data is 0001 and the key is
        // A1-0001.
        return AjaxResult.success("会计凭证：" + ta001 + "-" + ta002 + "创建成功", ta002, ta001 + "-" + ta002);
    }
}
