package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.OutReturnGoods;
import com.talretix.yf.entity.OutReturnGoodsBody;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTK;
import com.talretix.yf.entity.erp.MOCTL;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 委外
 */
@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService {

    /**
     * 通过 Spring 代理调用自身方法，使方法上的事务生效
     */
    @Autowired
    private OutboundServiceImpl outboundService;

    // 创建委外退货单
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createOutReturnGoods(OutReturnGoods outReturnGoods){
        // Runs in one transaction that rolls back on any exception, so a failed check on a later
        // detail also undoes the details already inserted.
        String companyId = outReturnGoods.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // 退货单
        MOCTK moctk = new MOCTK();
        commonSetErpField(moctk, outReturnGoods, currentTime);
        // 校验单别
        if (StringUtils.isEmpty(outReturnGoods.getTk001())) {
            throw new BaseException("请输入单别");
        }
        // A true result means the doc type does not belong to the 5A class, so creation stops
        // before any number is taken.
        if (checkDocType(companyId, outReturnGoods.getTk001(), "5A")) {
            throw new BaseException("该单别不是委外退货单别。");
        }
        // 获取单号
        moctk.setTk001(outReturnGoods.getTk001());
        String docNo = getDocNo(companyId, outReturnGoods.getTk001(), "MOCTK");
        moctk.setTk002(docNo);
        moctk.setTk003(checkTime(outReturnGoods.getTk003(), time8));
        // 厂商数据
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outReturnGoods.getTk004());
        Map purmaDto = getPURMA(purma);
        if (StringUtils.isEmpty(purmaDto)) {
            throw new BaseException("该供应商不在ERP系统中");
        }
        // 厂商编号
        moctk.setTk004(outReturnGoods.getTk004());
        // 厂商名
        moctk.setTk005(outReturnGoods.getTk005());
        // 币种
        moctk.setTk006(purmaDto.get("ma021")+"");
        // 币种汇率
        moctk.setTk007(getPurExchangeRate(companyId, purmaDto));
        moctk.setTk008(0d);
        moctk.setTk009("");
        // 厂商数据
        moctk.setTk010(purmaDto.get("ma005")+"");
        moctk.setTk011(purmaDto.get("ma030")+"");
        moctk.setTk012("");
        moctk.setTk013("");
        // 税别
        String tax = purmaDto.get("ma044")+"";
        moctk.setTk014(tax);
        moctk.setTk015("1");
        moctk.setTk016("N");
        moctk.setTk018(0.0);
        moctk.setTk021("N");
        moctk.setTk022("N");
        moctk.setTk023("N");
        moctk.setTk024("N");
        moctk.setTk025("N");
        moctk.setTk026("");
        // Copies tk003, so it must stay after tk003 is set.
        moctk.setTk027(moctk.getTk003());
        moctk.setTk028("");
        // 厂商数据
        double taxRate = ((BigDecimal) purmaDto.get("ma064")).doubleValue();
        moctk.setTk029(taxRate);
        moctk.setTk032(purmaDto.get("ma055")+"");
        moctk.setTk033(0.0);
        moctk.setTk034("N");
        moctk.setTk035("N");
        moctk.setTk036(0.0);
        moctk.setTk037("");
        moctk.setTk038("");
        moctk.setTk039("");
        moctk.setTk040(null);
        moctk.setTk041(0.0);
        moctk.setTk042(0.0);
        moctk.setTk043(0.0);
        moctk.setTk044(getProject(companyId));

        // 根据币别，取得金额、数量小数精度
        COUNT countCount = getCountCount(companyId, purmaDto.get("ma021")+"");
        // Used to turn each line's foreign-currency amounts into local currency below.
        double purExchangeRate = getPurExchangeRate(companyId, purmaDto);
        // countCount.getAmountCount() 金额精度，countCount.getCountCount() 数量精度
        // 总金额、总金额（本币），等需要处理精度的，等所有明细添加完成,使用四舍五入
        double tk017 = 0, tk019 = 0, tk020 = 0, tk030 = 0, tk031 = 0;
        // 明细序号，退货总数量 tk020 = sum(tl007)
        int i=1;
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            MOCTL moctl = new MOCTL();
            commonSetErpField(moctl, outReturnGoods, currentTime);
            moctl.setTl001(moctk.getTk001());
            moctl.setTl002(moctk.getTk002());
            // Line numbers start at 1 and follow the order of the detail list. An empty list
            // inserts a header with all totals at 0.
            moctl.setTl003(getSerialNumber(i++));
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl015())) {
                throw new BaseException("工单单别不能为空。");
            }
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl016())) {
                throw new BaseException("工单单号不能为空。");
            }
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(outReturnGoodsBody.getTl015());
            mocta.setTa002(outReturnGoodsBody.getTl016());
            Map moctaDto = getMOCTA(mocta);
            moctl.setTl004(moctaDto.get("ta006")+"");
            moctl.setTl005(moctaDto.get("mb002")+"");
            moctl.setTl006(moctaDto.get("mb003")+"");
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl007())) {
                throw new BaseException("请输入退货数量");
            }
            // Non-numeric input makes parseDouble throw NumberFormatException, which rolls back
            // the whole document like any other exception.
            tk020 += Double.parseDouble(outReturnGoodsBody.getTl007());
            moctl.setTl007(Double.parseDouble(outReturnGoodsBody.getTl007()));
            moctl.setTl008(moctaDto.get("ta007")+"");
            moctl.setTl009(moctl.getTl007());
            moctl.setTl010(moctl.getTl008());
            moctl.setTl011(((BigDecimal) moctaDto.get("ta022")).doubleValue());
            // 金额 = 数量 * 单价
            double amount = moctl.getTl009() * moctl.getTl011();
            moctl.setTl012(dealDoubleSmall(amount, countCount.getAmountCount()));
            moctl.setTl013(outReturnGoodsBody.getTl013());
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(moctaDto.get("ta006")+"");
            Map invmbDto = getINVMB(invmb);
            // 校验ERP中是否有商品
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("品号："+moctaDto.get("ta006")+"不存在与ERP中");
            }
            moctl.setTl014(getBatchNumber(invmbDto, outReturnGoodsBody.getTl014()));
            moctl.setTl015(outReturnGoodsBody.getTl015());
            moctl.setTl016(outReturnGoodsBody.getTl016());
            moctl.setTl017("****");
            moctl.setTl018(getProject(companyId));
            moctl.setTl019("");
            moctl.setTl020("");
            moctl.setTl021("");
            moctl.setTl022("N");
            moctl.setTl023("");
            moctl.setTl024("N");
            moctl.setTl025("N");
            moctl.setTl026(outReturnGoodsBody.getTl026());
            moctl.setTl027(outReturnGoodsBody.getTl027());
            moctl.setTl028(outReturnGoodsBody.getTl028());
            // 按照传入的税别和前面计算的金额，得到未税金额和税
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, countCount);
            tk017 += amountByTax.getPreTaxAmount();
            moctl.setTl029(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount()));
            tk019 += amountByTax.getTaxAmount();
            moctl.setTl030(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount()));
            // Local-currency values are the pre-tax and tax amounts times the purchase exchange
            // rate. For example, 100 at rate 6.5 gives 650, rounded per line and accumulated
            // unrounded for the header.
            tk030 += amountByTax.getPreTaxAmount()*purExchangeRate;
            moctl.setTl031(dealDoubleSmall(amountByTax.getPreTaxAmount()*purExchangeRate, countCount.getAmountCount()));
            tk031 += amountByTax.getTaxAmount()*purExchangeRate;
            moctl.setTl032(dealDoubleSmall(amountByTax.getTaxAmount()*purExchangeRate, countCount.getAmountCount()));
            moctl.setTl033(0.0);
            moctl.setTl034("");
            moctl.setTl035(0.0);
            moctl.setTl036(checkTime(outReturnGoodsBody.getTl036(), ""));
            moctl.setTl037(checkTime(outReturnGoodsBody.getTl037(), ""));
            moctl.setTl038(checkTime(outReturnGoodsBody.getTl038(), ""));
            moctl.setTl039("");
            double kcCount = moctl.getTl007();
            // 退货单位与库存单位不同时，换算库存数量
            if (!moctl.getTl008().trim().equals((invmbDto.get("mb004")+"").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(invmb.getMb001());
                invmd.setMd002(moctl.getTl008().trim());
                Map invmdDto = getINVMD(invmd);
                // 校验 商品与单位是否存在与ERP
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(invmd.getMd001()+invmd.getMd002()+"（品号-单位 不存在于ERP）");
                }
                // Converts the return quantity into the stock unit as qty * md004 / md003. For
                // example, 2 with md004 = 12 and md003 = 1 gives 24.
                kcCount = kcCount * ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            moctl.setTl040("##########");
            moctl.setTl041(invmbDto.get("mb004")+"");
            // 库存数量
            moctl.setTl042(kcCount);
            moctl.setTl043("");
            moctl.setTl044("");
            moctl.setTl045(null);
            moctl.setTl046(0.0);
            moctl.setTl047(0.0);
            moctl.setTl048(0.0);
            moctl.setTl049("N");
            moctl.setTlc01("2");
            insertMOCTL(moctl);
        }
        // Header totals are rounded once from unrounded line values, so they can differ from the
        // sum of rounded lines. With amount precision 2 and three lines of 0.333, each line stores
        // 0.33 (sum 0.99) but the header stores 1.00.
        moctk.setTk017(dealDoubleSmall(tk017, countCount.getAmountCount()));
        moctk.setTk019(dealDoubleSmall(tk019, countCount.getAmountCount()));
        moctk.setTk020(dealDoubleSmall(tk020, countCount.getCountCount()));
        moctk.setTk030(dealDoubleSmall(tk030, countCount.getAmountCount()));
        moctk.setTk031(dealDoubleSmall(tk031, countCount.getAmountCount()));
        // The header is inserted last, once every line has been inserted and the totals are
        // complete.
        insertMOCTK(moctk);
        // Returns the new number plus a "type-number" key for the caller.
        return AjaxResult.success("委外退货单："+outReturnGoods.getTk001()+"-"+docNo+"新增成功", docNo, outReturnGoods.getTk001()+"-"+docNo);
    }

    // 审核委外退货单
    @Override
    public AjaxResult approveOutReturnGoods(OutReturnGoodsCheck outReturnGoodsCheck) {
        String docType = outReturnGoodsCheck.getTk001();
        String docNo = outReturnGoodsCheck.getTk002();
        String companyId = outReturnGoodsCheck.getCompanyId();
        String userName = outReturnGoodsCheck.getUserName();
        String billName = "委外退货单";

        MOCTK moctk = new MOCTK();
        moctk.setCompanyId(companyId);
        moctk.setTk001(docType);
        moctk.setTk002(docNo);
        Map moctkDto = getMOCTK(moctk);
        if (StringUtils.isNull(moctkDto)) {
            throw new BaseException(billName+"："+docType+"-"+docNo+"不存在");
        } else if (!"N".equals(moctkDto.get("tk021"))) {
            throw new BaseException(billName+"："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI07");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(outReturnGoodsCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        // Approval is delegated to checkBillByDpc with ticket MOCI07 and operation "Y"; only a
        // successful result counts as approved.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName+"审核成功", null, docType+"-"+docNo);
        }

        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    // 委外退货单、更新并立即审核
    @Override
    public AjaxResult updAndApproveOutReturnGoods(OutReturnGoods outReturnGoods) {
        // Called through the injected proxy rather than on this, so Spring's transaction handling
        // on that method applies and its work completes before the approval below runs; a plain
        // this-call would bypass the proxy.
        outboundService.updateOutReturnGoodsRollBack(outReturnGoods);
        OutReturnGoodsCheck outReturnGoodsCheck = new OutReturnGoodsCheck();
        outReturnGoodsCheck.setCompanyId(outReturnGoods.getCompanyId());
        outReturnGoodsCheck.setUserName(outReturnGoods.getUserName());
        outReturnGoodsCheck.setTk001(outReturnGoods.getTk001());
        outReturnGoodsCheck.setTk002(outReturnGoods.getTk002());
        // Approves with the keys of the updated document; the confirm date is left unset here.
        return approveOutReturnGoods(outReturnGoodsCheck);
    }
}
