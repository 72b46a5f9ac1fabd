/*
 * Routes approve, return and transfer decisions for documents to a handling path chosen by the
 * request's type code. dpcCheck first stamps the request with the table, key columns,
 * final-review-code column and reviewer column for that document type. It then branches on
 * confirmRes. For some types, approval goes straight to a local warehousing or outbound service.
 * For others, approval goes through dpcCommonCheck, which fills a DpcCheck and hands it to the
 * inherited checkBillByDpc. Three SRM-side types instead post JSON to endpoints under cusBaseUrl
 * through srmCheck and dpcOperation. Return and transfer go to inherited BaseService helpers that
 * receive the request with those table settings, so the settings are written before the confirmRes
 * branch.
 */
package com.talretix.yf.service.impl;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.check.BorrowPaybackCheck;
import com.talretix.yf.entity.check.BorrowingFormCheck;
import com.talretix.yf.entity.check.DestructionFormCheck;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.entity.check.ReturnGoodsCheck;
import com.talretix.yf.entity.check.SaleGoodsCheck;
import com.talretix.yf.entity.check.SaleReturnGoodsCheck;
import com.talretix.yf.entity.check.ScrapFormCheck;
import com.talretix.yf.entity.erp.check.HttpCommonReq;
import com.talretix.yf.service.ICheckService;
import com.talretix.yf.service.IDpcService;
import com.talretix.yf.service.IOutboundService;
import com.talretix.yf.service.IWarehousingService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * dpc审核服务
 */
@Service
public class DpcServiceImpl extends BaseService implements IDpcService {

    /**
     * Used only by dpcOperation, to record each outgoing URL, the request body, the raw response
     * and any parse failure.
     */
    private static final Logger log = LoggerFactory.getLogger(DpcServiceImpl.class);

    /**
     * Base address of the SRM-side service. srmCheck targets are built by appending fixed paths
     * such as /cus/verify/submitInquiry, so a trailing slash here would produce a doubled slash in
     * every target.
     */
    @Value("${hsf.cusBaseUrl}")
    private String cusBaseUrl;

    /**
     * Handles approval when confirmRes is 1 for types INVI05, INVI11, MOCI04, COPI09 and PURI09;
     * none of these approvals goes through DPC.
     */
    @Autowired
    private IWarehousingService warehousingService;

    /**
     * Handles approval when confirmRes is 1 for types MOCI03, INVI12, MOCI07, INVI23, INVI24,
     * COPI08 and PURI11, again without a DPC call.
     */
    @Autowired
    private IOutboundService outboundService;

    /**
     * The container-managed instance of this same class. dpcCommonCheck and dpcOperation are
     * called through it rather than through this, so any Spring proxy wrapping the bean sees the
     * public dpcCommonCheck calls.
     */
    @Autowired
    private DpcServiceImpl dpcService;

    /**
     * Used only by the COPI07 change-order branch, which runs checkCOPTE before the DPC review.
     */
    @Autowired
    private ICheckService checkService;

    /**
     * Aliases such as XHD or 14 land in the same branch as COPI08 and are rewritten to that
     * canonical code before later use. confirmRes 1 approves, 2 returns, and any other value, null
     * included, transfers the document. An unknown type yields a failure result naming the type
     * rather than an exception.
     */
    @Override
    public AjaxResult dpcCheck(HttpCommonReq httpCommonReq) {

        // Created once here and threaded into otherCheck, srmCheck or dpcCommonCheck; the fixed
        // product id is the only field set before the per-type fields are filled.
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");

        // These locals are read before any branch runs, so later setters on httpCommonReq, such as
        // the change-order split of oddNumber, do not change them.
        String companyId = httpCommonReq.getCompanyId();
        String userName = httpCommonReq.getUserId();//处理人
        String docType = httpCommonReq.getOddType();
        String docNo = httpCommonReq.getOddNumber();
        String type = httpCommonReq.getType();
        String confirmDate = httpCommonReq.getConfirmDate();

        // Checked once for every type, SRM types included; an empty number throws BaseException
        // instead of returning a failure result like the other rejections in this method.
        if (StringUtils.isEmpty(docNo)){
            throw new BaseException("单号不能为空");
        }

        //区分类型，调对应的方法
        if("INVI05".equals(type)){//其他入库
            // These names tell returnBill and updateReviewMan which table and columns hold the
            // document, so they must be set before the confirmRes branch calls either helper.
            httpCommonReq.setTable("INVTA");
            httpCommonReq.setKey1("TA001");
            httpCommonReq.setKey2("TA002");
            httpCommonReq.setKeyCode("TA017");//最终审核码
            httpCommonReq.setKeyMan("TA015");
            // Approval builds a typed entity with oddType as the first key value and the number as
            // the second, then returns whatever the warehousing service returns.
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                OtherWarehousingCheck otherWarehousing = new OtherWarehousingCheck();
                otherWarehousing.setCompanyId(companyId);
                otherWarehousing.setUserName(userName);
                otherWarehousing.setTa001(docType);
                otherWarehousing.setTa002(docNo);
                otherWarehousing.setConfirmDate(confirmDate);
                return warehousingService.approveOtherWarehousing(otherWarehousing);
            } else if("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else {//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("MOCI03".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("MOCTC");
            // MOCI03 and MOCI04 share the MOCTC table and the same key, review-code and reviewer
            // columns; the two branches differ only in the approval call.
            httpCommonReq.setKey1("TC001");
            httpCommonReq.setKey2("TC002");
            httpCommonReq.setKeyCode("TC016");//最终审核码
            httpCommonReq.setKeyMan("TC015");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                ProdPicking prodPicking = new ProdPicking();
                prodPicking.setCompanyId(companyId);
                prodPicking.setUserName(userName);
                prodPicking.setTc001(docType);
                prodPicking.setTc002(docNo);
                prodPicking.setConfirmDate(confirmDate);
                return outboundService.approveProdPicking(prodPicking);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else { //转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("INVI11".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("INVTF");
            httpCommonReq.setKey1("TF001");
            httpCommonReq.setKey2("TF002");
            httpCommonReq.setKeyCode("TF029");//最终审核码
            httpCommonReq.setKeyMan("TF025");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                BorrowingFormCheck borrowingFormCheck = new BorrowingFormCheck();
                borrowingFormCheck.setCompanyId(companyId);
                borrowingFormCheck.setUserName(userName);
                borrowingFormCheck.setTf001(docType);
                borrowingFormCheck.setTf002(docNo);
                borrowingFormCheck.setConfirmDate(confirmDate);
                return warehousingService.approveBorrowWarehousing(borrowingFormCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else { //转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("INVI12".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("INVTH");
            httpCommonReq.setKey1("TH001");
            httpCommonReq.setKey2("TH002");
            httpCommonReq.setKeyCode("TH028");//最终审核码
            httpCommonReq.setKeyMan("TH024");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                BorrowPaybackCheck borrowPaybackCheck = new BorrowPaybackCheck();
                borrowPaybackCheck.setCompanyId(companyId);
                borrowPaybackCheck.setUserName(userName);
                borrowPaybackCheck.setTh001(docType);
                borrowPaybackCheck.setTh002(docNo);
                borrowPaybackCheck.setConfirmDate(confirmDate);
                return outboundService.approveBorrowPayback(borrowPaybackCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else { //转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("MOCI04".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("MOCTC");
            httpCommonReq.setKey1("TC001");
            httpCommonReq.setKey2("TC002");
            httpCommonReq.setKeyCode("TC016");//最终审核码
            httpCommonReq.setKeyMan("TC015");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                // Unlike the other typed branches, this approval calls innerApproveProdReturn
                // rather than an approve-prefixed method.
                ProdReturn prodReturn = new ProdReturn();
                prodReturn.setCompanyId(companyId);
                prodReturn.setUserName(userName);
                prodReturn.setTc001(docType);
                prodReturn.setTc002(docNo);
                prodReturn.setConfirmDate(confirmDate);
                return warehousingService.innerApproveProdReturn(prodReturn);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else { //转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("MOCI07".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("MOCTK");
            httpCommonReq.setKey1("TK001");
            httpCommonReq.setKey2("TK002");
            httpCommonReq.setKeyCode("TK035");//最终审核码
            httpCommonReq.setKeyMan("TK028");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                OutReturnGoodsCheck outReturnGoodsCheck = new OutReturnGoodsCheck();
                outReturnGoodsCheck.setCompanyId(companyId);
                outReturnGoodsCheck.setUserName(userName);
                outReturnGoodsCheck.setTk001(docType);
                outReturnGoodsCheck.setTk002(docNo);
                outReturnGoodsCheck.setConfirmDate(confirmDate);
                return outboundService.approveOutReturnGoods(outReturnGoodsCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("INVI23".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("INVTL");
            httpCommonReq.setKey1("TL001");
            httpCommonReq.setKey2("TL002");
            httpCommonReq.setKeyCode("TL017");//最终审核码
            httpCommonReq.setKeyMan("TL013");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                ScrapFormCheck scrapFormCheck = new ScrapFormCheck();
                scrapFormCheck.setCompanyId(companyId);
                scrapFormCheck.setUserName(userName);
                scrapFormCheck.setTl001(docType);
                scrapFormCheck.setTl002(docNo);
                scrapFormCheck.setConfirmDate(confirmDate);
                return outboundService.approveScrapForm(scrapFormCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("INVI24".equals(type)){
            //先校验再调服务
            httpCommonReq.setTable("INVTN");
            httpCommonReq.setKey1("TN001");
            httpCommonReq.setKey2("TN002");
            httpCommonReq.setKeyCode("TN015");//最终审核码
            httpCommonReq.setKeyMan("TN011");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                DestructionFormCheck destructionFormCheck = new DestructionFormCheck();
                destructionFormCheck.setCompanyId(companyId);
                destructionFormCheck.setUserName(userName);
                destructionFormCheck.setTn001(docType);
                destructionFormCheck.setTn002(docNo);
                destructionFormCheck.setConfirmDate(confirmDate);
                return outboundService.approveDestructionForm(destructionFormCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("MOCI10".equals(type)){
            //暂时不做校验  直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setTable("MOCTM");
            httpCommonReq.setKey1("TM001");
            httpCommonReq.setKey2("TM002");
            httpCommonReq.setKeyCode("TM012");//最终审核码
            httpCommonReq.setKeyMan("TM011");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("PURI14".equals(type) || "XJD".equals(type) || "51".equals(type)){//询价单
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setType("PURI14");//转成pdm中的code
            httpCommonReq.setTable("PURTO");
            httpCommonReq.setKey1("TO001");
            httpCommonReq.setKey2("TO002");
            httpCommonReq.setKeyCode("TO012");//最终审核码
            httpCommonReq.setKeyMan("TO011");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("PURI03".equals(type) || "HJD".equals(type) || "52".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setType("PURI03");//转成pdm中的code
            httpCommonReq.setTable("PURTL");
            httpCommonReq.setKey1("TL001");
            httpCommonReq.setKey2("TL002");
            httpCommonReq.setKeyCode("TL012");//最终审核码
            httpCommonReq.setKeyMan("TL011");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("COPI05".equals(type) || "BJD".equals(type) || "11".equals(type)){
            //报价单
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setType("COPI05");//pdm中的code
            httpCommonReq.setTable("COPTA");
            httpCommonReq.setKey1("TA001");
            httpCommonReq.setKey2("TA002");
            httpCommonReq.setKeyCode("TA029");//最终审核码
            httpCommonReq.setKeyMan("TA015");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("COPI06".equals(type) || "KHDD".equals(type) || "12".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            //客户订单
            httpCommonReq.setType("COPI06");//转成pdm中的code
            httpCommonReq.setTable("COPTC");
            httpCommonReq.setKey1("TC001");
            httpCommonReq.setKey2("TC002");
            httpCommonReq.setKeyCode("TC048");//最终审核码
            httpCommonReq.setKeyMan("TC040");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("PURI07".equals(type) || "CGD".equals(type) || "56".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            //采购单
            httpCommonReq.setType("PURI07");//转成pdm中的code
            httpCommonReq.setTable("PURTC");
            httpCommonReq.setKey1("TC001");
            httpCommonReq.setKey2("TC002");
            httpCommonReq.setKeyCode("TC030");//最终审核码
            httpCommonReq.setKeyMan("TC025");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("PURI05".equals(type) || "QGD".equals(type) || "53".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setType("PURI05");//转成pdm中的code
            httpCommonReq.setTable("PURTA");
            httpCommonReq.setKey1("TA001");
            httpCommonReq.setKey2("TA002");
            httpCommonReq.setKeyCode("TA016");//最终审核码
            httpCommonReq.setKeyMan("TA014");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("ACPI03".equals(type) || "QKD".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            //请款单
            httpCommonReq.setType("ACPI03");//转成pdm中的code
            httpCommonReq.setTable("ACPTK");
            httpCommonReq.setKey1("TK001");
            httpCommonReq.setKey2("TK002");
            httpCommonReq.setKeyCode("TK024");//最终审核码
            httpCommonReq.setKeyMan("TK023");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("COPI13".equals(type) || "CHSQD".equals(type) || "13".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setType("COPI13");//转成pdm中的code
            httpCommonReq.setTable("COPTN");
            httpCommonReq.setKey1("TN001");
            httpCommonReq.setKey2("TN002");
            httpCommonReq.setKeyCode("TN024");//最终审核码
            httpCommonReq.setKeyMan("TN022");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("COPI07".equals(type) || "DDBGD".equals(type) || "16".equals(type)){
            //订单变更单
            httpCommonReq.setType("COPI07");//转成pdm中的code
            // Change orders are keyed by three columns; Key3 names the version column, which pairs
            // with the version split off the incoming number below.
            httpCommonReq.setTable("COPTE");
            httpCommonReq.setKey1("TE001");
            httpCommonReq.setKey2("TE002");
            httpCommonReq.setKey3("TE003");
            httpCommonReq.setKeyCode("TE044");//最终审核码
            httpCommonReq.setKeyMan("TE039");

            String oddNumber = httpCommonReq.getOddNumber();//传过来是  单号+"-"+版本号
            // Example: 000123-0002 splits into number 000123 and version 0002. A number with no
            // dash, or with two dashes such as A-B-C, fails here. Java's split also drops a
            // trailing empty part, so 000123- gives one part and fails too.
            String[] strings = oddNumber.split("-");
            if(strings.length != 2){
                return AjaxResult.fail("变更单单号格式不对");
            }
            // Overwriting oddNumber means dpcCommonCheck and the Upd helpers see the bare number,
            // while the docNo local still holds the dashed form.
            httpCommonReq.setOddNumber(strings[0]);
            httpCommonReq.setOddVersion(strings[1]);
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                // The return value of checkCOPTE is ignored, so only an exception from it stops
                // the approval before DPC is contacted.
                checkService.checkCOPTE(httpCommonReq);
                return dpcService.dpcCommonCheck(dpcCheck, httpCommonReq);//调用dp审核，审核成功后吊起我们的审核
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                // Change orders use the Upd variants of return and transfer, which receive the
                // version through oddVersion and the Key3 column name.
                returnBillUpd(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewManUpd(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("PURI08".equals(type) || "CGBGD".equals(type) || "58".equals(type)){
            //采购变更单
            httpCommonReq.setType("PURI08");//转成pdm中的code
            httpCommonReq.setTable("PURTE");
            httpCommonReq.setKey1("TE001");
            httpCommonReq.setKey2("TE002");
            httpCommonReq.setKey3("TE003");
            httpCommonReq.setKeyCode("TE025");//最终审核码
            httpCommonReq.setKeyMan("TE021");

            String oddNumber = httpCommonReq.getOddNumber();//传过来是  单号+"-"+版本号
            String[] strings = oddNumber.split("-");
            if(strings.length != 2){
                return AjaxResult.fail("变更单单号格式不对");
            }
            httpCommonReq.setOddNumber(strings[0]);
            httpCommonReq.setOddVersion(strings[1]);
            // Unlike COPI07, a purchase change order is sent to DPC with no local pre-check.
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                return dpcService.dpcCommonCheck(dpcCheck, httpCommonReq);//调用dp审核，审核成功后吊起我们的审核
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBillUpd(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewManUpd(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("COPI08".equals(type) || "XHD".equals(type) || "14".equals(type)){
            //销货单审核
            httpCommonReq.setType("COPI08");//转成pdm中的code
            // Sales deliveries are normalised to COPI08 and, on approval, handled entirely by the
            // outbound service.
            httpCommonReq.setTable("COPTG");
            httpCommonReq.setKey1("TG001");
            httpCommonReq.setKey2("TG002");
            httpCommonReq.setKeyCode("TG055");//最终审核码
            httpCommonReq.setKeyMan("TG043");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                SaleGoodsCheck saleGoodsCheck = new SaleGoodsCheck();
                saleGoodsCheck.setCompanyId(companyId);
                saleGoodsCheck.setUserName(userName);
                saleGoodsCheck.setTg001(docType);
                saleGoodsCheck.setTg002(docNo);
                saleGoodsCheck.setConfirmDate(confirmDate);
                return outboundService.approveSaleGoods(saleGoodsCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if("COPI09".equals(type) || "XTD".equals(type) || "15".equals(type)){
            //销退单审核
            httpCommonReq.setType("COPI09");//转成pdm中的code
            // Sales returns go the opposite way to COPI08: their approval is handled by the
            // warehousing service.
            httpCommonReq.setTable("COPTI");
            httpCommonReq.setKey1("TI001");
            httpCommonReq.setKey2("TI002");
            httpCommonReq.setKeyCode("TI041");//最终审核码
            httpCommonReq.setKeyMan("TI035");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                SaleReturnGoodsCheck saleReturnGoodsCheck = new SaleReturnGoodsCheck();
                saleReturnGoodsCheck.setCompanyId(companyId);
                saleReturnGoodsCheck.setUserName(userName);
                saleReturnGoodsCheck.setTi001(docType);
                saleReturnGoodsCheck.setTi002(docNo);
                saleReturnGoodsCheck.setConfirmDate(confirmDate);
                return warehousingService.approveSaleReturnGoods(saleReturnGoodsCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("PURI09".equals(type) || "JHD".equals(type) || "54".equals(type)){
            //进货单审核
            httpCommonReq.setType("PURI09");//转成pdm中的code
            httpCommonReq.setTable("PURTG");
            httpCommonReq.setKey1("TG001");
            httpCommonReq.setKey2("TG002");
            httpCommonReq.setKeyCode("TG042");//最终审核码
            httpCommonReq.setKeyMan("TG013");

            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                PurOrderCheck purOrderCheck = new PurOrderCheck();
                purOrderCheck.setCompanyId(companyId);
                purOrderCheck.setUserName(userName);
                // This entity takes generic docType/docNo setters, while the other typed entities
                // use setters named after table columns.
                purOrderCheck.setDocType(docType);
                purOrderCheck.setDocNo(docNo);
                purOrderCheck.setConfirmDate(confirmDate);
                return warehousingService.approvePurOrder(purOrderCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("PURI11".equals(type) || "THD".equals(type) || "55".equals(type)){
            //退货单审核
            httpCommonReq.setType("PURI11");//转成pdm中的code
            // Purchase returns arriving as THD or 55 become PURI11, and their approval runs
            // through the outbound service.
            httpCommonReq.setTable("PURTI");
            httpCommonReq.setKey1("TI001");
            httpCommonReq.setKey2("TI002");
            httpCommonReq.setKeyCode("TI032");//最终审核码
            httpCommonReq.setKeyMan("TI026");
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                ReturnGoodsCheck returnGoodsCheck = new ReturnGoodsCheck();
                returnGoodsCheck.setCompanyId(companyId);
                returnGoodsCheck.setUserName(userName);
                returnGoodsCheck.setTi001(docType);
                returnGoodsCheck.setTi002(docNo);
                returnGoodsCheck.setConfirmDate(confirmDate);
                return outboundService.approveReturnGoods(returnGoodsCheck);
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBill(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewMan(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("ASTI22".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setTable("ASTTM");
            httpCommonReq.setKey1("TM001");
            httpCommonReq.setKey2("TM002");
            httpCommonReq.setKeyCode("TM024");//最终审核码
            httpCommonReq.setKeyMan("TM023");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("ASTI19".equals(type)){
            //暂时不做校验 直接调dpc审核  审核通过在dpc吊起ky校验
            httpCommonReq.setTable("ASTTI");
            httpCommonReq.setKey1("TI001");
            httpCommonReq.setKey2("TI002");
            httpCommonReq.setKeyCode("TI013");//最终审核码
            httpCommonReq.setKeyMan("TI011");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("MOCI12".equals(type) || "GDBGD".equals(type)){
            //工单变更单   可以调用我们的审核
            httpCommonReq.setType("MOCI12");//转成pdm中的code
            // Work-order change orders accept only MOCI12 or GDBGD and follow the same dash split
            // as the other change orders.
            httpCommonReq.setTable("MOCTO");
            httpCommonReq.setKey1("TO001");
            httpCommonReq.setKey2("TO002");
            httpCommonReq.setKey3("TO003");
            httpCommonReq.setKeyCode("TO052");//最终审核码
            httpCommonReq.setKeyMan("TO044");
            String oddNumber = httpCommonReq.getOddNumber();//传过来是  单号+"-"+版本号
            String[] strings = oddNumber.split("-");
            // The same format rule applies as above: exactly one dash separating number and
            // version, or the request fails.
            if(strings.length != 2){
                return AjaxResult.fail("变更单单号格式不对");
            }
            httpCommonReq.setOddNumber(strings[0]);
            httpCommonReq.setOddVersion(strings[1]);
            if("1".equals(httpCommonReq.getConfirmRes())){//同意
                return dpcService.dpcCommonCheck(dpcCheck, httpCommonReq);//调用dp审核，审核成功后吊起我们的审核
            } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
                returnBillUpd(httpCommonReq);
                return AjaxResult.success();
            } else{//转审  进行原单转审操作
                updateReviewManUpd(httpCommonReq);
                return AjaxResult.success();
            }
        } else if ("SFCI03".equals(type)){
            // SFCI03 uses its own SFCTD table, while the three branches after it all use SFCTB.
            httpCommonReq.setTable("SFCTD");
            httpCommonReq.setKey1("TD001");
            httpCommonReq.setKey2("TD002");
            httpCommonReq.setKeyCode("TD010");//最终审核码
            httpCommonReq.setKeyMan("TD009");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("SFCI05".equals(type)){
            // SFCI05, SFCI06 and SFCI07 share the SFCTB table and its columns, so they differ only
            // in the type code DPC receives as ticket id.
            httpCommonReq.setTable("SFCTB");
            httpCommonReq.setKey1("TB001");
            httpCommonReq.setKey2("TB002");
            httpCommonReq.setKeyCode("TB017");//最终审核码
            httpCommonReq.setKeyMan("TB016");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("SFCI06".equals(type)){
            httpCommonReq.setTable("SFCTB");
            httpCommonReq.setKey1("TB001");
            httpCommonReq.setKey2("TB002");
            httpCommonReq.setKeyCode("TB017");//最终审核码
            httpCommonReq.setKeyMan("TB016");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("SFCI07".equals(type)){
            httpCommonReq.setTable("SFCTB");
            httpCommonReq.setKey1("TB001");
            httpCommonReq.setKey2("TB002");
            httpCommonReq.setKeyCode("TB017");//最终审核码
            httpCommonReq.setKeyMan("TB016");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("BIJIADAN".equals(type)){
           // Comparison documents use separate approve and return endpoints. No table settings are
           // stamped because srmCheck never calls returnBill or updateReviewMan.
           return this.srmCheck(dpcCheck, httpCommonReq, cusBaseUrl + "/cus/quotationV3/endComparisonPrice", cusBaseUrl + "/cus/quotationV3/returnComparisonPrice");
        }  else if ("PURDZD".equals(type)){
            // For the reconciliation types, approve and return post to the same endpoint and are
            // told apart only by reviewCode Y or N.
            return this.srmCheck(dpcCheck, httpCommonReq, cusBaseUrl + "/cus/purVerifyP/submitInquiry", cusBaseUrl + "/cus/purVerifyP/submitInquiry");
        } else if ("COPDZD".equals(type)){
            //供应商对帐单和退料对账单调一个接口
            return this.srmCheck(dpcCheck, httpCommonReq, cusBaseUrl + "/cus/verify/submitInquiry" , cusBaseUrl + "/cus/verify/submitInquiry");
        } else if ("ACRI09".equals(type)){
            //其他收入
            httpCommonReq.setTable("ACRTI");
            // ACRI09 and ACPI08 use identical column names (TI001, TI002, TI025, TI020) on
            // different tables, ACRTI and ACPTI.
            httpCommonReq.setKey1("TI001");
            httpCommonReq.setKey2("TI002");
            httpCommonReq.setKeyCode("TI025");//最终审核码
            httpCommonReq.setKeyMan("TI020");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("MOCI02".equals(type)){
            // Work orders (MOCI02) have no alias and go through otherCheck with the MOCTA table
            // settings.
            httpCommonReq.setTable("MOCTA");
            httpCommonReq.setKey1("TA001");
            httpCommonReq.setKey2("TA002");
            httpCommonReq.setKeyCode("TA049");//最终审核码
            httpCommonReq.setKeyMan("TA041");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("ACPI02".equals(type)){
            //其他付款
            httpCommonReq.setTable("ACPTA");
            httpCommonReq.setKey1("TA001");
            httpCommonReq.setKey2("TA002");
            httpCommonReq.setKeyCode("TA044");//最终审核码
            httpCommonReq.setKeyMan("TA035");
            return otherCheck(dpcCheck, httpCommonReq);
        } else if ("ACPI08".equals(type)){
            //暂借款申请单
            httpCommonReq.setTable("ACPTI");
            httpCommonReq.setKey1("TI001");
            httpCommonReq.setKey2("TI002");
            httpCommonReq.setKeyCode("TI025");//最终审核码
            httpCommonReq.setKeyMan("TI020");
            return otherCheck(dpcCheck, httpCommonReq);
        }  else {
            // Reached only when no branch matched, including an empty or null type; the type text
            // is embedded in the failure message.
            return AjaxResult.fail("此类型" + type + "未找到，请联系管理员");
        }
    }

    /**
     * confirmRes 1 posts reviewCode Y to agreeUrl and 2 posts N to the second URL. Any other value
     * returns success without an HTTP call, so a transfer changes nothing on the SRM side.
     */
    private AjaxResult srmCheck(DpcCheck dpcCheck, HttpCommonReq httpCommonReq, String agreeUrl, String reusltUrl) {
        String url = "";
        Map req = new HashMap<>();
        req.put("companyId", httpCommonReq.getCompanyId());
        // The company id fills both companyId and database, so the SRM side receives the same
        // value under two keys.
        req.put("database", httpCommonReq.getCompanyId());
        req.put("oddNumber", httpCommonReq.getOddNumber());
        // userName carries the next user id, not the acting user id that dpcCommonCheck sends as
        // userId.
        req.put("userName", httpCommonReq.getNextUserId());
        if("1".equals(httpCommonReq.getConfirmRes())){//同意
            req.put("reviewCode", "Y");

            return dpcService.dpcOperation(agreeUrl, req);
        } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
            req.put("reviewCode", "N");
            return dpcService.dpcOperation(reusltUrl, req);
        } else{//转审
            return AjaxResult.success();
        }
    }

    /**
     * Posts the map as a UTF-8 JSON body and waits up to 2,400,000 ms (40 minutes) for the reply.
     * A connection or HTTP error from execute is not caught here and propagates to the caller.
     */
    private AjaxResult dpcOperation(String url, Map req) {
        String jsonStringReq = JSON.toJSONString(req);
        log.info("请求url：" + url);
        log.info("请求参数：" + jsonStringReq);
        String json = HttpUtil.createPost(url).header("Content-Type", "application/json;charset=UTF-8")
                .timeout(2400000).body(jsonStringReq).execute().body();
        log.info("返回结果：" + json);
        JSONObject jsonObject = null;
        // A reply that fastjson cannot parse is logged and leaves jsonObject null, which becomes a
        // failure result rather than an exception.
        try {
            jsonObject = JSON.parseObject(json);
        } catch (RuntimeException e) {
            log.error("返回结果解析失败", e);
        }
        // The check needs a numeric 200: a reply whose code is the string "200", or that has no
        // code, counts as failure.
        if(jsonObject != null && Integer.valueOf(200).equals(jsonObject.get("code"))){
            // On success, the number that was sent in the request map is returned as text
            // alongside the message.
            return AjaxResult.success("审核成功", null, req.get("oddNumber") + "");
        } else {
            return AjaxResult.fail("审核失败");
        }
    }

    /**
     * Three-way split for types whose approval goes only to DPC. 1 sends the document to
     * dpcCommonCheck through the injected bean, 2 returns it, and anything else transfers it,
     * using the table settings stamped by dpcCheck.
     */
    private AjaxResult otherCheck(DpcCheck dpcCheck, HttpCommonReq httpCommonReq){
        if("1".equals(httpCommonReq.getConfirmRes())){//同意
            return dpcService.dpcCommonCheck(dpcCheck, httpCommonReq);//调用dp审核，审核成功后吊起我们的审核
        } else if ("2".equals(httpCommonReq.getConfirmRes())){//退回
            returnBill(httpCommonReq);
            return AjaxResult.success();
        } else{//转审  进行原单转审操作
            updateReviewMan(httpCommonReq);
            return AjaxResult.success();
        }
    }

    /**
     * Public so it can be reached through the injected dpcService reference. It fills the DpcCheck
     * from the request, hands it to the inherited checkBillByDpc and maps isSuccess on the reply
     * to a success or failure result.
     */
    public AjaxResult dpcCommonCheck(DpcCheck dpcCheck, HttpCommonReq httpCommonReq){
        // The DPC company field comes from database, whereas the typed approval entities and
        // srmCheck take companyId.
        dpcCheck.setCompanyId(httpCommonReq.getDatabase());
        dpcCheck.setUserId(httpCommonReq.getUserId());
        // Ticket id is the type after any alias rewrite, and ticket number is oddNumber after any
        // change-order split. For example, type 56 with number 000123 reaches DPC as ticket
        // PURI07, number 000123.
        dpcCheck.setTicketId(httpCommonReq.getType());
        dpcCheck.setTicketType(httpCommonReq.getOddType());
        dpcCheck.setTicketNo(httpCommonReq.getOddNumber());
        // When no version was set, an empty string is sent rather than null; among the branches
        // above, only the change-order branches set a version.
        if(StringUtils.isNotEmpty(httpCommonReq.getOddVersion())){
            dpcCheck.setTicketVer(httpCommonReq.getOddVersion());
        } else {
            dpcCheck.setTicketVer("");
        }

        // Serial number and source IP are always sent as empty strings.
        dpcCheck.setSerialNo("");
        // Fixed at Y because every caller reaches this method only when confirmRes is 1; returns
        // and transfers never come through here.
        dpcCheck.setOperateId("Y");//审核操作码
        dpcCheck.setConfirmDate(httpCommonReq.getConfirmDate());
        dpcCheck.setSourceIp("");
        // The reply is judged only by the inherited isSuccess.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);
        if(this.isSuccess(jsonObject)){
            // The success text joins oddType and the bare number with a dash; for example, 2201
            // and 000123 give 2201-000123, without any change-order version.
            return AjaxResult.success("审核成功", null, httpCommonReq.getOddType() + "-" + httpCommonReq.getOddNumber());
        } else {
            return AjaxResult.fail("审核失败");
        }
    }

}
