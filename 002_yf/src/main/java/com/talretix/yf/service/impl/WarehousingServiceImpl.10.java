package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.BorrowingFormBody;
import com.talretix.yf.entity.check.BorrowingFormCheck;
import com.talretix.yf.entity.erp.CMSMQ;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVLA;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.check.CommonCheck;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Approves borrow and lend documents, made of INVTF headers and INVTG lines, and posts the stock
 * movement from the out warehouse to the in warehouse.
 */
@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {

    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    /**
     * 借出（借入）整单审核
     */
    @Override
    public AjaxResult approveBorrowWarehousing(BorrowingFormCheck borrowingFormCheck) {
        String docType = borrowingFormCheck.getTf001();
        String docNo = borrowingFormCheck.getTf002();
        String companyId = borrowingFormCheck.getCompanyId();
        String userName = borrowingFormCheck.getUserName();
        String billName = "借入(借出)单";
        INVTF invtf = new INVTF();
        invtf.setCompanyId(companyId);
        invtf.setTf001(docType);
        invtf.setTf002(docNo);
        Map invtfDto = getINVTF(invtf);
        if (StringUtils.isNull(invtfDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Approval is allowed only while the header status tf020 is "N". Any other value,
        // including null, is rejected.
        if (!"N".equals(invtfDto.get("tf020"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Before the whole document is approved, each line's tg009 is checked against stock at
        // tg007 for batch tg017. The first shortfall stops the approval.
        List<Map> InvtgList = getINVTGList(invtf);
        for (Map map : InvtgList) {
            String goodsNo = map.get("tg004") + "";
            String warehouseNo = map.get("tg007") + "";
            String batchNumber = map.get("tg017") + "";
            double count = ((BigDecimal) map.get("tg009")).doubleValue();
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI11");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(borrowingFormCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        // The approval itself is done by checkBillByDpc. If it does not report success, the method
        // ends with the generic failure result.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
        }
        return AjaxResult.fail("请联系管理员");
    }

    /**
     * 借出（借入）单行审核
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult singleLineApproveBorrowWarehousing(BorrowingForm borrowingForm) {
        // Exactly one detail row is accepted, and only its tg003 is used. Any exception after this
        // point rolls back every stock and ledger write, because of the transaction on this
        // method.
        if (StringUtils.isNull(borrowingForm.getDetailList())) return AjaxResult.fail("请输入单身数据");
        if (borrowingForm.getDetailList().size() != 1) return AjaxResult.fail("只支持单行审核");
        String docType = borrowingForm.getTf001();
        String docNo = borrowingForm.getTf002();
        String billName = "借出（借入）单";
        String companyId = borrowingForm.getCompanyId();
        String seq = ((BorrowingFormBody) borrowingForm.getDetailList().get(0)).getTg003();
        // The times are taken once, so every row written by one approval carries the same date and
        // time.
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String time9 = TimeUtils.getCurrentTime("HHmmssSSS");
        String time17 = TimeUtils.getCurrentTime();
        String userName = borrowingForm.getUserName();

        INVTF invtf = new INVTF();
        invtf.setCompanyId(companyId);
        invtf.setTf001(docType);
        invtf.setTf002(docNo);
        Map invtfDto = getINVTF(invtf);
        if (StringUtils.isNull(invtfDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Only a header whose tf020 is "N" may have lines approved. A null status is rejected too.
        if (!"N".equals(invtfDto.get("tf020"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // The currency selects the rounding digit counts used for quantities and costs below.
        String currency = invtfDto.get("tf011") + "";//币种
        COUNT countCount = getCountCount(companyId, currency);

        INVTG invtg = new INVTG();
        invtg.setCompanyId(companyId);
        invtg.setTg001(invtf.getTf001());
        invtg.setTg002(invtf.getTf002());
        invtg.setTg003(seq);
        Map invtgDto = getINVTG(invtg);
        if (StringUtils.isNull(invtgDto)) {
            throw new BaseException("单号:" + invtf.getTf001() + "-" + invtf.getTf002() + "序号为：" + seq + "的单据不存在");
        }
        // A line whose tg022 is not "N" is rejected, so the same line is never posted twice.
        if (!"N".equals(invtgDto.get("tg022"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "-" + seq + "已经审核，请勿重复审核");
        }
        log.info("打印生成的invtgDto:" + JSON.toJSONString(invtgDto));

        CMSMQ cmsmq = new CMSMQ();
        cmsmq.setCompanyId(companyId);
        cmsmq.setMq001(docType);
        Map cmsmqDto = getCMSMQ(cmsmq);

        String goodsNo = invtgDto.get("tg004") + "";
        INVMB invmb = new INVMB();
        invmb.setCompanyId(companyId);
        invmb.setMb001(goodsNo);
        Map invmbDto = getINVMB(invmb);
        if (StringUtils.isNull(invmbDto)) {
            throw new BaseException("品号：" + goodsNo + "不存在");
        }
        log.info("打印生成的invmbDto:" + JSON.toJSONString(invmbDto));
        double iCount = ((BigDecimal) invmbDto.get("mb064")).doubleValue();
        double iAmount = ((BigDecimal) invmbDto.get("mb065")).doubleValue();
        dealDoubleSmall(iAmount / iCount, countCount.getUnitCostCount());

        double count = ((BigDecimal) invtgDto.get("tg009")).doubleValue();
        String unit =  invtgDto.get("tg010") + "";
        String stockUnit =  invmbDto.get("mb004") + "";
        // tg009 is given in the line's unit tg010. It is converted to the item's stock unit mb004
        // before any stock check or posting.
        double stockCount = getStockCount(companyId, goodsNo, unit, stockUnit, count);

        String checkWarehouse = "";
        String outWarehouse = invtgDto.get("tg007") + "";
        String inWarehouse = invtgDto.get("tg008") + "";
        String batchNumber = invtgDto.get("tg017") + "";
        // A positive quantity moves stock out of tg007, so stock is checked there. A zero or
        // negative one runs the other way and checks tg008 for the absolute amount: a stockCount
        // of -5 checks 5 at the in warehouse.
        if (stockCount > 0) {
            checkWarehouse = outWarehouse;
            checkInventoryLevels(companyId, goodsNo, checkWarehouse, batchNumber, stockCount);
        } else {
            checkWarehouse = inWarehouse;
            checkInventoryLevels(companyId, goodsNo, checkWarehouse, batchNumber, stockCount * -1);
        }
        // Both existing rows are read before invml is filled in and reused. The inserts below then
        // decide insert or update from these lookups and not from earlier writes.
        INVML invml = new INVML();
        invml.setCompanyId(companyId);
        invml.setMl001(goodsNo);
        invml.setMl002(outWarehouse);
        invml.setMl003("##########");
        invml.setMl004(batchNumber);
        Map invmlDto1 = getINVML(invml);
        invml.setMl002(inWarehouse);
        Map invmlDto2 = getINVML(invml);

        invml.setMl005(stockCount);
        invml.setMl006(0.0);
        invml.setMl007(0.0);
        invml.setMl008("");
        invml.setMl011("");
        invml.setMl012("");
        invml.setMl013("");
        invml.setMl014(null);
        invml.setMl015(0.0);
        invml.setMl016(0.0);
        invml.setMl017(0.0);
        invml.setCreator(userName);
        invml.setCreateDate(time17);
        invml.setModifier(userName);
        invml.setModiDate(time17);
        // The same invml object serves both warehouses. It is negated here so the out warehouse
        // gets -stockCount, and negated back before the in warehouse write, so it gets
        // +stockCount: 5 becomes -5 out and +5 in. Keep both flips paired.
        invml.setMl005(invml.getMl005() * -1);
        if (StringUtils.isNull(invmlDto1)) {
            invml.setMl002(outWarehouse);
            invml.setMl009("");
            invml.setMl010(time8);
            insertINVML(invml);
            log.info("执行了新增");
        } else {
            invml.setMl002(outWarehouse);
            invml.setMl009(null);
            invml.setMl010(time8);
            updateINVML(invml);
            log.info("执行了修改");
        }
        log.info("开始打印生成的invml:" + JSON.toJSONString(invml));

        invml.setMl005(invml.getMl005() * -1);
        if (StringUtils.isNull(invmlDto2)) {
            invml.setMl002(inWarehouse);
            invml.setMl009(time8);
            invml.setMl010("");
            insertINVML(invml);
            log.info("执行了新增");
        } else {
            invml.setMl002(inWarehouse);
            invml.setMl009(time8);
            invml.setMl010(null);
            updateINVML(invml);
            log.info("执行了修改");
        }
        log.info("开始打印生成的invml:" + JSON.toJSONString(invml));

        INVMC invmc = new INVMC();
        invmc.setCompanyId(companyId);
        invmc.setMc001(goodsNo);
        invmc.setMc002(outWarehouse);
        Map invmcDto1 = getINVMC(invmc);
        invmc.setMc002(inWarehouse);
        Map invmcDto2 = getINVMC(invmc);

        invmc.setMc003("");
        invmc.setMc004(0.0);
        invmc.setMc005(0.0);
        invmc.setMc006(0.0);
        invmc.setMc007(stockCount);
        invmc.setMc008(0.0);
        invmc.setMc009(0.0);
        invmc.setMc010(0.0);
        invmc.setMc011("");
        invmc.setMc012("");
        invmc.setMc013("");
        invmc.setMc014(0.0);
        invmc.setMc015("");
        invmc.setMc016("");
        invmc.setMc017("");
        invmc.setMc018(null);
        invmc.setMc019(0.0);
        invmc.setMc020(0.0);
        invmc.setMc021(0.0);
        invmc.setCreator(userName);
        invmc.setCreateDate(time17);
        invmc.setModifier(userName);
        invmc.setModiDate(time17);
        // Same pairing as invml: mc007 is -stockCount for the out warehouse and is flipped back
        // for the in warehouse. Each flip is rounded to the digit counts from getCountCount for
        // the document currency.
        invmc.setMc007(dealDoubleSmall(invmc.getMc007() * -1, countCount.getCountCount()));
        invmc.setMc008(dealDoubleSmall(invmc.getMc008() * -1, countCount.getCostAmountCount()));
        log.info("开始打印生成的invmc:" + JSON.toJSONString(invmc));
        if (StringUtils.isNull(invmcDto1)) {
            invmc.setMc002(outWarehouse);
            log.info("执行了新增");
            insertINVMC(invmc);
        } else {
            invmc.setMc002(outWarehouse);
            log.info("执行了修改");
            updateINVMC(invmc);
        }

        invmc.setMc007(dealDoubleSmall(invmc.getMc007() * -1, countCount.getCountCount()));
        invmc.setMc008(dealDoubleSmall(invmc.getMc008() * -1, countCount.getCostAmountCount()));
        log.info("开始打印生成的invmc:" + JSON.toJSONString(invmc));
        if (StringUtils.isNull(invmcDto2)) {
            invmc.setMc002(inWarehouse);
            log.info("执行了新增");
            insertINVMC(invmc);
        } else {
            invmc.setMc002(inWarehouse);
            log.info("执行了修改");
            updateINVMC(invmc);
        }
        INVLA invla = new INVLA();
        invla.setCompanyId(companyId);
        invla.setLa001(goodsNo);
        invla.setLa004(time8);
        invla.setLa006(docType);
        invla.setLa007(docNo);
        invla.setLa008(seq);
        invla.setLa010("");
        invla.setLa011(stockCount);
        invla.setLa012(0.0);
        invla.setLa013(0.0);
        invla.setLa014(cmsmqDto.get("mq008") + "");
        invla.setLa015(cmsmqDto.get("mq011") + "");
        invla.setLa016(batchNumber);
        invla.setLa017(0.0);
        invla.setLa018(0.0);
        invla.setLa019(0.0);
        invla.setLa020(0.0);
        invla.setLa021(0.0);
        invla.setLa022(time9);
        invla.setLa023("##########");
        invla.setLa024(invtfDto.get("tf006") + "");
        invla.setLa025("");
        invla.setLa026("");
        invla.setLa027(null);
        invla.setLa028(0.0);
        invla.setLa029(0.0);
        invla.setLa030(0.0);
        invla.setCreator(userName);
        invla.setCreateDate(time17);
        invla.setModifier(userName);
        invla.setModiDate(time17);
        // Two ledger rows with the same quantity in la011, told apart by la005: -1 for the out
        // warehouse and 1 for the in warehouse.
        invla.setLa005(-1.0);
        invla.setLa009(outWarehouse);
        log.info("开始打印生成的invla:" + JSON.toJSONString(invla));
        insertINVLA(invla);
        invla.setLa005(1.0);
        invla.setLa009(inWarehouse);
        log.info("开始打印生成的invla:" + JSON.toJSONString(invla));
        insertINVLA(invla);

        CommonCheck commonCheck = new CommonCheck();
        commonCheck.setCompanyId(companyId);
        commonCheck.setDocType(docType);
        commonCheck.setDocTypeField("TG001");
        commonCheck.setDocNo(docNo);
        commonCheck.setDocNoField("TG002");
        commonCheck.setDocSeq(seq);
        commonCheck.setDocSeqField("TG003");
        commonCheck.setTable("INVTG");
        commonCheck.setCheckField("TG022");
        commonCheck.setCheckUser(null);
        commonCheck.setCheckUserField(null);
        // Marks only this line as approved in INVTG.TG022, keyed by type, number and sequence.
        updateCheckCode(commonCheck);

        // This reads the lines again after TG022 was set above, so the line just approved counts
        // as Y. The header's TF020 and TF025 are set only when every line reads Y. With an empty
        // list the count and the size are both 0, so the header is marked as well.
        List<Map> invtgList = getINVTGListData(invtf);
        int i = 0;
        for (Map map : invtgList) {
            if ("Y".equals(map.get("tg022"))) {
                i++;
            }
        }
        if (i == invtgList.size()) {
            commonCheck.setCompanyId(companyId);
            commonCheck.setDocType(docType);
            commonCheck.setDocTypeField("TF001");
            commonCheck.setDocNo(docNo);
            commonCheck.setDocNoField("TF002");
            commonCheck.setDocSeq(null);
            commonCheck.setDocSeqField(null);
            commonCheck.setTable("INVTF");
            commonCheck.setCheckField("TF020");
            commonCheck.setCheckUser(userName);
            commonCheck.setCheckUserField("TF025");
            updateCheckCode(commonCheck);
        }

        return AjaxResult.success("借出入单号：" + docType + "-" + docNo + "-" + seq + "单行审核成功");
    }

}
