/*
 * Holds captcha verification fields, each a nullable String that defaults to null.
 */
package app.login.model

data class Captcha(
    val captchaId: String? = null,
    val lotNumber: String? = null,
    val captchaOutput: String? = null,
    val genTime: String? = null,
    val passToken: String? = null
)
