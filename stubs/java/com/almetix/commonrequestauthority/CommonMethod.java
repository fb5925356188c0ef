/** Stand-in for the iAppOffice SDK's date helpers (not served). */
package com.almetix.commonrequestauthority;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CommonMethod {

    /** Whole days from the second date to the first (both yyyy/MM/dd); -1 when one does not parse. */
    public static long getDays(String date, String from) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        try {
            return TimeUnit.MILLISECONDS.toDays(format.parse(date).getTime() - format.parse(from).getTime());
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getNowTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
