/*
 * Shared constants: order type codes with their status flags, warehouse-saving modes "0" to "3",
 * the strings "list" and "count", and crypto settings. TIME_OUT is in milliseconds: 1000 * 60 * 40
 * = 2,400,000, which is 40 minutes. dataLisPath is relative, so it resolves against the process
 * working directory.
 */
package com.talretix.base.common;

/**
 * @description: 常量
 **/
public interface SystemConstant {
    /**
     * 关键字
     */
    String kw = "##########";

    String defaultValue = "********************";
    /**
     * 研发单
     */
    String YF = "YF";
    /**
     * 试制单
     */
    String YZ = "YZ";
    /**
     * 研发单未生效
     */
    String YF_NOT_APPROVE = "N";
    /**
     *研发单生效
     */
    String YF_APPROVE = "Y";
    /**
     * 样制单未到达
     */
    String YZ_NOT_APPROVE = "F";
    /**
     * 样制单到达
     */
    String YZ_APPROVE = "T";
    /**
     * ERP新增记录时返回的 状态码
     */
    String GYL_APPROVE_SUCCESS = "1";

    /**
     * 列表
     */
    String LIST = "list";

    /**
     * 数量
     */
    String COUNT = "count";
    /***
     * 不保存mes
     */
    String notSaveWarehouse = "0";
    /***
     * 保存mes
     */
    String saveWarehouse = "1";
    /***
     * 仅保存到钉仓
     */
    String xcWarehouse = "2";
    /***
     * 保存到网仓
     */
    String wwWarehouse = "3";

    String SPLIT = "----------";

    /**
     * session过期时间(40分钟)
     */
    int TIME_OUT = 1000 * 60 * 40;
    /**
     * 默认证书路径
     */
    String dataLisPath = "../../../license.lic";

    /**
     * aes 密钥
     */
    String aesKey = "AES_KEY_PLACEHOLDER";

    /**
     * des 密钥及向量
     */
    byte[] deskey = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Like deskey, this is eight bytes long, which is the DES block size.
     */
    byte[] iv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
}
