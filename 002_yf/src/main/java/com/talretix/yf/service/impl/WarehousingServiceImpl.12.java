package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.erp.CMSMQ;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.entity.update.OtherWarehousingBodyUpd;
import com.talretix.yf.entity.update.OtherWarehousingUpd;
import com.talretix.yf.entity.update.ProdReturnBodyUpd;
import com.talretix.yf.entity.update.ProdReturnUpd;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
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
    private WarehousingServiceImpl warehousingService;

    /**
     * Any exception, checked ones included, rolls back every body and header update made here.
     */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateProdReturnRollBack(ProdReturnUpd prodReturn) {
        // 1.参数解析
        String companyId = prodReturn.getCompanyId();
        String userName = prodReturn.getUserName();
        String currentTime = TimeUtils.getCurrentTime();
        String docType = prodReturn.getTc001();
        String docNo = prodReturn.getTc002();
        String billName = "生产(委外)退料单";
        // 2.校验单据信息及状态
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(docType);
        moctc.setTc002(docNo);
        Map moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Only bills whose tc009 is "N" (not yet approved) may be modified.
        if (!"N".equals(moctcDto.get("tc009"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        commonSetErpUdfField(moctc, prodReturn);

        // 校验明细
        for (ProdReturnBodyUpd prodReturnBody : prodReturn.getDetailList()) {
            // Body keys are always overwritten from the header, so the two checks below fail only
            // when the header's type or number is empty.
            prodReturnBody.setTe001(prodReturn.getTc001());
            prodReturnBody.setTe002(prodReturn.getTc002());
            // 参数校验
            if (StringUtils.isEmpty(prodReturnBody.getTe001())) {
                throw new BaseException("请输入单别");
            }
            if (StringUtils.isEmpty(prodReturnBody.getTe002())) {
                throw new BaseException("请输入单号");
            }
            if (StringUtils.isEmpty(prodReturnBody.getTe003())) {
                throw new BaseException("请输入序号");
            }
            if (StringUtils.isEmpty(prodReturnBody.getTe010())) {
                throw new BaseException("请输入批号");
            }
            String batchNumber = prodReturnBody.getTe010();
            MOCTE moctes = new MOCTE();
            moctes.setCompanyId(companyId);
            moctes.setModifier(userName);
            moctes.setModiDate(currentTime);
            moctes.setTe001(prodReturnBody.getTe001());
            moctes.setTe002(prodReturnBody.getTe002());
            moctes.setTe003(prodReturnBody.getTe003());
            Map mocteDto = getMOCTE(moctes);

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(mocteDto.get("te004") + "");
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }
            // The batch number sent by the caller is replaced by the value getBatchNumber derives
            // from the item record.
            prodReturnBody.setTe010(getBatchNumber(invmbDto, batchNumber));
            prodReturnBody.setTe004(mocteDto.get("te004") + "");
            prodReturnBody.setTe006(mocteDto.get("te006") + "");
            prodReturnBody.setMb004(mocteDto.get("mb004") + "");
        }

        // All lines were checked in the loop above before any row is written. The RMB precision
        // supplies the quantity decimals here and the amount decimals further down.
        COUNT countCount = getCountCount(companyId, "RMB");
        // 3.更新生产(委外)退料单身
        for (ProdReturnBodyUpd prodReturnBody : prodReturn.getDetailList()) {
            // 将明细的值映射到生产(委外)退料单（身）中
            MOCTE moctes = new MOCTE();
            moctes.setCompanyId(companyId);
            moctes.setModifier(userName);
            moctes.setModiDate(currentTime);
            moctes.setTe001(prodReturnBody.getTe001());
            moctes.setTe002(prodReturnBody.getTe002());
            moctes.setTe003(prodReturnBody.getTe003());
            // Quantity is rounded to the configured quantity decimals before any unit conversion.
            moctes.setTe005(dealDoubleSmall(prodReturnBody.getTe005(), countCount.getCountCount()));
            //移转成本
            moctes.setTe008(prodReturnBody.getTe008());
            //批号
            moctes.setTe010(prodReturnBody.getTe010());

            // kcCount starts in the line's own unit (te006). It is multiplied by md004 / md003
            // only when that unit differs from the stock unit mb004. For example, with md004 = 12
            // and md003 = 1, a quantity of 2 becomes 24.
            double kcCount = moctes.getTe005();
            //库存单位
            if (!prodReturnBody.getTe006().trim().equals(prodReturnBody.getMb004().trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(prodReturnBody.getTe004());
                invmd.setMd002(prodReturnBody.getTe006());
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(prodReturnBody.getTe004() + prodReturnBody.getTe006() + "（品号-单位 不存在于ERP）");
                }
                //+转换率
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }

            // Rounded again, because the conversion ratio can add decimals.
            moctes.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));
            // 修改生产(委外)退料单身
            updateMOCTE(moctes);
        }
        // 更新生产(委外)退料单头
        moctc.setCompanyId(companyId);
        // The header object is the one passed to commonSetErpUdfField, so those field values are
        // saved with this update.
        moctc.setModifier(userName);
        moctc.setModiDate(currentTime);
        moctc.setTc001(prodReturn.getTc001());
        moctc.setTc002(prodReturn.getTc002());
        // 修改生产(委外)退料单
        updateMOCTC(moctc);
        return AjaxResult.success("退料单修改成功");
    }

    @Override
    public AjaxResult approveProdReturn(ProdReturn prodReturn) {
        // No transaction is declared here, so the approval runs with whatever transactional
        // behaviour innerApproveProdReturn has.
        return innerApproveProdReturn(prodReturn);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updOtherWarehousing(OtherWarehousingUpd otherWarehousing) {
        // 1.参数解析
        String companyId = otherWarehousing.getCompanyId();
        String userName = otherWarehousing.getUserName();
        String currentTime = TimeUtils.getCurrentTime();
        String docType = otherWarehousing.getTa001();
        String docNo = otherWarehousing.getTa002();
        String billName = "库存交易单";
        // 2.校验单据信息及状态
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docType);
        invta.setTa002(docNo);
        Map invtaDto = getINVTA(invta);
        if (StringUtils.isNull(invtaDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(invtaDto.get("ta006"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }
        // 校验明细
        CMSMQ cmsmq = new CMSMQ();
        cmsmq.setCompanyId(companyId);
        cmsmq.setMq001(docType);
        Map cmsmqDto = getCMSMQ(cmsmq);
        // A negative mq010 on the document type sets chuku. chuku makes the line loop fill tb031,
        // tb015 and tb016 from checkGoods; otherwise those three are cleared.
        double yxkc = ((BigDecimal) cmsmqDto.get("mq010")).doubleValue();
        boolean chuku = false;
        if (yxkc < 0) {
            chuku = true;
        }

        for (OtherWarehousingBodyUpd otherWarehousingBody : otherWarehousing.getDetailList()) {
            otherWarehousingBody.setTb001(otherWarehousing.getTa001());
            otherWarehousingBody.setTb002(otherWarehousing.getTa002());
            // 参数校验
            if (StringUtils.isEmpty(otherWarehousingBody.getTb001())) {
                throw new BaseException("请输入单别");
            }
            if (StringUtils.isEmpty(otherWarehousingBody.getTb002())) {
                throw new BaseException("请输入单号");
            }
            if (StringUtils.isEmpty(otherWarehousingBody.getTb003())) {
                throw new BaseException("请输入序号");
            }
            String batchNumber = otherWarehousingBody.getTb014();
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setTb001(otherWarehousingBody.getTb001());
            invtb.setTb002(otherWarehousingBody.getTb002());
            invtb.setTb003(otherWarehousingBody.getTb003());
            Map invtbDto = getINVTB(invtb);
            if (StringUtils.isNull(invtbDto)) {
                throw new BaseException("库存交易单" + otherWarehousingBody.getTb001() + "-" + otherWarehousingBody.getTb002() + "-" + otherWarehousingBody.getTb003() + "不存在");
            }
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(invtbDto.get("tb004") + "");
            Map invmbDto = getINVMB(invmb);

            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }

            otherWarehousingBody.setTb004(invtbDto.get("tb004") + "");
            otherWarehousingBody.setTb014(getBatchNumber(invmbDto, batchNumber));
        }

        COUNT countCount = getCountCount(companyId, "RMB");
        // 3.更新库存交易单身
        for (OtherWarehousingBodyUpd otherWarehousingBody : otherWarehousing.getDetailList()) {
            // 将明细的值映射到库存交易单（身）中
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setModifier(userName);
            invtb.setModiDate(currentTime);
            invtb.setTb001(otherWarehousingBody.getTb001());
            invtb.setTb002(otherWarehousingBody.getTb002());
            invtb.setTb003(otherWarehousingBody.getTb003());
            double count = dealDoubleSmall(otherWarehousingBody.getTb007(), countCount.getCountCount());
            // Built from the decimal string, so the stored value matches the rounded double. For
            // example, 0.1 becomes exactly 0.1, not the long binary expansion that new
            // BigDecimal(0.1) would give.
            invtb.setTb007(new BigDecimal(String.valueOf(count)));
            invtb.setTb012(otherWarehousingBody.getTb012());
            invtb.setTb014(otherWarehousingBody.getTb014());
            if (chuku) {
                Map invmbDtoDate = checkGoods(companyId, otherWarehousingBody.getTb004(), otherWarehousingBody.getTb031(), otherWarehousingBody.getTb015(), otherWarehousingBody.getTb016(), invtb.getTb014());
                otherWarehousingBody.setTb031(invmbDtoDate.get("sc") + "");
                otherWarehousingBody.setTb015(invmbDtoDate.get("yx") + "");
                otherWarehousingBody.setTb016(invmbDtoDate.get("fj") + "");
            } else {
                otherWarehousingBody.setTb031("");
                otherWarehousingBody.setTb015("");
                otherWarehousingBody.setTb016("");
            }
            // 生产日期
            invtb.setTb031(otherWarehousingBody.getTb031());
            // 有效日期
            invtb.setTb015(otherWarehousingBody.getTb015());
            // 货架号
            invtb.setTb016(otherWarehousingBody.getTb016());
            invtb.setTb017(otherWarehousingBody.getTb017());

            // Read again for unit cost tb010, trade unit tb008 and stock unit mb004. These come
            // from the stored row, not from the request.
            Map invtbDto = getINVTB(invtb);
            if (StringUtils.isNull(invtbDto)) {
                throw new BaseException("库存交易单：" + invtb.getTb001() + "-" + invtb.getTb002() + "-" + invtb.getTb003() + "不存在");
            }
            //金额 = 单位成本 * 数量
            double tb010 = ((BigDecimal) invtbDto.get("tb010")).doubleValue();
            // Amount is unit cost × quantity, rounded to the amount decimals. For example, 2.5 × 3
            // = 7.5.
            double tb011 = dealDoubleSmall(tb010 * invtb.getTb007().doubleValue(), countCount.getAmountCount());
            invtb.setTb011(new BigDecimal(String.valueOf(tb011)));

            //商品编号
            String goodsNo = invtbDto.get("tb004") + "";
            //交易单位
            double stockCount = invtb.getTb007().doubleValue();
            String unit = invtbDto.get("tb008") + "";
            //库存单位
            String stockUnit = invtbDto.get("mb004") + "";

            // When the trade unit differs from the stock unit, the quantity is converted with
            // md004 / md003, as in the return bill above.
            if (!unit.trim().equals(stockUnit.trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(goodsNo + unit + "（品号-单位 不存在于ERP）");
                }
                //+转换率
                stockCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }

            // tb009 holds the quantity in stock units and is stored unrounded.
            invtb.setTb009(new BigDecimal(String.valueOf(stockCount)));

            // 修改库存交易单身
            updateINVTB(invtb);
        }
        // 更新库存交易单头
        invta.setCompanyId(companyId);
        invta.setModifier(userName);
        invta.setModiDate(currentTime);
        invta.setTa001(otherWarehousing.getTa001());
        invta.setTa002(otherWarehousing.getTa002());
        // A null or empty ta004 is saved as an empty string.
        invta.setTa004(StringUtils.isEmpty(otherWarehousing.getTa004()) ? "" : otherWarehousing.getTa004());
        // 修改库存交易单
        updateINVTA(invta);
        return AjaxResult.success("库存交易单修改成功");
    }

    @Override
    public AjaxResult updAndApproveOtherWarehousing(OtherWarehousingUpd otherWarehousing) {
        // Runs through the proxy in its own transaction, which has committed by the time it
        // returns. If the approval below fails, the edited lines stay saved and only a fail result
        // is returned. A failed update throws instead of returning, so the exception leaves this
        // method.
        AjaxResult ajaxResult = warehousingService.updOtherWarehousing(otherWarehousing);
        if (200 == (Integer) ajaxResult.get("code")) {
            String companyId = otherWarehousing.getCompanyId();
            String docType = otherWarehousing.getTa001();
            String docNo = otherWarehousing.getTa002();
            try {
                OtherWarehousingCheck otherWarehousingCheck = new OtherWarehousingCheck();
                otherWarehousingCheck.setCompanyId(companyId);
                otherWarehousingCheck.setUserName(otherWarehousing.getUserName());
                otherWarehousingCheck.setTa001(docType);
                otherWarehousingCheck.setTa002(docNo);
                approveOtherWarehousing(otherWarehousingCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("库存交易单：" + docType + "-" + docNo + "修改并审核成功", docNo, docType + "-" + docNo);
        } else {
            return AjaxResult.fail();
        }
    }

    @Override
    public AjaxResult createAndApproveProdReturn(ProdReturn prodReturn) {
        // The bill is created before approval starts. This method has no transaction of its own,
        // so an approval failure is undone by the explicit deletes in the catch block, not by a
        // rollback.
        MOCTC moctcDto = warehousingService.innerCreateProdReturn(prodReturn);
        String docNo = moctcDto.getTc002();
        try {
            prodReturn.setTc002(docNo);
            innerApproveProdReturn(prodReturn);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            MOCTC moctc = new MOCTC();
            moctc.setCompanyId(prodReturn.getCompanyId());
            moctc.setTc001(prodReturn.getTc001());
            // Tc002 was set to the newly issued number at the start of the try, so the deletes
            // target the bill just created.
            moctc.setTc002(prodReturn.getTc002());
            // Header and body rows are both deleted so no half-created return is left behind.
            deleteMOCTC(moctc);
            deleteMOCTE(moctc);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("退料单：" + prodReturn.getTc001() + "-" + docNo + "创建并审核成功", docNo, prodReturn.getTc001() + "-" + docNo);
    }

    @Override
    public AjaxResult createProdReturn(ProdReturn prodReturn) {
        MOCTC moctc = warehousingService.innerCreateProdReturn(prodReturn);
        return AjaxResult.success("退料单:" + moctc.getTc001() + "-" + moctc.getTc002() + "新增成功", moctc.getTc002(), moctc.getTc001() + "-" + moctc.getTc002());
    }

    @Override
    public AjaxResult approveOtherWarehousing(OtherWarehousingCheck otherWarehousing) {
        String docType = otherWarehousing.getTa001();
        String docNo = otherWarehousing.getTa002();
        String companyId = otherWarehousing.getCompanyId();
        String userName = otherWarehousing.getUserName();
        String billName = "库存交易单";
        // 2.校验单据信息及状态
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docType);
        invta.setTa002(docNo);
        Map invtaDto = getINVTA(invta);
        if (StringUtils.isNull(invtaDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Approval accepts only bills still in status "N".
        if (!"N".equals(invtaDto.get("ta006"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Stock levels are checked only when mq010 is exactly -1. Each line is checked with its
        // stock-unit quantity tb009.
        if (-1 == ((BigDecimal) invtaDto.get("mq010")).doubleValue()) {
            for (Map map : getINVTBList(invta)) {
                // 商品编号
                String goodsNo = map.get("tb004") + "";
                // 仓库号
                String warehouseNo = map.get("tb012") + "";
                // 批号
                String batchNumber = map.get("tb014") + "";
                // 库存交易数量
                double count = ((BigDecimal) map.get("tb009")).doubleValue();
                // 校验库存水位
                checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
            }
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI05");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(otherWarehousing.getConfirmDate());
        dpcCheck.setSourceIp("");
        // The status change itself is done by checkBillByDpc. Any unsuccessful response is
        // reported to the caller only as a generic message.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }
}
