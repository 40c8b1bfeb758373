/*
 * Carries the auth tab to open, and is an event type that AuthNavigationCollector routes to the
 * Auth screen.
 */
package app.onboarding;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class AuthSelectionNavigation implements OutfitSkuSelectedEvent {
    public final AuthTabs selectedTab;

    public AuthSelectionNavigation(AuthTabs authTabs) {
        this.selectedTab = authTabs;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares selectedTab with ==, so two events are equal only when they hold the same
            // AuthTabs instance.
            return (obj instanceof AuthSelectionNavigation) && this.selectedTab == ((AuthSelectionNavigation) obj).selectedTab;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so with a tab hash of 0 the result is 1237 + 1237 * 31
        // = 39584.
        return Boolean.hashCode(false) + (this.selectedTab.hashCode() * 31 + Boolean.hashCode(false)) * 31;
    }

    public final String toString() {
        return "NavigateToAuthSelection(selectedTab=" + this.selectedTab + ", isGuestEnabled=false, isSetResult=false)";
    }
}
