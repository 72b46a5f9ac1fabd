package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.SaleGoodsBody;
import com.talretix.yf.entity.ScrapForm;
import com.talretix.yf.entity.ScrapFormBody;
import com.talretix.yf.entity.TestReturnGoods;
import com.talretix.yf.entity.check.SaleGoodsCheck;
import com.talretix.yf.entity.check.ScrapFormCheck;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTM;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.entity.erp.PURTK;
import com.talretix.yf.mapper.OutboundMapper;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for outbound documents: sale-goods row splitting, inspection returns, and scrap forms
 * that are written to the ERP tables and then approved.
 */
@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService {

    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);


    @Autowired
    private OutboundMapper outboundMapper;

    @Autowired
    private OutboundServiceImpl outboundService;



    /**
     * Every detail row must carry both old and new serials, and the order must be unapproved. All
     * rows are checked before anything is written.
     */
    @Override
    public AjaxResult splitRowsSaleGoods(SaleGoods saleGoods) {
        String companyId = saleGoods.getCompanyId();
        String docType = saleGoods.getTg001();
        String docNo = saleGoods.getTg002();
        String billName = "销货单";
        //判断销货单是否存在
        COPTG coptg = new COPTG();
        coptg.setCompanyId(companyId);
        coptg.setTg001(docType);
        coptg.setTg002(docNo);
        Map coptgDto = getCOPTG(coptg);
        if (StringUtils.isNull(coptgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Only status "N" in tg023 may be changed.
        if (!"N".equals(coptgDto.get("tg023"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        for(SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()){
            if (StringUtils.isEmpty(saleGoodsBody.getTh003())) {

                throw new BaseException("新的序号不能为空");
            }

            if (StringUtils.isEmpty(saleGoodsBody.getTh003Old())) {

                throw new BaseException("旧的序号不能为空");
            }
        }



        // Copying and updating commit together in their own transaction before approval starts. A
        // failed approval below returns a fail result but does not undo the split.
        outboundService.copyAndUpdate(companyId,docType,docNo,coptg,saleGoods);

        try {

            //审核分单的销货单
            SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
            saleGoodsCheck.setCompanyId(companyId);
            saleGoodsCheck.setUserName(saleGoods.getUserName());
            saleGoodsCheck.setTg001(docType);
            saleGoodsCheck.setTg002(docNo);


            outboundService.approveSaleGoods(saleGoodsCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("销货单：" + docType + "-" + docNo + "修改并审核成功", docNo, docType + "-" + docNo);
    }

    /**
     * Runs through the proxy so the row copies and the update share one transaction. If the update
     * fails, the copied rows roll back.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdate(String companyId,String docType,String docNo,COPTG coptg,SaleGoods saleGoods){
        /**
         * 拆分序号
         */
        outboundService.startCopySaleGoods(companyId, docType, docNo, coptg, saleGoods);

        // This must run after the copy, because the copy rewrites each changed row's th003 to its
        // new serial.
        outboundService.updateSaleGoods(saleGoods);
    }

    /**
     * New serials continue from the current maximum. The counter advances for every detail row,
     * including unchanged ones. For example, with a maximum of 3 and rows [unchanged, changed],
     * the changed row gets serial 5.
     */
    @Transactional(rollbackFor = Exception.class)
    public void startCopySaleGoods(String companyId,String docType,
                              String docNo,COPTG coptg,
                              SaleGoods saleGoods){
        //获取已有的最大序号
        int i = outboundMapper.getMaxCOPTHSeri(coptg);
        for (SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()) {
            COPTH copth = new COPTH();
            copth.setCompanyId(companyId);
            copth.setTh001(docType);
            copth.setTh002(docNo);
            i++;
            String serialNumber = getSerialNumber(i);
            copth.setTh003(serialNumber);
            copth.setTh003Old(saleGoodsBody.getTh003Old());

            //序号有变化时才复制出新行
            if (!saleGoodsBody.getTh003().equals(saleGoodsBody.getTh003Old())) {

                //变更新单据的序号
                saleGoodsBody.setTh003(serialNumber);
                outboundMapper.copyCOPTH(copth);
            }

        }
    }


    /**
     * One transaction covers the close-out update and the insert. A failure after the purchase
     * line is closed rolls that close back too.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createTestReturnGoods(TestReturnGoods testReturnGoods) {

        String companyId = testReturnGoods.getCompanyId();

        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        PURTK purtk = new PURTK();
        commonSetErpField(purtk, testReturnGoods, currentTime);

        //检验供应商和进货单是否一致，然后进行验退
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(testReturnGoods.getTk001());
        Map purmaDto = getPURMA(purma);
        if (StringUtils.isNull(purmaDto)) {
            throw new BaseException("供应商：" + testReturnGoods.getTk001() + "不存在于ERP中");

        }

        //验退业务
        purtk.setTk001(testReturnGoods.getTk001());
        purtk.setTk002(testReturnGoods.getTk002());
        purtk.setTk003(testReturnGoods.getTk003());
        purtk.setTk004(testReturnGoods.getTk004());


        PURTH purth = new PURTH();
        purth.setCompanyId(companyId);
        purth.setTh001(testReturnGoods.getTk002());
        purth.setTh002(testReturnGoods.getTk003());
        purth.setTh003(testReturnGoods.getTk004());


        Map purthDto = getPURTH(purth);
        if (StringUtils.isNull(purthDto)) {
            throw new BaseException("进货单：" + testReturnGoods.getTk002() + "-" +
                    testReturnGoods.getTk003() + "-" + testReturnGoods.getTk004() +
                    "的进货单不存在于ERP中");
        }


        // The supplier must match the receipt's tg005 after trimming both sides. A missing tg005
        // compares as the text "null".
        if (!testReturnGoods.getTk001().trim().equals((purthDto.get("tg005") + "").trim())) {
            throw new BaseException("进货单：" + testReturnGoods.getTk002() + "-" +
                    testReturnGoods.getTk003() + "-" + testReturnGoods.getTk004() +
                    "的供应商编号" + testReturnGoods.getTk001().trim() + "与" +
                    purthDto.get("tg005") + "不一致");
        }

        //日期处理
        purtk.setTk005(checkTime(testReturnGoods.getTk005(), time8));

        // With tk005 set, this lookup finds an earlier return of the same receipt line on the same
        // date, which is rejected.
        Map purtkDto = getPURTK(purtk);
        if (StringUtils.isNotNull(purtkDto)) {
             throw new BaseException("该笔进货单已经在" + purtk.getTk005() + "已经做过，不可在当前日期做验退");
        }

        // tk006 must be numeric text. Otherwise parsing throws and the transaction rolls back.
        purtk.setTk006(Double.parseDouble(testReturnGoods.getTk006()));
        purtk.setTk007(testReturnGoods.getTk007());
        purtk.setTk008(0d);
        purtk.setTk009(0d);
        purtk.setTk010(0d);
        purtk.setTk011("N");
        purtk.setTk012("");
        purtk.setTk013(null);
        purtk.setTk014(0d);
        purtk.setTk015(0d);
        purtk.setTk016(0d);
        purtk.setTk017("1");
        //日期设置为空，不按日期查询
        purtk.setTk005(null);

        //获取已退回的数量
        Map purtkNewDto = getPURTK(purtk);
        // th017 is the received quantity, and the sum of returns may not exceed it. For example,
        // with th017=10 and 4 already returned, at most 6 more are allowed.
        double th017 =  ((BigDecimal) purthDto.get("th017")).doubleValue();

        //获取差值,保留6位数
        double tk017End = dealDoubleSmall(th017 - ((BigDecimal) purtkNewDto.get("tk006")).doubleValue(),6);

        //验退数量
        if(tk017End < Double.parseDouble(testReturnGoods.getTk006())){
            throw new BaseException("该笔进货单最大验退退回数量为<" + th017 + ">,已经退回<" +
                    ((BigDecimal) purtkNewDto.get("tk006")).doubleValue() + ">,还可退回<" + tk017End + ">");
        }

        // The line closes only when the new returned total exactly equals th017. For example, 4 +
        // 6 = 10 sets th029 to "Y".
        double tk006 = dealDoubleSmall(((BigDecimal) purtkNewDto.get("tk006")).doubleValue() + Double.parseDouble(testReturnGoods.getTk006()),6);
        //最后计算是否能够结案
        if (tk006 == ((BigDecimal) purthDto.get("th017")).doubleValue()) {
            //需要结案
            PURTH purthReq = new PURTH();
            purthReq.setCompanyId(companyId);
            purthReq.setTh029("Y");
            purthReq.setTh001(purth.getTh001());
            purthReq.setTh002(purth.getTh002());
            purthReq.setTh003(purth.getTh003());
            //修改进货单的是否结案
            updatePURTH(purthReq);
        }

        //日期设置为传递的日期
        purtk.setTk005(checkTime(testReturnGoods.getTk005(),time8));

        //插入PURTK
        insertPURTK(purtk);

        return AjaxResult.success("验退单新增成功");
    }

    @Override
    public Result<List<ScrapForm>> queryScrapForm(BaseQueryReq baseQueryReq) {
        List<ScrapForm> list = outboundMapper.queryScrapForm(baseQueryReq);
        return new Result<>(list);
    }

    /**
     * The insert commits in its own transaction first. If approval throws, the header and lines
     * are removed by explicit deletes, since a rollback can no longer reach them.
     */
    @Override
    public AjaxResult createAndApproveScrapForm(ScrapForm scrapForm) {

        INVTL invtl = outboundService.insertScrapForm(scrapForm);
        String companyId = scrapForm.getCompanyId();
        String docType = invtl.getTl001();
        String docNo = invtl.getTl002();

        try {
            ScrapFormCheck scrapFormCheck = new ScrapFormCheck();
            //审核报废单
            scrapFormCheck.setCompanyId(companyId);
            scrapFormCheck.setUserName(scrapForm.getUserName());
            scrapFormCheck.setTl001(docType);
            scrapFormCheck.setTl002(docNo);

            // Called directly rather than through the proxy. Its exceptions are what trigger the
            // deletes below.
            approveScrapForm(scrapFormCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();


            //审核异常的删除创建的单据
            invtl.setCompanyId(companyId);
            invtl.setTl001(docType);
            invtl.setTl002(docNo);
            deleteINVTL(invtl);

            deleteINVTM(invtl);


            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("报废单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    /**
     * Fails if the form is missing or not in status "N". Stock for each line is checked before
     * approval is sent, so a shortage throws before any approval request.
     */
    @Override
    public AjaxResult approveScrapForm(ScrapFormCheck scrapFormCheck) {
        String  docType =  scrapFormCheck.getTl001();
        String  docNo = scrapFormCheck.getTl002();
        String companyId = scrapFormCheck.getCompanyId();
        String userName = scrapFormCheck.getUserName();
        String billName = "报废单";
        // 判断报废单是否存在
        INVTL invtl = new INVTL();
        invtl.setCompanyId(companyId);
        invtl.setTl001(docType);
        invtl.setTl002(docNo);
        Map invtlDto = getINVTL(invtl);
        if (StringUtils.isNull(invtlDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(invtlDto.get("tl014"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        //处理库存
        for (Map map : getINVTMList(invtl)) {
            String goodsNo = map.get("tm004") + "";//品号
            String warehouseNo = map.get("tm014") + "";//仓库
            String batchNumber = map.get("tm016") + "";//批号
            double count = ((BigDecimal) map.get("tm007")).doubleValue();//数量
            // Only an empty warehouse code skips the stock check. A missing one reads as "null"
            // through the concatenation above and is still checked.
            if(StringUtils.isEmpty(warehouseNo)){
                continue;
            }
            //检查库存数量
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        //审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI23");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        //审核
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(scrapFormCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
                return AjaxResult.success(billName + "审核成功",
                        null,docType + "-" + docNo);
        } else {
            // The response message is read but not returned; the caller gets a fixed fail text.
            getSuccessMsg(jsonObject);
           return AjaxResult.fail("请联系管理员");
        }
    }


    /**
     * Runs through the proxy. Any exception while building lines rolls back the lines already
     * inserted, and the header is never written.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTL insertScrapForm(ScrapForm scrapForm) {
        String time17 = TimeUtils.getCurrentTime();

        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        //验证用户
        checkUserExist(scrapForm);

        String companyId = scrapForm.getCompanyId();

        INVTL invtl = new INVTL();

        commonSetErpField(invtl, scrapForm, time17);





        //组合单别

        if (StringUtils.isEmpty(scrapForm.getTl001())) {
            throw new BaseException("请输入组合单别");
        }

        invtl.setTl001(scrapForm.getTl001());

        //检验是否是报废单别
        if (checkDocType(companyId, scrapForm.getTl001(), "18")) {
            throw new BaseException("该单别不是报废单别。");
        }


        //校验并自动生成单号
        String docNo = getDocNo(companyId, scrapForm.getTl001(), "INVTL");
        invtl.setTl002(docNo);

        //组合日期
        if (StringUtils.isEmpty(scrapForm.getTl003())) {
            // If no date is given, today's yyyyMMdd is used.
            invtl.setTl003(time8);
        } else {
            invtl.setTl003(scrapForm.getTl003());
        }


        //单据性质
        invtl.setTl004("2");

        //领用单别
        invtl.setTl005("0");
        //领用单号
        invtl.setTl006("");

        //仓库
        invtl.setTl007(scrapForm.getTl007());


        //申请人
        invtl.setTl008(scrapForm.getTl008());

        //部门
        invtl.setTl009(scrapForm.getTl009());

        invtl.setTl010("N");

        //采购单别
        invtl.setTl011("");

        //采购单号
        invtl.setTl012("");

        //厂商编号
        invtl.setTl013("");

        //审核码
        invtl.setTl014("N");


        //审核日期
        invtl.setTl015(time8);

        //总金额
        invtl.setTl016(0d);

        //是否转出
        invtl.setTl017("N");

        //汇率
        invtl.setTl018(0d);
        //比例分摊
        invtl.setTl019(0d);
        invtl.setTl022(0d);
        //借贷方科目
        invtl.setTl023("");

        //借贷方科目
        invtl.setTl024("");

        //借贷方科目
        invtl.setTl025("");

        //借贷方科目
        invtl.setTl026("");
        invtl.setTl027("");

        //毛利计算日期
        invtl.setTl028(null);

        //进销存
        //期末库体积
        invtl.setTl029(0d);
        //期末库金额
        invtl.setTl030(0d);
        //期末库重量
        invtl.setTl031(0d);

        //进销存抛转传票单号
        invtl.setTl032("");

        //核算项目代码
        invtl.setTl033(getProject(companyId));


        //单头总数量和总成本金额
        double tl020 = 0d;
        double tl021 = 0d;

        // Line serials start at 1 for a new form.
        int serialNumber = 1;

        /**
         * 数量：传过来的商品数量求和
         * 金额：按单价乘数量累加，再按币种的小数位数处理
         */
        COUNT countCount = getCountCount(companyId, "RMB");
        for (ScrapFormBody scrapFormBody : scrapForm.getDetailList()) {
            INVTM invtm = new INVTM();


            commonSetErpField(invtm, scrapForm, time17);

            int seriNum = serialNumber++;
            //序号
            String serialNo = getSerialNumber(seriNum);
            invtm.setTm001(scrapForm.getTl001());
            invtm.setTm002(docNo);
            invtm.setTm003(serialNo);

            //品号
            Map invmbDto = outboundService.checkGoods(scrapForm.getCompanyId(), scrapFormBody.getTm004(),
                    scrapFormBody.getTm018(), scrapFormBody.getTm019(), scrapFormBody.getTm030());

            invtm.setTm004(scrapFormBody.getTm004());
            //品名
            invtm.setTm005(invmbDto.get("mb002") + "");
            //规格
            invtm.setTm006(invmbDto.get("mb003") + "");
            //数量

            double dTm007 = scrapFormBody.getTm007();
            tl020 += dTm007;
            //成本单价
            double tf012 = dealDoubleSmall(((BigDecimal) invmbDto.get("mb065")).doubleValue() /
                    ((BigDecimal) invmbDto.get("mb064")).doubleValue(), countCount.getUnitCostCount());

            //数量
            invtm.setTm007(dealDoubleSmall(dTm007, countCount.getCountCount()));
            invtm.setTm008(invmbDto.get("mb004") + "");
            invtm.setTm009("");
            invtm.setTm010("");
            invtm.setTm011("");
            invtm.setTm012(tf012);
            // Uses the already rounded quantity. For example, 3 × 12.5 gives 37.5. The header
            // total sums these unrounded amounts and rounds once at the end.
            double dTm013 = invtm.getTm007() * tf012;
            tl021 += dTm013;
            //成本金额
            invtm.setTm013(dealDoubleSmall(dTm013, countCount.getCostAmountCount()));

            //检验转出库和转入库是否填写
            if(StringUtils.isEmpty(scrapFormBody.getTm014())){

                throw new BaseException("品号:" + scrapFormBody.getTm004() +
                        "转出库不能为空，请检查！");
            }

            if(StringUtils.isEmpty(scrapFormBody.getTm015())){

                throw new BaseException("品号:" + scrapFormBody.getTm004() +
                        "转入库不能为空，请检查！");

            }

            //转出仓库
            if(checkWarehouse(companyId,scrapForm.getTl007(),scrapFormBody.getTm014())){

                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm014()));
            }

            //转入仓库
            if(checkWarehouse(companyId,scrapForm.getTl007(),scrapFormBody.getTm015())){

                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm015()));
            }

            invtm.setTm014(scrapFormBody.getTm014());
            invtm.setTm015(scrapFormBody.getTm015());

            // For batch-managed items (mb022 "Y" or "T") a batch number is required. Other items
            // get the fixed placeholder.
            if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {


                if(StringUtils.isEmpty(scrapFormBody.getTm016())){
                    throw new BaseException("品号:" + scrapFormBody.getTm004() + "开启了批号管理，请输入批号！");
                }

                invtm.setTm016(scrapFormBody.getTm016());
            } else {
                //批号
                invtm.setTm016("********************");

            }

            //备用码
            invtm.setTm017("");


            // Null size, colour and workshop are stored as "", and the request object is changed
            // in place.
            if (StringUtils.isNull(scrapFormBody.getTm018())) {
                scrapFormBody.setTm018("");
            }
            //尺寸
            invtm.setTm018(scrapFormBody.getTm018());

            if (StringUtils.isNull(scrapFormBody.getTm019())) {
                scrapFormBody.setTm019("");
            }
            //颜色
            invtm.setTm019(scrapFormBody.getTm019());
            //途程
            invtm.setTm020("");
            //库存管理特征全检查
            invtm.setTm021("N");
            invtm.setTm022(getProject(companyId));
            invtm.setTm023(0d);
            invtm.setTm024("");
            invtm.setTm025("");
            invtm.setTm026("##########");
            invtm.setTm027("##########");
            invtm.setTm028(0d);
            invtm.setTm029(0d);

            if (StringUtils.isNull(scrapFormBody.getTm030())) {
                scrapFormBody.setTm030("");
            }
            //车间
            invtm.setTm030(scrapFormBody.getTm030());

            invtm.setTm031("");
            invtm.setTm032("");
            invtm.setTm033(null);
            invtm.setTm034(0d);
            invtm.setTm035(0d);
            invtm.setTm036(0d);
            invtm.setTm037(0d);
            invtm.setTm038("N");


            insertINVTM(invtm);

        }

        //金额和数量需要处理
        invtl.setTl020(dealDoubleSmall(tl020, countCount.getCountCount()));

        // Totals are rounded once here, not per line, so they can differ slightly from the sum of
        // rounded line values.
        invtl.setTl021(dealDoubleSmall(tl021, countCount.getCostAmountCount()));



        // The header is inserted last because tl020 and tl021 are only known after every line.
        insertINVTL(invtl);



        return invtl;

    }


}
