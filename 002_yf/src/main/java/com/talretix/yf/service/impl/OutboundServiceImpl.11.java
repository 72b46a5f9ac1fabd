package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.DestructionForm;
import com.talretix.yf.entity.DestructionFormBody;
import com.talretix.yf.entity.check.BorrowPaybackCheck;
import com.talretix.yf.entity.check.DestructionFormCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.INVTN;
import com.talretix.yf.entity.erp.INVTO;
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

@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService
{
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    @Autowired
    private OutboundMapper outboundMapper;

    @Autowired
    private OutboundServiceImpl outboundService;

    @Override
    public AjaxResult updAndApproveDestructionForm(DestructionForm destructionForm) {
        // This call goes through the injected proxy, not "this", so the @Transactional on
        // updateDestructionForm applies. The update commits before approval starts, so a failed
        // approval leaves the edited form in place.
        outboundService.updateDestructionForm(destructionForm);
        DestructionFormCheck destructionFormCheck = new DestructionFormCheck();
        destructionFormCheck.setCompanyId(destructionForm.getCompanyId());
        destructionFormCheck.setUserName(destructionForm.getUserName());
        destructionFormCheck.setTn001(destructionForm.getTn001());
        destructionFormCheck.setTn002(destructionForm.getTn002());
        approveDestructionForm(destructionFormCheck);
        return AjaxResult.success("销毁单:" + destructionForm.getTn001() + "-" + destructionForm.getTn002() + "修改并审核成功");
    }

    @Transactional(rollbackFor = Exception.class)
    public INVTN updateDestructionForm(DestructionForm destructionForm) {
        String time17 = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        checkUserExist(destructionForm);
        String companyId = destructionForm.getCompanyId();
        // 销毁单单头数据
        INVTN invtn = new INVTN();
        commonSetErpField(invtn, destructionForm, time17);
        invtn.setTn001(destructionForm.getTn001());
        String tn002 = destructionForm.getTn002();
        invtn.setTn002(tn002);
        // An empty tn003 defaults to today as yyyyMMdd.
        if (StringUtils.isEmpty(destructionForm.getTn003())) {
            invtn.setTn003(time8);
        } else {
            invtn.setTn003(destructionForm.getTn003());
        }
        Map invtnDto = getINVTN(invtn);
        if (StringUtils.isNull(invtnDto)) {
            throw new BaseException("销毁单:" + destructionForm.getTn001() + "-" + destructionForm.getTn002() + "不存在ERP中");
        }
        // Only documents whose tn012 is "N" in ERP may be edited. The header is rewritten with "N"
        // below, so editing never changes the status.
        if (!"N".equals(invtnDto.get("tn012"))) {
            throw new BaseException("销毁单" + destructionForm.getTn001() + "-" + destructionForm.getTn002() + "不是待审批状态，不可修改。");
        }

        if (StringUtils.isEmpty(destructionForm.getTn004())) {
            throw new BaseException("请输入销毁来源！");
        }
        // Only sources "1" and "9" are accepted. Source "1" also triggers the scrap-form checks on
        // each line.
        if ("1".equals(destructionForm.getTn004()) || "9".equals(destructionForm.getTn004())) {
            invtn.setTn004(destructionForm.getTn004());
            invtn.setTn005(destructionForm.getTn005());
        } else {
            throw new BaseException("请输入销毁来源！");
        }
        invtn.setTn006("");
        invtn.setTn007("");
        invtn.setTn008(destructionForm.getTn008());
        invtn.setTn009("");
        invtn.setTn010("");
        invtn.setTn011("");
        invtn.setTn012("N");
        invtn.setTn013(time8);
        invtn.setTn014(0D);
        invtn.setTn015("N");
        invtn.setTn016(0D);
        invtn.setTn018(0D);
        invtn.setTn019(destructionForm.getTn019());
        invtn.setTn020("");
        invtn.setTn021("");
        invtn.setTn022(null);
        invtn.setTn023(0D);
        invtn.setTn024(0D);
        invtn.setTn025(0D);
        invtn.setTn026("********************");
        COUNT countCount = getCountCount(companyId, "RMB");
        double tn017 = 0;
        //逐条解析销毁单
        List<DestructionFormBody> detailList = destructionForm.getDetailList();
        // A null detailList throws NullPointerException. An empty one updates only the header,
        // with tn017 set to 0.
        for (DestructionFormBody destructionFormBody : detailList) {
            // 修改销毁单单身数据
            INVTO invto = new INVTO();
            commonSetErpField(invto, destructionForm, time17);
            invto.setTo001(destructionForm.getTn001());
            invto.setTo002(tn002);
            invto.setTo003(destructionFormBody.getTo003());
            Map invmbDto = outboundService.checkGoods(destructionForm.getCompanyId(), destructionFormBody.getTo004(),
                    destructionFormBody.getTo019(), destructionFormBody.getTo020(), destructionFormBody.getTo026());
            invto.setTo004(destructionFormBody.getTo004());
            invto.setTo005(invmbDto.get("mb002") + "");
            invto.setTo006(invmbDto.get("mb003") + "");
            // A null or non-numeric to007 throws NumberFormatException, which rolls back every
            // line already updated.
            double vTo007 = Double.parseDouble(destructionFormBody.getTo007());
            // The total adds the raw quantities and rounds once at the end, not per line. For
            // example, 0.005 + 0.005 is summed to 0.01 before it is passed through
            // dealDoubleSmall.
            tn017 += vTo007;
            invto.setTo007(dealDoubleSmall(vTo007, countCount.getCountCount()));
            invto.setTo008(invmbDto.get("mb004") + "");
            if ("1".equals(destructionForm.getTn004())) {
                //来源为报废单，需要校验之前报废单的状态
                if (StringUtils.isEmpty(destructionFormBody.getTo009()) || StringUtils.isEmpty(destructionFormBody.getTo010())
                        || StringUtils.isEmpty(destructionFormBody.getTo011())) {
                    throw new BaseException("销毁来源位报废单需要填来源单别，来源单号，来源序号");
                }
                destructionFormBody.setCompanyId(destructionForm.getCompanyId());
                Map map = outboundMapper.getScrapFormBodyOne(destructionFormBody);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("销毁单单身：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "的报废单不存在");
                }
                BigDecimal tm00737 = (BigDecimal)map.get("tm00737");
                // The line is rejected when tm038 is "Y" or when to007 exceeds tm00737 after the
                // difference is passed through dealDoubleSmall with 2. A difference that is zero
                // or negative at that step passes.
                if ("Y".equals(map.get("tm038")) || dealDoubleSmall(vTo007 - tm00737.doubleValue(),2) > 0) {
                    throw new BaseException("销毁单单身：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "的报废单已经销毁完");
                }
            }
            invto.setTo009(destructionFormBody.getTo009());
            invto.setTo010(destructionFormBody.getTo010());
            invto.setTo011(destructionFormBody.getTo011());
            invto.setTo012(0D);
            invto.setTo013("");
            invto.setTo014("");
            //校验ERP中是否有这个仓库
            if (checkWarehouse(companyId, destructionForm.getTn008(), destructionFormBody.getTo015())) {
                throw new BaseException(MsgUtils.getWarehouseError(destructionFormBody.getTo015()));
            }
            invto.setTo015(destructionFormBody.getTo015());
            invto.setTo016("##########");
            // Items with mb022 "Y" or "T" need a batch number. All other items get the placeholder
            // value instead.
            if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {
                if (StringUtils.isEmpty(destructionFormBody.getTo017())) {
                    throw new BaseException("品号:" + destructionFormBody.getTo004() + "开启了批号管理，请输入批号！");
                }
                invto.setTo017(destructionFormBody.getTo017());
            } else {
                invto.setTo017("********************");
            }
            invto.setTo018("");
            invto.setTo019(destructionFormBody.getTo019());
            invto.setTo020(destructionFormBody.getTo020());
            invto.setTo021(getProject(companyId));
            invto.setTo022("");
            invto.setTo023("N");
            invto.setTo024(0D);
            invto.setTo025(0D);
            invto.setTo026(destructionFormBody.getTo026());
            invto.setTo027("");
            invto.setTo028("");
            invto.setTo029(null);
            invto.setTo030(0D);
            invto.setTo031(0D);
            invto.setTo032(0D);
            updateINVTO(invto);
        }
        // The header is written last, after every line has passed validation. Any earlier
        // exception rolls back the line updates in the same transaction.
        invtn.setTn017(dealDoubleSmall(tn017, countCount.getCountCount()));
        //校验上面所有东西没问题后，修改单头。
        updateINVTN(invtn);
        return invtn;
    }

    @Override
    public Result<List<BorrowPayback>> queryBorrowPayback(BorrowPayback borrowPayback) {
        List<BorrowPayback> list = outboundMapper.queryBorrowPayback(borrowPayback);
        return new Result<>(list);
    }

    @Override
    public AjaxResult createAndApproveBorrowPayback(BorrowPayback borrowPayback) {
        // The insert commits in its own transaction first. If approval throws, the rows already
        // written cannot roll back, so they are deleted by hand below.
        INVTH invth = outboundService.insertBorrowPayback(borrowPayback);
        String companyId = borrowPayback.getCompanyId();
        String docType = invth.getTh001();
        String docNo = invth.getTh002();
        try {
            BorrowPaybackCheck borrowPaybackCheck = new BorrowPaybackCheck();
            borrowPaybackCheck.setCompanyId(companyId);
            borrowPaybackCheck.setUserName(borrowPayback.getUserName());
            borrowPaybackCheck.setTh001(docType);
            borrowPaybackCheck.setTh002(docNo);
            approveBorrowPayback(borrowPaybackCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            // These are compensating deletes of the header and its body rows for the document just
            // created.
            deleteINVTH(invth);
            deleteINVTI(invth);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("借入(借出)归还单：" + docType.trim() + "-" + docNo.trim() + "创建并审核成功", null, docType.trim() + "-" + docNo.trim());
    }

    @Override
    public AjaxResult updAndApproveBorrowPayback(BorrowPayback borrowPayback) {
        // Unlike create, there is no compensation here. If approval throws, the committed update
        // stays.
        INVTH invth = outboundService.updateBorrowPayback(borrowPayback);
        BorrowPaybackCheck borrowPaybackCheck = new BorrowPaybackCheck();
        borrowPaybackCheck.setCompanyId(borrowPayback.getCompanyId());
        borrowPaybackCheck.setUserName(borrowPayback.getUserName());
        borrowPaybackCheck.setTh001(invth.getTh001());
        borrowPaybackCheck.setTh002(invth.getTh002());
        approveBorrowPayback(borrowPaybackCheck);
        return AjaxResult.success("借入(借出)归还单：" + invth.getTh001().trim() + "-" + invth.getTh002().trim() + "修改并审核成功");
    }

    @Override
    public AjaxResult approveBorrowPayback(BorrowPaybackCheck borrowPaybackCheck) {
        String docType = borrowPaybackCheck.getTh001();
        String docNo = borrowPaybackCheck.getTh002();
        String companyId = borrowPaybackCheck.getCompanyId();
        String userName = borrowPaybackCheck.getUserName();
        String billName = "借入(借出)归还单";
        INVTH invth = new INVTH();
        invth.setCompanyId(companyId);
        invth.setTh001(docType);
        invth.setTh002(docNo);
        Map invthDto = getINVTH(invth);
        if (StringUtils.isNull(invthDto)) {
            throw new BaseException(billName + "："+docType+"-"+docNo+"不存在");
        }
        // Approval requires th020 to be "N".
        if (!"N".equals(invthDto.get("th020"))) {
            throw new BaseException(billName + "："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }
        // Every body line must pass the inventory check before the document is sent to DPC. The
        // first shortage aborts the approval.
        for (Map map : getINVTIList(invth)) {
            String goodsNo = map.get("ti004") + "";
            String warehouseNo = map.get("ti007") + "";
            String batchNumber = map.get("ti017") + "";
            // ti009 is expected to be a BigDecimal. A null value throws NullPointerException here.
            double count = ((BigDecimal)map.get("ti009")).doubleValue();
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI12");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(borrowPaybackCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // A DPC failure is reported as a returned fail result, not an exception.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }
}
