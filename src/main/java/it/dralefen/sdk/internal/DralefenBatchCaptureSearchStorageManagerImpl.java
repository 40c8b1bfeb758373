package it.dralefen.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Batch capture's search storage: its searches are kept as the search history keeps them (its own
 * database and images), with the item that the user selected in each result of a search. A
 * search with no selection shows its first item.
 */
class DralefenBatchCaptureSearchStorageManagerImpl extends DralefenSearchHistoryManagerImpl implements DralefenBatchCaptureSearchStorageManager {

    DralefenBatchCaptureSearchStorageManagerImpl(Context context, DralefenSearchHistorySQLiteOpenHelper dbHelper) {
        super(context, dbHelper, DralefenImageStorageImpl.StorageType.BATCH_CAPTURE);
    }

    @Override
    public synchronized int getSelectedIndex(int resultsIndex, String searchId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("selections", new String[]{"item_index"}, "guid = ? AND results_index = ?",
                new String[]{String.valueOf(searchId), String.valueOf(resultsIndex)}, null, null, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    @Override
    public synchronized void setSelectedIndex(int itemIndex, int resultsIndex, String searchId) {
        ContentValues cv = new ContentValues();
        cv.put("guid", searchId);
        cv.put("results_index", resultsIndex);
        cv.put("item_index", itemIndex);
        dbHelper.getWritableDatabase().insert("selections", null, cv);
    }
}
