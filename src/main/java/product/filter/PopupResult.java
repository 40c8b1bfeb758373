/*
 * Event telling whether the popup's choice should apply the filters. Two results with the same
 * flag are equal and hash alike.
 */
package product.filter;

import app.util6.UiEvent;
import app.util7.ViewHelpers;

public final class PopupResult extends UiEvent {
    public final boolean applyFilters;

    public PopupResult(boolean applyFilters) {
        this.applyFilters = applyFilters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupResult)) {
            return false;
        }
        return this.applyFilters == ((PopupResult) obj).applyFilters;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.applyFilters);
    }

    @Override
    public final String toString() {
        return ViewHelpers.concatBoolean("OnPopupResult(applyFilters=", ")", this.applyFilters);
    }
}
