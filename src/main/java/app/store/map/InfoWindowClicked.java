/*
 * Store-map event for a click on a store's info window; equality and hashing use only storeId.
 */
package app.store.map;

import app.builder.BuilderFinisher;

public final class InfoWindowClicked implements StoreEvent {
    public final long storeId;

    public InfoWindowClicked(long storeId) {
        this.storeId = storeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InfoWindowClicked)) {
            return false;
        }

        InfoWindowClicked clicked = (InfoWindowClicked) o;

        return storeId == clicked.storeId;
    }

    @Override
    public final String toString() {
        // The text uses the label OnInfoWindowClicked rather than the class name, as TabClicked
        // does with OnTabClicked.
        return BuilderFinisher.wrapLong(storeId, "OnInfoWindowClicked(storeId=", ")");
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(storeId);
    }
}
