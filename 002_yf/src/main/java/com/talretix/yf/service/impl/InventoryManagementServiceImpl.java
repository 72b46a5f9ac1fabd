/*
 * Runs two kinds of change on unapproved inventory documents, each stored as an INVTA header with
 * INVTB lines, once for inventory transaction documents and once for transfer documents. Batch
 * submission copies the requested quantities of an existing document's lines into a newly numbered
 * document, approves that new document, and then lowers or zeroes the old lines by what was moved.
 * If approval or the old-document update fails, the new header and lines are deleted. Row
 * splitting copies lines of one document under fresh serials, applies the caller's detail list and
 * approves the same document. The transactional copy steps are reached through the self-injected
 * proxy and report back through lists and maps that the caller creates and reads afterwards.
 */
package com.talretix.yf.service.impl;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.base.utils.TimeUtils;
import com.talretix.yf.entity.Allocation;
import com.talretix.yf.entity.AllocationBody;
import com.talretix.yf.entity.check.AllocationCheck;
import com.talretix.yf.entity.check.OtherWarehousingCheck;
import com.talretix.yf.entity.erp.COUNT;
import com.talretix.yf.entity.erp.INVTA;
import com.talretix.yf.entity.erp.INVTB;
import com.talretix.yf.entity.update.OtherWarehousingBodyUpd;
import com.talretix.yf.entity.update.OtherWarehousingUpd;
import com.talretix.yf.mapper.InventoryManagementMapper;
import com.talretix.yf.service.IInventoryManagementService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class InventoryManagementServiceImpl extends BaseService implements IInventoryManagementService {
    private static final Logger log = LoggerFactory.getLogger(InventoryManagementServiceImpl.class);
    @Autowired
    private InventoryManagementServiceImpl inventoryManagementService;
    @Autowired
    private InventoryManagementMapper inventoryManagementMapper;
    @Autowired
    private WarehousingServiceImpl warehousingServiceImpl;
    @Autowired
    private OutboundServiceImpl outboundService;

    //库存交易单据：批量提交
    @Override
    public AjaxResult batchSubmissionOtherWarehousing(OtherWarehousingUpd otherWarehousing) {
        // Moves part of an unapproved document into a new one. The request names the old document
        // (ta001Old/ta002Old), a target type ta001, and detail lines keyed by old serial tb003Old
        // with the quantity tb007 to move. The steps run in a fixed order: the copy is inserted
        // and committed, the new document is approved, and only then is the old document reduced.
        // A failure in the last two steps deletes the new document and returns a failure instead
        // of throwing.
        String companyId = otherWarehousing.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String currTime = TimeUtils.getCurrentTime("yyyyMMdd");
        //单别验证
        if(StringUtils.isEmpty(otherWarehousing.getTa001())){
            if(StringUtils.isEmpty(otherWarehousing.getTa001Old())){
                throw new BaseException("单别不能为空");
            }else{
                otherWarehousing.setTa001(otherWarehousing.getTa001Old());
            }
        }
        String docTypeOld = otherWarehousing.getTa001Old();
        String docNoOld = otherWarehousing.getTa002Old();
        //表头信息
        String billName ="库存交易单";
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docTypeOld);
        invta.setTa002(docNoOld);
        // The old header is read as a column map. Only a ta006 of "N" passes the next check; any
        // other value, including a missing status, is refused.
        Map invtaDto = getINVTA(invta);
        if(StringUtils.isNull(invtaDto)){
            throw new BaseException(billName + "："+docTypeOld+"-"+docNoOld+"不存在");
        }
        //验证是否为未审核状态
        if(!"N".equals(invtaDto.get("ta006"))){
            throw  new BaseException(billName + "："+docTypeOld+"-"+docNoOld+"不是未审核状态，不可修改");
        }

        BigDecimal b0 = BigDecimal.ZERO;
        //金额精度
        COUNT countCount = getCountCount(companyId, "RMB");

        //生成新的单号
        //获取需要新增的单别
        String docType = otherWarehousing.getTa001();
        //生成新的单号
        String docNo = getDocNo(companyId, otherWarehousing.getTa001(),"INVTA");
        //设置新增的单号
        otherWarehousing.setTa001(docType);
        otherWarehousing.setTa002(docNo);

        //集合
        List<String> listXh = new ArrayList<>();
        List<String> listXh0 = new ArrayList<>();
        Map<String, Double> mapCount = new HashMap<>();
        Map<String, String> mapBatchNumber = new HashMap<>();
        Map<String, String> xh = new HashMap<>();
        //复制原始库存交易单
        inventoryManagementService.insertNewOtherWarehousingByOld(otherWarehousing,companyId,
                docTypeOld,docNoOld,listXh,listXh0,mapCount,mapBatchNumber,xh);
        // The copy runs before this try block in its own transaction. An error there rolls the
        // copy back and propagates to the caller; it never reaches the cleanup in the catch below.
        OtherWarehousingCheck otherWarehousingCheck = new OtherWarehousingCheck();
        otherWarehousingCheck.setCompanyId(companyId);
        otherWarehousingCheck.setUserName(otherWarehousing.getUserName());
        otherWarehousingCheck.setTa001(docType);
        otherWarehousingCheck.setTa002(docNo);
        try {

            // Approval targets the newly numbered document. Any exception from here to the end of
            // the try triggers the cleanup in the catch.
            warehousingServiceImpl.approveOtherWarehousing(otherWarehousingCheck);
            //更新旧的库存交易单
            OtherWarehousingUpd otherWarehousingNew = new OtherWarehousingUpd();
            otherWarehousingNew.setUserName(otherWarehousing.getUserName());
            otherWarehousingNew.setCompanyId(companyId);
            otherWarehousingNew.setTa001(docTypeOld);
            otherWarehousingNew.setTa002(docNoOld);
            List<OtherWarehousingBodyUpd> list = new ArrayList<>();
            otherWarehousingNew.setDetailList(list);
            // A partly moved line keeps its row but drops by the moved amount. For an old quantity
            // of 10 with 4 requested, mapCount gives 4, so tb007 becomes 6, rounded to the
            // precision read above. tb012 and tb014 are carried over from the old line.
            for (String s : listXh) {
                INVTB invtb = new INVTB();
                invtb.setCompanyId(companyId);
                invtb.setTb001(docTypeOld);
                invtb.setTb002(docNoOld);
                invtb.setTb003(s);
                Map invtbDto = getINVTB(invtb);
                if(StringUtils.isNull(invtbDto)){
                    log.info(billName + "[单号-序号]:["+docTypeOld+"-"+docNoOld+"-"+s+ "]不存在");
                }
                OtherWarehousingBodyUpd otherWarehousingBodyUpd = new OtherWarehousingBodyUpd();
                otherWarehousingBodyUpd.setTb001(docTypeOld);
                otherWarehousingBodyUpd.setTb002(docNoOld);
                otherWarehousingBodyUpd.setTb003(s);
                otherWarehousingBodyUpd.setTb007(dealDoubleSmall(((BigDecimal) invtbDto.get("tb007")).doubleValue() - mapCount.get(s),countCount.getCountCount()));
                otherWarehousingBodyUpd.setTb012(invtbDto.get("tb012") + "");
                otherWarehousingBodyUpd.setTb014(invtbDto.get("tb014") + "");
                list.add(otherWarehousingBodyUpd);
            }
            // A fully moved line is kept with quantity 0 rather than removed.
            for (String s : listXh0) {
                INVTB invtb = new INVTB();
                invtb.setCompanyId(companyId);
                invtb.setTb001(docTypeOld);
                invtb.setTb002(docNoOld);
                invtb.setTb003(s);
                Map invtbDto = getINVTB(invtb);
                if(StringUtils.isNull(invtbDto)){
                    log.info(billName + "[单号-序号]:["+docTypeOld+"-"+docNoOld+"-"+s+ "]不存在");
                }

                //批号查询
                invtb.setCompanyId(companyId);
                // The same key object is reused to read the copied line of the new document
                // through xh. Its tb014 is written onto the old line, while tb012 still comes from
                // the old line.
                invtb.setTb001(docType);
                invtb.setTb002(docNo);
                invtb.setTb003(xh.get(s));
                Map invtbDtoNew = getINVTB(invtb);
                OtherWarehousingBodyUpd otherWarehousingBodyUpd = new OtherWarehousingBodyUpd();
                otherWarehousingBodyUpd.setTb001(docTypeOld);
                otherWarehousingBodyUpd.setTb002(docNoOld);
                otherWarehousingBodyUpd.setTb003(s);
                otherWarehousingBodyUpd.setTb007(0.0);
                otherWarehousingBodyUpd.setTb012(invtbDto.get("tb012") + "");
                otherWarehousingBodyUpd.setTb014(invtbDtoNew.get("tb014") + "");
                list.add(otherWarehousingBodyUpd);
            }
            // Updates the old document with the rebuilt detail list. That list holds only the
            // serials collected in listXh and listXh0.
            warehousingServiceImpl.updOtherWarehousing(otherWarehousingNew);
            return AjaxResult.success("分批提交成功,新增的单号为:" + docType+"-"+docNo, null,docType+"-"+docNo);
        }catch (Exception e){
            // The cleanup points the header key at the new number and removes the new header and
            // then its lines. The failure message is returned, not rethrown.
            invta.setTa001(docType);
            invta.setTa002(docNo);
            deleteINVTA(invta);
            deleteINVTB(invta);
            return AjaxResult.fail(e.getMessage());
        }

    }


    //生成一个新的库存交易单
    @Transactional(rollbackFor = Exception.class)
    public void insertNewOtherWarehousingByOld(OtherWarehousingUpd otherWarehousing, String companyId, String docTypeOld, String docNoOld, List<String> listXh, List<String> listXh0, Map<String, Double> mapCount, Map<String, String> mapBatchNumber,Map<String, String> xh) {
        //复制表头
        inventoryManagementMapper.insertNewOtherWarehousingByOldHead(otherWarehousing);
        //子表插入数据
        int i = 1;
        // Copies the old document into the new number inside one transaction. The header insert
        // comes first, then one line per detail entry, numbered from 1 in request order, and
        // finally updOtherWarehousing applies the request to the new document. An old serial with
        // no matching line aborts and rolls back the whole copy.
        for (OtherWarehousingBodyUpd otherWarehousingBody : otherWarehousing.getDetailList()) {
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setTb001(docTypeOld);
            invtb.setTb002(docNoOld);
            invtb.setTb003(otherWarehousingBody.getTb003Old());
            Map invtbDto = getINVTB(invtb);
            if(StringUtils.isNull(invtbDto)){
                throw new BaseException(docTypeOld+"-"+docNoOld+"-"+otherWarehousingBody.getTb003Old()+"不存在");
            }
            double countCurrent = 0;
            // Quantities are accumulated per old serial, so a serial repeated in the request is
            // compared against the running total. With an old quantity of 10, entries of 4 and
            // then 6 put the serial first in listXh (4 < 10) and then in listXh0 (10 <= 10).
            if(StringUtils.isNull(mapCount.get(otherWarehousingBody.getTb003Old()))){
                mapCount.put(otherWarehousingBody.getTb003Old(), otherWarehousingBody.getTb007());
            }else{
                mapCount.put(otherWarehousingBody.getTb003Old(), otherWarehousingBody.getTb007() + mapCount.get(otherWarehousingBody.getTb003Old()));
            }
            countCurrent = mapCount.get(otherWarehousingBody.getTb003Old());
            double v = ((BigDecimal) invtbDto.get("tb007")).doubleValue();
            // New serials follow request order starting at 1, whatever the old serials are. When
            // an old serial repeats, xh keeps only the last new serial assigned to it.
            String serialNumber = getSerialNumber(i++);
            xh.put(otherWarehousingBody.getTb003Old(),serialNumber);
            // A requested total equal to or above the old quantity counts as moving the whole
            // line.
            if(v <= countCurrent){
                listXh0.add(otherWarehousingBody.getTb003Old());
                mapBatchNumber.put(otherWarehousingBody.getTb003Old(),serialNumber);
            }else{
                listXh.add(otherWarehousingBody.getTb003Old());
            }
            // The line insert receives the header object, so the old and new serials are set on it
            // before each insert.
            otherWarehousing.setTb003Old(otherWarehousingBody.getTb003Old());
            otherWarehousing.setTb003(serialNumber);
            // The body holds the old serial during the insert and the new serial afterwards. That
            // way the updOtherWarehousing call below addresses the copied lines of the new
            // document, not the old ones.
            otherWarehousingBody.setTb003(otherWarehousingBody.getTb003Old());
            inventoryManagementMapper.insertNewOtherWarehousingByOldBody(otherWarehousing);
            otherWarehousingBody.setTb003(serialNumber);
        }
        // Runs inside the same transaction, so an exception here also removes the inserted header
        // and lines.
        warehousingServiceImpl.updOtherWarehousing(otherWarehousing);
    }

    //库存交易单据：批量修改
    @Override
    public AjaxResult splitRowsOtherWarehousing(OtherWarehousingUpd otherWarehousing) {
        // Edits an unapproved document in place and then approves it. Each detail entry carries a
        // requested serial tb003 and the serial of its source line, tb003Old, and both must be
        // non-empty. The copy and update commit before approval, so a failed approval returns a
        // failure while the copied lines and updates stay saved.
        String companyId = otherWarehousing.getCompanyId();
        String docType = otherWarehousing.getTa001();
        String docNo = otherWarehousing.getTa002();
        //表头信息
        String billName ="库存交易单";
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docType);
        invta.setTa002(docNo);
        Map invtaDto = getINVTA(invta);
        if(StringUtils.isNull(invtaDto)){
            throw new BaseException(billName + "："+docType+"-"+docNo+"不存在");
        }
        //验证是否为未审核状态
        if(!"N".equals(invtaDto.get("ta006"))){
            throw  new BaseException(billName + "："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }
        //验证
        for (OtherWarehousingBodyUpd otherWarehousingBodyUpd : otherWarehousing.getDetailList()) {
            if(StringUtils.isEmpty(otherWarehousingBodyUpd.getTb003())) throw new BaseException("新的序号不能为空");
            if(StringUtils.isEmpty(otherWarehousingBodyUpd.getTb003Old())) throw new BaseException("旧的序号不能为空");
        }

        // Called through the proxy so that the copy and the update share one transaction.
        inventoryManagementService.copyAndUpdateOtherWarehousing(companyId,docType,docNo,invta,otherWarehousing);
        try {
            OtherWarehousingCheck otherWarehousingCheck = new OtherWarehousingCheck();
            otherWarehousingCheck.setCompanyId(companyId);
            otherWarehousingCheck.setUserName(otherWarehousing.getUserName());
            otherWarehousingCheck.setTa001(docType);
            otherWarehousingCheck.setTa002(docNo);
            // Approval runs outside the transaction above. Its exception is logged and turned into
            // a failure result.
            warehousingServiceImpl.approveOtherWarehousing(otherWarehousingCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("库存交易单："+docType+"-"+docNo+"修改并审核成功",docNo,docType+"-"+docNo);
    }

    /**
     * Runs startCopy and updOtherWarehousing in one transaction. startCopy rewrites the entries'
     * tb003 first, so the update sees the generated serials.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdateOtherWarehousing(String companyId, String docType, String docNo, INVTA invta, OtherWarehousingUpd otherWarehousing) {
        inventoryManagementService.startCopy(companyId,docType,docNo,invta,otherWarehousing);
        warehousingServiceImpl.updOtherWarehousing(otherWarehousing);
    }

    @Transactional(rollbackFor = Exception.class)
    public void startCopy(String companyId, String docType, String docNo, INVTA invta, OtherWarehousingUpd otherWarehousing) {
        // Numbering continues after the highest existing line serial of the document.
        int i = inventoryManagementMapper.getMaxINVTBSeri(invta);
        for (OtherWarehousingBodyUpd otherWarehousingBodyUpd : otherWarehousing.getDetailList()) {
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setTb001(docType);
            invtb.setTb002(docNo);
            // The counter advances for every entry, including entries that are not copied. With a
            // maximum of 3 and entries [kept, split], the split line gets serial 5, not 4.
            i++;
            String serialNumber = getSerialNumber(i);
            invtb.setTb003(serialNumber);
            invtb.setTb003Old(otherWarehousingBodyUpd.getTb003Old());
            // An entry whose tb003 equals tb003Old is left to update its existing line. For any
            // other entry, the requested serial is replaced by the generated one and copyINVTB is
            // called with both serials. The caller's tb003 value therefore only decides whether a
            // copy is made.
            if(!otherWarehousingBodyUpd.getTb003().equals(otherWarehousingBodyUpd.getTb003Old())){
                otherWarehousingBodyUpd.setTb003(serialNumber);
                inventoryManagementMapper.copyINVTB(invtb);
            }

        }
    }


    /**
     * Follows the same split-and-approve flow as the inventory transaction version, for transfer
     * documents. The new document is approved through approveAllocation, the old one is reduced
     * through updateAllocation, and the same cleanup runs on failure.
     */
    @Override
    public AjaxResult batchSubmissionAllocation(Allocation allocation) {
        String companyId = allocation.getCompanyId();
        String currentTime = TimeUtils.getCurrentTime();
        String currTime = TimeUtils.getCurrentTime("yyyyMMdd");
        //单别验证
        if(StringUtils.isEmpty(allocation.getTa001())){
            if(StringUtils.isEmpty(allocation.getTa001Old())){
                throw new BaseException("单别不能为空");
            }else{
                allocation.setTa001(allocation.getTa001Old());
            }
        }
        String docTypeOld = allocation.getTa001Old();
        String docNoOld = allocation.getTa002Old();
        //表头信息
        String billName ="调拨单";
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docTypeOld);
        invta.setTa002(docNoOld);
        Map invtaDto = getINVTA(invta);
        if(StringUtils.isNull(invtaDto)){
            throw new BaseException(billName + "："+docTypeOld+"-"+docNoOld+"不存在");
        }
        //验证是否为未审核状态
        if(!"N".equals(invtaDto.get("ta006"))){
            throw  new BaseException(billName + "："+docTypeOld+"-"+docNoOld+"不是未审核状态，不可修改");
        }

        BigDecimal b0 = BigDecimal.ZERO;
        //金额精度
        COUNT countCount = getCountCount(companyId, "RMB");

        //生成新的单号
        //获取需要新增的单别
        String docType = allocation.getTa001();
        //生成新的单号
        String docNo = getDocNo(companyId, allocation.getTa001(),"INVTA");
        //设置新增的单号
        allocation.setTa001(docType);
        // Writing the new type and number into the request makes the header copy and approval
        // below target the new transfer document.
        allocation.setTa002(docNo);

        //集合
        List<String> listXh = new ArrayList<>();
        List<String> listXh0 = new ArrayList<>();
        Map<String, Double> mapCount = new HashMap<>();
        Map<String, String> mapBatchNumber = new HashMap<>();
        Map<String, String> xh = new HashMap<>();
        //复制原始调拨单
        inventoryManagementService.insertNewAllocationByOld(allocation,companyId,
                docTypeOld,docNoOld,listXh,listXh0,mapCount,mapBatchNumber,xh);
        AllocationCheck allocationCheck = new AllocationCheck();
        allocationCheck.setCompanyId(companyId);
        allocationCheck.setUserName(allocation.getUserName());
        allocationCheck.setTa001(docType);
        allocationCheck.setTa002(docNo);
        try {

            // Approves only the new transfer document. The old one is changed only through the
            // updateAllocation call below.
            outboundService.approveAllocation(allocationCheck);
            //更新旧的调拨单
            Allocation allocationNew = new Allocation();
            allocationNew.setUserName(allocation.getUserName());
            allocationNew.setCompanyId(companyId);
            allocationNew.setTa001(docTypeOld);
            allocationNew.setTa002(docNoOld);
            List<AllocationBody> list = new ArrayList<>();
            allocationNew.setDetailList(list);
            // The remaining quantity of each partly moved line is the old tb007 minus the total
            // requested for that serial, rounded with the precision read earlier.
            for (String s : listXh) {
                INVTB invtb = new INVTB();
                invtb.setCompanyId(companyId);
                invtb.setTb001(docTypeOld);
                invtb.setTb002(docNoOld);
                invtb.setTb003(s);
                Map invtbDto = getINVTB(invtb);
                if(StringUtils.isNull(invtbDto)){
                    log.info(billName + "[单号-序号]:["+docTypeOld+"-"+docNoOld+"-"+s+ "]不存在");
                }
                AllocationBody allocationBody = new AllocationBody();
                allocationBody.setTb001(docTypeOld);
                allocationBody.setTb002(docNoOld);
                allocationBody.setTb003(s);
                allocationBody.setTb007(dealDoubleSmall(((BigDecimal) invtbDto.get("tb007")).doubleValue() - mapCount.get(s),countCount.getCountCount()));
                allocationBody.setTb012(invtbDto.get("tb012") + "");
                allocationBody.setTb014(invtbDto.get("tb014") + "");
                list.add(allocationBody);
            }
            // Fully moved lines are zeroed. tb014 is taken from the matching line of the new
            // document, found through xh.
            for (String s : listXh0) {
                INVTB invtb = new INVTB();
                invtb.setCompanyId(companyId);
                invtb.setTb001(docTypeOld);
                invtb.setTb002(docNoOld);
                invtb.setTb003(s);
                Map invtbDto = getINVTB(invtb);
                if(StringUtils.isNull(invtbDto)){
                    log.info(billName + "[单号-序号]:["+docTypeOld+"-"+docNoOld+"-"+s+ "]不存在");
                }

                //批号查询
                invtb.setCompanyId(companyId);
                invtb.setTb001(docType);
                invtb.setTb002(docNo);
                invtb.setTb003(xh.get(s));
                Map invtbDtoNew = getINVTB(invtb);
                AllocationBody allocationBody = new AllocationBody();
                allocationBody.setTb001(docTypeOld);
                allocationBody.setTb002(docNoOld);
                allocationBody.setTb003(s);
                allocationBody.setTb007(0.0);
                allocationBody.setTb012(invtbDto.get("tb012") + "");
                allocationBody.setTb014(invtbDtoNew.get("tb014") + "");
                list.add(allocationBody);
            }
            outboundService.updateAllocation(allocationNew);
            return AjaxResult.success("分批提交成功,新增的单号为:" + docType+"-"+docNo, null,docType+"-"+docNo);
        }catch (Exception e){
            e.printStackTrace();
            // The header key is pointed at the new number, and the new header and its lines are
            // deleted. The exception's message is returned as a failure.
            invta.setTa001(docType);
            invta.setTa002(docNo);
            deleteINVTA(invta);
            deleteINVTB(invta);
            return AjaxResult.fail(e.getMessage());
        }
    }

    /**
     * A transactional copy of the old transfer document into the new number, built like the
     * inventory transaction copy. The header goes first, then lines numbered from 1, with each old
     * serial sorted into fully or partly moved, and finally updateAllocation on the new document.
     */
    @Transactional(rollbackFor = Exception.class)
    public void insertNewAllocationByOld(Allocation allocation, String companyId, String docTypeOld, String docNoOld, List<String> listXh, List<String> listXh0, Map<String, Double> mapCount, Map<String, String> mapBatchNumber,Map<String, String> xh) {
        //复制表头
        inventoryManagementMapper.insertNewAllocationByOldHead(allocation);
        //子表插入数据
        int i = 1;
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setTb001(docTypeOld);
            invtb.setTb002(docNoOld);
            invtb.setTb003(allocationBody.getTb003Old());
            Map invtbDto = getINVTB(invtb);
            if(StringUtils.isNull(invtbDto)){
                throw new BaseException(docTypeOld+"-"+docNoOld+"-"+allocationBody.getTb003Old()+"不存在");
            }
            double countCurrent = 0;
            // The running total per old serial is compared with the old line's tb007. An old
            // quantity of 8 with 8 requested lands in listXh0; with 5 requested it lands in
            // listXh.
            if(StringUtils.isNull(mapCount.get(allocationBody.getTb003Old()))){
                mapCount.put(allocationBody.getTb003Old(), allocationBody.getTb007());
            }else{
                mapCount.put(allocationBody.getTb003Old(), allocationBody.getTb007() + mapCount.get(allocationBody.getTb003Old()));
            }
            countCurrent = mapCount.get(allocationBody.getTb003Old());
            double v = ((BigDecimal) invtbDto.get("tb007")).doubleValue();
            String serialNumber = getSerialNumber(i++);
            xh.put(allocationBody.getTb003Old(),serialNumber);
            if(v <= countCurrent){
                listXh0.add(allocationBody.getTb003Old());
                mapBatchNumber.put(allocationBody.getTb003Old(),serialNumber);
            }else{
                listXh.add(allocationBody.getTb003Old());
            }
            allocation.setTb003Old(allocationBody.getTb003Old());
            allocation.setTb003(serialNumber);
            // The body serial swaps from old to new around the insert, so the closing
            // updateAllocation addresses the copied lines.
            allocationBody.setTb003(allocationBody.getTb003Old());
            inventoryManagementMapper.insertNewAllocationByOldBody(allocation);
            allocationBody.setTb003(serialNumber);
        }
        outboundService.updateAllocation(allocation);
    }

    /**
     * The transfer counterpart of splitRowsOtherWarehousing. It checks that the document exists
     * and is unapproved, requires both serials on each entry, copies and updates in one
     * transaction, then approves outside that transaction.
     */
    @Override
    public AjaxResult splitRowsAllocation(Allocation allocation) {
        String companyId = allocation.getCompanyId();
        String docType = allocation.getTa001();
        String docNo = allocation.getTa002();
        //表头信息
        String billName ="调拨单";
        INVTA invta = new INVTA();
        invta.setCompanyId(companyId);
        invta.setTa001(docType);
        invta.setTa002(docNo);
        Map invtaDto = getINVTA(invta);
        if(StringUtils.isNull(invtaDto)){
            throw new BaseException(billName + "："+docType+"-"+docNo+"不存在");
        }
        //验证是否为未审核状态
        if(!"N".equals(invtaDto.get("ta006"))){
            throw  new BaseException(billName + "："+docType+"-"+docNo+"不是未审核状态，不可修改");
        }
        BigDecimal b0 = BigDecimal.ZERO;
        //金额精度
        COUNT countCount = getCountCount(companyId, "RMB");
        //验证
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            if(StringUtils.isEmpty(allocationBody.getTb003())) throw new BaseException("新的序号不能为空");
            if(StringUtils.isEmpty(allocationBody.getTb003Old())) throw new BaseException("旧的序号不能为空");
        }

        // Called through the proxy, so the line copies and updateAllocation commit or roll back
        // together before approval starts.
        inventoryManagementService.copyAndUpdateAllocation(companyId,docType,docNo,invta,allocation);
        try {
            AllocationCheck allocationCheck = new AllocationCheck();
            allocationCheck.setCompanyId(companyId);
            allocationCheck.setUserName(allocation.getUserName());
            allocationCheck.setTa001(docType);
            allocationCheck.setTa002(docNo);
            // A failed approval leaves the committed copies and updates in place and returns the
            // message as a failure.
            outboundService.approveAllocation(allocationCheck);
        }catch (Exception e){
            log.error(e.getMessage());
            e.printStackTrace();
            return AjaxResult.fail(e.getMessage());
        }
        return AjaxResult.success("调拨单："+docType+"-"+docNo+"修改并审核成功",docNo,docType+"-"+docNo);
    }

    /**
     * Runs startCopyAllocation and updateAllocation in one transaction. The detail entries already
     * carry the generated serials when updateAllocation runs.
     */
    @Transactional(rollbackFor = Exception.class)
    public void copyAndUpdateAllocation(String companyId, String docType, String docNo, INVTA invta, Allocation allocation) {
        inventoryManagementService.startCopyAllocation(companyId,docType,docNo,invta,allocation);
        outboundService.updateAllocation(allocation);
    }

    @Transactional(rollbackFor = Exception.class)
    public void startCopyAllocation(String companyId, String docType, String docNo, INVTA invta, Allocation allocation) {
        // Generated serials start one above the document's current highest line serial.
        int i = inventoryManagementMapper.getMaxINVTBSeri(invta);
        for (AllocationBody allocationBody : allocation.getDetailList()) {
            INVTB invtb = new INVTB();
            invtb.setCompanyId(companyId);
            invtb.setTb001(docType);
            invtb.setTb002(docNo);
            i++;
            String serialNumber = getSerialNumber(i);
            invtb.setTb003(serialNumber);
            invtb.setTb003Old(allocationBody.getTb003Old());
            // Only entries whose two serials differ get a copy and the generated serial. The
            // counter was already advanced, so unchanged entries leave gaps in the numbering.
            if(!allocationBody.getTb003().equals(allocationBody.getTb003Old())){
                allocationBody.setTb003(serialNumber);
                inventoryManagementMapper.copyINVTB(invtb);
            }

        }
    }
}
