package app.categories.ui;

import android.os.Parcelable;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

import app.dispatch4.HashHelper;

/**
 * Has no fields, so any two instances are equal and hashCode is a constant.
 */
public final class NavigateToAuthSelection implements NavigationEvent2 {

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof NavigateToAuthSelection)) {
            return false;
        }
        Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value derived from LOGIN, false and true, matching toString.
        int v = HashHelper.combine(AuthTabs.LOGIN.hashCode() * 0x1F, 0x1F, false);
        return Boolean.hashCode(true) + v;
    }

    @Override
    public final String toString() {
        return "NavigateToAuthSelection(selectedTab=" + AuthTabs.LOGIN + ", isGuestEnabled=false, isSetResult=true)";
    }
}
