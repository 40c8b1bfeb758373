/*
 * A continuation object for FavoritesViewModel.loadProductEvent that keeps the view model, an
 * event info value, the last result and the label. On resumption it stores the result, sets the
 * label's top bit and calls loadProductEvent again with zeros, nulls and itself as the
 * continuation.
 */
package favorites.ui;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventContinuation extends ContinuationImpl {
    public final FavoritesViewModel owner;
    public ProductEventInfoUiModel eventInfo;
    public Object result;
    public int label;

    public EventContinuation(FavoritesViewModel favoriteListViewModel, ContinuationImpl coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = favoriteListViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return FavoritesViewModel.loadProductEvent(this.owner, 0, 0, null, null, this);
    }
}
