package help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.nav.e0_2;

import com.lcw.navigation.AppNavigatorImpl;
import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.Navigator;

/**
 * One class serves all help-screen callbacks; $r8$classId, fixed at construction, picks which
 * action runs.
 */
public final class NavigationAction implements Function0 {
    public final int $r8$classId;
    public final HelpFragment $this;

    public NavigationAction(HelpFragment helpFragment, int i) {
        this.$r8$classId = i;
        this.$this = helpFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        HelpFragment helpFragment = this.$this;
        Unit unit = Unit.INSTANCE;
        // Most ids only report a BasketArgs context to the view model and leave any screen change
        // to it.
        switch (i) {
            case 0:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.FAQ));
                return unit;
            case 1:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.CONSUMER_PROTECTION));
                return unit;
            case 2:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.ILLUMINATION_TEXTS_MARKET_PLACE));
                return unit;
            case 3:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.NEAR_STORES));
                return unit;
            case 4:
                // Case 4 alone navigates directly, to ContactInfo, and only after that reports
                // CONTACT_INFORMATION to the view model.
                Navigator navigator = helpFragment.getNavigator();
                e0_2 analyticsComponent = helpFragment.getAnalyticsComponent();
                ((AppNavigatorImpl) navigator).navigateToTopLevel(analyticsComponent, ScreenDestination.ContactInfo.INSTANCE);
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.CONTACT_INFORMATION));
                return unit;
            case 5:
                // The update URL is read from the view model's current state when the callback
                // runs, not when it was created.
                try {
                    helpFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((HelpViewState) helpFragment.getViewModel().contentState.stateFlow.getValue()).appUpdateUrl)));
                } catch (ActivityNotFoundException unused) {
                    String str = ((HelpViewState) helpFragment.getViewModel().contentState.stateFlow.getValue()).appUpdateUrl;
                    helpFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                }
                return unit;
            case 6:
                // Back is sent as BackEvent rather than as a BasketArgs context.
                helpFragment.getViewModel().onAction(BackEvent.INSTANCE);
                return unit;
            case 7:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.SIZE_TABLE));
                return unit;
            case 8:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.WASHING_SUGGESTIONS));
                return unit;
            case 9:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.TERMS_OF_USE));
                return unit;
            case 10:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.DATA_PRIVACY_POLICY));
                return unit;
            case 11:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.ILLUMINATION_TEXTS));
                return unit;
            // Every id not matched above, including negatives and anything past 11, sends
            // APP_CONSENT.
            default:
                helpFragment.getViewModel().onAction(new BasketArgs(BasketSessionContext.APP_CONSENT));
                return unit;
        }
    }
}
