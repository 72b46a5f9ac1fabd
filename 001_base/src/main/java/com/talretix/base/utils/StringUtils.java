/*
 * Extends commons-lang3 StringUtils so its helpers stay reachable here. It adds null checks and a
 * Map isEmpty that treats null as empty.
 */
package com.talretix.base.utils;

import java.util.Map;

/**
 * @Description 字符串工具类
 **/
public class StringUtils extends org.apache.commons.lang3.StringUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return isNull(map) || map.isEmpty();
    }

    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }
}
