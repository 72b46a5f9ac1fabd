package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.DpcCheck;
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
 * 销货单服务实现
 *
 */
@Service
public class OutboundServiceImpl extends BaseService
        implements IOutboundService {
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);
    @Autowired
    private OutboundServiceImpl outboundService;
    
    @Transactional(rollbackFor = Exception.class)
    public COPTG updateSaleGoods(SaleGoods saleGoods) {
        //当前时间
        String currentTime = TimeUtils.getCurrentTime();
        //当前日期
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String ycompanyId = saleGoods.getCompanyId();
        COPTG coptg = new COPTG();
        commonSetErpField(coptg, saleGoods, currentTime);
        if (StringUtils.isEmpty(saleGoods.getTg001())) {
            throw new BaseException("销货单单别不能为空");
        }
//检查erp是否存在单别
        if (checkDocType(ycompanyId, saleGoods.getTg001(), "23") && checkDocType(ycompanyId, saleGoods.getTg001(), "28")) {
            throw new BaseException("单别:" + saleGoods.getTg001() + "不是销货单别。");
        }
//检查用户是否存在
        checkUserExist(saleGoods);
        String sDocNo = saleGoods.getTg002();
        coptg.setTg001(saleGoods.getTg001());
        coptg.setTg002(sDocNo);
        // The document date defaults to today, formatted as yyyyMMdd.
        coptg.setTg003(StringUtils.isEmpty(saleGoods.getTg003()) ? time8 : saleGoods.getTg003());
        Map coptgDto = getCOPTG(coptg);
        if (StringUtils.isNull(coptgDto)) {
            throw new BaseException("销货单" + saleGoods.getTg001() + "-" + sDocNo + "不存在");
        }
//判断单号是否未开启审批
        if (!"N".equals(coptgDto.get("tg023"))) {
            throw new BaseException("销货单" + saleGoods.getTg001() + "-" + sDocNo + "不是待审批状态，不可修改。");
        }
        if (StringUtils.isEmpty(saleGoods.getTg004())) {
            saleGoods.setTg004(coptgDto.get("tg004") + "");
        }
        COPMA copma = new COPMA();
        copma.setCompanyId(saleGoods.getCompanyId());
        copma.setMa001(saleGoods.getTg004());
        Map copmaDto = getCOPMA(copma);
        if (StringUtils.isNull(copmaDto)) {
            throw new BaseException("客户编号：" + saleGoods.getTg004() + "不存在于ERP系统中。");
        }
//销售金额前含税：
        String tg017 = coptgDto.get("tg017") + "";
//表头币种
        String tg011 = coptgDto.get("tg011") + "";
//表头汇率
        double exchangeRate = getSaleExchangeRate(ycompanyId, tg011);
//税率
        double tax = ((BigDecimal) coptgDto.get("tg044")).doubleValue();
        coptg.setTg020(saleGoods.getTg020());
//币种取位配置
        COUNT countCount = getCountCount(ycompanyId, copmaDto.get("ma014") + "");
//表头累计原币前税金额
        double headerCMYTaxAmount = 0;
//表头累计原币税额
        double headerCMYAddAmount = 0;
//表头累计数量
        double headerAccumulatedTotalQuantity = 0;
        double tg045 = 0;
        double tg046 = 0;
        List<String> xhs = new ArrayList<>();
        // Every supplied line must already exist under its th003. Lines not in the list are left
        // untouched, and no lines are added or removed.
        for (SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()) {
            COPTH copth = new COPTH();
            commonSetErpField(copth, saleGoods, currentTime);
            commonSetErpUdfField(copth, saleGoodsBody);
            copth.setTh001(coptg.getTg001());
            copth.setTh002(coptg.getTg002());
            if (StringUtils.isEmpty(saleGoodsBody.getTh003())) {
                throw new BaseException("序号不能为空");
            }
            copth.setTh003(saleGoodsBody.getTh003());
            xhs.add(saleGoodsBody.getTh003());
            Map copthDto = getCOPTH(copth);
            if (StringUtils.isNull(copthDto)) {
                throw new BaseException("需要修改的序号：" + saleGoodsBody.getTh003() + "不存在");
            }
            //把原行单据信息赋值过来
            if (StringUtils.isEmpty(saleGoodsBody.getTh014())) {
                saleGoodsBody.setTh014(copthDto.get("th014") + "");
                saleGoodsBody.setTh015(copthDto.get("th015") + "");
                saleGoodsBody.setTh016(copthDto.get("th016") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh045())) {
                saleGoodsBody.setTh045(copthDto.get("th045") + "");
                saleGoodsBody.setTh046(copthDto.get("th046") + "");
                saleGoodsBody.setTh047(copthDto.get("th047") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh051())) {
                saleGoodsBody.setTh051(copthDto.get("th051") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh052())) {
                saleGoodsBody.setTh052(copthDto.get("th052") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh053())) {
                saleGoodsBody.setTh053(copthDto.get("th053") + "");
            }
            Map map = new HashMap<>();
            double unitPrice = 0;
            double iUnSOQTY = 0;
            // The source is chosen in a fixed order: shipping notice (th045), then customer order
            // (th014), then the plain item master. In the notice branch, th014-th016 are
            // overwritten from the notice, so the order reference always follows the notice.
            if (StringUtils.isNotEmpty(saleGoodsBody.getTh045())) {
//通知单
                COPTO copto = new COPTO();
                copto.setCompanyId(ycompanyId);
                copto.setTo001(saleGoodsBody.getTh045());
                copto.setTo002(saleGoodsBody.getTh046());
                copto.setTo003(saleGoodsBody.getTh047());
                map = getCOPTO(copto);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("erp找不到" + saleGoodsBody.getTh045() + "-" + saleGoodsBody.getTh046() + "-" + saleGoodsBody.getTh047() + "的已审核的出货通知单");
                }
                saleGoodsBody.setTh014(map.get("to004") + "");
                saleGoodsBody.setTh015(map.get("to005") + "");
                saleGoodsBody.setTh016(map.get("to006") + "");
                copth.setTh004(map.get("to007") + "");
                copth.setTh005(map.get("to008") + "");
                copth.setTh006(map.get("to009") + "");
                copth.setTh010(((BigDecimal) map.get("mb064")).doubleValue());
                unitPrice = ((BigDecimal) map.get("to020")).doubleValue();
                copth.setTh019(map.get("to026") + "");
                // Integer.MAX_VALUE acts as "no limit", so the check against iUnSOQTY below can
                // never fail for this source.
                iUnSOQTY = Integer.MAX_VALUE;
            } else if (StringUtils.isNotEmpty(saleGoodsBody.getTh014())) {
//客户订单
                COPTD coptd = new COPTD();
                coptd.setCompanyId(ycompanyId);
                coptd.setTD001(saleGoodsBody.getTh014());
                coptd.setTD002(saleGoodsBody.getTh015());
                coptd.setTD003(saleGoodsBody.getTh016());
                map = getCOPTD(coptd);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("erp找不到" + saleGoodsBody.getTh014() + "-" + saleGoodsBody.getTh015() + "-" + saleGoodsBody.getTh016() + "的已审核的客户订单");
                }
                copth.setTh004(map.get("td004") + "");
                copth.setTh005(map.get("td005") + "");
                copth.setTh006(map.get("td006") + "");
                copth.setTh010(((BigDecimal) map.get("mb064")).doubleValue());
                unitPrice = ((BigDecimal) map.get("td011")).doubleValue();
                copth.setTh019(map.get("td014") + "");
                iUnSOQTY = ((BigDecimal) map.get("td0809")).doubleValue();
//料件基本资料
                Map invmbDto = checkGoods(ycompanyId, saleGoodsBody.getTh004(), saleGoodsBody.getTh051(), saleGoodsBody.getTh052(), saleGoodsBody.getTh053());
//根据是否允许超交计算可交货数量
                if ("Y".equals(invmbDto.get("mb087"))) {
                    // Allowed quantity is (1 + mb088) * td008 - td0809, plus this row's stored
                    // th008, rounded to quantity precision. For example, with mb088 0.1, td008
                    // 100, td0809 60 and th008 20, the result is 110 - 60 + 20 = 70.
                    iUnSOQTY = dealDoubleSmall((1 + ((BigDecimal) invmbDto.get("mb088")).doubleValue()) * ((BigDecimal) map.get("td008")).doubleValue() - iUnSOQTY, countCount.getCountCount());
                    iUnSOQTY = dealDoubleSmall(iUnSOQTY + ((BigDecimal) copthDto.get("th008")).doubleValue(), countCount.getCountCount());
                } else {
                    // When mb087 is anything other than "Y", the order line puts no cap on the
                    // quantity.
                    iUnSOQTY = Integer.MAX_VALUE;
                }
            } else {
//料件基本资料
                INVMB invmb = new INVMB();
                invmb.setCompanyId(ycompanyId);
                invmb.setMb001(saleGoodsBody.getTh004());
                map = getINVMB(invmb);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("erp找不到" + saleGoodsBody.getTh004() + "的品号");
                }
                copth.setTh004(map.get("mb001") + "");
                copth.setTh005(map.get("mb002") + "");
                copth.setTh006(map.get("mb003") + "");
                copth.setTh010(((BigDecimal) map.get("mb064")).doubleValue());
                // For example, with mb047 100 and tax 0.13, a tax-inclusive header gives a unit
                // price of 113 before rounding.
                if ("1".equals(tg017)) {
//含税时单价=料件单位售价*(1+税率)
                    unitPrice = ((BigDecimal) map.get("mb047")).doubleValue() * (1 + tax);
                } else {
                    unitPrice = ((BigDecimal) map.get("mb047")).doubleValue();
                }
                iUnSOQTY = Integer.MAX_VALUE;
            }
//料件基本资料
            Map invmbDto = checkGoods(ycompanyId, saleGoodsBody.getTh004(), saleGoodsBody.getTh051(), saleGoodsBody.getTh052(), saleGoodsBody.getTh053());
//仓库编号
            if (checkWarehouse(ycompanyId, saleGoods.getTg010(), saleGoodsBody.getTh007())) {
                throw new BaseException(MsgUtils.getWarehouseError(saleGoodsBody.getTh007()));
            }
            copth.setTh007(saleGoodsBody.getTh007());
//实发数量
            copth.setTh008(dealDoubleSmall(Double.parseDouble(saleGoodsBody.getTh008()), countCount.getCountCount()));
//累计数量
            headerAccumulatedTotalQuantity += copth.getTh008();
//单位
            if (StringUtils.isEmpty(saleGoodsBody.getTh009())) {
                copth.setTh009(map.get("mb004") + "");
            } else {
                copth.setTh009(saleGoodsBody.getTh009());
            }
//判断子单据实发数是否小于等于父单据可交货数
            if (copth.getTh008() > iUnSOQTY) {
                throw new BaseException("订单:" + saleGoodsBody.getTh014() + "-" + saleGoodsBody.getTh015() + "-" + saleGoodsBody.getTh016() + "的未交量为" + iUnSOQTY);
            }
            // This overrides the th010 taken from mb064 in each branch above, so the stored th010
            // is 0.
            copth.setTh010(0.0);
            copth.setTh011("");
//单价
            copth.setTh012(dealDoubleSmall(unitPrice, countCount.getUnitPriceCount()));
            // The amount uses the quantity and price after each has been rounded to its own
            // precision. getAmountByTax then splits it into pre-tax and tax parts according to
            // tg017.
            double thI01 = copth.getTh008() * copth.getTh012();
            Amount amount = getAmountByTax(tg017, thI01, tax, countCount);
//原币前税金额
            headerCMYTaxAmount += amount.getPreTaxAmount();
//原币税额
            headerCMYAddAmount += amount.getTaxAmount();
//金额
            copth.setTh013(dealDoubleSmall(thI01, countCount.getAmountCount()));
            copth.setTh014(saleGoodsBody.getTh014());
            copth.setTh015(saleGoodsBody.getTh015());
            copth.setTh016(saleGoodsBody.getTh016());
//未开启批号管理的品号使用默认批号
            if (!"Y".equals(invmbDto.get("mb022")) && !"T".equals(invmbDto.get("mb022"))) {
                copth.setTh017("********************");
            } else {
                if (StringUtils.isEmpty(saleGoodsBody.getTh017())) {
                    throw new BaseException("品号：" + saleGoodsBody.getTh004() + "开启了批号管理，请输入批号");
                }
                copth.setTh017(saleGoodsBody.getTh017());
            }
            copth.setTh018(saleGoodsBody.getTh018());
            copth.setTh020("N");
            copth.setTh021("N");
            copth.setTh022("");
            copth.setTh023("");
            copth.setTh024(saleGoodsBody.getTh024());
//表头累计数量
            headerAccumulatedTotalQuantity += copth.getTh024();
            copth.setTh025(1.0);
            copth.setTh026("N");
            copth.setTh027("");
            copth.setTh028("");
            copth.setTh029("");
            copth.setTh030(getProject(ycompanyId));
            copth.setTh031("1");
            copth.setTh032("");
            copth.setTh033("");
            copth.setTh034("");
//原币前税金额
            copth.setTh035(dealDoubleSmall(amount.getPreTaxAmount(), countCount.getAmountCount()));
//原币税额
            copth.setTh036(dealDoubleSmall(amount.getTaxAmount(), countCount.getAmountCount()));
//本币前税金额
            copth.setTh037(dealDoubleSmall(amount.getPreTaxAmount() * exchangeRate, countCount.getAmountCount()));
//本币税额
            copth.setTh038(dealDoubleSmall(amount.getTaxAmount() * exchangeRate, countCount.getAmountCount()));
            copth.setTh039(0.0);
            copth.setTh040(0.0);
            copth.setTh041("");
            copth.setTh042(0.0);
            copth.setTh043(0.0);
            copth.setTh044(0.0);
//出货通知单 - 单别
            copth.setTh045(saleGoodsBody.getTh045());
//出货通知单 - 单号
            copth.setTh046(saleGoodsBody.getTh046());
//出货通知单 - 序号
            copth.setTh047(saleGoodsBody.getTh047());
//税率
            copth.setTh048(tax);
            copth.setTh049(0.0);
            copth.setTh050(0.0);
//表单属性1
            copth.setTh051(saleGoodsBody.getTh051());
//表单属性2
            copth.setTh052(saleGoodsBody.getTh052());
//表单属性3
            copth.setTh053(saleGoodsBody.getTh053());
            copth.setTh054("");
            copth.setTh055("");
            copth.setTh056("##########");
            copth.setTh057("");
            copth.setTh058("");
            copth.setTh059(null);
            copth.setTh060(0.0);
            copth.setTh061(0.0);
            copth.setTh062(0.0);
            copth.setThd01(0.0);
            copth.setTh063("");
            copth.setTh064("N");
            copth.setTh065("");
            copth.setTh066("");
            copth.setThh01("N");
            // Lines are written one at a time. An exception on a later line rolls back earlier
            // line updates, because rollbackFor covers every Exception.
            updateCOPTH(copth);
        }
//原币合计前税金额
        coptg.setTg013(dealDoubleSmall(headerCMYTaxAmount, countCount.getAmountCount()));
//原币合计税额
        coptg.setTg025(dealDoubleSmall(headerCMYAddAmount, countCount.getAmountCount()));
//总数量
        coptg.setTg033(dealDoubleSmall(headerAccumulatedTotalQuantity, countCount.getCountCount()));
//本币合计前税金额
        coptg.setTg045(dealDoubleSmall(headerCMYTaxAmount * exchangeRate, countCount.getAmountCount()));
//本币合计税额
        coptg.setTg046(dealDoubleSmall(headerCMYAddAmount * exchangeRate, countCount.getAmountCount()));
        // The header is written last, so its totals reflect only the lines supplied in this call.
        updateCOPTG(coptg);
        return coptg;
    }

    @Override
    public AjaxResult updAndApproveSaleGoods(SaleGoods saleGoods) {
        // The update runs in its own transaction, which commits when this call returns. This
        // method has no @Transactional, so if approval fails afterwards the edited lines and
        // header stay saved.
        outboundService.updateSaleGoods(saleGoods);
        SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
        saleGoodsCheck.setCompanyId(saleGoods.getCompanyId());
        saleGoodsCheck.setUserName(saleGoods.getUserName());
        saleGoodsCheck.setTg001(saleGoods.getTg001());
        saleGoodsCheck.setTg002(saleGoods.getTg002());
        approveSaleGoods(saleGoodsCheck);
        return AjaxResult.success("销货单：" + saleGoods.getTg001() + "-" + saleGoods.getTg002() + "修改并审核成功", null, saleGoods.getTg001() + "-" + saleGoods.getTg002());
    }

    @Override
    public AjaxResult approveSaleGoods(SaleGoodsCheck saleGoodsCheck) {
        String sTicketType = saleGoodsCheck.getTg001();
        String sDocNo = saleGoodsCheck.getTg002();
        String ycompanyId = saleGoodsCheck.getCompanyId();
        String userName = saleGoodsCheck.getUserName();
        String message = "销货单";
//销货单头数据
        COPTG coptg = new COPTG();
        coptg.setCompanyId(saleGoodsCheck.getCompanyId());
        coptg.setTg001(saleGoodsCheck.getTg001());
        coptg.setTg002(saleGoodsCheck.getTg002());
        Map coptgDto = getCOPTG(coptg);
        if (StringUtils.isNull(coptgDto)) {
            throw new BaseException("销货单:" + saleGoodsCheck.getTg001() + "-" + saleGoodsCheck.getTg002() + "不存在");
        }
//判断单号是否未开启审批
        if (!"N".equals(coptgDto.get("tg023"))) {
            throw new BaseException("销货单:" + saleGoodsCheck.getTg001() + "-" + saleGoodsCheck.getTg002() + "已经审核");
        }
//按品号、仓库、批号汇总数量并检查库存
        Map<String, Double> maps = new HashMap<>();
        for (Map map : getCOPTHListGroupBy(coptg)) {
            String unit = map.get("th009") + "";
            String stockUnit = map.get("mb004") + "";
            String goodsNo = map.get("th004") + "";
            String warehouseNo = map.get("th007") + "";
            String batchNumber = map.get("th017") + "";
            double count = ((BigDecimal) map.get("th008")).doubleValue();
            double stockCount = getStockCount(ycompanyId, goodsNo, unit, stockUnit, count);
            String key = goodsNo + "----------" + warehouseNo + "----------" + batchNumber;
            Double aDouble = maps.get(key);
            if (StringUtils.isNull(aDouble)) {
                maps.put(key, stockCount);
            } else {
                maps.put(key, aDouble + stockCount);
            }
        }
        for (String key : maps.keySet()) {
            String[] split = key.split("----------");
            String goodsNo = split[0];
            String warehouseNo = split[1];
            String batchNumber = split[2];
            double count = maps.get(key);
            checkInventoryLevels(ycompanyId, goodsNo, warehouseNo, batchNumber, count);
        }
//通过订单单号，订单单别，订单序号判断是否超交
        double iUnSOQTY = 0;
        // At approval, the allowed quantity is (1 + mb088) * td008, rounded to 6 decimals.
        // Approval fails if td0809 exceeds it. Rows without an order number, or with mb087 other
        // than "Y", are not checked.
        for (Map map : getCOPTHListGroupBy2(coptg)) {
            log.info(JSON.toJSONString(map));
            if (StringUtils.isEmpty(map.get("th014") + "")) {
//订单号为空 - 直接过
                continue;
            }
//根据是否允许超交计算可交货数量
            if ("Y".equals(map.get("mb087"))) {
                iUnSOQTY = dealDoubleSmall((1 + ((BigDecimal) map.get("mb088")).doubleValue()) * ((BigDecimal) map.get("td008")).doubleValue(), 6);
//判断子单据实发数是否小于等于父单据可交货数
                if (((BigDecimal) map.get("td0809")).doubleValue() > iUnSOQTY) {
                    throw new BaseException("数量超交[品号/订单单别-订单单号-订单序号]:[" + map.get("th004") + "/" + map.get("th014") + "-" + map.get("th015") + "-" + map.get("th016") + "]");
                }
            }
        }
//单据审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(ycompanyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("COPI08");
        dpcCheck.setTicketType(sTicketType);
        dpcCheck.setTicketNo(sDocNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
//Y审核 N反审核
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(saleGoodsCheck.getConfirmDate());
//放空
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // On failure, the caller receives only the generic message, not the text from the
        // response.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(message + "审核成功", null, sTicketType + "-" + sDocNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }
}
