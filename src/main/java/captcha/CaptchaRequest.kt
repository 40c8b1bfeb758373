package captcha

import app.captcha2.CaptchaDependencies
import app.captcha2.verifyCaptcha
import app.login.model.Captcha
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The captcha a form fetches before it sends (MultiActionSuspendLambda case 21 runs it on the
 * captcha manager's dispatcher): the challenge when one is required, else an empty answer.
 */
class CaptchaRequest(
    private val captchaManager: CaptchaDependencies,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Captcha {
    override suspend fun invoke(scope: CoroutineScope): Captcha = captchaManager.verifyCaptcha()
}
