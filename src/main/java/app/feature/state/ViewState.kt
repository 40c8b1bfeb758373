package app.feature.state

/**
 * Screen texts and phone input rules, with pattern and regex kept as plain strings.
 */
data class ViewState(
    val headerTitle: String,
    val receiverNameTitle: String,
    val receiverNumberTitle: String,
    val informationForPhoneNumber: String,
    val saveTitle: String,
    val phoneRequireErrorText: String,
    val phoneRegexErrorText: String,
    val areaCode: String,
    val phonePattern: String,
    val phoneRegex: String,
    val phoneNumber: String,
    val receiverName: String
) {
    /** The phone field's title and its description, under the names the store address sheet reads them by. */
    val receiverPhoneNumber: String get() = receiverNumberTitle
    val addressDescriptionTitle: String get() = saveTitle
}
