package app.checkout.address

import com.geetest.captcha.GTCaptcha4Client

/**
 * A merged handler chosen by [kind]: 4 is the captcha coroutine's cancellation handler, which
 * stops the GeeTest client so no result reaches a cancelled caller. Other kinds (the sheets'
 * listeners, 2 and 13, and the pick-point map's view model factory, 5) belong to their own callers.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            4 -> (target as GTCaptcha4Client).cancel()
        }
    }
}
