/*
 * Navigation event that carries a list for area code selection and uses value equality: two events
 * are equal when their lists are equal, and the hash and string forms also come from the list.
 */
package app.phoneverification;

import app.dispatch4.HashHelper;

import java.util.ArrayList;

public final class ShowAreaCodeSelection implements PhoneVerificationNavigationEvent {
   public final ArrayList geoPhoneList;

    public ShowAreaCodeSelection(ArrayList geoPhoneList) {
        this.geoPhoneList = geoPhoneList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowAreaCodeSelection)) return false;
        ShowAreaCodeSelection that = (ShowAreaCodeSelection) other;
        // geoPhoneList is not null-checked, so a null list makes equals and hashCode throw
        // NullPointerException.
        return geoPhoneList.equals(that.geoPhoneList);
    }

    @Override
    public int hashCode() {
        return geoPhoneList.hashCode();
    }

    @Override
    public String toString() {
        return HashHelper.concat("ShowAreaCodeSelection(geoPhoneList=", ")", geoPhoneList);
    }
}
