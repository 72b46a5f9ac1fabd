/*
 * Plain string data holder; Lombok @Data generates its getters, setters, equals, hashCode and
 * toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class PURMB {

    private String companyId;

    private String mb001;

    private String mb002;

    private String mb003;

    private String mb004;

    private String time8;
}
