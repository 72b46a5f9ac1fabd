/*
 * Exposes REST endpoints for inventory transaction documents: other-warehousing entries,
 * allocations, scrap forms, destruction forms, borrowing forms and borrow paybacks. Every handler
 * follows the same three steps. It logs the request object as JSON, passes it to the inherited GET
 * or POST check from BaseController, then returns unchanged what one of three injected services
 * produces. The controller holds no state beyond the logger and those services, so each endpoint's
 * real behaviour lives in the service method it calls. Only the other-warehousing create and
 * update handlers change their input, stamping a modify type before delegating.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.BorrowPayback;
import com.talretix.yf.entity.BorrowingForm;
import com.talretix.yf.entity.DestructionForm;
import com.talretix.yf.entity.OtherWarehousing;
import com.talretix.yf.entity.ScrapForm;
import com.talretix.yf.entity.check.AllocationCheck;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.update.OtherWarehousingUpd;
import com.talretix.yf.service.IInventoryManagementService;
import com.talretix.yf.service.IOutboundService;
import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 库存交易模块
 * @className: InventoryManagementController
 */
@RestController
@Api(value = "===库存交易模块===", tags = "===库存交易模块===")
@ApiSort(30)
@RequestMapping("/")
public class InventoryManagementController extends BaseController {

    /**
     * Shared by every handler to write the whole incoming request, serialized by fastjson, at info
     * level before the check runs, so a request the check rejects still appears in the log.
     */
    private static final Logger log = LoggerFactory.getLogger(InventoryManagementController.class);
    /**
     * Spring fills these fields after construction, so they are set only when the controller is a
     * container-managed bean; this one serves the other-warehousing and borrowing-form endpoints.
     */
    @Autowired
    private IWarehousingService warehousingService;
    /**
     * Serves the allocation, scrap, destruction and borrow-payback endpoints, most of which use
     * the /outbound prefix.
     */
    @Autowired
    private IOutboundService outboundService;
    /**
     * Used only for batch submission and row splitting, for both other-warehousing documents and
     * allocations.
     */
    @Autowired
    private IInventoryManagementService inventoryManagementService;

    /**==========================其它入库单========================================**/
    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.Result<java.util.List < com.talretix.yf.entity.OtherWarehousing>>
     * @description 查询库存交易
     */
    @GetMapping("/warehousing/queryOtherWarehousing")
    @ApiOperation(value = "查询库存交易", notes = "查询库存交易", tags = "库存交易单")
    @ApiOperationSupport(order = 1)
    public Result<List<OtherWarehousing>> queryOtherWarehousing(OtherWarehousing otherWarehousing) {
        // The argument has no @RequestBody, so Spring binds it from query-string parameters, and
        // any field not sent keeps its default when it is logged and checked.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckGet(otherWarehousing);
        // The check's result, if any, is not read, so this line is reached unless the check
        // throws. The service's Result is returned as is, with no paging or wrapping added here.
        return warehousingService.queryOtherWarehousing(otherWarehousing);
    }

    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.AjaxResult
     * @description 新增并审核库存交易
     */
    @PostMapping("/warehousing/createAndApproveOtherWarehousing")
    @ApiOperation(value = "新增并审核库存交易", notes = "新增并审核库存交易", tags = "库存交易单")
    @ApiOperationSupport(order = 3)
    public AjaxResult createAndApproveOtherWarehousing(@RequestBody OtherWarehousing otherWarehousing) {
        // The body is logged exactly as received, before modifyType is overwritten below, so the
        // logged modifyType can differ from the value the service gets.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckPost(otherWarehousing);
        // Set after the check, so the check sees the client's modifyType while the service always
        // receives "1", marking this as the creation path.
        otherWarehousing.setModifyType("1");
        // Creation and approval both happen inside this one service call, and this controller has
        // no create-only endpoint for other-warehousing.
        return warehousingService.createAndApproveOtherWarehousing(otherWarehousing);
    }


    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.AjaxResult
     * @description 修改库存交易
     */
    @PostMapping("/warehousing/updOtherWarehousing")
    @ApiOperation(value = "修改库存交易", notes = "可以修改 交易数量，批号，生产日期，有效日期，复检日期，备注", tags = "库存交易单")
    @ApiOperationSupport(order = 7)
    public AjaxResult updOtherWarehousing(@RequestBody OtherWarehousingUpd otherWarehousing) {
        // Binds OtherWarehousingUpd rather than OtherWarehousing, so only fields declared on that
        // type can come from the body. The API notes list quantity, batch number, production,
        // expiry and retest dates, and remark.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckPost(otherWarehousing);
        // Update paths stamp "2" instead of the "1" used on creation, so a service reading
        // modifyType can tell the two paths apart.
        otherWarehousing.setModifyType("2");
        // Saves the change only; approval is a separate call to approveOtherWarehousing, or the
        // combined endpoint below.
        return warehousingService.updOtherWarehousing(otherWarehousing);
    }


    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.AjaxResult
     * @description 修改并审核库存交易
     */
    @PostMapping("/warehousing/updAndApproveOtherWarehousing")
    @ApiOperation(value = "修改并审核库存交易", notes = "可以修改 交易数量，批号，生产日期，有效日期，复检日期，备注", tags = "库存交易单")
    @ApiOperationSupport(order = 8)
    public AjaxResult updAndApproveOtherWarehousing(@RequestBody OtherWarehousingUpd otherWarehousing) {
        // Uses the same input type and stamping as updOtherWarehousing and differs only in the
        // service method called.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckPost(otherWarehousing);
        // As in the other update handler, this is set after the check, so the check never sees the
        // overwritten value.
        otherWarehousing.setModifyType("2");
        // Update and approval run in one service call, so the caller gets a single AjaxResult for
        // both steps.
        return warehousingService.updAndApproveOtherWarehousing(otherWarehousing);
    }

    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.AjaxResult
     * @description 审核库存交易
     */
    @PostMapping("/warehousing/approveOtherWarehousing")
    @ApiOperation(value = "审核库存交易", notes = "审核库存交易", tags = "库存交易单")
    @ApiOperationSupport(order = 9)
    public AjaxResult approveOtherWarehousing(@RequestBody OtherWarehousingCheck otherWarehousing) {
        // Approval binds OtherWarehousingCheck, a type separate from the document entity, so the
        // request carries only what that type declares.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckPost(otherWarehousing);
        // Nothing is set on the request before delegating, and approval goes to the same
        // warehousing service as create and update.
        return warehousingService.approveOtherWarehousing(otherWarehousing);
    }


    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.AjaxResult
     * @description 库存交易单(分批提交)
     */
    @PostMapping("/warehousing/batchSubmissionOtherWarehousing")
    @ApiOperation(value = "库存交易单(分批提交)", notes = "库存交易单(分批提交)", tags = "库存交易单")
    @ApiOperationSupport(order = 10)
    public AjaxResult batchSubmissionOtherWarehousing(@RequestBody OtherWarehousingUpd otherWarehousing) {
        // Batch submission and row splitting both take OtherWarehousingUpd, but unlike the update
        // handlers they leave modifyType as the client sent it.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckPost(otherWarehousing);
        // Routed to inventoryManagementService rather than warehousingService, which holds the
        // other other-warehousing operations.
        return inventoryManagementService.batchSubmissionOtherWarehousing(otherWarehousing);
    }

    /**
     * @param otherWarehousing
     * @return com.talretix.base.common.AjaxResult
     * @description 库存交易单(拆行)
     */
    @PostMapping("/warehousing/splitRowsOtherWarehousing")
    @ApiOperation(value = "库存交易单(拆行)", notes = "库存交易单(拆行)", tags = "库存交易单")
    @ApiOperationSupport(order = 10)
    public AjaxResult splitRowsOtherWarehousing(@RequestBody OtherWarehousingUpd otherWarehousing) {
        // Uses the same body type and check as batch submission; only the target service method
        // differs.
        log.info(JSON.toJSONString(otherWarehousing));
        /**参数校验*/
        super.commonCheckPost(otherWarehousing);
        // Row splitting is handled by the same service as batch submission.
        return inventoryManagementService.splitRowsOtherWarehousing(otherWarehousing);
    }

    /**==========================调拨单========================================**/
    /**
     * @param allocation
     * @return com.talretix.base.common.Result<java.util.List < com.talretix.yf.entity.Allocation>>
     * @description 查询调拨单
     */
    @GetMapping("/outbound/queryAllocation")
    @ApiOperation(value = "查询调拨单", notes = "查询调拨单", tags = "调拨单")
    @ApiOperationSupport(order = 11)
    public Result<List<Allocation>> queryAllocation(Allocation allocation) {
        // Binds the full Allocation entity from the query string, so any of its fields can be sent
        // as a query parameter.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckGet(allocation);
        // Allocation reads and writes go through outboundService, apart from batch submission and
        // row splitting.
        return outboundService.queryAllocation(allocation);
    }

    /**
     * @param allocation
     * @return com.talretix.base.common.AjaxResult
     * @description 创建调拨单
     */
    @PostMapping("/outbound/createAllocation")
    @ApiOperation(value = "创建调拨单", notes = "创建调拨单", tags = "调拨单")
    @ApiOperationSupport(order = 13)
    public AjaxResult createAllocation(@RequestBody Allocation allocation) {
        // Unlike other-warehousing, allocations have a create-only endpoint, so a document can be
        // saved unapproved and approved later through approveAllocation.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckPost(allocation);
        // The entity is passed on unchanged, and no modifyType or other field is set here for
        // allocations.
        return outboundService.createAllocation(allocation);
    }

    /**
     * @param allocation
     * @return com.talretix.base.common.AjaxResult
     * @description 创建并审核调拨单
     */
    @PostMapping("/outbound/createAndApproveAllocation")
    @ApiOperation(value = "创建并审核调拨单", notes = "创建并审核调拨单", tags = "调拨单")
    @ApiOperationSupport(order = 14)
    public AjaxResult createAndApproveAllocation(@RequestBody Allocation allocation) {
        // Combined counterpart to createAllocation, taking the same Allocation body.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckPost(allocation);
        // One service call covers both creation and approval.
        return outboundService.createAndApproveAllocation(allocation);
    }

    /**
     * @param allocation
     * @return com.talretix.base.common.AjaxResult
     * @description 修改调拨单
     */
    @PostMapping("/outbound/updAllocation")
    @ApiOperation(value = "修改调拨单", notes = "可以修改数量，批号，有效日期，复检日期，生产日期，备注", tags = "调拨单")
    @ApiOperationSupport(order = 15)
    public AjaxResult updAllocation(@RequestBody Allocation allocation) {
        // Takes the full Allocation type rather than a separate update type, so no limit on which
        // fields may change is applied in this controller.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckPost(allocation);
        // Saves the change without approving it.
        return outboundService.updAllocation(allocation);
    }

    /**
     * @param allocation
     * @return com.talretix.base.common.AjaxResult
     * @description 修改并审核调拨单
     */
    @PostMapping("/outbound/updateAndApproveAllocation")
    @ApiOperation(value = "修改并审核调拨单", notes = "可以修改数量，批号，有效日期，复检日期，生产日期，备注", tags = "调拨单")
    @ApiOperationSupport(order = 16)
    public AjaxResult updateAndApproveAllocation(@RequestBody Allocation allocation) {
        // This path spells out "update" while the plain update uses "upd", so clients must match
        // each spelling exactly.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckPost(allocation);
        // Update and approval run in a single service call.
        return outboundService.updateAndApproveAllocation(allocation);
    }

    /**
     * @param allocationCheck
     * @return com.talretix.base.common.AjaxResult
     * @description 审核调拨单
     */
    @PostMapping("/outbound/approveAllocation")
    @ApiOperation(value = "审核调拨单", notes = "审核调拨单", tags = "调拨单")
    @ApiOperationSupport(order = 18)
    public AjaxResult approveAllocation(@RequestBody AllocationCheck allocationCheck) {
        // Approval binds AllocationCheck, a type distinct from Allocation, in the same way
        // other-warehousing approval uses its own check type.
        log.info(JSON.toJSONString(allocationCheck));
        /**参数校验*/
        super.commonCheckPost(allocationCheck);
        // Returns the outbound service's result directly.
        return outboundService.approveAllocation(allocationCheck);
    }


    /**
     * @param allocation
     * @return com.talretix.base.common.AjaxResult
     * @description 调拨单(分批提交)
     */
    @PostMapping("/warehousing/batchSubmissionAllocation")
    @ApiOperation(value = "调拨单(分批提交)", notes = "调拨单(分批提交)", tags = "调拨单")
    @ApiOperationSupport(order = 19)
    public AjaxResult batchSubmissionAllocation(@RequestBody Allocation allocation) {
        // Mapped under /warehousing even though the other allocation endpoints use /outbound, so
        // clients must call this exact path.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckPost(allocation);
        // Sent to inventoryManagementService rather than outboundService, which handles the
        // remaining allocation operations.
        return inventoryManagementService.batchSubmissionAllocation(allocation);
    }

    /**
     * @param allocation
     * @return com.talretix.base.common.AjaxResult
     * @description 调拨单(拆行)
     */
    @PostMapping("/warehousing/splitRowsAllocation")
    @ApiOperation(value = "调拨单(拆行)", notes = "调拨单(拆行)", tags = "调拨单")
    @ApiOperationSupport(order = 20)
    public AjaxResult splitRowsAllocation(@RequestBody Allocation allocation) {
        // Also sits under /warehousing, like batch submission for allocations.
        log.info(JSON.toJSONString(allocation));
        /**参数校验*/
        super.commonCheckPost(allocation);
        // Row splitting for allocations shares its service with batch submission.
        return inventoryManagementService.splitRowsAllocation(allocation);
    }

    /**==========================报废单========================================**/
    /**
     * @param baseQueryReq
     * @return com.talretix.base.common.Result<java.util.List < com.talretix.yf.entity.ScrapForm>>
     * @description 查询报废单
     */
    @GetMapping("/outbound/queryScrapForm")
    @ApiOperation(value = "查询报废单", notes = "查询报废单", tags = "报废单")
    @ApiOperationSupport(order = 21)
    public Result<List<ScrapForm>> queryScrapForm(BaseQueryReq baseQueryReq) {
        // Takes the generic BaseQueryReq instead of ScrapForm, so only fields that base type
        // declares can filter scrap forms, while the result is still typed as ScrapForm.
        log.info(JSON.toJSONString(baseQueryReq));
        /**参数校验*/
        super.commonCheckGet(baseQueryReq);
        // Scrap forms are served by outboundService.
        return outboundService.queryScrapForm(baseQueryReq);
    }

    /**
     * @param scrapForm
     * @return com.talretix.base.common.AjaxResult
     * @description 创建并审核报废单
     */
    @PostMapping("/outbound/createAndApproveScrapForm")
    @ApiOperation(value = "创建并审核报废单", notes = "创建并审核报废单", tags = "报废单")
    @ApiOperationSupport(order = 23)
    public AjaxResult createAndApproveScrapForm(@RequestBody ScrapForm scrapForm) {
        // Scrap forms have no create-only or approve-only endpoint here, so creation always comes
        // with approval in this call.
        log.info(JSON.toJSONString(scrapForm));
        /**参数校验*/
        super.commonCheckPost(scrapForm);
        return outboundService.createAndApproveScrapForm(scrapForm);
    }

    /**
     * @param scrapForm
     * @return com.talretix.base.common.AjaxResult
     * @description 修改并审核报废单
     */
    @PostMapping("/outbound/updAndApproveScrapForm")
    @ApiOperation(value = "修改并审核报废单", notes = "修改并审核报废单", tags = "报废单")
    @ApiOperationSupport(order = 25)
    public AjaxResult updAndApproveScrapForm(@RequestBody ScrapForm scrapForm) {
        // Update and approval are likewise combined, and the full ScrapForm body is sent.
        log.info(JSON.toJSONString(scrapForm));
        /**参数校验*/
        super.commonCheckPost(scrapForm);
        return outboundService.updAndApproveScrapForm(scrapForm);
    }

    /**==========================销毁单========================================**/
    /**
     * @param destructionForm
     * @return com.talretix.base.common.Result<java.util.List < com.talretix.yf.entity.DestructionForm>>
     * @description 查询 销毁单
     */
    @GetMapping("/outbound/queryDestructionForm")
    @ApiOperation(value = "查询销毁单", notes = "查询销毁单", tags = "销毁单")
    @ApiOperationSupport(order = 31)
    public Result<List<DestructionForm>> queryDestructionForm(DestructionForm destructionForm) {
        // Unlike the scrap-form query, this binds the DestructionForm entity itself from the query
        // string, so its own fields can act as filters.
        log.info(JSON.toJSONString(destructionForm));
        /**参数校验*/
        super.commonCheckGet(destructionForm);
        // Destruction forms are served by outboundService.
        return outboundService.queryDestructionForm(destructionForm);
    }

    /**
     * @param destructionForm
     * @return com.talretix.base.common.AjaxResult
     * @description 创建并审核 销毁单
     */
    @PostMapping("/outbound/createAndApproveDestructionForm")
    @ApiOperation(value = "创建并审核销毁单", notes = "创建并审核销毁单", tags = "销毁单")
    @ApiOperationSupport(order = 33)
    public AjaxResult createAndApproveDestructionForm(@RequestBody DestructionForm destructionForm) {
        // As with scrap forms, the only write endpoints are the two combined create-and-approve
        // and update-and-approve calls.
        log.info(JSON.toJSONString(destructionForm));
        /**参数校验*/
        super.commonCheckPost(destructionForm);
        return outboundService.createAndApproveDestructionForm(destructionForm);
    }

    /**
     * @param destructionForm
     * @return com.talretix.base.common.AjaxResult
     * @description 修改并审核销毁单
     */
    @PostMapping("/outbound/updAndApproveDestructionForm")
    @ApiOperation(value = "修改并审核销毁单", notes = "修改并审核销毁单", tags = "销毁单")
    @ApiOperationSupport(order = 35)
    public AjaxResult updAndApproveDestructionForm(@RequestBody DestructionForm destructionForm) {
        log.info(JSON.toJSONString(destructionForm));
        /**参数校验*/
        super.commonCheckPost(destructionForm);
        // The body is delegated unchanged.
        return outboundService.updAndApproveDestructionForm(destructionForm);
    }

    /**==========================借入单(借出单)========================================**/
    /**
     * @param borrowingForm
     * @return com.talretix.base.common.Result<java.util.List < com.talretix.yf.entity.BorrowingForm>>
     * @description 查询 借入(借出)单
     */
    @GetMapping("/warehousing/queryBorrowingForm")
    @ApiOperation(value = "查询借入(借出)单", notes = "查询借入(借出)单", tags = "借入(借出)单")
    @ApiOperationSupport(order = 41)
    public Result<List<BorrowingForm>> queryBorrowingForm(BorrowingForm borrowingForm) {
        // Borrowing forms, covering both borrowing in and lending out per the API tags, are
        // handled by warehousingService.
        log.info(JSON.toJSONString(borrowingForm));
        /**参数校验*/
        super.commonCheckGet(borrowingForm);
        return warehousingService.queryBorrowingForm(borrowingForm);
    }

    /**
     * @param borrowingForm
     * @return com.talretix.base.common.AjaxResult
     * @description 创建借入(借出)单
     */
    @PostMapping("/warehousing/createBorrowWarehousing")
    @ApiOperation(value = "创建借入(借出)单", notes = "创建借入(借出)单", tags = "借入(借出)单")
    @ApiOperationSupport(order = 43)
    public AjaxResult createBorrowWarehousing(@RequestBody BorrowingForm borrowingForm) {
        // Create-only endpoint; approval is available later through the update-and-approve and
        // single-line approval endpoints below.
        log.info(JSON.toJSONString(borrowingForm));
        /**参数校验*/
        super.commonCheckPost(borrowingForm);
        return warehousingService.createBorrowWarehousing(borrowingForm);
    }

    /**
     * @param borrowingForm
     * @return com.talretix.base.common.AjaxResult
     * @description 创建并审核借入(借出)单
     */
    @PostMapping("/warehousing/createAndApproveBorrowWarehousing")
    @ApiOperation(value = "创建并审核借入(借出)单", notes = "创建并审核借入(借出)单", tags = "借入(借出)单")
    @ApiOperationSupport(order = 45)
    public AjaxResult createAndApproveBorrowWarehousing(@RequestBody BorrowingForm borrowingForm) {
        // Creation and approval run in one call.
        log.info(JSON.toJSONString(borrowingForm));
        /**参数校验*/
        super.commonCheckPost(borrowingForm);
        return warehousingService.createAndApproveBorrowWarehousing(borrowingForm);
    }


    /**
     * @param borrowingForm
     * @return com.talretix.base.common.AjaxResult
     * @description 修改并审核借入(借出)单
     */
    @PostMapping("/warehousing/updateAndApproveBorrowWarehousing")
    @ApiOperation(value = "修改并审核借入(借出)单", notes = "修改并审核借入(借出)单", tags = "借入(借出)单")
    @ApiOperationSupport(order = 46)
    public AjaxResult updateAndApproveBorrowWarehousing(@RequestBody BorrowingForm borrowingForm) {
        // There is no update-only endpoint for borrowing forms here, so a change always comes with
        // approval.
        log.info(JSON.toJSONString(borrowingForm));
        /**参数校验*/
        super.commonCheckPost(borrowingForm);
        return warehousingService.updateAndApproveBorrowWarehousing(borrowingForm);
    }


    /**
     * @param borrowingForm
     * @return com.talretix.base.common.AjaxResult
     * @description 借入(借出)单 单行审核
     */
    @PostMapping("/warehousing/singleLineApproveBorrowWarehousing")
    @ApiOperation(value = "借入(借出)单 单行审核", notes = "借入(借出)单 单行审核", tags = "借入(借出)单")
    @ApiOperationSupport(order = 47)
    public AjaxResult singleLineApproveBorrowWarehousing(@RequestBody BorrowingForm borrowingForm) {
        // Single-line approval takes the whole BorrowingForm body rather than a dedicated check
        // type, and this controller does not pick out the line itself.
        log.info(JSON.toJSONString(borrowingForm));
        /**参数校验*/
        super.commonCheckPost(borrowingForm);
        return warehousingService.singleLineApproveBorrowWarehousing(borrowingForm);
    }

    /**==========================借入(借出)归还单========================================**/
    /**
     * @param borrowPayback
     * @return com.talretix.base.common.Result<java.util.List < com.talretix.yf.entity.BorrowPayback>>
     * @description 查询 借入(借出)归还单
     */
    @GetMapping("/outbound/queryBorrowPayback")
    @ApiOperation(value = "查询借入(借出)归还单", notes = "查询借入(借出)归还单", tags = "借入(借出)归还单")
    @ApiOperationSupport(order = 51)
    public Result<List<BorrowPayback>> queryBorrowPayback(BorrowPayback borrowPayback) {
        // Paybacks are served by outboundService, while the borrowing forms they relate to go
        // through warehousingService.
        log.info(JSON.toJSONString(borrowPayback));
        /**参数校验*/
        super.commonCheckGet(borrowPayback);
        return outboundService.queryBorrowPayback(borrowPayback);
    }

    /**
     * @param borrowPayback
     * @return com.talretix.base.common.AjaxResult
     * @description 创建并审核借入(借出)归还单
     */
    @PostMapping("/outbound/createAndApproveBorrowPayback")
    @ApiOperation(value = "创建并审核借入(借出)归还单", notes = "创建并审核借入(借出)归还单", tags = "借入(借出)归还单")
    @ApiOperationSupport(order = 53)
    public AjaxResult createAndApproveBorrowPayback(@RequestBody BorrowPayback borrowPayback) {
        // As with scrap and destruction forms, paybacks are only written through combined
        // create-and-approve or update-and-approve calls.
        log.info(JSON.toJSONString(borrowPayback));
        /**参数校验*/
        super.commonCheckPost(borrowPayback);
        return outboundService.createAndApproveBorrowPayback(borrowPayback);
    }


    /**
     * @param borrowPayback
     * @return com.talretix.base.common.AjaxResult
     * @description 修改并审核借入(借出)归还单
     */
    @PostMapping("/outbound/updAndApproveBorrowPayback")
    @ApiOperation(value = "修改并审核借入(借出)归还单", notes = "修改并审核借入(借出)归还单", tags = "借入(借出)归还单")
    @ApiOperationSupport(order = 55)
    public AjaxResult updAndApproveBorrowPayback(@RequestBody BorrowPayback borrowPayback) {
        // Like every handler here, this one logs, checks, then returns the service result without
        // change.
        log.info(JSON.toJSONString(borrowPayback));
        /**参数校验*/
        super.commonCheckPost(borrowPayback);
        return outboundService.updAndApproveBorrowPayback(borrowPayback);
    }
}
