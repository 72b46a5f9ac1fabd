/*
 * Lombok @Data bean of String request fields that name a document by company, database, type,
 * number and version, along with user and key data.
 */
package com.talretix.yf.entity.erp.check;

import lombok.Data;

@Data
public class HttpCommonReq {
    private String companyId;
    private String database;       //数据库
    private String userId;         //用户工号
    private String nextUserId;
    private String type;
    private String oddType;        //单据类型
    private String oddNumber;      //单号
    private String oddVersion;
    private String sourceSoft;
    private String confirmDate;
    private String confirmRes;
    private String comment;        //备注
    private String table;
    /**
     * Three numbered keys sit beside keyCode and keyMan.
     */
    private String key1;
    private String key2;
    private String key3;
    private String keyCode;
    private String keyMan;
}
