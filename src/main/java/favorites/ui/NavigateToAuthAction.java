/*
 * A field-free NavigationAction whose equality, hash and text all describe fixed settings: the
 * LOGIN tab, guest mode off and set-result on. Any two instances compare equal.
 */
package favorites.ui;

import android.os.Parcelable;
import app.dispatch4.HashHelper;
import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class NavigateToAuthAction implements NavigationAction {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToAuthAction)) {
            return false;
        }
        Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
        return true;
    }

    public final int hashCode() {
        // Combines the LOGIN hash with false through HashHelper.hashBoolean, then adds the hash of
        // true, in the same order the three values appear in toString.
        int hashCode = HashHelper.hashBoolean(AuthTabs.LOGIN.hashCode() * 31, 31, false);
        return Boolean.hashCode(true) + hashCode;
    }

    public final String toString() {
        return "NavigateToAuthFragment(selectedTab=" + AuthTabs.LOGIN + ", isGuestEnabled=false, isSetResult=true)";
    }
}
