/*
 * Builds user-facing Chinese messages by string concatenation; a null argument appears as the text
 * null.
 */
package com.talretix.base.utils;

/**
 * @Description 返回消息
 **/
public class MsgUtils {

    public static String getWarehouseError(String warehouse) {
        return "仓库：" + warehouse + "不存在或未启用，请检查";
    }

    public static String getWarehouseError(String factory, String warehouse) {
        return "工厂：" + factory + "对应的仓库：" + warehouse + "不存在或未启用，请检查";
    }

    /**
     * The key is docType-docNo after the bill name, so bill name X, type A and number 1 give
     * X：A-1作废成功.
     */
    public static String getCancelSuccessMsg(String docType, String docNo, String billName) {
        return billName + "：" + docType + "-" + docNo + "作废成功";
    }

    public static String getCancelFailMsg(String docType, String docNo, String billName) {
        return billName + "：" + docType + "-" + docNo + "作废失败";
    }
}
