/*
 * Holds the strings for the add-store-address screen. These include titles, hints, the add button
 * label, the receiver name, and the phone field's area code, pattern, regex, error messages and
 * number. As a data class, it gets equals, hashCode, copy and component functions from the
 * constructor properties.
 */
package app.checkout.address8

data class AddStoreViewState(
    val headerTitle: String,
    val cityTitle: String,
    val countyTitle: String,
    val cityHint: String,
    val countyHint: String,
    val findNearStoresTitle: String,
    val deliveryStoreListTitle: String,
    val deliveryStoreMapTitle: String,
    val receiverNameTitle: String,
    val receiverNameText: String,
    val receiverNumberTitle: String,
    val informationForPhoneNumber: String,
    val addStore: String,
    val areaCode: String,
    val phoneRequireErrorText: String,
    val phoneRegexErrorText: String,
    val phonePattern: String,
    val phoneRegex: String,
    val phoneNumber: String
) {
    /**
     * Replaces the generated toString, which would print AddStoreViewState, with the label
     * ViewState. Properties appear in constructor order. A newly added property shows up here only
     * if it is added to this string by hand.
     */
    override fun toString(): String =
        "ViewState(headerTitle=$headerTitle, cityTitle=$cityTitle, countyTitle=$countyTitle, " +
            "cityHint=$cityHint, countyHint=$countyHint, findNearStoresTitle=$findNearStoresTitle, " +
            "deliveryStoreListTitle=$deliveryStoreListTitle, deliveryStoreMapTitle=$deliveryStoreMapTitle, " +
            "receiverNameTitle=$receiverNameTitle, receiverNameText=$receiverNameText, " +
            "receiverNumberTitle=$receiverNumberTitle, informationForPhoneNumber=$informationForPhoneNumber, " +
            "addStore=$addStore, areaCode=$areaCode, phoneRequireErrorText=$phoneRequireErrorText, " +
            "phoneRegexErrorText=$phoneRegexErrorText, phonePattern=$phonePattern, " +
            "phoneRegex=$phoneRegex, phoneNumber=$phoneNumber)"
}
