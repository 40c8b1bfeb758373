/*
 * Event that carries which auth tabs to open, with equality and hashing based on that single
 * field.
 */
package app.collection2;

import com.lcw.feature.precheckout.presentation.favorites.collectionList.AuthTabs;

public final class NavigateAuth implements CollectionListEvent {
    public final AuthTabs authTabs;

    public NavigateAuth(AuthTabs authTabs) {
        this.authTabs = authTabs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NavigateAuth)) {
            return false;
        } else {
            NavigateAuth other = (NavigateAuth) obj;
            // Uses reference comparison, so two events are equal only when they hold the same
            // AuthTabs object.
            return this.authTabs == other.authTabs;
        }
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException when authTabs is null.
        return this.authTabs.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateAuthFragment(authTabs=" + this.authTabs + ")";
    }
}
