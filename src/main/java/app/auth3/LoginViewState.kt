/*
 * Bundles the texts, accessibility labels, phone-validation settings and feature flags a login
 * screen draws from into one immutable value. Because it is a data class, it gets equals and copy,
 * so an update is a new instance made with copy.
 */
package app.auth3

/**
 * Only the last four fields have defaults, so a state can be built without a chosen mode or
 * country. The initial credentials, the password warning and the geo phone list may be null.
 */
data class LoginViewState(
    val title: String,
    val phoneText: String,
    val emailText: String,
    val initialEmail: String?,
    val initialPhone: String?,
    val initialPassword: String?,
    val forgotPassword: String,
    val login: String,
    val continueAsGuest: String,
    val or: String,
    val dontHaveAccountYet: String,
    val register: String,
    val password: String,
    val emailHint: String,
    val phoneHint: String,
    val passwordAccessibility: String,
    val forgotPasswordAccessibility: String,
    val orAccessibility: String,
    val emailRadioButtonAccessibility: String,
    val phoneRadioButtonAccessibility: String,
    val registerButtonAccessibility: String,
    val areaCode: String,
    val phoneRequireErrorText: String,
    val phoneRegexErrorText: String,
    val phoneRegex: String,
    val phonePattern: String,
    val isGeoBlockingEnabled: Boolean,
    val geoPhoneList: ArrayList<*>?,
    val facebookLoginText: String,
    val facebookLoginEnabled: Boolean,
    val pelsaBex: Boolean,
    val guestEnabled: Boolean,
    val pelsaBexInfoText: String,
    val pelsaBexInfoTitle: String,
    val warningPasswordText: String?,
    val warningPositiveText: String,
    val showEmail: Boolean = false,
    val showPhone: Boolean = false,
    /** The chosen country's flag and code, as AuthViewModel sets them when a country is picked. */
    val countryFlag: Int = 0,
    val countryCode: String = ""
)
