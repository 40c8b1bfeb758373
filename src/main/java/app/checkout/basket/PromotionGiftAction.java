/*
 * Turns one tap on a promotion gift product into a call on the owning PromotionGiftAdapter,
 * passing the model the action was built with. The kind fixed at construction selects which
 * callback is called. Each invocation reads the callback from the adapter at that moment, so a
 * callback assigned after the action was created is still the one used.
 */
package app.checkout.basket;

import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromotionGiftAction implements Function0 {
    public final PromotionGiftAdapter owner;
    public final int kind; // 0, 1 and 2 = onGiftClick, any other value = onFavoriteClick
    public final PromotionGiftProductsUiModel model;

    public PromotionGiftAction(final PromotionGiftAdapter owner, final PromotionGiftProductsUiModel model, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 break out to the shared return at the end, while the default branch returns
        // directly. Every path yields Unit, as Function0 expects.
        switch (kind) {
            case 0: {
                var model = this.model;
                if (owner.onGiftClick != null) owner.onGiftClick.invoke(model);
                break;
            }
            case 1: {
                var model = this.model;
                if (owner.onGiftClick != null) owner.onGiftClick.invoke(model);
                break;
            }
            case 2: {
                var model = this.model;
                if (owner.onGiftClick != null) owner.onGiftClick.invoke(model);
                break;
            }
            default: {
                // onFavoriteClick may be null, and then the tap is ignored; the same holds for
                // onGiftClick.
                var onFavoriteClick = this.owner.onFavoriteClick;
                if (onFavoriteClick != null) {
                    onFavoriteClick.invoke(this.model);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
