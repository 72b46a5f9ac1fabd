package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.Amount;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.PurOrderBody;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Builds an ERP purchase receipt: one PURTG header plus one PURTH row per detail line, all checked
 * against the referenced purchase order lines.
 */
@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService
{
    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    public static final boolean HEFADeploy = false;

    @Autowired
    private WarehousingMapper warehousingMapper;

    @Autowired
    private WarehousingServiceImpl warehousingService;

    @Override
    public AjaxResult createPurOrder(PurOrder purOrder) {
        checkPurOrder(purOrder);

        // Called through the injected proxy of this same bean so that the @Transactional on
        // startCreatePurOrder applies; a plain this-call would bypass the Spring proxy and run
        // without a transaction.
        PURTG purtg = warehousingService.startCreatePurOrder(purOrder);
        return AjaxResult.success("进货单："+purtg.getTg001()+"-"+purtg.getTg002()+"新增成功",purtg.getTg002(),purtg.getTg001()+"-"+purtg.getTg002());
    }

    /*
     * 创建进货单-进货单主体
     */
    @Transactional(rollbackFor = Exception.class)
    public PURTG startCreatePurOrder(PurOrder purOrder) {
        //公司别
        String companyId = purOrder.getCompanyId();
        //生成时间
        String currentTime= TimeUtils.getCurrentTime();

        String time8= TimeUtils.getCurrentTime("yyyyMMdd");

        //进货单头
        if(StringUtils.isEmpty(purOrder.getDocType())){
            throw new BaseException("请输入退货单头");
        }

        if(checkDocType(companyId, purOrder.getDocType(),"34")){
            throw new BaseException("该单别不是进货单别。");
        }

        //单号
        String docNo = getDocNo(companyId,purOrder.getDocType(),"PURTG");
        // The generated number is written back onto purOrder as well as into tg002 and each th002.
        purOrder.setDocNo(docNo);

        PURTG purtg = new PURTG();
        //ERP表所有字段赋值
        commonSetErpField(purtg,purOrder,currentTime);
        purtg.setTg001(purOrder.getDocType());
        purtg.setTg002(docNo);
        purtg.setTg003(checkTime(purOrder.getPurchaseDate(),time8));
        purtg.setTg004(purOrder.getFactoryNo());

        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(purOrder.getSupplierNo());
        Map purmaDto = getPURMA(purma);

        log.info("打印的供应商");
        log.info(JSON.toJSONString(purmaDto));


        // The first detail line's purchase order supplies the currency, tax type and tax rate for
        // the whole receipt. An empty detail list makes get(0) throw IndexOutOfBoundsException
        // before anything is inserted.
        purOrder.getDetailList().get(0).setCompanyId(purOrder.getCompanyId());
        Map mapPURTD = warehousingMapper.selectPURTD(purOrder.getDetailList().get(0));

        if (StringUtils.isNull(mapPURTD)) {
            throw new BaseException("单别为"+purOrder.getDetailList().get(0).getPurType()+"单号为"+ purOrder.getDetailList().get(0).getPurDocNo()+"序号为"+purOrder.getDetailList().get(0).getPurSerialNumber() + "的采购单不存在 请检查！");
        }else if ("N".equals(mapPURTD.get("tc014"))){
            throw new BaseException("单别为"+purOrder.getDetailList().get(0).getPurType()+"单号为"+ purOrder.getDetailList().get(0).getPurDocNo()+"序号为"+purOrder.getDetailList().get(0).getPurSerialNumber() + "的采购单未审核 ，不可进货！");
        }


        log.info("打印的采购单");
        log.info(JSON.toJSONString(mapPURTD));

        String currency =mapPURTD.get("tc005")+"";//币种
        String tax =  mapPURTD.get("tc018")+"";//税种

        double exchangeRate = getPurExchangeRate(companyId,purmaDto);
        BigDecimal taxRate = (BigDecimal)mapPURTD.get("td033");//税率


        purtg.setTg005(purOrder.getSupplierNo());
        purtg.setTg006(purOrder.getSupplierDocNo());
        purtg.setTg007(currency);//币种
        purtg.setTg008(exchangeRate); //汇率
        purtg.setTg009(purmaDto.get("ma030")+"");
        purtg.setTg010(tax);//税种
        purtg.setTg011("");//折扣类型
        purtg.setTg012(0.0);
        purtg.setTg013("N");//签核状态码 N 尚未签核 1 已送签 2 签核中 Y 签核完成
        purtg.setTg014(time8);//签核日期
        purtg.setTg015("N");
        purtg.setTg016(purOrder.getRemark());
        purtg.setTg018(0.0);//已转入货款
        purtg.setTg020(0.0);

        purtg.setTg021(purmaDto.get("ma003")+"");//部门 查看供应商基本资料
        purtg.setTg022(purmaDto.get("ma005")+"");//员工 查看供应商基本资料
        purtg.setTg023("1");//发票联数


        purtg.setTg024("N");
        purtg.setTg025(0.0);
        purtg.setTg027("");
        purtg.setTg029("");

        purtg.setTg030(taxRate.doubleValue());
        purtg.setTg033(purmaDto.get("ma055")+"");//付款条件
        purtg.setTg034("");
        purtg.setTg035("");
        purtg.setTg036("");
        purtg.setTg037("");
        purtg.setTg038(0.0);
        purtg.setTg039(0.0);
        purtg.setTg040(0.0);
        purtg.setTg041(0.0);
        purtg.setTg042("N");//是否加工
        purtg.setTg043("");
        purtg.setTg044("");
        purtg.setTg045(0.0);
        purtg.setTg046(0.0);
        purtg.setTg047("");
        purtg.setTg048("");
        purtg.setTg049("");
        purtg.setTg050("N");
        purtg.setTg051("");
        purtg.setTg052(null);


        purtg.setTg054(0.0);
        purtg.setTg055(0.0);
        purtg.setTg056("");
        purtg.setTg057("");

        purtg.setTg058("0");//保税别

        purtg.setTg059(getProject(companyId));
        int i =1;



        //小数位的配置
        COUNT countCount = getCountCount(companyId,currency);

        //各金额的合计数
        double tg017 = 0;
        double tg019 = 0;
        double tg026 = 0;
        double tg028 = 0;
        double tg031 = 0;
        double tg032= 0;
        double tg053 = 0;
        String project = "";
        for (PurOrderBody purOrderBody:purOrder.getDetailList()) {
            //进货单明细
            PURTH purth = new PURTH();
            commonSetErpField(purth,purOrder,currentTime);
            commonSetErpUdfField(purth,purOrderBody);
            purth.setUdf01(purOrderBody.getUdf01());
            purth.setUdf02(purOrderBody.getUdf02());
            purth.setTh001(purtg.getTg001());
            purth.setTh002(purtg.getTg002());
            // i advances on every line, even when a serial number is supplied, so generated
            // numbers always follow the line position.
            String serialNumber = getSerialNumber(i++);
            if(StringUtils.isEmpty(purOrderBody.getSerialNumber())){
                purth.setTh003(serialNumber);
            }else {
                purth.setTh003(purOrderBody.getSerialNumber());
            }
            Map mapPURTDOne = warehousingMapper.selectPURTD(purOrderBody);

            if (StringUtils.isNull(mapPURTDOne)) {
                throw new BaseException("单别为"+purOrderBody.getPurType()+"单号为"+ purOrderBody.getPurDocNo()+"序号为"+purOrderBody.getPurSerialNumber() + "的采购单不存在 请检查！");
            }

            project =  mapPURTDOne.get("tc047")+"";
            // Only purchase order lines whose td016 is "N" (not yet closed) can be received.
            if (!"N".equals(mapPURTDOne.get("td016"))) {
                throw new BaseException("单别为"+purOrderBody.getPurType()+"单号为"+ purOrderBody.getPurDocNo()+"序号为"+purOrderBody.getPurSerialNumber() + "的采购单不是未结束状态！");
            }

            // Every line must match the first line's currency, tax type and tax rate. The header
            // holds a single value for each, and the exchange rate and tax split below assume
            // this.
            if (!currency.equals(mapPURTDOne.get("tc005"))) {
                throw new BaseException("单身所有币种应该相等 请检查！");
            }

            if (!tax.equals(mapPURTDOne.get("tc018"))) {
                throw new BaseException("单身所有税种应该相等 请检查！");
            }
            if (0!=taxRate.compareTo((BigDecimal) mapPURTDOne.get("td033"))) {
                throw new BaseException("单身所有税率应该相等 请检查！");
            }

            log.info("打印查询的采购单数据");
            log.info(JSON.toJSONString(mapPURTDOne));

            double unpaidCount = ((BigDecimal)mapPURTDOne.get("td0815")).doubleValue();//未交量采购单
            //物品及仓库
            purth.setTh004(mapPURTDOne.get("td004")+"");

            Map invmbDto = getINVMB(companyId,mapPURTDOne.get("td004")+"");
            // Items without mb127 "Y" lose any supplied production, effective and retest dates.
            // th036 and th037 are then derived only from the mb023/mb024 day counts.
            if(!"Y".equals(invmbDto.get("mb127"))){
                purOrderBody.setEffectiveDate("");
                purOrderBody.setProdDate("");
                purOrderBody.setRetestDate("");
            }

            //未交量计算（过量检查）
            if ("Y".equals(invmbDto.get("mb044"))) {
                log.info("unpaidCount before--->"+unpaidCount);
                unpaidCount = dealDoubleSmall(((1+((BigDecimal)invmbDto.get("mb045")).doubleValue())*((BigDecimal)mapPURTDOne.get("td008")).doubleValue() - unpaidCount),countCount.getCountCount());
                unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal)mapPURTDOne.get("tdc0102")).doubleValue(),countCount.getCountCount());
            }else {
                // With control off, the limit is so large that the check before th007 effectively
                // never rejects.
                unpaidCount=Integer.MAX_VALUE;
            }
            log.info("unpaidCount later--->"+unpaidCount);

            purth.setTh005(mapPURTDOne.get("td005")+"");
            purth.setTh006(mapPURTDOne.get("td006")+"");
            // A missing gift count becomes 0 so that the sums below do not unbox null.
            if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                purOrderBody.setGiftCount(0.0);
            }

            double count = purOrderBody.getCheckAccCount()+purOrderBody.getRejectionCount()+purOrderBody.getDestructionCount()+purOrderBody.getScrapCount()+purOrderBody.getGiftCount();

            // Inspection status "1" replaces the summed quantity with the count given on the line.
            if ("1".equals(purOrderBody.getInspectionStatus())) {
                count = purOrderBody.getCount();;
            }

            double jjCount = 0;


            // Without a valuation count, the priced quantity is accepted + destruction. It is
            // converted only when parameter ma070 is "Y" and the purchase unit td009 differs from
            // the pricing unit td038.
            if (StringUtils.isNull(purOrderBody.getValuationCount())) {
                jjCount = purOrderBody.getCheckAccCount()+purOrderBody.getDestructionCount();

                Map cmsmaDto = getCMSMA(companyId);//系统参数

                if ("Y".equals(cmsmaDto.get("ma070")) && !(mapPURTDOne.get("td009")+"").trim().equals((mapPURTDOne.get("td038")+"").trim())) {//采购单位与计价单位不同时换算计价量

                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(mapPURTDOne.get("td004")+"");
                    invmd.setMd002(mapPURTDOne.get("td009")+"");
                    Map invmdDto = getINVMD(invmd);

                    double v1;
                    if (StringUtils.isNull(invmdDto)) {
                        v1 = 1;
                    }else {
                        v1 = ((BigDecimal)invmdDto.get("md003")).doubleValue()/((BigDecimal)invmdDto.get("md004")).doubleValue();
                    }

                    // The same INVMD object is reused; only md002 changes to look up the pricing
                    // unit.
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(mapPURTDOne.get("td004")+"");
                    invmd.setMd002(mapPURTDOne.get("td038")+"");
                    invmdDto = getINVMD(invmd);

                    double v2;
                    if (StringUtils.isNull(invmdDto)) {
                        v2 = 1;
                    }else {
                        v2 = ((BigDecimal)invmdDto.get("md003")).doubleValue()/((BigDecimal)invmdDto.get("md004")).doubleValue();
                    }

                    // Each unit's factor is md003/md004, and a missing conversion row counts as 1.
                    // For example, with v1 = 12 and v2 = 1, a quantity of 24 becomes 24 * 1 / 12 =
                    // 2.
                    jjCount=jjCount*v2/v1;

                }
            }else {
                jjCount = purOrderBody.getValuationCount();
            }

            log.info("count--->"+count);
            log.info("unpaidCount later--->"+unpaidCount);
            if (count>unpaidCount) {
                throw new BaseException("单别为"+purOrderBody.getPurType()+"单号为"+ purOrderBody.getPurDocNo()+"序号为"+purOrderBody.getPurSerialNumber() + "的采购单未交量为"+unpaidCount+"(未审核量："+((BigDecimal)mapPURTDOne.get("kc")).doubleValue()+")");
            }

            purth.setTh007(dealDoubleSmall(count,countCount.getCountCount()));//数量
            // Header quantity totals add unrounded values and are rounded once after the loop. The
            // amount totals below add the already-rounded row amounts.
            tg053+=count;

            purth.setTh008(mapPURTDOne.get("td009")+"");//单位

            //仓库检查
            if (checkWarehouse(companyId,purOrder.getFactoryNo(),purOrderBody.getWarehouse())) {
                throw new BaseException(MsgUtils.getWarehouseError(purOrder.getFactoryNo(),purOrderBody.getWarehouse()));
            }


            purth.setTh009(purOrderBody.getWarehouse());//仓库




            purth.setTh010(getBatchNumber(invmbDto,purOrderBody.getBatchNumber()));//批号

            purth.setTh011(purOrderBody.getPurType());//采购单单别
            purth.setTh012(purOrderBody.getPurDocNo());//采购单号
            purth.setTh013(purOrderBody.getPurSerialNumber());//采购单序号


            purth.setTh014(checkTime(purOrderBody.getCheckAccDate(),time8));//验收日期


            purth.setTh015(dealDoubleSmall(purOrderBody.getCheckAccCount(),countCount.getCountCount()));//已验收数量
            tg026+=purOrderBody.getCheckAccCount();

            purth.setTh016(dealDoubleSmall(jjCount,countCount.getCountCount()));//计价量


            purth.setTh017(dealDoubleSmall(purOrderBody.getRejectionCount(),countCount.getCountCount()));//拒收量



            purth.setTh018(dealDoubleSmall(((BigDecimal)mapPURTDOne.get("td010")).doubleValue(),countCount.getUnitPriceCount()));//采购单单身单价;

            // The line amount is the purchase order unit price td010 times the priced quantity. It
            // is left unrounded so the tax split gets full precision.
            double amount =((BigDecimal)mapPURTDOne.get("td010")).doubleValue()*jjCount;
            purth.setTh019(dealDoubleSmall(amount,countCount.getAmountCount()));//进货金额
            tg017+=purth.getTh019();

            purth.setTh020(0.0);
            purth.setTh021("");
            purth.setTh022("");
            purth.setTh023("");
            purth.setTh024(0.0);
            purth.setTh025("");
            purth.setTh026("N");
            purth.setTh027("N");

            purth.setTh029("N");
            purth.setTh030("N");
            purth.setTh031("N");
            purth.setTh032("N");
            purth.setTh033(purOrderBody.getRemark());


            double kcCount =0;

            //库存数量
            kcCount = purOrderBody.getCheckAccCount()+purOrderBody.getGiftCount();

            if (!(mapPURTDOne.get("td009")+"").trim().equals((mapPURTDOne.get("mb004")+"").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mapPURTDOne.get("td004")+"");
                invmd.setMd002(mapPURTDOne.get("td009")+"");
                Map invmdDto = getINVMD(invmd);

                // Unlike the pricing conversion, a missing unit conversion here aborts the whole
                // receipt.
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException((mapPURTDOne.get("td004")+"")+(mapPURTDOne.get("td009")+"")+"（品号-单位 不存在于ERP）");
                }
                // The factor is md004/md003. For example, md003 12 and md004 1 turn 24 into 2.
                kcCount *= ((BigDecimal)invmdDto.get("md004")).doubleValue()/((BigDecimal)invmdDto.get("md003")).doubleValue();
            }


            purth.setTh034(dealDoubleSmall(kcCount,countCount.getCountCount()));


            purth.setTh035(mapPURTDOne.get("td020")+"");


            if(!"Y".equals(invmbDto.get("mb127"))){
                purOrderBody.setEffectiveDate("");
                purOrderBody.setRetestDate("");
                purOrderBody.setProdDate("");
            }


            int mb023 = ((BigDecimal)invmbDto.get("mb023")).intValue();
            purth.setTh036(getOffDaysDate(purOrderBody.getProdDate(),purOrderBody.getEffectiveDate(),mb023));//有效日期

            int mb024 = ((BigDecimal)invmbDto.get("mb024")).intValue();
            purth.setTh037(getOffDaysDate(purOrderBody.getProdDate(),purOrderBody.getRetestDate(),mb024));//复检日期



            purth.setTh038("");//退货单别
            purth.setTh039("");//退货单号
            purth.setTh040("");//退货序号
            purth.setTh041("");


            purth.setTh042(getProject(companyId));
            purth.setTh043("N");//签核状态码 N 尚未签核 1 已送签 2 签核中 Y 签核完成
            purth.setTh044("N");


            // The tax type decides how the amount splits into pre-tax and tax amounts, in
            // transaction currency and, via exchangeRate, in local currency.
            Amount amountByTax = getAmountByTax(tax,amount,taxRate.doubleValue(),exchangeRate,countCount);//税种,金额,税率,汇率

            purth.setTh045(dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));//未税金额

            purth.setTh046(dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));//税额

            purth.setTh047(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(),countCount.getAmountCount()));//本币未税金额

            purth.setTh048(dealDoubleSmall(amountByTax.getLocalTaxAmount(),countCount.getAmountCount()));//本币税额


            // Header totals take the row values before the inspection branch below. A line later
            // zeroed for pending inspection still counts toward tg017, tg019, tg026, tg028, tg031
            // and tg032.
            tg028+=purth.getTh045();
            tg019+=purth.getTh046();
            tg031+=purth.getTh047();
            tg032+=purth.getTh048();


            purth.setTh049(0.0);
            purth.setTh050(0.0);
            purth.setTh051(0.0);
            purth.setTh052(0.0);
            purth.setTh053("");
            purth.setTh054(0.0);
            purth.setTh055(0.0);
            purth.setTh056("");
            purth.setTh057(purOrderBody.getProdDate());



            purth.setTh058(0.0);
            purth.setTh059(0.0);
            purth.setTh060(taxRate.doubleValue());//税率


            purth.setTh061(purOrderBody.getScrapCount());//报废量;

            purth.setTh062(0.0);
            purth.setTh063("");
            purth.setTh064(mapPURTDOne.get("td038")+"");
            purth.setTh065(invmbDto.get("mb004")+"");
            purth.setTh066("");

            purth.setTh067(purOrderBody.getTh067());
            purth.setTh068(purOrderBody.getDestructionCount());
            purth.setTh069(0.0);
            purth.setTh070("N");
            purth.setTh071(1.0);
            purth.setTh072("##########");
            purth.setTh073("");
            purth.setTh074("");
            purth.setTh075("");
            purth.setTh076(null);
            purth.setTh077(0.0);
            purth.setTh078(0.0);
            purth.setTh079(0.0);
            purth.setTh080("N");




            purth.setThc01(purOrderBody.getGiftCount());
            // tg026 collects both accepted and gift quantities, since the accepted quantity was
            // already added earlier.
            tg026+=purOrderBody.getGiftCount();
            purth.setThc02("2");

            purth.setThc03("");
            purth.setThc04("");
            purth.setThc05("");
            purth.setThc06("");
            purth.setThc07("");
            // With no inspection status given, the item setting mb043 decides. "0" marks the line
            // as needing no inspection. Anything else marks it "1", and every accepted quantity
            // and amount is zeroed while th007 keeps the received quantity.
            if (StringUtils.isEmpty(purOrderBody.getInspectionStatus())) {

                if ("0".equals(invmbDto.get("mb043"))) {
                    purth.setTh028("0");
                }else {
                    purth.setTh028("1");

                    purth.setTh015(0.0);//已验收数量
                    purth.setTh016(0.0);//计价量
                    purth.setTh017(0.0);//拒收量
                    purth.setTh019(0.0);//进货金额
                    purth.setTh020(0.0);
                    purth.setTh034(0.0);
                    purth.setTh045(0.0);//未税金额
                    purth.setTh046(0.0);//税额
                    purth.setTh047(0.0);//本币未税金额
                    purth.setTh048(0.0);//本币税额
                    purth.setTh061(0.0);//报废量
                    purth.setTh068(0.0);

                    purth.setThc01(0.0);


                }
            }else {
                purth.setTh028(purOrderBody.getInspectionStatus());//检验状态
            }



            // Rows go in before the header. Any exception up to insertPURTG rolls back the rows
            // already inserted, because of rollbackFor = Exception.class.
            insertPURTH(purth);
        }

        // Replaces the project set earlier with tc047 from the last detail line's purchase order.
        purtg.setTg059(project);
        purtg.setTg017(dealDoubleSmall(tg017,countCount.getAmountCount()));
        purtg.setTg019(dealDoubleSmall(tg019,countCount.getAmountCount()));
        purtg.setTg026(dealDoubleSmall(tg026,countCount.getCountCount()));
        purtg.setTg028(dealDoubleSmall(tg028,countCount.getAmountCount()));
        purtg.setTg031(dealDoubleSmall(tg031,countCount.getAmountCount()));
        purtg.setTg032(dealDoubleSmall(tg032,countCount.getAmountCount()));
        purtg.setTg053(dealDoubleSmall(tg053,countCount.getCountCount()));
        // The header is inserted last because its totals exist only after every line is processed.
        insertPURTG(purtg);

        return purtg;

    }

}
