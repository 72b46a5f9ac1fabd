/*
 * Stock-adjustment endpoints under /adjustment. Two POST handlers read JSON bodies, three GET
 * handlers bind query parameters into entity objects, and one GET streams a stored attachment
 * file. Each data handler rejects an empty companyId before calling IAdjustmentService and
 * otherwise returns the service's result unchanged. POST handlers report the rejection through
 * AjaxResult.fail, and GET handlers through a Result carrying HttpStatus.ERROR and null data.
 */
package com.talretix.yf.controller.basic.old;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.HttpStatus;
import com.talretix.base.common.Result;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.FileUtils;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.entity.AnalysisWorkOrders;
import com.talretix.yf.entity.GoodsEnclosure;
import com.talretix.yf.entity.InventoryItem;
import com.talretix.yf.entity.ShortageMaterials;
import com.talretix.yf.entity.VarianceAdjustment;
import com.talretix.yf.service.IAdjustmentService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ApiSort(3)
@Api(value = "调整业务集合" ,tags = {"==调整业务集合=="})
@RequestMapping("/adjustment")
public class AdjustmentController {


    private static final Logger log = LoggerFactory.getLogger(AdjustmentController.class);

    @Autowired
    private IAdjustmentService adjustmentService;

    @PostMapping("/generateVarianceAdjustment")
    @ApiOperation(value = "盘盈盘亏回写接口", notes = "盘盈盘亏回写接口")
    @ApiOperationSupport( order = 1)
    public AjaxResult generateVarianceAdjustment(@RequestBody VarianceAdjustment varianceAdjustment){
        // Logging comes before validation, so rejected bodies are still recorded; fastjson
        // serializes the bound entity.
        log.info(JSON.toJSONString(varianceAdjustment));
        if(StringUtils.isEmpty(varianceAdjustment.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        return adjustmentService.generateVarianceAdjustment(varianceAdjustment);
    }

    @PostMapping("/inventoryItemSubmission")
    @ApiOperation(value = "盘点料件提交接口", notes = "盘点料件提交接口")
    @ApiOperationSupport( order = 2)
    public AjaxResult inventoryItemSubmission(@RequestBody InventoryItem inventoryItem){
        log.info(JSON.toJSONString(inventoryItem));
        if(StringUtils.isEmpty(inventoryItem.getCompanyId())){
            return AjaxResult.fail("请输入companyId");
        }
        return adjustmentService.inventoryItemSubmission(inventoryItem);
    }




    @GetMapping("/queryShortageMaterials")
    @ApiOperation(value = "ERP欠料表查询接口", notes = "ERP欠料表查询接口")
    @ApiOperationSupport( order = 10)
    public Result<List<ShortageMaterials>> queryShortageMaterials(ShortageMaterials shortageMaterials){
        log.info(JSON.toJSONString(shortageMaterials));
        if(StringUtils.isEmpty(shortageMaterials.getCompanyId())){
            // The failure is returned rather than thrown, with HttpStatus.ERROR as the code and
            // null in place of the list.
            return new Result<>(HttpStatus.ERROR,"请输入companyId",null);
        }
        return adjustmentService.queryShortageMaterials(shortageMaterials);
    }

    @GetMapping("/queryGoodsEnclosure")
    @ApiOperation(value = "品号附件查询接口", notes = "品号附件查询接口")
    @ApiOperationSupport( order = 15)
    public Result<List<GoodsEnclosure>> queryGoodsEnclosure(GoodsEnclosure goodsEnclosure){
        log.info(JSON.toJSONString(goodsEnclosure));
        if(StringUtils.isEmpty(goodsEnclosure.getCompanyId())){
            return new Result<>(HttpStatus.ERROR,"请输入companyId",null);
        }
        return adjustmentService.queryGoodsEnclosure(goodsEnclosure);
    }

    @GetMapping("/download")
    @ApiOperation(value = "品号附件下载接口", notes = "品号附件下载接口")
    @ApiOperationSupport( order = 19)
    public void fileDownload(String docId, String fileName, HttpServletResponse response, HttpServletRequest request)
    {
        if(StringUtils.isEmpty(docId)){
            throw new BaseException("请输入docId");
        }
        // Requiring exactly 10 characters keeps the substring(3,7) below within range.
        if(docId.length() != 10){
            throw new BaseException("docId长度错误");
        }
        // docId becomes part of the file path; reject path separators and parent references
        if(docId.contains("..") || docId.contains("/") || docId.contains("\\")){
            throw new BaseException("docId格式错误");
        }
        if(StringUtils.isEmpty(fileName)){
            throw new BaseException("请输入fileName");
        }
        try
        {
            // The folder is characters 3 to 6 of docId followed by 000, and the file is docId with
            // extension .001. For example, docId AB12345678 gives
            // D:/DocLibrary/2345000/AB12345678.001.
            String filePath = "D:/DocLibrary/"+docId.substring(3,7)+"000/"+docId+".001";
            // The download name is the caller's fileName with the current millisecond timestamp
            // prepended, with no separator. It only names the attachment and plays no part in
            // locating the file.
            String realFileName = System.currentTimeMillis() + fileName;
            // The content type and attachment header are set before any bytes are written, because
            // headers can no longer change once the response is committed.
            response.setContentType("application/octet-stream");
            FileUtils.setAttachmentResponseHeader(response, realFileName);
            FileUtils.writeBytes(filePath, response.getOutputStream());
        }
        catch (Exception e)
        {
            // Failures are logged. If nothing has been sent yet, the response is reset and an error
            // is raised; once output is committed, the client can only get a partial body.
            log.error("下载文件失败", e);
            if (!response.isCommitted())
            {
                response.reset();
                throw new BaseException("下载文件失败");
            }
        }
    }

    @GetMapping("/analysisWorkOrders")
    @ApiOperation(value = "工单齐套分析", notes = "工单齐套分析")
    @ApiOperationSupport( order = 15)
    public Result<List<AnalysisWorkOrders>> analysisWorkOrders(AnalysisWorkOrders analysisWorkOrders){
        if(StringUtils.isEmpty(analysisWorkOrders.getCompanyId())){
            return new Result<>(HttpStatus.ERROR,"请输入companyId",null);
        }
        return adjustmentService.analysisWorkOrders(analysisWorkOrders);
    }


}
