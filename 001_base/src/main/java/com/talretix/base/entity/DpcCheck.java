/*
 * Plain string holder for one ticket check: product, company, user, ticket identity and version,
 * operator, date, source IP and warehouse.
 */
package com.talretix.base.entity;

import lombok.Data;

/**
 * @description: DPC验证实体类，用于DPC标准验证
 **/
@Data
public class DpcCheck {
    private String productId;
    private String companyId;
    private String userId;
    private String ticketId;
    private String ticketType;
    private String ticketNo;
    private String ticketVer;
    private String serialNo;
    private String operateId;
    private String confirmDate;
    private String sourceIp;
    private String warehouseNo;
}
