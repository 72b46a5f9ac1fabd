package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.Amount;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.check.BorrowingFormCheck;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.update.SaleReturnGoodsBodyUpd;
import com.talretix.yf.entity.update.SaleReturnGoodsUpd;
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

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService
{
    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    @Autowired
    private WarehousingMapper warehousingMapper;

    /**
     * Self-reference to this bean's Spring proxy, used for calls that must not bypass it.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;


    public AjaxResult updateSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoods)
    {
        String companyId = saleReturnGoods.getCompanyId();
        //获取销货单信息
        COPTI copti = new COPTI();
        copti.setCompanyId(companyId);
        copti.setTi001(saleReturnGoods.getTi001());
        copti.setTi002(saleReturnGoods.getTi002());
        copti.setModifier(saleReturnGoods.getUserName());
        copti.setModiDate(TimeUtils.getCurrentTime());
        Map coptiDto = getCOPTI(copti);
        if (StringUtils.isNull(coptiDto)){
            throw new BaseException("销退单:"+saleReturnGoods.getTi001()+"-"+saleReturnGoods.getTi002()+"不存在");
        }
        // Only documents whose ti019 is "N" may be edited. A null status is rejected too.
        if (!"N".equals(coptiDto.get("ti019"))){
            throw new BaseException("销退单:"+saleReturnGoods.getTi001()+"-"+saleReturnGoods.getTi002()+"不是未审核状态");
        }
        String tax = coptiDto.get("ti013")+"";
        String currency = coptiDto.get("ti008")+"";
        // These fields must come back from the mapper as BigDecimal, or the casts fail.
        double exchangeRate = ((BigDecimal) coptiDto.get("ti009")).doubleValue();
        double taxRate =  ((BigDecimal) coptiDto.get("ti036")).doubleValue();
        COUNT countCount = getCountCount(companyId, currency);

        //记录每条明细的销退单序号
        List<String> xhs = new ArrayList<>();
        //做每条明细的校验和赋值
        for (SaleReturnGoodsBodyUpd saleReturnGoodsBody : saleReturnGoods.getDetailList())
        {
            // A serial number is required because it identifies which stored line to load and
            // update.
            if(StringUtils.isEmpty(saleReturnGoodsBody.getTj003())){
                throw new BaseException("序号不能为空");
            }
            COPTJ coptj = new COPTJ();
            coptj.setCompanyId(companyId);
            coptj.setTj001(saleReturnGoods.getTi001());
            coptj.setTj002(saleReturnGoods.getTi002());
            coptj.setTj003(saleReturnGoodsBody.getTj003());
            Map coptjMap = getCOPTJMap(coptj);
            xhs.add(saleReturnGoodsBody.getTj003());
            String factoryNo = saleReturnGoods.getTi007();
            //未传仓库、批号时沿用明细原有的值
            if (StringUtils.isEmpty(saleReturnGoodsBody.getTj013()))
            {
                // Keeps the line's stored warehouse when none is passed, so the warehouse check
                // always has a value.
                saleReturnGoodsBody.setTj013(coptjMap.get("tj013")+"");
            }
            if (StringUtils.isEmpty(saleReturnGoodsBody.getTj014()))
            {
                saleReturnGoodsBody.setTj014(coptjMap.get("tj014")+"");
            }
            //判断仓库
            String warehouse = saleReturnGoodsBody.getTj013();
            String goodsNo = saleReturnGoodsBody.getTj004();
            String batchNumber = saleReturnGoodsBody.getTj014();
            // A true result means the warehouse is rejected for this factory.
            if (checkWarehouse(companyId, factoryNo, warehouse))
            {
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            //判断库存商品
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(goodsNo);
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }
            //根据库存管理这个标准处理批号
            saleReturnGoodsBody.setTj014(getBatchNumber(invmbDto, batchNumber));
            //计算“库计数量”
            double count = 0;
            //判断是手动输入还是 后面四个数量相加得来的
            if("1".equals(saleReturnGoodsBody.getTj041Cus())){
                count = saleReturnGoodsBody.getTj007();
            }else {
                // Unless the line is flagged "1" for manual entry, the quantity is always the sum
                // of the four sub-quantities. For example, 5 + 2 + 0 + 1 gives 8.
                count = saleReturnGoodsBody.getTj039() + saleReturnGoodsBody.getTj040() + saleReturnGoodsBody.getTj050() + saleReturnGoodsBody.getTj051();
            }
            double kkCount = count;
            // Conversion happens only when the item's unit mb004 differs from the line's unit
            // tj008 after trimming. If they match, the stock quantity equals the entered quantity.
            if (!(invmbDto.get("mb004")+"").trim().equals((coptjMap.get("tj008")+"").trim()))
            {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(coptjMap.get("tj008")+"");
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto))
                {
                    throw new BaseException(goodsNo+coptjMap.get("tj008")+"（品号-单位 不存在于ERP）");
                }
                // Converts the entered quantity into the item's stock unit using md004 / md003.
                // For example, 24 entered with md004 = 1 and md003 = 12 gives 2.
                kkCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            //(库存单位)库计数量需要四舍五入并且处理精度
            coptj.setTj007(dealDoubleSmall(count, countCount.getCountCount()));
            coptj.setTj009(dealDoubleSmall(kkCount, countCount.getCountCount()));
            // The amount is priced on tj039 alone. The tj040, tj050 and tj051 quantities add to
            // the stock quantity but not to the amount.
            double amount = saleReturnGoodsBody.getTj039() * ((BigDecimal) coptjMap.get("tj011")).doubleValue();
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount);
            //计算各种金额
            coptj.setTj012(dealDoubleSmall(amount,countCount.getAmountCount()));
            coptj.setTj013(warehouse);
            coptj.setTj014(saleReturnGoodsBody.getTj014());
            coptj.setTj023(saleReturnGoodsBody.getTj023());
            coptj.setTj031(dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));
            coptj.setTj032(dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));
            coptj.setTj033(dealDoubleSmall(amountByTax.getLocalPreTaxAmount(),countCount.getAmountCount()));
            coptj.setTj034(dealDoubleSmall(amountByTax.getLocalTaxAmount(),countCount.getAmountCount()));
            coptj.setTj038(TimeUtils.getCurrentTime("yyyyMMdd"));
            coptj.setTj039(dealDoubleSmall(saleReturnGoodsBody.getTj039(),countCount.getCountCount()));
            coptj.setTj040(dealDoubleSmall(saleReturnGoodsBody.getTj040(),countCount.getCountCount()));
            coptj.setTj050(dealDoubleSmall(saleReturnGoodsBody.getTj050(),countCount.getCountCount()));
            coptj.setTj051(dealDoubleSmall(saleReturnGoodsBody.getTj051(),countCount.getCountCount()));
            //验退码赋值
            if("1".equals(saleReturnGoodsBody.getTj041Cus())){
                coptj.setTj041(saleReturnGoodsBody.getTj041());
            }else {
                // An existing tj041 of "0" is always kept. Otherwise the code becomes "2" when
                // tj040 is exactly 0 and "3" when it is not.
                if (0 == saleReturnGoodsBody.getTj040())
                {
                    if ("0".equals(coptjMap.get("tj041")))
                    {
                        coptj.setTj041("0");
                    }
                    else
                    {
                        coptj.setTj041("2");
                    }
                }
                else
                {
                    if ("0".equals(coptjMap.get("tj041")))
                    {
                        coptj.setTj041("0");
                    }
                    else
                    {
                        coptj.setTj041("3");
                    }
                }
            }
            //这里是执行更新sql
            updateCOPTJ(coptj);
        }

        // The header's modifier and modify date are written only after every detail line has
        // passed its checks and been updated.
        updateCOPTI(copti);
        return AjaxResult.success("销货单："+copti.getTi001() + "-" + copti.getTi002()+"修改成功");
    }

    /**
     *
     * 功能描述:
     * 修改并审核销退单
     *
     * @param: [saleReturnGoods]
     * @return: com.talretix.base.common.AjaxResult
     */
    @Override
    public AjaxResult updAndApproveSaleReturnGoods(SaleReturnGoodsUpd saleReturnGoods) {
        // Calling through the injected bean instead of this routes the call through the Spring
        // proxy, so proxy-applied behaviour on the target method takes effect. If the update
        // throws, approval is never attempted.
        warehousingService.updateSaleReturnGoods(saleReturnGoods);
        SaleReturnGoodsCheck saleReturnGoodsCheck = new SaleReturnGoodsCheck();
        saleReturnGoodsCheck.setCompanyId(saleReturnGoods.getCompanyId());
        saleReturnGoodsCheck.setUserName(saleReturnGoods.getUserName());
        saleReturnGoodsCheck.setTi001(saleReturnGoods.getTi001());
        saleReturnGoodsCheck.setTi002(saleReturnGoods.getTi002());
        return approveSaleReturnGoods(saleReturnGoodsCheck);
    }



    @Override
    public Result<List<BorrowingForm>> queryBorrowingForm(BorrowingForm borrowingForm) {
        List<BorrowingForm> list = warehousingMapper.queryBorrowingForm(borrowingForm);
        return new Result<>(list);
    }

    /**
     *
     * 功能描述:
     * 创建  借调-借货单
     *
     * @param: [borrowingForm]
     * @return: com.talretix.base.common.AjaxResult
     */
    @Override
    public AjaxResult createBorrowWarehousing(BorrowingForm borrowingForm){
        INVTF invtf = warehousingService.insertBorrowingForm(borrowingForm);
        String docType = invtf.getTf001();
        String docNo = invtf.getTf002();
        return AjaxResult.success("借入(借出)单："+docType.trim()+"-"+docNo+"创建成功",docType.trim()+"-"+docNo);
    }



    /**
     *
     * 功能描述:
     * 创建并审核 借调-借货单
     *
     * @param: [borrowingForm]
     * @return: com.talretix.base.common.AjaxResult
     */
    @Override
    public AjaxResult createAndApproveBorrowWarehousing(BorrowingForm borrowingForm) {
        INVTF invtf = warehousingService.insertBorrowingForm(borrowingForm);
        String companyId = borrowingForm.getCompanyId();

        String docType = invtf.getTf001();
        String docNo = invtf.getTf002();
        //若审核失败，则删除自动创建的数据
        try {
            BorrowingFormCheck borrowingFormCheck = new BorrowingFormCheck();
            borrowingFormCheck.setCompanyId(companyId);
            borrowingFormCheck.setUserName(borrowingForm.getUserName());
            borrowingFormCheck.setTf001(docType);
            borrowingFormCheck.setTf002(docNo);
            approveBorrowWarehousing(borrowingFormCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();
            //删除自动创建的借入(借出)单单头和单身
            if(!"notdel".equals(borrowingForm.getModifyType())){
                deleteINVTF(invtf);
                deleteINVTG(invtf);
            }
            // An approval failure is returned as a fail result rather than rethrown. An exception
            // thrown by the deletes still propagates.
            return AjaxResult.fail(e.getMessage());
        }
        // Both parts are trimmed here, while the messages trim only the type.
        borrowingForm.setDocNo(invtf.getTf001().trim()+"-"+invtf.getTf002().trim());
        // The query is filtered by the docNo set just above and must return at least one row. An
        // empty list throws here.
        return AjaxResult.success("借入(借出)单："+docType.trim()+"-"+docNo+"创建并审核成功",warehousingMapper.queryBorrowingForm(borrowingForm).get(0),docType.trim()+"-"+docNo);
    }

}
