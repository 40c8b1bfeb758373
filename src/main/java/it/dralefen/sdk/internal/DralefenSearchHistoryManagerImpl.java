/*
 * Stores finished searches in SQLite and reads them back as search records. The image for each
 * search is kept in a separate image store, keyed by the search guid.
 * addOrUpdateRecordForSearchTask works inside one transaction: it writes a row to searches, then
 * each error to search_errors, then each result to search_results with the result's items in
 * blobs, and links these child rows by the searches row id. queryRecords serves every read: it
 * rebuilds the request from the searches row and the response from the child tables. Every public
 * method is synchronized on the instance, and add, delete and clear broadcast an intent whose
 * action names the change.
 */
package it.dralefen.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import it.dralefen.sdk.DralefenCompletionHandler;
import it.dralefen.sdk.DralefenSearchResponse;
import it.dralefen.sdk.DralefenSearchResult;
import it.dralefen.sdk.exception.DralefenError;
import it.dralefen.sdk.exception.DralefenErrorType;
import it.dralefen.sdk.exception.DralefenException;
import it.dralefen.sdk.helpers.DralefenSearch;
import it.dralefen.sdk.helpers.DralefenSearchRequestInterface;
import it.dralefen.sdk.internal.di.DralefenInject;
import it.dralefen.sdk.internal.di.DralefenInjector;
import it.dralefen.sdk.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DralefenSearchHistoryManagerImpl implements DralefenSearchHistoryManager {

    /**
     * Matches the -1 that SQLiteDatabase insert methods use for failure. The insert helpers return
     * it when they skip a null input, and callers test for any value below zero.
     */
    private static final long INVALID_ROW = -1;
    private static final String ERROR_MESSAGE_INSERT = "Error inserting search";
    /**
     * Written to the domain column of every stored error. getErrors reads back only code and
     * message, so this value is never read here.
     */
    private static final String DRALEFEN_SDK_ERROR_DOMAIN = "it.dralefen.sdk.error";
    private static final String TAG = "Dralefen.Storage";

    /**
     * Source of the database for every call, including close().
     */
    DralefenSearchHistorySQLiteOpenHelper dbHelper;
    /**
     * Search images live here under the search guid, not in the database. Reads pass this store to
     * each rebuilt request.
     */
    DralefenImageStorage imageStorage;
    /**
     * Converts the request timestamp to milliseconds on write and back to a formatted string on
     * read.
     */
    private final DateTimeUtils dateTimeUtils;

    /**
     * Set by DralefenInjector in the constructor. The broadcasts use this injected context, not
     * the constructor argument.
     */
    @DralefenInject
    public Context context;

    @DralefenInject
    public JsonUtils jsonUtils;

    @DralefenInject
    public Logger dralefenLogger;

    public DralefenSearchHistoryManagerImpl(Context context, DralefenSearchHistorySQLiteOpenHelper dbHelper, DralefenImageStorageImpl.StorageType storageType) {
        this.dbHelper = dbHelper;
        this.dateTimeUtils = new DateTimeUtils();
        // Built from the constructor's context argument, so it is ready before injection runs.
        this.imageStorage = new DralefenImageStorageImpl(context, storageType);

        // context, jsonUtils and dralefenLogger stay null until inject() returns, so nothing before
        // this call may use them.
        DralefenInjector dralefenInjector = new DralefenInjector(context);
        dralefenInjector.inject(this);

        // These checks run only when Java assertions are enabled; otherwise a failed injection
        // shows up later as a NullPointerException.
        assert imageStorage != null;
        assert this.context != null;
        assert dralefenLogger != null;
        assert jsonUtils != null;
    }

    /**
     * Returns false without opening the database when the search, its request or its response is
     * null. It also returns false when any step inside the transaction throws; endTransaction then
     * runs without setTransactionSuccessful, which rolls back every row written so far. Otherwise
     * it returns true, including when getWritableDatabase gives null and nothing is written.
     */
    @Override
    public synchronized boolean addOrUpdateRecordForSearchTask(DralefenSearch dralefenSearch) {

        if (dralefenSearch == null) return false;
        if (dralefenSearch.getRequest() == null) return false;
        if (dralefenSearch.getResponse() == null) return false;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            try {
                db.beginTransaction();

                ContentValues searchValues = new ContentValues();
                searchValues.put("guid", dralefenSearch.getId());
                // A null session id is stored as "", so it reads back as "" rather than null.
                searchValues.put("session_identifier",nullToEmpty(dralefenSearch.getSessionId()));

                DralefenSearchRequestInterface request = dralefenSearch.getRequest();
                // The anchor is an [x, y] array. A null anchor stores NULL in both columns, and
                // buildRequest reads that back as no anchor.
                searchValues.put("request_anchor_x", request.getAnchor() != null ? request.getAnchor()[0] : null);
                searchValues.put("request_anchor_y", request.getAnchor() != null ? request.getAnchor()[1] : null);
                searchValues.put("request_country_code", request.getCountryCode());
                // SQLite keeps the boolean as 1 or 0, and buildRequest treats only 1 as true.
                searchValues.put("request_demo_mode", request.isDemoMode());
                searchValues.put("request_image_url", request.getImageUrl());
                searchValues.put("request_language_code", request.getLanguageCode());
                // Stored as epoch milliseconds so that ORDER BY request_timestamp DESC in
                // queryRecords sorts chronologically.
                searchValues.put("request_timestamp", dateTimeUtils.getTimestampMs(request.getTimestamp()));
                // Saved as JSON text and parsed back with convertToJsonObject in buildRequest.
                searchValues.put("request_workflow_options", request.getWorkflowOptions() != null ? request.getWorkflowOptions().toString() : null);

                DralefenSearchResponse response = dralefenSearch.getResponse();
                searchValues.put("response_job_identifier", response.getJobId());
                // Saved as a JSON array string and read back through parseTags.
                searchValues.put("response_tags", jsonUtils.toJsonArrayString(response.getTags()));

                // insertRow uses insertOrThrow, so a failed insert normally throws into the catch
                // below; the check covers any negative id that is still returned.
                long searchId = insertRow(db, "searches", searchValues);
                if (searchId < 0) {
                    throw new DralefenException(new DralefenError(DralefenErrorType.UNKNOWN, ERROR_MESSAGE_INSERT));
                }

                if (dralefenSearch.getErrors() != null) {
                    for (DralefenError error : dralefenSearch.getErrors()) {
                        // The row id is narrowed to int because that is what the child helpers
                        // take; every child row stores it in its search column.
                        insertError(db, error, (int) searchId);
                    }
                }

                if (dralefenSearch.getResponse().getResults() != null) {
                    for (DralefenSearchResult result : dralefenSearch.getResponse().getResults()) {
                        // Each result writes a blobs row first, then a search_results row that
                        // points at it. A result skipped with INVALID_ROW does not fail the
                        // transaction, because the return value is ignored.
                        insertResult(db, result, (int) searchId);
                    }
                }

                // The image is saved asynchronously and outside the database transaction. Its
                // outcome is only logged, it does not change the return value, and a rollback does
                // not undo it.
                imageStorage.setImageAsync(dralefenSearch.getRequest().getBitmap(), dralefenSearch.getId(), new DralefenCompletionHandler() {
                    @Override
                    public void onCompletion(DralefenError error) {
                        dralefenLogger.d(TAG, "addOrUpdateRecordForSearchTask: image storage success = "+ (null == error));
                    }
                });

                // Commits only if every insert above succeeded; the commit itself happens in
                // endTransaction.
                db.setTransactionSuccessful();
            } catch(Exception ex) {
                // Logs and returns false; the finally block still ends the transaction, which
                // rolls it back.
                dralefenLogger.e(TAG, "addOrUpdateRecordForSearchTask: id = "+ dralefenSearch.getId(), ex);
                return false;
            } finally {
                // Must run after every beginTransaction, whether the work succeeded or not, or the
                // transaction stays open on this connection.
                db.endTransaction();
            }
        }

        // Only reached after a commit, or when there was no database.
        context.sendBroadcast(new Intent("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ITEM_ADDED"));

        return true;
    }

    @Override
    public synchronized List<DralefenSearch> getRecords() {
        // Returns all searches, newest first.
        return queryRecords(null, null);
    }

    @Override
    public synchronized List<DralefenSearch> getRecordForId(String id) {
        // sqlEscapeString quotes the id as an SQL literal. A null id becomes the text "null"
        // through String.valueOf. The list holds every row whose guid matches, possibly none.
        return queryRecords("guid = " + DatabaseUtils.sqlEscapeString(String.valueOf(id)), null);
    }

    @Override
    public synchronized List<DralefenSearch> getMostRecentRecordsWithCount(int count) {
        // The count becomes the LIMIT clause; for example, 5 returns the five newest searches.
        return queryRecords(null, String.valueOf(count));
    }

    /**
     * Always returns true and always broadcasts, even when no row had this guid. The image entry
     * for the guid is handled asynchronously, and its outcome is only logged.
     */
    @Override
    public synchronized boolean deleteRecordWithId(String id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            db.delete("searches", "guid = ?", new String[]{id});
            imageStorage.setImageAsync(null, id, true, new DralefenCompletionHandler() {
                @Override
                public void onCompletion(DralefenError error) {
                    dralefenLogger.d(TAG, "deleteRecordWithId: image removal success = "+ (null == error));
                }
            });
        }

        context.sendBroadcast(new Intent("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ITEM_REMOVED"));

        return true;
    }

    @Override
    public synchronized boolean clearHistory() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            // A null where clause deletes every row in searches.
            db.delete("searches", null, null);
            // Image removal is asynchronous and only logged; the broadcast below does not wait for
            // it.
            imageStorage.removeAllImages(new DralefenCompletionHandler() {
                @Override
                public void onCompletion(DralefenError error) {
                    dralefenLogger.d(TAG, "clearHistory: image removal success = "+ (null == error));
                }
            });
        }

        context.sendBroadcast(new Intent("it.dralefen.sdk.internal.DralefenSearchHistoryManagerImpl.ACTION_ALL_ITEMS_REMOVED"));

        return true;
    }

    @Override
    public synchronized void close() {
        dbHelper.close();
    }

    /**
     * A null blob writes nothing and returns INVALID_ROW. Otherwise it returns the new blobs row
     * id, which insertResult stores in the items column.
     */
    private synchronized long insertBlob(SQLiteDatabase db, String blob, int searchId) throws SQLiteException {
        if (blob == null) {
            return INVALID_ROW;
        }

        ContentValues cv = new ContentValues();
        cv.put("search", searchId);
        cv.put("data", blob);

        return db.insertOrThrow("blobs", null, cv);
    }

    /**
     * Stores the code from getErrorCode and the text from getDetails. getErrors turns the code
     * back into a type with DralefenErrorType.fromCode.
     */
    private synchronized long insertError(SQLiteDatabase db, DralefenError error, int searchId) throws SQLiteException {
        if (error == null) {
            return INVALID_ROW;
        }

        ContentValues cv = new ContentValues();
        cv.put("search", searchId);
        cv.put("code", error.getErrorCode());
        cv.put("domain", DRALEFEN_SDK_ERROR_DOMAIN);
        cv.put("message", error.getDetails());

        return db.insertOrThrow("search_errors", null, cv);
    }

    /**
     * Returns INVALID_ROW and writes nothing when the result or its items are null. Otherwise it
     * writes the items as a blob, then a result row whose items column holds that blob id.
     */
    private synchronized long insertResult(SQLiteDatabase db, DralefenSearchResult result, int searchId) throws SQLiteException {
        if (result == null) {
            return INVALID_ROW;
        }

        if (result.getItems() == null) {
            return INVALID_ROW;
        }

        // JSONArray.toString gives JSON text, which getSearchResults turns back into an array
        // through convertToJsonArray.
        long blobId = insertBlob(db, result.getItems().toString(), searchId);
        if (blobId < 0) {
            return INVALID_ROW;
        }

        ContentValues cv = new ContentValues();
        cv.put("search", searchId);
        cv.put("type", result.getType());
        cv.put("dataset_identifier", result.getMappingId());
        cv.put("items", blobId);

        return db.insertOrThrow("search_results", null, cv);
    }

    /**
     * Returns null when no blob has this id. A closed database throws DralefenError, which
     * queryRecords catches and uses to skip that search.
     */
    private synchronized String getBlobData(SQLiteDatabase db, int blobId) {
        String blob = null;

        if (db.isOpen()) {
            // blobId is an int, so it is built into the where clause as a plain number.
            Cursor c = db.query("blobs", null, "id = " + blobId, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    blob = c.getString(c.getColumnIndex("data"));
                }
                c.close();
            }
        } else {
            throw new DralefenError(DralefenErrorType.STORAGE, "database was closed before getting blob");
        }

        return blob;
    }

    /**
     * Returns one error per search_errors row for this search, or an empty list when there are
     * none. A closed database throws, and queryRecords then drops the search.
     */
    private synchronized List<DralefenError> getErrors(SQLiteDatabase db, int searchId) throws DralefenError {
        final List<DralefenError> errors = new ArrayList<>();
        if (db.isOpen()) {
            Cursor c = db.query("search_errors", null, "search = " + searchId, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    // Column indexes are looked up once, before the loop over rows.
                    int errorCodeIndex = c.getColumnIndex("code");
                    int messageIndex = c.getColumnIndex("message");
                    do {
                        int errorCode = c.getInt(errorCodeIndex);
                        String errorDesc = c.getString(messageIndex);
                        errors.add(new DralefenError(DralefenErrorType.fromCode(errorCode), errorDesc));
                    } while (c.moveToNext());
                }
                c.close();
            }
        } else {
            throw new DralefenError(DralefenErrorType.STORAGE, "database was closed before getting errors");
        }

        return errors;
    }

    /**
     * Returns searches newest first. where and limit go straight into the query, and null means no
     * filter or no limit. A search whose lookups throw DralefenError is logged and left out, so the
     * rest of the list is still returned.
     */
    synchronized List<DralefenSearch> queryRecords(String where, String limit) {
        final List<DralefenSearch> searches = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            // where and limit are passed through as given. Results are sorted by the millisecond
            // timestamp, newest first.
            Cursor c = db.query("searches", null, where, null, null, null, "request_timestamp DESC", limit);
            if (c != null) {
                if (c.moveToFirst()) {
                    int idIndex = c.getColumnIndex("id");
                    int jobIdentifierIndex = c.getColumnIndex("response_job_identifier");
                    int tagsIndex = c.getColumnIndex("response_tags");
                    int guidIndex = c.getColumnIndex("guid");
                    int sessionIdIndex = c.getColumnIndex("session_identifier");
                    do {
                        // The row's columns are read before the try, so a failed lookup below
                        // skips only this search.
                        int searchId = c.getInt(idIndex);
                        String jobIdentifier = c.getString(jobIdentifierIndex);
                        String tags = c.getString(tagsIndex);
                        String guid = c.getString(guidIndex);
                        String sessionId = c.getString(sessionIdIndex);
                        try {
                            List<DralefenError> errors = getErrors(db, searchId);
                            // Reads the cursor's current row, so it has to run before moveToNext.
                            DralefenSearchRequestInterface request = buildRequest(c, guid);
                            DralefenSearchResponseInternal dralefenSearchResponse = buildResponse(db, searchId, jobIdentifier, tags);
                            DralefenSearchTaskRecordImpl searchTaskRecord = new DralefenSearchTaskRecordImpl(errors, request, dralefenSearchResponse, guid, sessionId);

                            searches.add(searchTaskRecord);
                        } catch (DralefenError dralefenError) {
                            dralefenLogger.e(TAG, "unable to add search record", dralefenError);
                        }
                    } while (c.moveToNext());
                }
                c.close();
            }
        }

        return searches;
    }

    /**
     * Rebuilds each result from its row, fetching the items through the blob id stored in the row.
     * If no blob has that id, getBlobData gives null and that null goes to convertToJsonArray. A
     * closed database throws DralefenError.
     */
    private synchronized List<DralefenSearchResult> getSearchResults(SQLiteDatabase db, int searchId) {
        final List<DralefenSearchResult> results = new ArrayList<>();
        if (db.isOpen()) {
            Cursor c = db.query("search_results", null, "search = " + searchId, null, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    int blobIndex = c.getColumnIndex("items");
                    int typeIndex = c.getColumnIndex("type");
                    int mappingIdIndex = c.getColumnIndex("dataset_identifier");
                    do {
                        int blobId = c.getInt(blobIndex);
                        String blob = getBlobData(db, blobId);
                        JSONArray jsonItems = jsonUtils.convertToJsonArray(blob);
                        String type = c.getString(typeIndex);
                        String mappingId = c.getString(mappingIdIndex);
                        // The second constructor argument is left null, so nothing is restored for
                        // it from storage.
                        results.add(new DralefenSearchResult(jsonItems, null, mappingId, type));
                    } while (c.moveToNext());
                }
                c.close();
            }
        } else {
            throw new DralefenError(DralefenErrorType.STORAGE, "database was closed before getting search results");
        }

        return results;
    }

    /**
     * Combines the job id, the parsed tags and the results loaded for this search row id into one
     * response.
     */
    private synchronized DralefenSearchResponseInternal buildResponse(SQLiteDatabase db, int searchId, String jobIdentifier, String tags) {
        DralefenSearchResponseImpl response = new DralefenSearchResponseImpl();
        response.setJobId(jobIdentifier);
        response.setTags(parseTags(tags));
        response.setResults(getSearchResults(db, searchId));
        return response;
    }

    /**
     * Every searches insert goes through this package-level method. Because insertOrThrow throws
     * on failure instead of returning -1, callers must expect an exception.
     */
    long insertRow(SQLiteDatabase db, String table, ContentValues contentValues) throws SQLiteException {
        return db.insertOrThrow(table, null, contentValues);
    }

    /**
     * Empty entries are dropped, and a null array gives an empty list. For example,
     * ["shoe","",null] gives ["shoe"] because null entries are read as no tag.
     */
    private List<String> parseTags(String tagsString) {
        List<String> tags = new ArrayList<>();
        JSONArray array = jsonUtils.convertToJsonArray(tagsString);
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                // isNull is checked first because optString turns a JSON null into the text
                // "null", which would otherwise be kept as a tag.
                String tag = array.isNull(i) ? null : array.optString(i);
                if (!TextUtils.isEmpty(tag)) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    /**
     * Rebuilds a request from the cursor's current searches row. The guid is passed in because the
     * caller has already read it.
     */
    private synchronized DralefenSearchRequestInterface buildRequest(Cursor cursor, String guid) {
        Float anchorX, anchorY;

        int anchorXIndex = cursor.getColumnIndex("request_anchor_x");
        int anchorYIndex = cursor.getColumnIndex("request_anchor_y");
        int countryCodeIndex = cursor.getColumnIndex("request_country_code");
        int demoModeIndex = cursor.getColumnIndex("request_demo_mode");
        int imageUrlIndex = cursor.getColumnIndex("request_image_url");
        int languageCodeIndex = cursor.getColumnIndex("request_language_code");
        int timestampIndex = cursor.getColumnIndex("request_timestamp");
        int workflowOptionsIndex = cursor.getColumnIndex("request_workflow_options");

        // Any stored value other than 1, including NULL, reads as false.
        boolean demoMode = cursor.getInt(demoModeIndex) == 1;
        // isNull is checked before getFloat because a cursor returns 0 for NULL, which would turn
        // a missing anchor into a real one at 0.
        anchorX = cursor.isNull(anchorXIndex) ? null : cursor.getFloat(anchorXIndex);
        anchorY = cursor.isNull(anchorYIndex) ? null : cursor.getFloat(anchorYIndex);
        long timestamp = cursor.getLong(timestampIndex);
        String countryCode = cursor.getString(countryCodeIndex);
        String imageUrl = cursor.getString(imageUrlIndex);
        String languageCode = cursor.getString(languageCodeIndex);
        String workflowOptionsString = cursor.getString(workflowOptionsIndex);

        // The anchor is restored only when both coordinates are present. The builder gets
        // imageStorage and the guid, which is the key the image was saved under.
        return new DralefenCompletedSearchRequest.Builder(imageStorage, guid, dateTimeUtils.getFormattedDateString(timestamp))
                .setAnchor((anchorX != null && anchorY != null) ? new Float[]{anchorX, anchorY} : null)
                .setCountryCode(countryCode)
                .setImageUrl(imageUrl)
                .setDemoMode(demoMode)
                .setLanguageCode(languageCode)
                .setWorkflowOptions(jsonUtils.convertToJsonObject(workflowOptionsString))
                .build();
    }

    /**
     * Used so that session_identifier is never written as NULL.
     */
    private String nullToEmpty(String string) {
        return string == null ? "" : string;
    }
}
