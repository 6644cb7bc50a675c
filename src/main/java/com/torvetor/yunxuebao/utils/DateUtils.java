/*
 * Counts whole days from local midnight today to a yyyy-MM-dd date and returns the count as text.
 * The result is never below "0".
 */
package com.torvetor.yunxuebao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {
    private DateUtils() {
    }

    /**
     * 今天到 date（yyyy-MM-dd，后面可带时间）还有几天，只含数字；已过或无法解析时为 "0"
     */
    public static String diffDays(String date) {
        if (StringUtils.isEmpty(date)) {
            return "0";
        }
        Date target;
        try {
            // parse reads from the start and stops after the date, so a trailing time such as "
            // 08:30" is ignored. The date is taken as local midnight of that day.
            target = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return "0";
        }
        Calendar today = Calendar.getInstance();
        // Today is also cut back to midnight, so both ends of the difference are day starts.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Dividing by one day's milliseconds and rounding absorbs 23- and 25-hour days: 71 hours
        // across a clock change gives 2.96, which rounds to 3. Past dates give negative counts,
        // which are clamped to 0.
        long days = Math.round((target.getTime() - today.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
        return String.valueOf(Math.max(days, 0));
    }
}
