/*
 * Bridges PLM requests to ERP tables through PlmMapper and helper methods inherited from
 * BaseService. It lists inventory, in-transit purchases, suppliers and goods, writes item masters,
 * and writes and approves BOMs. createGoods validates a Goods request, inserts any missing
 * stock-unit (INVMQ) and unit (INVMD) rows, then updates or inserts the INVMB item row. createBom
 * and updateBom each build one BOMCA header plus one BOMCB row per detail line and write them
 * inside a transaction. createAndApproveBom looks up an existing header to choose between create
 * and update, unapproves first when needed, and approves last through approveBom, calling the
 * transactional methods through the self-injected plmService.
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
import com.talretix.yf.entity.Bom;
import com.talretix.yf.entity.BomBody;
import com.talretix.yf.entity.Goods;
import com.talretix.yf.entity.Inventory;
import com.talretix.yf.entity.ProcurementInTransit;
import com.talretix.yf.entity.Sup;
import com.talretix.yf.entity.erp.BOMCA;
import com.talretix.yf.entity.erp.BOMCB;
import com.talretix.yf.entity.erp.CMSMC;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVMQ;
import com.talretix.yf.mapper.PlmMapper;
import com.talretix.yf.service.IPlmService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PlmServiceImpl extends BaseService implements IPlmService {

    private static final Logger log = LoggerFactory.getLogger(PlmServiceImpl.class);

    @Autowired
    private PlmServiceImpl plmService;

    /**
     * Used for the direct list queries and for the ACMMJ insert that follows a newly added item.
     */
    @Autowired
    private PlmMapper plmMapper;

    /**
     * Passes the filter straight to the mapper and wraps the rows. Unlike queryGoods, no total
     * count is set on the result.
     */
    @Override
    public Result<List<Inventory>> queryInventory(Inventory inventory) {
        List<Inventory> l = plmMapper.queryInventory(inventory);
        return new Result<>(l);
    }

    /**
     * Same pass-through as queryInventory, for in-transit purchase rows.
     */
    @Override
    public Result<List<ProcurementInTransit>> queryProcurementInTransit(ProcurementInTransit procurementInTransit) {
        List<ProcurementInTransit> l = plmMapper.queryProcurementInTransit(procurementInTransit);
        return new Result<>(l);
    }

    /**
     * Upserts one item. Every validation failure throws BaseException, and rollbackFor =
     * Exception.class also rolls back unit rows already inserted earlier in the same call. The
     * returned message says whether the item was updated or newly added.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createGoods(Goods goods) {
        // One timestamp is reused for the INVMQ and INVMD create dates and is passed to
        // commonSetErpField for the item row, so all rows written by one call share it.
        String currentTime = TimeUtils.getCurrentTime();
        TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = goods.getCompanyId();
        checkUserExist(goods);

        String mb004 = goods.getMb004(); // 库存单位
        // 库存单位记录不存在时新增
        INVMQ invmq = new INVMQ();
        // The user-defined text fields are filled with empty strings and the numeric ones with
        // 0.0, so none is left null in the row.
        invmq.setCompanyId(companyId);
        invmq.setUdf01("");
        invmq.setUdf02("");
        invmq.setUdf03("");
        invmq.setUdf04("");
        invmq.setUdf05("");
        invmq.setUdf06("");
        invmq.setUdf07("");
        invmq.setUdf08("");
        invmq.setUdf09("");
        invmq.setUdf10("");
        invmq.setUdf11("");
        invmq.setUdf12("");
        invmq.setUdf51(0.0);
        invmq.setUdf52(0.0);
        invmq.setUdf53(0.0);
        invmq.setUdf54(0.0);
        invmq.setUdf55(0.0);
        invmq.setUdf56(0.0);
        invmq.setUdf57(0.0);
        invmq.setUdf58(0.0);
        invmq.setUdf59(0.0);
        invmq.setUdf60(0.0);
        invmq.setUdf61(0.0);
        invmq.setUdf62(0.0);
        invmq.setUseGroup("");
        invmq.setCreator(goods.getUserName());
        invmq.setCreateDate(currentTime);
        invmq.setMq001(mb004);
        invmq.setMq002("");
        // Must stay ahead of the mb004.trim() calls below and ahead of any insert, so a rejected
        // stock unit leaves no rows behind.
        if (StringUtils.isEmpty(mb004)) {
            throw new BaseException("库存单位不可为空");
        }

        // A null map from the lookup means no INVMQ row exists for this company and unit, so one
        // is inserted. An existing row is left untouched.
        Map invmqDto = getINVMQ(invmq);

        if (StringUtils.isNull(invmqDto)) {
            insertINVMQ(invmq);
        }

        // 与库存单位不同的包装单位、采购单位记录不存在时新增
        INVMD invmd = new INVMD();
        // One INVMD object serves both the packaging-unit row and the purchase-unit row. Only
        // md002 changes between the two lookups.
        invmd.setCompanyId(companyId);
        invmd.setUdf01("");
        invmd.setUdf02("");
        invmd.setUdf03("");
        invmd.setUdf04("");
        invmd.setUdf05("");
        invmd.setUdf06("");
        invmd.setUdf07("");
        invmd.setUdf08("");
        invmd.setUdf09("");
        invmd.setUdf10("");
        invmd.setUdf11("");
        invmd.setUdf12("");
        invmd.setUdf51(0.0);
        invmd.setUdf52(0.0);
        invmd.setUdf53(0.0);
        invmd.setUdf54(0.0);
        invmd.setUdf55(0.0);
        invmd.setUdf56(0.0);
        invmd.setUdf57(0.0);
        invmd.setUdf58(0.0);
        invmd.setUdf59(0.0);
        invmd.setUdf60(0.0);
        invmd.setUdf61(0.0);
        invmd.setUdf62(0.0);
        invmd.setUseGroup("");
        invmd.setCreator(goods.getUserName());
        invmd.setCreateDate(currentTime);
        invmd.setMd001(goods.getMb001()); // 品号
        invmd.setMd003(1.0);
        invmd.setMd004(1.0);
        invmd.setMd005("N");
        invmd.setMd006("");
        invmd.setMd007("Y");
        invmd.setMd008("");
        invmd.setMd009("");
        invmd.setMd010("");
        invmd.setMd011(0.0);
        invmd.setMd012(0.0);
        invmd.setMd013(0.0);

        // 包装单位
        if (StringUtils.isEmpty(goods.getMb090())) {
            throw new BaseException("包装单位不能为空");
        }
        // Only units that differ from the stock unit after trimming get a row. Example: with mb004
        // "PCS", mb090 "BOX" and mb148 "PCS", only BOX is looked up and possibly inserted, and the
        // purchase-unit branch is skipped.
        if (!mb004.trim().equals(goods.getMb090().trim())) {
            invmd.setMd002(goods.getMb090());
            Map invmdDto = getINVMD(invmd);

            if (StringUtils.isNull(invmdDto)) {
                insertINVMD(invmd);
            }
        }
        // 采购单位
        if (StringUtils.isEmpty(goods.getMb148())) {
            throw new BaseException("采购单位不能为空");
        }
        // Overwrites md002 on the same object. If the purchase unit equals the packaging unit, the
        // same key is simply looked up a second time.
        if (!mb004.trim().equals(goods.getMb148().trim())) {
            invmd.setMd002(goods.getMb148());
            Map invmdDto = getINVMD(invmd);

            if (StringUtils.isNull(invmdDto)) {
                insertINVMD(invmd);
            }
        }

        // 品号信息档
        INVMB invmb = new INVMB();
        // commonSetErpField fills the shared ERP columns from the request and timestamp. The
        // setters below either copy a goods field or write a fixed default.
        commonSetErpField(invmb, goods, currentTime);
        invmb.setMb001(goods.getMb001()); // 品号
        invmb.setMb002(goods.getMb002());
        invmb.setMb003(goods.getMb003());
        invmb.setMb004(goods.getMb004()); // 库存单位
        invmb.setMb005(goods.getMb005());
        invmb.setMb006("");
        invmb.setMb007(goods.getMb007());
        invmb.setMb008(goods.getMb008());
        invmb.setMb009("");
        invmb.setMb010("");
        invmb.setMb011("");
        invmb.setMb012(goods.getMb012());
        invmb.setMb013("");
        invmb.setMb014(0.0);
        invmb.setMb015("Kg");
        invmb.setMb016("");

        // The return value of getCMSMCOne is discarded, so the call matters here only for any
        // exception it raises for the mb017 value.
        CMSMC cmsmc = new CMSMC();
        cmsmc.setCompanyId(companyId);
        cmsmc.setMc001(goods.getMb017());
        getCMSMCOne(cmsmc);
        invmb.setMb017(goods.getMb017());
        invmb.setMb018("");
        // 存货管理 Y、N
        if (!"N".equals(goods.getMb019()) && !"Y".equals(goods.getMb019())) {
            throw new BaseException("存货管理 只能为Y或N");
        }
        invmb.setMb019(goods.getMb019());
        invmb.setMb020("N");
        invmb.setMb021("");
        // 批号管理 N,W,Y,T
        if (!"N".equals(goods.getMb022()) && !"W".equals(goods.getMb022()) && !"Y".equals(goods.getMb022()) && !"T".equals(goods.getMb022())) {
            throw new BaseException("批号管理 只能为N,W,Y,T");
        }
        invmb.setMb022(goods.getMb022());
        invmb.setMb023(goods.getMb023());
        invmb.setMb024(goods.getMb024());
        // 品号属性 P,M,S,Y,C
        if (!"P".equals(goods.getMb025()) && !"M".equals(goods.getMb025()) && !"S".equals(goods.getMb025())
                && !"Y".equals(goods.getMb025()) && !"C".equals(goods.getMb025())) {
            throw new BaseException("品号属性 只能为P,M,S,Y,C");
        }
        invmb.setMb025(goods.getMb025());
        invmb.setMb026("99");
        invmb.setMb027("");
        invmb.setMb028(goods.getMb028());
        invmb.setMb029("");
        invmb.setMb030("");
        invmb.setMb031("");
        invmb.setMb032("");
        invmb.setMb033("N");
        invmb.setMb034("L");
        invmb.setMb035("2");
        invmb.setMb036(0.0);
        invmb.setMb037(0.0);
        invmb.setMb038(0.0);
        invmb.setMb039(0.0);
        invmb.setMb040(0.0);
        invmb.setMb041(0.0);
        // 领料码 1、2、3、5
        if (!"1".equals(goods.getMb042()) && !"2".equals(goods.getMb042()) && !"3".equals(goods.getMb042()) && !"5".equals(goods.getMb042())) {
            throw new BaseException("领料码 只能为1,2,3,5");
        }
        invmb.setMb042(goods.getMb042());
        // 检验方式 0、1、2、3、4
        if (!"0".equals(goods.getMb043()) && !"1".equals(goods.getMb043()) && !"2".equals(goods.getMb043()) && !"3".equals(goods.getMb043()) && !"4".equals(goods.getMb043())) {
            throw new BaseException("检验方式 只能为0,1,2,3,4");
        }
        invmb.setMb043(goods.getMb043());
        invmb.setMb044(goods.getMb044());
        invmb.setMb045(goods.getMb045());
        invmb.setMb046(0.0);
        invmb.setMb047(0.0);
        invmb.setMb048("");
        invmb.setMb049(0.0);
        invmb.setMb050(0.0);
        invmb.setMb051(0.0);
        invmb.setMb052("N");
        invmb.setMb053(0.0);
        invmb.setMb054(0.0);
        invmb.setMb055(0.0);
        invmb.setMb056(0.0);
        invmb.setMb057(0.0);
        invmb.setMb058(0.0);
        invmb.setMb059(0.0);
        invmb.setMb060(0.0);
        invmb.setMb061(0.0);
        invmb.setMb062(0.0);
        invmb.setMb063(0.0);
        invmb.setMb064(0.0);
        invmb.setMb065(0.0);
        invmb.setMb066(goods.getMb066());
        invmb.setMb067("");
        invmb.setMb068(goods.getMb068());
        invmb.setMb069(0.0);
        invmb.setMb070(0.0);
        invmb.setMb071(0.0);
        invmb.setMb072("");
        invmb.setMb073(0.0);
        invmb.setMb074(0.0);
        invmb.setMb075(0.0);
        invmb.setMb076(0.0);
        invmb.setMb077(goods.getMb077());
        invmb.setMb078(0.0);
        invmb.setMb079(0.0);
        // mb080 repeats the item number from mb001.
        invmb.setMb080(goods.getMb001());
        invmb.setMb081("");
        invmb.setMb082(0.0);
        invmb.setMb083("N");
        invmb.setMb084(0.0);
        invmb.setMb085("N");
        invmb.setMb086(0.0);
        invmb.setMb087(goods.getMb087());
        invmb.setMb088(goods.getMb088());
        invmb.setMb089(0.0);
        // 包装单位
        if (StringUtils.isEmpty(goods.getMb090())) {
            throw new BaseException("包装单位不可为空");
        }
        invmb.setMb090(goods.getMb090());
        invmb.setMb091("N");
        invmb.setMb092("N");
        invmb.setMb093(0.0);
        invmb.setMb094(0.0);
        invmb.setMb095(0.0);
        invmb.setMb096(1.0);
        invmb.setMb100("N");
        invmb.setMb101("N");
        invmb.setMb102("N");
        invmb.setMb103("N");
        invmb.setMb104("N");
        invmb.setMb105("N");
        invmb.setMb106("N");
        invmb.setMb107("N");
        invmb.setMb108("N");
        invmb.setMb109(goods.getMb109());
        invmb.setMb110("");
        // 税率
        if (goods.getMb111() > 1) {
            throw new BaseException("税率不可大于1");
        }
        invmb.setMb111(goods.getMb111());
        invmb.setMb112("");
        invmb.setMb113("N");
        invmb.setMb114("N");
        invmb.setMb115("N");
        invmb.setMb116("N");
        invmb.setMb117("N");
        invmb.setMb118("1");
        invmb.setMb119("N");
        invmb.setMb120("N");
        invmb.setMb121("");
        invmb.setMb122("");
        invmb.setMb123("");
        invmb.setMb124("");
        invmb.setMb125("");
        invmb.setMb126("4");
        invmb.setMb127(goods.getMb127());
        invmb.setMb128("");
        invmb.setMb129("");
        invmb.setMb130("");
        invmb.setMb131("");
        invmb.setMb132("");
        invmb.setMb133("");
        invmb.setMb134("");
        invmb.setMb135("");
        invmb.setMb136("N");
        invmb.setMb137("N");
        invmb.setMb138("");
        invmb.setMb139("");
        invmb.setMb140("N");
        invmb.setMb141("N");
        invmb.setMb142("");
        invmb.setMb143("");
        invmb.setMb144("N");
        invmb.setMb145("N");
        invmb.setMb146("");
        invmb.setMb147(0.0);
        // 采购单位
        invmb.setMb148(goods.getMb148());
        // mb149 receives the same purchase unit as mb148.
        invmb.setMb149(goods.getMb148());
        invmb.setMb150("");
        invmb.setMb151(0.0);
        invmb.setMb152(0.0);
        invmb.setMb179("");
        invmb.setMb180("");
        invmb.setMb181("");
        invmb.setMb182("");
        invmb.setMb183("");
        invmb.setMb184("");
        invmb.setMb185("");
        invmb.setMb186("");
        invmb.setMb187("");
        invmb.setMb188("");
        invmb.setMb189("");
        invmb.setMb190("");
        invmb.setMb191("");
        invmb.setMb192("");
        invmb.setMb193("");
        invmb.setMb194("");
        invmb.setMb195("");
        invmb.setMb196("");
        invmb.setMb197("");
        invmb.setMb198("");
        invmb.setMb199("");
        invmb.setMb401(0.0);
        invmb.setMb402(0.0);
        invmb.setMb403(0.0);
        invmb.setMb404(0.0);
        invmb.setMb405("N");
        invmb.setMb406("");
        invmb.setMb407("0");
        invmb.setMb408("");
        invmb.setMb409("");
        invmb.setMb410(0.0);
        invmb.setMb411("3");
        invmb.setMb412("");
        invmb.setMb413("1");
        invmb.setMb414("");
        invmb.setMb415(0.0);
        invmb.setMb416(0.0);
        invmb.setMb417(0.0);
        invmb.setMb418(0.0);
        invmb.setMb419(0.0);
        invmb.setMb420(0.0);
        invmb.setMb421("3");
        invmb.setMb422("");
        invmb.setMb423("1");
        invmb.setMb424("");
        invmb.setMb425(1.0);
        invmb.setMb426(1.0);
        invmb.setMb427(1.0);
        invmb.setMb428(0.0);
        invmb.setMb429(0.0);
        invmb.setMb430(0.0);
        invmb.setMb431(0.0);
        invmb.setMb432(0.0);
        invmb.setMb433(0.0);
        invmb.setMb434(1.0);
        invmb.setMb435("1");
        invmb.setMb436(goods.getMb436());
        invmb.setMb437("");
        invmb.setMb438(0.0);
        invmb.setMb439(0.0);
        invmb.setMb440(0.0);
        invmb.setMb441("N");
        invmb.setMb442(goods.getMb442());
        invmb.setMb443(goods.getMb443());
        invmb.setMb444("");
        invmb.setMb445("");
        invmb.setMb446(0.0);
        invmb.setMb447(0.0);
        invmb.setMb448(0.0);
        invmb.setMb449(0.0);
        invmb.setMb450("");
        invmb.setMb451("");
        invmb.setMb452(0.0);
        invmb.setMb453("");
        invmb.setMb454("N");
        invmb.setMb455("N");
        // mb456 reuses the stock unit from mb004.
        invmb.setMb456(goods.getMb004());
        invmb.setMb457("");
        invmb.setMb458("");
        invmb.setMb459("");
        invmb.setMbd01("N");
        invmb.setMbd02(goods.getMbd02());
        invmb.setMbe01("");
        invmb.setMbh01("N");
        invmb.setMbh02("");
        invmb.setMbh03("");
        invmb.setMb460("");
        invmb.setMb461("");
        invmb.setMb462("");
        invmb.setMb463("");
        invmb.setMb464("");
        invmb.setMb465("");
        invmb.setMb466("");
        invmb.setMb467("");
        invmb.setMb468("");
        invmb.setMb469("");
        invmb.setMb470("");
        invmb.setMb471("");
        invmb.setMb472("");
        invmb.setMb473("");
        invmb.setMb474("");
        invmb.setMb475("");
        invmb.setMbl01(12.0);
        invmb.setMbl02("N");
        invmb.setMbl03("N");
        invmb.setMbl04("N");
        String msg = "失败";
        // 品号信息存在则修改，不存在则新增
        try {
            getINVMB(invmb);
            updateINVMB(invmb);
            msg = "品号：" + goods.getMb001() + "修改成功";
        } catch (Exception e) {
            if (e.getMessage().contains("不存在品号信息档，请检查")) {
                insertINVMB(invmb);
                msg = "品号：" + goods.getMb001() + "新增成功";
                // The ACMMJ insert runs only for a new item, after insertINVMB. The update path
                // does not touch it.
                plmMapper.insertACMMJ(invmb);
            } else {
                // Any other failure, including one from updateINVMB, is rethrown as BaseException
                // with the same message, which rolls back the whole call.
                throw new BaseException(e.getMessage());
            }
        }
        return AjaxResult.success(msg);
    }

    /**
     * Writes a new BOM as one unapproved header plus its lines. It returns the new document number
     * as the result data, which createAndApproveBom reads back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult createBom(Bom bom) {
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = bom.getCompanyId();
        checkUserExist(bom);

        // An empty detail list is rejected before a document number is taken.
        if (bom.getDetailList().isEmpty()) {
            throw new BaseException("detailList没数据 请检查！");
        }
        BOMCA bomca = new BOMCA();
        commonSetErpField(bomca, bom, currentTime);

        // bom单别
        String docType = bom.getCa001();
        if (StringUtils.isEmpty(docType)) {
            throw new BaseException("请输入bom单别");
        }
        // 校验单别是否为bom单别
        if (checkDocType(companyId, docType, "45")) {
            throw new BaseException("该单别不是bom单别。");
        }
        // docNo becomes ca002 of the header and cb003 of every line, which ties the lines to the
        // header.
        String docNo = getDocNo(companyId, docType, "BOMCA");
        bomca.setCa001(docType);
        bomca.setCa002(docNo);
        // The parent item's map supplies ca004 and ca005 from its mb004 and mb072. Appending ""
        // turns a null map value into the text "null" instead of failing.
        Map invmbDto = getINVMB(companyId, bom.getCa003());
        bomca.setCa003(bom.getCa003());
        Map bomcaDto = getBOMCA(bomca);
        // If a header is already found under this key, the method returns a fail result instead of
        // throwing. Nothing is written, and createAndApproveBom passes that result on.
        if (StringUtils.isNotNull(bomcaDto)) {
            return AjaxResult.fail("出现了错误");
        }

        bomca.setCa004(invmbDto.get("mb004") + "");
        bomca.setCa005(invmbDto.get("mb072") + "");
        bomca.setCa006(bom.getCa006());
        bomca.setCa007(bom.getCa007());
        bomca.setCa008("");
        bomca.setCa009("");
        bomca.setCa010("");
        bomca.setCa011("0000");
        bomca.setCa012(bom.getCa012());
        bomca.setCa013("4");
        bomca.setCa014("N");
        bomca.setCa015("y");
        bomca.setCa016("");
        // ca017 is written as N. createAndApproveBom treats ca017 = Y as approved, so a new BOM
        // stays unapproved until approveBom runs.
        bomca.setCa017("N");
        bomca.setCa018(checkTime(time8, bom.getCa018()));
        bomca.setCa019(0.0);
        bomca.setCa020("N");
        bomca.setCa021(0.0);
        bomca.setCa022(checkTime(time8, bom.getCa022()));
        bomca.setCa023("");
        bomca.setCa024("");
        bomca.setCa025(null);
        bomca.setCa026(0.0);
        bomca.setCa027(0.0);
        bomca.setCa028(0.0);
        bomca.setCa029(0.0);
        // All lines are built before the first insert, so a failed component lookup ends the call
        // with nothing written.
        List<BOMCB> list = new ArrayList<>();
        int i = 1;
        for (BomBody bomBody : bom.getDetailList()) {

            BOMCB bomcb = new BOMCB();
            list.add(bomcb);
            commonSetErpField(bomcb, bom, currentTime);
            commonSetErpUdfField(bomcb, bomBody);
            bomcb.setCb001(bom.getCa003());
            bomcb.setCb002(docType);
            bomcb.setCb003(docNo);
            // Line numbers come from a counter that starts at 1 and follows detail-list order. The
            // first body line gets getSerialNumber(1), the second getSerialNumber(2), and so on.
            bomcb.setCb004(getSerialNumber(i++));
            // Each component item must resolve through getINVMB, and its mb072 fills cb007 of the
            // line.
            Map invmbD = getINVMB(companyId, bomBody.getCb005());
            bomcb.setCb005(bomBody.getCb005());
            bomcb.setCb006(bomBody.getCb006());
            bomcb.setCb007(invmbD.get("mb072") + "");
            bomcb.setCb008(bomBody.getCb008());
            bomcb.setCb009(bomBody.getCb009());
            bomcb.setCb010(bomBody.getCb010());
            bomcb.setCb011(bomBody.getCb011());
            bomcb.setCb012(bomBody.getCb012());
            bomcb.setCb013(bomBody.getCb013());
            bomcb.setCb014(bomBody.getCb014());
            bomcb.setCb015(bomBody.getCb015());
            bomcb.setCb016(bomBody.getCb016());
            bomcb.setCb017("");
            bomcb.setCb018(bomBody.getCb018());
            bomcb.setCb019(bomBody.getCb019());
            bomcb.setCb020(bomBody.getCb020());
            bomcb.setCb021(bomBody.getCb021());
            bomcb.setCb022("N");
            bomcb.setCb023("Y");
            bomcb.setCb024("");
            bomcb.setCb025(null);
            bomcb.setCb026(0.0);
            bomcb.setCb027(0.0);
            bomcb.setCb028(0.0);
            bomcb.setCb029(bomBody.getCb029());
            bomcb.setCb030(bomBody.getCb030());
            bomcb.setCb031(bomBody.getCb031());
            bomcb.setCb032(bomBody.getCb032());
            bomcb.setCb033(0.0);
            bomcb.setCb034(0.0);
            bomcb.setCb035(0.0);
        }
        // The header is inserted first, then each line in the order it was built.
        insertBOMCA(bomca);
        for (BOMCB bomcb : list) {
            insertBOMCB(bomcb);
        }

        return AjaxResult.success("BOM:" + docType + "-" + docNo + "新增成功", docNo);
    }

    /**
     * Has no transaction of its own and chains create-or-update with approval. The lookup uses
     * company, doc type and parent item (ca003) without a document number, so a found header
     * decides between update and create.
     */
    @Override
    public AjaxResult createAndApproveBom(Bom bom) {
        BOMCA bomca = new BOMCA();
        bomca.setCompanyId(bom.getCompanyId());
        bomca.setCa001(bom.getCa001());
        bomca.setCa003(bom.getCa003());
        Map bomcaDto = getBOMCA(bomca);
        AjaxResult bomDto = null;
        String docNo = "";
        log.info("打印查询出来的bom");
        log.info(JSONObject.toJSONString(bomcaDto));
        if (StringUtils.isNull(bomcaDto)) {
            // Calls through the proxy so createBom's transaction applies. A non-success code is
            // returned unchanged, while exceptions thrown inside createBom propagate out of this
            // method.
            bomDto = plmService.createBom(bom);
            log.info("创建的返回结果");
            log.info(JSONObject.toJSONString(bomDto));
            if (HttpStatus.SUCCESS != (Integer) bomDto.get("code")) {
                return bomDto;
            }
            // createBom puts the new document number in data.
            docNo = bomDto.get("data") + "";
        } else {
            // The found document number is copied onto bom, so approveBom and updateBom both
            // address that same document.
            docNo = bomcaDto.get("ca002") + "";
            bomca.setCa002(bomcaDto.get("ca002") + "");
            bom.setCa002(bomcaDto.get("ca002") + "");
            AjaxResult unapproveDto = null;
            // 已审核的bom先取消审核再修改
            if ("Y".equals(bomcaDto.get("ca017"))) {
                unapproveDto = approveBom(bom, "N");
            } else {
                unapproveDto = AjaxResult.success();
            }
            if ((Integer) unapproveDto.get("code") != HttpStatus.SUCCESS) {
                return unapproveDto;
            } else {
                // updateBom receives the found header map and takes the document number from its
                // ca002.
                bomDto = plmService.updateBom(bom, bomcaDto);
            }
        }
        log.info("开始最后的审核");
        log.info(docNo);
        log.info(JSONObject.toJSONString(bom));
        // Approval with operateId Y happens only after a success code from the create or update
        // step. An exception during approval is logged and returned as a fail result carrying its
        // message.
        if (HttpStatus.SUCCESS == (Integer) bomDto.get("code")) {
            try {
                bom.setCa002(docNo);
                approveBom(bom, "Y");
            } catch (Exception e) {
                log.error(e.getMessage());
                e.printStackTrace();
                return AjaxResult.fail(e.getMessage());
            }
            // On success, data is the document number, and the third argument joins doc type and
            // number with a dash. For example, ca001 BOM1 with number 0001 gives BOM1-0001.
            return AjaxResult.success("bom：" + bom.getCa001() + "-" + docNo + "成功", docNo, bom.getCa001() + "-" + docNo);
        } else {
            return AjaxResult.fail();
        }
    }

    /**
     * Rewrites an existing BOM in place. The header is updated under the number taken from
     * bomcaDto, then all lines are deleted and reinserted from the request. Lines are therefore
     * renumbered from 1, and any line missing from the request disappears.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public AjaxResult updateBom(Bom bom, Map bomcaDto) {
        String currentTime = TimeUtils.getCurrentTime();
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String companyId = bom.getCompanyId();
        checkUserExist(bom);

        if (bom.getDetailList().isEmpty()) {
            throw new BaseException("detailList没数据 请检查！");
        }
        BOMCA bomca = new BOMCA();
        commonSetErpField(bomca, bom, currentTime);

        // bom单别
        String docType = bom.getCa001();
        String docNo = bomcaDto.get("ca002") + "";
        if (StringUtils.isEmpty(docType)) {
            throw new BaseException("请输入bom单别");
        }
        // 校验单别是否为bom单别
        if (checkDocType(companyId, docType, "45")) {
            throw new BaseException("该单别不是bom单别。");
        }
        bomca.setCa001(docType);
        bomca.setCa002(docNo);
        Map invmbDto = getINVMB(companyId, bom.getCa003());
        bomca.setCa003(bom.getCa003());
        bomca.setCa004(invmbDto.get("mb004") + "");
        bomca.setCa005(invmbDto.get("mb072") + "");
        bomca.setCa006(bom.getCa006());
        bomca.setCa007(bom.getCa007());
        bomca.setCa008("");
        bomca.setCa009("");
        bomca.setCa010("");
        bomca.setCa011("0000");
        bomca.setCa012(bom.getCa012());
        bomca.setCa013("4");
        bomca.setCa014("N");
        bomca.setCa015("y");
        bomca.setCa016("");
        // Saved as unapproved; createAndApproveBom approves the BOM afterwards.
        bomca.setCa017("N");
        bomca.setCa018(checkTime(time8, bom.getCa018()));
        bomca.setCa019(0.0);
        bomca.setCa020("N");
        bomca.setCa021(0.0);
        bomca.setCa022(checkTime(time8, bom.getCa022()));
        bomca.setCa023("");
        bomca.setCa024("");
        bomca.setCa025(null);
        bomca.setCa026(0.0);
        bomca.setCa027(0.0);
        bomca.setCa028(0.0);
        bomca.setCa029(0.0);
        List<BOMCB> list = new ArrayList<>();
        int i = 1;
        for (BomBody bomBody : bom.getDetailList()) {

            BOMCB bomcb = new BOMCB();
            list.add(bomcb);
            commonSetErpField(bomcb, bom, currentTime);
            commonSetErpUdfField(bomcb, bomBody);
            bomcb.setCb001(bom.getCa003());
            bomcb.setCb002(docType);
            bomcb.setCb003(docNo);
            bomcb.setCb004(getSerialNumber(i++));
            Map invmbD = getINVMB(companyId, bomBody.getCb005());
            bomcb.setCb005(bomBody.getCb005());
            bomcb.setCb006(bomBody.getCb006());
            bomcb.setCb007(invmbD.get("mb072") + "");
            bomcb.setCb008(bomBody.getCb008());
            bomcb.setCb009(bomBody.getCb009());
            bomcb.setCb010(bomBody.getCb010());
            bomcb.setCb011(bomBody.getCb011());
            bomcb.setCb012(bomBody.getCb012());
            bomcb.setCb013(bomBody.getCb013());
            bomcb.setCb014(bomBody.getCb014());
            bomcb.setCb015(bomBody.getCb015());
            bomcb.setCb016(bomBody.getCb016());
            bomcb.setCb017("");
            bomcb.setCb018(bomBody.getCb018());
            bomcb.setCb019(bomBody.getCb019());
            bomcb.setCb020(bomBody.getCb020());
            bomcb.setCb021(bomBody.getCb021());
            bomcb.setCb022("N");
            bomcb.setCb023("Y");
            bomcb.setCb024("");
            bomcb.setCb025(null);
            bomcb.setCb026(0.0);
            bomcb.setCb027(0.0);
            bomcb.setCb028(0.0);
            bomcb.setCb029(bomBody.getCb029());
            bomcb.setCb030(bomBody.getCb030());
            bomcb.setCb031(bomBody.getCb031());
            bomcb.setCb032(bomBody.getCb032());
            bomcb.setCb033(0.0);
            bomcb.setCb034(0.0);
            bomcb.setCb035(0.0);
        }
        // The delete must precede the inserts so old and new lines never exist together. The
        // transaction restores the deleted lines if any insert fails.
        updateBOMCA(bomca);
        deleteBOMCB(bomca);
        for (BOMCB bomcb : list) {
            insertBOMCB(bomcb);
        }

        return AjaxResult.success("BOM修改成功");
    }

    /**
     * Pass-through query for suppliers, wrapped like queryInventory.
     */
    @Override
    public Result<List<Sup>> querySup(Sup sup) {
        List<Sup> l = plmMapper.querySup(sup);
        return new Result(l);
    }

    /**
     * Sends an approve (operateId Y) or unapprove (N) request for the BOM named by ca001 and ca002
     * through checkBillByDpc. It uses a fixed product id and ticket id and today's yyyyMMdd date
     * as the confirm date. The success message is the same in both directions.
     */
    public AjaxResult approveBom(Bom bom, String operateId) {
        String docType = bom.getCa001();
        String docNo = bom.getCa002();
        String companyId = bom.getCompanyId();
        String userName = bom.getUserName();
        String billName = "bom";
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("BOMI17");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId(operateId);
        dpcCheck.setConfirmDate(TimeUtils.getCurrentTime("yyyyMMdd"));
        dpcCheck.setSourceIp("");
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        // On a non-success reply, getSuccessMsg is called with the reply. If it returns, the
        // method falls through to the generic fail result below.
        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
        }

        return AjaxResult.fail("请联系管理员");
    }

    @Override
    public Result<List<Goods>> queryGoods(Goods goods) {
        // A semicolon-separated mb001 becomes a list filter, and the single value is cleared. For
        // example, "A001;A002" gives mb001s [A001, A002], and "A001;" gives only [A001] because
        // split drops trailing empty strings.
        if (goods.getMb001() != null && goods.getMb001().contains(";")) {
            goods.setMb001s(goods.getMb001().split(";"));
            goods.setMb001(null);
        }

        List<Goods> l = plmMapper.queryGoods(goods);
        Result<List<Goods>> listResult = new Result(l);
        // The count query receives the same modified filter, so the total follows the same
        // criteria as the listed rows.
        listResult.setCount(plmMapper.queryGoodsCount(goods));
        return listResult;
    }
}
