package app.home.presentation;

import app.home.ui.ItemType;

/** A click on a home item of the given type that carries no item of its own (a reset reports ShowCaseItem). */
public final class ItemClick implements PinComponentEvent {
    public final ItemType item;

    public ItemClick(ItemType item) {
        this.item = item;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemClick)) {
            return false;
        }
        return this.item == ((ItemClick) obj).item;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "ItemClick(item=" + this.item + ")";
    }
}
