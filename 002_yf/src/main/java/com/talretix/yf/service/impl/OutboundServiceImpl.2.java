package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.AllocationBody;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.check.AllocationCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.mapper.OutboundMapper;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Calls that need a transaction go through the injected self-proxy (outboundService); calls on
 * this run in whatever transaction is already open, or in none.
 */
@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService {

    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    @Autowired
    private OutboundMapper outboundMapper;

    // 通过Spring代理调用自身方法，使@Transactional生效
    @Autowired
    private OutboundServiceImpl outboundService;

    @Override
    public AjaxResult approveProdPicking(ProdPicking prodPicking) {
        String docType = prodPicking.getTc001();
        String docNo = prodPicking.getTc002();
        String companyId = prodPicking.getCompanyId();
        String userName = prodPicking.getUserName();
        String billName = "领料单";

        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(docType);
        moctc.setTc002(docNo);

        // Only a document that exists and whose tc009 is "N" may be approved. Anything else throws
        // before any stock or quantity check runs.
        Map moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)){
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        } else if (!"N".equals(moctcDto.get("tc009"))){
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Stock is checked on the grouped rows first. Any shortage throws before the per-line
        // over-issue check.
        List<Map> alist = getMOCTEListGroupBy(moctc);
        for (Map map : alist) {
            String goodsNo = map.get("te004") + "";
            String warehouseNo = map.get("te008") + "";
            String batchNumber = map.get("te010") + "";
            double count = ((BigDecimal)map.get("te027")).doubleValue();
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        List<Map> resultList = getMOCTEList(moctc);
        for (Map map : resultList) {
            double count = ((BigDecimal)map.get("te005")).doubleValue();
            // The over-issue limit applies only when mq041 is "Y" and tb002 is not empty. Other
            // lines pass with any quantity.
            if ("Y".equals(map.get("mq041")) && !StringUtils.isEmpty(map.get("tb002") + "")) {
                // Allowed = planned × (1 + overage rate) − already issued, rounded to 6 places.
                // For example, 100 × (1 + 0.05) − 30 = 75, so a request of 80 throws.
                double sumCount = dealDoubleSmall(
                        ((BigDecimal)map.get("tb004")).doubleValue()*(1+((BigDecimal)map.get("mb401")).doubleValue()) -
                                ((BigDecimal)map.get("tb005")).doubleValue(), 6);
                if (count > sumCount) {
                    throw new BaseException("数量超领[工单/品号/工艺/当前领用量/总领用量]:[" +
                            map.get("te011") +
                            "-" + map.get("te012") + "/" +
                            map.get("te004") + "/" +
                            map.get("te009") + "/" +
                            double2Str(count) + "/" +
                            double2Str(sumCount) + "]");
                }
            }
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI03");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(prodPicking.getConfirmDate());
        dpcCheck.setSourceIp("");

        // Final approval is decided by the DPC check. A failure gives only a generic message to
        // the caller.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)){
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        }else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    @Override
    public Result<List<Allocation>> queryAllocation(Allocation allocation) {
        List<Allocation> list = outboundMapper.queryAllocation(allocation);
        return new Result(list);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult createAllocation(Allocation allocation) {
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // The document date is validated against today. The header then stores today's date
        // (time8) in ta003 and ta014.
        allocation.setTa003(checkTime(allocation.getTa003(), time8));

        // All validation below runs before any insert, so bad input throws with nothing written.
        if (StringUtils.isEmpty(allocation.getTa008())){
            throw new BaseException("请输入工厂编号");
        }
        checkUserExist(allocation);

        // 调拨单身不能为空
        if (allocation.getDetailList().size() < 1) {
            throw new BaseException("detailList没数据 请检查！");
        }
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            BaseReq baseReq = new BaseReq();
            baseReq.setCompanyId(allocation.getCompanyId());
            if (StringUtils.isEmpty(allocationBody.getTb004())){
                throw new BaseException("请输入品号 请检查！");
            }
            if (StringUtils.isNull(allocationBody.getTb012())){
                throw new BaseException("转出仓库不能为空 请检查！");
            }
            if (StringUtils.isNull(allocationBody.getTb013())){
                throw new BaseException("转入仓库不能为空 请检查！");
            }

            String companyId = allocation.getCompanyId();
            String factoryNo = allocation.getTa008();
            String warehouse = allocationBody.getTb012();
            String warehouseSpace = allocationBody.getTb004();
            String batchNumber = allocationBody.getTb014();
            // checkWarehouse returns true for an invalid warehouse. Both the out (tb012) and in
            // (tb013) warehouses must pass.
            if (checkWarehouse(companyId, factoryNo, warehouse)){
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            warehouse = allocationBody.getTb013();
            if (checkWarehouse(companyId, factoryNo, warehouse)){
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
        }

        String companyId = allocation.getCompanyId();
        String userName = allocation.getUserName();
        String currentTime = TimeUtils.getCurrentTime();

        String docType = allocation.getTa001();
        // Decimal places for quantity, unit cost and amount come from the "RMB" settings and are
        // used for all rounding below.
        COUNT countCount = getCountCount(companyId, "RMB");
        String docNo = getDocNo(companyId, docType, "INVTA", "TA001", "TA002");

        if (StringUtils.isEmpty(docType)){
            throw new BaseException("请输入调拨单别");
        }else if (checkDocType(companyId, docType, "12")){
            throw new BaseException("该单别不是调拨单别。");
        }

        INVTA invta = new INVTA();
        commonSetErpField(invta, allocation, currentTime);

        //  单别
        if (StringUtils.isEmpty(docType)){
            throw new BaseException("请输入调拨单别");
        }else if (checkDocType(companyId, docType, "12")){
            throw new BaseException("该单别不是调拨单别。");
        }
        BigDecimal b0 = BigDecimal.ZERO;
        invta.setTa001(docType);
        //  单号
        invta.setTa002(docNo);
        //  日期
        invta.setTa003(time8);
        invta.setTa004(StringUtils.isEmpty(allocation.getTa004())? "" : allocation.getTa004());
        invta.setTa005(allocation.getTa005());
        //  确认码
        invta.setTa006("N");
        invta.setTa007(b0);
        //  工厂编号
        invta.setTa008(allocation.getTa008());
        invta.setTa009("12");
        invta.setTa010(b0);
        invta.setTa013("N");
        invta.setTa014(time8);
        invta.setTa015("");
        invta.setTa016(b0);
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
        invta.setTa033(getProject(companyId));
        //  总数量
        BigDecimal bCount = new BigDecimal("0");
        //  总金额
        BigDecimal bAmount = new BigDecimal("0");
        // Line numbers are generated in list order, starting at 1.
        int i = 1;
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            INVTB invtb = new INVTB();
            commonSetErpField(invtb, allocation, currentTime);
            commonSetErpUdfField(invtb, allocationBody);

            //  单别
            invtb.setTb001(docType);
            //  单号
            invtb.setTb002(docNo);
            //  序号
            invtb.setTb003(getSerialNumber(i++));

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(allocationBody.getTb004());
            // Every item must exist in INVMB. A missing item throws partway through, and the
            // transaction rolls back the lines already inserted.
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)){
                throw new BaseException("品号为：" + allocationBody.getTb004() + "不存在ERP中");
            }
            //  品号
            invtb.setTb004(allocationBody.getTb004());
            invtb.setTb005(invmbDto.get("mb002") + "");
            invtb.setTb006(invmbDto.get("mb003") + "");
            //  数量
            double tb007 = allocationBody.getTb007();
            tb007 = dealDoubleSmall(tb007, countCount.getCountCount());
            // Converting through String.valueOf keeps the rounded decimal text, e.g. 0.1 stays 0.1
            // rather than the long binary expansion that new BigDecimal(double) would give.
            invtb.setTb007(new BigDecimal(String.valueOf(tb007)));
            bCount = bCount.add(invtb.getTb007());
            //  单位
            invtb.setTb008(invmbDto.get("mb004") + "");
            //  换算量
            String unit = invtb.getTb008();
            // The document unit and the stock unit both come from mb004, so the conversion here is
            // from the stock unit to itself.
            String stockUnit = invmbDto.get("mb004") + "";
            String goodsNo = invtb.getTb004();
            double count = tb007;
            double stockCount =  getStockCount(companyId, goodsNo, unit, stockUnit, count);
            invtb.setTb009(new BigDecimal(String.valueOf(stockCount)));
            //  单位成本（库存单位）
            BigDecimal dwcb = BigDecimal.ZERO;
            // Unit cost = mb065 / mb064, rounded HALF_UP to the unit-cost places. If mb064 is null
            // or zero, the cost stays 0 so divide never hits zero. For example, 1000 / 3 at 4
            // places gives 333.3333.
            if (!StringUtils.isNull(invmbDto.get("mb064"))
                    && BigDecimal.ZERO.compareTo((BigDecimal) invmbDto.get("mb064")) != 0) {
                dwcb = ((BigDecimal)invmbDto.get("mb065")).divide((BigDecimal)invmbDto.get("mb064"), countCount.getUnitCostCount(), RoundingMode.HALF_UP);
            }
            invtb.setTb010(dwcb);
            //  金额
            BigDecimal je = dwcb.multiply(invtb.getTb007()).setScale(countCount.getCostAmountCount(), RoundingMode.HALF_UP);
            bAmount = bAmount.add(je);
            invtb.setTb011(je);
            //  转出仓库
            invtb.setTb012(allocationBody.getTb012());
            //  转入仓库
            invtb.setTb013(allocationBody.getTb013());
            //  单据批号
            invtb.setTb014(getBatchNumber(invmbDto, allocationBody.getTb014()));
            invtb.setTb015(allocationBody.getTb015());
            invtb.setTb016(allocationBody.getTb016());
            invtb.setTb017(allocationBody.getTb017());
            invtb.setTb018("N");
            invtb.setTb019(time8);
            invtb.setTb020("");
            invtb.setTb021(getProject(companyId));
            invtb.setTb022(b0);
            invtb.setTb023("");
            invtb.setTb024("");
            invtb.setTb025(b0);
            invtb.setTb026(b0);
            invtb.setTb027(b0);
            invtb.setTb028("");
            invtb.setTb029("##########");
            invtb.setTb030("##########");
            invtb.setTb031("");
            invtb.setTb032("");
            invtb.setTb033("");
            invtb.setTb034(null);
            invtb.setTb035(b0);
            invtb.setTb036(b0);
            invtb.setTb037(b0);

            insertINVTB(invtb);
        }
        // Header totals are the sums over all lines. They are known only after the loop, so the
        // header is inserted after its lines.
        invta.setTa011(bCount);
        invta.setTa012(bAmount);

        insertINVTA(invta);

        return AjaxResult.success("调拨单：" + docType + "-" + docNo + "新增成功", docNo, docType + "-" + docNo);
    }

    @Override
    public AjaxResult createAndApproveAllocation(Allocation allocation) {
        // createAllocation runs in its own transaction through the proxy, and that transaction
        // commits before approval starts. If approval fails, the new header and lines therefore
        // have to be deleted by hand below.
        AjaxResult allocationDto = outboundService.createAllocation(allocation);
        if (200 == (int)allocationDto.get("code")){
            String companyId = allocation.getCompanyId();
            String docType = allocation.getTa001();
            // The generated document number is read from the "data" field of the create result.
            String docNo = allocationDto.get("data") + "";
            try {
                AllocationCheck allocationCheck = new AllocationCheck();
                allocationCheck.setCompanyId(companyId);
                allocationCheck.setUserName(allocation.getUserName());
                allocationCheck.setTa001(docType);
                allocationCheck.setTa002(docNo);
                // Called on this, not the proxy, so no transaction of its own from here. Any
                // exception it throws leads to deleting the new document.
                this.approveAllocation(allocationCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();

                INVTA invta = new INVTA();
                invta.setCompanyId(companyId);
                invta.setTa001(docType);
                invta.setTa002(docNo);

                // Deletes the header and lines that createAllocation already committed, keyed by
                // company, type and the generated number, so a failed approval leaves no
                // half-finished allocation.
                this.deleteINVTA(invta);
                this.deleteINVTB(invta);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("调拨单：" + docType + "-" + docNo + "创建并审核成功", docNo, docType + "-" + docNo);
        } else {
            return AjaxResult.fail();
        }
    }

    @Override
    public AjaxResult updAllocation(Allocation allocation) {
        // Goes through the proxy so that updateAllocation runs in a transaction. Success is
        // returned only if nothing was thrown.
        outboundService.updateAllocation(allocation);
        return AjaxResult.success("更新成功");
    }

    @Transactional(rollbackFor = Exception.class)
    public void updateAllocation(Allocation allocation) {

        String companyId = allocation.getCompanyId();
        String userName = allocation.getUserName();
        String currentTime = TimeUtils.getCurrentTime();

        INVTA invta = new INVTA();
        invta.setCompanyId(allocation.getCompanyId());
        invta.setTa001(allocation.getTa001());
        invta.setTa002(allocation.getTa002());
        Map invtaDto = getINVTA(invta);
        if(StringUtils.isNull(invtaDto)){
            throw new BaseException("调拨单：" + allocation.getTa001() + "-" + allocation.getTa002() + "不存在");
        }else if(!"N".equals(invtaDto.get("ta006"))){
            throw new BaseException("该调拨单不是待审批状态，不可修改并审核。");
        }

        // First pass: validate every line and load its stored values before any update, so a bad
        // line throws before anything is written.
        for (AllocationBody allocationBody : allocation.getDetailList()) {

            // Line type and number are always taken from the header, overwriting the request. Only
            // the line sequence (tb003) must come from the caller.
            allocationBody.setTb001(allocation.getTa001());
            allocationBody.setTb002(allocation.getTa002());

            if(StringUtils.isEmpty(allocationBody.getTb001())){
                throw new BaseException("请输入单别");
            }
            if(StringUtils.isEmpty(allocationBody.getTb002())){
                throw new BaseException("请输入单号");
            }
            if(StringUtils.isEmpty(allocationBody.getTb003())){
                throw new BaseException("请输入序号");
            }

            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setModifier(userName);
            invtb.setModiDate(currentTime);
            invtb.setTb001(allocationBody.getTb001());
            invtb.setTb002(allocationBody.getTb002());
            invtb.setTb003(allocationBody.getTb003());

            Map invtbDto = getINVTB(invtb);
            if(StringUtils.isNull(invtbDto)){
                throw new BaseException("调拨单:" + allocationBody.getTb001() + "-" + allocationBody.getTb002() + "的序号" + allocationBody.getTb003() + "不存在");
            }
            // The item and unit cost always come from the stored line. The unit keeps the request
            // value unless it is empty.
            allocationBody.setTb004(invtbDto.get("tb004") + "");
            if (StringUtils.isEmpty(allocationBody.getTb008())) {
                allocationBody.setTb008(invtbDto.get("tb008") + "");
            }
            allocationBody.setTb010(((BigDecimal)invtbDto.get("tb010")).doubleValue());

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(invtbDto.get("tb004") + "");
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)){
                throw new BaseException("该品号不存在于ERP中");
            }
            allocationBody.setTb014(getBatchNumber(invmbDto, allocationBody.getTb014()));
            allocationBody.setTb008Stock(invmbDto.get("mb004") + "");
        }

        COUNT countCount = getCountCount(companyId, "RMB");

        // Second pass: write the quantity, stock quantity, amount, batch and the tb031 and
        // tb015–tb017 fields.
        for (AllocationBody allocationBody : allocation.getDetailList()) {

            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setModifier(userName);
            invtb.setModiDate(currentTime);
            invtb.setTb001(allocationBody.getTb001());
            invtb.setTb002(allocationBody.getTb002());
            invtb.setTb003(allocationBody.getTb003());

            //  数量
            double count = dealDoubleSmall(allocationBody.getTb007(), countCount.getCountCount());
            invtb.setTb007(new BigDecimal(String.valueOf(count)));
            //  金额
            double v = dealDoubleSmall(allocationBody.getTb007() * allocationBody.getTb010(), countCount.getCostAmountCount());
            //  换算量
            String unit = allocationBody.getTb008();
            String stockUnit = allocationBody.getTb008Stock();
            String goodsNo = allocationBody.getTb004();
            double stockCount =  getStockCount(companyId, goodsNo, unit, stockUnit, count);
            invtb.setTb009(new BigDecimal(String.valueOf(stockCount)));
            invtb.setTb011(new BigDecimal(Double.toString(v)));
            invtb.setTb014(allocationBody.getTb014());
            invtb.setTb031(allocationBody.getTb031());
            invtb.setTb015(allocationBody.getTb015());
            invtb.setTb016(allocationBody.getTb016());
            invtb.setTb017(allocationBody.getTb017());
            updateINVTB(invtb);
        }
        // The header update sets only the modifier and modification time. Its totals are not
        // recalculated here.
        invta.setCompanyId(companyId);
        invta.setModifier(userName);
        invta.setModiDate(currentTime);
        invta.setTa001(allocation.getTa001());
        invta.setTa002(allocation.getTa002());
        updateINVTA(invta);
    }
}
