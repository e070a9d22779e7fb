/*
 * Static date helpers built on Calendar and SimpleDateFormat: formatting, strict parsing and
 * period bounds. Each period method picks a first month and a month count, and monthRange turns
 * these into the start of the first day and the end of the last day in the same year. Every call
 * builds its own Calendar or formatter, so no mutable state is shared between calls.
 */
package kd.eafc.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具: 格式化、解析与月/季/半年/年的起止时间 (起为当日 0 点, 止为当日 23:59:59.999)
 * 月份参数与返回值均从 0 开始 (与 Calendar 一致)
 */
public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date) {
        return format(date, DATE_PATTERN);
    }

    public static String format(Date date, String pattern) {
        // A null date formats as an empty string rather than throwing.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** 当前时间按 pattern 格式化 */
    public static String getDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 解析日期值: Date 原样返回, 字符串按 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 解析, 不能解析时为 null
     */
    public static Date parseDate(Object value) {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value == null) {
            return null;
        }
        String text = value.toString().trim();
        // Date-time is tried first; a bare date string fails that strict pattern and then parses
        // at 0:00.
        Date date = parseDateTime(text, DATE_TIME_PATTERN);
        return date != null ? date : parseDateTime(text, DATE_PATTERN);
    }

    /** 按 pattern 解析, 不能解析时为 null */
    public static Date parseDateTime(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict mode rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Uses the default time zone and locale.
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Date date) {
        return getCalendar(date).get(Calendar.YEAR);
    }

    /** 月份, 从 0 开始 */
    public static int getMonth(Date date) {
        return getCalendar(date).get(Calendar.MONTH);
    }

    public static Date addYear(Date date, int years) {
        Calendar calendar = getCalendar(date);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    public static Date getFirstDateOfMonth(Date date) {
        return getStartDate(date, getMonth(date));
    }

    /** date 所在年份中 month (从 0 开始) 月第一天的 0 点 */
    public static Date getStartDate(Date date, int month) {
        Calendar calendar = getCalendar(date);
        // Setting day 1 together with the month keeps a source date on the 31st from spilling into
        // the following month.
        calendar.set(calendar.get(Calendar.YEAR), month, 1);
        return startOfDay(calendar);
    }

    /** date 所在年份中 month (从 0 开始) 月最后一天的 23:59:59.999 */
    public static Date getEndDate(Date date, int month) {
        Calendar calendar = getCalendar(date);
        calendar.set(calendar.get(Calendar.YEAR), month, 1);
        // getActualMaximum gives 28 or 29 for February, and 30 or 31 for other months.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(calendar);
    }

    public static Date[] getStartAndEndDay(Date date) {
        // Two separate Calendars are used, because startOfDay and endOfDay change the one they are
        // given.
        return new Date[]{startOfDay(getCalendar(date)), endOfDay(getCalendar(date))};
    }

    public static Date[] getStartAndEndDateMonth(Date date) {
        return monthRange(date, getMonth(date), 1);
    }

    public static Date[] getStartAndEndDateQuarter(Date date) {
        // Integer division rounds down to the quarter's first month: month 7 gives 7/3*3 = 6, so
        // the range is months 6 to 8.
        return monthRange(date, getMonth(date) / 3 * 3, 3);
    }

    public static Date[] getStartAndEndDateHalfYear(Date date) {
        // Month 7 gives 7/6*6 = 6, so the range is months 6 to 11.
        return monthRange(date, getMonth(date) / 6 * 6, 6);
    }

    public static Date[] getStartAndEndDateYear(Date date) {
        return monthRange(date, 0, 12);
    }

    private static Date[] monthRange(Date date, int firstMonth, int months) {
        // The last month is firstMonth + months - 1: a quarter starting at month 6 with 3 months
        // ends in month 8.
        return new Date[]{getStartDate(date, firstMonth), getEndDate(date, firstMonth + months - 1)};
    }

    private static Date startOfDay(Calendar calendar) {
        // Fields are set in place on the passed Calendar, which is why callers pass a fresh one.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date endOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
