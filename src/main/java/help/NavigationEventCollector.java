/*
 * Coroutine body that turns each HelpAction it receives into a navigation step on its
 * HelpFragment. create stores the action in a fresh copy bound to the same fragment, and invoke
 * runs that copy. invokeSuspend then dispatches on the action's class, calling the fragment's
 * navigator with its NavController or showing a child dialog. No branch suspends, so each call
 * finishes its step before it returns.
 */
package help;

import androidx.fragment.app.DialogFragment;

import androidx.navigation.NavController;

import clarification.ClarificationType;

import com.lcw.navigation.ScreenDestination;

import app.consent.AppConsentBottomSheetFragment;

import app.file.IllegalBranchException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation2.AppNavigator;

public final class NavigationEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. An instance run without it holds null, which matches no instanceof check
     * and ends in IllegalBranchException.
     */
    public Object event;
    public final HelpFragment this$0;

    public NavigationEventCollector(HelpFragment helpFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = helpFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationEventCollector navigationEventCollector = new NavigationEventCollector(this.this$0, continuation);
        navigationEventCollector.event = obj;
        return navigationEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new instance, so separate events never share the event field. obj
        // must be a HelpAction, or the cast throws ClassCastException.
        NavigationEventCollector navigationEventCollector1 = (NavigationEventCollector) create((HelpAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded and Unit is returned instead; no branch
        // here returns a suspension marker.
        navigationEventCollector1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        HelpAction element = (HelpAction) this.event;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failed Result, before any navigation happens.
        ResultKt.throwOnFailure(obj);
        if (element instanceof NavigateToWebView) {
            AppNavigator navigator = this.this$0.getNavigator();
            NavController analyticsComponent = this.this$0.getAnalyticsComponent();
            NavigateToWebView webView = (NavigateToWebView) element;
            AppNavigator.navigate(navigator, analyticsComponent, new ScreenDestination.WebViewBottomSheet(
                    webView.getTitle(), webView.getUrl(), false, null));
        } else if (element instanceof NavigateToClarifications) {
            AppNavigator navigator = this.this$0.getNavigator();
            NavController analyticsComponent = this.this$0.getAnalyticsComponent();
            ClarificationType clarificationType = ((NavigateToClarifications) element).type;
            // The destination is built from the type's value, and that type is the same field
            // NavigateToClarifications compares in equals.
            AppNavigator.navigate(navigator, analyticsComponent, new ScreenDestination.ClarificationText(clarificationType.getValue()));
        } else if (element instanceof NearStoresEvent) {
            AppNavigator navigator = this.this$0.getNavigator();
            NavController analyticsComponent = this.this$0.getAnalyticsComponent();
            // Near stores is reached through a route string computed from the NearStores
            // destination, while the other branches pass destination objects.
            String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.NearStores.INSTANCE);
            navigator.navigateToRoute(analyticsComponent, route);
        } else if (element instanceof DismissEvent) {
            AppNavigator navigator = this.this$0.getNavigator();
            NavController analyticsComponent = this.this$0.getAnalyticsComponent();
            navigator.navigateUp(analyticsComponent);
        } else {
            if (!(element instanceof OpenSupportEvent)) {
                if (element instanceof OpenConsumerProtectionEvent) {
                    AppNavigator navigator = this.this$0.getNavigator();
                    NavController analyticsComponent = this.this$0.getAnalyticsComponent();
                    navigator.navigateToTopLevel(analyticsComponent, ScreenDestination.ConsumerProtection.INSTANCE);
                } else {
                    // Any HelpAction type not matched above fails here instead of being ignored.
                    throw new IllegalBranchException(0);
                }
            } else {
                HelpFragment helpFragment = this.this$0;
                DialogFragment appConsentBottomSheetFragment = new AppConsentBottomSheetFragment();
                appConsentBottomSheetFragment.setCancelable(true);
                // The consent sheet is shown as a cancelable dialog on the fragment's child
                // fragment manager, under the tag AppConsentBottomSheet.
                appConsentBottomSheetFragment.show(helpFragment.getChildFragmentManager(), "AppConsentBottomSheet");
            }
        }
        return Unit.INSTANCE;
    }
}
