/*
 * Creates and versions the SQLite database that holds pending analytics events in one table,
 * TABLE_DRALEFEN_ANALYTICS_EVENTS.
 */
package it.dralefen.sdk.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * DB for the analytics service
 */
class AnalyticsSQLiteOpenHelper extends SQLiteOpenHelper {

    AnalyticsSQLiteOpenHelper(Context context) {
        super(context, "DRALEFEN_ANALYTICS_DATABASE", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // KEY_ID is an INTEGER PRIMARY KEY, which SQLite assigns automatically when an insert
        // leaves it null.
        String sqlCreateTable = "CREATE TABLE " + "TABLE_DRALEFEN_ANALYTICS_EVENTS" + "("
                + "KEY_ID" + " INTEGER PRIMARY KEY,"
                + "KEY_EVENT_JSON" + " TEXT,"
                + "KEY_FAILED_UPLOAD_COUNT" + " INTEGER,"
                + "KEY_STATUS" + " INTEGER, "
                + "KEY_TIMESTAMP" + " TEXT)";
        db.execSQL(sqlCreateTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //on upgrade drop older tables
        if(oldVersion != newVersion) {
            // Any version change drops the table and recreates it empty, so stored events that
            // were not yet uploaded are lost.
            db.execSQL("DROP TABLE IF EXISTS " + "TABLE_DRALEFEN_ANALYTICS_EVENTS");
            //Create tables again
            onCreate(db);
        }
    }
}
