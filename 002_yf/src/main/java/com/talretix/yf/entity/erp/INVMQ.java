/*
 * Holds two string values; Lombok's @Data generates their getters, setters, equals, hashCode and
 * toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVMQ extends BaseDomain {
    private String mq001;
    private String mq002;
}
