/*
 * A FragmentTarget carrying one flag, isUpdated. Equality and hash depend only on that flag, so
 * there are just two distinct values, printed as RefreshFragment(isUpdated=true) or
 * RefreshFragment(isUpdated=false).
 */
package favorites.ui;

import app.util7.ViewHelpers;

public final class RefreshFragment implements FragmentTarget {
    public final boolean isUpdated;

    public RefreshFragment(boolean z) {
        this.isUpdated = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshFragment)) {
            return false;
        }
        return this.isUpdated == ((RefreshFragment) obj).isUpdated;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isUpdated);
    }

    public final String toString() {
        return ViewHelpers.concatBoolean("RefreshFragment(isUpdated=", ")", this.isUpdated);
    }
}
