/*
 * Builds ERP sales documents from request objects. It creates sales orders (COPTC header with
 * COPTD rows) through two entry points, shipping notices (COPTN with COPTO rows) and export
 * shipping notices (EPSTA with EPSTB rows). Each method checks the document type and customer,
 * takes a new number from getDocNo, and copies customer data from the COPMA lookup into the
 * header. It then walks the detail list, looking up item or order-line data per row, splitting
 * each amount into untaxed and tax parts by tax type, and adding up header totals. Every insert
 * runs inside one Spring transaction, so an exception thrown part way rolls back whatever the
 * method has already written.
 */
package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.SaleOrder;
import com.talretix.yf.entity.SaleOrderBody;
import com.talretix.yf.entity.basic.ExportShippingNotice;
import com.talretix.yf.entity.basic.ExportShippingNoticeBody;
import com.talretix.yf.entity.basic.ShippingNotice;
import com.talretix.yf.entity.basic.ShippingNoticeBody;
import com.talretix.yf.entity.edi.Order;
import com.talretix.yf.entity.edi.OrderBody;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COPMG;
import com.talretix.yf.entity.erp.COPTC;
import com.talretix.yf.entity.erp.COPTD;
import com.talretix.yf.entity.erp.COPTN;
import com.talretix.yf.entity.erp.COPTO;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.EPSTA;
import com.talretix.yf.entity.erp.EPSTB;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.mapper.OrderSchedulingMapper;
import com.talretix.yf.service.IBasicService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 基础功能：
 * 创建销售订单和创建出货通知单
 */
@Service
public class BasicServiceImpl extends BaseService implements IBasicService {

    /**
     * Used only by createExportShippingNotice and addOrder, which log the JSON of what they
     * inserted.
     */
    private static final Logger log = LoggerFactory.getLogger(BasicServiceImpl.class);

    /**
     * Used only in createShippingNotice, to fetch the existing COPTD order line that a shipping
     * row points to through its three keys To004, To005 and To006.
     */
    @Autowired
    private OrderSchedulingMapper orderSchedulingMapper;

    /**
     * 1.创建销售订单
     *
     * @param saleOrder
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createSalesOrder(SaleOrder saleOrder) {
        // Both times are read once, so the header and every row share one create time; time8 is
        // the compact yyyyMMdd date used as the fallback order date and for TCI02.
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = saleOrder.getCompanyId();
        COPTC coptc = new COPTC();
        // The same helper runs again for each COPTD row with the same saleOrder and currentTime,
        // so header and rows get matching common fields.
        commonSetErpField(coptc, saleOrder, currentTime);
        if (StringUtils.isEmpty(saleOrder.getTc001())) {
            throw new BaseException("请输入订单单别");
        }
        //判断当前单别是不是销售订单中的单别
        int chekCount = getDocumentNatureCount(companyId, "22", saleOrder.getTc001());
        if (chekCount < 1) {
            throw new BaseException("单别为：" + saleOrder.getTc001() + "不是订单单别");
        }
        // getDocNo is given the table name COPTC; the returned number becomes TC002 and is copied
        // into every row as TD002, together with TC001 as TD001.
        String oddNumber = getDocNo(companyId, saleOrder.getTc001(), "COPTC");
        coptc.setTC001(saleOrder.getTc001());
        coptc.setTC002(oddNumber);
        coptc.setTC003(StringUtils.isEmpty(saleOrder.getTc003()) ? time8 : saleOrder.getTc003());
        coptc.setTC004(saleOrder.getTc004());
        COPMA copma = new COPMA();
        copma.setCompanyId(companyId);
        copma.setMa001(saleOrder.getTc004());
        // The customer comes back as a raw map keyed by lower-case column names, and later reads
        // use get(...) + "", so a missing key is stored as the text null rather than failing.
        Map copmaDto = getCOPMA(copma);
        if (StringUtils.isNull(copmaDto)) {
            throw new BaseException("该客户编号不存在于ERP系统中");
        }
        // exchange is derived from the customer map and stored as TC009, which later scales each
        // row's TDI01 to TDI03 and the header TCI03 and TCI04; countCount is looked up by the
        // customer's ma014 and supplies place counts for quantity, unit price and amount.
        double exchange = getSaleExchangeRate(companyId, copmaDto);
        COUNT countCount = getCountCount(companyId, copmaDto.get("ma014") + "");
        coptc.setTC005("");
        coptc.setTC006("");
        coptc.setTC007(saleOrder.getTc007());
        coptc.setTC008(copmaDto.get("ma014") + "");
        coptc.setTC009(exchange);
        //保留收货地址
        coptc.setTC010(saleOrder.getTc010());
        coptc.setTC011("");
        //客户单号
        coptc.setTC012(saleOrder.getTc012());
        coptc.setTC013("");
        coptc.setTC014(copmaDto.get("na003") + "");
        //备注
        coptc.setTC015(saleOrder.getTc015());
        //税别
        String tax = copmaDto.get("ma038") + "";
        // The customer's ma038 value is kept in tax because it also picks the branch that splits
        // every row amount further down.
        coptc.setTC016(tax);
        coptc.setTC017("");
        coptc.setTC018(copmaDto.get("ma005") + "");
        coptc.setTC019(copmaDto.get("ma048") + "");
        coptc.setTC020("");
        coptc.setTC021("");
        coptc.setTC022("");
        coptc.setTC023("");
        coptc.setTC024("");
        coptc.setTC025("");
        coptc.setTC026(0.0);
        coptc.setTC027("N");
        coptc.setTC028(0.0);
        coptc.setTC032(saleOrder.getTc004());
        coptc.setTC033("");
        coptc.setTC034("");
        coptc.setTC035("");
        coptc.setTC036("");
        coptc.setTC037("");
        coptc.setTC038("");
        // TC039 takes the effective order date, including today when TC003 fell back to it.
        coptc.setTC039(coptc.getTC003());
        coptc.setTC040("");
        //税率
        coptc.setTC041(((BigDecimal)copmaDto.get("ma101")).doubleValue());

        coptc.setTC042(copmaDto.get("ma083") + "");
        coptc.setTC043(0.0);
        coptc.setTC044(0.0);
        coptc.setTC045(0.0);
        coptc.setTC046(0.0);
        coptc.setTC047("");
        coptc.setTC048("N");
        coptc.setTC049("");
        coptc.setTC050("N");
        coptc.setTC051("");
        coptc.setTC052("");
        coptc.setTC053("");
        coptc.setTC054("");
        coptc.setTC055("");
        coptc.setTC056("");
        coptc.setTC057("");
        coptc.setTC058(0.0);
        coptc.setTC059("N");
        coptc.setTC060("");
        coptc.setTC061("");
        coptc.setTC062(0.0);
        coptc.setTC063(0.0);
        coptc.setTC064(0.0);
        coptc.setTC065("");
        coptc.setTC066("");
        coptc.setTC067("0");
        coptc.setTC068(0.0);
        coptc.setTC069(0.0);
        coptc.setTC070("N");
        coptc.setTC071("0");
        coptc.setTC072("");
        coptc.setTC073(copmaDto.get("ma010") + "");
        coptc.setTC074(copmaDto.get("ma006") + "");
        coptc.setTC075(copmaDto.get("ma008") + "");
        coptc.setTC076("");
        //客户要求交货日期
        coptc.setTCI01(saleOrder.getTci01());
        coptc.setTCI02(time8);
        coptc.setTC077("********************");
        //序号
        int i = 1;
        double d1 = 0d; //未税金额
        double d2 = 0d; //税额
        double d3 = 0d; //合计
        // The list must be non-null and non-empty with a non-null first element; only the first
        // element is checked because the numbering choice right after reads its td003.
        if (saleOrder.getDetailList() == null || saleOrder.getDetailList().isEmpty()
                || StringUtils.isNull(saleOrder.getDetailList().get(0))) {
            throw new BaseException("订单单身不能为空");
        }
        // The first row decides numbering for all rows. If its td003 is empty, every row is
        // numbered getSerialNumber(1), getSerialNumber(2) and so on, and any td003 on later rows
        // is ignored. Otherwise every row must carry its own td003: rows "0001" then "" fail on
        // the second row, rolling back the first.
        boolean flag = StringUtils.isEmpty(saleOrder.getDetailList().get(0).getTd003());
        for (SaleOrderBody saleOrderBody : saleOrder.getDetailList()) {
            COPTD coptd = new COPTD();
            double td008 = saleOrderBody.getTd008();
            double td024 = saleOrderBody.getTd024();
            // d3 adds the ordered quantity and the gift quantity as sent, before rounding; rows
            // with 10 plus 2 and 5 plus 0 give TC031 = 17.
            d3 += td008;
            d3 += td024;
            commonSetErpField(coptd, saleOrder, currentTime);
            coptd.setTD001(coptc.getTC001());
            coptd.setTD002(coptc.getTC002());
            if (flag == true) {
                coptd.setTD003(getSerialNumber(i++));
            } else {
                if (StringUtils.isEmpty(saleOrderBody.getTd003())) {
                    throw new BaseException("请输入序号");
                }
                coptd.setTD003(saleOrderBody.getTd003());
            }
            coptd.setTD004(saleOrderBody.getTd004());
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(saleOrderBody.getTd004());
            // Item master lookup per row; an unknown item number throws, and because rows are
            // inserted inside this loop, the transaction rollback removes rows written earlier.
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("品号:" + saleOrderBody.getTd004() + "不存在与ERP系统中，请检查！");
            }
            // TD005 to TD007 and TD010 come from the item map. Quantity and price are rounded
            // first, and TD012 is the product of those rounded values rounded to amount places, so
            // stored amount matches stored quantity and price; e.g. price 2.346 with two price
            // places becomes 2.35, and quantity 3 then gives TD012 = 7.05.
            coptd.setTD005(invmbDto.get("mb002") + "");
            coptd.setTD006(invmbDto.get("mb003") + "");
            coptd.setTD007(invmbDto.get("mb017") + "");
            //四舍五入
            coptd.setTD008(dealDoubleSmall(td008, countCount.getCountCount()));
            coptd.setTD009(0.0);
            coptd.setTD010(invmbDto.get("mb004") + "");
            //四舍五入
            coptd.setTD011(dealDoubleSmall(saleOrderBody.getTd011(), countCount.getUnitPriceCount()));
            //四舍五入
            coptd.setTD012(dealDoubleSmall(coptd.getTD011() * coptd.getTD008(), countCount.getAmountCount()));
            coptd.setTD013(saleOrderBody.getTd013());
            coptd.setTD014(saleOrderBody.getTd014());
            coptd.setTD015("");
            coptd.setTD016("N");
            coptd.setTD017("");
            coptd.setTD018("");
            coptd.setTD019("");
            coptd.setTD020(saleOrderBody.getTd020());
            coptd.setTD021("N");
            coptd.setTD022(0.0);
            coptd.setTD023("");
            //赠品数量
            coptd.setTD024(td024);
            coptd.setTD025(0.0);
            coptd.setTD026(1.0);
            // getProject is called once per row with the same companyId.
            coptd.setTD027(getProject(companyId));
            coptd.setTD028("");
            coptd.setTD029("");
            coptd.setTD030(0.0);
            coptd.setTD031(0.0);
            coptd.setTD032(0.0);
            coptd.setTD033(0.0);
            coptd.setTD034(0.0);
            coptd.setTD035(0.0);
            coptd.setTD036("");
            //税率
            coptd.setTD037(((BigDecimal)copmaDto.get("ma101")).doubleValue());
            //金额
            double amount = coptd.getTD012();

            // Split with rate 0.13 from the customer's ma101. Type "1" treats the amount as
            // tax-inclusive: 113 gives TD038 = 100 and TD039 = 113 − 100 = 13, so the two parts
            // always add back to the amount exactly. Type "2" treats it as untaxed: 100 gives
            // TD039 = 13 and TD038 = 100. Any other value, including a missing ma038 read as
            // "null", keeps the whole amount as TD038 with zero tax.
            switch (tax){
                //内含
                case "1": {
                    //四舍五入
                    coptd.setTD038(dealDoubleSmall((amount / (1 + coptd.getTD037())), countCount.getAmountCount()));
                    //四舍五入
                    coptd.setTD039(dealDoubleSmall((amount - coptd.getTD038()), countCount.getAmountCount()));
                    break;
                } case "2":{
                    //四舍五入
                    coptd.setTD039(dealDoubleSmall((amount * coptd.getTD037()), countCount.getAmountCount()));
                    //四舍五入
                    coptd.setTD038(dealDoubleSmall(amount, countCount.getAmountCount()));
                    break;
                }
                default:{
                    coptd.setTD039(0d);
                    //四舍五入
                    coptd.setTD038(dealDoubleSmall(amount, countCount.getAmountCount()));
                    break;
                }
            }
            //未税
            d1 += coptd.getTD038();
            //税额
            d2 += coptd.getTD039();
            coptd.setTD040(0.0);
            coptd.setTD041(0.0);
            coptd.setTD042(0.0);
            coptd.setTD043(0.0);
            coptd.setTD044(0.0);
            coptd.setTD045(0.0);
            coptd.setTD046("");
            coptd.setTD047("");
            coptd.setTD048("");
            coptd.setTD049(null);
            coptd.setTD050(0.0);
            coptd.setTD051(0.0);
            coptd.setTD052(0.0);
            coptd.setTD053("");
            coptd.setTD054(0.0);
            coptd.setTD055(0.0);
            coptd.setTD056(0.0);
            coptd.setTD057(0.0);
            coptd.setTD058(0.0);
            coptd.setTD059(0.0);
            coptd.setTD060("0");
            coptd.setTDD01("N");
            coptd.setTDD02("");
            coptd.setTDD03("");
            coptd.setTDD04("");
            coptd.setTDD05("");
            //未税本位币金额
            coptd.setTDI01(dealDoubleSmall(coptd.getTD038() * coptc.getTC009(), countCount.getAmountCount()));
            // TDI01 to TDI03 convert the untaxed part, tax part and full amount with TC009, each
            // rounded on its own; with TC009 = 7.0, TD038 100 and TD039 13 give 700 and 91.
            coptd.setTDI02(dealDoubleSmall(coptd.getTD039() * coptc.getTC009(), countCount.getAmountCount()));
            coptd.setTDI03(dealDoubleSmall(amount * coptc.getTC009(), countCount.getAmountCount()));
            coptd.setTD061("");
            coptd.setTD062("N");
            // Rows are written as they are built, before the header; the header has to wait until
            // after the loop because its totals TC029 to TC031 need every row.
            insertCOPTD(coptd);
        }
        // TC029 and TC030 are sums of already rounded row values and are stored as summed, while
        // TCI03 and TCI04 are rounded after multiplying by the exchange rate.
        coptc.setTC029(d1);
        coptc.setTC030(d2);
        coptc.setTC031(d3);
        coptc.setTCI03(dealDoubleSmall(d1 * coptc.getTC009(), countCount.getAmountCount()));
        coptc.setTCI04(dealDoubleSmall(d2 * coptc.getTC009(), countCount.getAmountCount()));
        insertCOPTC(coptc);
        // The success message carries the new order's TC001 and TC002 joined by a hyphen.
        return AjaxResult.success("订单："+coptc.getTC001()+"-"+coptc.getTC002()+"新增成功。");
    }

    /**
     * 2.创建出货通知单
     * @param shippingNotice
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createShippingNotice(ShippingNotice shippingNotice) {
        //插入COPTN数据
        COPTN coptn = new COPTN();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String currentTime = TimeUtils.getCurrentTime();
        String companyId = shippingNotice.getCompanyId();
        // The same helper fills common fields on the header here and on each COPTO row inside the
        // loop, with the same shippingNotice and currentTime.
        commonSetErpField(coptn, shippingNotice, currentTime);
        String oddType = shippingNotice.getTn001();
        if (StringUtils.isEmpty(oddType)) {
            throw new BaseException("请输入单别");
        }
        // A number is drawn from getDocNo for table COPTN before the customer is checked; Tn003
        // and Tn021 both take today's date, with no requested date accepted.
        String oddNumber = getDocNo(companyId, oddType, "COPTN");
        coptn.setTn001(oddType);
        coptn.setTn002(oddNumber);
        coptn.setTn003(time8);
        coptn.setTn004(shippingNotice.getTn004());
        coptn.setTn005("");
        COPMA copma = new COPMA();
        copma.setCompanyId(companyId);
        copma.setMa001(coptn.getTn004());
        // A missing customer throws with no rows yet written.
        Map copmaDto = getCOPMA(copma);
        if (StringUtils.isNull(copmaDto)) {
            throw new BaseException("该客户编号不存在于ERP系统中");
        }
        // exchange becomes Tn014 and countCount is looked up by the customer's ma014, as in
        // createSalesOrder.
        double exchange = getSaleExchangeRate(companyId, copmaDto);
        COUNT countCount = getCountCount(companyId, copmaDto.get("ma014") + "");
        coptn.setTn006(copmaDto.get("ma015") + "");
        coptn.setTn007(copmaDto.get("ma016") + "");
        coptn.setTn008(coptn.getTn004());
        coptn.setTn009(copmaDto.get("ma027") + "");
        coptn.setTn010(copmaDto.get("ma064") + "");
        //税别
        String tax = copmaDto.get("ma038") + "";
        // The customer's ma038 picks the split branch for every row, but each row's rate comes
        // from its order line TD037; the customer's ma101 only fills Tn030 on the header.
        coptn.setTn011(tax);
        coptn.setTn012(shippingNotice.getTn012());
        coptn.setTn013(copmaDto.get("ma014") + "");
        coptn.setTn014(exchange);
        coptn.setTn016("N");
        coptn.setTn017(shippingNotice.getTn017());
        coptn.setTn018("");
        coptn.setTn020(0);
        coptn.setTn021(time8);
        coptn.setTn022("");
        coptn.setTn023(copmaDto.get("ma083") + "");
        coptn.setTn024("N");
        coptn.setTn025("");
        coptn.setTn026("");
        coptn.setTn027("");
        coptn.setTn028("");
        coptn.setTn029(0d);
        //客户税率
        coptn.setTn030(((BigDecimal)copmaDto.get("ma101")).doubleValue());
        coptn.setTn031("");
        coptn.setTn032("");
        coptn.setTn034(0.0);
        coptn.setTn035(0.0);
        coptn.setTn036(0.0);
        coptn.setTn037("N");
        // Here getProject fills the header field Tn038 once, not each row.
        coptn.setTn038(getProject(companyId));
        //序号
        int i = 1;
        //合计金额
        double tn015 = 0d;
        //税总金额
        double tn019 = 0d;
        // No empty-list check here: with no rows, Tn015 and Tn019 stay 0 and only the header is
        // inserted.
        for (ShippingNoticeBody shippingNoticeBody:shippingNotice.getDetailList()) {
            COPTO copto = new COPTO();
            commonSetErpField(copto, shippingNotice, currentTime);
            copto.setTo001(oddType);
            copto.setTo002(oddNumber);
            // Numbering here starts from 1, as in the other documents.
            copto.setTo003(getSerialNumber(i++));
            copto.setTo004(shippingNoticeBody.getTo004());
            copto.setTo005(shippingNoticeBody.getTo005());
            copto.setTo006(shippingNoticeBody.getTo006());

            // The three request keys select one COPTD order line; a miss throws with the keys in
            // the message and rolls back rows already inserted in earlier passes.
            COPTD coptd = orderSchedulingMapper.getCOPTDBySendApply(companyId , copto.getTo004(), copto.getTo005(), copto.getTo006());
            if (StringUtils.isNull(coptd)) {
                throw new BaseException("订单："+copto.getTo004()+"-"+copto.getTo005()+"-"+copto.getTo006()+"不存在于ERP中");
            }

            // TD004, TD005, TD006 and TD010 are trimmed, so each must be non-null on the fetched
            // order line or the call throws.
            copto.setTo007(coptd.getTD004().trim());
            copto.setTo008(coptd.getTD005().trim());
            copto.setTo009(coptd.getTD006().trim());
            copto.setTo010(coptd.getTD010().trim());
            copto.setTo011(coptd.getTD007());
            copto.setTo012(coptd.getTD040());
            copto.setTo013(coptd.getTD041());
            // An empty To014 gets the same fixed placeholder string that To046 receives for every
            // row.
            if (StringUtils.isEmpty(shippingNoticeBody.getTo014())) {
                copto.setTo014("********************");
            } else {
                copto.setTo014(shippingNoticeBody.getTo014());
            }
            copto.setTo015("");
            copto.setTo016("");
            copto.setTo017(0.0);
            copto.setTo018("1");
            copto.setTo019(0.0);
            // To020 copies the order line's unit price TD011, which also prices the shipped amount
            // next.
            copto.setTo020(coptd.getTD011());
            //出货金额
            double amount = coptd.getTD011() * Double.parseDouble(shippingNoticeBody.getTo024());
            // The amount is TD011 times the shipped quantity parsed from the text To024, e.g. 2.5
            // × "40" = 100; text that Double.parseDouble cannot read throws and fails the whole
            // notice.
            copto.setTo021(dealDoubleSmall(amount, countCount.getAmountCount()));
            copto.setTo022("");
            copto.setTo023("N");
            // To024 stores the same parsed quantity, rounded to quantity places.
            copto.setTo024(dealDoubleSmall(Double.parseDouble(shippingNoticeBody.getTo024()), countCount.getCountCount()));
            //赠品量
            copto.setTo025(0.0);
            // Customer item number and TD026 are copied from the order line.
            copto.setTo026(coptd.getTD014());
            copto.setTo027(coptd.getTD026());
            copto.setTo028(0.0);
            copto.setTo029(0.0);
            copto.setTo030(0.0);
            copto.setTo031(0.0);
            copto.setTo032("");
            copto.setTo033("");
            //税率
            double taxRate = coptd.getTD037();
            copto.setTo034(taxRate);
            //td038
            double amount1 = 0d;
            //td039
            double amount2 = 0d;
            //按税别计算
            switch (tax){
                //含税
                case "1": {
                    // Type "1" treats the amount as tax-inclusive: 113 at 0.13 gives amount1 100
                    // and amount2 13. Unlike createSalesOrder, both parts are computed unrounded
                    // and rounded separately when stored.
                    amount1 = amount / (1+taxRate);
                    amount2 = amount - amount1;
                    break;
                } case "2":{
                    // Type "2" adds tax on top: 100 at 0.13 gives amount1 100 and amount2 13.
                    amount1 = amount;
                    amount2 = amount * taxRate;
                    break;
                }
                default:{
                    // Any other tax type, including the text null, keeps the full amount untaxed
                    // with zero tax.
                    amount1 = amount;
                    amount2 = 0d;
                    break;
                }
            }
            //未税
            copto.setTo035(dealDoubleSmall(amount1, countCount.getAmountCount()));
            //税总金额
            copto.setTo036(dealDoubleSmall(amount2, countCount.getAmountCount()));
            copto.setTo037("");
            copto.setTo038("");
            copto.setTo039("##########");
            copto.setTo040("");
            copto.setTo041("");
            copto.setTo043(0.0);
            copto.setTo044(0.0);
            copto.setTo045(0.0);
            copto.setTo046("********************");
            //计算本单汇总信息
            tn015 += copto.getTo021();
            // The running totals add the already rounded To021 and To036, and the header rounds
            // each sum once more before storing it.
            tn019 += copto.getTo036();
            //插入数据
            insertCOPTO(copto);
        }
        //插入汇总信息
        coptn.setTn015(dealDoubleSmall(tn015, countCount.getAmountCount()));
        coptn.setTn019(dealDoubleSmall(tn019, countCount.getAmountCount()));
        // The header is inserted after all COPTO rows, since Tn015 and Tn019 need the whole loop.
        insertCOPTN(coptn);
        // Unlike the other creators, success carries no message text.
        return AjaxResult.success();
    }

    /**
     * 3.创建出口出货通知单
     * @param exportShippingNotice
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createExportShippingNotice(ExportShippingNotice exportShippingNotice) {
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String currentTime = TimeUtils.getCurrentTime();
        String companyId = exportShippingNotice.getCompanyId();
        EPSTA epsta = new EPSTA();
        // Besides the common fields, only Udf01 is copied from the request onto the header; each
        // row copies Udf02 from its own body.
        commonSetErpField(epsta, exportShippingNotice, currentTime);
        epsta.setUdf01(exportShippingNotice.getUdf01());
        String docType = exportShippingNotice.getTa001();
        if (StringUtils.isEmpty(docType)) {
            throw new BaseException("请输入单别");
        }
        // The number comes from getDocNo for table EPSTA and is copied into every EPSTB row as
        // Tb002.
        String docNo = getDocNo(companyId, docType, "EPSTA");
        epsta.setTa001(docType);
        epsta.setTa002(docNo);
        epsta.setTa003(time8);
        epsta.setTa004(exportShippingNotice.getTa004());
        COPMA copma = new COPMA();
        copma.setCompanyId(companyId);
        copma.setMa001(exportShippingNotice.getTa004());
        // The customer check runs after the number is drawn; a miss throws naming the customer
        // number.
        Map copmaDto = getCOPMA(copma);
        if (StringUtils.isNull(copmaDto)) {
            throw new BaseException("客户编号："+exportShippingNotice.getTa004()+"不存在与ERP中");
        }
        // Ta005 to Ta012 are filled from the customer map, except Ta008, which repeats the
        // customer number Ta004.
        epsta.setTa005(copmaDto.get("ma005") + "");
        epsta.setTa006(copmaDto.get("ma015") + "");
        epsta.setTa007(copmaDto.get("ma016") + "");
        epsta.setTa008(exportShippingNotice.getTa004());
        epsta.setTa009(copmaDto.get("ma027") + "");
        epsta.setTa010(copmaDto.get("ma064") + "");
        epsta.setTa011(copmaDto.get("ma062") + "");
        epsta.setTa012(copmaDto.get("ma063") + "");
        epsta.setTa013("");
        epsta.setTa014("");
        epsta.setTa015("");
        epsta.setTa016("");
        epsta.setTa017("");
        epsta.setTa018(getProject(companyId));
        epsta.setTa019(copmaDto.get("ma037")+"");
        // For customer number KH-003 alone, the header tax type is forced to "3" and each row rate
        // to 0 below, so neither branch that adds tax runs; every other customer uses its ma038.
        if ("KH-003".equals(epsta.getTa004())) {
            epsta.setTa020("3");
        } else {
            epsta.setTa020(copmaDto.get("ma038") + "");
        }
        epsta.setTa021("");
        //币种汇率
        String currency = exportShippingNotice.getTa022();
        // Currency and exchange rate come from the request here, not from the customer map, and
        // the currency also selects the place counts in countCount.
        double exchangeRate = exportShippingNotice.getTa023();
        epsta.setTa022(currency);
        epsta.setTa023(exchangeRate);
        epsta.setTa024("");
        epsta.setTa025(copmaDto.get("na003") + "");
        epsta.setTa026("");
        epsta.setTa027("");
        epsta.setTa028("");
        epsta.setTa030(0.0);
        epsta.setTa031(copmaDto.get("ma048") + "");
        epsta.setTa032("N");
        epsta.setTa033("N");
        epsta.setTa034("N");
        epsta.setTa035("");
        epsta.setTa036("");
        epsta.setTa037("");
        epsta.setTa038("");
        epsta.setTa039("");
        epsta.setTa040("");
        epsta.setTa041(exportShippingNotice.getTa041());
        epsta.setTa042(exportShippingNotice.getTa042());
        epsta.setTa043("");
        epsta.setTa044("");
        epsta.setTa045("");
        epsta.setTa046("");
        epsta.setTa047(0.0);
        epsta.setTa048("");
        epsta.setTa049("");
        epsta.setTa050("");
        epsta.setTa051("");
        epsta.setTa052("");
        epsta.setTa053("");
        epsta.setTa054("");
        epsta.setTa055("");
        epsta.setTa056("");
        epsta.setTa057("");
        epsta.setTa058("");
        epsta.setTa059("");
        epsta.setTa060("");
        epsta.setTa061("");
        epsta.setTa062("");
        epsta.setTa063("");
        epsta.setTa064("");
        epsta.setTa065(exportShippingNotice.getTa065());
        epsta.setTa066("");
        epsta.setTa067("");
        epsta.setTa069(0.0);
        // Ta070 and Ta072 both take today's yyyyMMdd date.
        epsta.setTa070(time8);
        epsta.setTa071("");
        epsta.setTa072(time8);
        epsta.setTa073("");
        epsta.setTa074(copmaDto.get("ma083") + "");
        epsta.setTa075("N");
        epsta.setTa076("N");
        epsta.setTa077("");
        epsta.setTa078(0.0);
        epsta.setTa079("");
        epsta.setTa080("");
        epsta.setTa081("");
        epsta.setTa082(null);
        epsta.setTa083(0.0);
        epsta.setTa084(0.0);
        epsta.setTa085(0.0);
        //获取金额小数点，数量小数点，单价小数点位数
        COUNT countCount = getCountCount(companyId, currency);
        //金额合计
        double ta029 = 0d;
        //税
        double ta068 = 0d;
        //序号
        int i = 1;
        // Each row's tax is added to ta068 at that row's own rate. With an empty detail list
        // both header totals come out as 0.
        double taxRate = 0d;
        // EPSTB rows are only collected in the loop and inserted after the header, so nothing is
        // written until every row has been looked up and priced.
        List<EPSTB> list = new ArrayList<>();
        for (ExportShippingNoticeBody exportShippingNoticeBody:exportShippingNotice.getDetailList()) {
            EPSTB epstb = new EPSTB();
            list.add(epstb);
            commonSetErpField(epstb, exportShippingNotice, currentTime);
            epstb.setUdf02(exportShippingNoticeBody.getUdf02());
            epstb.setTb001(epsta.getTa001());
            epstb.setTb002(epsta.getTa002());
            // Rows are numbered in request order starting from getSerialNumber(1); any row number
            // in the request is not read.
            epstb.setTb003(getSerialNumber(i++));
            epstb.setTb004(exportShippingNoticeBody.getTb004());
            epstb.setTb005(exportShippingNoticeBody.getTb005());
            epstb.setTb006(exportShippingNoticeBody.getTb006());
            COPTD coptd = new COPTD();
            coptd.setCompanyId(companyId);
            coptd.setTD001(epstb.getTb004());
            coptd.setTD002(epstb.getTb005());
            coptd.setTD003(epstb.getTb006());
            // The request's Tb004, Tb005 and Tb006 are used as TD001 to TD003 to find an existing
            // order line, returned as a map of lower-case columns.
            Map coptdDto = getCOPTDALL(coptd);
            if (StringUtils.isNull(coptdDto)) {
                throw new BaseException("订单："+epstb.getTb004()+"-"+epstb.getTb005()+"-"+epstb.getTb006()+"不存在于ERP中");
            }
            // The rate is read per row, so rows from different order lines can carry different
            // rates; only the header tax type is shared.
            if ("KH-003".equals(epsta.getTa004())) {
                taxRate = 0d;
            } else {
                taxRate = ((BigDecimal)coptdDto.get("td037")).doubleValue();
            }
            epstb.setTb007(coptdDto.get("td004") + "");
            epstb.setTb008("");
            // Quantity Tb009 and price Tb012 are rounded first; their product is kept unrounded
            // for the running totals and only Tb013 stores it rounded, e.g. 40 × 2.5 = 100.
            epstb.setTb009(dealDoubleSmall(exportShippingNoticeBody.getTb009(), countCount.getCountCount()));
            epstb.setTb010("1");
            epstb.setTb011(0.0);
            epstb.setTb012(dealDoubleSmall(exportShippingNoticeBody.getTb012(), countCount.getUnitPriceCount()));
            //金额合计
            double amount = epstb.getTb009() * epstb.getTb012();
            // ta029 accumulates the gross row amounts before any tax is taken out.
            ta029 += amount;
            // Type "1" adds the tax share inside an inclusive amount, 113 − 113 / 1.13 = 13; type
            // "2" adds tax on top, 100 × 0.13 = 13; other types add nothing.
            if ("1".equals(epsta.getTa020())) {
                ta068 += amount - amount / (1 + taxRate);
            } else if ("2".equals(epsta.getTa020())) {
                ta068 += amount * taxRate;
            }
            epstb.setTb013(dealDoubleSmall(amount, countCount.getAmountCount()));
            epstb.setTb014(0.0);
            epstb.setTb015(0.0);
            epstb.setTb016(0.0);
            epstb.setTb017(0.0);
            epstb.setTb018(coptdDto.get("td007") + "");
            epstb.setTb019("********************");
            epstb.setTb020("");
            epstb.setTb021("");
            epstb.setTb022("");
            epstb.setTb023("");
            epstb.setTb024("N");
            epstb.setTb025("N");
            epstb.setTb026(coptdDto.get("td005") + "");
            epstb.setTb027(coptdDto.get("td006") + "");
            epstb.setTb028(coptdDto.get("td010") + "");
            // Tb029 keeps the quantity exactly as sent, while Tb009 holds the rounded one.
            epstb.setTb029(exportShippingNoticeBody.getTb009());
            epstb.setTb030(0.0);
            COPMG copmg = new COPMG();
            copmg.setCompanyId(companyId);
            copmg.setMg001(exportShippingNotice.getTa004());
            copmg.setMg002(coptdDto.get("td004") + "");
            // Customer item lookup by customer and item number; the result is read with size(), so
            // no match must come back as an empty list, and the first match's mg003 fills Tb031.
            List<Map> copmgDtos = getCOPMG(copmg);
            if (copmgDtos.size() < 1) {
                epstb.setTb031("");
            } else {
                epstb.setTb031(copmgDtos.get(0).get("mg003") + "");
            }
            epstb.setTb032(1.0);
            epstb.setTb033("");
            epstb.setTb034(0.0);
            epstb.setTb035(0.0);
            epstb.setTb036(0.0);
            epstb.setTb037(0.0);
            epstb.setTb038(0.0);
            epstb.setTb039(0.0);
            epstb.setTb040("");
            epstb.setTb041("##########");
            epstb.setTb042("");
            epstb.setTb043("");
            epstb.setTb044(null);
            epstb.setTb045(0.0);
            epstb.setTb046(0.0);
            epstb.setTb047(0.0);

        }

        // Header totals by tax type. For "1", Ta029 is the untaxed part, gross minus tax, and
        // Ta068 is the gross minus that rounded Ta029, so both add back to the gross; e.g. ta029
        // 113 and ta068 13 give Ta029 100 and Ta068 13. For "2", Ta029 is the gross and Ta068 the
        // tax on top; otherwise Ta068 is 0.
        if ("1".equals(epsta.getTa020())) {
            epsta.setTa029(dealDoubleSmall((ta029 - ta068), countCount.getAmountCount()));
            epsta.setTa068(dealDoubleSmall((ta029 - epsta.getTa029()), countCount.getAmountCount()));

        } else if ("2".equals(epsta.getTa020())) {
            epsta.setTa029(dealDoubleSmall(ta029, countCount.getAmountCount()));
            epsta.setTa068(dealDoubleSmall(ta068, countCount.getAmountCount()));
        } else {
            epsta.setTa029(dealDoubleSmall(ta029, countCount.getAmountCount()));
            epsta.setTa068(0.0);
        }
        //单头
        insertEPSTA(epsta);
        //子表
        for (EPSTB epstb:list) {
            // Rows go in after the header, in list order, which matches request order and the
            // serial numbers.
            insertEPSTB(epstb);
        }
        // The logs record the inserted header and rows as JSON once every insert has returned.
        log.info("已经生成出货通知单");
        log.info(JSON.toJSONString(epsta));
        log.info(JSON.toJSONString(list));
        return AjaxResult.success("新增成功");
    }

    /**
     * 4.开立订单
     * @param orderReq
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addOrder(Order orderReq) {
        COPTC coptc = new COPTC();
        // companyId and database below both read getCompanyId, so the two names hold the same
        // value and are used interchangeably.
        String companyId = orderReq.getCompanyId();
        //订单日期
        String billDate = orderReq.getBillDate();
        //客户编号
        String companyNumber = orderReq.getCompanyNumber();
        //业务部门
        String department = orderReq.getDepartment();
        //业务员
        String salesman = orderReq.getSalesman();
        //工厂号
        String factoryNumber = orderReq.getFactoryNumber();
        //币种
        String currency = orderReq.getCurrency();
        //汇率
        Double exchangeRate = orderReq.getExchangeRate();
        //送货地方
        String deliveryAddress = orderReq.getDeliveryAddress();
        //客户单号
        String cusOddNumber = orderReq.getCusOddNumber();
        //抬头备注
        String remarkHead = orderReq.getRemarkHead();
        //税别
        String tax = orderReq.getTax();
        //项目代号
        orderReq.getProject();
        //交货日期（抬头）
        String deliveryDateHead = orderReq.getDeliveryDateHead();

        String database = orderReq.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String yyyyMMdd = TimeUtils.getCurrentTime("yyyyMMdd");
        // Common fields are set by hand here instead of through commonSetErpField: creator from
        // getErpNo, Flag 1, text user fields blank and numeric ones 0.
        coptc.setCompanyId(database);
        coptc.setCreator(orderReq.getErpNo());
        coptc.setUseGroup("");
        coptc.setCreateDate(currentTime);
        coptc.setModifier("");
        coptc.setModiDate("");
        coptc.setFlag(1d);
        coptc.setUdf01("");
        coptc.setUdf02("");
        coptc.setUdf03("");
        coptc.setUdf04("");
        coptc.setUdf05("");
        coptc.setUdf06("");
        coptc.setUdf07("");
        coptc.setUdf08("");
        coptc.setUdf09("");
        coptc.setUdf10("");
        coptc.setUdf11("");
        coptc.setUdf12("");
        coptc.setUdf51(0.0);
        coptc.setUdf52(0.0);
        coptc.setUdf53(0.0);
        coptc.setUdf54(0.0);
        coptc.setUdf55(0.0);
        coptc.setUdf56(0.0);
        coptc.setUdf57(0.0);
        coptc.setUdf58(0.0);
        coptc.setUdf59(0.0);
        coptc.setUdf60(0.0);
        coptc.setUdf61(0.0);
        coptc.setUdf62(0.0);
        // The order type is not read from the request but looked up with nature code "22", the
        // same code createSalesOrder checks against; an empty result rejects the request before a
        // number is drawn.
        String oddType = getOddType("22", database);
        if (StringUtils.isEmpty(oddType)) {
            throw new BaseException("该客户没有做过客户订单");
        }
        String oddNumber = getDocNo(companyId, oddType, "COPTC");
        coptc.setTC001(oddType);
        coptc.setTC002(oddNumber);
        // TC003 and TC039 both take billDate as sent, with no fallback to today.
        coptc.setTC003(billDate);
        coptc.setTC004(companyNumber);
        COPMA copma = new COPMA();
        copma.setCompanyId(database);
        copma.setMa001(companyNumber);
        // The customer map supplies only descriptive fields here; currency, exchange rate and tax
        // type come from the request.
        Map copmaDto = getCOPMA(copma);
        if (StringUtils.isNull(copmaDto)) {
            throw new BaseException("该客户编号不存在于ERP系统中");
        }
        coptc.setTC005(department);
        coptc.setTC006(salesman);
        coptc.setTC007(factoryNumber);
        //币种
        coptc.setTC008(currency);
        //汇率
        coptc.setTC009(exchangeRate);
        //送货地址
        coptc.setTC010(deliveryAddress);
        coptc.setTC011("");
        //客户单号
        coptc.setTC012(cusOddNumber);
        coptc.setTC013("");
        coptc.setTC014(copmaDto.get("na003") + "");
        //备注
        coptc.setTC015(remarkHead);
        //税别
        coptc.setTC016(tax);
        coptc.setTC017("");
        coptc.setTC018(copmaDto.get("ma005") + "");
        coptc.setTC019(copmaDto.get("ma048") + "");
        coptc.setTC020("");
        coptc.setTC021("");
        coptc.setTC022("");
        coptc.setTC023("");
        coptc.setTC024("");
        coptc.setTC025("");
        coptc.setTC026(0.0);
        coptc.setTC027("N");
        coptc.setTC028(0.0);
        coptc.setTC032(companyNumber);
        coptc.setTC033("");
        coptc.setTC034("");
        coptc.setTC035("");
        coptc.setTC036("");
        coptc.setTC037("");
        coptc.setTC038("");
        coptc.setTC039(billDate);
        coptc.setTC040("");
        //税率
        try {
            // The cast sits in a try so that a missing or non-BigDecimal ma101 does not fail the
            // order.
            coptc.setTC041(((BigDecimal)copmaDto.get("ma101")).doubleValue());
        } catch (Exception e) {
            //取不到税率时默认0.13
            coptc.setTC041(0.13d);
        }

        coptc.setTC042(copmaDto.get("ma083") + "");
        coptc.setTC043(0.0);
        coptc.setTC044(0.0);
        coptc.setTC045(0.0);
        coptc.setTC046(0.0);
        coptc.setTC047("");
        coptc.setTC048("N");
        coptc.setTC049("");
        coptc.setTC050("N");
        coptc.setTC051("");
        coptc.setTC052("");
        coptc.setTC053("");
        coptc.setTC054("");
        coptc.setTC055("");
        coptc.setTC056("");
        coptc.setTC057("");
        coptc.setTC058(0.0);
        coptc.setTC059("N");
        coptc.setTC060("");
        coptc.setTC061("");
        coptc.setTC062(0.0);
        coptc.setTC063(0.0);
        coptc.setTC064(0.0);
        coptc.setTC065("");
        coptc.setTC066("");
        coptc.setTC067("0");
        coptc.setTC068(0.0);
        coptc.setTC069(0.0);
        coptc.setTC070("N");
        coptc.setTC071("0");
        coptc.setTC072("");
        coptc.setTC073(copmaDto.get("ma010") + "");
        coptc.setTC074(copmaDto.get("ma006") + "");
        coptc.setTC075(copmaDto.get("ma008") + "");
        coptc.setTC076("");
        //客户要求交货日期
        coptc.setTCI01(deliveryDateHead);
        coptc.setTCI02(yyyyMMdd);
        coptc.setTC077("********************");
        //序号
        int i = 1;
        double d1 = 0d; //未税金额
        double d2 = 0d; //税额
        double d3 = 0d; //合计
        //获取小数位数
        COUNT countCount = getCountCount(companyId, currency);
        // Rows are collected and inserted after the header, as in createExportShippingNotice.
        List<COPTD> list = new ArrayList<>();
        for (OrderBody orderBody:orderReq.getDetailList()) {
            COPTD coptd = new COPTD();
            list.add(coptd);
            //品号
            String goodNumber = orderBody.getGoodNumber();
            //数量
            Double count = orderBody.getCount();
            //单位
            String unit = orderBody.getUnit();
            //单价
            Double unitPrice = orderBody.getUnitPrice();
            //交货日期（表身）
            String deliveryDateBody = orderBody.getDeliveryDateBody();
            //备注
            String remarkBody = orderBody.getRemarkBody();
            //赠品数量
            Double gift = orderBody.getGift();
            //税率
            Double taxRate = orderBody.getTaxRate();

            // count and gift are unboxed here, so each row must supply both or the order fails; d3
            // sums them unrounded, as in createSalesOrder.
            double td008 = count;
            double td024 = gift;
            d3 += td008;
            d3 += td024;
            coptd.setCompanyId(database);
            coptd.setCreator(orderReq.getErpNo());
            coptd.setUseGroup("");
            coptd.setCreateDate(currentTime);
            coptd.setModifier("");
            coptd.setModiDate("");
            coptd.setFlag(1d);
            // Only Udf01, Udf02 and Udf06 are taken from the request row; the other user fields
            // are blank or 0.
            coptd.setUdf01(orderBody.getUdf01());
            coptd.setUdf02(orderBody.getUdf02());
            coptd.setUdf03("");
            coptd.setUdf04("");
            coptd.setUdf05("");
            coptd.setUdf06(orderBody.getUdf06());
            coptd.setUdf07("");
            coptd.setUdf08("");
            coptd.setUdf09("");
            coptd.setUdf10("");
            coptd.setUdf11("");
            coptd.setUdf12("");
            coptd.setUdf51(0.0);
            coptd.setUdf52(0.0);
            coptd.setUdf53(0.0);
            coptd.setUdf54(0.0);
            coptd.setUdf55(0.0);
            coptd.setUdf56(0.0);
            coptd.setUdf57(0.0);
            coptd.setUdf58(0.0);
            coptd.setUdf59(0.0);
            coptd.setUdf60(0.0);
            coptd.setUdf61(0.0);
            coptd.setUdf62(0.0);
            coptd.setTD001(coptc.getTC001());
            coptd.setTD002(coptc.getTC002());
            // Row numbers are always generated in request order; the request has no row-number
            // field that is read.
            coptd.setTD003(getSerialNumber(i++));
            coptd.setTD004(goodNumber);
            INVMB invmb = new INVMB();
            invmb.setCompanyId(database);
            invmb.setMb001(goodNumber);
            // The item lookup validates the item and fills TD005 to TD007, but TD010 takes the
            // request's unit instead of the item master's.
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("品号:" + goodNumber + "不存在与ERP系统中，请检查！");
            }
            coptd.setTD005(invmbDto.get("mb002") + "");
            coptd.setTD006(invmbDto.get("mb003") + "");
            coptd.setTD007(invmbDto.get("mb017") + "");
            //四舍五入
            coptd.setTD008(dealDoubleSmall(td008, countCount.getCountCount()));
            // Below, TD012 multiplies the raw unitPrice and count rather than the rounded TD011
            // and TD008, then rounds to amount places.
            coptd.setTD009(0.0);
            coptd.setTD010(unit);
            //四舍五入
            coptd.setTD011(dealDoubleSmall(unitPrice, countCount.getUnitPriceCount()));
            //四舍五入
            coptd.setTD012(dealDoubleSmall(unitPrice * td008, countCount.getAmountCount()));
            //交货日期表身
            coptd.setTD013(deliveryDateBody);
            //客户货号
            coptd.setTD014(orderBody.getCusGoodsNo());
            coptd.setTD015("");
            coptd.setTD016("N");
            coptd.setTD017("");
            coptd.setTD018("");
            coptd.setTD019("");
            coptd.setTD020(remarkBody);
            coptd.setTD021("N");
            coptd.setTD022(0.0);
            coptd.setTD023("");
            //赠品数量
            coptd.setTD024(td024);
            coptd.setTD025(0.0);
            coptd.setTD026(1.0);
            // TD027 gets the fixed placeholder string here, where createSalesOrder calls
            // getProject.
            coptd.setTD027("********************");
            coptd.setTD028("");
            coptd.setTD029("");
            coptd.setTD030(0.0);
            coptd.setTD031(0.0);
            coptd.setTD032(0.0);
            coptd.setTD033(0.0);
            coptd.setTD034(0.0);
            coptd.setTD035(0.0);
            coptd.setTD036("");
            //税率
            coptd.setTD037(taxRate);
            //金额
            double amount = coptd.getTD012();
            //按税别计算
            if ("1".equals(tax)) {
                //含税
                //四舍五入
                coptd.setTD038(dealDoubleSmall((amount / (1 + coptd.getTD037())), countCount.getAmountCount()));
                //四舍五入
                coptd.setTD039(dealDoubleSmall((amount - coptd.getTD038()), countCount.getAmountCount()));
            } else if ("2".equals(tax)) {
                //四舍五入
                coptd.setTD039(dealDoubleSmall((amount * coptd.getTD037()), countCount.getAmountCount()));
                //四舍五入
                coptd.setTD038(dealDoubleSmall(amount, countCount.getAmountCount()));
            } else if ("3".equals(tax)){
                // Types "3" and "4", like any other value, store the whole amount as TD038 with
                // zero tax.
                coptd.setTD039(0d);
                //四舍五入
                coptd.setTD038(dealDoubleSmall(amount, countCount.getAmountCount()));
            } else if ("4".equals(tax)){
                coptd.setTD039(0d);
                //四舍五入
                coptd.setTD038(dealDoubleSmall(amount, countCount.getAmountCount()));
            } else {
                //没有传的时候，按3处理
                coptd.setTD039(0d);
                //四舍五入
                coptd.setTD038(dealDoubleSmall(amount, countCount.getAmountCount()));
            }
            //未税
            d1 += coptd.getTD038();
            //税额
            d2 += coptd.getTD039();
            coptd.setTD040(0.0);
            coptd.setTD041(0.0);
            coptd.setTD042(0.0);
            coptd.setTD044(0.0);
            coptd.setTD045(0.0);
            coptd.setTD046("");
            coptd.setTD047("");
            coptd.setTD048("");
            coptd.setTD049(null);
            coptd.setTD050(0.0);
            coptd.setTD051(0.0);
            coptd.setTD052(0.0);
            coptd.setTD053("");
            coptd.setTD054(0.0);
            coptd.setTD055(0.0);
            coptd.setTD056(0.0);
            coptd.setTD057(0.0);
            coptd.setTD058(0.0);
            coptd.setTD059(0.0);
            coptd.setTD060("0");
            coptd.setTDD01("N");
            coptd.setTDD02("");
            coptd.setTDD03("");
            coptd.setTDD04("");
            coptd.setTDD05("");
            //未税本位币金额
            coptd.setTDI01(dealDoubleSmall(coptd.getTD038() * exchangeRate, countCount.getAmountCount()));
            // TDI01 to TDI03 multiply by the request's exchangeRate, which is unboxed, so the
            // request must carry a rate for any order with rows.
            coptd.setTDI02(dealDoubleSmall(coptd.getTD039() * exchangeRate, countCount.getAmountCount()));
            coptd.setTDI03(dealDoubleSmall(amount * exchangeRate, countCount.getAmountCount()));
            coptd.setTD061("");
            coptd.setTD062("N");
        }
        //四舍五入
        coptc.setTC029(dealDoubleSmall(d1, countCount.getAmountCount()));
        // Unlike createSalesOrder, the header totals are rounded here, and TC031 uses quantity
        // places because it sums quantities and gifts.
        coptc.setTC030(dealDoubleSmall(d2, countCount.getAmountCount()));
        coptc.setTC031(dealDoubleSmall(d3, countCount.getCountCount()));
        coptc.setTCI03(dealDoubleSmall(d1 * exchangeRate, countCount.getAmountCount()));
        coptc.setTCI04(dealDoubleSmall(d2 * exchangeRate, countCount.getAmountCount()));
        // The header is inserted first, then the rows in request order.
        insertCOPTC(coptc);
        for (COPTD coptd:list) {
            insertCOPTD(coptd);
        }
        // The logs show the inserted header and rows as JSON; addOrder returns nothing, so callers
        // see success only as the absence of an exception.
        log.info("已经生成订单");
        log.info(JSON.toJSONString(coptc));
        log.info(JSON.toJSONString(list));
    }

}
