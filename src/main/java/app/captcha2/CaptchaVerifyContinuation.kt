/*
 * Runs the GeeTest challenge as a suspending call when the session says a captcha is required, and
 * otherwise returns an empty Captcha at once. The challenge's success and failure listeners resume
 * the suspended caller.
 */
package app.captcha2

import app.checkout.address.ActionDispatcher
import app.login.model.Captcha
import com.geetest.captcha.GTCaptcha4Client
import com.geetest.captcha.GTCaptcha4Config
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only false skips the challenge; any other value runs it.
 */
suspend fun CaptchaDependencies.verifyCaptcha(): Captcha = when (authManager.preferences.isCaptchaRequired) {
    false -> Captcha()
    else -> {
        // The challenge language follows the app's locale setting.
        val captchaConfig = GTCaptcha4Config.Builder().setParams(hashMapOf("hideSuccess" to true)).setLanguage(localeHelper.getLocale().language).setTimeOut(10000).setCanceledOnTouchOutside(true).build()
        // Both listeners and the cancellation hook are attached before verifyWithCaptcha starts
        // the challenge, so they are in place when it begins.
        suspendCancellableCoroutine { continuation ->
            GTCaptcha4Client.getClient(config)
                .init("YOUR_GEETEST_CAPTCHA_ID", captchaConfig).run {
                addOnSuccessListener(CaptchaSuccessListener(continuation, this@verifyCaptcha))
                addOnFailureListener(CaptchaFailureListener(continuation))
                continuation.invokeOnCancellation(ActionDispatcher(this@run, 4))
                verifyWithCaptcha()
            }
        }
    }
}

/** The challenge under the name the password reset screen opens it by, on its GetCaptcha effect. */
suspend fun CaptchaDependencies.openCaptcha(): Captcha = verifyCaptcha()
