package it.dralefen.sdk.internal;

/**
 * The observable state that a layer of the SDK's screen shows; every layer can be shown or hidden.
 */
abstract class DralefenBaseLayerViewModel {

    private final DralefenViewModelObservableProperty<Boolean> visible = new DralefenViewModelObservableProperty<>();

    public DralefenViewModelObservableProperty<Boolean> getVisible() {
        return visible;
    }
}
