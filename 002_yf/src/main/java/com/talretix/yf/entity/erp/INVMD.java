/*
 * Plain record holder; Lombok's @Data generates getters, setters, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class INVMD extends BaseDomain {

    private String md001;
    private String md002;
    /**
     * Boxed Double, so an unset value is null, not zero.
     */
    private Double md003;
    private Double md004;
    private String md005;
    private String md006;
    private String md007;
    private String md008;
    private String md009;
    private String md010;
    private Double md011;
    private Double md012;
    private Double md013;

}
