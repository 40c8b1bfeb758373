/*
 * Effect asking the screen to offer area-code choices from geoPhoneList; equality and hash follow
 * the list's contents, so effects with equal lists compare equal.
 */
package app.checkout.editinfo;

import app.dispatch4.HashHelper;
import java.util.ArrayList;

public final class ShowAreaCodeSelection implements ProfileEffect {

	/**
	 * Raw ArrayList, so no element type is fixed by this class.
	 */
	public final ArrayList geoPhoneList;

	public ShowAreaCodeSelection(ArrayList arrayList) {
		this.geoPhoneList = arrayList;
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || ((obj instanceof ShowAreaCodeSelection) && this.geoPhoneList.equals(((ShowAreaCodeSelection) obj).geoPhoneList));
	}

	@Override
	public final int hashCode() {
		return this.geoPhoneList.hashCode();
	}

	@Override
	public final String toString() {
		return HashHelper.concatList("ShowAreaCodeSelection(geoPhoneList=", ")", this.geoPhoneList);
	}
}
