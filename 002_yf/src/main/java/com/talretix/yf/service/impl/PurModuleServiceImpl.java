/*
 * Builds, edits, accepts and approves receipt documents stored as one PURTG header with PURTH
 * detail rows, filling each column from the request, the matched purchase lines, the supplier
 * record (PURMA) and the INVMB, INVMD and CMSMA lookups. createPurOrderAuto spreads each requested
 * body's quantity over its matching purchase lines, inserts one PURTH per line, then inserts the
 * PURTG with totals summed in memory. updatePurOrder and startUpdatePURTH rewrite existing rows
 * and then re-total the header from the rows in the database. The acceptance, reverse-acceptance
 * and approve variants prepare the bodies and call those methods through the self-injected proxy.
 * Every method that changes an existing document first requires the stored header's tg013 to be
 * "N".
 */
package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.PurOrderBody;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.mapper.PurModuleMapper;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.service.IPurModuleService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 收货单service的实现类
 *
 */
@Service
public class PurModuleServiceImpl extends BaseService implements IPurModuleService {

    private static final Logger log = LoggerFactory.getLogger(PurModuleServiceImpl.class);

    @Autowired
    private PurModuleServiceImpl purModuleService;

    /**
     * Supplies selectPURTDList, the purchase lines a new receipt body is spread across.
     */
    @Autowired
    private PurModuleMapper purModuleMapper;

    /**
     * Performs the approval step in the create-and-approve and update-and-approve flows.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * Supplies selectPURTD, the single purchase line that an existing receipt row points to.
     */
    @Autowired
    private WarehousingMapper warehousingMapper;

    /**
     * 新增收货单
     *
     * @param purOrder 收货单信息
     * @return 创建结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createPurOrderAuto(PurOrder purOrder) {

        // Any exception thrown from here on rolls back the PURTH rows already inserted, since the
        // whole method runs in one transaction with rollbackFor Exception. The PURTG header is
        // inserted last, after every body row is built and checked.
        checkUserExist(purOrder);
        String companyId = purOrder.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        // Doc type is required, and checkDocType must not return true for category "34". A true
        // result is treated as "not a receipt doc type" and aborts before a number is taken.
        if (StringUtils.isEmpty(purOrder.getDocType())) {
            throw new BaseException("请输入进货单别");
        }
        // 验证是否是进货单别
        if (checkDocType(companyId, purOrder.getDocType(), "34")) {
            throw new BaseException("单别:" + purOrder.getDocType() + "不是进货单别。");
        }

        // 获取收货单号
        String docNo = getDocNo(companyId, purOrder.getDocType(), "PURTG");
        // The generated number is written back onto the request as well as into tg002 and every
        // th002.
        purOrder.setDocNo(docNo);

        // Header columns are filled now. The quantity and amount totals are left unset until every
        // body row has been processed.
        PURTG purtg = new PURTG();
        commonSetErpField(purtg, purOrder, currentTime);
        purtg.setTg001(purOrder.getDocType());
        purtg.setTg002(docNo);
        // checkTime receives the requested purchase date and today's yyyyMMdd.
        purtg.setTg003(checkTime(purOrder.getPurchaseDate(), time8));
        purtg.setTg004(purOrder.getFactoryNo());

        // Supplier record keyed by company and supplier number. Its ma044, ma030, ma003, ma005 and
        // ma055 values are copied into the header below.
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(purOrder.getSupplierNo());
        Map purmaDto = getPURMA(purma);
        log.info("打印的供应商");
        log.info(JSON.toJSONString(purmaDto));

        // detailList 中的第一条数据中，设置下 purOrder 的 companyId
        purOrder.getDetailList().get(0).setCompanyId(purOrder.getCompanyId());

        // Currency and tax rate come only from the request. The tax flag falls back to the
        // supplier's ma044 when it is not supplied.
        String currency = purOrder.getCurrency();
        String tax = purOrder.getTax();

        // Concatenating with "" turns a missing map value into the text "null", so an absent ma044
        // becomes the tax flag "null".
        if (StringUtils.isEmpty(tax)) {
            tax = purmaDto.get("ma044") + "";
        }

        // The exchange rate is looked up for the request currency. The same rate and tax rate are
        // passed to getAmountByTax for every row.
        double exchangeRate = getPurExchangeRate(companyId, currency);
        double taxRate = purOrder.getTaxRate();

        purtg.setTg005(purOrder.getSupplierNo());
        purtg.setTg006(purOrder.getSupplierDocNo());
        purtg.setTg007(currency);
        purtg.setTg008(exchangeRate);
        purtg.setTg009(purmaDto.get("ma030") + "");
        purtg.setTg010(tax);
        purtg.setTg011("");
        purtg.setTg012(0d);
        purtg.setTg013("N");
        purtg.setTg014(time8);
        purtg.setTg015("N");
        purtg.setTg016(purOrder.getRemark());
        purtg.setTg018(0d);
        purtg.setTg020(0d);
        purtg.setTg021(purmaDto.get("ma003") + "");
        purtg.setTg022(purmaDto.get("ma005") + "");
        purtg.setTg023("1");
        purtg.setTg024("N");
        purtg.setTg025(0d);
        purtg.setTg027("");
        purtg.setTg029("");
        purtg.setTg030(taxRate);
        purtg.setTg033(purmaDto.get("ma055") + "");
        purtg.setTg034("");
        purtg.setTg035("");
        purtg.setTg036("");
        purtg.setTg037("");
        purtg.setTg038(0d);
        purtg.setTg039(0d);
        purtg.setTg040(0d);
        purtg.setTg041(0d);
        purtg.setTg042("N");
        purtg.setTg043("");
        purtg.setTg044("");
        purtg.setTg045(0d);
        purtg.setTg046(0d);
        purtg.setTg047("");
        purtg.setTg048("");
        purtg.setTg049("");
        purtg.setTg050("N");
        purtg.setTg051("");
        purtg.setTg052(null);
        purtg.setTg054(0d);
        purtg.setTg055(0d);
        purtg.setTg056("");
        purtg.setTg057("");
        purtg.setTg058("0");
        // This tg059 is replaced after the loop by the tc047 of the last purchase line visited.
        purtg.setTg059(getProject(companyId));

        // 单身序号
        int serialNo = 1;
        // Per-currency settings. getCountCount, getUnitPriceCount and getAmountCount are passed to
        // dealDoubleSmall for quantities, unit prices and amounts respectively.
        COUNT countCount = getCountCount(companyId, currency);

        // 统计单头信息
        double tg017 = 0;
        // Running header totals. They add each row's unrounded split amounts, quantities and
        // rounded th019, and are passed through dealDoubleSmall only once at the end.
        double tg019 = 0;
        double tg026 = 0;
        double tg028 = 0;
        double tg031 = 0;
        double tg032 = 0;
        double tg053 = 0;

        // 存储工程项目 在单身一个单头表只能一个工程项目
        String project = "";

        //遍历收货单身的信息
        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            // Each body becomes one or more PURTH rows, one per purchase line that still receives
            // quantity. All of them share the header keys tg001/tg002 and draw numbers from
            // serialNo.
            purOrderBody.setCompanyId(companyId);
            PURTH purth = new PURTH();
            commonSetErpField(purth, purOrder, currentTime);
            commonSetErpUdfField(purth, purOrderBody);
            purth.setUdf01(purOrderBody.getUdf01());
            purth.setUdf02(purOrderBody.getUdf02());

            // Body rows carry the header's type and number.
            purth.setTh001(purtg.getTg001());
            purth.setTh002(purtg.getTg002());

            //采购单 set
            List<Map> purtdList = purModuleMapper.selectPURTDList(purOrderBody);
            // The purchase lines are queried with the body itself as the criteria. No match aborts
            // the whole receipt, naming purchase type, number and goods number.
            if (purtdList.size() < 1) {
                throw new BaseException("[单号/品号]:[" + purOrderBody.getPurType() + "-" + purOrderBody.getPurDocNo() + "/" + purOrderBody.getGoodsNo() + "]不存在");
            }

            // The total to receive is the sum of accepted, rejected, destroyed and scrapped
            // quantities plus the gift quantity when one is given. Example: 100 accepted plus 50
            // rejected with no gift gives 150.
            if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                purOrderBody.setCount(dealDoubleSmall(purOrderBody.getCheckAccCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount(), countCount.getCountCount()));
            } else {
                purOrderBody.setCount(dealDoubleSmall(purOrderBody.getGiftCount() + purOrderBody.getCheckAccCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount(), countCount.getCountCount()));
            }
            // countAll is the quantity still to be placed. Each non-last purchase line takes its
            // share from it, and the last line receives whatever remains.
            double countAll = purOrderBody.getCount();

            // Snapshot of the caller's quantities. The non-last branch overwrites the body's
            // fields with one line's share and restores them from these values after inserting, so
            // the next line starts from what is left.
            Double giftCountTemp = purOrderBody.getGiftCount();
            Double checkAccCountTemp = purOrderBody.getCheckAccCount();
            Double valuationCountTemp = purOrderBody.getValuationCount();
            Double rejectionCountTemp = purOrderBody.getRejectionCount();
            Double destructionCountTemp = purOrderBody.getDestructionCount();
            Double scrapCountTemp = purOrderBody.getScrapCount();
            if ("1".equals(purOrderBody.getInspectionStatus())) {
            }
            double count = 0;
            // Every line except the last is capped at its open quantity. The last line takes the
            // whole remainder and is then checked against its own limit.
            for (int i = 0; i < purtdList.size(); i++) {
                Map mapPURTDOne = purtdList.get(i);
                // Overwritten on every line, so the header ends up with the project of the last
                // line visited.
                project = mapPURTDOne.get("tc047") + "";
                String jjUnit = mapPURTDOne.get("td038") + "";//估价单位
                // 最后一次收货
                if (i == purtdList.size() - 1) {
                    // Nothing is left to place, so this line gets no row.
                    if (countAll <= 0) {
                        continue;
                    } else {
                        // The last line receives the full remainder.
                        count = countAll;
                        // Gift quantity not given: it is carved out of the accepted quantity up to
                        // the line's tdc01 minus tdc02. Example: tdc01 10, tdc02 4 and 20 still
                        // accepted gives gift 6 and 14 accepted.
                        if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                            double remainingCount = dealDoubleSmall(((BigDecimal) mapPURTDOne.get("tdc01")).doubleValue() - ((BigDecimal) mapPURTDOne.get("tdc02")).doubleValue(), countCount.getCountCount());
                            if (remainingCount > 0) {
                                if (checkAccCountTemp > remainingCount) {
                                    purOrderBody.setGiftCount(remainingCount);
                                    checkAccCountTemp = dealDoubleSmall(checkAccCountTemp - remainingCount, countCount.getCountCount());
                                } else {
                                    purOrderBody.setGiftCount(checkAccCountTemp);
                                    checkAccCountTemp = 0d;
                                }
                            } else {
                                purOrderBody.setGiftCount(0d);
                            }
                        }
                        // The accepted quantity here is what the earlier lines left over, not the
                        // caller's original figure.
                        purOrderBody.setCheckAccCount(checkAccCountTemp);

                        // Rejection becomes the balancing figure. Example: remainder 70, accepted
                        // 20, no destruction, scrap or gift gives rejection 50. A negative balance
                        // aborts the receipt.
                        double remainingCount = dealDoubleSmall(count - purOrderBody.getCheckAccCount() - purOrderBody.getDestructionCount() - purOrderBody.getScrapCount() - purOrderBody.getGiftCount()
                                , countCount.getCountCount());

                        if (remainingCount >= 0) {
                            purOrderBody.setRejectionCount(remainingCount);
                        } else {
                            throw new BaseException("[单号/品号]:[" + purOrderBody.getPurType() + "-" + purOrderBody.getPurDocNo() + "/" + purOrderBody.getGoodsNo() + "]验退数量不可小于0");
                        }

                        // td0815 is the starting point. With mb044 "Y" the limit is (1 + mb045) ×
                        // td008 − td0815 + tdc0102; otherwise no limit applies.
                        double unpaidCount = ((BigDecimal) mapPURTDOne.get("td0815")).doubleValue();
                        purth.setTh004(mapPURTDOne.get("td004") + "");
                        // 存货档
                        Map invmbDto = getINVMB(companyId, mapPURTDOne.get("td004") + "");
                        // Example: td008 100, mb045 0.1, td0815 30 and tdc0102 5 give 110 − 30 + 5
                        // = 85.
                        if ("Y".equals(invmbDto.get("mb044"))) {
                            // 超量比
                            log.info("unpaidCount before--->" + unpaidCount);
                            unpaidCount = dealDoubleSmall((1 + ((BigDecimal) invmbDto.get("mb045")).doubleValue()) * ((BigDecimal) mapPURTDOne.get("td008")).doubleValue() - unpaidCount, countCount.getCountCount());
                            // 加上赠品数量 tdc0102
                            unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal) mapPURTDOne.get("tdc0102")).doubleValue(), countCount.getCountCount());
                        } else {
                            // Integer.MAX_VALUE makes the later count > unpaidCount check unable
                            // to fire for this item.
                            unpaidCount = Integer.MAX_VALUE;
                        }
                        log.info("unpaidCount later--->" + unpaidCount);

                        purth.setTh005(mapPURTDOne.get("td005") + "");
                        purth.setTh006(mapPURTDOne.get("td006") + "");

                        // Guards the arithmetic below when no gift was given and the carve-out
                        // above did not run.
                        if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                            purOrderBody.setGiftCount(0d);
                        }

                        // 估价数量：未传入时取验收数量+销毁数量，单位不同时按单位换算率折算
                        double jjCount = 0;
                        // Valuation quantity: a caller value is used as is. Otherwise it is
                        // accepted plus destroyed, converted only when the company's CMSMA ma070
                        // is "Y" and the purchase unit td009 differs from the valuation unit
                        // td038.
                        if (StringUtils.isNull(purOrderBody.getValuationCount())) {
                            jjCount = purOrderBody.getCheckAccCount() + purOrderBody.getDestructionCount();
                            Map cmsmaDto = getCMSMA(companyId);
                            if ("Y".equals(cmsmaDto.get("ma070"))) {
                                // Conversion factor per unit is md003 / md004 from INVMD. The
                                // quantity is multiplied by the valuation unit's factor and
                                // divided by the purchase unit's. Example: factors 12 and 1 turn
                                // 24 into 2.
                                if (!(mapPURTDOne.get("td009") + "").trim().equals((jjUnit).trim())) {
                                    INVMD invmd = new INVMD();
                                    invmd.setCompanyId(companyId);
                                    invmd.setMd001(mapPURTDOne.get("td004") + "");
                                    invmd.setMd002(mapPURTDOne.get("td009") + "");
                                    Map invmdDto1 = getINVMD(invmd);
                                    double invUnit;
                                    // A unit with no INVMD record counts as factor 1 here, whereas
                                    // the stock conversion further down aborts instead.
                                    if (StringUtils.isNull(invmdDto1)) {
                                        invUnit = 1;
                                    } else {
                                        invUnit = ((BigDecimal) invmdDto1.get("md003")).doubleValue() / ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                                    }

                                    invmd.setCompanyId(companyId);
                                    invmd.setMd001(mapPURTDOne.get("td004") + "");
                                    invmd.setMd002(jjUnit);
                                    Map invmdDto2 = getINVMD(invmd);
                                    double jjInvUnit;
                                    if (StringUtils.isNull(invmdDto2)) {
                                        jjInvUnit = 1;
                                    } else {
                                        jjInvUnit = ((BigDecimal) invmdDto2.get("md003")).doubleValue() / ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                                    }
                                    jjCount = jjCount * jjInvUnit / invUnit;
                                }
                            }
                        } else {
                            jjCount = purOrderBody.getValuationCount();
                        }

                        log.info("count--->" + count);
                        log.info("unpaidCount later--->" + unpaidCount);

                        // On the last line the gift is included in count when compared with the
                        // limit; the earlier-line branch subtracts it first.
                        if (count > unpaidCount) {
                            throw new BaseException("单号为：" + purOrderBody.getPurType() + "-" + purOrderBody.getPurDocNo() + "-" + mapPURTDOne.get("td003") + "的采购单，品号:" + mapPURTDOne.get("td004") + "超交，收货数量：" + count + "，未交量：" + unpaidCount + "(未审核量：" + ((BigDecimal) mapPURTDOne.get("kc")).doubleValue() + ")");
                        }

                        // count feeds both th007 and the header's tg053 total.
                        purth.setTh007(dealDoubleSmall(count, countCount.getCountCount())); // 收货数量
                        tg053 += count;
                        purth.setTh008(mapPURTDOne.get("td009") + ""); // 单位

                        // 仓库权限校验
                        if (checkWarehouse(companyId, purOrder.getFactoryNo(), purOrderBody.getWarehouse())) {
                            // checkWarehouse returning true means the warehouse is not allowed for
                            // this factory, and the whole receipt aborts.
                            throw new BaseException(MsgUtils.getWarehouseError(purOrderBody.getWarehouse()));
                        }

                        // 仓位信息由前端传入，不必这边获取
                        purth.setTh009(purOrderBody.getWarehouse());
                        // getBatchNumber receives the item record together with the requested
                        // batch.
                        purth.setTh010(getBatchNumber(invmbDto, purOrderBody.getBatchNumber())); // 批号
                        purth.setTh011(purOrderBody.getPurType()); // 采购单别
                        purth.setTh012(purOrderBody.getPurDocNo());
                        purth.setTh013(mapPURTDOne.get("td003") + ""); // 采购单序号
                        purth.setTh014(checkTime(purOrderBody.getCheckAccDate(), time8)); // 收货日期
                        purth.setTh015(dealDoubleSmall(purOrderBody.getCheckAccCount(), countCount.getCountCount())); // 验收数量
                        // The header's tg026 adds the unrounded accepted quantity only, without
                        // the gift.
                        tg026 += purOrderBody.getCheckAccCount();
                        purth.setTh016(dealDoubleSmall(jjCount, countCount.getCountCount())); // 估价入库数量
                        purth.setTh017(dealDoubleSmall(purOrderBody.getRejectionCount(), countCount.getCountCount())); // 验退数量
                        purth.setTh018(dealDoubleSmall(((BigDecimal) mapPURTDOne.get("td010")).doubleValue(), countCount.getUnitPriceCount())); // 单价
                        // Line amount is the unrounded unit price times valuation quantity.
                        // Example: td010 2.5 × 80 = 200. This unrounded value is what
                        // getAmountByTax splits.
                        double amount = ((BigDecimal) mapPURTDOne.get("td010")).doubleValue() * jjCount;
                        purth.setTh019(dealDoubleSmall(amount, countCount.getAmountCount())); // 金额
                        // The header total adds the row's amount after dealDoubleSmall.
                        tg017 += purth.getTh019();
                        purth.setTh020(0d);
                        purth.setTh021("");
                        purth.setTh022("");
                        purth.setTh023("");
                        purth.setTh024(0d);
                        purth.setTh025("");
                        purth.setTh026("N");
                        purth.setTh027("N");
                        purth.setTh029("N");
                        purth.setTh030("N"); //确认
                        purth.setTh031("N");
                        purth.setTh032("N");
                        purth.setTh033(purOrderBody.getRemark()); //备注

                        // On the last line the stock quantity is accepted plus gift. The
                        // earlier-line branch uses accepted only.
                        double kcCount = 0d;

                        // 判断采购单位是否为库存单位
                        // 若采购单位非库存单位,将换算后的库存数量作为库存数量
                        kcCount = purOrderBody.getCheckAccCount() + purOrderBody.getGiftCount();

                        // Purchase unit differs from the stock unit mb004 returned with the
                        // purchase line, so the quantity is scaled by md004 / md003. Example:
                        // md003 12, md004 1 turns 24 into 2.
                        if (!(mapPURTDOne.get("td009") + "").trim().equals((mapPURTDOne.get("mb004") + "").trim())) {
                            INVMD invmd = new INVMD();
                            invmd.setCompanyId(companyId);
                            invmd.setMd001(mapPURTDOne.get("td004") + "");
                            invmd.setMd002(mapPURTDOne.get("td009") + "");
                            Map invmdDto = getINVMD(invmd);
                            // A missing conversion for the purchase unit aborts the receipt rather
                            // than assuming 1.
                            if (StringUtils.isNull(invmdDto)) {
                                throw new BaseException(mapPURTDOne.get("td004") + "" + mapPURTDOne.get("td009") + "（品号-单位 不存在于ERP）");
                            }
                            double u = ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
                            kcCount = kcCount * u;
                        }

                        // mb127 不为 Y 时清空日期
                        if (!"Y".equals(invmbDto.get("mb127"))) {
                            // Clearing happens before the length check, so the 8-character
                            // effective-date rule only bites for items whose mb127 is "Y".
                            purOrderBody.setEffectiveDate("");
                            purOrderBody.setRetestDate("");
                            purOrderBody.setProdDate("");
                        }
                        // 影响库存量设置
                        purth.setTh034(dealDoubleSmall(kcCount, countCount.getCountCount()));

                        purth.setTh035(mapPURTDOne.get("td020") + "");
                        // 有效日期必须为8位
                        if(StringUtils.isNotEmpty(purOrderBody.getEffectiveDate()) && purOrderBody.getEffectiveDate().length() != 8){
                            // Only the length is checked; the characters themselves are not
                            // examined here.
                            throw new BaseException("有效日期必须为8位数字");
                        }
                        // Repeats the clearing above; for items with mb127 other than "Y" the
                        // dates are already empty here.
                        if (!"Y".equals(invmbDto.get("mb127"))) {
                            purOrderBody.setEffectiveDate("");
                            purOrderBody.setRetestDate("");
                            purOrderBody.setProdDate("");
                        }
                        // 生产日期效期会根据基本档案的效期天数自动算出来
                        int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
                        // th036 and th037 come from getOffDaysDate, given the production date, the
                        // supplied date and the item's day count mb023 or mb024.
                        purth.setTh036(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getEffectiveDate(), mb023));
                        int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
                        purth.setTh037(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getRetestDate(), mb024));

                        purth.setTh038("");
                        purth.setTh039("");
                        purth.setTh040("");
                        purth.setTh041("");
                        // Each row takes getProject for the company, while the header ends up with
                        // the purchase line's tc047.
                        purth.setTh042(getProject(companyId)); //项目编号
                        purth.setTh043("N");

                        purth.setTh044("N");
                        // Splits the unrounded amount into pre-tax and tax in original and local
                        // currency, using the document-wide tax flag, rate and exchange rate.
                        Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount);

                        // 统计单头
                        tg028 += amountByTax.getPreTaxAmount();
                        // Header sums take these values before rounding; each row stores them
                        // after dealDoubleSmall with the amount setting.
                        tg019 += amountByTax.getTaxAmount();
                        tg031 += amountByTax.getLocalPreTaxAmount();
                        tg032 += amountByTax.getLocalTaxAmount();

                        purth.setTh045(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount())); //(原币)未税
                        purth.setTh046(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount())); //(原币)税额
                        purth.setTh047(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(), countCount.getAmountCount())); //(本币)未税
                        purth.setTh048(dealDoubleSmall(amountByTax.getLocalTaxAmount(), countCount.getAmountCount())); //(本币)税额
                        purth.setTh049(0d);
                        purth.setTh050(0d);
                        purth.setTh051(0d);
                        purth.setTh052(0d);

                        purth.setTh053("");
                        purth.setTh054(0d);
                        purth.setTh055(0d);
                        purth.setTh056("");
                        purth.setTh057(purOrderBody.getProdDate()); //制造日期
                        purth.setTh058(0d);
                        purth.setTh059(0d);

                        purth.setTh060(taxRate); //来源税率(%)
                        purth.setTh061(purOrderBody.getScrapCount()); //报废数量
                        purth.setTh062(0d);
                        purth.setTh063("");
                        // Valuation unit as read from the purchase line (td038).
                        purth.setTh064(jjUnit); //估价单位
                        purth.setTh065(invmbDto.get("mb004") + ""); //库存单位
                        purth.setTh066("");
                        purth.setTh067(purOrderBody.getTh067());

                        purth.setTh068(purOrderBody.getDestructionCount()); //销毁数量
                        purth.setTh069(0d);
                        purth.setTh070("N");
                        purth.setTh071(1d);
                        purth.setTh072("##########");
                        purth.setTh073("");
                        purth.setTh074("");
                        purth.setTh075("");
                        purth.setTh076(null);
                        purth.setTh077(0d);
                        purth.setTh078(0d);
                        purth.setTh079(0d);
                        purth.setTh080("N");
                        // Gift quantity as it stands after any carve-out from the accepted
                        // quantity.
                        purth.setThc01(purOrderBody.getGiftCount()); //赠品数量
                        purth.setThc02("2");
                        purth.setThc03("");
                        purth.setThc04("");
                        purth.setThc05("");
                        purth.setThc06("");
                        purth.setThc07("");

                        // The serial number is consumed whether or not the row is inserted below.
                        purth.setTh003(getSerialNumber(serialNo++));

                        // An explicit inspection status is copied to th028. Without one, item
                        // mb043 "0" gives "0", and anything else gives "1" with the accepted,
                        // valuation, rejection, amount, stock, scrap, destruction and gift columns
                        // zeroed while th007 stays.
                        if (StringUtils.isEmpty(purOrderBody.getInspectionStatus())) {
                            if ("0".equals(invmbDto.get("mb043"))) {//不检验
                                purth.setTh028("0");
                            } else {//检验
                                // The header totals have already taken this row's figures before
                                // the zeroing.
                                purth.setTh028("1");
                                purth.setTh015(0d);
                                purth.setTh016(0d);
                                purth.setTh017(0d);
                                purth.setTh019(0d);
                                purth.setTh020(0d);
                                purth.setTh034(0d);
                                purth.setTh045(0d);
                                purth.setTh046(0d);
                                purth.setTh047(0d);
                                purth.setTh048(0d);
                                purth.setTh061(0d);
                                purth.setTh068(0d);
                                purth.setThc01(0d);
                            }
                        } else {
                            purth.setTh028(purOrderBody.getInspectionStatus());
                        }
                        log.info("不是最后一次");
                        log.info(JSON.toJSONString(purth));
                        // A row holding only gift quantity is not inserted.
                        if (purOrderBody.getCheckAccCount() != 0 || purOrderBody.getRejectionCount() != 0 || purOrderBody.getDestructionCount() != 0  || purOrderBody.getScrapCount() != 0 ) {
                            insertPURTH(purth);
                        }
                    }
                } else {
                    // 不是最后一次收货
                    if (countAll <= 0) {
                        // Everything was placed on earlier lines; this line gets no row.
                        continue;
                    }
                    // Same gift carve-out as on the last line. Because the restore below puts back
                    // the caller's gift value, a null gift is derived again for each line.
                    if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                        double remainingCount = dealDoubleSmall(((BigDecimal) mapPURTDOne.get("tdc01")).doubleValue() - ((BigDecimal) mapPURTDOne.get("tdc02")).doubleValue(), countCount.getCountCount());
                        if (remainingCount > 0) {
                            if (checkAccCountTemp > remainingCount) {
                                purOrderBody.setGiftCount(remainingCount);
                                checkAccCountTemp = dealDoubleSmall(checkAccCountTemp - remainingCount, countCount.getCountCount());
                            } else {
                                purOrderBody.setGiftCount(checkAccCountTemp);
                                checkAccCountTemp = 0d;
                            }
                        } else {
                            purOrderBody.setGiftCount(0d);
                        }
                    }
                    // The open quantity on an intermediate line is always bounded. It is (1 +
                    // mb045) × td008 − td0815 with mb044 "Y", otherwise td008 − td0815, with no
                    // tdc0102 added.
                    double unpaidCount = ((BigDecimal) mapPURTDOne.get("td0815")).doubleValue();
                    purth.setTh004(mapPURTDOne.get("td004") + "");
                    // 存货档
                    Map invmbDto = getINVMB(companyId, mapPURTDOne.get("td004") + "");
                    if ("Y".equals(invmbDto.get("mb044"))) {
                        // 超量比
                        unpaidCount = dealDoubleSmall((1 + ((BigDecimal) invmbDto.get("mb045")).doubleValue()) * ((BigDecimal) mapPURTDOne.get("td008")).doubleValue() - unpaidCount, countCount.getCountCount());
                    } else {
                        // Example: td008 100 and td0815 30 leave 70.
                        unpaidCount = dealDoubleSmall(1 * ((BigDecimal) mapPURTDOne.get("td008")).doubleValue() - unpaidCount, countCount.getCountCount());
                    }

                    // 本次收货数量为未交量加赠品数量，不超过剩余总数量
                    count = unpaidCount + purOrderBody.getGiftCount();
                    // The line takes its open quantity plus gift, or everything left if that is
                    // less. Example: countAll 150, open 80, no gift gives count 80 and leaves
                    // countAll 70.
                    if (countAll > count) {
                        countAll = dealDoubleSmall(countAll - count, countCount.getCountCount());
                    } else {
                        count = countAll;
                        countAll = 0;
                    }
                    // 依次按验收、验退、销毁、报废数量分摊本次收货数量
                    if (dealDoubleSmall(checkAccCountTemp + purOrderBody.getGiftCount(), countCount.getCountCount()) > count) {
                        // The line's share is filled in order: accepted, then rejected, destroyed,
                        // scrapped. Example: 100 accepted, 50 rejected, count 80 gives accepted
                        // 80, the rest 0, and 20 accepted left over.
                        purOrderBody.setCheckAccCount(dealDoubleSmall(count - purOrderBody.getGiftCount(), countCount.getCountCount()));
                        purOrderBody.setRejectionCount(0d);
                        purOrderBody.setDestructionCount(0d);
                        purOrderBody.setScrapCount(0d);
                        checkAccCountTemp = dealDoubleSmall(checkAccCountTemp - purOrderBody.getCheckAccCount(), countCount.getCountCount());
                    } else if (dealDoubleSmall(checkAccCountTemp + purOrderBody.getGiftCount() + purOrderBody.getRejectionCount(), countCount.getCountCount()) > count) {
                        // Accepted fits but rejection overflows: all remaining accepted goes here,
                        // rejection takes the rest of count, and the rejection still left is
                        // reduced by that share.
                        purOrderBody.setCheckAccCount(dealDoubleSmall(checkAccCountTemp, countCount.getCountCount()));
                        purOrderBody.setRejectionCount(dealDoubleSmall(count - purOrderBody.getGiftCount() - checkAccCountTemp, countCount.getCountCount()));
                        purOrderBody.setDestructionCount(0d);
                        purOrderBody.setScrapCount(0d);
                        checkAccCountTemp = 0d;
                        rejectionCountTemp = dealDoubleSmall(rejectionCountTemp - purOrderBody.getRejectionCount(), countCount.getCountCount());
                    } else if (dealDoubleSmall(checkAccCountTemp + purOrderBody.getGiftCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount(), countCount.getCountCount()) > count) {
                        // Accepted and rejected fit and destruction overflows: both are taken
                        // fully, destruction takes the rest of count and the leftover destruction
                        // is reduced.
                        purOrderBody.setCheckAccCount(dealDoubleSmall(checkAccCountTemp, countCount.getCountCount()));
                        purOrderBody.setRejectionCount(dealDoubleSmall(rejectionCountTemp, countCount.getCountCount()));
                        purOrderBody.setDestructionCount(dealDoubleSmall(count - purOrderBody.getGiftCount() - checkAccCountTemp - rejectionCountTemp, countCount.getCountCount()));
                        purOrderBody.setScrapCount(0d);
                        checkAccCountTemp = 0d;
                        rejectionCountTemp = 0d;
                        destructionCountTemp = dealDoubleSmall(destructionCountTemp - purOrderBody.getDestructionCount(), countCount.getCountCount());
                    } else if (dealDoubleSmall(checkAccCountTemp + purOrderBody.getGiftCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount(), countCount.getCountCount()) > count) {
                        // Everything but scrap fits: the first three are taken fully, and scrap
                        // takes the rest of count.
                        purOrderBody.setCheckAccCount(dealDoubleSmall(checkAccCountTemp, countCount.getCountCount()));
                        purOrderBody.setRejectionCount(dealDoubleSmall(rejectionCountTemp, countCount.getCountCount()));
                        purOrderBody.setDestructionCount(dealDoubleSmall(destructionCountTemp, countCount.getCountCount()));
                        purOrderBody.setScrapCount(dealDoubleSmall(count - purOrderBody.getGiftCount() - checkAccCountTemp - rejectionCountTemp - destructionCountTemp, countCount.getCountCount()));
                        checkAccCountTemp = 0d;
                        rejectionCountTemp = 0d;
                        destructionCountTemp = 0d;
                        scrapCountTemp = dealDoubleSmall(scrapCountTemp - purOrderBody.getScrapCount(), countCount.getCountCount());
                    } else {
                        // Everything fits within count, so any surplus of count goes to rejection
                        // as the balancing figure. A negative balance aborts.
                        purOrderBody.setCheckAccCount(dealDoubleSmall(checkAccCountTemp, countCount.getCountCount()));

                        double remainingCount = dealDoubleSmall(count - purOrderBody.getCheckAccCount() - purOrderBody.getDestructionCount() - purOrderBody.getScrapCount() - purOrderBody.getGiftCount(), countCount.getCountCount());
                        if (remainingCount >= 0) {
                            purOrderBody.setRejectionCount(remainingCount);
                        } else {
                            throw new BaseException("[单号/品号]:[" + purOrderBody.getPurType() + "-" + purOrderBody.getPurDocNo() + "/" + purOrderBody.getGoodsNo() + "]验退数量不可小于0");
                        }
                    }
                    // Item, and td005/td006 copied again after the quantity split.
                    purth.setTh004(mapPURTDOne.get("td004") + "");
                    purth.setTh005(mapPURTDOne.get("td005") + "");
                    purth.setTh006(mapPURTDOne.get("td006") + "");

                    if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                        purOrderBody.setGiftCount(0d);
                    }

                    // 估价数量：未传入时取验收数量+销毁数量，单位不同时按单位换算率折算
                    double jjCount = 0;
                    // Same valuation rule as on the last line, using the quantities of this line's
                    // share.
                    if (StringUtils.isNull(purOrderBody.getValuationCount())) {
                        jjCount = purOrderBody.getCheckAccCount() + purOrderBody.getDestructionCount();
                        Map cmsmaDto = getCMSMA(companyId);
                        if ("Y".equals(cmsmaDto.get("ma070"))) {
                            if (!(mapPURTDOne.get("td009") + "").trim().equals((jjUnit).trim())) {
                                INVMD invmd = new INVMD();
                                invmd.setCompanyId(companyId);
                                invmd.setMd001(mapPURTDOne.get("td004") + "");
                                invmd.setMd002(mapPURTDOne.get("td009") + "");
                                Map invmdDto1 = getINVMD(invmd);
                                double invUnit;
                                if (StringUtils.isNull(invmdDto1)) {
                                    invUnit = 1;
                                } else {
                                    invUnit = ((BigDecimal) invmdDto1.get("md003")).doubleValue() / ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                                }

                                invmd.setCompanyId(companyId);
                                invmd.setMd001(mapPURTDOne.get("td004") + "");
                                invmd.setMd002(jjUnit);
                                Map invmdDto2 = getINVMD(invmd);
                                double jjInvUnit;
                                if (StringUtils.isNull(invmdDto2)) {
                                    jjInvUnit = 1;
                                } else {
                                    jjInvUnit = ((BigDecimal) invmdDto2.get("md003")).doubleValue() / ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                                }
                                jjCount = jjCount * jjInvUnit / invUnit;
                            }
                        }
                    } else {
                        jjCount = purOrderBody.getValuationCount();
                        // The caller's valuation quantity is used for this line and cleared. The
                        // restore after an insert puts the original value back for the next line.
                        purOrderBody.setValuationCount(0d);
                    }

                    log.info("count--->" + count);
                    log.info("unpaidCount later--->" + unpaidCount);

                    // 超交校验不含赠品数量
                    count -= dealDoubleSmall(purOrderBody.getGiftCount(), 6);
                    // The gift is removed before comparing with the open quantity and added back
                    // afterwards, so th007 and tg053 still include it.
                    if (count > unpaidCount) {
                        throw new BaseException("单别为" + purOrderBody.getPurType() + "单号为" + purOrderBody.getPurDocNo() + "序号为" + mapPURTDOne.get("td003") + "的采购单未交量为" + unpaidCount);
                    }
                    count += dealDoubleSmall(purOrderBody.getGiftCount(), 6);

                    // Includes the gift quantity.
                    purth.setTh007(dealDoubleSmall(count, countCount.getCountCount())); // 收货数量
                    tg053 += count;
                    purth.setTh008(mapPURTDOne.get("td009") + ""); // 单位

                    // 仓库权限校验
                    if (checkWarehouse(companyId, purOrder.getFactoryNo(), purOrderBody.getWarehouse())) {
                        throw new BaseException(MsgUtils.getWarehouseError(purOrderBody.getWarehouse()));
                    }

                    // 仓位信息由前端传入，不必这边获取
                    purth.setTh009(purOrderBody.getWarehouse());
                    purth.setTh010(getBatchNumber(invmbDto, purOrderBody.getBatchNumber())); // 批号
                    purth.setTh011(purOrderBody.getPurType()); // 采购单别
                    purth.setTh012(purOrderBody.getPurDocNo());
                    purth.setTh013(mapPURTDOne.get("td003") + ""); // 采购单序号
                    purth.setTh014(checkTime(purOrderBody.getCheckAccDate(), time8)); // 收货日期
                    purth.setTh015(dealDoubleSmall(purOrderBody.getCheckAccCount(), countCount.getCountCount())); // 验收数量
                    // Unrounded accepted share, without the gift.
                    tg026 += purOrderBody.getCheckAccCount();
                    purth.setTh016(dealDoubleSmall(jjCount, countCount.getCountCount())); // 估价入库数量
                    purth.setTh017(dealDoubleSmall(purOrderBody.getRejectionCount(), countCount.getCountCount())); // 验退数量
                    purth.setTh018(dealDoubleSmall(((BigDecimal) mapPURTDOne.get("td010")).doubleValue(), countCount.getUnitPriceCount())); // 单价
                    // Unrounded price times valuation quantity, as on the last line.
                    double amount = ((BigDecimal) mapPURTDOne.get("td010")).doubleValue() * jjCount;
                    purth.setTh019(dealDoubleSmall(amount, countCount.getAmountCount())); // 金额
                    tg017 += purth.getTh019();
                    purth.setTh020(0d);
                    purth.setTh021("");
                    purth.setTh022("");
                    purth.setTh023("");
                    purth.setTh024(0d);
                    purth.setTh025("");
                    purth.setTh026("N");
                    purth.setTh027("N");
                    purth.setTh029("N");
                    purth.setTh030("N"); //确认
                    purth.setTh031("N");
                    purth.setTh032("N");
                    purth.setTh033(purOrderBody.getRemark()); //备注

                    double kcCount = 0d;

                    // 判断采购单位是否为库存单位
                    // 若采购单位非库存单位,将换算后的库存数量作为库存数量
                    kcCount = purOrderBody.getCheckAccCount();

                    // On intermediate lines only the accepted share is converted to stock units;
                    // the gift is not counted here.
                    if (!(mapPURTDOne.get("td009") + "").trim().equals((mapPURTDOne.get("mb004") + "").trim())) {
                        INVMD invmd = new INVMD();
                        invmd.setCompanyId(companyId);
                        invmd.setMd001(mapPURTDOne.get("td004") + "");
                        invmd.setMd002(mapPURTDOne.get("td009") + "");
                        Map invmdDto = getINVMD(invmd);
                        // Missing purchase-unit conversion aborts the receipt.
                        if (StringUtils.isNull(invmdDto)) {
                            throw new BaseException(mapPURTDOne.get("td004") + "" + mapPURTDOne.get("td009") + "（品号-单位 不存在于ERP）");
                        }
                        double u = ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
                        kcCount = kcCount * u;
                    }

                    // mb127 不为 Y 时清空日期
                    if (!"Y".equals(invmbDto.get("mb127"))) {
                        purOrderBody.setEffectiveDate("");
                        purOrderBody.setRetestDate("");
                        purOrderBody.setProdDate("");
                    }
                    // 影响库存量设置
                    purth.setTh034(dealDoubleSmall(kcCount, countCount.getCountCount()));

                    purth.setTh035(mapPURTDOne.get("td020") + "");
                    // 有效日期必须为8位
                    if(StringUtils.isNotEmpty(purOrderBody.getEffectiveDate()) && purOrderBody.getEffectiveDate().length() != 8){
                        // Only enforced for items whose mb127 is "Y", since the dates were cleared
                        // above otherwise.
                        throw new BaseException("有效日期必须为8位数字");
                    }
                    if (!"Y".equals(invmbDto.get("mb127"))) {
                        purOrderBody.setEffectiveDate("");
                        purOrderBody.setRetestDate("");
                        purOrderBody.setProdDate("");
                    }
                    // 生产日期效期会根据基本档案的效期天数自动算出来
                    int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
                    purth.setTh036(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getEffectiveDate(), mb023));
                    int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
                    purth.setTh037(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getRetestDate(), mb024));

                    purth.setTh038("");
                    purth.setTh039("");
                    purth.setTh040("");
                    purth.setTh041("");
                    purth.setTh042(getProject(companyId)); //项目编号
                    purth.setTh043("N");

                    purth.setTh044("N");
                    // Same tax split as the last line, applied to this line's amount.
                    Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount);

                    // 统计单头
                    tg028 += amountByTax.getPreTaxAmount();
                    tg019 += amountByTax.getTaxAmount();
                    tg031 += amountByTax.getLocalPreTaxAmount();
                    tg032 += amountByTax.getLocalTaxAmount();

                    purth.setTh045(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount())); //(原币)未税
                    purth.setTh046(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount())); //(原币)税额
                    purth.setTh047(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(), countCount.getAmountCount())); //(本币)未税
                    purth.setTh048(dealDoubleSmall(amountByTax.getLocalTaxAmount(), countCount.getAmountCount())); //(本币)税额
                    purth.setTh049(0d);
                    purth.setTh050(0d);
                    purth.setTh051(0d);
                    purth.setTh052(0d);

                    purth.setTh053("");
                    purth.setTh054(0d);
                    purth.setTh055(0d);
                    purth.setTh056("");
                    purth.setTh057(purOrderBody.getProdDate()); //制造日期
                    purth.setTh058(0d);
                    purth.setTh059(0d);

                    purth.setTh060(taxRate); //来源税率(%)
                    purth.setTh061(purOrderBody.getScrapCount()); //报废数量
                    purth.setTh062(0d);
                    purth.setTh063("");
                    purth.setTh064(jjUnit); //估价单位
                    purth.setTh065(invmbDto.get("mb004") + ""); //库存单位
                    purth.setTh066("");
                    purth.setTh067(purOrderBody.getTh067());

                    purth.setTh068(purOrderBody.getDestructionCount()); //销毁数量
                    purth.setTh069(0d);
                    purth.setTh070("N");
                    purth.setTh071(1d);
                    purth.setTh072("##########");
                    purth.setTh073("");
                    purth.setTh074("");
                    purth.setTh075("");
                    purth.setTh076(null);
                    purth.setTh077(0d);
                    purth.setTh078(0d);
                    purth.setTh079(0d);
                    purth.setTh080("N");
                    purth.setThc01(purOrderBody.getGiftCount()); //赠品数量
                    purth.setThc02("2");
                    purth.setThc03("");
                    purth.setThc04("");
                    purth.setThc05("");
                    purth.setThc06("");
                    purth.setThc07("");

                    // Drawn even when the row ends up not inserted.
                    purth.setTh003(getSerialNumber(serialNo++));

                    // Same inspection rule as on the last line.
                    if (StringUtils.isEmpty(purOrderBody.getInspectionStatus())) {
                        if ("0".equals(invmbDto.get("mb043"))) {//不检验
                            purth.setTh028("0");
                        } else {//检验
                            purth.setTh028("1");
                            purth.setTh015(0d);
                            purth.setTh016(0d);
                            purth.setTh017(0d);
                            purth.setTh019(0d);
                            purth.setTh020(0d);
                            purth.setTh034(0d);
                            purth.setTh045(0d);
                            purth.setTh046(0d);
                            purth.setTh047(0d);
                            purth.setTh048(0d);
                            purth.setTh061(0d);
                            purth.setTh068(0d);
                            purth.setThc01(0d);
                        }
                    } else {
                        purth.setTh028(purOrderBody.getInspectionStatus());
                    }
                    log.info("最后一次");
                    log.info(JSON.toJSONString(purth));
                    // After an insert, the body gets back the remaining quantities so the next
                    // line sees them. Continuing the example, accepted 20 and rejection 50 remain
                    // for a remainder of 70.
                    if (purOrderBody.getCheckAccCount() != 0 || purOrderBody.getRejectionCount() != 0 || purOrderBody.getDestructionCount() != 0  || purOrderBody.getScrapCount() != 0 ) {
                        insertPURTH(purth);
                        purOrderBody.setGiftCount(giftCountTemp);
                        purOrderBody.setCheckAccCount(checkAccCountTemp);
                        purOrderBody.setValuationCount(valuationCountTemp);
                        purOrderBody.setRejectionCount(rejectionCountTemp);
                        purOrderBody.setDestructionCount(destructionCountTemp);
                        purOrderBody.setScrapCount(scrapCountTemp);
                    }
                }
            }
        }

        // 更新main表信息
        purtg.setTg059(project);
        // Totals are passed through dealDoubleSmall once here, with quantities and amounts using
        // their own settings.
        purtg.setTg017(dealDoubleSmall(tg017, countCount.getAmountCount()));
        purtg.setTg019(dealDoubleSmall(tg019, countCount.getAmountCount()));
        purtg.setTg026(dealDoubleSmall(tg026, countCount.getCountCount()));
        purtg.setTg028(dealDoubleSmall(tg028, countCount.getAmountCount()));
        purtg.setTg031(dealDoubleSmall(tg031, countCount.getAmountCount()));
        purtg.setTg032(dealDoubleSmall(tg032, countCount.getAmountCount()));
        purtg.setTg053(dealDoubleSmall(tg053, countCount.getCountCount()));

        // The header is inserted only after all body rows passed their checks and were inserted.
        insertPURTG(purtg);

        // The second argument carries the bare document number; createAndApprovePurOrderAuto reads
        // it back from "data".
        return AjaxResult.success("进货单：" + purtg.getTg001() + "-" + purtg.getTg002() + "新增成功", purtg.getTg002(), purtg.getTg001() + "-" + purtg.getTg002());
    }


    /**
     * 新增并审核收货单
     *
     * @param purOrder 收货单信息
     * @return 创建结果
     */
    @Override
    public AjaxResult createAndApprovePurOrderAuto(PurOrder purOrder) {
        // Runs without its own transaction. The create call goes through the proxy, so its
        // transaction commits before approval starts, and a failed approval has to remove the
        // document by hand.
        AjaxResult ajaxResult = purModuleService.createPurOrderAuto(purOrder);
        // Exceptions from the create step propagate to the caller. A returned result without the
        // success code is passed back unchanged.
        if (HttpStatus.SUCCESS == (int) ajaxResult.get("code")) {
            String companyId = purOrder.getCompanyId();
            String docType = purOrder.getDocType();
            // Document number taken from the create result's data entry.
            String docNo = ajaxResult.get("data") + "";
            try {
                PurOrderCheck purOrderCheck = new PurOrderCheck();
                purOrderCheck.setCompanyId(companyId);
                purOrderCheck.setUserName(purOrder.getUserName());
                purOrderCheck.setDocType(docType);
                purOrderCheck.setDocNo(docNo);
                // Approval is delegated to the warehousing service with company, user, type and
                // number.
                warehousingService.approvePurOrder(purOrderCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();

                // 需要删除已生成的单据
                PURTG purtg = new PURTG();
                // Compensation: the committed header and all its body rows are deleted by type and
                // number before the failure message is returned.
                purtg.setCompanyId(companyId);
                purtg.setTg001(docType);
                purtg.setTg002(docNo);
                deletePURTG(purtg);
                deletePURTH(purtg);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("进货单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
        }
        return ajaxResult;
    }


    /**
     * 验收收货单
     *
     * @param purOrder 收货单信息
     * @return 验收结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult acceptancePurOrderAuto(PurOrder purOrder) {
        // 校验 是否是单行 收货
        List<PurOrderBody> detailList = purOrder.getDetailList();
        // Exactly one detail row is required. Any other count returns a failure result without an
        // exception, so nothing is rolled back.
        if (detailList.size() != 1) {
            return AjaxResult.fail("只支持单行验收");
        }

        String docType = purOrder.getDocType();
        String docNo = purOrder.getDocNo();
        String companyId = purOrder.getCompanyId();
        String userName = purOrder.getUserName();
        String billName = "进货单";
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        PURTG purtg = new PURTG();
        purtg.setCompanyId(companyId);
        purtg.setTg001(docType);
        purtg.setTg002(docNo);
        // The header must exist and still be unapproved (tg013 "N").
        Map purtgDto = getPURTG(purtg);
        if (StringUtils.isNull(purtgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        if (!"N".equals(purtgDto.get("tg013"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // The factory comes from the stored header, not the request, and is used later by the
        // warehouse check.
        purOrder.setFactoryNo(purtgDto.get("tg004") + "");

        // 本币小数位
        COUNT countCount = getCountCount(companyId, purtgDto.get("tg007") + "");

        Set<String> set = new HashSet<>();
        //遍历收货单身的信息
        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            PURTH purth = new PURTH();
            purth.setCompanyId(companyId);
            purth.setTh001(docType);
            purth.setTh002(docNo);
            purth.setTh003(purOrderBody.getSerialNumber());
            // The row is found by its serial number and must still have th030 "N".
            Map purthDto = getPURTH(purth);
            if (StringUtils.isNull(purthDto)) {
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不存在");
            }
            if (!"N".equals(purthDto.get("th030"))) {
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不是未审核状态");
            }
            set.add(purOrderBody.getSerialNumber());
            // A missing gift counts as 0 in every sum below.
            if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                purOrderBody.setGiftCount(0d);
            }

            //报检单据需要特殊处理
            double count = ((BigDecimal) purthDto.get("th007")).doubleValue();
            // With inspectionStatusCus "1" the accepted quantity is derived as stored quantity
            // minus rejection, destruction, scrap and gift. Any excess over td008 moves into gift
            // when tdc01 is present. Example: th007 120, rejection 5, td008 100 gives gift 15 and
            // accepted 100.
            if ("1".equals(purOrderBody.getInspectionStatusCus())) {
                Object tdc01 = purthDto.get("tdc01");
                Object td008 = purthDto.get("td008");
                double v = dealDoubleSmall(purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount(), countCount.getCountCount());
                double checkCount = dealDoubleSmall(count - v - purOrderBody.getGiftCount(), countCount.getCountCount());
                if (StringUtils.isNotNull(tdc01) && checkCount > ((BigDecimal) td008).doubleValue()) {

                    double giftCount = dealDoubleSmall(checkCount - ((BigDecimal) td008).doubleValue(), countCount.getCountCount());

                    purOrderBody.setGiftCount(dealDoubleSmall(giftCount, countCount.getCountCount()));
                }

                // Recomputed with the possibly increased gift so the five parts add up to th007.
                purOrderBody.setCheckAccCount(
                        dealDoubleSmall(count - v - purOrderBody.getGiftCount(),
                                countCount.getCountCount()));
            }

            // count2 is the sum of the five parts. It must equal th007 exactly, compared as
            // doubles after dealDoubleSmall.
            double count2 = dealDoubleSmall(purOrderBody.getCheckAccCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount() + purOrderBody.getGiftCount(), countCount.getCountCount());
            // Status: the "1" path keeps the requested status. Otherwise "2" when the sum is
            // unchanged without the rejection (no rejection left), else "3".
            if ("1".equals(purOrderBody.getInspectionStatusCus())) {
                purOrderBody.setInspectionStatus(purOrderBody.getInspectionStatus());
                purOrderBody.setBatchNumber(purthDto.get("th010") + "");
            } else if (count2 == dealDoubleSmall(purOrderBody.getCheckAccCount() + purOrderBody.getGiftCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount(), countCount.getCountCount())) {
                purOrderBody.setInspectionStatus("2");
            } else {
                purOrderBody.setInspectionStatus("3");
            }

            // 本次入库数量 为验收数量+验退数量+销毁数量+报废数量+赠品数量
            if (count != count2) {
                // Both quantities are logged before the mismatch aborts the acceptance.
                log.info(String.valueOf(count));
                log.info(String.valueOf(count2));
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "进货数量与检验数量不一致");
            }

            //仓位始终取单身已有的仓位
            purOrderBody.setWarehouse(purthDto.get("th009") + "");

            // 这些字段，验收时没有传 数据库是有，取数据库的
            purOrderBody.setBatchNumber(purthDto.get("th010") + "");
            // The acceptance date is always today, whatever the request held.
            purOrderBody.setCheckAccDate(time8);
        }

        // 调用 startUpdatePURTH() 第二遍循环，根据详细的验收情况，修改数据
        purModuleService.startUpdatePURTH(purOrder);

        // The row rewrite runs through the proxy; with Spring's default propagation it joins this
        // method's transaction.
        return AjaxResult.success("单行验收成功");
    }


    /**
     * 修改收货单身并重新统计单头
     *
     * @param purOrder 收货单信息
     */
    @Transactional(rollbackFor = Exception.class)
    public void startUpdatePURTH(PurOrder purOrder) {
        // Rewrites the requested rows in place, then re-totals the header from every row in the
        // database. Currency, tax flag, exchange rate and tax rate come from the stored header,
        // not the request.
        log.info("准备修改");
        log.info(JSON.toJSONString(purOrder));
        String docType = purOrder.getDocType();
        String docNo = purOrder.getDocNo();
        String companyId = purOrder.getCompanyId();
        String userName = purOrder.getUserName();
        String billName = "进货单";
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        PURTG purtg = new PURTG();
        purtg.setCompanyId(companyId);
        purtg.setTg001(docType);
        purtg.setTg002(docNo);
        // The header must exist and be unapproved, the same checks as the callers perform.
        Map purtgDto = getPURTG(purtg);
        if (StringUtils.isNull(purtgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        if (!"N".equals(purtgDto.get("tg013"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        purOrder.setFactoryNo(purtgDto.get("tg004") + "");

        String currency = purtgDto.get("tg007") + "";
        String tax = purtgDto.get("tg010") + "";
        double exchangeRate = ((BigDecimal) purtgDto.get("tg008")).doubleValue();
        // 来源税率(%)
        double taxRate = ((BigDecimal) purtgDto.get("tg030")).doubleValue();

        // 本币小数位
        COUNT countCount = getCountCount(companyId, currency);
        // 遍历前端传递的收货单身信息，循环开始进行真正的入库业务操作
        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            // Purchase references are taken from the stored row, so a rewrite cannot move the row
            // to another purchase line.
            purOrderBody.setCompanyId(companyId);
            PURTH purth = new PURTH();
            purth.setCompanyId(companyId);
            purth.setTh001(docType);
            purth.setTh002(docNo);
            purth.setTh003(purOrderBody.getSerialNumber());
            Map purthDto = getPURTH(purth);
            if (StringUtils.isNull(purthDto)) {
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不存在");
            }
            purOrderBody.setPurType(purthDto.get("th011") + "");
            purOrderBody.setPurDocNo(purthDto.get("th012") + "");
            purOrderBody.setPurSerialNumber(purthDto.get("th013") + "");
            // Warehouse, batch and date fall back to the stored values only when empty. Remark
            // falls back only when null, so an empty remark clears it.
            if (StringUtils.isEmpty(purOrderBody.getWarehouse())) {
                purOrderBody.setWarehouse(purthDto.get("th009") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getBatchNumber())) {
                purOrderBody.setBatchNumber(purthDto.get("th010") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getCheckAccDate())) {
                purOrderBody.setCheckAccDate(purthDto.get("th014") + ""); //收货日期
            }
            if (StringUtils.isNull(purOrderBody.getRemark())) {
                purOrderBody.setRemark(purthDto.get("th033") + ""); //备注
            }
            // 这些字段，开放修改的
            if (StringUtils.isEmpty(purOrderBody.getEffectiveDate())) {
                purOrderBody.setEffectiveDate(purthDto.get("th036") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getRetestDate())) {
                purOrderBody.setRetestDate(purthDto.get("th037") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getProdDate())) {
                purOrderBody.setProdDate(purthDto.get("th057") + "");
            }

            // 采购的单据查询
            Map mapPURTDOne = warehousingMapper.selectPURTD(purOrderBody);
            // 查不到采购单身时根据收货单身带出
            if (StringUtils.isNull(mapPURTDOne)) {
                // No purchase line found: an empty map stands in, so the lookups below see the
                // stored row's values.
                mapPURTDOne = new HashMap<>();
            }
            // Without td004 the line counts as having no prior receipts (td0815 zero).
            if (StringUtils.isNull(mapPURTDOne.get("td004"))) {
                mapPURTDOne.put("td004", purthDto.get("th004"));
                mapPURTDOne.put("td0815", BigDecimal.ZERO);
            }
            // Item, unit, valuation unit and unit price always come from the stored receipt row,
            // overriding the purchase line.
            mapPURTDOne.put("td004", purthDto.get("th004"));
            mapPURTDOne.put("td009", purthDto.get("th008"));
            mapPURTDOne.put("td038", purthDto.get("th064"));
            mapPURTDOne.put("td010", purthDto.get("th018"));

            // 未交量 = 订单数量*（1+超量比）-已进货数量
            double unpaidCount = ((BigDecimal) mapPURTDOne.get("td0815")).doubleValue();
            purth.setTh004(mapPURTDOne.get("td004") + "");
            // 存货档
            Map invmbDto = getINVMB(companyId, mapPURTDOne.get("td004") + "");
            // The stock unit is taken from the item record, since the empty-map case has no mb004
            // of its own.
            mapPURTDOne.put("mb004", invmbDto.get("mb004"));
            // No td005 means no purchase line was found, so the over-receipt limit is switched off
            // for this row.
            if (StringUtils.isNull(mapPURTDOne.get("td005"))) {
                invmbDto.put("mb044", "N");
            }
            // td0815 already includes this row's old quantity, so th007 is added back. Example:
            // td008 100, mb045 0, td0815 80 including this row's 30 gives 100 − 80 + 30 = 50.
            if ("Y".equals(invmbDto.get("mb044"))) {
                // 超量比
                log.info("unpaidCount before--->" + unpaidCount);
                unpaidCount = dealDoubleSmall((1 + ((BigDecimal) invmbDto.get("mb045")).doubleValue()) * ((BigDecimal) mapPURTDOne.get("td008")).doubleValue() - unpaidCount, countCount.getCountCount());
                // 加上赠品数量 tdc0102
                unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal) mapPURTDOne.get("tdc0102")).doubleValue(), countCount.getCountCount());

                // 已进货数量包含本单身原收货数量，这里加回
                unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal) purthDto.get("th007")).doubleValue(), countCount.getCountCount());
            } else {
                // No limit applies for this item.
                unpaidCount = Integer.MAX_VALUE;
            }

            log.info("unpaidCount later--->" + unpaidCount);

            purth.setTh005(mapPURTDOne.get("td005") + "");
            purth.setTh006(mapPURTDOne.get("td006") + "");

            if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                purOrderBody.setGiftCount(0d);
            }

            // The new row quantity is the sum of its five parts. With inspection status "1" the
            // body's count field is used instead.
            double count = purOrderBody.getCheckAccCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount() + purOrderBody.getGiftCount();
            if ("1".equals(purOrderBody.getInspectionStatus())) {
                count = purOrderBody.getCount();
            }

            // 估价数量：未传入时取验收数量+销毁数量，单位不同时按单位换算率折算
            double jjCount = 0;
            // Same valuation rule as the create path, with the valuation unit taken from the
            // stored th064.
            if (StringUtils.isNull(purOrderBody.getValuationCount())) {
                jjCount = purOrderBody.getCheckAccCount() + purOrderBody.getDestructionCount();
                Map cmsmaDto = getCMSMA(companyId);
                if ("Y".equals(cmsmaDto.get("ma070"))) {
                    if (!(mapPURTDOne.get("td009") + "").trim().equals((mapPURTDOne.get("td038") + "").trim())) {
                        INVMD invmd = new INVMD();
                        invmd.setCompanyId(companyId);
                        invmd.setMd001(mapPURTDOne.get("td004") + "");
                        invmd.setMd002(mapPURTDOne.get("td009") + "");
                        Map invmdDto1 = getINVMD(invmd);
                        double invUnit;
                        if (StringUtils.isNull(invmdDto1)) {
                            invUnit = 1;
                        } else {
                            invUnit = ((BigDecimal) invmdDto1.get("md003")).doubleValue() / ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                        }

                        invmd.setCompanyId(companyId);
                        invmd.setMd001(mapPURTDOne.get("td004") + "");
                        invmd.setMd002(mapPURTDOne.get("td038") + "");
                        Map invmdDto2 = getINVMD(invmd);
                        double jjInvUnit;
                        if (StringUtils.isNull(invmdDto2)) {
                            jjInvUnit = 1;
                        } else {
                            jjInvUnit = ((BigDecimal) invmdDto2.get("md003")).doubleValue() / ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                        }
                        jjCount = jjCount * jjInvUnit / invUnit;
                    }
                }
            } else {
                jjCount = purOrderBody.getValuationCount();
            }

            log.info("count--->" + count);
            log.info("unpaidCount later--->" + unpaidCount);

            // 修改不验证 超交检验 check=false
            if (purOrderBody.isCheck() && count > unpaidCount) {
                // The limit is checked only when the body's check flag is set.
                throw new BaseException("单别为" + purOrderBody.getPurType() + "单号为" + purOrderBody.getPurDocNo() + "序号为" + mapPURTDOne.get("td003") + "的采购单未交量为" + unpaidCount + "(入库数量为" + count + ",未审核量：" + ((BigDecimal) mapPURTDOne.get("kc")).doubleValue() + ")");
            }

            // th007 is rewritten from the new quantities.
            purth.setTh007(dealDoubleSmall(count, countCount.getCountCount())); // 收货数量

            String unit = purthDto.get("th008") + "";
            purth.setTh008(mapPURTDOne.get("td009") + ""); // 单位

            // 仓库权限校验
            if (checkWarehouse(companyId, purOrder.getFactoryNo(), purOrderBody.getWarehouse())) {
                throw new BaseException(MsgUtils.getWarehouseError(purOrderBody.getWarehouse()));
            }

            // The warehouse passed the check above against the header's factory.
            purth.setTh009(purOrderBody.getWarehouse());
            purth.setTh010(getBatchNumber(invmbDto, purOrderBody.getBatchNumber())); // 批号
            purth.setTh011(purOrderBody.getPurType()); // 采购单别
            purth.setTh012(purOrderBody.getPurDocNo());
            purth.setTh013(purOrderBody.getPurSerialNumber()); // 采购单序号
            purth.setTh014(checkTime(purOrderBody.getCheckAccDate(), time8)); // 收货日期

            purth.setTh015(dealDoubleSmall(purOrderBody.getCheckAccCount(), countCount.getCountCount())); // 验收数量
            purth.setTh016(dealDoubleSmall(jjCount, countCount.getCountCount())); // 估价入库数量
            purth.setTh017(dealDoubleSmall(purOrderBody.getRejectionCount(), countCount.getCountCount())); // 验退数量
            purth.setTh018(dealDoubleSmall(((BigDecimal) mapPURTDOne.get("td010")).doubleValue(), countCount.getUnitPriceCount())); // 单价
            double amount = ((BigDecimal) mapPURTDOne.get("td010")).doubleValue() * jjCount;
            purth.setTh019(dealDoubleSmall(amount, countCount.getAmountCount())); // 金额

            purth.setTh020(0d);
            purth.setTh021("");
            purth.setTh022("");
            purth.setTh023("");
            purth.setTh024(0d);
            purth.setTh025("");
            purth.setTh026("N");
            purth.setTh027("N");
            // The inspection status is taken from the body as prepared by the caller.
            purth.setTh028(purOrderBody.getInspectionStatus()); //检验码
            purth.setTh029("N");
            purth.setTh030("N"); //确认
            purth.setTh031("N");
            purth.setTh032("N");
            purth.setTh033(purOrderBody.getRemark()); //备注

            double kcCount = 0d;

            // 判断采购单位是否为库存单位
            // 若采购单位非库存单位,将换算后的库存数量作为库存数量
            kcCount = purOrderBody.getCheckAccCount() + purOrderBody.getGiftCount();

            // The stock quantity is accepted plus gift, converted when the stored unit differs
            // from the item's stock unit; a missing conversion aborts.
            if (!(mapPURTDOne.get("td009") + "").trim().equals((mapPURTDOne.get("mb004") + "").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mapPURTDOne.get("td004") + "");
                invmd.setMd002(mapPURTDOne.get("td009") + "");
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(mapPURTDOne.get("td004") + "" + mapPURTDOne.get("td009") + "（品号-单位 不存在于ERP）");
                }
                double u = ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
                kcCount = kcCount * u;
            }

            // 影响库存量设置
            purth.setTh034(dealDoubleSmall(kcCount, countCount.getCountCount()));

            purth.setTh035(mapPURTDOne.get("td020") + "");
            // mb127 不为 Y 时清空日期
            if (!"Y".equals(invmbDto.get("mb127"))) {
                // No 8-character check on the effective date on this path.
                purOrderBody.setEffectiveDate("");
                purOrderBody.setRetestDate("");
                purOrderBody.setProdDate("");
            }
            int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
            // Dates are recomputed by getOffDaysDate from the production date and the item's day
            // counts.
            purth.setTh036(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getEffectiveDate(), mb023));
            int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
            purth.setTh037(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getRetestDate(), mb024));

            purth.setTh038("");
            purth.setTh039("");
            purth.setTh040("");
            purth.setTh041("");
            purth.setTh042(getProject(companyId)); //项目编号
            purth.setTh043("N");

            purth.setTh044("N");
            // The same tax split as on create, with the header's stored tax flag, rate and
            // exchange rate.
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount); // 根据含税标志 计算金额

            purth.setTh045(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount())); //(原币)未税
            purth.setTh046(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount())); //(原币)税额
            purth.setTh047(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(), countCount.getAmountCount())); //(本币)未税
            purth.setTh048(dealDoubleSmall(amountByTax.getLocalTaxAmount(), countCount.getAmountCount())); //(本币)税额
            purth.setTh049(0d);
            purth.setTh050(0d);
            purth.setTh051(0d);
            purth.setTh052(0d);

            purth.setTh053("");
            purth.setTh054(0d);
            purth.setTh055(0d);
            purth.setTh056("");
            purth.setTh057(purOrderBody.getProdDate()); //制造日期
            purth.setTh058(0d);
            purth.setTh059(0d);

            purth.setTh060(taxRate); //来源税率(%)
            purth.setTh061(purOrderBody.getScrapCount()); //报废数量
            purth.setTh062(0d);
            purth.setTh063("");
            purth.setTh064(mapPURTDOne.get("td038") + ""); //估价单位
            purth.setTh065(invmbDto.get("mb004") + ""); //库存单位
            purth.setTh066("");
            // th067 is cleared on rewrite rather than taken from the body.
            purth.setTh067("");

            purth.setTh068(purOrderBody.getDestructionCount()); //销毁数量
            purth.setTh069(0d);
            purth.setTh070("N");
            purth.setTh071(1d);
            purth.setTh072("##########");
            purth.setTh073("");
            purth.setTh074("");
            purth.setTh075("");
            purth.setTh076(null);
            purth.setTh077(0d);
            purth.setTh078(0d);
            purth.setTh079(0d);
            purth.setTh080("N");
            purth.setThc01(purOrderBody.getGiftCount()); //赠品数量
            purth.setThc02("2");
            purth.setThc03("");
            purth.setThc04("");
            purth.setThc05("");
            purth.setThc06("");
            purth.setThc07("");

            // A row whose th030 is "Y" is only logged and left as stored.
            if ("Y".equals(purthDto.get("th030"))) {
                log.info("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "已审核，不可修改");
            } else {
                log.info("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不是已审核，正在修改");
                updatePURTHAll(purth);
            }
        }

        // Header totals are rebuilt from the stored rows rather than the request, so rows that
        // were not sent still count.
        double tg017 = 0;
        double tg019 = 0;
        double tg026 = 0;
        double tg028 = 0;
        double tg031 = 0;
        double tg032 = 0;
        double tg053 = 0;

        // 按数据库中的单身重新统计单头
        List<Map> purthList = getPURTHList(purtg);
        // Unlike the create path, tg026 here includes each row's gift quantity thc01.
        for (Map map : purthList) {
            tg026 += ((BigDecimal) map.get("th015")).doubleValue();
            tg026 += ((BigDecimal) map.get("thc01")).doubleValue();
            tg053 += ((BigDecimal) map.get("th007")).doubleValue();

            tg017 += ((BigDecimal) map.get("th019")).doubleValue();
            tg028 += ((BigDecimal) map.get("th045")).doubleValue();
            tg019 += ((BigDecimal) map.get("th046")).doubleValue();
            tg031 += ((BigDecimal) map.get("th047")).doubleValue();
            tg032 += ((BigDecimal) map.get("th048")).doubleValue();
        }
        // 更新main表信息
        purtg.setTg017(dealDoubleSmall(tg017, countCount.getAmountCount()));
        purtg.setTg019(dealDoubleSmall(tg019, countCount.getAmountCount()));
        purtg.setTg026(dealDoubleSmall(tg026, countCount.getCountCount()));
        purtg.setTg028(dealDoubleSmall(tg028, countCount.getAmountCount()));
        purtg.setTg031(dealDoubleSmall(tg031, countCount.getAmountCount()));
        purtg.setTg032(dealDoubleSmall(tg032, countCount.getAmountCount()));
        purtg.setTg053(dealDoubleSmall(tg053, countCount.getCountCount()));

        // The update carries only the header keys and the recomputed totals.
        updatePURTG(purtg);
    }

    /**
     * 收货单反验收 回退到未验收状态
     *
     * @param purOrder 收货单信息
     * @return 反验收结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult unAcceptancePurOrderAuto(PurOrder purOrder) {
        // 单行 收货
        List<PurOrderBody> detailList = purOrder.getDetailList();
        // Reverse acceptance: the one requested row takes its quantities from the request, all
        // other rows are resent with their stored values, and updatePurOrder rewrites the whole
        // document.
        if (detailList.size() != 1) {
            return AjaxResult.fail("目前只支持单行验收");
        }

        String docType = purOrder.getDocType();
        String docNo = purOrder.getDocNo();
        String companyId = purOrder.getCompanyId();
        String userName = purOrder.getUserName();
        String billName = "进货单";
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        PURTG purtg = new PURTG();
        purtg.setCompanyId(companyId);
        purtg.setTg001(docType);
        purtg.setTg002(docNo);
        // The header must exist and be unapproved.
        Map purtgDto = getPURTG(purtg);
        if (StringUtils.isNull(purtgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        if (!"N".equals(purtgDto.get("tg013"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        purOrder.setFactoryNo(purtgDto.get("tg004") + "");

        // 本币小数位
        COUNT countCount = getCountCount(companyId, purtgDto.get("tg007") + "");

        Set<String> set = new HashSet<>();
        //遍历收货单身的信息
        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            PURTH purth = new PURTH();
            purth.setCompanyId(companyId);
            purth.setTh001(docType);
            purth.setTh002(docNo);
            purth.setTh003(purOrderBody.getSerialNumber());
            Map purthDto = getPURTH(purth);
            if(StringUtils.isNull(purthDto)){
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不存在");
            }
            if (!"N".equals(purthDto.get("th030"))) {
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不是未审核状态");
            }
            // The serial is remembered so the stored row is not added a second time below.
            set.add(purOrderBody.getSerialNumber());
            // The stored quantity is needed because updatePurOrder uses count whenever the
            // inspection status is "1".
            purOrderBody.setCount(((BigDecimal) purthDto.get("th007")).doubleValue());
            purOrderBody.setWarehouse(purthDto.get("th009") + "");
            purOrderBody.setBatchNumber(purthDto.get("th010") + "");
            // The date is reset to today for the requested row.
            purOrderBody.setCheckAccDate(time8);
            purOrderBody.setInspectionStatus(purOrderBody.getInspectionStatus());
        }

        // Every other stored row is rebuilt from its columns so the rewrite keeps its figures
        // unchanged.
        for (Map purthDto : getPURTHList(purtg)) {
            // The stored serial is trimmed before lookup; the requested serial is stored in the
            // set as given.
            if (set.contains((purthDto.get("th003") + "").trim())) {
                continue;
            }
            PurOrderBody purOrderBody = new PurOrderBody();

            purOrderBody.setSerialNumber(purthDto.get("th003") + "");
            purOrderBody.setWarehouse(purthDto.get("th009") + "");
            purOrderBody.setBatchNumber(purthDto.get("th010") + "");
            purOrderBody.setPurType(purthDto.get("th011") + "");
            purOrderBody.setPurDocNo(purthDto.get("th012") + "");
            purOrderBody.setPurSerialNumber(purthDto.get("th013") + "");
            purOrderBody.setCount(((BigDecimal) purthDto.get("th007")).doubleValue());

            purOrderBody.setCheckAccCount(((BigDecimal) purthDto.get("th015")).doubleValue());
            // Passing the stored th016 as valuation quantity makes the rewrite reuse it instead of
            // deriving it again.
            purOrderBody.setValuationCount(((BigDecimal) purthDto.get("th016")).doubleValue());
            purOrderBody.setRejectionCount(((BigDecimal) purthDto.get("th017")).doubleValue());
            purOrderBody.setDestructionCount(((BigDecimal) purthDto.get("th068")).doubleValue());
            purOrderBody.setScrapCount(((BigDecimal) purthDto.get("th061")).doubleValue());
            // A null remark makes updatePurOrder fall back to the stored th033.
            purOrderBody.setRemark(null);
            purOrderBody.setGiftCount(((BigDecimal) purthDto.get("thc01")).doubleValue());
            purOrderBody.setCheckAccDate(time8);
            // The stored inspection code keeps each untouched row's status.
            purOrderBody.setInspectionStatus(purthDto.get("th028") + "");

            // 补齐未传入的单身
            detailList.add(purOrderBody);
        }
        // The caller's detail list now holds every row and goes through the proxy into the same
        // transaction.
        purModuleService.updatePurOrder(purOrder);
        return AjaxResult.success("反验收成功");
    }

    /**
     * 验收并审核收货单
     *
     * @param purOrder 收货单信息
     * @return 审核结果
     */
    @Override
    public AjaxResult acceptanceAndApprovePurOrderAuto(PurOrder purOrder) {

        // 单行 收货
        List<PurOrderBody> detailList = purOrder.getDetailList();
        // Acceptance runs first through the proxy and commits on its own; its failures propagate
        // as exceptions, and its result object is not examined.
        if (detailList.size() != 1) {
            return AjaxResult.fail("目前只支持单行验收审核");
        }

        // 这里进行验收操作
        AjaxResult ajaxResult = purModuleService.acceptancePurOrderAuto(purOrder);

        // One DPC approval request per row. With exactly one row the loop returns on its first
        // pass.
        for (PurOrderBody purOrderBody : detailList) {
            DpcCheck dpcCheck = new DpcCheck();
            dpcCheck.setProductId("1");
            dpcCheck.setCompanyId(purOrder.getCompanyId());
            dpcCheck.setUserId(purOrder.getUserName());
            // The ticket is identified by the fixed "PURI13" id, the document type and number, and
            // the row's serial. Operate id "Y" requests approval.
            dpcCheck.setTicketId("PURI13");
            dpcCheck.setTicketType(purOrder.getDocType());
            dpcCheck.setTicketNo(purOrder.getDocNo());
            dpcCheck.setTicketVer("");
            dpcCheck.setSerialNo(purOrderBody.getSerialNumber());
            // 审核为Y
            dpcCheck.setOperateId("Y");
            dpcCheck.setConfirmDate(purOrder.getConfirmDate());
            dpcCheck.setSourceIp("");

            //dpc 进行审核校验
            JSONObject jsonObject = checkBillByDpc(dpcCheck);

            // A failed DPC check returns a generic message; the text from getSuccessMsg is not
            // passed on.
            if (isSuccess(jsonObject)) {
                return AjaxResult.success("进货单审核成功", null, purOrder.getDocType() + "-" + purOrder.getDocNo());
            } else {
                String msg = getSuccessMsg(jsonObject);
                return AjaxResult.fail("请联系管理员");
            }
        }

        return AjaxResult.fail("请联系管理员");

    }

    /**
     * 修改进货单
     *
     * @param purOrder 进货单实体
     * @return 修改结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updatePurOrder(PurOrder purOrder) {
        // Same row rewrite and header re-total as startUpdatePURTH, returning a result instead of
        // void.
        log.info("准备修改");
        log.info(JSON.toJSONString(purOrder));

        String docType = purOrder.getDocType();
        String docNo = purOrder.getDocNo();
        String companyId = purOrder.getCompanyId();
        String userName = purOrder.getUserName();
        String billName = "进货单";
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        // The header keys select the document, and the same object later carries the recomputed
        // totals to updatePURTG.
        PURTG purtg = new PURTG();
        purtg.setCompanyId(companyId);
        purtg.setTg001(docType);
        purtg.setTg002(docNo);
        if (StringUtils.isNotEmpty(purOrder.getBillDate())) {
            // 单据日期
            purtg.setTg014(checkTime(purOrder.getBillDate(), time8));
        }
        purtg.setTg014(null);
        Map purtgDto = getPURTG(purtg);
        if (StringUtils.isNull(purtgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        //不是未审核状态，不可更改
        if (!"N".equals(purtgDto.get("tg013"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // The factory comes from the stored header and is used by the warehouse check.
        purOrder.setFactoryNo(purtgDto.get("tg004") + "");

        String currency = purtgDto.get("tg007") + "";
        String tax = purtgDto.get("tg010") + "";
        double exchangeRate = ((BigDecimal) purtgDto.get("tg008")).doubleValue();
        // 来源税率(%)
        double taxRate = ((BigDecimal) purtgDto.get("tg030")).doubleValue();

        // 本币小数位
        COUNT countCount = getCountCount(companyId, currency);
        // 遍历前端传递的收货单身信息，循环开始进行真正的入库业务操作
        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            purOrderBody.setCompanyId(companyId);
            PURTH purth = new PURTH();
            purth.setCompanyId(companyId);
            purth.setTh001(docType);
            purth.setTh002(docNo);
            purth.setTh003(purOrderBody.getSerialNumber());
            Map purthDto = getPURTH(purth);
            if (StringUtils.isNull(purthDto)) {
                throw new BaseException("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不存在");
            }
            // Purchase type, number and serial always come from the stored row.
            purOrderBody.setPurType(purthDto.get("th011") + "");
            purOrderBody.setPurDocNo(purthDto.get("th012") + "");
            purOrderBody.setPurSerialNumber(purthDto.get("th013") + "");
            if (StringUtils.isEmpty(purOrderBody.getWarehouse())) {
                purOrderBody.setWarehouse(purthDto.get("th009") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getBatchNumber())) {
                purOrderBody.setBatchNumber(purthDto.get("th010") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getCheckAccDate())) {
                purOrderBody.setCheckAccDate(purthDto.get("th014") + ""); //收货日期
            }
            if (StringUtils.isNull(purOrderBody.getRemark())) {
                purOrderBody.setRemark(purthDto.get("th033") + ""); //备注
            }
            // 这些字段，开放修改的
            if (StringUtils.isEmpty(purOrderBody.getEffectiveDate())) {
                purOrderBody.setEffectiveDate(purthDto.get("th036") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getRetestDate())) {
                purOrderBody.setRetestDate(purthDto.get("th037") + "");
            }
            if (StringUtils.isEmpty(purOrderBody.getProdDate())) {
                purOrderBody.setProdDate(purthDto.get("th057") + "");
            }

            // 采购的单据查询
            Map mapPURTDOne = warehousingMapper.selectPURTD(purOrderBody);
            // 查不到采购单身时根据收货单身带出
            if (StringUtils.isNull(mapPURTDOne)) {
                mapPURTDOne = new HashMap<>();
            }
            // No matching purchase line: the stored item is used and no prior receipts are
            // assumed.
            if (StringUtils.isNull(mapPURTDOne.get("td004"))) {
                mapPURTDOne.put("td004", purthDto.get("th004"));
                mapPURTDOne.put("td0815", BigDecimal.ZERO);
            }
            mapPURTDOne.put("td004", purthDto.get("th004"));
            mapPURTDOne.put("td009", purthDto.get("th008"));
            mapPURTDOne.put("td038", purthDto.get("th064"));
            mapPURTDOne.put("td010", purthDto.get("th018"));

            // 未交量 = 订单数量*（1+超量比）-已进货数量
            double unpaidCount = ((BigDecimal) mapPURTDOne.get("td0815")).doubleValue();
            purth.setTh004(mapPURTDOne.get("td004") + ""); // 品号
            // 存货档
            Map invmbDto = getINVMB(companyId, mapPURTDOne.get("td004") + "");
            mapPURTDOne.put("mb004", invmbDto.get("mb004")); //mb004 库存单位
            // No td005 switches the over-receipt limit off.
            if (StringUtils.isNull(mapPURTDOne.get("td005"))) {
                invmbDto.put("mb044", "N");
            }
            // With mb044 "Y" the limit adds back this row's own th007, which td0815 already
            // counted.
            if ("Y".equals(invmbDto.get("mb044"))) {
                // 超量比
                log.info("unpaidCount before--->" + unpaidCount);
                unpaidCount = dealDoubleSmall((1 + ((BigDecimal) invmbDto.get("mb045")).doubleValue()) * ((BigDecimal) mapPURTDOne.get("td008")).doubleValue() - unpaidCount, countCount.getCountCount());
                // 加上赠品数量 tdc0102
                unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal) mapPURTDOne.get("tdc0102")).doubleValue(), countCount.getCountCount());

                // 已进货数量包含本单身原收货数量，这里加回
                unpaidCount = dealDoubleSmall(unpaidCount + ((BigDecimal) purthDto.get("th007")).doubleValue(), countCount.getCountCount());
            } else {
                unpaidCount = Integer.MAX_VALUE;
            }

            log.info("unpaidCount later--->" + unpaidCount);

            purth.setTh005(mapPURTDOne.get("td005") + "");
            purth.setTh006(mapPURTDOne.get("td006") + "");

            if (StringUtils.isNull(purOrderBody.getGiftCount())) {
                purOrderBody.setGiftCount(0d);
            }

            // 本次入库数量
            double count = purOrderBody.getCheckAccCount() + purOrderBody.getRejectionCount() + purOrderBody.getDestructionCount() + purOrderBody.getScrapCount() + purOrderBody.getGiftCount();
            // For inspection status "1" the body's count replaces the sum of the five parts.
            if ("1".equals(purOrderBody.getInspectionStatus())) {
                count = purOrderBody.getCount();
            }

            // 估价数量：未传入时取验收数量+销毁数量，单位不同时按单位换算率折算
            double jjCount = 0;
            if (StringUtils.isNull(purOrderBody.getValuationCount())) {
                jjCount = purOrderBody.getCheckAccCount() + purOrderBody.getDestructionCount();
                Map cmsmaDto = getCMSMA(companyId);
                if ("Y".equals(cmsmaDto.get("ma070"))) {
                    if (!(mapPURTDOne.get("td009") + "").trim().equals((mapPURTDOne.get("td038") + "").trim())) {
                        INVMD invmd = new INVMD();
                        invmd.setCompanyId(companyId);
                        invmd.setMd001(mapPURTDOne.get("td004") + "");
                        invmd.setMd002(mapPURTDOne.get("td009") + "");
                        Map invmdDto1 = getINVMD(invmd);
                        double invUnit;
                        if (StringUtils.isNull(invmdDto1)) {
                            invUnit = 1;
                        } else {
                            invUnit = ((BigDecimal) invmdDto1.get("md003")).doubleValue() / ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                        }

                        invmd.setCompanyId(companyId);
                        invmd.setMd001(mapPURTDOne.get("td004") + "");
                        invmd.setMd002(mapPURTDOne.get("td038") + "");
                        Map invmdDto2 = getINVMD(invmd);
                        double jjInvUnit;
                        if (StringUtils.isNull(invmdDto2)) {
                            jjInvUnit = 1;
                        } else {
                            jjInvUnit = ((BigDecimal) invmdDto2.get("md003")).doubleValue() / ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                        }
                        jjCount = jjCount * jjInvUnit / invUnit;
                    }
                }
            } else {
                // 使用传入的估价数量
                jjCount = purOrderBody.getValuationCount();
            }

            log.info("count--->" + count);
            log.info("unpaidCount later--->" + unpaidCount);

            // 修改不验证 超交检验 check=false
            if (purOrderBody.isCheck() && count > unpaidCount) {
                // Raised only when the body's check flag is set; the message shows limit,
                // requested quantity and the kc value.
                throw new BaseException("单别为" + purOrderBody.getPurType() + "单号为" + purOrderBody.getPurDocNo() + "序号为" + mapPURTDOne.get("td003") + "的采购单未交量为" + unpaidCount + "(入库数量为" + count + ",未审核量：" + ((BigDecimal) mapPURTDOne.get("kc")).doubleValue() + ")");
            }
            purth.setTh007(dealDoubleSmall(count, countCount.getCountCount())); // 收货数量

            String unit = purthDto.get("th008") + "";
            purth.setTh008(mapPURTDOne.get("td009") + ""); // 单位

            // 仓库权限校验
            if (checkWarehouse(companyId, purOrder.getFactoryNo(), purOrderBody.getWarehouse())) {
                throw new BaseException(MsgUtils.getWarehouseError(purOrderBody.getWarehouse()));
            }

            purth.setTh009(purOrderBody.getWarehouse()); // 仓位号码
            purth.setTh010(getBatchNumber(invmbDto, purOrderBody.getBatchNumber())); // 批号
            purth.setTh011(purOrderBody.getPurType()); // 采购单别
            purth.setTh012(purOrderBody.getPurDocNo()); // 采购单单号
            purth.setTh013(purOrderBody.getPurSerialNumber()); // 采购单序号
            purth.setTh014(checkTime(purOrderBody.getCheckAccDate(), time8)); // 收货日期

            purth.setTh015(dealDoubleSmall(purOrderBody.getCheckAccCount(), countCount.getCountCount())); // 验收数量
            purth.setTh016(dealDoubleSmall(jjCount, countCount.getCountCount())); // 估价入库数量
            purth.setTh017(dealDoubleSmall(purOrderBody.getRejectionCount(), countCount.getCountCount())); // 验退数量
            purth.setTh018(dealDoubleSmall(((BigDecimal) mapPURTDOne.get("td010")).doubleValue(), countCount.getUnitPriceCount())); // 单价
            double amount = ((BigDecimal) mapPURTDOne.get("td010")).doubleValue() * jjCount;
            purth.setTh019(dealDoubleSmall(amount, countCount.getAmountCount())); // 金额

            purth.setTh020(0d);
            purth.setTh021("");
            purth.setTh022("");
            purth.setTh023("");
            purth.setTh024(0d);
            purth.setTh025("");
            purth.setTh026("N");
            purth.setTh027("N");
            purth.setTh028(purOrderBody.getInspectionStatus()); //检验码
            purth.setTh029("N");
            purth.setTh030("N"); //确认
            purth.setTh031("N");
            purth.setTh032("N");
            purth.setTh033(purOrderBody.getRemark()); //备注

            double kcCount = 0d;

            // 判断采购单位是否为库存单位
            // 若采购单位非库存单位,将换算后的库存数量作为库存数量
            kcCount = purOrderBody.getCheckAccCount() + purOrderBody.getGiftCount();

            // Stock quantity (accepted plus gift) is converted when units differ; a missing
            // conversion aborts.
            if (!(mapPURTDOne.get("td009") + "").trim().equals((mapPURTDOne.get("mb004") + "").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mapPURTDOne.get("td004") + "");
                invmd.setMd002(mapPURTDOne.get("td009") + "");
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(mapPURTDOne.get("td004") + "" + mapPURTDOne.get("td009") + "（品号-单位 不存在于ERP）");
                }
                double u = ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
                kcCount = kcCount * u;
            }

            // 影响库存量设置
            purth.setTh034(dealDoubleSmall(kcCount, countCount.getCountCount()));

            purth.setTh035(mapPURTDOne.get("td020") + "");
            // mb127 不为 Y 时清空日期
            if (!"Y".equals(invmbDto.get("mb127"))) {
                purOrderBody.setEffectiveDate("");
                purOrderBody.setRetestDate("");
                purOrderBody.setProdDate("");
            }
            // 生产日期效期会根据基本档案的效期天数自动算出来
            int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
            purth.setTh036(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getEffectiveDate(), mb023));
            int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
            purth.setTh037(getOffDaysDate(purOrderBody.getProdDate(), purOrderBody.getRetestDate(), mb024));

            purth.setTh038("");
            purth.setTh039("");
            purth.setTh040("");
            purth.setTh041("");
            purth.setTh042(getProject(companyId)); //项目编号
            purth.setTh043("N");

            purth.setTh044("N");
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount); // 根据含税标志 计算金额

            purth.setTh045(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount())); //(原币)未税
            purth.setTh046(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount())); //(原币)税额
            purth.setTh047(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(), countCount.getAmountCount())); //(本币)未税
            purth.setTh048(dealDoubleSmall(amountByTax.getLocalTaxAmount(), countCount.getAmountCount())); //(本币)税额
            purth.setTh049(0d);
            purth.setTh050(0d);
            purth.setTh051(0d);
            purth.setTh052(0d);

            purth.setTh053("");
            purth.setTh054(0d);
            purth.setTh055(0d);
            purth.setTh056("");
            purth.setTh057(purOrderBody.getProdDate()); //制造日期
            purth.setTh058(0d);
            purth.setTh059(0d);

            purth.setTh060(taxRate); //来源税率(%)
            purth.setTh061(purOrderBody.getScrapCount()); //报废数量
            purth.setTh062(0d);
            purth.setTh063("");
            purth.setTh064(mapPURTDOne.get("td038") + ""); //估价单位
            purth.setTh065(invmbDto.get("mb004") + ""); //库存单位
            purth.setTh066("");
            purth.setTh067("");

            purth.setTh068(purOrderBody.getDestructionCount()); //销毁数量
            purth.setTh069(0d);
            purth.setTh070("N");
            purth.setTh071(1d);
            purth.setTh072("##########");
            purth.setTh073("");
            purth.setTh074("");
            purth.setTh075("");
            purth.setTh076(null);
            purth.setTh077(0d);
            purth.setTh078(0d);
            purth.setTh079(0d);
            purth.setTh080("N");
            purth.setThc01(purOrderBody.getGiftCount()); //赠品数量
            purth.setThc02("2");
            purth.setThc03("");
            purth.setThc04("");
            purth.setThc05("");
            purth.setThc06("");
            purth.setThc07("");

            // Rows already approved (th030 "Y") are only logged, never rewritten.
            if ("Y".equals(purthDto.get("th030"))) {
                log.info("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "已审核，不可修改");
            } else {
                log.info("进货单-序号：" + docType + "-" + docNo + "-" + purOrderBody.getSerialNumber() + "不是已审核，正在修改");
                updatePURTHAll(purth);
            }
        }

        double tg017 = 0;
        double tg019 = 0;
        double tg026 = 0;
        double tg028 = 0;
        double tg031 = 0;
        double tg032 = 0;
        double tg053 = 0;
        // 按数据库中的单身重新统计单头
        List<Map> purthList = getPURTHList(purtg);
        // Totals come from every stored row, with tg026 including gift quantities.
        for (Map map : purthList) {
            tg026 += ((BigDecimal) map.get("th015")).doubleValue();
            tg026 += ((BigDecimal) map.get("thc01")).doubleValue();
            tg053 += ((BigDecimal) map.get("th007")).doubleValue();

            tg017 += ((BigDecimal) map.get("th019")).doubleValue();
            tg028 += ((BigDecimal) map.get("th045")).doubleValue();
            tg019 += ((BigDecimal) map.get("th046")).doubleValue();
            tg031 += ((BigDecimal) map.get("th047")).doubleValue();
            tg032 += ((BigDecimal) map.get("th048")).doubleValue();
        }
        // 更新main表信息
        purtg.setTg017(dealDoubleSmall(tg017, countCount.getAmountCount()));
        purtg.setTg019(dealDoubleSmall(tg019, countCount.getAmountCount()));
        purtg.setTg026(dealDoubleSmall(tg026, countCount.getCountCount()));
        purtg.setTg028(dealDoubleSmall(tg028, countCount.getAmountCount()));
        purtg.setTg031(dealDoubleSmall(tg031, countCount.getAmountCount()));
        purtg.setTg032(dealDoubleSmall(tg032, countCount.getAmountCount()));
        purtg.setTg053(dealDoubleSmall(tg053, countCount.getCountCount()));
        //将计算后的值放进数据库中
        updatePURTG(purtg);

        // A thrown exception rolls back all row and header updates made above.
        return AjaxResult.success("修改成功");
    }

    /**
     * 修改并审核收货单
     *
     * @param purOrder 收货单信息
     * @return 修改结果
     */
    @Override
    public AjaxResult updateAndApprovePurOrder(PurOrder purOrder) {

        // Runs without its own transaction, so the update commits before approval starts.
        AjaxResult ajaxResult = purModuleService.updatePurOrder(purOrder);
        if (HttpStatus.SUCCESS == (int) ajaxResult.get("code")) {
            String companyId = purOrder.getCompanyId();
            String docType = purOrder.getDocType();
            String docNo = purOrder.getDocNo();
            try {
                PurOrderCheck purOrderCheck = new PurOrderCheck();
                purOrderCheck.setCompanyId(companyId);
                purOrderCheck.setUserName(purOrder.getUserName());
                purOrderCheck.setDocType(docType);
                purOrderCheck.setDocNo(docNo);
                // Approval goes through the warehousing service for the updated document.
                warehousingService.approvePurOrder(purOrderCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                // On failure the updated rows stay as saved; only the error message is returned.
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("进货单：" + docType + "-" + docNo + "修改并审核成功", docType + "-" + docNo, docType + "-" + docNo);
        }
        // Reached when the update result lacks the success code; the result carries no message.
        return AjaxResult.fail();
    }
}
