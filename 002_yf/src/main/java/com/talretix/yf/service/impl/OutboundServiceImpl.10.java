package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.DestructionForm;
import com.talretix.yf.entity.DestructionFormBody;
import com.talretix.yf.entity.ScrapForm;
import com.talretix.yf.entity.ScrapFormBody;
import com.talretix.yf.entity.check.DestructionFormCheck;
import com.talretix.yf.entity.check.ScrapFormCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTM;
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

/**
 * Writes scrap forms (INVTL header, INVTM lines) and destruction forms (INVTN header, INVTO lines)
 * to the ERP tables, then approves them through the DPC check.
 */
@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService {

    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    @Autowired
    private OutboundMapper outboundMapper;
    @Autowired
    private OutboundServiceImpl outboundService;

    /**
     * The update runs in its own transaction and commits before approval starts. A failed approval
     * therefore leaves the edited form in place, still unapproved.
     */
    @Override
    public AjaxResult updAndApproveScrapForm(ScrapForm scrapForm) {
        // 报废单修改
        outboundService.updateScrapForm(scrapForm);

        ScrapFormCheck scrapFormCheck = new ScrapFormCheck();
        scrapFormCheck.setCompanyId(scrapForm.getCompanyId());
        scrapFormCheck.setUserName(scrapForm.getUserName());
        scrapFormCheck.setTl001(scrapForm.getTl001());
        scrapFormCheck.setTl002(scrapForm.getTl002());

        // 报废单审核
        return approveScrapForm(scrapFormCheck);
    }

    /**
     * Rewrites an existing, still unapproved scrap form. Any exception rolls back every line and
     * header update made here.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTL updateScrapForm(ScrapForm scrapForm) {
        String time17 = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        checkUserExist(scrapForm);

        String companyId = scrapForm.getCompanyId();
        INVTL invtl = new INVTL();
        this.commonSetErpField(invtl, scrapForm, time17);
        invtl.setTl001(scrapForm.getTl001());
        String tl002 = scrapForm.getTl002();
        if (StringUtils.isEmpty(tl002)) {
            throw new BaseException("请输入单号");
        }
        invtl.setTl002(tl002);

        if (StringUtils.isEmpty(scrapForm.getTl003())) {
            invtl.setTl003(time8);
        } else {
            invtl.setTl003(scrapForm.getTl003());
        }

        // A null result means the form number is not in the ERP.
        Map mapDto = getINVTL(invtl);

        if (StringUtils.isNull(mapDto)) {
            throw new BaseException("报废单" + invtl.getTl001() + "-" + invtl.getTl002() + "不存在ERP中");
        }

        // Only forms whose status tl014 is "N" may be edited.
        if (!"N".equals(mapDto.get("tl014"))) {
            throw new BaseException("报废单" + invtl.getTl001() + "-" + invtl.getTl002() + "不是未审核状态，不可修改。");
        }

        invtl.setTl004("2");
        invtl.setTl005("0");
        invtl.setTl006("");

        invtl.setTl007(scrapForm.getTl007());
        invtl.setTl008(scrapForm.getTl008());
        invtl.setTl009(scrapForm.getTl009());
        invtl.setTl010("N");
        invtl.setTl011("");
        invtl.setTl012("");
        invtl.setTl013("");
        invtl.setTl014("N");
        invtl.setTl015(time8);
        invtl.setTl016(0.0);
        invtl.setTl017("N");
        invtl.setTl018(0.0);
        invtl.setTl019(0.0);
        invtl.setTl022(0.0);
        invtl.setTl023("");
        invtl.setTl024("");
        invtl.setTl025("");
        invtl.setTl026("");
        invtl.setTl027("");
        invtl.setTl028(null);
        invtl.setTl029(0.0);
        invtl.setTl030(0.0);
        invtl.setTl031(0.0);
        invtl.setTl032("");
        invtl.setTl033(this.getProject(companyId));

        // Gives the number of decimal places for quantity, unit cost and cost amount.
        COUNT countCount = getCountCount(companyId, "RMB");
        // The header totals are summed here and rounded only once, after the loop. An empty detail
        // list leaves both totals at 0.
        double tl020 = 0.0;
        double tl021 = 0.0;
        for (ScrapFormBody scrapFormBody : scrapForm.getDetailList()) {
            INVTM invtm = new INVTM();
            this.commonSetErpField(invtm, scrapForm, time17);

            invtm.setTm001(scrapForm.getTl001());
            invtm.setTm002(tl002);

            invtm.setTm003(scrapFormBody.getTm003());
            if (StringUtils.isEmpty(scrapFormBody.getTm003())) {
                throw new BaseException("详情的序号不能为空");
            }

            Map invmbDtoPre = getINVMB(companyId, scrapFormBody.getTm004());

            invtm.setTm004(scrapFormBody.getTm004());
            invtm.setTm005(invmbDtoPre.get("mb002") + "");
            invtm.setTm006(invmbDtoPre.get("mb003") + "");
            double dTm007 = scrapFormBody.getTm007();
            tl020 += dTm007;
            // Unit cost is mb065 / mb064, rounded to the unit-cost places. For example, 120 / 40 =
            // 3.0. When mb064 is zero the quotient is not finite.
            double tf012 = dealDoubleSmall(((BigDecimal) invmbDtoPre.get("mb065")).doubleValue() / (((BigDecimal) invmbDtoPre.get("mb064")).doubleValue()), countCount.getUnitCostCount());
            invtm.setTm007(dealDoubleSmall(dTm007, countCount.getCountCount()));
            invtm.setTm008(invmbDtoPre.get("mb004") + "");
            invtm.setTm009("");
            invtm.setTm010("");
            invtm.setTm011("");
            invtm.setTm012(tf012); // 成本单价（对应计量单位）
            // Line amount is the rounded quantity times the rounded unit cost. For example, 2.5 *
            // 3.0 = 7.5.
            double dTm013 = invtm.getTm007() * tf012;
            tl021 += dTm013;
            invtm.setTm013(dealDoubleSmall(dTm013, countCount.getCostAmountCount()));

            if (StringUtils.isEmpty(scrapFormBody.getTm014())) {
                throw new BaseException("品号:" + scrapFormBody.getTm004() + "转出库不能为空，请检查！");
            }
            if (StringUtils.isEmpty(scrapFormBody.getTm015())) {
                throw new BaseException("品号:" + scrapFormBody.getTm004() + "转入库不能为空，请检查！");
            }
            // A true result from checkWarehouse means the warehouse is refused.
            if (checkWarehouse(companyId, scrapForm.getTl007(), scrapFormBody.getTm014())) {
                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm014()));
            }
            if (checkWarehouse(companyId, scrapForm.getTl007(), scrapFormBody.getTm015())) {
                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm015()));
            }
            invtm.setTm014(scrapFormBody.getTm014());
            invtm.setTm015(scrapFormBody.getTm015());
            // When mb022 is "Y" or "T" the item is batch-tracked and needs a batch number. Other
            // items get the fixed placeholder batch.
            if ("Y".equals(invmbDtoPre.get("mb022")) || "T".equals(invmbDtoPre.get("mb022"))) {
                if (StringUtils.isEmpty(scrapFormBody.getTm016())) {
                    throw new BaseException("品号:" + scrapFormBody.getTm004() + "开启了批号管理，请输入批号！");
                }
                invtm.setTm016(scrapFormBody.getTm016());
            } else {
                invtm.setTm016("********************");
            }

            // The dates returned here replace the request's own dates. A missing key becomes the
            // string "null" through the + "" concatenation.
            Map invmbDto = outboundService.checkGoods(scrapForm.getCompanyId(), scrapFormBody.getTm004(), scrapFormBody.getTm030(), scrapFormBody.getTm018(), scrapFormBody.getTm019(), invtm.getTm016());
            scrapFormBody.setTm030(invmbDto.get("sc") + ""); // 生产日期
            scrapFormBody.setTm018(invmbDto.get("yx") + ""); // 有效日期
            scrapFormBody.setTm019(invmbDto.get("fj") + ""); // 失效日期

            invtm.setTm017("");
            invtm.setTm018(scrapFormBody.getTm018());
            invtm.setTm019(scrapFormBody.getTm019());
            invtm.setTm020("");
            invtm.setTm021("N");
            invtm.setTm022(this.getProject(companyId));
            invtm.setTm023(0.0);
            invtm.setTm024("");
            invtm.setTm025("");
            invtm.setTm026("##########");
            invtm.setTm027("##########");
            invtm.setTm028(0.0);
            invtm.setTm029(0.0);
            invtm.setTm030(scrapFormBody.getTm030()); // 生产日期
            invtm.setTm031("");
            invtm.setTm032("");
            invtm.setTm033(null);
            invtm.setTm034(0.0);
            invtm.setTm035(0.0);
            invtm.setTm036(0.0);
            invtm.setTm037(0.0);
            invtm.setTm038("N");

            // Only lines present in detailList are updated. Other stored lines of the form are not
            // touched by this loop.
            updateINVTM(invtm);
        }

        invtl.setTl020(dealDoubleSmall(tl020, countCount.getCountCount()));
        invtl.setTl021(dealDoubleSmall(tl021, countCount.getCostAmountCount()));

        // The header is written last, so its totals cover every line updated above.
        updateINVTL(invtl);

        return invtl;
    }

    @Override
    public Result<List<DestructionForm>> queryDestructionForm(DestructionForm destructionForm) {
        List<DestructionForm> list = outboundMapper.queryDestructionForm(destructionForm);
        return new Result(list);
    }

    /**
     * The insert commits in its own transaction before approval. If approval throws, the header
     * and lines are deleted by hand, because rollback no longer reaches them. A DPC failure
     * returned without an exception does not trigger this cleanup.
     */
    @Override
    public AjaxResult createAndApproveDestructionForm(DestructionForm destructionForm) {
        INVTN invtn = outboundService.insertDestructionForm(destructionForm);

        String companyId = destructionForm.getCompanyId();
        String docType = invtn.getTn001();
        String docNo = invtn.getTn002();

        try {
            DestructionFormCheck destructionFormCheck = new DestructionFormCheck();
            destructionFormCheck.setCompanyId(companyId);
            destructionFormCheck.setUserName(destructionForm.getUserName());
            destructionFormCheck.setTn001(docType);
            destructionFormCheck.setTn002(docNo);

            this.approveDestructionForm(destructionFormCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            deleteINVTN(invtn);
            deleteINVTO(invtn);
            // The exception is turned into a fail result and is not rethrown.
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("销毁单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    /**
     * Order of checks: the form exists, it is unapproved (tn012 "N"), every line has enough stock,
     * and then the DPC approval call runs. The first failing check throws.
     */
    @Override
    public AjaxResult approveDestructionForm(DestructionFormCheck destructionFormCheck) {
        String docType = destructionFormCheck.getTn001();
        String docNo = destructionFormCheck.getTn002();
        String companyId = destructionFormCheck.getCompanyId();
        String userName = destructionFormCheck.getUserName();
        String billName = "销毁单";

        INVTN invtn = new INVTN();
        invtn.setCompanyId(companyId);
        invtn.setTn001(docType);
        invtn.setTn002(docNo);
        Map invtnDto = getINVTN(invtn);

        if (StringUtils.isNull(invtnDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        if (!"N".equals(invtnDto.get("tn012"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        for (Map map : getINVTOList(invtn)) {
            String goodsNo = map.get("to004") + ""; // 货号
            String warehouseNo = map.get("to015") + ""; // 库位编号
            String batchNumber = map.get("to017") + ""; // 批号
            double count = ((BigDecimal) map.get("to007")).doubleValue(); // 数量
            // Stock is checked per line for goods, warehouse and batch. Two lines with the same
            // goods, warehouse and batch are each checked on their own.
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI24");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(destructionFormCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    /**
     * Creates a new destruction form under a freshly issued number. Lines are inserted before the
     * header. Any exception rolls back both.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTN insertDestructionForm(DestructionForm destructionForm) {
        String time17 = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        checkUserExist(destructionForm);

        String companyId = destructionForm.getCompanyId();
        INVTN invtn = new INVTN();
        this.commonSetErpField(invtn, destructionForm, time17);

        if (StringUtils.isEmpty(destructionForm.getTn001())) {
            throw new BaseException("请输入销毁单别");
        }

        // A true result means the doc type is not of kind "19".
        if (this.checkDocType(companyId, destructionForm.getTn001(), "19")) {
            throw new BaseException("该单别不是销毁单别。");
        }

        invtn.setTn001(destructionForm.getTn001());

        // Issues the next document number for this doc type.
        String docNo = getDocNo(companyId, destructionForm.getTn001(), "INVTN");
        invtn.setTn002(docNo);

        if (StringUtils.isEmpty(destructionForm.getTn003())) {
            invtn.setTn003(time8);
        } else {
            invtn.setTn003(destructionForm.getTn003());
        }

        if (StringUtils.isEmpty(destructionForm.getTn004())) {
            throw new BaseException("请输入销毁来源！");
        }

        // Only sources "1" and "9" are accepted. Any other non-empty value reaches the final else
        // branch and is rejected there.
        if ("1".equals(destructionForm.getTn004()) || "9".equals(destructionForm.getTn004())) {
            invtn.setTn004(destructionForm.getTn004());
            invtn.setTn005(destructionForm.getTn005());
            invtn.setTn006("");
            invtn.setTn007("");

            invtn.setTn008(destructionForm.getTn008());
            invtn.setTn009("");
            invtn.setTn010("");
            invtn.setTn011("");

            invtn.setTn012("N");
            invtn.setTn013(time8);
            invtn.setTn014(0.0);
            invtn.setTn015("N");
            invtn.setTn016(0.0);
            invtn.setTn018(0.0);
            invtn.setTn019(destructionForm.getTn019());
            invtn.setTn020("");
            invtn.setTn021("");
            invtn.setTn022(null);
            invtn.setTn023(0.0);
            invtn.setTn024(0.0);
            invtn.setTn025(0.0);
            invtn.setTn026("********************");

            COUNT countCount = getCountCount(companyId, "RMB");
            // Line serial numbers count from 1 in detailList order, so the request's own line
            // numbers are not used.
            int i = 1;
            double tn017 = 0.0;
            for (DestructionFormBody destructionFormBody : destructionForm.getDetailList()) {
                INVTO invto = new INVTO();
                this.commonSetErpField(invto, destructionForm, time17);

                String serialNumber = getSerialNumber(i++);

                invto.setTo001(destructionForm.getTn001());
                invto.setTo002(docNo);
                invto.setTo003(serialNumber);

                Map invmbDto = outboundService.checkGoods(destructionForm.getCompanyId(), destructionFormBody.getTo004(), destructionFormBody.getTo019(), destructionFormBody.getTo020(), destructionFormBody.getTo026());

                invto.setTo004(destructionFormBody.getTo004());
                invto.setTo005(invmbDto.get("mb002") + "");
                invto.setTo006(invmbDto.get("mb003") + "");

                // to007 arrives as a string. A non-numeric value throws NumberFormatException, and
                // null throws NullPointerException.
                double vTo007 = Double.parseDouble(destructionFormBody.getTo007());
                tn017 += vTo007;
                invto.setTo007(dealDoubleSmall(vTo007, countCount.getCountCount()));
                invto.setTo008(invmbDto.get("mb004") + "");

                // Source "1" means the line must reference a scrap-form line by type, number and
                // serial.
                if ("1".equals(destructionForm.getTn004())) {
                    if (StringUtils.isEmpty(destructionFormBody.getTo009()) || StringUtils.isEmpty(destructionFormBody.getTo010()) || StringUtils.isEmpty(destructionFormBody.getTo011())) {
                        throw new BaseException("销毁来源位报废单需要填来源单别，来源单号，来源序号");
                    } else {
                        // The company id is copied onto the body so the scrap-line lookup is
                        // limited to this company.
                        destructionFormBody.setCompanyId(destructionForm.getCompanyId());
                        Map scrapFormBodyOne = outboundMapper.getScrapFormBodyOne(destructionFormBody);
                        if (StringUtils.isNull(scrapFormBodyOne)) {
                            throw new BaseException("报废单：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "不存在");
                        } else if (!"Y".equals(scrapFormBodyOne.get("tm021"))) {
                            throw new BaseException("报废单：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "不是已审核状态");
                        } else if (!"N".equals(scrapFormBodyOne.get("tm021"))) {
                            throw new BaseException("报废单：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "已全部销毁完成");
                        }
                    }
                }

                invto.setTo009(destructionFormBody.getTo009());
                invto.setTo010(destructionFormBody.getTo010());
                invto.setTo011(destructionFormBody.getTo011());
                invto.setTo012(0.0);
                invto.setTo013("");
                invto.setTo014("");

                // 仓库权限
                if (checkWarehouse(companyId, destructionForm.getTn008(), destructionFormBody.getTo015())) {
                    throw new BaseException(MsgUtils.getWarehouseError(destructionFormBody.getTo015()));
                }
                invto.setTo015(destructionFormBody.getTo015());

                // Placeholder values are written to fields the caller does not supply.
                invto.setTo016("##########");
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
                invto.setTo021(this.getProject(companyId));
                invto.setTo022("");
                invto.setTo023("N");
                invto.setTo024(0.0);
                invto.setTo025(0.0);
                invto.setTo026(destructionFormBody.getTo026());
                invto.setTo027("");
                invto.setTo028("");
                invto.setTo029(null);
                invto.setTo030(0.0);
                invto.setTo031(0.0);
                invto.setTo032(0.0);

                insertINVTO(invto);
            }

            // The total is summed from the unrounded quantities and rounded once. For example,
            // 1.004 + 1.004 rounded to 2 places gives 2.01, while the two rounded lines sum to
            // 2.00.
            invtn.setTn017(dealDoubleSmall(tn017, countCount.getCountCount()));

            insertINVTN(invtn);

            return invtn;
        } else {
            throw new BaseException("请输入销毁来源！");
        }
    }

}
