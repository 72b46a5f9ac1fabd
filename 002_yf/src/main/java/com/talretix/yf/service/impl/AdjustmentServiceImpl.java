/*
 * Serves stocktake adjustments. Query methods pass the request straight to AdjustmentMapper and
 * wrap the rows in a success Result. generateVarianceAdjustment splits variance lines by sign and
 * validates both document types. It then has WarehousingServiceImpl create and approve one stock
 * document per non-empty side, gains first. inventoryItemSubmission checks the stocktake's status,
 * inserts new lines numbered after the current maximum, and updates quantities on existing lines.
 */
package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.common.Result;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.AnalysisWorkOrders;
import com.talretix.yf.entity.GoodsEnclosure;
import com.talretix.yf.entity.InventoryItem;
import com.talretix.yf.entity.InventoryItemBody;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.OtherWarehousingBody;
import com.talretix.yf.entity.ShortageMaterials;
import com.talretix.yf.entity.VarianceAdjustment;
import com.talretix.yf.entity.VarianceAdjustmentBody;
import com.talretix.yf.entity.erp.ATTACH;
import com.talretix.yf.mapper.AdjustmentMapper;
import com.talretix.yf.service.IAdjustmentService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 盘点调整：盘盈盘亏回写为库存交易单，盘点料件提交，欠料、齐套与品号附件查询
 */
@Service
public class AdjustmentServiceImpl extends BaseService implements IAdjustmentService {

    @Autowired
    private AdjustmentMapper adjustmentMapper;

    /**
     * Injected as the concrete class; generateVarianceAdjustment calls it once per non-empty side.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;

    @Override
    public Result<List<ShortageMaterials>> queryShortageMaterials(ShortageMaterials shortageMaterials) {
        return new Result<>(adjustmentMapper.queryShortageMaterials(shortageMaterials));
    }

    /**
     * 盘盈（差异数量为正）以盘盈单别、盘亏（为负）以盘亏单别各生成一张库存交易单并审核；
     * 两个单别都校验后才生成单据，盘亏单失败时返回的信息含已审核的盘盈单
     */
    @Override
    public AjaxResult generateVarianceAdjustment(VarianceAdjustment varianceAdjustment) {
        // Loaded once, and each row's mq001 counts as a valid document type in the check below.
        List<Map> bills = adjustmentMapper.getTransactionBill(varianceAdjustment);
        List<OtherWarehousingBody> gains = new ArrayList<>();
        List<OtherWarehousingBody> losses = new ArrayList<>();
        for (VarianceAdjustmentBody body : varianceAdjustment.getDetailList()) {
            OtherWarehousingBody line = new OtherWarehousingBody();
            line.setTb004(body.getGoodsNo());
            line.setTb012(body.getWarehouse());
            line.setTb014(body.getProductLot());
            // The quantity is stored unsigned, since the list a line joins carries its side.
            // toPlainString avoids exponent form, so -1E+2 gives 100. A null diffQty throws here.
            line.setTb007(body.getDiffQty().abs().toPlainString());
            // A zero difference matches neither branch, so that line is dropped.
            int sign = body.getDiffQty().compareTo(BigDecimal.ZERO);
            if (sign > 0) {
                gains.add(line);
            } else if (sign < 0) {
                losses.add(line);
            }
        }
        StringBuilder msg = new StringBuilder();
        // Index 0 is the gain side and index 1 the loss side, aligned with lines below; both loops
        // rely on this order.
        String[][] docs = {{varianceAdjustment.getYDocBill(), "盘盈"}, {varianceAdjustment.getKDocBill(), "盘亏"}};
        List<List<OtherWarehousingBody>> lines = List.of(gains, losses);
        for (int i = 0; i < docs.length; i++) {
            String docType = docs[i][0];
            // Sides without lines skip the check, and a null type never matches. Both sides are
            // trimmed, and a null mq001 becomes the text null.
            if (!lines.get(i).isEmpty() && bills.stream().noneMatch(bill -> docType != null && docType.trim().equals((bill.get("mq001") + "").trim()))) {
                throw new BaseException(docs[i][1] + "单别:" + docType + "不存在，请检查");
            }
        }
        // Validation is complete at this point, so a bad type on either side throws before any
        // document exists.
        for (int i = 0; i < docs.length; i++) {
            if (lines.get(i).isEmpty()) {
                continue;
            }
            String docType = docs[i][0];
            OtherWarehousing otherWarehousing = new OtherWarehousing();
            otherWarehousing.setCompanyId(varianceAdjustment.getCompanyId());
            otherWarehousing.setUserName(varianceAdjustment.getUserName());
            otherWarehousing.setTa001(docType);
            otherWarehousing.setTa003(TimeUtils.getCurrentTime("yyyyMMdd"));
            otherWarehousing.setTa005(docs[i][1] + "调整");
            otherWarehousing.setTa008(varianceAdjustment.getFactoryNumber());
            otherWarehousing.setDetailList(lines.get(i));
            AjaxResult result;
            // Exceptions become a failure result so the branch below can still report earlier
            // successes.
            try {
                result = warehousingService.createAndApproveOtherWarehousing(otherWarehousing);
            } catch (Exception e) {
                result = AjaxResult.fail(e.getMessage());
            }
            // For a gain success G followed by a loss failure L, the caller gets a fail result
            // with message G;L.
            if (HttpStatus.SUCCESS != (Integer) result.get(AjaxResult.CODE_TAG)) {
                return AjaxResult.fail(msg.toString() + result.get(AjaxResult.MSG_TAG));
            }
            // Two successes G and H give G;H; and input with only zero differences returns success
            // with no documents created.
            msg.append(result.get(AjaxResult.MSG_TAG)).append(";");
        }
        return AjaxResult.success(msg.toString());
    }

    @Override
    public Result<List<GoodsEnclosure>> queryGoodsEnclosure(GoodsEnclosure goodsEnclosure) {
        ATTACH attach = new ATTACH();
        attach.setCompanyId(goodsEnclosure.getCompanyId());
        attach.setGoodsNo(goodsEnclosure.getGoodsNo());
        List<GoodsEnclosure> list = new ArrayList<>();
        for (Map map : getATTACH(attach)) {
            GoodsEnclosure enclosure = new GoodsEnclosure();
            // Concatenation turns a null column into the text null rather than throwing.
            enclosure.setGoodsNo(map.get("goodsNo") + "");
            enclosure.setDocId(map.get("docId") + "");
            enclosure.setFileName(map.get("fileName") + "");
            list.add(enclosure);
        }
        return new Result<>(list);
    }

    /**
     * 新增的盘点行按最大序号加一写入，已有的盘点行更新盘点数量
     */
    @Override
    public AjaxResult inventoryItemSubmission(InventoryItem inventoryItem) {
        checkUserExist(inventoryItem);
        // A null status means the stocktake is missing; a trimmed Y means it is approved.
        String status = adjustmentMapper.getInventoryStatus(inventoryItem);
        if (StringUtils.isNull(status)) {
            throw new BaseException("盘点单号:" + inventoryItem.getTe001() + "不存在");
        }
        if ("Y".equals(status.trim())) {
            throw new BaseException("盘点单号:" + inventoryItem.getTe001() + "已审核，不可提交");
        }
        // One timestamp is shared by every line in this call.
        String currentTime = TimeUtils.getCurrentTime();
        String maxSeq = adjustmentMapper.getInventoryDetailMaxSeq(inventoryItem);
        // The maximum is read once, so new lines are numbered consecutively in list order. A
        // maximum of 0005 gives serials 6 and 7 for two new lines, an empty maximum starts at
        // getSerialNumber(1), and non-numeric text throws NumberFormatException.
        int seq = StringUtils.isEmpty(maxSeq) ? 0 : Integer.parseInt(maxSeq.trim());
        for (InventoryItemBody body : inventoryItem.getDetailList()) {
            body.setCompanyId(inventoryItem.getCompanyId());
            body.setUserName(inventoryItem.getUserName());
            body.setCreateTime(currentTime);
            body.setTc001(inventoryItem.getTe001());
            if (body.isNewDataFlag()) {
                body.setTc002(getSerialNumber(++seq));
                adjustmentMapper.createInventoryForBody(body);
            } else {
                // The first missing line throws, and by then earlier lines have already been
                // passed to the mapper.
                if (adjustmentMapper.getInventoryExist(body) < 1) {
                    throw new BaseException("盘点单号-序号:" + inventoryItem.getTe001() + "-" + body.getTc002() + "不存在");
                }
                adjustmentMapper.updateInventoryForQty(body);
            }
        }
        return AjaxResult.success("盘点单号:" + inventoryItem.getTe001() + "提交成功");
    }

    @Override
    public Result<List<AnalysisWorkOrders>> analysisWorkOrders(AnalysisWorkOrders analysisWorkOrders) {
        return new Result<>(adjustmentMapper.analysisWorkOrders(analysisWorkOrders));
    }
}
