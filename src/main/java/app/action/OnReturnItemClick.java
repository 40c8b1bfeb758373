/*
 * Intent recording a click on a return item at a position, with its new selected state. Equality
 * and hashing use both fields.
 */
package app.action;

public final class OnReturnItemClick implements OrderReturnIntent {

    public final int position;
    public final boolean selected;

    public OnReturnItemClick(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OnReturnItemClick == false) {
            return false;
        }

        OnReturnItemClick that = (OnReturnItemClick)other;
        if (this.position != that.position) {
            return false;
        }

        return this.selected == that.selected;
    }

    public final int hashCode() {
        // Hash is 31 times the position plus the boolean hash; position 2 with selected true gives
        // 62 + 1231 = 1293.
        int position = Integer.hashCode(this.position) * 31;
        return Boolean.hashCode(this.selected) + position;
    }

    public final String toString() {
        return "OnReturnItemClick(position=" + this.position + ", isSelected=" + this.selected + ")";
    }
}
