/*
 * Runs the two sync jobs on fixed delays taken from edi.orderInterval and
 * edi.shippingNoticeInterval, each first delayed by the same interval. Each run checks its
 * volatile switch, which EdiCheckController can change at runtime, and then tries its own static
 * lock without waiting. If the lock is held, that run is dropped with an error log rather than
 * queued. Inside the lock it hands a batch of 100 to OrderService, prints and swallows any
 * exception, and releases the lock in finally.
 */
package com.talretix.yf.controller.cus.edi;

import com.talretix.yf.service.impl.BaseService;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * 定时任务
 */
@Service
public class OrderSchedulingService extends BaseService {

    private static final Logger log = LoggerFactory.getLogger(OrderSchedulingService.class);


    // 创建一个锁，假设多个线程都需要操作共享资源，都需要先获取锁
    public static final Lock orderLock = new ReentrantLock();
    /**
     * Separate lock so an order run and a shipping-notice run never block each other.
     */
    public static final Lock shippingLock = new ReentrantLock();
    /**
     * Volatile so writes from controller request threads reach the scheduler threads without
     * locking; both jobs start enabled.
     */
    public static volatile boolean orderFlag = true;
    public static volatile boolean shippingNoticeFlag = true;
    @Autowired
    private OrderService orderService;

    /**
     * 订单同步
     */
    @Scheduled(fixedDelayString = "${edi.orderInterval}", initialDelayString = "${edi.orderInterval}")
    public void orderService() {

        if (orderFlag) {
            // tryLock returns at once; if another holder has the lock this run is skipped and the
            // next try waits a full interval.
            if (orderLock.tryLock()) {
                log.info("拿锁成功！");
                // 获取锁之后，只有一个线程可以访问这里的内容
                try {
                  int size = 100;
                  orderService.addOrderBefore(size);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Reached only after a successful tryLock, so the lock is released only by the
                    // thread that took it.
                    orderLock.unlock();
                }
            } else {
                log.error("拿锁失败！");
            }
        } else {
            log.info("订单定时任务尚未开启");
        }
    }
    /**
     * 出货通知单同步
     */
    @Scheduled(fixedDelayString = "${edi.shippingNoticeInterval}", initialDelayString = "${edi.shippingNoticeInterval}")
    public void shippingNoticeService() {
        if (shippingNoticeFlag) {
            log.info("开始同步");
            if (shippingLock.tryLock()) {
                log.info("拿锁成功！");
                // 获取锁之后，只有一个线程可以访问这里的内容
                try {
                    int size = 100;
                    // OrderService returns early while order rows are still pending, so in
                    // practice this job trails the order job.
                    orderService.addShippingNoticeBefore(size);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    shippingLock.unlock();
                }
            } else {
                log.error("拿锁失败！");
            }
        } else {
            log.info("出货通知单定时任务尚未开启");
        }
    }


}
