package it.dralefen.sdk.internal;

import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.List;

/**
 * The searches kept on the device, newest first.
 */
public interface DralefenSearchHistoryManager {
    boolean addOrUpdateRecordForSearchTask(DralefenSearch dralefenSearch);

    List<DralefenSearch> getRecords();

    List<DralefenSearch> getRecordForId(String id);

    List<DralefenSearch> getMostRecentRecordsWithCount(int count);

    boolean deleteRecordWithId(String id);

    boolean clearHistory();

    void close();
}
