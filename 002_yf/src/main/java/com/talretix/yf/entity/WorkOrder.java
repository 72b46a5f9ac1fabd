/*
 * Holds work-order lookup criteria for a Lombok @Data bean. These are document type and number,
 * number and bill-date ranges, main item number, audit code, an array of document numbers, and
 * paging and sorting options.
 */
package com.talretix.yf.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("工单")
@Data
public class WorkOrder {

    @ApiModelProperty(value = "工单单别", required = true)
    private String docType;

    @ApiModelProperty(value = "工单单号", required = true)
    private String docNo;

    @ApiModelProperty(value = "工单单号起", required = true)
    private String docNoStart;

    @ApiModelProperty(value = "工单单号止", required = true)
    private String docNoEnd;

    @ApiModelProperty(value = "单据日期起", required = true)
    private String billDateStart;

    @ApiModelProperty(value = "单据日期止", required = true)
    private String billDateEnd;

    @ApiModelProperty(value = "主件品号", required = true)
    private String goodsNo;

    @ApiModelProperty(value = "审核码", required = true)
    private String ta013;

    private String udf62;

    private String[] docNos;

    /**
     * Paging defaults to the first page of 10 rows.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    private String sort;

    /**
     * The order field starts as an empty string, while sort starts as null.
     */
    private String order = "";
}
