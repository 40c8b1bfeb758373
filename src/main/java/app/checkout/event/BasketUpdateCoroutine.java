/*
 * Three-argument suspend lambda that passes a basket's shopping cart to
 * ShoppingCartViewModel.onShoppingCartChanged. invoke builds a fresh instance with the same view
 * model, the third argument as continuation and the same variant, sets its basket to the first
 * argument, and runs its body at once with Unit. The body checks the resume value for failure and
 * then makes the call. Variants 0, 1 and any other value run identical code. The second argument
 * is ignored.
 */
package app.checkout.event;

import com.lcw.feature.checkout.domain.model.basket.BasketUiModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BasketUpdateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invoke sets this on the new instance before invokeSuspend runs; on the instance used only as
     * a factory it stays null.
     */
    public BasketUiModel basket;
    public final ShoppingCartViewModel viewModel;
    public final int variant;

    public BasketUpdateCoroutine(ShoppingCartViewModel viewModel, Continuation continuation, int variant) {
        // An arity of 3 matches the Function3 interface.
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Throws ClassCastException if the first argument is not a BasketUiModel.
        BasketUiModel basket = (BasketUiModel) obj;
        Continuation continuation = (Continuation) obj3;
        switch (variant) {
            case 0: {
                BasketUpdateCoroutine coroutine = new BasketUpdateCoroutine(this.viewModel, continuation, 0);
                coroutine.basket = basket;
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is discarded and Unit is returned.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BasketUpdateCoroutine coroutine2 = new BasketUpdateCoroutine(this.viewModel, continuation, 1);
                coroutine2.basket = basket;
                Unit unit = Unit.INSTANCE;
                coroutine2.invokeSuspend(unit);
                return unit;
            }
            default: {
                BasketUpdateCoroutine coroutine3 = new BasketUpdateCoroutine(this.viewModel, continuation, 2);
                coroutine3.basket = basket;
                Unit unit = Unit.INSTANCE;
                coroutine3.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ShoppingCartViewModel viewModel = this.viewModel;
        switch (variant) {
            case 0: {
                BasketUiModel basket = this.basket;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failure result, before the cart is read.
                ResultKt.throwOnFailure(obj);
                // Throws NullPointerException if basket was never set.
                viewModel.onShoppingCartChanged(basket.shoppingCart);
                return unit;
            }
            case 1: {
                BasketUiModel basket = this.basket;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.onShoppingCartChanged(basket.shoppingCart);
                return unit;
            }
            default: {
                BasketUiModel basket = this.basket;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.onShoppingCartChanged(basket.shoppingCart);
                return unit;
            }
        }
    }
}
