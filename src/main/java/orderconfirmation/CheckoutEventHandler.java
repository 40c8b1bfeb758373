/*
 * Runs once for each emitted checkout event against the confirmation fragment: invoke casts the
 * event, create makes a copy holding it in the event field, and invokeSuspend picks a branch by
 * the event's type. Navigation branches use the host's AppNavigator with the NavController
 * returned by getAnalyticsComponent; the other branches open a MasterPass dialog, a popup or the
 * slide-down message view. Nothing suspends, so each run ends in one step with Unit, and an event
 * of an unlisted type throws IllegalBranchException.
 */
package orderconfirmation;

import androidx.core.os.BundleKt;
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs;
import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.navigation.ScreenDestination;
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView;
import databinding.FragmentOrderConfirmationBinding;
import androidx.navigation.NavController;
import app.file.IllegalBranchException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.masterpass.otp.MasterPassDialogFragment;
import app.navigation2.AppNavigator;
import lottie.listener.PopupDialogFragment;

/**
 * Reacts to the one-off events of the order confirmation screen.
 */
public final class CheckoutEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, just before invokeSuspend reads it; a handler built straight from the
     * constructor leaves it null, which matches no branch and throws.
     */
    public Object event;
    /**
     * The fragment every branch acts on; create passes it on, so all copies share one host.
     */
    public final OrderConfirmationFragment host;

    public CheckoutEventHandler(OrderConfirmationFragment screen, Continuation continuation) {
        super(2, continuation);
        this.host = screen;
    }

    /**
     * Returns a new handler instead of changing this one, so each event gets its own instance and
     * its own event field.
     */
    @Override
    public final Continuation create(Object eventEmitter, Continuation suspendContext) {
        CheckoutEventHandler checkoutEventHandler = new CheckoutEventHandler(this.host, suspendContext);
        checkoutEventHandler.event = eventEmitter;
        return checkoutEventHandler;
    }

    /**
     * A first argument that is not a CheckoutEvent fails with ClassCastException before any
     * handler is built; otherwise the body runs at once with Unit as its input.
     */
    @Override
    public final Object invoke(Object eventEmitter, Object suspendContext) {
        return ((CheckoutEventHandler) create((CheckoutEvent) eventEmitter, (Continuation) suspendContext)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object unit) {
        Unit unit4;
        CheckoutEvent checkoutEvent = (CheckoutEvent) this.event;
        // Rethrows if the resume value carries a failure; with Unit it returns and the branches
        // run.
        ResultKt.throwOnFailure(unit);
        // Types are tested top to bottom and the first match wins, so the order matters whenever
        // one event type extends another listed later.
        if (checkoutEvent instanceof NavigateToOrderDetail) {
            OrderConfirmationFragment orderConfirmationFragmentKt = this.host;

            AppNavigator navigatorKt = orderConfirmationFragmentKt.getNavigator();
            NavController navControllerKt = orderConfirmationFragmentKt.getAnalyticsComponent();
            Object companion = ScreenDestination.OrderDetail.Companion;
            String string = ((NavigateToOrderDetail) checkoutEvent).orderNumber;
            // Only the order number comes from the event; the other detail arguments are fixed at
            // null or false.
            navigatorKt.navigate(
                    navControllerKt,
                    new ScreenDestination.OrderDetail(string, null, null, false, null, null, null),
                    false
            );

            unit4 = Unit.INSTANCE;
        } else if (checkoutEvent instanceof HomeEvent) {
            OrderConfirmationFragment orderConfirmationFragmentKt2 = this.host;

            AppNavigator navigatorKt2 = orderConfirmationFragmentKt2.getNavigator();
            NavController navControllerKt2 = orderConfirmationFragmentKt2.getAnalyticsComponent();
            String routeHome = ScreenDestination.Home.INSTANCE.toRoute();
            // Home is reached by its route string through navigateIfDifferent, not by a
            // destination object as in the order detail branch.
            navigatorKt2.navigateIfDifferent(navControllerKt2, routeHome, false);

            unit4 = Unit.INSTANCE;
        } else if (checkoutEvent instanceof HelpEvent) {
            OrderConfirmationFragment orderConfirmationFragmentKt3 = this.host;

            AppNavigator navigatorKt3 = orderConfirmationFragmentKt3.getNavigator();
            NavController navControllerKt3 = orderConfirmationFragmentKt3.getAnalyticsComponent();
            ScreenDestination.Help help = ScreenDestination.Help.INSTANCE;
            navigatorKt3.navigate(navControllerKt3, help, false);

            unit4 = Unit.INSTANCE;
        } else if ((checkoutEvent instanceof HomeReturnEvent)) {
            OrderConfirmationFragment orderConfirmationFragmentKt4 = this.host;

            AppNavigator navigatorKt4 = orderConfirmationFragmentKt4.getNavigator();
            NavController navControllerKt4 = orderConfirmationFragmentKt4.getAnalyticsComponent();
            String routeHome = ScreenDestination.Home.INSTANCE.toRoute();
            navigatorKt4.navigateIfDifferent(navControllerKt4, routeHome, false);

            unit4 = Unit.INSTANCE;
        } else if (checkoutEvent instanceof CheckoutEventBase) {
            OrderConfirmationFragment orderConfirmationFragmentKt5 = this.host;

            AppNavigator navigatorKt5 = orderConfirmationFragmentKt5.getNavigator();
            NavController navControllerKt5 = orderConfirmationFragmentKt5.getAnalyticsComponent();
            String routeOrderList = ScreenDestination.OrderList.INSTANCE.toRoute();

            navigatorKt5.navigateToRoute(navControllerKt5, routeOrderList);
            unit4 = Unit.INSTANCE;
        } else if (checkoutEvent instanceof NavigateToRegister) {
            OrderConfirmationFragment orderConfirmationFragmentKt6 = this.host;

            AppNavigator navigatorKt6 = orderConfirmationFragmentKt6.getNavigator();
            NavController navControllerKt6 = orderConfirmationFragmentKt6.getAnalyticsComponent();
            Object companion2 = ScreenDestination.Auth.Companion;
            Object tabsKt = AuthTabs.REGISTER;
            String eMail = ((NavigateToRegister) checkoutEvent).email;

            // The event's email is passed into the Auth destination; the leading 1 and the flags
            // are fixed.
            navigatorKt6.navigate(
                    navControllerKt6,
                    new ScreenDestination.Auth(
                            1, false, false, false, null, false, eMail, false),
                    false);
            unit4 = Unit.INSTANCE;
        } else if ((checkoutEvent instanceof ShowSavedMasterPassDialog)) {
            OrderConfirmationFragment mainScrollView2 = this.host;
            Object miniNote = MasterPassDialogFragment.Companion;
            String phone = ((ShowSavedMasterPassDialog) checkoutEvent).desc;
            miniNote.getClass();
            MasterPassDialogFragment parentScrollView23 = MasterPassDialogFragment.Companion.newInstance(phone, null, true);
            // Resend is handed to an OrderConfirmationLambda bound to the host with selector 0.
            parentScrollView23.setOnResend((Function0) new OrderConfirmationLambda(this.host, 0));
            // An approved code saved the card: the summary says so.
            parentScrollView23.setOnConfirm(() -> {
                mainScrollView2.getViewModel().onEvent(ViewEventFlow.INSTANCE);
                return Unit.INSTANCE;
            });
            // Shown on the parent fragment manager under a fixed tag, while the popup below uses
            // the child fragment manager.
            parentScrollView23.show(mainScrollView2.getParentFragmentManager(), "MasterPassDialogFragment");
            unit4 = Unit.INSTANCE;
        } else if (checkoutEvent instanceof ShowPelsaBexThankYouNote) {
            OrderConfirmationFragment orderConfirmationFragmentKt7 = this.host;
            PopupDialogFragment popup = new PopupDialogFragment();
            Pair<String, PopupDialogArgs>[] tmpArray = new Pair[1];
            ShowPelsaBexThankYouNote thankYouNote = (ShowPelsaBexThankYouNote) checkoutEvent;
            PopupDialogArgs popupDialogArgs;
            popupDialogArgs = new PopupDialogArgs(
                    thankYouNote.title,
                    thankYouNote.description,
                    null, null, null, false, null, null, null
            );
            // Title and description travel in the popup's arguments Bundle under
            // POPUP_DIALOG_ARGS, which keeps them with the fragment if the system recreates it.
            tmpArray[0] = new Pair<>("POPUP_DIALOG_ARGS", popupDialogArgs);
            popup.setArguments(BundleKt.bundleOf(tmpArray));
            popup.show(orderConfirmationFragmentKt7.getChildFragmentManager(), "PopupDialog");
            unit4 = Unit.INSTANCE;
        } else if (checkoutEvent instanceof ShowErrorSlider) {
            OrderConfirmationFragment orderConfirmationFragmentKt8 = this.host;
            FragmentOrderConfirmationBinding errorSlider = orderConfirmationFragmentKt8.getBinding();

            LcwSlideDownMessageView miniPdpLayout = errorSlider.messageView;

            String miniPdpLayout2 = ((ShowErrorSlider) checkoutEvent).message;

            // The event's message text goes straight to the messageView of the fragment's binding.
            LcwSlideDownMessageView.showMessage(miniPdpLayout, miniPdpLayout2);
            unit4 = Unit.INSTANCE;
        } else {
            // Reached for null or any event type with no branch above; a new event type needs its
            // own branch here.
            throw new IllegalBranchException(0);
        }
        return unit4;
    }
}
