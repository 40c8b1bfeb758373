package app.captcha2

import app.backnav.PhotoBackPressHandler
import app.address4.AddressFragmentFactory
import app.session4.CustomerSessionStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The inputs that verifyCaptcha and CaptchaSuccessListener read, passed around as one object.
 */
class CaptchaDependencies(
    val scope: CoroutineDispatcher, val localeHelper: LocaleHelper, val errorReporter: AddressFragmentFactory,
    val json: LocationModule, val config: PhotoBackPressHandler, val authManager: CustomerSessionStore
)
