package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.ProdReturnBody;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.erp.COPTI;
import com.talretix.yf.entity.erp.COPTJ;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.service.IWarehousingService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {

    @Override
    public AjaxResult approveSaleReturnGoods(SaleReturnGoodsCheck saleReturnGoodsCheck) {
        String companyId = saleReturnGoodsCheck.getCompanyId();
        String userName = saleReturnGoodsCheck.getUserName();
        //检查主表数据
        COPTI copti = new COPTI();
        copti.setCompanyId(companyId);
        copti.setTi001(saleReturnGoodsCheck.getTi001());
        copti.setTi002(saleReturnGoodsCheck.getTi002());
        Map coptiDto = getCOPTI(copti);
        if (StringUtils.isNull(coptiDto)) {
            throw new BaseException("销退单:" + saleReturnGoodsCheck.getTi001() + "-" + saleReturnGoodsCheck.getTi002() + "不存在");
        }
        if (!"N".equals(coptiDto.get("ti019"))) {
            throw new BaseException("销退单:" + saleReturnGoodsCheck.getTi001() + "-" + saleReturnGoodsCheck.getTi002() + "已经审核");
        }
        //检查明细表数据
        COPTJ coptj = new COPTJ();
        coptj.setCompanyId(companyId);
        coptj.setTj001(saleReturnGoodsCheck.getTi001());
        coptj.setTj002(saleReturnGoodsCheck.getTi002());
        List<Map> coptjDto = getCOPTJ(coptj);
        for (Map map : coptjDto) {
            if("1".equals(map.get("tj041"))){
                throw new BaseException("该销退单有待验品号，请先验收!");
            }
        }
        //检查通过后调用确认接口
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("COPI09");
        dpcCheck.setTicketType(saleReturnGoodsCheck.getTi001());
        dpcCheck.setTicketNo(saleReturnGoodsCheck.getTi002());
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(saleReturnGoodsCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success("销退单审核成功", null, saleReturnGoodsCheck.getTi001() + "-" + saleReturnGoodsCheck.getTi002());
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    @Transactional(rollbackFor = Exception.class)
    public MOCTC innerCreateProdReturn(ProdReturn prodReturn) {
        String documentNature = "";

        //检查单别是否存在，选单别不是的话就报错
        //单别中的单引号转义后再拼入SQL
        String docTypeParam = prodReturn.getTc001() == null ? null : prodReturn.getTc001().replace("'", "''");
        String sql =
                "select MQ003 mq003 \n" +
                        "FROM CMSMQ\n" +
                        "WHERE MQ001='" + docTypeParam + "'";
        Map dto = baseQuery(prodReturn.getCompanyId(), sql);
        if (StringUtils.isNull(dto)) {
            throw new BaseException("单别:" + prodReturn.getTc001() + "不存在，请检查");
        }
        if (!"56".equals(dto.get("mq003")) && !"57".equals(dto.get("mq003"))) {
            throw new BaseException("单别:" + prodReturn.getTc001() + "不是退料单别，请检查");
        }
        //单据性质= 单别.单据性质
        documentNature = dto.get("mq003") + "";

        //单据日期为空就是当天
        prodReturn.setTc014(checkTime(prodReturn.getTc014(), TimeUtils.getCurrentTime("yyyyMMdd")));

        //验证明细数据
        int i = 1;
        for (ProdReturnBody prodReturnBody : prodReturn.getDetailList()) {
            String companyId = prodReturn.getCompanyId();
            String factoryNo = prodReturn.getTc004();
            String warehouse = prodReturnBody.getTe008();
            String goodsNo = prodReturnBody.getTe004();
            String batchNumber = prodReturnBody.getTe010();
            prodReturnBody.setTe003(getSerialNumber(i++));
            //校验仓库
            if (checkWarehouse(companyId, factoryNo, warehouse)) {
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            //校验品号
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(goodsNo);
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("该品号不存在于ERP中");
            }
            //设置品号默认批次
            prodReturnBody.setTe010(getBatchNumber(invmbDto, batchNumber));

            //校验工单是否存在
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(prodReturnBody.getTe011());
            mocta.setTa002(prodReturnBody.getTe012());
            mocta.setTb003(prodReturnBody.getTe004());
            if (StringUtils.isEmpty(prodReturnBody.getTe009())) {
                prodReturnBody.setTe009("****");
            }
            mocta.setTb006(prodReturnBody.getTe009());
            Map moctaDto = getMOCTB(mocta);
            if (StringUtils.isNull(moctaDto)) {
                //不存在，报错
                throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "-" + prodReturnBody.getTe004() + "-" + prodReturnBody.getTe009() + "不存在ERP中");
            }
            if (!"Y".equals(moctaDto.get("ta013"))) {
                //不是已审核状态，报错
                throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "-" + prodReturnBody.getTe004() + "-" + prodReturnBody.getTe009() + "不是已审核状态");
            }
            if ("57".equals(documentNature)) {
                //委外供应商需与工单一致
                if (!StringUtils.isEmpty(prodReturn.getTc006()) && !prodReturn.getTc006().trim().equals(moctaDto.get("ta032"))) {
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的委外供应商与委外退料单的委外供应商不一致");
                } else {
                    if (!moctaDto.get("ta032").equals(prodReturn.getTc006())) {
                        throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的委外供应商与委外退料单的委外供应商不一致");
                    }
                }
                if (!"2".equals(moctaDto.get("ta030"))) {
                    //不是委外工单，报错
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是委外工单");
                }
                if (StringUtils.isNull(prodReturn.getTc004())) {
                    throw new BaseException("请输入工厂");
                }
                if (!prodReturn.getTc004().trim().equals(moctaDto.get("ta019"))) {
                    //工厂需与工单一致
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的工厂与退料单工厂不一致");
                }
                prodReturn.setTc005("");
                if (!"1".equals(moctaDto.get("ta011")) && !"2".equals(moctaDto.get("ta011")) && !"3".equals(moctaDto.get("ta011"))) {
                    //工单状态需为未完工
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是未完工状态，不可生成退料单");
                }
            } else {
                //需要验证工单是否是厂内工单
                if (!"1".equals(moctaDto.get("ta030"))) {
                    //不是厂内工单，报错
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是厂内工单");
                }
                if (StringUtils.isNull(prodReturn.getTc004())) {
                    throw new BaseException("请输入工厂");
                }
                if (!prodReturn.getTc004().trim().equals(moctaDto.get("ta019"))) {
                    //工厂需与工单一致
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的工厂与退料单工厂不一致");
                }

                if (!StringUtils.isEmpty(prodReturn.getTc005()) && !prodReturn.getTc005().trim().equals(moctaDto.get("ta021"))) {
                    //工作中心需与工单一致
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "的工作中心与退料单工作中心不一致");
                }
                if (!"1".equals(moctaDto.get("ta011")) && !"2".equals(moctaDto.get("ta011")) && !"3".equals(moctaDto.get("ta011"))) {
                    //工单状态需为未完工
                    throw new BaseException("工单:" + prodReturnBody.getTe011() + "-" + prodReturnBody.getTe012() + "不是未完工状态，不可生成退料单");
                }
            }
            if (StringUtils.isEmpty(prodReturnBody.getTe006())) {
                prodReturnBody.setTe006(moctaDto.get("ta007") + "");
            }
            prodReturnBody.setTe016(moctaDto.get("tb011") + "");
            prodReturnBody.setTe017(moctaDto.get("tb012") + "");
            prodReturnBody.setTe018(moctaDto.get("tb013") + "");
        }


        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = prodReturn.getCompanyId();
        MOCTC moctc = new MOCTC();
        commonSetErpField(moctc, prodReturn, currentTime);
        String docNo = getDocNo(companyId, prodReturn.getTc001(), "MOCTC");
        moctc.setTc001(prodReturn.getTc001());//生产退料单别
        moctc.setTc002(docNo);//生产退料单号
        moctc.setTc003(checkTime(prodReturn.getTc003(), time8));
        moctc.setTc004(prodReturn.getTc004());//工厂
        if ("57".equals(documentNature)) {
            moctc.setTc005("");//工作中心
            moctc.setTc006(prodReturn.getTc006());//委外供应商
        } else {
            moctc.setTc005(prodReturn.getTc005());//工作中心
            moctc.setTc006("");//委外供应商
        }
        moctc.setTc007(prodReturn.getTc007());
        moctc.setTc008(documentNature);//单据性质
        moctc.setTc009("N");//审核码
        moctc.setTc010(0.0);
        moctc.setTc011("N");
        moctc.setTc012("1");
        moctc.setTc013("");
        moctc.setTc014(time8);
        moctc.setTc015("");
        moctc.setTc016("N");
        moctc.setTc017(0.0);
        moctc.setTc018("0");
        moctc.setTc019("");
        moctc.setTc020("");
        moctc.setTc021(prodReturn.getTc021());
        moctc.setTc022("");
        moctc.setTc023("");
        moctc.setTc024(null);
        moctc.setTc025(0.0);
        moctc.setTc026(0.0);
        moctc.setTc027(0.0);
        moctc.setTc028(prodReturn.getTc028());
        moctc.setTc030(0.0);
        moctc.setTc031(getProject(companyId));

        List<MOCTE> list = new ArrayList<>();
        //币别信息
        COUNT countCount = getCountCount(companyId, "RMB");
        double tc029 = 0;//退料数量合计
        for (ProdReturnBody prodReturnBody : prodReturn.getDetailList()) {
            MOCTE mocte = new MOCTE();
            list.add(mocte);
            commonSetErpField(mocte, prodReturn, currentTime);
            mocte.setTe001(moctc.getTc001());//单别
            mocte.setTe002(moctc.getTc002());//单号
            mocte.setTe003(prodReturnBody.getTe003());//序号
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(prodReturnBody.getTe011());
            mocta.setTa002(prodReturnBody.getTe012());
            mocta.setTb003(prodReturnBody.getTe004());
            mocta.setTb006(prodReturnBody.getTe009());
            Map moctaDto = getMOCTB(mocta);
            mocte.setTe004(moctaDto.get("tb003") + "");//品号
            mocte.setTe005(dealDoubleSmall(prodReturnBody.getTe005(), countCount.getCountCount()));//退料量
            tc029 += mocte.getTe005();
            mocte.setTe006(moctaDto.get("tb007") + "");//单位
            mocte.setTe007("");
            mocte.setTe008(prodReturnBody.getTe008());//仓库
            mocte.setTe009("****");
            mocte.setTe010(prodReturnBody.getTe010());//批号
            mocte.setTe011(prodReturnBody.getTe011());//工单单别
            mocte.setTe012(prodReturnBody.getTe012());//工单单号
            mocte.setTe013("");
            mocte.setTe014(prodReturnBody.getTe014());
            mocte.setTe015("");
            mocte.setTe016(moctaDto.get("tb011") + "");
            mocte.setTe017(moctaDto.get("tb012") + "");
            mocte.setTe018(moctaDto.get("tb013") + "");
            mocte.setTe019("N");
            mocte.setTe020(getProject(companyId));
            mocte.setTe021(0.0);
            mocte.setTe022("");
            mocte.setTe023("");
            mocte.setTe024(1.0);
            mocte.setTe025("##########");
            mocte.setTe026(moctaDto.get("mb004") + "");//库存单位
            //单位与库存单位不同时，按单位换算率折算库存量
            double kcCount = mocte.getTe005();
            if (!mocte.getTe006().trim().equals((moctaDto.get("mb004") + "").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001(mocte.getTe004());
                invmd.setMd002(mocte.getTe006());
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto)) {
                    throw new BaseException(mocte.getTe004() + mocte.getTe006() + "（品号-单位 不存在于ERP）");
                }
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            mocte.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));//库存量

            mocte.setTe028("");
            mocte.setTe029("");
            mocte.setTe030(null);
            mocte.setTe031(0.0);
            mocte.setTe032(0.0);
            mocte.setTe033(0.0);
            mocte.setTec01(moctaDto.get("tbc03") + "");
            mocte.setTeh01("N");

        }
        //更新退料数量
        moctc.setTc029(dealDoubleSmall(tc029, countCount.getCountCount()));
        //先主再附
        insertMOCTC(moctc);
        for (MOCTE mocte : list) {
            insertMOCTE(mocte);
        }
        return moctc;
    }


    @Override
    public AjaxResult innerApproveProdReturn(ProdReturn prodReturn) {
        String companyId = prodReturn.getCompanyId();
        String userName = prodReturn.getUserName();
        //检查主表数据
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(prodReturn.getTc001());
        moctc.setTc002(prodReturn.getTc002());
        Map moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)) {
            throw new BaseException("退料单：" + prodReturn.getTc001() + "-" + prodReturn.getTc002() + "不存在");
        }
        if (!"N".equals(moctcDto.get("tc009"))) {
            throw new BaseException("退料单：" + prodReturn.getTc001() + "-" + prodReturn.getTc002() + "不是未审核状态，不可修改");
        }

        //验证明细数据
        List<Map> dto = this.getMOCTEList(moctc);
        for (Map map : dto) {
            String goodsNo = map.get("te004") + "";
            String warehouseNo = map.get("te008") + "";
            String batchNumber = map.get("te010") + "";
            double te005 = ((BigDecimal) map.get("te005")).doubleValue();
            if ("Y".equals(map.get("mq041")) && !StringUtils.isEmpty(map.get("tb002") + "")) {
                double sumCount = dealDoubleSmall(((BigDecimal) map.get("tb005")).doubleValue(), 6);
                if (te005 > sumCount) {
                    throw new BaseException("退料数量大于工单已领料量[工单/品号/工艺]:[" + map.get("te011") + "-" + map.get("te012") + "/" + map.get("te004") + "/" + map.get("te009") + "]");
                }
            }
        }

        //检查通过后调用确认接口
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI04");
        dpcCheck.setTicketType(prodReturn.getTc001());
        dpcCheck.setTicketNo(prodReturn.getTc002());
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(prodReturn.getConfirmDate());
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success("退料单:" + prodReturn.getTc001() + "-" + prodReturn.getTc002() + "审核成功", null, prodReturn.getTc001() + "-" + prodReturn.getTc002());
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

}
