/*
 * Creates SQLite-backed search history managers, picking the batch capture or the single search
 * database according to a labs preference.
 */
package it.dralefen.sdk.internal;

import android.content.Context;

public class DralefenSearchHistoryManagerFactory {

    private static final String DB_NAME_SEARCH_HISTORY_BATCH_DEFAULT = "BatchCapture";
    private static final String DB_NAME_SEARCH_HISTORY_SINGLE_DEFAULT = "SearchHistory";
    private static final int VERSION_SEARCH_HISTORY_BATCH_DEFAULT = 1;
    private static final int VERSION_SEARCH_HISTORY_SINGLE_DEFAULT = 1;

    public static DralefenSearchHistoryManager create(final Context context) {

        final LabsManager labsManager = new LabsManager(context);

        // The flag defaults to false, so without the preference the "SearchHistory" database and
        // SEARCH_HISTORY image storage are used. When it is true, both switch to their batch
        // capture equivalents.
        final boolean isBatchModeEnabled = labsManager.getPrefs().getBoolean("DralefenLabsBatchCaptureModeEnabled", false);
        final String dbName = isBatchModeEnabled ? DB_NAME_SEARCH_HISTORY_BATCH_DEFAULT : DB_NAME_SEARCH_HISTORY_SINGLE_DEFAULT;
        final DralefenImageStorageImpl.StorageType storageType = isBatchModeEnabled ? DralefenImageStorageImpl.StorageType.BATCH_CAPTURE : DralefenImageStorageImpl.StorageType.SEARCH_HISTORY;

        return new DralefenSearchHistoryManagerImpl(context, new DralefenSearchHistorySQLiteOpenHelper(context, dbName, VERSION_SEARCH_HISTORY_SINGLE_DEFAULT), storageType);

    }

    /**
     * Always opens the batch capture database, whatever the labs flag says.
     */
    public static DralefenBatchCaptureSearchStorageManagerImpl createBatchCaptureStorageManager(final Context context) {

        return new DralefenBatchCaptureSearchStorageManagerImpl(context, new DralefenSearchHistorySQLiteOpenHelper(context, DB_NAME_SEARCH_HISTORY_BATCH_DEFAULT, VERSION_SEARCH_HISTORY_BATCH_DEFAULT));

    }

}
