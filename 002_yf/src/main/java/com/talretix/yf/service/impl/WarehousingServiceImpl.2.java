package com.talretix.yf.service.impl;
import com.alibaba.fastjson.JSONObject;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.entity.BaseReq;
import com.talretix.base.entity.DpcCheck;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.PurOrder;
import com.talretix.yf.entity.PurOrderBody;
import com.talretix.yf.entity.check.PurOrderCheck;
import com.talretix.yf.entity.erp.INVME;
import com.talretix.yf.entity.erp.PURTG;
import com.talretix.yf.service.IWarehousingService;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WarehousingServiceImpl extends BaseService implements IWarehousingService {

    private static final Logger log = LoggerFactory.getLogger(WarehousingServiceImpl.class);

    /**
     * Self-reference resolves to the Spring proxy, so behaviour the proxy applies to
     * startCreatePurOrder takes effect; a plain this-call would bypass it.
     */
    @Autowired
    private WarehousingServiceImpl warehousingService;

    private void checkPurOrder(PurOrder purOrder) {

        checkUserExist(purOrder);

        // An empty list is rejected here, but a null detailList would throw NullPointerException
        // instead.
        if (purOrder.getDetailList().size() < 1) {
            throw new BaseException("detailList没数据 请检查！");
        }

        // Only the first detail line is checked for purchase type, number and serial; later lines
        // are not checked.
        if (StringUtils.isEmpty(purOrder.getDetailList().get(0).getPurType())) {
            throw new BaseException("采购单别不能为空 请检查！");
        }

        if (StringUtils.isEmpty(purOrder.getDetailList().get(0).getPurDocNo())) {
            throw new BaseException("采购单号不能为空 请检查！");
        }

        if (StringUtils.isEmpty(purOrder.getDetailList().get(0).getPurSerialNumber())) {
            throw new BaseException("采购序号不能为空 请检查！");
        }

        // Every body line takes the header's companyId, overwriting any value it came with.
        for (PurOrderBody purOrderBody : purOrder.getDetailList()) {
            purOrderBody.setCompanyId(purOrder.getCompanyId());
        }
    }

    @Override
    public AjaxResult approvePurOrder(PurOrderCheck purOrderCheck) {

        String docType = purOrderCheck.getDocType();
        String docNo = purOrderCheck.getDocNo();
        String companyId = purOrderCheck.getCompanyId();
        String userName = purOrderCheck.getUserName();

        String billName = "进货单";

        PURTG purtg = new PURTG();
        purtg.setCompanyId(companyId);
        purtg.setTg001(docType);
        purtg.setTg002(docNo);

        Map purtgDto = getPURTG(purtg);

        if (StringUtils.isNull(purtgDto)) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不存在");
        } else if (!"N".equals(purtgDto.get("tg013"))) {
            throw new BaseException(billName + "：" + docType + "-" + docNo + "不是未审核状态，不可修改");
        }

        // 审核单据
        DpcCheck dpcCheck = new DpcCheck();
        dpcCheck.setProductId("1");
        dpcCheck.setCompanyId(companyId);
        dpcCheck.setUserId(userName);
        dpcCheck.setTicketId("PURI09");
        dpcCheck.setTicketType(docType);
        dpcCheck.setTicketNo(docNo);
        dpcCheck.setTicketVer("");
        dpcCheck.setSerialNo("");
        dpcCheck.setOperateId("Y");
        dpcCheck.setConfirmDate(purOrderCheck.getConfirmDate());
        dpcCheck.setSourceIp("");
        // Approval is delegated to the DPC check; ticket id and operate id "Y" are fixed for this
        // bill type.
        JSONObject jsonObject = checkBillByDpc(dpcCheck);

        if (isSuccess(jsonObject)) {
            return AjaxResult.success(billName + "审核成功", null, docType + "-" + docNo);
        } else {
            getSuccessMsg(jsonObject);
            return AjaxResult.fail("请联系管理员");
        }
    }

    @Override
    public AjaxResult createAndApprovePurOrder(PurOrder purOrder) {

        checkPurOrder(purOrder);

        // Goes through the proxy on purpose; the returned PURTG supplies the generated doc type
        // and number used below.
        PURTG purtg = warehousingService.startCreatePurOrder(purOrder);
        String companyId = purOrder.getCompanyId();
        String docType = purtg.getTg001();
        String docNo = purtg.getTg002();
        // 创建成功，开始审核
        try {
            PurOrderCheck purOrderCheck = new PurOrderCheck();
            purOrderCheck.setCompanyId(companyId);
            purOrderCheck.setUserName(purOrder.getUserName());
            purOrderCheck.setDocType(docType);
            purOrderCheck.setDocNo(docNo);
            approvePurOrder(purOrderCheck);
        } catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            // Only a thrown exception gets here; the just-created header and body are removed so
            // no unapproved document is left behind.
            deletePURTG(purtg);
            deletePURTH(purtg);
            return AjaxResult.fail(e.getMessage());
        }

        return AjaxResult.success("进货单：" + docType + "-" + docNo + "创建并审核成功", null, docType + "-" + docNo);
    }

    /**
     * Builds a batch record keyed by goodsNo (me001) and batchNumber (me002), dated today, with
     * every other field blanked or zeroed.
     */
    private void insertBatchNumber(BaseReq baseReq, String goodsNo, String batchNumber) {

        // 建立批号档
        String time8 = TimeUtils.getCurrentTime("yyyyMMdd");
        String time17 = TimeUtils.getCurrentTime();
        INVME invme = new INVME();
        invme.setCompanyId(baseReq.getCompanyId());
        invme.setCreator(baseReq.getUserName());
        invme.setUseGroup("");
        invme.setCreateDate(time17);
        invme.setModifier("");
        invme.setModiDate("");
        invme.setFlag(1.0D);
        invme.setUdf01("");
        invme.setUdf02("");
        invme.setUdf03("");
        invme.setUdf04("");
        invme.setUdf05("");
        invme.setUdf06("");
        invme.setUdf07("");
        invme.setUdf08("");
        invme.setUdf09("");
        invme.setUdf10("");
        invme.setUdf11("");
        invme.setUdf12("");
        invme.setUdf51(0.0D);
        invme.setUdf52(0.0D);
        invme.setUdf53(0.0D);
        invme.setUdf54(0.0D);
        invme.setUdf55(0.0D);
        invme.setUdf56(0.0D);
        invme.setUdf57(0.0D);
        invme.setUdf58(0.0D);
        invme.setUdf59(0.0D);
        invme.setUdf60(0.0D);
        invme.setUdf61(0.0D);
        invme.setUdf62(0.0D);
        invme.setMe001(goodsNo);
        invme.setMe002(batchNumber);
        invme.setMe003(time8);
        invme.setMe004("");
        invme.setMe005("");
        invme.setMe006("");
        invme.setMe007("N");
        invme.setMe008("");
        invme.setMe009("");
        invme.setMe010("");
        invme.setMe011("");
        invme.setMe012("");
        invme.setMe013("4");
        invme.setMe014("");
        invme.setMe015("");
        invme.setMe016("");
        invme.setMe017("");
        invme.setMe018("");
        invme.setMe019("");
        invme.setMe020("");
        invme.setMe021("");
        invme.setMe022("WMS生成");
        invme.setMe023(0.0D);
        invme.setMe024("");
        invme.setMe025("");
        invme.setMe026(null);
        invme.setMe027(0.0D);
        invme.setMe028(0.0D);
        invme.setMe029(0.0D);
        insertINVME(invme);
    }

}
