/*
 * Converts a Date to whole seconds since the epoch, dropping milliseconds.
 */
package demo.Utils;

import java.util.Date;

public class CommonUtils {
    /** 日期的秒级时间戳 */
    public static int getSecondTimestampTwo(Date date) {
        return (int) (date.getTime() / 1000);
    }
}
