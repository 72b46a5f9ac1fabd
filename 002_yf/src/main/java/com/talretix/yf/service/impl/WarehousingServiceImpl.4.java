package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.OutPurOrderBody;
import com.talretix.yf.entity.check.OutPurOrderCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.MOCTI;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {
    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    /**
     * Calls made through this injected bean pass through the Spring proxy, so proxy-applied
     * behaviour takes effect, which calls on this would bypass.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;

    @Override
    public AjaxResult updateOutsourcingPurOrder(OutPurOrder outPurOrder) {
        String docType = outPurOrder.getTf001();
        String docNo = outPurOrder.getTf002();
        String companyId = outPurOrder.getCompanyId();
        outPurOrder.getUserName();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String billName="委外进货单";

        // ==========================单头==========================
        // 检验单头是否存在

        MOCTH mocth = new MOCTH();
        mocth.setCompanyId(companyId);
        mocth.setTh001(docType);
        mocth.setTh002(docNo);

        if(StringUtils.isNotEmpty(outPurOrder.getTf012())) {
            mocth.setTh029(checkTime(outPurOrder.getTf012(), time8));
        }

        mocth.setTh029(null);

        Map mocthDto = getMOCTH(mocth);

        if (StringUtils.isNull(mocthDto)) {
            throw new BaseException(billName+"："+docType + "-" + docNo + "不存在");
        }
        //判断是否是未审核状态
        if (!"N".equals(mocthDto.get("th023"))) {
            throw new BaseException(billName+"："+docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // 单据日期
        if (StringUtils.isEmpty(outPurOrder.getTf012())) {
            // Fields left empty in the request keep the stored header values. Because of the + ""
            // concatenation, a null column becomes the text "null".
            outPurOrder.setTf012(mocthDto.get("th029") + "");
        }
        // 工厂
        if (StringUtils.isEmpty(outPurOrder.getTf004())) {
            outPurOrder.setTf004(mocthDto.get("th004")+ "");
        }
        if (StringUtils.isEmpty(outPurOrder.getTf016())) {
            outPurOrder.setTf016(mocthDto.get("th038")+ "");
        }
        //交货日期
        if (StringUtils.isEmpty(outPurOrder.getTf005())) {
            outPurOrder.setTf005(mocthDto.get("th010")+ "");
        }
        //采购组代号
        if (StringUtils.isEmpty(outPurOrder.getTh006())) {
            outPurOrder.setTh006(mocthDto.get("th006")+ "");
        }
        // 供应商
        if (StringUtils.isEmpty(outPurOrder.getTh005())) {
            outPurOrder.setTh005( mocthDto.get("th005")+ "") ;
        }

        commonSetErpField(mocth, outPurOrder, currentTime);

        mocth.setTh001(docType);
        mocth.setTh002(docNo);
        // Both the document date and th029 come from tf012 after the fallback above.
        mocth.setTh003(checkTime(outPurOrder.getTf012(), time8));

        String factoryNo = outPurOrder.getTf004();
        mocth.setTh004(factoryNo);
        //查询供应商数据
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outPurOrder.getTh005());
        Map purmaDto = getPURMA(purma);
        String currency = purmaDto.get("ma021")+"";
        double exchangeRate = getPurExchangeRate(companyId,purmaDto);
        String tax = purmaDto.get("ma044")+"";
        double taxRate = ((BigDecimal)purmaDto.get("ma064")).doubleValue();

        mocth.setTh005(outPurOrder.getTh005());
        mocth.setTh006(outPurOrder.getTh006());
        mocth.setTh007(currency);
        mocth.setTh008(exchangeRate);
        mocth.setTh009(0.0);
        mocth.setTh010(outPurOrder.getTf005());//交货日期
        mocth.setTh011(purmaDto.get("ma005")+"");//收款凭单
        mocth.setTh012(purmaDto.get("ma030")+"");//付款条件
        mocth.setTh013("");//发票字轨代号
        mocth.setTh014("");//税前零用金
        mocth.setTh015(tax);
        mocth.setTh016("1");
        mocth.setTh017("N");//过磅
        mocth.setTh019(0.0);//关税合计
        mocth.setTh021(0.0);
        mocth.setTh023("N");
        mocth.setTh024("N");
        mocth.setTh025(0.0);
        mocth.setTh026("N");
        mocth.setTh028("");//发票日期
        mocth.setTh029(checkTime(outPurOrder.getTf012(), time8));//预转应付日
        mocth.setTh030(taxRate);//税率
        mocth.setTh033(purmaDto.get("ma055")+"");
        mocth.setTh034(0.0);
        mocth.setTh035("N");
        mocth.setTh036("N");
        mocth.setTh037(0.0);
        mocth.setTh038(outPurOrder.getTf016());
        mocth.setTh039("");
        mocth.setTh040("");
        mocth.setTh041(null);
        mocth.setTh043(0.0);
        mocth.setTh044(0.0);
        mocth.setTh045(getProject(companyId));
        mocth.setTh046 (0.0);
        mocth.setTh047(0.0);

        // Header totals are sums of the rounded line values, so they match the stored lines
        // exactly.
        double th018 = 0.0;//采购金额合计
        double th020 = 0.0;//采购税额合计
        double th022 = 0.0;//进货数量合计
        double th027 = 0.0;//不含税金额合计
        double th031 = 0.0;//本国币别采购金额
        double th032 = 0.0;//本国币别采购税额
        double th042 = 0.0;//采购单位数量合计

        // This gives the quantity and amount precision for the supplier's currency, used by every
        // dealDoubleSmall call below.
        COUNT countCount = getCountCount(companyId,currency);


        for (OutPurOrderBody detail : outPurOrder.getDetailList()) {
            MOCTI mocti = new MOCTI();

            commonSetErpField(mocti,outPurOrder,currentTime);
            commonSetErpUdfField(mocti,detail);

            mocti.setTi001(docType);
            mocti.setTi002(docNo);
            mocti.setTi003(detail.getTg003());

            // 判断分录是否存在
            Map moctiDto = getMOCTI(mocti);
            if (StringUtils.isNull(moctiDto)) {
                throw new BaseException(billName+"："+docType + "-" + docNo + "-" + detail.getTg003() + "不存在");
            }

            // 取品号
            String goodsNo = moctiDto.get("ti004")+"";
            // Each line field missing from the request falls back to the stored ERP line value in
            // the same way.
            if(StringUtils.isEmpty(detail.getTg004())){
                detail.setTg004(goodsNo);
            }

            // 获取单位
            if(StringUtils.isEmpty(detail.getTg007())) {
                detail.setTg007(moctiDto.get("ti008") + "");
            }
            // 仓库
            if(StringUtils.isEmpty(detail.getTg010())) {
                detail.setTg010(moctiDto.get("ti009") + "");
            }
            // 请购单号
            if(StringUtils.isEmpty(detail.getTg014())) {
                detail.setTg014(moctiDto.get("ti013") + "");
            }
            // 请购序号
            if(StringUtils.isEmpty(detail.getTg015())) {
                detail.setTg015(moctiDto.get("ti014") + "");
            }
            // 综合紧要码
            if(StringUtils.isEmpty(detail.getTg016())) {
                detail.setTg016(moctiDto.get("ti035") + "");
            }
            //检验天数
            if(StringUtils.isEmpty(detail.getTg018())) {
                detail.setTg018(moctiDto.get("ti011") + "");
            }
            //有效天数
            if(StringUtils.isEmpty(detail.getTi012())) {
                detail.setTi012(moctiDto.get("ti012") + "");
            }
            //预交日
            if(StringUtils.isEmpty(detail.getTg030())) {
                detail.setTg030(moctiDto.get("ti054") + "");
            }

            log.info("修改委外进货单，开始打印原始批号");

            // 批号
            if(StringUtils.isEmpty(detail.getTg017())) {
                detail.setTg017(moctiDto.get("ti010") + "");
            }

            String warehouse = detail.getTg010();

            // A true result means the warehouse is not acceptable for this factory.
            if (checkWarehouse(companyId,factoryNo,warehouse)) {
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }

            //查询品号数据
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(goodsNo);
            Map invmbDto = getINVMB(invmb);

            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }

            // The batch number is passed through the item-master rules, so the stored value may
            // differ from the one sent.
            detail.setTg017(getBatchNumber(invmbDto,detail.getTg017()));

            // These fields are rounded first, so the balance check and the stored values use the
            // same scale.
            detail.setTg011(dealDoubleSmall(detail.getTg011(),countCount.getCountCount()));
            detail.setTg013(dealDoubleSmall(detail.getTg013(),countCount.getCountCount()));
            detail.setTg023(dealDoubleSmall(detail.getTg023(),countCount.getCountCount()));
            detail.setTg012(dealDoubleSmall(detail.getTg012(),countCount.getCountCount()));
            detail.setTg032(dealDoubleSmall(detail.getTg032(),countCount.getCountCount()));

            // When the urgency code is "1", the quantity balance check is skipped.
            if (!"1".equals(detail.getTg016())) {
                // The received quantity must equal accepted + returned + scrapped + destroyed, all
                // at quantity precision, e.g. 10 = 8 + 1 + 1 + 0.
                if (detail.getTg011() != dealDoubleSmall(detail.getTg013() + detail.getTg023() + detail.getTg012() + detail.getTg032(),countCount.getCountCount())) {
                    throw new BaseException("入库数量(tg011)=验收数量(tg013)+验退数量(tg023)+报废数量(tg012)+破坏数量(tg032)");
                }
            }

            mocti.setTi007(detail.getTg011());

            // th042 sums the received quantity ti007, while th022 sums only the accepted quantity
            // ti019.
            th042 += mocti.getTi007();

            mocti.setTi008(detail.getTg007());
            mocti.setTi009(warehouse);
            mocti.setTi010(detail.getTg017());

            // 防呆
            if (!"Y".equals(invmbDto.get("mb127"))) {
                detail.setTg018("");
                detail.setTi012("");
                detail.setTg030("");
            }



            mocti.setTi011(getOffDaysDate(detail.getTg030(),detail.getTg018(), ((BigDecimal)invmbDto.get("mb023")).intValue()));
            mocti.setTi012(getOffDaysDate(detail.getTg030(),detail.getTi012(),((BigDecimal)invmbDto.get("mb024")).intValue()));
            mocti.setTi013(detail.getTg014());
            mocti.setTi014(detail.getTg015());

            // Settlement quantity and price are set from the stored line's unit ti023 and price
            // ti024, so an edit never changes the pricing unit.
            mocti.setTi015("****");
            mocti.setTi016(0.0);
            mocti.setTi017(0.0);

            // The receipt date is set to today on every edit.
            mocti.setTi018(time8);

            mocti.setTi019(detail.getTg013());

            th022 += mocti.getTi019();

            // The settlement quantity is accepted plus destroyed, e.g. 8 + 0.5 = 8.5, in the
            // receipt unit until converted below.
            double jjCount = dealDoubleSmall(detail.getTg013() + detail.getTg032(),countCount.getCountCount());//结算数量，采购数量
            String unit = detail.getTg007();
            String jjUnit = moctiDto.get("ti023")+"";

            if(!jjUnit.trim().equals(unit.trim())){
                //查询该品号在ERP中定义的单位数据
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto1 = getINVMD(invmd);

                double v1;
                double be1;
                double v2;
                double be2;

                if (StringUtils.isNull(invmdDto1)) {
                    v1 = 1;
                } else {
                    v1 = ((BigDecimal) invmdDto1.get("md003")).doubleValue();
                    be1 = ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                    v1 = v1 / be1;
                }

                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(jjUnit);
                Map invmdDto2 = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto2)) {
                    v2 = 1;
                } else {
                    v2 = ((BigDecimal) invmdDto2.get("md003")).doubleValue();
                    be2 = ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                    v2=v2/be2;
                }

                // Turns the quantity from the receipt unit into the pricing unit tg023/ti023 using
                // md003/md004 ratios, with a ratio of 1 when the unit has no INVMD row. With v1 =
                // 12 and v2 = 1, 24 becomes 24 × 1 / 12 = 2.
                jjCount = jjCount * v2/v1;
            }

            // An explicit ti020 in the request replaces the derived settlement quantity, including
            // any unit conversion.
            if(StringUtils.isNotNull(detail.getTi020())){
                jjCount = detail.getTi020();
            }

            mocti.setTi020(jjCount);

            mocti.setTi021(detail.getTg012());
            mocti.setTi022(detail.getTg023());
            mocti.setTi023(jjUnit);
            mocti.setTi024(((BigDecimal)moctiDto.get("ti024")).doubleValue());

            // The line amount is settlement quantity × unit price, e.g. 2 × 5.5 = 11.0. It is
            // rounded to amount precision before being stored and summed.
            double amount = mocti.getTi020() * mocti.getTi024();
            Amount amountByTax = getAmountByTax(tax,amount,taxRate,exchangeRate,countCount);

            mocti.setTi025(dealDoubleSmall(amount,countCount.getAmountCount()));

            th018 += mocti.getTi025();

            mocti.setTi026(0.0);
            mocti.setTi027(0.0);
            mocti.setTi028("");
            mocti.setTi029("");
            mocti.setTi030("");
            mocti.setTi031("");
            mocti.setTi032(getProject(companyId));
            mocti.setTi033("N");
            mocti.setTi034("N");
            mocti.setTi035(detail.getTg016());
            mocti.setTi036("N");
            mocti.setTi037("N");
            mocti.setTi038("N");
            mocti.setTi039("N");
            mocti.setTi040("");
            mocti.setTi041("N");
            mocti.setTi042("N");
            mocti.setTi043("");

            mocti.setTi044(dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));

            th027+=mocti.getTi044();

            mocti.setTi045(dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));

            th020+=mocti.getTi045();

            mocti.setTi046(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(),countCount.getAmountCount()));

            th031+=mocti.getTi046();

            mocti.setTi047(dealDoubleSmall(amountByTax.getLocalTaxAmount(),countCount.getAmountCount()));

            th032+=mocti.getTi047();

            mocti.setTi048("N");
            mocti.setTi049("");
            mocti.setTi050(0.0);
            mocti.setTi051(0.0);
            mocti.setTi052(0.0);
            mocti.setTi053(0.0);
            mocti.setTi054(detail.getTg030());
            mocti.setTi055("");
            mocti.setTi056(detail.getTg032());
            mocti.setTi057 (0.0);
            mocti.setTi058 (1.0);
            mocti.setTi059 ("N");
            mocti.setTi060 ("##########");
            mocti.setTi061(invmbDto.get("mb004") + "");
            double stockCount=mocti.getTi019();
            String stockUnit=invmbDto.get("mb004") + "";
            if(!unit.trim().equals(stockUnit.trim())){
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(goodsNo + unit + "（品号-单位 不存在于ERP）");
                } else {
                    // Turns the accepted quantity into the stock unit mb004 as count × md004 /
                    // md003; 24 with md003 = 12 and md004 = 1 gives 2. Unlike the pricing
                    // conversion, a missing INVMD row is an error here.
                    stockCount = stockCount * ((BigDecimal)invmdDto.get("md004")).doubleValue()/((BigDecimal)invmdDto.get("md003")).doubleValue();
                }
            }
            mocti.setTi062(dealDoubleSmall(stockCount,countCount.getCountCount()));
            mocti.setTi063("");
            mocti.setTi064("");
            mocti.setTi065(null);
            mocti.setTi066(0.0);
            mocti.setTi067(0.0);
            mocti.setTi068(0.0);
            mocti.setTi069("N");
            mocti.setTic01("2");
            mocti.setTic02("");
            mocti.setTic03("");
            mocti.setTic04("");
            mocti.setTic05("");
            mocti.setTic06("");

            updateMOCTI(mocti);
        }

        // Totals are set only after every line has been updated, and the header is written last.
        mocth.setTh018(th018);
        mocth.setTh020(th020);
        mocth.setTh022(th022);
        mocth.setTh027(th027);
        mocth.setTh031(th031);
        mocth.setTh032(th032);
        mocth.setTh042(th042);

        //修改单头
        updateMOCTH(mocth);



        return AjaxResult.success(billName+"："+docType + "-" + docNo + "修改成功");
    }

    @Override
    public AjaxResult updateAndApproveOutsourcingPurOrder(OutPurOrder outPurOrder) {
        // The update runs through the injected bean, and approval happens only when it returns
        // code 200.
        AjaxResult prodWarehousingDto = warehousingService.updateOutsourcingPurOrder(outPurOrder);

        if (200 == ((Integer) prodWarehousingDto.get("code")).intValue()) {
            String docType = outPurOrder.getTf001();
            String docNo = outPurOrder.getTf002();

            try{
                //审核
                OutPurOrderCheck outPurOrderCheck = new OutPurOrderCheck();
                outPurOrderCheck.setCompanyId(outPurOrder.getCompanyId());
                outPurOrderCheck.setUserName(outPurOrder.getUserName());
                outPurOrderCheck.setTf001(docType);
                outPurOrderCheck.setTf002(docNo);

                approveOutsourcingPurOrder(outPurOrderCheck);
            }catch (Exception e){
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("委外进货单单："+docType + "-" + docNo + "修改并审核成功");
        }


        return AjaxResult.fail();
    }

    @Override
    public AjaxResult approveOutsourcingPurOrder(OutPurOrderCheck outPurOrderCheck) {
        String docType = outPurOrderCheck.getTf001();
        String docNo = outPurOrderCheck.getTf002();

        String companyId = outPurOrderCheck.getCompanyId();
        String userName = outPurOrderCheck.getUserName();
        String billName="委外进货单";

        //校验单据
        warehousingService.checkOutsourcingPurOrder(docType,docNo,companyId,billName,"approve");

        // 组织审核参数
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);

        // MOCI06 names the document kind for the approval call.
        dpcCheck.setTicketId("MOCI06");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");//可不填
        dpcCheck.setSerialNo("");//可不填
        dpcCheck.setOperateId("Y");//操作类别   ----------------------- 确认审核取消审核  传值   Y   N
        dpcCheck.setConfirmDate(outPurOrderCheck.getConfirmDate());
        dpcCheck.setSourceIp("");//可不填


        // 审核
        JSONObject jsonObject =checkBillByDpc(dpcCheck);

        // On success, the document type and number are returned as the result data.
        if(this.isSuccess(jsonObject)){
            return AjaxResult.success(billName+"审核成功",null,docType + "-" + docNo );
        }

        this.getSuccessMsg(jsonObject);

        // Any unsuccessful approval response gives this fixed message.
        return AjaxResult.fail("请联系管理员");


    }


}
