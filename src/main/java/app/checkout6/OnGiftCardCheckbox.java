/*
 * An immutable UI event carrying whether the gift card checkbox is checked. Equality compares only
 * that flag, so there are just two distinct values. The hash is Boolean.hashCode of the flag,
 * which is 1231 for true and 1237 for false.
 */
package app.checkout6;

import app.util7.ViewHelpers;

public final class OnGiftCardCheckbox implements UiEvent {
    public final boolean isGiftCardChecked;

    public OnGiftCardCheckbox(boolean isGiftCardChecked) {
        this.isGiftCardChecked = isGiftCardChecked;
    }

    public final boolean getIsGiftCardChecked() {
        return this.isGiftCardChecked;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OnGiftCardCheckbox)) return false;
        OnGiftCardCheckbox other = (OnGiftCardCheckbox)object;
        return this.isGiftCardChecked == other.isGiftCardChecked;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isGiftCardChecked);
    }

    public final String toString() {
        return ViewHelpers.concat("OnGiftCardCheckbox(isGiftCardChecked=", ")", this.isGiftCardChecked);
    }
}
