/*
 * Wraps the ERP data mapper with lookups, inserts and deletes for item, order, supplier, currency,
 * warehouse and stock tables, and adds the checks and arithmetic that document-posting code runs
 * before writing. That covers item and batch validation, warehouse existence, stock sufficiency,
 * unit conversion, exchange rates, and tax splitting rounded to the currency's decimal places.
 * Several lookups throw BaseException when no row matches, so callers can use the map without a
 * null test; others return the mapper's result as is. A typical write resolves the item with
 * checkGoods, normalises the batch with getBatchNumber, checks stock with checkInventoryLevels,
 * computes amounts with getCountCount and getAmountByTax, and fills audit and udf fields with
 * commonSetErpField before inserting. checkBillByDpc checks the user's approval right in
 * ADMMF/ADMMG and then posts the document as JSON to the DPC service over HTTP.
 */
package com.talretix.yf.service.impl;

import cn.hutool.core.map.MapUtil;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.entity.Amount;
import com.talretix.base.entity.BaseReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.entity.UdfReq;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.MsgUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.common.properties.ReadProperties;
import com.talretix.yf.entity.erp.ADMMF;
import com.talretix.yf.entity.erp.ADMMG;
import com.talretix.yf.entity.erp.BaseDomain;
import com.talretix.yf.entity.erp.CMSMB;
import com.talretix.yf.entity.erp.CMSMC;
import com.talretix.yf.entity.erp.CMSMF;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.CMSMQ;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.COPTC;
import com.talretix.yf.entity.erp.COPTD;
import com.talretix.yf.entity.erp.COPTG;
import com.talretix.yf.entity.erp.COPTH;
import com.talretix.yf.entity.erp.COPTN;
import com.talretix.yf.entity.erp.COPTO;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.entity.erp.INVMC;
import com.talretix.yf.entity.erp.INVMD;
import com.talretix.yf.entity.erp.INVME;
import com.talretix.yf.entity.erp.INVML;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.erp.INVTF;
import com.talretix.yf.entity.erp.INVTG;
import com.talretix.yf.entity.erp.INVTL;
import com.talretix.yf.entity.erp.INVTM;
import com.talretix.yf.entity.erp.INVTN;
import com.talretix.yf.entity.erp.INVTO;
import com.talretix.yf.entity.erp.PURMA;
import com.talretix.yf.entity.erp.PURMB;
import com.talretix.yf.entity.erp.check.HttpCommonReq;
import com.talretix.yf.entity.erp.check.TypeNumber;
import com.talretix.yf.mapper.BaseMapper;
import com.talretix.yf.utils.DocNoUtils;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton with no per-call state beyond its injected collaborators; lookups such as
 * getINVME, getINVML, getINVMC, getINVMD, getADMMF, getADMMG and getINVTBList are inherited from
 * SelectService.
 */
@Service
public class BaseService extends SelectService {

    private static final Logger log = LoggerFactory.getLogger(BaseService.class);
    /**
     * Supplies checkUrlNew, the base address that checkBillByDpc appends /PostDPC to.
     */
    @Autowired
    private ReadProperties readProperties;
    /**
     * Every query and write in this class goes through this mapper, including the raw SQL text
     * built by the warehouse and document-type checks.
     */
    @Autowired
    private BaseMapper baseMapper;
    /**
     * Number generator behind both getDocNo overloads and getNumberCus.
     */
    @Autowired
    private DocNoUtils docNoUtils;

    /**
     * 科学技术法问题
     *
     * @param f
     * @return
     */
    public static String double2Str(double f) {
        // Goes through String.valueOf, so the BigDecimal holds the double's shortest decimal form
        // rather than its exact binary value; 1.0E-5 becomes "0.000010", while large values can
        // still show an exponent that is a multiple of three. Used to print quantities in the
        // stock-shortage messages.
        return new BigDecimal(String.valueOf(f)).toEngineeringString();
    }

    /**
     * 精度处理
     *
     * @param num   精度数值
     * @param small 小数点位数
     * @return
     */
    public double dealDoubleSmall(double num, int small) {
        /* 按照小数点几位四舍五入 */
        return Math.round(num * Math.pow(10, small)) / Math.pow(10, small);
    }

    /**
     * Left-pads to four digits, so 7 gives "0007" and 42 gives "0042"; numbers of five or more
     * digits come back unchanged, e.g. 12345.
     */
    public String getSerialNumber(int i) {
        String str = String.valueOf(i);
        if (str.length() == 1) {
            return "000" + str;
        }
        if (str.length() == 2) {
            return "00" + str;
        }
        if (str.length() == 3) {
            return "0" + str;
        }

        return "" + str;

    }

    /**
     * 校验8位数字
     *
     * @param s
     * @return
     */
    private boolean check8Number(String s) {
        // Any eight ASCII digits pass, with no calendar check; s must be non-null, which checkTime
        // ensures by testing for empty first.
        return s.matches("[0-9]+") && s.length() == 8;
    }

    /**
     * SQL 字符串字面量中的单引号转义
     *
     * @param value
     * @return
     */
    private static String escapeSql(String value) {
        // Doubles each single quote, so a value like A'B stays inside the quoted SQL literal as
        // A''B; null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 通过筛选条件获取料件主档
     *
     * @param dto
     * @return
     */
    public Map getINVMB(INVMB dto) {
        // The mapper returns null when no row matches; that becomes a BaseException naming the
        // item number, so every caller of this overload receives a non-null map.
        Map map = baseMapper.getINVMB(dto);
        if (StringUtils.isNull(map)) {
            throw new BaseException("品号:" + dto.getMb001() + "不存在品号信息档，请检查！");
        }
        return map;
    }

    /**
     * 通过品号获取料件主档
     *
     * @param goodsNo 品号
     * @return
     */
    public Map getINVMB(String companyId, String goodsNo) {
        // Builds the condition from company and item number only, and relies on the overload above
        // to throw when nothing matches.
        INVMB dto = new INVMB();
        dto.setCompanyId(companyId);
        dto.setMb001(goodsNo);
        Map invmbDto = getINVMB(dto);
        if (StringUtils.isNull(invmbDto)) {
            throw new BaseException("品号:" + goodsNo + "不存在品号信息档，请检查！");
        }
        return invmbDto;
    }

    /**
     * 通过筛选条件获取Map型样式的订单信息
     *
     * @param dto
     * @return
     */
    public Map getCOPMA(COPMA dto) {
        // Returns the mapper result unchanged, possibly null, so callers must test it themselves.
        return baseMapper.getCOPMA(dto);
    }

    /**
     * 通过筛选条件获取供应商档
     *
     * @param dto
     * @return
     */
    public Map getPURMA(PURMA dto) {
        // A missing supplier becomes a BaseException naming ma001, so callers can read fields such
        // as ma021 without a null test.
        Map purmaDto = baseMapper.getPURMA(dto);
        if (StringUtils.isNull(purmaDto)) {
            throw new BaseException("供应商：" + dto.getMa001() + "不存在ERP中");
        }
        return purmaDto;
    }

    /**
     * 采购单辅助档
     *
     * @param dto
     * @return
     */
    public Map getPURMB(PURMB dto) {
        return baseMapper.getPURMB(dto);
    }

    /**
     * 通过本币、币种获取CMSMF汇率档信息
     *
     * @param dto
     * @return
     */
    public Map getCMSMF(CMSMF dto) {
        // Null when the currency has no row, which getCountCount treats as the cue to fall back to
        // getCMSMFLocal.
        return baseMapper.getCMSMF(dto);
    }

    /**
     * 获取账套汇集档
     *
     * @param dto
     * @return
     */
    public Map getCMSMFLocal(CMSMF dto) {
        return baseMapper.getCMSMFLocal(dto);
    }

    /**
     * 获取ERP金额 小数点位数
     *
     * @return
     */
    public COUNT getCountCount(String companyId, String currency) {
        // Reads decimal settings for the requested currency first and falls back to the
        // local-currency row when that currency has none.
        CMSMF cmsmf = new CMSMF();
        cmsmf.setCompanyId(companyId);
        cmsmf.setMf001(currency);
        Map cmsmfDto = getCMSMF(cmsmf);
        if (StringUtils.isNull(cmsmfDto)) {
            cmsmfDto = getCMSMFLocal(cmsmf);
        }
        COUNT count = new COUNT();
        // Column mapping: mf004 feeds amount decimals, mf003 unit price, mf005 unit cost, mf006
        // cost amount and ma068 countCount. A missing column concatenates to the text null and
        // parseInt throws NumberFormatException; if both lookups return null the get call throws
        // NullPointerException.
        count.setAmountCount(Integer.parseInt(cmsmfDto.get("mf004") + ""));
        count.setUnitPriceCount(Integer.parseInt(cmsmfDto.get("mf003") + ""));
        count.setUnitCostCount(Integer.parseInt(cmsmfDto.get("mf005") + ""));
        count.setCostAmountCount(Integer.parseInt(cmsmfDto.get("mf006") + ""));
        count.setCountCount(Integer.parseInt(cmsmfDto.get("ma068") + ""));
        return count;
    }

    /**
     * 通过筛选条件获取工厂基本档
     *
     * @param dto
     * @return
     */
    public List<Map> getCMSMB(CMSMB dto) {
        // Returns every matching row, possibly an empty list.
        return baseMapper.getCMSMB(dto);
    }

    /**
     * 通过筛选条件获取工厂档
     *
     * @param dto 筛选条件
     * @return
     */
    public Map getCMSMBOne(CMSMB dto) {
        // Single-row variant that throws with the factory number instead of returning null.
        Map map = baseMapper.getCMSMBOne(dto);
        if (StringUtils.isNull(map)) {
            throw new BaseException("工厂：" + dto.getMb001() + "不存在");
        }
        return map;
    }

    /**
     * 通过筛选条件获取汇率档
     *
     * @param dto 筛选条件
     * @return
     */
    public Map getCMSMG(CMSMG dto) {
        return baseMapper.getCMSMG(dto);
    }

    /**
     * 获取仓库信息
     *
     * @param dto 筛选条件
     * @return
     */
    public List<Map> getCMSMC(CMSMC dto) {
        return baseMapper.getCMSMC(dto);
    }

    /**
     * 获取仓库信息单条
     *
     * @param dto 筛选条件
     * @return
     */
    public Map getCMSMCOne(CMSMC dto) {
        // Throws when no warehouse matches; the message names the factory only when mc003 was part
        // of the condition, matching how the lookup was narrowed.
        Map map = baseMapper.getCMSMCOne(dto);
        if (StringUtils.isNull(map)) {
            if (StringUtils.isEmpty(dto.getMc003())) {
                throw new BaseException("仓库编号：" + dto.getMc001() + "不存在");
            }
            throw new BaseException("工厂：" + dto.getMc003() + "对应的仓库：" + dto.getMc001() + "不存在");
        }
        return map;
    }

    /**
     * 获取单别设置
     *
     * @param dto 筛选条件
     * @return
     */
    public Map getCMSMQ(CMSMQ dto) {
        return baseMapper.getCMSMQ(dto);
    }

    /**
     * 获取单号
     *
     * @param numberType 取号方式
     * @param tableName  表单名称
     * @return
     */
    public String getDocNo(String companyId, String numberType, String tableName) {
        // Both getDocNo overloads and getNumberCus delegate to DocNoUtils.getNumberCus; this one
        // and getNumberCus take identical arguments.
        return docNoUtils.getNumberCus(companyId, numberType, tableName);
    }

    /**
     * 获取自定义单号
     *
     * @param
     * @param numberType
     * @param tableName
     * @return
     */
    public String getDocNo(String companyId, String numberType, String tableName, String type, String docNo) {
        // The extra type and docNo arguments are forwarded unchanged to the five-argument
        // DocNoUtils.getNumberCus.
        return docNoUtils.getNumberCus(companyId, numberType, tableName, type, docNo);
    }

    /**
     * --------------------------------------------------------------------------
     * <p>
     * ---- ----------------------------FIRE
     * ERP写档，改档，删档------------------------------------------------
     * <p>
     * ---------------------------------------------------------------------------
     */

    /**
     * 向ERP中写入INVTF
     *
     * @param dto
     */
    public int insertINVTF(INVTF dto) {
        // Returns the mapper's affected-row count; nothing here checks that it is 1.
        return baseMapper.insertINVTF(dto);
    }

    /**
     * 向ERP中写入INVTG
     *
     * @param dto
     */
    public int insertINVTG(INVTG dto) {
        return baseMapper.insertINVTG(dto);
    }

    /**
     * 删除ERP中INVTF
     *
     * @param dto
     * @return
     */
    public int deleteINVTF(INVTF dto) {
        return baseMapper.deleteINVTF(dto);
    }

    /**
     * 删除ERP中INVTG
     *
     * @param dto
     * @return
     */
    public int deleteINVTG(INVTF dto) {
        // Takes an INVTF, the same condition type deleteINVTF takes, so one header condition
        // object can drive both deletes.
        return baseMapper.deleteINVTG(dto);
    }

    /**
     * 获取单据类别
     *
     * @param nature   单据性质类别
     * @param database 数据库
     * @return 单据类别
     */
    public String getOddType(String nature, String database) {
        return baseMapper.getOddType(nature, database);
    }

    /**
     * 获取单据单别信息
     *
     * @param companyId
     * @param nature
     * @param docType
     * @return
     */
    public int getDocumentNatureCount(String companyId, String nature, String docType) {
        return baseMapper.getDocumentNatureCount(companyId, nature, docType);
    }

    /**
     * @param companyId 公司编号
     * @param docType   单别
     * @return
     */
    public String getDocumentNature(String companyId, String docType) {
        return baseMapper.getDocumentNature(companyId, docType);
    }

    /**
     * 写入COPTC表
     *
     * @param dto
     */
    public int insertCOPTC(COPTC dto) {
        return baseMapper.insertCOPTC(dto);
    }

    /**
     * 写入COPTD表
     *
     * @param dto
     */
    public int insertCOPTD(COPTD dto) {
        return baseMapper.insertCOPTD(dto);
    }

    /**
     * 校验数据是否存在
     *
     * @param queryCondition
     * @return
     */
    public void checkUserExist(BaseReq queryCondition) {
        // The company is checked first so the user query never runs without one; an empty
        // companyId and an unknown user raise different messages.
        if (StringUtils.isEmpty(queryCondition.getCompanyId())) {
            throw new BaseException("请检查公司编号 请检查！");
        }
        int userCount = baseMapper.selectUserExist(queryCondition);

        // selectUserExist returns a count, and any count of 1 or more passes.
        if (userCount < 1) {
            throw new BaseException("请检查传递的用户是否存在ERP中，若未知请写DS 请检查！");
        }
    }

    /**
     * 校验时间（8位日期型）
     *
     * @param prodDate1 要校验的时间
     * @param prodDate2 要校验的时间
     * @return
     */
    public String checkTime(String prodDate1, String prodDate2) {
        // An empty first date falls back to the second without validating it; a non-empty first
        // date must be eight digits or a BaseException is thrown.
        if (StringUtils.isEmpty(prodDate1)) {
            return prodDate2;
        }
        if (check8Number(prodDate1)) {
            return prodDate1;
        }
        throw new BaseException("日期为8位整数");
    }

    /**
     * 写入COPTN
     *
     * @param dto
     */
    public int insertCOPTN(COPTN dto) {
        return baseMapper.insertCOPTN(dto);
    }

    /**
     * 写入COPTO
     *
     * @param dto
     */
    public int insertCOPTO(COPTO dto) {
        return baseMapper.insertCOPTO(dto);
    }

    /**
     * 拆分入库单单号 单别与单号
     *
     * @param prevDocNo
     * @return
     */
    public TypeNumber splitOddNumber(String prevDocNo) {
        TypeNumber typeNumber = new TypeNumber();

        // Splits on every hyphen: "A-B" gives type A and number B, and "A-B-C" keeps the tail as
        // number "B-C". No hyphen, four or more parts, or "A-" (trailing empty parts are dropped)
        // leave both fields unset; a null argument throws NullPointerException.
        String[] strings = prevDocNo.split("-");
        if (strings.length == 2) {
            typeNumber.setOddType(strings[0]);
            typeNumber.setOddNumber(strings[1]);
        } else if (strings.length == 3) {
            typeNumber.setOddType(strings[0]);
            typeNumber.setOddNumber(strings[1] + "-" + strings[2]);
        }

        return typeNumber;
    }

    /**
     * 获取Http通用类
     *
     * @param database
     * @param userId
     * @param oddType
     * @param oddNumber
     * @return
     */
    public HttpCommonReq getHttpCommonReq(String database, String userId, String oddType, String oddNumber) {
        // The database name is stored as both companyId and database, so the request's company
        // field always equals its database.
        HttpCommonReq httpCommonReq = new HttpCommonReq();
        httpCommonReq.setCompanyId(database);
        httpCommonReq.setDatabase(database);
        httpCommonReq.setUserId(userId);
        httpCommonReq.setOddType(oddType);
        httpCommonReq.setOddNumber(oddNumber);
        return httpCommonReq;
    }

    /**
     * 获取自定义单号
     *
     * @param
     * @param numberType 取号类别
     * @param tableName  表单名称
     * @return
     */
    public String getNumberCus(String companyId, String numberType, String tableName) {
        // Same call as the three-argument getDocNo; either can be used.
        return docNoUtils.getNumberCus(companyId, numberType, tableName);
    }

    /**
     * 写入INVTA
     *
     * @param dto
     */
    public int insertINVTA(INVTA dto) {
        return baseMapper.insertINVTA(dto);
    }

    /**
     * 写入INVTB
     *
     * @param dto
     */
    public int insertINVTB(INVTB dto) {
        return baseMapper.insertINVTB(dto);
    }

    /**
     * 公共的申请的申明周期 通用字段公用
     *
     * @param commonDO
     * @param queryCondition
     * @param date17
     */
    public void commonSetErpField(BaseDomain commonDO, BaseReq queryCondition, String date17) {
        // Company and creator are set before getADMMF because commonDO itself is the lookup
        // condition; the matched row's mf004 becomes the using group, or empty when no ADMMF row
        // matches.
        commonDO.setCompanyId(queryCondition.getCompanyId());//公司别
        commonDO.setCreator(queryCondition.getUserName());//建档人员
        Map admmfDto = baseMapper.getADMMF(commonDO);
        if (StringUtils.isNull(admmfDto)) {
            commonDO.setUseGroup("");//申请部门
        } else {
            commonDO.setUseGroup(String.valueOf(admmfDto.get("mf004")));
        }
        // date17 is stored verbatim as the create date, modifier and modify date start empty, and
        // flag starts at 1.0.
        commonDO.setCreateDate(date17);//建档日期
        commonDO.setModifier("");//修改人员
        commonDO.setModiDate("");//修改日期
        commonDO.setFlag(1.0);
        // BaseReq is accepted where UdfReq is expected, so it carries the same udf getters; they
        // are copied after the audit fields.
        commonSetErpUdfField(commonDO, queryCondition);
    }

    /**
     * 通用公用字段 自定义字段
     *
     * @param commonDO
     * @param queryCondition
     */
    public void commonSetErpUdfField(BaseDomain commonDO, UdfReq queryCondition) {
        // Copies udf01 to udf12 and udf51 to udf62 one to one, nulls included, overwriting
        // whatever commonDO held.
        commonDO.setUdf01(queryCondition.getUdf01());
        commonDO.setUdf02(queryCondition.getUdf02());
        commonDO.setUdf03(queryCondition.getUdf03());
        commonDO.setUdf04(queryCondition.getUdf04());
        commonDO.setUdf05(queryCondition.getUdf05());
        commonDO.setUdf06(queryCondition.getUdf06());
        commonDO.setUdf07(queryCondition.getUdf07());
        commonDO.setUdf08(queryCondition.getUdf08());
        commonDO.setUdf09(queryCondition.getUdf09());
        commonDO.setUdf10(queryCondition.getUdf10());
        commonDO.setUdf11(queryCondition.getUdf11());
        commonDO.setUdf12(queryCondition.getUdf12());
        commonDO.setUdf51(queryCondition.getUdf51());
        commonDO.setUdf52(queryCondition.getUdf52());
        commonDO.setUdf53(queryCondition.getUdf53());
        commonDO.setUdf54(queryCondition.getUdf54());
        commonDO.setUdf55(queryCondition.getUdf55());
        commonDO.setUdf56(queryCondition.getUdf56());
        commonDO.setUdf57(queryCondition.getUdf57());
        commonDO.setUdf58(queryCondition.getUdf58());
        commonDO.setUdf59(queryCondition.getUdf59());
        commonDO.setUdf60(queryCondition.getUdf60());
        commonDO.setUdf61(queryCondition.getUdf61());
        commonDO.setUdf62(queryCondition.getUdf62());
    }

    /**
     * 写入INVTL
     *
     * @param dto
     */
    public int insertINVTL(INVTL dto) {
        return baseMapper.insertINVTL(dto);
    }

    /**
     * 写入INVTM
     *
     * @param dto
     */
    public int insertINVTM(INVTM dto) {
        return baseMapper.insertINVTM(dto);
    }

    /**
     * 写入INVTN
     *
     * @param dto
     */
    public int insertINVTN(INVTN dto) {
        return baseMapper.insertINVTN(dto);
    }

    /**
     * 写入INVTO
     *
     * @param dto
     */
    public int insertINVTO(INVTO dto) {
        return baseMapper.insertINVTO(dto);
    }

    /**
     * 写入INVME
     *
     * @param dto
     */
    public int insertINVME(INVME dto) {
        return baseMapper.insertINVME(dto);
    }

    /**
     * 删除ERP中INVTL
     *
     * @param dto
     * @return
     */
    public int deleteINVTL(INVTL dto) {
        return baseMapper.deleteINVTL(dto);
    }

    /**
     * 删除ERP中INVTM
     *
     * @param dto
     * @return
     */
    public int deleteINVTM(INVTL dto) {
        // Takes an INVTL condition object, as deleteINVTL does.
        return baseMapper.deleteINVTM(dto);
    }

    /**
     * 删除ERP中INVTN
     *
     * @param dto
     * @return
     */
    public int deleteINVTN(INVTN dto) {
        return baseMapper.deleteINVTN(dto);
    }

    /**
     * 删除ERP中INVTO
     *
     * @param dto
     * @return
     */
    public int deleteINVTO(INVTN dto) {
        // Takes an INVTN condition object, as deleteINVTN does.
        return baseMapper.deleteINVTO(dto);
    }

    /**
     * 获取销售的汇率
     *
     * @param companyId
     * @param copmaDto
     * @return
     */
    public double getSaleExchangeRate(String companyId, Map copmaDto) {
        CMSMG cmsmgQuery = new CMSMG();

        cmsmgQuery.setCompanyId(companyId);
        // Currency is read from the map's ma014 column; a missing key yields the text null as the
        // currency code.
        cmsmgQuery.setMg001(copmaDto.get("ma014") + "");//币种
        Map cmsmgDto = getCMSMG(cmsmgQuery);
        // A currency without a CMSMG row keeps the rate 1, so getAmountByTax then copies foreign
        // amounts unchanged into the local ones.
        double exchangeRate = 1;//汇率
        if (StringUtils.isNotNull(cmsmgDto)) {
            // mg003 is the sales rate, while the purchase methods read mg004 from the same row;
            // the value must be a BigDecimal or the cast throws ClassCastException.
            exchangeRate = ((BigDecimal) cmsmgDto.get("mg003")).doubleValue();
        }
        return exchangeRate;
    }

    /**
     * 获取销售的汇率
     *
     * @param companyId
     * @param currency
     * @return
     */
    public double getSaleExchangeRate(String companyId, String currency) {
        // Same lookup as the map overload, with the currency passed in directly.
        CMSMG cmsmgQuery = new CMSMG();

        cmsmgQuery.setCompanyId(companyId);
        cmsmgQuery.setMg001(currency);//币种
        Map cmsmgDto = getCMSMG(cmsmgQuery);
        double exchangeRate = 1;//汇率
        if (StringUtils.isNotNull(cmsmgDto)) {
            exchangeRate = ((BigDecimal) cmsmgDto.get("mg003")).doubleValue();
        }
        return exchangeRate;
    }

    /**
     * 通过供应商档获取采购汇率
     *
     * @param
     * @param purmaDto
     * @return
     */
    public double getPurExchangeRate(String companyId, Map purmaDto) {
        // Takes the currency from the supplier map's ma021 column and delegates.
        return getPurExchangeRate(companyId, purmaDto.get("ma021") + "");
    }

    /**
     * 通过供应商档获取采购汇率
     *
     * @param
     * @param currency
     * @return
     */
    public double getPurExchangeRate(String companyId, String currency) {
        CMSMG cmsmg = new CMSMG();
        cmsmg.setCompanyId(companyId);
        cmsmg.setMg001(currency);//币种
        Map cmsmgDto = getCMSMG(cmsmg);
        double exchangeRate = 1;//汇率
        if (StringUtils.isNotNull(cmsmgDto)) {
            // Purchase rate is mg004, not the mg003 used for sales; the default stays 1 when no
            // row exists.
            exchangeRate = ((BigDecimal) cmsmgDto.get("mg004")).doubleValue();
        }
        return exchangeRate;
    }

    /**
     * 获取出货单单身
     *
     * @param condition
     * @return
     */
    public Map getCOPTO(COPTO condition) {
        return baseMapper.getCOPTO(condition);
    }

    /**
     * 获取订单单身数据
     *
     * @param condition
     * @return
     */
    public Map getCOPTD(COPTD condition) {
        return baseMapper.getCOPTD(condition);
    }

    /**
     * 获取订单单身数据 多
     *
     * @param condition
     * @return
     */
    public Map getCOPTDALL(COPTD condition) {
        return baseMapper.getCOPTDALL(condition);
    }

    /**
     * 校验品号
     *
     * @param
     * @param goodsNo
     * @param sc
     * @param yx
     * @param fj
     * @return
     */
    public Map checkGoods(String companyId, String goodsNo, String sc, String yx, String fj) {
        // Delegates with a null batch, so no batch-file dates serve as fallbacks.
        return checkGoods(companyId, goodsNo, sc, yx, fj, null);
    }

    /**
     * 校验品号 料件主档
     *
     * @param
     * @param goodsNo
     * @param sc
     * @param yx
     * @param fj
     * @return
     */
    public Map checkGoods(String companyId, String goodsNo, String sc, String yx, String fj, String batchNumber) {
        INVMB queryCondition = new INVMB();
        queryCondition.setCompanyId(companyId);
        queryCondition.setMb001(goodsNo);
        // getINVMB throws for an unknown item, so invmbDto is non-null from here on.
        Map invmbDto = getINVMB(queryCondition);

        if (StringUtils.isNull(invmbDto)) {
            throw new BaseException("该品号不存在品号信息档，请检查！");
        }
        String scFK = "";
        String yxFK = "";
        String fjFK = "";
        // The batch file is consulted only for a real batch; an empty batch or the fixed literal
        // that getBatchNumber returns when no batch applies skips the lookup and leaves the
        // fallback dates empty.
        if (StringUtils.isNotEmpty(batchNumber) && !"********************".equals(batchNumber)) {
            INVME queryCondition2 = new INVME();
            queryCondition2.setCompanyId(companyId);
            queryCondition2.setMe001(goodsNo);
            queryCondition2.setMe002(batchNumber);
            Map invmeDto = getINVME(queryCondition2);
            if (StringUtils.isNotNull(invmeDto)) {
                scFK = invmeDto.get("sc") + "";
                yxFK = invmeDto.get("yx") + "";
                fjFK = invmeDto.get("fj") + "";
            }
        }
        /*判断是否采用保质期管理*/
        Object managementFactor = invmbDto.get("mb022");
        Object isUseDate = invmbDto.get("mb127");
        // Only mb022 values W, Y and T get date handling. With mb127 Y, each date the caller left
        // empty takes the batch-file date and all three must then be present; with mb127 not Y,
        // all three are blanked. Any other mb022 value keeps the caller's dates as given.
        if ("W".equals(managementFactor) || "Y".equals(managementFactor) || "T".equals(managementFactor)) {
            if ("Y".equals(isUseDate)) {
                sc = checkDateReSet(sc, scFK);
                yx = checkDateReSet(yx, yxFK);
                fj = checkDateReSet(fj, fjFK);

                if (StringUtils.isEmpty(sc) || StringUtils.isEmpty(yx) || StringUtils.isEmpty(fj)) {
                    throw new BaseException("品号:" + goodsNo + "为保质期管理，生产日期，有效日期，复检日期不可为空，请检查！");
                }
            } else {
                sc = "";
                yx = "";
                fj = "";
            }
        }

        // The resolved dates are added to the item map itself under sc, yx and fj, so the caller
        // reads them from the returned map rather than from its own arguments.
        invmbDto.put("sc", sc);
        invmbDto.put("yx", yx);
        invmbDto.put("fj", fj);
        return invmbDto;
    }

    /**
     * 传过来的日期是否正确输入
     * 错误则使用批号档的时间
     *
     * @return
     */
    public String checkDateReSet(String sc, String scFK) {
        // Only empty input is replaced; a non-empty value is returned as is, even when it is not
        // an eight-digit date.
        if (StringUtils.isEmpty(sc)) {
            sc = scFK;
        }
        return sc;
    }

    /**
     * 写入COPTG
     *
     * @param dto
     */
    public int insertCOPTG(COPTG dto) {
        return baseMapper.insertCOPTG(dto);
    }

    /**
     * 写入COPTH
     *
     * @param dto
     */
    public int insertCOPTH(COPTH dto) {
        return baseMapper.insertCOPTH(dto);
    }

    /**
     * 删除COPTG
     *
     * @param dto
     */
    public int deleteCOPTG(COPTG dto) {
        return baseMapper.deleteCOPTG(dto);
    }

    /**
     * 删除COPTH
     *
     * @param dto
     */
    public int deleteCOPTH(COPTG dto) {
        // Takes a COPTG condition object, as deleteCOPTG does.
        return baseMapper.deleteCOPTH(dto);
    }

    /**
     * 通用的查询
     *
     * @param sqlStr 筛选条件
     * @return
     */
    public Map baseQuery(String companyId, String sqlStr) {
        // Runs caller-supplied SQL text; the check methods below build such text with
        // escapeSql-quoted values and run it through baseQueryCount.
        return baseMapper.baseQuery(companyId, sqlStr);
    }

    /**
     * 获取金额
     *
     * @param customerTaxAttribute 客户税类属性
     * @param amount               总含税金额
     * @param taxQuota             税率
     * @param countCount
     */
    public Amount getAmountByTax(String customerTaxAttribute, double amount, double taxQuota, COUNT countCount) {
        double preTaxAmount = 0;//未税总价
        double taxAmount = 0;//税额
        // dealDoubleSmall multiplies by 10^n, applies Math.round (halves go toward positive
        // infinity) and divides back, so 3.14159 at 2 places gives 3.14. The gross amount is
        // rounded first so every branch starts from the same value.
        amount = dealDoubleSmall(amount, countCount.getAmountCount());
        // customerTaxAttribute must be non-null, since switching on a null String throws
        // NullPointerException.
        switch (customerTaxAttribute) {
            case "1":
                // Tax-inclusive: amount 113, taxQuota 0.13 and 2 decimals give pre-tax 113/1.13 =
                // 100.00 and tax as the remainder 13.00. Taking tax as the difference keeps preTax
                // + tax equal to the rounded amount; taxQuota is a fraction, not a percentage.
                preTaxAmount = dealDoubleSmall((amount / (1 + taxQuota)), countCount.getAmountCount());
                taxAmount = dealDoubleSmall((amount - preTaxAmount), countCount.getAmountCount());//税额
                break;
            case "2":
                // Tax-exclusive: amount 100 at 0.13 keeps 100.00 as pre-tax and adds tax 13.00;
                // the gross total is not returned.
                preTaxAmount = dealDoubleSmall(amount, countCount.getAmountCount());//未税总价=含税总价
                taxAmount = dealDoubleSmall(amount * taxQuota, countCount.getAmountCount());//税额
                break;
            default:
                // Any other attribute is treated as untaxed: the whole rounded amount is pre-tax
                // and tax is zero.
                preTaxAmount = amount;//未税总价=含税总价
                taxAmount = 0;//税额
                break;
        }
        Amount amountDto = new Amount();
        amountDto.setPreTaxAmount(preTaxAmount);
        amountDto.setTaxAmount(taxAmount);
        return amountDto;
    }

    /**
     * 获取金额（本位币）
     *
     * @param customerTaxAttribute 客户税类属性
     * @param amount               总含税金额
     * @param taxQuota             税率
     * @param exchangeRate         汇率
     * @param countCount
     */
    public Amount getAmountByTax(String customerTaxAttribute, double amount, double taxQuota, double exchangeRate, COUNT countCount) {
        Amount amountDto = getAmountByTax(customerTaxAttribute, amount, taxQuota, countCount);
        // Converts the already rounded foreign figures and rounds again with the same amount
        // decimals, so pre-tax 100.00 at rate 7.1 gives 710.00; with rate 1 the local figures
        // equal the foreign ones.
        amountDto.setLocalPreTaxAmount(dealDoubleSmall(amountDto.getPreTaxAmount() * exchangeRate, countCount.getAmountCount()));
        amountDto.setLocalTaxAmount(dealDoubleSmall(amountDto.getTaxAmount() * exchangeRate, countCount.getAmountCount()));
        return amountDto;
    }

    /**
     * 批号的管控逻辑
     *
     * @param invmbDto
     * @param pihao
     * @return
     */
    public String getBatchNumber(Map invmbDto, String pihao) {
        // mb022 Y or T requires a batch; W accepts a batch but substitutes the fixed literal when
        // none is given; any other value ignores the input and returns that literal.
        if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {
            if (StringUtils.isEmpty(pihao)) {
                throw new BaseException("品号：" + invmbDto.get("mb001") + "开启了批号管理，请输入批号");
            }
            return pihao;
        } else if ("W".equals(invmbDto.get("mb022"))) {
            //特殊逻辑 此品号启用保质期管理但未启用【保质期依批号档中效期或制造日期来更新】
            //传递过来的是空就默认处理
            if (StringUtils.isEmpty(pihao)) {
                return "********************";
            }
            return pihao;
        } else {
            return "********************";
        }
    }

    /**
     * 批号的管控逻辑
     *
     * @param invmbDto
     * @param pihao
     * @param isFK           是否校验批号有无
     * @param warehouseFrome
     * @return
     */
    public String getBatchNumber(Map invmbDto, String pihao, boolean isFK, String warehouseFrome) {
        // Unlike the two-argument overload, W is not handled, so W items fall to the else branch
        // and get the fixed literal even when a batch is passed.
        if ("Y".equals(invmbDto.get("mb022")) || "T".equals(invmbDto.get("mb022"))) {
            if (StringUtils.isEmpty(pihao)) {
                throw new BaseException("品号：" + invmbDto.get("mb001") + "开启了批号管理，请输入批号");
            }
            //判断批号是否有已建档
            if (isFK) {
                // With isFK set, the batch must already have an INVML row for this item and
                // warehouse under the fixed ml003 literal, and a missing row is reported as
                // insufficient batch quantity. The company comes from a companyId key inside
                // invmbDto, so the map must carry it.
                INVML queryConditionK = new INVML();
                queryConditionK.setCompanyId(invmbDto.get("companyId") + "");
                queryConditionK.setMl001(invmbDto.get("mb001") + "");//品号
                queryConditionK.setMl002(warehouseFrome);//仓库
                queryConditionK.setMl003("##########");
                queryConditionK.setMl004(pihao);//批号
                Map invmlDto = getINVML(queryConditionK);
                if (StringUtils.isNull(invmlDto)) {
                    throw new BaseException("批号量不足[品号/仓库/批号]:[" + queryConditionK.getMl001() + "/" + queryConditionK.getMl002() + "/" + queryConditionK.getMl004() + "]");
                }
            }
            return pihao;
        } else {
            return "********************";
        }
    }

    /**
     * 校验Mc001
     *
     * @param mc001
     * @return
     */
    public boolean checkWarehouse(String companyId, String factory, String mc001) {
        // Returns true when the warehouse is not found, which is why callers throw on true. Only
        // rows with MC018='Y' count, and RTRIM on both sides makes trailing blanks in either value
        // irrelevant.
        String sql = "SELECT COUNT(0) FROM CMSMC WHERE MC018='Y' AND RTRIM(MC001)=RTRIM('" + escapeSql(mc001) + "') and RTRIM(MC003) = RTRIM('" + escapeSql(factory) + "')";
        int count = baseMapper.baseQueryCount(companyId, sql);
        return count <= 0;
    }

    /**
     * 校验Mc001
     *
     * @param mc001
     * @return
     */
    public boolean checkWarehouse(String companyId, String factory, String mc001, String mc004) {
        // Same test, additionally requiring MC004 to equal mc004 exactly, without trimming.
        String sql = "SELECT COUNT(0) FROM CMSMC WHERE MC004='" + escapeSql(mc004) + "' and MC018='Y' AND RTRIM(MC001)=RTRIM('" + escapeSql(mc001) + "') and RTRIM(MC003) = RTRIM('" + escapeSql(factory) + "')";
        int count = baseMapper.baseQueryCount(companyId, sql);
        return count <= 0;
    }

    /**
     * 校验Mc001 仓库
     *
     * @param mc001
     * @return
     */
    public boolean checkWarehouse(String companyId, String factory, String mc001, String mc004, String mc005) {
        // Adds a trimmed MC005 match to the previous variant; true still means no matching
        // warehouse.
        String sql = "SELECT COUNT(0) FROM CMSMC WHERE MC004='" + escapeSql(mc004) + "' and MC018='Y' AND RTRIM(MC001)=RTRIM('" + escapeSql(mc001) + "') and RTRIM(MC003) = RTRIM('" + escapeSql(factory) + "') and RTRIM(MC005)=RTRIM('" + escapeSql(mc005) + "')";
        int count = baseMapper.baseQueryCount(companyId, sql);
        return count <= 0;
    }

    /**
     * 校验目前的仓库是否管控状态正常
     *
     * @param mc001
     * @return
     */
    public String getWarehouse(String companyId, String factory, String mc001) {
        // checkWarehouse returns true for a missing warehouse, hence the throw on true; the number
        // is returned unchanged for use in the document.
        if (checkWarehouse(companyId, factory, mc001)) {
            throw new BaseException(MsgUtils.getWarehouseError(mc001));
        }
        return mc001;
    }

    /**
     * 校验目前的仓库是否管控状态正常
     *
     * @param companyId
     * @param mc003
     * @param mc001
     * @param mc002
     */
    public void checkWarehouseNature(String companyId, String mc003, String mc001, String mc002) {
        // Both warehouses must exist in factory mc003, since getCMSMCOne throws otherwise; the
        // same dto is reused and only mc001 changes between the two lookups.
        CMSMC dto = new CMSMC();
        dto.setCompanyId(companyId);
        dto.setMc001(mc001);
        dto.setMc003(mc003);
        Map cmsmcOne1 = getCMSMCOne(dto);

        dto.setMc001(mc002);
        Map cmsmcOne2 = getCMSMCOne(dto);
        // Values are compared as strings, so two null mc004 values both become "null" and count as
        // equal.
        if (!(cmsmcOne1.get("mc004") + "").equals(cmsmcOne2.get("mc004") + "")) {
            throw new BaseException("转出库与转入库，仓库性质不相同");
        }
    }

    /**
     * 校验目前的仓库是否管控状态正常
     *
     * @param mc001
     * @return
     */
    public String getWarehouse(String companyId, String mc001) {
        // Factory-free check: any CMSMC row with this trimmed number passes, without the MC018='Y'
        // filter used by the factory overloads.
        if (checkWarehouse(companyId, mc001)) {
            throw new BaseException(MsgUtils.getWarehouseError(mc001));
        }
        return mc001;
    }

    /**
     * 校验Mc001
     *
     * @param mc001
     * @return
     */
    public boolean checkWarehouse(String companyId, String mc001) {
        String sql = "SELECT COUNT(0) FROM CMSMC WHERE RTRIM(MC001)=RTRIM('" + escapeSql(mc001) + "') ";
        int count = baseMapper.baseQueryCount(companyId, sql);
        return count <= 0;
    }

    /**
     * 校验Mq003
     *
     * @param mq001 单据类型
     * @param mq003 单据性质
     * @return
     */
    public boolean checkDocType(String companyId, String mq001, String mq003) {
        // Returns true when no CMSMQ row has this trimmed type and exactly this nature, mirroring
        // the warehouse checks.
        String sql = "SELECT COUNT(0) FROM CMSMQ WHERE RTRIM(MQ001)=RTRIM('" + escapeSql(mq001) + "') and MQ003='" + escapeSql(mq003) + "'";
        int count = baseMapper.baseQueryCount(companyId, sql);
        return count <= 0;
    }

    /**
     * 大类通用的查询条件
     *
     * @return
     */
    public boolean commonCheck() {
        // Always returns false.
        return false;
    }
    /**
     * 获取特性管理标志
     * @param companyId
     * @return
     */
    public String getProject(String companyId) {
        // Returns the fixed literal when CMSMA's ma180 is Y and an empty string otherwise; a
        // company with no CMSMA row makes the get call throw NullPointerException.
        Map cmsmaDto = baseMapper.getCMSMA(companyId);
        if ("Y".equals(cmsmaDto.get("ma180"))) {
            return "********************";
        } else {
            return "";
        }
    }
    /**
     * 库存交易单头的总数量(ta011)、总成本金额(ta012)取其全部单身之和
     * @param invta 含公司、单别、单号
     */
    public void setTransactionTotals(INVTA invta) {
        // Sums tb007 into ta011 and tb011 into ta012 over the detail rows currently stored, so it
        // must run after the INVTB rows are inserted. With no rows both totals are zero, and a
        // null column makes add throw NullPointerException.
        BigDecimal count = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (Map map : getINVTBList(invta)) {
            count = count.add((BigDecimal) map.get("tb007"));
            amount = amount.add((BigDecimal) map.get("tb011"));
        }
        invta.setTa011(count);
        invta.setTa012(amount);
    }
    /**
     * 获取基础信息
     * @return
     */
    public Map getCMSMA(String companyId) {
        return baseMapper.getCMSMA(companyId);
    }

    public static Map<String, Object> getMap(List<?> list, Integer count) {
        // Packs a page of rows and its total under the keys list and count; the count is stored as
        // given, not checked against the list size.
        Map<String, Object> map = MapUtil.newHashMap(2);
        map.put("list", list);
        map.put("count", count);
        return map;
    }

    public List<Map> keyToLowerCase(List<Map> oldLost) {

        List<Map> newList = new ArrayList<>();
        // Keys starting with an upper-case letter are lower-cased whole, "MB001" becoming "mb001",
        // while keys like "mB001" are kept as is. If a map holds both "MB001" and "mb001", the
        // value copied last in HashMap iteration order wins; an empty-string key throws
        // StringIndexOutOfBoundsException.
        for (Map map : oldLost) {
            Map newMap = new HashMap();
            // The new map joins the result before it is filled; a null list argument throws
            // NullPointerException at the loop.
            newList.add(newMap);
            for (Object s : map.keySet()) {
                char c = (s + "").charAt(0);
                if (Character.isUpperCase(c)) {
                    newMap.put((s + "").toLowerCase(), map.get(s));
                } else {
                    newMap.put(s, map.get(s));
                }
            }
        }
        return newList;

    }

    /**
     * 校验审核权限后通过DPC处理单据
     *
     * @param dpcCheck
     * @return
     */
    public JSONObject checkBillByDpc(DpcCheck dpcCheck) {
        // The incoming companyId holds the database name, which is kept for the ADMMF/ADMMG
        // permission lookups; the mapper's company id replaces it in dpcCheck and goes into the
        // request, so the caller's object is changed.
        String database = dpcCheck.getCompanyId();
        String companyId =baseMapper.getCompanyId(dpcCheck);
        dpcCheck.setCompanyId(companyId);
        Map paramJsons = new HashMap();
        paramJsons.put("ProductID", dpcCheck.getProductId());//产品ID
        paramJsons.put("CompanyID", dpcCheck.getCompanyId());//注册公司
        paramJsons.put("UserID", dpcCheck.getUserId());//用户ID
        paramJsons.put("TicketID", dpcCheck.getTicketId());//单据ID
        paramJsons.put("TicketType", dpcCheck.getTicketType());//单别
        paramJsons.put("TicketNo", dpcCheck.getTicketNo());//单号
        paramJsons.put("TicketName", "");//不需要
        paramJsons.put("TicketVer", dpcCheck.getTicketVer());//传标准矩阵里固定的版本号
        paramJsons.put("SerialNO", dpcCheck.getSerialNo());//不需要
        paramJsons.put("OperateID", dpcCheck.getOperateId());//操作类型,DPC界面提供，直接带入
        // An empty confirm date defaults to the current day in yyyyMMdd form.
        if (StringUtils.isEmpty(dpcCheck.getConfirmDate())){
            paramJsons.put("ConfirmDate", TimeUtils.getCurrentTime("yyyyMMdd"));//操作日期
        }else {
            paramJsons.put("ConfirmDate", dpcCheck.getConfirmDate());//操作日期
        }
        paramJsons.put("SourceIP", "");//不需要

        ADMMF admmf = new ADMMF();
        admmf.setCompanyId(database);
        admmf.setMf001(dpcCheck.getUserId());
        Map admmfDto = getADMMF(admmf);
        // A user with no ADMMF row cannot proceed; mf005 Y skips the document-permission check,
        // and every other user needs an ADMMG grant.
        if (StringUtils.isNull(admmfDto)) {
            throw new BaseException("账号:" + dpcCheck.getUserId() + "未分配权限或不存在");
        }
        String groupNo = admmfDto.get("mf004") + "";//部门
        if (!"Y".equals(admmfDto.get("mf005"))) {
            //非最高使用者需要验证单据权限制
            ADMMG admmg = new ADMMG();
            admmg.setCompanyId(database);
            admmg.setMg001(dpcCheck.getUserId());
            admmg.setMg002(dpcCheck.getTicketId());
            admmg.setMg009(groupNo);//部门
            Map admmgDto = getADMMG(admmg);
            // The fallback grant under the fixed operator literal is tried only when the user's
            // own grant is missing and the department is non-empty.
            if (StringUtils.isNull(admmgDto) && StringUtils.isNotEmpty(groupNo)) {
                //再查全部授权的数据
                admmg.setMg001("**********");//操作人员
                admmg.setMg002(dpcCheck.getTicketId());//作业代号
                admmg.setMg009(groupNo);//部门
                admmgDto = getADMMG(admmg);
            }

            if (StringUtils.isNull(admmgDto)) {
                throw new BaseException("请检查用户:" + dpcCheck.getUserId() + "是否有此单据的审核权限");
            }
            String mg006 = admmgDto.get("mg006") + "";
            // The fourth character of mg006 must be Y; an mg006 shorter than four characters
            // throws StringIndexOutOfBoundsException instead of the permission message.
            if (!"Y".equals(mg006.substring(3, 4))) {
                throw new BaseException("请检查用户:" + dpcCheck.getUserId() + "是否有此单据的审核权限");
            }
        }

        String paramJson = JSON.toJSONString(paramJsons);
        log.info("请求数据,超时时间设置为：" + 2400000);

        String url = readProperties.checkUrlNew;
        log.info(url);
        log.info(paramJson);
        String result = "";
        try {
            // Posts to checkUrlNew plus /PostDPC with a timeout of 2400000 milliseconds, forty
            // minutes. A refused connection, recognised by its exact message text, gets a message
            // naming the URL; any other failure is rethrown with its own message.
            result = HttpUtil.createPost(url + "/PostDPC")
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .timeout(2400000)
                    .body(paramJson)
                    .execute().body();
        } catch (Exception e) {
            log.info("出现了异常");
            log.info(e.getMessage());
            e.printStackTrace();
            if ("ConnectException: Connection refused: connect".equals(e.getMessage())) {
                throw new BaseException("数据处理中心(DPC)连接异常，请检查连接配置并确认是否启动(" + url + ")");
            }
            throw new BaseException(e.getMessage());
        }

        log.info("响应数据");
        log.info(result);
        // Logs the body a second time with all backslashes removed; parsing below uses the raw
        // body.
        log.info(result.replaceAll("\\\\",""));
        try {
            // A body that is not a JSON object becomes a FLAG FALSE object carrying the raw text
            // as UserError, so isSuccess and getSuccessMsg treat it as a failure.
            return JSON.parseObject(result);
        }catch (Exception e) {
            e.printStackTrace();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("FLAG", "FALSE");
            jsonObject.put("UserError", result);
            return jsonObject;
        }
    }

    /**
     * @param jsonObject
     * @return
     */
    public boolean isSuccess(JSONObject jsonObject) {
        // Exact, case-sensitive match; a missing FLAG counts as failure.
        return "TRUE".equals(jsonObject.getString("FLAG"));
    }

    /**
     * 获取失败信息
     *
     * @param jsonObject
     * @return
     */
    public String getSuccessMsg(JSONObject jsonObject) {
        // UserError carries the message either way: it is returned on success and thrown as a
        // BaseException otherwise.
        String flag = jsonObject.getString("FLAG");
        if (!"TRUE".equals(flag)) {
            throw new BaseException(jsonObject.getString("UserError"));
        }
        return jsonObject.getString("UserError");
    }

    /**
     * 库存量的校验
     *
     * @param
     * @param goodsNo     品号
     * @param warehouseNo 仓库
     * @param batchNumber 批号
     */
    public void checkInventoryLevels(String companyId, String goodsNo, String warehouseNo, String batchNumber,
                                     double quantity) {
        //料件库存管理档
        if (0 >= quantity) {
            // Zero or negative quantities need no stock and skip every lookup; because this runs
            // before the item lookup, such lines pass even for unknown items.
            return;
        }
        INVMB queryCondition = new INVMB();
        queryCondition.setCompanyId(companyId);
        queryCondition.setMb001(goodsNo);//品号
        Map invmbDto = getINVMB(queryCondition);
        // Y and T items must supply a batch or getBatchNumber throws, and items without batch
        // control get the fixed literal, so the INVML lookup always has a non-empty batch value.
        batchNumber = getBatchNumber(invmbDto, batchNumber);
        INVML queryConditionK = new INVML();
        queryConditionK.setCompanyId(companyId);
        queryConditionK.setMl001(goodsNo);//品号
        queryConditionK.setMl002(warehouseNo);//仓库
        queryConditionK.setMl003("##########");
        queryConditionK.setMl004(batchNumber);//批号
        Map invmlDto = getINVML(queryConditionK);

        //获取仓库信息
        CMSMC queryConditionub = new CMSMC();
        queryConditionub.setCompanyId(companyId);
        queryConditionub.setMc001(warehouseNo);//发料仓库
        // No factory is set, so the lookup matches the warehouse number alone and its error
        // message names only the warehouse.
        Map cmsmcOne = getCMSMCOne(queryConditionub);

        INVMC queryCondition2 = new INVMC();
        queryCondition2.setCompanyId(companyId);
        queryCondition2.setMc001(goodsNo);//品号
        queryCondition2.setMc002(warehouseNo);//仓库
        Map invmcDto = getINVMC(queryCondition2);

        //管控库存量
        if ("N".equals(cmsmcOne.get("mc006"))) {
            // The warehouse-level check applies only when the warehouse's mc006 is N: the item
            // needs an INVMC row whose mc007 covers the quantity, so requesting 5 against 3 throws
            // with "5.0/3.0".
            if (StringUtils.isEmpty(goodsNo) || StringUtils.isEmpty(warehouseNo)) {
                throw new BaseException("[品号/仓库]不能为空");
            }
            if (StringUtils.isNull(invmcDto)) {
                throw new BaseException("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[" + goodsNo.trim() + "/" + warehouseNo.trim() + "/" + double2Str(quantity) + "/无库存记录]");
            }
            if (quantity > ((BigDecimal) invmcDto.get("mc007")).doubleValue()) {
                throw new BaseException("库存量(批号量)不足[品号/仓库/当前数量/库存数量]:[" + goodsNo.trim() + "/" + warehouseNo.trim() + "/" + double2Str(quantity) + "/" + double2Str(((BigDecimal) invmcDto.get("mc007")).doubleValue()) + "]");
            }
        }

        // The batch-level check runs only for mb022 T; Y and W items are not checked against INVML
        // here, even when a batch was given.
        if ("N".equals(invmbDto.get("mb022"))) {
            log.info("不管控批号");
        } else if ("T".equals(invmbDto.get("mb022"))) {
            if (StringUtils.isNull(queryConditionK.getMl001()) ||
                    StringUtils.isNull(queryConditionK.getMl002()) ||
                    StringUtils.isNull(queryConditionK.getMl004())) {
                throw new BaseException("[品号/仓库/批号]不能为空");
            }
            // A missing INVML row and a short ml005 balance share the message prefix; the first
            // ends with a no-record marker, the second with the balance.
            if (StringUtils.isNull(invmlDto) || quantity > ((BigDecimal) invmlDto.get("ml005")).doubleValue()) {
                if (StringUtils.isNull(invmlDto)) {
                    throw new BaseException("库存量(批号量)不足[品号/仓库/批号/当前数量/库存数量]:[" +
                            queryConditionK.getMl001().trim() +
                            "/" + queryConditionK.getMl002().trim() +
                            "/" + queryConditionK.getMl004().trim() +
                            "/" + double2Str(quantity) + "/无库存记录]");
                }
                throw new BaseException("库存量(批号量)不足[品号/仓库/批号/当前数量/库存数量]:["
                        + queryConditionK.getMl001().trim()
                        + "/" + queryConditionK.getMl002().trim()
                        + "/" + queryConditionK.getMl004().trim()
                        + "/" + double2Str(quantity) + "/" + double2Str(((BigDecimal) invmlDto.get("ml005")).doubleValue()) + "]");
            }
        }
    }

    /**
     * 通过换算率获取转换为库存单位的
     *
     * @param
     * @param unSbmitUnit
     * @param stockUnit
     * @param count
     * @return
     */
    public double getStockCount(String companyId, String goodsNo, String unSbmitUnit, String stockUnit, double count) {
        // Units are compared after trimming, and equal units return the count unrounded; a null
        // unit throws NullPointerException.
        if (unSbmitUnit.trim().equals(stockUnit.trim())) {
            return count;
        }
        INVMD queryCondition = new INVMD();
        queryCondition.setCompanyId(companyId);
        queryCondition.setMd001(goodsNo);
        queryCondition.setMd002(unSbmitUnit);//单位
        Map invmdDto = getINVMD(queryCondition);
        if (StringUtils.isNull(invmdDto)) {
            throw new BaseException(goodsNo + unSbmitUnit + "（品号-单位 不存在于ERP）");
        }
        // Converts as count × md004 ÷ md003 rounded to 6 places: 2 with md003 1 and md004 12 gives
        // 24.0, while 24 with md003 12 and md004 1 gives 2.0.
        return dealDoubleSmall(count * (((BigDecimal) invmdDto.get("md004")).doubleValue() / (((BigDecimal) invmdDto.get("md003")).doubleValue())), 6);
    }


    /**
     * 把单据的审核状态至为未审核
     */
    public void returnBill(HttpCommonReq httpCommonReq) {
        baseMapper.returnBill(httpCommonReq);
    }

    /**
     * 把已复审的单据状态至为已审核 采购单
     */
    public void returnBillUpd(HttpCommonReq httpCommonReq) {
        baseMapper.returnBillUpd(httpCommonReq);
    }

    /**
     * 把单据的审核人状态至为未审核
     */
    public void updateReviewMan(HttpCommonReq httpCommonReq) {
        baseMapper.updateReviewMan(httpCommonReq);
    }

    /**
     * 把单据的审核人状态至为未审核 采购单
     */
    public void updateReviewManUpd(HttpCommonReq httpCommonReq) {
        baseMapper.updateReviewManUpd(httpCommonReq);
    }

    /**
     * 8 位日期型时间加日期
     *
     * @param timeStr
     * @param intDays
     * @return
     */
    public String time8AddDays(String timeStr, int intDays) {
        String dateString = timeStr;
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        // Parses yyyyMMdd text, throwing DateTimeParseException when it does not fit; negative
        // intDays move backwards, and month and year ends roll over through LocalDate.
        LocalDate date = LocalDate.parse(dateString, formatter);
        LocalDate nextDate = date.plusDays(intDays);
        return nextDate.format(formatter);
    }

    /**
     * 获取截至日期
     *
     * @param
     * @param prodDate9
     * @param intDays
     * @return
     */
    public String getOffDaysDate(String dateSC, String prodDate9, int intDays) {
        // A given end date wins; otherwise it is computed from dateSC only when that is eight
        // characters long, and a dateSC of any other length returns the empty prodDate9 unchanged.
        if (StringUtils.isEmpty(prodDate9) && StringUtils.isNotEmpty(dateSC) && dateSC.length() == 8) {
            return time8AddDays(dateSC, intDays);
        }
        return prodDate9;
    }


}
