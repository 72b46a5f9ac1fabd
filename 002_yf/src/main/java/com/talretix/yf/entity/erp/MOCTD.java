/*
 * Plain data holder for one work-order operation row, with fields named by column codes td001 to
 * td026 plus tdc01; Lombok generates the accessors.
 */
package com.talretix.yf.entity.erp;

import lombok.Data;

@Data
public class MOCTD extends BaseDomain {
    /**工单单号*/
    private String td001;
    /**工单单身序号*/
    private String td002;
    /**作业编号*/
    private String td003;

    private String td004;
    /**联络人*/
    private String td005;
    /**作業順序*/
    private double td006;
    private String td007;
    private String td008;
    private String td009;
    /**核算项目*/
    private String td010;
    /**处理状态*/
    private String td011;
    /**排程PP财务分录产生记号*/
    private String td012;
    /**工单单别*/
    private String td013;
    /**BOM批号*/
    private String td014;
    /**建档日期*/
    private String td015;
    private String td016;
    /**建档人员*/
    private String td017;
    private String td018;
    /**异动人员*/
    private String td019;
    /**更新程式*/
    private String td020;
    /**经过仓库*/
    private String td021;
    /**转入仓库*/
    private String td022;
    /**生产汇报数量*/
    private double td023;
    /**报废数量*/
    private double td024;
    /**不良品数量*/
    private double td025;
    private String td026;
    private String tdc01;

}
