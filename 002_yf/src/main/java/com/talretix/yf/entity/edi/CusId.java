/*
 * Holds four string keys that identify a customer document; Lombok generates the accessors,
 * equality methods and constructors.
 */
package com.talretix.yf.entity.edi;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.RequiredArgsConstructor;

/**
 * No fields are final, so RequiredArgsConstructor yields a no-argument constructor alongside the
 * four-argument one.
 */
@Data
@RequiredArgsConstructor
@AllArgsConstructor
public class CusId {

    private String orderId;  //客户订单号id
    private String sendOrderId; //送货计划单号
    private String typeCode; //单据类型
    private String endCode; //客户代码
}
