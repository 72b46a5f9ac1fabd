package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.OtherWarehousingBody;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.MOCTH;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.mapper.WarehousingMapper;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {

    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    @Autowired
    private WarehousingMapper warehousingMapper;

    @Autowired
    private WarehousingServiceImpl warehousingService;

    /**
     * 委外采购订单校验
     *
     * @param docType:采购单别
     * @param docNo:采购单号
     * @param companyId:公司别
     * @param billName:单据名称
     * @param type:校验类型（approve:审核校验）
     */
    public void checkOutsourcingPurOrder(String docType, String docNo, String companyId, String billName, String type) {
        MOCTH mocth = new MOCTH();
        mocth.setCompanyId(companyId);
        mocth.setTh001(docType);
        mocth.setTh002(docNo);
        Map mocthDto = getMOCTH(mocth);
        if (StringUtils.isNull(mocthDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Only documents still in state "N" pass; any other value, including null, is rejected.
        if (!"N".equals(mocthDto.get("th023"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Concatenation turns null into "null", so the quantity and material checks run only when
        // the value is exactly "Y".
        String cr = mocthDto.get("mq042") + "";
        String ql = mocthDto.get("mq043") + "";

        List<Map> mocthList = getMOCTIList(mocth);
        // 审核时，判断是否有主件品号为待验的数据
        if ("approve".equals(type)) {
            for (Map map : mocthList) {
                if ("1".equals(map.get("ti035"))) {
                    throw new BaseException("委外工单：" + map.get("ti013") + "-" + map.get("ti014") + "的主件品号是待验状态");
                }
            }
        }
        //数量超单据数量控制
        if ("Y".equals(cr)) {
            for (Map map : mocthList) {
                if (StringUtils.isEmpty(map.get("ta002") + "")) {
                    // 工单为空不判断
                    continue;
                }
                // Remaining quantity is ta015 minus ta017, rounded to 6 decimals to remove double
                // noise, e.g. 0.3 - 0.1 gives 0.19999999999999998, which rounds to 0.2.
                double sumCount = dealDoubleSmall(((BigDecimal) map.get("ta015")).doubleValue() - ((BigDecimal) map.get("ta017")).doubleValue(), 6);
                double rkCount = ((BigDecimal) map.get("ti007")).doubleValue();
                // When these flags are "Y", ta018 and ta060 are also deducted from the remaining
                // quantity.
                if ("Y".equals(map.get("bmb001"))) {
                    sumCount = sumCount - ((BigDecimal) map.get("ta018")).doubleValue();
                }
                if ("Y".equals(map.get("bmb002"))) {
                    sumCount = sumCount - ((BigDecimal) map.get("ta060")).doubleValue();
                }
                // The check runs only when this query returns a row, and it compares that row's
                // ti007, not the line's own ti007.
                Map map1 = warehousingMapper.getOutsourcingPurOrderCheckWorkOrderBodyListNoY(companyId, map.get("ti013") + "", map.get("ti014") + "");
                if (StringUtils.isNotNull(map1)) {
                    // 数量四舍五入
                    sumCount = dealDoubleSmall(sumCount, 6);
                    rkCount = dealDoubleSmall(((BigDecimal) map1.get("ti007")).doubleValue(), 6);
                    // The first line that exceeds its limit stops the check with an error.
                    if (rkCount > sumCount) {
                        throw new BaseException("数量超入[工单/产品品号]:[" + map.get("ti013") + "-" + map.get("ti014") + "/" + map.get("ta006") + "]");
                    }
                }
            }
        }

        //是否检查工单料要足
        if ("Y".equals(ql)) {
            List<Map> l = warehousingMapper.getOutsourcingPurOrderCheckWorkOrderBodyList(mocth);
            // Every returned row is a shortage, and all of them are listed in one message.
            if (l.size() > 0) {
                StringBuilder sb = new StringBuilder("工单领料不足[工单/产品品号/材料品号/品名]:");
                for (Map map : l) {
                    sb.append("[").append(map.get("ta001")).append("-").append(map.get("ta002")).append("/").append(map.get("ta006")).append("/").append(map.get("tb003")).append("/").append(map.get("tb012")).append("]");
                }
                throw new BaseException(sb.toString());
            }
        }
    }

    /**
     * 录入委外采购入库单
     */
    private AjaxResult oldInsertBill(OutPurOrder outPurOrder) {
        return AjaxResult.success();
    }

    @Override
    public Result<List<ProdReturn>> queryProdReturn(ProdReturn prodReturn) {
        List<ProdReturn> list = warehousingMapper.queryProdReturn(prodReturn);
        return new Result(list);
    }

    @Override
    public Result<List<OtherWarehousing>> queryOtherWarehousing(OtherWarehousing otherWarehousing) {
        List<OtherWarehousing> list = warehousingMapper.queryOtherWarehousing(otherWarehousing);
        return new Result(list);
    }

    /**
     * 创建其他入库
     *
     * @param otherWarehousing
     * @return
     */
    @Override
    public AjaxResult createOtherWarehousing(OtherWarehousing otherWarehousing) {
        // 处理业务
        INVTA invtaDto = warehousingService.insertOtherWarehousing(otherWarehousing);
        // The request company is used for the approval check and the cleanup, while type and
        // number come from the inserted header.
        String companyId = otherWarehousing.getCompanyId();

        String docType = invtaDto.getTa001();
        String docNo = invtaDto.getTa002();
        return AjaxResult.success("库存交易单：" + docType + "-" + docNo + "创建成功", null, docType + "-" + docNo);
    }

    /**
     * 创建并审核其他入库
     *
     * @param otherWarehousing
     * @return
     */
    @Override
    public AjaxResult createAndApproveOtherWarehousing(OtherWarehousing otherWarehousing) {
        // 处理业务
        INVTA invtaDto = warehousingService.insertOtherWarehousing(otherWarehousing);
        String companyId = otherWarehousing.getCompanyId();

        String docType = invtaDto.getTa001();
        String docNo = invtaDto.getTa002();
        // 审核数据
        try {
            OtherWarehousingCheck otherWarehousingCheck = new OtherWarehousingCheck();
            otherWarehousingCheck.setCompanyId(companyId);
            otherWarehousingCheck.setUserName(otherWarehousing.getUserName());
            otherWarehousingCheck.setTa001(docType);
            otherWarehousingCheck.setTa002(docNo);
            approveOtherWarehousing(otherWarehousingCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            INVTA invta = new INVTA();
            invta.setCompanyId(companyId);
            // 删除数据，保证数据一致性
            invta.setTa001(docType);
            invta.setTa002(docNo);
            // Both the header and the body lines of the new document are removed, and the failure
            // is returned as a fail result instead of being rethrown.
            deleteINVTA(invta);
            deleteINVTB(invta);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("库存交易单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    @Override
    public Result<List<ProdWarehousingUpd>> queryProdWarehousing(BaseQueryReq baseQueryReq) {
        List<ProdWarehousingUpd> list = warehousingMapper.queryProdWarehousing(baseQueryReq);
        return new Result(list);
    }

    /**
     * 录入其他入库
     *
     * @param otherWarehousing
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTA insertOtherWarehousing(OtherWarehousing otherWarehousing) {
        String companyId = otherWarehousing.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        INVTA invta = new INVTA();
        commonSetErpField(invta, otherWarehousing, currentTime);
        // Must come before getDocNo, which takes the document type.
        if (StringUtils.isEmpty(otherWarehousing.getTa001())) {
            throw new BaseException("单别不能为空");
        }
        BigDecimal b0 = BigDecimal.ZERO;
        String docType = otherWarehousing.getTa001();
        String docNo = getDocNo(companyId, otherWarehousing.getTa001(), "INVTA");

        invta.setTa001(docType);
        invta.setTa002(docNo);
        // 异动日期
        invta.setTa003(checkTime(otherWarehousing.getTa003(), time8));
        // 供货商
        invta.setTa004(StringUtils.isEmpty(otherWarehousing.getTa004()) ? "" : otherWarehousing.getTa004());
        // 部门
        invta.setTa005(otherWarehousing.getTa005());
        // 是否拆件式组合
        invta.setTa006("N");
        // 总数量
        invta.setTa007(b0);
        // 异动码
        invta.setTa008(otherWarehousing.getTa008());
        invta.setTa009("11");
        // 总成本
        invta.setTa010(b0);
        // 是否作iqc
        invta.setTa013("N");
        // 录入日期
        invta.setTa014(time8);
        invta.setTa015("");
        invta.setTa016(b0);
        // 审核码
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
        // 业务归属的会计主体
        invta.setTa033(getProject(companyId));
        // 取币别精度
        COUNT countCount = getCountCount(companyId, "RMB");
        // Running totals; the header is inserted only after every line, so ta011 and ta012 hold
        // the line sums.
        BigDecimal bCount = new BigDecimal("0");
        BigDecimal bAmount = new BigDecimal("0");
        // 序号自增
        int i = 1;

        // 表体处理
        for (OtherWarehousingBody otherWarehousingBody : otherWarehousing.getDetailList()) {
            INVTB invtb = new INVTB();
            commonSetErpField(invtb, otherWarehousing, currentTime);
            invtb.setTb001(docType);
            invtb.setTb002(docNo);
            invtb.setTb003(getSerialNumber(i++));
            //数据库解析取值赋值
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(otherWarehousingBody.getTb004());
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("品号为：" + otherWarehousingBody.getTb004() + "不存在ERP中");
            }
            // 品号
            invtb.setTb004(otherWarehousingBody.getTb004());
            // 品名
            invtb.setTb005(invmbDto.get("mb002") + "");
            // 规格
            invtb.setTb006(invmbDto.get("mb003") + "");
            // 数量
            invtb.setTb007(new BigDecimal(otherWarehousingBody.getTb007()));
            // 累加总数量
            bCount = bCount.add(invtb.getTb007());
            // 单位
            invtb.setTb008(invmbDto.get("mb004") + "");
            // 理论
            invtb.setTb009(new BigDecimal(otherWarehousingBody.getTb007()));
            // 单位成本
            BigDecimal dwcb = BigDecimal.ZERO;
            // A null or zero mb064 gives unit cost 0 and avoids division by zero; otherwise mb065
            // / mb064 is taken at the currency's unit-cost scale, e.g. 100 / 3 at scale 4 gives
            // 33.3333.
            if (StringUtils.isNull(invmbDto.get("mb064")) || BigDecimal.ZERO.compareTo((BigDecimal) invmbDto.get("mb064")) == 0) {
                dwcb = BigDecimal.ZERO;
            } else {
                dwcb = ((BigDecimal) invmbDto.get("mb065")).divide((BigDecimal) invmbDto.get("mb064"), countCount.getUnitCostCount(), RoundingMode.HALF_UP);
            }
            invtb.setTb010(dwcb);
            // 成本金额
            BigDecimal je = dwcb.multiply(invtb.getTb007()).setScale(countCount.getCostAmountCount(), RoundingMode.HALF_UP);
            bAmount = bAmount.add(je);
            invtb.setTb011(je);

            // 仓库
            if (checkWarehouse(companyId, otherWarehousing.getTa008(), otherWarehousingBody.getTb012())) {
                throw new BaseException(MsgUtils.getWarehouseError(otherWarehousingBody.getTb012()));
            }
            invtb.setTb012(otherWarehousingBody.getTb012());
            // 库位
            invtb.setTb013("");
            // 批号
            invtb.setTb014(getBatchNumber(invmbDto, otherWarehousingBody.getTb014()));
            // 品号不需要有效期校验和效期计算时清空效期字段
            if (!"Y".equals(invmbDto.get("mb127"))) {
                // The request's body objects are overwritten here, and invtb reads the expiry
                // fields back from them afterwards.
                otherWarehousingBody.setTb031("");
                otherWarehousingBody.setTb015("");
                otherWarehousingBody.setTb016("");
            } else {
                // 品号需要有效期校验和效期计算
                Map invmbDtoDate = checkGoods(companyId, otherWarehousingBody.getTb004(), otherWarehousingBody.getTb031(), otherWarehousingBody.getTb015(), otherWarehousingBody.getTb016(), invtb.getTb014());
                otherWarehousingBody.setTb031(invmbDtoDate.get("sc") + "");
                otherWarehousingBody.setTb015(invmbDtoDate.get("yx") + "");
                otherWarehousingBody.setTb016(invmbDtoDate.get("fj") + "");
            }
            invtb.setTb015(otherWarehousingBody.getTb015());
            invtb.setTb016(otherWarehousingBody.getTb016());
            invtb.setTb017(otherWarehousingBody.getTb017());
            invtb.setTb018("N");
            invtb.setTb019(time8);
            invtb.setTb020("");
            // 业务归属的会计主体
            invtb.setTb021(getProject(companyId));
            invtb.setTb022(b0);
            invtb.setTb023("");
            invtb.setTb024("");
            invtb.setTb025(b0);
            invtb.setTb026(b0);
            invtb.setTb027(b0);
            invtb.setTb028("");
            invtb.setTb029("##########");
            invtb.setTb030("");
            invtb.setTb031(otherWarehousingBody.getTb031());
            invtb.setTb032("");
            invtb.setTb033("");
            invtb.setTb034(null);
            invtb.setTb035(b0);
            invtb.setTb036(b0);
            invtb.setTb037(b0);
            // Any exception in the loop rolls back lines already inserted, because the method is
            // transactional when called through the proxy.
            insertINVTB(invtb);
        }
        invta.setTa011(bCount);
        invta.setTa012(bAmount);
        insertINVTA(invta);
        return invta;
    }
}
