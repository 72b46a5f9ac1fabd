package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.ReturnGoodsBody;
import com.talretix.yf.entity.check.AllocationCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURTD;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.PURTJ;
import com.talretix.yf.mapper.OutboundMapper;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService {
    @Autowired
    private OutboundMapper outboundMapper;

    @Autowired
    private OutboundServiceImpl outboundService;


    /**
     * 审核调拨单
     *
     * @param allocationCheck 审核实体
     * @return AjaxResult
     */
    @Override
    public AjaxResult approveAllocation(AllocationCheck allocationCheck) {
        // Approval runs only on a document that exists in ERP with ta006 = "N". Every detail line
        // must then pass the stock check before anything is sent to DPC.
        String docType = allocationCheck.getTa001();
        String docNo = allocationCheck.getTa002();
        String companyId = allocationCheck.getCompanyId();
        String userName = allocationCheck.getUserName();
        String billName = "调拨单";
        //---------- 1 读取库存调拨单头表
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docType);
        invta.setTa002(docNo);

        // 0) 检查此调拨单是单否在ERP
        Map invtaDto = getINVTA(invta);
        if (StringUtils.isNull(invtaDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        // 1.1) 单据是否为未审核状态
        if (!"N".equals(invtaDto.get("ta006"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        //--------------------------- 2 检查调拨单明细
        // 2) 查询调拨单明细表，逐行检查库存
        for (Map map : getINVTBList(invta)) {
            String goodsNo = map.get("tb004") + "";            // 品号
            String warehouseNo = map.get("tb012") + "";        // 调出仓库
            String batchNumber = map.get("tb014") + "";        // 调出批号
            // tb009 must be a non-null BigDecimal, or the cast and unboxing throw.
            double count = ((BigDecimal) map.get("tb009")).doubleValue();  // 调出库存量
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        // 3) 调拨单提交DPC审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1"); // 产品编号
        dpcCheck.setCompanyId(companyId);  // 公司别
        dpcCheck.setUserId(userName);  // 数据库用户
        dpcCheck.setTicketId("INVI08"); // 单据主程式
        dpcCheck.setTicketType(docType); //   单别类型
        dpcCheck.setTicketNo(docNo);   //    单号
        dpcCheck.setTicketVer(""); //      版本号
        dpcCheck.setSerialNo(""); //序号
        // "Y" asks DPC to approve the document.
        dpcCheck.setOperateId("Y");  //      审核 Y 未审核 N
        dpcCheck.setConfirmDate(allocationCheck.getConfirmDate()); //  审核日期
        dpcCheck.setSourceIp("");
        // 调用Service
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            // On failure the caller gets only the generic message.
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    /**
     * 修改 并审核调拨单
     *
     * @param allocation
     * @return
     */
    @Override
    public AjaxResult updateAndApproveAllocation(Allocation allocation) {
        // 1) 检查调拨单是单否在ERP
        INVTA invta = new INVTA();
        invta.setCompanyId(allocation.getCompanyId());
        invta.setTa001(allocation.getTa001());
        invta.setTa002(allocation.getTa002());

        Map invtaDto = getINVTA(invta);
        if (StringUtils.isNull(invtaDto)) {
            throw new BaseException("调拨单：" + allocation.getTa001() + "-" + allocation.getTa002() + "不存在");
        }

        // 2) 调拨单校验 待审批/未审核的才可以修改
        if (!"N".equals(invtaDto.get("ta006"))) {
            throw new BaseException("该调拨单不是待审批状态，不可修改并审核。");
        }

        // 3) 修改调拨单 具体规则查看 updateAllocation中的调拨单规则
        outboundService.updateAllocation(allocation);

        // 4） 审核调拨单
        AllocationCheck allocationCheck = new AllocationCheck();
        allocationCheck.setCompanyId(allocation.getCompanyId());
        allocationCheck.setUserName(allocation.getUserName());
        allocationCheck.setTa001(allocation.getTa001());
        allocationCheck.setTa002(allocation.getTa002());
        // The approval's AjaxResult is not inspected here; only an exception prevents the success
        // reply.
        approveAllocation(allocationCheck);
        return AjaxResult.success("调拨单" + allocation.getTa001() + "-" + allocation.getTa002() + "修改并审核成功");
    }


    /**
     * 查询退货单
     *
     * @param baseQueryReq
     * @return
     */
    @Override
    public Result<List<ReturnGoods>> queryReturnGoods(BaseQueryReq baseQueryReq) {
        List<ReturnGoods> list = outboundMapper.queryReturnGoods(baseQueryReq);
        return new Result<>(list);
    }

    /**
     * 创建  退货单
     *
     * @param returnGoods
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createReturnGoods(ReturnGoods returnGoods) {
        // This goes through the proxy so insertReturnGoods joins this method's transaction.
        PURTI purti = outboundService.insertReturnGoods(returnGoods);
        return AjaxResult.success("退货单:" + purti.getTi001() + "-" + purti.getTi002() + "新增成功",
                purti.getTi002(), purti.getTi001() + "-" + purti.getTi002());
    }

    /**
     * 创建退货单
     *
     * @param returnGoods
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public PURTI insertReturnGoods(ReturnGoods returnGoods) {
        // 1、 校验
        String currentTime = TimeUtils.getCurrentTime();
        // ti014 takes the date as yyyyMMdd.
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        String companyId = returnGoods.getCompanyId();

        // 校验用户名称
        checkUserExist(returnGoods);

        // 校验detailList 是否有数据
        if (returnGoods.getDetailList().size() < 1) {
            throw new BaseException("detailList没数据 请检查！");
        }


        PURTI purti = new PURTI();

        commonSetErpField(purti, returnGoods, currentTime);


        if (StringUtils.isEmpty(returnGoods.getTi001())) {
            throw new BaseException("请输入退货单别");
        }

        // A true result means the type is not in category "35", so the request is rejected.
        if (checkDocType(companyId, returnGoods.getTi001(), "35")) {
            throw new BaseException("该单别不是退货单别。");
        }


        // 退货单号 从单别设置取单号
        String docNo = getDocNo(returnGoods.getCompanyId(), returnGoods.getTi001(), "PURTI");

        purti.setTi001(returnGoods.getTi001());
        purti.setTi002(docNo);

        purti.setTi003(returnGoods.getTi003());
        purti.setTi004(returnGoods.getTi004());
        purti.setTi005(returnGoods.getTi005());


        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(returnGoods.getTi004()); // 供应商
        Map purmaDto = getPURMA(purma);

        if (StringUtils.isNull(purmaDto)) {
            throw new BaseException("供应商:" + returnGoods.getTi004() + "不存在与ERP中，请检查！");
        }

        // 取币别、税别、汇率、采购部门信息
        String currency = purmaDto.get("ma021") + "";
        purti.setTi006(currency);

        // 汇率 ti007
        double exchangeRate = getPurExchangeRate(companyId, purmaDto);
        purti.setTi007(exchangeRate);

        purti.setTi008(purmaDto.get("ma030") + "");

        String tax = (purmaDto.get("ma044") + "");
        purti.setTi009(tax);

        purti.setTi010(0.0);


        purti.setTi012(returnGoods.getTi012());

        purti.setTi013("N");

        purti.setTi014(time8);

        // 部门 ti016 可自动获取
        purti.setTi016(purmaDto.get("ma003") + "");

        // 采购人员 ti017 可自动获取
        purti.setTi017(purmaDto.get("ma005") + "");

        purti.setTi018("");
        purti.setTi019("1");

        purti.setTi020("N");

        purti.setTi021(0.0);


        purti.setTi023("");
        purti.setTi024("N");
        purti.setTi025("");
        purti.setTi026("");

        // ma064 must be a non-null BigDecimal, or the cast and unboxing throw.
        double taxRate = ((BigDecimal) purmaDto.get("ma064")).doubleValue();

        purti.setTi027(taxRate);

        purti.setTi030(purmaDto.get("ma055") + "");
        purti.setTi031(0.0);
        purti.setTi032("N");
        purti.setTi033("");
        purti.setTi034(0.0);
        purti.setTi035("");
        purti.setTi036("N");
        purti.setTi037("");
        purti.setTi038("");
        purti.setTi039("");
        purti.setTi040("N");
        purti.setTi041("");
        purti.setTi042(null);
        purti.setTi043(0.0);
        purti.setTi044(0.0);
        purti.setTi045(0.0);

        purti.setTi046(getProject(companyId));

        double ti011 = 0.0;  // 税前金额合计
        double ti015 = 0.0;  // 税额合计
        double ti022 = 0.0;  // 数量合计
        double ti028 = 0.0;  // 本币税前金额合计
        double ti029 = 0.0;  // 本币税额合计


        COUNT countCount = getCountCount(companyId, currency);

        // Line serial numbers start at 1 and rise by one per detail row in list order.
        int i = 1;

        List<PURTJ> list = new ArrayList<>();
        for (ReturnGoodsBody returnGoodsBody : returnGoods.getDetailList()) {
            PURTJ purtj = new PURTJ();
            // Lines are collected here and written only after the loop. An exception on any line
            // therefore leaves nothing inserted from this call.
            list.add(purtj);

            // 通用字段赋值
            commonSetErpField(purtj, returnGoods, currentTime);

            commonSetErpUdfField(purtj, returnGoodsBody);

            purtj.setTj001(purti.getTi001());
            purtj.setTj002(purti.getTi002());
            purtj.setTj003(getSerialNumber(i++));

            PURTH purth = new PURTH();
            purth.setCompanyId(companyId);
            purth.setTh001(returnGoodsBody.getTj013());
            purth.setTh002(returnGoodsBody.getTj014());
            purth.setTh003(returnGoodsBody.getTj015());
            Map purthDto = getPURTH(purth);

            // With no matching receipt line, the purchase order line is used instead. The
            // header-consistency checks below run only on this fallback path.
            if (StringUtils.isNull(purthDto)) {
                // 进货单不存在时查找采购单
                PURTD purtd = new PURTD();
                purtd.setCompanyId(companyId);
                purtd.setTd001(returnGoodsBody.getTj016());
                purtd.setTd002(returnGoodsBody.getTj017());
                purtd.setTd003(returnGoodsBody.getTj018());
                purthDto = getPURTD(purtd);
                if (StringUtils.isNull(purthDto)) {
                    throw new BaseException("进货单：" + returnGoodsBody.getTj013() + "-" + returnGoodsBody.getTj014() + "-" + returnGoodsBody.getTj015() +
                            "采购单:" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + " 均在ERP中不存在");
                }

                // 单头.供应商(ti004) = 采购单.供应商(tg005)
                if (StringUtils.isNull(purti.getTi004()) || !purti.getTi004().trim().equals(purthDto.get("tg005"))) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "与退货单供应商不一致");
                }

                // 单头.币别(ti006) = 采购单.币别(tc005)
                if (StringUtils.isNull(currency) || !currency.trim().equals(purthDto.get("tc005"))) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "与退货单币种不一致");
                }
                // 单头.工厂(ti005) = 采购单.工厂(tc010)
                if (StringUtils.isNull(purti.getTi005()) || !purti.getTi005().trim().equals(purthDto.get("tc010"))) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "与退货单工厂不一致");
                }
                // 单头.税种(ti009) = 采购单.税种(tc018)
                if (StringUtils.isNull(purti.getTi009()) || !purti.getTi009().trim().equals(purthDto.get("tc018"))) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "与退货单税种不一致");
                }
                // 检查采购单单身状态(td018)

                if (!"Y".equals(purthDto.get("td018"))) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "不是未审核状态");
                }

                // 判断采购单.已交量(td015)是否大于 0。
                if (((BigDecimal) purthDto.get("td015")).doubleValue() <= 0) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "已交量为0 不可退货");
                }

                // 先确保单头.税率（ti027）与采购单.税率（td033）一致，否则算退货金额就乱了
                if (taxRate != ((BigDecimal) purthDto.get("td033")).doubleValue()) {
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "与退货单税率不一致");
                }
            }


            // The item master is looked up with the caller's tj004 before the next line overwrites
            // it with the source document's th004. So the name (tj005) and spec (tj006) come from
            // the requested item, while tj004 comes from the source line. Keep this order.
            Map invmbDto = getINVMB(companyId, returnGoodsBody.getTj004());

            // 品号取来源单据的品号
            returnGoodsBody.setTj004(purthDto.get("th004") + "");
            purtj.setTj004(returnGoodsBody.getTj004());
            purtj.setTj005(invmbDto.get("mb002") + "");  // 品名
            purtj.setTj006(invmbDto.get("mb003") + "");  // 规格

            // 四、单身字段设置
            // 采购单位（单身）
            purtj.setTj007(purthDto.get("th008") + "");

            // 单价
            purtj.setTj008(((BigDecimal) purthDto.get("th018")).doubleValue());

            // 数量
            double count = Double.parseDouble(returnGoodsBody.getTj009());
            // Double.parseDouble throws on a null or non-numeric quantity. That rolls back the
            // whole return document.
            purtj.setTj009(dealDoubleSmall(count, countCount.getCountCount()));

            // The quantity total adds the parsed count before rounding, not the rounded tj009.
            ti022 += count;

            // 计价数量
            double jjCount = purtj.getTj009();

            // Company settings are fetched again on every line with the same companyId.
            Map cmsmaDto = getCMSMA(companyId);

            // 采购计价转换（公司别）  为了计算金额
            if ("Y".equals(cmsmaDto.get("ma070"))) {
                // 判断采购单位与计价单位是否相同 ，如不相同需要转换
                if (!(purthDto.get("th008") + "").trim().equals((purthDto.get("th064") + "").trim())) {
                    // 获取采购单位合率
                    String goodsNo = returnGoodsBody.getTj004();
                    String procurementUnit = (purthDto.get("th008") + "");  // 采购单位
                    String pricingUnit = (purthDto.get("th064") + "");      // 计价单位

                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(goodsNo);
                    invmd.setMd002(procurementUnit);

                    double v1;
                    Map invmdDto1 = getINVMD(invmd);
                    if (StringUtils.isNull(invmdDto1)) {
                        v1 = 1.0;
                    } else {
                        v1 = ((BigDecimal) (invmdDto1.get("md003"))).doubleValue() / ((BigDecimal) (invmdDto1.get("md004"))).doubleValue();
                    }

                    // The same INVMD object is reused; only md002 changes, to the pricing unit.
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(goodsNo);
                    invmd.setMd002(pricingUnit);

                    double v2;
                    Map invmdDto2 = getINVMD(invmd);
                    if (StringUtils.isNull(invmdDto2)) {
                        v2 = 1.0;
                    } else {
                        v2 = ((BigDecimal) (invmdDto2.get("md003"))).doubleValue() / ((BigDecimal) (invmdDto2.get("md004"))).doubleValue();
                    }

                    // Quantity in the pricing unit equals quantity * v2 / v1, where each v is
                    // md003/md004 for its unit. With v1 = 12/1 and v2 = 1/1, 5 becomes 5*1/12 ≈
                    // 0.4167. A unit with no INVMD row counts as ratio 1.
                    jjCount = jjCount * v2 / v1;
                }
            }

            // 金额
            double amount = purtj.getTj008() * jjCount;

            purtj.setTj010(dealDoubleSmall(amount, countCount.getAmountCount()));

            // 校验仓库
            if (checkWarehouse(companyId, returnGoods.getTi005(), returnGoodsBody.getTj011())) {
                throw new BaseException(MsgUtils.getWarehouseError(returnGoodsBody.getTj011()));
            }

            purtj.setTj011(returnGoodsBody.getTj011());

            purtj.setTj012(getBatchNumber(invmbDto, returnGoodsBody.getTj012())); // 批号（单身）

            purtj.setTj013(returnGoodsBody.getTj013());
            purtj.setTj014(returnGoodsBody.getTj014());
            purtj.setTj015(returnGoodsBody.getTj015());

            purtj.setTj016(purthDto.get("th011") + "");
            purtj.setTj017(purthDto.get("th012") + "");
            purtj.setTj018(purthDto.get("th013") + "");
            purtj.setTj019(returnGoodsBody.getTj019());

            purtj.setTj020("N");
            purtj.setTj021("N");


            double kcCount = 0.0;  // 转库存量
            kcCount = purtj.getTj009();

            if (!purtj.getTj007().trim().equals((purthDto.get("th065") + "").trim())) {
                //计算数量转库存量
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(purtj.getTj004());
                invmd.setMd002(purtj.getTj007());
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(purtj.getTj004() + purtj.getTj007() + "（品号-单位 不存在于ERP）");
                }

                // This stock conversion multiplies by md004/md003, the inverse of the pricing
                // ratio. For example, md003=12 and md004=1 turn 5 into 5*1/12 ≈ 0.4167. Unlike the
                // pricing conversion, a missing unit row here aborts the whole document instead of
                // defaulting to 1.
                kcCount *= ((BigDecimal) (invmdDto.get("md004"))).doubleValue() / ((BigDecimal) (invmdDto.get("md003"))).doubleValue();
            }

            purtj.setTj022(dealDoubleSmall(kcCount, countCount.getCountCount()));

            purtj.setTj023(purthDto.get("th035") + "");
            purtj.setTj024(0.0);
            purtj.setTj025(purthDto.get("th039") + "");
            purtj.setTj026(purthDto.get("th040") + "");
            purtj.setTj027(purthDto.get("th041") + "");

            purtj.setTj028("N");
            purtj.setTj029(getProject(companyId));

            // 根据单头税种、金额、税率、汇率及小数位，计算税前金额、税额
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount);

            // Header totals add up the unrounded per-line amounts, while each line stores rounded
            // values. The header may therefore differ slightly from the sum of the stored line
            // fields.
            ti011 += amountByTax.getPreTaxAmount();
            ti015 += amountByTax.getTaxAmount();
            ti028 += amountByTax.getLocalPreTaxAmount();
            ti029 += amountByTax.getLocalTaxAmount();

            purtj.setTj030(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount()));
            purtj.setTj031(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount()));

            purtj.setTj032(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(), countCount.getAmountCount()));
            purtj.setTj033(dealDoubleSmall(amountByTax.getLocalTaxAmount(), countCount.getAmountCount()));

            purtj.setTj034("");
            purtj.setTj035("1");
            purtj.setTj036(0.0);
            purtj.setTj037("");

            purtj.setTj038(returnGoodsBody.getTj038());
            purtj.setTj039(0.0);
            purtj.setTj040(0.0);
            purtj.setTj041(taxRate);
            purtj.setTj042(returnGoodsBody.getTj042());

            purtj.setTj043(returnGoodsBody.getTj043());

            purtj.setTj044("");
            purtj.setTj045("");
            purtj.setTj046("##########");

            purtj.setTj047(purthDto.get("th064") + "");
            purtj.setTj048(jjCount);
            purtj.setTj049(purthDto.get("th065") + "");
            purtj.setTj050("");
            purtj.setTj051("");
            purtj.setTj052(null);
            purtj.setTj053(0.0);

            purtj.setTj054(0.0);
            purtj.setTj055(0.0);
            purtj.setTj056("N");

            purtj.setTjc01("2");
            // A null or non-numeric tjc02 throws here and rolls back the whole document.
            purtj.setTjc02(Double.parseDouble(returnGoodsBody.getTjc02()));

        }

        purti.setTi011(ti011);
        purti.setTi015(ti015);
        purti.setTi022(ti022);
        purti.setTi028(ti028);
        purti.setTi029(ti029);


        // 5.1 插入 PURTI  退货单
        insertPURTI(purti);

        // 5.2 插入 PURTJ  退货单明细
        for (PURTJ purtj : list) {
            insertPURTJ(purtj);
        }

        return purti;
    }

}
