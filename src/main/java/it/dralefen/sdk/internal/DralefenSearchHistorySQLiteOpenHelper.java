package it.dralefen.sdk.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history's database: a search's row (its request and response), the blobs that hold
 * its results' items, its results and its errors; and, for batch capture, the item that the user
 * selected in each result of a search. A search's rows go with it (the children's foreign keys
 * cascade), and a search stored again under its guid replaces the old one.
 */
class DralefenSearchHistorySQLiteOpenHelper extends SQLiteOpenHelper {

    DralefenSearchHistorySQLiteOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE searches (id INTEGER PRIMARY KEY AUTOINCREMENT, guid TEXT UNIQUE ON CONFLICT REPLACE, "
                + "session_identifier TEXT, request_anchor_x REAL, request_anchor_y REAL, request_country_code TEXT, "
                + "request_demo_mode INTEGER, request_image_url TEXT, request_language_code TEXT, request_timestamp INTEGER, "
                + "request_workflow_options TEXT, response_job_identifier TEXT, response_tags TEXT)");
        db.execSQL("CREATE TABLE blobs (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "search INTEGER REFERENCES searches(id) ON DELETE CASCADE, data TEXT)");
        db.execSQL("CREATE TABLE search_results (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "search INTEGER REFERENCES searches(id) ON DELETE CASCADE, type TEXT, dataset_identifier TEXT, items INTEGER)");
        db.execSQL("CREATE TABLE search_errors (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "search INTEGER REFERENCES searches(id) ON DELETE CASCADE, code INTEGER, domain TEXT, message TEXT)");
        db.execSQL("CREATE TABLE selections (guid TEXT REFERENCES searches(guid) ON DELETE CASCADE, results_index INTEGER, "
                + "item_index INTEGER, PRIMARY KEY (guid, results_index) ON CONFLICT REPLACE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
