package com.talretix.yf.service.impl;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.Amount;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.OutReturnGoods;
import com.talretix.yf.entity.OutReturnGoodsBody;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTK;
import com.talretix.yf.entity.erp.MOCTL;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.mapper.OutboundMapper;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService {
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);
    @Autowired
    private OutboundMapper outboundMapper;
    @Autowired
    private OutboundServiceImpl outboundService;

    /**
     * Checks and builds every header and line value first, and writes only after the loop. A throw
     * part-way therefore leaves the document untouched. Called from copyAndUpdateOutReturnGoods,
     * it joins that transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateOutReturnGoodsRollBack(OutReturnGoods outReturnGoods) {
        String companyId = outReturnGoods.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        MOCTK moctk = new MOCTK();
        commonSetErpField(moctk, outReturnGoods, currentTime);

        if (StringUtils.isEmpty(outReturnGoods.getTk001()))
            throw new BaseException("请输入单别");

        if (StringUtils.isEmpty(outReturnGoods.getTk002()))
            throw new BaseException("请输入单号");

        // checkDocType returning true means the document type is not the "5A" kind, so the edit is
        // refused.
        if (checkDocType(companyId, outReturnGoods.getTk001(), "5A"))
            throw new BaseException("该单别不是委外退货单别。");

        moctk.setTk001(outReturnGoods.getTk001());
        String docNo = outReturnGoods.getTk002();
        moctk.setTk002(docNo);

        Map moctkDto = getMOCTK(moctk);
        if (StringUtils.isNull(moctkDto))
            throw new BaseException("该单据不存在");

        // Only documents still in "N" state in tk021 may be edited.
        if (!"N".equals(moctkDto.get("tk021")))
            throw new BaseException("该单据不是未审核状态，不可修改");

        moctk.setTk003(checkTime(outReturnGoods.getTk003(), time8));

        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outReturnGoods.getTk004());
        Map purmaDto = getPURMA(purma);
        if (StringUtils.isEmpty(purmaDto)) {
            throw new BaseException("该供应商不在ERP系统中");
        }

        moctk.setTk004(outReturnGoods.getTk004());
        moctk.setTk005(outReturnGoods.getTk005());
        moctk.setTk006(purmaDto.get("ma021") + "");

        moctk.setTk007(getPurExchangeRate(companyId, purmaDto));
        moctk.setTk008(0.0);
        moctk.setTk009("");
        moctk.setTk010(purmaDto.get("ma005") + "");
        moctk.setTk011(purmaDto.get("ma030") + "");
        moctk.setTk012("");
        moctk.setTk013("");

        String tax = purmaDto.get("ma044") + "";
        moctk.setTk014(tax);
        moctk.setTk015("1");
        moctk.setTk016("N");

        moctk.setTk018(0.0);
        moctk.setTk021("N");
        moctk.setTk022("N");
        moctk.setTk023("N");
        moctk.setTk024("N");
        moctk.setTk025("N");
        moctk.setTk026("");
        // Takes the date already resolved for tk003, so it must stay after that line.
        moctk.setTk027(moctk.getTk003());
        moctk.setTk028("");

        double taxRate = ((BigDecimal) purmaDto.get("ma064")).doubleValue();
        moctk.setTk029(taxRate);
        moctk.setTk032(purmaDto.get("ma055") + "");
        moctk.setTk033(0.0);
        moctk.setTk034("N");
        moctk.setTk035("N");

        moctk.setTk036(0.0);
        moctk.setTk037("");
        moctk.setTk038("");
        moctk.setTk039("");
        moctk.setTk040(null);

        moctk.setTk041(0.0);
        moctk.setTk042(0.0);
        moctk.setTk043(0.0);
        moctk.setTk044(getProject(companyId));

        COUNT countCount = getCountCount(companyId, purmaDto.get("ma021") + "");
        // This is the same rate stored in tk007. It converts each line's amounts into the
        // tk030/tk031/tl031/tl032 values.
        double exchangeRate = getPurExchangeRate(companyId, purmaDto);

        // Header totals are summed from unrounded line values and rounded once at the end. They
        // can differ slightly from the sum of the rounded line fields.
        double tk017 = 0;
        double tk019 = 0;
        double tk020 = 0;
        double tk030 = 0;
        double tk031 = 0;

        List<MOCTL> listMOCTL = new ArrayList<MOCTL>();
        int i = 1;
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            MOCTL moctl = new MOCTL();
            listMOCTL.add(moctl);

            commonSetErpField(moctl, outReturnGoods, currentTime);

            moctl.setTl001(moctk.getTk001());
            moctl.setTl002(moctk.getTk002());
            moctl.setTl003(outReturnGoodsBody.getTl003());

            // Rows are located by tl003. After a split, tl003 already holds the new serial number,
            // so the copied row is the one updated.
            Map moctlDto = getMOCTL(moctl);
            // tl009/tl010 are set equal to tl007/tl008 below. That is only valid when both units
            // already match.
            if (!moctlDto.get("tl008").equals(moctlDto.get("tl010"))) {
                throw new BaseException("委外单位和委外计价单位不一致，请修改一致再保存");
            }
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl007())) {
                throw new BaseException("请输入退货数量");
            }

            tk020 += Double.parseDouble(outReturnGoodsBody.getTl007());

            moctl.setTl007(Double.parseDouble(outReturnGoodsBody.getTl007()));
            moctl.setTl008(moctlDto.get("tl008") + "");
            moctl.setTl009(moctl.getTl007());
            moctl.setTl010(moctl.getTl008());
            moctl.setTl011(((BigDecimal) moctlDto.get("tl011")).doubleValue());

            // The line amount is quantity times unit price, e.g. 5 × 2.40 = 12.00, rounded to the
            // company's amount precision.
            double amount = moctl.getTl009() * moctl.getTl011();

            moctl.setTl012(dealDoubleSmall(amount, countCount.getAmountCount()));

            boolean isWarehouse = checkWarehouse(companyId, outReturnGoods.getTk005(), outReturnGoodsBody.getTl013());
            if(isWarehouse)
                throw new BaseException(MsgUtils.getWarehouseError(outReturnGoodsBody.getTl013()));

            moctl.setTl013(outReturnGoodsBody.getTl013());

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(moctlDto.get("tl004") + "");
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto))
                throw new BaseException("品号：" + moctlDto.get("tl004") + "不存在与ERP中");

            moctl.setTl014(getBatchNumber(invmbDto, outReturnGoodsBody.getTl014()));

            moctl.setTl015(outReturnGoodsBody.getTl015());
            moctl.setTl016(outReturnGoodsBody.getTl016());

            moctl.setTl017("****");
            moctl.setTl018(getProject(companyId));
            moctl.setTl019("");
            moctl.setTl020("");
            moctl.setTl021("");
            moctl.setTl022("N");
            moctl.setTl023(moctlDto.get("tl023") + "");
            moctl.setTl024("N");
            moctl.setTl025("N");

            moctl.setTl026(outReturnGoodsBody.getTl026());
            moctl.setTl027(outReturnGoodsBody.getTl027());
            moctl.setTl028(outReturnGoodsBody.getTl028());

            Amount amountByTax = getAmountByTax(tax, amount, taxRate, countCount);

            tk017 += amountByTax.getPreTaxAmount();
            moctl.setTl029(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount()));// 未税金额（本币）
            tk019 += amountByTax.getTaxAmount();
            moctl.setTl030(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount()));// 税额（本币）
            tk030 += amountByTax.getPreTaxAmount() * exchangeRate;
            moctl.setTl031(dealDoubleSmall(amountByTax.getPreTaxAmount() * exchangeRate, countCount.getAmountCount()));// 未税金额（本国）
            tk031 += amountByTax.getTaxAmount() * exchangeRate;
            moctl.setTl032(dealDoubleSmall(amountByTax.getTaxAmount() * exchangeRate, countCount.getAmountCount()));// 税额（本国）

            moctl.setTl033(0.0);
            moctl.setTl034("");
            moctl.setTl035(0.0);
            moctl.setTl036(checkTime(outReturnGoodsBody.getTl036(), ""));
            moctl.setTl037(checkTime(outReturnGoodsBody.getTl037(), ""));
            moctl.setTl038(checkTime(outReturnGoodsBody.getTl038(), ""));
            moctl.setTl039("");
            moctl.setTl040("##########");

            // 单位与库存单位不同时按换算率折算库存数量
            double kcCount = moctl.getTl007();
            if (!(moctlDto.get("tl008") + "").trim().equals((moctlDto.get("mb004") + "").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001((moctlDto.get("tl004") + "").trim());
                invmd.setMd002((moctlDto.get("tl008") + "").trim());
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto))
                    throw new BaseException(invmd.getMd001() + invmd.getMd002() + "（品号-单位 不存在于ERP）");
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue()
                        / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            moctl.setTl041(invmbDto.get("mb004") + "");
            moctl.setTl042(kcCount);
            moctl.setTl043("");
            moctl.setTl044("");
            moctl.setTl045(null);
            moctl.setTl046(0.0);
            moctl.setTl047(0.0);
            moctl.setTl048(0.0);
            moctl.setTl049("N");
            moctl.setTlc01("2");
        }

        // Quantity uses the count precision. The amount fields use the amount precision.
        moctk.setTk017(dealDoubleSmall(tk017, countCount.getAmountCount()));// 未税金额（本币）
        moctk.setTk019(dealDoubleSmall(tk019, countCount.getAmountCount()));// 总税额（本币）
        moctk.setTk020(dealDoubleSmall(tk020, countCount.getCountCount()));
        moctk.setTk030(dealDoubleSmall(tk030, countCount.getAmountCount()));// 本国币别未税金额
        moctk.setTk031(dealDoubleSmall(tk031, countCount.getAmountCount()));// 本国币别总税额

        // The header is written before the lines, all inside the same transaction.
        updateMOCTK(moctk);
        for (MOCTL moctl : listMOCTL) {
            updateMOCTL(moctl);
        }
    }


    /**
     * 委外退货单拆行：复制新序号的行并修改单据，然后审核
     *
     * @param outReturnGoods
     * @return
     */
    @Override
    public AjaxResult splitRowsOutReturnGoods(OutReturnGoods outReturnGoods) {
        String companyId = outReturnGoods.getCompanyId();
        String docType = outReturnGoods.getTk001();
        String docNo = outReturnGoods.getTk002();
        String billName = "委外退货单";

        MOCTK moctk = new MOCTK();
        moctk.setCompanyId(companyId);
        moctk.setTk001(docType);
        moctk.setTk002(docNo);

        Map moctkDto = getMOCTK(moctk);
        if (StringUtils.isNull(moctkDto))
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");

        if (!"N".equals(moctkDto.get("tk021")))
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");

        // Both serials are required. startCopyOutReturnGoods compares them, and the update then
        // looks rows up by tl003.
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl003())) {
                throw new BaseException("新的序号不能为空");
            }
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl003Old())) {
                throw new BaseException("旧的序号不能为空");
            }
        }

        // The copy and the edit commit together. Approval runs afterwards in its own call.
        outboundService.copyAndUpdateOutReturnGoods(companyId, docType, docNo, moctk, outReturnGoods);

        // If approval fails, the copied rows and edits stay committed. The caller gets a failure
        // result carrying the message instead of an exception.
        try {
            OutReturnGoodsCheck outReturnGoodsCheck = new OutReturnGoodsCheck();
            outReturnGoodsCheck.setCompanyId(companyId);
            outReturnGoodsCheck.setUserName(outReturnGoods.getUserName());
            outReturnGoodsCheck.setTk001(docType);
            outReturnGoodsCheck.setTk002(docNo);

            outboundService.approveOutReturnGoods(outReturnGoodsCheck);
        }catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }


        return AjaxResult.success(
                billName + "：" + docType + "-" + docNo + "修改并审核成功",
                docNo,
                docType + "-" + docNo
        );

    }
    /**
     * Copy must run before the update, because the update reads the line rows by their new serial
     * numbers. A failure in either step rolls back both.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdateOutReturnGoods(String companyId, String docType, String docNo, MOCTK moctk, OutReturnGoods outReturnGoods) {
        outboundService.startCopyOutReturnGoods(companyId, docType, docNo, moctk, outReturnGoods);

        outboundService.updateOutReturnGoodsRollBack(outReturnGoods);
    }

    @Transactional(rollbackFor = Exception.class)
    public void startCopyOutReturnGoods(String companyId, String docType, String docNo, MOCTK moctk, OutReturnGoods outReturnGoods) {
        // New serial numbers continue from the current highest one on the document.
        int i = outboundMapper.getMaxMOCTLSeri(moctk);
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            MOCTL moctl = new MOCTL();
            moctl.setCompanyId(companyId);
            moctl.setTl001(docType);
            moctl.setTl002(docNo);
            // The counter advances for every detail, including rows kept under their old number.
            // So the numbers given to copied rows can skip values.
            i++;
            String serialNumber = getSerialNumber(i);
            moctl.setTl003(serialNumber);// 行号
            moctl.setTl003Old(outReturnGoodsBody.getTl003Old());
            // Only rows whose requested serial differs from the old one are copied. The body's
            // tl003 is replaced with the generated serial, so the later update edits the copy and
            // not the old row.
            if (!outReturnGoodsBody.getTl003().equals(outReturnGoodsBody.getTl003Old())) {
                outReturnGoodsBody.setTl003(serialNumber);
                outboundMapper.copyMOCTL(moctl);
            }
        }
    }


    @Override
    public Result<List<SaleGoods>> querySaleGoods(BaseQuery baseQuery) {
        List<SaleGoods> list = outboundMapper.querySaleGoods(baseQuery);
        return new Result(list);
    }

    @Override
    public AjaxResult createSaleGoods(SaleGoods saleGoods) {
        // Called through the proxy so any transaction on insertSaleGoods applies.
        COPTG coptg = outboundService.insertSaleGoods(saleGoods);
        return AjaxResult.success("销货单:" + coptg.getTg001() + "-" + coptg.getTg002() + "新增成功",
                coptg.getTg002(), coptg.getTg001() + "-" + coptg.getTg002());
    }
}
