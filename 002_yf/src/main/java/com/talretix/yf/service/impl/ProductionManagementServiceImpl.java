/*
 * Splits an unaudited production picking document (领料单) and then approves the result through
 * OutboundServiceImpl. batchSubmissionProdPicking moves the quantities the caller chose into a
 * newly numbered document, approves that document, and then rewrites the old document's lines to
 * hold what remains. If that fails, it deletes the new document. splitRowsProdPicking instead
 * copies chosen lines into new rows of the same document and then approves it. The transactional
 * helpers are called through the self-injected proxy so that Spring applies their @Transactional
 * settings.
 */
package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ProdPickingBody;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.mapper.ProductionManagementMapper;
import com.talretix.yf.service.IProductionManagementService;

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

@Service
public class ProductionManagementServiceImpl extends BaseService implements IProductionManagementService {
    private static final Logger log = LoggerFactory.getLogger(ProductionManagementServiceImpl.class);

    @Autowired
    private ProductionManagementServiceImpl productionManagementService;
    @Autowired
    private ProductionManagementMapper productionManagementMapper;

    @Autowired
    private OutboundServiceImpl outboundService;
    /**
     * Requires the old document (tc001Old/tc002Old) to exist with tc009 equal to N. Each detail
     * row names an old line in te003Old and a quantity in te005. On success it returns the new
     * document's type-number; on any failure after the insert it removes the new document and
     * throws.
     */
    @Override
    public AjaxResult batchSubmissionProdPicking(ProdPicking prodPicking) {
        //拿到前台传来的值
        String companyId = prodPicking.getCompanyId();//公司别
        TimeUtils.getCurrentTime();
        TimeUtils.getCurrentTime("yyyyMMdd");
        // A blank document type falls back to the old document's type; only when both are blank is
        // the request rejected.
        if (StringUtils.isEmpty(prodPicking.getTc001())) {
            if (StringUtils.isEmpty(prodPicking.getTc001Old())) {
                throw new BaseException("单别不能为空");
            }
            prodPicking.setTc001(prodPicking.getTc001Old());
        }
        String docTypeOld = prodPicking.getTc001Old();//旧的单别
        String docNoOld = prodPicking.getTc002Old();//旧的单号
        String billName = "领料单";//单据名称 用与提示信息

        //查询原领料单详情
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(docTypeOld);
        moctc.setTc002(docNoOld);
        Map<String, Object> moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)) {
            throw new BaseException(billName + "：" + docTypeOld + "-" + docNoOld + "不存在");
        }
        if (!("N").equals(moctcDto.get("tc009"))) {
            throw new BaseException(billName + "：" + docTypeOld + "-" + docNoOld + "不是未审核状态，不可修改");
        }
        // The account set's getCountCount value is later passed to dealDoubleSmall when computing
        // the remaining quantities.
        COUNT countCount = getCountCount(companyId, "RMB");//查询账套

        String docType = prodPicking.getTc001();
        // A fresh number is drawn for the MOCTC table, so the old document keeps its own number
        // and the split part becomes a separate document.
        String docNo = getDocNo(companyId, prodPicking.getTc001(), "MOCTC");//单号
        prodPicking.setTc001(docType);
        prodPicking.setTc002(docNo);

        // These collections are filled by insertNewProdPickingByOld and read back below: listXh
        // holds old lines only partly moved, listXh0 holds old lines fully moved, mapCount holds
        // the moved quantity per old line, and xh maps each old line to its new line number.
        List<String> listXh = new ArrayList<>();//需要新增的序号
        List<String> listXh0 = new ArrayList<>();//不需要新增的序号
        Map<String, Double> mapCount = new HashMap<>();//新单旧的序号对应的领料数量
        Map<String, String> mapBatchNumber = new HashMap<>();//不需要新增的序号对默认批号
        Map<String, String> xh = new HashMap<>();
        //修改旧单据 新增显示单据
        productionManagementService.insertNewProdPickingByOld(prodPicking, companyId, docTypeOld, docNoOld,
                listXh, listXh0, mapCount, mapBatchNumber, xh);


        ProdPicking prodPickingCheck = new ProdPicking();
        prodPickingCheck.setCompanyId(companyId);
        prodPickingCheck.setUserName(prodPicking.getUserName());
        //先审核前端显示的 再重新保存单据的详情值
        prodPickingCheck.setTc001(docType);
        prodPickingCheck.setTc002(docNo);
        // The new document is approved before the old one is rewritten, so an approval failure
        // leaves the old document untouched apart from the rollback in the catch below.
        try {
            outboundService.approveProdPicking(prodPickingCheck);
            ProdPicking prodPickingNew = new ProdPicking();
            prodPickingNew.setUserName(prodPicking.getUserName());
            prodPickingNew.setCompanyId(companyId);
            prodPickingNew.setTc001(docTypeOld);
            prodPickingNew.setTc002(docNoOld);
            List<ProdPickingBody> list = new ArrayList<>();
            prodPickingNew.setDetailList(list);
            // A partly moved line keeps the rest of its quantity. For example, an old line of 10
            // with 4 moved is set to 10 - 4 = 6, rounded using the account set's count.
            for (String s : listXh) {
                MOCTE mocte = new MOCTE();
                mocte.setCompanyId(companyId);
                mocte.setTe001(docTypeOld);
                mocte.setTe002(docNoOld);
                mocte.setTe003(s);
                Map<String, Object> mocteDto = getMOCTE(mocte);
                if (StringUtils.isNull(mocteDto)) {
                    log.info("领料单[单号-序号]:[" + docTypeOld + "-" + docNoOld + "-" + s + "]不存在");
                }

                ProdPickingBody prodPickingBody = new ProdPickingBody();
                prodPickingBody.setTe003(s);
                prodPickingBody.setTe005(dealDoubleSmall(((BigDecimal) mocteDto.get("te005")).doubleValue() - mapCount.get(s), countCount.getCountCount()));//原单领料数量-新单领料数量
                prodPickingBody.setTe008(mocteDto.get("te008") + "");//仓库
                prodPickingBody.setTe010(mocteDto.get("te010") + "");//单位
                list.add(prodPickingBody);
            }
            // A fully moved line is kept with quantity 0, but its unit is read from the matching
            // line of the new document through xh.
            for (String s : listXh0) {
                MOCTE mocte = new MOCTE();
                mocte.setCompanyId(companyId);
                mocte.setTe001(docTypeOld);
                mocte.setTe002(docNoOld);
                mocte.setTe003(s);
                Map<String, Object> mocteDto = getMOCTE(mocte);
                if (StringUtils.isNull(mocteDto)) {
                    log.info("领料单[单号-序号]:[" + docTypeOld + "-" + docNoOld + "-" + s + "]不存在");
                }
                mocte.setCompanyId(companyId);
                mocte.setTe001(docType);
                mocte.setTe002(docNo);
                mocte.setTe003(xh.get(s));
                Map<String, Object> mocteDtoNew = getMOCTE(mocte);

                ProdPickingBody prodPickingBody = new ProdPickingBody();
                prodPickingBody.setTe003(s);//序号
                prodPickingBody.setTe005(0D);//单位-数量
                prodPickingBody.setTe008(mocteDto.get("te008") + "");//仓库
                prodPickingBody.setTe010(mocteDtoNew.get("te010") + "");//单位
                list.add(prodPickingBody);
            }
            // updateProdPicking receives only te003, te005, te008 and te010 for the old document's
            // lines.
            outboundService.updateProdPicking(prodPickingNew);
            return AjaxResult.success("分批提交成功,新增的单号为:" + docType + "-" + docNo, null, docType + "-" + docNo);
        } catch (Exception e) {
            e.printStackTrace();
            moctc.setTc001(docType);
            moctc.setTc002(docNo);
            deleteMOCTC(moctc);
            deleteMOCTE(moctc);
            throw new BaseException(e.getMessage());
        }
    }

    /**
     * Runs in one transaction: it inserts the new header, then one new body line per detail row,
     * then saves the new document through updateProdPicking. New line numbers come from
     * getSerialNumber starting at 1 in row order. When the accumulated moved quantity for an old
     * line reaches the old quantity, the line goes to listXh0; otherwise it goes to listXh. For
     * example, old 0002 of 5 with 5 moved satisfies 5 <= 5 and counts as fully moved.
     */
    @Transactional(rollbackFor = Exception.class)
    public void insertNewProdPickingByOld(ProdPicking prodPicking, String companyId, String docTypeOld, String docNoOld,
                                          List<String> listXh, List<String> listXh0, Map<String, Double> mapCount,
                                          Map<String, String> mapBatchNumber, Map<String, String> xh) {
        //新增单头单据
        productionManagementMapper.insertNewProdPickingByOldHead(prodPicking);
        //新增单身单据
        int i = 1;
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            MOCTE mocte = new MOCTE();
            mocte.setCompanyId(companyId);
            mocte.setTe001(docTypeOld);
            mocte.setTe002(docNoOld);
            mocte.setTe003(prodPickingBody.getTe003Old());
            Map<String, Object> mocteDto = getMOCTE(mocte);
            if (StringUtils.isNull(mocteDto)) {
                throw new BaseException(docTypeOld + "-" + docNoOld + "-" + prodPickingBody.getTe003Old() + "不存在");
            }
            //分批处理旧显示的单据的数量/默认批号
            double countCurrent = 0D;
            // Rows naming the same old line add up, so mapCount holds the running total moved from
            // that line.
            if (StringUtils.isNull(mapCount.get(prodPickingBody.getTe003Old()))) {
                mapCount.put(prodPickingBody.getTe003Old(), prodPickingBody.getTe005());
            } else {
                mapCount.put(prodPickingBody.getTe003Old(), prodPickingBody.getTe005() + mapCount.get(prodPickingBody.getTe003Old()));
            }
            countCurrent = mapCount.get(prodPickingBody.getTe003Old());
            double v = ((BigDecimal) mocteDto.get("te005")).doubleValue();
            String serialNumber = getSerialNumber(i++);
            xh.put(prodPickingBody.getTe003Old(), serialNumber);
            if (v <= countCurrent) {
                listXh0.add(prodPickingBody.getTe003Old());
                mapBatchNumber.put(prodPickingBody.getTe003Old(), serialNumber);
            } else {
                listXh.add(prodPickingBody.getTe003Old());
            }
            // The mapper reads the old and new line numbers from the header object, so they are
            // set there for each row.
            prodPicking.setTe003Old(prodPickingBody.getTe003Old());
            prodPicking.setTe003(serialNumber);
            // te003 holds the old number during the insert and is then switched to the new number,
            // so that the following updateProdPicking addresses the new document's lines.
            prodPickingBody.setTe003(prodPickingBody.getTe003Old());
            productionManagementMapper.insertNewProdPickingByOldBody(prodPicking);
            prodPickingBody.setTe003(serialNumber);

        }
        //保存前台显示单据的单身
        outboundService.updateProdPicking(prodPicking);
    }

    /**
     * 分行提交单据
     *
     * @param prodPicking
     */
    @Override
    public AjaxResult splitRowsProdPicking(ProdPicking prodPicking) {

        //拿到前台传来的值
        String companyId = prodPicking.getCompanyId();//公司别
        // Unlike the batch split, the document keeps its own type and number; new lines are
        // appended to it.
        String docType = prodPicking.getTc001();//单别
        String docNo = prodPicking.getTc002();//单号
        String billName = "领料单";//单据名称 用与提示信息
        //查询领料单详情，判断是否是未审核状态
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(docType);
        moctc.setTc002(docNo);
        Map<String, Object> moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!("N").equals(moctcDto.get("tc009"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }
        getCountCount(companyId, "RMB");//查询账套

        // Both numbers must be present on every row before anything is copied, because startCopy
        // compares them.
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            if(StringUtils.isEmpty(prodPickingBody.getTe003())){
                throw new BaseException("新的序号不能为空");
            }
            if(StringUtils.isEmpty(prodPickingBody.getTe003Old())){
                throw new BaseException("旧的序号不能为空");
            }
        }
        // The copy and the save run in their own transaction before approval. A failed approval is
        // returned below as a fail result instead of thrown, so nothing in this method undoes the
        // copy.
        productionManagementService.copyAndUpdate(companyId,docType,docNo,moctc,prodPicking);
        try {
            ProdPicking prodPickingCheck = new ProdPicking();
            prodPickingCheck.setCompanyId(companyId);
            prodPickingCheck.setUserName(prodPicking.getUserName());

            prodPickingCheck.setTc001(docType);
            prodPickingCheck.setTc002(docNo);
            outboundService.approveProdPicking(prodPickingCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success(billName + "：" + docType + "-" + docNo + "修改并审核成功", docNo, docType + "-" + docNo);
    }

    /**
     * Groups startCopy and the save of the caller's rows so that both commit or roll back
     * together.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdate(String companyId, String docType, String docNo,MOCTC moctc, ProdPicking prodPicking) {
        productionManagementService.startCopy(companyId, docType, docNo, moctc,prodPicking);
        //保存前台显示单据的单身
        outboundService.updateProdPicking(prodPicking);
    }

    /**
     * Starts numbering after the highest existing line number of the document. For example, with a
     * highest number of 3, the first row gets getSerialNumber(4).
     */
    @Transactional(rollbackFor = Exception.class)
    public void startCopy(String companyId, String docType, String docNo,MOCTC moctc, ProdPicking prodPicking) {
        int i = productionManagementMapper.getMaxMOCTESeri(moctc);
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            MOCTE mocte = new MOCTE();
            mocte.setCompanyId(companyId);
            mocte.setTe001(docType);
            mocte.setTe002(docNo);
            // The number is consumed for every row, even one that is not copied, so skipped rows
            // leave gaps.
            String serialNumber = getSerialNumber(++i);
            mocte.setTe003(serialNumber);
            mocte.setTe003Old(prodPickingBody.getTe003Old());
            // Only rows whose new number differs from the old one are copied: the old line
            // te003Old is duplicated under the new number, and the row is renumbered so the later
            // update writes to the copy.
            if(!prodPickingBody.getTe003().equals(prodPickingBody.getTe003Old())){
                prodPickingBody.setTe003(serialNumber);
                productionManagementMapper.copyMOCTE(mocte);
            }
        }
    }


}
