package it.dralefen.sdk.internal;

/**
 * Keeps, for each search of a batch capture, which item of which result the user selected.
 */
interface DralefenBatchCaptureSearchStorageManager {
    int getSelectedIndex(int resultsIndex, String searchId);

    void setSelectedIndex(int itemIndex, int resultsIndex, String searchId);
}
