/*
 * Runs quality-inspection acceptance for four ERP documents: production warehousing receipts,
 * outsourced purchase receipts, sales deliveries and sales returns. Each acceptance method takes a
 * request with exactly one detail line and checks that the stored header and that line exist and
 * are still unapproved (status "N"). It then appends every other stored line, so the whole
 * document goes to the warehousing or outbound update service. Three of the flows also compare the
 * stored quantity with the submitted one after dealDoubleSmall, using the company's count setting.
 * acceptanceAndApproveOutPurOrder runs the outsourced acceptance through the injected self
 * reference, then submits the bill to checkBillByDpc for approval.
 */
package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.OutPurOrderBody;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.SaleGoodsBody;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTG;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.erp.MOCTI;
import com.talretix.yf.entity.update.ProdWarehousingBodyUpd;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsBodyUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;
import com.talretix.yf.service.IQmService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose header and line lookups (getMOCTF, getMOCTG, getCOPTG, getCountCount,
 * dealDoubleSmall, checkBillByDpc and others) come from BaseService.
 */
@Service
public class QmServiceImpl extends BaseService implements IQmService {

    private static final Logger log = LoggerFactory.getLogger(QmServiceImpl.class);

    /**
     * Self reference injected by Spring. acceptanceAndApproveOutPurOrder uses it to call
     * acceptanceOutPurOrder through the container's bean rather than this, so any proxy around the
     * bean also applies to that inner call.
     */
    @Autowired
    private QmServiceImpl qmService;

    /**
     * Receives the merged detail lists for the production warehousing, outsourced purchase and
     * sales return updates.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * Receives the merged sales delivery update.
     */
    @Autowired
    private OutboundServiceImpl outboundService;

    /**
     * Accepts one production warehousing line. With type "N" the stored quantity is taken as the
     * inspected quantity; with any other value the submitted quantity must match it.
     */
    @Override
    public AjaxResult acceptanceProdWarehousing(ProdWarehousingUpd prodWarehousing, String type) {


        List<ProdWarehousingBodyUpd> detailList = prodWarehousing.getDetailList();

        // An empty or multi-line request is refused with a failure result instead of an exception,
        // before any lookup is made.
        if (detailList.size() !=1){
            return AjaxResult.fail("目前只支持单行验收");
        }




        String docType = prodWarehousing.getTf001();
        String docNo = prodWarehousing.getTf002();
        String companyId = prodWarehousing.getCompanyId();
        prodWarehousing.getUserName();
        String billName = "生产入库单";
        TimeUtils.getCurrentTime("yyyyMMdd");

        // The header key is company id, document type (tf001) and number (tf002). The same object
        // later fetches all stored lines through getMOCTGList2.
        MOCTF moctf = new MOCTF();
        moctf.setCompanyId(companyId);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);
        //查询生产入库单主信息
        Map moctfDto = getMOCTF(moctf);

        if (StringUtils.isNull(moctfDto)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不存在");
        }
        Object moctfStatus = moctfDto.get("tf006");
        // Only a header whose tf006 equals "N" can be changed. A null value also fails, since
        // "N".equals(null) is false.
        if (!"N".equals(moctfStatus)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }

        // Company-wide count setting; its getCountCount value is passed to dealDoubleSmall for the
        // quantity comparison below.
        COUNT countCount = getCountCount(companyId,"");

        // Sequence numbers supplied by the request, used to skip those lines when the stored lines
        // are appended.
        Set<String> set = new HashSet<String>();
        for (ProdWarehousingBodyUpd prodWarehousingBodyUpd : prodWarehousing.getDetailList()) {
            MOCTG moctg = new MOCTG();
            moctg.setCompanyId(companyId);
            moctg.setTg001(docType);
            moctg.setTg002(docNo);
            moctg.setTg003(prodWarehousingBodyUpd.getTg003());

            Map moctgDto = getMOCTG(moctg);
            if (StringUtils.isNull(moctgDto)){
                throw new BaseException("生产入库单号-序号："+docType+"-"+docNo+"-"+prodWarehousingBodyUpd.getTg003()+"不存在");
            }

            // The line status tg022 must also be "N", independently of the header status.
            Object tg022 = moctgDto.get("tg022");
            if (!"N".equals(tg022)){
                throw new BaseException("生产入库单号-序号："+docType+"-"+docNo+"-"+prodWarehousingBodyUpd.getTg003()+"不是未审核状态");
            }
            set.add(prodWarehousingBodyUpd.getTg003());


            // Stored quantity. The cast expects a BigDecimal, and a null column throws
            // NullPointerException here.
            double tg011 = ((BigDecimal)moctgDto.get("tg011")).doubleValue();

            // With type "N" the submitted quantity is overwritten by the stored one, so the
            // comparison below only checks the stored value against its own dealDoubleSmall
            // result.
            if ("N".equals(type)){
                prodWarehousingBodyUpd.setTg011(tg011);
            }
            double tg011Upd = dealDoubleSmall(prodWarehousingBodyUpd.getTg011(),countCount.getCountCount());

            // Exact double comparison. For example, a stored 10.0 and a processed submission of
            // 10.0 pass, while 9.5 against 10.0 logs both values and aborts with an exception
            // before anything is updated.
            if (tg011 != tg011Upd){
                log.info(String.valueOf(tg011));
                log.info(String.valueOf(tg011Upd));
                throw new BaseException("生产入库单-序号："+docType+"-"+docNo+"-"+prodWarehousingBodyUpd.getTg003()+"进货数量与检验数量不一致");
            }

            // Stored values replace the request's fields for the submitted line, so the update
            // sends the stored columns rather than client input.
            prodWarehousingBodyUpd.setTg003(moctgDto.get("tg003")+"");
            prodWarehousingBodyUpd.setTg010(moctgDto.get("tg010")+"");
            prodWarehousingBodyUpd.setTg014(moctgDto.get("tg014")+"");
            prodWarehousingBodyUpd.setTg015(moctgDto.get("tg015")+"");
            prodWarehousingBodyUpd.setTg017(moctgDto.get("tg017")+"");
            prodWarehousingBodyUpd.setTg018(moctgDto.get("tg018")+"");
            prodWarehousingBodyUpd.setTg019(moctgDto.get("tg019")+"");
            prodWarehousingBodyUpd.setTg030(moctgDto.get("tg030")+"");
            prodWarehousingBodyUpd.setTg020(moctgDto.get("tg020")+"");

        }


        for (Map map : getMOCTGList2(moctf)) {
            if (set.contains((map.get("tg003")+"").trim())){
                continue;
            }

            ProdWarehousingBodyUpd detail = new ProdWarehousingBodyUpd();
            detail.setTg011(((BigDecimal)map.get("tg011")).doubleValue());
            detail.setTg012(((BigDecimal)map.get("tg012")).doubleValue());
            detail.setTg013(((BigDecimal)map.get("tg013")).doubleValue());
            detail.setTg023(((BigDecimal)map.get("tg023")).doubleValue());
            detail.setTg032(((BigDecimal)map.get("tg032")).doubleValue());

            detail.setTg003(map.get("tg003")+"");
            detail.setTg010(map.get("tg010")+"");
            detail.setTg014(map.get("tg014")+"");
            detail.setTg015(map.get("tg015")+"");
            detail.setTg016(map.get("tg016")+"");
            detail.setTg017(map.get("tg017")+"");
            detail.setTg018(map.get("tg018")+"");
            detail.setTg019(map.get("tg019")+"");
            detail.setTg030(map.get("tg030")+"");
            detail.setTg020(map.get("tg020")+"");
            detailList.add(detail);
        }

        // Persists the header with the merged detail list. Any exception thrown earlier prevents
        // this call.
        warehousingService.updateProdWarehousing(prodWarehousing);

        return AjaxResult.success();
    }

    /**
     * Same acceptance flow for an outsourced purchase receipt, with a MOCTH header and MOCTI
     * lines; stored ti columns are mapped into the body's tg-named fields.
     */
    @Override
    public AjaxResult acceptanceOutPurOrder(OutPurOrder outPurOrder,String type) {

        List<OutPurOrderBody> detailList = outPurOrder.getDetailList();

        if (detailList.size() !=1){
            return AjaxResult.fail("目前只支持单行验收");
        }

        String docType = outPurOrder.getTf001();
        String docNo = outPurOrder.getTf002();
        String companyId = outPurOrder.getCompanyId();
        outPurOrder.getUserName();
        String billName = "委外进货单";
        TimeUtils.getCurrentTime("yyyyMMdd");

        MOCTH mocth = new MOCTH();
        mocth.setCompanyId(companyId);
        mocth.setTh001(docType);
        mocth.setTh002(docNo);
        Map mocthDto = getMOCTH(mocth);

        if (StringUtils.isNull(mocthDto)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不存在");
        }

        Object onfirm = mocthDto.get("th023");

        // Header status is read from th023 here, not from tf006.
        if (!"N".equals(onfirm)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }

        COUNT countCount = getCountCount(companyId,"");

        Set<String> set = new HashSet<String>();
        for (OutPurOrderBody orderBody : outPurOrder.getDetailList()) {

            MOCTI mocti = new MOCTI();
            mocti.setCompanyId(companyId);
            mocti.setTi001(docType);
            mocti.setTi002(docNo);
            // The request line's tg003 holds the sequence number that is looked up as ti003.
            mocti.setTi003(orderBody.getTg003());

            Map moctiDto = getMOCTI(mocti);

            if (StringUtils.isNull(moctiDto)){
                throw new BaseException("委外进货单号-序号："+docType+"-"+docNo+"-"+orderBody.getTg003()+"不存在");
            }
            Object ti037 = moctiDto.get("ti037");
            if (!"N".equals(ti037)){
                throw new BaseException("委外进货单号-序号："+docType+"-"+docNo+"-"+orderBody.getTg003()+"不是未审核状态");
            }
            set.add(orderBody.getTg003());


            // Stored received quantity ti007 plays the role of tg011 in the comparison, and type
            // "N" again copies it into the request.
            double tg011 = ((BigDecimal)moctiDto.get("ti007")).doubleValue();
            if ("N".equals(type)){
                orderBody.setTg011(tg011);
            }
            double tg011Upd = dealDoubleSmall(orderBody.getTg011(),countCount.getCountCount());

            if (tg011 != tg011Upd){
                log.info(String.valueOf(tg011));
                log.info(String.valueOf(tg011Upd));
                throw new BaseException("进货单-序号："+docType+"-"+docNo+"-"+orderBody.getTg003()+"进货数量与检验数量不一致");
            }

        }

        // Other stored lines are rebuilt with ti007, ti021, ti019, ti022 and ti056 mapped to
        // tg011, tg012, tg013, tg023 and tg032, plus ti020 and the sequence as text. Unlike the
        // production flow, the submitted line keeps its own fields.
        for (Map moctgDto : getMOCTIList(mocth)) {
            if (set.contains((moctgDto.get("ti003")+"").trim())){
                continue;
            }

            OutPurOrderBody orderBody = new OutPurOrderBody();

            orderBody.setTg011(((BigDecimal)moctgDto.get("ti007")).doubleValue());
            orderBody.setTg012(((BigDecimal)moctgDto.get("ti021")).doubleValue());
            orderBody.setTg013(((BigDecimal)moctgDto.get("ti019")).doubleValue());
            orderBody.setTg023(((BigDecimal)moctgDto.get("ti022")).doubleValue());
            orderBody.setTg032(((BigDecimal)moctgDto.get("ti056")).doubleValue());
            orderBody.setTi020(((BigDecimal)moctgDto.get("ti020")).doubleValue());
            orderBody.setTg003(moctgDto.get("ti003")+"");

            detailList.add(orderBody);
        }

        // Hands the merged order to updateOutsourcingPurOrder.
        warehousingService.updateOutsourcingPurOrder(outPurOrder);

        return AjaxResult.success();
    }

    /**
     * Accepts one sales delivery line. Approve only changes the note text written to th018, and no
     * quantity is compared.
     */
    @Override
    public AjaxResult acceptanceSaleGoods(SaleGoods saleGoods, String approve){

        List<SaleGoodsBody> detailList = saleGoods.getDetailList();

        if (detailList.size() != 1){
            return AjaxResult.fail("目前只支持单行验收");
        }

        String docType = saleGoods.getTg001();
        String docNo = saleGoods.getTg002();
        String companyId = saleGoods.getCompanyId();
        saleGoods.getUserName();
        String billName = "销货单";
        TimeUtils.getCurrentTime("yyyyMMdd");

        COPTG coptg = new COPTG();
        coptg.setCompanyId(saleGoods.getCompanyId());
        coptg.setTg001(saleGoods.getTg001());
        coptg.setTg002(saleGoods.getTg002());
        Map coptgDto = getCOPTG(coptg);

        if (StringUtils.isNull(coptgDto)){
            throw new BaseException("销货单:"+saleGoods.getTg001()+"-"+saleGoods.getTg002()+"不存在");
        }
        Object tg023 = coptgDto.get("tg023");
        // Header status tg023 must be "N"; otherwise the exception reports the delivery as already
        // approved.
        if (!"N".equals(tg023)){
            throw new BaseException("销货单:"+saleGoods.getTg001()+"-"+saleGoods.getTg002()+"已经审核");
        }
        // Header fields from the stored record replace those in the request before the update.
        saleGoods.setTg003(coptgDto.get("tg003")+"");
        saleGoods.setTg004(coptgDto.get("tg004")+"");
        saleGoods.setTg010(coptgDto.get("tg010")+"");
        saleGoods.setTg020(coptgDto.get("tg020")+"");

        getCountCount(companyId,"");

        //序号
        Set<String> set = new HashSet<String>();

        // Each submitted line is checked for existence and for th020 status "N", then every listed
        // field is overwritten with its stored value.
        for (SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()) {
            COPTH copth = new COPTH();
            copth.setCompanyId(companyId);
            copth.setTh001(docType);
            copth.setTh002(docNo);
            copth.setTh003(saleGoodsBody.getTh003());

            Map copthDto = getCOPTH(copth);

            if (StringUtils.isNull(copthDto)){
                throw new BaseException("进货单号-序号："+docType+"-"+docNo+"-"+saleGoodsBody.getTh003()+"不存在");
            }
            Object th020 = copthDto.get("th020");

            if (!"N".equals(th020)){
                throw new BaseException("进货单号-序号："+docType+"-"+docNo+"-"+saleGoodsBody.getTh003()+"不是未审核状态");
            }
            set.add(saleGoodsBody.getTh003());
            saleGoodsBody.setTh003(copthDto.get("th003")+"");
            saleGoodsBody.setTh004(copthDto.get("th004")+"");
            saleGoodsBody.setTh005(copthDto.get("th005")+"");
            saleGoodsBody.setTh006(copthDto.get("th006")+"");
            saleGoodsBody.setTh007(copthDto.get("th007")+"");
            // th008 is converted from BigDecimal to double and then to text, so a stored 5.00
            // becomes "5.0".
            saleGoodsBody.setTh008(String.valueOf(((BigDecimal)copthDto.get("th008")).doubleValue()));

            saleGoodsBody.setTh009(copthDto.get("th009")+"");

            saleGoodsBody.setTh014(copthDto.get("th014")+"");

            saleGoodsBody.setTh015(copthDto.get("th015")+"");
            saleGoodsBody.setTh016(copthDto.get("th016")+"");

            saleGoodsBody.setTh017(copthDto.get("th017")+"");
            // Approve "N" appends the cancel-approval marker to the stored th018 text, and any
            // other value appends the approved marker; for example, a stored note "A" becomes
            // "A-已审核".
            if ("N".equals(approve)){
                saleGoodsBody.setTh018(copthDto.get("th018")+"-取消审核");
            }else {
                saleGoodsBody.setTh018(copthDto.get("th018")+"-已审核");
            }

            saleGoodsBody.setTh024(((BigDecimal) copthDto.get("th024")).doubleValue());

            saleGoodsBody.setTh045(copthDto.get("th045")+"");
            saleGoodsBody.setTh046(copthDto.get("th046")+"");
            saleGoodsBody.setTh047(copthDto.get("th047")+"");
            saleGoodsBody.setTh051(copthDto.get("th051")+"");

            saleGoodsBody.setTh052(copthDto.get("th052")+"");
            saleGoodsBody.setTh053(copthDto.get("th053")+"");
        }

        // Remaining stored lines are copied with th018 unchanged, so only the submitted line's
        // note carries a marker.
        for (Map copth : getCOPTHList(coptg)) {
            if (set.contains((copth.get("th003")+"").trim())){
                continue;
            }
            SaleGoodsBody saleGoodsBody = new SaleGoodsBody();

            saleGoodsBody.setTh003(copth.get("th003")+"");
            saleGoodsBody.setTh004(copth.get("th004")+"");
            saleGoodsBody.setTh005(copth.get("th005")+"");

            saleGoodsBody.setTh006(copth.get("th006")+"");

            saleGoodsBody.setTh007(copth.get("th007")+"");

            saleGoodsBody.setTh008(String.valueOf(((BigDecimal)copth.get("th008")).doubleValue()));

            saleGoodsBody.setTh009(copth.get("th009")+"");

            saleGoodsBody.setTh014(copth.get("th014")+"");
            saleGoodsBody.setTh015(copth.get("th015")+"");
            saleGoodsBody.setTh016(copth.get("th016")+"");

            saleGoodsBody.setTh017(copth.get("th017")+"");

            saleGoodsBody.setTh018(copth.get("th018")+"");

            saleGoodsBody.setTh024(((BigDecimal) copth.get("th024")).doubleValue());

            saleGoodsBody.setTh045(copth.get("th045")+"");
            saleGoodsBody.setTh046(copth.get("th046")+"");
            saleGoodsBody.setTh047(copth.get("th047")+"");
            saleGoodsBody.setTh051(copth.get("th051")+"");

            saleGoodsBody.setTh052(copth.get("th052")+"");
            saleGoodsBody.setTh053(copth.get("th053")+"");
            detailList.add(saleGoodsBody);
        }

        // Saves through the outbound service rather than the warehousing service used by the other
        // flows.
        outboundService.updateSaleGoods(saleGoods);

        return AjaxResult.success();
    }

    /**
     * Accepts one sales return line, comparing the returned quantity tj007 in the same way the
     * production flow compares tg011.
     */
    @Override
    public AjaxResult acceptanceSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoods, String approve){

        List<SaleReturnGoodsBodyUpd> detailList = saleReturnGoods.getDetailList();

        if (detailList.size() != 1){
            return AjaxResult.fail("目前只支持单行验收");
        }

        String docType = saleReturnGoods.getTi001();
        String docNo = saleReturnGoods.getTi002();
        String companyId = saleReturnGoods.getCompanyId();
        saleReturnGoods.getUserName();
        String billName = "销退单";
        TimeUtils.getCurrentTime("yyyyMMdd");


        COPTI copti = new COPTI();
        copti.setCompanyId(companyId);
        copti.setTi001(docType);
        copti.setTi002(docNo);

        Map coptiDto = getCOPTI(copti);
        if (StringUtils.isNull(coptiDto)){
            throw new BaseException(billName+":"+docType+"-"+docNo+"不存在");
        }

        Object ti019 = coptiDto.get("ti019");
        // Header status ti019 must be "N"; otherwise the return is reported as already approved.
        if (!"N".equals(ti019)){
            throw new BaseException(billName+":"+docType+"-"+docNo+"已经审核");
        }

        COUNT countCount = getCountCount(companyId,"");

        // Stored header fields ti003, ti007 and ti020 replace the request's values.
        saleReturnGoods.setTi003(coptiDto.get("ti003")+"");
        saleReturnGoods.setTi007(coptiDto.get("ti007")+"");

        saleReturnGoods.setTi020(coptiDto.get("ti020")+"");

        //序号
        Set<String> set = new HashSet<String>();


        for (SaleReturnGoodsBodyUpd saleReturnGoodsBody : saleReturnGoods.getDetailList()) {

            COPTJ coptj = new COPTJ();
            coptj.setCompanyId(companyId);
            coptj.setTj001(docType);
            coptj.setTj002(docNo);
            coptj.setTj003(saleReturnGoodsBody.getTj003());

            // The single-line lookup uses getCOPTJMap, while the full line list below uses
            // getCOPTJ with only the header key.
            Map coptjDto = getCOPTJMap(coptj);

            if (StringUtils.isNull(coptjDto)){
                throw new BaseException("销退单号-序号："+docType+"-"+docNo+"-"+saleReturnGoodsBody.getTj003()+"不存在");
            }
            Object tj021 = coptjDto.get("tj021");
            if (!"N".equals(tj021)){
                throw new BaseException("销退单号-序号："+docType+"-"+docNo+"-"+saleReturnGoodsBody.getTj003()+"不是未审核状态");
            }
            set.add(saleReturnGoodsBody.getTj003());
            double tj007 = ((BigDecimal)coptjDto.get("tj007")).doubleValue();
            // Approve "N" takes the stored quantity as the inspected quantity; otherwise the
            // submitted tj007 must match it after dealDoubleSmall.
            if ("N".equals(approve)){
                saleReturnGoodsBody.setTj007(tj007);
            }
            double tj007Upd = dealDoubleSmall(saleReturnGoodsBody.getTj007(),countCount.getCountCount());

            if (tj007 != tj007Upd){
                log.info(String.valueOf(tj007));
                log.info(String.valueOf(tj007Upd));
                throw new BaseException("销退单-序号："+docType+"-"+docNo+"-"+saleReturnGoodsBody.getTj003()+"销退数量与检验数量不一致");
            }

            saleReturnGoodsBody.setTj004(coptjDto.get("tj004")+"");
            saleReturnGoodsBody.setTj013(coptjDto.get("tj013")+"");
            saleReturnGoodsBody.setTj014(coptjDto.get("tj014")+"");
            saleReturnGoodsBody.setTj023(coptjDto.get("tj023")+"");
            // Every line sent to the update, whether submitted or appended, carries Tj041Cus "1".
            saleReturnGoodsBody.setTj041Cus("1");
        }
        // Key without a sequence number, so getCOPTJ returns all lines of this return.
        COPTJ mainCoptj = new COPTJ();
        mainCoptj.setCompanyId(companyId);
        mainCoptj.setTj001(docType);
        mainCoptj.setTj002(docNo);

        // Lines not in the request copy the stored quantities tj007, tj039, tj040, tj050 and
        // tj051, plus text fields including tj041.
        for (Map map : getCOPTJ(mainCoptj)) {
            if (set.contains((map.get("tj003")+"").trim())){
                continue;
            }

            SaleReturnGoodsBodyUpd saleReturnGoodsBody = new SaleReturnGoodsBodyUpd();

            saleReturnGoodsBody.setTj003(map.get("tj003")+"");
            saleReturnGoodsBody.setTj004(map.get("tj004")+"");
            saleReturnGoodsBody.setTj007(((BigDecimal)map.get("tj007")).doubleValue());
            saleReturnGoodsBody.setTj039(((BigDecimal)map.get("tj039")).doubleValue());
            saleReturnGoodsBody.setTj040(((BigDecimal)map.get("tj040")).doubleValue());

            saleReturnGoodsBody.setTj050(((BigDecimal)map.get("tj050")).doubleValue());
            saleReturnGoodsBody.setTj051(((BigDecimal)map.get("tj051")).doubleValue());

            saleReturnGoodsBody.setTj013(map.get("tj013")+"");
            saleReturnGoodsBody.setTj014(map.get("tj014")+"");
            saleReturnGoodsBody.setTj023(map.get("tj023")+"");
            saleReturnGoodsBody.setTj041(map.get("tj041")+"");
            saleReturnGoodsBody.setTj041Cus("1");
            detailList.add(saleReturnGoodsBody);
        }


        // Persisted through the warehousing service's sales return update.
        warehousingService.updateSaleReturnGoods(saleReturnGoods);

        return AjaxResult.success();
    }


    /**
     * Runs outsourced acceptance, then asks checkBillByDpc to approve the same bill. The
     * line-count check is repeated so that a bad request fails with the approval-specific message.
     */
    @Override
    public AjaxResult acceptanceAndApproveOutPurOrder(OutPurOrder outPurOrder,String type) {

        List<OutPurOrderBody> detailList = outPurOrder.getDetailList();
        if (detailList.size()!=1){
            return AjaxResult.fail("目前只支持单行验收审核");
        }

        // Called through the injected bean so any proxy behaviour applies. With one line
        // guaranteed, acceptance failures surface only as BaseException, which skips approval.
        qmService.acceptanceOutPurOrder(outPurOrder,type);

        // Returns on the first element, the submitted line, so only that line's sequence is sent
        // as SerialNo.
        for (OutPurOrderBody purOrderBody : detailList) {
            // Approval request: document type and number come from tf001 and tf002, the user from
            // getUserName and the confirm date from the request. Product id, ticket id and operate
            // id are fixed, and version and source IP are empty.
            DpcCheck dpcCheck = new DpcCheck();
            dpcCheck.setProductId("1");
            dpcCheck.setCompanyId(outPurOrder.getCompanyId());
            dpcCheck.setUserId(outPurOrder.getUserName());
            dpcCheck.setTicketId("MOCI11");
            dpcCheck.setTicketType(outPurOrder.getTf001());
            dpcCheck.setTicketNo(outPurOrder.getTf002());
            dpcCheck.setTicketVer("");
            dpcCheck.setSerialNo(purOrderBody.getTg003());
            dpcCheck.setOperateId("Y");
            dpcCheck.setConfirmDate(outPurOrder.getConfirmDate());
            dpcCheck.setSourceIp("");

            JSONObject jsonObject = checkBillByDpc(dpcCheck);

            // isSuccess interprets the JSON reply. On success the result carries the document as
            // type-number; for example, tf001 "A" and tf002 "0001" give "A-0001".
            boolean success = isSuccess(jsonObject);

            if (success){
                String message = "委外进货单审核成功";

                return AjaxResult.success(message,null,outPurOrder.getTf001()+"-"+outPurOrder.getTf002());
            }else {
                // On failure the caller gets only a generic failure result asking them to contact
                // an administrator.
                getSuccessMsg(jsonObject);
                return AjaxResult.fail("请联系管理员");
            }


        }
        // Reached only if detailList has no element when the loop starts.
        return AjaxResult.fail("请联系管理员");
    }








}
