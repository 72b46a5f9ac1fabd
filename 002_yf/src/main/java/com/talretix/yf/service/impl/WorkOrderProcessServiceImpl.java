/*
 * Creates, edits, pre-checks and approves shop-floor documents. Process receipts, production
 * orders and transfer orders all share the SFCTB header and SFCTC line tables; combination orders
 * use SFCTD and SFCTE. Each create method validates the order type and the move-out and move-in
 * kinds, resolves every line against an SFCTA routing row, derives quantities, pricing units and
 * amounts, then inserts the header and lines. Approval re-reads the stored header, runs quantity
 * checks through mapper queries and hands the document to checkBillByDpc. The create-and-approve
 * wrappers call through the injected self reference and delete the new rows when approval throws.
 */
package com.talretix.yf.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.common.Result;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BWorkOrder;
import com.talretix.yf.entity.BWorkOrderBody;
import com.talretix.yf.entity.ProductionOrder;
import com.talretix.yf.entity.ProductionOrderBody;
import com.talretix.yf.entity.TransferOrder;
import com.talretix.yf.entity.TransferOrderBody;
import com.talretix.yf.entity.WarehouseReceipt;
import com.talretix.yf.entity.WarehouseReceiptBody;
import com.talretix.yf.entity.check.WarehouseReceiptCheck;
import com.talretix.yf.entity.erp.CMSMC;
import com.talretix.yf.entity.erp.CMSMD;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.SFCTA;
import com.talretix.yf.entity.erp.SFCTB;
import com.talretix.yf.entity.erp.SFCTC;
import com.talretix.yf.entity.erp.SFCTD;
import com.talretix.yf.entity.erp.SFCTE;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.mapper.WorkOrderProcessMapper;
import com.talretix.yf.service.IWorkOrderProcessService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工序service业务层处理
 */
@Service
public class WorkOrderProcessServiceImpl extends BaseService implements IWorkOrderProcessService {
    private static final Logger log = LoggerFactory.getLogger(WorkOrderProcessServiceImpl.class);

    public final boolean stopWW = false;

    @Autowired
    private WorkOrderProcessServiceImpl workOrderProcessService;

    /**
     * Serves the receipt query and the SFCTA routing updates issued directly in this class. Most
     * inserts, reads and deletes go through helpers inherited from BaseService instead.
     */
    @Autowired
    private WorkOrderProcessMapper workOrderProcessMapper;

    /**
     * Used only by the approval checks, for the material-shortage, over-transfer and over-return
     * queries. Each query is keyed by an SFCTB object holding company, tb001 and tb002.
     */
    @Autowired
    private WarehousingMapper warehousingMapper;

    /**
     * 查询工序入库单
     *
     * @param warehouseReceipt 工序入库单信息
     * @return 工序入库单列表
     */
    @Override
    public Result<List<WarehouseReceipt>> queryWarehouseReceipt(WarehouseReceipt warehouseReceipt) {
        // The passed receipt serves as the filter object for the mapper query, and the rows come
        // back wrapped in a Result without further processing.
        List<WarehouseReceipt> list = workOrderProcessMapper.queryWarehouseReceipt(warehouseReceipt);
        return new Result<>(list);
    }

    /**
     * 创建工序入库单
     *
     * @param warehouseReceipt 工序入库单信息
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createWarehouseReceipt(WarehouseReceipt warehouseReceipt) {
        // 获取基础信息
        String companyId = warehouseReceipt.getCompanyId(); // 公司别
        // userName is used only at the end, for the pre-check request that is built after the rows
        // are inserted.
        String userName = warehouseReceipt.getUserName(); // 用户
        String nowTime = TimeUtils.getCurrentTime(); // 当前时间
        String today = TimeUtils.getCurrentTime("yyyyMMdd"); // 当前日期
        String tb001 = warehouseReceipt.getTb001(); // 单别
        // The COUNT row fetched for currency "RMB" supplies two precisions. getCountCount is used
        // for every quantity passed through dealDoubleSmall, and getAmountCount is used for the
        // line amount tc018.
        COUNT count = getCountCount(companyId, "RMB");
        String loca = warehouseReceipt.getTb010(); // 库别

        // 检查单别--必填
        if (StringUtils.isEmpty(tb001)) {
            // A blank order type is rejected first. A non-blank one is passed to checkDocType with
            // code "D3", and a true result rejects it. Both failures throw BaseException before
            // anything is written.
            throw new BaseException("请输入入库单别");
        } else if (checkDocType(companyId, tb001, "D3")) {
            throw new BaseException("该单别不是入库单别。");
        }

        // 获取入库单号
        String tb002 = getDocNo(companyId, tb001, "SFCTB", "TB001", "TB002"); // 工单入库单号

        // 工序入库单头
        SFCTB sfctb = new SFCTB();
        // commonSetErpField fills the header's common columns from the request and nowTime. Every
        // line later gets the same call with the same nowTime, so header and lines share one
        // timestamp. tb002 comes from getDocNo, which is given the SFCTB table and its TB001/TB002
        // key columns.
        commonSetErpField(sfctb, warehouseReceipt, nowTime);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        sfctb.setTb003(checkTime(warehouseReceipt.getTb003(), today)); // 日期
        // These four fee defaults are tax flag "2", rate 0, currency "RMB" and exchange rate 1.0.
        // They stay unless one side of the move is a supplier, in which case that supplier's PURMA
        // values replace them. They end up in tb019 to tb022.
        String tc052_ma044 = "2"; // 单头含税
        double tc052_ma064 = 0; // 单头税率
        String tc052_ma021 = "RMB"; // 单头币别
        double tc052_mf004 = 1.0000; // 单头汇率
        // tc004 holds the place code used as ta006 in each line's SFCTA lookup. It starts as the
        // move-out code tb005 and switches to the move-in supplier tb008 only when tb007 is "2".
        // For every accepted pair this means the routing row is looked up on the non-warehouse
        // side.
        String tc004 = warehouseReceipt.getTb005();
        // The move-out kind tb004 chooses which master table validates tb005. "1" reads CMSMD, "2"
        // reads PURMA and requires ma016 "1", and "3" reads CMSMC and requires mc018 "Y". Any
        // other value, including null, reaches the final else and throws. Each accepted branch
        // fills tb006 from the row it read.
        if ("1".equals(warehouseReceipt.getTb004())) {
            CMSMD cmsmd = new CMSMD();
            cmsmd.setCompanyId(companyId);
            cmsmd.setMd001(warehouseReceipt.getTb005());
            cmsmd.setMd003(loca);
            Map<String, Object> cmsmdDto = getCMSMD(cmsmd);
            sfctb.setTb005(warehouseReceipt.getTb005()); // 移出-工作中心
            // The map value becomes text through + "", so a missing md002 is stored as the string
            // "null" rather than null. The same conversion is used for map reads throughout this
            // class. If getCMSMD returned null, the get call itself would throw
            // NullPointerException.
            sfctb.setTb006(cmsmdDto.get("md002") + ""); // 移出-单号
        } else if ("2".equals(warehouseReceipt.getTb004())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(companyId);
            purma.setMa001(warehouseReceipt.getTb005());
            Map<String, Object> purmaDto = getPURMA(purma);
            // Only ma016 equal to "1" lets a supplier through. A null or any other value raises
            // the not-yet-approved error.
            if (!"1".equals(purmaDto.get("ma016"))) {
                throw new BaseException("供应商：" + warehouseReceipt.getTb005() + "为尚待核准，不可交易");
            }
            sfctb.setTb005(warehouseReceipt.getTb005()); // 供应商编号
            sfctb.setTb006(purmaDto.get("ma002") + ""); // 移出-单号

            // With a supplier on the move-out side, its tax flag, tax rate, currency and exchange
            // rate replace the defaults. ma064 is cast to BigDecimal, so the row must hold a
            // non-null number there or doubleValue throws NullPointerException.
            tc052_ma044 = purmaDto.get("ma044") + ""; // 加工费含税
            tc052_ma064 = ((BigDecimal) purmaDto.get("ma064")).doubleValue(); // 加工费税率
            tc052_ma021 = purmaDto.get("ma021") + ""; // 加工费币别
            tc052_mf004 = getPurExchangeRate(companyId, purmaDto); // 加工费汇率
        } else if ("3".equals(warehouseReceipt.getTb004())) {
            CMSMC cmsmc = new CMSMC();
            cmsmc.setCompanyId(companyId);
            cmsmc.setMc001(warehouseReceipt.getTb005());
            cmsmc.setMc003(loca);
            Map<String, Object> cmsmcDto = getCMSMCOne(cmsmc);
            // A move-out warehouse must have mc018 "Y". The move-in warehouse check below also
            // demands mc004 "1"; that flag is not checked on this side.
            if (!"Y".equals(cmsmcDto.get("mc018"))) {
                throw new BaseException("仓库：" + cmsmc.getMc001() + "不是有效状态");
            }
            sfctb.setTb005(warehouseReceipt.getTb005()); // 移出-仓库
            sfctb.setTb006(cmsmcDto.get("mc002") + ""); // 移出-单号
        } else {
            throw new BaseException("移出类别不正确");
        }

        sfctb.setTb004(warehouseReceipt.getTb004()); // 移出类别
        sfctb.setTb007(warehouseReceipt.getTb007()); // 移入类别
        // Combined with the move-out check, the move-in rules accept three (tb004, tb007) pairs.
        // ("1","3") and ("2","3") move from a work center or supplier into a warehouse, and
        // ("3","2") moves from a warehouse to a supplier. tb007 "1" is rejected whatever the
        // source.
        if ("1".equals(warehouseReceipt.getTb007())) {
            throw new BaseException("移入类别不正确");
        } else if ("2".equals(warehouseReceipt.getTb007())) {
            // A supplier destination requires a warehouse source. A supplier on both sides is
            // therefore rejected, so at most one supplier overwrites the fee fields per receipt.
            if (!"3".equals(warehouseReceipt.getTb004())) {
                throw new BaseException("移入类别为：仓库  对应  移出类别为：委外供应商");
            }
            PURMA purma = new PURMA();
            purma.setCompanyId(companyId);
            purma.setMa001(warehouseReceipt.getTb008());
            Map<String, Object> purmaDto = getPURMA(purma);
            if (!"1".equals(purmaDto.get("ma016"))) {
                throw new BaseException("供应商：" + warehouseReceipt.getTb008() + "为尚待核准，不可交易");
            }

            tc052_ma044 = purmaDto.get("ma044") + ""; // 加工费含税
            tc052_ma064 = ((BigDecimal) purmaDto.get("ma064")).doubleValue(); // 加工费税率
            tc052_ma021 = purmaDto.get("ma021") + ""; // 加工费币别
            tc052_mf004 = getPurExchangeRate(companyId, purmaDto); // 加工费汇率
            sfctb.setTb008(warehouseReceipt.getTb008()); // 移入-供应商
            sfctb.setTb009(purmaDto.get("ma002") + ""); // 移入-单号
            // Switching tc004 to the destination supplier makes every line look up its SFCTA row
            // under that supplier instead of under the source warehouse tb005.
            tc004 = sfctb.getTb008();
        } else if ("3".equals(warehouseReceipt.getTb007())) {
            // A warehouse destination accepts only a work-center or supplier source.
            // Warehouse-to-warehouse is rejected here.
            if (!"1".equals(warehouseReceipt.getTb004()) && !"2".equals(warehouseReceipt.getTb004())) {
                // 移入为仓库时，移出仅可为工作中心或委外供应商
                throw new BaseException("移入类别为：工作中心|委外供应商  对应  移出类别为：仓库");
            }
            CMSMC cmsmc = new CMSMC();
            cmsmc.setCompanyId(companyId);
            cmsmc.setMc001(warehouseReceipt.getTb008());
            cmsmc.setMc003(loca);
            Map<String, Object> cmsmcDto = getCMSMCOne(cmsmc);
            if (!"Y".equals(cmsmcDto.get("mc018"))) {
                throw new BaseException("仓库：" + cmsmc.getMc001() + "不是有效状态");
            }
            // The destination warehouse must be active (mc018 "Y") and a stock warehouse (mc004
            // "1"). Both flags are compared as strings, so a missing value fails the check.
            if (!"1".equals(cmsmcDto.get("mc004"))) {
                throw new BaseException("仓库：" + cmsmc.getMc001() + "不是存货仓");
            }
            sfctb.setTb008(warehouseReceipt.getTb008()); // 移入-仓库
            sfctb.setTb009(cmsmcDto.get("mc002") + ""); // 移入-单号
        } else {
            throw new BaseException("移入类别不正确");
        }
        sfctb.setTb010(loca); // 库别
        // Header totals start at zero, and the void and approval codes start as "N".
        // checkWarehouseReceipt, updateWarehouseReceipt and the approval path all require tb013 to
        // still read "N".
        sfctb.setTb011(0.0); // 总数量
        sfctb.setTb012("N"); // 作废码
        sfctb.setTb013("N"); // 审核码
        sfctb.setTb014(warehouseReceipt.getTb014()); // 备注
        sfctb.setTb015(today); // 录入时间
        sfctb.setTb016("");
        sfctb.setTb017("N"); // 转→安全在库
        sfctb.setTb018(0.0); // 已过账总数
        sfctb.setTb019(tc052_ma044); // 加工费含税
        sfctb.setTb020(tc052_ma064); // 加工费税率
        sfctb.setTb021(tc052_ma021); // 加工费币别
        sfctb.setTb022(tc052_mf004); // 加工费汇率
        sfctb.setTb023(warehouseReceipt.getTb023()); // 联络人
        sfctb.setTb024(""); // 多角付款方式
        sfctb.setTb025(""); // 缇争案件编号
        sfctb.setTb026(""); // 若为急件，预回日
        sfctb.setTb027(null); // 委托加工厂预计入库日期
        sfctb.setTb028(0.0); // 【缇争】预留栏位
        sfctb.setTb029(0.0);// 【缇争】预留栏位
        sfctb.setTb030(0.0); // 【缇争】预留栏位
        // The project code comes from getProject; each line's tc064 later repeats the same call,
        // once per line.
        sfctb.setTb031(getProject(companyId));

        // 工序入库单身
        int s = 1;
        // Lines are collected here and inserted only after every line has passed its checks, so a
        // failing line throws before any header or line row exists. The only write inside the loop
        // is updateSFCTA. When the method is called through the proxy, the transaction rolls that
        // write back on any exception.
        List<SFCTC> sfctcList = new ArrayList<>();
        for (WarehouseReceiptBody warehouseReceiptBody : warehouseReceipt.getDetailList()) {
            // 去除为null的数字字段
            if (StringUtils.isNull(warehouseReceiptBody.getTc014())) { // 入库数量
                // Null quantities default to 0.0 before any arithmetic, because the sums below
                // unbox these values and a null would throw. The request body objects themselves
                // are modified, so the caller sees the defaulted and later rounded values.
                warehouseReceiptBody.setTc014(0.0);
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc016())) {
                warehouseReceiptBody.setTc016(0.0);
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc037())) {
                warehouseReceiptBody.setTc037(0.0);
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc052())) {
                warehouseReceiptBody.setTc052(0.0);
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc020())) { // 包装份数
                warehouseReceiptBody.setTc020(0.0);
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc021())) { // 单份数量
                warehouseReceiptBody.setTc021(0.0);
            }
            // The line is added to the list before it is filled. If a check below throws, the
            // whole method aborts, so a half-built line is never inserted.
            SFCTC sfctc = new SFCTC();
            sfctcList.add(sfctc);

            // Each line gets the same common columns as the header, from the header request and
            // the same nowTime. commonSetErpUdfField then copies the user-defined fields from this
            // particular request line.
            commonSetErpField(sfctc, warehouseReceipt, nowTime);

            commonSetErpUdfField(sfctc, warehouseReceiptBody);

            sfctc.setTc001(tb001);
            sfctc.setTc002(tb002);
            // s starts at 1 and increments per line, so lines receive getSerialNumber(1),
            // getSerialNumber(2) and so on in request order. updateWarehouseReceipt later finds
            // lines by this tc003 value.
            sfctc.setTc003(getSerialNumber(s++)); // 序号
            SFCTA sfcta = new SFCTA();
            sfcta.setCompanyId(companyId);
            sfcta.setTa001(warehouseReceiptBody.getTc004());
            sfcta.setTa002(warehouseReceiptBody.getTc005());
            // The routing step key ta003 comes from tc006 for a work-center or supplier source and
            // from tc008 for a warehouse source. Any other tb004 has already been rejected.
            if ("1".equals(warehouseReceipt.getTb004()) || "2".equals(warehouseReceipt.getTb004())) {
                sfcta.setTa003(warehouseReceiptBody.getTc006());
            } else if ("3".equals(warehouseReceipt.getTb004())) {
                sfcta.setTa003(warehouseReceiptBody.getTc008());
            }
            sfcta.setTa006(tc004);
            // getSFCTA is keyed by company, work order tc004, sequence tc005, the step key and the
            // place chosen in tc004. Besides the routing columns (ta…), the returned row carries
            // work-order columns (bta…) that the code below reads.
            Map<String, Object> sfctaDto = getSFCTA(sfcta);
            if (StringUtils.isNull(sfctaDto)) {
                throw new BaseException("工单工艺：" + warehouseReceiptBody.getTc004() + "-" + warehouseReceiptBody.getTc005() + "对应的移出地(" + warehouseReceipt.getTb005() + ")不存在");
            } else if ("Y".equals(sfctaDto.get("bta011")) || "y".equals(sfctaDto.get("bta011"))) {
                // The checks run in this order: missing routing row, work order closed (bta011 "Y"
                // or "y"), work order not approved (bta013 not exactly "Y"), then routing step
                // closed (ta032 "Y" or "y"). Only the approval flag is case-sensitive.
                throw new BaseException("工单：" + warehouseReceiptBody.getTc004() + "-" + warehouseReceiptBody.getTc005() + "已完工或已指定完工");
            } else if (!"Y".equals(sfctaDto.get("bta013"))) {
                throw new BaseException("工单：" + warehouseReceiptBody.getTc004() + "-" + warehouseReceiptBody.getTc005() + "不是已审核状态");
            } else if ("Y".equals(sfctaDto.get("ta032")) || "y".equals(sfctaDto.get("ta032"))) {
                throw new BaseException("工单工艺：" + warehouseReceiptBody.getTc004() + "-" + warehouseReceiptBody.getTc005() + "已完工或已指定完工");
            } else {
                sfctc.setTc004(warehouseReceiptBody.getTc004()); // 工单号
                sfctc.setTc005(warehouseReceiptBody.getTc005()); // 工艺序

                // For a warehouse source, the step goes into tc008/tc009 and tc006/tc007 are
                // blanked; other sources use the reverse. In both cases the second field of the
                // pair receives ta004 from the routing row.
                if ("3".equals(warehouseReceipt.getTb004())) {
                    sfctc.setTc006("");
                    sfctc.setTc007("");
                    sfctc.setTc008(warehouseReceiptBody.getTc006()); // 工作中心编号
                    sfctc.setTc009(sfctaDto.get("ta004") + ""); // 加工单号
                } else {
                    sfctc.setTc006(warehouseReceiptBody.getTc006()); // 回报工单号
                    sfctc.setTc007(sfctaDto.get("ta004") + ""); // 回报工艺序
                    sfctc.setTc008("");
                    sfctc.setTc009("");
                }
                // tc010 comes from the work-order column bta007 and tc012 from the routing column
                // ta020. Whether these two unit codes match decides if the conversion below runs.
                sfctc.setTc010(sfctaDto.get("bta007") + ""); // 入库单位
                sfctc.setTc011(""); // 转入库单位的换算率
                sfctc.setTc012(sfctaDto.get("ta020") + ""); // 计价单位

                // tc013 is "1" for work-center or supplier sources and "3" for warehouse sources.
                // Only category "1" sends its quantity to updateSFCTA at the end of the line.
                if ("1".equals(warehouseReceipt.getTb004()) || "2".equals(warehouseReceipt.getTb004())) {
                    sfctc.setTc013("1"); // 工单类别
                } else {
                    sfctc.setTc013("3"); // 工单类别
                }

                // ta017 on the lookup object is set to this line's rounded tc014 and is what
                // updateSFCTA receives. The object still holds the lookup keys, so the mapper
                // receives the same keys that found the routing row.
                sfcta.setTa017(dealDoubleSmall(warehouseReceiptBody.getTc014(), count.getCountCount())); // 累计转入库数量
                warehouseReceiptBody.setTc014(dealDoubleSmall(warehouseReceiptBody.getTc014(), count.getCountCount()));
                warehouseReceiptBody.setTc016(dealDoubleSmall(warehouseReceiptBody.getTc016(), count.getCountCount()));
                warehouseReceiptBody.setTc037(dealDoubleSmall(warehouseReceiptBody.getTc037(), count.getCountCount()));
                warehouseReceiptBody.setTc052(dealDoubleSmall(warehouseReceiptBody.getTc052(), count.getCountCount()));
                // tc036 adds tc014, tc016, tc037 and tc052 and rounds the sum again. Example: 10 +
                // 0 + 1.5 + 2 gives 13.5.
                double tc036 = dealDoubleSmall((warehouseReceiptBody.getTc014() + warehouseReceiptBody.getTc016() + warehouseReceiptBody.getTc037() + warehouseReceiptBody.getTc052()) , count.getCountCount()); // 总入库数量
                // 入库单位与计价单位不同时，按换算率折算计价数量
                double ta015 = dealDoubleSmall((warehouseReceiptBody.getTc014() + warehouseReceiptBody.getTc052()), count.getCountCount());
                // bta006 is the work order's product code. It keys both INVMD conversion lookups
                // and the INVMB item read further down.
                String bta006 = sfctaDto.get("bta006") + "";
                String bta007 = sfctc.getTc010();
                String ta020 = sfctc.getTc012();
                // The pricing quantity starts as tc014 + tc052, with tc016 and tc037 left out.
                // When the trimmed unit codes differ, it is scaled by rate(ta020) / rate(bta007).
                // Each rate is md003 / md004 from INVMD, or 1.0 when no row is found. Example: 10
                // + 2 = 12, with bta007 at 12/1 and no ta020 row, gives 12 × 1.0 / 12 = 1.
                if (!bta007.trim().equals(ta020.trim())) {
                    // 先查找bta007的换算率
                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(bta006);
                    invmd.setMd002(bta007.trim());
                    Map<String, Object> invmdDto = getINVMD(invmd);
                    // The initial 0 is always replaced by one of the two branches. An INVMD row
                    // with md004 equal to zero would make the double division yield infinity or
                    // NaN, and a null md003 or md004 would throw.
                    double md003_md004_bta007_count = 0; // 换算率
                    if (StringUtils.isNull(invmdDto)) {
                        md003_md004_bta007_count = 1.0;
                    } else {
                        md003_md004_bta007_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                    }

                    // 再按ta020计算
                    invmd.setCompanyId(companyId);
                    // The same INVMD object is reused for the second lookup. Only md002 changes,
                    // to the trimmed pricing unit.
                    invmd.setMd001(bta006);
                    invmd.setMd002(ta020.trim());
                    invmdDto = getINVMD(invmd);
                    double md003_md004_ta020_count = 0; // 换算率
                    if (StringUtils.isNull(invmdDto)) {
                        md003_md004_ta020_count = 1.0;
                    } else {
                        md003_md004_ta020_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                    }

                    // Multiplying by the pricing-unit rate and dividing by the stocking-unit rate
                    // expresses the quantity in the pricing unit. When the units match, ta015
                    // stays tc014 + tc052.
                    ta015 = ta015 * md003_md004_ta020_count / md003_md004_bta007_count;
                }


                sfctc.setTc014(warehouseReceiptBody.getTc014()); // 入库数量
                // The rounded pricing quantity is stored first because tc018 below multiplies this
                // stored value, not the unrounded ta015.
                sfctc.setTc015(dealDoubleSmall(ta015, count.getCountCount())); // 计价数量
                sfctc.setTc016(warehouseReceiptBody.getTc016());
                // The unit price comes from the routing column ta021, which must be a non-null
                // BigDecimal for the cast and doubleValue.
                sfctc.setTc017(((BigDecimal) sfctaDto.get("ta021")).doubleValue()); // 单价
                double tc018 = sfctc.getTc015() * sfctc.getTc017(); // 金额
                // The amount is rounded with getAmountCount, not the quantity precision. Example:
                // pricing quantity 4 at price 2.125 gives 8.5.
                sfctc.setTc018(dealDoubleSmall(tc018, count.getAmountCount()));
                sfctc.setTc019(0.0); // 良品数量
                sfctc.setTc020(warehouseReceiptBody.getTc020()); // 包装份数
                sfctc.setTc021(warehouseReceiptBody.getTc021()); // 单份数量
                sfctc.setTc022("N"); // 扣帐否
                sfctc.setTc023(warehouseReceipt.getTb005());  // 供应商简称
                // Only a warehouse source copies the routing column ta008 into tc024; other
                // sources leave it blank.
                if ("3".equals(warehouseReceipt.getTb004())) {
                    sfctc.setTc024(sfctaDto.get("ta008") + ""); // 工位
                } else {
                    sfctc.setTc024("");
                }
                sfctc.setTc025(0.0); // 已转入库数量
                sfctc.setTc026("N"); // 强制完工
                sfctc.setTc027("N"); // 抛转代码
                sfctc.setTc028(""); // 客户编号
                sfctc.setTc029(""); // 厂商编号
                sfctc.setTc030(""); // 加工入库累计允差
                // INVMB for the product is read once per line and used twice. getBatchNumber
                // derives tc032 from it and the requested batch, and mb127 decides whether the
                // bonded-area fields survive.
                Map<String, Object> invmbDto = getINVMB(companyId, bta006);
                sfctc.setTc031(warehouseReceiptBody.getTc031()); // 库位
                sfctc.setTc032(getBatchNumber(invmbDto, warehouseReceiptBody.getTc032())); // 批号
                if (StringUtils.isNull(warehouseReceiptBody.getTc033())) {
                    warehouseReceiptBody.setTc033("");
                }
                if (StringUtils.isNull(warehouseReceiptBody.getTc034())) {
                    warehouseReceiptBody.setTc034("");
                }
                // 是否为保税区管控
                if (!"Y".equals(invmbDto.get("mb127"))) {
                    // Unless mb127 is exactly "Y", any supplied internal trade number and customs
                    // record number are discarded. The null checks just above guarantee both
                    // fields are at least "" before they are copied onto the line.
                    warehouseReceiptBody.setTc033(""); // 内部交易单号
                    warehouseReceiptBody.setTc034(""); // 海关备案编号
                }
                sfctc.setTc033(warehouseReceiptBody.getTc033()); // 内部交易单号
                sfctc.setTc034(warehouseReceiptBody.getTc034()); // 海关备案编号
                sfctc.setTc035("N"); // 赠品代购否
                sfctc.setTc036(tc036); // 总入库数量
                sfctc.setTc037(warehouseReceiptBody.getTc037());
                if (StringUtils.isEmpty(warehouseReceiptBody.getTc038())) {
                    // A blank production date defaults to today in yyyyMMdd form; a supplied one
                    // is copied unchanged.
                    sfctc.setTc038(today); // 生产日期
                } else {
                    sfctc.setTc038(warehouseReceiptBody.getTc038());
                }
                sfctc.setTc039("0"); // 收货后人工设别
                sfctc.setTc040(""); // 备注
                sfctc.setTc041(warehouseReceipt.getTb008());
                sfctc.setTc042(0.0); // 已入库单数量
                sfctc.setTc043(0.0); // 使用已入库单数量
                sfctc.setTc044(0.0); // 生管扣帐否
                sfctc.setTc045(0.0); // 加工费含税
                sfctc.setTc046(0.0); // 加工费金额
                sfctc.setTc047(bta006); // 产品编号
                sfctc.setTc048(sfctaDto.get("bta034") + ""); // 产品名称
                sfctc.setTc049(sfctaDto.get("bta035") + ""); // 规格
                sfctc.setTc050(""); // 法人主体
                sfctc.setTc051(""); // 收稅方式
                sfctc.setTc052(warehouseReceiptBody.getTc052());
                sfctc.setTc053(0.0); // 预留
                sfctc.setTc054("N"); // 是否射频入库
                sfctc.setTc055(1.0); // 个别箱数
                // This fixed marker is specific to receipts. Production and transfer orders write
                // an empty tc056 instead.
                sfctc.setTc056("##########"); // 条码列印
                sfctc.setTc057(""); // 成品入库单号
                sfctc.setTc058(""); // 要医生成贸易单号
                sfctc.setTc059(null); // 批号失效日期
                sfctc.setTc060(0.0); // 【缇争】预留栏位
                sfctc.setTc061(0.0); // 【缇争】预留栏位
                sfctc.setTc062(0.0); // 【缇争】预留栏位
                sfctc.setTc063(""); // 【缇争】预留栏位

                // The user-defined line fields tcd01, tcd02 and tc065 come straight from the
                // request line. updateWarehouseReceipt blanks tcd01 and tcd02 on every edit.
                sfctc.setTcd01(warehouseReceiptBody.getTcd01());
                sfctc.setTcd02(warehouseReceiptBody.getTcd02());
                sfctc.setTc065(warehouseReceiptBody.getTc065());

                sfctc.setTc064(getProject(companyId));
                // 数量管控
                if ("1".equals(sfctc.getTc013())) {
                    // Category "1" lines push their ta017 to the routing row immediately, before
                    // the header row exists. Warehouse-source lines skip this update entirely.
                    workOrderProcessMapper.updateSFCTA(sfcta);
                }
            }
        }

        // The header is written first, then the lines in serial order. Both happen only after the
        // whole loop has succeeded.
        insertSFCTB(sfctb);
        sfctcList.forEach(this::insertSFCTC);


        // 预审
        WarehouseReceiptCheck warehouseReceiptCheck = new WarehouseReceiptCheck();
        // The new tb002 goes into the check request so the pre-check reads back the rows just
        // inserted.
        warehouseReceiptCheck.setCompanyId(companyId);
        warehouseReceiptCheck.setUserName(userName);
        warehouseReceiptCheck.setTb001(tb001);
        warehouseReceiptCheck.setTb002(tb002);
        // The pre-check runs through the proxy inside this method's transaction, so it sees the
        // uncommitted rows. Any BaseException it throws rolls back the whole creation, including
        // routing updates.
        workOrderProcessService.checkWarehouseReceipt(warehouseReceiptCheck);



        // The result's data is the bare number tb002. The wrappers read it back as "data" to
        // approve the document and, on failure, delete it.
        return AjaxResult.success("工艺入库单:" + tb001 + "-" + tb002 + "创建成功", tb002, tb001 + "-" + tb002);
    }

    /**
     * 创建并审核工序入库单
     *
     * @param warehouseReceipt 工序入库单信息
     * @return 结果
     */
    @Override
    public AjaxResult createAndApproveWarehouseReceipt(WarehouseReceipt warehouseReceipt) {
        // Creation goes through the proxy, so it runs in its own transaction and commits before
        // approval unless the caller already holds one. The status check casts the "code" entry to
        // Integer and compares it with HttpStatus.SUCCESS.
        AjaxResult warehouseReceiptDto = workOrderProcessService.createWarehouseReceipt(warehouseReceipt);
        if (HttpStatus.SUCCESS == (Integer) warehouseReceiptDto.get("code")) {
            // 获取基础信息
            String companyId = warehouseReceipt.getCompanyId(); // 公司别
            String tb001 = warehouseReceipt.getTb001(); // 单别
            // The new document number is read from the result's "data", which
            // createWarehouseReceipt sets to tb002.
            String tb002 = warehouseReceiptDto.get("data") + ""; // 单号

            // 审核工序入库单
            try {
                WarehouseReceiptCheck warehouseReceiptCheck = new WarehouseReceiptCheck();
                warehouseReceiptCheck.setCompanyId(companyId);
                warehouseReceiptCheck.setUserName(warehouseReceipt.getUserName());
                warehouseReceiptCheck.setTb001(tb001);
                warehouseReceiptCheck.setTb002(tb002);
                // approveWarehouseReceipt is called directly on this object. It repeats the
                // pre-check and then calls checkBillByDpc. Only an exception from it leads to the
                // cleanup below; its returned AjaxResult is not examined here.
                approveWarehouseReceipt(warehouseReceiptCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                SFCTB sfctb = new SFCTB();
                sfctb.setCompanyId(companyId);
                sfctb.setTb001(tb001);
                sfctb.setTb002(tb002);
                // On an approval exception, the header and its lines are deleted by company, tb001
                // and tb002. The error message is then returned as a failure instead of being
                // rethrown.
                deleteSFCTB(sfctb);
                deleteSFCTC(sfctb);
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("工艺入库单：" + tb001 + "-" + tb002 + "创建并审核成功", tb002, tb001 + "-" + tb002);
        }
        return AjaxResult.fail();
    }

    /**
     * 修改工序入库单
     *
     * @param warehouseReceipt 工序入库单信息
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateWarehouseReceipt(WarehouseReceipt warehouseReceipt) {
        // 获取基础信息
        String companyId = warehouseReceipt.getCompanyId(); // 公司别
        // userName and nowTime become the modifier and modification date on every updated line and
        // on the header.
        String userName = warehouseReceipt.getUserName(); // 用户
        String tb001 = warehouseReceipt.getTb001(); // 单别
        String tb002 = warehouseReceipt.getTb002(); // 单号
        String action = "工艺入库单"; // 作用
        // 当前时间
        String nowTime = TimeUtils.getCurrentTime();
        COUNT count = getCountCount(companyId, "RMB");

        // 工序入库单头
        SFCTB sfctb = new SFCTB();
        sfctb.setCompanyId(companyId);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        // The stored header decides what happens here. It must exist and still have tb013 "N", and
        // its stored tb004, tb005 and tb008 drive the routing lookups below.
        Map<String, Object> sfctbDto = getSFCTB(sfctb);
        if (StringUtils.isNull(sfctbDto)) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不存在");
        } else if (!"N".equals(sfctbDto.get("tb013"))) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不是未审核状态，不可修改");
        }

        // Besides the keys, the header object passed to updateSFCTB receives only the request's
        // user-defined fields and, at the end, modifier and date.
        commonSetErpUdfField(sfctb, warehouseReceipt);

        // 工序入库单身
        for (WarehouseReceiptBody warehouseReceiptBody : warehouseReceipt.getDetailList()) {
            SFCTC sfctc = new SFCTC();
            sfctc.setCompanyId(companyId);
            // Lines are matched by the request's tc003 serial number. An unknown serial throws, so
            // this method edits existing lines and cannot add new ones.
            commonSetErpUdfField(sfctc, warehouseReceiptBody);
            sfctc.setTc001(sfctb.getTb001());
            sfctc.setTc002(sfctb.getTb002());
            sfctc.setTc003(warehouseReceiptBody.getTc003());
            Map<String, Object> sfctcDto = getSFCTC(sfctc);
            if (StringUtils.isNull(sfctcDto)) {
                throw new BaseException("序号为:" + warehouseReceiptBody.getTc003() + "不存在");
            }
            // 未传的数字字段沿用原值
            if (StringUtils.isNull(warehouseReceiptBody.getTc014())) { // 入库数量
                // On edit, an omitted numeric field keeps its stored value; creation defaults such
                // fields to 0.0 instead. Each stored column must be a non-null BigDecimal for the
                // cast.
                warehouseReceiptBody.setTc014(((BigDecimal) sfctcDto.get("tc014")).doubleValue());
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc016())) {
                warehouseReceiptBody.setTc016(((BigDecimal) sfctcDto.get("tc016")).doubleValue());
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc037())) {
                warehouseReceiptBody.setTc037(((BigDecimal) sfctcDto.get("tc037")).doubleValue());
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc052())) {
                warehouseReceiptBody.setTc052(((BigDecimal) sfctcDto.get("tc052")).doubleValue());
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc020())) { // 包装份数
                warehouseReceiptBody.setTc020(((BigDecimal) sfctcDto.get("tc020")).doubleValue());
            }
            if (StringUtils.isNull(warehouseReceiptBody.getTc021())) { // 单份数量
                warehouseReceiptBody.setTc021(((BigDecimal) sfctcDto.get("tc021")).doubleValue());
            }

            SFCTA sfcta = new SFCTA();
            sfcta.setCompanyId(companyId);
            // Work order and sequence come from the stored line; tc004 and tc005 in the request
            // are not used for the lookup.
            sfcta.setTa001(sfctcDto.get("tc004") + "");
            sfcta.setTa002(sfctcDto.get("tc005") + "");
            // The stored tb004 selects the step key and place. Work-center or supplier sources use
            // tc006 with tb005, and warehouse sources use tc008 with tb008, the same keys chosen
            // at creation.
            if ("1".equals(sfctbDto.get("tb004") + "") || "2".equals(sfctbDto.get("tb004") + "")) {
                sfcta.setTa003(sfctcDto.get("tc006") + "");
                sfcta.setTa006(sfctbDto.get("tb005") + "");
            } else if ("3".equals(sfctbDto.get("tb004") + "")) {
                sfcta.setTa003(sfctcDto.get("tc008") + "");
                sfcta.setTa006(sfctbDto.get("tb008") + "");
            }
            Map<String, Object> sfctaDto = getSFCTA(sfcta);
            // Only the existence of the routing row is checked on edit. The closed and approval
            // flags tested at creation are not examined here.
            if (StringUtils.isNull(sfctaDto)) {
                throw new BaseException("工单工艺：" + sfctcDto.get("tc004") + "-" + sfctcDto.get("tc005") + "对应的移出地(" + warehouseReceipt.getTb005() + ")不存在");
            }

            // The units come from the stored line, so the conversion below uses the units fixed at
            // creation.
            sfctc.setTc010(sfctcDto.get("tc010") + ""); // 入库单位
            sfctc.setTc012(sfctcDto.get("tc012") + ""); // 计价单位

            warehouseReceiptBody.setTc014(dealDoubleSmall(warehouseReceiptBody.getTc014(), count.getCountCount())); // 入库数量
            warehouseReceiptBody.setTc016(dealDoubleSmall(warehouseReceiptBody.getTc016(), count.getCountCount()));
            warehouseReceiptBody.setTc037(dealDoubleSmall(warehouseReceiptBody.getTc037(), count.getCountCount()));
            warehouseReceiptBody.setTc052(dealDoubleSmall(warehouseReceiptBody.getTc052(), count.getCountCount()));

            double tc036 = dealDoubleSmall((warehouseReceiptBody.getTc014() + warehouseReceiptBody.getTc016() + warehouseReceiptBody.getTc037() + warehouseReceiptBody.getTc052()) , count.getCountCount()); // 总入库数量

            // 入库单位与计价单位不同时，按换算率折算计价数量
            double ta015 = dealDoubleSmall((warehouseReceiptBody.getTc014() + warehouseReceiptBody.getTc052()), count.getCountCount());
            String bta006 = sfctaDto.get("bta006") + "";
            String bta007 = sfctc.getTc010();
            String ta020 = sfctc.getTc012();
            // Same conversion as at creation. Example: tc014 8 plus tc052 0, with stocking rate 1
            // and pricing rate 0.5, gives 8 × 0.5 / 1 = 4.
            if (!bta007.trim().equals(ta020.trim())) {
                // 先查找bta007的换算率
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(bta006);
                invmd.setMd002(bta007.trim());
                Map<String, Object> invmdDto = getINVMD(invmd);
                double md003_md004_bta007_count = 0; // 换算率
                if (StringUtils.isNull(invmdDto)) {
                    md003_md004_bta007_count = 1.0;
                } else {
                    md003_md004_bta007_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                }

                // 再按ta020计算
                invmd.setCompanyId(companyId);
                invmd.setMd001(bta006);
                invmd.setMd002(ta020.trim());
                invmdDto = getINVMD(invmd);
                double md003_md004_ta020_count = 0; // 换算率
                if (StringUtils.isNull(invmdDto)) {
                    md003_md004_ta020_count = 1.0;
                } else {
                    md003_md004_ta020_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                }

                ta015 = ta015 * md003_md004_ta020_count / md003_md004_bta007_count;
            }

            sfctc.setTc014(warehouseReceiptBody.getTc014()); // 入库数量
            sfctc.setTc015(dealDoubleSmall(ta015, count.getCountCount())); // 计价数量
            sfctc.setTc016(warehouseReceiptBody.getTc016());

            // The price is re-read from the routing row, so an edit re-prices the line at the
            // current ta021 and recomputes tc018 with the amount precision.
            sfctc.setTc017(((BigDecimal) sfctaDto.get("ta021")).doubleValue()); // 单价
            double tc018 = sfctc.getTc015() * sfctc.getTc017(); // 金额
            sfctc.setTc018(dealDoubleSmall(tc018, count.getAmountCount()));
            sfctc.setTc019(0.0); // 良品数量
            sfctc.setTc020(warehouseReceiptBody.getTc020()); // 包装份数
            sfctc.setTc021(warehouseReceiptBody.getTc021()); // 单份数量
            sfctc.setTc022("N"); // 扣帐否
            sfctc.setTc023(warehouseReceipt.getTb005());  // 供应商简称
            // This branch reads tb004 from the request object, while the routing lookup above used
            // the stored header's tb004.
            if ("3".equals(warehouseReceipt.getTb004())) {
                sfctc.setTc024(sfctaDto.get("ta008") + ""); // 工位
            } else {
                sfctc.setTc024("");
            }
            sfctc.setTc025(0.0); // 已转入库数量
            sfctc.setTc026("N"); // 强制完工
            sfctc.setTc027("N"); // 抛转代码
            sfctc.setTc028(""); // 客户编号
            sfctc.setTc029(""); // 厂商编号
            sfctc.setTc030(""); // 加工入库累计允差
            Map<String, Object> invmbDto = getINVMB(companyId, bta006);
            sfctc.setTc031(warehouseReceiptBody.getTc031()); // 库位
            sfctc.setTc032(getBatchNumber(invmbDto, warehouseReceiptBody.getTc032())); // 批号
            // On edit, tc033 and tc034 are copied as sent; the bonded-area clearing applied at
            // creation is not repeated.
            sfctc.setTc033(warehouseReceiptBody.getTc033()); // 内部交易单号
            sfctc.setTc034(warehouseReceiptBody.getTc034()); // 海关备案编号
            sfctc.setTc035("N"); // 赠品代购否
            sfctc.setTc036(tc036); // 总入库数量
            sfctc.setTc037(warehouseReceiptBody.getTc037());
            // On edit, the production date is taken from routing column ta009, replacing the tc038
            // written at creation.
            sfctc.setTc038(sfctaDto.get("ta009") + ""); // 生产日期
            sfctc.setTc039("0"); // 收货后人工设别
            sfctc.setTc040(""); // 备注
            sfctc.setTc041(warehouseReceipt.getTb008());
            sfctc.setTc042(0.0); // 已入库单数量
            sfctc.setTc043(0.0); // 使用已入库单数量
            sfctc.setTc044(0.0); // 生管扣帐否
            sfctc.setTc045(0.0); // 加工费含税
            sfctc.setTc046(0.0); // 加工费金额
            sfctc.setTc047(bta006); // 产品编号
            sfctc.setTc048(sfctaDto.get("bta034") + ""); // 产品名称
            sfctc.setTc049(sfctaDto.get("bta035") + ""); // 规格
            sfctc.setTc050(""); // 法人主体
            sfctc.setTc051(""); // 收稅方式
            sfctc.setTc052(warehouseReceiptBody.getTc052());
            sfctc.setTc053(0.0); // 预留
            sfctc.setTc054("N"); // 是否射频入库
            sfctc.setTc055(1.0); // 个别箱数
            sfctc.setTc056("##########"); // 条码列印
            sfctc.setTc057(""); // 成品入库单号
            sfctc.setTc058(""); // 要医生成贸易单号
            sfctc.setTc059(null); // 批号失效日期
            sfctc.setTc060(0.0); // 【缇争】预留栏位
            sfctc.setTc061(0.0); // 【缇争】预留栏位
            sfctc.setTc062(0.0); // 【缇争】预留栏位
            sfctc.setTc063(""); // 【缇争】预留栏位


            sfctc.setTcd01("");
            sfctc.setTcd02("");

            // Each line is updated as soon as it is built. An exception on a later line rolls back
            // the earlier line updates through this method's transaction, provided it was entered
            // through the proxy.
            sfctc.setTc064(getProject(companyId));

            sfctc.setModifier(userName); // 修改人
            sfctc.setModiDate(nowTime); // 修改日期

            // 更新内容
            updateSFCTC(sfctc);
        }

        // The header is updated last, after every line has been accepted.
        sfctb.setModifier(userName); // 修改人
        sfctb.setModiDate(nowTime); // 修改日期
        // 更新内容
        updateSFCTB(sfctb);

        return AjaxResult.success("修改成功");
    }

    /**
     * 修改并审核工序入库单
     *
     * @param warehouseReceipt 工序入库单信息
     * @return 结果
     */
    @Override
    public AjaxResult updateAndApproveWarehouseReceipt(WarehouseReceipt warehouseReceipt) {
        // The update goes through the proxy so it commits in its own transaction before approval.
        // The document number comes from the request, not from the result.
        AjaxResult warehouseReceiptDto = workOrderProcessService.updateWarehouseReceipt(warehouseReceipt);
        if (HttpStatus.SUCCESS == (Integer) warehouseReceiptDto.get("code")) {
            // 获取基础信息
            String companyId = warehouseReceipt.getCompanyId(); // 公司别
            String tb001 = warehouseReceipt.getTb001(); // 单别
            String tb002 = warehouseReceipt.getTb002(); // 单号

            // 审核工序入库单
            try {
                WarehouseReceiptCheck warehouseReceiptCheck = new WarehouseReceiptCheck();
                warehouseReceiptCheck.setCompanyId(companyId);
                warehouseReceiptCheck.setUserName(warehouseReceipt.getUserName());
                warehouseReceiptCheck.setTb001(tb001);
                warehouseReceiptCheck.setTb002(tb002);
                // If approval throws, nothing is deleted. The edited document stays saved and
                // unapproved, and the error message is returned as a failure.
                approveWarehouseReceipt(warehouseReceiptCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("工艺入库单：" + tb001 + "-" + tb002 + "修改并审核成功", tb002, tb001 + "-" + tb002);
        }
        return AjaxResult.fail();
    }

    /**
     * 审核工序入库单
     *
     * @param warehouseReceiptCheck 工序入库单审核信息
     * @return 结果
     */
    @Override
    public AjaxResult approveWarehouseReceipt(WarehouseReceiptCheck warehouseReceiptCheck) {
        String tb001 = warehouseReceiptCheck.getTb001(); // 单别
        String tb002 = warehouseReceiptCheck.getTb002(); // 单号
        String companyId = warehouseReceiptCheck.getCompanyId(); // 公司别
        String userId = warehouseReceiptCheck.getUserName(); // 用户
        // The pre-check is routed through the proxy and throws on any violation before DPC is
        // contacted.
        String action = "工艺入库单"; // 作用

        // 预审工序入库单
        workOrderProcessService.checkWarehouseReceipt(warehouseReceiptCheck);

        // The DPC request identifies the document by ticket id "SFCI07", order type tb001 and
        // number tb002. Operate id is "Y" and the confirm date comes from the request.
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userId);
        dpcCheck.setTicketId("SFCI07");
        dpcCheck.setTicketType(tb001);
        dpcCheck.setTicketNo(tb002);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(warehouseReceiptCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        // On success, the result has null data and the tb001-tb002 pair as its last argument.
        // Otherwise getSuccessMsg receives the response; if it returns normally, a generic failure
        // is returned without the DPC text.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(action + "审核成功", null, tb001 + "-" + tb002);
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    /**
     * 预审工序入库单
     *
     * @param warehouseReceiptCheck 工序入库单审核信息
     */
    public void checkWarehouseReceipt(WarehouseReceiptCheck warehouseReceiptCheck) {
        // Returns normally when every rule passes and throws BaseException on the first rule
        // broken. It has no transaction annotation of its own, so it runs inside whatever
        // transaction its caller holds.
        String tb001 = warehouseReceiptCheck.getTb001(); // 单别
        String tb002 = warehouseReceiptCheck.getTb002(); // 单号
        String companyId = warehouseReceiptCheck.getCompanyId(); // 公司别
        String action = "工艺入库单"; // 作用

        // 获取基础信息
        // 查询工艺入库单信息（单头）
        SFCTB sfctb = new SFCTB();
        sfctb.setCompanyId(companyId);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        // The header read must exist and still be unapproved (tb013 "N"); the same condition
        // guards edits and approval.
        Map<String, Object> sfctbDto = getSFCTB(sfctb);
        if (StringUtils.isNull(sfctbDto)) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不存在");
        } else if (!"N".equals(sfctbDto.get("tb013"))) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不是未审核状态，不可修改");
        }
        // The three control flags are read from the header query map and compared with "Y". A
        // missing flag turns into the string "null" and disables its check.
        String mq042 = sfctbDto.get("mq042") + ""; // 是否核对入库数量与验收单数量
        String mq043 = sfctbDto.get("mq043") + ""; // 是否管控允领量
        String mq054 = sfctbDto.get("mq054") + ""; // 是否核对转单数量


        // The received-quantity check applies only to work-center or supplier sources, and only
        // when mq042 is "Y". getSFCTCList is read for such sources even when the flag is off.
        if ("1".equals(sfctbDto.get("tb004")) || "2".equals(sfctbDto.get("tb004"))) { // 从工单（包括委外供应商）
            // 查询验收单、工艺信息（单身）
            List<Map> sfctcList = getSFCTCList(sfctb);
            // 数量控制
            if ("Y".equals(mq042)) { // 核对入库数量与验收单数量
                for (Map<String, Object> map : sfctcList) {
                    // Rows whose ta002 is empty are skipped before any arithmetic.
                    if (StringUtils.isEmpty(map.get("ta002") + "")) {
                        continue;
                    }
                    // 可入库数量
                    double sumCount = dealDoubleSmall(((BigDecimal) map.get("ta015")).doubleValue() * (1 + ((BigDecimal) map.get("mb402")).doubleValue())
                            - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                    // 该单次入库数量
                    double rkCount = ((BigDecimal) map.get("tg011")).doubleValue();
                    // The allowed quantity is ta015 × (1 + mb402) − ta017, and it is compared with
                    // tg011 after both are taken to 6 places. Example: ta015 100, mb402 0.05 and
                    // ta017 30 allow 75. tg011 80 throws, while 75 passes because only a strictly
                    // larger value fails.
                    int qtyDec = 6;
                    sumCount = dealDoubleSmall(sumCount, qtyDec);
                    rkCount = dealDoubleSmall(rkCount, qtyDec);
                    if (rkCount > sumCount) {
                        throw new BaseException("数量超入[工单/产品品号]:[" + map.get("tg014") + "-" + map.get("tg015") + "/" + map.get("ta006") + "]");
                    }
                }
            }
        }


        // When mq043 is "Y", the shortage query runs for every source kind. Any returned row fails
        // the document, and every row is listed in one message.
        if ("Y".equals(mq043)) { // 是否管控允领量
            // 查询工单领料不足数量
            List<Map> sfctcList = warehousingMapper.getProdWarehousingCheckWorkOrderBodyListByWorkmanship(sfctb);
            if (sfctcList.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名]:");
                for (Map<String, Object> map : sfctcList) {
                    stringBuffer.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/").append(map.get("ta006")).append("/")
                            .append(map.get("tb003")).append("/").append(map.get("tb012")).append("]");
                }
                throw new BaseException(stringBuffer.toString());
            }
        }

        // Work-center or supplier sources run the over-transfer query only when mq054 is "Y".
        // Warehouse sources run the over-return query regardless of mq054. Both messages format
        // column c with double2Str.
        if ("1".equals(sfctbDto.get("tb004")) || "2".equals(sfctbDto.get("tb004"))) { // 从工单（包括委外供应商）
            if ("Y".equals(mq054)) {
                // 查询超转数量
                List<Map> sfctcList = warehousingMapper.getLastByWorkmanship(sfctb);
                if (sfctcList.size() > 0) {
                    StringBuilder stringBuffer = new StringBuilder("工单超转[工单/产品品号/待转移量]:");
                    for (Map<String, Object> map : sfctcList) {
                        stringBuffer.append("[").append(map.get("tc004")).append("-").append(map.get("tc005")).append("/").append(map.get("tc047")).append("/")
                                .append(double2Str(((BigDecimal) map.get("c")).doubleValue())).append("]");
                    }
                    throw new BaseException(stringBuffer.toString());
                }
            }
        } else { // 退至工单（包括委外供应商）
            // 查询工单不可超退数量
            List<Map> sfctcList = warehousingMapper.getLastByWorkmanshipReturn(sfctb);
            if (sfctcList.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder("工单不可超退[工单/产品品号/待转移量]:");
                for (Map<String, Object> map : sfctcList) {
                    stringBuffer.append("[").append(map.get("tc004")).append("-").append(map.get("tc005")).append("/").append(map.get("tc047")).append("/")
                            .append(double2Str(((BigDecimal) map.get("c")).doubleValue())).append("]");
                }
                throw new BaseException(stringBuffer.toString());
            }
        }
    }

    /**
     * 创建投产单
     *
     * @param productionOrder 投产单信息
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createProductionOrder(ProductionOrder productionOrder) {
        // 获取基础信息
        String companyId = productionOrder.getCompanyId(); // 公司别
        // The production order reuses the receipt's header and line layout and the same tables,
        // differing in allowed move kinds, line category and several fixed values.
        String nowTime = TimeUtils.getCurrentTime(); // 当前时间
        String today = TimeUtils.getCurrentTime("yyyyMMdd"); // 当前日期
        String tb001 = productionOrder.getTb001(); // 单别
        COUNT count = getCountCount(companyId, "RMB");
        String loca = productionOrder.getTb010(); // 库别

        // 检查单别--必填
        if (StringUtils.isEmpty(tb001)) {
            // An empty order type is rejected; otherwise checkDocType with code "D1" must not
            // report true.
            throw new BaseException("请输入投产单别");
        } else if (checkDocType(companyId, tb001, "D1")) {
            throw new BaseException("该单别不是投产单别。");
        }

        // 获取单号
        String tb002 = getDocNo(companyId, tb001, "SFCTB", "TB001", "TB002"); // 投产单号

        // 投产单头
        SFCTB sfctb = new SFCTB();
        commonSetErpField(sfctb, productionOrder, nowTime);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        sfctb.setTb003(checkTime(productionOrder.getTb003(), today)); // 日期
        String tc052_ma044 = "2"; // 单头含税
        double tc052_ma064 = 0; // 单头税率
        String tc052_ma021 = "RMB"; // 单头币别
        double tc052_mf004 = 1.0000; // 单头汇率
        // Only a warehouse source is allowed; tb004 "1" and "2" raise the same message.
        if ("1".equals(productionOrder.getTb004())) {
            throw new BaseException("移出类别只能为仓库");
        } else if ("2".equals(productionOrder.getTb004())) {
            throw new BaseException("移出类别只能为仓库");
        } else if ("3".equals(productionOrder.getTb004())) {
            CMSMC cmsmc = new CMSMC();
            cmsmc.setCompanyId(companyId);
            cmsmc.setMc001(productionOrder.getTb005());
            cmsmc.setMc003(loca);
            Map<String, Object> cmsmcDto = getCMSMCOne(cmsmc);
            if (!"Y".equals(cmsmcDto.get("mc018"))) {
                throw new BaseException("仓库：" + cmsmc.getMc001() + "不是有效状态");
            }
            sfctb.setTb005(productionOrder.getTb005()); // 移出-仓库
            sfctb.setTb006(cmsmcDto.get("mc002") + ""); // 移出-单号
        } else {
            throw new BaseException("移出类别不正确");
        }

        sfctb.setTb004(productionOrder.getTb004()); // 移出类别
        sfctb.setTb007(productionOrder.getTb007()); // 移入类别
        // The destination must be a work center or a supplier, so the accepted pairs are ("3","1")
        // and ("3","2").
        if ("1".equals(productionOrder.getTb007())) {
            CMSMD cmsmd = new CMSMD();
            cmsmd.setCompanyId(companyId);
            cmsmd.setMd001(productionOrder.getTb008());
            cmsmd.setMd003(loca);
            Map<String, Object> cmsmdDto = getCMSMD(cmsmd);
            sfctb.setTb008(productionOrder.getTb008()); // 移入-工作中心
            sfctb.setTb009(cmsmdDto.get("md002") + ""); // 移入-单号
        } else if ("2".equals(productionOrder.getTb007())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(companyId);
            purma.setMa001(productionOrder.getTb008());
            Map<String, Object> purmaDto = getPURMA(purma);
            if (!"1".equals(purmaDto.get("ma016"))) {
                throw new BaseException("供应商：" + productionOrder.getTb008() + "为尚待核准，不可交易");
            }

            // The supplier's tax flag reaches tb019. Its rate, currency and exchange rate are read
            // into locals, and the header stores the fixed values 9.9999, "" and 0.0 for tb020 to
            // tb022.
            tc052_ma044 = purmaDto.get("ma044") + ""; // 加工费含税
            tc052_ma064 = ((BigDecimal) purmaDto.get("ma064")).doubleValue(); // 加工费税率
            tc052_ma021 = purmaDto.get("ma021") + ""; // 加工费币别
            tc052_mf004 = getPurExchangeRate(companyId, purmaDto); // 加工费汇率
            sfctb.setTb008(productionOrder.getTb008()); // 移入-供应商
            sfctb.setTb009(purmaDto.get("ma002") + ""); // 移入-单号
        } else if ("3".equals(productionOrder.getTb007())) {
            throw new BaseException("移入类别只能为工作中心，委外供应商");
        } else {
            throw new BaseException("移入类别不正确");
        }
        sfctb.setTb010(loca); // 库别
        sfctb.setTb011(0.0); // 总数量
        sfctb.setTb012("N"); // 作废码
        sfctb.setTb013("N"); // 审核码
        sfctb.setTb014(productionOrder.getTb014()); // 备注
        sfctb.setTb015(today); // 录入时间
        sfctb.setTb016("");
        sfctb.setTb017("N"); // 转→安全在库
        sfctb.setTb018(0.0); // 已过账总数
        sfctb.setTb019(tc052_ma044); // 加工费含税
        sfctb.setTb020(9.9999); // 加工费税率
        sfctb.setTb021(""); // 加工费币别
        sfctb.setTb022(0.0); // 加工费汇率
        sfctb.setTb023(productionOrder.getTb023()); // 联络人
        sfctb.setTb024(""); // 多角付款方式
        sfctb.setTb025("");  // 缇争案件编号
        sfctb.setTb026(""); // 若为急件，预回日
        sfctb.setTb027(null); // 委托加工厂预计入库日期
        sfctb.setTb028(0.0); // 【缇争】预留栏位
        sfctb.setTb029(0.0);// 【缇争】预留栏位
        sfctb.setTb030(0.0); // 【缇争】预留栏位
        sfctb.setTb031(getProject(companyId));

        // 投产单身
        int s = 1;
        List<SFCTC> sfctcList = new ArrayList<>();
        for (ProductionOrderBody productionOrderBody : productionOrder.getDetailList()) {
            // 去除为null的数字字段
            if (StringUtils.isNull(productionOrderBody.getTc014())) { // 入库数量
                productionOrderBody.setTc014(0.0);
            }
            if (StringUtils.isNull(productionOrderBody.getTc016())) {
                productionOrderBody.setTc016(0.0);
            }
            if (StringUtils.isNull(productionOrderBody.getTc037())) {
                productionOrderBody.setTc037(0.0);
            }
            if (StringUtils.isNull(productionOrderBody.getTc052())) {
                productionOrderBody.setTc052(0.0);
            }
            if (StringUtils.isNull(productionOrderBody.getTc020())) { // 包装份数
                productionOrderBody.setTc020(0.0);
            }
            if (StringUtils.isNull(productionOrderBody.getTc021())) { // 单份数量
                productionOrderBody.setTc021(0.0);
            }
            SFCTC sfctc = new SFCTC();
            sfctcList.add(sfctc);

            commonSetErpField(sfctc, productionOrder, nowTime);

            commonSetErpUdfField(sfctc, productionOrderBody);

            sfctc.setTc001(tb001);
            sfctc.setTc002(tb002);
            // Serial numbers restart at getSerialNumber(1) for each production order, in request
            // order.
            sfctc.setTc003(getSerialNumber(s++)); // 序号
            SFCTA sfcta = new SFCTA();
            sfcta.setCompanyId(companyId);
            sfcta.setTa001(productionOrderBody.getTc004());
            sfcta.setTa002(productionOrderBody.getTc005());
            // The routing row is looked up with tc008 as step and the destination tb008 as place,
            // since the source is always a warehouse. The not-found message therefore names tb008.
            sfcta.setTa003(productionOrderBody.getTc008());
            sfcta.setTa006(productionOrder.getTb008());
            Map<String, Object> sfctaDto = getSFCTA(sfcta);
            if (StringUtils.isNull(sfctaDto)) {
                throw new BaseException("工单工艺：" + productionOrderBody.getTc004() + "-" + productionOrderBody.getTc005() + "对应的移出地(" + productionOrder.getTb008() + ")不存在");
            } else if ("Y".equals(sfctaDto.get("bta011")) || "y".equals(sfctaDto.get("bta011"))) {
                throw new BaseException("工单：" + productionOrderBody.getTc004() + "-" + productionOrderBody.getTc005() + "已完工或已指定完工");
            } else if (!"Y".equals(sfctaDto.get("bta013"))) {
                throw new BaseException("工单：" + productionOrderBody.getTc004() + "-" + productionOrderBody.getTc005() + "不是已审核状态");
            } else {
                sfctc.setTc004(productionOrderBody.getTc004()); // 工单号
                sfctc.setTc005(productionOrderBody.getTc005()); // 工艺序

                sfctc.setTc006(""); // 回报工单号
                sfctc.setTc007(""); // 回报工艺序
                sfctc.setTc008(productionOrderBody.getTc008());
                sfctc.setTc009(sfctaDto.get("ta004") + "");

                sfctc.setTc010(sfctaDto.get("bta007") + ""); // 入库单位
                sfctc.setTc011(""); // 转入库单位的换算率
                sfctc.setTc012(""); // 计价单位
                // Production lines always use category "6", and this method never calls
                // updateSFCTA.
                sfctc.setTc013("6"); // 工单类别
                productionOrderBody.setTc014(dealDoubleSmall(productionOrderBody.getTc014(), count.getCountCount())); // 入库数量
                productionOrderBody.setTc016(dealDoubleSmall(productionOrderBody.getTc016(), count.getCountCount()));
                productionOrderBody.setTc037(dealDoubleSmall(productionOrderBody.getTc037(), count.getCountCount()));
                productionOrderBody.setTc052(dealDoubleSmall(productionOrderBody.getTc052(), count.getCountCount()));
                double tc036 = dealDoubleSmall((productionOrderBody.getTc014() + productionOrderBody.getTc016() + productionOrderBody.getTc037() + productionOrderBody.getTc052()) , count.getCountCount());// 总入库数量
                // 入库单位与计价单位不同时，按换算率折算计价数量
                double ta015 = dealDoubleSmall((productionOrderBody.getTc014() + productionOrderBody.getTc052()), count.getCountCount());
                String bta006 = sfctaDto.get("bta006") + "";
                String bta007 = sfctc.getTc010();
                String ta020 = sfctc.getTc012();
                // Because tc012 is blank here, the conversion runs whenever the trimmed bta007 is
                // not blank. The second lookup then searches INVMD with a blank unit and falls
                // back to 1.0 when nothing is found. Example: 24 units with bta007 at 12/1 gives
                // 24 × 1.0 / 12 = 2.
                if (!bta007.trim().equals(ta020.trim())) {
                    // 先查找bta007的换算率
                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(bta006);
                    invmd.setMd002(bta007.trim());
                    Map<String, Object> invmdDto = getINVMD(invmd);
                    double md003_md004_bta007_count = 0; // 换算率
                    if (StringUtils.isNull(invmdDto)) {
                        md003_md004_bta007_count = 1.0;
                    } else {
                        md003_md004_bta007_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                    }

                    // 再按ta020计算
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(bta006);
                    invmd.setMd002(ta020.trim());
                    invmdDto = getINVMD(invmd);
                    double md003_md004_ta020_count = 0; // 换算率
                    if (StringUtils.isNull(invmdDto)) {
                        md003_md004_ta020_count = 1.0;
                    } else {
                        md003_md004_ta020_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                    }

                    ta015 = ta015 * md003_md004_ta020_count / md003_md004_bta007_count;
                }

                sfctc.setTc014(productionOrderBody.getTc014()); // 入库数量
                sfctc.setTc015(dealDoubleSmall(ta015, count.getCountCount())); // 计价数量
                sfctc.setTc016(productionOrderBody.getTc016());
                // Price and amount follow the receipt rules. The price is ta021, and the amount is
                // pricing quantity × price rounded with getAmountCount.
                sfctc.setTc017(((BigDecimal) sfctaDto.get("ta021")).doubleValue()); // 单价
                double tc018 = sfctc.getTc015() * sfctc.getTc017(); // 金额
                sfctc.setTc018(dealDoubleSmall(tc018, count.getAmountCount()));
                sfctc.setTc019(0.0); // 良品数量
                sfctc.setTc020(productionOrderBody.getTc020()); // 包装份数
                sfctc.setTc021(productionOrderBody.getTc021()); // 单份数量
                sfctc.setTc022("N"); // 扣帐否
                sfctc.setTc023(productionOrder.getTb005());  // 供应商简称
                sfctc.setTc024(""); // 工位
                sfctc.setTc025(0.0); // 已转入库数量
                sfctc.setTc026("N"); // 强制完工
                sfctc.setTc027("N"); // 抛转代码
                sfctc.setTc028(""); // 客户编号
                sfctc.setTc029(""); // 厂商编号
                sfctc.setTc030(""); // 加工入库累计允差
                Map<String, Object> invmbDto = getINVMB(companyId, bta006);
                sfctc.setTc031(productionOrderBody.getTc031()); // 库位
                // The batch comes from work-order column bta057 rather than getBatchNumber. INVMB
                // is still read, for the mb127 bonded-area check.
                sfctc.setTc032(sfctaDto.get("bta057") + ""); // 批号
                if (StringUtils.isNull(productionOrderBody.getTc033())) {
                    productionOrderBody.setTc033("");
                }
                if (StringUtils.isNull(productionOrderBody.getTc034())) {
                    productionOrderBody.setTc034("");
                }
                // 是否为保税区管控
                if (!"Y".equals(invmbDto.get("mb127"))) {
                    productionOrderBody.setTc033(""); // 内部交易单号
                    productionOrderBody.setTc034(""); // 海关备案编号
                }
                sfctc.setTc033(productionOrderBody.getTc033()); // 内部交易单号
                sfctc.setTc034(productionOrderBody.getTc034()); // 海关备案编号
                sfctc.setTc035("N"); // 赠品代购否
                sfctc.setTc036(tc036); // 总入库数量
                sfctc.setTc037(productionOrderBody.getTc037());
                // The production date is routing column ta009, and tc051 below takes bta058 from
                // the work order; receipts leave tc051 blank.
                sfctc.setTc038(sfctaDto.get("ta009") + ""); // 生产日期
                sfctc.setTc039("0"); // 收货后人工设别
                sfctc.setTc040(""); // 备注
                sfctc.setTc041(productionOrder.getTb008());
                sfctc.setTc042(0.0); // 已入库单数量
                sfctc.setTc043(0.0); // 使用已入库单数量
                sfctc.setTc044(0.0); // 生管扣帐否
                sfctc.setTc045(0.0); // 加工费含税
                sfctc.setTc046(0.0); // 加工费金额
                sfctc.setTc047(bta006); // 产品编号
                sfctc.setTc048(sfctaDto.get("bta034") + ""); // 产品名称
                sfctc.setTc049(sfctaDto.get("bta035") + ""); // 规格
                sfctc.setTc050(""); // 法人主体
                sfctc.setTc051(sfctaDto.get("bta058") + ""); // 收稅方式
                sfctc.setTc052(productionOrderBody.getTc052());
                sfctc.setTc053(0.0); // 预留
                sfctc.setTc054("N"); // 是否射频入库
                sfctc.setTc055(1.0); // 个别箱数
                sfctc.setTc056(""); // 条码列印
                sfctc.setTc057(""); // 成品入库单号
                sfctc.setTc058(""); // 要医生成贸易单号
                sfctc.setTc059(null); // 批号失效日期
                sfctc.setTc060(0.0); // 【缇争】预留栏位
                sfctc.setTc061(0.0); // 【缇争】预留栏位
                sfctc.setTc062(0.0); // 【缇争】预留栏位
                sfctc.setTc063(""); // 【缇争】预留栏位

                sfctc.setTcd01(productionOrderBody.getTcd01());
                sfctc.setTcd02(productionOrderBody.getTcd02());
                sfctc.setTc065(productionOrderBody.getTc065());

                sfctc.setTc064(getProject(companyId));
            }
        }

        // The header and lines are written only after every line has been validated. The result
        // carries tb002 in data, which createAndApproveProductionOrder reads back.
        insertSFCTB(sfctb);
        sfctcList.forEach(this::insertSFCTC);

        return AjaxResult.success("工艺入库单:" + tb001 + "-" + tb002 + "创建成功", tb002, tb001 + "-" + tb002);
    }

    /**
     * 创建转移单
     *
     * @param transferOrder 转移单信息
     * @return 结果
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createTransferOrder(TransferOrder transferOrder) {
        // 获取基础信息
        String companyId = transferOrder.getCompanyId(); // 公司别
        String nowTime = TimeUtils.getCurrentTime(); // 当前时间
        String today = TimeUtils.getCurrentTime("yyyyMMdd"); // 当前日期
        String tb001 = transferOrder.getTb001(); // 单别
        COUNT count = getCountCount(companyId, "RMB");
        String loca = transferOrder.getTb010(); // 库别

        // 检查单别--必填
        if (StringUtils.isEmpty(tb001)) {
            // An empty order type is rejected; otherwise checkDocType with code "D2" must not
            // report true.
            throw new BaseException("请输入转移单别");
        } else if (checkDocType(companyId, tb001, "D2")) {
            throw new BaseException("该单别不是转移单别。");
        }

        // 获取单号
        String tb002 = getDocNo(companyId, tb001, "SFCTB", "TB001", "TB002"); // 转移单号

        // 转移单头
        SFCTB sfctb = new SFCTB();
        commonSetErpField(sfctb, transferOrder, nowTime);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        sfctb.setTb003(checkTime(transferOrder.getTb003(), today)); // 日期
        String tc052_ma044 = "2"; // 单头含税
        double tc052_ma064 = 0; // 单头税率
        String tc052_ma021 = "RMB"; // 单头币别
        double tc052_mf004 = 1.0000; // 单头汇率
        // tb023 and tb024 start from the request. They are replaced with md015 from CMSMD when the
        // source (tb023) or destination (tb024) is a work center.
        String tb023 = transferOrder.getTb023(); // 联络人
        String tb024 = transferOrder.getTb024(); // 多角付款方式
        // Sources may be a work center or a supplier; a warehouse is rejected.
        if ("1".equals(transferOrder.getTb004())) {
            CMSMD cmsmd = new CMSMD();
            cmsmd.setCompanyId(companyId);
            cmsmd.setMd001(transferOrder.getTb005());
            cmsmd.setMd003(loca);
            Map<String, Object> cmsmdDto = getCMSMD(cmsmd);
            tb023 = cmsmdDto.get("md015") + "";
            sfctb.setTb005(transferOrder.getTb005()); // 移出-工作中心
            sfctb.setTb006(cmsmdDto.get("md002") + ""); // 移出-单号
        } else if ("2".equals(transferOrder.getTb004())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(companyId);
            purma.setMa001(transferOrder.getTb005());
            Map<String, Object> purmaDto = getPURMA(purma);
            if (!"1".equals(purmaDto.get("ma016"))) {
                throw new BaseException("供应商：" + transferOrder.getTb005() + "为尚待核准，不可交易");
            }
            sfctb.setTb005(transferOrder.getTb005()); // 移出-供应商
            sfctb.setTb006(purmaDto.get("ma002") + ""); // 移出-单号

            tc052_ma044 = purmaDto.get("ma044") + ""; // 加工费含税
            tc052_ma064 = ((BigDecimal) purmaDto.get("ma064")).doubleValue(); // 加工费税率
            tc052_ma021 = purmaDto.get("ma021") + ""; // 加工费币别
            tc052_mf004 = getPurExchangeRate(companyId, purmaDto); // 加工费汇率
        } else if ("3".equals(transferOrder.getTb004())) {
            throw new BaseException("移出类别暂不支持仓库");
        } else {
            throw new BaseException("移出类别不正确");
        }

        sfctb.setTb004(transferOrder.getTb004()); // 移出类别
        sfctb.setTb007(transferOrder.getTb007()); // 移入类别
        // Destinations may be a work center or a supplier. For supplier-to-supplier moves, the
        // destination supplier's fees overwrite the source's.
        if ("1".equals(transferOrder.getTb007())) {
            CMSMD cmsmd = new CMSMD();
            cmsmd.setCompanyId(companyId);
            cmsmd.setMd001(transferOrder.getTb008());
            cmsmd.setMd003(loca);
            Map<String, Object> cmsmdDto = getCMSMD(cmsmd);
            tb024 = cmsmdDto.get("md015") + "";
            sfctb.setTb008(transferOrder.getTb008()); // 移入-工作中心
            sfctb.setTb009(cmsmdDto.get("md002") + ""); // 移入-单号
        } else if ("2".equals(transferOrder.getTb007())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(companyId);
            purma.setMa001(transferOrder.getTb008());
            Map<String, Object> purmaDto = getPURMA(purma);
            if (!"1".equals(purmaDto.get("ma016"))) {
                throw new BaseException("供应商：" + transferOrder.getTb008() + "为尚待核准，不可交易");
            }

            tc052_ma044 = purmaDto.get("ma044") + ""; // 加工费含税
            tc052_ma064 = ((BigDecimal) purmaDto.get("ma064")).doubleValue(); // 加工费税率
            tc052_ma021 = purmaDto.get("ma021") + ""; // 加工费币别
            tc052_mf004 = getPurExchangeRate(companyId, purmaDto); // 加工费汇率
            sfctb.setTb008(transferOrder.getTb008()); // 移入-供应商
            sfctb.setTb009(purmaDto.get("ma002") + ""); // 移入-单号
        } else if ("3".equals(transferOrder.getTb007())) {
            throw new BaseException("移入类别不能是仓库");
        } else {
            throw new BaseException("移入类别不正确");
        }
        sfctb.setTb010(loca); // 库别
        sfctb.setTb011(0.0); // 总数量
        sfctb.setTb012("N"); // 作废码
        sfctb.setTb013("N"); // 审核码
        sfctb.setTb014(transferOrder.getTb014()); // 备注
        sfctb.setTb015(today); // 录入时间
        sfctb.setTb016("");
        sfctb.setTb017("N"); // 转→安全在库
        sfctb.setTb018(0.0); // 已过账总数
        sfctb.setTb019(tc052_ma044); // 加工费含税
        sfctb.setTb020(tc052_ma064); // 加工费税率
        sfctb.setTb021(tc052_ma021); // 加工费币别
        sfctb.setTb022(tc052_mf004); // 加工费汇率
        sfctb.setTb023(tb023); // 联络人
        sfctb.setTb024(tb024); // 多角付款方式
        sfctb.setTb025(""); // 缇争案件编号
        sfctb.setTb026(""); // 若为急件，预回日
        sfctb.setTb027(null); // 委托加工厂预计入库日期
        sfctb.setTb028(0.0); // 【缇争】预留栏位
        sfctb.setTb029(0.0);// 【缇争】预留栏位
        sfctb.setTb030(0.0); // 【缇争】预留栏位
        sfctb.setTb031(getProject(companyId));

        // 转移单身
        int s = 1;
        List<SFCTC> sfctcList = new ArrayList<>();
        for (TransferOrderBody transferOrderBody : transferOrder.getDetailList()) {
            // 去除为null的数字字段
            if (StringUtils.isNull(transferOrderBody.getTc014())) { // 入库数量
                transferOrderBody.setTc014(0.0);
            }
            if (StringUtils.isNull(transferOrderBody.getTc016())) {
                transferOrderBody.setTc016(0.0);
            }
            if (StringUtils.isNull(transferOrderBody.getTc037())) {
                transferOrderBody.setTc037(0.0);
            }
            if (StringUtils.isNull(transferOrderBody.getTc052())) {
                transferOrderBody.setTc052(0.0);
            }
            if (StringUtils.isNull(transferOrderBody.getTc020())) { // 包装份数
                transferOrderBody.setTc020(0.0);
            }
            if (StringUtils.isNull(transferOrderBody.getTc021())) { // 单份数量
                transferOrderBody.setTc021(0.0);
            }
            SFCTC sfctc = new SFCTC();
            sfctcList.add(sfctc);

            commonSetErpField(sfctc, transferOrder, nowTime);

            commonSetErpUdfField(sfctc, transferOrderBody);

            sfctc.setTc001(tb001);
            sfctc.setTc002(tb002);
            sfctc.setTc003(getSerialNumber(s++)); // 序号
            SFCTA sfcta = new SFCTA();
            sfcta.setCompanyId(companyId);
            sfcta.setTa001(transferOrderBody.getTc004());
            sfcta.setTa002(transferOrderBody.getTc005());
            // The first lookup finds the destination step tc008 at the destination place tb008.
            // Its ta004 is written into the request line's tc009.
            sfcta.setTa003(transferOrderBody.getTc008());
            sfcta.setTa006(transferOrder.getTb008());
            Map<String, Object> sfctaDto = getSFCTA(sfcta);
            if (StringUtils.isNull(sfctaDto)) {
                // The lookup keys are logged as JSON before the error, since the message itself
                // does not name the step.
                log.info(JSONObject.toJSONString(sfcta));
                throw new BaseException("移入工序不对");
            }
            transferOrderBody.setTc009(sfctaDto.get("ta004") + ""); // 工位序

            // The same SFCTA object is reused with the source step tc006 at source place tb005.
            // From here on sfctaDto is this source row, and its flags and columns feed the line.
            sfcta.setTa003(transferOrderBody.getTc006());
            sfcta.setTa006(transferOrder.getTb005());
            sfctaDto = getSFCTA(sfcta);
            if (StringUtils.isNull(sfctaDto)) {
                log.info(JSONObject.toJSONString(sfcta));
                throw new BaseException("移出工序不对");
            }
            // The source row's ta004 goes into the request line's tc007. Together with tc009
            // above, these written-back values are what the required-field checks below and
            // approveTransferOrder read.
            transferOrderBody.setTc007(sfctaDto.get("ta004") + ""); // 工位序
            if (StringUtils.isNull(sfctaDto)) {
                throw new BaseException("工单工艺：" + transferOrderBody.getTc004() + "-" + transferOrderBody.getTc005() + "对应的移出地(" + transferOrder.getTb005() + ")不存在");
            } else if ("Y".equals(sfctaDto.get("bta011")) || "y".equals(sfctaDto.get("bta011"))) {
                throw new BaseException("工单：" + transferOrderBody.getTc004() + "-" + transferOrderBody.getTc005() + "已完工或已指定完工");
            } else if (!"Y".equals(sfctaDto.get("bta013"))) {
                throw new BaseException("工单：" + transferOrderBody.getTc004() + "-" + transferOrderBody.getTc005() + "不是已审核状态");
            } else if ("Y".equals(sfctaDto.get("ta032")) || "y".equals(sfctaDto.get("ta032"))) {
                // Flags are checked on the source routing row. A closed step message includes
                // tc006 so the step can be told apart.
                throw new BaseException("工单工艺：" + transferOrderBody.getTc004() + "-" + transferOrderBody.getTc005() + "-" + transferOrderBody.getTc006() + "已完工或已指定完工");
            } else {
                sfctc.setTc004(transferOrderBody.getTc004()); // 工单号
                sfctc.setTc005(transferOrderBody.getTc005()); // 工艺序

                // Required step fields are validated only after both lookups, so tc007 and tc009
                // hold routing values by this point.
                if (StringUtils.isEmpty(transferOrderBody.getTc006())) {
                    throw new BaseException("移出工序不能为空");
                } else if (StringUtils.isEmpty(transferOrderBody.getTc007())) {
                    throw new BaseException("移出工艺不能为空");
                } else if (StringUtils.isEmpty(transferOrderBody.getTc008())) {
                    throw new BaseException("移入工序不能为空");
                } else if (StringUtils.isEmpty(transferOrderBody.getTc009())) {
                    throw new BaseException("移入工艺不能为空");
                }
                sfctc.setTc006(transferOrderBody.getTc006()); // 回报工单号
                sfctc.setTc007(transferOrderBody.getTc007()); // 回报工艺序
                sfctc.setTc008(transferOrderBody.getTc008());
                sfctc.setTc009(transferOrderBody.getTc009());

                sfctc.setTc010(sfctaDto.get("bta007") + ""); // 入库单位
                sfctc.setTc011(""); // 转入库单位的换算率
                sfctc.setTc012(sfctaDto.get("ta020") + ""); // 计价单位
                // A caller-supplied tc013 is kept. With tb004 limited to "1" or "2" above, a blank
                // tc013 becomes "1".
                if (StringUtils.isEmpty(transferOrderBody.getTc013())) {
                    if ("1".equals(transferOrder.getTb004()) || "2".equals(transferOrder.getTb004())) {
                        sfctc.setTc013("1"); // 工单类别
                    } else {
                        sfctc.setTc013("3"); // 工单类别
                    }
                } else {
                    sfctc.setTc013(transferOrderBody.getTc013());
                }
                // tc013 is written back to the request line because approveTransferOrder copies it
                // into the combination order's te010.
                transferOrderBody.setTc013(sfctc.getTc013());

                // ta017 carries this line's rounded tc014 to updateSFCTA at the end of the line,
                // using the source-step keys now on the object.
                sfcta.setTa017(dealDoubleSmall(transferOrderBody.getTc014(), count.getCountCount())); // 累计转入库数量
                transferOrderBody.setTc014(dealDoubleSmall(transferOrderBody.getTc014(), count.getCountCount())); // 入库数量
                transferOrderBody.setTc016(dealDoubleSmall(transferOrderBody.getTc016(), count.getCountCount()));
                transferOrderBody.setTc037(dealDoubleSmall(transferOrderBody.getTc037(), count.getCountCount()));
                transferOrderBody.setTc052(dealDoubleSmall(transferOrderBody.getTc052(), count.getCountCount()));
                double tc036 = dealDoubleSmall((transferOrderBody.getTc014() + transferOrderBody.getTc016() + transferOrderBody.getTc037() + transferOrderBody.getTc052()) , count.getCountCount());// 总入库数量
                // 入库单位与计价单位不同时，按换算率折算计价数量
                double ta015 = dealDoubleSmall((transferOrderBody.getTc014() + transferOrderBody.getTc052()), count.getCountCount());
                String bta006 = sfctaDto.get("bta006") + "";
                String bta007 = sfctc.getTc010();
                String ta020 = sfctc.getTc012();
                if (!bta007.trim().equals(ta020.trim())) {
                    // 先查找bta007的换算率
                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(bta006);
                    invmd.setMd002(bta007.trim());
                    Map<String, Object> invmdDto = getINVMD(invmd);
                    double md003_md004_bta007_count = 0; // 换算率
                    if (StringUtils.isNull(invmdDto)) {
                        md003_md004_bta007_count = 1.0;
                    } else {
                        md003_md004_bta007_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                    }

                    // 再按ta020计算
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(bta006);
                    invmd.setMd002(ta020.trim());
                    invmdDto = getINVMD(invmd);
                    double md003_md004_ta020_count = 0; // 换算率
                    if (StringUtils.isNull(invmdDto)) {
                        md003_md004_ta020_count = 1.0;
                    } else {
                        md003_md004_ta020_count = ((BigDecimal) invmdDto.get("md003")).doubleValue() / ((BigDecimal) invmdDto.get("md004")).doubleValue();
                    }

                    ta015 = ta015 * md003_md004_ta020_count / md003_md004_bta007_count;
                }

                sfctc.setTc014(transferOrderBody.getTc014()); // 入库数量
                sfctc.setTc015(dealDoubleSmall(ta015, count.getCountCount())); // 计价数量
                sfctc.setTc016(transferOrderBody.getTc016());
                sfctc.setTc017(((BigDecimal) sfctaDto.get("ta021")).doubleValue()); // 单价
                double tc018 = sfctc.getTc015() * sfctc.getTc017(); // 金额
                sfctc.setTc018(dealDoubleSmall(tc018, count.getAmountCount()));
                sfctc.setTc019(0.0); // 良品数量
                sfctc.setTc020(transferOrderBody.getTc020()); // 包装份数
                sfctc.setTc021(transferOrderBody.getTc021()); // 单份数量
                sfctc.setTc022("N"); // 扣帐否
                sfctc.setTc023(transferOrder.getTb005());  // 供应商简称
                if ("3".equals(transferOrder.getTb004())) {
                    sfctc.setTc024(sfctaDto.get("ta008") + ""); // 工位
                } else {
                    sfctc.setTc024("");
                }
                sfctc.setTc025(0.0); // 已转入库数量
                sfctc.setTc026("N"); // 强制完工
                sfctc.setTc027("N"); // 抛转代码
                sfctc.setTc028(""); // 客户编号
                sfctc.setTc029(""); // 厂商编号
                sfctc.setTc030(""); // 加工入库累计允差
                Map<String, Object> invmbDto = getINVMB(companyId, bta006);
                sfctc.setTc031(transferOrderBody.getTc031()); // 库位
                sfctc.setTc032(getBatchNumber(invmbDto, transferOrderBody.getTc032())); // 批号
                if (StringUtils.isNull(transferOrderBody.getTc033())) {
                    transferOrderBody.setTc033("");
                }
                if (StringUtils.isNull(transferOrderBody.getTc034())) {
                    transferOrderBody.setTc034("");
                }
                // 是否为保税区管控
                if (!"Y".equals(invmbDto.get("mb127"))) {
                    transferOrderBody.setTc033("");
                    transferOrderBody.setTc034("");
                }
                sfctc.setTc033(transferOrderBody.getTc033()); // 内部交易单号
                sfctc.setTc034(transferOrderBody.getTc034()); // 海关备案编号
                sfctc.setTc035("N"); // 赠品代购否
                sfctc.setTc036(tc036); // 总入库数量
                sfctc.setTc037(transferOrderBody.getTc037());
                sfctc.setTc038(sfctaDto.get("ta009") + ""); // 生产日期
                sfctc.setTc039("0"); // 收货后人工设别
                sfctc.setTc040(""); // 备注
                sfctc.setTc041(transferOrder.getTb008());
                sfctc.setTc042(0.0); // 已入库单数量
                sfctc.setTc043(0.0); // 使用已入库单数量
                sfctc.setTc044(0.0); // 生管扣帐否
                sfctc.setTc045(0.0); // 加工费含税
                sfctc.setTc046(0.0); // 加工费金额
                sfctc.setTc047(bta006); // 产品编号
                sfctc.setTc048(sfctaDto.get("bta034") + ""); // 产品名称
                sfctc.setTc049(sfctaDto.get("bta035") + ""); // 规格
                // Product code, name, spec and unit are copied back onto the request line.
                // approveTransferOrder reads them as te017 to te020 when it builds the combination
                // order.
                transferOrderBody.setTc047(sfctc.getTc047());
                transferOrderBody.setTc048(sfctc.getTc048());
                transferOrderBody.setTc049(sfctc.getTc049());
                transferOrderBody.setTc050(sfctaDto.get("bta007") + ""); // 单位
                sfctc.setTc050(""); // 法人主体
                sfctc.setTc051(""); // 收稅方式
                sfctc.setTc052(transferOrderBody.getTc052());
                sfctc.setTc053(0.0); // 预留
                sfctc.setTc054("N"); // 是否射频入库
                sfctc.setTc055(1.0); // 个别箱数
                sfctc.setTc056(""); // 条码列印
                sfctc.setTc057(""); // 成品入库单号
                sfctc.setTc058(""); // 要医生成贸易单号
                sfctc.setTc059(""); // 批号失效日期
                sfctc.setTc060(0.0); // 【缇争】预留栏位
                sfctc.setTc061(0.0); // 【缇争】预留栏位
                sfctc.setTc062(0.0); // 【缇争】预留栏位
                sfctc.setTc063(""); // 【缇争】预留栏位
                // Transfer lines also record the header's fee tax flag, currency and exchange rate
                // per line, with the line tax rate fixed at 0.0.
                sfctc.setTc066(tc052_ma044); // 加工费含税
                sfctc.setTc067(0.0); // 加工费税率
                sfctc.setTc068(tc052_ma021); // 加工费币别
                sfctc.setTc069(tc052_mf004); // 加工费汇率

                sfctc.setTcd01(transferOrderBody.getTcd01());
                sfctc.setTcd02(transferOrderBody.getTcd02());
                sfctc.setTc065(transferOrderBody.getTc065());

                // After the project code, every transfer line sends its ta017 to updateSFCTA,
                // whatever its tc013. Receipts do this only for category "1".
                sfctc.setTc064(getProject(companyId));
                // 更新工单工艺累计转入数量
                workOrderProcessMapper.updateSFCTA(sfcta);
            }
        }

        // The header and lines are inserted after all lines passed. The result data is tb002,
        // which createAndApproveTransferOrder reads back.
        insertSFCTB(sfctb);
        sfctcList.forEach(this::insertSFCTC);

        return AjaxResult.success("工艺入库单:" + tb001 + "-" + tb002 + "创建成功", tb002, tb001 + "-" + tb002);
    }

    /**
     * 审核投产单
     *
     * @param productionOrder 投产单信息
     * @return 结果
     */
    @Override
    public AjaxResult approveProductionOrder(ProductionOrder productionOrder) {
        // tb002 must already be set on the order; createAndApproveProductionOrder sets it before
        // calling this method.
        String tb001 = productionOrder.getTb001(); // 单别
        String tb002 = productionOrder.getTb002(); // 单号
        String companyId = productionOrder.getCompanyId(); // 公司别
        String userId = productionOrder.getUserName(); // 用户
        String action = "工艺投产单"; // 作用

        // 获取基础信息
        // 查询投产单信息（单头）
        SFCTB sfctb = new SFCTB();
        sfctb.setCompanyId(companyId);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        // The header must exist with tb013 "N". The control flags come from the same map, as in
        // checkWarehouseReceipt.
        Map<String, Object> sfctbDto = getSFCTB(sfctb);
        if (StringUtils.isNull(sfctbDto)) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不存在");
        } else if (!"N".equals(sfctbDto.get("tb013"))) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不是未审核状态，不可修改");
        }
        String mq042 = sfctbDto.get("mq042") + ""; // 是否核对入库数量与验收单数量
        String mq043 = sfctbDto.get("mq043") + ""; // 是否管控允领量
        String mq054 = sfctbDto.get("mq054") + ""; // 是否核对转单数量


        // Orders built by createProductionOrder always have tb004 "3", so this received-quantity
        // branch does not run for them. The same 6-place formula applies otherwise.
        if ("1".equals(sfctbDto.get("tb004")) || "2".equals(sfctbDto.get("tb004"))) { // 从工单（包括委外供应商）
            // 查询验收单、投产
            List<Map> sfctcList = getSFCTCList(sfctb);
            // 数量控制
            if ("Y".equals(mq042)) { // 核对入库数量与验收单数量
                for (Map<String, Object> map : sfctcList) {
                    if (StringUtils.isEmpty(map.get("ta002") + "")) {
                        continue;
                    }
                    // 可入库数量
                    double sumCount = dealDoubleSmall(((BigDecimal) map.get("ta015")).doubleValue() * (1 + ((BigDecimal) map.get("mb402")).doubleValue())
                            - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                    // 该单次入库数量
                    double rkCount = ((BigDecimal) map.get("tg011")).doubleValue();
                    int qtyDec = 6;
                    sumCount = dealDoubleSmall(sumCount, qtyDec);
                    rkCount = dealDoubleSmall(rkCount, qtyDec);
                    if (rkCount > sumCount) {
                        throw new BaseException("数量超入[工单/产品品号]:[" + map.get("tg014") + "-" + map.get("tg015") + "/" + map.get("ta006") + "]");
                    }
                }
            }
        }

        // Material shortage is checked for every source kind when mq043 is "Y". No over-transfer
        // or over-return query runs for production orders.
        if ("Y".equals(mq043)) { // 是否管控允领量
            // 查询工单领料不足数量
            List<Map> sfctcList = warehousingMapper.getProdWarehousingCheckWorkOrderBodyListByWorkmanship(sfctb);
            if (sfctcList.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名]:");
                for (Map<String, Object> map : sfctcList) {
                    stringBuffer.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/").append(map.get("ta006")).append("/")
                            .append(map.get("tb003")).append("/").append(map.get("tb012")).append("]");
                }
                throw new BaseException(stringBuffer.toString());
            }
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userId);
        // Ticket id "SFCI06" identifies the production order kind to DPC; result handling matches
        // the other approvals.
        dpcCheck.setTicketId("SFCI06");
        dpcCheck.setTicketType(tb001);
        dpcCheck.setTicketNo(tb002);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(productionOrder.getConfirmDate());
        dpcCheck.setSourceIp("");

        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(action + "审核成功", null, tb001 + "-" + tb002);
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    /**
     * 审核转移单
     *
     * @param transferOrder 转移单信息
     * @return 结果
     */
    @Override
    public AjaxResult approveTransferOrder(TransferOrder transferOrder) {
        String tb001 = transferOrder.getTb001(); // 单别
        String tb002 = transferOrder.getTb002(); // 单号
        String companyId = transferOrder.getCompanyId(); // 公司别
        String userId = transferOrder.getUserName(); // 用户
        String action = "工艺转移单"; // 作用

        // 获取基础信息
        // 查询转移单信息（单头）
        SFCTB sfctb = new SFCTB();
        sfctb.setCompanyId(companyId);
        sfctb.setTb001(tb001);
        sfctb.setTb002(tb002);
        Map<String, Object> sfctbDto = getSFCTB(sfctb);
        if (StringUtils.isNull(sfctbDto)) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不存在");
        } else if (!"N".equals(sfctbDto.get("tb013"))) {
            throw new BaseException(action + "：" + tb001 + "-" + tb002 + "不是未审核状态，不可修改");
        }
        String mq042 = sfctbDto.get("mq042") + ""; // 是否核对入库数量与验收单数量
        String mq043 = sfctbDto.get("mq043") + ""; // 是否管控允领量
        String mq054 = sfctbDto.get("mq054") + ""; // 是否核对转单数量


        // Transfers built by createTransferOrder have tb004 "1" or "2", so the received-quantity
        // check applies when mq042 is "Y".
        if ("1".equals(sfctbDto.get("tb004")) || "2".equals(sfctbDto.get("tb004"))) { // 从工单（包括委外供应商）
            // 查询验收单、转移单
            List<Map> sfctcList = getSFCTCList(sfctb);
            // 数量控制
            if ("Y".equals(mq042)) { // 核对入库数量与验收单数量
                for (Map<String, Object> map : sfctcList) {
                    if (StringUtils.isEmpty(map.get("ta002") + "")) {
                        continue;
                    }
                    // 可入库数量
                    double sumCount = dealDoubleSmall(((BigDecimal) map.get("ta015")).doubleValue() * (1 + ((BigDecimal) map.get("mb402")).doubleValue())
                            - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                    // 该单次入库数量
                    double rkCount = ((BigDecimal) map.get("tg011")).doubleValue();
                    int qtyDec = 6;
                    sumCount = dealDoubleSmall(sumCount, qtyDec);
                    rkCount = dealDoubleSmall(rkCount, qtyDec);
                    if (rkCount > sumCount) {
                        throw new BaseException("数量超入[工单/产品品号]:[" + map.get("tg014") + "-" + map.get("tg015") + "/" + map.get("ta006") + "]");
                    }
                }
            }
        }

        if ("Y".equals(mq043)) { // 是否管控允领量
            // 查询工单领料不足数量
            List<Map> sfctcList = warehousingMapper.getProdWarehousingCheckWorkOrderBodyListByWorkmanship(sfctb);
            if (sfctcList.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名]:");
                for (Map<String, Object> map : sfctcList) {
                    stringBuffer.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/").append(map.get("ta006")).append("/")
                            .append(map.get("tb003")).append("/").append(map.get("tb012")).append("]");
                }
                throw new BaseException(stringBuffer.toString());
            }
        }


        // The over-transfer query runs when mq054 is "Y"; other tb004 values run the over-return
        // query instead. Here the amount c is appended through toString, not double2Str.
        if ("1".equals(sfctbDto.get("tb004")) || "2".equals(sfctbDto.get("tb004"))) { // 从工单（包括委外供应商）
            if ("Y".equals(mq054)) {
                // 查询超转数量
                List<Map> sfctcList = warehousingMapper.getLastByWorkmanship(sfctb);
                if (sfctcList.size() > 0) {
                    StringBuilder stringBuffer = new StringBuilder("工单超转[工单/产品品号/数量]:");
                    for (Map<String, Object> map : sfctcList) {
                        stringBuffer.append("[").append(map.get("tc004")).append("-").append(map.get("tc005")).append("/").append(map.get("tc047")).append("/")
                                .append(map.get("c").toString()).append("]");
                    }
                    throw new BaseException(stringBuffer.toString());
                }
            }
        } else { // 退至工单（包括委外供应商）
            // 查询工单不可超退数量
            List<Map> sfctcList = warehousingMapper.getLastByWorkmanshipReturn(sfctb);
            if (sfctcList.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder("工单不可超退[工单/产品品号/数量]:");
                for (Map<String, Object> map : sfctcList) {
                    stringBuffer.append("[").append(map.get("tc004")).append("-").append(map.get("tc005")).append("/").append(map.get("tc047")).append("/")
                            .append(map.get("c").toString()).append("]");
                }
                throw new BaseException(stringBuffer.toString());
            }
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userId);
        // Ticket id "SFCI05" identifies the transfer kind to DPC. The combination order below is
        // built only after DPC reports success.
        dpcCheck.setTicketId("SFCI05");
        dpcCheck.setTicketType(tb001);
        dpcCheck.setTicketNo(tb002);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(transferOrder.getConfirmDate());
        dpcCheck.setSourceIp("");

        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            // 创建并审核组合单
            if ("Y".equals(transferOrder.getCreateBg())) {
                // When createBg is "Y", a combination order is assembled from the transfer's
                // request data and created and approved in one step.
                BWorkOrder bWorkOrder = new BWorkOrder();

                // 获取基础信息
                bWorkOrder.setUserName(userId); // 用户
                bWorkOrder.setCompanyId(companyId); // 公司别
                // getOddType with "D4" picks the combination order type. createBWorkOrder later
                // validates that type through checkDocType with the same code.
                String td001 = getOddType("D4", companyId);
                bWorkOrder.setTd001(td001); // 组合单别
                // The transfer's raw tb003 is passed on, and createBWorkOrder normalises it
                // through checkTime. td004 takes the transfer's source place tb005.
                bWorkOrder.setTd003(transferOrder.getTb003()); // 日期
                bWorkOrder.setTd004(transferOrder.getTb005());
                bWorkOrder.setTd006(""); // 备注
                // 自定义字段
                bWorkOrder.setUdf01(transferOrder.getBudf01());
                bWorkOrder.setUdf02(transferOrder.getBudf02());
                bWorkOrder.setUdf03(transferOrder.getBudf03());
                bWorkOrder.setUdf04(transferOrder.getBudf04());
                bWorkOrder.setUdf05(transferOrder.getBudf05());
                bWorkOrder.setUdf06(transferOrder.getBudf06());
                bWorkOrder.setUdf07(transferOrder.getBudf07());
                bWorkOrder.setUdf08(transferOrder.getBudf08());
                bWorkOrder.setUdf09(transferOrder.getBudf09());
                bWorkOrder.setUdf10(transferOrder.getBudf10());
                bWorkOrder.setUdf11(transferOrder.getBudf11());
                bWorkOrder.setUdf12(transferOrder.getBudf12());
                bWorkOrder.setUdf51(transferOrder.getBudf51());
                bWorkOrder.setUdf52(transferOrder.getBudf52());
                bWorkOrder.setUdf53(transferOrder.getBudf53());
                bWorkOrder.setUdf54(transferOrder.getBudf54());
                bWorkOrder.setUdf55(transferOrder.getBudf55());
                bWorkOrder.setUdf56(transferOrder.getBudf56());
                bWorkOrder.setUdf57(transferOrder.getBudf57());
                bWorkOrder.setUdf58(transferOrder.getBudf58());
                bWorkOrder.setUdf59(transferOrder.getBudf59());
                bWorkOrder.setUdf60(transferOrder.getBudf60());
                bWorkOrder.setUdf61(transferOrder.getBudf61());
                bWorkOrder.setUdf62(transferOrder.getBudf62());
                // 组合单身
                List<BWorkOrderBody> bwordList = new ArrayList<>();
                bWorkOrder.setDetailList(bwordList);
                // One combination line is built per transfer line, in request order. The values
                // read here (tc007, tc013, tc047 to tc050) are those written back by
                // createTransferOrder when reached through createAndApproveTransferOrder. A direct
                // call uses whatever the caller sent.
                for (TransferOrderBody transferOrderBody : transferOrder.getDetailList()) {
                    BWorkOrderBody bWorkOrderBody = new BWorkOrderBody();
                    bwordList.add(bWorkOrderBody);

                    bWorkOrderBody.setTe004(transferOrderBody.getTcd01()); // 生产线
                    bWorkOrderBody.setTe005(transferOrderBody.getTc065()); // 机台
                    bWorkOrderBody.setTe006(transferOrderBody.getTc004()); // 上层工单号
                    bWorkOrderBody.setTe007(transferOrderBody.getTc005()); // 上层工单工艺序
                    bWorkOrderBody.setTe008(transferOrderBody.getTc006()); // 对应下层工单号
                    bWorkOrderBody.setTe009(transferOrderBody.getTc007()); // 对应下层工艺序
                    bWorkOrderBody.setTe010(transferOrderBody.getTc013()); // 工单类别
                    // The required set count te011 is the transfer line's rounded tc014, and
                    // packing fields tc020 and tc021 pass through unchanged.
                    bWorkOrderBody.setTe011(transferOrderBody.getTc014());  // 所需套数
                    bWorkOrderBody.setTe012(transferOrderBody.getTc020()); // 包装份数（装箱量）
                    bWorkOrderBody.setTe013(transferOrderBody.getTc021()); // 单份数量
                    bWorkOrderBody.setTe015(""); // 备注
                    bWorkOrderBody.setTe017(transferOrderBody.getTc047()); // 产品编号
                    bWorkOrderBody.setTe018(transferOrderBody.getTc048()); // 产品品名
                    bWorkOrderBody.setTe019(transferOrderBody.getTc049()); // 产品规格
                    bWorkOrderBody.setTe020(transferOrderBody.getTc050()); // 单位
                    // 自定义字段
                    bWorkOrderBody.setUdf01(transferOrderBody.getBudf01());
                    bWorkOrderBody.setUdf02(transferOrderBody.getBudf02());
                    bWorkOrderBody.setUdf03(transferOrderBody.getBudf03());
                    bWorkOrderBody.setUdf04(transferOrderBody.getBudf04());
                    bWorkOrderBody.setUdf05(transferOrderBody.getBudf05());
                    bWorkOrderBody.setUdf06(transferOrderBody.getBudf06());
                    bWorkOrderBody.setUdf07(transferOrderBody.getBudf07());
                    bWorkOrderBody.setUdf08(transferOrderBody.getBudf08());
                    bWorkOrderBody.setUdf09(transferOrderBody.getBudf09());
                    bWorkOrderBody.setUdf10(transferOrderBody.getBudf10());
                    bWorkOrderBody.setUdf11(transferOrderBody.getBudf11());
                    bWorkOrderBody.setUdf12(transferOrderBody.getBudf12());
                    bWorkOrderBody.setUdf51(transferOrderBody.getBudf51());
                    bWorkOrderBody.setUdf52(transferOrderBody.getBudf52());
                    bWorkOrderBody.setUdf53(transferOrderBody.getBudf53());
                    bWorkOrderBody.setUdf54(transferOrderBody.getBudf54());
                    bWorkOrderBody.setUdf55(transferOrderBody.getBudf55());
                    bWorkOrderBody.setUdf56(transferOrderBody.getBudf56());
                    bWorkOrderBody.setUdf57(transferOrderBody.getBudf57());
                    bWorkOrderBody.setUdf58(transferOrderBody.getBudf58());
                    bWorkOrderBody.setUdf59(transferOrderBody.getBudf59());
                    bWorkOrderBody.setUdf60(transferOrderBody.getBudf60());
                    bWorkOrderBody.setUdf61(transferOrderBody.getBudf61());
                    bWorkOrderBody.setUdf62(transferOrderBody.getBudf62());

                }

                // 创建并审核组合单
                workOrderProcessService.createAndApproveBWorkOrder(bWorkOrder);
            }
            // The combination order goes through the proxy, and its AjaxResult is not inspected.
            // Its own wrapper catches approval errors and deletes the combination order, leaving
            // this transfer approval in place.
            return AjaxResult.success(action + "审核成功", null, tb001 + "-" + tb002);
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    /**
     * 创建并审核投产单
     *
     * @param productionOrder 投产单信息
     * @return 结果
     */
    @Override
    public AjaxResult createAndApproveProductionOrder(ProductionOrder productionOrder) {
        // Creation runs through the proxy and commits before approval unless a caller transaction
        // exists. The status check uses the "code" entry cast to Integer.
        AjaxResult dto = workOrderProcessService.createProductionOrder(productionOrder);
        if (HttpStatus.SUCCESS == (Integer) dto.get("code")) {
            // 获取基础信息
            String companyId = productionOrder.getCompanyId(); // 公司别
            String tb001 = productionOrder.getTb001(); // 单别
            String tb002 = dto.get("data") + ""; // 单号

            // 审核工序投产单
            try {
                // tb002 is copied onto the order because approveProductionOrder reads the document
                // number from the order itself.
                productionOrder.setTb002(tb002);
                approveProductionOrder(productionOrder);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                SFCTB sfctb = new SFCTB();
                sfctb.setCompanyId(companyId);
                sfctb.setTb001(tb001);
                sfctb.setTb002(tb002);
                // On an approval exception, the production order header and lines are deleted and
                // the error message is returned.
                deleteSFCTB(sfctb);
                deleteSFCTC(sfctb);
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("工艺投产单：" + tb001 + "-" + tb002 + "创建并审核成功", tb002, tb001 + "-" + tb002);
        }
        return AjaxResult.fail();
    }

    /**
     * 创建并审核转移单
     *
     * @param transferOrder 转移单信息
     * @return 结果
     */
    @Override
    public AjaxResult createAndApproveTransferOrder(TransferOrder transferOrder) {
        // Creation runs through the proxy, so the transfer lines and their routing updates commit
        // before approval unless a caller transaction exists.
        AjaxResult dto = workOrderProcessService.createTransferOrder(transferOrder);
        if (HttpStatus.SUCCESS == (Integer) dto.get("code")) {
            // 获取基础信息
            String companyId = transferOrder.getCompanyId(); // 公司别
            String tb001 = transferOrder.getTb001(); // 单别
            String tb002 = dto.get("data") + ""; // 单号

            // 审核工序转移单
            try {
                // tb002 is set on the order, and the same order object carries the written-back
                // line fields into approveTransferOrder.
                transferOrder.setTb002(tb002);
                approveTransferOrder(transferOrder);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                SFCTB sfctb = new SFCTB();
                sfctb.setCompanyId(companyId);
                sfctb.setTb001(tb001);
                sfctb.setTb002(tb002);
                // On an approval exception, including one from the chained combination order, the
                // transfer header and lines are deleted and the error message is returned.
                deleteSFCTB(sfctb);
                deleteSFCTC(sfctb);
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("工艺转移单：" + tb001 + "-" + tb002 + "创建并审核成功", tb002, tb001 + "-" + tb002);
        }
        return AjaxResult.fail();
    }

    /**
     * 创建组合单
     *
     * @param bWorkOrder 组合单信息
     * @return 结果
     */
    @Override
    public AjaxResult createBWorkOrder(BWorkOrder bWorkOrder) {
        // 获取基础信息
        String companyId = bWorkOrder.getCompanyId(); // 公司别
        String nowTime = TimeUtils.getCurrentTime(); // 当前时间
        String today = TimeUtils.getCurrentTime("yyyyMMdd"); // 当前日期
        String td001 = bWorkOrder.getTd001(); // 组合单别
        getCountCount(companyId, "RMB");

        // 检查单别--必填
        if (StringUtils.isEmpty(td001)) {
            // An empty order type is rejected; otherwise checkDocType with code "D4" must not
            // report true.
            throw new BaseException("请输入报工单别");
        } else if (checkDocType(companyId, td001, "D4")) {
            throw new BaseException("该单别不是组合单别。");
        }

        // 获取单号 组合单号
        String td002 = getDocNo(companyId, td001, "SFCTD", "TD001", "TD002");

        // 工单组合单头
        SFCTD sfctd = new SFCTD();
        // The header gets the common columns from the request and nowTime; each line below gets
        // the same call with the same nowTime.
        commonSetErpField(sfctd, bWorkOrder, nowTime);

        sfctd.setTd001(td001);
        sfctd.setTd002(td002);
        sfctd.setTd003(checkTime(bWorkOrder.getTd003(), today)); // 日期
        sfctd.setTd004(bWorkOrder.getTd004());
        // The approval code starts as "N", which approveBWorkOrder requires before it contacts
        // DPC.
        sfctd.setTd005("N"); // 审核码
        sfctd.setTd006(bWorkOrder.getTd006()); // 备注
        sfctd.setTd007(0.0); // 数量
        sfctd.setTd008(today); // 单据日期
        sfctd.setTd009(""); // 来源码
        sfctd.setTd010("N"); // 确认码
        sfctd.setTd011(0.0); // 良品仓数量
        sfctd.setTd012(""); // 理由码
        sfctd.setTd013(""); //  ICO 专案代号
        sfctd.setTd014(null); // 计划生产日
        sfctd.setTd015(0.0); // [缇争]批号要几码
        sfctd.setTd016(0.0); // [预留]
        sfctd.setTd017(0.0); // [预留]
        sfctd.setTd018(""); // [预留]
        sfctd.setTd019(0.0); // [预留]
        sfctd.setTd020(getProject(companyId));
        sfctd.setTd021("N");

        // 工单组合单身
        int s = 1;
        // Each line row is inserted as soon as it is built, and the header only after the loop.
        // Lines are numbered getSerialNumber(1), getSerialNumber(2) and so on.
        for (BWorkOrderBody bWorkOrderBody : bWorkOrder.getDetailList()) {
            SFCTE sfcte = new SFCTE();
            commonSetErpField(sfcte, bWorkOrder, nowTime);

            commonSetErpUdfField(sfcte, bWorkOrderBody);

            sfcte.setTe001(td001);
            sfcte.setTe002(td002);
            sfcte.setTe003(getSerialNumber(s++));
            sfcte.setTe004(bWorkOrderBody.getTe004());
            sfcte.setTe005(bWorkOrderBody.getTe005());
            sfcte.setTe006(bWorkOrderBody.getTe006());
            sfcte.setTe007(bWorkOrderBody.getTe007());
            sfcte.setTe008(bWorkOrderBody.getTe008());
            sfcte.setTe009(bWorkOrderBody.getTe009());
            sfcte.setTe010(bWorkOrderBody.getTe010());
            sfcte.setTe011(bWorkOrderBody.getTe011());
            sfcte.setTe012(bWorkOrderBody.getTe012());
            sfcte.setTe013(bWorkOrderBody.getTe013());
            // Besides the fields copied from the request line, each line starts with te014 "N",
            // te016 at 0.0 and blank or zero values for te021 to te031.
            sfcte.setTe014("N");
            sfcte.setTe015(bWorkOrderBody.getTe015());
            sfcte.setTe016(0.0);
            sfcte.setTe017(bWorkOrderBody.getTe017());
            sfcte.setTe018(bWorkOrderBody.getTe018());
            sfcte.setTe019(bWorkOrderBody.getTe019());
            sfcte.setTe020(bWorkOrderBody.getTe020());
            sfcte.setTe021("");
            sfcte.setTe022("");
            sfcte.setTe023("");
            sfcte.setTe024("");
            sfcte.setTe025(0.0);
            sfcte.setTe026(0.0);
            sfcte.setTe027(0.0);
            sfcte.setTe028(0.0);
            sfcte.setTe029(0.0);
            sfcte.setTe030("");
            sfcte.setTe031(0.0);
            sfcte.setTe032(getProject(companyId));

            insertSFCTE(sfcte);
        }

        // The header is inserted last. The result data is td002, which createAndApproveBWorkOrder
        // reads back.
        insertSFCTD(sfctd);

        return AjaxResult.success("报工单:" + td001 + "-" + td002 + "创建成功", td002, td001 + "-" + td002);
    }

    /**
     * 创建并审核组合单
     *
     * @param bWorkOrder 组合单信息
     * @return 结果
     */
    @Override
    public AjaxResult createAndApproveBWorkOrder(BWorkOrder bWorkOrder) {
        // Creation is routed through the proxy; the status check casts the "code" entry to
        // Integer.
        AjaxResult bWorkOrderDto = workOrderProcessService.createBWorkOrder(bWorkOrder);
        if (HttpStatus.SUCCESS == (Integer) bWorkOrderDto.get("code")) {
            // 获取基础信息
            String companyId = bWorkOrder.getCompanyId(); // 公司别
            String td001 = bWorkOrder.getTd001(); // 组合单别
            String td002 = bWorkOrderDto.get("data") + ""; // 组合单号

            // 审核报工单
            try {
                // td002 is set on the request because approveBWorkOrder reads the document number
                // from it.
                bWorkOrder.setTd002(td002);
                approveBWorkOrder(bWorkOrder);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                SFCTD sfctd = new SFCTD();
                sfctd.setCompanyId(companyId);
                sfctd.setTd001(td001);
                sfctd.setTd002(td002);
                // On an approval exception, the combination header and lines are deleted by
                // company, td001 and td002, and the error message is returned.
                deleteSFCTD(sfctd);
                deleteSFCTE(sfctd);
                return AjaxResult.fail(e.getMessage());
            }

            return AjaxResult.success("报工单：" + td001 + "-" + td002 + "创建并审核成功", null, td001 + "-" + td002);
        }
        return AjaxResult.fail();
    }

    /**
     * 审核报工单
     *
     * @param bWorkOrder 报工单信息
     * @return 结果
     */
    @Override
    public AjaxResult approveBWorkOrder(BWorkOrder bWorkOrder) {
        String td001 = bWorkOrder.getTd001(); // 单别
        String td002 = bWorkOrder.getTd002(); // 单号
        String companyId = bWorkOrder.getCompanyId(); // 公司别
        String userId = bWorkOrder.getUserName(); // 用户
        String action = "报工单"; // 作用

        // 获取基础信息
        // 查询报工单信息（单头）
        SFCTD sfctd = new SFCTD();
        sfctd.setCompanyId(companyId);
        sfctd.setTd001(td001);
        sfctd.setTd002(td002);
        // The header must exist and still have td005 "N". No quantity checks run for this document
        // kind.
        Map<String, Object> sfctdDto = getSFCTD(sfctd);
        if (StringUtils.isNull(sfctdDto)) {
            throw new BaseException(action + "：" + td001 + "-" + td002 + "不存在");
        } else if (!"N".equals(sfctdDto.get("td005"))) {
            throw new BaseException(action + "：" + td001 + "-" + td002 + "不是未审核状态，不可修改");
        }

        // 审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userId);
        // Ticket id "SFCI03" identifies the combination order kind to DPC. Operate id "Y" and the
        // request's confirm date complete the request.
        dpcCheck.setTicketId("SFCI03");
        dpcCheck.setTicketType(td001);
        dpcCheck.setTicketNo(td002);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(bWorkOrder.getConfirmDate());
        dpcCheck.setSourceIp("");


        // On success, the result has null data. Otherwise getSuccessMsg receives the response and,
        // if it returns normally, a generic failure is returned.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(action + "审核成功", null, td001 + "-" + td002);
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }
}
