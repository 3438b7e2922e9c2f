/*
 * Formats durations and times in the China locale. Each call builds its own SimpleDateFormat, so
 * calls from different threads share no formatter.
 */
package cn.briroza.xframework.core.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts.
 */
public class DateUtil {

    public static final SimpleDateFormat M_S = new SimpleDateFormat("mm:ss", Locale.CHINA);

    /** A duration in milliseconds as minutes:seconds, e.g. 83000 -> "01:23". */
    public static String millisToMMss(int millis) {
        int seconds = millis / 1000;
        // Minutes are not folded into hours: 3725000 ms is 3725 s and gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A message time: "HH:mm" today, else "MM-dd HH:mm". */
    public static String formatDate(long millis) {
        String day = format("yyyy-MM-dd", millis);
        // Today is decided by comparing calendar-day strings in the default time zone, so a time
        // just before midnight yesterday gets the dated form.
        return format(day.equals(format("yyyy-MM-dd", System.currentTimeMillis())) ? "HH:mm" : "MM-dd HH:mm", millis);
    }

    public static String millisToY_M_D_H_M(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String millisToYMDHMString(long millis) {
        return format("yyyy年MM月dd日 HH:mm", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
