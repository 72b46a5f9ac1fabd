package com.talretix.yf.service.impl;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.BorrowPaybackBody;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.INVTI;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService
{
    /**
     * Updates an existing borrow/lend payback document that is still pending: each request line is
     * rewritten first, then the header with recomputed totals. Any exception rolls back the line
     * updates already written.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public INVTH updateBorrowPayback(BorrowPayback borrowPayback)
    {
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = borrowPayback.getCompanyId();
        if (StringUtils.isEmpty(borrowPayback.getTh001())) {
            throw new BaseException("请输入单别");
        }
        String documentNature = getDocumentNature(borrowPayback.getCompanyId(), borrowPayback.getTh001());
        if (StringUtils.isEmpty(documentNature)) {
            throw new BaseException("单别不对");
        }
        // Only document natures 15 and 16 may be updated with this method.
        if (!"15".equals(documentNature) && !"16".equals(documentNature)) {
            throw new BaseException("借出/入归还单的单据性质不对");
        }
        INVTH invth = new INVTH();
        commonSetErpField(invth, borrowPayback, currentTime);
        invth.setTh001(borrowPayback.getTh001());
        String th002 = borrowPayback.getTh002();
        invth.setTh002(th002);
        Map invthDto = getINVTH(invth);
        if (StringUtils.isNull(invthDto)) {
            throw new BaseException("借入(借出)归还单:" + borrowPayback.getTh001() + "-" + borrowPayback.getTh002() + "不存在");
        }
        // Only a header whose th020 is "N" may be modified.
        if (!"N".equals(invthDto.get("th020"))) {
            throw new BaseException("借入(借出)归还单" + borrowPayback.getTh001() + "-" + borrowPayback.getTh002() + "不是待审批状态，不可修改");
        }
        // Party type, party number and factory come from the stored header and overwrite the
        // request values, so an update never changes them. A null column becomes the text "null".
        String factoryNo = invthDto.get("th009")+"";
        borrowPayback.setTh004(invthDto.get("th004")+"");
        borrowPayback.setTh005(invthDto.get("th005")+"");
        borrowPayback.setTh009(invthDto.get("th009")+"");
        Map partyInfo = new HashMap();
        // Party type 1 is a customer, 2 a supplier and 3 a person. Any other value is rejected.
        if ("1".equals(borrowPayback.getTh004())) {
            COPMA copma = new COPMA();
            copma.setCompanyId(borrowPayback.getCompanyId());
            copma.setMa001(borrowPayback.getTh005());
            Map copmaDto = getCOPMA(copma);
            if (StringUtils.isNull(copmaDto)) {
                throw new BaseException("该客户编号不存在与数据库中 请检查！");
            }
            partyInfo.put("simpleName",copmaDto.get("ma002"));
            partyInfo.put("fullName",copmaDto.get("ma003"));
            partyInfo.put("tax",copmaDto.get("ma038"));
            partyInfo.put("ren",copmaDto.get("ma016"));
            partyInfo.put("bumen",copmaDto.get("ma015"));
            partyInfo.put("taxRate",copmaDto.get("ma101"));
            partyInfo.put("currency",copmaDto.get("ma014"));
            partyInfo.put("address1",copmaDto.get("ma023"));
            partyInfo.put("address2",copmaDto.get("ma024"));
            CMSMG cmsmg = new CMSMG();
            cmsmg.setCompanyId(companyId);
            cmsmg.setMg001(copmaDto.get("ma014")+"");
            Map cmsmgDto = getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
                // If the currency has no CMSMG row, the exchange rate is 1. Customers read mg003
                // and suppliers read mg004.
                partyInfo.put("exchangeRate",new BigDecimal("1"));
            } else {
                partyInfo.put("exchangeRate",cmsmgDto.get("mg003"));
            }
        } else if ("2".equals(borrowPayback.getTh004())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(borrowPayback.getCompanyId());
            purma.setMa001(borrowPayback.getTh005());
            Map purmaDto = getPURMA(purma);
            if (StringUtils.isNull(purmaDto)) {
                throw new BaseException("该供应商编号不存在与数据库中 请检查！");
            }
            partyInfo.put("simpleName",purmaDto.get("ma002"));
            partyInfo.put("fullName",purmaDto.get("ma003"));
            partyInfo.put("tax",purmaDto.get("ma044"));
            partyInfo.put("ren",purmaDto.get("ma047"));
            partyInfo.put("bumen",purmaDto.get("mv004"));
            partyInfo.put("taxRate",purmaDto.get("ma064"));
            partyInfo.put("currency",purmaDto.get("ma021"));
            partyInfo.put("address1",purmaDto.get("ma014"));
            partyInfo.put("address2",purmaDto.get("ma015"));
            CMSMG cmsmg = new CMSMG();
            cmsmg.setCompanyId(companyId);
            cmsmg.setMg001(purmaDto.get("ma021")+"");
            Map cmsmgDto = getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
                partyInfo.put("exchangeRate",new BigDecimal("1"));
            } else {
                partyInfo.put("exchangeRate",cmsmgDto.get("mg004"));
            }
        } else if ("3".equals(borrowPayback.getTh004())) {
            CMSMV cmsmv = new CMSMV();
            cmsmv.setCompanyId(companyId);
            cmsmv.setMv001(borrowPayback.getTh005());
            Map cmsmvDto = getCMSMV(cmsmv);
            if (StringUtils.isNull(cmsmvDto)) {
                throw new BaseException("人员：" + borrowPayback.getTh005() + "不存在");
            }
            partyInfo.put("simpleName",cmsmvDto.get("mv002"));
            partyInfo.put("fullName",cmsmvDto.get("mv002"));
            // A person always gets tax mode "1", currency RMB, empty addresses and exchange rate
            // 1.
            partyInfo.put("tax","1");
            partyInfo.put("ren",cmsmvDto.get("mv001"));
            partyInfo.put("bumen",cmsmvDto.get("mv004"));
            partyInfo.put("taxRate",cmsmvDto.get("ma004"));
            partyInfo.put("currency","RMB");
            partyInfo.put("address1","");
            partyInfo.put("address2","");
            partyInfo.put("exchangeRate",new BigDecimal("1"));
        } else {
            throw new BaseException("交易对象类型不对 请检查！");
        }

        // A blank th003 defaults to today as yyyyMMdd. The same value is used for th023.
        invth.setTh003(StringUtils.isEmpty(borrowPayback.getTh003())?time8:borrowPayback.getTh003());
        invth.setTh004(borrowPayback.getTh004());
        invth.setTh005(borrowPayback.getTh005());
        invth.setTh006(partyInfo.get("simpleName") + "");
        invth.setTh007(partyInfo.get("bumen") + "");
        invth.setTh008(partyInfo.get("ren") + "");
        invth.setTh009(borrowPayback.getTh009());
        // 1 为含税 2 为不含税
        String tax = partyInfo.get("tax") + "";
        invth.setTh010(tax);
        invth.setTh011(partyInfo.get("currency") + "");
        // The exchange rate must be a BigDecimal here, or the cast fails.
        invth.setTh012(((BigDecimal)partyInfo.get("exchangeRate")).doubleValue());
        invth.setTh013(0D);
        invth.setTh014(borrowPayback.getTh014());
        invth.setTh015(partyInfo.get("fullName") + "");
        invth.setTh016(partyInfo.get("address1") + "");
        invth.setTh017(partyInfo.get("address2") + "");
        invth.setTh018("");
        invth.setTh019(0D);
        invth.setTh020("N");
        invth.setTh023(StringUtils.isEmpty(borrowPayback.getTh003())?time8:borrowPayback.getTh003());
        invth.setTh024("");
        double taxRate =((BigDecimal) partyInfo.get("taxRate")).doubleValue();
        invth.setTh025(taxRate);
        invth.setTh027(0D);
        invth.setTh028("N");
        invth.setTh029(0D);
        invth.setTh030("");
        invth.setTh031("");
        invth.setTh032(null);
        invth.setTh033(0D);
        invth.setTh034(0D);
        invth.setTh035(0D);
        invth.setTh036(getProject(companyId));

        double th021 = 0D;
        double th022 = 0D;
        double th026 = 0D;
        // Decimal places for quantities and amounts depend on the header currency.
        COUNT countCount = getCountCount(companyId,invth.getTh011());

        // With an empty detail list, no line is touched and all header totals become 0.
        for (BorrowPaybackBody borrowPaybackBody : borrowPayback.getDetailList()) {

            INVTI invti = new INVTI();
            commonSetErpField(invti, borrowPayback, currentTime);
            invti.setTi001(invth.getTh001());
            invti.setTi002(invth.getTh002());
            invti.setTi003(borrowPaybackBody.getTi003());
            Map invtiDto = getINVTI(invti);
            if (StringUtils.isNull(invtiDto)) {
                throw new BaseException("序号为："+ borrowPaybackBody.getTi003() +"不存在");
            }
            String goodsNo = invtiDto.get("ti004") + "";
            Map invmbDto = getINVMB(companyId, goodsNo);
            // checkWarehouse returns true when the warehouse fails the check.
            if (checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi007())) {
                throw new BaseException("此仓库["+ borrowPaybackBody.getTi007() +"]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            if (checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi008())) {
                throw new BaseException("此仓库["+ borrowPaybackBody.getTi008() +"]不存在或仓库性质与[转入库]不符或工厂不符");
            }
            // Codes are trimmed so that padded values still compare equal.
            if (borrowPaybackBody.getTi007().trim().equals(borrowPaybackBody.getTi008().trim())) {
                throw new BaseException("转出，转入仓库不可相同");
            }
            checkWarehouseNature(companyId, factoryNo,  borrowPaybackBody.getTi007(),  borrowPaybackBody.getTi008());
            // Nature 15 with a customer party adds a second check on the out warehouse. Nature 16
            // with a supplier party checks the in warehouse.
            if ("15".equals(documentNature)) {
                if ("1".equals(borrowPayback.getTh004())) {
                    if(checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi007(), "1", "N")){
                        throw new BaseException("此仓库["+ borrowPaybackBody.getTi007() +"]不存在或仓库性质与[转出库]不符或工厂不符");
                    }
                }
            }
            if ("16".equals(documentNature)) {
                if ("2".equals(borrowPayback.getTh004())) {
                    if(checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi008(), "1", "N")){
                        throw new BaseException("此仓库["+ borrowPaybackBody.getTi008() +"]不存在或仓库性质与[转入库]不符或工厂不符");
                    }
                }
            }
            invti.setTi007(getWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi007()));
            invti.setTi008(getWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi008()));

            // A non-numeric ti009 throws here and rolls back the whole update. The quantity is
            // rounded to the currency's quantity places.
            invti.setTi009(dealDoubleSmall(Double.parseDouble(borrowPaybackBody.getTi009()),countCount.getCountCount()));
            th021 = th021 + invti.getTi009();
            // The unit price comes from the stored line, not the request.
            invti.setTi012(((BigDecimal)invtiDto.get("ti012")).doubleValue());
            double amount = invti.getTi009() * invti.getTi012();
            double temp;
            // With tax mode 1 the amount includes tax. For example, 113 at rate 0.13 gives net 100
            // and tax 13. With mode 2 the amount is net: 100 at 0.13 adds tax 13. Any other mode
            // adds no tax.
            if ("1".equals(tax)) {
                th022 = th022 + dealDoubleSmall(amount / (1 + taxRate),countCount.getAmountCount());
                temp = dealDoubleSmall((amount - amount / (1 + taxRate)),countCount.getAmountCount());
                th026 = th026 + temp;
            } else if ("2".equals(tax)) {
                th022 = th022 + dealDoubleSmall(amount,countCount.getAmountCount());
                th026 = th026 + dealDoubleSmall(amount * taxRate,countCount.getAmountCount());
            } else {
                th022 = th022 + dealDoubleSmall(amount,countCount.getAmountCount());
                th026 = th026 + 0;
            }

            // ti013 is always the gross quantity × price, whatever the tax mode.
            invti.setTi013(dealDoubleSmall(amount,countCount.getAmountCount()));
            invti.setTi014(borrowPaybackBody.getTi014());
            invti.setTi015(borrowPaybackBody.getTi015());
            invti.setTi016(borrowPaybackBody.getTi016());
            // A blank batch falls back to the stored line's batch before getBatchNumber is
            // applied.
            if(StringUtils.isEmpty(borrowPaybackBody.getTi017())){
                borrowPaybackBody.setTi017(invtiDto.get("ti017") + "");
            }
            String batchNumber = getBatchNumber(invmbDto, borrowPaybackBody.getTi017());
            invti.setTi017(batchNumber);
            invti.setTi021("");
            invti.setTi022("N");
            invti.setTi026("##########");
            invti.setTi027("##########");
            invti.setTi028("");
            invti.setTi029("");
            invti.setTi030(null);
            invti.setTi031(0D);
            invti.setTi032(0D);
            invti.setTi033(0D);
            updateINVTI(invti);
        }
        // The totals add up values that were already rounded per line. They are rounded again to
        // remove double drift.
        invth.setTh021(dealDoubleSmall(th021,countCount.getCountCount()));
        invth.setTh022(dealDoubleSmall(th022,countCount.getAmountCount()));
        invth.setTh026(dealDoubleSmall(th026,countCount.getAmountCount()));
        // The header is written last, so its totals match the lines updated above.
        updateINVTH(invth);
        return invth;
    }


}
