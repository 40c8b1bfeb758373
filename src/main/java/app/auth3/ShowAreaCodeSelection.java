/*
 * Event carrying the phone area codes to choose from, exposed through PhoneAreaCodeEvent by
 * getCountries. Two events are equal when their lists are equal element by element, and the hash
 * comes from the list.
 */
package app.auth3;

import java.util.ArrayList;

public final class ShowAreaCodeSelection implements PhoneAreaCodeEvent {

    public final ArrayList geoPhoneList;

    public ShowAreaCodeSelection(ArrayList arrayList) {
        this.geoPhoneList = arrayList;
    }

    @Override
    public final java.util.List<?> getCountries() {
        return this.geoPhoneList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ShowAreaCodeSelection) && this.geoPhoneList.equals(((ShowAreaCodeSelection) obj).geoPhoneList);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.geoPhoneList.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowAreaCodeSelection(geoPhoneList=" + this.geoPhoneList + ")";
    }
}
