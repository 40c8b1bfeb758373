package app.captcha2

import android.content.Context
import app.address4.AddressFragmentFactory
import app.locale.LanguageSettings
import app.session4.CustomerSessionStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The inputs that verifyCaptcha and CaptchaSuccessListener read, passed around as one object.
 */
class CaptchaDependencies(
    val scope: CoroutineDispatcher, val localeHelper: LanguageSettings, val errorReporter: AddressFragmentFactory,
    val json: LocationModule, val config: Context, val authManager: CustomerSessionStore
) {
    /** The dispatcher, under the name a form's captcha step runs the challenge on (captcha.CaptchaRequest). */
    val dispatcher: CoroutineDispatcher get() = scope
}
