package it.dralefen.sdk.internal;

/**
 * Observable view model for the web view layer: the page it shows.
 */
class DralefenWebViewLayerViewModel extends DralefenBaseLayerViewModel {

    private final DralefenViewModelObservableProperty<String> url = new DralefenViewModelObservableProperty<>();

    public DralefenViewModelObservableProperty<String> getUrl() {
        return url;
    }
}
