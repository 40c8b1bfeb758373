package it.dralefen.sdk.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the SDK's analytics send them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Now in UTC as ISO 8601 with milliseconds, e.g. "2018-05-04T10:15:30.123Z".
     */
    public static String getIso8601UtcStringForNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
