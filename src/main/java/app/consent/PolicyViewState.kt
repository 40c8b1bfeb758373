/*
 * Holds the texts of the cookie policy screen as one immutable value: a policy URL, headers,
 * category titles and bodies, and button labels. As a data class, equal texts compare equal.
 */
package app.consent

data class PolicyViewState(
    val cookiePolicyUrl: String,
    val onlyRequiredCookies: String,
    val changeCookieSettingsInfoText: String,
    val cookiesHeader: String,
    val cookiesBody: String,
    val subCookiesBody: String,
    val cookieSettings: String,
    val compulsoryCookie: String,
    val compulsoryCookieBody: String,
    val performanceCookie: String,
    val performanceCookieBody: String,
    val functionalCookie: String,
    val functionalCookieBody: String,
    val advertisingCookie: String,
    val advertisingCookieBody: String,
    val acceptAllCookies: String,
    val confirmMyChoices: String
)
