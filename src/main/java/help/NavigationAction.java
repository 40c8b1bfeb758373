/*
 * Click handler for help screen rows, where an int id picks one of thirteen behaviours on a
 * HelpFragment. Ids 0–3, 7–11 and every other unmatched id send an OnMenuClick with a fixed
 * HelpType to the fragment's view model. Id 4 also navigates first, id 5 opens an external link,
 * and id 6 sends BackEvent. Each instance is bound to one fragment and one id when it is
 * constructed.
 */
package help;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import com.lcw.navigation.ScreenDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation2.AppNavigator;

public final class NavigationAction implements Function0 {
    /**
     * Set once at construction. One class serves every row, so a wrong id silently runs another
     * row's action.
     */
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
        // Most ids only report an OnMenuClick entry to the view model and leave any screen change
        // to it.
        switch (i) {
            case 0:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.FAQ));
                return unit;
            case 1:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.CONSUMER_PROTECTION));
                return unit;
            case 2:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.CLARIFICATION_TEXT_MP));
                return unit;
            case 3:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.NEAR_STORES));
                return unit;
            case 4:
                AppNavigator navigator = helpFragment.getNavigator();
                NavController analyticsComponent = helpFragment.getAnalyticsComponent();
                // Top-level navigation to ContactInfo runs before the view model is told about the
                // click, so if navigation throws, the click is never reported.
                navigator.navigateToTopLevel(analyticsComponent, ScreenDestination.ContactInfo.INSTANCE);
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.CONTACT_INFORMATION));
                return unit;
            case 5:
                // The link is read from the current view state; when it is null, the click builds
                // no intent and does nothing.
                String appUpdateUrl = helpFragment.getViewModel().getViewState().getValue().getAppUpdateUrl();
                if (appUpdateUrl == null) {
                    return unit;
                }
                try {
                    // A direct ACTION_VIEW intent for the link is tried first. If no app handles
                    // it, the catch reads the URL from view state again and wraps a new view
                    // intent in a chooser with a null title.
                    helpFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateUrl)));
                } catch (ActivityNotFoundException unused) {
                    String str = helpFragment.getViewModel().getViewState().getValue().getAppUpdateUrl();
                    helpFragment.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(str)), null));
                }
                return unit;
            case 6:
                // Back is sent as BackEvent rather than as an OnMenuClick entry.
                helpFragment.getViewModel().onAction(BackEvent.INSTANCE);
                return unit;
            case 7:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.SIZE_TABLE));
                return unit;
            case 8:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.WASHING_SUGGESTIONS));
                return unit;
            case 9:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.TERMS_OF_USE));
                return unit;
            case 10:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.DATA_PRIVACY_POLICY));
                return unit;
            case 11:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.CLARIFICATION_TEXT));
                return unit;
            // Every id not matched above, including negatives and anything past 11, sends
            // COOKIE_SETTINGS (the app consent sheet).
            default:
                helpFragment.getViewModel().onAction(new OnMenuClick(HelpType.COOKIE_SETTINGS));
                return unit;
        }
    }
}
