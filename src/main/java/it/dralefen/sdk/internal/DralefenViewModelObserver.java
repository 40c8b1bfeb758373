package it.dralefen.sdk.internal;

/**
 * Told each time an observable property of a layer view model takes a value.
 */
interface DralefenViewModelObserver<T> {
    void onChanged(T value);
}
