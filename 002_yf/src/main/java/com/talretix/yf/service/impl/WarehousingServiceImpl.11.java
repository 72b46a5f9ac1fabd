package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.BorrowingFormBody;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.erp.CMSMF;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURMB;
import com.talretix.yf.entity.update.ProdReturnUpd;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {

    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    @Autowired
    private WarehousingMapper warehousingMapper;
    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * 添加借出/入单
     * @param borrowingForm  borrowingForm
     * @return INVTF
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTF insertBorrowingForm(BorrowingForm borrowingForm) {
        // Order matters: validate the header, resolve the counterparty, check the document nature,
        // take a number, build and price the lines, then insert.
        String companyId = borrowingForm.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        //表头
        INVTF invtf = new INVTF();
        //单别
        if (StringUtils.isEmpty(borrowingForm.getTf001())) {
            throw new BaseException("请输入单别 请检查！");
        }
        // Document date defaults to today in yyyyMMdd form.
        if (StringUtils.isEmpty(borrowingForm.getTf003())) {
            borrowingForm.setTf003(time8);
        }
        // This date also defaults to today in yyyyMMdd form.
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
        Map partInfo = new HashMap();
        //根据交易对象类型 1 客户 2 供应商 3 员工 9 会计主体单位，按交易对象编号去对应的表里查询数据
        //copma 客户
        if ("1".equals(borrowingForm.getTf004())) {
            //1 客户
            COPMA copma = new COPMA();
            copma.setCompanyId(borrowingForm.getCompanyId());
            copma.setMa001(borrowingForm.getTf005());
            Map copmaDto = this.getCOPMA(copma);
            if (StringUtils.isNull(copmaDto)) {
                throw new BaseException("该客户编号不存在与数据库中 请检查！");
            }
            partInfo.put("simpleName", copmaDto.get("ma002"));
            partInfo.put("fullName", copmaDto.get("ma003"));
            partInfo.put("tax", copmaDto.get("ma038"));
            partInfo.put("ren", copmaDto.get("ma016"));
            partInfo.put("bumen", copmaDto.get("ma015"));
            partInfo.put("taxRate", copmaDto.get("ma101"));
            partInfo.put("currency", copmaDto.get("ma014"));
            CMSMG cmsmg = new CMSMG();
            cmsmg.setCompanyId(borrowingForm.getCompanyId());
            // String concatenation turns a missing currency into the text "null" instead of
            // throwing.
            cmsmg.setMg001(copmaDto.get("ma014") + "");
            Map cmsmgDto = this.getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
                // With no exchange-rate row for the currency, the rate defaults to 1.
                partInfo.put("exchangeRate", new BigDecimal("1"));
            } else {
                partInfo.put("exchangeRate", cmsmgDto.get("mg003"));
            }
        }
        //purma 供应商
        else if ("2".equals(borrowingForm.getTf004())) {
            //2 供应商
            PURMA purma = new PURMA();
            purma.setCompanyId(borrowingForm.getCompanyId());
            purma.setMa001(borrowingForm.getTf005());
            Map purmaDto = this.getPURMA(purma);
            if (StringUtils.isNull(purmaDto)) {
                throw new BaseException("该供应商编号不存在与数据库中 请检查！");
            }
            partInfo.put("simpleName", purmaDto.get("ma002"));
            partInfo.put("fullName", purmaDto.get("ma003"));
            partInfo.put("tax", purmaDto.get("ma044"));
            partInfo.put("ren", purmaDto.get("ma047"));
            partInfo.put("bumen", purmaDto.get("mv004"));
            partInfo.put("taxRate", purmaDto.get("ma064"));
            partInfo.put("currency", purmaDto.get("ma021"));
            CMSMG cmsmg = new CMSMG();
            cmsmg.setCompanyId(borrowingForm.getCompanyId());
            cmsmg.setMg001(purmaDto.get("ma021") + "");
            Map cmsmgDto = this.getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
                partInfo.put("exchangeRate", new BigDecimal("1"));
            } else {
                // Suppliers take mg004 from the rate row, while customers take mg003.
                partInfo.put("exchangeRate", cmsmgDto.get("mg004"));
            }
        }
        //cmsmv 员工
        else if ("3".equals(borrowingForm.getTf004())) {
            CMSMV cmsmv = new CMSMV();
            cmsmv.setCompanyId(companyId);
            cmsmv.setMv001(borrowingForm.getTf005());
            Map cmsmvDto = this.getCMSMV(cmsmv);
            if (StringUtils.isNull(cmsmvDto)) {
                throw new BaseException("人员：" + borrowingForm.getTf005() + "不存在");
            }
            partInfo.put("simpleName", cmsmvDto.get("mv002"));
            partInfo.put("fullName", cmsmvDto.get("mv002"));
            partInfo.put("tax", "1");
            partInfo.put("ren", cmsmvDto.get("mv001"));
            partInfo.put("bumen", cmsmvDto.get("mv004"));
            partInfo.put("taxRate", cmsmvDto.get("ma004"));
            partInfo.put("currency", "RMB");
            partInfo.put("exchangeRate", new BigDecimal("1"));
        }
        //9 会计主体单位
        else if ("9".equals(borrowingForm.getTf004())) {
            // Counterparty type 9 is rejected outright.
            throw new BaseException("暂未处理");
        }
        CMSMF cmsmf = new CMSMF();
        cmsmf.setCompanyId(borrowingForm.getCompanyId());
        cmsmf.setMf001(partInfo.get("currency") + "");
        Map cmsmfDto = this.getCMSMF(cmsmf);
        //公共字段
        this.commonSetErpField(invtf, borrowingForm, currentTime);
        //根据单别获取单据性质，借出/入单须为13或14
        String documentNature = getDocumentNature(companyId, borrowingForm.getTf001());
        // Only document natures 13 and 14 are accepted; the empty branch is the pass case.
        if (("13".equals(documentNature)) || ("14".equals(documentNature))) {

        } else {
            throw new BaseException("借出/入单的单据性质不对");
        }
        //生成单号
        String documentNo = getDocNo(borrowingForm.getCompanyId(), borrowingForm.getTf001(), "INVTF");
        invtf.setTf001(borrowingForm.getTf001());
        invtf.setTf002(documentNo);
        invtf.setTf003(borrowingForm.getTf003());
        invtf.setTf004(borrowingForm.getTf004());
        invtf.setTf005(borrowingForm.getTf005());
        invtf.setTf006(partInfo.get("simpleName") + "");
        invtf.setTf007(partInfo.get("bumen") + "");
        invtf.setTf008(partInfo.get("ren") + "");
        invtf.setTf009(borrowingForm.getTf009());
        invtf.setTf010(partInfo.get("tax") + "");
        invtf.setTf011(partInfo.get("currency") + "");
        // Exchange rate and tax rate must be BigDecimal values in partInfo; a null or another type
        // fails here.
        invtf.setTf012(((BigDecimal) partInfo.get("exchangeRate")).doubleValue());
        invtf.setTf013(0D);
        invtf.setTf014("");
        invtf.setTf015(partInfo.get("fullName") + "");
        invtf.setTf016("");
        invtf.setTf017("");
        invtf.setTf018("");
        invtf.setTf019(0D);
        invtf.setTf020("N");
        invtf.setTf021("N");
        invtf.setTf024(checkTime(borrowingForm.getTf024(), time8));
        invtf.setTf025("");
        invtf.setTf026(((BigDecimal) partInfo.get("taxRate")).doubleValue());
        invtf.setTf028(0D);
        invtf.setTf029("N");
        invtf.setTf030(0D);
        invtf.setTf031("");
        invtf.setTf032("");
        invtf.setTf033(null);
        invtf.setTf034(0D);
        invtf.setTf035(0D);
        invtf.setTf036(0D);
        // Falls back to the company project only when tf037 is still empty.
        if (StringUtils.isEmpty(invtf.getTf037())) {
            invtf.setTf037(this.getProject(companyId));
        } else {
            invtf.setTf037(invtf.getTf037());
        }
        //取位精度
        COUNT countCount = this.getCountCount(borrowingForm.getCompanyId(), invtf.getTf011());
        double tf022 = 0D;
        double tf023 = 0D;
        double tf027 = 0D;
        // Sequence counter for line numbers. It advances on every line, even when the caller
        // supplies tg003, so the third line is always offered getSerialNumber(3).
        int i = 1;
        List<INVTG> invtgs = new ArrayList<>();
        for (BorrowingFormBody borrowingFormBody : borrowingForm.getDetailList()) {
            if (StringUtils.isEmpty(borrowingFormBody.getTg004())) {
                throw new BaseException("请输入品号 请检查！");
            }
            //根据品号获取品号资料
            Map invmbDto = this.getINVMB(borrowingForm.getCompanyId(), borrowingFormBody.getTg004());
            //获取批号
            borrowingFormBody.setTg017(this.getBatchNumber(invmbDto, borrowingFormBody.getTg017()));

            String tg003 = this.getSerialNumber(i++);

            INVTG invtg = new INVTG();
            // The line is listed before its fields are set; any exception below aborts the whole
            // document before any insert.
            invtgs.add(invtg);
            commonSetErpField(invtg, borrowingForm, currentTime);
            commonSetErpUdfField(invtg, borrowingFormBody);

            //计算单价
            //首先判断交易对象类型是1 客户 / 2 供应商 / 其他
            double unitPrice = 0D;
            //1 客户
            if ("1".equals(borrowingForm.getTf004())) {
                //售价
                double mb011 = ((BigDecimal) invmbDto.get("mb047")).doubleValue();
                String mb013 = invmbDto.get("mb111") + "";
                if ("Y".equals(mb013)) {
                    unitPrice = mb011;
                } else {
                    // A price flagged "Y" already includes tax; otherwise tax is added, e.g. 100
                    // at rate 0.13 becomes 113, rounded to the currency's mf003 digits.
                    unitPrice = dealDoubleSmall(mb011 * (1 + invtf.getTf026()), Integer.parseInt(cmsmfDto.get("mf003") + ""));
                }
            }
            //2 供应商
            else if ("2".equals(borrowingForm.getTf004())) {
                PURMB purmb = new PURMB();
                purmb.setCompanyId(borrowingForm.getCompanyId());
                purmb.setMb001(borrowingFormBody.getTg004());
                purmb.setMb002(borrowingForm.getTf005());
                purmb.setMb003(invtf.getTf011());
                purmb.setMb004(invmbDto.get("mb149") + "");
                purmb.setTime8(time8);
                Map purmbDto = this.getPURMB(purmb);
                //采购价不存在置为0
                if (StringUtils.isNull(purmbDto)) {
                    unitPrice = 0D;
                } else {
                    //原币單價
                    double mb011 = ((BigDecimal) purmbDto.get("mb011")).doubleValue();
                    String mb013 = purmbDto.get("mb013") + "";
                    if ("Y".equals(mb013)) {
                        unitPrice = mb011;
                    } else {
                        unitPrice = dealDoubleSmall(mb011 * (1 + invtf.getTf026()), Integer.parseInt(cmsmfDto.get("mf003") + ""));
                    }
                }
            }
            //其他：按库存金额/库存数量计算
            else {
                // A null or zero stock quantity gives price 0 and avoids dividing by zero;
                // otherwise price is stock amount over quantity, e.g. 500 / 20 = 25.
                if (StringUtils.isNull(invmbDto.get("mb064")) || (BigDecimal.ZERO.compareTo((BigDecimal) invmbDto.get("mb064")) == 0)) {
                    unitPrice = 0D;
                } else {
                    unitPrice = dealDoubleSmall(((BigDecimal) invmbDto.get("mb065")).doubleValue() / ((BigDecimal) invmbDto.get("mb064")).doubleValue(), countCount.getUnitPriceCount());
                }
            }

            invtg.setTg001(invtf.getTf001());
            invtg.setTg002(invtf.getTf002());
            if (StringUtils.isEmpty(borrowingFormBody.getTg003())) {
                invtg.setTg003(tg003);
            } else {
                invtg.setTg003(borrowingFormBody.getTg003());
            }
            invtg.setTg004(invmbDto.get("mb001") + "");
            invtg.setTg005(invmbDto.get("mb002") + "");
            invtg.setTg006(invmbDto.get("mb003") + "");
            // checkWarehouse returns true when the warehouse fails the check, which is why true
            // throws.
            if (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg007())) {
                throw new BaseException("此仓库[" + borrowingFormBody.getTg007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            if (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg008())) {
                throw new BaseException("此仓库[" + borrowingFormBody.getTg008() + "]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            checkWarehouseNature(companyId, borrowingForm.getTf009(), borrowingFormBody.getTg007(),borrowingFormBody.getTg008());
            // Codes are compared after trimming, so "A01 " and "A01" count as the same warehouse.
            if (borrowingFormBody.getTg007().trim().equals(borrowingFormBody.getTg008().trim())) {
                throw new BaseException("转出，转入仓库不可相同");
            }
            //减仓库
            if ("2".equals(borrowingForm.getTf004()) && "14".equals(documentNature) && (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg007(), "1", "N"))) {
                throw new BaseException("此仓库[" + borrowingFormBody.getTg007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            invtg.setTg007(borrowingFormBody.getTg007());
            //加仓库
            if ("1".equals(borrowingForm.getTf004()) && "13".equals(documentNature) && (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg008(), "1", "N"))) {
                throw new BaseException("此仓库[" + borrowingFormBody.getTg008() + "]不存在或仓库性质与[转入库]不符或工厂不符");
            }
            invtg.setTg008(borrowingFormBody.getTg008());
            // The quantity arrives as text; a non-numeric value throws NumberFormatException. It
            // is rounded to the digits stored as ma068 in the currency row.
            invtg.setTg009(dealDoubleSmall(Double.parseDouble(borrowingFormBody.getTg009()), Integer.parseInt(cmsmfDto.get("ma068") + "")));
            invtg.setTg010(invmbDto.get("mb004") + "");
            invtg.setTg011("");
            invtg.setTg012(unitPrice);
            // Line amount is price times quantity, e.g. 25 × 4 = 100, rounded to the currency's
            // mf004 digits.
            invtg.setTg013(dealDoubleSmall(unitPrice * invtg.getTg009(), Integer.parseInt(cmsmfDto.get("mf004") + "")));
            invtg.setTg014(borrowingFormBody.getTg014());
            invtg.setTg015(borrowingFormBody.getTg015());
            invtg.setTg016(borrowingFormBody.getTg016());
            invtg.setTg017(borrowingFormBody.getTg017());
            invtg.setTg018(this.getProject(companyId));
            invtg.setTg019("");
            invtg.setTg020(0D);
            invtg.setTg021(0D);
            invtg.setTg022("N");
            invtg.setTg023("N");
            invtg.setTg024("N");
            invtg.setTg025("");
            invtg.setTg026("");
            invtg.setTg027("");
            invtg.setTg028(0D);
            invtg.setTg029(0D);
            invtg.setTg030(0D);
            invtg.setTg031("");
            invtg.setTg032("");
            invtg.setTg033("##########");
            invtg.setTg034("##########");
            invtg.setTg035("N");
            invtg.setTg036("");
            invtg.setTg037(null);
            invtg.setTg038(0D);
            invtg.setTg039(0D);
            invtg.setTg040(0D);
            invtg.setTg041(0D);
            //按课税类别累计表头总数量、金额与税额
            if ("1".equals(invtf.getTf010())) {
                // Each line is rounded before it is added, so the header totals are sums of
                // rounded line values, not a rounding of the raw sum.
                tf022 += dealDoubleSmall(invtg.getTg009(), countCount.getCountCount());
                tf023 += dealDoubleSmall(invtg.getTg013() / (1 + invtf.getTf026()), countCount.getAmountCount());
                tf027 += dealDoubleSmall((invtg.getTg013() - invtg.getTg013() / (1 + invtf.getTf026())), countCount.getAmountCount());
            } else if ("2".equals(invtf.getTf010())) {
                tf022 += dealDoubleSmall(invtg.getTg009(), countCount.getCountCount());
                tf023 += dealDoubleSmall(invtg.getTg013(), countCount.getAmountCount());
                tf027 += dealDoubleSmall((invtg.getTg013() * invtf.getTf026()), countCount.getAmountCount());
            } else {
                tf022 += dealDoubleSmall(invtg.getTg009(), countCount.getCountCount());
                tf023 += dealDoubleSmall(invtg.getTg013(), countCount.getAmountCount());
                tf027 += 0D;
            }
        }
        invtf.setTf022(tf022);
        invtf.setTf023(tf023);
        invtf.setTf027(tf027);

        // Lines and header are written only after every line has passed validation. The method
        // rolls back on any Exception, so a failed insert leaves no partial document.
        for (INVTG invtg : invtgs) {
            this.insertINVTG(invtg);
        }
        this.insertINVTF(invtf);
        return invtf;
    }

    @Override
    public AjaxResult cancelOtherWarehousing(OtherWarehousing otherWarehousing) {
        Map map = warehousingMapper.getOtherWarehousing(otherWarehousing);
        // Cancelling is allowed only while ta006 is "N". A zero update count also yields the fail
        // result.
        if ("N".equals(map.get("ta006"))) {
            int i = warehousingMapper.updateOtherWarehousing(otherWarehousing);
            if (i > 0) {
                return AjaxResult.success(MsgUtils.getCancelSuccessMsg(otherWarehousing.getTa001(), otherWarehousing.getTa002(), "库存交易单"));
            }
        }
        return AjaxResult.fail(MsgUtils.getCancelFailMsg(otherWarehousing.getTa001(), otherWarehousing.getTa002(), "库存交易单"));
    }

    @Override
    public AjaxResult cancelProdReturn(ProdReturn prodReturn) {
        Map map = warehousingMapper.getProdReturn(prodReturn);
        // Cancelling is allowed only while tc009 is "N". A zero update count also yields the fail
        // result.
        if ("N".equals(map.get("tc009"))) {
            int i = warehousingMapper.updateProdReturn(prodReturn);
            if (i > 0) {
                return AjaxResult.success(MsgUtils.getCancelSuccessMsg(prodReturn.getTc001(), prodReturn.getTc002(), "退料单"));
            }
        }
        return AjaxResult.fail(MsgUtils.getCancelFailMsg(prodReturn.getTc001(), prodReturn.getTc002(), "退料单"));
    }

    @Override
    public AjaxResult updProdReturn(ProdReturnUpd prodReturn) {
        return warehousingService.updateProdReturnRollBack(prodReturn);
    }

    @Override
    public AjaxResult updAndApproveProdReturn(ProdReturnUpd prodReturn) {
        AjaxResult prodPickingDto = warehousingService.updateProdReturnRollBack(prodReturn);
        // 修改成功后进行审核操作
        if (200 == ((Integer) prodPickingDto.get("code")).intValue()) {
            String docType = prodReturn.getTc001();
            String docNo = prodReturn.getTc002();
            // 进行审核
            try {
                ProdReturn prodReturnApprove = new ProdReturn();
                prodReturnApprove.setCompanyId(prodReturn.getCompanyId());
                prodReturnApprove.setUserName(prodReturn.getUserName());
                prodReturnApprove.setConfirmDate(prodReturn.getConfirmDate());
                prodReturnApprove.setTc001(prodReturn.getTc001());
                prodReturnApprove.setTc002(prodReturn.getTc002());
                // Approval runs only after the update reported code 200. An exception here becomes
                // a fail result carrying its message, and this method does not revert the update
                // made above.
                this.innerApproveProdReturn(prodReturnApprove);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("退料单："+docType + "-" + docNo + "修改并审核成功");
        } else {
            return AjaxResult.fail();
        }
    }
}
