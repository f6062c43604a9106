package miaoyongjun.autil.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for AUtils DateUtils: the current time in a SimpleDateFormat pattern.
 */
public class DateUtils {
    public static String getNowDateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
