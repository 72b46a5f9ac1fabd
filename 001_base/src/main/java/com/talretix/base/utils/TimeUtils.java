/*
 * Formats dates by pattern and reads week fields from a Calendar in the default time zone and
 * locale.
 */
package com.talretix.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @Description 时间工具类
 **/
public class TimeUtils {

    /**
     * 当前时间（17位：年月日时分秒毫秒）
     */
    public static String getCurrentTime() {
        return getCurrentTime("yyyyMMddHHmmssSSS");
    }

    public static String getCurrentTime(String pattern) {
        return getDateTime(new Date(), pattern);
    }

    public static String getDateTime(Date date, String pattern) {
        // A new SimpleDateFormat is created per call, since that class is not thread-safe and must
        // not be shared.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 一年中的第几周
     */
    public static String getWeek(Date date) {
        // Week numbering follows the default locale's first-day-of-week and minimal-days rules.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));
    }

    /**
     * 星期几，1: 周日，2：周一，以此类推
     *
     * @param date yyyy-MM-dd
     */
    public static int dateToWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Parsing is lenient by default, so out-of-range parts roll over instead of failing.
            // Unparsable text becomes an IllegalArgumentException that carries the input.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
