package com.dorrotix.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers. Compact dates are "yyyyMMdd" and compact times "yyyyMMddHHmmss".
 */
public class DateUtils {

    public enum DatePattern {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd");

        private final String value;

        DatePattern(String value) {
            this.value = value;
        }
    }

    /** Today as "yyyyMMdd". */
    public static String getDate() {
        return CommUtil.getDate();
    }

    /** The "yyyyMMdd" date moved by days, or null if date is not in that form. */
    public static String getNextDate(String date, int days) {
        return CommUtil.getNextDate(date, days);
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getNowDate(DatePattern pattern) {
        return dateToString(new Date(), pattern);
    }

    public static String dateToString(Date date, DatePattern pattern) {
        return new SimpleDateFormat(pattern.value).format(date);
    }

    /** -1, 0 or 1 as the first "yyyy-MM-dd HH:mm:ss" time is before, equal to or after the second. */
    public static int compareDate(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DatePattern.ALL_TIME.value);
        return Integer.signum(format.parse(first).compareTo(format.parse(second)));
    }

    /** Whole days from the first "yyyyMMdd" date to the second, negative if the second is earlier. */
    public static long longOfTwoDate(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return TimeUnit.MILLISECONDS.toDays(format.parse(second).getTime() - format.parse(first).getTime());
    }

    /** "yyyyMMddHHmmss" to "yyyy-MM-dd HH:mm:ss". */
    public static String addBarAndColonToDateString(String time) {
        return CommUtil.addBarAndColonToDateString(time);
    }

    /** "yyyyMMdd" with line "/" gives "yyyy/MM/dd"; another length comes back unchanged. */
    public static String addLineToDateString(String date, String line) {
        if (date == null || date.length() != 8) {
            return date;
        }
        return date.substring(0, 4) + line + date.substring(4, 6) + line + date.substring(6);
    }

    /** Drops the "-" and ":" separators: "2024-03-01" gives "20240301". */
    public static String subColonToDateString(String date) {
        return date.replaceAll("[-:]", "");
    }
}
