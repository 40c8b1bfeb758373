/*
 * Turns the captcha client's success callback into the suspended Captcha result. A verified JSON
 * payload resumes the continuation with its fields, and a payload that fails to decode resumes it
 * with an empty Captcha.
 */
package app.captcha2

import app.captcha.CaptchaDto
import app.login.model.Captcha
import com.geetest.captcha.GTCaptcha4Client
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.json.Json
import kotlin.coroutines.resume

class CaptchaSuccessListener(
    private val continuation: CancellableContinuation<Captcha>,
    private val dependencies: CaptchaDependencies
) : GTCaptcha4Client.OnSuccessListener {
    override fun onSuccess(verifyResult: Boolean, verifyMessage: String?) {
        val errorReporter = dependencies.errorReporter
        when {
            // A continuation that is already cancelled or resumed is not resumed again; only
            // resetEnumOptions runs. With verifyResult false and the continuation still active, no
            // branch matches and nothing is done.
            !continuation.isActive ->
                errorReporter.resetEnumOptions()
            verifyResult -> try {
                val json = dependencies.json
                // The verify message carries the captcha result as JSON
                val payload = (json.format as Json).decodeFromString(CaptchaDto.serializer(), verifyMessage!!)
                continuation.resume(Captcha(payload.captchaId, payload.lotNumber, payload.captchaOutput, payload.genTime, payload.passToken))
                dependencies.authManager.setCaptchaRequired(false)
            } catch (e: Exception) {
                errorReporter.resetEnumOptionsAgain()
                // Decode failures, including a null verifyMessage, resume with an empty Captcha
                // instead of leaving the caller suspended.
                continuation.resume(Captcha())
            }
        }
    }
}
