/*
 * Field-less event that opens the auth screen on the login tab, with guest access off and a result
 * expected; all instances are equal to one another.
 */
package app.categories.ui;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class NavigateToAuthSelection implements NavigationEvent2 {

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof NavigateToAuthSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three constants that toString reports, with multiplier 31, so every
        // instance gets one hash within a run.
        int v = (AuthTabs.LOGIN.hashCode() * 0x1F + Boolean.hashCode(false)) * 0x1F;
        return Boolean.hashCode(true) + v;
    }

    @Override
    public final String toString() {
        return "NavigateToAuthSelection(selectedTab=" + AuthTabs.LOGIN + ", isGuestEnabled=false, isSetResult=true)";
    }
}
