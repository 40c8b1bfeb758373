package app.home.presentation;

import app.home.ui.HomeComponentType;

public final class ItemClick implements PinComponentEvent {

    // The item is fixed, so every instance equals every other.
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemClick)) {
            return false;
        }
        HomeComponentType item = HomeComponentType.ShowCaseItem;
        return true;
    }

    /**
     * Every instance returns the same hash, so hashCode agrees with equals treating all instances
     * as equal.
     */
    public final int hashCode() {
        return HomeComponentType.QuickSearchDefault.hashCode();
    }

    public final String toString() {
        return "ItemClick(item=" + HomeComponentType.QuickSearchDefault + ")";
    }
}
