/*
 * Builds response bodies as a HashMap keyed by the four tag constants, so callers read fields with
 * get and can add keys later. Every factory method funnels into the three-argument constructor
 * with either HttpStatus.SUCCESS or HttpStatus.ERROR.
 */
package com.talretix.base.common;

import java.util.HashMap;

/**
 * @Description 操作消息提醒：code 状态码，msg 返回内容，data 数据对象，key 单据键（单别-单号）
 **/
public class AjaxResult extends HashMap<String, Object> {

    public static final String CODE_TAG = "code";

    public static final String MSG_TAG = "msg";

    public static final String DATA_TAG = "data";

    public static final String KEY_TAG = "key";

    public AjaxResult(int code, String msg, Object data) {
        super.put(CODE_TAG, code);
        super.put(MSG_TAG, msg);
        // A null data leaves the data key out entirely rather than mapping it to null.
        if (data != null) {
            super.put(DATA_TAG, data);
        }
    }

    public static AjaxResult success() {
        return success("操作成功");
    }

    /**
     * A String argument binds to success(String) as the more specific overload and becomes the
     * message, not the data.
     */
    public static AjaxResult success(Object data) {
        return success("操作成功", data);
    }

    public static AjaxResult success(String msg) {
        return success(msg, null);
    }

    public static AjaxResult success(String msg, Object data) {
        return new AjaxResult(HttpStatus.SUCCESS, msg, data);
    }

    public static AjaxResult success(String msg, Object data, String key) {
        AjaxResult result = success(msg, data);
        result.put(KEY_TAG, key);
        return result;
    }

    public static AjaxResult fail() {
        return fail("操作失败");
    }

    public static AjaxResult fail(String msg) {
        return new AjaxResult(HttpStatus.ERROR, msg, null);
    }
}
