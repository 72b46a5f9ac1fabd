package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.ProdWarehousing;
import com.talretix.yf.entity.ProdWarehousingBody;
import com.talretix.yf.entity.check.ProdWarehousingCheck;
import com.talretix.yf.entity.erp.CMSMD;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTF;
import com.talretix.yf.entity.erp.MOCTG;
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

    /**
     * Self-reference so that calls to createProdWarehousing and checkProdWarehousing go through
     * the Spring proxy. Plain this-calls would skip the proxy, and createProdWarehousing would
     * then run without its own transaction.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;

    @Override
    @Transactional(rollbackFor=Exception.class)
    public AjaxResult createProdWarehousing(ProdWarehousing prodWarehousing) {
        String companyId = prodWarehousing.getCompanyId();
        prodWarehousing.getUserName();
        String timeNow = TimeUtils.getCurrentTime();
        String dateEight = TimeUtils.getCurrentTime("yyyyMMdd");

        String docType = prodWarehousing.getTf001();
        COUNT countCount = getCountCount(companyId,"RMB");

        String billName = "生产入库";
        if(StringUtils.isEmpty(docType)){
            throw new BaseException("请输入"+ billName +"单别");
        }
        // A true result rejects the doc type for this bill kind.
        if(checkDocType(companyId,docType,"58")){
            throw new BaseException("单别:"+docType+"不是"+ billName +"单别。");
        }
        // The number is taken before any line is validated. A later throw rolls the insert back
        // with the rest of the transaction.
        String docNo = getDocNo(companyId,docType,"MOCTF","TF001","TF002");
        //生产入库单头
        MOCTF moctf = new MOCTF();
        commonSetErpField(moctf,prodWarehousing,timeNow);
        moctf.setTf001(docType);
        moctf.setTf002(docNo);
        moctf.setTf003(checkTime(prodWarehousing.getTf003(),dateEight));
        String factoryNo = prodWarehousing.getTf004();
        moctf.setTf004(prodWarehousing.getTf004());
        moctf.setTf005(prodWarehousing.getTf005());
        moctf.setTf006("N");
        moctf.setTf007("N");
        moctf.setTf008(0.D);
        moctf.setTf009("N");
        moctf.setTf010("N");
        String gzzx = prodWarehousing.getTf011();

        CMSMD cmsmd = new CMSMD();
        cmsmd.setCompanyId(companyId);
        log.info("校验工作中心前："+gzzx);
        //未传工作中心时，取第一条单身对应工单的工作中心
        if(StringUtils.isEmpty(gzzx)){
            // Only the first body line's work order supplies the work center. An empty detail list
            // leaves gzzx empty.
            for(ProdWarehousingBody pb : prodWarehousing.getDetailList()){
                MOCTA moctaParam = new MOCTA();
                moctaParam.setCompanyId(companyId);
                moctaParam.setTa001(pb.getTg014());
                moctaParam.setTa002(pb.getTg015());
                Map moctaDto = getMOCTA(moctaParam);
                gzzx = moctaDto.get("ta021")+"";
                break;
            }
        }
        log.info("校验工作中心后："+gzzx);
        cmsmd.setMd001(gzzx);
        cmsmd.setMd003(factoryNo);
        getCMSMD(cmsmd);
        moctf.setTf011(gzzx);
        moctf.setTf012( checkTime(prodWarehousing.getTf012(),dateEight));
        moctf.setTf013("");
        moctf.setTf014("");
        moctf.setTf015(0.D);
        moctf.setTf016(prodWarehousing.getTf016());
        moctf.setTf017("");
        moctf.setTf018("");
        moctf.setTf019(null);
        moctf.setTf020(0.D);
        moctf.setTf021(0.D);
        moctf.setTf022(0.D);
        moctf.setTf028(0.D);
        moctf.setTf029(0.D);
        moctf.setTf030(0.D);
        moctf.setTf031(0.D);
        moctf.setTf032(0.D);
        moctf.setTf033(getProject(companyId));
        //子项计数
        int i = 1;
        //生产入库单身list
        List<MOCTG> detailList = new ArrayList<>();
        double tf023 = 0.D;
        double tf024 = 0.D;
        double tf025 = 0.D;
        double tf026 = 0.D;
        double tf027 = 0.D;
        //根据单身的条数，循环插入
        for(ProdWarehousingBody bodyDto : prodWarehousing.getDetailList()){
            //生产入库单身
            MOCTG moctg = new MOCTG();
            // The line is added before it is filled. Nothing is inserted until every line has
            // passed validation.
            detailList.add(moctg);
            commonSetErpField(moctg,prodWarehousing,timeNow);
            commonSetErpUdfField(moctg,bodyDto);
            moctg.setTg001(docType);
            moctg.setTg002(docNo);
            // Line serial numbers start at 1 and follow the order of the detail list.
            moctg.setTg003(getSerialNumber(i++));
            MOCTA moctaParam = new MOCTA();
            moctaParam.setCompanyId(companyId);
            moctaParam.setTa001(bodyDto.getTg014());
            moctaParam.setTa002(bodyDto.getTg015());
            Map moctaDto = getMOCTA(moctaParam);
            if(StringUtils.isNull(moctaDto)){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"不存在");
            }
            // The header tf004 must be non-null when there are body lines. Each work order's ta019
            // must match it after trimming.
            if(!factoryNo.trim().equals((moctaDto.get("ta019")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"工厂与生产入库单工厂不一致");
            }
            if(!"2".equals((moctaDto.get("tac01")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"品号不是正式品号");
            }
            if(!"Y".equals((moctaDto.get("ta013")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"不是已审核状态");
            }
            if(!"1".equals((moctaDto.get("ta030")+"").trim())){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"不是厂内工单");
            }
            // Only an exact "Y" or "y" blocks the line. The value is not trimmed here.
            if("Y".equals(moctaDto.get("ta011"))||"y".equals(moctaDto.get("ta011"))){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"工单已完工或指定完工，不可入库");
            }
            // Only checked when the work order has a ta021. gzzx is trimmed, but ta021 is compared
            // as stored.
            if(StringUtils.isNotEmpty(moctaDto.get("ta021")+"") && !gzzx.trim().equals(moctaDto.get("ta021"))){
                throw new BaseException("工单："+moctaParam.getTa001()+"-"+moctaParam.getTa002()+"工作中心与生产入库单工作中心不一致");
            }


            String goodsNo = moctaDto.get("ta006")+"";
            Map inmbDto = getINVMB(companyId,goodsNo);
            //未传tg016时，按品号mb043取值
            if(StringUtils.isEmpty(bodyDto.getTg016())){
                // mb043 "0" gives tg016 "0". Any other value gives "1".
                if("0".equals(inmbDto.get("mb043"))){
                    moctg.setTg016("0");
                }else{
                    moctg.setTg016("1");
                }
            }else{
                moctg.setTg016(bodyDto.getTg016());
            }
            //mb127不为Y时，下面3项置空
            if(!"Y".equals(inmbDto.get("mb127"))){
                bodyDto.setTg018("");
                bodyDto.setTg019("");
                bodyDto.setTg030("");
            }

            moctg.setTg004(goodsNo);
            moctg.setTg005(moctaDto.get("mb002")+"");
            moctg.setTg006(moctaDto.get("mb003")+"");
            moctg.setTg007(moctaDto.get("ta007")+"");
            moctg.setTg008("");
            moctg.setTg009(1.D);
            moctg.setTg010(getWarehouse(companyId,factoryNo,bodyDto.getTg010()));
            //tg016为1时，tg013置0
            if("1".equals(moctg.getTg016())){
                bodyDto.setTg013(0.D);
            }
            // Quantities are rounded with the precision read for the RMB currency.
            bodyDto.setTg012(dealDoubleSmall(bodyDto.getTg012(),countCount.getCountCount()));
            bodyDto.setTg013(dealDoubleSmall(bodyDto.getTg013(),countCount.getCountCount()));
            bodyDto.setTg023(dealDoubleSmall(bodyDto.getTg023(),countCount.getCountCount()));
            bodyDto.setTg032(dealDoubleSmall(bodyDto.getTg032(),countCount.getCountCount()));

            double shiFa = 0.D;
            //tg016为1时取tg011，否则取各数量之和
            if("1".equals(moctg.getTg016())){
                shiFa = bodyDto.getTg011();
            }else{
                shiFa = dealDoubleSmall(bodyDto.getTg012()+bodyDto.getTg013()+bodyDto.getTg023()+bodyDto.getTg032(),countCount.getCountCount());
            }

            // The header totals tf023 to tf027 are running sums of the line values after rounding.
            tf023 += shiFa;
            tf024 += bodyDto.getTg013();
            tf025 += bodyDto.getTg012();
            tf026 += bodyDto.getTg032();
            tf027 += bodyDto.getTg023();
            moctg.setTg011(shiFa);
            moctg.setTg012(bodyDto.getTg012());
            moctg.setTg013(bodyDto.getTg013());
            moctg.setTg014(bodyDto.getTg014());
            moctg.setTg015(bodyDto.getTg015());
            moctg.setTg017(getBatchNumber(inmbDto,bodyDto.getTg017()));
            // mb023 and mb024 must be BigDecimal values, or the cast throws.
            int shengchanfa = ((BigDecimal)inmbDto.get("mb023")).intValue();
            moctg.setTg018(getOffDaysDate(bodyDto.getTg030(),bodyDto.getTg018(),shengchanfa));
            int dengji = ((BigDecimal)inmbDto.get("mb024")).intValue();
            moctg.setTg019(getOffDaysDate(bodyDto.getTg030(),bodyDto.getTg019(),dengji));
            moctg.setTg020(bodyDto.getTg020());
            moctg.setTg021(getProject(companyId));
            moctg.setTg022("N");
            moctg.setTg023(bodyDto.getTg023());
            moctg.setTg024("N");
            moctg.setTg025(0.D);
            moctg.setTg026(0.D);
            moctg.setTg027(0.D);
            moctg.setTg028(0.D);
            moctg.setTg029("");
            moctg.setTg030(bodyDto.getTg030());
            moctg.setTg031(bodyDto.getTg031());
            moctg.setTg032(bodyDto.getTg032());
            moctg.setTg033(0.D);
            moctg.setTg034(0.D);
            moctg.setTg035("N");
            moctg.setTg036("##########");
            moctg.setTg037(moctaDto.get("mb004")+"");
            String tg007 = moctg.getTg007();
            String tg037 = moctg.getTg037();
            double tg013 = bodyDto.getTg013();

            //单位与库存单位不等于时，换算
            if(!tg007.trim().equals(tg037.trim())){
                INVMD invmdParam = new INVMD();
                invmdParam.setCompanyId(companyId);
                invmdParam.setMd001(goodsNo);
                invmdParam.setMd002(tg007);
                Map invmdDto = getINVMD(invmdParam);
                if(StringUtils.isNull(invmdDto)){
                    throw new BaseException(goodsNo+tg007+"（品号-单位 不存在于ERP）");
                }
                // Converts tg013 from the order unit to the stock unit as tg013 * md004 / md003.
                // For example, 5 with md003=1 and md004=12 gives 60. Only tg038 gets the converted
                // value.
                tg013 *= ((BigDecimal)invmdDto.get("md004")).doubleValue() / ((BigDecimal)invmdDto.get("md003")).doubleValue();
            }
            moctg.setTg038(tg013);

            moctg.setTg039("");
            moctg.setTg040("");
            moctg.setTg041(null);
            moctg.setTg042(0.D);
            moctg.setTg043(0.D);
            moctg.setTg044(0.D);
            moctg.setTgc01("2");
        }
        //更新入库单头数量
        moctf.setTf023(tf023);
        moctf.setTf024(tf024);
        moctf.setTf025(tf025);
        moctf.setTf026(tf026);
        moctf.setTf027(tf027);
        // The header is inserted before its lines. The check below runs after both inserts, so it
        // sees the stored rows.
        insertMOCTF(moctf);
        detailList.forEach(this::insertMOCTG);
        warehousingService.checkProdWarehousing(docType,docNo,companyId,billName,"add");
        return AjaxResult.success(billName+"单："+ docType +"-"+ docNo +"创建成功",docNo,docType+"-"+docNo);
    }

    @Override
    public AjaxResult createAndApproveProdWarehousing(ProdWarehousing prodWarehousing) {
        // createProdWarehousing runs through the proxy in its own transaction, which has committed
        // by the time approval starts. This method has no transaction, so a failed approval cannot
        // roll the new document back.
        AjaxResult prodWarehousingDto = warehousingService.createProdWarehousing(prodWarehousing);
        if(200==(int)prodWarehousingDto.get("code")){
            String companyId = prodWarehousing.getCompanyId();
            String docType = prodWarehousing.getTf001();
            // The document number is read back from the data entry of the create result.
            String docNo = prodWarehousingDto.get("data")+"";
            try{
                ProdWarehousingCheck prodWarehousingCheck = new ProdWarehousingCheck();
                prodWarehousingCheck.setCompanyId(companyId);
                prodWarehousingCheck.setUserName(prodWarehousing.getUserName());
                prodWarehousingCheck.setTf001(docType);
                prodWarehousingCheck.setTf002(docNo);
                approveProdWarehousing(prodWarehousingCheck);
            }catch (Exception e){
                log.error(e.getMessage());
                e.printStackTrace();
                //审核失败时删除已创建的单据
                MOCTF moctf = new MOCTF();
                moctf.setCompanyId(companyId);
                moctf.setTf001(docType);
                moctf.setTf002(docNo);
                deleteMOCTF(moctf);
                deleteMOCTG(moctf);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("生产入库单："+ docType +"-"+ docNo +"创建并审核成功",docNo,docType+"-"+docNo);
        }
        return AjaxResult.fail();
    }
}
