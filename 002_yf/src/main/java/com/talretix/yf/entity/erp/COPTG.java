/*
 * Holds one record as 75 fields named tg001 through tg075, 58 of them String and 17 of them
 * double, with no logic of its own. Lombok generates the getters, setters, equals, hashCode and
 * toString at compile time.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class COPTG extends BaseDomain {
	
	/**
	 * String fields start as null until set.
	 */
	private String tg001 ;
    
    private String tg002 ;
    
    private String tg003 ;
    
    private String tg004 ;
    
    private String tg005 ;
    
    private String tg006 ;
    
    private String tg007 ;
    
    private String tg008 ;
    
    private String tg009 ;
    
    private String tg010 ;
    
    private String tg011 ;
    
    /**
     * Primitive double fields start at 0.0, so an unset value looks the same as a real zero.
     * Lombok's equals compares them with Double.compare, so NaN equals NaN but 0.0 does not equal
     * -0.0.
     */
    private double tg012;
    
    private double tg013;
    
    private String tg014 ;
    
    private String tg015 ;
    
    private String tg016 ;
    
    private String tg017 ;
    
    private String tg018 ;
    
    private String tg019 ;
    
    private String tg020 ;
    
    private String tg021 ;
    
    private double tg022;
    
    private String tg023 ;
    
    private String tg024 ;
    
    private double tg025;
    
    private String tg026 ;
    
    private String tg027 ;
    
    private String tg028 ;
    
    private String tg029 ;
    
    private String tg030 ;
    
    private String tg031 ;
    
    private double tg032;
    
    private double tg033;
    
    private String tg034 ;
    
    private String tg035 ;
    
    private String tg036 ;
    
    private String tg037 ;
    
    private String tg038 ;
    
    private String tg039 ;
    
    private String tg040 ;
    
    private double tg041;
    
    private String tg042 ;
    
    private String tg043 ;
    
    private double tg044;
    
    private double tg045;
    
    private double tg046;
    
    private String tg047 ;
    
    private String tg048 ;
    
    private String tg049 ;
    
    private String tg050 ;
    
    private String tg051 ;
    
    private double tg052;
    
    private double tg053;
    
    private double tg054;
    
    private String tg055 ;
    
    private String tg056 ;
    
    private String tg057 ;
    
    private String tg058 ;
    
    private String tg059 ;
    
    private String tg060 ;
    
    private String tg061 ;
    
    private String tg062 ;
    
    private String tg063 ;
    
    private String tg064 ;
    
    private String tg065 ;
    
    private String tg066 ;
    
    private double tg067;
    
    private String tg068 ;
    
    private String tg069 ;
    
    private String tg070 ;
    
    private double tg071;
    
    private double tg072;
    
    private double tg073;
    
    private String tg074 ;
    
    /**
     * Any field added to the class is picked up by the generated equals, hashCode and toString
     * without further code.
     */
    private String tg075 ;

    
}
