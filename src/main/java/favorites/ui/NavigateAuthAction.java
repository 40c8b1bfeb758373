/*
 * A field-free FragmentTarget for the auth screen on the LOGIN tab. Any two instances are equal,
 * the hash is that of AuthTabs.LOGIN, and toString names LOGIN.
 */
package favorites.ui;

import android.os.Parcelable;
import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class NavigateAuthAction implements FragmentTarget {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateAuthAction)) {
            return false;
        }
        Parcelable.Creator<AuthTabs> creator = AuthTabs.CREATOR;
        return true;
    }

    public final int hashCode() {
        return AuthTabs.LOGIN.hashCode();
    }

    public final String toString() {
        return "NavigateAuthFragment(authTabs=" + AuthTabs.LOGIN + ")";
    }
}
