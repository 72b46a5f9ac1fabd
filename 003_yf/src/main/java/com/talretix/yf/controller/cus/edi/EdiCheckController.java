/*
 * Exposes GET endpoints under /xhx that run one order or shipping-notice sync batch on demand, and
 * that read or switch the two static flags gating the scheduled jobs. The trigger endpoints call
 * OrderService directly, without checking the flags or taking the locks held in
 * OrderSchedulingService. Every read or switch endpoint returns both flags as a map, so the caller
 * sees the resulting state.
 */
package com.talretix.yf.controller.cus.edi;

import com.talretix.base.common.AjaxResult;
import com.talretix.base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 订单及出货通知单同步的测试与开关controller
 *
 */
@ApiIgnore
@RestController
@RequestMapping("/xhx")
public class EdiCheckController {


    @Autowired
    private OrderService orderService;


    @GetMapping("/testOrder")
    public AjaxResult testOrder(int size){
        // size becomes the batch size handed to the mapper's source query for this one run.
        orderService.addOrderBefore(size);
        return AjaxResult.success();
    }

    @GetMapping("/testOrder2")
    public AjaxResult testOrder2(int size){
        orderService.addShippingNoticeBefore(size);
        return AjaxResult.success();
    }

    @GetMapping("/getInfo")
    public AjaxResult getInfo(){
        Map map = new HashMap();
        // The flags are volatile statics, so the response shows whatever the scheduler thread will
        // see on its next run.
        map.put("order",OrderSchedulingService.orderFlag);
        map.put("shippingNotice",OrderSchedulingService.shippingNoticeFlag);
        return AjaxResult.success(map);
    }

    @GetMapping("/setOrder")
    public AjaxResult setOrder(Boolean flag){
       // An omitted flag binds as null and leaves the switch unchanged, so this call can also
       // serve as a read.
       if (StringUtils.isNotNull(flag)){
           OrderSchedulingService.orderFlag =  flag;
       }
        Map map = new HashMap();
        map.put("order",OrderSchedulingService.orderFlag);
        map.put("shippingNotice",OrderSchedulingService.shippingNoticeFlag);
        return AjaxResult.success(map);
    }

    @GetMapping("/setOrder2")
    public AjaxResult setOrder2(Boolean flag){
        // Same null rule as setOrder, applied to the shipping-notice switch.
        if (StringUtils.isNotNull(flag)){
            OrderSchedulingService.shippingNoticeFlag =  flag;
        }
        Map map = new HashMap();
        map.put("order",OrderSchedulingService.orderFlag);
        map.put("shippingNotice",OrderSchedulingService.shippingNoticeFlag);
        return AjaxResult.success(map);
    }



}
