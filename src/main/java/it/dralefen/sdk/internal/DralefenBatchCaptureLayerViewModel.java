package it.dralefen.sdk.internal;

import it.dralefen.sdk.helpers.DralefenSearch;

import java.util.List;

/**
 * Observable view model for batch capture's loading and list layers: the searches of the capture,
 * and the storage that keeps the items selected in them.
 */
class DralefenBatchCaptureLayerViewModel extends DralefenBaseLayerViewModel {

    private final DralefenBatchCaptureSearchStorageManager storageManager;
    private final DralefenViewModelObservableProperty<List<DralefenSearch>> searches = new DralefenViewModelObservableProperty<>();

    DralefenBatchCaptureLayerViewModel(DralefenBatchCaptureSearchStorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public DralefenViewModelObservableProperty<List<DralefenSearch>> getSearches() {
        return searches;
    }

    DralefenBatchCaptureSearchStorageManager getStorageManager() {
        return storageManager;
    }
}
