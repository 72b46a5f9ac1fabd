/*
 * Exposes HTTP endpoints for production and outsourced material picking, material returns,
 * production warehousing, outsourced purchase receipts and outsourced goods returns, each a thin
 * wrapper that logs the request as JSON, runs a check inherited from BaseController and hands the
 * object to one of four injected services. GET queries either copy company, user and update-time
 * range from a BaseQueryReq into an entity or pass the request straight through. POST writes take
 * a request body. Picking and material-return writes go through one shared lock and turn service
 * exceptions into failure results, while the other writes call their service directly and let
 * exceptions propagate.
 */
package com.talretix.yf.controller.basic;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.entity.BaseQueryReq;
import com.talretix.yf.controller.basic.bc.BaseController;
import com.talretix.yf.entity.OutPurOrder;
import com.talretix.yf.entity.OutReturnGoods;
import com.talretix.yf.entity.ProdPicking;
import com.talretix.yf.entity.ProdReturn;
import com.talretix.yf.entity.ProdWarehousing;
import com.talretix.yf.entity.ReturnGoods;
import com.talretix.yf.entity.check.OutPurOrderCheck;
import com.talretix.yf.entity.check.OutReturnGoodsCheck;
import com.talretix.yf.entity.check.ProdPickingCheck;
import com.talretix.yf.entity.check.ProdReturnCheck;
import com.talretix.yf.entity.check.ProdWarehousingCheck;
import com.talretix.yf.entity.update.ProdReturnUpd;
import com.talretix.yf.entity.update.ProdWarehousingUpd;
import com.talretix.yf.service.IOutboundService;
import com.talretix.yf.service.IProductionManagementService;
import com.talretix.yf.service.IQmService;
import com.talretix.yf.service.IWarehousingService;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.github.xiaoymin.knife4j.annotations.ApiSort;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 生产管理
 * 包括出库（领料）、入库（退料）
 * 委外进货、委外退货
 * </p>
 */
@RestController
@Api(value = "===生产管理模块===", tags = "===生产管理模块===")
@ApiSort(40)
@RequestMapping("/")
public class ProductionManagementController extends BaseController {

    /**
     * Shared by every endpoint; each method writes its incoming request as a fastjson string at
     * info level before the check and the service call, so the log shows what the client sent even
     * when a later step fails.
     */
    private static final Logger log = LoggerFactory.getLogger(ProductionManagementController.class);

    /**
     * Handles the warehousing-side documents: material returns, production warehousing and
     * outsourced purchase receipts, for both queries and writes.
     */
    @Autowired
    private IWarehousingService warehousingService;
    /**
     * Handles the outbound-side documents: picking, and outsourced goods returns.
     */
    @Autowired
    private IOutboundService outboundService;
    /**
     * Used only for batch submission and row splitting of picking documents.
     */
    @Autowired
    private IProductionManagementService productionManagementService;
    /**
     * Used only by the single-row acceptance endpoint for outsourced purchase receipts.
     */
    @Autowired
    private IQmService qmService;

    /**
     * One lock per controller instance, held around the service call in the picking and
     * material-return writes, so at most one of those writes runs at a time on this instance.
     * Reads and the warehousing, purchase-receipt and goods-return writes never take it. Each
     * caller acquires it before its try and releases it in finally, so a thrown service exception
     * or the early return in catch still unlocks.
     */
    Lock lock = new ReentrantLock();

    /**
     * 查询生产领料单
     *
     * @param baseQueryReq
     * @return
     */
    @GetMapping(value = "/outbound/queryProdPicking")
    @ApiOperation(value = "查询生产领料单", notes = "查询生产领料单", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 1)
    public Result<List<ProdPicking>> queryProdPicking(BaseQueryReq baseQueryReq) {
        // Builds a fresh ProdPicking filter from only four request fields (company, user,
        // update-time start and end); nothing else in BaseQueryReq is copied here.
        log.info(JSON.toJSONString(baseQueryReq));
        ProdPicking prodPicking = new ProdPicking();
        prodPicking.setCompanyId(baseQueryReq.getCompanyId());
        prodPicking.setUserName(baseQueryReq.getUserName());
        prodPicking.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
        prodPicking.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
        // The check runs on the filter entity rather than the raw request, and before Tc008 is
        // set, so the Tc008 value written next is the one the service sees.
        commonCheckGet(prodPicking);
        // This fixed code is the only thing separating this endpoint from queryOutsourcingPicking:
        // both call the same service method, with "54" here and "55" there.
        prodPicking.setTc008("54");
        return outboundService.queryProdPicking(prodPicking);
    }

    /**
     * 查询委外领料单
     *
     * @param baseQueryReq
     * @return
     */
    @GetMapping(value = "/outbound/queryOutsourcingPicking")
    @ApiOperation(value = "查询委外领料单", notes = "查询委外领料单", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 2)
    public Result<List<ProdPicking>> queryOutsourcingPicking(BaseQueryReq baseQueryReq) {
        // Identical to queryProdPicking except for the Tc008 code "55" set below; the same
        // outboundService query serves both.
        log.info(JSON.toJSONString(baseQueryReq));
        ProdPicking prodPicking = new ProdPicking();
        prodPicking.setCompanyId(baseQueryReq.getCompanyId());
        prodPicking.setUserName(baseQueryReq.getUserName());
        prodPicking.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
        prodPicking.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
        commonCheckGet(prodPicking);
        prodPicking.setTc008("55");
        return outboundService.queryProdPicking(prodPicking);
    }

    /**
     * 新增生产（委外）领料单
     *
     * @param prodPicking
     * @return
     */
    @PostMapping("/outbound/createProdPicking")
    @ApiOperation(value = "新增生产（委外）领料单", notes = "新增生产（委外）领料单", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 3)
    public AjaxResult createProdPicking(@RequestBody ProdPicking prodPicking) {
        // The inherited POST check runs before locking, so anything it throws leaves the lock
        // untouched and is not caught by the catch below.
        log.info(JSON.toJSONString(prodPicking));
        commonCheckPost(prodPicking);
        AjaxResult ajaxResult = null;
        // Acquired outside the try so that finally only unlocks a lock this thread actually holds;
        // if lock() sat inside and failed, unlock() would throw IllegalMonitorStateException.
        lock.lock();
        try {
            ajaxResult = outboundService.createProdPicking(prodPicking);
        } catch (Exception e) {
            // Any exception from the service becomes a failure result carrying only the exception
            // message, which can be null; the stack trace is not logged here. The return inside
            // catch still runs finally first.
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 新增并审核生产（委外）领料单
     *
     * @param prodPicking
     * @return
     */
    @PostMapping("/outbound/createAndApproveProdPicking")
    @ApiOperation(value = "新增并审核生产（委外）领料单", notes = "新增并审核生产（委外）领料单", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 3)
    public AjaxResult createAndApproveProdPicking(@RequestBody ProdPicking prodPicking) {
        // Same check, lock and exception mapping as createProdPicking; only the service call
        // differs, combining creation and approval in one step.
        log.info(JSON.toJSONString(prodPicking));
        commonCheckPost(prodPicking);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = outboundService.createAndApproveProdPicking(prodPicking);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 修改并审核生产（委外）领料单
     *
     * @param prodPicking
     * @return
     */
    @PostMapping(value = "/outbound/updAndApproveProdPicking")
    @ApiOperation(value = "修改并审核生产（委外）领料单", notes = "修改并审核生产（委外）领料单", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 5)
    public AjaxResult updAndApproveProdPicking(@RequestBody ProdPicking prodPicking) {
        log.info(JSON.toJSONString(prodPicking));
        commonCheckPost(prodPicking);
        // Stamped after the check, so the check sees the client's value and the service always
        // receives "2" whatever the body carried.
        prodPicking.setModifyType("2");
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = outboundService.updAndApproveProdPicking(prodPicking);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 修改并审核委外领料单
     *
     * @param prodPicking
     * @return
     */
    @PostMapping(value = "/outbound/updAndApproveOutsourcingPicking")
    @ApiOperation(value = "修改并审核委外领料单(弃用)", notes = "修改并审核委外领料单(弃用)", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 9)
    public AjaxResult updAndApproveOutsourcingPicking(@RequestBody ProdPicking prodPicking) {
        // Calls the same service method as updAndApproveProdPicking but leaves modifyType as the
        // client sent it instead of forcing "2"; the Swagger text labels this endpoint deprecated.
        log.info(JSON.toJSONString(prodPicking));
        commonCheckPost(prodPicking);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = outboundService.updAndApproveProdPicking(prodPicking);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 审核生产领料单
     *
     * @param prodPickingCheck
     * @return
     */
    @PostMapping(value = "/outbound/approveProdPicking")
    @ApiOperation(value = "审核生产领料单", notes = "审核生产（委外）领料单", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 15)
    public AjaxResult approveProdPicking(@RequestBody ProdPickingCheck prodPickingCheck) {
        // The approval request arrives as a ProdPickingCheck and is copied into a new ProdPicking;
        // Spring's BeanUtils.copyProperties copies properties whose names and types match, so
        // entity fields with no counterpart in the check type stay at their defaults.
        ProdPicking prodPicking = new ProdPicking();
        BeanUtils.copyProperties(prodPickingCheck, prodPicking);
        // Logs the copied entity rather than the request body, so a check-type property with no
        // matching entity property does not appear in the log.
        log.info(JSON.toJSONString(prodPicking));
        // The check runs on the original request object after the copy, so any change it makes to
        // prodPickingCheck does not reach prodPicking, which is what the service receives.
        commonCheckPost(prodPickingCheck);
        // Set only on the copy handed to the service.
        prodPicking.setModifyType("4");
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = outboundService.approveProdPicking(prodPicking);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 生产（委外）领料单(分批提交)
     *
     * @param prodPicking
     * @return
     */
    @PostMapping("/outbound/batchSubmissionProdPicking")
    @ApiOperation(value = "生产（委外）领料单(分批提交)", notes = "生产（委外）领料单(分批提交)", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 16)
    public AjaxResult batchSubmissionProdPicking(@RequestBody ProdPicking prodPicking) {
        // Routed to productionManagementService rather than outboundService, but still under the
        // shared lock, so batch submissions wait on, and block, every other locked picking and
        // return write.
        log.info(JSON.toJSONString(prodPicking));
        commonCheckPost(prodPicking);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = productionManagementService.batchSubmissionProdPicking(prodPicking);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 生产（委外）领料单(拆行)
     *
     * @param prodPicking
     * @return
     */
    @PostMapping("/outbound/splitRowsProdPicking")
    @ApiOperation(value = "生产（委外）领料单(拆行)", notes = "生产（委外）领料单(拆行)", tags = "生产（委外）领料单")
    @ApiOperationSupport(order = 17)
    public AjaxResult splitRowsProdPicking(@RequestBody ProdPicking prodPicking) {
        // Same path as batch submission; the row split is done entirely by
        // productionManagementService.splitRowsProdPicking, while this method only serializes the
        // call and maps exceptions to a failure result.
        log.info(JSON.toJSONString(prodPicking));
        commonCheckPost(prodPicking);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = productionManagementService.splitRowsProdPicking(prodPicking);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 查询生产退料单
     *
     * @param baseQueryReq
     * @return
     */
    @GetMapping("/warehousing/queryProdReturn")
    @ApiOperation(value = "查询生产退料单", notes = "查询生产(委外)退料单", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 21)
    public Result<List<ProdReturn>> queryProdReturn(BaseQueryReq baseQueryReq) {
        // The four filter fields are copied before the request is logged and checked, and the
        // check is applied to baseQueryReq, not to prodReturn, so prodReturn holds the values as
        // received.
        ProdReturn prodReturn = new ProdReturn();
        prodReturn.setCompanyId(baseQueryReq.getCompanyId());
        prodReturn.setUserName(baseQueryReq.getUserName());
        prodReturn.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
        prodReturn.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
        log.info(JSON.toJSONString(baseQueryReq));
        commonCheckGet(baseQueryReq);
        // Code "56" here versus "57" in queryOutsourcingReturn is the only difference between the
        // two return queries; both call warehousingService.queryProdReturn.
        prodReturn.setTc008("56");
        return warehousingService.queryProdReturn(prodReturn);
    }

    /**
     * 查询委外退料单
     *
     * @param baseQueryReq
     * @return
     */
    @GetMapping("/warehousing/queryOutsourcingReturn")
    @ApiOperation(value = "查询委外退料单", notes = "查询生产(委外)退料单", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 22)
    public Result<List<ProdReturn>> queryOutsourcingReturn(BaseQueryReq baseQueryReq) {
        // Mirrors queryProdReturn, with the same copy-then-check order on the request object.
        ProdReturn prodReturn = new ProdReturn();
        prodReturn.setCompanyId(baseQueryReq.getCompanyId());
        prodReturn.setUserName(baseQueryReq.getUserName());
        prodReturn.setUpdateTimeStart(baseQueryReq.getUpdateTimeStart());
        prodReturn.setUpdateTimeEnd(baseQueryReq.getUpdateTimeEnd());
        log.info(JSON.toJSONString(baseQueryReq));
        commonCheckGet(baseQueryReq);
        prodReturn.setTc008("57");
        return warehousingService.queryProdReturn(prodReturn);
    }

    /**
     * 新增生产(委外)退料单
     *
     * @param prodReturn
     * @return
     */
    @PostMapping("/warehousing/createProdReturn")
    @ApiOperation(value = "新增生产(委外)退料单", notes = "新增生产(委外)退料单", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 23)
    public AjaxResult createProdReturn(@RequestBody ProdReturn prodReturn) {
        // Return writes share the single lock with the picking writes, so a return and a picking
        // request never run their service calls at the same time on this controller.
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = warehousingService.createProdReturn(prodReturn);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 新增并审核生产(委外)退料单
     *
     * @param prodReturn
     * @return
     */
    @PostMapping("/warehousing/createAndApproveProdReturn")
    @ApiOperation(value = "新增并审核生产(委外)退料单", notes = "新增并审核生产(委外)退料单", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 25)
    public AjaxResult createAndApproveProdReturn(@RequestBody ProdReturn prodReturn) {
        // Same check, lock and exception mapping as createProdReturn, with creation and approval
        // done by one service call.
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = warehousingService.createAndApproveProdReturn(prodReturn);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 修改生产(委外)退料单
     *
     * @param prodReturn
     * @return
     */
    @PostMapping("/warehousing/updProdReturn")
    @ApiOperation(value = "修改生产(委外)退料", notes = "只可修改单身的数量，批号", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 27)
    public AjaxResult updProdReturn(@RequestBody ProdReturnUpd prodReturn) {
        // Takes a ProdReturnUpd body, a different type from the create endpoints; the Swagger
        // notes limit edits to line quantity and batch number, but this method does not inspect
        // which fields the body changes.
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = warehousingService.updProdReturn(prodReturn);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 修改并审核生产(委外)退料单
     *
     * @param prodReturn
     * @return
     */
    @PostMapping("/warehousing/updAndApproveProdReturn")
    @ApiOperation(value = "修改并审核生产(委外)退料", notes = "只可修改单身的数量，批号", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 27)
    public AjaxResult updAndApproveProdReturn(@RequestBody ProdReturnUpd prodReturn) {
        // Identical to updProdReturn apart from calling the combined update-and-approve service
        // method; no modify type is set here, unlike the picking update.
        log.info(JSON.toJSONString(prodReturn));
        commonCheckPost(prodReturn);
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = warehousingService.updAndApproveProdReturn(prodReturn);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 审核生产(委外)退料单
     *
     * @param prodReturnCheck
     * @return
     */
    @PostMapping("/warehousing/approveProdReturn")
    @ApiOperation(value = "审核生产(委外)退料", notes = "审核生产(委外)退料", tags = "生产(委外)退料单")
    @ApiOperationSupport(order = 29)
    public AjaxResult approveProdReturn(@RequestBody ProdReturnCheck prodReturnCheck) {
        // As in approveProdPicking, the check request is copied into a new entity, and the copy,
        // not the request, is logged and sent to the service.
        ProdReturn prodReturn = new ProdReturn();
        BeanUtils.copyProperties(prodReturnCheck, prodReturn);
        log.info(JSON.toJSONString(prodReturn));
        // Checked after the copy and on the request object, so nothing the check does to
        // prodReturnCheck reaches the entity.
        commonCheckPost(prodReturnCheck);
        //审核标识
        prodReturn.setModifyType("3");
        AjaxResult ajaxResult = null;
        lock.lock();
        try {
            ajaxResult = warehousingService.approveProdReturn(prodReturn);
        } catch (Exception e) {
            ajaxResult = AjaxResult.fail(e.getMessage());
            return ajaxResult;
        } finally {
            lock.unlock();
        }
        return ajaxResult;
    }

    /**
     * 查询生产入库单
     *
     * @param baseQueryReq
     * @return
     */
    @GetMapping("/warehousing/queryProdWarehousing")
    @ApiOperation(value = "查询生产入库单", notes = "查询生产入库单", tags = "生产入库单")
    @ApiOperationSupport(order = 30)
    public Result<List<ProdWarehousingUpd>> queryProdWarehousing(BaseQueryReq baseQueryReq) {
        // Unlike the picking and return queries, the request object itself is checked and passed
        // to the service unchanged, with no entity built and no document code set; the result list
        // is typed as ProdWarehousingUpd.
        log.info(JSON.toJSONString(baseQueryReq));
        commonCheckGet(baseQueryReq);
        return warehousingService.queryProdWarehousing(baseQueryReq);
    }

    /**
     * 生产入库单创建
     *
     * @param prodWarehousing
     * @return
     */
    @PostMapping("/warehousing/createProdWarehousing")
    @ApiOperation(value = "生产入库单创建", notes = "生产入库单创建", tags = "生产入库单")
    @ApiOperationSupport(order = 31)
    public AjaxResult createProdWarehousing(@RequestBody ProdWarehousing prodWarehousing) {
        // Production warehousing writes take no lock and have no try/catch, so service exceptions
        // propagate out of the controller instead of becoming an AjaxResult failure.
        log.info(JSON.toJSONString(prodWarehousing));
        commonCheckPost(prodWarehousing);
        // Forced after the check; createAndApproveProdWarehousing uses "5" for the combined call
        // instead.
        prodWarehousing.setModifyType("1");
        return warehousingService.createProdWarehousing(prodWarehousing);
    }

    /**
     * 生产入库单创建并审核
     *
     * @param prodWarehousing
     * @return
     */
    @PostMapping("/warehousing/createAndApproveProdWarehousing")
    @ApiOperation(value = "生产入库单创建并审核", notes = "生产入库单创建并审核", tags = "生产入库单")
    @ApiOperationSupport(order = 35)
    public AjaxResult createAndApproveProdWarehousing(@RequestBody ProdWarehousing prodWarehousing) {
        // Same as createProdWarehousing but stamps "5" and calls the combined create-and-approve
        // service method.
        log.info(JSON.toJSONString(prodWarehousing));
        commonCheckPost(prodWarehousing);
        prodWarehousing.setModifyType("5");
        return warehousingService.createAndApproveProdWarehousing(prodWarehousing);
    }

    /**
     * 生产入库单修改
     *
     * @param prodWarehousing
     * @return
     */
    @PostMapping("/warehousing/updateProdWarehousing")
    @ApiOperation(value = "生产入库单修改", notes = "生产入库单修改", tags = "生产入库单")
    @ApiOperationSupport(order = 36)
    public AjaxResult updateProdWarehousing(@RequestBody ProdWarehousingUpd prodWarehousing) {
        // Warehousing updates set no modify type and pass the ProdWarehousingUpd body to the
        // service as checked.
        log.info(JSON.toJSONString(prodWarehousing));
        commonCheckPost(prodWarehousing);
        return warehousingService.updateProdWarehousing(prodWarehousing);
    }

    /**
     * 生产入库单修改并审核
     *
     * @param prodWarehousing
     * @return
     */
    @PostMapping("/warehousing/updateAndApproveProdWarehousing")
    @ApiOperation(value = "生产入库单修改并审核", notes = "生产入库单修改并审核", tags = "生产入库单")
    @ApiOperationSupport(order = 37)
    public AjaxResult updateAndApproveProdWarehousing(@RequestBody ProdWarehousingUpd prodWarehousing) {
        log.info(JSON.toJSONString(prodWarehousing));
        commonCheckPost(prodWarehousing);
        return warehousingService.updateAndApproveProdWarehousing(prodWarehousing);
    }

    /**
     * 生产入库单审核
     *
     * @param prodWarehousingCheck
     * @return
     */
    @PostMapping("/warehousing/approveProdWarehousing")
    @ApiOperation(value = "生产入库单审核", notes = "生产入库单审核", tags = "生产入库单")
    @ApiOperationSupport(order = 39)
    public AjaxResult approveProdWarehousing(@RequestBody ProdWarehousingCheck prodWarehousingCheck) {
        // The check request goes straight to the service, unlike the picking and return approvals,
        // which copy it into an entity first.
        log.info(JSON.toJSONString(prodWarehousingCheck));
        commonCheckPost(prodWarehousingCheck);
        return warehousingService.approveProdWarehousing(prodWarehousingCheck);
    }

    /**
     * 创建委外进货
     *
     * @param outPurOrder
     * @return
     */
    @PostMapping("/warehousing/createOutsourcingPurOrder")
    @ApiOperation(value = "创建委外进货", notes = "创建委外进货", tags = "委外进货单")
    @ApiOperationSupport(order = 43)
    public AjaxResult createOutsourcingPurOrder(@RequestBody OutPurOrder outPurOrder) {
        // Outsourced purchase-receipt endpoints only log, check and delegate to
        // warehousingService, with no lock, no modify type and no exception mapping.
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        return warehousingService.createOutsourcingPurOrder(outPurOrder);
    }

    /**
     * 创建并审核委外进货
     *
     * @param outPurOrder
     * @return
     */
    @PostMapping("/warehousing/createAndApproveOutsourcingPurOrder")
    @ApiOperation(value = "创建并审核委外进货", notes = "创建并审核委外进货", tags = "委外进货单")
    @ApiOperationSupport(order = 44)
    public AjaxResult createAndApproveOutsourcingPurOrder(@RequestBody OutPurOrder outPurOrder) {
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        return warehousingService.createAndApproveOutsourcingPurOrder(outPurOrder);
    }

    /**
     * 修改委外进货
     *
     * @param outPurOrder
     * @return
     */
    @PostMapping("/warehousing/updateOutsourcingPurOrder")
    @ApiOperation(value = "修改委外进货", notes = "修改委外进货", tags = "委外进货单")
    @ApiOperationSupport(order = 45)
    public AjaxResult updateOutsourcingPurOrder(@RequestBody OutPurOrder outPurOrder) {
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        return warehousingService.updateOutsourcingPurOrder(outPurOrder);
    }


    /**
     * 修改并审核委外进货
     *
     * @param outPurOrder
     * @return
     */
    @PostMapping("/warehousing/updateAndApproveOutsourcingPurOrder")
    @ApiOperation(value = "修改并审核委外进货", notes = "修改并审核委外进货", tags = "委外进货单")
    @ApiOperationSupport(order = 46)
    public AjaxResult updateAndApproveOutsourcingPurOrder(@RequestBody OutPurOrder outPurOrder) {
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        return warehousingService.updateAndApproveOutsourcingPurOrder(outPurOrder);
    }

    /**
     * 审核委外进货
     *
     * @param outPurOrderCheck
     * @return
     */
    @PostMapping("/warehousing/approveOutsourcingPurOrder")
    @ApiOperation(value = "审核委外进货", notes = "审核委外进货", tags = "委外进货单")
    @ApiOperationSupport(order = 47)
    public AjaxResult approveOutsourcingPurOrder(@RequestBody OutPurOrderCheck outPurOrderCheck) {
        // As with warehousing approval, the OutPurOrderCheck reaches the service without
        // conversion.
        log.info(JSON.toJSONString(outPurOrderCheck));
        commonCheckPost(outPurOrderCheck);
        return warehousingService.approveOutsourcingPurOrder(outPurOrderCheck);
    }

    /**
     * 修改委外进货单(单行验收)
     *
     * @param outPurOrder
     * @return
     */
    @PostMapping("/warehousing/acceptanceOutPurOrder")
    @ApiOperation(value = "修改委外进货单(单行验收)", notes = "修改委外进货单(单行验收)", tags = "委外进货单")
    @ApiOperationSupport(order = 48)
    public AjaxResult acceptanceOutPurOrder(@RequestBody OutPurOrder outPurOrder) {
        // Goes to qmService instead of warehousingService and always passes the fixed flag "Y" as
        // the second argument; the called method is the combined acceptance-and-approval one.
        log.info(JSON.toJSONString(outPurOrder));
        commonCheckPost(outPurOrder);
        return qmService.acceptanceAndApproveOutPurOrder(outPurOrder, "Y");
    }

    /**
     * 查询委外退货单
     *
     * @param baseQueryReq
     * @return
     */
    @GetMapping("/outbound/queryOutReturnGoods")
    @ApiOperation(value = "查询委外退货", notes = "查询委外退货", tags = "委外退货单")
    @ApiOperationSupport(order = 51)
    public Result<List<ReturnGoods>> queryOutReturnGoods(BaseQueryReq baseQueryReq) {
        // Returns ReturnGoods items although the write endpoints take OutReturnGoods; the request
        // object is checked and passed through as in queryProdWarehousing.
        log.info(JSON.toJSONString(baseQueryReq));
        commonCheckGet(baseQueryReq);
        return outboundService.queryOutReturnGoods(baseQueryReq);
    }

    /**
     * 新增委外退货
     *
     * @param outReturnGoods
     * @return
     */
    @PostMapping("/outbound/createAndApproveOutReturnGoods")
    @ApiOperation(value = "新增委外退货", notes = "新增委外退货", tags = "委外退货单")
    @ApiOperationSupport(order = 53)
    public AjaxResult createOutReturnGoods(@RequestBody OutReturnGoods outReturnGoods) {
        // The route is createAndApproveOutReturnGoods while the method calls
        // outboundService.createOutReturnGoods; clients reach it by the path, so renaming the Java
        // method does not change the API.
        log.info(JSON.toJSONString(outReturnGoods));
        commonCheckPost(outReturnGoods);
        return outboundService.createOutReturnGoods(outReturnGoods);
    }

    /**
     * 修改并审核委外退货单
     *
     * @param outReturnGoods
     * @return
     */
    @PostMapping("/outbound/updAndApproveOutReturnGoods")
    @ApiOperation(value = "修改并审核委外退货", notes = "可以更改数量，仓库，批号，备注，生产日期，有效日期，复检日期", tags = "委外退货单")
    @ApiOperationSupport(order = 55)
    public AjaxResult updAndApproveOutReturnGoods(@RequestBody OutReturnGoods outReturnGoods) {
        // The Swagger notes list the fields that may change (quantity, warehouse, batch, remark,
        // and production, expiry and re-inspection dates); this method passes the whole body
        // through without checking them.
        log.info(JSON.toJSONString(outReturnGoods));
        commonCheckPost(outReturnGoods);
        return outboundService.updAndApproveOutReturnGoods(outReturnGoods);
    }

    /**
     * 审核委外退货单
     *
     * @param outReturnGoodsCheck
     * @return
     */
    @PostMapping("/outbound/approveOutReturnGoods")
    @ApiOperation(value = "审核委外退货", notes = "审核委外退货", tags = "委外退货单")
    @ApiOperationSupport(order = 57)
    public AjaxResult approveOutReturnGoods(@RequestBody OutReturnGoodsCheck outReturnGoodsCheck) {
        // The check request is passed unconverted to outboundService, with no lock.
        log.info(JSON.toJSONString(outReturnGoodsCheck));
        commonCheckPost(outReturnGoodsCheck);
        return outboundService.approveOutReturnGoods(outReturnGoodsCheck);
    }

    /**
     * 委外退货单(拆行)
     *
     * @param outReturnGoods
     * @return
     */
    @PostMapping("/outbound/splitRowsOutReturnGoods")
    @ApiOperation(value = "委外退货单(拆行)", notes = "委外退货单(拆行)", tags = "委外退货单")
    @ApiOperationSupport(order = 59)
    public AjaxResult splitRowsOutReturnGoods(@RequestBody OutReturnGoods outReturnGoods) {
        // Row splitting for goods returns runs without the lock, unlike splitRowsProdPicking, and
        // any service exception propagates.
        log.info(JSON.toJSONString(outReturnGoods));
        commonCheckPost(outReturnGoods);
        return outboundService.splitRowsOutReturnGoods(outReturnGoods);
    }
}
