/*
 * Event that carries the locations collected from the address form, plus whether a pick point was
 * selected when save was tapped. AddressActions sends it only after every bound field is valid.
 * Two events are equal when both the list and the flag match.
 */
package app.address2;

import java.util.ArrayList;

public final class OnSaveClick implements AddressEvent {
    public final ArrayList addressEntityList;
    public final boolean hasSelectedPickPoint;

    public OnSaveClick(ArrayList addressEntityList, boolean hasSelectedPickPoint) {
        this.addressEntityList = addressEntityList;
        this.hasSelectedPickPoint = hasSelectedPickPoint;
    }

    /** The form's entries under the name the pick point view model reads them by. */
    public final ArrayList getFormValues() {
        return addressEntityList;
    }

    public final boolean isPickPointSelected() {
        // Returns the flag as it was given to the constructor.
        return hasSelectedPickPoint;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnSaveClick) {
                OnSaveClick onSaveClick = (OnSaveClick) obj;
                // List equality compares element by element, so the same entries in a different
                // order make the events unequal.
                if (this.addressEntityList.equals(onSaveClick.addressEntityList) && this.hasSelectedPickPoint == onSaveClick.hasSelectedPickPoint) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 29791 = 31^3; the two always-null fields in between add nothing
        int i = this.addressEntityList.hashCode() * 29791;
        // Example: Boolean.hashCode(true) is 1231, so a list hash h gives h * 29791 + 1231, with
        // int overflow wrapping.
        return Boolean.hashCode(this.hasSelectedPickPoint) + i;
    }

    public final String toString() {
        // Two fixed null entries are printed between the list and the flag.
        return "OnSaveClick(addressEntityList=" + this.addressEntityList + ", pickPointAddress=" + ((Object) null) + ", pickPointAddressDefinition=" + ((Object) null) + ", hasSelectedPickPoint=" + this.hasSelectedPickPoint + ")";
    }
}
