/*
 * Reacts to one-time screen events for an order-return fragment. Each call builds a fresh copy of
 * the lambda holding the event, and invokeSuspend branches on the event's type. The branches show
 * a return-reason selection sheet, show an image-source sheet with camera and gallery actions,
 * display a slide-down message, navigate to the order-return option screen, or navigate up. Any
 * other event type throws IllegalBranchException; every other path returns Unit.
 */
package app.action;

import app.checkout.address.ActionDispatcher;
import app.codec.DefaultMediaCallbacks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import kotlin.jvm.functions.Function2;
import app.imagesource.ImageSourceBottomSheet;
import androidx.navigation.NavController;
import app.navigation2.AppNavigator;
import kotlin.ResultKt;
import app.sorting.SelectionBottomSheetFragment;
import kotlin.Unit;
import app.file.IllegalBranchException;
import com.lcw.feature.component.selection.model.SelectionUiModel;
import com.lcw.navigation.ScreenDestination;

import java.util.List;

public final class EventDispatchCoroutine extends LambdaBase implements Function2<Object, Object, Object> {


    /**
     * The event handed to create; invokeSuspend reads it to choose a branch.
     */
    public Object from;

    public final OrderReturnFragment fragment;

    public EventDispatchCoroutine(OrderReturnFragment fragment, Continuation continuation) {
        // Arity 2 matches the Function2 shape: the event plus the continuation.
        super(2, continuation);
        this.fragment = fragment;
    }

    /**
     * Gives each event its own instance, so events never share the from field; only the fragment
     * is shared.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        EventDispatchCoroutine coroutine = new EventDispatchCoroutine(this.fragment,  continuation);
        coroutine.from = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        // The first argument is cast to ScreenEvent, so any other type fails with
        // ClassCastException before any branch runs.
        return ((EventDispatchCoroutine)this.create(((ScreenEvent)object), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object event = this.from;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, so no event is handled after an error.
        ResultKt.throwOnFailure(object);
        if((((ScreenEvent)event) instanceof ShowReturnReasonBottomSheet)) {
            SelectionBottomSheetFragment.Companion companion = SelectionBottomSheetFragment.Companion;
            ShowReturnReasonBottomSheet showSheet = (ShowReturnReasonBottomSheet)event;
            String title = showSheet.getSelectionTitle();
            String cancel = showSheet.getSelectionCancel();
            String apply = showSheet.getSelectionApply();
            String sortFilterKey = showSheet.getSortFilterKey();
            List reasons = showSheet.getReturnReasonList();
            // Only title, apply and cancel labels, the sort-filter key and the reason list come
            // from the event; the null slots are left unset and the final number is passed as is.
            SelectionUiModel model = new SelectionUiModel(title, null, apply, cancel, sortFilterKey, null, null, reasons, 674);
            companion.getClass();
            SelectionBottomSheetFragment sheet = DefaultMediaCallbacks.newSelectionSheet(model);
            // The listener receives the user's choice from the sheet and reports it back to this
            // fragment.
            sheet.setListener(new ActionDispatcher(this.fragment, 2));
            // The sheet is shown under the fragment's child fragment manager, so its lifetime
            // follows the fragment.
            sheet.show(this.fragment.getChildFragmentManager(), "SelectionBottomSheetFragment");
        }
        else if((event instanceof AddFile)) {
            ImageSourceBottomSheet sheet = new ImageSourceBottomSheet();
            // Action 0 is wired as the camera listener and action 1 as the gallery listener.
            OrderReturnFragmentAction cameraAction = new OrderReturnFragmentAction(this.fragment, 0);
            OrderReturnFragmentAction galleryAction = new OrderReturnFragmentAction(this.fragment, 1);
            sheet.cameraListener = cameraAction;
            sheet.galleryListener = galleryAction;
            sheet.show(this.fragment.getChildFragmentManager(), "ImageSourceBottomSheet");
        }
        else if((((ScreenEvent)event) instanceof ShowSlideDown)) {
            this.fragment.getBinding().getSlideDownMessageView().displayMessage(((ShowSlideDown)event).getMessage());
        }
        else if((((ScreenEvent)event) instanceof NavigateToOrderReturnOption)) {
            AppNavigator navigator = this.fragment.getNavigator();
            // The controller returned here is what navigate and navigateUp act on.
            NavController navController = this.fragment.getAnalyticsComponent();
            NavigateToOrderReturnOption navigate = (NavigateToOrderReturnOption)event;
            // All order, shipping-list, customer and contact fields of the event are copied into
            // the destination; false is passed as the final flag.
            navigator.navigate(navController, new ScreenDestination.OrderReturnOption(navigate.getOrderId(), navigate.getShippingListId(), navigate.getOrderNumber(), navigate.getPhoneNumber(), navigate.getCustomerId(), navigate.getEmail(), navigate.isSellerStore()), false);
        }
        else if((((ScreenEvent)event) instanceof NavigateToBack)) {
            AppNavigator navigator = this.fragment.getNavigator();
            NavController navController = this.fragment.getAnalyticsComponent();
            navigator.navigateUp(navController);
        }
        else {
            // Reached by any ScreenEvent type not matched above.
            throw new IllegalBranchException(0);
        }

        return Unit.INSTANCE;
    }
}
