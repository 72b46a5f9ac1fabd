/*
 * Copies pending EDI rows into the ERP in batches. addOrderBefore turns raw order headers and
 * lines into Order objects for IBasicService.addOrder, and addShippingNoticeBefore builds
 * ExportShippingNotice objects for createExportShippingNotice. Both read a stored id from the
 * mapper, pass it and size to the source query, and look up customer, factory, item and currency
 * master data through BaseService helpers. A row that cannot be mapped is recorded as an exception
 * bill, and the batch goes on with the next row. After the loop each method writes the largest id
 * seen back through updateCusId as the new starting point.
 */
package com.talretix.yf.controller.cus.edi;

import com.alibaba.fastjson.JSON;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.common.properties.ReadProperties;
import com.talretix.yf.entity.basic.ExportShippingNotice;
import com.talretix.yf.entity.basic.ExportShippingNoticeBody;
import com.talretix.yf.entity.edi.CusId;
import com.talretix.yf.entity.edi.Order;
import com.talretix.yf.entity.edi.OrderBody;
import com.talretix.yf.entity.erp.CMSMB;
import com.talretix.yf.entity.erp.CMSMG;
import com.talretix.yf.entity.erp.COPMA;
import com.talretix.yf.entity.erp.INVMB;
import com.talretix.yf.mapper.OrderSchedulingMapper;
import com.talretix.yf.service.IBasicService;
import com.talretix.yf.service.impl.BaseService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 订单及出货通知单同步
 *
 */
@Service
public class OrderService extends BaseService {

    private static final Logger log = LoggerFactory.getLogger(OrderService.class);

    /**
     * Fixed remark put on every order header and shipping notice this class creates.
     */
    public static final String commonRemark = "定时任务创建";


    @Autowired
    private OrderSchedulingMapper orderSchedulingMapper;

    @Autowired
    private ReadProperties readProperties;


    @Autowired
    private IBasicService basicService;



    /**
     * A null size defaults to 100. Each header runs in its own try, so a failure only records that
     * header as an exception bill. maxId is raised before any check can skip the header, so
     * skipped and failed headers still move the stored id forward.
     */
    public void addOrderBefore(Integer size) {
        log.info("--------start-addOrder------------");
        // One date for the whole batch, used as the bill date of every order created in this run.
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");// 20220101
        TimeUtils.getCurrentTime();
        // 获取订单分配表的最新消息的id
        Map map = orderSchedulingMapper.selectOrderId();
        // Concatenation turns a missing value into the text "null"; the result is later parsed as
        // a long when compared with each row id.
        String orderId = map.get("orderId") + "";


        if (StringUtils.isNull(size)) {
            size = 100;
        }
        // 查询原始订单表中是否有多余的数据
        List<Map> list = orderSchedulingMapper.selectOriginalOrder(orderId,size);
        String maxId = orderId;
        for (Map mapHead : list) {
            try {

                String cusNoMerge = mapHead.get("nad_dp") + "";
                // 获取客户编码= 内地，香港
                String cusNo = "";
                // Only the exact value 319-DT maps to KH-004; every other value, including a
                // missing one read as "null", maps to KH-003.
                if ("319-DT".equals(cusNoMerge)) {
                    cusNo = "KH-004";
                } else {
                    cusNo = "KH-003";
                }
                String id = mapHead.get("id") + "";

                // The address code must contain a hyphen, or generateCusOddNumber throws and the
                // outer catch records the whole header as an exception.
                String cusOddNumber = this.generateCusOddNumber(mapHead,cusNoMerge);
                String rffOn = mapHead.get("rff_on") + "";

                // 记录最大的id
                if (Long.parseLong(maxId) < Long.parseLong(id)) {
                    maxId = id;
                }
                // 查询原始订单表体
                List<Map> listBody = orderSchedulingMapper.selectOriginalOrderBody(id);

                // 通过erp客户档案主表，获取客户简称
                COPMA copma = new COPMA();
                copma.setCompanyId(readProperties.database);
                copma.setMa001(cusNo);
                // No customer record means no order: the header is logged as an exception with
                // prefix 1-, and its lines are never read.
                Map copmaDto = getCOPMA(copma);
                if (StringUtils.isNull(copmaDto)) {
                    log.info("错误");
                    log.info("客户编号不存在");
                    // 记录异常单，后续再处理
                    insertExceptionBill(new CusId("1-" + mapHead.get("id"), null, "1", "0"));
                    continue;
                }

                // 获取工厂编号
                CMSMB cmsmb = new CMSMB();
                cmsmb.setCompanyId(readProperties.database);
                List<Map> cmsmbList = getCMSMB(cmsmb);
                // Always takes the first factory row; an empty list throws, and the outer catch
                // records the header.
                String mb001 = cmsmbList.get(0).get("mb001") + "";


                //********************************组装订单****************************************************
                // 组装head
                Order order = new Order();

                order.setCompanyId(readProperties.database);

                // 记入日期
                order.setBillDate(time8);
                // 客户编码
                order.setCompanyNumber(cusNo);
                // 业务部门编码
                order.setDepartment(copmaDto.get("ma015") + "");
                // 业务员编码
                order.setSalesman(copmaDto.get("ma016") + "");
                // 量贩工厂
                order.setFactoryNumber(mb001);
                // 客户单号
                order.setCusOddNumber(cusOddNumber);
                // 送货地址
                order.setDeliveryAddress("");
                // 备注表头
                order.setRemarkHead(commonRemark);

                // 税别
                if ("KH-003".equals(order.getCompanyNumber())) {
                    // KH-003 orders get tax type 3 and, in the line loop, a zero tax rate; other
                    // customers take ma038 here and the item's mb111 below.
                    order.setTax("3");
                } else {
                    order.setTax(copmaDto.get("ma038") + "");
                }

                // 工程项目编码
                order.setProject("********************");
                // 操作员
                order.setErpNo("DS");

                // 组装body
                int i = 1;  // 这个i必须每次都默认为1起步，因为如果订单不符合Ec的导入数据的，则不能导入
                String currency = "";
                List<OrderBody> listO = new ArrayList<>();
                // The list is attached before it is filled, so lines added in the loop reach the
                // order through this reference.
                order.setDetailList(listO);
                // 原始订单单身
                for (Map mapBody : listBody) {

                    //*************************************判断日期 begin***************************************
                    // 预计交货日期
                    String deliveryDate = TimeUtils.getDateTime((Date) mapBody.get("deliveryDate"), "yyyyMMdd");
                    //*************************************判断日期 end*****************************************

                    //****************************************组装商品begin******************************************
                    String serialNumber = this.getSerialNumber(i++);

                    // 获取客户品号，客户品号为空则记录异常单
                    if (StringUtils.isNull(mapBody.get("matCode"))) {
                        log.info("错误");
                        log.info("客户品号为空");
                        insertExceptionBill(new CusId("2-" + mapBody.get("id"), null, "1", "0"));
                        continue;
                    }
                    // 客户品号
                    String  matCode = mapBody.get("matCode") + "";
                    // 通过查询出来的客户品号去查询ECi的品号，此处考虑ErP端品号有大写，有小写，有指定客户去掉后导致品号重复的问题，需要优化
                    String goodsNo = orderSchedulingMapper.selectCOPMG(cusNo,matCode);
                    // The ERP item number is looked up by customer code and customer item code; an
                    // empty result rejects the line.
                    if (StringUtils.isEmpty(goodsNo)) {
                        log.info("错误");
                        log.info("品号为空");
                        insertExceptionBill(new CusId("2-" + mapBody.get("id"), null, "1", "0"));
                        continue;
                    }
                    // 校验商品编码
                    INVMB invmb = new INVMB();
                    invmb.setCompanyId(readProperties.database);
                    invmb.setMb001(goodsNo);
                    Map invmbDto = getINVMB(invmb);
                    // The item record supplies the unit (mb004) and, for customers other than
                    // KH-003, the tax rate (mb111).
                    if (StringUtils.isEmpty(invmbDto)) {
                        log.info("错误");
                        log.info("品号不存在");
                        insertExceptionBill(new CusId("2-" + mapBody.get("id"), null, "1", "0"));
                        continue;
                    }

                    // 组装成body对象
                    OrderBody orderBody = new OrderBody();
                    try {
                        currency = mapBody.get("refCurrency") + "";
                        //** 原始订单单身 ***************
                        // 序号
                        orderBody.setSerialNumber(serialNumber);
                        // 商品编码
                        orderBody.setGoodNumber(goodsNo);
                        // 单位
                        orderBody.setUnit(invmbDto.get("mb004") + "");
                        // 原始单身批量
                        try {
                            // A missing or non-numeric qty becomes 0 instead of rejecting the
                            // line; refPrice below follows the same rule.
                            orderBody.setCount(Double.parseDouble(mapBody.get("qty") + ""));
                        } catch (Exception e) {
                            // 转换报错就赋值为0
                            orderBody.setCount(0D);
                        }
                        // 实际加权单价
                        try {
                            orderBody.setUnitPrice(Double.parseDouble(mapBody.get("refPrice") + ""));
                        } catch (Exception e) {
                            // 转换报错就赋值为0
                            orderBody.setUnitPrice(0D);
                        }
                        // 预计交货日期
                        order.setDeliveryDateHead(deliveryDate);
                        // 交货日期
                        orderBody.setDeliveryDateBody(deliveryDate);
                        // 赠品否
                        orderBody.setGift(0D);
                        // 备注
                        orderBody.setRemarkBody("");

                        // 税率
                        if ("KH-003".equals(order.getCompanyNumber())) {
                            orderBody.setTaxRate(0D);
                        } else {
                            // A null or non-BigDecimal mb111 throws here, and the inner catch
                            // turns just this line into an exception.
                            orderBody.setTaxRate(((BigDecimal) invmbDto.get("mb111")).doubleValue());
                        }
                        // 客户品号
                        orderBody.setCusGoodsNo(matCode);

                        // 获取排号
                        Integer linNo = (Integer) mapBody.get("linNo");
                        // A missing linNo is stored as the text "null", because
                        // String.valueOf(Object) is used for a null Integer.
                        orderBody.setUdf06(String.valueOf(linNo));
                        // rfl 段
                        orderBody.setUdf01(rffOn);
                        // 跑单标志
                        orderBody.setUdf02(cusNoMerge);
                        // Added only after every field is set, so a line that fails midway is left
                        // out of the order.
                        listO.add(orderBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                        log.info("赋值错误");
                        // Inner catch: one bad line is recorded while the rest of the order still
                        // gets built.
                        insertExceptionBill(new CusId("2-" + mapBody.get("id"), null, "1", "0"));
                    }
                }
                // ****************************组装body end ***************************************

                // 最后一步判断判断汇率 汇率美金 本位币人民币
                CMSMG cmsmg = new CMSMG();
                cmsmg.setCompanyId(readProperties.database);
                // The order currency comes from the customer record (ma014), not from the lines'
                // refCurrency.
                cmsmg.setMg001(copmaDto.get("ma014") + "");
                Map cmsmgDto = getCMSMG(cmsmg);
                // 货币编号
                order.setCurrency(copmaDto.get("ma014") + "");
                // 汇率
                if (StringUtils.isNull(cmsmgDto)) {
                    // A missing currency record, or an mg003 that is null or not a BigDecimal,
                    // falls back to an exchange rate of 1.
                    order.setExchangeRate(1D);
                } else {
                    try {
                        order.setExchangeRate(((BigDecimal) cmsmgDto.get("mg003")).doubleValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                        order.setExchangeRate(1D);
                    }
                }


                // If every line was rejected, no order is created and no header exception is
                // written; the line exceptions are the only record.
                if (listO.isEmpty()) {
                    log.info("单身为空");
                    log.info("准备跳过");
                    continue;
                }
                // ****************** 正式开始创建订单 ******************
                basicService.addOrder(order);
            } catch (Exception e) {
                // Failures in lookups or in addOrder land here and record the whole header with
                // prefix 1-.
                e.printStackTrace();
                // 记录异常单，后续再处理
                insertExceptionBill(new CusId("1-" + mapHead.get("id"), null, "1", "0"));
            }
        }
        // 更新对应的id
        CusId cusId = new CusId();
        cusId.setOrderId(maxId);
        // Runs even for an empty batch, writing back the unchanged starting id.
        orderSchedulingMapper.updateCusId(cusId);
        log.info("--------end-addOrder------------");
    }


    /**
     * 生成客户单号
     */
    private String generateCusOddNumber(Map mapHead,String cusNoMerge){
        // Builds W, a two-digit year, a zero-padded week and an optional suffix from doc_date,
        // with the week one past TimeUtils.getWeek. Week 9 of 2022 gives W2210 for 319-DT and
        // W2210 DDR for any other code; week 52 gives 53 in the same year.
        String suffix = "";
        // The text after the first hyphen picks the suffix; a value with no hyphen throws
        // ArrayIndexOutOfBoundsException here.
        String s = cusNoMerge.split("-")[1];
        if (!"DT".equals(s)){
            suffix = " DDR";
        }
        // 获取第x周
        String week = TimeUtils.getWeek((Date) mapHead.get("doc_date"));
        String newWeek = "";
        String year = TimeUtils.getDateTime((Date) mapHead.get("doc_date"), "yy");


        // 直接在之前的基础上加1周
        newWeek = Integer.parseInt(week) + 1 + "";

        // Pads single-digit weeks, so week 5 becomes 05 and the number keeps a fixed width.
        if (newWeek.length() == 1) {
            newWeek = "0" + newWeek;
        }

        log.info("生成的客户单号");
        log.info(year);
        log.info(newWeek);
        log.info(suffix);

        return "W" + year + newWeek + suffix;
    }


    /**
     * 插入异常单
     */
    private void insertExceptionBill(CusId cusId) {
        orderSchedulingMapper.insertExceptionOrder(cusId);
    }


    /**
     * Follows the same batch pattern as addOrderBefore, keyed on sendOrderId and ordered after it.
     * A null size defaults to 100.
     */
    public void addShippingNoticeBefore(Integer size) {
        log.info("--------start-addShippingNotice------------");
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");// 20220101
        TimeUtils.getCurrentTime();
        // 获取订单分配表的最新消息的id
        Map map = orderSchedulingMapper.selectOrderId();
        String orderId = map.get("orderId") + "";

        // 查询订单，如果订单还没有同步完毕，那么将会停止出货同步
        if (StringUtils.isNull(size)) {
            size = 100;
        }
        List<Map> listTemp = orderSchedulingMapper.selectOriginalOrder(orderId,size);
        // Any order rows still returned for the current orderId stop the run before sendOrderId is
        // read or updated.
        if (listTemp.size() > 0) {
            log.info("订单尚未同步完毕，暂时跳过");
            return;
        }
        // 查询当前系统的orderId，与最终的出货明细表内的orderId进行比较
        String sendOrderId = map.get("sendOrderId") + "";
        // 查询原始出货通知表中是否有多余的数据
        List<Map> list = orderSchedulingMapper.selectOriginalShippingNotice(sendOrderId,size);
        // maxId starts at the stored sendOrderId and is raised by each header id, including
        // headers skipped later.
        String maxId = sendOrderId;
        for (Map mapHead : list) {
            try {

                String cusNoMerge = mapHead.get("receiver_address") + "";
                // 获取客户编码= 内地，香港
                String cusNo = "";
                // Same customer rule as orders, but read from receiver_address.
                if ("319-DT".equals(cusNoMerge)) {
                    cusNo = "KH-004";
                } else {
                    cusNo = "KH-003";
                }

                String consignmentNumber = mapHead.get("consignment_number") + "";
                String id = mapHead.get("id") + "";

                // 记录最大的id
                if (Long.parseLong(maxId) < Long.parseLong(id)) {
                    maxId = id;
                }
                // 查询原始出货通知单-表体
                List<Map> listBody = orderSchedulingMapper.selectOriginalShippingNoticeBody(id,readProperties.database);

                // 通过erp客户档案主表，获取客户简称
                COPMA copma = new COPMA();
                copma.setCompanyId(readProperties.database);
                copma.setMa001(cusNo);
                Map copmaDto = getCOPMA(copma);
                if (StringUtils.isNull(copmaDto)) {
                    log.error("错误");
                    log.error("客户编号不存在");
                    // Shipping-notice exceptions use the second CusId argument, keyed 1- plus the
                    // header id.
                    insertExceptionBill(new CusId(null, "1-" + mapHead.get("id"), "1", "0"));
                    continue;
                }

                // 获取工厂编号
                CMSMB cmsmb = new CMSMB();
                cmsmb.setCompanyId(readProperties.database);
                List<Map> cmsmbList = getCMSMB(cmsmb);
                String mb001 = cmsmbList.get(0).get("mb001") + "";


                //********************************组装接口对象****************************************************
                // 组装head
                ExportShippingNotice exportShippingNotice = new ExportShippingNotice();
                // 账套
                exportShippingNotice.setCompanyId(readProperties.database);

                // Ta001 单据编码 B1-来源订单 B2-自主
                String oddType = this.getOddType("B1",readProperties.database);


                // 需要做过出库模块的
                if (StringUtils.isEmpty(oddType)){
                    // Throwing here instead of using continue sends the header through the outer
                    // catch, which logs the message and records it.
                    throw new BaseException("该客户没有做过出口模块的出货通知单");
                }
                // Currency below is fixed to RMB at rate 1 for every customer, unlike orders,
                // which read them from master data.
                exportShippingNotice.setTa001(oddType);

                // 单据日期
                exportShippingNotice.setTa003(time8);
                // 客户编码
                exportShippingNotice.setTa004(cusNo);
                // 原币
                exportShippingNotice.setTa022("RMB");
                // 汇率
                exportShippingNotice.setTa023(1D);
                // 量贩工厂
                exportShippingNotice.setTa041(mb001);
                // 备注
                exportShippingNotice.setTa065(commonRemark);
                // 操作员
                exportShippingNotice.setUserName("DS");
                // 托运单号
                exportShippingNotice.setTa042(consignmentNumber);
                // The consignment number is stored both as ta042 and as udf01.
                exportShippingNotice.setUdf01(consignmentNumber);

                // 组装body
                List<ExportShippingNoticeBody> listO = new ArrayList<>();
                exportShippingNotice.setDetailList(listO);
                // 原始出货通知单单身
                for (Map mapBody : listBody) {
                    log.info("开始打印每一个单身");
                    log.info(JSON.toJSONString(mapBody));

                    // 组装成body对象
                    ExportShippingNoticeBody exportShippingNoticeBody = new ExportShippingNoticeBody();
                    // A line needs td001, td002 and td003 all non-null and non-empty. Otherwise it
                    // is recorded with a 2-header-line key such as 2-7-15, and the notice goes on
                    // without it.
                    if(StringUtils.isNull(mapBody.get("td001"))||StringUtils.isNull(mapBody.get("td002"))||StringUtils.isNull(mapBody.get("td003"))||StringUtils.isEmpty(mapBody.get("td001") + "")||StringUtils.isEmpty(mapBody.get("td002") + "")||StringUtils.isEmpty(mapBody.get("td003") + "")){
                        log.error("错误");
                        log.error("没有关联的订单单别单号序号");
                        log.error(JSON.toJSONString(mapBody));
                        insertExceptionBill(new CusId(null, "2-" + mapHead.get("id") + "-" + mapBody.get("id"), "1", "0"));
                    }else {
                        // 订单单别
                        exportShippingNoticeBody.setTb004( mapBody.get("td001") + "");
                        // 订单单号
                        exportShippingNoticeBody.setTb005( mapBody.get("td002") + "");
                        // 订单序号
                        exportShippingNoticeBody.setTb006( mapBody.get("td003") + "");
                        // 本次出货量
                        exportShippingNoticeBody.setTb009(Double.parseDouble(mapBody.get("qty") + ""));
                        // A bad qty, or a td011 that is null or not a BigDecimal, throws past the
                        // loop, so the outer catch records the whole notice, not just the line.
                        exportShippingNoticeBody.setTb012(((BigDecimal) mapBody.get("td011")).doubleValue());
                        // 客户订单号 -ecerp单身的udf02可以查询
                        exportShippingNoticeBody.setUdf02(mapBody.get("order_number") + "");
                        // Lines are added straight to the list already attached to the notice.
                        listO.add(exportShippingNoticeBody);
                    }
                }
                // ****************************组装body end ***************************************
                //********************************组装接口对象 -end****************************************************

                if(StringUtils.isNull(exportShippingNotice.getDetailList()) || exportShippingNotice.getDetailList().size() < 1){
                    // A notice with no valid lines is skipped without a header exception; its
                    // lines were recorded individually.
                    log.info("单身为空");
                    log.info("准备跳过");
                }else {
                    // ****************** 正式开始创建出货通知单 ******************
                    basicService.createExportShippingNotice(exportShippingNotice);
                }

            } catch (Exception e) {
                e.printStackTrace();
                log.error("公共处理错误");
                log.error(e.getMessage());
                // 记录异常单，后续再处理
                insertExceptionBill(new CusId(null, "1-" + mapHead.get("id"), "1", "0"));
            }
        }
        // 更新对应的id
        CusId cusId = new CusId();
        cusId.setSendOrderId(maxId);
        // Only sendOrderId is set on this CusId, so the order high-water id is not changed here.
        orderSchedulingMapper.updateCusId(cusId);
        log.info("--------end-addShippingNotice------------");
    }


    /**
     * Standalone week calculation for today plus five days. Unlike generateCusOddNumber, which
     * always adds one, it adds one to the week only when 1 January of that year falls on a Monday
     * (dateToWeek returns 2), then zero-pads the result.
     */
    public static void main(String[] args) {
        Date date  = new Date();
        System.out.println(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 5);
        // 假设今天是1月2号，那么加上新日期是1月7号
        Date newDate = calendar.getTime();
        System.out.println(newDate);
        // 获取第x周
        String week = TimeUtils.getWeek(newDate);
        String newWeek = "";
        String year = TimeUtils.getDateTime(newDate, "yy");
        // 获取星期几，1: 周日，2：周一，以此类推
         int xingqiji = TimeUtils.dateToWeek("20" + year + "-01-01");
        if (2 == xingqiji){
            newWeek = Integer.parseInt(week) + 1 + "";
        }else{
            newWeek = Integer.parseInt(week) + "";
        }
        if (newWeek.length() == 1) {
            newWeek = "0" + newWeek;
        }

        System.out.println(newWeek);


    }



}
