package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.SaleReturnGoods;
import com.talretix.yf.entity.check.ProdWarehousingCheck;
import com.talretix.yf.entity.erp.CMSMD;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTG;
import com.talretix.yf.entity.update.ProdWarehousingBodyUpd;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService
{

    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    @Autowired
    private WarehousingMapper warehousingMapper;

    @Autowired
    private WarehousingServiceImpl warehousingService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateProdWarehousing(ProdWarehousingUpd prodWarehousing)
    {
        String currentTime = TimeUtils.getCurrentTime();

        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        String companyId = prodWarehousing.getCompanyId();
        String userName = prodWarehousing.getUserName();
        String docType = prodWarehousing.getTf001();
        String docNo = prodWarehousing.getTf002();

        String billName = "生产入库单";

        MOCTF moctf = new MOCTF();
        commonSetErpField(moctf, prodWarehousing, currentTime);
        moctf.setCompanyId(companyId);
        moctf.setModifier(userName);
        moctf.setModiDate(currentTime);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);

        Map moctfDto = getMOCTF(moctf);

        if (StringUtils.isNull(moctfDto))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Only documents whose tf006 is "N" may be modified. The same rule is checked again before
        // approval.
        if (!"N".equals(moctfDto.get("tf006")))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Fields the request leaves empty keep their stored values. Concatenating with "" turns a
        // null column into the text "null".
        if (StringUtils.isEmpty(prodWarehousing.getTf004()))
        {
            prodWarehousing.setTf004(moctfDto.get("tf004") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf005()))
        {
            prodWarehousing.setTf005(moctfDto.get("tf005") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf011()))
        {
            prodWarehousing.setTf011(moctfDto.get("tf011") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf012()))
        {
            prodWarehousing.setTf012(moctfDto.get("tf012") + "");
        }
        if (StringUtils.isEmpty(prodWarehousing.getTf016()))
        {
            prodWarehousing.setTf016(moctfDto.get("tf016") + "");
        }

        moctf.setTf003(checkTime(prodWarehousing.getTf003(), time8));
        String factoryNo = prodWarehousing.getTf004();
        moctf.setTf004(prodWarehousing.getTf004());
        moctf.setTf005(prodWarehousing.getTf005());
        // Status and amount fields are reset on every update, whatever they were before.
        moctf.setTf006("N");
        moctf.setTf007("N");
        moctf.setTf008(0D);
        moctf.setTf009("N");
        moctf.setTf010("N");
        String gzzx = prodWarehousing.getTf011();
        CMSMD cmsmd = new CMSMD();
        cmsmd.setCompanyId(companyId);
        cmsmd.setMd001(gzzx);
        cmsmd.setMd003(factoryNo);
        // The return value is not used.
        getCMSMD(cmsmd);
        moctf.setTf011(gzzx);
        moctf.setTf012(checkTime(prodWarehousing.getTf012(), time8));
        moctf.setTf013("");
        moctf.setTf014("");
        moctf.setTf015(0D);
        moctf.setTf016(prodWarehousing.getTf016());
        moctf.setTf017("");
        moctf.setTf018("");
        moctf.setTf019(null);
        moctf.setTf020(0D);
        moctf.setTf021(0D);
        moctf.setTf022(0D);
        moctf.setTf028(0D);
        moctf.setTf029(0D);
        moctf.setTf030(0D);
        moctf.setTf031(0D);
        moctf.setTf032(0D);
        moctf.setTf033(getProject(companyId));

        double tf023 = 0D;
        double tf024 = 0D;
        double tf025 = 0D;
        double tf026 = 0D;
        double tf027 = 0D;

        int i = 1;
        List<String> xhs = new ArrayList<>();

        // countCount is the precision passed to dealDoubleSmall for every quantity on this
        // document.
        COUNT countCount = getCountCount(companyId, "RMB");

        // An empty detail list updates no lines and writes all five header totals as zero.
        for (ProdWarehousingBodyUpd prodWarehousingBody : prodWarehousing.getDetailList())
        {
            MOCTG moctg = new MOCTG();
            commonSetErpField(moctg, prodWarehousing, currentTime);
            commonSetErpUdfField(moctg, prodWarehousingBody);
            moctg.setCompanyId(companyId);
            moctg.setModifier(userName);
            moctg.setModiDate(currentTime);
            moctg.setTg001(docType);
            moctg.setTg002(docNo);
            moctg.setTg003(prodWarehousingBody.getTg003());

            // The check comes after setTg003 but before the lookup, so an empty number never
            // reaches getMOCTG.
            if (StringUtils.isEmpty(prodWarehousingBody.getTg003()))
            {
                throw new BaseException("序号不能为空");
            }
            // 获取数据库中的数据
            Map moctgDto = getMOCTG(moctg);
            if (StringUtils.isNull(moctgDto))
            {
                throw new BaseException("序号为：" + prodWarehousingBody.getTg003() + "的不存在");
            }
            // 补齐未传递的字段
            if (StringUtils.isEmpty(prodWarehousingBody.getTg010()))
            {
                prodWarehousingBody.setTg010(moctgDto.get("tg010") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg014()))
            {
                prodWarehousingBody.setTg014(moctgDto.get("tg014") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg015()))
            {
                prodWarehousingBody.setTg015(moctgDto.get("tg015") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg017()))
            {
                prodWarehousingBody.setTg017(moctgDto.get("tg017") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg018()))
            {
                prodWarehousingBody.setTg018(moctgDto.get("tg018") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg019()))
            {
                prodWarehousingBody.setTg019(moctgDto.get("tg019") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg030()))
            {
                prodWarehousingBody.setTg030(moctgDto.get("tg030") + "");
            }
            if (StringUtils.isEmpty(prodWarehousingBody.getTg020()))
            {
                prodWarehousingBody.setTg020(moctgDto.get("tg020") + "");
            }

            xhs.add(prodWarehousingBody.getTg003());

            // Item, its related fields and the unit always come from the stored line, never from
            // the request.
            String goodsNo = moctgDto.get("tg004") + "";
            // 商品档案信息
            Map invmbDto = getINVMB(companyId, goodsNo);

            moctg.setTg004(goodsNo);
            moctg.setTg005(moctgDto.get("tg005") + "");
            moctg.setTg006(moctgDto.get("tg006") + "");
            moctg.setTg007(moctgDto.get("tg007") + "");
            moctg.setTg008("");
            moctg.setTg009(1D);
            moctg.setTg010(getWarehouse(companyId, factoryNo, prodWarehousingBody.getTg010()));
            // Each quantity is rounded to the configured precision before it is summed or stored,
            // so the totals add rounded values.
            prodWarehousingBody.setTg012(dealDoubleSmall(prodWarehousingBody.getTg012(), countCount.getCountCount()));
            prodWarehousingBody.setTg013(dealDoubleSmall(prodWarehousingBody.getTg013(), countCount.getCountCount()));
            prodWarehousingBody.setTg023(dealDoubleSmall(prodWarehousingBody.getTg023(), countCount.getCountCount()));
            prodWarehousingBody.setTg032(dealDoubleSmall(prodWarehousingBody.getTg032(), countCount.getCountCount()));
            double count = 0D;
            // When tg016 is "1", tg011 is taken from the request unchanged. Otherwise tg011 is the
            // sum of the four rounded quantities, for example 10 + 2 + 0.5 + 0 = 12.5.
            if (!"1".equals(prodWarehousingBody.getTg016()))
            {
                count = dealDoubleSmall(prodWarehousingBody.getTg012()
                                        + prodWarehousingBody.getTg013()
                                        + prodWarehousingBody.getTg023()
                                        + prodWarehousingBody.getTg032()
                        , countCount.getCountCount());
            }
            else
            {
                count = prodWarehousingBody.getTg011();
            }
            // Header totals are built only from the lines in this request. Stored lines not listed
            // add nothing to tf023 to tf027.
            tf023 += count;
            tf024 += prodWarehousingBody.getTg013();
            tf025 += prodWarehousingBody.getTg012();
            tf026 += prodWarehousingBody.getTg032();
            tf027 += prodWarehousingBody.getTg023();

            moctg.setTg011(count);
            moctg.setTg012(prodWarehousingBody.getTg012());
            moctg.setTg013(prodWarehousingBody.getTg013());
            moctg.setTg014(prodWarehousingBody.getTg014());
            moctg.setTg015(prodWarehousingBody.getTg015());
            // An empty tg016 is stored as null rather than as an empty string.
            if (StringUtils.isEmpty(prodWarehousingBody.getTg016()))
            {
                moctg.setTg016(null);
            }
            else
            {
                moctg.setTg016(prodWarehousingBody.getTg016());
            }

            moctg.setTg017(getBatchNumber(invmbDto, prodWarehousingBody.getTg017()));

            // A null mb023 or mb024 in the item record throws here. Both are passed to
            // getOffDaysDate with tg030 as its first argument.
            int mb023 = ((BigDecimal) invmbDto.get("mb023")).intValue();
            moctg.setTg018(getOffDaysDate(prodWarehousingBody.getTg030(), prodWarehousingBody.getTg018(), mb023));
            int mb024 = ((BigDecimal) invmbDto.get("mb024")).intValue();
            moctg.setTg019(getOffDaysDate(prodWarehousingBody.getTg030(), prodWarehousingBody.getTg019(), mb024));
            moctg.setTg020(prodWarehousingBody.getTg020());
            moctg.setTg021(getProject(companyId));
            moctg.setTg022("N");
            moctg.setTg023(prodWarehousingBody.getTg023());
            moctg.setTg024("N");
            moctg.setTg025(0D);
            moctg.setTg026(0D);
            moctg.setTg027(0D);
            moctg.setTg028(0D);
            moctg.setTg029("");
            moctg.setTg030(prodWarehousingBody.getTg030());
            moctg.setTg031(prodWarehousingBody.getTg031());
            moctg.setTg032(prodWarehousingBody.getTg032());
            moctg.setTg033(0D);
            moctg.setTg034(0D);
            moctg.setTg035("N");
            moctg.setTg036("##########");
            moctg.setTg037(invmbDto.get("mb004") + "");

            // 库存数量 = 实收数量（Tg013）转为 库存单位数量，按单位换算率（md004 / md003）计算得出
            String unit = moctg.getTg007();
            String stockUnit = moctg.getTg037();
            double kcCount = prodWarehousingBody.getTg013();
            if (!unit.trim().equals(stockUnit.trim()))
            {
                // 去INVMD表查询单位信息
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto = getINVMD(invmd);
                if (!StringUtils.isNull(invmdDto))
                {
                    kcCount *= ((BigDecimal) invmdDto.get("md004")
                    ).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
                }
                else
                {
                    // A unit with no INVMD row aborts the whole update, and every line written
                    // earlier in the loop is rolled back.
                    throw new BaseException(goodsNo + unit + "（品号-单位 不存在于ERP）");
                }

            }
            moctg.setTg038(kcCount);
            moctg.setTg039("");
            moctg.setTg040("");
            moctg.setTg041(null);
            moctg.setTg042(0D);
            moctg.setTg043(0D);
            moctg.setTg044(0D);
            moctg.setTgc01("2");

            // Lines are written one at a time, and the header is written last, once its totals are
            // complete.
            updateMOCTG(moctg);
        }

        moctf.setTf023(tf023);
        moctf.setTf024(tf024);
        moctf.setTf025(tf025);
        moctf.setTf026(tf026);
        moctf.setTf027(tf027);

        updateMOCTF(moctf);

        return AjaxResult.success(billName + "：" + docType + "-" + docNo + "修改成功");
    }

    @Override
    public AjaxResult updateAndApproveProdWarehousing(ProdWarehousingUpd prodWarehousing)
    {
        // Going through the proxy gives updateProdWarehousing its own transaction, since this
        // method declares none. The update is therefore committed before approval starts, and
        // stays committed if approval then fails. Exceptions from the update are not caught here
        // and propagate to the caller.
        AjaxResult prodWarehousingDto = warehousingService.updateProdWarehousing(prodWarehousing);
        // A code of 200 means the update succeeded. Any other code returns a bare fail without
        // attempting approval.
        if (200 == ((Integer) prodWarehousingDto.get("code")).intValue())
        {
            String docType = prodWarehousing.getTf001();
            String docNo = prodWarehousing.getTf002();
            try
            {
                ProdWarehousingCheck prodWarehousingCheck = new ProdWarehousingCheck();
                prodWarehousingCheck.setCompanyId(prodWarehousing.getCompanyId());
                prodWarehousingCheck.setUserName(prodWarehousing.getUserName());
                prodWarehousingCheck.setTf001(docType);
                prodWarehousingCheck.setTf002(docNo);
                approveProdWarehousing(prodWarehousingCheck);
            }
            catch (Exception e)
            {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("生产入库单单：" + docType + "-" + docNo + "修改并审核成功");
        }
        return AjaxResult.fail();
    }

    @Override
    public AjaxResult approveProdWarehousing(ProdWarehousingCheck prodWarehousingCheck)
    {
        String docType = prodWarehousingCheck.getTf001();
        String docNo = prodWarehousingCheck.getTf002();
        String companyId = prodWarehousingCheck.getCompanyId();
        String userName = prodWarehousingCheck.getUserName();

        String billName = "生产入库单";

        // The check re-reads the header, so a document approved in the meantime is rejected before
        // the approval call.
        warehousingService.checkProdWarehousing(docType, docNo, companyId, billName, "approve");

        // 去审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI05");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(prodWarehousingCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject))
        {
            return AjaxResult.success(billName + "审核成功", null,
                    docType + "-" + docNo);
        }
        else
        {
            // If getSuccessMsg returns instead of throwing, the generic failure below is returned.
            getSuccessMsg(jsonObject);
        }

        return AjaxResult.fail("请联系管理员");
    }

    /**
     * This method is public so it can be called through the proxy. type "approve" adds the check
     * on pending-inspection lines.
     */
    public void checkProdWarehousing(String docType, String docNo, String companyId, String billName, String type)
    {
        log.info("开始校验审生产入库单的卡控条件");
        MOCTF moctf = new MOCTF();
        moctf.setCompanyId(companyId);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);
        Map moctfDto = getMOCTF(moctf);
        if (StringUtils.isNull(moctfDto))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(moctfDto.get("tf006")))
        {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        COUNT count = getCountCount(companyId, "RMB");
        // The precision travels on moctf into getMOCTGList and into the work order query below.
        moctf.setCountCount(count.getCountCount());

        // mq042 "Y" turns on the over-receipt check, and mq043 "Y" turns on the shortage check.
        String cr = moctfDto.get("mq042") + "";
        String ql = moctfDto.get("mq043") + "";

        List<Map> moctgList = getMOCTGList(moctf);
        // 只有在审核的时候才需要校验 是否是待验状态
        if ("approve".equals(type))
        {
            log.info("这里是待验的校验");
            for (Map map : moctgList)
            {
                if ("1".equals(map.get("tg016")))
                {
                    throw new BaseException("工单：" + map.get("tg014") + "-" + map.get("tg015") + "的主件品号是待验状态");
                }
            }
        }
        if ("Y".equals(cr))
        {
            log.info("这里是超入的校验");
            for (Map map : moctgList)
            {
                if (StringUtils.isEmpty(map.get("ta002") + ""))
                {
                    continue;
                }
                // Remaining quantity is ta015 * (1 + mb402) - ta017, less ta018 when bmb001 is "Y"
                // and less ta060 when bmb002 is "Y", then less stg013. For example, 100 * 1.05 -
                // 80 = 25, and stg013 = 30 leaves -5, which is rejected.
                double sumCount = dealDoubleSmall(
                        ((BigDecimal) map.get("ta015")).doubleValue() * (1 + ((BigDecimal) map.get("mb402")).doubleValue())
                                - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                // 本次入库数量
                double rkCount = ((BigDecimal) map.get("tg011")).doubleValue();
                if ("Y".equals(map.get("bmb001")))
                {
                    sumCount -= ((BigDecimal) map.get("ta018")).doubleValue();
                }
                if ("Y".equals(map.get("bmb002")))
                {
                    sumCount -= ((BigDecimal) map.get("ta060")).doubleValue();
                }

                double allowSumCount = sumCount;
                sumCount -= ((BigDecimal) map.get("stg013")).doubleValue();
                // All values are rounded to 6 decimals before the comparison so that
                // floating-point residue alone does not make sumCount negative.
                allowSumCount = dealDoubleSmall(allowSumCount, 6);
                sumCount = dealDoubleSmall(sumCount, 6);
                rkCount = dealDoubleSmall(rkCount, 6);
                if (sumCount < 0)
                {
                    // The unapproved quantity shown is stg013 minus this line's tg011.
                    throw new BaseException("数量超入[工单/产品品号/可入库数量/入库数量/未审核量]:["
                            + map.get("tg014") + "-" + map.get("tg015") + "/"
                            + map.get("ta006") + "/"
                            + allowSumCount + "/"
                            + rkCount + "/"
                            + dealDoubleSmall(((BigDecimal) map.get("stg013")).doubleValue() - rkCount, 6) + "]");
                }
            }
        }
        if ("Y".equals(ql))
        {
            log.info("这里是缺领的校验");
            List<Map> l = warehousingMapper.getProdWarehousingCheckWorkOrderBodyList(moctf);
            // Any returned row blocks approval, and all rows are listed together in one message.
            if (l.size() > 0)
            {
                StringBuilder sb = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名/生产未审]:");
                for (Map map : l)
                {
                    sb.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/")
                            .append(map.get("ta006")).append("/")
                            .append(map.get("tb003")).append("/")
                            .append(map.get("tb012")).append("/")
                            .append(map.get("stg013")).append("]");
                }
                throw new BaseException(sb.toString());
            }
        }
    }


    @Override
    public Result<List<SaleReturnGoods>> querySaleReturnGoods(BaseQuery baseQuery)
    {
        List<SaleReturnGoods> list = warehousingMapper.querySaleReturnGoods(baseQuery);

        return new Result(list);
    }

}
