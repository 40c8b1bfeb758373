/*
 * Store-map event for a tab click; equality and hashing use the tab index.
 */
package app.store.map;

import app.callbacks2.StringBuilderFactory;

public final class TabClicked implements StoreEvent {
    public final int index;

    public TabClicked(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TabClicked)) {
            return false;
        }

        TabClicked clicked = (TabClicked) o;

        return index == clicked.index;
    }

    @Override
    public final String toString() {
        // The text uses the label OnTabClicked, so logs show OnTabClicked rather than the class
        // name.
        return StringBuilderFactory.wrapInt(index, "OnTabClicked(index=", ")");
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(index);
    }
}
