package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.BorrowingFormBody;
import com.talretix.yf.entity.check.BorrowingFormCheck;
import com.talretix.yf.entity.erp.CMSMF;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 入库Service业务层处理
 *
 */
@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {

    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * 修改借出(借入)单信息
     */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBorrowWarehousing(BorrowingForm borrowingForm) {
        String companyId = borrowingForm.getCompanyId();
        String time17 = TimeUtils.getCurrentTime(); // 获取当前年月日时分秒
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd"); // 获取当前年月日
        String billName = "借入(借出)单";
        INVTF invtf = new INVTF();
        invtf.setCompanyId(companyId);
        String docType = borrowingForm.getTf001();
        String docNo = borrowingForm.getTf002();
        invtf.setTf001(docType);
        invtf.setTf002(docNo);
        Map invtfDto = getINVTF(invtf);
        // Only an existing document whose review code tf020 is "N" may be edited.
        if (StringUtils.isNull(invtfDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        } else {
            if (!"N".equals(invtfDto.get("tf020"))) {
                throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
            }
        }
        // Document date, party type, party number, factory and project come from the stored
        // header, so values sent in the request for these are replaced.
        borrowingForm.setTf003(invtfDto.get("tf003") + "");
        borrowingForm.setTf004(invtfDto.get("tf004") + "");
        borrowingForm.setTf005(invtfDto.get("tf005") + "");
        borrowingForm.setTf009(invtfDto.get("tf009") + "");
        borrowingForm.setTf037(invtfDto.get("tf037") + "");

        if (StringUtils.isEmpty(borrowingForm.getTf001())) {
            throw new BaseException("请输入单别 请检查！");
        }
        if (StringUtils.isEmpty(borrowingForm.getTf003())) {
            borrowingForm.setTf003(time8);
        }
        if (StringUtils.isEmpty(borrowingForm.getTf024())) {
            borrowingForm.setTf024(time8);
        }
        if (StringUtils.isEmpty(borrowingForm.getTf004())) {
            throw new BaseException("请输入交易对象类型 请检查！");
        }
        if (StringUtils.isEmpty(borrowingForm.getTf005())) {
            throw new BaseException("请输入对象编号 请检查！");
        }
        if (StringUtils.isEmpty(borrowingForm.getTf009())) {
            throw new BaseException("请输入工厂编号 请检查！");
        }

        // Party data keyed by tf004: 1 is a customer, 2 a supplier and 3 a staff member; 9 is
        // rejected.
        Map partyInfo = new HashMap();
        if ("1".equals(borrowingForm.getTf004())) {
            COPMA copma = new COPMA();
            copma.setCompanyId(borrowingForm.getCompanyId());
            copma.setMa001(borrowingForm.getTf005());
            Map copmaDto = getCOPMA(copma);
            if (StringUtils.isNull(copmaDto)) {
                throw new BaseException("该客户编号不存在与数据库中 请检查！");
            } else {
                partyInfo.put("simpleName", copmaDto.get("ma002"));
                partyInfo.put("fullName", copmaDto.get("ma003"));
                partyInfo.put("tax", copmaDto.get("ma038")); // 交易对象为客户时，含税别 = copma.ma038
                partyInfo.put("ren", copmaDto.get("ma016"));
                partyInfo.put("bumen", copmaDto.get("ma015"));
                partyInfo.put("taxRate", copmaDto.get("ma101")); // 客户的税率(%)
                partyInfo.put("currency", copmaDto.get("ma014"));
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(borrowingForm.getCompanyId());
                cmsmg.setMg001(copmaDto.get("ma014") + "");
                Map cmsmgDto = getCMSMG(cmsmg); // 币种资料
                if (StringUtils.isNull(cmsmgDto)) {
                    // A missing currency record means an exchange rate of 1.
                    partyInfo.put("exchangeRate", new BigDecimal("1"));
                } else {
                    partyInfo.put("exchangeRate", cmsmgDto.get("mg003"));
                }
            }
        } else if ("2".equals(borrowingForm.getTf004())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(borrowingForm.getCompanyId());
            purma.setMa001(borrowingForm.getTf005());
            Map purmaDto = getPURMA(purma);
            if (StringUtils.isNull(purmaDto)) {
                throw new BaseException("该供应商编号不存在与数据库中 请检查！");
            } else {
                partyInfo.put("simpleName", purmaDto.get("ma002"));
                partyInfo.put("fullName", purmaDto.get("ma003"));
                partyInfo.put("tax", purmaDto.get("ma044")); // 交易对象为供应商时，含税别 = purma.ma044
                partyInfo.put("ren", purmaDto.get("ma047"));
                partyInfo.put("bumen", purmaDto.get("mv004"));
                partyInfo.put("taxRate", purmaDto.get("ma064")); // 供应商的税率(%)
                partyInfo.put("currency", purmaDto.get("ma021"));
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(borrowingForm.getCompanyId());
                cmsmg.setMg001(purmaDto.get("ma021") + "");
                Map cmsmgDto = getCMSMG(cmsmg); // 币种资料
                if (StringUtils.isNull(cmsmgDto)) {
                    partyInfo.put("exchangeRate", new BigDecimal("1"));
                } else {
                    // The supplier rate is read from mg004, whereas the customer branch reads
                    // mg003.
                    partyInfo.put("exchangeRate", cmsmgDto.get("mg004"));
                }
            }
        } else if ("3".equals(borrowingForm.getTf004())) {
            CMSMV cmsmv = new CMSMV();
            cmsmv.setCompanyId(companyId);
            cmsmv.setMv001(borrowingForm.getTf005());
            Map cmsmvDto = getCMSMV(cmsmv);
            if (StringUtils.isNull(cmsmvDto)) {
                throw new BaseException("人员：" + borrowingForm.getTf005() + "不存在");
            } else {
                partyInfo.put("simpleName", cmsmvDto.get("mv002"));
                partyInfo.put("fullName", cmsmvDto.get("mv002"));
                partyInfo.put("tax", "1");
                partyInfo.put("ren", cmsmvDto.get("mv001"));
                partyInfo.put("bumen", cmsmvDto.get("mv004"));
                partyInfo.put("taxRate", cmsmvDto.get("ma004")); // 当客户/商是人员时，税率(%)从现有人员中赋值
                partyInfo.put("currency", "RMB"); // 交易对象为人员时，固定赋值 RMB
                partyInfo.put("exchangeRate", new BigDecimal("1")); // 当客户/商是人员时，汇率固定为1
            }
        } else if ("9".equals(borrowingForm.getTf004())) {
            throw new BaseException("暂未处理");
        }
        CMSMF cmsmf = new CMSMF();
        cmsmf.setCompanyId(borrowingForm.getCompanyId());
        cmsmf.setMf001(partyInfo.get("currency") + "");
        // Currency record whose ma068 and mf004 supply the decimal counts for line quantity and
        // line amount.
        Map cmsmfDto = getCMSMF(cmsmf); // 币种档位数

        // 1、添加表头
        // 表头对应ERP标准字段
        invtf.setCompanyId(borrowingForm.getCompanyId());
        invtf.setCreator(borrowingForm.getUserName());
        invtf.setCreateDate(time17);
        invtf.setUseGroup("");
        invtf.setModifier(borrowingForm.getUserName());
        invtf.setModiDate(time17);
        invtf.setFlag(Double.valueOf(0));
        commonSetErpUdfField(invtf, borrowingForm);

        // Only document natures 13 and 14 are handled; any other nature ends at the exception
        // after this block, before anything is written.
        String documentNature = getDocumentNature(companyId, borrowingForm.getTf001());
        if ("13".equals(documentNature) || "14".equals(documentNature)) {
            invtf.setTf003(borrowingForm.getTf003()); // 单据日期
            invtf.setTf004(borrowingForm.getTf004()); // 交易对象类型
            invtf.setTf005(borrowingForm.getTf005()); // 对象编号
            invtf.setTf006(partyInfo.get("simpleName") + ""); // 对象名称简
            invtf.setTf007(partyInfo.get("bumen") + ""); // 部门编号
            invtf.setTf008(partyInfo.get("ren") + ""); // 业务员
            invtf.setTf009(borrowingForm.getTf009()); // 工厂编号
            invtf.setTf010(partyInfo.get("tax") + ""); // 含税别 取 (客户 copma.ma038) (供应商 purma.ma044)
            invtf.setTf011(partyInfo.get("currency") + ""); // 币种
            invtf.setTf012(((BigDecimal) partyInfo.get("exchangeRate")).doubleValue());// 汇率 客户/供应商 的到对应币种的汇率
            invtf.setTf013(Double.valueOf(0));
            invtf.setTf014("");
            invtf.setTf015(partyInfo.get("fullName") + ""); // 客户/供应商 编号的全名
            invtf.setTf016("");
            invtf.setTf017("");
            invtf.setTf018("");
            invtf.setTf019(Double.valueOf(0));
            invtf.setTf020("N"); // 审核码
            invtf.setTf021("N");
            invtf.setTf024(null);
            invtf.setTf025("");
            invtf.setTf026(((BigDecimal) partyInfo.get("taxRate")).doubleValue()); // 营业税率%
            invtf.setTf028(Double.valueOf(0));
            invtf.setTf029("N");
            invtf.setTf030(Double.valueOf(0));
            invtf.setTf031("");
            invtf.setTf032("");
            invtf.setTf033(null);
            invtf.setTf034(Double.valueOf(0));
            invtf.setTf035(Double.valueOf(0));
            invtf.setTf036(Double.valueOf(0));
            // Keep the stored project number; only a blank one gets the default from getProject.
            if (StringUtils.isEmpty(invtf.getTf037())) {
                invtf.setTf037(getProject(companyId)); // 项目编号
            } else {
                invtf.setTf037(invtf.getTf037()); // 项目编号
            }

            // 2、明细更新
            COUNT countCount = getCountCount(borrowingForm.getCompanyId(), invtf.getTf011());

            // Running totals for header fields tf022 (quantity), tf023 (net amount) and tf027
            // (tax). Each line's share goes through dealDoubleSmall before it is added, so each
            // total is a sum of per-line results.
            double tf022 = 0;
            double tf023 = 0;
            double tf027 = 0;
            int i = 1;
            // Each request line must match an existing line by sequence tg003, so lines cannot be
            // added here. An empty list leaves all three totals at 0.
            for (BorrowingFormBody borrowingFormBody : borrowingForm.getDetailList()) {
                INVTG invtg = new INVTG();
                invtg.setCompanyId(borrowingForm.getCompanyId());
                invtg.setTg001(invtf.getTf001());
                invtg.setTg002(invtf.getTf002());
                invtg.setTg003(borrowingFormBody.getTg003());
                Map invtgDto = getINVTG(invtg); // 得到更新前单据的详情
                if (StringUtils.isNull(invtgDto)) {
                    throw new BaseException("单号:" + invtf.getTf001() + "-" + invtf.getTf002() + "序号为：" +
                            borrowingFormBody.getTg003() + "的单据不存在");
                }
                // 2.1 未输入的字段取更新前单据的值
                if (StringUtils.isEmpty(borrowingFormBody.getTg004())) {
                    borrowingFormBody.setTg004(invtgDto.get("tg004") + "");
                }
                if (StringUtils.isEmpty(borrowingFormBody.getTg007())) {
                    borrowingFormBody.setTg007(invtgDto.get("tg007") + "");
                }
                if (StringUtils.isEmpty(borrowingFormBody.getTg008())) {
                    borrowingFormBody.setTg008(invtgDto.get("tg008") + "");
                }
                if (StringUtils.isEmpty(borrowingFormBody.getTg009())) {
                    throw new BaseException("请输入数量");
                }

                if (StringUtils.isEmpty(borrowingFormBody.getTg014())) {
                    borrowingFormBody.setTg014(invtgDto.get("tg014") + "");
                }
                if (StringUtils.isEmpty(borrowingFormBody.getTg015())) {
                    borrowingFormBody.setTg015(invtgDto.get("tg015") + "");
                }
                if (StringUtils.isEmpty(borrowingFormBody.getTg016())) {
                    borrowingFormBody.setTg016(invtgDto.get("tg016") + "");
                }
                if (StringUtils.isEmpty(borrowingFormBody.getTg017())) {
                    borrowingFormBody.setTg017(invtgDto.get("tg017") + "");
                } // 批号
                if (StringUtils.isEmpty(borrowingFormBody.getTg004())) {
                    throw new BaseException("请输入品号 请检查！");
                }
                // INVMB
                Map invmbDto = getINVMB(borrowingForm.getCompanyId(), borrowingFormBody.getTg004());

                // 批号
                borrowingFormBody.setTg017(getBatchNumber(invmbDto, borrowingFormBody.getTg017()));

                // 2.2 添加表身
                // 表身对应ERP标准字段
                invtg.setCreator(borrowingForm.getUserName());
                invtg.setCreateDate(time17);
                invtg.setUseGroup("");
                invtg.setModifier(borrowingForm.getUserName());
                invtg.setModiDate(time17);
                invtg.setFlag(Double.valueOf(0));

                commonSetErpUdfField(invtg, borrowingFormBody);

                // Unit price always comes from the stored line, never from the request. The stored
                // value must be a BigDecimal for this cast.
                double unitPrice = ((BigDecimal) invtgDto.get("tg012")).doubleValue(); // 原币单价

                // 品号相关字段取更新前已保存的数据
                invtg.setTg004(invtgDto.get("tg004") + ""); // 品号编码
                invtg.setTg005(invtgDto.get("tg005") + ""); // 品号名称
                invtg.setTg006(invtgDto.get("tg006") + ""); // 品号规格
                // checkWarehouse returns true when the warehouse fails the check, so true throws
                // here.
                if (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg007())) {
                    throw new BaseException("此仓库[" + borrowingFormBody.getTg007() + "]不存在" +
                            "或仓库性质与[转出库]不符或工厂不符");
                }
                if (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg008())) {
                    throw new BaseException("此仓库[" + borrowingFormBody.getTg008() + "]不存在" +
                            "或仓库性质与[转出库]不符或工厂不符");
                }
                // 检查两个仓库的性质
                checkWarehouseNature(companyId, borrowingForm.getTf009(),
                        borrowingFormBody.getTg007(), borrowingFormBody.getTg008());
                // Warehouse codes are compared after trimming, so codes that differ only by
                // padding count as the same.
                if (borrowingFormBody.getTg007().trim().equals(borrowingFormBody.getTg008().trim())) {
                    throw new BaseException("转出，转入仓库不可相同");
                }

                // For a supplier party on a nature-14 document, the out-warehouse must also pass
                // the check that takes the extra arguments "1" and "N".
                if ("2".equals(borrowingForm.getTf004()) && "14".equals(documentNature) &&
                        checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(),
                                borrowingFormBody.getTg007(), "1", "N")) {
                    throw new BaseException("此仓库[" + borrowingFormBody.getTg007() + "]不存在" +
                            "或仓库性质与[转出库]不符或工厂不符");
                }
                invtg.setTg007(borrowingFormBody.getTg007()); // 转出库
                // For a customer party on a nature-13 document, the in-warehouse must pass the
                // same extra check.
                if ("1".equals(borrowingForm.getTf004()) && "13".equals(documentNature) &&
                        checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(),
                                borrowingFormBody.getTg008(), "1", "N")) {
                    throw new BaseException("此仓库[" + borrowingFormBody.getTg008() + "]不存在" +
                            "或仓库性质与[转入库]不符或工厂不符");
                }
                invtg.setTg008(borrowingFormBody.getTg008()); // 转入库
                // Quantity is parsed from text, so a non-numeric value throws
                // NumberFormatException. It is passed with the decimal count ma068 from the
                // currency record.
                invtg.setTg009(dealDoubleSmall(Double.parseDouble(borrowingFormBody.getTg009()),
                        Integer.parseInt(cmsmfDto.get("ma068") + ""))); // 数量
                invtg.setTg010(invtgDto.get("tg010") + "");
                invtg.setTg011("");
                invtg.setTg012(unitPrice); // 原币单价
                // Amount = stored unit price × quantity, e.g. 2.5 × 4 = 10, passed with the
                // decimal count mf004.
                invtg.setTg013(dealDoubleSmall(unitPrice * invtg.getTg009(),
                        Integer.parseInt(cmsmfDto.get("mf004") + ""))); // 原币金额
                invtg.setTg014(borrowingFormBody.getTg014());
                invtg.setTg015(borrowingFormBody.getTg015());
                invtg.setTg016(borrowingFormBody.getTg016());
                invtg.setTg017(borrowingFormBody.getTg017()); // 批号
                // The line project number always comes from getProject, not from the header tf037.
                invtg.setTg018(getProject(companyId)); // 项目编号
                invtg.setTg019("");
                invtg.setTg020(Double.valueOf(0));
                invtg.setTg021(Double.valueOf(0));
                invtg.setTg022("N");
                invtg.setTg023("N");
                invtg.setTg024("N");
                invtg.setTg025("");
                invtg.setTg026("");
                invtg.setTg027("");
                invtg.setTg028(Double.valueOf(0));
                invtg.setTg029(Double.valueOf(0));
                invtg.setTg030(Double.valueOf(0));
                invtg.setTg031("");
                invtg.setTg032("");
                invtg.setTg033("##########");
                invtg.setTg034("##########");
                invtg.setTg035("N");
                invtg.setTg036("");
                invtg.setTg037(null);
                invtg.setTg038(Double.valueOf(0));
                invtg.setTg039(Double.valueOf(0));
                invtg.setTg040(Double.valueOf(0));
                invtg.setTg041(Double.valueOf(0));

                // Tax type 1 means the amount includes tax: net = amount / (1 + tf026) and tax =
                // amount - net. With an amount of 113 and tf026 of 0.13, net is 100 and tax is 13.
                if ("1".equals(invtf.getTf010())) {// 含税别 1:含税
                    tf022 += dealDoubleSmall(invtg.getTg009(), countCount.getCountCount());

                    tf023 += dealDoubleSmall(invtg.getTg013() / (1 + invtf.getTf026()), countCount.getAmountCount());
                    tf027 += dealDoubleSmall(invtg.getTg013() - invtg.getTg013() / (1 + invtf.getTf026()), countCount.getAmountCount());
                } else if ("2".equals(invtf.getTf010())) {
                    tf022 += dealDoubleSmall(invtg.getTg009(), countCount.getCountCount());
                    tf023 += dealDoubleSmall(invtg.getTg013(), countCount.getAmountCount());
                    tf027 += dealDoubleSmall(invtg.getTg013() * invtf.getTf026(), countCount.getAmountCount());
                } else {
                    tf022 += dealDoubleSmall(invtg.getTg009(), countCount.getCountCount());
                    tf023 += dealDoubleSmall(invtg.getTg013(), countCount.getAmountCount());
                    tf027 += 0;
                }

                // Lines are written one at a time; an exception on a later line rolls back the
                // earlier writes with the transaction.
                updateINVTG(invtg);
            }
            // The header is written after every line, so its totals cover all of them.
            invtf.setTf022(tf022); // 总数量
            invtf.setTf023(tf023); // 总金额
            invtf.setTf027(tf027); // 总税额

            updateINVTF(invtf);
            return AjaxResult.success(billName + "修改成功");
        }
        throw new BaseException("借出/入单的单据性质不对");
    }

    @Override
    public AjaxResult updateAndApproveBorrowWarehousing(BorrowingForm borrowingForm) {
        // Calls through the proxy so the update runs under its own transaction, which rolls back
        // on any exception. Approval starts only after this call has returned.
        AjaxResult warehouseReceiptDto = warehousingService.updateBorrowWarehousing(borrowingForm);
        // Approval runs only on result code 200. The "code" entry must be an Integer for this
        // cast.
        if (200 == ((Integer) warehouseReceiptDto.get("code")).intValue()) {
            String companyId = borrowingForm.getCompanyId();
            String userName = borrowingForm.getUserName();
            String docType = borrowingForm.getTf001();
            String docNo = borrowingForm.getTf002();
            try {
                BorrowingFormCheck borrowingFormCheck = new BorrowingFormCheck();
                borrowingFormCheck.setCompanyId(companyId);
                borrowingFormCheck.setUserName(userName);
                borrowingFormCheck.setTf001(docType);
                borrowingFormCheck.setTf002(docNo);
                approveBorrowWarehousing(borrowingFormCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }
            // The document type is trimmed in the message and the data, but the document number is
            // not.
            return AjaxResult.success("借入(借出)单：" + docType.trim() + "-" + docNo + "修改并审核成功",
                    docNo, docType.trim() + "-" + docNo);
        }
        return AjaxResult.fail();
    }

}
