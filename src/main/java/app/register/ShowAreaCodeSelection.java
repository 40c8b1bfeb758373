/*
 * SetError event carrying the phone area-code list to offer; RegisterStateObserver opens the
 * selection sheet with it.
 */
package app.register;

import app.dispatch4.HashHelper;

import java.util.ArrayList;

public final class ShowAreaCodeSelection implements SetError {
    public final ArrayList geoPhoneList;

    public ShowAreaCodeSelection(ArrayList geoPhoneList) {
        this.geoPhoneList = geoPhoneList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAreaCodeSelection)) {
            return false;
        }
        ShowAreaCodeSelection showAreaCodeSelection = (ShowAreaCodeSelection) other;
        // Equality, hash and text depend only on the list. ArrayList equality is element-wise and
        // order-sensitive, and a null list would throw NullPointerException here.
        return this.geoPhoneList.equals(showAreaCodeSelection.geoPhoneList);
    }

    public final int hashCode() {
        return this.geoPhoneList.hashCode();
    }

    public final String toString() {
        return HashHelper.formatWithList("ShowAreaCodeSelection(geoPhoneList=", ")", this.geoPhoneList);
    }
}
