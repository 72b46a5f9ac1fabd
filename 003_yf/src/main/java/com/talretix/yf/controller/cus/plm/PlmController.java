/*
 * Exposes /plm endpoints that query inventory, in-transit purchases, suppliers and goods, and that
 * create goods and create or update BOMs. Each handler follows the same order: log the bound
 * request as JSON, check the required ids, then delegate to IPlmService and return its result as
 * is. GET handlers bind query parameters onto the entity and return Result lists, while POST
 * handlers read a JSON body and return AjaxResult. Unlike the other controllers here, this class
 * does not extend BaseController, so every check is written inline and fails by throwing
 * BaseException.
 */
package com.talretix.yf.controller.cus.plm;

import com.alibaba.fastjson.JSON;
import com.talretix.base.common.AjaxResult;
import com.talretix.base.common.Result;
import com.talretix.base.exception.BaseException;
import com.talretix.base.utils.StringUtils;
import com.talretix.yf.entity.Bom;
import com.talretix.yf.entity.Goods;
import com.talretix.yf.entity.Inventory;
import com.talretix.yf.entity.ProcurementInTransit;
import com.talretix.yf.entity.Sup;
import com.talretix.yf.service.IPlmService;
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

@ApiSort(value=100)
@Api(value = "plm")
@RestController
@RequestMapping("/plm")
public class PlmController {

    private static final Logger log = LoggerFactory.getLogger(PlmController.class);
    @Autowired
    private IPlmService plmService;

    @ApiOperation(value = "查询库存", notes = "查询库存")
    @GetMapping(value = "/queryInventory")
    @ApiOperationSupport(order = 10)
    public Result<List<Inventory>> queryInventory(Inventory inventory){
        log.info(JSON.toJSONString(inventory));
        // A company id is required on every endpoint in this class; when it is empty the
        // BaseException stops the request before the service is called.
        if(StringUtils.isEmpty(inventory.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        return plmService.queryInventory(inventory);
    }

    @ApiOperation(value = "查询采购在途", notes = "查询采购在途")
    @GetMapping(value = "/queryProcurementInTransit")
    @ApiOperationSupport(order = 30)
    public Result<List<ProcurementInTransit>> queryProcurementInTransit(ProcurementInTransit procurementInTransit){
        log.info(JSON.toJSONString(procurementInTransit));
        if(StringUtils.isEmpty(procurementInTransit.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        return plmService.queryProcurementInTransit(procurementInTransit);
    }

    @ApiOperation(value = "品号新增", notes = "品号新增")
    @PostMapping(value = "/createGoods")
    @ApiOperationSupport(order = 31)
    public AjaxResult createGoods(@RequestBody Goods goods){
        log.info(JSON.toJSONString(goods));
        if(StringUtils.isEmpty(goods.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        // Creation endpoints also need the creating user's name; the company id is checked first,
        // so a request missing both reports only the company id.
        if(StringUtils.isEmpty(goods.getUserName())){
            throw new BaseException("请输入创建者编号");
        }
        return plmService.createGoods(goods);
    }

    @ApiOperation(value = "bom新增并审核", notes = "bom新增并审核")
    @PostMapping(value = "/createAndApproveBom")
    @ApiOperationSupport(order = 31)
    public AjaxResult createAndApproveBom(@RequestBody Bom bom){
        log.info(JSON.toJSONString(bom));
        if(StringUtils.isEmpty(bom.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        if(StringUtils.isEmpty(bom.getUserName())){
            throw new BaseException("请输入创建者编号");
        }
        return plmService.createAndApproveBom(bom);
    }


    @ApiOperation(value = "bom反审，修改并审核", notes = "bom反审，修改并审核")
    @PostMapping(value = "/updateAndApproveBom")
    @ApiOperationSupport(order = 31)
    public AjaxResult updateAndApproveBom(@RequestBody Bom bom){
        log.info(JSON.toJSONString(bom));
        if(StringUtils.isEmpty(bom.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        if(StringUtils.isEmpty(bom.getUserName())){
            throw new BaseException("请输入创建者编号");
        }
        // createAndApproveBom finds the existing BOM, unapproves it if approved, updates it through
        // updateBom with the found header and approves it again.
        return plmService.createAndApproveBom(bom);
    }

    @ApiOperation(value = "查询供应商", notes = "查询供应商")
    @GetMapping(value = "/querySup")
    @ApiOperationSupport(order = 10)
    public Result<List<Sup>> querySup(Sup sup){
        log.info(JSON.toJSONString(sup));
        if(StringUtils.isEmpty(sup.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        return plmService.querySup(sup);
    }

    @ApiOperation(value = "查询商品", notes = "查询商品")
    @GetMapping(value = "/queryGoods")
    @ApiOperationSupport(order = 20)
    public Result<List<Goods>> queryGoods(Goods goods){
        log.info(JSON.toJSONString(goods));
        if(StringUtils.isEmpty(goods.getCompanyId())){
            throw new BaseException("请输入公司编号");
        }
        return plmService.queryGoods(goods);
    }
}
