package com.dorrotix.main.util;

import com.dorrotix.base.utils.CommUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date strings: yyyyMMdd dates, HHmmss times, yyyyMMddHHmmss stamps and their separated forms.
 */
public class DateUtil {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String getDate() {
        return format("yyyyMMdd", new Date());
    }

    public static String getTime() {
        return format("HHmmss", new Date());
    }

    public static String getDateAndTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getTimeByDate(Date date) {
        return format("yyyyMMddHHmmss", date);
    }

    public static String getTimeHourByDate(Date date) {
        return format("HH:mm", date);
    }

    public static String getDateWithLine(Date date) {
        return format("yyyy-MM-dd", date);
    }

    public static String getNextDate(String oldDate, int days) {
        return CommUtil.getNextDate(oldDate, days);
    }

    public static String addBarAndColonToDateString(String strInput) {
        return CommUtil.addBarAndColonToDateString(strInput);
    }

    /** yyyyMMdd with the separator between year, month and day. */
    public static String addLineToDateString(String strInput, String line) {
        if (strInput == null || strInput.length() != 8) {
            return strInput;
        }
        return strInput.substring(0, 4) + line + strInput.substring(4, 6) + line + strInput.substring(6);
    }

    /** Drops the separators: "2024-01-31" gives "20240131". */
    public static String subColonToDateString(String strInput) {
        return strInput.replace("-", "").replace(":", "").replace(" ", "");
    }

    /** Drops the seconds of HH:mm:ss. */
    public static String subSToTimeString(String time) {
        if (time != null && time.length() == 8) {
            return time.substring(0, 5);
        }
        return time;
    }

    /** -1, 0 or 1 as the first date string is before, equal to or after the second (same format). */
    public static int compareDate(String date1, String date2) {
        return Integer.signum(date1.compareTo(date2));
    }

    /** Days from the first yyyyMMdd date to the second. */
    public static long longOfTwoDate(String first, String second) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
            long diff = df.parse(second).getTime() - df.parse(first).getTime();
            return Math.round(diff / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            return 0;
        }
    }
}
