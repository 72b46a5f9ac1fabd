/*
 * Holds twenty string values, tc001 through tc020, alongside whatever BaseDomain supplies.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

/**
 * INVTC
 */
@Data
public class INVTC extends BaseDomain {

    /**
     * Each field has no initializer, so it stays null until set.
     */
    private String tc001 ;

    private String tc002 ;

    private String tc003 ;

    private String tc004 ;

    private String tc005 ;

    private String tc006 ;

    private String tc007 ;

    private String tc008 ;

    private String tc009 ;

    private String tc010 ;

    private String tc011 ;

    private String tc012 ;

    private String tc013 ;

    private String tc014 ;

    private String tc015 ;

    private String tc016 ;

    private String tc017 ;

    private String tc018 ;

    private String tc019 ;

    private String tc020 ;

}
