/*
 * Handles one UiEvent for a SimilarProductsBottomSheet. create binds an event to a fresh copy of
 * the lambda, and invoke runs that copy's invokeSuspend at once, which never suspends and returns
 * Unit. invokeSuspend chooses by event type. A product detail or quick look event opens the target
 * screen and dismisses the sheet, and an info event shows a popup dialog over the sheet. A
 * favourite revert redraws one list item, and any other type throws IllegalBranchException.
 */
package app.productdetail;

import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.navigation.ScreenDestination;
import com.belrator.android.R;

import app.core2.CommonHelper;
import lottie.listener.PopupDialogFragment;
import app.file.IllegalBranchException;
import app.listing.SimilarProductListBottomSheetFactory;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;
import app.util.BundleFactory;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import search.AddressFragment;
import viewbinding.PersonalizationHeaderBinding;

public final class UiEventSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only through create; each run reads its own copy.
     */
    public Object event;
    public final SimilarProductsBottomSheet fragment;

    public UiEventSuspendLambda(SimilarProductsBottomSheet bottomSheet, Continuation continuation) {
        super(2, continuation);
        this.fragment = bottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per event keeps one run's event field from being overwritten by another.
        UiEventSuspendLambda lambda = new UiEventSuspendLambda(this.fragment, continuation);
        lambda.event = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        UiEventSuspendLambda lambda = (UiEventSuspendLambda) create((UiEvent) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is passed as the resume value, which throwOnFailure lets through, and the handler
        // finishes within this call.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UiEvent event2 = (UiEvent) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (event2 instanceof NavigateToProductDetail) {
            SimilarProductsBottomSheet bottomSheet = this.fragment;
            NavigateToProductDetail navigateEvent = (NavigateToProductDetail) event2;
            // Opens product detail for the event's model and option ids through the sheet's
            // navigator and host, before the sheet is dismissed.
            AppNavigator.navigate(bottomSheet.getNavigator(), bottomSheet.getNavigationHost(), new ScreenDestination.ProductDetail(navigateEvent.modelId, navigateEvent.optionId, false, null, null, 24, null));
            bottomSheet.getChildFragmentManager().C();
            bottomSheet.dismiss();
        } else if (event2 instanceof NavigateToQuickLook) {
            CommonHelper companion = QuickLookFragment.commonHelper;
            SimilarProductsBottomSheet bottomSheet = this.fragment;
            NavigateToQuickLook quickLookEvent = (NavigateToQuickLook) event2;
            // The quick look fragment goes on the parent fragment manager, so it is not a child of
            // this sheet, which is dismissed right after.
            CommonHelper.newQuickLookFragment$default(companion, quickLookEvent.quickLookUiModel, quickLookEvent.title, quickLookEvent.customItemListName, quickLookEvent.customItemListId, 4)
                    .show(bottomSheet.getParentFragmentManager(), "QuickLookFragment");
            bottomSheet.getChildFragmentManager().C();
            bottomSheet.dismiss();
        } else if (event2 instanceof ShowInfoDialog) {
            Pair[] pairs = new Pair[1];
            Integer icon = new Integer(R.drawable.ic_pop_up_black_warning);
            SimilarProductsBottomSheet bottomSheet2 = this.fragment;
            ShowInfoDialog infoEvent = (ShowInfoDialog) event2;
            String message = infoEvent.message;
            String buttonText = infoEvent.buttonText;
            SimilarProductListBottomSheetFactory companion2 = SimilarProductsBottomSheet.Companion;
            AddressFragment dismissAction = new AddressFragment(9);
            AddressFragment negativeAction = new AddressFragment(9);
            PopupDialogFragment popupDialogFragment = new PopupDialogFragment();
            // The popup arguments carry the event's message, button text and the warning icon. The
            // dialog receives them in a bundle under the POPUP_DIALOG_ARGS key.
            PopupDialogArgs dialogArgs = new PopupDialogArgs(null, message, null, buttonText, null, false, null, icon, null, 229221);
            pairs[0] = new Pair("POPUP_DIALOG_ARGS", dialogArgs);
            popupDialogFragment.setArguments(BundleFactory.createBundle(pairs));
            popupDialogFragment.dismissCallback = new AddressFragment(10, dismissAction);
            popupDialogFragment.negativeCallback = new AddressFragment(11, negativeAction);
            // Shown on the child fragment manager; unlike after the navigation events, the sheet
            // stays open.
            popupDialogFragment.show(bottomSheet2.getChildFragmentManager(), "PopupDialog");
        } else if (event2 instanceof RevertStatusFavorite) {
            SimilarProductsBottomSheet bottomSheet3 = this.fragment;
            // The item at position is redrawn with whatever favourite state the adapter now
            // reports for optionId, bringing the row back in line with the adapter.
            RevertStatusFavorite revertEvent = (RevertStatusFavorite) event2;
            ((PersonalizationHeaderBinding) bottomSheet3.bindingDelegate.getValue(bottomSheet3, SimilarProductsBottomSheet.bindingProperties[0]))
                    .zentaRo.refreshItem(revertEvent.position, bottomSheet3.adapter.isFavorite(revertEvent.optionId));
        } else {
            throw new IllegalBranchException(0);
        }
        return Unit.INSTANCE;
    }
}
