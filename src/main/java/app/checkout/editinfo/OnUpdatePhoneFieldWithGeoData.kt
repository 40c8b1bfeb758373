package app.checkout.editinfo

/**
 * Built from the area-code entry picked in the selection sheet.
 */
data class OnUpdatePhoneFieldWithGeoData(
    val phoneRegex: String,
    val phonePrefix: String,
    val pattern: String,
) : PermissionChange
