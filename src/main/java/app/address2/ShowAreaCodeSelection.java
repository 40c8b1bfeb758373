/*
 * Effect asking for a phone area code selection sheet, with the list it should show.
 * AddressEventCollector opens that sheet under the tag "PhoneCodeSelector".
 */
package app.address2;

import java.util.ArrayList;

import app.dispatch4.HashHelper;

public final class ShowAreaCodeSelection implements AddressEffect {
    public final ArrayList geoPhoneList;

    public ShowAreaCodeSelection(ArrayList geoPhoneList) {
        this.geoPhoneList = geoPhoneList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal when the other object is of the same type and holds an equal list, element by
            // element in order.
            return (obj instanceof ShowAreaCodeSelection) && this.geoPhoneList.equals(((ShowAreaCodeSelection) obj).geoPhoneList);
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return this.geoPhoneList.hashCode();
    }

    public final String toString() {
        // Prints as ShowAreaCodeSelection(geoPhoneList=...), using the list's own text.
        return HashHelper.concat("ShowAreaCodeSelection(geoPhoneList=", ")", this.geoPhoneList);
    }
}
