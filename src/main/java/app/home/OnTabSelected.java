/*
 * Carries the tab position that TabPageChangeListener reports to the view model when the pager
 * reaches a page the tab layout has not selected. Equality and hash depend only on that position,
 * so two events for tab 2 compare equal.
 */
package app.home;

import app.callbacks2.StringBuilderFactory;

public final class OnTabSelected implements HomeCallback {
    public final int tabPosition;

    public OnTabSelected(int i) {
        this.tabPosition = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTabSelected)) {
            return false;
        }
        return this.tabPosition == ((OnTabSelected) obj).tabPosition;
    }

    public final int hashCode() {
        return Integer.hashCode(this.tabPosition);
    }

    public final String toString() {
        return StringBuilderFactory.concat(this.tabPosition, "OnTabSelected(tabPosition=", ")");
    }
}
