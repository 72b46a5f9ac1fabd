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
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.ReturnGoodsBody;
import com.talretix.yf.entity.check.ReturnGoodsCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.PURTJ;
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
 * 预发服务实现类
 */
@Service
public class OutboundServiceImpl extends BaseService  implements IOutboundService {
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    @Autowired
    private OutboundMapper outboundMapper;

    @Autowired
    private OutboundServiceImpl outboundService;


    /**
     * 审核采购退货单
     * @param returnGoodsCheck 采购退货单
     * @return AjaxResult
     */
    @Override
    public AjaxResult approveReturnGoods(ReturnGoodsCheck returnGoodsCheck) {
        String docType = returnGoodsCheck.getTi001();
        String docNo = returnGoodsCheck.getTi002();
        String companyId = returnGoodsCheck.getCompanyId();
        String userName = returnGoodsCheck.getUserName();

        String billName = "退货单";

        PURTI purti = new PURTI();
        purti.setCompanyId(companyId);
        purti.setTi001(docType);
        purti.setTi002(docNo);
        Map purtiDto = this.getPURTI(purti);
        if(StringUtils.isNull(purtiDto)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不存在");
        }
        // 单据状态
        if(!"N".equals(purtiDto.get("ti013"))){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }

        //判断库存是否满足
        List<Map> purtjListGroupBy = this.getPURTJListGroupBy(purti);
        for (Map map:purtjListGroupBy){
            // String concatenation turns a null column into the text "null" and does not throw.
            String goodsNo = map.get("tj004")+"";//品号
            String warehouseNo = map.get("tj011")+"";//仓库
            String batchNumber = map.get("tj012")+"";//批号
            // tj022 must be a non-null BigDecimal. Anything else throws before the stock check.
            double count = ((BigDecimal) map.get("tj022")).doubleValue();//采购基本数量

            this.checkInventoryLevels(companyId,goodsNo,warehouseNo,batchNumber,count);
        }

        //验证DPC存在的采购退货单
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1"); // 产品ID
        dpcCheck.setCompanyId(companyId); // 公司ID（根目录）
        dpcCheck.setUserId(userName); // 用户ID
        dpcCheck.setTicketId("PURI11"); // 表单编号
        dpcCheck.setTicketType(docType); // 修改单别
        dpcCheck.setTicketNo(docNo); // 修改单号
        dpcCheck.setTicketVer(""); // 版本号
        dpcCheck.setSerialNo(""); // 序号
        dpcCheck.setOperateId("Y"); // 作业代码
        dpcCheck.setConfirmDate(returnGoodsCheck.getConfirmDate()); // 业务日期
        dpcCheck.setSourceIp(""); // ERP客户端IP

        // A failed DPC check returns a failure result and does not throw.
        JSONObject jsonObject = this.checkBillByDpc(dpcCheck);
        if(this.isSuccess(jsonObject)){
            return AjaxResult.success(billName+"审核成功",null,docType+"-"+docNo);
        }else{
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }

    }

    /**
     * 创建并且审核采购退货单
     * @param returnGoods
     * @return
     */
    @Override
    public AjaxResult createAndApproveReturnGoods(ReturnGoods returnGoods) {

        //保存采购退货单
        PURTI purti = outboundService.insertReturnGoods(returnGoods);
        String companyId = returnGoods.getCompanyId();
        String docType = purti.getTi001();
        String docNo = purti.getTi002();
        // The try covers only approval. If approval throws, the header and details inserted above
        // are deleted and the message is returned as a failure. A failure result from approval
        // without an exception falls through to success.
        try {
            //审核采购退货单
            ReturnGoodsCheck returnGoodsCheck = new ReturnGoodsCheck();
            returnGoodsCheck.setCompanyId(companyId);
            returnGoodsCheck.setUserName(returnGoods.getUserName());
            returnGoodsCheck.setTi001(docType);
            returnGoodsCheck.setTi002(docNo);
            this.approveReturnGoods(returnGoodsCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();

            //删除采购退货单
            this.deletePURTI(purti);
            this.deletePURTJ(purti);
            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("退货单："+docType+"-"+docNo+"创建并审核成功",null,docType+"-"+docNo);

    }

    /**
     * 修改采购退货单（不审核）
     * @param returnGoods 退货单
     * @return AjaxResult
     */
    @Override
    public AjaxResult updReturnGoods(ReturnGoods returnGoods){
        //保存采购退货单
        outboundService.startUpdateReturnGoods(returnGoods);
        return AjaxResult.success("采购退货单："+returnGoods.getTi001()+"-"+returnGoods.getTi002()+"修改成功");
    }

    /**
     * 保存退货单并审核
     * @param returnGoods 要修改的退货单
     * @return AjaxResult
     */
    @Override
    public AjaxResult updAndApproveReturnGoods(ReturnGoods returnGoods) {
        // The update commits in its own proxied transaction before approval starts. If approval
        // throws, the saved changes are kept.
        outboundService.startUpdateReturnGoods(returnGoods);
        //审核采购退货单
        ReturnGoodsCheck returnGoodsCheck = new ReturnGoodsCheck();
        returnGoodsCheck.setCompanyId(returnGoods.getCompanyId());
        returnGoodsCheck.setUserName(returnGoods.getUserName());
        returnGoodsCheck.setTi001(returnGoods.getTi001());
        returnGoodsCheck.setTi002(returnGoods.getTi002());
        this.approveReturnGoods(returnGoodsCheck);

        return AjaxResult.success("退货单："+returnGoods.getTi001()+"-"+returnGoods.getTi002()+"修改并审核成功",null,returnGoods.getTi001()+"-"+returnGoods.getTi002());
    }

    /**
     * 采购退货单分单并审核，审核失败时分单结果保留
     * @param returnGoods 退货单
     * @return AjaxResult
     */
    @Override
    public AjaxResult splitRowsReturnGoods(ReturnGoods returnGoods) {

        String companyId = returnGoods.getCompanyId();
        String docType = returnGoods.getTi001();
        String docNo = returnGoods.getTi002();

        String billName = "采购退货单";

        //采购退货单主档
        PURTI purti = new PURTI();
        purti.setCompanyId(companyId);
        purti.setTi001(docType);
        purti.setTi002(docNo);
        Map purtiDto = this.getPURTI(purti);
        if(StringUtils.isNull(purtiDto)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不存在");
        }
        // 单据状态
        if(!"N".equals(purtiDto.get("ti013"))){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }

        for (ReturnGoodsBody returnGoodsBody : returnGoods.getDetailList()) {
            if (StringUtils.isEmpty(returnGoodsBody.getTj003())) {
                throw new BaseException("新的序号不能为空");
            }
            if (StringUtils.isEmpty(returnGoodsBody.getTj003Old())) {
                throw new BaseException("旧的序号不能为空");
            }
        }
        //通过注入的代理调用，使复制和修改在同一事务中执行
        outboundService.copyAndUpdateReturnGoods(companyId,docType,docNo,purti,returnGoods);
        //分单成功后审核，审核失败时分单结果保留
        try {
            //审核采购退货单
            ReturnGoodsCheck returnGoodsCheck = new ReturnGoodsCheck();
            returnGoodsCheck.setCompanyId(returnGoods.getCompanyId());
            returnGoodsCheck.setUserName(returnGoods.getUserName());
            returnGoodsCheck.setTi001(returnGoods.getTi001());
            returnGoodsCheck.setTi002(returnGoods.getTi002());
            // A failure here is returned as a result and not thrown. The split rows and updated
            // details that were already committed stay in place.
            this.approveReturnGoods(returnGoodsCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("采购退货单："+docType+"-"+docNo+"修改并审核成功",docNo,docType+"-"+docNo);
    }

    /**
     * 复制和修改退货单
     @param companyId 集团企业
     @param docType 单别
     @param docNo 单号
     @param purti 采购退货单主档
     @param returnGoods 采购退货单
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdateReturnGoods(String companyId, String docType, String docNo, PURTI purti, ReturnGoods returnGoods) {
        //复制采购退货单明细
        outboundService.startCopy(companyId, docType, docNo, purti, returnGoods);
        //采购退货单修改
        outboundService.startUpdateReturnGoods(returnGoods);
    }

    /**
     * 复制采购退货单
     @param companyId 集团企业
     @param docType 单别
     @param docNo 单号
     @param purti 采购退货单主档
     @param returnGoods 采购退货单
     */
    @Transactional(rollbackFor = Exception.class)
    public void startCopy(String companyId, String docType, String docNo, PURTI purti, ReturnGoods returnGoods) {
        //采购退货单流水号
        int i = outboundMapper.getMaxPURTJSeq(purti);
        // i starts at the highest existing sequence and goes up once per incoming row, even when
        // that row is not copied. With a maximum of 3, an unchanged first row and a changed second
        // row, the copy is numbered from i = 5.
        for(ReturnGoodsBody returnGoodsBody:returnGoods.getDetailList()){
            //采购退货单新建对象
            PURTJ purtj = new PURTJ();
            purtj.setCompanyId(companyId);
            purtj.setTj001(docType);
            purtj.setTj002(docNo);

            i++;
            String serialNumber = this.getSerialNumber(i);
            purtj.setTj003(serialNumber);
            purtj.setTj003Old(returnGoodsBody.getTj003Old());
            //判断分单和原单序号是否一致，一致不需要分单
            if(!returnGoodsBody.getTj003().equals(returnGoodsBody.getTj003Old())){
                // The body's tj003 is overwritten with the new sequence. The update that follows
                // then targets the copied row, and the row under tj003Old is left as it was.
                returnGoodsBody.setTj003(serialNumber);
                //将采购退货单复制一份
                outboundMapper.copyPURTJ(purtj);
            }
        }
    }

    /**
     * 采购退货单修改
     * @param returnGoods 退货单信息
     */
    @Transactional(rollbackFor = Exception.class)
    public void startUpdateReturnGoods(ReturnGoods returnGoods) {
        String companyId = returnGoods.getCompanyId();
        String docType = returnGoods.getTi001();
        String docNo = returnGoods.getTi002();

        String billName = "采购退货单";

        //采购退货单主档
        PURTI purtiReq = new PURTI();
        purtiReq.setCompanyId(companyId);
        purtiReq.setTi001(docType);
        purtiReq.setTi002(docNo);
        Map purtiDtoCheck = this.getPURTI(purtiReq);
        if(StringUtils.isNull(purtiDtoCheck)){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不存在");
        }
        // 单据状态
        if(!"N".equals(purtiDtoCheck.get("ti013"))){
            throw new BaseException(billName+"："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }

        // 判断传过来的数据是否为空
        for (ReturnGoodsBody returnGoodsBody: returnGoods.getDetailList()){
            //采购退货单单体信息（先赋值单别单号，再查询已有明细补全未传的字段）
            returnGoodsBody.setTj001(returnGoods.getTi001());
            returnGoodsBody.setTj002(returnGoods.getTi002());
            PURTJ purtj = new PURTJ();
            purtj.setCompanyId(companyId);
            purtj.setTj001(returnGoodsBody.getTj001());
            purtj.setTj002(returnGoodsBody.getTj002());
            purtj.setTj003(returnGoodsBody.getTj003());
            Map purtjDto = this.getPURTJ(purtj);
            // 采购单别
            if (StringUtils.isEmpty(returnGoodsBody.getTj001())) {
                throw new BaseException("请输入单别");
            }
            // 采购单号
            if (StringUtils.isEmpty(returnGoodsBody.getTj002())) {
                throw new BaseException("请输入单号");
            }
            // 采购序号
            if (StringUtils.isEmpty(returnGoodsBody.getTj003())) {
                throw new BaseException("请输入序号");
            }
            // 品号
            if (StringUtils.isEmpty(returnGoodsBody.getTj004())) {
                returnGoodsBody.setTj004(purtjDto.get("tj004")+"");

            }
            // 数量
            if (StringUtils.isEmpty(returnGoodsBody.getTj009())) {
                returnGoodsBody.setTj009(String.valueOf(purtjDto.get("tj009")));

            }
            // 采购仓库
            if (StringUtils.isEmpty(returnGoodsBody.getTj011())) {
                returnGoodsBody.setTj011(purtjDto.get("tj011")+"");

            }
            // 批号
            if (StringUtils.isEmpty(returnGoodsBody.getTj012())) {
                returnGoodsBody.setTj012(purtjDto.get("tj012")+"");
            }

        }

        // 修改采购退货单主档
        String currentTime = TimeUtils.getCurrentTime();
        // This object holds only the keys, modifier and modification date, plus the fields set by
        // commonSetErpUdfField. The header's currency, tax and rate are read from the stored row.
        PURTI purti = new PURTI();
        purti.setCompanyId(companyId);
        purti.setModiDate(currentTime);//修改日期
        purti.setModifier(returnGoods.getUserName());//修改人员
        purti.setTi001(returnGoods.getTi001());//采购单别
        purti.setTi002(returnGoods.getTi002());//采购单号

        // The status is checked again on the same key just before the header changes.
        Map purtiDto = this.getPURTI(purti);
        if(StringUtils.isNull(purtiDto)){
            throw new BaseException("该退货单不在ERP中");
        }

        // 单据状态
        if(!"N".equals(purtiDto.get("ti013"))){
            throw new BaseException("该退货单不是未审核状态，不可修改");
        }


        // 设置标准生成的字段
        this.commonSetErpUdfField(purti,returnGoods);

        String factoryNo = purtiDto.get("ti005")+"";//工厂别
        String currency = purtiDto.get("ti006")+"";//币种

        //小数最大精度
        COUNT countCount = this.getCountCount(companyId,currency);
        String tax = purtiDto.get("ti009")+"";//代码
        double taxRate = ((BigDecimal) purtiDto.get("ti027")).doubleValue();//税率
        double exchangeRate = ((BigDecimal) purtiDto.get("ti007")).doubleValue();//汇率

        for(ReturnGoodsBody returnGoodsBody : returnGoods.getDetailList()){
            PURTJ purtj = new PURTJ();
            purtj.setCompanyId(companyId);
            purtj.setModiDate(currentTime);//修改日期
            purtj.setModifier(returnGoods.getUserName());//修改人员
            purtj.setTj001(returnGoodsBody.getTj001());//采购单别
            purtj.setTj002(returnGoodsBody.getTj002());//采购单号
            purtj.setTj003(returnGoodsBody.getTj003());//采购序号

            Map purtjDto = this.getPURTJ(purtj);
            double ti008 = ((BigDecimal) purtjDto.get("tj008")).doubleValue();//单价

            //采购退货单数量
            purtj.setTj009(this.dealDoubleSmall(Double.parseDouble(returnGoodsBody.getTj009()),countCount.getCountCount()));

            //采购定价基本数量
            double jjCount = purtj.getTj009();
            //只要是单位小数转换，就首先判断该单据的交货单位和表头单位是否相同
            Map cmsmaDto = this.getCMSMA(companyId);

            // The pricing quantity is converted only when ma070 is "Y" and the purchase and
            // pricing units differ after trimming. Otherwise it equals the rounded tj009.
            if("Y".equals(cmsmaDto.get("ma070"))){
                //采购单位与计价单位不同时，按单位换算计算计价数量
                if(!(purtjDto.get("tj007")+"").trim().equals((purtjDto.get("tj047")+"").trim())){
                    String goodsNo = returnGoodsBody.getTj004();
                    String procurementUnit = purtjDto.get("tj007")+"";
                    String pricingUnit = purtjDto.get("tj047")+"";

                    INVMD invmd = new INVMD();
                    invmd.setCompanyId(companyId);
                    invmd.setMd001(goodsNo);
                    invmd.setMd002(procurementUnit);
                    Map invmdDto1 = this.getINVMD(invmd);
                    double v1;
                    if(StringUtils.isNull(invmdDto1)){
                        v1 = 1;
                    }else{
                        // The unit factor is md003 / md004. A unit with no INVMD row counts as 1.
                        v1 = ((BigDecimal) invmdDto1.get("md003")).doubleValue() / ((BigDecimal) invmdDto1.get("md004")).doubleValue();
                    }

                    invmd.setCompanyId(companyId);
                    invmd.setMd001(goodsNo);
                    invmd.setMd002(pricingUnit);
                    Map invmdDto2 = this.getINVMD(invmd);
                    double v2;
                    if(StringUtils.isNull(invmdDto2)){
                        v2 = 1;
                    }else{
                        v2 = ((BigDecimal) invmdDto2.get("md003")).doubleValue() / ((BigDecimal) invmdDto2.get("md004")).doubleValue();
                    }
                    // Example: quantity 24 with a purchase-unit factor of 12 and a pricing-unit
                    // factor of 1 gives 24 × 1 / 12 = 2. This value is not rounded before it is
                    // stored in tj048.
                    jjCount = jjCount*v2/v1;
                }
            }
            purtj.setTj048(jjCount);//采购定价基本数量
            //采购本位币金额
            double amount = jjCount * ti008;
            purtj.setTj010(this.dealDoubleSmall(amount,countCount.getAmountCount()));

            // 判断仓库
            if(this.checkWarehouse(companyId,factoryNo, returnGoodsBody.getTj011())){
                throw new BaseException(MsgUtils.getWarehouseError(returnGoodsBody.getTj011()));
            }
            purtj.setTj011(returnGoodsBody.getTj011());//采购仓库

            // 客供料件
            purtj.setTj019(returnGoodsBody.getTj019());

            // 批号
            Map invmbDto = this.getINVMB(companyId, purtjDto.get("tj004")+"");
            purtj.setTj012(this.getBatchNumber(invmbDto,returnGoodsBody.getTj012()));

            //采购基本数量
            double kcCount = 0;
            kcCount = purtj.getTj009();
            //判断采购单位是否和库存单位一致
            if(!(purtjDto.get("tj007")+"").trim().equals((purtjDto.get("mb004")+"").trim())){

                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(purtjDto.get("tj004")+"");
                invmd.setMd002(purtjDto.get("tj007")+"");
                Map invmdDto = this.getINVMD(invmd);

                if(StringUtils.isNull(invmdDto)){
                    throw new BaseException(purtjDto.get("tj004")+""+purtjDto.get("tj007")+"（品号-单位 不存在于ERP）");
                }
                // This is the inverse of the pricing factor. Quantity 2 with md003 = 1 and md004 =
                // 12 gives 24 in the stock unit. Unlike the pricing conversion, a missing unit row
                // is an error here.
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();

            }
            purtj.setTj022(this.dealDoubleSmall(kcCount,countCount.getCountCount()));//tj022采购基本数量

            // 未税金额，税额，本位币未税金额，本位币税额
            Amount amountByTax = this.getAmountByTax(tax,amount,taxRate,countCount);
            purtj.setTj030(this.dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));
            purtj.setTj031(this.dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));

            // Local-currency values multiply the unrounded parts by the header exchange rate and
            // then round. So tj032 + tj033 may differ from the rounded tj010 × rate by one unit in
            // the last place.
            purtj.setTj032(this.dealDoubleSmall(amountByTax.getPreTaxAmount()*exchangeRate,countCount.getAmountCount()));
            purtj.setTj033(this.dealDoubleSmall(amountByTax.getTaxAmount()*exchangeRate,countCount.getAmountCount()));
            //按照序号修改每一条的明细
            this.updatePURTJ(purtj);

        }
        //修改采购退货单主档
        this.updatePURTI(purti);
    }




    /**
     * 查询采购退货单
     * @param baseQueryReq
     * @return
     */
    @Override
    public Result<List<ReturnGoods>> queryOutReturnGoods(BaseQueryReq baseQueryReq) {
        List<ReturnGoods> list = outboundMapper.queryOutReturnGoods(baseQueryReq);
        return new Result<>(list);
    }
}
