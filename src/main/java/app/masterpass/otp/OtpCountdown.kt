package app.masterpass.otp

import android.os.CountDownTimer
import app.forgotpassword.PreForgotPasswordFragment

/**
 * Counts down the forgot-password screen's send-again lock to the fragment's timerDeadline, once a
 * second, showing the time left on the button; at the end the button is enabled again with its
 * send-again text.
 */
class OtpCountdown(private val fragment: PreForgotPasswordFragment) :
    CountDownTimer(maxOf(fragment.timerDeadline - System.currentTimeMillis(), 0L), 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished + 999) / 1000
        fragment.binding.primary.text = "%s (%d:%02d)".format(
            fragment.viewModel.sendAgainText.value.sendAgain, seconds / 60, seconds % 60
        )
    }

    override fun onFinish() {
        fragment.binding.primary.isEnabled = true
        fragment.binding.primary.text = fragment.viewModel.sendAgainText.value.sendAgain
    }
}
