/*
 * Persists analytics events in a SQLite table, one row per event, holding its JSON, a
 * failed-upload count, a queued status and a timestamp. A row is valid while it is newer than the
 * cutoff, has failed fewer than five uploads and is not queued. getEvents and hasValidEvents read
 * only valid rows, while deleteInvalidEvents removes old or failing rows whatever their status.
 * Every method opens the writable database through the lazily built helper, does its work and
 * closes it, holding the instance lock throughout so calls never interleave. Rows are matched to
 * events by comparing KEY_ID with the event's hit number.
 */
package it.dralefen.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDatabaseManager implements AnalyticsStorageManager {

    /**
     * Unqueued rows are visible to getEvents and hasValidEvents; updateStatus with queued set to
     * true hides them until it is called again with false.
     */
    private static final int STATUS_UNQUEUED = 0;
    private static final int STATUS_QUEUED = 1;

    /**
     * A row stays valid through four failures. The fifth incrementFailCount call brings the count
     * to 5, which getEvents excludes and deleteInvalidEvents removes.
     */
    private static final int MAX_FAILED_UPLOAD_COUNT = 5;

    private static final String TAG = "Dralefen.Analytics";

    @DralefenInject
    public Logger dralefenLogger;

    private final Context context;
    private AnalyticsSQLiteOpenHelper dbHelper;

    public AnalyticsDatabaseManager(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void deleteAllEvents() {
        SQLiteDatabase database = getDatabase();
        if (database != null) {
            database.delete("TABLE_DRALEFEN_ANALYTICS_EVENTS", null, null);
            database.close();
        }
    }

    @Override
    public synchronized void deleteEvents(List<AnalyticsEvent> events) {
        if (events != null) {
            // Null lists and null entries are skipped, and each event costs one delete by its hit
            // number.
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                for (AnalyticsEvent event : events) {
                    if (event != null) {
                        database.delete("TABLE_DRALEFEN_ANALYTICS_EVENTS",
                                "KEY_ID = ?",
                                new String[]{String.valueOf(event.getHitNumber())});
                    }
                }
                database.close();
            }
        }
    }

    @Override
    public void deleteInvalidEvents() {
        // Locking on AnalyticsDatabaseManager.this uses the same monitor as the synchronized
        // methods.
        synchronized (AnalyticsDatabaseManager.this) {
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                List<Integer> invalidIds = new ArrayList<>();
                Cursor cursor = database.query(
                        "TABLE_DRALEFEN_ANALYTICS_EVENTS",
                        null,
                        "KEY_TIMESTAMP <= " + cutoffTimestamp()
                                + " OR KEY_FAILED_UPLOAD_COUNT >= " + MAX_FAILED_UPLOAD_COUNT,
                        null,
                        null,
                        null,
                        "KEY_ID DESC",
                        null);
                // All matching ids are collected and the cursor is closed before any delete runs,
                // so no rows are removed while the cursor still walks them.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            invalidIds.add(cursor.getInt(cursor.getColumnIndex("KEY_ID")));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                for (Integer id : invalidIds) {
                    if (id != null) {
                        database.delete("TABLE_DRALEFEN_ANALYTICS_EVENTS",
                                "KEY_ID = " + id,
                                null);
                    }
                }
                database.close();
            }
        }
    }

    @Override
    public List<AnalyticsEvent> getEvents() {
        synchronized (AnalyticsDatabaseManager.this) {
            List<AnalyticsEvent> events = new ArrayList<>();
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                // Returns at most 1000 rows per call, highest KEY_ID first. Remaining valid rows
                // come back on later calls once these are queued or deleted.
                Cursor cursor = database.query(
                        "TABLE_DRALEFEN_ANALYTICS_EVENTS",
                        null,
                        "KEY_TIMESTAMP > " + cutoffTimestamp()
                                + " AND KEY_FAILED_UPLOAD_COUNT < " + MAX_FAILED_UPLOAD_COUNT
                                + " AND KEY_STATUS != " + STATUS_QUEUED,
                        null,
                        null,
                        null,
                        "KEY_ID DESC",
                        String.valueOf(1000));
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            int columnIndex = cursor.getColumnIndex("KEY_EVENT_JSON");
                            int id = cursor.getInt(cursor.getColumnIndex("KEY_ID"));
                            String json = cursor.getString(columnIndex);
                            if (json != null) {
                                // The row id is passed to fromJson along with the JSON. Rows with
                                // null or unparseable JSON are skipped here but stay in the table
                                // until they pass the cutoff.
                                AnalyticsEvent event = AnalyticsEvent.fromJson(json, id);
                                if (event != null) {
                                    events.add(event);
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                database.close();
            }
            return events;
        }
    }

    @Override
    public synchronized boolean hasValidEvents() {
        boolean hasEvents = false;
        SQLiteDatabase database = getDatabase();
        if (database != null) {
            Cursor cursor = database.query(
                    "TABLE_DRALEFEN_ANALYTICS_EVENTS",
                    null,
                    "KEY_TIMESTAMP > " + cutoffTimestamp()
                            + " AND KEY_FAILED_UPLOAD_COUNT < " + MAX_FAILED_UPLOAD_COUNT
                            + " AND KEY_STATUS != " + STATUS_QUEUED,
                    null,
                    null,
                    null,
                    "KEY_ID DESC",
                    String.valueOf(1000));
            if (cursor != null) {
                // Uses the same filter and limit as getEvents, so it is true whenever at least one
                // valid row exists, even if that row's JSON would not parse.
                hasEvents = cursor.getCount() > 0;
                cursor.close();
            }
            database.close();
        }
        return hasEvents;
    }

    @Override
    public synchronized void incrementFailCount(List<AnalyticsEvent> events) {
        if (events != null) {
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                for (AnalyticsEvent event : events) {
                    if (event != null) {
                        // The increment happens inside SQL, so the current count never needs to be
                        // read first.
                        String statement = "UPDATE TABLE_DRALEFEN_ANALYTICS_EVENTS"
                                + " SET KEY_FAILED_UPLOAD_COUNT = KEY_FAILED_UPLOAD_COUNT + 1"
                                + " WHERE KEY_ID = "
                                + event.getHitNumber();
                        database.execSQL(statement);
                    }
                }
                database.close();
            }
        }
    }

    @Override
    public synchronized void storeEvent(AnalyticsEvent event) {
        if (event != null) {
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                // An insert failure is logged, not rethrown, so the event is lost; the finally
                // block closes the database on both paths.
                try {
                    ContentValues values = new ContentValues();
                    values.put("KEY_EVENT_JSON", event.toString());
                    values.put("KEY_FAILED_UPLOAD_COUNT", 0);
                    values.put("KEY_STATUS", STATUS_UNQUEUED);
                    // The timestamp is compared with System.currentTimeMillis minus 30 days, so it
                    // must be in epoch milliseconds for the window to hold.
                    values.put("KEY_TIMESTAMP", event.getHitTimestamp());
                    database.insertOrThrow("TABLE_DRALEFEN_ANALYTICS_EVENTS", null, values);
                } catch (Exception e) {
                    dralefenLogger.e(TAG, "storeEvent: " + event.toString(), e);
                } finally {
                    database.close();
                }
            }
        }
    }

    @Override
    public synchronized void updateStatus(List<AnalyticsEvent> events, boolean queued) {
        if (events != null) {
            SQLiteDatabase database = getDatabase();
            if (database != null) {
                // A single ContentValues holding only the status is reused for every row.
                ContentValues values = new ContentValues();
                values.put("KEY_STATUS", queued ? STATUS_QUEUED : STATUS_UNQUEUED);
                for (AnalyticsEvent event : events) {
                    if (event != null) {
                        database.update("TABLE_DRALEFEN_ANALYTICS_EVENTS",
                                values,
                                "KEY_ID = " + event.getHitNumber(),
                                null);
                    }
                }
                database.close();
            }
        }
    }

    // events older than 30 days are no longer valid
    private String cutoffTimestamp() {
        // For example, at now = 3,000,000,000 the cutoff is 408,000,000. A row stamped exactly
        // 408,000,000 fails the > test in getEvents and matches the <= test in
        // deleteInvalidEvents, so at a given instant the two filters never overlap.
        return String.valueOf(System.currentTimeMillis() - 2592000000L);
    }

    private SQLiteDatabase getDatabase() {
        // With a null context no helper is built and this returns null. Every method then does
        // nothing, getEvents returns an empty list and hasValidEvents returns false.
        if (this.dbHelper == null && context != null) {
            this.dbHelper = new AnalyticsSQLiteOpenHelper(context);
        }
        return dbHelper != null ? dbHelper.getWritableDatabase() : null;
    }


}
