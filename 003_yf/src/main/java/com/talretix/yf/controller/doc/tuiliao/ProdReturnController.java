/*
 * Exposes HTTP endpoints for production and outsourcing material-return documents and hands each
 * request to the injected warehousing service, returning that service's result unchanged. Each
 * handler logs a JSON form of its request, runs the inherited GET or POST check from
 * BaseController, and then delegates. The two query endpoints share one service method and differ
 * only in the tc008 value they set. Writes are split into create, create-and-approve, update and
 * approve calls on the same service.
 */
package com.talretix.yf.controller.doc.tuiliao;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.check.ProdReturnCheck;
import com.talretix.yf.entity.update.ProdReturnUpd;
import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "生产(委外)退料单", tags = "生产(委外)退料单")
@ApiSort(12)
@RequestMapping("/prodReturn")
public class ProdReturnController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(ProdReturnController.class);

    /**
     * This one service instance serves every handler in the controller, including both query
     * variants.
     */
    @Autowired
    private IWarehousingService warehousingService;

    @GetMapping("/queryProdReturn")
    @ApiOperation(value = "查询生产退料单", notes = "查询生产(委外)退料单")
    @ApiOperationSupport(order = 21)
    public Result<List<ProdReturn>> queryProdReturn(BaseQueryReq baseQueryReq) {
        // Only company, user name and the update-time window are carried over, so the service
        // filters on just these plus tc008; any other BaseQueryReq field is not passed on.
        ProdReturn prodReturn = new ProdReturn();
        prodReturn.setCompanyId(baseQueryReq.getCompanyId());
        prodReturn.setUserName(baseQueryReq.getUserName());
        prodReturn.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
        prodReturn.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
        log.info(JSON.toJSONString(baseQueryReq));
        // The check is applied to the original request after prodReturn has already been filled
        // from it.
        commonCheckGet(baseQueryReq);
        // document type code for production returns
        prodReturn.setTc008("56");
        return warehousingService.queryProdReturn(prodReturn);
    }

    @GetMapping("/queryOutsourcingReturn")
    @ApiOperation(value = "查询委外退料单", notes = "查询生产(委外)退料单")
    @ApiOperationSupport(order = 22)
    public Result<List<ProdReturn>> queryOutsourcingReturn(BaseQueryReq baseQueryReq) {
        // This mirrors queryProdReturn except for the tc008 value, so a change to the copied
        // filters has to be made in both methods.
        ProdReturn prodReturn = new ProdReturn();
        prodReturn.setCompanyId(baseQueryReq.getCompanyId());
        prodReturn.setUserName(baseQueryReq.getUserName());
        prodReturn.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
        prodReturn.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
        log.info(JSON.toJSONString(baseQueryReq));
        commonCheckGet(baseQueryReq);
        // document type code for outsourcing returns
        prodReturn.setTc008("57");
        return warehousingService.queryProdReturn(prodReturn);
    }

    @PostMapping("/createProdReturn")
    @ApiOperation(value = "新增生产(委外)退料单", notes = "新增生产(委外)退料单")
    @ApiOperationSupport(order = 23)
    public AjaxResult createProdReturn(@RequestBody ProdReturn prodReturn) {
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        // Creation and approval are separate service calls here; /createAndApproveProdReturn does
        // both in one request.
        return warehousingService.createProdReturn(prodReturn);
    }

    @PostMapping("/createAndApproveProdReturn")
    @ApiOperation(value = "新增并审核生产(委外)退料单", notes = "新增并审核生产(委外)退料单")
    @ApiOperationSupport(order = 25)
    public AjaxResult createAndApproveProdReturn(@RequestBody ProdReturn prodReturn) {
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        return warehousingService.createAndApproveProdReturn(prodReturn);
    }

    @PostMapping("/updProdReturn")
    @ApiOperation(value = "修改生产(委外)退料", notes = "只可修改单身的数量，批号")
    @ApiOperationSupport(order = 27)
    public AjaxResult updProdReturn(@RequestBody ProdReturnUpd prodReturn) {
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        return warehousingService.updProdReturn(prodReturn);
    }

    @PostMapping("/approveProdReturn")
    @ApiOperation(value = "审核生产(委外)退料", notes = "审核生产(委外)退料")
    @ApiOperationSupport(order = 29)
    public AjaxResult approveProdReturn(@RequestBody ProdReturnCheck prodReturnCheck) {
        // copyProperties copies same-named, type-compatible properties from the check object;
        // ProdReturn properties with no counterpart stay unset. The copy comes first, so the log
        // line shows the converted object rather than the raw request.
        ProdReturn prodReturn=new ProdReturn();
        BeanUtils.copyProperties(prodReturnCheck,prodReturn);
        log.info(JSON.toJSONString(prodReturn));
        // The check runs on prodReturnCheck, while the service receives the copy made above.
        commonCheckPost(prodReturnCheck);
        // Set after the copy, so any modifyType value copied from the request is always replaced
        // before approval.
        prodReturn.setModifyType("3");
        return warehousingService.approveProdReturn(prodReturn);
    }
}
