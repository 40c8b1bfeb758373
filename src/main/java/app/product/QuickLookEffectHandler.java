/*
 * Turns favorites actions into screen changes for a ProductShowcaseSheet. A quick-look action
 * opens a QuickLookFragment dialog on the sheet's child fragment manager, and a product-detail
 * action navigates to the detail screen for its model and option ids. create makes a fresh copy of
 * the handler with the action stored in input, invoke runs that copy at once, and invokeSuspend
 * reads input to choose the branch.
 */
package app.product;

import app.core2.CommonHelper;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;

import com.lcw.navigation.ScreenDestination;

import favorites.ui.FavoriteAction;
import favorites.ui.OpenProductDetailAction;
import favorites.ui.OpenQuickLookFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that reacts to one FavoriteAction from the product showcase sheet's view model.
 * Action types other than the two handled here are ignored.
 */
public final class QuickLookEffectHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create on the fresh copy; invokeSuspend casts it to FavoriteAction.
     */
    public Object input;
    public final ProductShowcaseSheet fragment;

    public QuickLookEffectHandler(ProductShowcaseSheet fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        QuickLookEffectHandler handler = new QuickLookEffectHandler(this.fragment, continuation);
        handler.input = input;
        return handler;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        QuickLookEffectHandler handler = (QuickLookEffectHandler) create((FavoriteAction) action, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so the whole action runs before invoke returns Unit,
        // and its return value is not checked.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FavoriteAction navigationAction = (FavoriteAction) this.input;
        // A failure carried by the resumed result is rethrown before either branch runs.
        ResultKt.throwOnFailure(result);
        if (navigationAction instanceof OpenQuickLookFragment) {
            OpenQuickLookFragment openQuickLook = (OpenQuickLookFragment) navigationAction;
            // Shown through the sheet's child fragment manager under the tag QuickLookFragment, so
            // the dialog is tied to this sheet rather than to its activity.
            CommonHelper.newQuickLookFragmentWithDefaults(QuickLookFragment.listSpacing, openQuickLook.getQuickLookUiModel(), openQuickLook.getHeaderTitle(), null, null, 28)
                    .show(this.fragment.getChildFragmentManager(), "QuickLookFragment");
        } else if (navigationAction instanceof OpenProductDetailAction) {
            OpenProductDetailAction openProductDetail = (OpenProductDetailAction) navigationAction;
            AppNavigator.navigateTo(this.fragment.getNavigator(), this.fragment.getNavController(), new ScreenDestination.ProductDetail(openProductDetail.modelId, openProductDetail.optionId, false, null, null));
        }
        return Unit.INSTANCE;
    }
}
