package it.dralefen.sdk.internal;

/**
 * Where a search stands (DralefenSearchTaskImpl.stateOf).
 */
enum DralefenSearchState {
    DralefenSearchStateQueued,
    DralefenSearchStateInProgress,
    DralefenSearchStateSuccess,
    DralefenSearchStateError
}
