/*
 * Effect value that carries a country list and is compared, hashed and printed solely by that
 * list.
 */
package checkout.address.ui;

import app.dispatch4.HashHelper;

import java.util.ArrayList;

public final class ShowCountrySelectionBottomSheet implements AddressEffect {

  public final ArrayList countryList;

  public ShowCountrySelectionBottomSheet(ArrayList arrayList) {
    this.countryList = arrayList;
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      // Two effects are equal when their lists hold equal elements in the same order, as
      // ArrayList.equals decides; hashCode follows the same list, so the two stay consistent.
      return obj instanceof ShowCountrySelectionBottomSheet
          && this.countryList.equals(
              ((ShowCountrySelectionBottomSheet) obj)
                  .countryList);
    }
    return true;
  }

  public final int hashCode() {
    return this.countryList.hashCode();
  }

  public final String toString() {
    return HashHelper.concat(
        "ShowCountrySelectionBottomSheet(countryList=", ")", this.countryList);
  }
}
