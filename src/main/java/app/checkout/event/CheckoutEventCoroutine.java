/*
 * Two-argument suspend lambda that reacts to a checkout event by offering a follow-up action to
 * the view model's event channel. invoke calls create to build a new instance bound to the same
 * view model, event and variant, runs its body once with Unit, and returns Unit, discarding the
 * body's result. Variant 0 expects an OnFavoritePromotion and offers a
 * RevertPromotionStatusFavorite with its position and option id. Any other variant expects an
 * OnGiftNoteCheckboxClick and offers a GiftNoteVisibility with its checked state.
 */
package app.checkout.event;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CheckoutEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShoppingCartViewModel viewModel;
    public final CheckoutEvent event;

    public final int variant;

    public CheckoutEventCoroutine(ShoppingCartViewModel viewModel,
                                  CheckoutEvent event, Continuation continuation,
                                  int variant) {
        super(2, continuation);

        this.variant = variant;

        this.viewModel = viewModel;
        this.event = event;
    }

    /**
     * The value argument is ignored; the new instance reuses the event captured by this one.
     */
    public Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new CheckoutEventCoroutine(viewModel, this.event, continuation, 0);
            default:
                return new CheckoutEventCoroutine(viewModel, this.event, continuation, 1);
        }
    }

    public Object invoke(Object value, Object continuation) {
        switch (this.variant) {
            case 0: {
                CheckoutEventCoroutine checkoutEventCoroutine = (CheckoutEventCoroutine) create(value,
                        (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                checkoutEventCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                CheckoutEventCoroutine checkoutEventCoroutine2 = (CheckoutEventCoroutine) create(value,
                        (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                checkoutEventCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    public Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure passed as the resume result before any action is offered.
                ResultKt.throwOnFailure(result);

                // Throws ClassCastException if event is not an OnFavoritePromotion.
                OnFavoritePromotion promotion = (OnFavoritePromotion) this.event;
                // The boolean returned by offer is not checked.
                this.viewModel.eventChannel.offer(
                        new RevertPromotionStatusFavorite(
                                promotion.position,
                                promotion.optionId
                        )
                );

                return Unit.INSTANCE;
            }
            default:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The checkbox's checked state becomes the isVisible value unchanged.
                viewModel.eventChannel.offer(new GiftNoteVisibility(((OnGiftNoteCheckboxClick) event).isChecked));
                return Unit.INSTANCE;
        }
    }
}
