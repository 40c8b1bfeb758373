/*
 * Screen action for auth selection that is always built with the LOGIN tab, so any two instances
 * compare equal.
 */
package app.productdetail2;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class NavigateToAuthSelection implements ScreenAction {
    public final AuthTabs selectedTab;

    public NavigateToAuthSelection() {
        AuthTabs authTabs = AuthTabs.LOGIN;
        this.selectedTab = authTabs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NavigateToAuthSelection) {
            NavigateToAuthSelection navigateToAuthSelection = (NavigateToAuthSelection) other;
            if (this.selectedTab == navigateToAuthSelection.selectedTab) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds two false flags into the tab's hash. Boolean.hashCode(false) is 1237, which gives
        // (tabHash + 38347) * 31 + 1237.
        return ((this.selectedTab.hashCode() + (Boolean.hashCode(false) * 31)) * 31) + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        // isGuestEnabled and isSetResult are fixed text here, not fields.
        return "NavigateToAuthSelection(isGuestEnabled=false, selectedTab=" + this.selectedTab + ", isSetResult=false)";
    }
}
