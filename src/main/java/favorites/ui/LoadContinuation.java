/*
 * A continuation for FavoritesViewModel.showLastViewedIfEnabled: on resumption it records the
 * given result, sets the label's top bit, and calls showLastViewedIfEnabled again with the same
 * view model and itself as the continuation.
 */
package favorites.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final FavoritesViewModel owner;
    public Object result;
    public int label;

    public LoadContinuation(FavoritesViewModel favoriteListViewModel, ContinuationImpl coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = favoriteListViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return FavoritesViewModel.showLastViewedIfEnabled(this.owner, this);
    }
}
