package it.dralefen.sdk.internal;

import java.util.List;

/**
 * Observable view model for the search history layer: its rows, and which child of the layer's
 * flipper shows (0 the list, 1 no searches, 2 loading).
 */
class DralefenSearchHistoryLayerViewModel extends DralefenBaseLayerViewModel {

    private final DralefenViewModelObservableProperty<List<DralefenSearchHistoryModel_Base>> items = new DralefenViewModelObservableProperty<>();
    private final DralefenViewModelObservableProperty<Integer> viewState = new DralefenViewModelObservableProperty<>();

    public DralefenViewModelObservableProperty<List<DralefenSearchHistoryModel_Base>> getItems() {
        return items;
    }

    public DralefenViewModelObservableProperty<Integer> getViewState() {
        return viewState;
    }
}
