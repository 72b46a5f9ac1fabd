/*
 * Holds the erp.* settings, injected when the bean is created. A missing key stops startup, except
 * erp.testOOM, which defaults to false.
 */
package com.talretix.yf.common.properties;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 读取ERP数据库、DPC与接口文档配置（application.yml 的 erp 节点）
 */
@Component
public class ReadProperties {

    /**
     * Fields are public and have no getters, so readers access them directly.
     */
    @Value("${erp.ip}")
    public String ip;

    /**
     * Connection values stay plain strings; the port is not parsed to a number here.
     */
    @Value("${erp.port}")
    public String port;

    @Value("${erp.database}")
    public String database;

    @Value("${erp.username}")
    public String username;

    @Value("${erp.password}")
    public String password;

    /**
     * DPC 服务地址
     */
    @Value("${erp.checkUrlNew}")
    public String checkUrlNew;

    /**
     * 是否开启接口文档
     */
    @Value("${erp.showDoc}")
    public boolean showDoc;

    /**
     * 接口文档扫描的包前缀
     */
    @Value("${erp.showDocPre}")
    public String showDocPre;

    /**
     * 接口文档扫描的子包
     */
    @Value("${erp.showDocDetail}")
    public String[] showDocDetail;

    /**
     * 是否开启OOM测试接口
     */
    @Value("${erp.testOOM:false}")
    public boolean testOOM;
}
