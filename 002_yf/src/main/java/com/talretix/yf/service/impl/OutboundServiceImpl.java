package com.talretix.yf.service.impl;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ProdPickingBody;
import com.talretix.yf.entity.ShippingNoticeBody;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.mapper.OutboundMapper;
import com.talretix.yf.service.IOutboundService;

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
public class OutboundServiceImpl extends BaseService implements IOutboundService
{
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    @Autowired
    private OutboundMapper outboundMapper;

    @Autowired
    private OutboundServiceImpl outboundService;

    @Override
    public Result<List<ShippingNoticeBody>> queryShippingNotice(ShippingNoticeBody shippingNoticeBody) {
        List<ShippingNoticeBody> list = outboundMapper.queryShippingNotice(shippingNoticeBody);
        return new Result<>(list);
    }

    @Override
    public Result<List<ProdPicking>> queryProdPicking(ProdPicking prodPicking) {
        List<ProdPicking> list = outboundMapper.queryProdPicking(prodPicking);
        return new Result<>(list);
    }

    /*
     * 生成领料单（保存）
     * */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult createProdPicking(ProdPicking prodPicking){
        //单据性质（委外领料/厂内领料）
        String documentNature = "";
        //单别属性：54：生产领料，55：委外领料
        //单引号转义，防止SQL注入
        String docType = prodPicking.getTc001() == null ? null : prodPicking.getTc001().replace("'", "''");
        String sql = "select MQ003 mq003 \n" +
                "FROM CMSMQ\n" +
                "WHERE MQ001='"+docType+"'";

        Map dto = baseQuery(prodPicking.getCompanyId(), sql);
        if (StringUtils.isNull(dto)) {
            throw new BaseException("单别:" + prodPicking.getTc001() + "不存在，请检查");
        } else if(!"54".equals(dto.get("mq003"))&&!"55".equals(dto.get("mq003"))){
            throw new BaseException("单别:" + prodPicking.getTc001() + "不是领料单别，请检查");
        }
        documentNature = dto.get("mq003")+"";
        if(StringUtils.isEmpty(prodPicking.getTc004())){
            throw new BaseException("请输入工厂编号");
        }

        //当前时间 年月日 时分秒(字符串)
        String currentTime = TimeUtils.getCurrentTime();
        //当前时间 年月日(字符串)
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        String companyId = prodPicking.getCompanyId();

        MOCTC moctc = new MOCTC();
        commonSetErpField(moctc,prodPicking,currentTime);

        //获取单号
        String docNo = this.getDocNo(companyId,prodPicking.getTc001(),"MOCTC");
        moctc.setTc001(prodPicking.getTc001());//单别
        moctc.setTc002(docNo);//单号
        moctc.setTc003(this.checkTime(prodPicking.getTc003(), time8));//单据日期
        moctc.setTc004(prodPicking.getTc004());//工厂编号
        moctc.setTc005(prodPicking.getTc005());//工作中心
        if("55".equals(documentNature)){
            moctc.setTc005("");
            moctc.setTc006(prodPicking.getTc006());//委外供应商
        }else{
            moctc.setTc005(prodPicking.getTc005());//工作中心
            moctc.setTc006("");
        }
        moctc.setTc007(prodPicking.getTc007());//产品文号
        moctc.setTc008(documentNature);//单据性质
        moctc.setTc009("N");//审核码
        moctc.setTc010(0.0);//印刷次数
        moctc.setTc011("N");//过帐码
        moctc.setTc012("1");//来源
        moctc.setTc013("Y");//是否分录
        moctc.setTc014(time8);//单据过帐日期
        moctc.setTc015("");//备注
        moctc.setTc016("N");//有效码
        moctc.setTc017(0.0);//作废量
        moctc.setTc018("0");//状态
        moctc.setTc019("");//备注

        CMSMV cmsmv = new CMSMV();
        cmsmv.setCompanyId(companyId);
        cmsmv.setMv001(prodPicking.getTc028());
        Map cmsmvDto = this.getCMSMV(cmsmv);
        if(StringUtils.isEmpty(prodPicking.getTc021())&&StringUtils.isNotNull(cmsmvDto)){
            prodPicking.setTc021(cmsmvDto.get("mv004")+"");
        }
        moctc.setTc020("");
        moctc.setTc021(prodPicking.getTc021());//部门编号
        moctc.setTc022("");//自定义字段
        moctc.setTc023("");//自定义字段
        moctc.setTc024(null);//自定义字段
        moctc.setTc025(0.0);//自定义字段
        moctc.setTc026(0.0);//自定义字段
        moctc.setTc027(0.0);//自定义字段
        moctc.setTc028(prodPicking.getTc028());//业务员编号
        moctc.setTc030(0.0);
        moctc.setTc031(this.getProject(companyId));//项目

        //生产领料单身
        List<MOCTE> list = new ArrayList<>();
        COUNT countCount = this.getCountCount(companyId,"RMB");
        double tc029 = 0.0;
        int i = 1;
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            //工厂编号
            String factoryNo = prodPicking.getTc004();
            //仓库编号
            String warehouse = prodPickingBody.getTe008();
            //产品编号
            String goodsNo = prodPickingBody.getTe004();
            //批号
            String batchNumber = prodPickingBody.getTe010();
            if(this.checkWarehouse(companyId,factoryNo,warehouse)){
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            Map invmbDto = this.getINVMB(companyId,goodsNo);

            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(prodPickingBody.getTe011());
            mocta.setTa002(prodPickingBody.getTe012());
            mocta.setTb003(goodsNo);
            if(StringUtils.isEmpty(prodPickingBody.getTe009())){
                prodPickingBody.setTe009("****");
            }
            mocta.setTb006(prodPickingBody.getTe009());
            Map moctaDto = this.getMOCTB(mocta);
            if(StringUtils.isNull(moctaDto)){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"不存在ERP中");
            }
            if(!"Y".equals(moctaDto.get("ta013"))){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"不是已审核状态");
            }
            if(!factoryNo.trim().equals((moctaDto.get("ta019")+"").trim())){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"工厂编号与领料单工厂编号不一致");
            }
            if(!"Y".equals(moctaDto.get("tb018"))){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"(单身)不是已审核状态");
            }
            if (!"1".equals(moctaDto.get("ta011"))&&!"2".equals(moctaDto.get("ta011"))&&!"3".equals(moctaDto.get("ta011"))) {
                    throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"已经完工，不可生成领料单");
            }
            if("4".equals(moctaDto.get("tb011"))){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"是不发料，不可领料");
            }
            if ("55".equals(documentNature)) {
                if (!"2".equals(moctaDto.get("ta030"))) {
                    throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"不是委外工单");
                }
                if (!StringUtils.isEmpty(prodPicking.getTc006())&&!prodPicking.getTc006().trim().equals(moctaDto.get("ta032"))) {
                    throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"的委外供应商与委外退料单的委外供应商不一致");
                }
                prodPicking.setTc005("");
            } else {
                if (!"1".equals(moctaDto.get("ta030"))) {
                    throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"不是厂内工单");
                }
                if (!StringUtils.isEmpty(prodPicking.getTc005())&&!prodPicking.getTc005().trim().equals(moctaDto.get("ta021"))) {
                    throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"的工作中心与退料单工作中心不一致");
                }
                prodPicking.setTc006("");
            }
            if(StringUtils.isEmpty(prodPickingBody.getTe006())){
                prodPickingBody.setTe006(moctaDto.get("ta007")+"");//单位
            }

            MOCTE mocte = new MOCTE(); //生产领料单身
            list.add(mocte);
            //生产领料单身自定义字段
            this.commonSetErpField(mocte,prodPicking,currentTime);
            this.commonSetErpUdfField(mocte,prodPickingBody);
            mocte.setCreateDate(TimeUtils.getCurrentTime());
            mocte.setTe001(moctc.getTc001());//单别
            mocte.setTe002(moctc.getTc002());//单号
            mocte.setTe003(getSerialNumber(i++));//序号
            mocte.setTe004(goodsNo);//产品编号
            mocte.setTe005(dealDoubleSmall(prodPickingBody.getTe005(), countCount.getCountCount()));//数量 这里需要取小数
            tc029+=mocte.getTe005();
            mocte.setTe006(moctaDto.get("tb007")+"");//单位
            mocte.setTe007("");
            mocte.setTe008(prodPickingBody.getTe008());//仓库编号
            if(StringUtils.isEmpty(prodPickingBody.getTe009())){
                mocte.setTe009("****");
            } else{
                mocte.setTe009(prodPickingBody.getTe009());
            }
            mocte.setTe010(this.getBatchNumber(invmbDto,prodPickingBody.getTe010()));//批号
            mocte.setTe011(prodPickingBody.getTe011());//生产单别
            mocte.setTe012(prodPickingBody.getTe012());//生产单号

            //获取可用量
            INVMC invmc = new INVMC();
            invmc.setCompanyId(companyId);
            invmc.setMc001(goodsNo);
            invmc.setMc002(mocte.getTe008());
            Map invmcDto = this.getINVMC(invmc);
            if(StringUtils.isNull(invmcDto)){
                mocte.setTe013("可用量:0");//备注
            }else{
                mocte.setTe013("可用量:"+invmcDto.get("mc007"));//备注
            }
            mocte.setTe014(prodPickingBody.getTe014());//库位编号
            mocte.setTe015("");//备注
            mocte.setTe016(moctaDto.get("tb011")+"");
            mocte.setTe017(moctaDto.get("tb012")+"");
            mocte.setTe018(moctaDto.get("tb013")+"");
            mocte.setTe019("N");//有效码
            mocte.setTe020(this.getProject(companyId));//项目

            mocte.setTe021(0.0);//自定义字段
            mocte.setTe022("");//自定义字段
            mocte.setTe023("");//自定义字段
            mocte.setTe024(0.0);//自定义字段
            mocte.setTe025("##########");//自定义字段
            mocte.setTe026(moctaDto.get("mb004")+"");//库存单位
            double kcCount = mocte.getTe005();
            if(!mocte.getTe006().trim().equals((moctaDto.get("mb004")+"").trim())){
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mocte.getTe004());
                invmd.setMd002(mocte.getTe006());
                Map invmdDto = this.getINVMD(invmd);
                if(StringUtils.isNull(invmdDto)){
                    throw new BaseException(mocte.getTe004()+mocte.getTe006()+"（品号-单位 不存在于ERP）");
                }
                kcCount *=((BigDecimal) invmdDto.get("md004")).doubleValue() /((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            mocte.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));//库存生产单位数量
            mocte.setTe028("");//备注
            mocte.setTe029("");//批准文号
            mocte.setTe030(null);//有效日期
            mocte.setTe031(0.0);//投料尾项
            mocte.setTe032(0.0);//需交量
            mocte.setTe033(0.0);//交货量
            mocte.setTec01(moctaDto.get("tbc03")+"");//开单原因
            mocte.setTeh01("N");//应收存货转出码
        }
        moctc.setTc029(dealDoubleSmall(tc029,countCount.getCountCount()));//数量合计

        //保存 生产领料单头
        insertMOCTC(moctc);
        //保存 生产领料单身
        for (MOCTE mocte : list) {
            insertMOCTE(mocte);
        }
        return AjaxResult.success("领料单："+moctc.getTc001()+"-"+docNo+"新增成功",docNo,moctc.getTc001()+"-"+docNo);
    }


    /*
    * 生成并保存并审核领料单
    * */
    @Override
    public AjaxResult createAndApproveProdPicking(ProdPicking prodPicking) {
        AjaxResult prodPickingDto = outboundService.createProdPicking(prodPicking);
        if(200==(int)prodPickingDto.get("code")){
            String docNo = prodPickingDto.get("data")+"";
            try{
                prodPicking.setTc002(docNo);
                approveProdPicking(prodPicking);
            }catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                //发生异常，则删除领料单
                MOCTC moctc = new MOCTC();
                moctc.setCompanyId(prodPicking.getCompanyId());
                moctc.setTc001(prodPicking.getTc001());
                moctc.setTc002(prodPicking.getTc002());
                this.deleteMOCTC(moctc);
                this.deleteMOCTE(moctc);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("领料单："+prodPicking.getTc001()+"-"+docNo+"创建并审核成功",docNo,prodPicking.getTc001()+"-"+docNo);
        }
        return AjaxResult.fail();
    }


    /*
    * 修改领料单
    * */
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateProdPicking(ProdPicking prodPicking) {
        //当前时间 年月日 时分秒(字符串)
        String currentTime = TimeUtils.getCurrentTime();
        //当前时间 年月日(字符串)
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        String companyId = prodPicking.getCompanyId();
        String userName = prodPicking.getUserName();
        String tc001 = prodPicking.getTc001();
        String tc002 = prodPicking.getTc002();
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(tc001);
        moctc.setTc002(tc002);
        Map moctcDto = this.getMOCTC(moctc);
        if(StringUtils.isNull(moctcDto)){
            throw new BaseException("领料单："+tc001+"-"+tc002+"不存在");
        }
        if("Y".equals(moctcDto.get("tc009"))){
            throw new BaseException("领料单："+tc001+"-"+tc002+"已经审核，不可修改");
        }
        if(StringUtils.isEmpty(prodPicking.getTc028())){
            prodPicking.setTc028(moctcDto.get("tc028")+"");
        }
        if(StringUtils.isEmpty(prodPicking.getTc021())){
            prodPicking.setTc021(moctcDto.get("tc021")+"");
        }else{
            CMSMV cmsmv = new CMSMV();
            cmsmv.setCompanyId(companyId);
            cmsmv.setMv001(prodPicking.getTc028());
            Map cmsmvDto = this.getCMSMV(cmsmv);
            if(StringUtils.isEmpty(prodPicking.getTc021())&&StringUtils.isNotNull(cmsmvDto)){
                prodPicking.setTc021(cmsmvDto.get("mv004")+"");
            }
        }
        String factoryNo = moctcDto.get("tc004")+"";
        moctc.setTc007(prodPicking.getTc007());//产品文号
        moctc.setTc021(prodPicking.getTc021());//部门编号
        moctc.setTc028(prodPicking.getTc028());//业务员编号

        COUNT countCount = this.getCountCount(companyId,"RMB");
        double tc029 = 0.0;
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            //生产领料单身
            MOCTE mocte = new MOCTE();
            mocte.setModifier(userName);
            mocte.setModiDate(currentTime);

            mocte.setCompanyId(companyId);
            mocte.setTe001(tc001);
            mocte.setTe002(tc002);
            mocte.setTe003(prodPickingBody.getTe003());
            mocte.setTe005(dealDoubleSmall(prodPickingBody.getTe005(), countCount.getCountCount()));//数量 这里需要取小数
            mocte.setTe008(this.getWarehouse(companyId,factoryNo,prodPickingBody.getTe008()));//仓库编号
            //累计领料数量
            tc029+=mocte.getTe005();
            Map mocteDto = this.getMOCTE(mocte);
            if(StringUtils.isNull(mocteDto)){
                throw new BaseException("领料单，序号为"+prodPickingBody.getTe003()+"不存在");
            }
            String unit = mocteDto.get("te006")+"";//单位
            String goodsNo = mocteDto.get("te004")+"";//产品编号
            String stockUnit = mocteDto.get("mb004")+"";//库存单位
            double kcCount = mocte.getTe005();
            if(!unit.trim().equals(stockUnit.trim())){
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(goodsNo);
                invmd.setMd002(unit);
                Map invmdDto = this.getINVMD(invmd);
                if(StringUtils.isNull(invmdDto)){
                    throw new BaseException(goodsNo+unit+"（品号-单位 不存在于ERP）");
                }
                kcCount *=((BigDecimal) invmdDto.get("md004")).doubleValue() /((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            mocte.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));//库存生产单位数量

            Map invmbDto = this.getINVMB(companyId,goodsNo);
            mocte.setTe010(this.getBatchNumber(invmbDto,prodPickingBody.getTe010()));//批号
            mocte.setTe014(prodPickingBody.getTe014());//库位编号
            this.updateMOCTE(mocte);
        }
        moctc.setTc029(dealDoubleSmall(tc029,countCount.getCountCount()));
        moctc.setModifier(userName);
        moctc.setModiDate(currentTime);
        this.updateMOCTC(moctc);
        return AjaxResult.success();
    }


    /*
     * 修改领料单并审核
     * */
    @Override
    public AjaxResult updAndApproveProdPicking(ProdPicking prodPicking) {
        AjaxResult prodPickingDto = outboundService.updateProdPicking(prodPicking);
        if(200==(int)prodPickingDto.get("code")){
            String docType = prodPicking.getTc001();
            String docNo = prodPicking.getTc002();
            try{
                approveProdPicking(prodPicking);
            }catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("领料单："+docType+"-"+docNo+"修改并审核成功");
        }
        return AjaxResult.fail();
    }


}
