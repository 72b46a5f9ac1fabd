/*
 * Creates, updates and approves ERP stock documents for several receipt flows: purchase receipts,
 * outsourcing receipts, other stock transactions, production receipts, production or outsourcing
 * material returns, sale returns and borrow/lend forms. Each create path checks the document type,
 * draws a new number, reads master data (supplier, item, work order, unit conversion, decimal
 * precision), builds the lines, sums line values into header totals and inserts the rows. Approval
 * methods re-read the stored header, require the unapproved status 'N', run quantity or stock
 * checks and then send the document to checkBillByDpc. The combined create-and-approve and
 * update-and-approve methods run the write step in its own transaction through the self-injected
 * warehousingService proxy, approve afterwards, and several of them delete the freshly created
 * rows when approval throws.
 */
package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.common.Result;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.entity.BaseReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.BorrowingFormBody;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.OtherWarehousingBody;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.OutPurOrderBody;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.ProdReturnBody;
import com.talretix.yf.entity.ProdWarehousing;
import com.talretix.yf.entity.ProdWarehousingBody;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.PurOrderBody;
import com.talretix.yf.entity.SaleReturnGoods;
import com.talretix.yf.entity.check.BorrowingFormCheck;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.check.OutPurOrderCheck;
import com.talretix.yf.entity.check.ProdWarehousingCheck;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.erp.CMSMD;
import com.talretix.yf.entity.erp.CMSMF;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMQ;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVLA;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVME;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTG;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.MOCTI;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURMB;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.entity.erp.check.CommonCheck;
import com.talretix.yf.entity.update.OtherWarehousingBodyUpd;
import com.talretix.yf.entity.update.OtherWarehousingUpd;
import com.talretix.yf.entity.update.ProdReturnBodyUpd;
import com.talretix.yf.entity.update.ProdReturnUpd;
import com.talretix.yf.entity.update.ProdWarehousingBodyUpd;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsBodyUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Builds an ERP purchase receipt: one PURTG header plus one PURTH row per detail line, all checked
 * against the referenced purchase order lines.
 *
 * 入库Service业务层处理
 *
 *
 * Approves borrow and lend documents, made of INVTF headers and INVTG lines, and posts the stock
 * movement from the out warehouse to the in warehouse.
 */
@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService
{
    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    public static final boolean HEFADeploy = false;

    /**
     * Mapper for the queries this class runs itself: purchase order lines, list queries,
     * work-order quantity and material checks, and the cancel updates. Other reads and writes go
     * through helpers that are not defined in this class, such as getPURMA, insertPURTH or
     * updateINVML.
     */
    @Autowired
    private WarehousingMapper warehousingMapper;

    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * Validation runs before the transaction starts; the receipt is then built and inserted by
     * startCreatePurOrder through the proxy, so it commits as one unit before this method returns.
     */
    @Override
    public AjaxResult createPurOrder(PurOrder purOrder) {
        checkPurOrder(purOrder);

        // Returns the inserted header; its TG001 and TG002 give the document type and the newly
        // drawn number for the result message.
        PURTG purtg = warehousingService.startCreatePurOrder(purOrder);
        // The receipt number TG002 is returned as the data value and "TG001-TG002" as the third
        // argument, the same shape the other create methods in this class use.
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

        // Today's date as yyyyMMdd; it is the fallback argument to checkTime for the header and
        // line dates and is written directly into TG014.
        String time8= TimeUtils.getCurrentTime("yyyyMMdd");

        //进货单头
        if(StringUtils.isEmpty(purOrder.getDocType())){
            // Without a document type no number can be drawn, so the call stops here before
            // anything is written.
            throw new BaseException("请输入退货单头");
        }

        // A true result from checkDocType rejects the type; the error text shows the type must be
        // of nature 34 to be used for this receipt.
        if(checkDocType(companyId, purOrder.getDocType(),"34")){
            throw new BaseException("该单别不是进货单别。");
        }

        //单号
        String docNo = getDocNo(companyId,purOrder.getDocType(),"PURTG");
        // The drawn number is written back onto the request object as well as onto the header
        // below.
        purOrder.setDocNo(docNo);

        PURTG purtg = new PURTG();
        //ERP表所有字段赋值
        commonSetErpField(purtg,purOrder,currentTime);
        purtg.setTg001(purOrder.getDocType());
        purtg.setTg002(docNo);
        // The caller's purchase date goes through checkTime with today's date as the fallback.
        purtg.setTg003(checkTime(purOrder.getPurchaseDate(),time8));
        purtg.setTg004(purOrder.getFactoryNo());

        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(purOrder.getSupplierNo());
        // Supplier master row; its ma030, ma003, ma005 and ma055 fill header fields below and
        // getPurExchangeRate derives the header exchange rate from it.
        Map purmaDto = getPURMA(purma);

        log.info("打印的供应商");
        log.info(JSON.toJSONString(purmaDto));


        // Only the first detail line's purchase order row is read here. Its currency tc005, tax
        // type tc018 and tax rate td033 become the header values, and every line in the loop must
        // match them or the call throws.
        purOrder.getDetailList().get(0).setCompanyId(purOrder.getCompanyId());
        Map mapPURTD = warehousingMapper.selectPURTD(purOrder.getDetailList().get(0));

        // A missing order line and an order whose tc014 is 'N' (reported as not yet approved) both
        // stop the receipt before any row is written.
        if (StringUtils.isNull(mapPURTD)) {
            throw new BaseException("单别为"+purOrder.getDetailList().get(0).getPurType()+"单号为"+ purOrder.getDetailList().get(0).getPurDocNo()+"序号为"+purOrder.getDetailList().get(0).getPurSerialNumber() + "的采购单不存在 请检查！");
        }else if ("N".equals(mapPURTD.get("tc014"))){
            throw new BaseException("单别为"+purOrder.getDetailList().get(0).getPurType()+"单号为"+ purOrder.getDetailList().get(0).getPurDocNo()+"序号为"+purOrder.getDetailList().get(0).getPurSerialNumber() + "的采购单未审核 ，不可进货！");
        }


        log.info("打印的采购单");
        log.info(JSON.toJSONString(mapPURTD));

        // Concatenating with "" turns a null column into the text "null" instead of throwing; the
        // same idiom is used for map values throughout this class.
        String currency =mapPURTD.get("tc005")+"";//币种
        String tax =  mapPURTD.get("tc018")+"";//税种

        double exchangeRate = getPurExchangeRate(companyId,purmaDto);
        // td033 is cast to BigDecimal and later compared with compareTo and converted with
        // doubleValue, so a null rate fails on first use.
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

        // Provisional value; after the loop TG059 is replaced by the tc047 project of the last
        // processed order line.
        purtg.setTg059(getProject(companyId));
        // Line counter for generated serial numbers; it advances on every line, including lines
        // that bring their own serial, so a generated number reflects the line's position in the
        // request.
        int i =1;



        //小数位的配置
        COUNT countCount = getCountCount(companyId,currency);

        //各金额的合计数
        double tg017 = 0;
        // Header totals are summed per line and rounded once after the loop with the precision
        // from getCountCount: tg017 line amounts TH019, tg019 tax TH046, tg026 accepted plus gift
        // counts, tg028 pre-tax TH045, tg031 and tg032 the local-currency pre-tax and tax, tg053
        // the receipt quantities. They are added before the pending-inspection branch at the end
        // of the loop zeroes a line's fields.
        double tg019 = 0;
        double tg026 = 0;
        double tg028 = 0;
        double tg031 = 0;
        double tg032= 0;
        double tg053 = 0;
        // Holds the tc047 project of the most recent order line; the last line's value ends up on
        // the header.
        String project = "";
        for (PurOrderBody purOrderBody:purOrder.getDetailList()) {
            //进货单明细
            PURTH purth = new PURTH();
            // Shared ERP audit columns come from the header request, user-defined columns from
            // this line; udf01 and udf02 are then set again from the line.
            commonSetErpField(purth,purOrder,currentTime);
            commonSetErpUdfField(purth,purOrderBody);
            purth.setUdf01(purOrderBody.getUdf01());
            purth.setUdf02(purOrderBody.getUdf02());
            purth.setTh001(purtg.getTg001());
            purth.setTh002(purtg.getTg002());
            // A generated serial is used only when the line gives none; the caller's serial is
            // otherwise written unchanged, so duplicate serials in the request are not detected
            // here.
            String serialNumber = getSerialNumber(i++);
            if(StringUtils.isEmpty(purOrderBody.getSerialNumber())){
                purth.setTh003(serialNumber);
            }else {
                purth.setTh003(purOrderBody.getSerialNumber());
            }
            // Each line reads its own purchase order row; the header-level row read earlier only
            // supplied currency, tax type and rate.
            Map mapPURTDOne = warehousingMapper.selectPURTD(purOrderBody);

            if (StringUtils.isNull(mapPURTDOne)) {
                throw new BaseException("单别为"+purOrderBody.getPurType()+"单号为"+ purOrderBody.getPurDocNo()+"序号为"+purOrderBody.getPurSerialNumber() + "的采购单不存在 请检查！");
            }

            project =  mapPURTDOne.get("tc047")+"";
            // td016 must be 'N'; the message treats any other value as an order line that is no
            // longer open.
            if (!"N".equals(mapPURTDOne.get("td016"))) {
                throw new BaseException("单别为"+purOrderBody.getPurType()+"单号为"+ purOrderBody.getPurDocNo()+"序号为"+purOrderBody.getPurSerialNumber() + "的采购单不是未结束状态！");
            }

            if (!currency.equals(mapPURTDOne.get("tc005"))) {
                throw new BaseException("单身所有币种应该相等 请检查！");
            }

            if (!tax.equals(mapPURTDOne.get("tc018"))) {
                throw new BaseException("单身所有税种应该相等 请检查！");
            }
            // compareTo ignores BigDecimal scale, so 0.17 and 0.170 count as the same rate, which
            // equals() would reject.
            if (0!=taxRate.compareTo((BigDecimal) mapPURTDOne.get("td033"))) {
                throw new BaseException("单身所有税率应该相等 请检查！");
            }

            log.info("打印查询的采购单数据");
            log.info(JSON.toJSONString(mapPURTDOne));

            // td0815 is the starting point of the over-receipt limit; when the item allows
            // over-receipt it is recalculated below, otherwise the limit is lifted.
            double unpaidCount = ((BigDecimal)mapPURTDOne.get("td0815")).doubleValue();//未交量采购单
            //物品及仓库
            purth.setTh004(mapPURTDOne.get("td004")+"");

            // Item master row for the ordered item td004; mb127, mb044, mb045, mb023, mb024, mb043
            // and mb004 drive the date, limit, inspection and unit logic below.
            Map invmbDto = getINVMB(companyId,mapPURTDOne.get("td004")+"");
            // When the item's mb127 is not 'Y' the three dates are blanked on the request line, so
            // getOffDaysDate later works from empty values.
            if(!"Y".equals(invmbDto.get("mb127"))){
                purOrderBody.setEffectiveDate("");
                purOrderBody.setProdDate("");
                purOrderBody.setRetestDate("");
            }

            //未交量计算（过量检查）
            if ("Y".equals(invmbDto.get("mb044"))) {
                // With mb044 'Y' the limit becomes (1 + mb045) × td008 − td0815, then + tdc0102,
                // each step rounded to the count precision. Example: mb045 0.1, td008 100, td0815
                // 30, tdc0102 5 gives 110 − 30 = 80, then 85, so a receipt of 86 throws.
                log.info("unpaidCount before--->"+unpaidCount);
                unpaidCount = dealDoubleSmall(((1+((BigDecimal)invmbDto.get("mb045")).doubleValue())*((BigDecimal)mapPURTDOne.get("td008")).doubleValue() - unpaidCount),countCount.getCountCount());
                unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal)mapPURTDOne.get("tdc0102")).doubleValue(),countCount.getCountCount());
            }else {
                // Integer.MAX_VALUE as the limit means the count > limit test below does not trip
                // for items without mb044 'Y'.
                unpaidCount=Integer.MAX_VALUE;
            }
            log.info("unpaidCount later--->"+unpaidCount);

            purth.setTh005(mapPURTDOne.get("td005")+"");
            purth.setTh006(mapPURTDOne.get("td006")+"");
            // A null gift count is replaced by 0 so the sum below can unbox it.
            if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                purOrderBody.setGiftCount(0.0);
            }

            // The receipt quantity is accepted + rejected + destroyed + scrap + gift, e.g. 8 + 1 +
            // 0 + 1 + 2 = 12; with inspection status "1" the caller's count is used instead.
            double count = purOrderBody.getCheckAccCount()+purOrderBody.getRejectionCount()+purOrderBody.getDestructionCount()+purOrderBody.getScrapCount()+purOrderBody.getGiftCount();

            if ("1".equals(purOrderBody.getInspectionStatus())) {
                count = purOrderBody.getCount();;
            }

            double jjCount = 0;


            // The pricing quantity is computed only when the caller gives none: accepted +
            // destroyed, converted to the pricing unit when the system parameter requires it.
            if (StringUtils.isNull(purOrderBody.getValuationCount())) {
                jjCount = purOrderBody.getCheckAccCount()+purOrderBody.getDestructionCount();

                Map cmsmaDto = getCMSMA(companyId);//系统参数

                // Conversion runs only when system parameter ma070 is 'Y' and the purchase unit
                // td009 differs from the pricing unit td038, compared after trimming.
                if ("Y".equals(cmsmaDto.get("ma070")) && !(mapPURTDOne.get("td009")+"").trim().equals((mapPURTDOne.get("td038")+"").trim())) {//采购单位与计价单位不同时换算计价量

                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(mapPURTDOne.get("td004")+"");
                    invmd.setMd002(mapPURTDOne.get("td009")+"");
                    Map invmdDto = getINVMD(invmd);

                    // Each factor is md003 / md004 of that unit's conversion row, and a missing
                    // row counts as 1. Example: purchase unit 12/1 = 12, pricing unit 1/1 = 1,
                    // quantity 24 gives 24 × 1 / 12 = 2.
                    double v1;
                    if (StringUtils.isNull(invmdDto)) {
                        v1 = 1;
                    }else {
                        v1 = ((BigDecimal)invmdDto.get("md003")).doubleValue()/((BigDecimal)invmdDto.get("md004")).doubleValue();
                    }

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

                    jjCount=jjCount*v2/v1;

                }
            }else {
                // A caller-supplied pricing quantity is used as given, without conversion.
                jjCount = purOrderBody.getValuationCount();
            }

            log.info("count--->"+count);
            log.info("unpaidCount later--->"+unpaidCount);
            // The check compares the unrounded receipt quantity with the limit; the message also
            // shows the kc column from the order row.
            if (count>unpaidCount) {
                throw new BaseException("单别为"+purOrderBody.getPurType()+"单号为"+ purOrderBody.getPurDocNo()+"序号为"+purOrderBody.getPurSerialNumber() + "的采购单未交量为"+unpaidCount+"(未审核量："+((BigDecimal)mapPURTDOne.get("kc")).doubleValue()+")");
            }

            // TH007 stores the rounded quantity while tg053 adds the unrounded one; rounding of
            // the total happens once after the loop.
            purth.setTh007(dealDoubleSmall(count,countCount.getCountCount()));//数量
            tg053+=count;

            purth.setTh008(mapPURTDOne.get("td009")+"");//单位

            //仓库检查
            if (checkWarehouse(companyId,purOrder.getFactoryNo(),purOrderBody.getWarehouse())) {
                // A true result from checkWarehouse rejects the warehouse for this factory;
                // MsgUtils builds the message from both values.
                throw new BaseException(MsgUtils.getWarehouseError(purOrder.getFactoryNo(),purOrderBody.getWarehouse()));
            }


            purth.setTh009(purOrderBody.getWarehouse());//仓库




            // getBatchNumber receives the item row and the caller's batch number and returns the
            // value stored in TH010.
            purth.setTh010(getBatchNumber(invmbDto,purOrderBody.getBatchNumber()));//批号

            purth.setTh011(purOrderBody.getPurType());//采购单单别
            purth.setTh012(purOrderBody.getPurDocNo());//采购单号
            purth.setTh013(purOrderBody.getPurSerialNumber());//采购单序号


            // Inspection date falls back to today through checkTime.
            purth.setTh014(checkTime(purOrderBody.getCheckAccDate(),time8));//验收日期


            purth.setTh015(dealDoubleSmall(purOrderBody.getCheckAccCount(),countCount.getCountCount()));//已验收数量
            // Accepted count goes into tg026 here; the gift count is added separately further
            // down, so the header figure is accepted plus gift.
            tg026+=purOrderBody.getCheckAccCount();

            purth.setTh016(dealDoubleSmall(jjCount,countCount.getCountCount()));//计价量


            purth.setTh017(dealDoubleSmall(purOrderBody.getRejectionCount(),countCount.getCountCount()));//拒收量



            // The stored unit price is rounded to unit-price precision, but the amount below
            // multiplies the unrounded td010 by the pricing quantity.
            purth.setTh018(dealDoubleSmall(((BigDecimal)mapPURTDOne.get("td010")).doubleValue(),countCount.getUnitPriceCount()));//采购单单身单价;

            double amount =((BigDecimal)mapPURTDOne.get("td010")).doubleValue()*jjCount;
            purth.setTh019(dealDoubleSmall(amount,countCount.getAmountCount()));//进货金额
            // The header amount total adds the already rounded line amount.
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

            // Stock quantity is accepted + gift converted from the purchase unit td009 to the item
            // stock unit mb004 (from the order row) by md004 / md003; e.g. md003 1 and md004 12
            // turn 5 into 60. Unlike the pricing conversion, a missing conversion row throws.
            if (!(mapPURTDOne.get("td009")+"").trim().equals((mapPURTDOne.get("mb004")+"").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mapPURTDOne.get("td004")+"");
                invmd.setMd002(mapPURTDOne.get("td009")+"");
                Map invmdDto = getINVMD(invmd);

                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException((mapPURTDOne.get("td004")+"")+(mapPURTDOne.get("td009")+"")+"（品号-单位 不存在于ERP）");
                }
                kcCount *= ((BigDecimal)invmdDto.get("md004")).doubleValue()/((BigDecimal)invmdDto.get("md003")).doubleValue();
            }


            purth.setTh034(dealDoubleSmall(kcCount,countCount.getCountCount()));


            // Copied unchanged from the order row's td020.
            purth.setTh035(mapPURTDOne.get("td020")+"");


            if(!"Y".equals(invmbDto.get("mb127"))){
                purOrderBody.setEffectiveDate("");
                purOrderBody.setRetestDate("");
                purOrderBody.setProdDate("");
            }


            // mb023 is the day count passed with the production date and the caller's effective
            // date to getOffDaysDate for TH036; a null mb023 fails on intValue.
            int mb023 = ((BigDecimal)invmbDto.get("mb023")).intValue();
            purth.setTh036(getOffDaysDate(purOrderBody.getProdDate(),purOrderBody.getEffectiveDate(),mb023));//有效日期

            // Same pattern for TH037 with the item's mb024 and the caller's retest date.
            int mb024 = ((BigDecimal)invmbDto.get("mb024")).intValue();
            purth.setTh037(getOffDaysDate(purOrderBody.getProdDate(),purOrderBody.getRetestDate(),mb024));//复检日期



            purth.setTh038("");//退货单别
            purth.setTh039("");//退货单号
            purth.setTh040("");//退货序号
            purth.setTh041("");


            // TH042 takes the company default project, not the order's tc047 that the header ends
            // up with.
            purth.setTh042(getProject(companyId));
            purth.setTh043("N");//签核状态码 N 尚未签核 1 已送签 2 签核中 Y 签核完成
            purth.setTh044("N");


            // getAmountByTax splits the unrounded amount by tax type, tax rate and exchange rate
            // into pre-tax, tax, local pre-tax and local tax parts; each part is rounded to amount
            // precision below.
            Amount amountByTax = getAmountByTax(tax,amount,taxRate.doubleValue(),exchangeRate,countCount);//税种,金额,税率,汇率

            purth.setTh045(dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));//未税金额

            purth.setTh046(dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));//税额

            purth.setTh047(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(),countCount.getAmountCount()));//本币未税金额

            purth.setTh048(dealDoubleSmall(amountByTax.getLocalTaxAmount(),countCount.getAmountCount()));//本币税额


            // Header tax totals add the rounded line values; rounding the sum again after the loop
            // only matters for binary representation.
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




            // THC01 stores the gift count and the same count is added to the header accepted total
            // tg026.
            purth.setThc01(purOrderBody.getGiftCount());
            tg026+=purOrderBody.getGiftCount();
            purth.setThc02("2");

            purth.setThc03("");
            purth.setThc04("");
            purth.setThc05("");
            purth.setThc06("");
            purth.setThc07("");
            // With no inspection status from the caller, the item's mb043 decides: "0" writes
            // status "0"; any other value writes "1" and zeroes the accepted, pricing, rejected,
            // amount, tax, stock, scrap, destroyed and gift fields of the line, leaving only
            // TH007. A status given by the caller is written unchanged and nothing is zeroed.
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



            // Lines are inserted as they are built; the header is inserted after the loop so its
            // totals are complete, and both belong to the same transaction.
            insertPURTH(purth);
        }

        // Header gets the last line's project and the rounded totals; amounts use amount precision
        // and counts use count precision.
        purtg.setTg059(project);
        purtg.setTg017(dealDoubleSmall(tg017,countCount.getAmountCount()));
        purtg.setTg019(dealDoubleSmall(tg019,countCount.getAmountCount()));
        purtg.setTg026(dealDoubleSmall(tg026,countCount.getCountCount()));
        purtg.setTg028(dealDoubleSmall(tg028,countCount.getAmountCount()));
        purtg.setTg031(dealDoubleSmall(tg031,countCount.getAmountCount()));
        purtg.setTg032(dealDoubleSmall(tg032,countCount.getAmountCount()));
        purtg.setTg053(dealDoubleSmall(tg053,countCount.getCountCount()));
        insertPURTG(purtg);

        return purtg;

    }

    /**
     * Request-level checks run before any transaction: the user must exist, at least one line is
     * required, and only the first line's order type, number and serial are required here. Every
     * line then receives the header's company id, which the per-line selectPURTD call later
     * carries.
     */
    private void checkPurOrder(PurOrder purOrder) {

        checkUserExist(purOrder);

        if (purOrder.getDetailList().size() < 1) {
            throw new BaseException("detailList没数据 请检查！");
        }

        if (StringUtils.isEmpty(purOrder.getDetailList().get(0).getPurType())) {
            throw new BaseException("采购单别不能为空 请检查！");
        }

        if (StringUtils.isEmpty(purOrder.getDetailList().get(0).getPurDocNo())) {
            throw new BaseException("采购单号不能为空 请检查！");
        }

        if (StringUtils.isEmpty(purOrder.getDetailList().get(0).getPurSerialNumber())) {
            throw new BaseException("采购序号不能为空 请检查！");
        }

        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            purOrderBody.setCompanyId(purOrder.getCompanyId());
        }
    }

    /**
     * Approves a stored receipt: the header must exist with TG013 'N', then a DpcCheck with ticket
     * id PURI09, the document key, operation "Y" and the caller's confirm date is sent through
     * checkBillByDpc. On an unsuccessful response getSuccessMsg is given the response and a
     * generic failure result is returned.
     */
    @Override
    public AjaxResult approvePurOrder(PurOrderCheck purOrderCheck) {

        String docType = purOrderCheck.getDocType();
        String docNo = purOrderCheck.getDocNo();
        String companyId = purOrderCheck.getCompanyId();
        String userName = purOrderCheck.getUserName();

        String billName = "进货单";

        PURTG purtg = new PURTG();
        purtg.setCompanyId(companyId);
        purtg.setTg001(docType);
        purtg.setTg002(docNo);

        // Read the stored header rather than trusting the request, so the status check reflects
        // the database.
        Map purtgDto = getPURTG(purtg);

        if (StringUtils.isNull(purtgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        } else if (!"N".equals(purtgDto.get("tg013"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // 审核单据
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("PURI09");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        // "Y" is the operation code; the inline comment further down in this class pairs Y with
        // confirm and N with cancel.
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(purOrderCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);

        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    /**
     * Create and approve in two steps: startCreatePurOrder commits through the proxy first, then
     * approval runs outside that transaction.
     */
    @Override
    public AjaxResult createAndApprovePurOrder(PurOrder purOrder) {

        checkPurOrder(purOrder);

        PURTG purtg = warehousingService.startCreatePurOrder(purOrder);
        String companyId = purOrder.getCompanyId();
        String docType = purtg.getTg001();
        String docNo = purtg.getTg002();
        // 创建成功，开始审核
        try {
            PurOrderCheck purOrderCheck = new PurOrderCheck();
            purOrderCheck.setCompanyId(companyId);
            purOrderCheck.setUserName(purOrder.getUserName());
            purOrderCheck.setDocType(docType);
            purOrderCheck.setDocNo(docNo);
            // The result of approvePurOrder is not inspected; only an exception leads to the
            // cleanup below.
            approvePurOrder(purOrderCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            // The receipt was already committed, so rollback is not available; header and lines
            // are deleted explicitly by the key on purtg to leave no unapproved receipt behind.
            deletePURTG(purtg);
            deletePURTH(purtg);
            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("进货单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    /**
     * Writes one INVME batch row for the given item and batch number, dated today, with creator
     * and company from the request and every other column set to empty text, zero or the fixed
     * values shown.
     */
    private void insertBatchNumber(BaseReq baseReq, String goodsNo, String batchNumber) {

        // 建立批号档
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String time17 = TimeUtils.getCurrentTime();
        INVME invme = new INVME();
        invme.setCompanyId(baseReq.getCompanyId());
        invme.setCreator(baseReq.getUserName());
        invme.setUseGroup("");
        invme.setCreateDate(time17);
        invme.setModifier("");
        invme.setModiDate("");
        invme.setFlag(1.0D);
        invme.setUdf01("");
        invme.setUdf02("");
        invme.setUdf03("");
        invme.setUdf04("");
        invme.setUdf05("");
        invme.setUdf06("");
        invme.setUdf07("");
        invme.setUdf08("");
        invme.setUdf09("");
        invme.setUdf10("");
        invme.setUdf11("");
        invme.setUdf12("");
        invme.setUdf51(0.0D);
        invme.setUdf52(0.0D);
        invme.setUdf53(0.0D);
        invme.setUdf54(0.0D);
        invme.setUdf55(0.0D);
        invme.setUdf56(0.0D);
        invme.setUdf57(0.0D);
        invme.setUdf58(0.0D);
        invme.setUdf59(0.0D);
        invme.setUdf60(0.0D);
        invme.setUdf61(0.0D);
        invme.setUdf62(0.0D);
        invme.setMe001(goodsNo);
        invme.setMe002(batchNumber);
        invme.setMe003(time8);
        invme.setMe004("");
        invme.setMe005("");
        invme.setMe006("");
        invme.setMe007("N");
        invme.setMe008("");
        invme.setMe009("");
        invme.setMe010("");
        invme.setMe011("");
        invme.setMe012("");
        invme.setMe013("4");
        invme.setMe014("");
        invme.setMe015("");
        invme.setMe016("");
        invme.setMe017("");
        invme.setMe018("");
        invme.setMe019("");
        invme.setMe020("");
        invme.setMe021("");
        invme.setMe022("WMS生成");
        invme.setMe023(0.0D);
        invme.setMe024("");
        invme.setMe025("");
        invme.setMe026(null);
        invme.setMe027(0.0D);
        invme.setMe028(0.0D);
        invme.setMe029(0.0D);
        insertINVME(invme);
    }

    /**
     * 创建委外进货单
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createOutsourcingPurOrder(OutPurOrder outPurOrder) {
        // Builds and inserts an outsourcing receipt in one transaction: header from the supplier
        // row, one line per detail checked against its outsourcing work order, header totals, then
        // checkOutsourcingPurOrder in "add" mode. Because that check runs inside the same
        // transaction, a failure there rolls back the inserted rows.
        String companyId = outPurOrder.getCompanyId();
        outPurOrder.getUserName();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        //获取单别
        String docType = outPurOrder.getTf001();
        if (StringUtils.isEmpty(docType)) {
            throw new BaseException("请输入委外进货单别");
        }
        //验证委外进货单别
        if (checkDocType(companyId, docType, "59")) {
            // A true result from checkDocType rejects the type; the message shows nature 59 is
            // expected here. The number is then drawn from MOCTH using its TH001 and TH002
            // columns.
            throw new BaseException("该单别不是委外进货单别。");
        }
        //产生单号
        String docNo = getDocNo(companyId, docType, "MOCTH", "TH001", "TH002");

        //单头处理
        MOCTH mocth = new MOCTH();
        //添加ERP公共字段
        commonSetErpField(mocth, outPurOrder, currentTime);
        //进货单单别
        mocth.setTh001(docType);
        //进货单单号
        mocth.setTh002(docNo);
        //进货日期
        mocth.setTh003(checkTime(outPurOrder.getTf012(), time8));
        //工厂编号
        String factoryNo = outPurOrder.getTf004();
        // The factory number is kept in a local because every work order must carry the same
        // factory (ta019) and every warehouse is checked against it.
        mocth.setTh004(factoryNo);
        //获取供应商信息
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outPurOrder.getTh005());  //供应商编号
        // Supplier row supplies currency ma021, tax type ma044 and tax rate ma064; unlike the
        // purchase receipt these come from the supplier, not from an order line.
        Map purmaDto = getPURMA(purma);
        //添加币别字段
        String currency = purmaDto.get("ma021") + "";
        //添加汇率字段
        double exchangeRate = getPurExchangeRate(companyId, purmaDto);
        //添加税别
        String tax = purmaDto.get("ma044") + "";
        // ma064 is unboxed through doubleValue, so a supplier without a rate fails here.
        double taxRate = ((BigDecimal) purmaDto.get("ma064")).doubleValue();

        mocth.setTh005(outPurOrder.getTh005()); //供应商编号
        mocth.setTh006(outPurOrder.getTh006()); //采购单号
        mocth.setTh007(currency);  //原币币别
        mocth.setTh008(exchangeRate);  //汇率
        mocth.setTh009(0.0);  //扣抵汇率
        mocth.setTh010(outPurOrder.getTf005()); //部门编号
        mocth.setTh011(purmaDto.get("ma005") + "");  //采购人员
        mocth.setTh012(purmaDto.get("ma030") + "");  //付款条件
        mocth.setTh013("");  //关联委外单号
        mocth.setTh014("");  //合约单号
        mocth.setTh015(tax); //发票/税别
        mocth.setTh016("1");  //来源单据性质
        mocth.setTh017("N");  //免费赠品
        mocth.setTh019(0.0);  //原币检验扣款
        mocth.setTh021(0.0);  //原币运杂费
        mocth.setTh023("N");  //超限审核
        mocth.setTh024("N");  //已交PDA
        mocth.setTh025(0.0);
        mocth.setTh026("N");  //已发送供应商
        mocth.setTh028("");
        mocth.setTh029(checkTime(outPurOrder.getTf012(), time8)); //扣款日期
        mocth.setTh030(taxRate); //税率
        mocth.setTh033(purmaDto.get("ma055") + "");  //发票种类
        mocth.setTh034(0.0);  //发票联数
        mocth.setTh035("N");  //发票开立
        mocth.setTh036("N");  //发票索取
        mocth.setTh037(0.0);  //发票套印KEY
        mocth.setTh038(outPurOrder.getTf016());  //摘要
        mocth.setTh039(""); //User-Defined 1(客户日期)
        mocth.setTh040("");  //User-Defined 2(工程进展)
        mocth.setTh041(null); //发票开立日期
        mocth.setTh043(0.0);  //应付非交易金额
        mocth.setTh044(0.0);  //本币检验扣款
        mocth.setTh045(getProject(companyId));  //分摊2
        mocth.setTh046(0.0);
        mocth.setTh047(0.0);

        //临时变量
        double th018 = 0,  //原币总金额
                th020 = 0,  //原币税额
                th022 = 0,  //采购数量合计
                th027 = 0,  //原币未税金额
                th031 = 0,  //本币未税金额
                th032 = 0,  //本币税额
                th042 = 0;  //数量

        // Generated serials are used only when the line carries no TG003; the counter still
        // advances for every line.
        int i = 1;

        // Decimal precision for counts, unit prices and amounts in the supplier's currency, used
        // as the digits argument of dealDoubleSmall below.
        COUNT countCount = getCountCount(companyId, currency);
        //单身处理
        String project = "";
        for (OutPurOrderBody outPurOrderBody : outPurOrder.getDetailList()) {
            // TG010 is the receiving warehouse; it is checked against the factory and stored in
            // TI009.
            String warehouse = outPurOrderBody.getTg010();
            MOCTI mocti = new MOCTI();
            commonSetErpField(mocti, outPurOrder, currentTime);
            commonSetErpUdfField(mocti, outPurOrderBody);
            //添加单别
            mocti.setTi001(docType);
            //添加单号
            mocti.setTi002(docNo);

            //产生序号
            String serialNumber = getSerialNumber(i++);
            if (StringUtils.isNotEmpty(outPurOrderBody.getTg003())){
                mocti.setTi003(outPurOrderBody.getTg003());
            }else{
                mocti.setTi003(serialNumber);
            }

            //根据工单单别，工单单号获取工单主数据信息
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(outPurOrderBody.getTg014()); //工单单别
            mocta.setTa002(outPurOrderBody.getTg015()); //工单单号
            // Work order header for the line's TG014/TG015; its ta083 project, item, unit, price
            // and status fields feed the line.
            Map moctaDto = getMOCTA(mocta);

            //判断是否存在ERP中
            if (StringUtils.isNull(moctaDto)){
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"不存在ERP中");
            }

            //添加分摊2
            project = moctaDto.get("ta083") + "";
            //添加品号
            mocti.setTi004(moctaDto.get("ta006") + "");
            //添加品名
            mocti.setTi005(moctaDto.get("mb002") + "");
            //添加规格
            mocti.setTi006(moctaDto.get("mb003") + "");

            //验证工单
            if (!"2".equals(moctaDto.get("ta030"))){
                // Each work order must pass all of these before the line is built: ta030 "2"
                // (reported as an outsourcing order), same factory, same supplier when the order
                // names one, same currency, approved ta013 'Y', not finished (ta011 'Y' or 'y'),
                // and same tax type.
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+" 不是委外工单");
            }
            if (!(moctaDto.get("ta019") + "").equals(factoryNo)){
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"的工厂与委外进货单的工厂不一致");
            }
            // Supplier comparison trims both sides and is skipped when the work order's ta032 is
            // empty.
            if (!StringUtils.isEmpty(moctaDto.get("ta032") + "") && !outPurOrder.getTh005().trim().equals((moctaDto.get("ta032") + "").trim())) {
                throw new BaseException("工单：" + outPurOrderBody.getTg014() + "-" + outPurOrderBody.getTg015() + "的供应商与委外进货单的供应商不一致");
            }
            if (!(moctaDto.get("ta042") + "").equals(currency)) {
                throw new BaseException("工单：" + outPurOrderBody.getTg014() + "-" + outPurOrderBody.getTg015() + "的币种与委外进货单的币种不一致");
            }
            if (!"Y".equals(moctaDto.get("ta013"))) {
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"不是已审核状态");
            }
            if ("Y".equals(moctaDto.get("ta011")) || "y".equals(moctaDto.get("ta011"))) {
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"已完工或已指定完工，不可进货");
            }
            //判断税种是否和单头一致
            if (!(moctaDto.get("ta055") + "").equals(tax)) {
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"的税种与委外进货单的税种不一致");
            }

            //验证仓库
            if (checkWarehouse(companyId, factoryNo, warehouse)) {
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }

            //工单品号
            String goodsNo = moctaDto.get("ta006")+"";
            //根据工单品号获取货品主数据信息
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(goodsNo);
            // Item row for the work order's product; a missing row stops the call before the line
            // is written.
            Map invmbDto = getINVMB(invmb);

            if (StringUtils.isNull(invmbDto)){
                throw new BaseException("该品号不存在于ERP中");
            }

            //不需批号管理时，清空相关日期
            if (!"Y".equals(invmbDto.get("mb127"))){
                // When the item's mb127 is not 'Y' the effective, retest and production dates are
                // blanked so getOffDaysDate receives empty values.
                outPurOrderBody.setTg018("");
                outPurOrderBody.setTi012("");
                outPurOrderBody.setTg030("");
            }

            // getBatchNumber turns the caller's batch into the value stored in TI010; the counts
            // that follow are rounded to the count precision before use.
            outPurOrderBody.setTg017(getBatchNumber(invmbDto, outPurOrderBody.getTg017()));

            //处理本次进货量
            outPurOrderBody.setTg011(dealDoubleSmall(outPurOrderBody.getTg011(), countCount.getCountCount()));
            //处理本次重品量
            outPurOrderBody.setTg013(dealDoubleSmall(outPurOrderBody.getTg013(), countCount.getCountCount()));
            //处理本次异常量
            outPurOrderBody.setTg023(dealDoubleSmall(outPurOrderBody.getTg023(), countCount.getCountCount()));
            //处理本次报废量
            outPurOrderBody.setTg012(dealDoubleSmall(outPurOrderBody.getTg012(), countCount.getCountCount()));
            //处理损耗
            outPurOrderBody.setTg032(dealDoubleSmall(outPurOrderBody.getTg032(), countCount.getCountCount()));

            // TI035 comes from the caller's TG016 when given; otherwise the item's mb043 decides:
            // "0" gives "0", anything else "1".
            if (StringUtils.isEmpty(outPurOrderBody.getTg016())){
                if ("0".equals(invmbDto.get("mb043"))){
                    mocti.setTi035("0");
                }else{
                    mocti.setTi035("1");
                }
            }else{
                //1是手动，0是计算出来的
                mocti.setTi035(outPurOrderBody.getTg016());
            }

            //入库数量
            double count = 0;
            // With TI035 "1" the receipt quantity is TG011 as given and the accepted, rejected,
            // scrap and loss counts are forced to 0; otherwise it is TG013 + TG012 + TG023 +
            // TG032, e.g. 8 + 1 + 0.5 + 0.5 = 10.
            if ("1".equals(mocti.getTi035())){
                // Forcing TG013 to 0 here also makes TI019 and the default pricing quantity 0 for
                // such lines unless TI020 is supplied.
                count = outPurOrderBody.getTg011();
                outPurOrderBody.setTg013(0.0);
                outPurOrderBody.setTg023(0.0);
                outPurOrderBody.setTg012(0.0);
                outPurOrderBody.setTg032(0.0);
            }else{
                count = dealDoubleSmall(outPurOrderBody.getTg013()
                        + outPurOrderBody.getTg012()
                        + outPurOrderBody.getTg023()
                        + outPurOrderBody.getTg032() ,countCount.getCountCount());
            }

            //计算入库数量
            mocti.setTi007(count);
            //累加数量
            th042 += mocti.getTi007();
            //单位
            mocti.setTi008(moctaDto.get("ta007")+"");
            //生产仓库
            mocti.setTi009(warehouse);
            //生产批号
            mocti.setTi010(outPurOrderBody.getTg017());
            //有效日期
            int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
            // Effective date from the production date TG030, the caller's TG018 and the item's
            // mb023 days.
            mocti.setTi011(getOffDaysDate(outPurOrderBody.getTg030(),outPurOrderBody.getTg018(),mb023));
            //复验日期
            int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
            // Retest date uses the caller's TI012 and the item's mb024 days in the same way.
            mocti.setTi012(getOffDaysDate(outPurOrderBody.getTg030(),outPurOrderBody.getTi012(),mb024));
            //工单单别
            mocti.setTi013(outPurOrderBody.getTg014());
            //工单单号
            mocti.setTi014(outPurOrderBody.getTg015());
            //厂商批号
            mocti.setTi015("****");
            //配赊比例
            mocti.setTi016(0.0);
            //配赊数量
            mocti.setTi017(0.0);
            //送货日期
            mocti.setTi018(time8);
            //采购数量
            mocti.setTi019(outPurOrderBody.getTg013());
            //累加采购数量
            th022 += mocti.getTi019();
            //单身累加数量
            //加上损耗量
            double jjCount = dealDoubleSmall(outPurOrderBody.getTg013() + outPurOrderBody.getTg032(),countCount.getCountCount());

            //如果采购单位与库存单位不一致，需要换算
            if (!(moctaDto.get("ta023") + "").trim().equals((moctaDto.get("ta007") + "").trim())) {
                //根据品号、单位查询单位换算率
                INVMD invmd = new INVMD();
                // The pricing quantity starts as accepted TG013 plus loss TG032; when the work
                // order unit ta007 differs from its purchase unit ta023 it is converted between
                // them.
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(moctaDto.get("ta007") + "");
                Map invmdDto1 = getINVMD(invmd);
                // Each factor is md003 / md004 for that unit, 1 when no row exists; e.g. ta007 at
                // 1/1 and ta023 at 1/12 turn 24 into 24 × (1/12) / 1 = 2.
                double v1 = 1;
                if (StringUtils.isNull(invmdDto1)) {
                    v1 = 1;
                } else {
                    v1 = ((BigDecimal) invmdDto1.get("md003")).doubleValue() / ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                }
                //转换成库存数量
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(moctaDto.get("ta023") + "");
                Map invmdDto2 = getINVMD(invmd);
                double v2 = 1;
                if (StringUtils.isNull(invmdDto2)) {
                    v2 = 1;
                } else {
                    v2 = ((BigDecimal) invmdDto2.get("md003")).doubleValue() / ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                }
                jjCount = (jjCount * v2) / v1;
            }

            // A caller-supplied TI020 replaces the computed pricing quantity.
            if (StringUtils.isNotNull(outPurOrderBody.getTi020())){
                //入账数量
                jjCount = outPurOrderBody.getTi020();
            }

            // TI025 amount is TI020 × the work order price ta022, unrounded for the tax split and
            // rounded to amount precision when stored.
            mocti.setTi020(jjCount);
            //厂商报废数量
            mocti.setTi021(outPurOrderBody.getTg012());
            //质检扣款数量
            mocti.setTi022(outPurOrderBody.getTg023());
            //采购单位
            mocti.setTi023(moctaDto.get("ta023") + "");
            //采购单价
            mocti.setTi024(((BigDecimal)moctaDto.get("ta022")).doubleValue());
            //原币总金额(入账数量*采购单价)
            double amount = mocti.getTi020() * mocti.getTi024();
            //计算税额及金额
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate,countCount);
            //原币总金额
            mocti.setTi025(dealDoubleSmall(amount, countCount.getAmountCount()));
            //累加原币总金额
            th018 += mocti.getTi025();
            //前采购数量
            mocti.setTi026(0.0);
            //前进货数量
            mocti.setTi027(0.0);
            //出货单号
            mocti.setTi028("");
            //项次
            mocti.setTi029("");
            //采购未税单价
            mocti.setTi030("");
            //本币采购单价
            mocti.setTi031("");
            //分摊 2
            mocti.setTi032(getProject(companyId));
            //超限审核
            mocti.setTi033("N");
            //已交PDA
            mocti.setTi034("N");
            // Flag columns without request input are filled with fixed values so the insert has
            // every column set.
            mocti.setTi036("N");
            mocti.setTi037("N");
            mocti.setTi038("N");
            mocti.setTi039("N");
            //采购金额
            mocti.setTi040("");
            mocti.setTi041("N");
            mocti.setTi042("N");
            //采购金额2
            mocti.setTi043("");
            //原币未税金额
            mocti.setTi044(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount()));
            //累加原币未税金额
            th027 += mocti.getTi044();
            //原币税额
            mocti.setTi045(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount()));
            //累加原币税额
            th020 += mocti.getTi045();
            //本币未税金额
            mocti.setTi046(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(), countCount.getAmountCount()));
            //累加本币未税金额
            th031 += mocti.getTi046();
            //本币税额
            mocti.setTi047(dealDoubleSmall(amountByTax.getLocalTaxAmount(), countCount.getAmountCount()));
            //累加本币税额
            th032 += mocti.getTi047();
            mocti.setTi048("N");
            mocti.setTi049("");
            mocti.setTi050(0.0);
            //成本未税金额
            mocti.setTi051(0.0);
            //成本本币未税金额
            mocti.setTi052(0.0);
            mocti.setTi053(0.0);
            mocti.setTi054(outPurOrderBody.getTg030());
            mocti.setTi055("");
            mocti.setTi056(outPurOrderBody.getTg032());
            mocti.setTi057(0.0);
            mocti.setTi058(1.0);
            mocti.setTi059("N");
            mocti.setTi060("##########");
            // TI061 records the item stock unit that TI062 below is expressed in.
            mocti.setTi061(moctaDto.get("mb004")+"");
            //折换成库存单位的实际采购数量
            double stockCount = mocti.getTi019();
            // The stock quantity converts TI019 from the work order unit ta007 to the stock unit
            // mb004 by md004 / md003; a missing conversion row throws here, unlike the pricing
            // conversion.
            String unit = moctaDto.get("ta007")+"";
            String stockUnit = moctaDto.get("mb004")+"";
            if (!unit.trim().equals(stockUnit.trim())) {
                //根据品号、单位查询单位换算率
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)){
                    throw new BaseException(goodsNo+unit+"（品号-单位 不存在于ERP）");
                }
                stockCount = stockCount * (((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue());
            }
            mocti.setTi062(dealDoubleSmall(stockCount, countCount.getCountCount()));
            mocti.setTi063("");
            mocti.setTi064("");
            mocti.setTi065(null);
            mocti.setTi066(0.0);
            mocti.setTi067(0.0);
            mocti.setTi068(0.0);
            mocti.setTi069("N");

            // TIC01 gets the fixed value "2", as do the other line types this class builds.
            mocti.setTic01("2");
            mocti.setTic02("");
            mocti.setTic03("");
            mocti.setTic04("");
            mocti.setTic05("");
            mocti.setTic06("");

            //插入单身表
            insertMOCTI(mocti);
        }

        //单头处理合计字段
        mocth.setTh045(project);
        // Header totals are the sums of the already rounded line values and are stored without a
        // further rounding step.
        mocth.setTh018(th018);
        mocth.setTh020(th020);
        mocth.setTh022(th022);
        mocth.setTh027(th027);
        mocth.setTh031(th031);
        mocth.setTh032(th032);
        mocth.setTh042(th042);

        // Header goes in after the lines; the check below reads the lines just inserted.
        insertMOCTH(mocth);
        // Called through the proxy but inside this method's transaction, so its exceptions roll
        // back the inserted header and lines.
        warehousingService.checkOutsourcingPurOrder(docType, docNo, companyId, "委外进货单", "add");

        // The new number is returned as data; createAndApproveOutsourcingPurOrder reads it back
        // from the "data" key.
        return AjaxResult.success("委外进货单:" + docType + "-" + docNo + "创建成功成功", docNo,docType+"-"+docNo);
    }

    /**
     * 创建并审核委外进货单
     *
     * @param outPurOrder 委外进货单
     * @return 委外进货单
     */
    @Override
    public AjaxResult createAndApproveOutsourcingPurOrder(OutPurOrder outPurOrder) {
        // The create runs and commits in its own transaction through the proxy before approval
        // starts.
        AjaxResult outPurOrderDto = warehousingService.createOutsourcingPurOrder(outPurOrder);
        // Only a success code continues to approval; any other code returns a plain failure.
        if (HttpStatus.SUCCESS == ((Integer) outPurOrderDto.get("code")).intValue()) {
            String companyId = outPurOrder.getCompanyId();
            String docType = outPurOrder.getTf001();
            // The document type comes from the request and the number from the create result's
            // data value.
            String docNo = outPurOrderDto.get("data") + "";
            try {
                //审核委外进货单
                OutPurOrderCheck outPurOrderCheck = new OutPurOrderCheck();
                outPurOrderCheck.setCompanyId(companyId);
                outPurOrderCheck.setUserName(outPurOrder.getUserName());
                outPurOrderCheck.setTf001(docType);
                outPurOrderCheck.setTf002(docNo);
                // An exception from approval leads to the cleanup; a failure result returned
                // without an exception does not.
                approveOutsourcingPurOrder(outPurOrderCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                //审核失败则删除MOCTH和MOCTI中的记录
                MOCTH mocth = new MOCTH();
                // Header and lines were already committed, so they are removed explicitly by type
                // and number.
                mocth.setCompanyId(companyId);
                mocth.setTh001(docType);
                mocth.setTh002(docNo);
                deleteMOCTH(mocth);
                deleteMOCTI(mocth);
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("委外进货单："+docType+"-"+docNo+"创建并审核成功", null,docType+"-"+docNo);
        }

        return AjaxResult.fail();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateOutsourcingPurOrder(OutPurOrder outPurOrder) {
        // Rewrites an unapproved outsourcing receipt: fields missing from the request are filled
        // from the stored header and lines, every listed line is recomputed and updated, and the
        // header totals are replaced. Lines not listed are left unchanged.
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

        // Reads the stored header; it must exist and have th023 'N' before any update.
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
            // Empty request header fields are filled from the stored header; a null stored column
            // becomes the text "null" through the "" concatenation.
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

        // Shared ERP columns are set again from the request with the current time before the key
        // columns are reapplied.
        commonSetErpField(mocth, outPurOrder, currentTime);

        mocth.setTh001(docType);
        mocth.setTh002(docNo);
        mocth.setTh003(checkTime(outPurOrder.getTf012(), time8));

        String factoryNo = outPurOrder.getTf004();
        mocth.setTh004(factoryNo);
        //查询供应商数据
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outPurOrder.getTh005());
        // Currency, exchange rate, tax type and tax rate are read again from the supplier, the
        // same way as on create.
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

        double th018 = 0.0;//采购金额合计
        double th020 = 0.0;//采购税额合计
        double th022 = 0.0;//进货数量合计
        double th027 = 0.0;//不含税金额合计
        double th031 = 0.0;//本国币别采购金额
        double th032 = 0.0;//本国币别采购税额
        double th042 = 0.0;//采购单位数量合计

        // Decimal precision for the supplier's currency, used for every rounded count and amount
        // below.
        COUNT countCount = getCountCount(companyId,currency);


        // Each request line must match an existing line by TI003; a missing line throws and the
        // transaction rolls back any line already updated.
        for (OutPurOrderBody detail : outPurOrder.getDetailList()) {
            MOCTI mocti = new MOCTI();

            commonSetErpField(mocti,outPurOrder,currentTime);
            commonSetErpUdfField(mocti,detail);

            mocti.setTi001(docType);
            mocti.setTi002(docNo);
            // The caller's TG003 is the line key; no serial is generated on update.
            mocti.setTi003(detail.getTg003());

            // 判断分录是否存在
            Map moctiDto = getMOCTI(mocti);
            if (StringUtils.isNull(moctiDto)) {
                throw new BaseException(billName+"："+docType + "-" + docNo + "-" + detail.getTg003() + "不存在");
            }

            // 取品号
            String goodsNo = moctiDto.get("ti004")+"";
            // The item used below is always the stored TI004; the request TG004 is only filled in
            // when empty.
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

            // The warehouse is either the caller's or the stored TI009, and is checked against the
            // header factory.
            String warehouse = detail.getTg010();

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

            // getBatchNumber resolves the batch the same way as on create; the counts are then
            // rounded to the count precision.
            detail.setTg017(getBatchNumber(invmbDto,detail.getTg017()));

            detail.setTg011(dealDoubleSmall(detail.getTg011(),countCount.getCountCount()));
            detail.setTg013(dealDoubleSmall(detail.getTg013(),countCount.getCountCount()));
            detail.setTg023(dealDoubleSmall(detail.getTg023(),countCount.getCountCount()));
            detail.setTg012(dealDoubleSmall(detail.getTg012(),countCount.getCountCount()));
            detail.setTg032(dealDoubleSmall(detail.getTg032(),countCount.getCountCount()));

            // Unless TG016 is "1", TG011 must equal TG013 + TG023 + TG012 + TG032 after rounding,
            // e.g. 10 = 8 + 1 + 0.5 + 0.5; otherwise the call throws.
            if (!"1".equals(detail.getTg016())) {
                if (detail.getTg011() != dealDoubleSmall(detail.getTg013() + detail.getTg023() + detail.getTg012() + detail.getTg032(),countCount.getCountCount())) {
                    throw new BaseException("入库数量(tg011)=验收数量(tg013)+验退数量(tg023)+报废数量(tg012)+破坏数量(tg032)");
                }
            }

            // On update TI007 is the caller's TG011 as given, where create computes it from the
            // parts.
            mocti.setTi007(detail.getTg011());

            th042 += mocti.getTi007();

            mocti.setTi008(detail.getTg007());
            mocti.setTi009(warehouse);
            mocti.setTi010(detail.getTg017());

            // 防呆
            if (!"Y".equals(invmbDto.get("mb127"))) {
                // Dates are blanked after the fill-in from stored values, so items without mb127
                // 'Y' lose their stored dates too.
                detail.setTg018("");
                detail.setTi012("");
                detail.setTg030("");
            }



            mocti.setTi011(getOffDaysDate(detail.getTg030(),detail.getTg018(), ((BigDecimal)invmbDto.get("mb023")).intValue()));
            mocti.setTi012(getOffDaysDate(detail.getTg030(),detail.getTi012(),((BigDecimal)invmbDto.get("mb024")).intValue()));
            mocti.setTi013(detail.getTg014());
            mocti.setTi014(detail.getTg015());

            mocti.setTi015("****");
            mocti.setTi016(0.0);
            mocti.setTi017(0.0);

            mocti.setTi018(time8);

            mocti.setTi019(detail.getTg013());

            th022 += mocti.getTi019();

            // The pricing quantity starts from accepted plus loss; unit is the caller's or stored
            // TG007 and the pricing unit is the stored TI023.
            double jjCount = dealDoubleSmall(detail.getTg013() + detail.getTg032(),countCount.getCountCount());//结算数量，采购数量
            String unit = detail.getTg007();
            String jjUnit = moctiDto.get("ti023")+"";

            // Conversion uses factor md003 / md004 for each unit and treats a missing row as 1,
            // the same rule as create.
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

                jjCount = jjCount * v2/v1;
            }

            // A caller-supplied TI020 still overrides the computed pricing quantity.
            if(StringUtils.isNotNull(detail.getTi020())){
                jjCount = detail.getTi020();
            }

            mocti.setTi020(jjCount);

            mocti.setTi021(detail.getTg012());
            mocti.setTi022(detail.getTg023());
            mocti.setTi023(jjUnit);
            // The unit price is the stored TI024, not re-read from the work order.
            mocti.setTi024(((BigDecimal)moctiDto.get("ti024")).doubleValue());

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
            // TI035 takes TG016 from the request or the stored line.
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
            // Stock quantity converts TI019 from TG007 to the item stock unit by md004 / md003; a
            // missing conversion row throws.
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

            // Each line is updated in place; the header totals below are sums over the lines in
            // this request only.
            updateMOCTI(mocti);
        }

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
        // The update commits in its own transaction first; a failed approval afterwards does not
        // undo it.
        AjaxResult outPurOrderDto = warehousingService.updateOutsourcingPurOrder(outPurOrder);

        // Only a success code from the update continues to approval.
        if (HttpStatus.SUCCESS == ((Integer) outPurOrderDto.get("code")).intValue()) {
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
        // Approves an outsourcing receipt after checkOutsourcingPurOrder in "approve" mode, which
        // adds the pending-inspection test to the quantity and material checks, then sends the
        // DpcCheck with ticket id MOCI06.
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

        // A successful response returns the document key; otherwise getSuccessMsg is given the
        // response and a generic failure is returned.
        if(this.isSuccess(jsonObject)){
            return AjaxResult.success(billName+"审核成功",null,docType + "-" + docNo );
        }

        this.getSuccessMsg(jsonObject);

        return AjaxResult.fail("请联系管理员");


    }

    /**
     * 委外采购订单校验
     *
     * @param docType:采购单别
     * @param docNo:采购单号
     * @param companyId:公司别
     * @param billName:单据名称
     * @param type:校验类型（approve:审核校验）
     */
    public void checkOutsourcingPurOrder(String docType, String docNo, String companyId, String billName, String type) {
        // Shared checks for outsourcing receipts, used after create with "add" and before approval
        // with "approve". The header must exist with th023 'N'; the mq042 and mq043 values on the
        // header row switch the over-receipt and material-shortage checks on with 'Y'.
        MOCTH mocth = new MOCTH();
        mocth.setCompanyId(companyId);
        mocth.setTh001(docType);
        mocth.setTh002(docNo);
        Map mocthDto = getMOCTH(mocth);
        if (StringUtils.isNull(mocthDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(mocthDto.get("th023"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Through the "" concatenation a missing flag becomes "null", which does not match 'Y', so
        // that check stays off.
        String cr = mocthDto.get("mq042") + "";
        String ql = mocthDto.get("mq043") + "";

        // Lines of this receipt, each joined with its work order columns used below.
        List<Map> mocthList = getMOCTIList(mocth);
        // 审核时，判断是否有主件品号为待验的数据
        if ("approve".equals(type)) {
            // In "approve" mode any line with TI035 "1" stops approval; in "add" mode pending
            // lines are allowed.
            for (Map map : mocthList) {
                if ("1".equals(map.get("ti035"))) {
                    throw new BaseException("委外工单：" + map.get("ti013") + "-" + map.get("ti014") + "的主件品号是待验状态");
                }
            }
        }
        //数量超单据数量控制
        if ("Y".equals(cr)) {
            // Lines whose work order number is empty are skipped.
            for (Map map : mocthList) {
                if (StringUtils.isEmpty(map.get("ta002") + "")) {
                    // 工单为空不判断
                    continue;
                }
                // Allowed quantity is ta015 − ta017 rounded to 6 places, minus ta018 when bmb001
                // is 'Y' and minus ta060 when bmb002 is 'Y'. Example: 100 − 60 − 5 = 35.
                double sumCount = dealDoubleSmall(((BigDecimal) map.get("ta015")).doubleValue() - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                double rkCount = ((BigDecimal) map.get("ti007")).doubleValue();
                if ("Y".equals(map.get("bmb001"))) {
                    sumCount = sumCount - ((BigDecimal) map.get("ta018")).doubleValue();
                }
                if ("Y".equals(map.get("bmb002"))) {
                    sumCount = sumCount - ((BigDecimal) map.get("ta060")).doubleValue();
                }
                // The compared quantity is the ti007 from this mapper query for the same work
                // order, not the line's own ti007; when the query returns nothing the line is not
                // checked.
                Map map1 = warehousingMapper.getOutsourcingPurOrderCheckWorkOrderBodyListNoY(companyId, map.get("ti013") + "", map.get("ti014") + "");
                if (StringUtils.isNotNull(map1)) {
                    // 数量四舍五入
                    sumCount = dealDoubleSmall(sumCount, 6);
                    rkCount = dealDoubleSmall(((BigDecimal) map1.get("ti007")).doubleValue(), 6);
                    // Example: allowed 35 and a queried quantity of 40 throws, naming the work
                    // order and product.
                    if (rkCount > sumCount) {
                        throw new BaseException("数量超入[工单/产品品号]:[" + map.get("ti013") + "-" + map.get("ti014") + "/" + map.get("ta006") + "]");
                    }
                }
            }
        }

        //是否检查工单料要足
        if ("Y".equals(ql)) {
            // Any row returned counts as a shortage; all rows are listed in one exception message.
            List<Map> l = warehousingMapper.getOutsourcingPurOrderCheckWorkOrderBodyList(mocth);
            if (l.size() > 0) {
                StringBuilder sb = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名]:");
                for (Map map : l) {
                    sb.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/").append(map.get("ta006")).append("/").append(map.get("tb003")).append("/").append(map.get("tb012")).append("]");
                }
                throw new BaseException(sb.toString());
            }
        }
    }

    /**
     * 录入委外采购入库单
     */
    private AjaxResult oldInsertBill(OutPurOrder outPurOrder) {
        return AjaxResult.success();
    }

    @Override
    public Result<List<ProdReturn>> queryProdReturn(ProdReturn prodReturn) {
        List<ProdReturn> list = warehousingMapper.queryProdReturn(prodReturn);
        return new Result(list);
    }

    @Override
    public Result<List<OtherWarehousing>> queryOtherWarehousing(OtherWarehousing otherWarehousing) {
        List<OtherWarehousing> list = warehousingMapper.queryOtherWarehousing(otherWarehousing);
        return new Result(list);
    }

    /**
     * 创建其他入库
     *
     * @param otherWarehousing
     * @return
     */
    @Override
    public AjaxResult createOtherWarehousing(OtherWarehousing otherWarehousing) {
        // 处理业务
        INVTA invtaDto = warehousingService.insertOtherWarehousing(otherWarehousing);
        String companyId = otherWarehousing.getCompanyId();

        // The header returned by insertOtherWarehousing carries the drawn type and number for the
        // message.
        String docType = invtaDto.getTa001();
        String docNo = invtaDto.getTa002();
        return AjaxResult.success("库存交易单：" + docType + "-" + docNo + "创建成功", null, docType + "-" + docNo);
    }

    /**
     * 创建并审核其他入库
     *
     * @param otherWarehousing
     * @return
     */
    @Override
    public AjaxResult createAndApproveOtherWarehousing(OtherWarehousing otherWarehousing) {
        // 处理业务
        INVTA invtaDto = warehousingService.insertOtherWarehousing(otherWarehousing);
        // insertOtherWarehousing commits through the proxy before approval runs.
        String companyId = otherWarehousing.getCompanyId();

        String docType = invtaDto.getTa001();
        String docNo = invtaDto.getTa002();
        // 审核数据
        try {
            OtherWarehousingCheck otherWarehousingCheck = new OtherWarehousingCheck();
            otherWarehousingCheck.setCompanyId(companyId);
            otherWarehousingCheck.setUserName(otherWarehousing.getUserName());
            otherWarehousingCheck.setTa001(docType);
            otherWarehousingCheck.setTa002(docNo);
            // An exception from approval deletes header and lines explicitly, because the insert
            // has already committed.
            approveOtherWarehousing(otherWarehousingCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            INVTA invta = new INVTA();
            invta.setCompanyId(companyId);
            // 删除数据，保证数据一致性
            invta.setTa001(docType);
            invta.setTa002(docNo);
            deleteINVTA(invta);
            deleteINVTB(invta);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("库存交易单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    @Override
    public Result<List<ProdWarehousingUpd>> queryProdWarehousing(BaseQueryReq baseQueryReq) {
        List<ProdWarehousingUpd> list = warehousingMapper.queryProdWarehousing(baseQueryReq);
        return new Result(list);
    }

    /**
     * 录入其他入库
     *
     * @param otherWarehousing
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTA insertOtherWarehousing(OtherWarehousing otherWarehousing) {
        // Builds and inserts an other-stock transaction: lines are priced from the item's stored
        // cost, inserted one by one, and the header with count and cost totals is inserted last,
        // all in one transaction.
        String companyId = otherWarehousing.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        INVTA invta = new INVTA();
        commonSetErpField(invta, otherWarehousing, currentTime);
        // Only presence of the type is checked here before a number is drawn from INVTA.
        if (StringUtils.isEmpty(otherWarehousing.getTa001())) {
            throw new BaseException("单别不能为空");
        }
        // Zero used for the BigDecimal columns that have no input.
        BigDecimal b0 = BigDecimal.ZERO;
        String docType = otherWarehousing.getTa001();
        String docNo = getDocNo(companyId, otherWarehousing.getTa001(), "INVTA");

        invta.setTa001(docType);
        invta.setTa002(docNo);
        // 异动日期
        invta.setTa003(checkTime(otherWarehousing.getTa003(), time8));
        // 供货商
        invta.setTa004(StringUtils.isEmpty(otherWarehousing.getTa004()) ? "" : otherWarehousing.getTa004());
        // 部门
        invta.setTa005(otherWarehousing.getTa005());
        // 是否拆件式组合
        invta.setTa006("N");
        // 总数量
        invta.setTa007(b0);
        // 异动码
        invta.setTa008(otherWarehousing.getTa008());
        // TA009 always receives "11" here.
        invta.setTa009("11");
        // 总成本
        invta.setTa010(b0);
        // 是否作iqc
        invta.setTa013("N");
        // 录入日期
        invta.setTa014(time8);
        invta.setTa015("");
        invta.setTa016(b0);
        // 审核码
        invta.setTa017("N");
        invta.setTa018("");
        invta.setTa019("");
        invta.setTa020("");
        invta.setTa021(b0);
        invta.setTa022("");
        invta.setTa023("");
        invta.setTa024("");
        invta.setTa025("1");
        invta.setTa026("");
        invta.setTa027("");
        invta.setTa028("");
        invta.setTa029(b0);
        invta.setTa030(b0);
        invta.setTa031(b0);
        invta.setTa032("");
        // 业务归属的会计主体
        invta.setTa033(getProject(companyId));
        // 取币别精度
        COUNT countCount = getCountCount(companyId, "RMB");
        // Running totals as BigDecimal; the precision used below is the one configured for "RMB".
        BigDecimal bCount = new BigDecimal("0");
        BigDecimal bAmount = new BigDecimal("0");
        // 序号自增
        int i = 1;

        // 表体处理
        for (OtherWarehousingBody otherWarehousingBody : otherWarehousing.getDetailList()) {
            // Serial numbers are always generated here; a caller-side TB003 is not used on create.
            INVTB invtb = new INVTB();
            commonSetErpField(invtb, otherWarehousing, currentTime);
            invtb.setTb001(docType);
            invtb.setTb002(docNo);
            invtb.setTb003(getSerialNumber(i++));
            //数据库解析取值赋值
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(otherWarehousingBody.getTb004());
            // Item row for the line; name, spec, stock unit and cost fields come from it.
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("品号为：" + otherWarehousingBody.getTb004() + "不存在ERP中");
            }
            // 品号
            invtb.setTb004(otherWarehousingBody.getTb004());
            // 品名
            invtb.setTb005(invmbDto.get("mb002") + "");
            // 规格
            invtb.setTb006(invmbDto.get("mb003") + "");
            // 数量
            invtb.setTb007(new BigDecimal(otherWarehousingBody.getTb007()));
            // 累加总数量
            bCount = bCount.add(invtb.getTb007());
            // 单位
            invtb.setTb008(invmbDto.get("mb004") + "");
            // 理论
            invtb.setTb009(new BigDecimal(otherWarehousingBody.getTb007()));
            // 单位成本
            BigDecimal dwcb = BigDecimal.ZERO;
            // Unit cost is mb065 / mb064 rounded HALF_UP to unit-cost precision, 0 when mb064 is
            // null or zero. Example: 1000 / 400 with 4 places gives 2.5000.
            if (StringUtils.isNull(invmbDto.get("mb064")) || BigDecimal.ZERO.compareTo((BigDecimal) invmbDto.get("mb064")) == 0) {
                dwcb = BigDecimal.ZERO;
            } else {
                dwcb = ((BigDecimal) invmbDto.get("mb065")).divide((BigDecimal) invmbDto.get("mb064"), countCount.getUnitCostCount(), RoundingMode.HALF_UP);
            }
            // Line cost is unit cost × quantity scaled HALF_UP to cost-amount precision; 2.5 × 3
            // gives 7.5, added to the header cost total.
            invtb.setTb010(dwcb);
            // 成本金额
            BigDecimal je = dwcb.multiply(invtb.getTb007()).setScale(countCount.getCostAmountCount(), RoundingMode.HALF_UP);
            bAmount = bAmount.add(je);
            invtb.setTb011(je);

            // 仓库
            if (checkWarehouse(companyId, otherWarehousing.getTa008(), otherWarehousingBody.getTb012())) {
                // A true result from checkWarehouse rejects the line; TA008 is passed as the
                // second argument.
                throw new BaseException(MsgUtils.getWarehouseError(otherWarehousingBody.getTb012()));
            }
            invtb.setTb012(otherWarehousingBody.getTb012());
            // 库位
            invtb.setTb013("");
            // 批号
            invtb.setTb014(getBatchNumber(invmbDto, otherWarehousingBody.getTb014()));
            // 品号不需要有效期校验和效期计算时清空效期字段
            if (!"Y".equals(invmbDto.get("mb127"))) {
                // Items without mb127 'Y' lose the three date fields; the rest get the production,
                // effective and retest dates computed by checkGoods from the caller's dates and
                // the batch.
                otherWarehousingBody.setTb031("");
                otherWarehousingBody.setTb015("");
                otherWarehousingBody.setTb016("");
            } else {
                // 品号需要有效期校验和效期计算
                Map invmbDtoDate = checkGoods(companyId, otherWarehousingBody.getTb004(), otherWarehousingBody.getTb031(), otherWarehousingBody.getTb015(), otherWarehousingBody.getTb016(), invtb.getTb014());
                otherWarehousingBody.setTb031(invmbDtoDate.get("sc") + "");
                otherWarehousingBody.setTb015(invmbDtoDate.get("yx") + "");
                otherWarehousingBody.setTb016(invmbDtoDate.get("fj") + "");
            }
            invtb.setTb015(otherWarehousingBody.getTb015());
            invtb.setTb016(otherWarehousingBody.getTb016());
            invtb.setTb017(otherWarehousingBody.getTb017());
            invtb.setTb018("N");
            invtb.setTb019(time8);
            invtb.setTb020("");
            // 业务归属的会计主体
            invtb.setTb021(getProject(companyId));
            invtb.setTb022(b0);
            invtb.setTb023("");
            invtb.setTb024("");
            invtb.setTb025(b0);
            invtb.setTb026(b0);
            invtb.setTb027(b0);
            invtb.setTb028("");
            invtb.setTb029("##########");
            invtb.setTb030("");
            invtb.setTb031(otherWarehousingBody.getTb031());
            invtb.setTb032("");
            invtb.setTb033("");
            invtb.setTb034(null);
            invtb.setTb035(b0);
            invtb.setTb036(b0);
            invtb.setTb037(b0);
            // Each line is inserted as soon as it is built, before the header exists, in the same
            // transaction.
            insertINVTB(invtb);
        }
        // Totals go to TA011 and TA012; TA007 and TA010 keep the zero set earlier.
        invta.setTa011(bCount);
        invta.setTa012(bAmount);
        insertINVTA(invta);
        return invta;
    }

    @Override
    @Transactional(rollbackFor=Exception.class)
    public AjaxResult createProdWarehousing(ProdWarehousing prodWarehousing) {
        // Builds and inserts a production receipt, checks each line's work order, inserts header
        // then lines, and runs checkProdWarehousing in "add" mode inside the same transaction so
        // its failures roll back the rows.
        String companyId = prodWarehousing.getCompanyId();
        prodWarehousing.getUserName();
        String timeNow = TimeUtils.getCurrentTime();
        String dateEight = TimeUtils.getCurrentTime("yyyyMMdd");

        String docType = prodWarehousing.getTf001();
        // Precision is always taken for "RMB" in this flow.
        COUNT countCount = getCountCount(companyId,"RMB");

        String billName = "生产入库";
        if(StringUtils.isEmpty(docType)){
            throw new BaseException("请输入"+ billName +"单别");
        }
        // A true result from checkDocType rejects the type; the message names the production
        // receipt nature 58.
        if(checkDocType(companyId,docType,"58")){
            throw new BaseException("单别:"+docType+"不是"+ billName +"单别。");
        }
        String docNo = getDocNo(companyId,docType,"MOCTF","TF001","TF002");
        //生产入库单头
        MOCTF moctf = new MOCTF();
        commonSetErpField(moctf,prodWarehousing,timeNow);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);
        moctf.setTf003(checkTime(prodWarehousing.getTf003(),dateEight));
        String factoryNo = prodWarehousing.getTf004();
        moctf.setTf004(prodWarehousing.getTf004());
        moctf.setTf005(prodWarehousing.getTf005());
        moctf.setTf006("N");
        moctf.setTf007("N");
        moctf.setTf008(0.D);
        moctf.setTf009("N");
        moctf.setTf010("N");
        // The work center comes from the request; when missing, the loop below takes ta021 from
        // the first line's work order only.
        String gzzx = prodWarehousing.getTf011();

        CMSMD cmsmd = new CMSMD();
        cmsmd.setCompanyId(companyId);
        log.info("校验工作中心前："+gzzx);
        //未传工作中心时，取第一条单身对应工单的工作中心
        if(StringUtils.isEmpty(gzzx)){
            for(ProdWarehousingBody pb : prodWarehousing.getDetailList()){
                MOCTA moctaParam = new MOCTA();
                moctaParam.setCompanyId(companyId);
                moctaParam.setTa001(pb.getTg014());
                moctaParam.setTa002(pb.getTg015());
                Map moctaDto = getMOCTA(moctaParam);
                // getMOCTA can return null for an unknown work order, and then this dereference
                // fails.
                gzzx = moctaDto.get("ta021")+"";
                break;
            }
        }
        log.info("校验工作中心后："+gzzx);
        cmsmd.setMd001(gzzx);
        cmsmd.setMd003(factoryNo);
        // Called with the work center and factory; its return value is not kept.
        getCMSMD(cmsmd);
        moctf.setTf011(gzzx);
        moctf.setTf012( checkTime(prodWarehousing.getTf012(),dateEight));
        moctf.setTf013("");
        moctf.setTf014("");
        moctf.setTf015(0.D);
        moctf.setTf016(prodWarehousing.getTf016());
        moctf.setTf017("");
        moctf.setTf018("");
        moctf.setTf019(null);
        moctf.setTf020(0.D);
        moctf.setTf021(0.D);
        moctf.setTf022(0.D);
        moctf.setTf028(0.D);
        moctf.setTf029(0.D);
        moctf.setTf030(0.D);
        moctf.setTf031(0.D);
        moctf.setTf032(0.D);
        moctf.setTf033(getProject(companyId));
        //子项计数
        int i = 1;
        //生产入库单身list
        List<MOCTG> detailList = new ArrayList<>();
        // Header quantity totals: tf023 receipt quantity, tf024 accepted TG013, tf025 TG012, tf026
        // TG032 and tf027 TG023.
        double tf023 = 0.D;
        double tf024 = 0.D;
        double tf025 = 0.D;
        double tf026 = 0.D;
        double tf027 = 0.D;
        //根据单身的条数，循环插入
        for(ProdWarehousingBody bodyDto : prodWarehousing.getDetailList()){
            //生产入库单身
            MOCTG moctg = new MOCTG();
            // Lines are collected and inserted after the header instead of inside the loop.
            detailList.add(moctg);
            commonSetErpField(moctg,prodWarehousing,timeNow);
            commonSetErpUdfField(moctg,bodyDto);
            moctg.setTg001(docType);
            moctg.setTg002(docNo);
            moctg.setTg003(getSerialNumber(i++));
            MOCTA moctaParam = new MOCTA();
            moctaParam.setCompanyId(companyId);
            moctaParam.setTa001(bodyDto.getTg014());
            moctaParam.setTa002(bodyDto.getTg015());
            // Each line's work order must exist, share the header factory, have tac01 "2", be
            // approved, have ta030 "1", not be finished ('Y' or 'y'), and, when it has a work
            // center, match the header one.
            Map moctaDto = getMOCTA(moctaParam);
            if(StringUtils.isNull(moctaDto)){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"不存在");
            }
            if(!factoryNo.trim().equals((moctaDto.get("ta019")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"工厂与生产入库单工厂不一致");
            }
            if(!"2".equals((moctaDto.get("tac01")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"品号不是正式品号");
            }
            if(!"Y".equals((moctaDto.get("ta013")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"不是已审核状态");
            }
            if(!"1".equals((moctaDto.get("ta030")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"不是厂内工单");
            }
            if("Y".equals(moctaDto.get("ta011"))||"y".equals(moctaDto.get("ta011"))){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"工单已完工或指定完工，不可入库");
            }
            // Only the header work center is trimmed before this comparison.
            if(StringUtils.isNotEmpty(moctaDto.get("ta021")+"") && !gzzx.trim().equals(moctaDto.get("ta021"))){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"工作中心与生产入库单工作中心不一致");
            }


            String goodsNo = moctaDto.get("ta006")+"";
            // Item row for the work order product; mb043, mb127, mb023 and mb024 drive the fields
            // below.
            Map inmbDto = getINVMB(companyId,goodsNo);
            //未传tg016时，按品号mb043取值
            if(StringUtils.isEmpty(bodyDto.getTg016())){
                // Without a caller TG016, item mb043 "0" gives "0" and any other value "1".
                if("0".equals(inmbDto.get("mb043"))){
                    moctg.setTg016("0");
                }else{
                    moctg.setTg016("1");
                }
            }else{
                moctg.setTg016(bodyDto.getTg016());
            }
            //mb127不为Y时，下面3项置空
            if(!"Y".equals(inmbDto.get("mb127"))){
                bodyDto.setTg018("");
                bodyDto.setTg019("");
                bodyDto.setTg030("");
            }

            moctg.setTg004(goodsNo);
            moctg.setTg005(moctaDto.get("mb002")+"");
            moctg.setTg006(moctaDto.get("mb003")+"");
            moctg.setTg007(moctaDto.get("ta007")+"");
            moctg.setTg008("");
            moctg.setTg009(1.D);
            // getWarehouse receives the company, factory and requested warehouse and supplies the
            // TG010 value.
            moctg.setTg010(getWarehouse(companyId,factoryNo,bodyDto.getTg010()));
            //tg016为1时，tg013置0
            if("1".equals(moctg.getTg016())){
                // A pending line gets accepted count 0, so its stock quantity TG038 and the tf024
                // total contribution are 0.
                bodyDto.setTg013(0.D);
            }
            bodyDto.setTg012(dealDoubleSmall(bodyDto.getTg012(),countCount.getCountCount()));
            bodyDto.setTg013(dealDoubleSmall(bodyDto.getTg013(),countCount.getCountCount()));
            bodyDto.setTg023(dealDoubleSmall(bodyDto.getTg023(),countCount.getCountCount()));
            bodyDto.setTg032(dealDoubleSmall(bodyDto.getTg032(),countCount.getCountCount()));

            // Pending lines take TG011 as given; others use TG012 + TG013 + TG023 + TG032 rounded,
            // e.g. 1 + 7 + 1 + 1 = 10.
            double shiFa = 0.D;
            //tg016为1时取tg011，否则取各数量之和
            if("1".equals(moctg.getTg016())){
                shiFa = bodyDto.getTg011();
            }else{
                shiFa = dealDoubleSmall(bodyDto.getTg012()+bodyDto.getTg013()+bodyDto.getTg023()+bodyDto.getTg032(),countCount.getCountCount());
            }

            tf023 += shiFa;
            tf024 += bodyDto.getTg013();
            tf025 += bodyDto.getTg012();
            tf026 += bodyDto.getTg032();
            tf027 += bodyDto.getTg023();
            moctg.setTg011(shiFa);
            moctg.setTg012(bodyDto.getTg012());
            moctg.setTg013(bodyDto.getTg013());
            moctg.setTg014(bodyDto.getTg014());
            moctg.setTg015(bodyDto.getTg015());
            moctg.setTg017(getBatchNumber(inmbDto,bodyDto.getTg017()));
            // mb023 and mb024 are the day counts for the effective and retest dates computed from
            // the production date TG030.
            int shengchanfa = ((BigDecimal)inmbDto.get("mb023")).intValue();
            moctg.setTg018(getOffDaysDate(bodyDto.getTg030(),bodyDto.getTg018(),shengchanfa));
            int dengji = ((BigDecimal)inmbDto.get("mb024")).intValue();
            moctg.setTg019(getOffDaysDate(bodyDto.getTg030(),bodyDto.getTg019(),dengji));
            moctg.setTg020(bodyDto.getTg020());
            moctg.setTg021(getProject(companyId));
            moctg.setTg022("N");
            moctg.setTg023(bodyDto.getTg023());
            moctg.setTg024("N");
            moctg.setTg025(0.D);
            moctg.setTg026(0.D);
            moctg.setTg027(0.D);
            moctg.setTg028(0.D);
            moctg.setTg029("");
            moctg.setTg030(bodyDto.getTg030());
            moctg.setTg031(bodyDto.getTg031());
            moctg.setTg032(bodyDto.getTg032());
            moctg.setTg033(0.D);
            moctg.setTg034(0.D);
            moctg.setTg035("N");
            moctg.setTg036("##########");
            moctg.setTg037(moctaDto.get("mb004")+"");
            String tg007 = moctg.getTg007();
            String tg037 = moctg.getTg037();
            double tg013 = bodyDto.getTg013();

            //单位与库存单位不等于时，换算
            if(!tg007.trim().equals(tg037.trim())){
                // Stock quantity TG038 converts the accepted TG013 from the work order unit to the
                // item stock unit by md004 / md003; a missing conversion row throws.
                INVMD invmdParam = new INVMD();
                invmdParam.setCompanyId(companyId);
                invmdParam.setMd001(goodsNo);
                invmdParam.setMd002(tg007);
                Map invmdDto = getINVMD(invmdParam);
                if(StringUtils.isNull(invmdDto)){
                    throw new BaseException(goodsNo+tg007+"（品号-单位 不存在于ERP）");
                }
                tg013 *= ((BigDecimal)invmdDto.get("md004")).doubleValue() / ((BigDecimal)invmdDto.get("md003")).doubleValue();
            }
            moctg.setTg038(tg013);

            moctg.setTg039("");
            moctg.setTg040("");
            moctg.setTg041(null);
            moctg.setTg042(0.D);
            moctg.setTg043(0.D);
            moctg.setTg044(0.D);
            moctg.setTgc01("2");
        }
        //更新入库单头数量
        moctf.setTf023(tf023);
        moctf.setTf024(tf024);
        moctf.setTf025(tf025);
        moctf.setTf026(tf026);
        moctf.setTf027(tf027);
        // Header first, then lines; the check below then reads both from the database.
        insertMOCTF(moctf);
        detailList.forEach(this::insertMOCTG);
        // Runs inside this transaction, so a failed work order quantity or material check rolls
        // back the new receipt.
        warehousingService.checkProdWarehousing(docType,docNo,companyId,billName,"add");
        // Number returned as data for createAndApproveProdWarehousing to read back.
        return AjaxResult.success(billName+"单："+ docType +"-"+ docNo +"创建成功",docNo,docType+"-"+docNo);
    }

    @Override
    public AjaxResult createAndApproveProdWarehousing(ProdWarehousing prodWarehousing) {
        // The create commits in its own transaction before approval starts.
        AjaxResult prodWarehousingDto = warehousingService.createProdWarehousing(prodWarehousing);
        // The code value is cast and unboxed; only a success code continues.
        if(HttpStatus.SUCCESS==(int)prodWarehousingDto.get("code")){
            String companyId = prodWarehousing.getCompanyId();
            String docType = prodWarehousing.getTf001();
            String docNo = prodWarehousingDto.get("data")+"";
            try{
                ProdWarehousingCheck prodWarehousingCheck = new ProdWarehousingCheck();
                prodWarehousingCheck.setCompanyId(companyId);
                prodWarehousingCheck.setUserName(prodWarehousing.getUserName());
                prodWarehousingCheck.setTf001(docType);
                prodWarehousingCheck.setTf002(docNo);
                approveProdWarehousing(prodWarehousingCheck);
            }catch (Exception e){
                log.error(e.getMessage());
                e.printStackTrace();
                //审核失败时删除已创建的单据
                MOCTF moctf = new MOCTF();
                moctf.setCompanyId(companyId);
                moctf.setTf001(docType);
                moctf.setTf002(docNo);
                // The committed header and lines are deleted explicitly when approval throws.
                deleteMOCTF(moctf);
                deleteMOCTG(moctf);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("生产入库单："+ docType +"-"+ docNo +"创建并审核成功",docNo,docType+"-"+docNo);
        }
        return AjaxResult.fail();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateProdWarehousing(ProdWarehousingUpd prodWarehousing)
    {
        // Rewrites an unapproved production receipt: missing header and line fields are filled
        // from stored rows, each listed line is recomputed and updated, and header totals are
        // replaced from the listed lines.
        String currentTime = TimeUtils.getCurrentTime();

        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        String companyId = prodWarehousing.getCompanyId();
        String userName = prodWarehousing.getUserName();
        String docType = prodWarehousing.getTf001();
        String docNo = prodWarehousing.getTf002();

        String billName = "生产入库单";

        MOCTF moctf = new MOCTF();
        // Shared ERP columns are set from the request, then modifier and modification time are set
        // explicitly.
        commonSetErpField(moctf, prodWarehousing, currentTime);
        moctf.setCompanyId(companyId);
        moctf.setModifier(userName);
        moctf.setModiDate(currentTime);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);

        // The stored header must exist with tf006 'N' before anything is written.
        Map moctfDto = getMOCTF(moctf);

        if (StringUtils.isNull(moctfDto))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(moctfDto.get("tf006")))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Empty header fields are filled from the stored header; TF003 is not, so a missing date
        // falls back to today through checkTime.
        if (StringUtils.isEmpty(prodWarehousing.getTf004()))
        {
            prodWarehousing.setTf004(moctfDto.get("tf004") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf005()))
        {
            prodWarehousing.setTf005(moctfDto.get("tf005") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf011()))
        {
            prodWarehousing.setTf011(moctfDto.get("tf011") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf012()))
        {
            prodWarehousing.setTf012(moctfDto.get("tf012") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf016()))
        {
            prodWarehousing.setTf016(moctfDto.get("tf016") + "");
        }

        moctf.setTf003(checkTime(prodWarehousing.getTf003(), time8));
        String factoryNo = prodWarehousing.getTf004();
        moctf.setTf004(prodWarehousing.getTf004());
        moctf.setTf005(prodWarehousing.getTf005());
        moctf.setTf006("N");
        moctf.setTf007("N");
        moctf.setTf008(0D);
        moctf.setTf009("N");
        moctf.setTf010("N");
        String gzzx = prodWarehousing.getTf011();
        // As on create, getCMSMD is called with the work center and factory and its result is not
        // kept.
        CMSMD cmsmd = new CMSMD();
        cmsmd.setCompanyId(companyId);
        cmsmd.setMd001(gzzx);
        cmsmd.setMd003(factoryNo);
        getCMSMD(cmsmd);
        moctf.setTf011(gzzx);
        moctf.setTf012(checkTime(prodWarehousing.getTf012(), time8));
        moctf.setTf013("");
        moctf.setTf014("");
        moctf.setTf015(0D);
        moctf.setTf016(prodWarehousing.getTf016());
        moctf.setTf017("");
        moctf.setTf018("");
        moctf.setTf019(null);
        moctf.setTf020(0D);
        moctf.setTf021(0D);
        moctf.setTf022(0D);
        moctf.setTf028(0D);
        moctf.setTf029(0D);
        moctf.setTf030(0D);
        moctf.setTf031(0D);
        moctf.setTf032(0D);
        moctf.setTf033(getProject(companyId));

        double tf023 = 0D;
        double tf024 = 0D;
        double tf025 = 0D;
        double tf026 = 0D;
        double tf027 = 0D;

        int i = 1;
        List<String> xhs = new ArrayList<>();

        // Precision for "RMB", as on create.
        COUNT countCount = getCountCount(companyId, "RMB");

        for (ProdWarehousingBodyUpd prodWarehousingBody : prodWarehousing.getDetailList())
        {
            MOCTG moctg = new MOCTG();
            commonSetErpField(moctg, prodWarehousing, currentTime);
            commonSetErpUdfField(moctg, prodWarehousingBody);
            moctg.setCompanyId(companyId);
            moctg.setModifier(userName);
            moctg.setModiDate(currentTime);
            moctg.setTg001(docType);
            moctg.setTg002(docNo);
            moctg.setTg003(prodWarehousingBody.getTg003());

            // Every line must name an existing serial; nothing is generated on update.
            if (StringUtils.isEmpty(prodWarehousingBody.getTg003()))
            {
                throw new BaseException("序号不能为空");
            }
            // 获取数据库中的数据
            Map moctgDto = getMOCTG(moctg);
            if (StringUtils.isNull(moctgDto))
            {
                throw new BaseException("序号为：" + prodWarehousingBody.getTg003() + "的不存在");
            }
            // 补齐未传递的字段
            if (StringUtils.isEmpty(prodWarehousingBody.getTg010()))
            {
                // Empty line fields are filled from the stored line; TG016 is not filled, so an
                // empty TG016 selects the summed quantity and is written as null.
                prodWarehousingBody.setTg010(moctgDto.get("tg010") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg014()))
            {
                prodWarehousingBody.setTg014(moctgDto.get("tg014") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg015()))
            {
                prodWarehousingBody.setTg015(moctgDto.get("tg015") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg017()))
            {
                prodWarehousingBody.setTg017(moctgDto.get("tg017") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg018()))
            {
                prodWarehousingBody.setTg018(moctgDto.get("tg018") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg019()))
            {
                prodWarehousingBody.setTg019(moctgDto.get("tg019") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg030()))
            {
                prodWarehousingBody.setTg030(moctgDto.get("tg030") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg020()))
            {
                prodWarehousingBody.setTg020(moctgDto.get("tg020") + "");
            }

            xhs.add(prodWarehousingBody.getTg003());

            // Item, name, spec and unit are always taken from the stored line.
            String goodsNo = moctgDto.get("tg004") + "";
            // 商品档案信息
            Map invmbDto = getINVMB(companyId, goodsNo);

            moctg.setTg004(goodsNo);
            moctg.setTg005(moctgDto.get("tg005") + "");
            moctg.setTg006(moctgDto.get("tg006") + "");
            moctg.setTg007(moctgDto.get("tg007") + "");
            moctg.setTg008("");
            moctg.setTg009(1D);
            moctg.setTg010(getWarehouse(companyId, factoryNo, prodWarehousingBody.getTg010()));
            // Counts are rounded to the count precision before summing and storing.
            prodWarehousingBody.setTg012(dealDoubleSmall(prodWarehousingBody.getTg012(), countCount.getCountCount()));
            prodWarehousingBody.setTg013(dealDoubleSmall(prodWarehousingBody.getTg013(), countCount.getCountCount()));
            prodWarehousingBody.setTg023(dealDoubleSmall(prodWarehousingBody.getTg023(), countCount.getCountCount()));
            prodWarehousingBody.setTg032(dealDoubleSmall(prodWarehousingBody.getTg032(), countCount.getCountCount()));
            double count = 0D;
            // With TG016 "1" the caller's TG011 is used; otherwise TG012 + TG013 + TG023 + TG032
            // rounded, as on create.
            if (!"1".equals(prodWarehousingBody.getTg016()))
            {
                count = dealDoubleSmall(prodWarehousingBody.getTg012()
                                        + prodWarehousingBody.getTg013()
                                        + prodWarehousingBody.getTg023()
                                        + prodWarehousingBody.getTg032()
                        , countCount.getCountCount());
            }
            else
            {
                count = prodWarehousingBody.getTg011();
            }
            tf023 += count;
            tf024 += prodWarehousingBody.getTg013();
            tf025 += prodWarehousingBody.getTg012();
            tf026 += prodWarehousingBody.getTg032();
            tf027 += prodWarehousingBody.getTg023();

            moctg.setTg011(count);
            moctg.setTg012(prodWarehousingBody.getTg012());
            moctg.setTg013(prodWarehousingBody.getTg013());
            moctg.setTg014(prodWarehousingBody.getTg014());
            moctg.setTg015(prodWarehousingBody.getTg015());
            if (StringUtils.isEmpty(prodWarehousingBody.getTg016()))
            {
                moctg.setTg016(null);
            }
            else
            {
                moctg.setTg016(prodWarehousingBody.getTg016());
            }

            moctg.setTg017(getBatchNumber(invmbDto, prodWarehousingBody.getTg017()));

            int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
            moctg.setTg018(getOffDaysDate(prodWarehousingBody.getTg030(), prodWarehousingBody.getTg018(), mb023));
            int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
            moctg.setTg019(getOffDaysDate(prodWarehousingBody.getTg030(), prodWarehousingBody.getTg019(), mb024));
            moctg.setTg020(prodWarehousingBody.getTg020());
            moctg.setTg021(getProject(companyId));
            moctg.setTg022("N");
            moctg.setTg023(prodWarehousingBody.getTg023());
            moctg.setTg024("N");
            moctg.setTg025(0D);
            moctg.setTg026(0D);
            moctg.setTg027(0D);
            moctg.setTg028(0D);
            moctg.setTg029("");
            moctg.setTg030(prodWarehousingBody.getTg030());
            moctg.setTg031(prodWarehousingBody.getTg031());
            moctg.setTg032(prodWarehousingBody.getTg032());
            moctg.setTg033(0D);
            moctg.setTg034(0D);
            moctg.setTg035("N");
            moctg.setTg036("##########");
            moctg.setTg037(invmbDto.get("mb004") + "");

            // 库存数量 = 实收数量（Tg013）转为 库存单位数量，按单位换算率（md004 / md003）计算得出
            String unit = moctg.getTg007();
            String stockUnit = moctg.getTg037();
            double kcCount = prodWarehousingBody.getTg013();
            // Stock quantity converts TG013 from the stored unit to the item stock unit; a missing
            // conversion row throws.
            if (!unit.trim().equals(stockUnit.trim()))
            {
                // 去INVMD表查询单位信息
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto = getINVMD(invmd);
                if (!StringUtils.isNull(invmdDto))
                {
                    kcCount *= ((BigDecimal) invmdDto.get("md004")
                    ).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
                }
                else
                {
                    throw new BaseException(goodsNo + unit + "（品号-单位 不存在于ERP）");
                }

            }
            moctg.setTg038(kcCount);
            moctg.setTg039("");
            moctg.setTg040("");
            moctg.setTg041(null);
            moctg.setTg042(0D);
            moctg.setTg043(0D);
            moctg.setTg044(0D);
            moctg.setTgc01("2");

            // Lines are updated one by one; header totals come from the listed lines only.
            updateMOCTG(moctg);
        }

        moctf.setTf023(tf023);
        moctf.setTf024(tf024);
        moctf.setTf025(tf025);
        moctf.setTf026(tf026);
        moctf.setTf027(tf027);

        updateMOCTF(moctf);

        return AjaxResult.success(billName + "：" + docType + "-" + docNo + "修改成功");
    }

    @Override
    public AjaxResult updateAndApproveProdWarehousing(ProdWarehousingUpd prodWarehousing)
    {
        // The update commits first; a failed approval does not undo it.
        AjaxResult prodWarehousingDto = warehousingService.updateProdWarehousing(prodWarehousing);
        if (HttpStatus.SUCCESS == ((Integer) prodWarehousingDto.get("code")).intValue())
        {
            String docType = prodWarehousing.getTf001();
            String docNo = prodWarehousing.getTf002();
            try
            {
                ProdWarehousingCheck prodWarehousingCheck = new ProdWarehousingCheck();
                prodWarehousingCheck.setCompanyId(prodWarehousing.getCompanyId());
                prodWarehousingCheck.setUserName(prodWarehousing.getUserName());
                prodWarehousingCheck.setTf001(docType);
                prodWarehousingCheck.setTf002(docNo);
                approveProdWarehousing(prodWarehousingCheck);
            }
            catch (Exception e)
            {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("生产入库单单：" + docType + "-" + docNo + "修改并审核成功");
        }
        return AjaxResult.fail();
    }

    @Override
    public AjaxResult approveProdWarehousing(ProdWarehousingCheck prodWarehousingCheck)
    {
        // Approval runs checkProdWarehousing in "approve" mode, which also rejects pending lines,
        // before sending ticket id MOCI05.
        String docType = prodWarehousingCheck.getTf001();
        String docNo = prodWarehousingCheck.getTf002();
        String companyId = prodWarehousingCheck.getCompanyId();
        String userName = prodWarehousingCheck.getUserName();

        String billName = "生产入库单";

        warehousingService.checkProdWarehousing(docType, docNo, companyId, billName, "approve");

        // 去审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI05");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(prodWarehousingCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // An unsuccessful response goes to getSuccessMsg and a generic failure is returned.
        if (isSuccess(jsonObject))
        {
            return AjaxResult.success(billName + "审核成功", null,
                    docType + "-" + docNo);
        }
        else
        {
            getSuccessMsg(jsonObject);
        }

        return AjaxResult.fail("请联系管理员");
    }

    /**
     * Shared checks for production receipts, used after create with "add" and before approval with
     * "approve": status, pending lines on approval, over-receipt when mq042 is 'Y' and material
     * shortage when mq043 is 'Y'.
     */
    public void checkProdWarehousing(String docType, String docNo, String companyId, String billName, String type)
    {
        log.info("开始校验审生产入库单的卡控条件");
        MOCTF moctf = new MOCTF();
        moctf.setCompanyId(companyId);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);
        Map moctfDto = getMOCTF(moctf);
        if (StringUtils.isNull(moctfDto))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(moctfDto.get("tf006")))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // The count precision is carried on the query object passed to getMOCTGList and the
        // shortage query.
        COUNT count = getCountCount(companyId, "RMB");
        moctf.setCountCount(count.getCountCount());

        String cr = moctfDto.get("mq042") + "";
        String ql = moctfDto.get("mq043") + "";

        List<Map> moctgList = getMOCTGList(moctf);
        // 只有在审核的时候才需要校验 是否是待验状态
        if ("approve".equals(type))
        {
            log.info("这里是待验的校验");
            for (Map map : moctgList)
            {
                // Pending lines (TG016 "1") block approval only.
                if ("1".equals(map.get("tg016")))
                {
                    throw new BaseException("工单：" + map.get("tg014") + "-" + map.get("tg015") + "的主件品号是待验状态");
                }
            }
        }
        if ("Y".equals(cr))
        {
            log.info("这里是超入的校验");
            for (Map map : moctgList)
            {
                // Lines without a work order number are skipped.
                if (StringUtils.isEmpty(map.get("ta002") + ""))
                {
                    continue;
                }
                // Remaining quantity is ta015 × (1 + mb402) − ta017, minus ta018 when bmb001 is
                // 'Y' and ta060 when bmb002 is 'Y', then minus stg013. Example: 100 × 1.05 − 50 =
                // 55, − 5 = 50, − 52 = −2, which throws.
                double sumCount = dealDoubleSmall(
                        ((BigDecimal) map.get("ta015")).doubleValue() * (1 + ((BigDecimal) map.get("mb402")).doubleValue())
                                - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                // 本次入库数量
                double rkCount = ((BigDecimal) map.get("tg011")).doubleValue();
                if ("Y".equals(map.get("bmb001")))
                {
                    sumCount -= ((BigDecimal) map.get("ta018")).doubleValue();
                }
                if ("Y".equals(map.get("bmb002")))
                {
                    sumCount -= ((BigDecimal) map.get("ta060")).doubleValue();
                }

                // The value before stg013 is subtracted is kept for the message as the allowed
                // quantity; the line's tg011 is used only in the message.
                double allowSumCount = sumCount;
                sumCount -= ((BigDecimal) map.get("stg013")).doubleValue();
                allowSumCount = dealDoubleSmall(allowSumCount, 6);
                sumCount = dealDoubleSmall(sumCount, 6);
                rkCount = dealDoubleSmall(rkCount, 6);
                if (sumCount < 0)
                {
                    throw new BaseException("数量超入[工单/产品品号/可入库数量/入库数量/未审核量]:["
                            + map.get("tg014") + "-" + map.get("tg015") + "/"
                            + map.get("ta006") + "/"
                            + allowSumCount + "/"
                            + rkCount + "/"
                            + dealDoubleSmall(((BigDecimal) map.get("stg013")).doubleValue() - rkCount, 6) + "]");
                }
            }
        }
        if ("Y".equals(ql))
        {
            log.info("这里是缺领的校验");
            // Any row returned is a shortage; all are listed in one exception.
            List<Map> l = warehousingMapper.getProdWarehousingCheckWorkOrderBodyList(moctf);
            if (l.size() > 0)
            {
                StringBuilder sb = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名/生产未审]:");
                for (Map map : l)
                {
                    sb.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/")
                            .append(map.get("ta006")).append("/")
                            .append(map.get("tb003")).append("/")
                            .append(map.get("tb012")).append("/")
                            .append(map.get("stg013")).append("]");
                }
                throw new BaseException(sb.toString());
            }
        }
    }


    @Override
    public Result<List<SaleReturnGoods>> querySaleReturnGoods(BaseQuery baseQuery)
    {
        List<SaleReturnGoods> list = warehousingMapper.querySaleReturnGoods(baseQuery);

        return new Result(list);
    }


    /**
     * Updates an unapproved sale return: each listed line is recomputed from stored prices and
     * header tax data, then the header gets its modifier and time. Called through the proxy so the
     * whole update is one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoods)
    {
        String companyId = saleReturnGoods.getCompanyId();
        //获取销货单信息
        COPTI copti = new COPTI();
        copti.setCompanyId(companyId);
        copti.setTi001(saleReturnGoods.getTi001());
        copti.setTi002(saleReturnGoods.getTi002());
        // Modifier and time are set before the lookup and written by updateCOPTI at the end.
        copti.setModifier(saleReturnGoods.getUserName());
        copti.setModiDate(TimeUtils.getCurrentTime());
        Map coptiDto = getCOPTI(copti);
        if (StringUtils.isNull(coptiDto)){
            throw new BaseException("销退单:"+saleReturnGoods.getTi001()+"-"+saleReturnGoods.getTi002()+"不存在");
        }
        // ti019 must be 'N'; approved returns cannot be edited.
        if (!"N".equals(coptiDto.get("ti019"))){
            throw new BaseException("销退单:"+saleReturnGoods.getTi001()+"-"+saleReturnGoods.getTi002()+"不是未审核状态");
        }
        // Tax type, currency, exchange rate and tax rate come from the stored header, not the
        // request.
        String tax = coptiDto.get("ti013")+"";
        String currency = coptiDto.get("ti008")+"";
        double exchangeRate = ((BigDecimal) coptiDto.get("ti009")).doubleValue();
        double taxRate =  ((BigDecimal) coptiDto.get("ti036")).doubleValue();
        COUNT countCount = getCountCount(companyId, currency);

        //记录每条明细的销退单序号
        List<String> xhs = new ArrayList<>();
        //做每条明细的校验和赋值
        for (SaleReturnGoodsBodyUpd saleReturnGoodsBody : saleReturnGoods.getDetailList())
        {
            // A serial is required per line and the line must exist.
            if(StringUtils.isEmpty(saleReturnGoodsBody.getTj003())){
                throw new BaseException("序号不能为空");
            }
            COPTJ coptj = new COPTJ();
            coptj.setCompanyId(companyId);
            coptj.setTj001(saleReturnGoods.getTi001());
            coptj.setTj002(saleReturnGoods.getTi002());
            coptj.setTj003(saleReturnGoodsBody.getTj003());
            Map coptjMap = getCOPTJMap(coptj);
            if (StringUtils.isNull(coptjMap)) {
                throw new BaseException("销退单:" + saleReturnGoods.getTi001() + "-" + saleReturnGoods.getTi002() + "的序号" + saleReturnGoodsBody.getTj003() + "不存在");
            }
            xhs.add(saleReturnGoodsBody.getTj003());
            // The factory comes from the request's TI007 and is not filled from the stored header.
            String factoryNo = saleReturnGoods.getTi007();
            //未传仓库、批号时沿用明细原有的值
            if (StringUtils.isEmpty(saleReturnGoodsBody.getTj013()))
            {
                // An empty warehouse or batch keeps the stored value.
                saleReturnGoodsBody.setTj013(coptjMap.get("tj013")+"");
            }
            if (StringUtils.isEmpty(saleReturnGoodsBody.getTj014()))
            {
                saleReturnGoodsBody.setTj014(coptjMap.get("tj014")+"");
            }
            //判断仓库
            String warehouse = saleReturnGoodsBody.getTj013();
            // The item is the request's TJ004, checked against the item master.
            String goodsNo = saleReturnGoodsBody.getTj004();
            String batchNumber = saleReturnGoodsBody.getTj014();
            if (checkWarehouse(companyId, factoryNo, warehouse))
            {
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            //判断库存商品
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(goodsNo);
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }
            //根据库存管理这个标准处理批号
            saleReturnGoodsBody.setTj014(getBatchNumber(invmbDto, batchNumber));
            //计算“库计数量”
            double count = 0;
            //判断是手动输入还是 后面四个数量相加得来的
            if("1".equals(saleReturnGoodsBody.getTj041Cus())){
                // With custom flag "1" the caller's TJ007 is the quantity; otherwise TJ039 + TJ040
                // + TJ050 + TJ051, e.g. 5 + 1 + 0 + 0 = 6.
                count = saleReturnGoodsBody.getTj007();
            }else {
                count = saleReturnGoodsBody.getTj039() + saleReturnGoodsBody.getTj040() + saleReturnGoodsBody.getTj050() + saleReturnGoodsBody.getTj051();
            }
            double kkCount = count;
            // Stock quantity converts from the stored unit tj008 to the item stock unit by md004 /
            // md003; a missing conversion row throws.
            if (!(invmbDto.get("mb004")+"").trim().equals((coptjMap.get("tj008")+"").trim()))
            {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(coptjMap.get("tj008")+"");
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto))
                {
                    throw new BaseException(goodsNo+coptjMap.get("tj008")+"（品号-单位 不存在于ERP）");
                }
                kkCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            //(库存单位)库计数量需要四舍五入并且处理精度
            coptj.setTj007(dealDoubleSmall(count, countCount.getCountCount()));
            coptj.setTj009(dealDoubleSmall(kkCount, countCount.getCountCount()));
            // Amount is the unrounded TJ039 times the stored unit price tj011, split by
            // getAmountByTax and rounded to amount precision.
            double amount = saleReturnGoodsBody.getTj039() * ((BigDecimal) coptjMap.get("tj011")).doubleValue();
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount);
            //计算各种金额
            coptj.setTj012(dealDoubleSmall(amount,countCount.getAmountCount()));
            coptj.setTj013(warehouse);
            coptj.setTj014(saleReturnGoodsBody.getTj014());
            coptj.setTj023(saleReturnGoodsBody.getTj023());
            coptj.setTj031(dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));
            coptj.setTj032(dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));
            coptj.setTj033(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(),countCount.getAmountCount()));
            coptj.setTj034(dealDoubleSmall(amountByTax.getLocalTaxAmount(),countCount.getAmountCount()));
            // TJ038 is set to today on every update.
            coptj.setTj038(TimeUtils.getCurrentTime("yyyyMMdd"));
            coptj.setTj039(dealDoubleSmall(saleReturnGoodsBody.getTj039(),countCount.getCountCount()));
            coptj.setTj040(dealDoubleSmall(saleReturnGoodsBody.getTj040(),countCount.getCountCount()));
            coptj.setTj050(dealDoubleSmall(saleReturnGoodsBody.getTj050(),countCount.getCountCount()));
            coptj.setTj051(dealDoubleSmall(saleReturnGoodsBody.getTj051(),countCount.getCountCount()));
            //验退码赋值
            if("1".equals(saleReturnGoodsBody.getTj041Cus())){
                // With custom flag "1" the caller's TJ041 is written. Otherwise a stored "0" stays
                // "0"; any other stored value becomes "2" when TJ040 is zero and "3" when it is
                // not.
                coptj.setTj041(saleReturnGoodsBody.getTj041());
            }else {
                if (0 == saleReturnGoodsBody.getTj040())
                {
                    if ("0".equals(coptjMap.get("tj041")))
                    {
                        coptj.setTj041("0");
                    }
                    else
                    {
                        coptj.setTj041("2");
                    }
                }
                else
                {
                    if ("0".equals(coptjMap.get("tj041")))
                    {
                        coptj.setTj041("0");
                    }
                    else
                    {
                        coptj.setTj041("3");
                    }
                }
            }
            //这里是执行更新sql
            updateCOPTJ(coptj);
        }

        // Header is updated after all lines; only audit and key fields were set on it.
        updateCOPTI(copti);
        return AjaxResult.success("销货单："+copti.getTi001() + "-" + copti.getTi002()+"修改成功");
    }

    /**
     *
     * 功能描述:
     * 修改并审核销退单
     *
     * @param: [saleReturnGoods]
     * @return: com.talretix.base.common.AjaxResult
     */
    @Override
    public AjaxResult updAndApproveSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoods) {
        // The update commits through the proxy; its exceptions propagate to the caller, and an
        // approval failure afterwards leaves the update in place.
        warehousingService.updateSaleReturnGoods(saleReturnGoods);
        SaleReturnGoodsCheck saleReturnGoodsCheck = new SaleReturnGoodsCheck();
        saleReturnGoodsCheck.setCompanyId(saleReturnGoods.getCompanyId());
        saleReturnGoodsCheck.setUserName(saleReturnGoods.getUserName());
        saleReturnGoodsCheck.setTi001(saleReturnGoods.getTi001());
        saleReturnGoodsCheck.setTi002(saleReturnGoods.getTi002());
        // The approval result is returned directly.
        return approveSaleReturnGoods(saleReturnGoodsCheck);
    }



    @Override
    public Result<List<BorrowingForm>> queryBorrowingForm(BorrowingForm borrowingForm) {
        List<BorrowingForm> list = warehousingMapper.queryBorrowingForm(borrowingForm);
        return new Result<>(list);
    }

    /**
     *
     * 功能描述:
     * 创建  借调-借货单
     *
     * @param: [borrowingForm]
     * @return: com.talretix.base.common.AjaxResult
     */
    @Override
    public AjaxResult createBorrowWarehousing(BorrowingForm borrowingForm){
        // insertBorrowingForm runs through the proxy and commits before the result is built; the
        // type is trimmed in the message.
        INVTF invtf = warehousingService.insertBorrowingForm(borrowingForm);
        String docType = invtf.getTf001();
        String docNo = invtf.getTf002();
        return AjaxResult.success("借入(借出)单："+docType.trim()+"-"+docNo+"创建成功",docType.trim()+"-"+docNo);
    }



    /**
     *
     * 功能描述:
     * 创建并审核 借调-借货单
     *
     * @param: [borrowingForm]
     * @return: com.talretix.base.common.AjaxResult
     */
    @Override
    public AjaxResult createAndApproveBorrowWarehousing(BorrowingForm borrowingForm) {
        // The form is inserted and committed before approval runs.
        INVTF invtf = warehousingService.insertBorrowingForm(borrowingForm);
        String companyId = borrowingForm.getCompanyId();

        String docType = invtf.getTf001();
        String docNo = invtf.getTf002();
        //若审核失败，则删除自动创建的数据
        try {
            BorrowingFormCheck borrowingFormCheck = new BorrowingFormCheck();
            borrowingFormCheck.setCompanyId(companyId);
            borrowingFormCheck.setUserName(borrowingForm.getUserName());
            borrowingFormCheck.setTf001(docType);
            borrowingFormCheck.setTf002(docNo);
            approveBorrowWarehousing(borrowingFormCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();
            //删除自动创建的借入(借出)单单头和单身
            if(!"notdel".equals(borrowingForm.getModifyType())){
                deleteINVTF(invtf);
                deleteINVTG(invtf);
            }
            return AjaxResult.fail(e.getMessage());
        }
        // The trimmed "type-number" key is stored on the request so the list query returns the new
        // form; get(0) throws if that query returns no rows.
        borrowingForm.setDocNo(invtf.getTf001().trim()+"-"+invtf.getTf002().trim());
        return AjaxResult.success("借入(借出)单："+docType.trim()+"-"+docNo+"创建并审核成功",warehousingMapper.queryBorrowingForm(borrowingForm).get(0),docType.trim()+"-"+docNo);
    }

    /**
     * 修改借出(借入)单信息
     */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBorrowWarehousing(BorrowingForm borrowingForm) {
        // Rewrites an unapproved borrow or lend form: party data is re-read, each listed line is
        // recomputed from the stored price, and header totals are replaced from the listed lines.
        // Only document natures 13 and 14 are updated; any other nature throws.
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
        // The stored header must exist with tf020 'N'.
        Map invtfDto = getINVTF(invtf);
        if (StringUtils.isNull(invtfDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        } else {
            if (!"N".equals(invtfDto.get("tf020"))) {
                throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
            }
        }
        // Date, party type, party number, factory and project are always taken from the stored
        // header, so request values for them are replaced and the checks below test stored values.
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

        // Party data by party type: "1" reads the customer, "2" the supplier, "3" a person, "9"
        // throws; any other code leaves the map empty.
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
                    // Without a currency row the exchange rate is 1; customers use mg003 and
                    // suppliers mg004 from the currency row.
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
                    partyInfo.put("exchangeRate", cmsmgDto.get("mg004"));
                }
            }
        } else if ("3".equals(borrowingForm.getTf004())) {
            // For a person the tax type is "1", the currency "RMB" and the exchange rate 1.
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
        // Currency row whose ma068, mf003 and mf004 give the decimal places for quantity, unit
        // price and amount via Integer.parseInt.
        Map cmsmfDto = getCMSMF(cmsmf); // 币种档位数

        // 1、添加表头
        // 表头对应ERP标准字段
        invtf.setCompanyId(borrowingForm.getCompanyId());
        invtf.setCreator(borrowingForm.getUserName());
        invtf.setCreateDate(time17);
        invtf.setUseGroup("");
        invtf.setModifier(borrowingForm.getUserName());
        invtf.setModiDate(time17);
        // Audit columns are set directly here rather than through commonSetErpField.
        invtf.setFlag(Double.valueOf(0));
        commonSetErpUdfField(invtf, borrowingForm);

        // The nature comes from the stored document type; only 13 and 14 enter the update.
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
            // The map values are cast to BigDecimal, so a party without an exchange rate or tax
            // rate fails here.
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
            if (StringUtils.isEmpty(borrowingForm.getTf037())) {
                invtf.setTf037(getProject(companyId)); // 项目编号
            } else {
                invtf.setTf037(borrowingForm.getTf037()); // 项目编号
            }

            // 2、明细更新
            COUNT countCount = getCountCount(borrowingForm.getCompanyId(), invtf.getTf011());

            // Header totals: tf022 quantity, tf023 pre-tax amount and tf027 tax.
            double tf022 = 0;
            double tf023 = 0;
            double tf027 = 0;
            int i = 1;
            for (BorrowingFormBody borrowingFormBody : borrowingForm.getDetailList()) {
                INVTG invtg = new INVTG();
                invtg.setCompanyId(borrowingForm.getCompanyId());
                invtg.setTg001(invtf.getTf001());
                invtg.setTg002(invtf.getTf002());
                invtg.setTg003(borrowingFormBody.getTg003());
                // Each request line must match a stored line by TG003.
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
                // The quantity TG009 is required on every line; it is not filled from the stored
                // line.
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

                // The stored unit price is reused; update does not re-price the line.
                double unitPrice = ((BigDecimal) invtgDto.get("tg012")).doubleValue(); // 原币单价

                // 品号相关字段取更新前已保存的数据
                invtg.setTg004(invtgDto.get("tg004") + ""); // 品号编码
                // Item number, name and spec come from the stored line even when the request names
                // another item.
                invtg.setTg005(invtgDto.get("tg005") + ""); // 品号名称
                invtg.setTg006(invtgDto.get("tg006") + ""); // 品号规格
                // Both warehouses must pass checkWarehouse for the factory and
                // checkWarehouseNature, and they must differ after trimming.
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
                if (borrowingFormBody.getTg007().trim().equals(borrowingFormBody.getTg008().trim())) {
                    throw new BaseException("转出，转入仓库不可相同");
                }

                // Supplier forms of nature 14 check the out warehouse again with the extra
                // arguments "1" and "N"; customer forms of nature 13 do the same for the in
                // warehouse.
                if ("2".equals(borrowingForm.getTf004()) && "14".equals(documentNature) &&
                        checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(),
                                borrowingFormBody.getTg007(), "1", "N")) {
                    throw new BaseException("此仓库[" + borrowingFormBody.getTg007() + "]不存在" +
                            "或仓库性质与[转出库]不符或工厂不符");
                }
                invtg.setTg007(borrowingFormBody.getTg007()); // 转出库
                if ("1".equals(borrowingForm.getTf004()) && "13".equals(documentNature) &&
                        checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(),
                                borrowingFormBody.getTg008(), "1", "N")) {
                    throw new BaseException("此仓库[" + borrowingFormBody.getTg008() + "]不存在" +
                            "或仓库性质与[转入库]不符或工厂不符");
                }
                invtg.setTg008(borrowingFormBody.getTg008()); // 转入库
                // The quantity text is parsed with Double.parseDouble, so non-numeric input
                // throws, and is rounded to ma068 places.
                invtg.setTg009(dealDoubleSmall(Double.parseDouble(borrowingFormBody.getTg009()),
                        Integer.parseInt(cmsmfDto.get("ma068") + ""))); // 数量
                invtg.setTg010(invtgDto.get("tg010") + "");
                invtg.setTg011("");
                invtg.setTg012(unitPrice); // 原币单价
                // Amount is unit price × quantity rounded to mf004 places.
                invtg.setTg013(dealDoubleSmall(unitPrice * invtg.getTg009(),
                        Integer.parseInt(cmsmfDto.get("mf004") + ""))); // 原币金额
                invtg.setTg014(borrowingFormBody.getTg014());
                invtg.setTg015(borrowingFormBody.getTg015());
                invtg.setTg016(borrowingFormBody.getTg016());
                invtg.setTg017(borrowingFormBody.getTg017()); // 批号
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

                // Tax type "1": pre-tax = amount / (1 + TF026) and tax = the rest, e.g. 113 at
                // 0.13 gives 100 and 13. Tax type "2": pre-tax = amount and tax = amount × TF026,
                // so 113 gives 14.69. Other types add no tax.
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

                // Lines are updated one by one; header totals cover only the lines in this
                // request.
                updateINVTG(invtg);
            }
            invtf.setTf022(tf022); // 总数量
            invtf.setTf023(tf023); // 总金额
            invtf.setTf027(tf027); // 总税额

            updateINVTF(invtf);
            return AjaxResult.success(billName + "修改成功");
        }
        // Reached only when the nature is neither 13 nor 14; nothing has been written at that
        // point.
        throw new BaseException("借出/入单的单据性质不对");
    }

    @Override
    public AjaxResult updateAndApproveBorrowWarehousing(BorrowingForm borrowingForm) {
        // The update commits first; approval failure afterwards returns its message and keeps the
        // update.
        AjaxResult borrowingFormDto = warehousingService.updateBorrowWarehousing(borrowingForm);
        if (HttpStatus.SUCCESS == ((Integer) borrowingFormDto.get("code")).intValue()) {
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
            return AjaxResult.success("借入(借出)单：" + docType.trim() + "-" + docNo + "修改并审核成功",
                    docNo, docType.trim() + "-" + docNo);
        }
        return AjaxResult.fail();
    }

    /**
     * 借出（借入）整单审核
     */
    @Override
    public AjaxResult approveBorrowWarehousing(BorrowingFormCheck borrowingFormCheck) {
        // Whole-form approval: the header must be unapproved, every stored line's out warehouse
        // must hold the line quantity according to checkInventoryLevels, then ticket id INVI11 is
        // sent.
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
        if (!"N".equals(invtfDto.get("tf020"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        List<Map> InvtgList = getINVTGList(invtf);
        for (Map map : InvtgList) {
            String goodsNo = map.get("tg004") + "";
            String warehouseNo = map.get("tg007") + "";
            String batchNumber = map.get("tg017") + "";
            double count = ((BigDecimal) map.get("tg009")).doubleValue();
            // The check uses TG009 as stored, without unit conversion, against out warehouse TG007
            // and batch TG017.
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
        // Both guards return a failure result instead of throwing; exactly one detail line is
        // accepted.
        if (StringUtils.isNull(borrowingForm.getDetailList())) return AjaxResult.fail("请输入单身数据");
        if (borrowingForm.getDetailList().size() != 1) return AjaxResult.fail("只支持单行审核");
        String docType = borrowingForm.getTf001();
        String docNo = borrowingForm.getTf002();
        String billName = "借出（借入）单";
        String companyId = borrowingForm.getCompanyId();
        // Posts the stock movement for one line directly: out and in balances in INVML and INVMC,
        // two INVLA rows, then the line's check field, and the header's check field once every
        // line is approved.
        String seq = ((BorrowingFormBody) borrowingForm.getDetailList().get(0)).getTg003();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // Time of day with milliseconds, written to LA022 on both INVLA rows.
        String time9 = TimeUtils.getCurrentTime("HHmmssSSS");
        String time17 = TimeUtils.getCurrentTime();
        String userName = borrowingForm.getUserName();

        INVTF invtf = new INVTF();
        invtf.setCompanyId(companyId);
        invtf.setTf001(docType);
        invtf.setTf002(docNo);
        // The header must exist with tf020 'N'.
        Map invtfDto = getINVTF(invtf);
        if (StringUtils.isNull(invtfDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(invtfDto.get("tf020"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        String currency = invtfDto.get("tf011") + "";//币种
        // Precision for the form's currency.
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
        // A line whose tg022 is not 'N' is treated as already approved.
        if (!"N".equals(invtgDto.get("tg022"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "-" + seq + "已经审核，请勿重复审核");
        }
        log.info("打印生成的invtgDto:" + JSON.toJSONString(invtgDto));

        CMSMQ cmsmq = new CMSMQ();
        cmsmq.setCompanyId(companyId);
        cmsmq.setMq001(docType);
        // Document-type row; its mq008 and mq011 fill LA014 and LA015.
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
        // Unit cost is mb065 / mb064 in double arithmetic, rounded to unit-cost places; a zero
        // mb064 gives Infinity or NaN rather than an exception.
        double iCount = ((BigDecimal) invmbDto.get("mb064")).doubleValue();
        double iAmount = ((BigDecimal) invmbDto.get("mb065")).doubleValue();
        double unitCost = dealDoubleSmall(iAmount / iCount, countCount.getUnitCostCount());

        double count = ((BigDecimal) invtgDto.get("tg009")).doubleValue();
        String unit =  invtgDto.get("tg010") + "";
        String stockUnit =  invmbDto.get("mb004") + "";
        // getStockCount converts the line quantity from its unit TG010 to the item stock unit.
        double stockCount = getStockCount(companyId, goodsNo, unit, stockUnit, count);

        String checkWarehouse = "";
        String outWarehouse = invtgDto.get("tg007") + "";
        String inWarehouse = invtgDto.get("tg008") + "";
        String batchNumber = invtgDto.get("tg017") + "";
        // A positive quantity is checked against the out warehouse; a negative one against the in
        // warehouse with the sign flipped, e.g. −3 checks 3 in the in warehouse.
        if (stockCount > 0) {
            checkWarehouse = outWarehouse;
            checkInventoryLevels(companyId, goodsNo, checkWarehouse, batchNumber, stockCount);
        } else {
            checkWarehouse = inWarehouse;
            checkInventoryLevels(companyId, goodsNo, checkWarehouse, batchNumber, stockCount * -1);
        }
        // Batch balances are looked up for both warehouses with location "##########" before any
        // write, so each side knows whether to insert or update.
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
        // The out warehouse gets the negated quantity; a new row gets ML009 empty and ML010 today,
        // an existing row ML009 null and ML010 today. Example: 5 becomes −5.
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

        // Negating again restores +5 for the in warehouse, which gets ML009 today and ML010 empty
        // or null.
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
        // Item-warehouse rows for both sides are read before writing, as for INVML.
        Map invmcDto1 = getINVMC(invmc);
        invmc.setMc002(inWarehouse);
        Map invmcDto2 = getINVMC(invmc);

        invmc.setMc003("");
        invmc.setMc004(0.0);
        invmc.setMc005(0.0);
        invmc.setMc006(0.0);
        invmc.setMc007(stockCount);
        // MC008 cost is quantity × unit cost rounded to cost-amount places, e.g. 5 × 2.5 = 12.5.
        invmc.setMc008(dealDoubleSmall(stockCount * unitCost, countCount.getCostAmountCount()));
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
        // Out side gets −5 and −12.5; the second negation below gives +5 and +12.5 for the in
        // side.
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
        // Two INVLA rows share the unsigned quantity: LA005 −1 with the out warehouse, then 1 with
        // the in warehouse.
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
        invla.setLa005(-1.0);
        invla.setLa009(outWarehouse);
        log.info("开始打印生成的invla:" + JSON.toJSONString(invla));
        insertINVLA(invla);
        invla.setLa005(1.0);
        invla.setLa009(inWarehouse);
        log.info("开始打印生成的invla:" + JSON.toJSONString(invla));
        insertINVLA(invla);

        // Marks this line's TG022 through updateCheckCode with the type, number and serial as key.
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
        updateCheckCode(commonCheck);

        // Lines are re-read after the update; when the count of tg022 'Y' equals the number of
        // lines, e.g. 3 of 3, the header TF020 is set too and the user goes to TF025.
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

    /**
     * 添加借出/入单
     * @param borrowingForm  borrowingForm
     * @return INVTF
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTF insertBorrowingForm(BorrowingForm borrowingForm) {
        // Builds and inserts a new borrow or lend form in one transaction: required fields, party
        // data by type, nature 13 or 14, line pricing by party type, header totals, lines before
        // header.
        String companyId = borrowingForm.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        //表头
        INVTF invtf = new INVTF();
        //单别
        if (StringUtils.isEmpty(borrowingForm.getTf001())) {
            // Type, party type, party number and factory are required; date and TF024 default to
            // today.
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
        // Party data by type as in updateBorrowWarehousing: customer, supplier or person; type "9"
        // throws and other codes leave the map empty.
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
            cmsmg.setMg001(copmaDto.get("ma014") + "");
            Map cmsmgDto = this.getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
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
            throw new BaseException("暂未处理");
        }
        CMSMF cmsmf = new CMSMF();
        cmsmf.setCompanyId(borrowingForm.getCompanyId());
        cmsmf.setMf001(partInfo.get("currency") + "");
        // Currency row giving decimal places ma068 for quantity, mf003 for unit price and mf004
        // for amount.
        Map cmsmfDto = this.getCMSMF(cmsmf);
        //公共字段
        this.commonSetErpField(invtf, borrowingForm, currentTime);
        //根据单别获取单据性质，借出/入单须为13或14
        String documentNature = getDocumentNature(companyId, borrowingForm.getTf001());
        // The nature is checked after the party lookups; only 13 and 14 continue.
        if (("13".equals(documentNature)) || ("14".equals(documentNature))) {

        } else {
            throw new BaseException("借出/入单的单据性质不对");
        }
        //生成单号
        String documentNo = getDocNo(borrowingForm.getCompanyId(), borrowingForm.getTf001(), "INVTF");
        // Number drawn from INVTF for this type.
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
        // TF024 passes through checkTime with today as fallback.
        invtf.setTf024(checkTime(borrowingForm.getTf024(), time8));
        invtf.setTf025("");
        // TF026 is used as a fraction in (1 + TF026) for prices and tax totals below.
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
        if (StringUtils.isEmpty(borrowingForm.getTf037())) {
            invtf.setTf037(this.getProject(companyId));
        } else {
            invtf.setTf037(borrowingForm.getTf037());
        }
        //取位精度
        COUNT countCount = this.getCountCount(borrowingForm.getCompanyId(), invtf.getTf011());
        // Header totals: tf022 quantity, tf023 pre-tax amount, tf027 tax.
        double tf022 = 0D;
        double tf023 = 0D;
        double tf027 = 0D;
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

            // The counter advances for every line; the generated serial is used only when the line
            // gives no TG003.
            String tg003 = this.getSerialNumber(i++);

            INVTG invtg = new INVTG();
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
                // Customer price is the item's mb047; when mb111 is not 'Y' it is grossed up as
                // price × (1 + TF026) rounded to mf003 places, e.g. 100 at 0.13 gives 113.
                String mb013 = invmbDto.get("mb111") + "";
                if ("Y".equals(mb013)) {
                    unitPrice = mb011;
                } else {
                    unitPrice = dealDoubleSmall(mb011 * (1 + invtf.getTf026()), Integer.parseInt(cmsmfDto.get("mf003") + ""));
                }
            }
            //2 供应商
            else if ("2".equals(borrowingForm.getTf004())) {
                // Supplier price comes from PURMB for item, supplier, currency, the item's mb149
                // unit and today's date; no row gives 0, and mb013 not 'Y' grosses it up the same
                // way.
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
                // Other party types use mb065 / mb064 rounded to unit-price places, or 0 when
                // mb064 is null or zero.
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
            // Item number, name and spec come from the item master row.
            invtg.setTg004(invmbDto.get("mb001") + "");
            invtg.setTg005(invmbDto.get("mb002") + "");
            invtg.setTg006(invmbDto.get("mb003") + "");
            // Both warehouses must pass checkWarehouse and checkWarehouseNature and must differ
            // after trimming.
            if (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg007())) {
                throw new BaseException("此仓库[" + borrowingFormBody.getTg007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            if (checkWarehouse(borrowingForm.getCompanyId(), borrowingForm.getTf009(), borrowingFormBody.getTg008())) {
                throw new BaseException("此仓库[" + borrowingFormBody.getTg008() + "]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            checkWarehouseNature(companyId, borrowingForm.getTf009(), borrowingFormBody.getTg007(),borrowingFormBody.getTg008());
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
            invtg.setTg009(dealDoubleSmall(Double.parseDouble(borrowingFormBody.getTg009()), Integer.parseInt(cmsmfDto.get("ma068") + "")));
            // The line unit is always the item stock unit mb004.
            invtg.setTg010(invmbDto.get("mb004") + "");
            invtg.setTg011("");
            invtg.setTg012(unitPrice);
            // Amount is unit price × quantity rounded to mf004 places.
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
                // Tax totals follow the same three cases as updateBorrowWarehousing: tax-inclusive
                // "1", tax-exclusive "2", otherwise no tax.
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

        // Lines are inserted before the header, in the same transaction.
        for (INVTG invtg : invtgs) {
            this.insertINVTG(invtg);
        }
        this.insertINVTF(invtf);
        return invtf;
    }

    @Override
    public AjaxResult cancelOtherWarehousing(OtherWarehousing otherWarehousing) {
        // Cancels only when the stored ta006 is 'N' and the mapper update changes at least one
        // row; every other case returns the failure message.
        Map map = warehousingMapper.getOtherWarehousing(otherWarehousing);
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
        // Same pattern for returns, keyed on the stored tc009.
        Map map = warehousingMapper.getProdReturn(prodReturn);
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
        // Runs the update through the proxy so it is transactional.
        return warehousingService.updateProdReturnRollBack(prodReturn);
    }

    @Override
    public AjaxResult updAndApproveProdReturn(ProdReturnUpd prodReturn) {
        // The update commits first; approval then calls innerApproveProdReturn directly, and a
        // failure there leaves the update in place.
        AjaxResult prodReturnDto = warehousingService.updateProdReturnRollBack(prodReturn);
        // 修改成功后进行审核操作
        if (HttpStatus.SUCCESS == ((Integer) prodReturnDto.get("code")).intValue()) {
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

    /**
     * Updates an unapproved production or outsourcing return: all listed lines are validated
     * first, then each line's quantity, warehouse, batch and stock quantity are rewritten, and
     * finally the header's user-defined and audit fields.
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
        // The stored header must exist with tc009 'N'.
        Map moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(moctcDto.get("tc009"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        commonSetErpUdfField(moctc, prodReturn);

        // 校验明细
        for (ProdReturnBodyUpd prodReturnBody : prodReturn.getDetailList()) {
            // Type and number are copied from the header onto every line before the checks; serial
            // and batch must be given by the caller.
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
            // The line must exist; its item te004, unit te006 and stock unit mb004 are copied onto
            // the request line for the second loop.
            Map mocteDto = getMOCTE(moctes);
            if (StringUtils.isNull(mocteDto)) {
                throw new BaseException(billName + "：" + docType + "-" + docNo + "的序号" + prodReturnBody.getTe003() + "不存在");
            }

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(mocteDto.get("te004") + "");
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }
            // getBatchNumber resolves the caller's batch against the item row.
            prodReturnBody.setTe010(getBatchNumber(invmbDto, batchNumber));
            prodReturnBody.setTe004(mocteDto.get("te004") + "");
            prodReturnBody.setTe006(mocteDto.get("te006") + "");
            prodReturnBody.setMb004(mocteDto.get("mb004") + "");
        }

        // Precision for "RMB"; the second loop runs only after every line has passed validation.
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
            // Return quantity rounded to the count precision.
            moctes.setTe005(dealDoubleSmall(prodReturnBody.getTe005(), countCount.getCountCount()));
            //移转成本
            moctes.setTe008(prodReturnBody.getTe008());
            //批号
            moctes.setTe010(prodReturnBody.getTe010());

            double kcCount = moctes.getTe005();
            //库存单位
            if (!prodReturnBody.getTe006().trim().equals(prodReturnBody.getMb004().trim())) {
                // Stock quantity TE027 converts TE005 from the line unit to the stock unit by
                // md004 / md003; a missing conversion row throws.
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

            moctes.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));
            // 修改生产(委外)退料单身
            updateMOCTE(moctes);
        }
        // 更新生产(委外)退料单头
        moctc.setCompanyId(companyId);
        // The header update carries only the user-defined fields set earlier and the audit fields.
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
        // Approval has no separate transaction; it delegates to innerApproveProdReturn.
        return innerApproveProdReturn(prodReturn);
    }

    /**
     * Updates an unapproved other-stock transaction: lines are validated first, then quantity,
     * warehouse, batch, dates, cost and stock quantity are rewritten, and the header totals are
     * recomputed by setTransactionTotals.
     */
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
        // The stored header must exist with ta006 'N'.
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
        // A negative mq010 on the document type makes the lines go through checkGoods for their
        // dates; otherwise the dates are blanked.
        double yxkc = ((BigDecimal) cmsmqDto.get("mq010")).doubleValue();
        boolean chuku = false;
        if (yxkc < 0) {
            chuku = true;
        }

        // First pass: each line must exist and its item must exist; the stored item and resolved
        // batch go onto the request line.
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

        // Precision for "RMB"; the second pass starts only after all lines passed the first.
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
            // The rounded double goes through String.valueOf, so BigDecimal gets the decimal text
            // such as "1.5" rather than the binary expansion of the double.
            double count = dealDoubleSmall(otherWarehousingBody.getTb007(), countCount.getCountCount());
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

            // The stored line is read again for its unit cost tb010, unit tb008 and the item stock
            // unit mb004.
            Map invtbDto = getINVTB(invtb);
            if (StringUtils.isNull(invtbDto)) {
                throw new BaseException("库存交易单：" + invtb.getTb001() + "-" + invtb.getTb002() + "-" + invtb.getTb003() + "不存在");
            }
            //金额 = 单位成本 * 数量
            double tb010 = ((BigDecimal) invtbDto.get("tb010")).doubleValue();
            // Cost is stored unit cost × new quantity rounded to amount places, e.g. 2.5 × 4 = 10.
            double tb011 = dealDoubleSmall(tb010 * invtb.getTb007().doubleValue(), countCount.getAmountCount());
            invtb.setTb011(new BigDecimal(String.valueOf(tb011)));

            //商品编号
            String goodsNo = invtbDto.get("tb004") + "";
            //交易单位
            double stockCount = invtb.getTb007().doubleValue();
            String unit = invtbDto.get("tb008") + "";
            //库存单位
            String stockUnit = invtbDto.get("mb004") + "";

            // Stock quantity TB009 converts from the line unit to the stock unit by md004 / md003;
            // a missing conversion row throws.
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
        // An empty supplier is stored as empty text.
        invta.setTa004(StringUtils.isEmpty(otherWarehousing.getTa004()) ? "" : otherWarehousing.getTa004());
        // 总数量、成本金额按修改后的全部单身重算
        setTransactionTotals(invta);
        // 修改库存交易单
        updateINVTA(invta);
        return AjaxResult.success("库存交易单修改成功");
    }

    @Override
    public AjaxResult updAndApproveOtherWarehousing(OtherWarehousingUpd otherWarehousing) {
        // The update commits first; approval failure afterwards returns the message and keeps the
        // update.
        AjaxResult ajaxResult = warehousingService.updOtherWarehousing(otherWarehousing);
        if (HttpStatus.SUCCESS == (Integer) ajaxResult.get("code")) {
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
        // The return is created and committed through the proxy; the new number is set on the
        // request before approval.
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
            moctc.setTc002(prodReturn.getTc002());
            // Approval threw after the commit, so header and lines are deleted by type and the new
            // number.
            deleteMOCTC(moctc);
            deleteMOCTE(moctc);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("退料单：" + prodReturn.getTc001() + "-" + docNo + "创建并审核成功", docNo, prodReturn.getTc001() + "-" + docNo);
    }

    @Override
    public AjaxResult createProdReturn(ProdReturn prodReturn) {
        // Creates through the proxy without approving; the number is returned as data.
        MOCTC moctc = warehousingService.innerCreateProdReturn(prodReturn);
        return AjaxResult.success("退料单:" + moctc.getTc001() + "-" + moctc.getTc002() + "新增成功", moctc.getTc002(), moctc.getTc001() + "-" + moctc.getTc002());
    }

    @Override
    public AjaxResult approveOtherWarehousing(OtherWarehousingCheck otherWarehousing) {
        // Approves an other-stock transaction: stored header must be unapproved; when the type's
        // mq010 equals −1 each line's stock quantity TB009 is checked against warehouse TB012 and
        // batch TB014, then ticket id INVI05 is sent.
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
        if (!"N".equals(invtaDto.get("ta006"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Exact double comparison against −1; other negative values skip the stock check here.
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
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    @Override
    public AjaxResult approveSaleReturnGoods(SaleReturnGoodsCheck saleReturnGoodsCheck) {
        // Approves a sale return: header must exist with ti019 'N', no stored line may have tj041
        // "1", then ticket id COPI09 is sent.
        String companyId = saleReturnGoodsCheck.getCompanyId();
        String userName = saleReturnGoodsCheck.getUserName();
        //检查主表数据
        COPTI copti = new COPTI();
        copti.setCompanyId(companyId);
        copti.setTi001(saleReturnGoodsCheck.getTi001());
        copti.setTi002(saleReturnGoodsCheck.getTi002());
        Map coptiDto = getCOPTI(copti);
        if (StringUtils.isNull(coptiDto)) {
            throw new BaseException("销退单:" + saleReturnGoodsCheck.getTi001() + "-" + saleReturnGoodsCheck.getTi002() + "不存在");
        }
        if (!"N".equals(coptiDto.get("ti019"))) {
            throw new BaseException("销退单:" + saleReturnGoodsCheck.getTi001() + "-" + saleReturnGoodsCheck.getTi002() + "已经审核");
        }
        //检查明细表数据
        COPTJ coptj = new COPTJ();
        coptj.setCompanyId(companyId);
        coptj.setTj001(saleReturnGoodsCheck.getTi001());
        coptj.setTj002(saleReturnGoodsCheck.getTi002());
        List<Map> coptjDto = getCOPTJ(coptj);
        // A single line with tj041 "1" blocks approval of the whole return.
        for (Map map : coptjDto) {
            if("1".equals(map.get("tj041"))){
                throw new BaseException("该销退单有待验品号，请先验收!");
            }
        }
        //检查通过后调用确认接口
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("COPI09");
        dpcCheck.setTicketType(saleReturnGoodsCheck.getTi001());
        dpcCheck.setTicketNo(saleReturnGoodsCheck.getTi002());
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(saleReturnGoodsCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success("销退单审核成功", null, saleReturnGoodsCheck.getTi001() + "-" + saleReturnGoodsCheck.getTi002());
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    /**
     * Creates a production or outsourcing return in one transaction: validates the type, then
     * every line against its work order material row, then builds and inserts header and lines.
     */
    @Transactional(rollbackFor = Exception.class)
    public MOCTC innerCreateProdReturn(ProdReturn prodReturn) {
        // Filled from the type's mq003; 57 selects the outsourcing rules and 56 the in-plant rules
        // below.
        String documentNature = "";

        //检查单别是否存在，选单别不是的话就报错
        //单别中的单引号转义后再拼入SQL
        String docTypeParam = prodReturn.getTc001() == null ? null : prodReturn.getTc001().replace("'", "''");
        // Single quotes in the type were doubled before concatenation; a null type puts the text
        // null inside the quotes.
        String sql =
                "select MQ003 mq003 \n" +
                        "FROM CMSMQ\n" +
                        "WHERE MQ001='" + docTypeParam + "'";
        // baseQuery returns one row or null for the type.
        Map dto = baseQuery(prodReturn.getCompanyId(), sql);
        if (StringUtils.isNull(dto)) {
            throw new BaseException("单别:" + prodReturn.getTc001() + "不存在，请检查");
        }
        // Only natures 56 and 57 are accepted.
        if (!"56".equals(dto.get("mq003")) && !"57".equals(dto.get("mq003"))) {
            throw new BaseException("单别:" + prodReturn.getTc001() + "不是退料单别，请检查");
        }
        //单据性质= 单别.单据性质
        documentNature = dto.get("mq003") + "";

        //单据日期为空就是当天
        prodReturn.setTc014(checkTime(prodReturn.getTc014(), TimeUtils.getCurrentTime("yyyyMMdd")));

        //验证明细数据
        int i = 1;
        // First pass validates every line and assigns serials in request order; nothing is written
        // until it completes.
        for (ProdReturnBody prodReturnBody : prodReturn.getDetailList()) {
            String companyId = prodReturn.getCompanyId();
            String factoryNo = prodReturn.getTc004();
            String warehouse = prodReturnBody.getTe008();
            String goodsNo = prodReturnBody.getTe004();
            String batchNumber = prodReturnBody.getTe010();
            prodReturnBody.setTe003(getSerialNumber(i++));
            //校验仓库
            if (checkWarehouse(companyId, factoryNo, warehouse)) {
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            //校验品号
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(goodsNo);
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }
            //设置品号默认批次
            prodReturnBody.setTe010(getBatchNumber(invmbDto, batchNumber));

            //校验工单是否存在
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(prodReturnBody.getTe011());
            mocta.setTa002(prodReturnBody.getTe012());
            mocta.setTb003(prodReturnBody.getTe004());
            // An empty TE009 becomes "****" and is part of the work order material lookup key.
            if (StringUtils.isEmpty(prodReturnBody.getTe009())) {
                prodReturnBody.setTe009("****");
            }
            mocta.setTb006(prodReturnBody.getTe009());
            // Work order material row for work order, item and TE009; it must exist and be
            // approved.
            Map moctaDto = getMOCTB(mocta);
            if (StringUtils.isNull(moctaDto)) {
                //不存在，报错
                throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "-" + prodReturnBody.getTe004() + "-" + prodReturnBody.getTe009() + "不存在ERP中");
            }
            if (!"Y".equals(moctaDto.get("ta013"))) {
                //不是已审核状态，报错
                throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "-" + prodReturnBody.getTe004() + "-" + prodReturnBody.getTe009() + "不是已审核状态");
            }
            // For nature 57 a non-empty TC006 must equal ta032 after trimming it. When TC006 is
            // empty, or matches after trimming, ta032 must also equal TC006 exactly, so an
            // untrimmed or empty value can still be rejected.
            if ("57".equals(documentNature)) {
                //委外供应商需与工单一致
                if (!StringUtils.isEmpty(prodReturn.getTc006()) && !prodReturn.getTc006().trim().equals(moctaDto.get("ta032"))) {
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的委外供应商与委外退料单的委外供应商不一致");
                } else {
                    if (!moctaDto.get("ta032").equals(prodReturn.getTc006())) {
                        throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的委外供应商与委外退料单的委外供应商不一致");
                    }
                }
                // Outsourcing returns need ta030 "2", a factory equal to ta019, and ta011 of 1, 2
                // or 3; the work center TC005 is cleared.
                if (!"2".equals(moctaDto.get("ta030"))) {
                    //不是委外工单，报错
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是委外工单");
                }
                if (StringUtils.isNull(prodReturn.getTc004())) {
                    throw new BaseException("请输入工厂");
                }
                if (!prodReturn.getTc004().trim().equals(moctaDto.get("ta019"))) {
                    //工厂需与工单一致
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的工厂与退料单工厂不一致");
                }
                prodReturn.setTc005("");
                if (!"1".equals(moctaDto.get("ta011")) && !"2".equals(moctaDto.get("ta011")) && !"3".equals(moctaDto.get("ta011"))) {
                    //工单状态需为未完工
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是未完工状态，不可生成退料单");
                }
            } else {
                //需要验证工单是否是厂内工单
                if (!"1".equals(moctaDto.get("ta030"))) {
                    //不是厂内工单，报错
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是厂内工单");
                }
                // In-plant returns need ta030 "1", the same factory, a matching work center when
                // one is given, and ta011 of 1, 2 or 3.
                if (StringUtils.isNull(prodReturn.getTc004())) {
                    throw new BaseException("请输入工厂");
                }
                if (!prodReturn.getTc004().trim().equals(moctaDto.get("ta019"))) {
                    //工厂需与工单一致
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的工厂与退料单工厂不一致");
                }

                if (!StringUtils.isEmpty(prodReturn.getTc005()) && !prodReturn.getTc005().trim().equals(moctaDto.get("ta021"))) {
                    //工作中心需与工单一致
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的工作中心与退料单工作中心不一致");
                }
                if (!"1".equals(moctaDto.get("ta011")) && !"2".equals(moctaDto.get("ta011")) && !"3".equals(moctaDto.get("ta011"))) {
                    //工单状态需为未完工
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是未完工状态，不可生成退料单");
                }
            }
            // An empty unit takes the work order's ta007; TE016 to TE018 are copied from the
            // material row.
            if (StringUtils.isEmpty(prodReturnBody.getTe006())) {
                prodReturnBody.setTe006(moctaDto.get("ta007") + "");
            }
            prodReturnBody.setTe016(moctaDto.get("tb011") + "");
            prodReturnBody.setTe017(moctaDto.get("tb012") + "");
            prodReturnBody.setTe018(moctaDto.get("tb013") + "");
        }


        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = prodReturn.getCompanyId();
        MOCTC moctc = new MOCTC();
        commonSetErpField(moctc, prodReturn, currentTime);
        // Number drawn from MOCTC for the type.
        String docNo = getDocNo(companyId, prodReturn.getTc001(), "MOCTC");
        moctc.setTc001(prodReturn.getTc001());//生产退料单别
        moctc.setTc002(docNo);//生产退料单号
        moctc.setTc003(checkTime(prodReturn.getTc003(), time8));
        moctc.setTc004(prodReturn.getTc004());//工厂
        // Nature 57 keeps the supplier and clears the work center; 56 keeps the work center and
        // clears the supplier.
        if ("57".equals(documentNature)) {
            moctc.setTc005("");//工作中心
            moctc.setTc006(prodReturn.getTc006());//委外供应商
        } else {
            moctc.setTc005(prodReturn.getTc005());//工作中心
            moctc.setTc006("");//委外供应商
        }
        moctc.setTc007(prodReturn.getTc007());
        moctc.setTc008(documentNature);//单据性质
        moctc.setTc009("N");//审核码
        moctc.setTc010(0.0);
        moctc.setTc011("N");
        moctc.setTc012("1");
        moctc.setTc013("");
        moctc.setTc014(prodReturn.getTc014());
        moctc.setTc015("");
        moctc.setTc016("N");
        moctc.setTc017(0.0);
        moctc.setTc018("0");
        moctc.setTc019("");
        moctc.setTc020("");
        moctc.setTc021(prodReturn.getTc021());
        moctc.setTc022("");
        moctc.setTc023("");
        moctc.setTc024(null);
        moctc.setTc025(0.0);
        moctc.setTc026(0.0);
        moctc.setTc027(0.0);
        moctc.setTc028(prodReturn.getTc028());
        moctc.setTc030(0.0);
        moctc.setTc031(getProject(companyId));

        List<MOCTE> list = new ArrayList<>();
        //币别信息
        COUNT countCount = getCountCount(companyId, "RMB");
        // Sum of rounded return quantities, rounded again when stored on the header.
        double tc029 = 0;//退料数量合计
        for (ProdReturnBody prodReturnBody : prodReturn.getDetailList()) {
            MOCTE mocte = new MOCTE();
            list.add(mocte);
            commonSetErpField(mocte, prodReturn, currentTime);
            mocte.setTe001(moctc.getTc001());//单别
            mocte.setTe002(moctc.getTc002());//单号
            mocte.setTe003(prodReturnBody.getTe003());//序号
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(prodReturnBody.getTe011());
            mocta.setTa002(prodReturnBody.getTe012());
            mocta.setTb003(prodReturnBody.getTe004());
            mocta.setTb006(prodReturnBody.getTe009());
            // The material row is read again with the same key as in the first pass, since TE009
            // was already defaulted.
            Map moctaDto = getMOCTB(mocta);
            mocte.setTe004(moctaDto.get("tb003") + "");//品号
            mocte.setTe005(dealDoubleSmall(prodReturnBody.getTe005(), countCount.getCountCount()));//退料量
            tc029 += mocte.getTe005();
            // The stored unit is the material row's tb007, not the TE006 the first pass filled in.
            mocte.setTe006(moctaDto.get("tb007") + "");//单位
            mocte.setTe007("");
            mocte.setTe008(prodReturnBody.getTe008());//仓库
            mocte.setTe009(prodReturnBody.getTe009());
            mocte.setTe010(prodReturnBody.getTe010());//批号
            mocte.setTe011(prodReturnBody.getTe011());//工单单别
            mocte.setTe012(prodReturnBody.getTe012());//工单单号
            mocte.setTe013("");
            mocte.setTe014(prodReturnBody.getTe014());
            mocte.setTe015("");
            mocte.setTe016(moctaDto.get("tb011") + "");
            mocte.setTe017(moctaDto.get("tb012") + "");
            mocte.setTe018(moctaDto.get("tb013") + "");
            mocte.setTe019("N");
            mocte.setTe020(getProject(companyId));
            mocte.setTe021(0.0);
            mocte.setTe022("");
            mocte.setTe023("");
            mocte.setTe024(1.0);
            mocte.setTe025("##########");
            mocte.setTe026(moctaDto.get("mb004") + "");//库存单位
            //单位与库存单位不同时，按单位换算率折算库存量
            double kcCount = mocte.getTe005();
            // Stock quantity TE027 converts from tb007 to the stock unit by md004 / md003; a
            // missing conversion row throws.
            if (!mocte.getTe006().trim().equals((moctaDto.get("mb004") + "").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mocte.getTe004());
                invmd.setMd002(mocte.getTe006());
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(mocte.getTe004() + mocte.getTe006() + "（品号-单位 不存在于ERP）");
                }
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            mocte.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));//库存量

            mocte.setTe028("");
            mocte.setTe029("");
            mocte.setTe030(null);
            mocte.setTe031(0.0);
            mocte.setTe032(0.0);
            mocte.setTe033(0.0);
            mocte.setTec01(moctaDto.get("tbc03") + "");
            mocte.setTeh01("N");

        }
        //更新退料数量
        moctc.setTc029(dealDoubleSmall(tc029, countCount.getCountCount()));
        //先主再附
        insertMOCTC(moctc);
        // Header is inserted first, then the collected lines.
        for (MOCTE mocte : list) {
            insertMOCTE(mocte);
        }
        return moctc;
    }


    @Override
    public AjaxResult innerApproveProdReturn(ProdReturn prodReturn) {
        // Approves a return: header must exist with tc009 'N'; when the type's mq041 is 'Y' and a
        // line has a work order, its quantity may not exceed the issued quantity tb005; then
        // ticket id MOCI04 is sent.
        String companyId = prodReturn.getCompanyId();
        String userName = prodReturn.getUserName();
        //检查主表数据
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(prodReturn.getTc001());
        moctc.setTc002(prodReturn.getTc002());
        Map moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)) {
            throw new BaseException("退料单：" + prodReturn.getTc001() + "-" + prodReturn.getTc002() + "不存在");
        }
        if (!"N".equals(moctcDto.get("tc009"))) {
            throw new BaseException("退料单：" + prodReturn.getTc001() + "-" + prodReturn.getTc002() + "不是未审核状态，不可修改");
        }

        //验证明细数据
        List<Map> dto = this.getMOCTEList(moctc);
        for (Map map : dto) {
            String goodsNo = map.get("te004") + "";
            String warehouseNo = map.get("te008") + "";
            String batchNumber = map.get("te010") + "";
            double te005 = ((BigDecimal) map.get("te005")).doubleValue();
            if ("Y".equals(map.get("mq041")) && !StringUtils.isEmpty(map.get("tb002") + "")) {
                // tb005 is rounded to 6 places and compared with the unrounded te005; e.g. 12
                // against 10 throws and names the work order, item and TE009.
                double sumCount = dealDoubleSmall(((BigDecimal) map.get("tb005")).doubleValue(), 6);
                if (te005 > sumCount) {
                    throw new BaseException("退料数量大于工单已领料量[工单/品号/工艺]:[" + map.get("te011") + "-" + map.get("te012") + "/" + map.get("te004") + "/" + map.get("te009") + "]");
                }
            }
        }

        //检查通过后调用确认接口
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI04");
        dpcCheck.setTicketType(prodReturn.getTc001());
        dpcCheck.setTicketNo(prodReturn.getTc002());
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(prodReturn.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // A successful response returns the document key; otherwise getSuccessMsg is given the
        // response and a generic failure is returned.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success("退料单:" + prodReturn.getTc001() + "-" + prodReturn.getTc002() + "审核成功", null, prodReturn.getTc001() + "-" + prodReturn.getTc002());
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }
}
