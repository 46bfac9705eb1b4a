/*
 * Formats milliseconds since the epoch with the given pattern, using a new SimpleDateFormat on
 * each call.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
