/*
 * Applies one view-model update to PreForgotPasswordFragment, picked by index: 0 renders a status
 * message into the label, 1 sets the primary button's text, and any other index handles an event,
 * where IdleEvent relocks resending.
 */
package app.forgotpassword

import app.masterpass.otp.OtpCountdown
import app.util8.trimTrailingWhitespace
import java.net.URLDecoder
import java.util.regex.Pattern
import android.text.Html

internal class EventHandler(
    private val index: Int,
    private val fragment: PreForgotPasswordFragment,
): suspend (Any?) -> Unit {
    /**
     * Lets an instance serve directly as a suspend (Any?) -> Unit callback.
     */
    override suspend fun invoke(value: Any?) = handle(value)

    suspend fun handle(value: Any?) {
        when (index) {
            0 -> {
                // The message is URL-decoded before the regex runs, so a bad percent escape
                // throws; after that a pair such as <br/> <br> becomes <br>&nbsp;<br>.
                val state = value as PreForgotPasswordUiState
                // A double line break keeps an empty line visible between the two breaks
                fragment.binding.labelText.text = Html.fromHtml(
                    Pattern.compile("<br\\s*/?>\\s*<br\\s*/?>", 66)
                        .matcher(URLDecoder.decode(state.statusMessage, "UTF-8"))
                        .replaceAll("<br>&nbsp;<br>"),
                    0
                ).trimTrailingWhitespace()
            }
            1 -> {
                val state = value as PreForgotPasswordViewState
                fragment.binding.primary.text = state.sendAgain
            }
            else -> {
                when (value as PreForgotPasswordEvent) {
                    is ShowSlideDownMessage -> {
                    }
                    IdleEvent -> {
                        // Sets the deadline 120000 ms ahead, and onResume compares it with the
                        // clock.
                        fragment.timerDeadline = System.currentTimeMillis() + 120000
                        fragment.binding.primary.isEnabled = false
                        fragment.timer = OtpCountdown(fragment).start()
                    }
                }
            }
        }
    }
}
