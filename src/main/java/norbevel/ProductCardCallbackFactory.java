/*
 * Zero-argument factory whose kind picks what invoke does for NorbeVelFragment. Kind 0 sends
 * DiffItemCallback.INSTANCE to the view model as an action and returns Unit. Kind 1 builds a
 * ScrollableProductCardAdapter wired to the fragment's card, cart, size, delete, similar-product,
 * favorite and swipe handlers. Kind 2 builds NorbeVelProductAdapter, and any other kind builds
 * NorbeVelFilterAdapter. Every call to invoke builds a new object.
 */
package norbevel;

import app.functions.DispatchingFunctionReference;
import app.ixtador.ScrollableProductCardAdapter;
import app.peltedor.ui2.FeedActionReference;
import app.peltedor.ui2.ReferenceCallback;

import kotlin.jvm.functions.Function0;


public final class ProductCardCallbackFactory implements Function0 {

    public final NorbeVelFragment fragment;
    /**
     * Only 0, 1 and 2 have their own branch. Any other value, negative ones included, falls
     * through to the filter adapter.
     */
    public final int kind;

    public ProductCardCallbackFactory(NorbeVelFragment norbeVelFragment, int i) {
        this.kind = i;
        this.fragment = norbeVelFragment;
    }

    // kind 0 forwards an action to the view model, the other kinds build the fragment's adapters
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().sendAction(DiffItemCallback.INSTANCE);
                return stdlib.Unit.INSTANCE;
            case 1:
                // Each reference names one fragment method by name and JVM signature. The first
                // number is its arity: 1 for one-argument handlers, 2 for onDeleteClick and
                // onFavIconClick (card plus position), and 0 for onSwipeAnimationShown. isFavorite
                // is looked up by option id.
                return new ScrollableProductCardAdapter(this.fragment.getStringResourceManager(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.fragment), new ReferenceCallback(1, this.fragment, NorbeVelFragment.class, "onProductCardCallback", "onProductCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 8), new ReferenceCallback(1, this.fragment, NorbeVelFragment.class, "onAddToCardCallback", "onAddToCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 9), new ReferenceCallback(1, this.fragment, NorbeVelFragment.class, "onSizeClickCallback", "onSizeClickCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 10), new DispatchingFunctionReference(2, this.fragment, NorbeVelFragment.class, "onDeleteClick", "onDeleteClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;I)V", 0, 20), new ReferenceCallback(1, this.fragment, NorbeVelFragment.class, "onSimilarProductClick", "onSimilarProductClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 11), new DispatchingFunctionReference(2, this.fragment, NorbeVelFragment.class, "onFavIconClick", "onFavIconClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;I)V", 0, 21), new FeedActionReference(0, this.fragment, NorbeVelFragment.class, "onSwipeAnimationShown", "onSwipeAnimationShown()V", 0, 12), true, new ReferenceCallback(1, this.fragment, NorbeVelFragment.class, "isFavorite", "isFavorite(J)Z", 0, 12));
            case 2:
                // quickFilterClick takes a list and an int, so it is wrapped in a two-argument
                // reference.
                return new NorbeVelProductAdapter(new DispatchingFunctionReference(2, this.fragment, NorbeVelFragment.class, "quickFilterClick", "quickFilterClick(Ljava/util/List;I)V", 0, 19));
            default:
                // subFilterClick takes only a list, so a one-argument reference is enough.
                return new NorbeVelFilterAdapter(new ReferenceCallback(1, this.fragment, NorbeVelFragment.class, "subFilterClick", "subFilterClick(Ljava/util/List;)V", 0, 4));
        }
    }
}
