package com.talretix.yf.service.impl;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.Amount;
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
import com.talretix.yf.entity.erp.MOCTA;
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
import org.springframework.transaction.annotation.Transactional;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {
    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * 创建委外进货单
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createOutsourcingPurOrder(OutPurOrder outPurOrder) {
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
        mocth.setTh004(factoryNo);
        //获取供应商信息
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outPurOrder.getTh005());  //供应商编号
        Map purmaDto = getPURMA(purma);
        //添加币别字段
        String currency = purmaDto.get("ma021") + "";
        //添加汇率字段
        double exchangeRate = getPurExchangeRate(companyId, purmaDto);
        //添加税别
        String tax = purmaDto.get("ma044") + "";
        // ma064 must be present as a BigDecimal, or this cast or unboxing throws.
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
        // Same date as th003.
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

        // Generated sequence counter, starting at 1 for the first detail line.
        int i = 1;

        COUNT countCount = getCountCount(companyId, currency);
        //单身处理
        String project = "";
        // Each line is inserted as it goes. Any BaseException on a later line rolls back earlier
        // lines under rollbackFor = Exception.class. An empty list yields a header with all totals
        // zero.
        for (OutPurOrderBody outPurOrderBody : outPurOrder.getDetailList()) {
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
            // A supplied tg003 is used as the sequence. i still advances, so generated numbers
            // skip the positions of supplied ones.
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
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+" 不是委外工单");
            }
            if (!(moctaDto.get("ta019") + "").equals(factoryNo)){
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"的工厂与委外进货单的工厂不一致");
            }
            // The supplier check applies only when the order names a supplier. Both sides are
            // trimmed before comparing.
            if (!StringUtils.isEmpty(moctaDto.get("ta032") + "") && !outPurOrder.getTh005().trim().equals((moctaDto.get("ta032") + "").trim())) {
                throw new BaseException("工单：" + outPurOrderBody.getTg014() + "-" + outPurOrderBody.getTg015() + "的供应商与委外进货单的供应商不一致");
            }
            if (!(moctaDto.get("ta042") + "").equals(currency)) {
                throw new BaseException("工单：" + outPurOrderBody.getTg014() + "-" + outPurOrderBody.getTg015() + "的币种与委外进货单的币种不一致");
            }
            if (!"Y".equals(moctaDto.get("ta013"))) {
                throw new BaseException("工单："+outPurOrderBody.getTg014()+"-"+outPurOrderBody.getTg015()+"不是已审核状态");
            }
            // Both upper and lower case Y mark a finished order.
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
            Map invmbDto = getINVMB(invmb);

            if (StringUtils.isNull(invmbDto)){
                throw new BaseException("该品号不存在于ERP中");
            }

            //不需批号管理时，清空相关日期
            if (!"Y".equals(invmbDto.get("mb127"))){
                outPurOrderBody.setTg018("");
                outPurOrderBody.setTi012("");
                outPurOrderBody.setTg030("");
            }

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

            // Without an explicit tg016, mb043 "0" selects mode 0 and any other value selects mode
            // 1.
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
            // Mode 1 takes tg011 as the receipt quantity and zeroes the other quantities. This
            // makes ti019, ti021, ti022 and ti056 zero and adds nothing to th022. Mode 0 ignores
            // tg011 and sums the rest, e.g. tg013 95 + tg012 3 + tg023 1 + tg032 1 = 100.
            if ("1".equals(mocti.getTi035())){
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
            // mb023 and mb024 must both be present as BigDecimal, or the cast or intValue throws.
            mocti.setTi011(getOffDaysDate(outPurOrderBody.getTg030(),outPurOrderBody.getTg018(),mb023));
            //复验日期
            int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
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
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(moctaDto.get("ta007") + "");
                Map invmdDto1 = getINVMD(invmd);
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

            // An explicit ti020 replaces the computed and converted value entirely.
            if (StringUtils.isNotNull(outPurOrderBody.getTi020())){
                //入账数量
                jjCount = outPurOrderBody.getTi020();
            }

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
            mocti.setTi061(moctaDto.get("mb004")+"");
            //折换成库存单位的实际采购数量
            double stockCount = mocti.getTi019();
            String unit = moctaDto.get("ta007")+"";
            String stockUnit = moctaDto.get("mb004")+"";
            // Unlike the conversion above, a missing INVMD row is an error here. The ratio is
            // md004/md003, the inverse of v1. Example: ti019 24 with md003 12 and md004 1 gives 2.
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
        mocth.setTh018(th018);
        mocth.setTh020(th020);
        mocth.setTh022(th022);
        mocth.setTh027(th027);
        mocth.setTh031(th031);
        mocth.setTh032(th032);
        mocth.setTh042(th042);

        // The header is inserted last because its totals are only known after every detail line
        // has been processed.
        insertMOCTH(mocth);
        // Called through the proxy inside this transaction. An exception from the check rolls back
        // the header and every detail row inserted above.
        warehousingService.checkOutsourcingPurOrder(docType, docNo, companyId, "委外进货单", "add");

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
        // This method has no transaction of its own. Creation runs and commits in its own proxied
        // transaction before approval starts, so a failed approval cannot roll it back and the
        // rows are deleted by hand below.
        AjaxResult outPurOrderDto = warehousingService.createOutsourcingPurOrder(outPurOrder);
        // The shown creation method only returns a success result or throws. Validation errors
        // therefore propagate out of this call as exceptions rather than reaching the non-200
        // branch.
        if (200 == ((Integer) outPurOrderDto.get("code")).intValue()) {
            String companyId = outPurOrder.getCompanyId();
            String docType = outPurOrder.getTf001();
            // Expects the data entry to hold the document number that creation passed as its
            // second result argument.
            String docNo = outPurOrderDto.get("data") + "";
            try {
                //审核委外进货单
                OutPurOrderCheck outPurOrderCheck = new OutPurOrderCheck();
                outPurOrderCheck.setCompanyId(companyId);
                outPurOrderCheck.setUserName(outPurOrder.getUserName());
                outPurOrderCheck.setTf001(docType);
                outPurOrderCheck.setTf002(docNo);
                approveOutsourcingPurOrder(outPurOrderCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                //审核失败则删除MOCTH和MOCTI中的记录
                MOCTH mocth = new MOCTH();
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
}
