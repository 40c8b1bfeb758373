package app.checkout.editinfo

/**
 * Built from the area-code entry picked in the selection sheet.
 */
data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String,
) : PermissionChange {
    /** The chosen country's area code and mask, under the names the view model reads. */
    val areaCode: String get() = phonePrefix
    val phonePattern: String get() = pattern
}
