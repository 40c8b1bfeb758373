/*
 * Event holding whether the working hours panel was visible when it was tapped; AddressActions
 * reads this from the layout's visibility. Equality and hash code follow that one flag.
 */
package app.address2;

import app.util7.ViewHelpers;

public final class OnWorkingHoursClick implements AddressEvent {
    public final boolean isVisible;

    public OnWorkingHoursClick(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof OnWorkingHoursClick) && this.isVisible == ((OnWorkingHoursClick) obj).isVisible);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this agrees with
        // the standard Boolean hash.
        return this.isVisible ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ViewHelpers.concatBoolean("OnWorkingHoursClick(isVisible=", ")", this.isVisible);
    }
}
