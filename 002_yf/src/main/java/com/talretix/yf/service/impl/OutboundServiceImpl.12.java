package com.talretix.yf.service.impl;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.BorrowPaybackBody;
import com.talretix.yf.entity.erp.CMSMB;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTG;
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
public class OutboundServiceImpl extends BaseService implements IOutboundService {

    /**
     * 借出归还/借入归还
     */
    @Transactional(rollbackFor = {Exception.class})
    public INVTH insertBorrowPayback(BorrowPayback borrowPayback) {
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = borrowPayback.getCompanyId();
        // The document type must be present before its nature can be looked up.
        if (StringUtils.isEmpty(borrowPayback.getTh001())) {
            throw new BaseException("请输入单别");
        }
        String documentNature = getDocumentNature(borrowPayback.getCompanyId(), borrowPayback.getTh001());
        if (StringUtils.isEmpty(documentNature)) {
            throw new BaseException("单别不对");
        }
        // Only document natures 15 and 16 are handled here; any other nature falls through to the
        // final exception.
        if ("15".equals(documentNature) || "16".equals(documentNature)) {
            if (StringUtils.isEmpty(borrowPayback.getTh004())) {
                throw new BaseException("请输入交易对象类型 请检查！");
            }
            if (StringUtils.isEmpty(borrowPayback.getTh005())) {
                throw new BaseException("请输入对象编号 请检查！");
            }
            if (StringUtils.isEmpty(borrowPayback.getTh009())) {
                throw new BaseException("请输入工厂编号 请检查！");
            }
            Map info = new HashMap<>();
            // Object type 1 reads the customer table, 2 the supplier table and 3 the person table.
            // Any other value is rejected.
            if ("1".equals(borrowPayback.getTh004())) {
                //客户
                COPMA copma = new COPMA();
                copma.setCompanyId(borrowPayback.getCompanyId());
                copma.setMa001(borrowPayback.getTh005());
                Map copmaDto = getCOPMA(copma);
                if (StringUtils.isNull(copmaDto)) {
                    throw new BaseException("该客户编号不存在与数据库中 请检查！");
                }
                info.put("simpleName", copmaDto.get("ma002"));
                info.put("fullName", copmaDto.get("ma003"));
                info.put("tax", copmaDto.get("ma038"));
                info.put("ren", copmaDto.get("ma016"));
                info.put("bumen", copmaDto.get("ma015"));
                info.put("taxRate", copmaDto.get("ma101"));
                info.put("currency", copmaDto.get("ma014"));
                info.put("address1", copmaDto.get("ma023"));
                info.put("address2", copmaDto.get("ma024"));
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(companyId);
                // String concatenation turns a null currency into the text "null", which is then
                // used as the lookup key.
                cmsmg.setMg001(copmaDto.get("ma014") + "");
                Map cmsmgDto = getCMSMG(cmsmg);
                if (StringUtils.isNull(cmsmgDto)) {
                    // When there is no exchange-rate row for the currency, the rate defaults to 1.
                    // Customers use mg003 and suppliers use mg004.
                    info.put("exchangeRate", new BigDecimal("1"));
                } else {
                    info.put("exchangeRate", cmsmgDto.get("mg003"));
                }
            } else if ("2".equals(borrowPayback.getTh004())) {
                PURMA purma = new PURMA();
                purma.setCompanyId(borrowPayback.getCompanyId());
                purma.setMa001(borrowPayback.getTh005());
                Map purmaDto = getPURMA(purma);
                if (StringUtils.isNull(purmaDto)) {
                    throw new BaseException("该供应商编号不存在与数据库中 请检查！");
                }
                info.put("simpleName", purmaDto.get("ma002"));
                info.put("fullName", purmaDto.get("ma003"));
                info.put("tax", purmaDto.get("ma044"));
                info.put("ren", purmaDto.get("ma047"));
                info.put("bumen", purmaDto.get("mv004"));
                info.put("taxRate", purmaDto.get("ma064"));
                info.put("currency", purmaDto.get("ma021"));
                info.put("address1", purmaDto.get("ma014"));
                info.put("address2", purmaDto.get("ma015"));
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(companyId);
                cmsmg.setMg001(purmaDto.get("ma021") + "");
                Map cmsmgDto = getCMSMG(cmsmg);
                if (StringUtils.isNull(cmsmgDto)) {
                    info.put("exchangeRate", new BigDecimal("1"));
                } else {
                    info.put("exchangeRate", cmsmgDto.get("mg004"));
                }
            } else if ("3".equals(borrowPayback.getTh004())) {
                CMSMV cmsmv = new CMSMV();
                cmsmv.setCompanyId(companyId);
                cmsmv.setMv001(borrowPayback.getTh005());
                Map cmsmvDto = getCMSMV(cmsmv);
                if (StringUtils.isNull(cmsmvDto)) {
                    throw new BaseException("人员：" + borrowPayback.getTh005() + "不存在");
                }
                info.put("simpleName", cmsmvDto.get("mv002"));
                info.put("fullName", cmsmvDto.get("mv002"));
                // A person has no tax or currency record of their own, so the tax type is fixed at
                // "1", the currency at RMB and the rate at 1.
                info.put("tax", "1");
                info.put("ren", cmsmvDto.get("mv001"));
                info.put("bumen", cmsmvDto.get("mv004"));
                info.put("taxRate", cmsmvDto.get("ma004"));
                info.put("currency", "RMB");
                info.put("address1", "");
                info.put("address2", "");
                info.put("exchangeRate", new BigDecimal("1"));
            } else {
                throw new BaseException("交易对象类型不对 请检查！");
            }
            INVTH invth = new INVTH();
            //公共
            commonSetErpField(invth, borrowPayback, currentTime);
            //单别
            invth.setTh001(borrowPayback.getTh001());
            //单号
            String docNo = getDocNo(borrowPayback.getCompanyId(), borrowPayback.getTh001(), "INVTH");
            // The document number is taken before the lines are validated, so a failure here
            // leaves an unused number only if getDocNo commits it outside this transaction.
            invth.setTh002(docNo);
            //单据日期
            invth.setTh003(StringUtils.isEmpty(borrowPayback.getTh003()) ? time8 : borrowPayback.getTh003());
            //交易对象类型
            invth.setTh004(borrowPayback.getTh004());
            //交易对象编号
            invth.setTh005(borrowPayback.getTh005());
            //交易对象简称
            invth.setTh006(info.get("simpleName") + "");
            //部门编号
            invth.setTh007(info.get("bumen") + "");
            //人员编号
            invth.setTh008(info.get("ren") + "");
            //工厂编号
            String factoryNo = borrowPayback.getTh009();
            invth.setTh009(factoryNo);
            CMSMB cmsmb = new CMSMB();
            cmsmb.setCompanyId(companyId);
            cmsmb.setMb001(borrowPayback.getTh009());
            Map cmsmbOne = getCMSMBOne(cmsmb);
            // For a person, the addresses come from the factory record and replace the empty ones
            // set above.
            if ("3".equals(borrowPayback.getTh004())) {
                info.put("address1", cmsmbOne.get("mb005"));
                info.put("address2", cmsmbOne.get("mb006"));
            }
            //税种
            String tax = info.get("tax") + "";
            invth.setTh010(tax);
            //币种
            invth.setTh011(info.get("currency") + "");
            //汇率
            invth.setTh012(((BigDecimal) info.get("exchangeRate")).doubleValue());
            invth.setTh013(0.0);
            invth.setTh014(borrowPayback.getTh014());
            invth.setTh015(info.get("fullName") + "");
            invth.setTh016(info.get("address1") + "");
            invth.setTh017(info.get("address2") + "");
            invth.setTh018("");
            invth.setTh019(0.0);
            invth.setTh020("N");
            // This date always matches the document date set in th003.
            invth.setTh023(StringUtils.isEmpty(borrowPayback.getTh003()) ? time8 : borrowPayback.getTh003());
            invth.setTh024("");
            //税率
            double taxRate = ((BigDecimal) info.get("taxRate")).doubleValue();
            invth.setTh025(taxRate);
            invth.setTh027(0.0);
            invth.setTh028("N");
            invth.setTh029(0.0);
            invth.setTh030("");
            invth.setTh031("");
            invth.setTh032(null);
            invth.setTh033(0.0);
            invth.setTh034(0.0);
            invth.setTh035(0.0);
            //项目
            invth.setTh036(getProject(companyId));
            //总数量
            double th021 = 0.0;
            //总金额
            double th022 = 0.0;
            //总税额
            double th026 = 0.0;
            //取小数点位数
            COUNT countCount = getCountCount(companyId, invth.getTh011());
            // Line item numbers start at 1 and increase by one for each detail line.
            int i = 1;
            //单身
            for (BorrowPaybackBody borrowPaybackBody : borrowPayback.getDetailList()) {
                //来源单别
                String documentNatureBody = getDocumentNature(borrowPayback.getCompanyId(), borrowPaybackBody.getTi014());
                // Nature 15 may only return a source of nature 13, and nature 16 only a source of
                // nature 14. Each detail line is checked on its own, so one wrong line rejects the
                // whole document.
                if ("15".equals(documentNature.trim())) {
                    if (!"13".equals(documentNatureBody)) {
                        throw new BaseException("请输入来源单别的性质为 13.借出调拨单据");
                    }
                } else if ("16".equals(documentNature.trim())) {
                    if (!"14".equals(documentNatureBody)) {
                        throw new BaseException("请输入来源单别的性质为 14.借入暂收单据");
                    }
                } else {
                    throw new BaseException("未知异常");
                }
                INVTG invtg = new INVTG();
                invtg.setCompanyId(borrowPayback.getCompanyId());
                invtg.setTg001(borrowPaybackBody.getTi014());
                invtg.setTg002(borrowPaybackBody.getTi015());
                invtg.setTg003(borrowPaybackBody.getTi016());
                Map invtgDto = getINVTG(invtg);
                if (StringUtils.isNull(invtgDto)) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "不存在，请检查！");
                }
                // The source line must be approved (tg022 is "Y") and not yet closed (tg024 is
                // "N").
                if (!"Y".equals(invtgDto.get("tg022"))) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "未审核，请检查！");
                }
                if (!"N".equals(invtgDto.get("tg024"))) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "已结束，请检查！");
                }
                //交易对象类型
                if (!invth.getTh004().trim().equals((invtgDto.get("tf004") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "交易对象与本单据不一致，请检查！");
                }
                //交易对象编号
                if (!invth.getTh005().trim().equals((invtgDto.get("tf005") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "对象编号与本单据不一致，请检查！");
                }
                //币种
                if (!invth.getTh011().trim().equals((invtgDto.get("tf011") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "币种与本单据不一致，请检查！");
                }
                //税种
                if (!invth.getTh010().trim().equals((invtgDto.get("tf010") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "税种与本单据不一致，请检查！");
                }
                //工厂
                if (!invth.getTh009().trim().equals((invtgDto.get("tf009") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "工厂与本单据不一致，请检查！");
                }
                INVTI invti = new INVTI();
                //公共
                commonSetErpField(invti, borrowPayback, currentTime);
                //单别
                invti.setTi001(invth.getTh001());
                //单号
                invti.setTi002(invth.getTh002());
                //项次
                invti.setTi003(getSerialNumber(i++));
                invti.setTi004(invtgDto.get("tg004") + "");
                invti.setTi005(invtgDto.get("tg005") + "");
                invti.setTi006(invtgDto.get("tg006") + "");
                //转出库
                if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi007())) {
                    throw new BaseException("此仓库[" + borrowPaybackBody.getTi007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
                }
                //转入库
                if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi008())) {
                    throw new BaseException("此仓库[" + borrowPaybackBody.getTi008() + "]不存在或仓库性质与[转入库]不符或工厂不符");
                }
                //判断转入库，转出库是否相等
                if (borrowPaybackBody.getTi007().trim().equals(borrowPaybackBody.getTi008().trim())) {
                    throw new BaseException("转出，转入仓库不可相同");
                }
                checkWarehouseNature(companyId, factoryNo, borrowPaybackBody.getTi007(), borrowPaybackBody.getTi008());
                // Lending out to a customer applies a second check with the arguments "1" and "N"
                // to the source warehouse. Borrowing in from a supplier applies the same check to
                // the target warehouse.
                if ("15".equals(documentNature) && "1".equals(borrowPayback.getTh004())) {
                    if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi007(), "1", "N")) {
                        throw new BaseException("此仓库[" + borrowPaybackBody.getTi007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
                    }
                }
                if ("16".equals(documentNature) && "2".equals(borrowPayback.getTh004())) {
                    if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi008(), "1", "N")) {
                        throw new BaseException("此仓库[" + borrowPaybackBody.getTi008() + "]不存在或仓库性质与[转入库]不符或工厂不符");
                    }
                }
                //转出库
                invti.setTi007(getWarehouse(companyId, factoryNo, borrowPaybackBody.getTi007()));
                //转入库
                invti.setTi008(getWarehouse(companyId, factoryNo, borrowPaybackBody.getTi008()));
                //数量
                invti.setTi009(dealDoubleSmall(Double.parseDouble(borrowPaybackBody.getTi009()), countCount.getCountCount()));
                th021 += invti.getTi009();
                invti.setTi010(invtgDto.get("tg010") + "");
                invti.setTi011(invtgDto.get("tg011") + "");
                invti.setTi012(((BigDecimal) invtgDto.get("tg012")).doubleValue());
                //金额
                double amount = invti.getTi009() * invti.getTi012();
                // tax type 1: amount includes tax; 2: tax is added on top; otherwise no tax
                if ("1".equals(tax)) {
                    // Tax type 1 treats the amount as tax-inclusive. With quantity 10, price 11.3
                    // and rate 0.13, the amount is 113, the untaxed part is 113 / 1.13 = 100 and
                    // the tax is 13.
                    th022 += dealDoubleSmall(amount / (1 + taxRate), countCount.getAmountCount());
                    double temp = dealDoubleSmall(amount - amount / (1 + taxRate), countCount.getAmountCount());
                    th026 += temp;
                } else if ("2".equals(tax)) {
                    // Tax type 2 adds tax on top of the amount. With an amount of 100 and rate
                    // 0.13, 100 goes to the untaxed total and 13 to the tax total.
                    th022 += dealDoubleSmall(amount, countCount.getAmountCount());
                    th026 += dealDoubleSmall(amount * taxRate, countCount.getAmountCount());
                } else {
                    th022 += dealDoubleSmall(amount, countCount.getAmountCount());
                    th026 += 0;
                }
                // The line amount is stored before any tax split, so for tax type 1 it equals the
                // untaxed part plus the tax part, not the untaxed part alone.
                invti.setTi013(dealDoubleSmall(amount, countCount.getAmountCount()));
                //来源单别
                invti.setTi014(borrowPaybackBody.getTi014());
                //来源单号
                invti.setTi015(borrowPaybackBody.getTi015());
                //来源项次
                invti.setTi016(borrowPaybackBody.getTi016());
                invti.setTi017(invtgDto.get("tg017") + "");
                invti.setTi018(invtgDto.get("tg025") + "");
                invti.setTi019(invtgDto.get("tg026") + "");
                invti.setTi020(invtgDto.get("tg018") + "");
                invti.setTi021("");
                invti.setTi022("N");
                invti.setTi023(((BigDecimal) invtgDto.get("tg028")).doubleValue());
                invti.setTi024(invtgDto.get("tg031") + "");
                invti.setTi025(invtgDto.get("tg032") + "");
                invti.setTi026("##########");
                invti.setTi027("##########");
                invti.setTi028("");
                invti.setTi029("");
                invti.setTi030(null);
                invti.setTi031(0.0);
                invti.setTi032(0.0);
                invti.setTi033(0.0);
                insertINVTI(invti);
            }
            // The totals are rounded again after summing, because adding rounded doubles can leave
            // extra binary digits.
            invth.setTh021(dealDoubleSmall(th021, countCount.getCountCount()));
            invth.setTh022(dealDoubleSmall(th022, countCount.getAmountCount()));
            invth.setTh026(dealDoubleSmall(th026, countCount.getAmountCount()));
            // The header is inserted last, once all line totals are known. Any exception thrown
            // earlier rolls back the lines already inserted, because the method is transactional
            // with rollback on any Exception.
            insertINVTH(invth);
            return invth;
        } else {
            throw new BaseException("借出/入归还单的单据性质不对");
        }
    }
}
