package com.talretix.yf.service.impl;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.Amount;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.SaleGoodsBody;
import com.talretix.yf.entity.check.SaleGoodsCheck;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COPTD;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTO;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService
{
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    @Autowired
    private OutboundServiceImpl outboundService;

    /**
     * This builds one sales document head and one line per detail entry. Any BaseException or
     * other exception rolls back every line insert together with the head.
     */
    @Transactional(rollbackFor = Exception.class)
    public COPTG insertSaleGoods(SaleGoods saleGoods) {
        String now = TimeUtils.getCurrentTime();
        String now8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = saleGoods.getCompanyId();
        COPTG saleGoodsHead = new COPTG();
        commonSetErpField(saleGoodsHead,saleGoods,now);
        if(StringUtils.isEmpty(saleGoods.getTg001()))
            throw new BaseException("销货单单别不能为空");

        // This throws only when both checks return true. A document type accepted as either "23"
        // or "28" passes.
        if(checkDocType(companyId,saleGoods.getTg001(),"23")&&checkDocType(companyId,saleGoods.getTg001(),"28"))
            throw new BaseException("单别:"+saleGoods.getTg001()+"不是销货单别。");
        checkUserExist(saleGoods);
        String docType = saleGoods.getTg001();
        // The document number is drawn before any line is built because every line copies the
        // head's type and number.
        String docNo = getDocNo(saleGoods.getCompanyId(),saleGoods.getTg001(),"COPTG");
        saleGoodsHead.setTg001(docType);
        saleGoodsHead.setTg002(docNo);
        if(StringUtils.isEmpty(saleGoods.getTg003())) {
            saleGoodsHead.setTg003(now8);
        }
        else {
            saleGoodsHead.setTg003(saleGoods.getTg003());
        }
        COPMA COPMA = new COPMA();
        COPMA.setCompanyId(saleGoods.getCompanyId());
        COPMA.setMa001(saleGoods.getTg004());
        Map<String, Object> COPMADto = getCOPMA(COPMA);
        // An unknown customer stops the whole document before any line is written.
        if(StringUtils.isNull(COPMADto))
            throw new BaseException("客户编号："+saleGoods.getTg004() + "不存在于ERP系统中。");
        saleGoodsHead.setTg004(saleGoods.getTg004());
        // Concatenating with "" turns a null map value into the text "null" rather than failing.
        saleGoodsHead.setTg005(COPMADto.get("ma015")+"");
        saleGoodsHead.setTg006(COPMADto.get("ma016")+"");
        saleGoodsHead.setTg007("");
        saleGoodsHead.setTg008(COPMADto.get("ma023")+"");
        saleGoodsHead.setTg009(COPMADto.get("ma024")+"");
        saleGoodsHead.setTg010(saleGoods.getTg010());
        saleGoodsHead.setTg011(COPMADto.get("ma014")+"");
        double tg012 = getSaleExchangeRate(companyId,COPMADto);
        saleGoodsHead.setTg012(tg012);
        saleGoodsHead.setTg014("");
        saleGoodsHead.setTg015("");
        saleGoodsHead.setTg016(COPMADto.get("ma037")+"");
        String tg017 =COPMADto.get("ma038")+"";
        saleGoodsHead.setTg017(tg017);
        saleGoodsHead.setTg018("");
        saleGoodsHead.setTg019("");
        saleGoodsHead.setTg020(saleGoods.getTg020());
        saleGoodsHead.setTg021("");
        saleGoodsHead.setTg022(0);
        saleGoodsHead.setTg023("N");
        saleGoodsHead.setTg024("N");
        saleGoodsHead.setTg026(COPMADto.get("ma085")+"");
        saleGoodsHead.setTg027("");
        saleGoodsHead.setTg028("");
        saleGoodsHead.setTg029("");
        saleGoodsHead.setTg030("");
        saleGoodsHead.setTg031("N");
        saleGoodsHead.setTg032(0);
        saleGoodsHead.setTg034("");
        saleGoodsHead.setTg035("");
        saleGoodsHead.setTg036("N");
        saleGoodsHead.setTg037("N");
        saleGoodsHead.setTg038("");
        saleGoodsHead.setTg039("");
        saleGoodsHead.setTg040("");
        saleGoodsHead.setTg041(0);
        // This must follow the tg003 branch so that tg042 receives the final document date, either
        // the given one or today's.
        saleGoodsHead.setTg042(saleGoodsHead.getTg003());
        saleGoodsHead.setTg043("");
        // The cast fails if ma101 is missing or is not a BigDecimal.
        double tg044 = ((BigDecimal)COPMADto.get("ma101")).doubleValue();
        saleGoodsHead.setTg044(tg044);
        saleGoodsHead.setTg047(COPMADto.get("ma083")+"");
        saleGoodsHead.setTg048("");
        saleGoodsHead.setTg049("");
        saleGoodsHead.setTg050("");
        saleGoodsHead.setTg051("");
        saleGoodsHead.setTg052(0);
        saleGoodsHead.setTg053(0);
        saleGoodsHead.setTg054(0);
        saleGoodsHead.setTg055("N");
        saleGoodsHead.setTg056("");
        saleGoodsHead.setTg057("");
        saleGoodsHead.setTg058("");
        saleGoodsHead.setTg059("N");
        saleGoodsHead.setTg060("");
        saleGoodsHead.setTg061("");
        saleGoodsHead.setTg064("");
        saleGoodsHead.setTg065("");
        saleGoodsHead.setTg066("");
        saleGoodsHead.setTg067(0);
        saleGoodsHead.setTg068("N");
        saleGoodsHead.setTg069("");
        saleGoodsHead.setTg070(null);
        saleGoodsHead.setTg071(0);
        saleGoodsHead.setTg072(0);
        saleGoodsHead.setTg073(0);
        saleGoodsHead.setTg074("N");
        String tg075 = getProject(companyId);
        saleGoodsHead.setTg075(tg075);
        COUNT countCount = getCountCount(companyId,COPMADto.get("ma014")+"");
        int serialNum = 1;
        double tg013 = 0;
        double tg025 = 0;
        double tg033 = 0;
        double tg045 = 0;
        double tg046 = 0;
        String tg011 = "";
        // -1 and the empty strings mean no linked line has fixed the rate, currency or tax type
        // yet. Lines without a linked notice or order leave them unset.
        double tg044Check = -1;
        String tg017Check = "";
        // An empty detail list still inserts a head, with all totals zero.
        for (SaleGoodsBody je:saleGoods.getDetailList())
        {
            COPTH saleGoodsBody = new COPTH();
            commonSetErpField(saleGoodsBody,saleGoods,now);
            saleGoodsBody.setTh001(saleGoodsHead.getTg001());
            saleGoodsBody.setTh002(saleGoodsHead.getTg002());
            // Line numbers start at 1 and follow the order of the detail list.
            saleGoodsBody.setTh003(getSerialNumber(serialNum++));
            Map<String, Object> dto = new HashMap<String, Object>();
            double price = 0;
            double allowNumber = 0;
            if (StringUtils.isNotEmpty(je.getTh045())) {
                COPTO COPTO = new COPTO();
                COPTO.setCompanyId(companyId);
                COPTO.setTo001(je.getTh045());
                COPTO.setTo002(je.getTh046());
                COPTO.setTo003(je.getTh047());
                dto = getCOPTO(COPTO);
                if(StringUtils.isNull(dto))
                    throw new BaseException("erp找不到"+je.getTh045()+"-"+je.getTh046()+"-"+je.getTh047()+"的已审核的出货通知单");
                // All lines linked to notices or orders must share one currency, tax rate and tax
                // type. The head is overwritten with the shared values, replacing the customer
                // defaults set above.
                if(StringUtils.isEmpty(tg011))
                    tg011 = dto.get("tn013")+"";
                else{
                    if(!tg011.equals(dto.get("tn013")+""))
                        throw new BaseException("单身币种不一致");
                }
                saleGoodsHead.setTg011(tg011);
                // The exchange rate is recomputed from the line currency. Since every linked line
                // must use the same currency, recomputing it on each line gives the same result.
                tg012 = getSaleExchangeRate(companyId,tg011);

                if(tg044Check == -1)
                    tg044Check = ((BigDecimal)dto.get("to034")).doubleValue();
                else{
                    // Tax rates are compared as exact doubles.
                    if(tg044Check != ((BigDecimal)dto.get("to034")).doubleValue())
                        throw new BaseException("单身税率不一致");
                }
                saleGoodsHead.setTg044(tg044Check);

                if(StringUtils.isEmpty(tg017Check))
                    tg017Check = dto.get("tn011")+"";
                else{
                    if(!tg017Check.equals(dto.get("tn011")+""))
                        throw new BaseException("单身税种不一致");
                }
                saleGoodsHead.setTg017(tg017Check);

                // This writes the notice's order reference back into the request entry, which must
                // happen before the copy into th014 to th016 further down.
                je.setTh014(dto.get("to004")+"");
                je.setTh015(dto.get("to005")+"");
                je.setTh016(dto.get("to006")+"");
                saleGoodsBody.setTh004(dto.get("to007")+"");
                saleGoodsBody.setTh005(dto.get("to008")+"");
                saleGoodsBody.setTh006(dto.get("to009")+"");
                saleGoodsBody.setTh010(((BigDecimal)dto.get("mb064")).doubleValue());
                price = ((BigDecimal)dto.get("to020")).doubleValue();
                saleGoodsBody.setTh019(dto.get("to026")+"");
                // Lines linked to a notice have no quantity cap.
                allowNumber = Integer.MAX_VALUE;
                saleGoodsHead.setTg005(dto.get("tn006") + "");
                saleGoodsHead.setTg006(dto.get("tn007") + "");
                saleGoodsHead.setTg012(tg012);
            }else if (StringUtils.isNotEmpty(je.getTh014())) {
                COPTD COPTD = new COPTD();
                COPTD.setCompanyId(companyId);
                COPTD.setTD001(je.getTh014());
                COPTD.setTD002(je.getTh015());
                COPTD.setTD003(je.getTh016());
                dto = getCOPTD(COPTD);
                if(StringUtils.isNull(dto))
                    throw new BaseException("erp找不到"+je.getTh014()+"-"+je.getTh015()+"-"+je.getTh016()+"的已审核的客户订单");
                if(StringUtils.isEmpty(tg011))
                    tg011 = dto.get("tc008")+"";
                else{
                    if(!tg011.equals(dto.get("tc008")+""))
                        throw new BaseException("单身币种不一致");
                }
                saleGoodsHead.setTg011(tg011);
                tg012 = getSaleExchangeRate(companyId, tg011);

                if(tg044Check == -1)
                    tg044Check = ((BigDecimal)dto.get("td037")).doubleValue();
                else{
                    if(tg044Check != ((BigDecimal)dto.get("td037")).doubleValue())
                        throw new BaseException("单身税率不一致");
                }
                saleGoodsHead.setTg044(tg044Check);

                if(StringUtils.isEmpty(tg017Check))
                    tg017Check = dto.get("tc016")+"";
                else{
                    if(!tg017Check.equals(dto.get("tc016")+""))
                        throw new BaseException("单身税种不一致");
                }
                saleGoodsHead.setTg017(tg017Check);

                saleGoodsBody.setTh004(dto.get("td004")+"");
                saleGoodsBody.setTh005(dto.get("td005")+"");
                saleGoodsBody.setTh006(dto.get("td006")+"");
                saleGoodsBody.setTh010(((BigDecimal)dto.get("mb064")).doubleValue());
                price = ((BigDecimal)dto.get("td011")).doubleValue();
                saleGoodsBody.setTh019(dto.get("td014")+"");
                // td0809 is the starting cap. With over-delivery enabled the cap is (1 + mb088) ×
                // td008 − td0809. For example, with td008 = 100, mb088 = 0.1 and td0809 = 30 the
                // cap is 110 − 30 = 80. Without over-delivery there is no cap.
                allowNumber = ((BigDecimal)dto.get("td0809")).doubleValue();
                Map<String,Object> INVMBDto = getINVMB(companyId,je.getTh004());
                // with over-delivery enabled, the limit is the order quantity raised by mb088, minus td0809
                if ("Y".equals(INVMBDto.get("mb087"))) {
                    double per= ((BigDecimal)INVMBDto.get("mb088")).doubleValue();
                    double orderNumber = ((BigDecimal)dto.get("td008")).doubleValue();
                    allowNumber = dealDoubleSmall((1+per) *orderNumber - allowNumber,countCount.getCountCount());
                } else {
                    allowNumber =Integer.MAX_VALUE;
                }
                saleGoodsHead.setTg005(dto.get("tc005") + "");
                saleGoodsHead.setTg006(dto.get("tc006") + "");
                saleGoodsHead.setTg012(tg012);
            }else {
                INVMB INVMB = new INVMB();
                INVMB.setCompanyId(companyId);
                INVMB.setMb001(je.getTh004());
                dto = getINVMB(INVMB);
                if(StringUtils.isNull(dto))
                    throw new BaseException("erp找不到"+je.getTh004()+"的品号");

                saleGoodsBody.setTh004(dto.get("mb001")+"");
                saleGoodsBody.setTh005(dto.get("mb002")+"");
                saleGoodsBody.setTh006(dto.get("mb003")+"");
                saleGoodsBody.setTh010(((BigDecimal)dto.get("mb064")).doubleValue());
                // For lines without a linked notice or order, the price uses the customer defaults
                // tg017 and tg044, not the per-line checked values. When tg017 is "1" the base
                // price is grossed up by the rate, so 100 at 0.13 becomes 113.
                if("1".equals(tg017))
                    price = ((BigDecimal)dto.get("mb047")).doubleValue()*(1+tg044);
                else
                    price = ((BigDecimal)dto.get("mb047")).doubleValue();
                allowNumber = Integer.MAX_VALUE;
            }
            if(checkWarehouse(companyId,saleGoods.getTg010(),je.getTh007())) {
                throw new BaseException(MsgUtils.getWarehouseError(je.getTh007()));
            }
            saleGoodsBody.setTh007(je.getTh007());
            // A null or non-numeric quantity throws. The quantity is rounded to the quantity
            // precision before it is compared with the cap.
            saleGoodsBody.setTh008(dealDoubleSmall(Double.parseDouble(je.getTh008()),countCount.getCountCount()));//数量
            if(saleGoodsBody.getTh008()>allowNumber){
                throw new BaseException("订单:"+je.getTh014()+"-"+je.getTh015()+"-"+je.getTh016()+"的未交量为"+allowNumber);
            }
            // The head's total quantity sums both th008 and th024 of every line.
            tg033 += saleGoodsBody.getTh008();
            if(StringUtils.isEmpty(je.getTh009()))
                saleGoodsBody.setTh009(dto.get("mb004")+"");//单位
            else
                saleGoodsBody.setTh009(je.getTh009());
            saleGoodsBody.setTh010(0);
            saleGoodsBody.setTh011("");
            // The unit price is rounded first and the amount is built from the rounded price. For
            // example, 3 × 12.35 = 37.05.
            saleGoodsBody.setTh012(dealDoubleSmall(price,countCount.getUnitPriceCount()));
            double amount = saleGoodsBody.getTh008()*saleGoodsBody.getTh012();
            Amount amountTax = getAmountByTax(tg017Check, amount, tg044Check,countCount);
            // The head totals add up the unrounded per-line pre-tax and tax amounts and round them
            // once at the end, so they can differ slightly from the sum of the rounded line
            // values.
            tg013 += amountTax.getPreTaxAmount();
            tg025 += amountTax.getTaxAmount();
            saleGoodsBody.setTh013(dealDoubleSmall(amount,countCount.getAmountCount()));
            saleGoodsBody.setTh014(je.getTh014());
            saleGoodsBody.setTh015(je.getTh015());
            saleGoodsBody.setTh016(je.getTh016());
            Map<String,Object> INVMBDto = getINVMB(companyId,je.getTh004());
            // Items whose mb022 is "Y" or "T" are lot-controlled and must carry a lot number.
            // Other items get the fixed asterisk placeholder.
            if ("Y".equals(INVMBDto.get("mb022"))||"T".equals(INVMBDto.get("mb022"))) {
                if(StringUtils.isEmpty(je.getTh017()))
                    throw new BaseException("品号："+je.getTh004()+"开启了批号管理，请输入批号");
                else
                    saleGoodsBody.setTh017(je.getTh017());
            }else
                saleGoodsBody.setTh017("********************");
            // checkGoods returns the values that are written back into the request entry and later
            // copied into th051 to th053.
            Map<String, Object> check = checkGoods(companyId,
                    je.getTh004(),
                    je.getTh051(),
                    je.getTh052(),
                    je.getTh053(),
                    saleGoodsBody.getTh017());
            je.setTh051(check.get("sc")+"");
            je.setTh052(check.get("yx")+"");
            je.setTh053(check.get("fj")+"");
            saleGoodsBody.setTh018(je.getTh018());
            saleGoodsBody.setTh020("N");
            saleGoodsBody.setTh021("N");
            saleGoodsBody.setTh022("");
            saleGoodsBody.setTh023("");
            saleGoodsBody.setTh024(je.getTh024());
            tg033 += saleGoodsBody.getTh024();
            saleGoodsBody.setTh025(1);
            saleGoodsBody.setTh026("N");
            saleGoodsBody.setTh027("");
            saleGoodsBody.setTh028("");
            saleGoodsBody.setTh029("");
            saleGoodsBody.setTh030(getProject(companyId));
            saleGoodsBody.setTh031("1");
            saleGoodsBody.setTh032("");
            saleGoodsBody.setTh033("");
            saleGoodsBody.setTh034("");
            saleGoodsBody.setTh035(dealDoubleSmall(amountTax.getPreTaxAmount(),countCount.getAmountCount()));
            saleGoodsBody.setTh036(dealDoubleSmall(amountTax.getTaxAmount(),countCount.getAmountCount()));
            // Local-currency amounts are the line amounts multiplied by the exchange rate that was
            // current when the line was built.
            saleGoodsBody.setTh037(dealDoubleSmall(amountTax.getPreTaxAmount()*tg012,countCount.getAmountCount()));
            saleGoodsBody.setTh038(dealDoubleSmall(amountTax.getTaxAmount()*tg012,countCount.getAmountCount()));
            saleGoodsBody.setTh039(0);
            saleGoodsBody.setTh040(0);
            saleGoodsBody.setTh041("");
            saleGoodsBody.setTh042(0);
            saleGoodsBody.setTh043(0);
            saleGoodsBody.setTh044(0);
            saleGoodsBody.setTh045(je.getTh045());
            saleGoodsBody.setTh046(je.getTh046());
            saleGoodsBody.setTh047(je.getTh047());
            saleGoodsBody.setTh048(tg044Check);
            saleGoodsBody.setTh049(0);
            saleGoodsBody.setTh050(0);
            saleGoodsBody.setTh051(je.getTh051());
            saleGoodsBody.setTh052(je.getTh052());
            saleGoodsBody.setTh053(je.getTh053());
            saleGoodsBody.setTh054("");
            saleGoodsBody.setTh055("");
            saleGoodsBody.setTh056("##########");
            saleGoodsBody.setTh057("");
            saleGoodsBody.setTh058("");
            saleGoodsBody.setTh059(null);
            saleGoodsBody.setTh060(0);
            saleGoodsBody.setTh061(0);
            saleGoodsBody.setTh062(0);
            saleGoodsBody.setThd01(0);
            saleGoodsBody.setTh063("");
            saleGoodsBody.setTh064("N");
            saleGoodsBody.setTh065("");
            saleGoodsBody.setTh066("");
            saleGoodsBody.setThh01("N");
            insertCOPTH(saleGoodsBody);
        }
        saleGoodsHead.setTg013(dealDoubleSmall(tg013,countCount.getAmountCount()));
        saleGoodsHead.setTg025(dealDoubleSmall(tg025,countCount.getAmountCount()));
        saleGoodsHead.setTg033(dealDoubleSmall(tg033,countCount.getCountCount()));
        // tg045 and tg046 are the totals in local currency. For example, 1000 at a rate of 7.1
        // gives 7100.
        saleGoodsHead.setTg045(dealDoubleSmall(tg013*tg012,countCount.getAmountCount()));
        saleGoodsHead.setTg046(dealDoubleSmall(tg025*tg012,countCount.getAmountCount()));
        // The head is inserted only after every line has passed its checks, so any failed line
        // leaves nothing behind.
        insertCOPTG(saleGoodsHead);
        return saleGoodsHead;
    }

    @Override
    public AjaxResult createAndApproveSaleGoods(SaleGoods sale) {
        // The insert commits in its own transaction before approval starts. An approval failure
        // therefore cannot roll it back, and the catch block below removes the rows by hand
        // instead.
        COPTG saleGoods = outboundService.insertSaleGoods(sale);
        String companyId = sale.getCompanyId();
        String tg001 = saleGoods.getTg001();
        String tg002 = saleGoods.getTg002();
        try {
            SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
            saleGoodsCheck.setCompanyId(companyId);
            saleGoodsCheck.setUserName(sale.getUserName());
            saleGoodsCheck.setTg001(tg001);
            saleGoodsCheck.setTg002(tg002);
            approveSaleGoods(saleGoodsCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            deleteCOPTG(saleGoods);
            deleteCOPTH(saleGoods);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("销货单："+tg001 + "-" + tg002 + "创建并审核成功", null, tg001 + "-" + tg002);
    }

}
