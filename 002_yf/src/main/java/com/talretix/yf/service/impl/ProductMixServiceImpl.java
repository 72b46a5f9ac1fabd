/*
 * Creates and approves combination orders (header BOMTD with detail BOMTE) and disassembly orders
 * (header BOMTF with detail BOMTG). Each create method validates the document type, draws the next
 * number with getDocNo, fills every column from the request or a fixed default, and inserts detail
 * rows and then the header in one transaction. Each approve method reloads the header, requires
 * its status column to be "N", checks stock with checkInventoryLevels, and then submits the
 * document through checkBillByDpc. The create-and-approve methods call create through the
 * self-injected bean, then approve, and delete the new rows if approval throws. The lookup,
 * insert, delete and DPC helpers are inherited.
 */
package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.CombinationOrder;
import com.talretix.yf.entity.CombinationOrderBody;
import com.talretix.yf.entity.DisassemblyOrder;
import com.talretix.yf.entity.DisassemblyOrderBody;
import com.talretix.yf.entity.check.CombinationOrderCheck;
import com.talretix.yf.entity.check.DisassemblyOrderCheck;
import com.talretix.yf.entity.erp.BOMTD;
import com.talretix.yf.entity.erp.BOMTE;
import com.talretix.yf.entity.erp.BOMTF;
import com.talretix.yf.entity.erp.BOMTG;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.mapper.ProductMixMapper;
import com.talretix.yf.service.IProductMixService;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProductMixServiceImpl extends BaseService implements IProductMixService {

    /**
     * Used only to record approval failures in the two create-and-approve methods.
     */
    private static final Logger log = LoggerFactory.getLogger(ProductMixServiceImpl.class);

    @Autowired
    private ProductMixServiceImpl productMixService;

    @Autowired
    private ProductMixMapper productMixMapper;

    /**
     * 创建组合单
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createCombinationOrder(CombinationOrder combinationOrder) {
        // Runs with rollbackFor Exception, so any exception below undoes every row already
        // inserted. That covers both the BaseException validation failures and a
        // NullPointerException from a null detail list.
        String companyId = combinationOrder.getCompanyId();
        String userId = combinationOrder.getUserName();
        // createTime feeds the shared columns of header and details, while dateTime (year, month,
        // day as eight digits) is the fallback document date and fills td014.
        String createTime = TimeUtils.getCurrentTime();//创建时间
        String dateTime = TimeUtils.getCurrentTime("yyyyMMdd");//日期类型时间

        String docType = combinationOrder.getTd001();

        //获取原币币别数量单位精度,保留小数点最后
        COUNT countCount = getCountCount(companyId, "RMB");

        /*        校验        */
        //组合单别不能为空
        if (StringUtils.isEmpty(docType)) {
            // This check comes before getDocNo, so a request without a type never draws a number.
            throw new BaseException("请输入组合单别");
        }
        //校验是否是组合单别
        if (checkDocType(companyId, docType, "42")) {
            // A true result from checkDocType means the type is not in category "42" and aborts
            // the create; disassembly orders use "43".
            throw new BaseException("该单别不是组合单别。");
        }
        //获取单号
        String docNo = getDocNo(companyId, docType, "BOMTD", "TD001", "TD002");
        /*      处理主表数据    */
        BOMTD bomtd = new BOMTD();
        // Detail rows get the same call with the same createTime, so header and details share one
        // creation timestamp.
        commonSetErpField(bomtd, combinationOrder, createTime);
        bomtd.setTd001(docType);
        bomtd.setTd002(docNo);
        bomtd.setTd003(checkTime(combinationOrder.getTd003(), dateTime));
        // The item master row supplies the default unit (mb004) and the input to getBatchNumber.
        // The variable is reassigned for each detail item in the loop.
        Map<String, Object> invmbDto = getINVMB(companyId, combinationOrder.getTd004());
        bomtd.setTd004(combinationOrder.getTd004());
        // An empty requested unit falls back to mb004, and string concatenation turns a missing
        // mb004 into the text "null".
        bomtd.setTd005(StringUtils.isEmpty(combinationOrder.getTd005()) ? invmbDto.get("mb004") + "" : combinationOrder.getTd005());
        bomtd.setTd006("");
        // The quantity is passed together with the RMB precision value from getCountCount, and the
        // detail quantities use the same precision.
        bomtd.setTd007(dealDoubleSmall(combinationOrder.getTd007(), countCount.getCountCount()));//小数计数
        bomtd.setTd008(0.0);
        bomtd.setTd009(0.0);
        bomtd.setTd010(getWarehouse(companyId, combinationOrder.getTd010()));
        bomtd.setTd011(combinationOrder.getTd011());
        // approveCombinationOrder requires "N" in td012, so an order created here can be approved.
        bomtd.setTd012("N");
        bomtd.setTd013(0.0);
        bomtd.setTd014(dateTime);
        bomtd.setTd015("");
        bomtd.setTd016("N");
        bomtd.setTd017(getBatchNumber(invmbDto, combinationOrder.getTd017()));
        bomtd.setTd018("");
        bomtd.setTd019("");
        bomtd.setTd020(0.0);
        bomtd.setTd021("");
        bomtd.setTd022("##########");
        bomtd.setTd023("");
        bomtd.setTd024("");
        bomtd.setTd025(null);
        bomtd.setTd026(0.0);
        bomtd.setTd027(0.0);
        bomtd.setTd028(0.0);
        bomtd.setTd029("");
        bomtd.setTd030(0.0);

        /*        处理明细数据          */
        int serialNumber = 1;
        // Each body row becomes one BOMTE row. An empty list inserts no details but still inserts
        // the header.
        for (CombinationOrderBody combinationOrderBody : combinationOrder.getDetailList()) {
            BOMTE bomte = new BOMTE();
            /*    处理公共字段      */
            commonSetErpField(bomte, combinationOrder, createTime);
            // The user-defined fields come from the body row, unlike the shared fields, which come
            // from the header request.
            commonSetErpUdfField(bomte, combinationOrderBody);

            bomte.setTe001(docType);
            bomte.setTe002(docNo);
            // Post-increment gives the first row getSerialNumber(1), the second
            // getSerialNumber(2), and so on, in list order.
            bomte.setTe003(getSerialNumber(serialNumber++));
            invmbDto = getINVMB(companyId, combinationOrderBody.getTe004());
            bomte.setTe004(combinationOrderBody.getTe004());
            bomte.setTe005(StringUtils.isEmpty(combinationOrderBody.getTe005()) ? invmbDto.get("mb004") + "" : combinationOrderBody.getTe005());
            bomte.setTe006("");
            bomte.setTe007(getWarehouse(companyId, combinationOrderBody.getTe007()));
            bomte.setTe008(dealDoubleSmall(combinationOrderBody.getTe008(), countCount.getCountCount()));
            bomte.setTe009(combinationOrderBody.getTe009());
            bomte.setTe010("N");
            bomte.setTe011(0.0);
            bomte.setTe012(0.0);
            bomte.setTe013(getBatchNumber(invmbDto, combinationOrderBody.getTe013()));
            bomte.setTe014("");
            bomte.setTe015("##########");
            bomte.setTe016("");
            bomte.setTe017("");
            bomte.setTe018(null);
            bomte.setTe019(0.0);
            bomte.setTe020(0.0);
            bomte.setTe021(0.0);
            bomte.setTe022("");
            bomte.setTe023(0.0);
            bomte.setTe024(0.0);

            insertBOMTE(bomte);
        }
        // The header is inserted after all details. Because of the transaction, a failure on any
        // row leaves neither header nor details.
        insertBOMTD(bomtd);
        return AjaxResult.success("组合单:" + docType + "-" + docNo + "创建成功", docNo, docType + "-" + docNo);
    }

    /**
     * 创建并审核组合单
     */
    @Override
    public AjaxResult createAndApproveCombinationOrder(CombinationOrder combinationOrder) {
        // The try below covers only approval, so an exception thrown by create leaves this method
        // uncaught instead of reaching the fail branch.
        AjaxResult combinationOrderDto = productMixService.createCombinationOrder(combinationOrder);//组合单
        if (HttpStatus.SUCCESS == (Integer) combinationOrderDto.get("code")) {
            String companyId = combinationOrder.getCompanyId();
            String docType = combinationOrder.getTd001();
            // The create method passes docNo as its second result argument, and this line reads it
            // back from data as the document number.
            String docNo = combinationOrderDto.get("data") + "";
            try {
                CombinationOrderCheck combinationOrderCheck = new CombinationOrderCheck();
                combinationOrderCheck.setCompanyId(companyId);
                combinationOrderCheck.setUserName(combinationOrder.getUserName());
                combinationOrderCheck.setTd001(docType);
                combinationOrderCheck.setTd002(docNo);
                approveCombinationOrder(combinationOrderCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();

                // The compensating delete removes the rows created above by company, type and
                // number, and passes the same header key object to both the header and the detail
                // delete.
                BOMTD bomtd = new BOMTD();
                bomtd.setCompanyId(companyId);
                bomtd.setTd001(docType);
                bomtd.setTd002(docNo);
                deleteBOMTD(bomtd);
                deleteBOMTE(bomtd);
                // Approval errors come back as a fail result carrying the exception message rather
                // than as a thrown exception.
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("组合单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
        } else {
            return AjaxResult.fail();
        }
    }

    /**
     * Approves an existing combination order under ticket id BOMI05. It loads the header, requires
     * status "N", checks stock for every detail row, and then submits to checkBillByDpc. Failures
     * are reported by throwing, not by a fail result.
     */
    @Override
    public AjaxResult approveCombinationOrder(CombinationOrderCheck combinationOrderCheck) {
        //BOMI05
        String docType = combinationOrderCheck.getTd001();
        String docNo = combinationOrderCheck.getTd002();
        String companyId = combinationOrderCheck.getCompanyId();
        String userId = combinationOrderCheck.getUserName();
        String billName = "组合单";
        BOMTD bomtd = new BOMTD();
        bomtd.setCompanyId(companyId);
        bomtd.setTd001(docType);
        bomtd.setTd002(docNo);
        Map<String, Object> bomtdDto = getBOMTD(bomtd);
        // A missing header aborts approval before any stock check.
        if (StringUtils.isNull(bomtdDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        // Only status "N" is accepted, so an order that was already processed cannot be approved
        // twice.
        if (!"N".equals(bomtdDto.get("td012"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }
        // Stock is checked per detail item in that row's warehouse and batch, using te008 as the
        // quantity. Anything checkInventoryLevels throws stops approval before DPC is called.
        for (Map<String, Object> map : getBOMTEList(bomtd)) {
            String goodsNo = map.get("te004") + "";
            String warehouseNo = map.get("te007") + "";
            String batchNumber = map.get("te013") + "";
            // te008 must arrive as a BigDecimal; any other type throws ClassCastException and a
            // null throws NullPointerException.
            double count = ((BigDecimal) map.get("te008")).doubleValue();
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        // Ticket type and number identify the document for DPC, while version, serial number and
        // source IP are sent empty.
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userId);
        dpcCheck.setTicketId("BOMI05");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        // The create-and-approve path never sets a confirm date, so its value is whatever a new
        // CombinationOrderCheck holds.
        dpcCheck.setConfirmDate(combinationOrderCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // For an unsuccessful result getSuccessMsg throws the DPC's message, so the fail result
        // below is never returned.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            String message = getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }


    /**
     * 创建拆解单
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createDisassemblyOrder(DisassemblyOrder disassemblyOrder) {
        // Follows the same flow as createCombinationOrder. Any exception rolls back the rows
        // already inserted, including validation failures and a NullPointerException from a null
        // detail list.
        String companyId = disassemblyOrder.getCompanyId();
        String userId = disassemblyOrder.getUserName();
        String createTime = TimeUtils.getCurrentTime();//创建时间
        String dateTime = TimeUtils.getCurrentTime("yyyyMMdd");//日期类型时间

        String docType = disassemblyOrder.getTf001();

        //获取原币币别数量单位精度,保留小数点最后
        COUNT countCount = getCountCount(companyId, "RMB");

        /*        校验        */
        //拆解单别不能为空
        if (StringUtils.isEmpty(docType)) {
            throw new BaseException("请输入拆解单别");
        }
        //校验是否是拆解单别
        if (checkDocType(companyId, docType, "43")) {
            // Disassembly types must belong to category "43".
            throw new BaseException("该单别不是拆解单别。");
        }
        //获取单号
        String docNo = getDocNo(companyId, docType, "BOMTF", "TF001", "TF002");
        /*      处理主表数据    */
        BOMTF bomtf = new BOMTF();
        commonSetErpField(bomtf, disassemblyOrder, createTime);
        bomtf.setTf001(docType);
        bomtf.setTf002(docNo);
        // checkTime receives the requested document date and the eight-digit dateTime fallback.
        bomtf.setTf003(checkTime(disassemblyOrder.getTf003(), dateTime));
        Map<String, Object> invmbDto = getINVMB(companyId, disassemblyOrder.getTf004());
        bomtf.setTf004(disassemblyOrder.getTf004());
        // An empty requested unit falls back to mb004, so a missing value becomes the text "null".
        bomtf.setTf005(StringUtils.isEmpty(disassemblyOrder.getTf005()) ? invmbDto.get("mb004") + "" : disassemblyOrder.getTf005());
        bomtf.setTf006("");
        bomtf.setTf007(dealDoubleSmall(disassemblyOrder.getTf007(), countCount.getCountCount()));//小数计数
        bomtf.setTf008(getWarehouse(companyId, disassemblyOrder.getTf008()));
        bomtf.setTf009(disassemblyOrder.getTf009());
        // approveDisassemblyOrder requires "N" in tf010, so new orders can be approved.
        bomtf.setTf010("N");
        bomtf.setTf011(0.0);
        bomtf.setTf012(dateTime);
        bomtf.setTf013("");
        bomtf.setTf014("N");
        bomtf.setTf015(getBatchNumber(invmbDto, disassemblyOrder.getTf015()));
        bomtf.setTf016("");
        bomtf.setTf017("");
        bomtf.setTf018("");
        bomtf.setTf019(0.0);
        bomtf.setTf020("");
        bomtf.setTf021("##########");
        bomtf.setTf022("");
        bomtf.setTf023("");
        bomtf.setTf024(null);
        bomtf.setTf025(0.0);
        bomtf.setTf026(0.0);
        bomtf.setTf027(0.0);
        bomtf.setTf028("");
        bomtf.setTf029(0.0);

        /*        处理明细数据          */
        int serialNumber = 1;
        // Each body row becomes one BOMTG row. An empty list still inserts the header.
        for (DisassemblyOrderBody disassemblyOrderBody : disassemblyOrder.getDetailList()) {
            BOMTG bomtg = new BOMTG();
            /*    处理公共字段      */
            commonSetErpField(bomtg, disassemblyOrder, createTime);
            commonSetErpUdfField(bomtg, disassemblyOrderBody);

            bomtg.setTg001(docType);
            bomtg.setTg002(docNo);
            // The first row gets getSerialNumber(1), the next getSerialNumber(2), and so on.
            bomtg.setTg003(getSerialNumber(serialNumber++));
            invmbDto = getINVMB(companyId, disassemblyOrderBody.getTg004());
            bomtg.setTg004(disassemblyOrderBody.getTg004());
            bomtg.setTg005(StringUtils.isEmpty(disassemblyOrderBody.getTg005()) ? invmbDto.get("mb004") + "" : disassemblyOrderBody.getTg005());
            bomtg.setTg006("");
            bomtg.setTg007(getWarehouse(companyId, disassemblyOrderBody.getTg007()));
            bomtg.setTg008(dealDoubleSmall(disassemblyOrderBody.getTg008(), countCount.getCountCount()));
            bomtg.setTg009(disassemblyOrderBody.getTg009());
            bomtg.setTg010("N");
            bomtg.setTg011(getBatchNumber(invmbDto, disassemblyOrderBody.getTg011()));
            // tg012 and tg013 are copied from the request without lookup or defaults.
            bomtg.setTg012(disassemblyOrderBody.getTg012());
            bomtg.setTg013(disassemblyOrderBody.getTg013());
            bomtg.setTg014("");
            bomtg.setTg015("##########");
            bomtg.setTg016("");
            bomtg.setTg017("");
            bomtg.setTg018(null);
            bomtg.setTg019(0.0);
            bomtg.setTg020(0.0);
            bomtg.setTg021(0.0);
            bomtg.setTg022("");
            bomtg.setTg023(0.0);
            insertBOMTG(bomtg);
        }
        // Header insert comes last, inside the same transaction as the detail inserts.
        insertBOMTF(bomtf);
        return AjaxResult.success("拆解单:" + docType + "-" + docNo + "创建成功", docNo, docType + "-" + docNo);
    }

    /**
     * 创建并审核拆解单
     */
    @Override
    public AjaxResult createAndApproveDisassemblyOrder(DisassemblyOrder disassemblyOrder) {
        // Goes through the proxy for the same reason as in the combination case. Create exceptions
        // propagate, because the try covers only approval.
        AjaxResult disassemblyOrderDto = productMixService.createDisassemblyOrder(disassemblyOrder);//拆解单
        if (HttpStatus.SUCCESS == (Integer) disassemblyOrderDto.get("code")) {
            String companyId = disassemblyOrder.getCompanyId();
            String docType = disassemblyOrder.getTf001();
            // The document number is read back from the data field of the create result.
            String docNo = disassemblyOrderDto.get("data") + "";
            try {
                DisassemblyOrderCheck disassemblyOrderCheck = new DisassemblyOrderCheck();
                disassemblyOrderCheck.setCompanyId(companyId);
                disassemblyOrderCheck.setUserName(disassemblyOrder.getUserName());
                disassemblyOrderCheck.setTf001(docType);
                disassemblyOrderCheck.setTf002(docNo);
                approveDisassemblyOrder(disassemblyOrderCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();

                // Deletes the new header and detail rows by company, type and number when approval
                // throws, and returns the message as a fail result.
                BOMTF bomtf = new BOMTF();
                bomtf.setCompanyId(companyId);
                bomtf.setTf001(docType);
                bomtf.setTf002(docNo);
                deleteBOMTF(bomtf);
                deleteBOMTG(bomtf);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("拆解单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
        } else {
            return AjaxResult.fail();
        }
    }

    /**
     * Approves an existing disassembly order under ticket id BOMI06. Unlike combination approval,
     * stock is checked only for the header item, warehouse, batch and quantity, not for the detail
     * rows.
     */
    @Override
    public AjaxResult approveDisassemblyOrder(DisassemblyOrderCheck disassemblyOrderCheck) {
        //BOMI06
        String docType = disassemblyOrderCheck.getTf001();
        String docNo = disassemblyOrderCheck.getTf002();
        String companyId = disassemblyOrderCheck.getCompanyId();
        String userId = disassemblyOrderCheck.getUserName();
        String billName = "拆解单";
        BOMTF bomtf = new BOMTF();
        bomtf.setCompanyId(companyId);
        bomtf.setTf001(docType);
        bomtf.setTf002(docNo);
        Map<String, Object> bomtdDto = getBOMTF(bomtf);
        if (StringUtils.isNull(bomtdDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        // Only status "N" passes, so repeated approval is rejected.
        if (!"N".equals(bomtdDto.get("tf010"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }
        String goodsNo = bomtdDto.get("tf004") + "";
        String warehouseNo = bomtdDto.get("tf008") + "";
        String batchNumber = bomtdDto.get("tf015") + "";
        // tf007 must be a BigDecimal, otherwise the cast throws before the stock check.
        double count = ((BigDecimal) bomtdDto.get("tf007")).doubleValue();
        checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userId);
        dpcCheck.setTicketId("BOMI06");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(disassemblyOrderCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // An unsuccessful result is handled the same way as in approveCombinationOrder.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            String message = getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

}
