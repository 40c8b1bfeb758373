/*
 * Immutable checkout action that asks for navigation to the auth selection screen; equals,
 * hashCode and toString cover all four fields. Both constructors set the selected tab to
 * AuthTabs.LOGIN, so instances can differ only in the three flags.
 */
package app.checkout.event;

import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs;

public final class NavigateToAuthSelection implements CheckoutAction {
    public final AuthTabs selectedTab;
    public final boolean isGuestEnabled;
    public final boolean pelsaBex;
    public final boolean isSetResult;

    public NavigateToAuthSelection(
            boolean isGuestEnabled,
            boolean pelsaBex,
            boolean isSetResult
    ) {
        // The tab is fixed here rather than taken as a parameter.
        AuthTabs tabs = AuthTabs.LOGIN;
        this.selectedTab = tabs;
        this.isGuestEnabled = isGuestEnabled;
        this.pelsaBex = pelsaBex;
        this.isSetResult = isSetResult;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof NavigateToAuthSelection)) {
            return false;
        }

        NavigateToAuthSelection other = (NavigateToAuthSelection) obj;

        // Enum constants compare by identity, so != is enough here.
        if (selectedTab != other.selectedTab) return false;
        if (isGuestEnabled != other.isGuestEnabled) return false;
        if (pelsaBex != other.pelsaBex) return false;
        if (isSetResult != other.isSetResult) return false;

        return true;
    }

    public int hashCode() {
        // Example: with the LOGIN tab and all three flags false, each step computes 31 times r
        // plus 1237, starting from the tab's hash.
        int result = selectedTab.hashCode();
        result = 31 * result + Boolean.hashCode(isGuestEnabled);
        result = 31 * result + Boolean.hashCode(pelsaBex);
        result = 31 * result + Boolean.hashCode(isSetResult);
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavigateToAuthSelection(selectedTab=");
        sb.append(selectedTab);
        sb.append(", isGuestEnabled=");
        sb.append(isGuestEnabled);
        sb.append(", pelsaBex=");
        sb.append(pelsaBex);
        sb.append(", isSetResult=");
        sb.append(isSetResult);
        sb.append(')');
        return sb.toString();
    }

    /**
     * pelsaBex is always false here. isSetResult is true only when bit 8 of i is clear: i = 0 or 4
     * gives true, and i = 8 or 12 gives false.
     */
    public NavigateToAuthSelection(boolean isGuestEnabled, int i) {
        this(isGuestEnabled, false, (i & 8) == 0);
        AuthTabs.Companion companion = AuthTabs.Companion;
    }
}
