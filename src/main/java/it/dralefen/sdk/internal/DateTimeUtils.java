/*
 * Converts between epoch milliseconds, Date and strings in a fixed pattern with millisecond
 * precision and no time zone field, so parsing and formatting use the device's default zone. It
 * also compares two instants by calendar day.
 */
package it.dralefen.sdk.internal;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils
{

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public Date getDate(long timestamp)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar.getTime();
    }

    public Date getDate(String formattedDateString)
    {
        Date date = null;
        try {
            if (!TextUtils.isEmpty(formattedDateString)) {
                // A new formatter on each call means no formatter state is shared between threads.
                // A parse error or an empty string returns null.
                SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
                date = format.parse(formattedDateString);
            }
        } catch (ParseException e) { }
        return date;
    }

    public String getFormattedDateString()
    {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Calendar calendar = Calendar.getInstance();
        Date currentTime = calendar.getTime();
        return format.format(currentTime);
    }

    public String getFormattedDateString(Date date)
    {
        String dateString = null;
        if (date != null)
        {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
            dateString = format.format(date);
        }
        return dateString;
    }

    public String getFormattedDateString(long timestamp)
    {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(getDate(timestamp));
    }

    public long getTimestampMs(String formattedDateString)
    {
        Date date = getDate(formattedDateString);
        // Null from a bad or empty string maps to 0, the epoch.
        return (date != null) ? date.getTime() : 0;
    }

    public boolean isSameDay(long timestamp1 , long timestamp2)
    {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(timestamp1);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(timestamp2);

        // Compares year and day of year in the default zone, so 23:59 and 00:01 on the next day
        // are different days even though they are two minutes apart.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isSameDay(String formattedDateString1 , String formattedDateString2)
    {
        long timestamp1 = getTimestampMs(formattedDateString1);
        long timestamp2 = getTimestampMs(formattedDateString2);
        // Two unparseable strings both map to 0, so they count as the same day.
        return isSameDay(timestamp1, timestamp2);
    }

}
