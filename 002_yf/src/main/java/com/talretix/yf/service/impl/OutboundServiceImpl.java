/*
 * Creates, updates and approves outbound ERP documents, and lists them through OutboundMapper. The
 * documents are production pickings (MOCTC/MOCTE), transfers (INVTA/INVTB), purchase returns
 * (PURTI/PURTJ), outsourcing returns (MOCTK/MOCTL), sales deliveries (COPTG/COPTH), inspection
 * returns (PURTK), scrap forms (INVTL/INVTM), destruction forms (INVTN/INVTO) and borrow paybacks
 * (INVTH/INVTI). A transactional insert or update checks the request against master and source
 * rows, then works out quantities, stock-unit quantities, amounts and taxes line by line. It
 * writes the lines and a header that holds the totals. Each approve method rereads the stored
 * status, where 'N' means unapproved, checks stock where it applies, and submits the document to
 * checkBillByDpc. Create-and-approve methods save through the self-proxy and delete the header and
 * lines themselves if approval throws. Split-row methods copy lines to new serial numbers and
 * rerun the update in one transaction before approving.
 */
package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.common.Result;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.base.entity.BaseReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.AllocationBody;
import com.talretix.yf.entity.BaseQuery;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.BorrowPaybackBody;
import com.talretix.yf.entity.DestructionForm;
import com.talretix.yf.entity.DestructionFormBody;
import com.talretix.yf.entity.OutReturnGoods;
import com.talretix.yf.entity.OutReturnGoodsBody;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ProdPickingBody;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.ReturnGoodsBody;
import com.talretix.yf.entity.SaleGoods;
import com.talretix.yf.entity.SaleGoodsBody;
import com.talretix.yf.entity.ScrapForm;
import com.talretix.yf.entity.ScrapFormBody;
import com.talretix.yf.entity.ShippingNoticeBody;
import com.talretix.yf.entity.TestReturnGoods;
import com.talretix.yf.entity.check.AllocationCheck;
import com.talretix.yf.entity.check.BorrowPaybackCheck;
import com.talretix.yf.entity.check.DestructionFormCheck;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
import com.talretix.yf.entity.check.ReturnGoodsCheck;
import com.talretix.yf.entity.check.SaleGoodsCheck;
import com.talretix.yf.entity.check.ScrapFormCheck;
import com.talretix.yf.entity.erp.CMSMB;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMV;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COPTD;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTO;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.INVTH;
import com.talretix.yf.entity.erp.INVTI;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTM;
import com.talretix.yf.entity.erp.INVTN;
import com.talretix.yf.entity.erp.INVTO;
import com.talretix.yf.entity.erp.MOCTA;
import com.talretix.yf.entity.erp.MOCTC;
import com.talretix.yf.entity.erp.MOCTE;
import com.talretix.yf.entity.erp.MOCTK;
import com.talretix.yf.entity.erp.MOCTL;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURTD;
import com.talretix.yf.entity.erp.PURTH;
import com.talretix.yf.entity.erp.PURTI;
import com.talretix.yf.entity.erp.PURTJ;
import com.talretix.yf.entity.erp.PURTK;
import com.talretix.yf.mapper.OutboundMapper;
import com.talretix.yf.service.IOutboundService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Calls that need a transaction go through the injected self-proxy (outboundService); calls on
 * this run in whatever transaction is already open, or in none.
 *
 * 预发服务实现类
 *
 * 委外
 *
 * 销货单服务实现
 *
 *
 * Service for outbound documents: sale-goods row splitting, inspection returns, and scrap forms
 * that are written to the ERP tables and then approved.
 *
 * Writes scrap forms (INVTL header, INVTM lines) and destruction forms (INVTN header, INVTO lines)
 * to the ERP tables, then approves them through the DPC check.
 */
@Service
public class OutboundServiceImpl extends BaseService implements IOutboundService
{
    /**
     * Used in the catch blocks around approval to log exception messages, and in approveSaleGoods
     * to log each grouped over-delivery row as JSON.
     */
    private static final Logger log = LoggerFactory.getLogger(OutboundServiceImpl.class);

    /**
     * Supplies the list queries, the maximum-serial lookups and row-copy statements behind line
     * splitting, and the scrap-line lookup used by destruction forms.
     */
    @Autowired
    private OutboundMapper outboundMapper;

    /**
     * 通过 Spring 代理调用自身方法，使方法上的事务生效
     */
    @Autowired
    private OutboundServiceImpl outboundService;

    /**
     * Passes the filter object straight to the mapper and wraps the returned rows in a Result;
     * nothing is checked here.
     */
    @Override
    public Result<List<ShippingNoticeBody>> queryShippingNotice(ShippingNoticeBody shippingNoticeBody) {
        List<ShippingNoticeBody> list = outboundMapper.queryShippingNotice(shippingNoticeBody);
        return new Result<>(list);
    }

    /**
     * Same pass-through as the shipping-notice query: the mapper's rows are wrapped unchanged.
     */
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
        // Reads the document nature MQ003 of the requested document type from CMSMQ. The type is
        // placed inside a quoted SQL literal after its single quotes were doubled, so O'K becomes
        // O''K; a null type turns into the text null inside the quotes.
        String sql = "select MQ003 mq003 \n" +
                "FROM CMSMQ\n" +
                "WHERE MQ001='"+docType+"'";

        // A null map from baseQuery is reported as an unknown document type. Only natures 54 and
        // 55 pass, so any other type is rejected before a document number is drawn or any row is
        // built.
        Map dto = baseQuery(prodPicking.getCompanyId(), sql);
        if (StringUtils.isNull(dto)) {
            throw new BaseException("单别:" + prodPicking.getTc001() + "不存在，请检查");
        } else if(!"54".equals(dto.get("mq003"))&&!"55".equals(dto.get("mq003"))){
            throw new BaseException("单别:" + prodPicking.getTc001() + "不是领料单别，请检查");
        }
        // The nature is kept as text; it is written to tc008 and decides below whether the
        // outsourced (55) or the in-house (54) rules apply to the header and to every line.
        documentNature = dto.get("mq003")+"";
        // The factory is required up front because every line's warehouse and work order are
        // compared with it; an empty value stops the request before any lookup per line.
        if(StringUtils.isEmpty(prodPicking.getTc004())){
            throw new BaseException("请输入工厂编号");
        }

        //当前时间 年月日 时分秒(字符串)
        String currentTime = TimeUtils.getCurrentTime();
        //当前时间 年月日(字符串)
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        // All ERP rows built below carry this company id and the single currentTime value, so the
        // header and lines share one creation timestamp.
        String companyId = prodPicking.getCompanyId();

        // commonSetErpField fills the shared ERP columns of the header from the request and
        // currentTime; each MOCTE line gets the same call inside the loop.
        MOCTC moctc = new MOCTC();
        commonSetErpField(moctc,prodPicking,currentTime);

        //获取单号
        String docNo = this.getDocNo(companyId,prodPicking.getTc001(),"MOCTC");
        // getDocNo supplies the number used as tc002; that number becomes the key of every line
        // and is returned as the data value of the result.
        moctc.setTc001(prodPicking.getTc001());//单别
        moctc.setTc002(docNo);//单号
        // checkTime resolves the requested document date, with today's date time8 as the
        // reference; time8 is also written to the posting date tc014 below.
        moctc.setTc003(this.checkTime(prodPicking.getTc003(), time8));//单据日期
        moctc.setTc004(prodPicking.getTc004());//工厂编号
        moctc.setTc005(prodPicking.getTc005());//工作中心
        // Outsourced picking (55) keeps the supplier in tc006 and blanks the work center, while
        // in-house picking keeps the work center and blanks the supplier, so at most one of the
        // two columns is filled.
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

        // Looks up the salesperson tc028 in CMSMV. When the request carries no department, the
        // salesperson's department mv004 fills tc021; with no CMSMV row, the department stays as
        // sent, possibly empty.
        CMSMV cmsmv = new CMSMV();
        cmsmv.setCompanyId(companyId);
        cmsmv.setMv001(prodPicking.getTc028());
        Map cmsmvDto = this.getCMSMV(cmsmv);
        if(StringUtils.isEmpty(prodPicking.getTc021())&&StringUtils.isNotNull(cmsmvDto)){
            prodPicking.setTc021(cmsmvDto.get("mv004")+"");
        }
        // tc020 and the custom fields tc022 to tc027 get fixed empty or zero defaults; tc024 is
        // written as null rather than an empty string.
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
        // getProject supplies the project code for the company; the same call fills te020 on every
        // line.
        moctc.setTc031(this.getProject(companyId));//项目

        //生产领料单身
        List<MOCTE> list = new ArrayList<>();
        // The precision settings are read for currency RMB, whatever currency the picking relates
        // to; getCountCount() is the number of decimals applied to every quantity on this
        // document.
        COUNT countCount = this.getCountCount(companyId,"RMB");
        // tc029 collects the rounded line quantities te005 and is rounded once more after the loop
        // before it goes into the header.
        double tc029 = 0.0;
        // Line serial counter; it starts at 1 and advances once per request line, so serial
        // numbers follow the order of the detail list.
        int i = 1;
        // Every line is checked and built in memory first and nothing is written until the loop
        // ends, so a BaseException on any line leaves no rows; a null detail list fails here with
        // a NullPointerException.
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            //工厂编号
            String factoryNo = prodPicking.getTc004();
            //仓库编号
            String warehouse = prodPickingBody.getTe008();
            //产品编号
            String goodsNo = prodPickingBody.getTe004();
            //批号
            String batchNumber = prodPickingBody.getTe010();
            // A true result from checkWarehouse is treated as an invalid warehouse for this
            // factory, and the picking stops with that warehouse's error message.
            if(this.checkWarehouse(companyId,factoryNo,warehouse)){
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            // The item master row is used below only to decide the batch number through
            // getBatchNumber.
            Map invmbDto = this.getINVMB(companyId,goodsNo);

            // The work-order key (te011/te012), the item and the process code together select one
            // material line of the work order.
            MOCTA mocta = new MOCTA();
            mocta.setCompanyId(companyId);
            mocta.setTa001(prodPickingBody.getTe011());
            mocta.setTa002(prodPickingBody.getTe012());
            mocta.setTb003(goodsNo);
            // An empty process code is replaced by **** on the request before the lookup, so the
            // MOCTB query matches that placeholder; the same value is written to te009 further
            // down.
            if(StringUtils.isEmpty(prodPickingBody.getTe009())){
                prodPickingBody.setTe009("****");
            }
            mocta.setTb006(prodPickingBody.getTe009());
            // The returned map mixes work-order header fields (ta…), the matching material line
            // (tb…) and item fields (mb…); a null map means no such work order, item and process
            // combination exists.
            Map moctaDto = this.getMOCTB(mocta);
            if(StringUtils.isNull(moctaDto)){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"不存在ERP中");
            }
            // The work order must be approved (ta013 = Y); the checks that follow require the same
            // factory as the picking, an approved material line (tb018 = Y), an open status and a
            // line that is not marked 4 in tb011.
            if(!"Y".equals(moctaDto.get("ta013"))){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"不是已审核状态");
            }
            // Both sides are trimmed before comparison, so padded ERP codes such as 'F01  ' still
            // match F01.
            if(!factoryNo.trim().equals((moctaDto.get("ta019")+"").trim())){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"工厂编号与领料单工厂编号不一致");
            }
            if(!"Y".equals(moctaDto.get("tb018"))){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"(单身)不是已审核状态");
            }
            // Only status codes 1, 2 and 3 are accepted; any other code, including a missing one,
            // is reported as a finished work order.
            if (!"1".equals(moctaDto.get("ta011"))&&!"2".equals(moctaDto.get("ta011"))&&!"3".equals(moctaDto.get("ta011"))) {
                    throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"已经完工，不可生成领料单");
            }
            if("4".equals(moctaDto.get("tb011"))){
                throw new BaseException("工单:"+ prodPickingBody.getTe011() + "-"+ prodPickingBody.getTe012()+"-"+goodsNo+"是不发料，不可领料");
            }
            // For outsourced picking the work order must be of kind 2 (ta030) and, when a supplier
            // was sent, its supplier ta032 must match; in-house picking needs kind 1 and, when
            // given, the same work center ta021.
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
            // The request's unit defaults to the work-order unit ta007, while the unit written to
            // te006 below comes from the material line's tb007.
            if(StringUtils.isEmpty(prodPickingBody.getTe006())){
                prodPickingBody.setTe006(moctaDto.get("ta007")+"");//单位
            }

            // The line is added to the list before its fields are set; the list holds the
            // reference, so every later setter still reaches the row that will be inserted.
            MOCTE mocte = new MOCTE(); //生产领料单身
            list.add(mocte);
            //生产领料单身自定义字段
            this.commonSetErpField(mocte,prodPicking,currentTime);
            // commonSetErpUdfField copies the custom fields of this request line onto the MOCTE
            // row.
            this.commonSetErpUdfField(mocte,prodPickingBody);
            mocte.setCreateDate(TimeUtils.getCurrentTime());
            mocte.setTe001(moctc.getTc001());//单别
            mocte.setTe002(moctc.getTc002());//单号
            // getSerialNumber turns the counter into the te003 serial; i++ passes the current
            // value and then advances it for the next line.
            mocte.setTe003(getSerialNumber(i++));//序号
            mocte.setTe004(goodsNo);//产品编号
            // The requested quantity is kept to the RMB quantity decimals before it is stored,
            // summed into tc029 and converted to stock units.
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
            // getBatchNumber decides the batch from the item master row and the requested batch
            // te010.
            mocte.setTe010(this.getBatchNumber(invmbDto,prodPickingBody.getTe010()));//批号
            mocte.setTe011(prodPickingBody.getTe011());//生产单别
            mocte.setTe012(prodPickingBody.getTe012());//生产单号

            //获取可用量
            INVMC invmc = new INVMC();
            // The available quantity of the item in the line's warehouse is written into the note
            // te013 as text, for example 可用量:120; without an INVMC row the note reads 可用量:0.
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
            // te016 to te018 are copied unchanged from the work-order material line's tb011 to
            // tb013.
            mocte.setTe016(moctaDto.get("tb011")+"");
            mocte.setTe017(moctaDto.get("tb012")+"");
            mocte.setTe018(moctaDto.get("tb013")+"");
            mocte.setTe019("N");//有效码
            // Fixed defaults follow for the custom and trailing columns; te025 gets the
            // ten-character # placeholder.
            mocte.setTe020(this.getProject(companyId));//项目

            mocte.setTe021(0.0);//自定义字段
            mocte.setTe022("");//自定义字段
            mocte.setTe023("");//自定义字段
            mocte.setTe024(0.0);//自定义字段
            mocte.setTe025("##########");//自定义字段
            // te026 records the item's stock unit mb004, the unit in which te027 is expressed.
            mocte.setTe026(moctaDto.get("mb004")+"");//库存单位
            // Stock-unit quantity: when the line unit te006 differs from stock unit mb004 after
            // trimming, the quantity is multiplied by md004 / md003 from INVMD for that item and
            // unit. Example: 5 with md003 = 1 and md004 = 12 gives 60; equal units keep 5.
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
                // Both INVMD ratio columns are read as BigDecimal and divided as doubles; the
                // product is rounded to the quantity decimals when it is stored in te027.
                kcCount *=((BigDecimal) invmdDto.get("md004")).doubleValue() /((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            mocte.setTe027(dealDoubleSmall(kcCount, countCount.getCountCount()));//库存生产单位数量
            mocte.setTe028("");//备注
            mocte.setTe029("");//批准文号
            mocte.setTe030(null);//有效日期
            mocte.setTe031(0.0);//投料尾项
            mocte.setTe032(0.0);//需交量
            mocte.setTe033(0.0);//交货量
            // tec01 takes the work-order line's tbc03 value as text.
            mocte.setTec01(moctaDto.get("tbc03")+"");//开单原因
            mocte.setTeh01("N");//应收存货转出码
        }
        // The header total is the sum of rounded line quantities, rounded once more; for lines of
        // 1.5 and 2.25 it stores 3.75.
        moctc.setTc029(dealDoubleSmall(tc029,countCount.getCountCount()));//数量合计

        //保存 生产领料单头
        insertMOCTC(moctc);
        //保存 生产领料单身
        for (MOCTE mocte : list) {
            // The header is inserted first, then each line in list order; when this method runs
            // through the Spring proxy, a failing line insert also removes the header.
            insertMOCTE(mocte);
        }
        // The bare document number is the data value; createAndApproveProdPicking reads it back
        // from the data key to approve and, if needed, delete the new picking.
        return AjaxResult.success("领料单："+moctc.getTc001()+"-"+docNo+"新增成功",docNo,moctc.getTc001()+"-"+docNo);
    }


    /*
    * 生成并保存并审核领料单
    * */
    @Override
    public AjaxResult createAndApproveProdPicking(ProdPicking prodPicking) {
        // Calling through the proxy gives createProdPicking its own transaction when none is open,
        // so its rows are committed before approval starts. A failed create throws instead of
        // returning a fail code, because createProdPicking only returns success.
        AjaxResult prodPickingDto = outboundService.createProdPicking(prodPicking);
        // The code entry is cast to int, so it must hold an Integer; a non-success code leads to
        // the bare fail result at the end.
        if(HttpStatus.SUCCESS==(int)prodPickingDto.get("code")){
            String docNo = prodPickingDto.get("data")+"";
            try{
                // The new number is set on the request so that approveProdPicking, and the cleanup
                // below if needed, address the picking just created.
                prodPicking.setTc002(docNo);
                // approveProdPicking is called directly, outside the create transaction; a
                // BaseException from its checks lands in the catch block.
                approveProdPicking(prodPicking);
            }catch (Exception e) {
                // Only the exception message is logged; the stack trace goes to standard error
                // through printStackTrace.
                log.error(e.getMessage());
                e.printStackTrace();
                //发生异常，则删除领料单
                MOCTC moctc = new MOCTC();
                // The create transaction has already committed, so the header and its lines are
                // removed with explicit deletes keyed by company, type and number.
                moctc.setCompanyId(prodPicking.getCompanyId());
                moctc.setTc001(prodPicking.getTc001());
                moctc.setTc002(prodPicking.getTc002());
                this.deleteMOCTC(moctc);
                this.deleteMOCTE(moctc);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("领料单："+prodPicking.getTc001()+"-"+docNo+"创建并审核成功",docNo,prodPicking.getTc001()+"-"+docNo);
        }
        // Reached only when createProdPicking returns a code other than success.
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

        // Updates an unapproved picking in place. The header takes new tc007, tc021, tc028 and a
        // recomputed total, and each listed line takes a new quantity, warehouse, stock quantity,
        // batch and location; other stored values are kept.
        String companyId = prodPicking.getCompanyId();
        String userName = prodPicking.getUserName();
        String tc001 = prodPicking.getTc001();
        String tc002 = prodPicking.getTc002();
        // This object serves first as the lookup key and later as the update row, so it carries
        // only the columns set on it here.
        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(tc001);
        moctc.setTc002(tc002);
        // getMOCTC returns the stored header; null means the picking does not exist.
        Map moctcDto = this.getMOCTC(moctc);
        if(StringUtils.isNull(moctcDto)){
            throw new BaseException("领料单："+tc001+"-"+tc002+"不存在");
        }
        // Only tc009 = Y blocks editing; any other stored value, including N, lets the update go
        // on.
        if("Y".equals(moctcDto.get("tc009"))){
            throw new BaseException("领料单："+tc001+"-"+tc002+"已经审核，不可修改");
        }
        // A blank salesperson or department falls back to the stored header value, so a request
        // may omit fields it does not change.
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
        // The factory comes from the stored header, not the request, so warehouses are resolved
        // against the factory the picking was created with.
        String factoryNo = moctcDto.get("tc004")+"";
        moctc.setTc007(prodPicking.getTc007());//产品文号
        moctc.setTc021(prodPicking.getTc021());//部门编号
        moctc.setTc028(prodPicking.getTc028());//业务员编号

        // Same RMB quantity precision as on creation, so the recomputed values use the decimals
        // used at save time.
        COUNT countCount = this.getCountCount(companyId,"RMB");
        double tc029 = 0.0;
        // Lines are addressed by their serial te003 and updated one by one inside the loop; a
        // failure on a later line rolls back the earlier updates through this method's
        // transaction.
        for (ProdPickingBody prodPickingBody : prodPicking.getDetailList()) {
            //生产领料单身
            MOCTE mocte = new MOCTE();
            // Only the modifier and modification time are set on the line, not the full set of
            // shared ERP columns used on creation.
            mocte.setModifier(userName);
            mocte.setModiDate(currentTime);

            mocte.setCompanyId(companyId);
            mocte.setTe001(tc001);
            mocte.setTe002(tc002);
            mocte.setTe003(prodPickingBody.getTe003());
            // The new quantity is kept to the quantity decimals before it is summed and converted.
            mocte.setTe005(dealDoubleSmall(prodPickingBody.getTe005(), countCount.getCountCount()));//数量 这里需要取小数
            // getWarehouse resolves the requested warehouse for the stored factory before the
            // value goes into te008.
            mocte.setTe008(this.getWarehouse(companyId,factoryNo,prodPickingBody.getTe008()));//仓库编号
            //累计领料数量
            tc029+=mocte.getTe005();
            // The stored line supplies the unit te006, the item te004 and the item's stock unit
            // mb004; a null map means the serial does not exist on this picking.
            Map mocteDto = this.getMOCTE(mocte);
            if(StringUtils.isNull(mocteDto)){
                throw new BaseException("领料单，序号为"+prodPickingBody.getTe003()+"不存在");
            }
            String unit = mocteDto.get("te006")+"";//单位
            String goodsNo = mocteDto.get("te004")+"";//产品编号
            String stockUnit = mocteDto.get("mb004")+"";//库存单位
            double kcCount = mocte.getTe005();
            // Same conversion as on creation: 4 in a unit with md003 = 2 and md004 = 1 becomes 2
            // stock units. A missing INVMD row stops the update.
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

            // The batch rule is taken from the stored item's master row, not from an item sent in
            // the request.
            Map invmbDto = this.getINVMB(companyId,goodsNo);
            mocte.setTe010(this.getBatchNumber(invmbDto,prodPickingBody.getTe010()));//批号
            mocte.setTe014(prodPickingBody.getTe014());//库位编号
            // Only the columns set above are written for this line.
            this.updateMOCTE(mocte);
        }
        // The header total is rebuilt from the lines in this request.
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
        // The update commits through the proxy before approval. A failed approval returns its
        // message but leaves the modified picking in place, unlike the create path, which deletes.
        AjaxResult prodPickingDto = outboundService.updateProdPicking(prodPicking);
        if(HttpStatus.SUCCESS==(int)prodPickingDto.get("code")){
            // Type and number come from the request, since updateProdPicking returns a bare
            // success without data.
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

    /**
     * Approves a stored picking without a transaction of its own: it checks existence and
     * unapproved status, checks stock per item, warehouse and batch group, and checks each line's
     * issue limit. It then submits program MOCI03 to the DPC check, and any BaseException
     * propagates to the caller.
     */
    @Override
    public AjaxResult approveProdPicking(ProdPicking prodPicking) {
        String docType = prodPicking.getTc001();
        String docNo = prodPicking.getTc002();
        String companyId = prodPicking.getCompanyId();
        String userName = prodPicking.getUserName();
        // The bill name is used only to build the messages below.
        String billName = "领料单";

        MOCTC moctc = new MOCTC();
        moctc.setCompanyId(companyId);
        moctc.setTc001(docType);
        moctc.setTc002(docNo);

        // The stored header is required; the status check that follows rejects anything other than
        // N.
        Map moctcDto = getMOCTC(moctc);
        if (StringUtils.isNull(moctcDto)){
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        } else if (!"N".equals(moctcDto.get("tc009"))){
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Stock is checked on the rows of the grouped line query, using te027, the stock-unit
        // quantity written at save time; any exception from checkInventoryLevels stops approval
        // before the DPC call.
        List<Map> alist = getMOCTEListGroupBy(moctc);
        for (Map map : alist) {
            String goodsNo = map.get("te004") + "";
            String warehouseNo = map.get("te008") + "";
            String batchNumber = map.get("te010") + "";
            double count = ((BigDecimal)map.get("te027")).doubleValue();
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        List<Map> resultList = getMOCTEList(moctc);
        // The per-line query supplies the picked quantity te005 together with the work-order
        // figures needed for the over-issue check.
        for (Map map : resultList) {
            double count = ((BigDecimal)map.get("te005")).doubleValue();
            // The over-issue limit applies only when the document type's mq041 flag is Y and the
            // line carries a work-order material row tb002.
            if ("Y".equals(map.get("mq041")) && !StringUtils.isEmpty(map.get("tb002") + "")) {
                // Limit = tb004 × (1 + mb401) − tb005, kept to 6 decimals. Example: tb004 = 100,
                // mb401 = 0.05, tb005 = 30 gives 105 − 30 = 75, so picking 80 throws and 75
                // passes.
                double sumCount = dealDoubleSmall(
                        ((BigDecimal)map.get("tb004")).doubleValue()*(1+((BigDecimal)map.get("mb401")).doubleValue()) -
                                ((BigDecimal)map.get("tb005")).doubleValue(), 6);
                if (count > sumCount) {
                    // The message lists work order, item, process, the current quantity and the
                    // computed limit, formatted by double2Str.
                    throw new BaseException("数量超领[工单/品号/工艺/当前领用量/总领用量]:[" +
                            map.get("te011") +
                            "-" + map.get("te012") + "/" +
                            map.get("te004") + "/" +
                            map.get("te009") + "/" +
                            double2Str(count) + "/" +
                            double2Str(sumCount) + "]");
                }
            }
        }

        // DPC request: the product id is 1, the ticket id names the ERP program, type and number
        // address the picking, Y requests approval and the confirm date comes from the caller.
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("MOCI03");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(prodPicking.getConfirmDate());
        dpcCheck.setSourceIp("");

        // isSuccess decides the outcome from the DPC response; on failure getSuccessMsg is called
        // with the response and the caller receives a generic fail result rather than an
        // exception.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)){
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        }else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    @Override
    public Result<List<Allocation>> queryAllocation(Allocation allocation) {
        // The mapper's rows are wrapped as a raw Result.
        List<Allocation> list = outboundMapper.queryAllocation(allocation);
        return new Result(list);
    }

    /**
     * Checks the request, then builds the INVTA header and inserts each INVTB line as soon as it
     * is built; the header is inserted last with the summed quantity ta011 and cost amount ta012.
     * The whole method is one transaction, so an error on a later line also undoes lines already
     * inserted.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public AjaxResult createAllocation(Allocation allocation) {
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // The document date is validated against today. The header then stores it in ta003,
        // and today's date (time8) in ta014.
        allocation.setTa003(checkTime(allocation.getTa003(), time8));

        // The factory is required because both warehouses of every line are checked against it.
        if (StringUtils.isEmpty(allocation.getTa008())){
            throw new BaseException("请输入工厂编号");
        }
        // checkUserExist checks the requesting user before any line is read.
        checkUserExist(allocation);

        // 调拨单身不能为空
        if (allocation.getDetailList().size() < 1) {
            // An empty detail list is rejected; a null list fails one step earlier with a
            // NullPointerException from size().
            throw new BaseException("detailList没数据 请检查！");
        }
        // First pass: every line must have an item and both warehouses, and both warehouses must
        // be valid for the factory, before a document number is drawn.
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            BaseReq baseReq = new BaseReq();
            baseReq.setCompanyId(allocation.getCompanyId());
            if (StringUtils.isEmpty(allocationBody.getTb004())){
                throw new BaseException("请输入品号 请检查！");
            }
            // isNull rejects only null, so an empty warehouse code passes this test and is left to
            // checkWarehouse below.
            if (StringUtils.isNull(allocationBody.getTb012())){
                throw new BaseException("转出仓库不能为空 请检查！");
            }
            if (StringUtils.isNull(allocationBody.getTb013())){
                throw new BaseException("转入仓库不能为空 请检查！");
            }

            String companyId = allocation.getCompanyId();
            String factoryNo = allocation.getTa008();
            String warehouse = allocationBody.getTb012();
            String warehouseSpace = allocationBody.getTb004();
            String batchNumber = allocationBody.getTb014();
            // The source warehouse tb012 is checked first, then the variable is reused for the
            // target warehouse tb013; a true result from checkWarehouse means that warehouse is
            // invalid.
            if (checkWarehouse(companyId, factoryNo, warehouse)){
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
            warehouse = allocationBody.getTb013();
            if (checkWarehouse(companyId, factoryNo, warehouse)){
                throw new BaseException(MsgUtils.getWarehouseError(warehouse));
            }
        }

        String companyId = allocation.getCompanyId();
        String userName = allocation.getUserName();
        String currentTime = TimeUtils.getCurrentTime();

        String docType = allocation.getTa001();
        COUNT countCount = getCountCount(companyId, "RMB");
        // getDocNo is given the INVTA table and its type and number columns TA001/TA002 to supply
        // the new number.
        String docNo = getDocNo(companyId, docType, "INVTA", "TA001", "TA002");

        if (StringUtils.isEmpty(docType)){
            throw new BaseException("请输入调拨单别");
        }else if (checkDocType(companyId, docType, "12")){
            // checkDocType returns true when the type is not of nature 12, and that is reported as
            // a wrong transfer type.
            throw new BaseException("该单别不是调拨单别。");
        }

        INVTA invta = new INVTA();
        commonSetErpField(invta, allocation, currentTime);

        //  单别
        if (StringUtils.isEmpty(docType)){
            throw new BaseException("请输入调拨单别");
        }else if (checkDocType(companyId, docType, "12")){
            throw new BaseException("该单别不是调拨单别。");
        }
        // Shared zero used for every numeric default on the header and lines.
        BigDecimal b0 = BigDecimal.ZERO;
        invta.setTa001(docType);
        //  单号
        invta.setTa002(docNo);
        //  日期
        invta.setTa003(allocation.getTa003());
        invta.setTa004(StringUtils.isEmpty(allocation.getTa004())? "" : allocation.getTa004());
        invta.setTa005(allocation.getTa005());
        //  确认码
        invta.setTa006("N");
        invta.setTa007(b0);
        //  工厂编号
        invta.setTa008(allocation.getTa008());
        // ta009 records nature 12, the nature the type was just checked against.
        invta.setTa009("12");
        invta.setTa010(b0);
        invta.setTa013("N");
        // ta014 is today's date, independent of the document date ta003.
        invta.setTa014(time8);
        invta.setTa015("");
        invta.setTa016(b0);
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
        // The header's project code comes from getProject, like each line's tb021.
        invta.setTa033(getProject(companyId));
        //  总数量
        BigDecimal bCount = new BigDecimal("0");
        //  总金额
        BigDecimal bAmount = new BigDecimal("0");
        // Serial counter for the INVTB lines, starting at 1 in request order.
        int i = 1;
        // Second pass: each line is built and inserted at once, while the quantity and amount
        // totals collect in BigDecimal.
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            INVTB invtb = new INVTB();
            commonSetErpField(invtb, allocation, currentTime);
            // The request line's custom fields are copied onto the INVTB row.
            commonSetErpUdfField(invtb, allocationBody);

            //  单别
            invtb.setTb001(docType);
            //  单号
            invtb.setTb002(docNo);
            //  序号
            invtb.setTb003(getSerialNumber(i++));

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(allocationBody.getTb004());
            // The item master row is required; it supplies name, spec, stock unit, costs and the
            // batch rule.
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)){
                throw new BaseException("品号为：" + allocationBody.getTb004() + "不存在ERP中");
            }
            //  品号
            invtb.setTb004(allocationBody.getTb004());
            // Name and spec are taken from INVMB, not from the request.
            invtb.setTb005(invmbDto.get("mb002") + "");
            invtb.setTb006(invmbDto.get("mb003") + "");
            //  数量
            double tb007 = allocationBody.getTb007();
            // The quantity is kept to the RMB quantity decimals and turned into a BigDecimal
            // through String.valueOf, which keeps its decimal form, so 0.1 stays 0.1 instead of
            // the long binary expansion new BigDecimal(0.1) would give.
            tb007 = dealDoubleSmall(tb007, countCount.getCountCount());
            invtb.setTb007(new BigDecimal(String.valueOf(tb007)));
            // bCount sums the rounded line quantities that become ta011.
            bCount = bCount.add(invtb.getTb007());
            //  单位
            invtb.setTb008(invmbDto.get("mb004") + "");
            //  换算量
            String unit = invtb.getTb008();
            // The line unit tb008 was just set to the item's stock unit mb004, so getStockCount
            // receives two equal units for every transfer line.
            String stockUnit = invmbDto.get("mb004") + "";
            String goodsNo = invtb.getTb004();
            double count = tb007;
            double stockCount =  getStockCount(companyId, goodsNo, unit, stockUnit, count);
            invtb.setTb009(new BigDecimal(String.valueOf(stockCount)));
            //  单位成本（库存单位）
            BigDecimal dwcb = BigDecimal.ZERO;
            // Unit cost is mb065 / mb064, rounded HALF_UP to the unit-cost decimals; when mb064 is
            // null or zero the cost stays 0 and no division happens. Example: 500 / 100 gives 5.
            if (!StringUtils.isNull(invmbDto.get("mb064"))
                    && BigDecimal.ZERO.compareTo((BigDecimal) invmbDto.get("mb064")) != 0) {
                dwcb = ((BigDecimal)invmbDto.get("mb065")).divide((BigDecimal)invmbDto.get("mb064"), countCount.getUnitCostCount(), RoundingMode.HALF_UP);
            }
            invtb.setTb010(dwcb);
            //  金额
            BigDecimal je = dwcb.multiply(invtb.getTb007()).setScale(countCount.getCostAmountCount(), RoundingMode.HALF_UP);
            // Line amount = unit cost × quantity at the cost-amount decimals, e.g. 5 × 3 = 15;
            // ta012 is the sum of these rounded amounts.
            bAmount = bAmount.add(je);
            invtb.setTb011(je);
            //  转出仓库
            invtb.setTb012(allocationBody.getTb012());
            //  转入仓库
            invtb.setTb013(allocationBody.getTb013());
            //  单据批号
            invtb.setTb014(getBatchNumber(invmbDto, allocationBody.getTb014()));
            // tb015 to tb017 are copied from the request line unchanged.
            invtb.setTb015(allocationBody.getTb015());
            invtb.setTb016(allocationBody.getTb016());
            invtb.setTb017(allocationBody.getTb017());
            // tb018 starts as N and tb019 takes today's date, as on the header.
            invtb.setTb018("N");
            invtb.setTb019(time8);
            invtb.setTb020("");
            invtb.setTb021(getProject(companyId));
            invtb.setTb022(b0);
            invtb.setTb023("");
            invtb.setTb024("");
            invtb.setTb025(b0);
            invtb.setTb026(b0);
            invtb.setTb027(b0);
            invtb.setTb028("");
            // tb029 and tb030 get the ten-character # placeholder.
            invtb.setTb029("##########");
            invtb.setTb030("##########");
            invtb.setTb031("");
            invtb.setTb032("");
            invtb.setTb033("");
            invtb.setTb034(null);
            invtb.setTb035(b0);
            invtb.setTb036(b0);
            invtb.setTb037(b0);

            // Lines are inserted inside the loop, before the header exists; the transaction keeps
            // the header and lines together.
            insertINVTB(invtb);
        }
        // The header totals are set only after every line has been inserted, and the header row
        // goes in last.
        invta.setTa011(bCount);
        invta.setTa012(bAmount);

        insertINVTA(invta);

        // The bare number is the data value that createAndApproveAllocation reads back.
        return AjaxResult.success("调拨单：" + docType + "-" + docNo + "新增成功", docNo, docType + "-" + docNo);
    }

    @Override
    public AjaxResult createAndApproveAllocation(Allocation allocation) {
        // Called through the proxy, the create runs in its own transaction when none is open and
        // commits before approval; a failed create throws instead of returning a fail code.
        AjaxResult allocationDto = outboundService.createAllocation(allocation);
        if (HttpStatus.SUCCESS == (int)allocationDto.get("code")){
            String companyId = allocation.getCompanyId();
            String docType = allocation.getTa001();
            // The new number comes from the data key of the create result; the type is the one
            // sent in the request.
            String docNo = allocationDto.get("data") + "";
            try {
                AllocationCheck allocationCheck = new AllocationCheck();
                allocationCheck.setCompanyId(companyId);
                allocationCheck.setUserName(allocation.getUserName());
                allocationCheck.setTa001(docType);
                allocationCheck.setTa002(docNo);
                // approveAllocation is called directly, with no transaction from the proxy.
                this.approveAllocation(allocationCheck);
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();

                // The committed header and lines are removed with explicit deletes keyed by
                // company, type and number before the failure message is returned.
                INVTA invta = new INVTA();
                invta.setCompanyId(companyId);
                invta.setTa001(docType);
                invta.setTa002(docNo);

                this.deleteINVTA(invta);
                this.deleteINVTB(invta);
                return AjaxResult.fail(e.getMessage());
            }
            return AjaxResult.success("调拨单：" + docType + "-" + docNo + "创建并审核成功", docNo, docType + "-" + docNo);
        } else {
            return AjaxResult.fail();
        }
    }

    /**
     * updateAllocation returns nothing and reports problems only by throwing, so the success
     * result means every requested line was updated.
     */
    @Override
    public AjaxResult updAllocation(Allocation allocation) {
        // Going through the proxy applies updateAllocation's transaction, so a failure on any line
        // undoes the whole update.
        outboundService.updateAllocation(allocation);
        return AjaxResult.success("更新成功");
    }

    @Transactional(rollbackFor = Exception.class)
    public void updateAllocation(Allocation allocation) {

        // Two passes follow. The first checks that each requested line exists and fills item,
        // unit, unit cost and batch from the stored row and INVMB; the second writes the new
        // values, so nothing changes until every line has passed.
        String companyId = allocation.getCompanyId();
        String userName = allocation.getUserName();
        String currentTime = TimeUtils.getCurrentTime();

        INVTA invta = new INVTA();
        invta.setCompanyId(allocation.getCompanyId());
        invta.setTa001(allocation.getTa001());
        invta.setTa002(allocation.getTa002());
        // The stored header must exist and still be unapproved (ta006 = N).
        Map invtaDto = getINVTA(invta);
        if(StringUtils.isNull(invtaDto)){
            throw new BaseException("调拨单：" + allocation.getTa001() + "-" + allocation.getTa002() + "不存在");
        }else if(!"N".equals(invtaDto.get("ta006"))){
            throw new BaseException("该调拨单不是待审批状态，不可修改并审核。");
        }

        for (AllocationBody allocationBody : allocation.getDetailList()) {

            // The body keys are forced to the header's type and number, so a line can never point
            // at another document; the empty checks that follow catch a missing header key or
            // serial.
            allocationBody.setTb001(allocation.getTa001());
            allocationBody.setTb002(allocation.getTa002());

            if(StringUtils.isEmpty(allocationBody.getTb001())){
                throw new BaseException("请输入单别");
            }
            if(StringUtils.isEmpty(allocationBody.getTb002())){
                throw new BaseException("请输入单号");
            }
            if(StringUtils.isEmpty(allocationBody.getTb003())){
                throw new BaseException("请输入序号");
            }

            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setModifier(userName);
            invtb.setModiDate(currentTime);
            invtb.setTb001(allocationBody.getTb001());
            invtb.setTb002(allocationBody.getTb002());
            invtb.setTb003(allocationBody.getTb003());

            // The stored line supplies the item, a fallback unit and the unit cost tb010 used for
            // the new amount.
            Map invtbDto = getINVTB(invtb);
            if(StringUtils.isNull(invtbDto)){
                throw new BaseException("调拨单:" + allocationBody.getTb001() + "-" + allocationBody.getTb002() + "的序号" + allocationBody.getTb003() + "不存在");
            }
            // The item always comes from the stored row; the unit is taken from it only when the
            // request leaves tb008 blank.
            allocationBody.setTb004(invtbDto.get("tb004") + "");
            if (StringUtils.isEmpty(allocationBody.getTb008())) {
                allocationBody.setTb008(invtbDto.get("tb008") + "");
            }
            // The stored unit cost is cast from BigDecimal and kept on the body for the amount
            // calculation in the second pass.
            allocationBody.setTb010(((BigDecimal)invtbDto.get("tb010")).doubleValue());

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(invtbDto.get("tb004") + "");
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto)){
                throw new BaseException("该品号不存在于ERP中");
            }
            // getBatchNumber applies the item's batch rule to the requested batch; the stock unit
            // mb004 is kept in tb008Stock for the conversion below.
            allocationBody.setTb014(getBatchNumber(invmbDto, allocationBody.getTb014()));
            allocationBody.setTb008Stock(invmbDto.get("mb004") + "");
        }

        // RMB precision, as on creation.
        COUNT countCount = getCountCount(companyId, "RMB");

        for (AllocationBody allocationBody : allocation.getDetailList()) {

            // The update row carries only the keys, modifier and modification time plus the
            // columns set in this pass.
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setModifier(userName);
            invtb.setModiDate(currentTime);
            invtb.setTb001(allocationBody.getTb001());
            invtb.setTb002(allocationBody.getTb002());
            invtb.setTb003(allocationBody.getTb003());

            //  数量
            double count = dealDoubleSmall(allocationBody.getTb007(), countCount.getCountCount());
            // The stored quantity is the rounded value, sent through String.valueOf as on
            // creation.
            invtb.setTb007(new BigDecimal(String.valueOf(count)));
            //  金额
            double v = dealDoubleSmall(allocationBody.getTb007() * allocationBody.getTb010(), countCount.getCostAmountCount());
            //  换算量
            String unit = allocationBody.getTb008();
            // The stock quantity uses the line unit (requested or stored) and the item's stock
            // unit from the first pass.
            String stockUnit = allocationBody.getTb008Stock();
            String goodsNo = allocationBody.getTb004();
            double stockCount =  getStockCount(companyId, goodsNo, unit, stockUnit, count);
            invtb.setTb009(new BigDecimal(String.valueOf(stockCount)));
            // The amount v was worked out from the requested quantity before rounding times the
            // stored unit cost tb010, at cost-amount decimals, e.g. 2.5 × 4 = 10; Double.toString
            // keeps its decimal form for the BigDecimal.
            invtb.setTb011(new BigDecimal(Double.toString(v)));
            invtb.setTb014(allocationBody.getTb014());
            invtb.setTb031(allocationBody.getTb031());
            invtb.setTb015(allocationBody.getTb015());
            invtb.setTb016(allocationBody.getTb016());
            invtb.setTb017(allocationBody.getTb017());
            // Each line is updated in the second pass, so any lookup failure in the first pass
            // leaves the table untouched.
            updateINVTB(invtb);
        }
        // The header update sets the modifier, the modification time and the totals of all lines.
        invta.setCompanyId(companyId);
        invta.setModifier(userName);
        invta.setModiDate(currentTime);
        invta.setTa001(allocation.getTa001());
        invta.setTa002(allocation.getTa002());
        // setTransactionTotals fills the header totals before the header row is updated, after all
        // lines are written.
        setTransactionTotals(invta);
        updateINVTA(invta);
    }


    /**
     * 审核调拨单
     *
     * @param allocationCheck 审核实体
     * @return AjaxResult
     */
    @Override
    public AjaxResult approveAllocation(AllocationCheck allocationCheck) {
        // Approves a stored transfer without its own transaction: it checks existence and
        // unapproved status, runs a stock check on each line's source warehouse tb012 using the
        // stock-unit quantity tb009, and submits program INVI08 to the DPC check.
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
        dpcCheck.setOperateId("Y");  //      审核 Y 未审核 N
        dpcCheck.setConfirmDate(allocationCheck.getConfirmDate()); //  审核日期
        dpcCheck.setSourceIp("");
        // 调用Service
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // A DPC rejection returns a generic fail result after getSuccessMsg is called with the
        // response; it does not throw.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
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
        // The existence and status checks here run again inside updateAllocation, so a bad
        // document is rejected before the update transaction starts.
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
        // The approval request is built from the request's keys, because updateAllocation returns
        // nothing.
        allocationCheck.setCompanyId(allocation.getCompanyId());
        allocationCheck.setUserName(allocation.getUserName());
        allocationCheck.setTa001(allocation.getTa001());
        allocationCheck.setTa002(allocation.getTa002());
        // Approval runs after the update transaction has committed, so an exception here leaves
        // the updated transfer in place.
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
        // The mapper's purchase-return rows are wrapped unchanged.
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
        // This method is itself transactional, so the proxied insertReturnGoods joins its
        // transaction under the default propagation and does not commit on its own.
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
        // Builds the PURTI header from the supplier master, then one PURTJ line per request row.
        // Each line is sourced from a receipt line (PURTH) or, when none exists, a purchase-order
        // line (PURTD). Lines stay in memory until every row has passed; then the header and the
        // lines are inserted in one transaction.
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        // currentTime stamps every row built here; time8 becomes the header date ti014.
        String companyId = returnGoods.getCompanyId();

        // 校验用户名称
        checkUserExist(returnGoods);

        // 校验detailList 是否有数据
        if (returnGoods.getDetailList().size() < 1) {
            // An empty detail list is rejected before a document number is drawn.
            throw new BaseException("detailList没数据 请检查！");
        }


        // The header object is filled with the shared ERP columns before the type checks, but it
        // is written only at the very end.
        PURTI purti = new PURTI();

        commonSetErpField(purti, returnGoods, currentTime);


        if (StringUtils.isEmpty(returnGoods.getTi001())) {
            throw new BaseException("请输入退货单别");
        }

        // checkDocType returns true when the type is not of nature 35.
        if (checkDocType(companyId, returnGoods.getTi001(), "35")) {
            throw new BaseException("该单别不是退货单别。");
        }


        // 退货单号 从单别设置取单号
        String docNo = getDocNo(returnGoods.getCompanyId(), returnGoods.getTi001(), "PURTI");

        // The new number from getDocNo becomes ti002 and the key of every line.
        purti.setTi001(returnGoods.getTi001());
        purti.setTi002(docNo);

        purti.setTi003(returnGoods.getTi003());
        purti.setTi004(returnGoods.getTi004());
        purti.setTi005(returnGoods.getTi005());


        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(returnGoods.getTi004()); // 供应商
        // The supplier master row is required; it supplies currency ma021, the exchange rate,
        // ma030, tax type ma044, tax rate ma064, department ma003 and buyer ma005.
        Map purmaDto = getPURMA(purma);

        if (StringUtils.isNull(purmaDto)) {
            throw new BaseException("供应商:" + returnGoods.getTi004() + "不存在与ERP中，请检查！");
        }

        // 取币别、税别、汇率、采购部门信息
        String currency = purmaDto.get("ma021") + "";
        // The header currency is the supplier's currency; for lines taken from a purchase order it
        // must match the order's currency tc005.
        purti.setTi006(currency);

        // 汇率 ti007
        double exchangeRate = getPurExchangeRate(companyId, purmaDto);
        // getPurExchangeRate derives the rate from the supplier row; the same rate converts every
        // line's amounts to local currency.
        purti.setTi007(exchangeRate);

        purti.setTi008(purmaDto.get("ma030") + "");

        String tax = (purmaDto.get("ma044") + "");
        // The tax type decides how getAmountByTax splits each line amount into pre-tax and tax
        // parts.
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

        // The supplier's tax rate goes into ti027 and tj041, and purchase-order lines must carry
        // the same rate.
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

        // These totals collect unrounded values from each line and go into the header as summed.
        double ti011 = 0.0;  // 税前金额合计
        double ti015 = 0.0;  // 税额合计
        double ti022 = 0.0;  // 数量合计
        double ti028 = 0.0;  // 本币税前金额合计
        double ti029 = 0.0;  // 本币税额合计


        // The precision settings are read for the supplier's currency, not for RMB.
        COUNT countCount = getCountCount(companyId, currency);

        int i = 1;

        List<PURTJ> list = new ArrayList<>();
        // Each request row gives one PURTJ line; the list keeps the rows until the header has been
        // inserted.
        for (ReturnGoodsBody returnGoodsBody : returnGoods.getDetailList()) {
            PURTJ purtj = new PURTJ();
            list.add(purtj);

            // 通用字段赋值
            commonSetErpField(purtj, returnGoods, currentTime);

            // The request line's custom fields are copied onto the PURTJ row.
            commonSetErpUdfField(purtj, returnGoodsBody);

            purtj.setTj001(purti.getTi001());
            purtj.setTj002(purti.getTi002());
            purtj.setTj003(getSerialNumber(i++));

            PURTH purth = new PURTH();
            purth.setCompanyId(companyId);
            purth.setTh001(returnGoodsBody.getTj013());
            purth.setTh002(returnGoodsBody.getTj014());
            purth.setTh003(returnGoodsBody.getTj015());
            // The receipt line keyed by tj013 to tj015 is tried first; its map supplies item,
            // unit, price, source order keys and the unit columns used below.
            Map purthDto = getPURTH(purth);

            // Without a receipt line, the purchase-order line keyed by tj016 to tj018 is used
            // instead, and the order must agree with the header on supplier, currency, factory and
            // tax type.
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
                    // The trimmed header value is compared with the stored value as returned, so
                    // an order value that still has trailing spaces does not match.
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
                    // The order line must have td018 = Y to be used as a return source.
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "不是未审核状态");
                }

                // 判断采购单.已交量(td015)是否大于 0。
                if (((BigDecimal) purthDto.get("td015")).doubleValue() <= 0) {
                    // An order line with no delivered quantity (td015 of zero or less) cannot be
                    // returned.
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "已交量为0 不可退货");
                }

                // 先确保单头.税率（ti027）与采购单.税率（td033）一致，否则算退货金额就乱了
                if (taxRate != ((BigDecimal) purthDto.get("td033")).doubleValue()) {
                    // The rates are compared as doubles with !=; values such as 0.13 and 0.1300
                    // from BigDecimal give the same double and count as equal.
                    throw new BaseException("采购单：" + returnGoodsBody.getTj016() + returnGoodsBody.getTj017() + returnGoodsBody.getTj018() + "与退货单税率不一致");
                }
            }


            // The item master is read for the item sent in the request, before tj004 is replaced
            // with the source line's item th004; name, spec and batch rule come from this row.
            Map invmbDto = getINVMB(companyId, returnGoodsBody.getTj004());

            // 品号取来源单据的品号
            returnGoodsBody.setTj004(purthDto.get("th004") + "");
            // The stored item is the source line's th004, whatever item the request named.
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
            // The requested text is parsed as a double and kept to the quantity decimals before it
            // is stored.
            purtj.setTj009(dealDoubleSmall(count, countCount.getCountCount()));

            // ti022 adds the quantity as parsed, before the rounding applied to tj009.
            ti022 += count;

            // 计价数量
            double jjCount = purtj.getTj009();

            // getCMSMA returns the company settings; its ma070 flag turns on the conversion from
            // purchase unit to pricing unit for the amount.
            Map cmsmaDto = getCMSMA(companyId);

            // 采购计价转换（公司别）  为了计算金额
            if ("Y".equals(cmsmaDto.get("ma070"))) {
                // 判断采购单位与计价单位是否相同 ，如不相同需要转换
                if (!(purthDto.get("th008") + "").trim().equals((purthDto.get("th064") + "").trim())) {
                    // 获取采购单位合率
                    String goodsNo = returnGoodsBody.getTj004();
                    // The purchase unit th008 and the pricing unit th064 each get a factor md003 /
                    // md004 from INVMD, and a missing INVMD row counts as 1.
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

                    // Pricing quantity = quantity × v2 / v1. Example: 5 in a purchase unit with v1
                    // = 0.1 and a pricing unit with v2 = 1 gives 50.
                    jjCount = jjCount * v2 / v1;
                }
            }

            // 金额
            double amount = purtj.getTj008() * jjCount;

            // The stored amount is rounded to the amount decimals, but the unrounded amount is
            // what getAmountByTax splits below.
            purtj.setTj010(dealDoubleSmall(amount, countCount.getAmountCount()));

            // 校验仓库
            if (checkWarehouse(companyId, returnGoods.getTi005(), returnGoodsBody.getTj011())) {
                throw new BaseException(MsgUtils.getWarehouseError(returnGoodsBody.getTj011()));
            }

            purtj.setTj011(returnGoodsBody.getTj011());

            // getBatchNumber applies the batch rule of the request item's master row to the
            // requested batch.
            purtj.setTj012(getBatchNumber(invmbDto, returnGoodsBody.getTj012())); // 批号（单身）

            purtj.setTj013(returnGoodsBody.getTj013());
            purtj.setTj014(returnGoodsBody.getTj014());
            purtj.setTj015(returnGoodsBody.getTj015());

            // The purchase-order keys of the line come from the source row's th011 to th013.
            purtj.setTj016(purthDto.get("th011") + "");
            purtj.setTj017(purthDto.get("th012") + "");
            purtj.setTj018(purthDto.get("th013") + "");
            purtj.setTj019(returnGoodsBody.getTj019());

            // tj020 and tj021 start as N.
            purtj.setTj020("N");
            purtj.setTj021("N");


            // Stock quantity: when the line unit tj007 differs from the unit in th065, the
            // quantity is multiplied by md004 / md003, e.g. 3 × 10 / 1 = 30; a missing INVMD row
            // stops the whole return.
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

                kcCount *= ((BigDecimal) (invmdDto.get("md004"))).doubleValue() / ((BigDecimal) (invmdDto.get("md003"))).doubleValue();
            }

            purtj.setTj022(dealDoubleSmall(kcCount, countCount.getCountCount()));

            // tj023 and tj025 to tj027 are copied from the source row's th035 and th039 to th041.
            purtj.setTj023(purthDto.get("th035") + "");
            purtj.setTj024(0.0);
            purtj.setTj025(purthDto.get("th039") + "");
            purtj.setTj026(purthDto.get("th040") + "");
            purtj.setTj027(purthDto.get("th041") + "");

            purtj.setTj028("N");
            // The line's project code comes from getProject, like the header's ti046.
            purtj.setTj029(getProject(companyId));

            // 根据单头税种、金额、税率、汇率及小数位，计算税前金额、税额
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, exchangeRate, countCount);

            // The header sums take the unrounded pre-tax, tax, local pre-tax and local tax values
            // from getAmountByTax.
            ti011 += amountByTax.getPreTaxAmount();
            ti015 += amountByTax.getTaxAmount();
            ti028 += amountByTax.getLocalPreTaxAmount();
            ti029 += amountByTax.getLocalTaxAmount();

            // Each line stores the four parts rounded to the amount decimals of the supplier's
            // currency.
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
            // tj041 repeats the header tax rate on every line.
            purtj.setTj041(taxRate);
            purtj.setTj042(returnGoodsBody.getTj042());

            purtj.setTj043(returnGoodsBody.getTj043());

            purtj.setTj044("");
            purtj.setTj045("");
            purtj.setTj046("##########");

            // tj047 and tj049 take the source row's pricing unit th064 and unit th065; tj048 keeps
            // the unrounded pricing quantity.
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

            // tjc01 is fixed to 2.
            purtj.setTjc01("2");
            // tjc02 is parsed from text: a null value throws NullPointerException and non-numeric
            // text throws NumberFormatException, and either rolls the insert back.
            purtj.setTjc02(Double.parseDouble(returnGoodsBody.getTjc02()));

        }

        // The header totals are stored as summed, without another dealDoubleSmall call.
        purti.setTi011(ti011);
        purti.setTi015(ti015);
        purti.setTi022(ti022);
        purti.setTi028(ti028);
        purti.setTi029(ti029);


        // 5.1 插入 PURTI  退货单
        insertPURTI(purti);

        // 5.2 插入 PURTJ  退货单明细
        for (PURTJ purtj : list) {
            // The header is inserted first and then each kept line, all inside this method's
            // transaction.
            insertPURTJ(purtj);
        }

        // The returned header gives callers the type and the new number.
        return purti;
    }


    /**
     * 审核采购退货单
     * @param returnGoodsCheck 采购退货单
     * @return AjaxResult
     */
    @Override
    public AjaxResult approveReturnGoods(ReturnGoodsCheck returnGoodsCheck) {
        // Approves a stored purchase return without its own transaction: it checks existence and
        // unapproved status (ti013 = N), checks stock per grouped item, warehouse and batch using
        // the stock-unit quantity tj022, and submits program PURI11 to the DPC check.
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
        // Rows come from the grouped line query; any exception from checkInventoryLevels stops
        // approval before the DPC call.
        for (Map map:purtjListGroupBy){
            String goodsNo = map.get("tj004")+"";//品号
            String warehouseNo = map.get("tj011")+"";//仓库
            String batchNumber = map.get("tj012")+"";//批号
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

        // On a DPC rejection the caller gets a generic fail result after getSuccessMsg is called
        // with the response; nothing is thrown.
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
        // The insert runs through the proxy; with no outer transaction it commits before approval,
        // which is why the catch block deletes the header and lines explicitly.
        String companyId = returnGoods.getCompanyId();
        String docType = purti.getTi001();
        String docNo = purti.getTi002();
        try {
            //审核采购退货单
            ReturnGoodsCheck returnGoodsCheck = new ReturnGoodsCheck();
            returnGoodsCheck.setCompanyId(companyId);
            returnGoodsCheck.setUserName(returnGoods.getUserName());
            returnGoodsCheck.setTi001(docType);
            returnGoodsCheck.setTi002(docNo);
            // Approval is a direct call; validation failures inside it throw and reach the
            // cleanup.
            this.approveReturnGoods(returnGoodsCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();

            //删除采购退货单
            this.deletePURTI(purti);
            // The lines are deleted by the header keys after the header itself is deleted, and the
            // failure message is returned.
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
        // startUpdateReturnGoods reports problems only by throwing, so reaching this line means
        // every listed line was updated.
        return AjaxResult.success("采购退货单："+returnGoods.getTi001()+"-"+returnGoods.getTi002()+"修改成功");
    }

    /**
     * 保存退货单并审核
     * @param returnGoods 要修改的退货单
     * @return AjaxResult
     */
    @Override
    public AjaxResult updAndApproveReturnGoods(ReturnGoods returnGoods) {
        // The update commits through the proxy before approval; an exception from
        // approveReturnGoods propagates and leaves the updated return in place.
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

        // Splits lines of a stored, unapproved purchase return. Rows whose new serial differs from
        // their old one are copied to fresh serials, the update is then applied to the copies, and
        // the document is approved; the copy and the update share one transaction.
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

        // Every row needs both the new and the old serial before any copy starts; equal values
        // mean that row is updated in place without a copy.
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
            // Approval goes through this, outside the split transaction, which has already
            // committed.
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
        // i starts at the largest serial already on the document and advances once per request
        // row, copied or not, so new serials follow the existing ones. Example: with a maximum of
        // 3 and two rows, the rows are given 4 and 5, and if only the second row is copied, 4 goes
        // unused.
        for(ReturnGoodsBody returnGoodsBody:returnGoods.getDetailList()){
            //采购退货单新建对象
            PURTJ purtj = new PURTJ();
            purtj.setCompanyId(companyId);
            purtj.setTj001(docType);
            purtj.setTj002(docNo);

            i++;
            String serialNumber = this.getSerialNumber(i);
            purtj.setTj003(serialNumber);
            // copyPURTJ receives the new serial tj003 and the source serial tj003Old of the row to
            // duplicate.
            purtj.setTj003Old(returnGoodsBody.getTj003Old());
            //判断分单和原单序号是否一致，一致不需要分单
            if(!returnGoodsBody.getTj003().equals(returnGoodsBody.getTj003Old())){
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
        // Recomputes quantity, pricing quantity, amounts, taxes, stock quantity, warehouse, batch
        // and tj019 of each listed line of an unapproved return. Currency, tax type, tax rate,
        // exchange rate and factory come from the stored header. Each line is updated as it is
        // processed, and the header update comes last.
        String companyId = returnGoods.getCompanyId();
        String docType = returnGoods.getTi001();
        String docNo = returnGoods.getTi002();

        String billName = "采购退货单";

        //采购退货单主档
        PURTI purtiReq = new PURTI();
        purtiReq.setCompanyId(companyId);
        purtiReq.setTi001(docType);
        purtiReq.setTi002(docNo);
        // The header must exist and still be unapproved.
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
            // The stored line fills the fields the request leaves blank, so a row may carry only
            // its serial and the values that change.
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
                // String.valueOf turns the stored BigDecimal into text such as 12.000000, which
                // parseDouble reads back below.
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
        // The header row carries only the keys, the modifier and the modification date set here,
        // plus the fields commonSetErpUdfField copies from the request.
        PURTI purti = new PURTI();
        purti.setCompanyId(companyId);
        purti.setModiDate(currentTime);//修改日期
        purti.setModifier(returnGoods.getUserName());//修改人员
        purti.setTi001(returnGoods.getTi001());//采购单别
        purti.setTi002(returnGoods.getTi002());//采购单号

        // The header is read again to pick up its stored terms for the recalculation.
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

        // Factory, currency, tax type, tax rate and exchange rate all come from the stored header,
        // so line amounts follow the terms the return was created with.
        String factoryNo = purtiDto.get("ti005")+"";//工厂别
        String currency = purtiDto.get("ti006")+"";//币种

        //小数最大精度
        COUNT countCount = this.getCountCount(companyId,currency);
        String tax = purtiDto.get("ti009")+"";//代码
        double taxRate = ((BigDecimal) purtiDto.get("ti027")).doubleValue();//税率
        double exchangeRate = ((BigDecimal) purtiDto.get("ti007")).doubleValue();//汇率

        for(ReturnGoodsBody returnGoodsBody : returnGoods.getDetailList()){
            // The update row for a line carries its keys, modifier and modification date plus the
            // columns set below.
            PURTJ purtj = new PURTJ();
            purtj.setCompanyId(companyId);
            purtj.setModiDate(currentTime);//修改日期
            purtj.setModifier(returnGoods.getUserName());//修改人员
            purtj.setTj001(returnGoodsBody.getTj001());//采购单别
            purtj.setTj002(returnGoodsBody.getTj002());//采购单号
            purtj.setTj003(returnGoodsBody.getTj003());//采购序号

            // The stored line must exist; it supplies the unit price tj008, the purchase unit
            // tj007, the pricing unit tj047, the item tj004 and the item's stock unit mb004.
            Map purtjDto = this.getPURTJ(purtj);
            if(StringUtils.isNull(purtjDto)){
                throw new BaseException(billName+"："+docType+"-"+docNo+"的序号"+returnGoodsBody.getTj003()+"不存在");
            }
            // The unit price is the stored one, whatever the request sends.
            double ti008 = ((BigDecimal) purtjDto.get("tj008")).doubleValue();//单价

            //采购退货单数量
            purtj.setTj009(this.dealDoubleSmall(Double.parseDouble(returnGoodsBody.getTj009()),countCount.getCountCount()));

            //采购定价基本数量
            double jjCount = purtj.getTj009();
            //只要是单位小数转换，就首先判断该单据的交货单位和表头单位是否相同
            Map cmsmaDto = this.getCMSMA(companyId);

            // As on insert, the company flag ma070 turns on the pricing-unit conversion, using
            // each unit's md003 / md004 factor with 1 for a missing INVMD row.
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
                    // Example: 4 in a purchase unit with v1 = 0.5 and a pricing unit with v2 = 1
                    // gives 4 × 1 / 0.5 = 8.
                    jjCount = jjCount*v2/v1;
                }
            }
            purtj.setTj048(jjCount);//采购定价基本数量
            //采购本位币金额
            double amount = jjCount * ti008;
            // The amount is stored rounded; the unrounded value goes into the tax split.
            purtj.setTj010(this.dealDoubleSmall(amount,countCount.getAmountCount()));

            // 判断仓库
            if(this.checkWarehouse(companyId,factoryNo, returnGoodsBody.getTj011())){
                // The warehouse is checked against the stored factory ti005.
                throw new BaseException(MsgUtils.getWarehouseError(returnGoodsBody.getTj011()));
            }
            purtj.setTj011(returnGoodsBody.getTj011());//采购仓库

            // 客供料件
            purtj.setTj019(returnGoodsBody.getTj019());

            // 批号
            Map invmbDto = this.getINVMB(companyId, purtjDto.get("tj004")+"");
            // The batch rule comes from the stored item's master row.
            purtj.setTj012(this.getBatchNumber(invmbDto,returnGoodsBody.getTj012()));

            //采购基本数量
            double kcCount = 0;
            // Stock quantity uses the stored purchase unit and stock unit: 2 × md004 / md003 = 2 ×
            // 12 / 1 = 24, and a missing INVMD row stops the update.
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
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();

            }
            purtj.setTj022(this.dealDoubleSmall(kcCount,countCount.getCountCount()));//tj022采购基本数量

            // 未税金额，税额，本位币未税金额，本位币税额
            Amount amountByTax = this.getAmountByTax(tax,amount,taxRate,countCount);
            // getAmountByTax is called without an exchange rate here; the local amounts are the
            // foreign parts times the stored rate.
            purtj.setTj030(this.dealDoubleSmall(amountByTax.getPreTaxAmount(),countCount.getAmountCount()));
            purtj.setTj031(this.dealDoubleSmall(amountByTax.getTaxAmount(),countCount.getAmountCount()));

            // Example: a pre-tax 100 at rate 7.1 gives a local pre-tax amount of 710, rounded to
            // the amount decimals.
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
        // The mapper's outsourcing-return rows are wrapped unchanged.
        List<ReturnGoods> list = outboundMapper.queryOutReturnGoods(baseQueryReq);
        return new Result<>(list);
    }

    // 创建委外退货单
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createOutReturnGoods(OutReturnGoods outReturnGoods){
        // Builds an MOCTK header from the supplier master and one MOCTL line per request row from
        // the referenced work order. Each line is inserted as soon as it is built, and the header
        // is inserted last with rounded totals; the method is one transaction.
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
        // checkDocType returns true when the type is not of nature 5A.
        if (checkDocType(companyId, outReturnGoods.getTk001(), "5A")) {
            throw new BaseException("该单别不是委外退货单别。");
        }
        // 获取单号
        moctk.setTk001(outReturnGoods.getTk001());
        // getDocNo supplies tk002, which every line reuses as its number.
        String docNo = getDocNo(companyId, outReturnGoods.getTk001(), "MOCTK");
        moctk.setTk002(docNo);
        // checkTime resolves the document date against today; tk027 later copies the resolved
        // value.
        moctk.setTk003(checkTime(outReturnGoods.getTk003(), time8));
        // 厂商数据
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outReturnGoods.getTk004());
        Map purmaDto = getPURMA(purma);
        // The supplier row supplies currency ma021, the exchange rate, ma005, ma030, tax type
        // ma044, tax rate ma064 and ma055.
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
        // tk008 and the other numeric defaults start at zero.
        moctk.setTk008(0d);
        moctk.setTk009("");
        // 厂商数据
        moctk.setTk010(purmaDto.get("ma005")+"");
        moctk.setTk011(purmaDto.get("ma030")+"");
        moctk.setTk012("");
        moctk.setTk013("");
        // 税别
        String tax = purmaDto.get("ma044")+"";
        // The tax type decides how getAmountByTax splits each line amount.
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
        moctk.setTk027(moctk.getTk003());
        moctk.setTk028("");
        // 厂商数据
        double taxRate = ((BigDecimal) purmaDto.get("ma064")).doubleValue();
        // The supplier's tax rate is stored on the header and passed to the tax split of every
        // line.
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
        // The header's project code comes from getProject, like each line's tl018.
        moctk.setTk044(getProject(companyId));

        // 根据币别，取得金额、数量小数精度
        COUNT countCount = getCountCount(companyId, purmaDto.get("ma021")+"");
        // The exchange rate is derived a second time with the same call used for tk007, and it
        // converts each line's parts to local currency.
        double purExchangeRate = getPurExchangeRate(companyId, purmaDto);
        // countCount.getAmountCount() 金额精度，countCount.getCountCount() 数量精度
        // 总金额、总金额（本币），等需要处理精度的，等所有明细添加完成,使用四舍五入
        double tk017 = 0, tk019 = 0, tk020 = 0, tk030 = 0, tk031 = 0;
        // 明细序号，退货总数量 tk020 = sum(tl007)
        int i=1;
        // Each request row becomes one MOCTL line with serial 1, 2, 3… in request order.
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            MOCTL moctl = new MOCTL();
            commonSetErpField(moctl, outReturnGoods, currentTime);
            moctl.setTl001(moctk.getTk001());
            moctl.setTl002(moctk.getTk002());
            moctl.setTl003(getSerialNumber(i++));
            // Both work-order keys are required because the work order supplies the item, unit and
            // unit price.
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
            // The work-order map gives the item ta006, its name mb002, spec mb003, unit ta007 and
            // unit price ta022.
            Map moctaDto = getMOCTA(mocta);
            moctl.setTl004(moctaDto.get("ta006")+"");
            moctl.setTl005(moctaDto.get("mb002")+"");
            moctl.setTl006(moctaDto.get("mb003")+"");
            // The return quantity is text and must be present; non-numeric text throws
            // NumberFormatException and rolls back the insert.
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl007())) {
                throw new BaseException("请输入退货数量");
            }
            // tk020 collects the parsed quantities unrounded; the header value is rounded to the
            // quantity decimals after the loop.
            tk020 += Double.parseDouble(outReturnGoodsBody.getTl007());
            moctl.setTl007(Double.parseDouble(outReturnGoodsBody.getTl007()));
            moctl.setTl008(moctaDto.get("ta007")+"");
            // The pricing quantity and pricing unit are set equal to the return quantity and unit.
            moctl.setTl009(moctl.getTl007());
            moctl.setTl010(moctl.getTl008());
            moctl.setTl011(((BigDecimal) moctaDto.get("ta022")).doubleValue());
            // 金额 = 数量 * 单价
            double amount = moctl.getTl009() * moctl.getTl011();
            // Amount = quantity × unit price, e.g. 4 × 2.5 = 10, rounded to the amount decimals of
            // the supplier currency.
            moctl.setTl012(dealDoubleSmall(amount, countCount.getAmountCount()));
            moctl.setTl013(outReturnGoodsBody.getTl013());
            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(moctaDto.get("ta006")+"");
            // The master row of the work order's item is required; it gives the batch rule and the
            // stock unit mb004.
            Map invmbDto = getINVMB(invmb);
            // 校验ERP中是否有商品
            if (StringUtils.isNull(invmbDto)) {
                throw new BaseException("品号："+moctaDto.get("ta006")+"不存在与ERP中");
            }
            moctl.setTl014(getBatchNumber(invmbDto, outReturnGoodsBody.getTl014()));
            moctl.setTl015(outReturnGoodsBody.getTl015());
            moctl.setTl016(outReturnGoodsBody.getTl016());
            // tl017 takes the **** placeholder and tl018 the project code.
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
            // The header sums take the unrounded parts; each line stores them rounded to the
            // amount decimals.
            tk017 += amountByTax.getPreTaxAmount();
            moctl.setTl029(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount()));
            tk019 += amountByTax.getTaxAmount();
            moctl.setTl030(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount()));
            // Local values are the foreign parts times the exchange rate: a pre-tax 200 at 6.5
            // gives 1300.
            tk030 += amountByTax.getPreTaxAmount()*purExchangeRate;
            moctl.setTl031(dealDoubleSmall(amountByTax.getPreTaxAmount()*purExchangeRate, countCount.getAmountCount()));
            tk031 += amountByTax.getTaxAmount()*purExchangeRate;
            moctl.setTl032(dealDoubleSmall(amountByTax.getTaxAmount()*purExchangeRate, countCount.getAmountCount()));
            moctl.setTl033(0.0);
            moctl.setTl034("");
            moctl.setTl035(0.0);
            // The three optional dates go through checkTime with an empty fallback.
            moctl.setTl036(checkTime(outReturnGoodsBody.getTl036(), ""));
            moctl.setTl037(checkTime(outReturnGoodsBody.getTl037(), ""));
            moctl.setTl038(checkTime(outReturnGoodsBody.getTl038(), ""));
            moctl.setTl039("");
            // Stock quantity: when the return unit differs from stock unit mb004, it becomes
            // quantity × md004 / md003, e.g. 6 × 1 / 2 = 3; a missing INVMD row stops the insert.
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
                kcCount = kcCount * ((BigDecimal) invmdDto.get("md004")).doubleValue() / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            moctl.setTl040("##########");
            // tl041 records the stock unit in which tl042 is expressed.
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
            // Lines are inserted inside the loop, before the header; the transaction keeps them
            // together.
            insertMOCTL(moctl);
        }
        // Header totals are rounded once here: amounts to the amount decimals, and the quantity
        // tk020 to the quantity decimals.
        moctk.setTk017(dealDoubleSmall(tk017, countCount.getAmountCount()));
        moctk.setTk019(dealDoubleSmall(tk019, countCount.getAmountCount()));
        moctk.setTk020(dealDoubleSmall(tk020, countCount.getCountCount()));
        moctk.setTk030(dealDoubleSmall(tk030, countCount.getAmountCount()));
        moctk.setTk031(dealDoubleSmall(tk031, countCount.getAmountCount()));
        // The header is inserted last, after every line has passed its checks.
        insertMOCTK(moctk);
        return AjaxResult.success("委外退货单："+outReturnGoods.getTk001()+"-"+docNo+"新增成功", docNo, outReturnGoods.getTk001()+"-"+docNo);
    }

    // 审核委外退货单
    @Override
    public AjaxResult approveOutReturnGoods(OutReturnGoodsCheck outReturnGoodsCheck) {
        // Approves a stored outsourcing return without its own transaction. It checks existence
        // and unapproved status (tk021 = N) and submits program MOCI07 to the DPC check; unlike
        // the other approvals here, no stock check runs first.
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

        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // On a DPC rejection getSuccessMsg is called with the response and a generic fail is
        // returned without throwing.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName+"审核成功", null, docType+"-"+docNo);
        }

        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    // 委外退货单、更新并立即审核
    @Override
    public AjaxResult updAndApproveOutReturnGoods(OutReturnGoods outReturnGoods) {
        // The update commits through the proxy before approval; this method returns the approval
        // result itself, so a DPC rejection reaches the caller as a fail result.
        outboundService.updateOutReturnGoodsRollBack(outReturnGoods);
        OutReturnGoodsCheck outReturnGoodsCheck = new OutReturnGoodsCheck();
        outReturnGoodsCheck.setCompanyId(outReturnGoods.getCompanyId());
        outReturnGoodsCheck.setUserName(outReturnGoods.getUserName());
        outReturnGoodsCheck.setTk001(outReturnGoods.getTk001());
        outReturnGoodsCheck.setTk002(outReturnGoods.getTk002());
        return approveOutReturnGoods(outReturnGoodsCheck);
    }

    /**
     * Rewrites an unapproved outsourcing return. The header is rebuilt from the supplier master,
     * as on creation, and each listed line takes its quantity, warehouse, batch and source keys
     * from the request, and its unit and price from the stored line. The header is updated first
     * and then the lines, all in one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void updateOutReturnGoodsRollBack(OutReturnGoods outReturnGoods) {
        String companyId = outReturnGoods.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        MOCTK moctk = new MOCTK();
        commonSetErpField(moctk, outReturnGoods, currentTime);

        // Type and number are both required, since the document is addressed rather than created.
        if (StringUtils.isEmpty(outReturnGoods.getTk001()))
            throw new BaseException("请输入单别");

        if (StringUtils.isEmpty(outReturnGoods.getTk002()))
            throw new BaseException("请输入单号");

        // The type must still be of nature 5A.
        if (checkDocType(companyId, outReturnGoods.getTk001(), "5A"))
            throw new BaseException("该单别不是委外退货单别。");

        moctk.setTk001(outReturnGoods.getTk001());
        String docNo = outReturnGoods.getTk002();
        moctk.setTk002(docNo);

        // The stored header must exist and still be unapproved (tk021 = N).
        Map moctkDto = getMOCTK(moctk);
        if (StringUtils.isNull(moctkDto))
            throw new BaseException("该单据不存在");

        if (!"N".equals(moctkDto.get("tk021")))
            throw new BaseException("该单据不是未审核状态，不可修改");

        moctk.setTk003(checkTime(outReturnGoods.getTk003(), time8));

        // Supplier-derived fields are read fresh from the supplier master, so supplier master
        // changes made since creation flow into the header.
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(outReturnGoods.getTk004());
        Map purmaDto = getPURMA(purma);
        if (StringUtils.isEmpty(purmaDto)) {
            throw new BaseException("该供应商不在ERP系统中");
        }

        moctk.setTk004(outReturnGoods.getTk004());
        moctk.setTk005(outReturnGoods.getTk005());
        moctk.setTk006(purmaDto.get("ma021") + "");

        moctk.setTk007(getPurExchangeRate(companyId, purmaDto));
        moctk.setTk008(0.0);
        moctk.setTk009("");
        moctk.setTk010(purmaDto.get("ma005") + "");
        moctk.setTk011(purmaDto.get("ma030") + "");
        moctk.setTk012("");
        moctk.setTk013("");

        String tax = purmaDto.get("ma044") + "";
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
        moctk.setTk027(moctk.getTk003());
        moctk.setTk028("");

        double taxRate = ((BigDecimal) purmaDto.get("ma064")).doubleValue();
        moctk.setTk029(taxRate);
        moctk.setTk032(purmaDto.get("ma055") + "");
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

        // Precision follows the supplier's currency, and the exchange rate is derived again for
        // the local amounts.
        COUNT countCount = getCountCount(companyId, purmaDto.get("ma021") + "");
        double exchangeRate = getPurExchangeRate(companyId, purmaDto);

        double tk017 = 0;
        double tk019 = 0;
        double tk020 = 0;
        double tk030 = 0;
        double tk031 = 0;

        // Updated lines are collected and written only after the header update.
        List<MOCTL> listMOCTL = new ArrayList<MOCTL>();
        int i = 1;
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            MOCTL moctl = new MOCTL();
            listMOCTL.add(moctl);

            commonSetErpField(moctl, outReturnGoods, currentTime);

            moctl.setTl001(moctk.getTk001());
            moctl.setTl002(moctk.getTk002());
            // The line serial comes from the request; after a split it is the new serial set by
            // startCopyOutReturnGoods.
            moctl.setTl003(outReturnGoodsBody.getTl003());

            // The stored line must exist; it supplies the unit tl008, the pricing unit tl010, the
            // unit price tl011, the item tl004 and the item's stock unit mb004.
            Map moctlDto = getMOCTL(moctl);
            if (StringUtils.isNull(moctlDto)) {
                throw new BaseException("委外退货单：" + moctl.getTl001() + "-" + moctl.getTl002() + "的序号" + moctl.getTl003() + "不存在");
            }
            // The stored unit and pricing unit must match, because the pricing quantity and unit
            // are set equal to the return quantity and unit just below.
            if (!moctlDto.get("tl008").equals(moctlDto.get("tl010"))) {
                throw new BaseException("委外单位和委外计价单位不一致，请修改一致再保存");
            }
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl007())) {
                throw new BaseException("请输入退货数量");
            }

            // tk020 sums the parsed quantities, unrounded, as on creation.
            tk020 += Double.parseDouble(outReturnGoodsBody.getTl007());

            moctl.setTl007(Double.parseDouble(outReturnGoodsBody.getTl007()));
            moctl.setTl008(moctlDto.get("tl008") + "");
            moctl.setTl009(moctl.getTl007());
            moctl.setTl010(moctl.getTl008());
            // The unit price is the stored one; amount = quantity × price, e.g. 3 × 8 = 24.
            moctl.setTl011(((BigDecimal) moctlDto.get("tl011")).doubleValue());

            double amount = moctl.getTl009() * moctl.getTl011();

            moctl.setTl012(dealDoubleSmall(amount, countCount.getAmountCount()));

            // checkWarehouse is given the request's tk005 as the factory argument for the line
            // warehouse tl013; a true result rejects the warehouse.
            boolean isWarehouse = checkWarehouse(companyId, outReturnGoods.getTk005(), outReturnGoodsBody.getTl013());
            if(isWarehouse)
                throw new BaseException(MsgUtils.getWarehouseError(outReturnGoodsBody.getTl013()));

            moctl.setTl013(outReturnGoodsBody.getTl013());

            INVMB invmb = new INVMB();
            invmb.setCompanyId(companyId);
            invmb.setMb001(moctlDto.get("tl004") + "");
            // The master row of the stored item supplies the batch rule and the stock unit.
            Map invmbDto = getINVMB(invmb);
            if (StringUtils.isNull(invmbDto))
                throw new BaseException("品号：" + moctlDto.get("tl004") + "不存在与ERP中");

            moctl.setTl014(getBatchNumber(invmbDto, outReturnGoodsBody.getTl014()));

            moctl.setTl015(outReturnGoodsBody.getTl015());
            moctl.setTl016(outReturnGoodsBody.getTl016());

            moctl.setTl017("****");
            moctl.setTl018(getProject(companyId));
            moctl.setTl019("");
            moctl.setTl020("");
            moctl.setTl021("");
            moctl.setTl022("N");
            // tl023 keeps the stored value instead of the empty default written on creation.
            moctl.setTl023(moctlDto.get("tl023") + "");
            moctl.setTl024("N");
            moctl.setTl025("N");

            moctl.setTl026(outReturnGoodsBody.getTl026());
            moctl.setTl027(outReturnGoodsBody.getTl027());
            moctl.setTl028(outReturnGoodsBody.getTl028());

            // The same tax split as on creation, with the header's supplier tax type and rate.
            Amount amountByTax = getAmountByTax(tax, amount, taxRate, countCount);

            tk017 += amountByTax.getPreTaxAmount();
            moctl.setTl029(dealDoubleSmall(amountByTax.getPreTaxAmount(), countCount.getAmountCount()));// 未税金额（本币）
            tk019 += amountByTax.getTaxAmount();
            moctl.setTl030(dealDoubleSmall(amountByTax.getTaxAmount(), countCount.getAmountCount()));// 税额（本币）
            tk030 += amountByTax.getPreTaxAmount() * exchangeRate;
            moctl.setTl031(dealDoubleSmall(amountByTax.getPreTaxAmount() * exchangeRate, countCount.getAmountCount()));// 未税金额（本国）
            tk031 += amountByTax.getTaxAmount() * exchangeRate;
            moctl.setTl032(dealDoubleSmall(amountByTax.getTaxAmount() * exchangeRate, countCount.getAmountCount()));// 税额（本国）

            moctl.setTl033(0.0);
            moctl.setTl034("");
            moctl.setTl035(0.0);
            moctl.setTl036(checkTime(outReturnGoodsBody.getTl036(), ""));
            moctl.setTl037(checkTime(outReturnGoodsBody.getTl037(), ""));
            moctl.setTl038(checkTime(outReturnGoodsBody.getTl038(), ""));
            moctl.setTl039("");
            moctl.setTl040("##########");

            // 单位与库存单位不同时按换算率折算库存数量
            double kcCount = moctl.getTl007();
            // The stock conversion uses the stored unit and stock unit: 10 × md004 / md003 = 10 ×
            // 1 / 5 = 2.
            if (!(moctlDto.get("tl008") + "").trim().equals((moctlDto.get("mb004") + "").trim())) {
                INVMD invmd = new INVMD();
                invmd.setCompanyId(companyId);
                invmd.setMd001((moctlDto.get("tl004") + "").trim());
                invmd.setMd002((moctlDto.get("tl008") + "").trim());
                Map invmdDto = getINVMD(invmd);
                if (StringUtils.isNull(invmdDto))
                    throw new BaseException(invmd.getMd001() + invmd.getMd002() + "（品号-单位 不存在于ERP）");
                kcCount *= ((BigDecimal) invmdDto.get("md004")).doubleValue()
                        / ((BigDecimal) invmdDto.get("md003")).doubleValue();
            }
            moctl.setTl041(invmbDto.get("mb004") + "");
            moctl.setTl042(kcCount);
            moctl.setTl043("");
            moctl.setTl044("");
            moctl.setTl045(null);
            moctl.setTl046(0.0);
            moctl.setTl047(0.0);
            moctl.setTl048(0.0);
            moctl.setTl049("N");
            moctl.setTlc01("2");
        }

        moctk.setTk017(dealDoubleSmall(tk017, countCount.getAmountCount()));// 未税金额（本币）
        moctk.setTk019(dealDoubleSmall(tk019, countCount.getAmountCount()));// 总税额（本币）
        moctk.setTk020(dealDoubleSmall(tk020, countCount.getCountCount()));
        moctk.setTk030(dealDoubleSmall(tk030, countCount.getAmountCount()));// 本国币别未税金额
        moctk.setTk031(dealDoubleSmall(tk031, countCount.getAmountCount()));// 本国币别总税额

        // The header goes first, then each collected line, inside this method's transaction.
        updateMOCTK(moctk);
        for (MOCTL moctl : listMOCTL) {
            updateMOCTL(moctl);
        }
    }


    /**
     * 委外退货单拆行：复制新序号的行并修改单据，然后审核
     *
     * @param outReturnGoods
     * @return
     */
    @Override
    public AjaxResult splitRowsOutReturnGoods(OutReturnGoods outReturnGoods) {
        // Splits lines of a stored, unapproved outsourcing return. Rows whose new serial differs
        // from the old one are copied to fresh serials, the update runs on the copies in the same
        // transaction, and the document is then approved.
        String companyId = outReturnGoods.getCompanyId();
        String docType = outReturnGoods.getTk001();
        String docNo = outReturnGoods.getTk002();
        String billName = "委外退货单";

        MOCTK moctk = new MOCTK();
        moctk.setCompanyId(companyId);
        moctk.setTk001(docType);
        moctk.setTk002(docNo);

        Map moctkDto = getMOCTK(moctk);
        if (StringUtils.isNull(moctkDto))
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");

        if (!"N".equals(moctkDto.get("tk021")))
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");

        // Both serials are required on every row before any copy.
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl003())) {
                throw new BaseException("新的序号不能为空");
            }
            if (StringUtils.isEmpty(outReturnGoodsBody.getTl003Old())) {
                throw new BaseException("旧的序号不能为空");
            }
        }

        // Through the proxy, the copy and the update share one transaction, so an update failure
        // also removes the copied lines.
        outboundService.copyAndUpdateOutReturnGoods(companyId, docType, docNo, moctk, outReturnGoods);

        try {
            OutReturnGoodsCheck outReturnGoodsCheck = new OutReturnGoodsCheck();
            outReturnGoodsCheck.setCompanyId(companyId);
            outReturnGoodsCheck.setUserName(outReturnGoods.getUserName());
            outReturnGoodsCheck.setTk001(docType);
            outReturnGoodsCheck.setTk002(docNo);

            // Approval goes through the proxy after the split has committed; an exception returns
            // its message and the split stays.
            outboundService.approveOutReturnGoods(outReturnGoodsCheck);
        }catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }


        return AjaxResult.success(
                billName + "：" + docType + "-" + docNo + "修改并审核成功",
                docNo,
                docType + "-" + docNo
        );

    }
    /**
     * The copy must run first: it rewrites tl003 of split rows to the new serials that
     * updateOutReturnGoodsRollBack then addresses. Both calls join this transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdateOutReturnGoods(String companyId, String docType, String docNo, MOCTK moctk, OutReturnGoods outReturnGoods) {
        outboundService.startCopyOutReturnGoods(companyId, docType, docNo, moctk, outReturnGoods);

        outboundService.updateOutReturnGoodsRollBack(outReturnGoods);
    }

    @Transactional(rollbackFor = Exception.class)
    public void startCopyOutReturnGoods(String companyId, String docType, String docNo, MOCTK moctk, OutReturnGoods outReturnGoods) {
        // Starts from the document's highest existing serial and advances once per row; with a
        // maximum of 5 the rows are given 6, 7 and so on.
        int i = outboundMapper.getMaxMOCTLSeri(moctk);
        for (OutReturnGoodsBody outReturnGoodsBody : outReturnGoods.getDetailList()) {
            MOCTL moctl = new MOCTL();
            moctl.setCompanyId(companyId);
            moctl.setTl001(docType);
            moctl.setTl002(docNo);
            i++;
            String serialNumber = getSerialNumber(i);
            moctl.setTl003(serialNumber);// 行号
            moctl.setTl003Old(outReturnGoodsBody.getTl003Old());
            // Only rows whose new serial differs from the old one are copied; copyMOCTL duplicates
            // the row tl003Old under the generated tl003, which is also written back into the
            // request.
            if (!outReturnGoodsBody.getTl003().equals(outReturnGoodsBody.getTl003Old())) {
                outReturnGoodsBody.setTl003(serialNumber);
                outboundMapper.copyMOCTL(moctl);
            }
        }
    }


    @Override
    public Result<List<SaleGoods>> querySaleGoods(BaseQuery baseQuery) {
        // The mapper's sales-delivery rows are wrapped as a raw Result.
        List<SaleGoods> list = outboundMapper.querySaleGoods(baseQuery);
        return new Result(list);
    }

    @Override
    public AjaxResult createSaleGoods(SaleGoods saleGoods) {
        // Called through the proxy, the insert gets its own transaction when none is open; errors
        // surface as exceptions.
        COPTG coptg = outboundService.insertSaleGoods(saleGoods);
        return AjaxResult.success("销货单:" + coptg.getTg001() + "-" + coptg.getTg002() + "新增成功",
                coptg.getTg002(), coptg.getTg001() + "-" + coptg.getTg002());
    }

    /**
     * Builds a sales delivery: the COPTG header from the customer master, and one COPTH line per
     * request row sourced from a shipping notice, a customer order or just an item. The first
     * sourced line sets currency, tax rate and tax type, and later sourced lines must match them.
     * Lines are inserted in the loop and the header last, in one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public COPTG insertSaleGoods(SaleGoods saleGoods) {
        String now = TimeUtils.getCurrentTime();
        String now8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = saleGoods.getCompanyId();
        COPTG saleGoodsHead = new COPTG();
        // The header gets the shared ERP columns stamped with now.
        commonSetErpField(saleGoodsHead,saleGoods,now);
        if(StringUtils.isEmpty(saleGoods.getTg001()))
            throw new BaseException("销货单单别不能为空");

        // The type is accepted when it is of nature 23 or 28: the error is raised only when both
        // checks report a mismatch.
        if(checkDocType(companyId,saleGoods.getTg001(),"23")&&checkDocType(companyId,saleGoods.getTg001(),"28"))
            throw new BaseException("单别:"+saleGoods.getTg001()+"不是销货单别。");
        // The requesting user is checked after the type and before a number is drawn.
        checkUserExist(saleGoods);
        String docType = saleGoods.getTg001();
        // getDocNo supplies the number for the COPTG table.
        String docNo = getDocNo(saleGoods.getCompanyId(),saleGoods.getTg001(),"COPTG");
        saleGoodsHead.setTg001(docType);
        saleGoodsHead.setTg002(docNo);
        // A blank document date becomes today.
        if(StringUtils.isEmpty(saleGoods.getTg003())) {
            saleGoodsHead.setTg003(now8);
        }
        else {
            saleGoodsHead.setTg003(saleGoods.getTg003());
        }
        COPMA COPMA = new COPMA();
        COPMA.setCompanyId(saleGoods.getCompanyId());
        COPMA.setMa001(saleGoods.getTg004());
        // The customer master row is required; it supplies the default department, salesperson,
        // addresses, currency ma014, tax type ma038 and tax rate ma101.
        Map<String, Object> COPMADto = getCOPMA(COPMA);
        if(StringUtils.isNull(COPMADto))
            throw new BaseException("客户编号："+saleGoods.getTg004() + "不存在于ERP系统中。");
        saleGoodsHead.setTg004(saleGoods.getTg004());
        saleGoodsHead.setTg005(COPMADto.get("ma015")+"");
        saleGoodsHead.setTg006(COPMADto.get("ma016")+"");
        saleGoodsHead.setTg007("");
        saleGoodsHead.setTg008(COPMADto.get("ma023")+"");
        saleGoodsHead.setTg009(COPMADto.get("ma024")+"");
        saleGoodsHead.setTg010(saleGoods.getTg010());
        saleGoodsHead.setTg011(COPMADto.get("ma014")+"");
        // The starting exchange rate comes from the customer row; a sourced line replaces it with
        // the rate for its own currency.
        double tg012 = getSaleExchangeRate(companyId,COPMADto);
        saleGoodsHead.setTg012(tg012);
        saleGoodsHead.setTg014("");
        saleGoodsHead.setTg015("");
        saleGoodsHead.setTg016(COPMADto.get("ma037")+"");
        String tg017 =COPMADto.get("ma038")+"";
        saleGoodsHead.setTg017(tg017);
        saleGoodsHead.setTg018("");
        saleGoodsHead.setTg019("");
        saleGoodsHead.setTg020(saleGoods.getTg020());
        saleGoodsHead.setTg021("");
        saleGoodsHead.setTg022(0);
        saleGoodsHead.setTg023("N");
        saleGoodsHead.setTg024("N");
        saleGoodsHead.setTg026(COPMADto.get("ma085")+"");
        saleGoodsHead.setTg027("");
        saleGoodsHead.setTg028("");
        saleGoodsHead.setTg029("");
        saleGoodsHead.setTg030("");
        saleGoodsHead.setTg031("N");
        saleGoodsHead.setTg032(0);
        saleGoodsHead.setTg034("");
        saleGoodsHead.setTg035("");
        saleGoodsHead.setTg036("N");
        saleGoodsHead.setTg037("N");
        saleGoodsHead.setTg038("");
        saleGoodsHead.setTg039("");
        saleGoodsHead.setTg040("");
        saleGoodsHead.setTg041(0);
        // tg042 copies the document date.
        saleGoodsHead.setTg042(saleGoodsHead.getTg003());
        saleGoodsHead.setTg043("");
        // The customer's tax rate is the header rate until a sourced line replaces it; priced
        // items without a source use this rate.
        double tg044 = ((BigDecimal)COPMADto.get("ma101")).doubleValue();
        saleGoodsHead.setTg044(tg044);
        saleGoodsHead.setTg047(COPMADto.get("ma083")+"");
        saleGoodsHead.setTg048("");
        saleGoodsHead.setTg049("");
        saleGoodsHead.setTg050("");
        saleGoodsHead.setTg051("");
        saleGoodsHead.setTg052(0);
        saleGoodsHead.setTg053(0);
        saleGoodsHead.setTg054(0);
        saleGoodsHead.setTg055("N");
        saleGoodsHead.setTg056("");
        saleGoodsHead.setTg057("");
        saleGoodsHead.setTg058("");
        saleGoodsHead.setTg059("N");
        saleGoodsHead.setTg060("");
        saleGoodsHead.setTg061("");
        saleGoodsHead.setTg064("");
        saleGoodsHead.setTg065("");
        saleGoodsHead.setTg066("");
        saleGoodsHead.setTg067(0);
        saleGoodsHead.setTg068("N");
        saleGoodsHead.setTg069("");
        saleGoodsHead.setTg070(null);
        saleGoodsHead.setTg071(0);
        saleGoodsHead.setTg072(0);
        saleGoodsHead.setTg073(0);
        saleGoodsHead.setTg074("N");
        String tg075 = getProject(companyId);
        saleGoodsHead.setTg075(tg075);
        // Precision follows the customer's currency ma014, even when a source document sets
        // another currency on the header.
        COUNT countCount = getCountCount(companyId,COPMADto.get("ma014")+"");
        int serialNum = 1;
        double tg013 = 0;
        double tg025 = 0;
        double tg033 = 0;
        double tg045 = 0;
        double tg046 = 0;
        // Empty strings and -1 mean "not yet seen": the first sourced line fixes currency, tax
        // rate and tax type, and any later sourced line with a different value throws. Example: a
        // first line at 0.13 and a second at 0.06 raise 单身税率不一致.
        String tg011 = "";
        double tg044Check = -1;
        String tg017Check = "";
        // Each request row is built, checked and inserted in turn; serials run 1, 2, 3… in request
        // order.
        for (SaleGoodsBody je:saleGoods.getDetailList())
        {
            COPTH saleGoodsBody = new COPTH();
            commonSetErpField(saleGoodsBody,saleGoods,now);
            saleGoodsBody.setTh001(saleGoodsHead.getTg001());
            saleGoodsBody.setTh002(saleGoodsHead.getTg002());
            saleGoodsBody.setTh003(getSerialNumber(serialNum++));
            // dto holds whichever source row the branch below reads, and later supplies the
            // fallback unit mb004.
            Map<String, Object> dto = new HashMap<String, Object>();
            double price = 0;
            double allowNumber = 0;
            // Source priority: a shipping notice (th045) first, then a customer order (th014),
            // otherwise a plain item lookup.
            if (StringUtils.isNotEmpty(je.getTh045())) {
                COPTO COPTO = new COPTO();
                COPTO.setCompanyId(companyId);
                COPTO.setTo001(je.getTh045());
                COPTO.setTo002(je.getTh046());
                COPTO.setTo003(je.getTh047());
                // The notice line must exist; its map gives currency tn013, rate to034, tax type
                // tn011, the order keys, the item fields and the price to020.
                dto = getCOPTO(COPTO);
                if(StringUtils.isNull(dto))
                    throw new BaseException("erp找不到"+je.getTh045()+"-"+je.getTh046()+"-"+je.getTh047()+"的已审核的出货通知单");
                if(StringUtils.isEmpty(tg011))
                    tg011 = dto.get("tn013")+"";
                else{
                    if(!tg011.equals(dto.get("tn013")+""))
                        throw new BaseException("单身币种不一致");
                }
                saleGoodsHead.setTg011(tg011);
                // The exchange rate is derived again for the source currency.
                tg012 = getSaleExchangeRate(companyId,tg011);

                if(tg044Check == -1)
                    tg044Check = ((BigDecimal)dto.get("to034")).doubleValue();
                else{
                    if(tg044Check != ((BigDecimal)dto.get("to034")).doubleValue())
                        throw new BaseException("单身税率不一致");
                }
                saleGoodsHead.setTg044(tg044Check);

                if(StringUtils.isEmpty(tg017Check))
                    tg017Check = dto.get("tn011")+"";
                else{
                    if(!tg017Check.equals(dto.get("tn011")+""))
                        throw new BaseException("单身税种不一致");
                }
                saleGoodsHead.setTg017(tg017Check);

                // The notice's order keys are copied onto the request line and stored as th014 to
                // th016.
                je.setTh014(dto.get("to004")+"");
                je.setTh015(dto.get("to005")+"");
                je.setTh016(dto.get("to006")+"");
                saleGoodsBody.setTh004(dto.get("to007")+"");
                saleGoodsBody.setTh005(dto.get("to008")+"");
                saleGoodsBody.setTh006(dto.get("to009")+"");
                saleGoodsBody.setTh010(((BigDecimal)dto.get("mb064")).doubleValue());
                price = ((BigDecimal)dto.get("to020")).doubleValue();
                saleGoodsBody.setTh019(dto.get("to026")+"");
                // Lines from a notice have no quantity limit; Integer.MAX_VALUE stands for
                // unlimited.
                allowNumber = Integer.MAX_VALUE;
                saleGoodsHead.setTg005(dto.get("tn006") + "");
                saleGoodsHead.setTg006(dto.get("tn007") + "");
                saleGoodsHead.setTg012(tg012);
            }else if (StringUtils.isNotEmpty(je.getTh014())) {
                COPTD COPTD = new COPTD();
                COPTD.setCompanyId(companyId);
                COPTD.setTD001(je.getTh014());
                COPTD.setTD002(je.getTh015());
                COPTD.setTD003(je.getTh016());
                // The customer-order line must exist; its map gives currency tc008, rate td037,
                // tax type tc016, the item fields, the price td011 and td0809.
                dto = getCOPTD(COPTD);
                if(StringUtils.isNull(dto))
                    throw new BaseException("erp找不到"+je.getTh014()+"-"+je.getTh015()+"-"+je.getTh016()+"的已审核的客户订单");
                if(StringUtils.isEmpty(tg011))
                    tg011 = dto.get("tc008")+"";
                else{
                    if(!tg011.equals(dto.get("tc008")+""))
                        throw new BaseException("单身币种不一致");
                }
                saleGoodsHead.setTg011(tg011);
                tg012 = getSaleExchangeRate(companyId, tg011);

                if(tg044Check == -1)
                    tg044Check = ((BigDecimal)dto.get("td037")).doubleValue();
                else{
                    if(tg044Check != ((BigDecimal)dto.get("td037")).doubleValue())
                        throw new BaseException("单身税率不一致");
                }
                saleGoodsHead.setTg044(tg044Check);

                if(StringUtils.isEmpty(tg017Check))
                    tg017Check = dto.get("tc016")+"";
                else{
                    if(!tg017Check.equals(dto.get("tc016")+""))
                        throw new BaseException("单身税种不一致");
                }
                saleGoodsHead.setTg017(tg017Check);

                saleGoodsBody.setTh004(dto.get("td004")+"");
                saleGoodsBody.setTh005(dto.get("td005")+"");
                saleGoodsBody.setTh006(dto.get("td006")+"");
                saleGoodsBody.setTh010(((BigDecimal)dto.get("mb064")).doubleValue());
                price = ((BigDecimal)dto.get("td011")).doubleValue();
                saleGoodsBody.setTh019(dto.get("td014")+"");
                // allowNumber starts as the order's td0809; the over-delivery flag of the item
                // named in the request decides the limit below.
                allowNumber = ((BigDecimal)dto.get("td0809")).doubleValue();
                Map<String,Object> INVMBDto = getINVMB(companyId,je.getTh004());
                // with over-delivery enabled, the limit is the order quantity raised by mb088, minus td0809
                if ("Y".equals(INVMBDto.get("mb087"))) {
                    double per= ((BigDecimal)INVMBDto.get("mb088")).doubleValue();
                    double orderNumber = ((BigDecimal)dto.get("td008")).doubleValue();
                    // Example: td008 = 100, mb088 = 0.1, td0809 = 60 gives 110 − 60 = 50, kept to
                    // the quantity decimals; without mb087 = Y the limit is unlimited.
                    allowNumber = dealDoubleSmall((1+per) *orderNumber - allowNumber,countCount.getCountCount());
                } else {
                    allowNumber =Integer.MAX_VALUE;
                }
                // The header department and salesperson take the order's tc005 and tc006.
                saleGoodsHead.setTg005(dto.get("tc005") + "");
                saleGoodsHead.setTg006(dto.get("tc006") + "");
                saleGoodsHead.setTg012(tg012);
            }else {
                // Without a source document the item must exist in INVMB; its list price mb047 is
                // the unit price.
                INVMB INVMB = new INVMB();
                INVMB.setCompanyId(companyId);
                INVMB.setMb001(je.getTh004());
                dto = getINVMB(INVMB);
                if(StringUtils.isNull(dto))
                    throw new BaseException("erp找不到"+je.getTh004()+"的品号");

                saleGoodsBody.setTh004(dto.get("mb001")+"");
                saleGoodsBody.setTh005(dto.get("mb002")+"");
                saleGoodsBody.setTh006(dto.get("mb003")+"");
                saleGoodsBody.setTh010(((BigDecimal)dto.get("mb064")).doubleValue());
                // When the customer's tax type is 1, the price includes tax: mb047 = 100 with
                // tg044 = 0.13 gives 113; otherwise 100 is used as is.
                if("1".equals(tg017))
                    price = ((BigDecimal)dto.get("mb047")).doubleValue()*(1+tg044);
                else
                    price = ((BigDecimal)dto.get("mb047")).doubleValue();
                allowNumber = Integer.MAX_VALUE;
            }
            // The warehouse must be valid for the factory tg010; a true result from checkWarehouse
            // rejects it.
            if(checkWarehouse(companyId,saleGoods.getTg010(),je.getTh007())) {
                throw new BaseException(MsgUtils.getWarehouseError(je.getTh007()));
            }
            saleGoodsBody.setTh007(je.getTh007());
            // The quantity text is parsed and kept to the quantity decimals; non-numeric text
            // throws NumberFormatException.
            saleGoodsBody.setTh008(dealDoubleSmall(Double.parseDouble(je.getTh008()),countCount.getCountCount()));//数量
            // Over-delivery check: with a limit of 50, a quantity of 50 passes and 50.5 throws.
            if(saleGoodsBody.getTh008()>allowNumber){
                throw new BaseException("订单:"+je.getTh014()+"-"+je.getTh015()+"-"+je.getTh016()+"的未交量为"+allowNumber);
            }
            // tg033 takes the delivered quantity here and th024 further down, so the header total
            // covers both.
            tg033 += saleGoodsBody.getTh008();
            // A blank unit falls back to mb004 from the source map.
            if(StringUtils.isEmpty(je.getTh009()))
                saleGoodsBody.setTh009(dto.get("mb004")+"");//单位
            else
                saleGoodsBody.setTh009(je.getTh009());
            saleGoodsBody.setTh010(0.0);
            saleGoodsBody.setTh011("");
            // The price is kept to the unit-price decimals, and the line amount is quantity × that
            // price, e.g. 3 × 113 = 339.
            saleGoodsBody.setTh012(dealDoubleSmall(price,countCount.getUnitPriceCount()));
            double amount = saleGoodsBody.getTh008()*saleGoodsBody.getTh012();
            // The split uses the header's tax type and rate, which a sourced line may already have
            // replaced.
            Amount amountTax = getAmountByTax(saleGoodsHead.getTg017(), amount, saleGoodsHead.getTg044(),countCount);
            tg013 += amountTax.getPreTaxAmount();
            tg025 += amountTax.getTaxAmount();
            saleGoodsBody.setTh013(dealDoubleSmall(amount,countCount.getAmountCount()));
            saleGoodsBody.setTh014(je.getTh014());
            saleGoodsBody.setTh015(je.getTh015());
            saleGoodsBody.setTh016(je.getTh016());
            // Items with batch flag mb022 of Y or T need a batch; others take the twenty-star
            // placeholder.
            Map<String,Object> INVMBDto = getINVMB(companyId,je.getTh004());
            if ("Y".equals(INVMBDto.get("mb022"))||"T".equals(INVMBDto.get("mb022"))) {
                if(StringUtils.isEmpty(je.getTh017()))
                    throw new BaseException("品号："+je.getTh004()+"开启了批号管理，请输入批号");
                else
                    saleGoodsBody.setTh017(je.getTh017());
            }else
                saleGoodsBody.setTh017("********************");
            // checkGoods checks the item's attributes and batch; its sc, yx and fj results replace
            // th051 to th053 before they are stored.
            Map<String, Object> check = checkGoods(companyId,
                    je.getTh004(),
                    je.getTh051(),
                    je.getTh052(),
                    je.getTh053(),
                    saleGoodsBody.getTh017());
            je.setTh051(check.get("sc")+"");
            je.setTh052(check.get("yx")+"");
            je.setTh053(check.get("fj")+"");
            saleGoodsBody.setTh018(je.getTh018());
            saleGoodsBody.setTh020("N");
            saleGoodsBody.setTh021("N");
            saleGoodsBody.setTh022("");
            saleGoodsBody.setTh023("");
            saleGoodsBody.setTh024(je.getTh024());
            // th024 is also counted in the header quantity tg033.
            tg033 += saleGoodsBody.getTh024();
            saleGoodsBody.setTh025(1.0);
            saleGoodsBody.setTh026("N");
            saleGoodsBody.setTh027("");
            saleGoodsBody.setTh028("");
            saleGoodsBody.setTh029("");
            saleGoodsBody.setTh030(getProject(companyId));
            saleGoodsBody.setTh031("1");
            saleGoodsBody.setTh032("");
            saleGoodsBody.setTh033("");
            saleGoodsBody.setTh034("");
            saleGoodsBody.setTh035(dealDoubleSmall(amountTax.getPreTaxAmount(),countCount.getAmountCount()));
            saleGoodsBody.setTh036(dealDoubleSmall(amountTax.getTaxAmount(),countCount.getAmountCount()));
            // Local values are the foreign parts times tg012, rounded to the amount decimals.
            saleGoodsBody.setTh037(dealDoubleSmall(amountTax.getPreTaxAmount()*tg012,countCount.getAmountCount()));
            saleGoodsBody.setTh038(dealDoubleSmall(amountTax.getTaxAmount()*tg012,countCount.getAmountCount()));
            saleGoodsBody.setTh039(0.0);
            saleGoodsBody.setTh040(0.0);
            saleGoodsBody.setTh041("");
            saleGoodsBody.setTh042(0.0);
            saleGoodsBody.setTh043(0.0);
            saleGoodsBody.setTh044(0.0);
            saleGoodsBody.setTh045(je.getTh045());
            saleGoodsBody.setTh046(je.getTh046());
            saleGoodsBody.setTh047(je.getTh047());
            // th048 repeats the header tax rate in force for this line.
            saleGoodsBody.setTh048(saleGoodsHead.getTg044());
            saleGoodsBody.setTh049(0.0);
            saleGoodsBody.setTh050(0.0);
            saleGoodsBody.setTh051(je.getTh051());
            saleGoodsBody.setTh052(je.getTh052());
            saleGoodsBody.setTh053(je.getTh053());
            saleGoodsBody.setTh054("");
            saleGoodsBody.setTh055("");
            saleGoodsBody.setTh056("##########");
            saleGoodsBody.setTh057("");
            saleGoodsBody.setTh058("");
            saleGoodsBody.setTh059(null);
            saleGoodsBody.setTh060(0.0);
            saleGoodsBody.setTh061(0.0);
            saleGoodsBody.setTh062(0.0);
            saleGoodsBody.setThd01(0.0);
            saleGoodsBody.setTh063("");
            saleGoodsBody.setTh064("N");
            saleGoodsBody.setTh065("");
            saleGoodsBody.setTh066("");
            saleGoodsBody.setThh01("N");
            // Each line is inserted before the header; the transaction keeps them together.
            insertCOPTH(saleGoodsBody);
        }
        // Header totals are rounded from the unrounded sums, and the local totals use the last
        // exchange rate worked out.
        saleGoodsHead.setTg013(dealDoubleSmall(tg013,countCount.getAmountCount()));
        saleGoodsHead.setTg025(dealDoubleSmall(tg025,countCount.getAmountCount()));
        saleGoodsHead.setTg033(dealDoubleSmall(tg033,countCount.getCountCount()));
        saleGoodsHead.setTg045(dealDoubleSmall(tg013*tg012,countCount.getAmountCount()));
        saleGoodsHead.setTg046(dealDoubleSmall(tg025*tg012,countCount.getAmountCount()));
        // The header is inserted last.
        insertCOPTG(saleGoodsHead);
        // The returned header gives callers the type and new number.
        return saleGoodsHead;
    }

    @Override
    public AjaxResult createAndApproveSaleGoods(SaleGoods sale) {
        // The insert commits through the proxy when no transaction is open; if approval throws,
        // the header and lines are deleted explicitly.
        COPTG saleGoods = outboundService.insertSaleGoods(sale);
        String companyId = sale.getCompanyId();
        String tg001 = saleGoods.getTg001();
        String tg002 = saleGoods.getTg002();
        try {
            SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
            saleGoodsCheck.setCompanyId(companyId);
            saleGoodsCheck.setUserName(sale.getUserName());
            saleGoodsCheck.setTg001(tg001);
            saleGoodsCheck.setTg002(tg002);
            approveSaleGoods(saleGoodsCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            // The header and its lines are deleted using the keys on the returned header object.
            deleteCOPTG(saleGoods);
            deleteCOPTH(saleGoods);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("销货单："+tg001 + "-" + tg002 + "创建并审核成功", null, tg001 + "-" + tg002);
    }
    
    /**
     * Rewrites the listed lines of an unapproved sales delivery. Currency, tax type and tax rate
     * stay as stored on the header; prices, limits and batches are worked out again per line, as
     * on creation. Each line is updated in the loop, and the header update with new totals comes
     * last.
     */
    @Transactional(rollbackFor = Exception.class)
    public COPTG updateSaleGoods(SaleGoods saleGoods) {
        //当前时间
        String currentTime = TimeUtils.getCurrentTime();
        //当前日期
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // Company id of the request, used for every lookup below.
        String ycompanyId = saleGoods.getCompanyId();
        COPTG coptg = new COPTG();
        // The header row is stamped with currentTime through commonSetErpField.
        commonSetErpField(coptg, saleGoods, currentTime);
        if (StringUtils.isEmpty(saleGoods.getTg001())) {
            throw new BaseException("销货单单别不能为空");
        }
//检查erp是否存在单别
        if (checkDocType(ycompanyId, saleGoods.getTg001(), "23") && checkDocType(ycompanyId, saleGoods.getTg001(), "28")) {
            // The type must be of nature 23 or 28, as on creation.
            throw new BaseException("单别:" + saleGoods.getTg001() + "不是销货单别。");
        }
//检查用户是否存在
        checkUserExist(saleGoods);
        String sDocNo = saleGoods.getTg002();
        coptg.setTg001(saleGoods.getTg001());
        coptg.setTg002(sDocNo);
        // A blank date becomes today.
        coptg.setTg003(StringUtils.isEmpty(saleGoods.getTg003()) ? time8 : saleGoods.getTg003());
        Map coptgDto = getCOPTG(coptg);
        if (StringUtils.isNull(coptgDto)) {
            throw new BaseException("销货单" + saleGoods.getTg001() + "-" + sDocNo + "不存在");
        }
//判断单号是否未开启审批
        if (!"N".equals(coptgDto.get("tg023"))) {
            // Only stored status tg023 = N may be changed.
            throw new BaseException("销货单" + saleGoods.getTg001() + "-" + sDocNo + "不是待审批状态，不可修改。");
        }
        // A blank customer falls back to the stored one; the customer row then decides the
        // precision.
        if (StringUtils.isEmpty(saleGoods.getTg004())) {
            saleGoods.setTg004(coptgDto.get("tg004") + "");
        }
        COPMA copma = new COPMA();
        copma.setCompanyId(saleGoods.getCompanyId());
        copma.setMa001(saleGoods.getTg004());
        Map copmaDto = getCOPMA(copma);
        if (StringUtils.isNull(copmaDto)) {
            throw new BaseException("客户编号：" + saleGoods.getTg004() + "不存在于ERP系统中。");
        }
//销售金额前含税：
        String tg017 = coptgDto.get("tg017") + "";
//表头币种
        String tg011 = coptgDto.get("tg011") + "";
//表头汇率
        double exchangeRate = getSaleExchangeRate(ycompanyId, tg011);
//税率
        double tax = ((BigDecimal) coptgDto.get("tg044")).doubleValue();
        // Besides the date and the recomputed totals, only tg020 from the request goes into the
        // header update.
        coptg.setTg020(saleGoods.getTg020());
//币种取位配置
        COUNT countCount = getCountCount(ycompanyId, copmaDto.get("ma014") + "");
//表头累计原币前税金额
        double headerCMYTaxAmount = 0;
//表头累计原币税额
        double headerCMYAddAmount = 0;
//表头累计数量
        double headerAccumulatedTotalQuantity = 0;
        double tg045 = 0;
        double tg046 = 0;
        List<String> xhs = new ArrayList<>();
        // Each listed line is read, rebuilt and updated in turn.
        for (SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()) {
            COPTH copth = new COPTH();
            commonSetErpField(copth, saleGoods, currentTime);
            commonSetErpUdfField(copth, saleGoodsBody);
            copth.setTh001(coptg.getTg001());
            copth.setTh002(coptg.getTg002());
            if (StringUtils.isEmpty(saleGoodsBody.getTh003())) {
                // A serial is required to address the stored line.
                throw new BaseException("序号不能为空");
            }
            copth.setTh003(saleGoodsBody.getTh003());
            xhs.add(saleGoodsBody.getTh003());
            // The stored line must exist; it supplies fallback source keys, attributes and the
            // quantity th008 used in the limit.
            Map copthDto = getCOPTH(copth);
            if (StringUtils.isNull(copthDto)) {
                throw new BaseException("需要修改的序号：" + saleGoodsBody.getTh003() + "不存在");
            }
            //把原行单据信息赋值过来
            if (StringUtils.isEmpty(saleGoodsBody.getTh014())) {
                // Blank source keys and attributes are taken from the stored line, so a request
                // with only a serial and a quantity keeps the original source.
                saleGoodsBody.setTh014(copthDto.get("th014") + "");
                saleGoodsBody.setTh015(copthDto.get("th015") + "");
                saleGoodsBody.setTh016(copthDto.get("th016") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh045())) {
                saleGoodsBody.setTh045(copthDto.get("th045") + "");
                saleGoodsBody.setTh046(copthDto.get("th046") + "");
                saleGoodsBody.setTh047(copthDto.get("th047") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh051())) {
                saleGoodsBody.setTh051(copthDto.get("th051") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh052())) {
                saleGoodsBody.setTh052(copthDto.get("th052") + "");
            }
            if (StringUtils.isEmpty(saleGoodsBody.getTh053())) {
                saleGoodsBody.setTh053(copthDto.get("th053") + "");
            }
            Map map = new HashMap<>();
            double unitPrice = 0;
            double iUnSOQTY = 0;
            // The same source priority as on creation: notice, then order, then plain item.
            if (StringUtils.isNotEmpty(saleGoodsBody.getTh045())) {
//通知单
                COPTO copto = new COPTO();
                copto.setCompanyId(ycompanyId);
                copto.setTo001(saleGoodsBody.getTh045());
                copto.setTo002(saleGoodsBody.getTh046());
                copto.setTo003(saleGoodsBody.getTh047());
                map = getCOPTO(copto);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("erp找不到" + saleGoodsBody.getTh045() + "-" + saleGoodsBody.getTh046() + "-" + saleGoodsBody.getTh047() + "的已审核的出货通知单");
                }
                saleGoodsBody.setTh014(map.get("to004") + "");
                saleGoodsBody.setTh015(map.get("to005") + "");
                saleGoodsBody.setTh016(map.get("to006") + "");
                copth.setTh004(map.get("to007") + "");
                copth.setTh005(map.get("to008") + "");
                copth.setTh006(map.get("to009") + "");
                copth.setTh010(((BigDecimal) map.get("mb064")).doubleValue());
                unitPrice = ((BigDecimal) map.get("to020")).doubleValue();
                copth.setTh019(map.get("to026") + "");
                // Notice-sourced lines are unlimited.
                iUnSOQTY = Integer.MAX_VALUE;
            } else if (StringUtils.isNotEmpty(saleGoodsBody.getTh014())) {
//客户订单
                COPTD coptd = new COPTD();
                coptd.setCompanyId(ycompanyId);
                coptd.setTD001(saleGoodsBody.getTh014());
                coptd.setTD002(saleGoodsBody.getTh015());
                coptd.setTD003(saleGoodsBody.getTh016());
                map = getCOPTD(coptd);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("erp找不到" + saleGoodsBody.getTh014() + "-" + saleGoodsBody.getTh015() + "-" + saleGoodsBody.getTh016() + "的已审核的客户订单");
                }
                copth.setTh004(map.get("td004") + "");
                copth.setTh005(map.get("td005") + "");
                copth.setTh006(map.get("td006") + "");
                copth.setTh010(((BigDecimal) map.get("mb064")).doubleValue());
                unitPrice = ((BigDecimal) map.get("td011")).doubleValue();
                copth.setTh019(map.get("td014") + "");
                // The order's td0809 starts the limit for order-sourced lines.
                iUnSOQTY = ((BigDecimal) map.get("td0809")).doubleValue();
//料件基本资料
                Map invmbDto = checkGoods(ycompanyId, saleGoodsBody.getTh004(), saleGoodsBody.getTh051(), saleGoodsBody.getTh052(), saleGoodsBody.getTh053());
//根据是否允许超交计算可交货数量
                if ("Y".equals(invmbDto.get("mb087"))) {
                    // The line's stored quantity is added back to the limit. Example: (1 + 0.1) ×
                    // 100 − 60 = 50, plus a stored 20, allows 70.
                    iUnSOQTY = dealDoubleSmall((1 + ((BigDecimal) invmbDto.get("mb088")).doubleValue()) * ((BigDecimal) map.get("td008")).doubleValue() - iUnSOQTY, countCount.getCountCount());
                    iUnSOQTY = dealDoubleSmall(iUnSOQTY + ((BigDecimal) copthDto.get("th008")).doubleValue(), countCount.getCountCount());
                } else {
                    // Without the over-delivery flag, the quantity is unlimited.
                    iUnSOQTY = Integer.MAX_VALUE;
                }
            } else {
//料件基本资料
                INVMB invmb = new INVMB();
                invmb.setCompanyId(ycompanyId);
                invmb.setMb001(saleGoodsBody.getTh004());
                // The plain item must exist in INVMB.
                map = getINVMB(invmb);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("erp找不到" + saleGoodsBody.getTh004() + "的品号");
                }
                copth.setTh004(map.get("mb001") + "");
                copth.setTh005(map.get("mb002") + "");
                copth.setTh006(map.get("mb003") + "");
                copth.setTh010(((BigDecimal) map.get("mb064")).doubleValue());
                // The stored header's tax type and rate decide whether the list price mb047 is
                // raised by the tax rate.
                if ("1".equals(tg017)) {
//含税时单价=料件单位售价*(1+税率)
                    unitPrice = ((BigDecimal) map.get("mb047")).doubleValue() * (1 + tax);
                } else {
                    unitPrice = ((BigDecimal) map.get("mb047")).doubleValue();
                }
                iUnSOQTY = Integer.MAX_VALUE;
            }
//料件基本资料
            Map invmbDto = checkGoods(ycompanyId, saleGoodsBody.getTh004(), saleGoodsBody.getTh051(), saleGoodsBody.getTh052(), saleGoodsBody.getTh053());
//仓库编号
            if (checkWarehouse(ycompanyId, saleGoods.getTg010(), saleGoodsBody.getTh007())) {
                throw new BaseException(MsgUtils.getWarehouseError(saleGoodsBody.getTh007()));
            }
            // The warehouse was checked against the request's tg010 just above.
            copth.setTh007(saleGoodsBody.getTh007());
//实发数量
            copth.setTh008(dealDoubleSmall(Double.parseDouble(saleGoodsBody.getTh008()), countCount.getCountCount()));
//累计数量
            headerAccumulatedTotalQuantity += copth.getTh008();
//单位
            if (StringUtils.isEmpty(saleGoodsBody.getTh009())) {
                // A blank unit falls back to mb004 from the source map.
                copth.setTh009(map.get("mb004") + "");
            } else {
                copth.setTh009(saleGoodsBody.getTh009());
            }
//判断子单据实发数是否小于等于父单据可交货数
            if (copth.getTh008() > iUnSOQTY) {
                // The message reports the limit that was exceeded.
                throw new BaseException("订单:" + saleGoodsBody.getTh014() + "-" + saleGoodsBody.getTh015() + "-" + saleGoodsBody.getTh016() + "的未交量为" + iUnSOQTY);
            }
            copth.setTh010(0.0);
            copth.setTh011("");
//单价
            copth.setTh012(dealDoubleSmall(unitPrice, countCount.getUnitPriceCount()));
            // Amount = quantity × rounded unit price, split by the stored tax type and rate.
            double thI01 = copth.getTh008() * copth.getTh012();
            Amount amount = getAmountByTax(tg017, thI01, tax, countCount);
//原币前税金额
            headerCMYTaxAmount += amount.getPreTaxAmount();
//原币税额
            headerCMYAddAmount += amount.getTaxAmount();
//金额
            copth.setTh013(dealDoubleSmall(thI01, countCount.getAmountCount()));
            copth.setTh014(saleGoodsBody.getTh014());
            copth.setTh015(saleGoodsBody.getTh015());
            copth.setTh016(saleGoodsBody.getTh016());
//未开启批号管理的品号使用默认批号
            if (!"Y".equals(invmbDto.get("mb022")) && !"T".equals(invmbDto.get("mb022"))) {
                copth.setTh017("********************");
            } else {
                if (StringUtils.isEmpty(saleGoodsBody.getTh017())) {
                    throw new BaseException("品号：" + saleGoodsBody.getTh004() + "开启了批号管理，请输入批号");
                }
                copth.setTh017(saleGoodsBody.getTh017());
            }
            copth.setTh018(saleGoodsBody.getTh018());
            copth.setTh020("N");
            copth.setTh021("N");
            copth.setTh022("");
            copth.setTh023("");
            // th024 is also added to the header quantity.
            copth.setTh024(saleGoodsBody.getTh024());
//表头累计数量
            headerAccumulatedTotalQuantity += copth.getTh024();
            copth.setTh025(1.0);
            copth.setTh026("N");
            copth.setTh027("");
            copth.setTh028("");
            copth.setTh029("");
            copth.setTh030(getProject(ycompanyId));
            copth.setTh031("1");
            copth.setTh032("");
            copth.setTh033("");
            copth.setTh034("");
//原币前税金额
            copth.setTh035(dealDoubleSmall(amount.getPreTaxAmount(), countCount.getAmountCount()));
//原币税额
            copth.setTh036(dealDoubleSmall(amount.getTaxAmount(), countCount.getAmountCount()));
//本币前税金额
            copth.setTh037(dealDoubleSmall(amount.getPreTaxAmount() * exchangeRate, countCount.getAmountCount()));
//本币税额
            copth.setTh038(dealDoubleSmall(amount.getTaxAmount() * exchangeRate, countCount.getAmountCount()));
            copth.setTh039(0.0);
            copth.setTh040(0.0);
            copth.setTh041("");
            copth.setTh042(0.0);
            copth.setTh043(0.0);
            copth.setTh044(0.0);
//出货通知单 - 单别
            copth.setTh045(saleGoodsBody.getTh045());
//出货通知单 - 单号
            copth.setTh046(saleGoodsBody.getTh046());
//出货通知单 - 序号
            copth.setTh047(saleGoodsBody.getTh047());
//税率
            copth.setTh048(tax);
            copth.setTh049(0.0);
            copth.setTh050(0.0);
//表单属性1
            copth.setTh051(saleGoodsBody.getTh051());
//表单属性2
            copth.setTh052(saleGoodsBody.getTh052());
//表单属性3
            copth.setTh053(saleGoodsBody.getTh053());
            copth.setTh054("");
            copth.setTh055("");
            copth.setTh056("##########");
            copth.setTh057("");
            copth.setTh058("");
            copth.setTh059(null);
            copth.setTh060(0.0);
            copth.setTh061(0.0);
            copth.setTh062(0.0);
            copth.setThd01(0.0);
            copth.setTh063("");
            copth.setTh064("N");
            copth.setTh065("");
            copth.setTh066("");
            copth.setThh01("N");
            // Only the columns set on this row are written for the line.
            updateCOPTH(copth);
        }
//原币合计前税金额
        coptg.setTg013(dealDoubleSmall(headerCMYTaxAmount, countCount.getAmountCount()));
//原币合计税额
        coptg.setTg025(dealDoubleSmall(headerCMYAddAmount, countCount.getAmountCount()));
//总数量
        coptg.setTg033(dealDoubleSmall(headerAccumulatedTotalQuantity, countCount.getCountCount()));
//本币合计前税金额
        coptg.setTg045(dealDoubleSmall(headerCMYTaxAmount * exchangeRate, countCount.getAmountCount()));
//本币合计税额
        coptg.setTg046(dealDoubleSmall(headerCMYAddAmount * exchangeRate, countCount.getAmountCount()));
        // The header update goes last, with totals from the listed lines only.
        updateCOPTG(coptg);
        return coptg;
    }

    @Override
    public AjaxResult updAndApproveSaleGoods(SaleGoods saleGoods) {
        // The update commits through the proxy first; an exception from approval propagates and
        // leaves the update in place.
        outboundService.updateSaleGoods(saleGoods);
        SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
        saleGoodsCheck.setCompanyId(saleGoods.getCompanyId());
        saleGoodsCheck.setUserName(saleGoods.getUserName());
        saleGoodsCheck.setTg001(saleGoods.getTg001());
        saleGoodsCheck.setTg002(saleGoods.getTg002());
        // Approval is a direct call; its exception reaches the caller.
        approveSaleGoods(saleGoodsCheck);
        return AjaxResult.success("销货单：" + saleGoods.getTg001() + "-" + saleGoods.getTg002() + "修改并审核成功", null, saleGoods.getTg001() + "-" + saleGoods.getTg002());
    }

    @Override
    public AjaxResult approveSaleGoods(SaleGoodsCheck saleGoodsCheck) {
        // Approves a stored sales delivery without its own transaction: it checks stock for each
        // item, warehouse and batch in stock units, checks over-delivery against each source
        // order, and submits program COPI08 to the DPC check.
        String sTicketType = saleGoodsCheck.getTg001();
        String sDocNo = saleGoodsCheck.getTg002();
        String ycompanyId = saleGoodsCheck.getCompanyId();
        String userName = saleGoodsCheck.getUserName();
        String message = "销货单";
//销货单头数据
        COPTG coptg = new COPTG();
        coptg.setCompanyId(saleGoodsCheck.getCompanyId());
        coptg.setTg001(saleGoodsCheck.getTg001());
        coptg.setTg002(saleGoodsCheck.getTg002());
        // The header must exist and still be unapproved (tg023 = N).
        Map coptgDto = getCOPTG(coptg);
        if (StringUtils.isNull(coptgDto)) {
            throw new BaseException("销货单:" + saleGoodsCheck.getTg001() + "-" + saleGoodsCheck.getTg002() + "不存在");
        }
//判断单号是否未开启审批
        if (!"N".equals(coptgDto.get("tg023"))) {
            throw new BaseException("销货单:" + saleGoodsCheck.getTg001() + "-" + saleGoodsCheck.getTg002() + "已经审核");
        }
//按品号、仓库、批号汇总数量并检查库存
        Map<String, Double> maps = new HashMap<>();
        // Rows from the first grouped query are summed again per item, warehouse and batch in the
        // map.
        for (Map map : getCOPTHListGroupBy(coptg)) {
            String unit = map.get("th009") + "";
            String stockUnit = map.get("mb004") + "";
            String goodsNo = map.get("th004") + "";
            String warehouseNo = map.get("th007") + "";
            String batchNumber = map.get("th017") + "";
            double count = ((BigDecimal) map.get("th008")).doubleValue();
            // getStockCount receives each row's quantity th008 with its unit th009 and the stock
            // unit mb004; its result is what the stock check uses.
            double stockCount = getStockCount(ycompanyId, goodsNo, unit, stockUnit, count);
            // Key example: A001----------W01----------B1; two rows with this key at 10 and 5 stock
            // units are checked as 15.
            String key = goodsNo + "----------" + warehouseNo + "----------" + batchNumber;
            Double aDouble = maps.get(key);
            if (StringUtils.isNull(aDouble)) {
                maps.put(key, stockCount);
            } else {
                maps.put(key, aDouble + stockCount);
            }
        }
        // Each key is split back into item, warehouse and batch, and checkInventoryLevels runs
        // once per key; an exception stops approval.
        for (String key : maps.keySet()) {
            String[] split = key.split("----------");
            String goodsNo = split[0];
            String warehouseNo = split[1];
            String batchNumber = split[2];
            double count = maps.get(key);
            checkInventoryLevels(ycompanyId, goodsNo, warehouseNo, batchNumber, count);
        }
//通过订单单号，订单单别，订单序号判断是否超交
        double iUnSOQTY = 0;
        // The second grouped query supplies each source order's quantities and the item's
        // over-delivery settings.
        for (Map map : getCOPTHListGroupBy2(coptg)) {
            log.info(JSON.toJSONString(map));
            if (StringUtils.isEmpty(map.get("th014") + "")) {
//订单号为空 - 直接过
                continue;
            }
//根据是否允许超交计算可交货数量
            if ("Y".equals(map.get("mb087"))) {
                // Limit = (1 + mb088) × td008, kept to 6 decimals. Example: mb088 = 0.1 and td008
                // = 100 give 110, so td0809 = 115 throws and 110 passes.
                iUnSOQTY = dealDoubleSmall((1 + ((BigDecimal) map.get("mb088")).doubleValue()) * ((BigDecimal) map.get("td008")).doubleValue(), 6);
//判断子单据实发数是否小于等于父单据可交货数
                if (((BigDecimal) map.get("td0809")).doubleValue() > iUnSOQTY) {
                    throw new BaseException("数量超交[品号/订单单别-订单单号-订单序号]:[" + map.get("th004") + "/" + map.get("th014") + "-" + map.get("th015") + "-" + map.get("th016") + "]");
                }
            }
        }
//单据审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(ycompanyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("COPI08");
        dpcCheck.setTicketType(sTicketType);
        dpcCheck.setTicketNo(sDocNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
//Y审核 N反审核
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(saleGoodsCheck.getConfirmDate());
//放空
        dpcCheck.setSourceIp("");
        // On a DPC rejection getSuccessMsg is called with the response and a generic fail is
        // returned without throwing.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(message + "审核成功", null, sTicketType + "-" + sDocNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }



    @Override
    public AjaxResult splitRowsSaleGoods(SaleGoods saleGoods) {
        // Splits lines of a stored, unapproved sales delivery. The copy and the update run in one
        // transaction through copyAndUpdate, and approval follows.
        String companyId = saleGoods.getCompanyId();
        String docType = saleGoods.getTg001();
        String docNo = saleGoods.getTg002();
        String billName = "销货单";
        //判断销货单是否存在
        COPTG coptg = new COPTG();
        coptg.setCompanyId(companyId);
        coptg.setTg001(docType);
        coptg.setTg002(docNo);
        Map coptgDto = getCOPTG(coptg);
        if (StringUtils.isNull(coptgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        if (!"N".equals(coptgDto.get("tg023"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // Both serials are required on every row before any copy.
        for(SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()){
            if (StringUtils.isEmpty(saleGoodsBody.getTh003())) {

                throw new BaseException("新的序号不能为空");
            }

            if (StringUtils.isEmpty(saleGoodsBody.getTh003Old())) {

                throw new BaseException("旧的序号不能为空");
            }
        }



        // Through the proxy, the copy and the update share one transaction, so an update failure
        // also removes the copied lines.
        outboundService.copyAndUpdate(companyId,docType,docNo,coptg,saleGoods);

        try {

            //审核分单的销货单
            SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
            saleGoodsCheck.setCompanyId(companyId);
            saleGoodsCheck.setUserName(saleGoods.getUserName());
            saleGoodsCheck.setTg001(docType);
            saleGoodsCheck.setTg002(docNo);


            // The split has already committed when approval runs; an exception returns its message
            // and the split remains.
            outboundService.approveSaleGoods(saleGoodsCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("销货单：" + docType + "-" + docNo + "修改并审核成功", docNo, docType + "-" + docNo);
    }

    /**
     * The copy must run first, because it rewrites th003 of split rows to the serials that
     * updateSaleGoods then addresses; both calls join this transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdate(String companyId,String docType,String docNo,COPTG coptg,SaleGoods saleGoods){
        /**
         * 拆分序号
         */
        outboundService.startCopySaleGoods(companyId, docType, docNo, coptg, saleGoods);

        // updateSaleGoods re-prices every listed line, both copies and lines kept in place.
        outboundService.updateSaleGoods(saleGoods);
    }

    /**
     * Uses the same serial scheme as the return splits: each row advances the counter from the
     * stored maximum, and only rows whose new serial differs from the old one are copied.
     */
    @Transactional(rollbackFor = Exception.class)
    public void startCopySaleGoods(String companyId,String docType,
                              String docNo,COPTG coptg,
                              SaleGoods saleGoods){
        //获取已有的最大序号
        int i = outboundMapper.getMaxCOPTHSeri(coptg);
        // Example: with a maximum of 2, rows are given 3 and 4 in request order, whether or not
        // they are copied.
        for (SaleGoodsBody saleGoodsBody : saleGoods.getDetailList()) {
            COPTH copth = new COPTH();
            copth.setCompanyId(companyId);
            copth.setTh001(docType);
            copth.setTh002(docNo);
            i++;
            String serialNumber = getSerialNumber(i);
            copth.setTh003(serialNumber);
            copth.setTh003Old(saleGoodsBody.getTh003Old());

            //序号有变化时才复制出新行
            if (!saleGoodsBody.getTh003().equals(saleGoodsBody.getTh003Old())) {

                //变更新单据的序号
                saleGoodsBody.setTh003(serialNumber);
                // copyCOPTH duplicates the row th003Old under the generated th003.
                outboundMapper.copyCOPTH(copth);
            }

        }
    }


    /**
     * Records an inspection return against a receipt line: the supplier and receipt must match,
     * only one return per receipt line and date is allowed, and the quantity may not exceed what
     * remains unreturned. When the returns reach the received quantity, the receipt line is
     * closed; then the PURTK row is inserted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createTestReturnGoods(TestReturnGoods testReturnGoods) {

        String companyId = testReturnGoods.getCompanyId();

        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // In this request tk001 carries the supplier code and tk002 to tk004 the receipt line key.
        PURTK purtk = new PURTK();
        commonSetErpField(purtk, testReturnGoods, currentTime);

        //检验供应商和进货单是否一致，然后进行验退
        PURMA purma = new PURMA();
        purma.setCompanyId(companyId);
        purma.setMa001(testReturnGoods.getTk001());
        // The supplier must exist in PURMA.
        Map purmaDto = getPURMA(purma);
        if (StringUtils.isNull(purmaDto)) {
            throw new BaseException("供应商：" + testReturnGoods.getTk001() + "不存在于ERP中");

        }

        //验退业务
        purtk.setTk001(testReturnGoods.getTk001());
        purtk.setTk002(testReturnGoods.getTk002());
        purtk.setTk003(testReturnGoods.getTk003());
        purtk.setTk004(testReturnGoods.getTk004());


        PURTH purth = new PURTH();
        purth.setCompanyId(companyId);
        // The receipt line must exist.
        purth.setTh001(testReturnGoods.getTk002());
        purth.setTh002(testReturnGoods.getTk003());
        purth.setTh003(testReturnGoods.getTk004());


        Map purthDto = getPURTH(purth);
        if (StringUtils.isNull(purthDto)) {
            throw new BaseException("进货单：" + testReturnGoods.getTk002() + "-" +
                    testReturnGoods.getTk003() + "-" + testReturnGoods.getTk004() +
                    "的进货单不存在于ERP中");
        }


        // The supplier on the request must equal the receipt's supplier tg005, both sides trimmed.
        if (!testReturnGoods.getTk001().trim().equals((purthDto.get("tg005") + "").trim())) {
            throw new BaseException("进货单：" + testReturnGoods.getTk002() + "-" +
                    testReturnGoods.getTk003() + "-" + testReturnGoods.getTk004() +
                    "的供应商编号" + testReturnGoods.getTk001().trim() + "与" +
                    purthDto.get("tg005") + "不一致");
        }

        //日期处理
        purtk.setTk005(checkTime(testReturnGoods.getTk005(), time8));

        // A PURTK row for this receipt line on the same date blocks a second return that day.
        Map purtkDto = getPURTK(purtk);
        if (StringUtils.isNotNull(purtkDto)) {
             throw new BaseException("该笔进货单已经在" + purtk.getTk005() + "已经做过，不可在当前日期做验退");
        }

        // The return quantity is parsed from text; non-numeric input throws NumberFormatException.
        purtk.setTk006(Double.parseDouble(testReturnGoods.getTk006()));
        purtk.setTk007(testReturnGoods.getTk007());
        purtk.setTk008(0d);
        purtk.setTk009(0d);
        purtk.setTk010(0d);
        purtk.setTk011("N");
        purtk.setTk012("");
        purtk.setTk013(null);
        purtk.setTk014(0d);
        purtk.setTk015(0d);
        purtk.setTk016(0d);
        // tk017 is fixed to 1; the date is then cleared so the lookup covers every date.
        purtk.setTk017("1");
        //日期设置为空，不按日期查询
        purtk.setTk005(null);

        //获取已退回的数量
        Map purtkNewDto = getPURTK(purtk);
        // The date-less lookup gives the quantity already returned as tk006. Remaining = th017 −
        // returned, kept to 6 decimals. Example: 50 − 30 = 20, so a request for 25 throws and 20
        // passes.
        double th017 =  ((BigDecimal) purthDto.get("th017")).doubleValue();

        //获取差值,保留6位数
        double tk017End = dealDoubleSmall(th017 - ((BigDecimal) purtkNewDto.get("tk006")).doubleValue(),6);

        //验退数量
        if(tk017End < Double.parseDouble(testReturnGoods.getTk006())){
            throw new BaseException("该笔进货单最大验退退回数量为<" + th017 + ">,已经退回<" +
                    ((BigDecimal) purtkNewDto.get("tk006")).doubleValue() + ">,还可退回<" + tk017End + ">");
        }

        // New total returned = already returned + this request; 30 + 20 = 50 equals th017, so the
        // receipt line is closed.
        double tk006 = dealDoubleSmall(((BigDecimal) purtkNewDto.get("tk006")).doubleValue() + Double.parseDouble(testReturnGoods.getTk006()),6);
        //最后计算是否能够结案
        if (tk006 == ((BigDecimal) purthDto.get("th017")).doubleValue()) {
            //需要结案
            PURTH purthReq = new PURTH();
            // The update row carries only the keys and the close flag th029 = Y.
            purthReq.setCompanyId(companyId);
            purthReq.setTh029("Y");
            purthReq.setTh001(purth.getTh001());
            purthReq.setTh002(purth.getTh002());
            purthReq.setTh003(purth.getTh003());
            //修改进货单的是否结案
            updatePURTH(purthReq);
        }

        //日期设置为传递的日期
        purtk.setTk005(checkTime(testReturnGoods.getTk005(),time8));

        //插入PURTK
        insertPURTK(purtk);

        // The result carries no document number, since the PURTK row is addressed by the receipt
        // line and date.
        return AjaxResult.success("验退单新增成功");
    }

    @Override
    public Result<List<ScrapForm>> queryScrapForm(BaseQueryReq baseQueryReq) {
        // The mapper's scrap-form rows are wrapped unchanged.
        List<ScrapForm> list = outboundMapper.queryScrapForm(baseQueryReq);
        return new Result<>(list);
    }

    @Override
    public AjaxResult createAndApproveScrapForm(ScrapForm scrapForm) {

        // The insert commits through the proxy when no transaction is open; if approval throws,
        // the header and lines are deleted explicitly.
        INVTL invtl = outboundService.insertScrapForm(scrapForm);
        String companyId = scrapForm.getCompanyId();
        String docType = invtl.getTl001();
        String docNo = invtl.getTl002();

        try {
            ScrapFormCheck scrapFormCheck = new ScrapFormCheck();
            //审核报废单
            scrapFormCheck.setCompanyId(companyId);
            scrapFormCheck.setUserName(scrapForm.getUserName());
            scrapFormCheck.setTl001(docType);
            scrapFormCheck.setTl002(docNo);

            approveScrapForm(scrapFormCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();


            //审核异常的删除创建的单据
            invtl.setCompanyId(companyId);
            // The keys are set on the returned header before the deletes use it.
            invtl.setTl001(docType);
            invtl.setTl002(docNo);
            deleteINVTL(invtl);

            deleteINVTM(invtl);


            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("报废单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    @Override
    public AjaxResult approveScrapForm(ScrapFormCheck scrapFormCheck) {
        // Approves a stored scrap form without its own transaction: it checks existence and
        // unapproved status (tl014 = N), checks stock for each line with a warehouse, and submits
        // program INVI23 to the DPC check.
        String  docType =  scrapFormCheck.getTl001();
        String  docNo = scrapFormCheck.getTl002();
        String companyId = scrapFormCheck.getCompanyId();
        String userName = scrapFormCheck.getUserName();
        String billName = "报废单";
        // 判断报废单是否存在
        INVTL invtl = new INVTL();
        invtl.setCompanyId(companyId);
        invtl.setTl001(docType);
        invtl.setTl002(docNo);
        Map invtlDto = getINVTL(invtl);
        if (StringUtils.isNull(invtlDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }
        // Any status other than N blocks approval.
        if (!"N".equals(invtlDto.get("tl014"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        //处理库存
        for (Map map : getINVTMList(invtl)) {
            // The quantity tm007 was stored in the item's stock unit tm008, so it is compared with
            // stock as is; the warehouse is the outgoing one, tm014.
            String goodsNo = map.get("tm004") + "";//品号
            String warehouseNo = map.get("tm014") + "";//仓库
            String batchNumber = map.get("tm016") + "";//批号
            double count = ((BigDecimal) map.get("tm007")).doubleValue();//数量
            // Lines with an empty warehouse code are skipped.
            if(StringUtils.isEmpty(warehouseNo)){
                continue;
            }
            //检查库存数量
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        //审核
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI23");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        //审核
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(scrapFormCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        // On a DPC rejection getSuccessMsg is called with the response and a generic fail is
        // returned.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
                return AjaxResult.success(billName + "审核成功",
                        null,docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
           return AjaxResult.fail("请联系管理员");
        }
    }


    /**
     * Builds an INVTL header and inserts an INVTM line per request row, with cost from the item
     * master; the header is inserted last with the rounded quantity and cost totals, in one
     * transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTL insertScrapForm(ScrapForm scrapForm) {
        // time17 stamps every row; time8 is today's date for defaults.
        String time17 = TimeUtils.getCurrentTime();

        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        //验证用户
        checkUserExist(scrapForm);

        // Company id used for every lookup below.
        String companyId = scrapForm.getCompanyId();

        INVTL invtl = new INVTL();

        // The header gets the shared ERP columns before validation; it is written only at the end.
        commonSetErpField(invtl, scrapForm, time17);





        //组合单别

        if (StringUtils.isEmpty(scrapForm.getTl001())) {
            throw new BaseException("请输入组合单别");
        }

        // The type is set before checkDocType confirms nature 18.
        invtl.setTl001(scrapForm.getTl001());

        //检验是否是报废单别
        if (checkDocType(companyId, scrapForm.getTl001(), "18")) {
            throw new BaseException("该单别不是报废单别。");
        }


        //校验并自动生成单号
        String docNo = getDocNo(companyId, scrapForm.getTl001(), "INVTL");
        // getDocNo supplies the number that keys every line.
        invtl.setTl002(docNo);

        //组合日期
        if (StringUtils.isEmpty(scrapForm.getTl003())) {
            // A blank date becomes today.
            invtl.setTl003(time8);
        } else {
            invtl.setTl003(scrapForm.getTl003());
        }


        //单据性质
        invtl.setTl004("2");

        //领用单别
        invtl.setTl005("0");
        //领用单号
        invtl.setTl006("");

        //仓库
        invtl.setTl007(scrapForm.getTl007());


        //申请人
        invtl.setTl008(scrapForm.getTl008());

        //部门
        invtl.setTl009(scrapForm.getTl009());

        // Fixed header defaults follow; tl014 = N is the unapproved status that approveScrapForm
        // requires.
        invtl.setTl010("N");

        //采购单别
        invtl.setTl011("");

        //采购单号
        invtl.setTl012("");

        //厂商编号
        invtl.setTl013("");

        //审核码
        invtl.setTl014("N");


        //审核日期
        invtl.setTl015(time8);

        //总金额
        invtl.setTl016(0d);

        //是否转出
        invtl.setTl017("N");

        //汇率
        invtl.setTl018(0d);
        //比例分摊
        invtl.setTl019(0d);
        // Numeric defaults start at zero and the account fields start empty.
        invtl.setTl022(0d);
        //借贷方科目
        invtl.setTl023("");

        //借贷方科目
        invtl.setTl024("");

        //借贷方科目
        invtl.setTl025("");

        //借贷方科目
        invtl.setTl026("");
        invtl.setTl027("");

        //毛利计算日期
        invtl.setTl028(null);

        //进销存
        //期末库体积
        invtl.setTl029(0d);
        //期末库金额
        invtl.setTl030(0d);
        //期末库重量
        invtl.setTl031(0d);

        //进销存抛转传票单号
        invtl.setTl032("");

        //核算项目代码
        invtl.setTl033(getProject(companyId));


        //单头总数量和总成本金额
        double tl020 = 0d;
        // tl020 and tl021 collect unrounded line values and are rounded once after the loop.
        double tl021 = 0d;

        // Serial counter for the lines, starting at 1.
        int serialNumber = 1;

        /**
         * 数量：传过来的商品数量求和
         * 金额：按单价乘数量累加，再按币种的小数位数处理
         */
        COUNT countCount = getCountCount(companyId, "RMB");
        // Each request row is built and inserted in turn; a failure undoes earlier lines through
        // the transaction.
        for (ScrapFormBody scrapFormBody : scrapForm.getDetailList()) {
            INVTM invtm = new INVTM();


            // Every line shares the header's timestamp.
            commonSetErpField(invtm, scrapForm, time17);

            // seriNum is the current value, and the counter moves on for the next row.
            int seriNum = serialNumber++;
            //序号
            String serialNo = getSerialNumber(seriNum);
            invtm.setTm001(scrapForm.getTl001());
            invtm.setTm002(docNo);
            invtm.setTm003(serialNo);

            //品号
            Map invmbDto = outboundService.checkGoods(scrapForm.getCompanyId(), scrapFormBody.getTm004(),
                    scrapFormBody.getTm018(), scrapFormBody.getTm019(), scrapFormBody.getTm030());

            // checkGoods is called through the proxy and its row supplies name, spec, stock unit,
            // cost and batch rule; here its attribute results are not written back to the request,
            // unlike in updateScrapForm.
            invtm.setTm004(scrapFormBody.getTm004());
            //品名
            invtm.setTm005(invmbDto.get("mb002") + "");
            //规格
            invtm.setTm006(invmbDto.get("mb003") + "");
            //数量

            double dTm007 = scrapFormBody.getTm007();
            // tl020 adds the raw quantity before rounding.
            tl020 += dTm007;
            //成本单价
            double tf012 = dealDoubleSmall(((BigDecimal) invmbDto.get("mb065")).doubleValue() /
                    ((BigDecimal) invmbDto.get("mb064")).doubleValue(), countCount.getUnitCostCount());

            //数量
            invtm.setTm007(dealDoubleSmall(dTm007, countCount.getCountCount()));
            // The line unit is the item's stock unit, so tm007 is a stock-unit quantity.
            invtm.setTm008(invmbDto.get("mb004") + "");
            invtm.setTm009("");
            invtm.setTm010("");
            invtm.setTm011("");
            // Unit cost = mb065 / mb064 at the unit-cost decimals, e.g. 500 / 100 = 5.
            invtm.setTm012(tf012);
            // Line cost = rounded quantity × unit cost, e.g. 3 × 5 = 15; tl021 sums the unrounded
            // values.
            double dTm013 = invtm.getTm007() * tf012;
            tl021 += dTm013;
            //成本金额
            invtm.setTm013(dealDoubleSmall(dTm013, countCount.getCostAmountCount()));

            //检验转出库和转入库是否填写
            if(StringUtils.isEmpty(scrapFormBody.getTm014())){

                // Both the outgoing and the incoming warehouse are required.
                throw new BaseException("品号:" + scrapFormBody.getTm004() +
                        "转出库不能为空，请检查！");
            }

            if(StringUtils.isEmpty(scrapFormBody.getTm015())){

                throw new BaseException("品号:" + scrapFormBody.getTm004() +
                        "转入库不能为空，请检查！");

            }

            //转出仓库
            if(checkWarehouse(companyId,scrapForm.getTl007(),scrapFormBody.getTm014())){

                // checkWarehouse is given the header's tl007 as the factory argument; a true
                // result rejects the warehouse.
                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm014()));
            }

            //转入仓库
            if(checkWarehouse(companyId,scrapForm.getTl007(),scrapFormBody.getTm015())){

                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm015()));
            }

            invtm.setTm014(scrapFormBody.getTm014());
            invtm.setTm015(scrapFormBody.getTm015());

            // Items with batch flag Y or T need a batch; others take the twenty-star placeholder.
            if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {


                if(StringUtils.isEmpty(scrapFormBody.getTm016())){
                    throw new BaseException("品号:" + scrapFormBody.getTm004() + "开启了批号管理，请输入批号！");
                }

                invtm.setTm016(scrapFormBody.getTm016());
            } else {
                //批号
                invtm.setTm016("********************");

            }

            //备用码
            invtm.setTm017("");


            // Null attributes become empty strings on the request before they are stored.
            if (StringUtils.isNull(scrapFormBody.getTm018())) {
                scrapFormBody.setTm018("");
            }
            //尺寸
            invtm.setTm018(scrapFormBody.getTm018());

            if (StringUtils.isNull(scrapFormBody.getTm019())) {
                scrapFormBody.setTm019("");
            }
            //颜色
            invtm.setTm019(scrapFormBody.getTm019());
            //途程
            invtm.setTm020("");
            //库存管理特征全检查
            invtm.setTm021("N");
            invtm.setTm022(getProject(companyId));
            invtm.setTm023(0d);
            invtm.setTm024("");
            invtm.setTm025("");
            invtm.setTm026("##########");
            invtm.setTm027("##########");
            invtm.setTm028(0d);
            invtm.setTm029(0d);

            if (StringUtils.isNull(scrapFormBody.getTm030())) {
                scrapFormBody.setTm030("");
            }
            //车间
            invtm.setTm030(scrapFormBody.getTm030());

            invtm.setTm031("");
            invtm.setTm032("");
            invtm.setTm033(null);
            invtm.setTm034(0d);
            invtm.setTm035(0d);
            invtm.setTm036(0d);
            invtm.setTm037(0d);
            invtm.setTm038("N");


            // Lines are inserted before the header.
            insertINVTM(invtm);

        }

        //金额和数量需要处理
        invtl.setTl020(dealDoubleSmall(tl020, countCount.getCountCount()));

        // The header cost total is rounded to the cost-amount decimals, and the quantity to the
        // quantity decimals.
        invtl.setTl021(dealDoubleSmall(tl021, countCount.getCostAmountCount()));



        // The header is inserted last.
        insertINVTL(invtl);



        return invtl;

    }

    @Override
    public AjaxResult updAndApproveScrapForm(ScrapForm scrapForm) {
        // 报废单修改
        outboundService.updateScrapForm(scrapForm);

        // The update commits through the proxy first; the approval result is returned as is, so a
        // DPC rejection comes back as a fail result.
        ScrapFormCheck scrapFormCheck = new ScrapFormCheck();
        scrapFormCheck.setCompanyId(scrapForm.getCompanyId());
        scrapFormCheck.setUserName(scrapForm.getUserName());
        scrapFormCheck.setTl001(scrapForm.getTl001());
        scrapFormCheck.setTl002(scrapForm.getTl002());

        // 报废单审核
        return approveScrapForm(scrapFormCheck);
    }

    /**
     * Rewrites an unapproved scrap form: the header gets the same fixed defaults as on creation
     * plus new totals, and each listed line is recomputed from the item master and updated as it
     * is processed; the header update comes last.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTL updateScrapForm(ScrapForm scrapForm) {
        String time17 = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        // The requesting user is checked before anything else.
        checkUserExist(scrapForm);

        String companyId = scrapForm.getCompanyId();
        INVTL invtl = new INVTL();
        this.commonSetErpField(invtl, scrapForm, time17);
        invtl.setTl001(scrapForm.getTl001());
        String tl002 = scrapForm.getTl002();
        // The number is required; the type is taken as sent.
        if (StringUtils.isEmpty(tl002)) {
            throw new BaseException("请输入单号");
        }
        invtl.setTl002(tl002);

        if (StringUtils.isEmpty(scrapForm.getTl003())) {
            invtl.setTl003(time8);
        } else {
            invtl.setTl003(scrapForm.getTl003());
        }

        // The stored header must exist and still be unapproved.
        Map mapDto = getINVTL(invtl);

        if (StringUtils.isNull(mapDto)) {
            throw new BaseException("报废单" + invtl.getTl001() + "-" + invtl.getTl002() + "不存在ERP中");
        }

        if (!"N".equals(mapDto.get("tl014"))) {
            throw new BaseException("报废单" + invtl.getTl001() + "-" + invtl.getTl002() + "不是未审核状态，不可修改。");
        }

        // The header defaults match those on creation, including status N.
        invtl.setTl004("2");
        invtl.setTl005("0");
        invtl.setTl006("");

        invtl.setTl007(scrapForm.getTl007());
        invtl.setTl008(scrapForm.getTl008());
        invtl.setTl009(scrapForm.getTl009());
        invtl.setTl010("N");
        invtl.setTl011("");
        invtl.setTl012("");
        invtl.setTl013("");
        invtl.setTl014("N");
        invtl.setTl015(time8);
        invtl.setTl016(0.0);
        invtl.setTl017("N");
        invtl.setTl018(0.0);
        invtl.setTl019(0.0);
        invtl.setTl022(0.0);
        invtl.setTl023("");
        invtl.setTl024("");
        invtl.setTl025("");
        invtl.setTl026("");
        invtl.setTl027("");
        invtl.setTl028(null);
        invtl.setTl029(0.0);
        invtl.setTl030(0.0);
        invtl.setTl031(0.0);
        invtl.setTl032("");
        invtl.setTl033(this.getProject(companyId));

        // RMB precision, as on creation.
        COUNT countCount = getCountCount(companyId, "RMB");
        double tl020 = 0.0;
        double tl021 = 0.0;
        // Each listed line is updated by its serial tm003.
        for (ScrapFormBody scrapFormBody : scrapForm.getDetailList()) {
            INVTM invtm = new INVTM();
            this.commonSetErpField(invtm, scrapForm, time17);

            invtm.setTm001(scrapForm.getTl001());
            invtm.setTm002(tl002);

            invtm.setTm003(scrapFormBody.getTm003());
            if (StringUtils.isEmpty(scrapFormBody.getTm003())) {
                throw new BaseException("详情的序号不能为空");
            }

            // The item master supplies name, spec, stock unit, cost and batch rule.
            Map invmbDtoPre = getINVMB(companyId, scrapFormBody.getTm004());

            invtm.setTm004(scrapFormBody.getTm004());
            invtm.setTm005(invmbDtoPre.get("mb002") + "");
            invtm.setTm006(invmbDtoPre.get("mb003") + "");
            double dTm007 = scrapFormBody.getTm007();
            tl020 += dTm007;
            // Unit cost = mb065 / mb064 at the unit-cost decimals, as on creation.
            double tf012 = dealDoubleSmall(((BigDecimal) invmbDtoPre.get("mb065")).doubleValue() / (((BigDecimal) invmbDtoPre.get("mb064")).doubleValue()), countCount.getUnitCostCount());
            invtm.setTm007(dealDoubleSmall(dTm007, countCount.getCountCount()));
            invtm.setTm008(invmbDtoPre.get("mb004") + "");
            invtm.setTm009("");
            invtm.setTm010("");
            invtm.setTm011("");
            invtm.setTm012(tf012); // 成本单价（对应计量单位）
            // Cost amount = rounded quantity × unit cost; tl021 sums the unrounded values.
            double dTm013 = invtm.getTm007() * tf012;
            tl021 += dTm013;
            invtm.setTm013(dealDoubleSmall(dTm013, countCount.getCostAmountCount()));

            if (StringUtils.isEmpty(scrapFormBody.getTm014())) {
                throw new BaseException("品号:" + scrapFormBody.getTm004() + "转出库不能为空，请检查！");
            }
            if (StringUtils.isEmpty(scrapFormBody.getTm015())) {
                throw new BaseException("品号:" + scrapFormBody.getTm004() + "转入库不能为空，请检查！");
            }
            // Both warehouses are checked with the header's tl007 as the factory argument.
            if (checkWarehouse(companyId, scrapForm.getTl007(), scrapFormBody.getTm014())) {
                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm014()));
            }
            if (checkWarehouse(companyId, scrapForm.getTl007(), scrapFormBody.getTm015())) {
                throw new BaseException(MsgUtils.getWarehouseError(scrapFormBody.getTm015()));
            }
            invtm.setTm014(scrapFormBody.getTm014());
            invtm.setTm015(scrapFormBody.getTm015());
            // The batch rule is the same as on creation.
            if ("Y".equals(invmbDtoPre.get("mb022")) || "T".equals(invmbDtoPre.get("mb022"))) {
                if (StringUtils.isEmpty(scrapFormBody.getTm016())) {
                    throw new BaseException("品号:" + scrapFormBody.getTm004() + "开启了批号管理，请输入批号！");
                }
                invtm.setTm016(scrapFormBody.getTm016());
            } else {
                invtm.setTm016("********************");
            }

            // Unlike the insert path, this overload also receives the chosen batch tm016, and its
            // sc, yx and fj results replace the request's attributes before they are stored.
            Map invmbDto = outboundService.checkGoods(scrapForm.getCompanyId(), scrapFormBody.getTm004(), scrapFormBody.getTm030(), scrapFormBody.getTm018(), scrapFormBody.getTm019(), invtm.getTm016());
            scrapFormBody.setTm030(invmbDto.get("sc") + ""); // 生产日期
            scrapFormBody.setTm018(invmbDto.get("yx") + ""); // 有效日期
            scrapFormBody.setTm019(invmbDto.get("fj") + ""); // 失效日期

            invtm.setTm017("");
            invtm.setTm018(scrapFormBody.getTm018());
            invtm.setTm019(scrapFormBody.getTm019());
            invtm.setTm020("");
            invtm.setTm021("N");
            invtm.setTm022(this.getProject(companyId));
            invtm.setTm023(0.0);
            invtm.setTm024("");
            invtm.setTm025("");
            invtm.setTm026("##########");
            invtm.setTm027("##########");
            invtm.setTm028(0.0);
            invtm.setTm029(0.0);
            invtm.setTm030(scrapFormBody.getTm030()); // 生产日期
            invtm.setTm031("");
            invtm.setTm032("");
            invtm.setTm033(null);
            invtm.setTm034(0.0);
            invtm.setTm035(0.0);
            invtm.setTm036(0.0);
            invtm.setTm037(0.0);
            invtm.setTm038("N");

            // Each line is updated before the header.
            updateINVTM(invtm);
        }

        invtl.setTl020(dealDoubleSmall(tl020, countCount.getCountCount()));
        invtl.setTl021(dealDoubleSmall(tl021, countCount.getCostAmountCount()));

        // The header update goes last with the new totals.
        updateINVTL(invtl);

        return invtl;
    }

    @Override
    public Result<List<DestructionForm>> queryDestructionForm(DestructionForm destructionForm) {
        // The mapper's destruction-form rows are wrapped as a raw Result.
        List<DestructionForm> list = outboundMapper.queryDestructionForm(destructionForm);
        return new Result(list);
    }

    @Override
    public AjaxResult createAndApproveDestructionForm(DestructionForm destructionForm) {
        // The insert commits through the proxy when no transaction is open; if approval throws,
        // the header and lines are deleted explicitly.
        INVTN invtn = outboundService.insertDestructionForm(destructionForm);

        String companyId = destructionForm.getCompanyId();
        String docType = invtn.getTn001();
        String docNo = invtn.getTn002();

        try {
            DestructionFormCheck destructionFormCheck = new DestructionFormCheck();
            destructionFormCheck.setCompanyId(companyId);
            destructionFormCheck.setUserName(destructionForm.getUserName());
            destructionFormCheck.setTn001(docType);
            destructionFormCheck.setTn002(docNo);

            this.approveDestructionForm(destructionFormCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            // The deletes use the keys on the returned header.
            deleteINVTN(invtn);
            deleteINVTO(invtn);
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("销毁单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    @Override
    public AjaxResult approveDestructionForm(DestructionFormCheck destructionFormCheck) {
        // Approves a stored destruction form without its own transaction: it checks existence and
        // unapproved status (tn012 = N), runs a stock check on every line, and submits program
        // INVI24 to the DPC check.
        String docType = destructionFormCheck.getTn001();
        String docNo = destructionFormCheck.getTn002();
        String companyId = destructionFormCheck.getCompanyId();
        String userName = destructionFormCheck.getUserName();
        String billName = "销毁单";

        INVTN invtn = new INVTN();
        invtn.setCompanyId(companyId);
        invtn.setTn001(docType);
        invtn.setTn002(docNo);
        Map invtnDto = getINVTN(invtn);

        if (StringUtils.isNull(invtnDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        }

        if (!"N".equals(invtnDto.get("tn012"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // The quantity to007 was stored in the item's stock unit to008, and warehouse to015 is the
        // one checked.
        for (Map map : getINVTOList(invtn)) {
            String goodsNo = map.get("to004") + ""; // 货号
            String warehouseNo = map.get("to015") + ""; // 库位编号
            String batchNumber = map.get("to017") + ""; // 批号
            double count = ((BigDecimal) map.get("to007")).doubleValue(); // 数量
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI24");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(destructionFormCheck.getConfirmDate());
        dpcCheck.setSourceIp("");

        // On a DPC rejection getSuccessMsg is called with the response and a generic fail is
        // returned.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    /**
     * Builds an INVTN header and inserts an INVTO line per request row; source 1 lines must point
     * at an approved scrap line that is not yet fully destroyed. The header is inserted last with
     * the rounded quantity total, in one transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTN insertDestructionForm(DestructionForm destructionForm) {
        String time17 = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");

        // The requesting user is checked first.
        checkUserExist(destructionForm);

        String companyId = destructionForm.getCompanyId();
        INVTN invtn = new INVTN();
        this.commonSetErpField(invtn, destructionForm, time17);

        if (StringUtils.isEmpty(destructionForm.getTn001())) {
            throw new BaseException("请输入销毁单别");
        }

        // checkDocType returns true when the type is not of nature 19.
        if (this.checkDocType(companyId, destructionForm.getTn001(), "19")) {
            throw new BaseException("该单别不是销毁单别。");
        }

        invtn.setTn001(destructionForm.getTn001());

        // getDocNo supplies the number that keys every line.
        String docNo = getDocNo(companyId, destructionForm.getTn001(), "INVTN");
        invtn.setTn002(docNo);

        // A blank date becomes today.
        if (StringUtils.isEmpty(destructionForm.getTn003())) {
            invtn.setTn003(time8);
        } else {
            invtn.setTn003(destructionForm.getTn003());
        }

        if (StringUtils.isEmpty(destructionForm.getTn004())) {
            throw new BaseException("请输入销毁来源！");
        }

        // Only sources 1 and 9 are accepted; any other value reaches the else branch at the end
        // and throws.
        if ("1".equals(destructionForm.getTn004()) || "9".equals(destructionForm.getTn004())) {
            invtn.setTn004(destructionForm.getTn004());
            invtn.setTn005(destructionForm.getTn005());
            invtn.setTn006("");
            invtn.setTn007("");

            invtn.setTn008(destructionForm.getTn008());
            invtn.setTn009("");
            invtn.setTn010("");
            invtn.setTn011("");

            invtn.setTn012("N");
            invtn.setTn013(time8);
            invtn.setTn014(0.0);
            invtn.setTn015("N");
            invtn.setTn016(0.0);
            invtn.setTn018(0.0);
            invtn.setTn019(destructionForm.getTn019());
            invtn.setTn020("");
            invtn.setTn021("");
            invtn.setTn022(null);
            invtn.setTn023(0.0);
            invtn.setTn024(0.0);
            invtn.setTn025(0.0);
            // tn026 takes the twenty-star placeholder.
            invtn.setTn026("********************");

            // RMB precision for the quantities.
            COUNT countCount = getCountCount(companyId, "RMB");
            int i = 1;
            double tn017 = 0.0;
            // Each request row is built and inserted in turn.
            for (DestructionFormBody destructionFormBody : destructionForm.getDetailList()) {
                INVTO invto = new INVTO();
                this.commonSetErpField(invto, destructionForm, time17);

                String serialNumber = getSerialNumber(i++);

                invto.setTo001(destructionForm.getTn001());
                invto.setTo002(docNo);
                invto.setTo003(serialNumber);

                // checkGoods is called through the proxy with the line's attributes and returns
                // the item master data.
                Map invmbDto = outboundService.checkGoods(destructionForm.getCompanyId(), destructionFormBody.getTo004(), destructionFormBody.getTo019(), destructionFormBody.getTo020(), destructionFormBody.getTo026());

                invto.setTo004(destructionFormBody.getTo004());
                invto.setTo005(invmbDto.get("mb002") + "");
                invto.setTo006(invmbDto.get("mb003") + "");

                // The quantity is parsed from text; tn017 sums it before rounding.
                double vTo007 = Double.parseDouble(destructionFormBody.getTo007());
                tn017 += vTo007;
                invto.setTo007(dealDoubleSmall(vTo007, countCount.getCountCount()));
                invto.setTo008(invmbDto.get("mb004") + "");

                // Source 1 needs all three source keys, and the scrap line must exist, be approved
                // (tm021 = Y) and not be fully destroyed (tm038 = N).
                if ("1".equals(destructionForm.getTn004())) {
                    if (StringUtils.isEmpty(destructionFormBody.getTo009()) || StringUtils.isEmpty(destructionFormBody.getTo010()) || StringUtils.isEmpty(destructionFormBody.getTo011())) {
                        throw new BaseException("销毁来源位报废单需要填来源单别，来源单号，来源序号");
                    } else {
                        destructionFormBody.setCompanyId(destructionForm.getCompanyId());
                        // The company id is set on the body because getScrapFormBodyOne takes the
                        // body as its filter.
                        Map scrapFormBodyOne = outboundMapper.getScrapFormBodyOne(destructionFormBody);
                        if (StringUtils.isNull(scrapFormBodyOne)) {
                            throw new BaseException("报废单：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "不存在");
                        } else if (!"Y".equals(scrapFormBodyOne.get("tm021"))) {
                            throw new BaseException("报废单：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "不是已审核状态");
                        } else if (!"N".equals(scrapFormBodyOne.get("tm038"))) {
                            throw new BaseException("报废单：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "已全部销毁完成");
                        }
                    }
                }

                invto.setTo009(destructionFormBody.getTo009());
                invto.setTo010(destructionFormBody.getTo010());
                invto.setTo011(destructionFormBody.getTo011());
                invto.setTo012(0.0);
                invto.setTo013("");
                invto.setTo014("");

                // 仓库权限
                if (checkWarehouse(companyId, destructionForm.getTn008(), destructionFormBody.getTo015())) {
                    // The warehouse is checked against factory tn008; a true result rejects it.
                    throw new BaseException(MsgUtils.getWarehouseError(destructionFormBody.getTo015()));
                }
                invto.setTo015(destructionFormBody.getTo015());

                invto.setTo016("##########");
                // Items with batch flag Y or T need a batch; others take the twenty-star
                // placeholder.
                if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {
                    if (StringUtils.isEmpty(destructionFormBody.getTo017())) {
                        throw new BaseException("品号:" + destructionFormBody.getTo004() + "开启了批号管理，请输入批号！");
                    }
                    invto.setTo017(destructionFormBody.getTo017());
                } else {
                    invto.setTo017("********************");
                }
                invto.setTo018("");
                invto.setTo019(destructionFormBody.getTo019());
                invto.setTo020(destructionFormBody.getTo020());
                invto.setTo021(this.getProject(companyId));
                invto.setTo022("");
                invto.setTo023("N");
                invto.setTo024(0.0);
                invto.setTo025(0.0);
                invto.setTo026(destructionFormBody.getTo026());
                invto.setTo027("");
                invto.setTo028("");
                invto.setTo029(null);
                invto.setTo030(0.0);
                invto.setTo031(0.0);
                invto.setTo032(0.0);

                // Lines are inserted before the header.
                insertINVTO(invto);
            }

            // The header quantity is the rounded sum of the parsed quantities.
            invtn.setTn017(dealDoubleSmall(tn017, countCount.getCountCount()));

            insertINVTN(invtn);

            return invtn;
        } else {
            // Reached for any source other than 1 or 9.
            throw new BaseException("请输入销毁来源！");
        }
    }

    @Override
    public AjaxResult updAndApproveDestructionForm(DestructionForm destructionForm) {
        // The update commits through the proxy first; an exception from approval propagates and
        // leaves the update in place.
        outboundService.updateDestructionForm(destructionForm);
        DestructionFormCheck destructionFormCheck = new DestructionFormCheck();
        destructionFormCheck.setCompanyId(destructionForm.getCompanyId());
        destructionFormCheck.setUserName(destructionForm.getUserName());
        destructionFormCheck.setTn001(destructionForm.getTn001());
        destructionFormCheck.setTn002(destructionForm.getTn002());
        approveDestructionForm(destructionFormCheck);
        return AjaxResult.success("销毁单:" + destructionForm.getTn001() + "-" + destructionForm.getTn002() + "修改并审核成功");
    }

    /**
     * Rewrites an unapproved destruction form. Source 1 lines must not destroy more than their
     * scrap line has left. Each listed line is updated as it is processed, and the header update
     * with the quantity total comes last.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTN updateDestructionForm(DestructionForm destructionForm) {
        String time17 = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        // The requesting user is checked first.
        checkUserExist(destructionForm);
        String companyId = destructionForm.getCompanyId();
        // 销毁单单头数据
        INVTN invtn = new INVTN();
        commonSetErpField(invtn, destructionForm, time17);
        invtn.setTn001(destructionForm.getTn001());
        String tn002 = destructionForm.getTn002();
        invtn.setTn002(tn002);
        if (StringUtils.isEmpty(destructionForm.getTn003())) {
            invtn.setTn003(time8);
        } else {
            invtn.setTn003(destructionForm.getTn003());
        }
        // The stored header must exist and still be unapproved.
        Map invtnDto = getINVTN(invtn);
        if (StringUtils.isNull(invtnDto)) {
            throw new BaseException("销毁单:" + destructionForm.getTn001() + "-" + destructionForm.getTn002() + "不存在ERP中");
        }
        if (!"N".equals(invtnDto.get("tn012"))) {
            throw new BaseException("销毁单" + destructionForm.getTn001() + "-" + destructionForm.getTn002() + "不是待审批状态，不可修改。");
        }

        if (StringUtils.isEmpty(destructionForm.getTn004())) {
            throw new BaseException("请输入销毁来源！");
        }
        // Only sources 1 and 9 are accepted, as on creation.
        if ("1".equals(destructionForm.getTn004()) || "9".equals(destructionForm.getTn004())) {
            invtn.setTn004(destructionForm.getTn004());
            invtn.setTn005(destructionForm.getTn005());
        } else {
            throw new BaseException("请输入销毁来源！");
        }
        invtn.setTn006("");
        invtn.setTn007("");
        invtn.setTn008(destructionForm.getTn008());
        invtn.setTn009("");
        invtn.setTn010("");
        invtn.setTn011("");
        invtn.setTn012("N");
        invtn.setTn013(time8);
        invtn.setTn014(0D);
        invtn.setTn015("N");
        invtn.setTn016(0D);
        invtn.setTn018(0D);
        invtn.setTn019(destructionForm.getTn019());
        invtn.setTn020("");
        invtn.setTn021("");
        invtn.setTn022(null);
        invtn.setTn023(0D);
        invtn.setTn024(0D);
        invtn.setTn025(0D);
        invtn.setTn026("********************");
        // RMB precision for the quantities.
        COUNT countCount = getCountCount(companyId, "RMB");
        double tn017 = 0;
        //逐条解析销毁单
        List<DestructionFormBody> detailList = destructionForm.getDetailList();
        // Each listed line is addressed by its serial to003.
        for (DestructionFormBody destructionFormBody : detailList) {
            // 修改销毁单单身数据
            INVTO invto = new INVTO();
            commonSetErpField(invto, destructionForm, time17);
            invto.setTo001(destructionForm.getTn001());
            invto.setTo002(tn002);
            invto.setTo003(destructionFormBody.getTo003());
            // checkGoods is called through the proxy and supplies name, spec, stock unit and batch
            // rule.
            Map invmbDto = outboundService.checkGoods(destructionForm.getCompanyId(), destructionFormBody.getTo004(),
                    destructionFormBody.getTo019(), destructionFormBody.getTo020(), destructionFormBody.getTo026());
            invto.setTo004(destructionFormBody.getTo004());
            invto.setTo005(invmbDto.get("mb002") + "");
            invto.setTo006(invmbDto.get("mb003") + "");
            // The quantity is parsed from text; tn017 sums it before rounding.
            double vTo007 = Double.parseDouble(destructionFormBody.getTo007());
            tn017 += vTo007;
            invto.setTo007(dealDoubleSmall(vTo007, countCount.getCountCount()));
            invto.setTo008(invmbDto.get("mb004") + "");
            // Source 1 lines need the scrap keys and an existing scrap line.
            if ("1".equals(destructionForm.getTn004())) {
                //来源为报废单，需要校验之前报废单的状态
                if (StringUtils.isEmpty(destructionFormBody.getTo009()) || StringUtils.isEmpty(destructionFormBody.getTo010())
                        || StringUtils.isEmpty(destructionFormBody.getTo011())) {
                    throw new BaseException("销毁来源位报废单需要填来源单别，来源单号，来源序号");
                }
                destructionFormBody.setCompanyId(destructionForm.getCompanyId());
                Map map = outboundMapper.getScrapFormBodyOne(destructionFormBody);
                if (StringUtils.isNull(map)) {
                    throw new BaseException("销毁单单身：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "的报废单不存在");
                }
                // tm00737 is the quantity the scrap line still allows to be destroyed.
                BigDecimal tm00737 = (BigDecimal)map.get("tm00737");
                // The line fails when the scrap line is closed (tm038 = Y) or when quantity −
                // remaining, kept to 2 decimals, is above 0. Example: 10 − 8 = 2 throws, while 8 −
                // 8 = 0 passes.
                if ("Y".equals(map.get("tm038")) || dealDoubleSmall(vTo007 - tm00737.doubleValue(),2) > 0) {
                    throw new BaseException("销毁单单身：" + destructionFormBody.getTo009() + "-" + destructionFormBody.getTo010() + "-" + destructionFormBody.getTo011() + "的报废单已经销毁完");
                }
            }
            invto.setTo009(destructionFormBody.getTo009());
            invto.setTo010(destructionFormBody.getTo010());
            invto.setTo011(destructionFormBody.getTo011());
            invto.setTo012(0D);
            invto.setTo013("");
            invto.setTo014("");
            //校验ERP中是否有这个仓库
            if (checkWarehouse(companyId, destructionForm.getTn008(), destructionFormBody.getTo015())) {
                // The warehouse is checked against factory tn008.
                throw new BaseException(MsgUtils.getWarehouseError(destructionFormBody.getTo015()));
            }
            invto.setTo015(destructionFormBody.getTo015());
            invto.setTo016("##########");
            if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {
                if (StringUtils.isEmpty(destructionFormBody.getTo017())) {
                    throw new BaseException("品号:" + destructionFormBody.getTo004() + "开启了批号管理，请输入批号！");
                }
                invto.setTo017(destructionFormBody.getTo017());
            } else {
                invto.setTo017("********************");
            }
            invto.setTo018("");
            invto.setTo019(destructionFormBody.getTo019());
            invto.setTo020(destructionFormBody.getTo020());
            invto.setTo021(getProject(companyId));
            invto.setTo022("");
            invto.setTo023("N");
            invto.setTo024(0D);
            invto.setTo025(0D);
            invto.setTo026(destructionFormBody.getTo026());
            invto.setTo027("");
            invto.setTo028("");
            invto.setTo029(null);
            invto.setTo030(0D);
            invto.setTo031(0D);
            invto.setTo032(0D);
            // Each line is updated before the header.
            updateINVTO(invto);
        }
        // The header quantity is the rounded sum of the listed lines.
        invtn.setTn017(dealDoubleSmall(tn017, countCount.getCountCount()));
        //校验上面所有东西没问题后，修改单头。
        updateINVTN(invtn);
        return invtn;
    }

    @Override
    public Result<List<BorrowPayback>> queryBorrowPayback(BorrowPayback borrowPayback) {
        // The mapper's borrow-payback rows are wrapped unchanged.
        List<BorrowPayback> list = outboundMapper.queryBorrowPayback(borrowPayback);
        return new Result<>(list);
    }

    @Override
    public AjaxResult createAndApproveBorrowPayback(BorrowPayback borrowPayback) {
        // The insert commits through the proxy when no transaction is open; if approval throws,
        // the header and lines are deleted explicitly.
        INVTH invth = outboundService.insertBorrowPayback(borrowPayback);
        String companyId = borrowPayback.getCompanyId();
        String docType = invth.getTh001();
        String docNo = invth.getTh002();
        try {
            BorrowPaybackCheck borrowPaybackCheck = new BorrowPaybackCheck();
            borrowPaybackCheck.setCompanyId(companyId);
            borrowPaybackCheck.setUserName(borrowPayback.getUserName());
            borrowPaybackCheck.setTh001(docType);
            borrowPaybackCheck.setTh002(docNo);
            approveBorrowPayback(borrowPaybackCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            deleteINVTH(invth);
            deleteINVTI(invth);
            return AjaxResult.fail(e.getMessage());
        }
        // Type and number are trimmed for the message and the data value.
        return AjaxResult.success("借入(借出)归还单：" + docType.trim() + "-" + docNo.trim() + "创建并审核成功", null, docType.trim() + "-" + docNo.trim());
    }

    @Override
    public AjaxResult updAndApproveBorrowPayback(BorrowPayback borrowPayback) {
        // The update commits through the proxy; the keys for approval come from the returned
        // header, and an exception from approval propagates.
        INVTH invth = outboundService.updateBorrowPayback(borrowPayback);
        BorrowPaybackCheck borrowPaybackCheck = new BorrowPaybackCheck();
        borrowPaybackCheck.setCompanyId(borrowPayback.getCompanyId());
        borrowPaybackCheck.setUserName(borrowPayback.getUserName());
        borrowPaybackCheck.setTh001(invth.getTh001());
        borrowPaybackCheck.setTh002(invth.getTh002());
        approveBorrowPayback(borrowPaybackCheck);
        return AjaxResult.success("借入(借出)归还单：" + invth.getTh001().trim() + "-" + invth.getTh002().trim() + "修改并审核成功");
    }

    @Override
    public AjaxResult approveBorrowPayback(BorrowPaybackCheck borrowPaybackCheck) {
        // Approves a stored borrow payback without its own transaction: it checks existence and
        // unapproved status (th020 = N), checks stock for each line's outgoing warehouse ti007
        // with quantity ti009, and submits program INVI12 to the DPC check.
        String docType = borrowPaybackCheck.getTh001();
        String docNo = borrowPaybackCheck.getTh002();
        String companyId = borrowPaybackCheck.getCompanyId();
        String userName = borrowPaybackCheck.getUserName();
        String billName = "借入(借出)归还单";
        INVTH invth = new INVTH();
        invth.setCompanyId(companyId);
        invth.setTh001(docType);
        invth.setTh002(docNo);
        Map invthDto = getINVTH(invth);
        if (StringUtils.isNull(invthDto)) {
            throw new BaseException(billName + "："+docType+"-"+docNo+"不存在");
        }
        if (!"N".equals(invthDto.get("th020"))) {
            throw new BaseException(billName + "："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }
        // Any exception from checkInventoryLevels stops approval before the DPC call.
        for (Map map : getINVTIList(invth)) {
            String goodsNo = map.get("ti004") + "";
            String warehouseNo = map.get("ti007") + "";
            String batchNumber = map.get("ti017") + "";
            double count = ((BigDecimal)map.get("ti009")).doubleValue();
            checkInventoryLevels(companyId, goodsNo, warehouseNo, batchNumber, count);
        }

        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("INVI12");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(borrowPaybackCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        // On a DPC rejection getSuccessMsg is called with the response and a generic fail is
        // returned.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        }
        getSuccessMsg(jsonObject);
        return AjaxResult.fail("请联系管理员");
    }

    /**
     * 借出归还/借入归还
     */
    @Transactional(rollbackFor = {Exception.class})
    public INVTH insertBorrowPayback(BorrowPayback borrowPayback) {
        // Builds a borrow-payback header for natures 15 or 16 from the party master. The object
        // type 1, 2 or 3 selects customer, supplier or staff master. Each line must point at an
        // approved, open borrow line (INVTG) whose header agrees with this document; lines are
        // inserted in the loop and the header last.
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = borrowPayback.getCompanyId();
        if (StringUtils.isEmpty(borrowPayback.getTh001())) {
            throw new BaseException("请输入单别");
        }
        // getDocumentNature returns the nature of the requested type; empty means an unknown type.
        String documentNature = getDocumentNature(borrowPayback.getCompanyId(), borrowPayback.getTh001());
        if (StringUtils.isEmpty(documentNature)) {
            throw new BaseException("单别不对");
        }
        // Only natures 15 and 16 are accepted; anything else reaches the final else and throws.
        if ("15".equals(documentNature) || "16".equals(documentNature)) {
            if (StringUtils.isEmpty(borrowPayback.getTh004())) {
                throw new BaseException("请输入交易对象类型 请检查！");
            }
            if (StringUtils.isEmpty(borrowPayback.getTh005())) {
                throw new BaseException("请输入对象编号 请检查！");
            }
            if (StringUtils.isEmpty(borrowPayback.getTh009())) {
                throw new BaseException("请输入工厂编号 请检查！");
            }
            // info gathers the party's names, tax type, person, department, tax rate, currency,
            // addresses and exchange rate under one set of keys, whichever master they came from.
            Map info = new HashMap<>();
            // Type 1 reads the customer master; its exchange rate is CMSMG mg003 for the
            // customer's currency, or 1 when no rate row exists.
            if ("1".equals(borrowPayback.getTh004())) {
                //客户
                COPMA copma = new COPMA();
                copma.setCompanyId(borrowPayback.getCompanyId());
                copma.setMa001(borrowPayback.getTh005());
                Map copmaDto = getCOPMA(copma);
                if (StringUtils.isNull(copmaDto)) {
                    throw new BaseException("该客户编号不存在与数据库中 请检查！");
                }
                info.put("simpleName", copmaDto.get("ma002"));
                info.put("fullName", copmaDto.get("ma003"));
                info.put("tax", copmaDto.get("ma038"));
                info.put("ren", copmaDto.get("ma016"));
                info.put("bumen", copmaDto.get("ma015"));
                info.put("taxRate", copmaDto.get("ma101"));
                info.put("currency", copmaDto.get("ma014"));
                info.put("address1", copmaDto.get("ma023"));
                info.put("address2", copmaDto.get("ma024"));
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(companyId);
                cmsmg.setMg001(copmaDto.get("ma014") + "");
                Map cmsmgDto = getCMSMG(cmsmg);
                if (StringUtils.isNull(cmsmgDto)) {
                    info.put("exchangeRate", new BigDecimal("1"));
                } else {
                    info.put("exchangeRate", cmsmgDto.get("mg003"));
                }
            } else if ("2".equals(borrowPayback.getTh004())) {
                // Type 2 reads the supplier master; its exchange rate is CMSMG mg004, again 1 when
                // no rate row exists.
                PURMA purma = new PURMA();
                purma.setCompanyId(borrowPayback.getCompanyId());
                purma.setMa001(borrowPayback.getTh005());
                Map purmaDto = getPURMA(purma);
                if (StringUtils.isNull(purmaDto)) {
                    throw new BaseException("该供应商编号不存在与数据库中 请检查！");
                }
                info.put("simpleName", purmaDto.get("ma002"));
                info.put("fullName", purmaDto.get("ma003"));
                info.put("tax", purmaDto.get("ma044"));
                info.put("ren", purmaDto.get("ma047"));
                info.put("bumen", purmaDto.get("mv004"));
                info.put("taxRate", purmaDto.get("ma064"));
                info.put("currency", purmaDto.get("ma021"));
                info.put("address1", purmaDto.get("ma014"));
                info.put("address2", purmaDto.get("ma015"));
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(companyId);
                cmsmg.setMg001(purmaDto.get("ma021") + "");
                Map cmsmgDto = getCMSMG(cmsmg);
                if (StringUtils.isNull(cmsmgDto)) {
                    info.put("exchangeRate", new BigDecimal("1"));
                } else {
                    info.put("exchangeRate", cmsmgDto.get("mg004"));
                }
            } else if ("3".equals(borrowPayback.getTh004())) {
                // Type 3 reads the staff master: tax type 1, currency RMB and rate 1 are fixed,
                // and the addresses are taken from the factory below.
                CMSMV cmsmv = new CMSMV();
                cmsmv.setCompanyId(companyId);
                cmsmv.setMv001(borrowPayback.getTh005());
                Map cmsmvDto = getCMSMV(cmsmv);
                if (StringUtils.isNull(cmsmvDto)) {
                    throw new BaseException("人员：" + borrowPayback.getTh005() + "不存在");
                }
                info.put("simpleName", cmsmvDto.get("mv002"));
                info.put("fullName", cmsmvDto.get("mv002"));
                info.put("tax", "1");
                info.put("ren", cmsmvDto.get("mv001"));
                info.put("bumen", cmsmvDto.get("mv004"));
                info.put("taxRate", cmsmvDto.get("ma004"));
                info.put("currency", "RMB");
                info.put("address1", "");
                info.put("address2", "");
                info.put("exchangeRate", new BigDecimal("1"));
            } else {
                // Any other object type is rejected.
                throw new BaseException("交易对象类型不对 请检查！");
            }
            INVTH invth = new INVTH();
            //公共
            commonSetErpField(invth, borrowPayback, currentTime);
            //单别
            invth.setTh001(borrowPayback.getTh001());
            //单号
            String docNo = getDocNo(borrowPayback.getCompanyId(), borrowPayback.getTh001(), "INVTH");
            // getDocNo supplies the number that keys every line.
            invth.setTh002(docNo);
            //单据日期
            invth.setTh003(StringUtils.isEmpty(borrowPayback.getTh003()) ? time8 : borrowPayback.getTh003());
            //交易对象类型
            invth.setTh004(borrowPayback.getTh004());
            //交易对象编号
            invth.setTh005(borrowPayback.getTh005());
            //交易对象简称
            invth.setTh006(info.get("simpleName") + "");
            //部门编号
            invth.setTh007(info.get("bumen") + "");
            //人员编号
            invth.setTh008(info.get("ren") + "");
            //工厂编号
            String factoryNo = borrowPayback.getTh009();
            // The factory from the request is used for the warehouse checks and stored in th009.
            invth.setTh009(factoryNo);
            CMSMB cmsmb = new CMSMB();
            cmsmb.setCompanyId(companyId);
            cmsmb.setMb001(borrowPayback.getTh009());
            // The factory row gives the addresses mb005 and mb006 for staff parties only.
            Map cmsmbOne = getCMSMBOne(cmsmb);
            if ("3".equals(borrowPayback.getTh004())) {
                info.put("address1", cmsmbOne.get("mb005"));
                info.put("address2", cmsmbOne.get("mb006"));
            }
            //税种
            String tax = info.get("tax") + "";
            // The tax type decides how each line amount is split below.
            invth.setTh010(tax);
            //币种
            invth.setTh011(info.get("currency") + "");
            //汇率
            invth.setTh012(((BigDecimal) info.get("exchangeRate")).doubleValue());
            // Numeric defaults start at zero, th020 starts as N, and th023 repeats the document
            // date.
            invth.setTh013(0.0);
            invth.setTh014(borrowPayback.getTh014());
            invth.setTh015(info.get("fullName") + "");
            invth.setTh016(info.get("address1") + "");
            invth.setTh017(info.get("address2") + "");
            invth.setTh018("");
            invth.setTh019(0.0);
            invth.setTh020("N");
            invth.setTh023(StringUtils.isEmpty(borrowPayback.getTh003()) ? time8 : borrowPayback.getTh003());
            invth.setTh024("");
            //税率
            double taxRate = ((BigDecimal) info.get("taxRate")).doubleValue();
            // The party's tax rate is stored on the header and used in the line tax split.
            invth.setTh025(taxRate);
            invth.setTh027(0.0);
            invth.setTh028("N");
            invth.setTh029(0.0);
            invth.setTh030("");
            invth.setTh031("");
            invth.setTh032(null);
            invth.setTh033(0.0);
            invth.setTh034(0.0);
            invth.setTh035(0.0);
            //项目
            invth.setTh036(getProject(companyId));
            //总数量
            double th021 = 0.0;
            //总金额
            double th022 = 0.0;
            //总税额
            double th026 = 0.0;
            //取小数点位数
            COUNT countCount = getCountCount(companyId, invth.getTh011());
            // Serial counter for the lines, starting at 1.
            int i = 1;
            //单身
            for (BorrowPaybackBody borrowPaybackBody : borrowPayback.getDetailList()) {
                //来源单别
                String documentNatureBody = getDocumentNature(borrowPayback.getCompanyId(), borrowPaybackBody.getTi014());
                // A nature 15 payback needs sources of nature 13, and nature 16 needs nature 14.
                if ("15".equals(documentNature.trim())) {
                    if (!"13".equals(documentNatureBody)) {
                        throw new BaseException("请输入来源单别的性质为 13.借出调拨单据");
                    }
                } else if ("16".equals(documentNature.trim())) {
                    if (!"14".equals(documentNatureBody)) {
                        throw new BaseException("请输入来源单别的性质为 14.借入暂收单据");
                    }
                } else {
                    throw new BaseException("未知异常");
                }
                // The borrow line keyed by ti014 to ti016 must exist, be approved (tg022 = Y) and
                // still be open (tg024 = N).
                INVTG invtg = new INVTG();
                invtg.setCompanyId(borrowPayback.getCompanyId());
                invtg.setTg001(borrowPaybackBody.getTi014());
                invtg.setTg002(borrowPaybackBody.getTi015());
                invtg.setTg003(borrowPaybackBody.getTi016());
                Map invtgDto = getINVTG(invtg);
                if (StringUtils.isNull(invtgDto)) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "不存在，请检查！");
                }
                if (!"Y".equals(invtgDto.get("tg022"))) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "未审核，请检查！");
                }
                if (!"N".equals(invtgDto.get("tg024"))) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "已结束，请检查！");
                }
                //交易对象类型
                if (!invth.getTh004().trim().equals((invtgDto.get("tf004") + "").trim())) {
                    // The source header's tf004, tf005, tf011, tf010 and tf009 must equal this
                    // document's object type, object number, currency, tax type and factory,
                    // compared after trimming.
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "交易对象与本单据不一致，请检查！");
                }
                //交易对象编号
                if (!invth.getTh005().trim().equals((invtgDto.get("tf005") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "对象编号与本单据不一致，请检查！");
                }
                //币种
                if (!invth.getTh011().trim().equals((invtgDto.get("tf011") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "币种与本单据不一致，请检查！");
                }
                //税种
                if (!invth.getTh010().trim().equals((invtgDto.get("tf010") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "税种与本单据不一致，请检查！");
                }
                //工厂
                if (!invth.getTh009().trim().equals((invtgDto.get("tf009") + "").trim())) {
                    throw new BaseException("借入(借出)单：" + invtg.getTg001() + "-" + invtg.getTg002() + "-" + invtg.getTg003() + "工厂与本单据不一致，请检查！");
                }
                INVTI invti = new INVTI();
                //公共
                commonSetErpField(invti, borrowPayback, currentTime);
                //单别
                invti.setTi001(invth.getTh001());
                //单号
                invti.setTi002(invth.getTh002());
                //项次
                invti.setTi003(getSerialNumber(i++));
                // Item, name and spec come from the borrow line tg004 to tg006.
                invti.setTi004(invtgDto.get("tg004") + "");
                invti.setTi005(invtgDto.get("tg005") + "");
                invti.setTi006(invtgDto.get("tg006") + "");
                //转出库
                if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi007())) {
                    throw new BaseException("此仓库[" + borrowPaybackBody.getTi007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
                }
                //转入库
                if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi008())) {
                    throw new BaseException("此仓库[" + borrowPaybackBody.getTi008() + "]不存在或仓库性质与[转入库]不符或工厂不符");
                }
                //判断转入库，转出库是否相等
                if (borrowPaybackBody.getTi007().trim().equals(borrowPaybackBody.getTi008().trim())) {
                    // Both warehouses must be valid for the factory and must differ after
                    // trimming.
                    throw new BaseException("转出，转入仓库不可相同");
                }
                // checkWarehouseNature checks the pair of warehouses against each other for this
                // factory.
                checkWarehouseNature(companyId, factoryNo, borrowPaybackBody.getTi007(), borrowPaybackBody.getTi008());
                // Nature 15 with a customer and nature 16 with a supplier each get one more
                // checkWarehouse call, with the extra arguments 1 and N, on the outgoing or
                // incoming warehouse respectively.
                if ("15".equals(documentNature) && "1".equals(borrowPayback.getTh004())) {
                    if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi007(), "1", "N")) {
                        throw new BaseException("此仓库[" + borrowPaybackBody.getTi007() + "]不存在或仓库性质与[转出库]不符或工厂不符");
                    }
                }
                if ("16".equals(documentNature) && "2".equals(borrowPayback.getTh004())) {
                    if (checkWarehouse(companyId, factoryNo, borrowPaybackBody.getTi008(), "1", "N")) {
                        throw new BaseException("此仓库[" + borrowPaybackBody.getTi008() + "]不存在或仓库性质与[转入库]不符或工厂不符");
                    }
                }
                //转出库
                invti.setTi007(getWarehouse(companyId, factoryNo, borrowPaybackBody.getTi007()));
                //转入库
                invti.setTi008(getWarehouse(companyId, factoryNo, borrowPaybackBody.getTi008()));
                //数量
                invti.setTi009(dealDoubleSmall(Double.parseDouble(borrowPaybackBody.getTi009()), countCount.getCountCount()));
                // th021 sums the rounded line quantities.
                th021 += invti.getTi009();
                invti.setTi010(invtgDto.get("tg010") + "");
                invti.setTi011(invtgDto.get("tg011") + "");
                // The unit price tg012 comes from the borrow line; amount = quantity × price.
                invti.setTi012(((BigDecimal) invtgDto.get("tg012")).doubleValue());
                //金额
                double amount = invti.getTi009() * invti.getTi012();
                // tax type 1: amount includes tax; 2: tax is added on top; otherwise no tax
                if ("1".equals(tax)) {
                    // Tax type 1 example: amount 113 at 0.13 gives pre-tax 100 and tax 13, each
                    // rounded to the amount decimals before it is added.
                    th022 += dealDoubleSmall(amount / (1 + taxRate), countCount.getAmountCount());
                    double temp = dealDoubleSmall(amount - amount / (1 + taxRate), countCount.getAmountCount());
                    th026 += temp;
                } else if ("2".equals(tax)) {
                    th022 += dealDoubleSmall(amount, countCount.getAmountCount());
                    // Tax type 2 example: amount 100 at 0.13 adds pre-tax 100 and tax 13.
                    th026 += dealDoubleSmall(amount * taxRate, countCount.getAmountCount());
                } else {
                    // Any other tax type adds the whole amount as pre-tax and no tax.
                    th022 += dealDoubleSmall(amount, countCount.getAmountCount());
                    th026 += 0;
                }
                // ti013 stores the gross amount rounded to the amount decimals.
                invti.setTi013(dealDoubleSmall(amount, countCount.getAmountCount()));
                //来源单别
                invti.setTi014(borrowPaybackBody.getTi014());
                //来源单号
                invti.setTi015(borrowPaybackBody.getTi015());
                //来源项次
                invti.setTi016(borrowPaybackBody.getTi016());
                // Batch, unit and the other trailing fields are copied from the borrow line.
                invti.setTi017(invtgDto.get("tg017") + "");
                invti.setTi018(invtgDto.get("tg025") + "");
                invti.setTi019(invtgDto.get("tg026") + "");
                invti.setTi020(invtgDto.get("tg018") + "");
                invti.setTi021("");
                invti.setTi022("N");
                invti.setTi023(((BigDecimal) invtgDto.get("tg028")).doubleValue());
                invti.setTi024(invtgDto.get("tg031") + "");
                invti.setTi025(invtgDto.get("tg032") + "");
                invti.setTi026("##########");
                invti.setTi027("##########");
                invti.setTi028("");
                invti.setTi029("");
                invti.setTi030(null);
                invti.setTi031(0.0);
                invti.setTi032(0.0);
                invti.setTi033(0.0);
                // Lines are inserted before the header.
                insertINVTI(invti);
            }
            // Header totals are the rounded sums of values that were already rounded per line.
            invth.setTh021(dealDoubleSmall(th021, countCount.getCountCount()));
            invth.setTh022(dealDoubleSmall(th022, countCount.getAmountCount()));
            invth.setTh026(dealDoubleSmall(th026, countCount.getAmountCount()));
            // The header is inserted last.
            insertINVTH(invth);
            return invth;
        } else {
            // Reached for any nature other than 15 or 16.
            throw new BaseException("借出/入归还单的单据性质不对");
        }
    }
    /**
     * Rewrites an unapproved borrow payback. Object type, object number and factory are forced to
     * the stored values, and party data is read again from its master. Each listed line takes its
     * quantity, warehouses and batch from the request and its price from the stored line, and the
     * header update comes last.
     */
    @Transactional(rollbackFor = Exception.class)
    public INVTH updateBorrowPayback(BorrowPayback borrowPayback)
    {
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = borrowPayback.getCompanyId();
        if (StringUtils.isEmpty(borrowPayback.getTh001())) {
            throw new BaseException("请输入单别");
        }
        // The type must be of nature 15 or 16.
        String documentNature = getDocumentNature(borrowPayback.getCompanyId(), borrowPayback.getTh001());
        if (StringUtils.isEmpty(documentNature)) {
            throw new BaseException("单别不对");
        }
        if (!"15".equals(documentNature) && !"16".equals(documentNature)) {
            throw new BaseException("借出/入归还单的单据性质不对");
        }
        INVTH invth = new INVTH();
        commonSetErpField(invth, borrowPayback, currentTime);
        invth.setTh001(borrowPayback.getTh001());
        String th002 = borrowPayback.getTh002();
        invth.setTh002(th002);
        // The stored header must exist and still be unapproved.
        Map invthDto = getINVTH(invth);
        if (StringUtils.isNull(invthDto)) {
            throw new BaseException("借入(借出)归还单:" + borrowPayback.getTh001() + "-" + borrowPayback.getTh002() + "不存在");
        }
        if (!"N".equals(invthDto.get("th020"))) {
            throw new BaseException("借入(借出)归还单" + borrowPayback.getTh001() + "-" + borrowPayback.getTh002() + "不是待审批状态，不可修改");
        }
        // Party and factory come from the stored header and overwrite the request, so they cannot
        // be changed here.
        String factoryNo = invthDto.get("th009")+"";
        borrowPayback.setTh004(invthDto.get("th004")+"");
        borrowPayback.setTh005(invthDto.get("th005")+"");
        borrowPayback.setTh009(invthDto.get("th009")+"");
        // The same party lookups as on insert fill the party map.
        Map partyInfo = new HashMap();
        if ("1".equals(borrowPayback.getTh004())) {
            COPMA copma = new COPMA();
            copma.setCompanyId(borrowPayback.getCompanyId());
            copma.setMa001(borrowPayback.getTh005());
            Map copmaDto = getCOPMA(copma);
            if (StringUtils.isNull(copmaDto)) {
                throw new BaseException("该客户编号不存在与数据库中 请检查！");
            }
            partyInfo.put("simpleName",copmaDto.get("ma002"));
            partyInfo.put("fullName",copmaDto.get("ma003"));
            partyInfo.put("tax",copmaDto.get("ma038"));
            partyInfo.put("ren",copmaDto.get("ma016"));
            partyInfo.put("bumen",copmaDto.get("ma015"));
            partyInfo.put("taxRate",copmaDto.get("ma101"));
            partyInfo.put("currency",copmaDto.get("ma014"));
            partyInfo.put("address1",copmaDto.get("ma023"));
            partyInfo.put("address2",copmaDto.get("ma024"));
            CMSMG cmsmg = new CMSMG();
            cmsmg.setCompanyId(companyId);
            cmsmg.setMg001(copmaDto.get("ma014")+"");
            Map cmsmgDto = getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
                partyInfo.put("exchangeRate",new BigDecimal("1"));
            } else {
                partyInfo.put("exchangeRate",cmsmgDto.get("mg003"));
            }
        } else if ("2".equals(borrowPayback.getTh004())) {
            PURMA purma = new PURMA();
            purma.setCompanyId(borrowPayback.getCompanyId());
            purma.setMa001(borrowPayback.getTh005());
            Map purmaDto = getPURMA(purma);
            if (StringUtils.isNull(purmaDto)) {
                throw new BaseException("该供应商编号不存在与数据库中 请检查！");
            }
            partyInfo.put("simpleName",purmaDto.get("ma002"));
            partyInfo.put("fullName",purmaDto.get("ma003"));
            partyInfo.put("tax",purmaDto.get("ma044"));
            partyInfo.put("ren",purmaDto.get("ma047"));
            partyInfo.put("bumen",purmaDto.get("mv004"));
            partyInfo.put("taxRate",purmaDto.get("ma064"));
            partyInfo.put("currency",purmaDto.get("ma021"));
            partyInfo.put("address1",purmaDto.get("ma014"));
            partyInfo.put("address2",purmaDto.get("ma015"));
            CMSMG cmsmg = new CMSMG();
            cmsmg.setCompanyId(companyId);
            cmsmg.setMg001(purmaDto.get("ma021")+"");
            Map cmsmgDto = getCMSMG(cmsmg);
            if (StringUtils.isNull(cmsmgDto)) {
                partyInfo.put("exchangeRate",new BigDecimal("1"));
            } else {
                partyInfo.put("exchangeRate",cmsmgDto.get("mg004"));
            }
        } else if ("3".equals(borrowPayback.getTh004())) {
            CMSMV cmsmv = new CMSMV();
            cmsmv.setCompanyId(companyId);
            cmsmv.setMv001(borrowPayback.getTh005());
            Map cmsmvDto = getCMSMV(cmsmv);
            if (StringUtils.isNull(cmsmvDto)) {
                throw new BaseException("人员：" + borrowPayback.getTh005() + "不存在");
            }
            partyInfo.put("simpleName",cmsmvDto.get("mv002"));
            partyInfo.put("fullName",cmsmvDto.get("mv002"));
            partyInfo.put("tax","1");
            partyInfo.put("ren",cmsmvDto.get("mv001"));
            partyInfo.put("bumen",cmsmvDto.get("mv004"));
            partyInfo.put("taxRate",cmsmvDto.get("ma004"));
            partyInfo.put("currency","RMB");
            partyInfo.put("address1","");
            partyInfo.put("address2","");
            partyInfo.put("exchangeRate",new BigDecimal("1"));
        } else {
            throw new BaseException("交易对象类型不对 请检查！");
        }

        // A blank date becomes today, for both th003 and th023.
        invth.setTh003(StringUtils.isEmpty(borrowPayback.getTh003())?time8:borrowPayback.getTh003());
        invth.setTh004(borrowPayback.getTh004());
        invth.setTh005(borrowPayback.getTh005());
        invth.setTh006(partyInfo.get("simpleName") + "");
        invth.setTh007(partyInfo.get("bumen") + "");
        invth.setTh008(partyInfo.get("ren") + "");
        invth.setTh009(borrowPayback.getTh009());
        // 1 为含税 2 为不含税
        String tax = partyInfo.get("tax") + "";
        // The party's tax type decides the tax split below.
        invth.setTh010(tax);
        invth.setTh011(partyInfo.get("currency") + "");
        invth.setTh012(((BigDecimal)partyInfo.get("exchangeRate")).doubleValue());
        invth.setTh013(0D);
        invth.setTh014(borrowPayback.getTh014());
        invth.setTh015(partyInfo.get("fullName") + "");
        invth.setTh016(partyInfo.get("address1") + "");
        invth.setTh017(partyInfo.get("address2") + "");
        invth.setTh018("");
        invth.setTh019(0D);
        invth.setTh020("N");
        invth.setTh023(StringUtils.isEmpty(borrowPayback.getTh003())?time8:borrowPayback.getTh003());
        invth.setTh024("");
        // The party's current tax rate replaces the stored one.
        double taxRate =((BigDecimal) partyInfo.get("taxRate")).doubleValue();
        invth.setTh025(taxRate);
        invth.setTh027(0D);
        invth.setTh028("N");
        invth.setTh029(0D);
        invth.setTh030("");
        invth.setTh031("");
        invth.setTh032(null);
        invth.setTh033(0D);
        invth.setTh034(0D);
        invth.setTh035(0D);
        invth.setTh036(getProject(companyId));

        double th021 = 0D;
        double th022 = 0D;
        double th026 = 0D;
        // Precision follows the party currency.
        COUNT countCount = getCountCount(companyId,invth.getTh011());

        // Each listed line is addressed by its serial ti003.
        for (BorrowPaybackBody borrowPaybackBody : borrowPayback.getDetailList()) {

            INVTI invti = new INVTI();
            commonSetErpField(invti, borrowPayback, currentTime);
            invti.setTi001(invth.getTh001());
            invti.setTi002(invth.getTh002());
            invti.setTi003(borrowPaybackBody.getTi003());
            // The stored line must exist; it supplies the item and the unit price.
            Map invtiDto = getINVTI(invti);
            if (StringUtils.isNull(invtiDto)) {
                throw new BaseException("序号为："+ borrowPaybackBody.getTi003() +"不存在");
            }
            String goodsNo = invtiDto.get("ti004") + "";
            // The item master gives the batch rule.
            Map invmbDto = getINVMB(companyId, goodsNo);
            if (checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi007())) {
                throw new BaseException("此仓库["+ borrowPaybackBody.getTi007() +"]不存在或仓库性质与[转出库]不符或工厂不符");
            }
            if (checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi008())) {
                throw new BaseException("此仓库["+ borrowPaybackBody.getTi008() +"]不存在或仓库性质与[转入库]不符或工厂不符");
            }
            if (borrowPaybackBody.getTi007().trim().equals(borrowPaybackBody.getTi008().trim())) {
                throw new BaseException("转出，转入仓库不可相同");
            }
            // The same warehouse checks as on insert apply to the new warehouses.
            checkWarehouseNature(companyId, factoryNo,  borrowPaybackBody.getTi007(),  borrowPaybackBody.getTi008());
            if ("15".equals(documentNature)) {
                if ("1".equals(borrowPayback.getTh004())) {
                    if(checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi007(), "1", "N")){
                        throw new BaseException("此仓库["+ borrowPaybackBody.getTi007() +"]不存在或仓库性质与[转出库]不符或工厂不符");
                    }
                }
            }
            if ("16".equals(documentNature)) {
                if ("2".equals(borrowPayback.getTh004())) {
                    if(checkWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi008(), "1", "N")){
                        throw new BaseException("此仓库["+ borrowPaybackBody.getTi008() +"]不存在或仓库性质与[转入库]不符或工厂不符");
                    }
                }
            }
            invti.setTi007(getWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi007()));
            invti.setTi008(getWarehouse(companyId, factoryNo,  borrowPaybackBody.getTi008()));

            // The quantity is parsed, rounded and summed into th021.
            invti.setTi009(dealDoubleSmall(Double.parseDouble(borrowPaybackBody.getTi009()),countCount.getCountCount()));
            th021 = th021 + invti.getTi009();
            // The unit price is the stored one.
            invti.setTi012(((BigDecimal)invtiDto.get("ti012")).doubleValue());
            double amount = invti.getTi009() * invti.getTi012();
            double temp;
            // The same tax split as on insert: for type 1, 226 at 0.13 gives pre-tax 200 and tax
            // 26.
            if ("1".equals(tax)) {
                th022 = th022 + dealDoubleSmall(amount / (1 + taxRate),countCount.getAmountCount());
                temp = dealDoubleSmall((amount - amount / (1 + taxRate)),countCount.getAmountCount());
                th026 = th026 + temp;
            } else if ("2".equals(tax)) {
                th022 = th022 + dealDoubleSmall(amount,countCount.getAmountCount());
                th026 = th026 + dealDoubleSmall(amount * taxRate,countCount.getAmountCount());
            } else {
                th022 = th022 + dealDoubleSmall(amount,countCount.getAmountCount());
                th026 = th026 + 0;
            }

            invti.setTi013(dealDoubleSmall(amount,countCount.getAmountCount()));
            invti.setTi014(borrowPaybackBody.getTi014());
            invti.setTi015(borrowPaybackBody.getTi015());
            invti.setTi016(borrowPaybackBody.getTi016());
            // A blank batch falls back to the stored one before getBatchNumber applies the rule.
            if(StringUtils.isEmpty(borrowPaybackBody.getTi017())){
                borrowPaybackBody.setTi017(invtiDto.get("ti017") + "");
            }
            String batchNumber = getBatchNumber(invmbDto, borrowPaybackBody.getTi017());
            invti.setTi017(batchNumber);
            invti.setTi021("");
            invti.setTi022("N");
            invti.setTi026("##########");
            invti.setTi027("##########");
            invti.setTi028("");
            invti.setTi029("");
            invti.setTi030(null);
            invti.setTi031(0D);
            invti.setTi032(0D);
            invti.setTi033(0D);
            // Each line is updated before the header.
            updateINVTI(invti);
        }
        // The header totals are rounded from the listed lines.
        invth.setTh021(dealDoubleSmall(th021,countCount.getCountCount()));
        invth.setTh022(dealDoubleSmall(th022,countCount.getAmountCount()));
        invth.setTh026(dealDoubleSmall(th026,countCount.getAmountCount()));
        // The header update goes last.
        updateINVTH(invth);
        return invth;
    }
}
