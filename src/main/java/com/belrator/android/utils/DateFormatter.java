package com.belrator.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * v1's date helper (in no file; written from its callers): dates as the API writes them
 * (day.month.year) and in a pattern that the caller gives.
 */
public final class DateFormatter {

    private static final String API_PATTERN = "dd.MM.yyyy";

    private DateFormatter() {
    }

    /** Whole days from today to the given API date; negative once it has passed. */
    public static int daysUntil(String date) throws ParseException {
        Date end = new SimpleDateFormat(API_PATTERN, Locale.getDefault()).parse(date.replace(" ", ""));
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((end.getTime() - today.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    public static Date parse(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
