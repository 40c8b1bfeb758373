package app.masterpass.otp

import android.os.CountDownTimer
import app.activation.OtpFragment
import app.activation.OtpAction
import app.forgotpassword.PreForgotPasswordFragment
import com.belrator.android.R

/**
 * Counts a code's time down once a second. For the forgot-password screen (kind 0) it runs to the
 * fragment's timerDeadline, showing the time left on the send-again button; at the end the button
 * is enabled again with its send-again text. For the activation code dialog (kind 2) it runs the
 * dialog's 180 seconds on its progress bar and timer text, hands each second left to the view
 * model, and at the end locks the digit fields and reports the time error.
 */
class OtpCountdown private constructor(
    private val fragment: Any,
    private val kind: Int,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    constructor(fragment: PreForgotPasswordFragment) :
        this(fragment, 0, maxOf(fragment.timerDeadline - System.currentTimeMillis(), 0L))

    constructor(fragment: OtpFragment, kind: Int) :
        this(fragment, kind, OtpFragment.t18000ms.toLong())

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished + 999) / 1000
        if (kind != 0) {
            fragment as OtpFragment
            // The progress bar counts in hundredths of a second (its max is 18000 for 180 s).
            fragment.binding.timerProgress.progress = (millisUntilFinished / 10).toInt()
            fragment.binding.timerText.text = "%d:%02d".format(seconds / 60, seconds % 60)
            fragment.viewModel.onAction(OtpAction.Timer(seconds.toInt()))
            return
        }
        fragment as PreForgotPasswordFragment
        fragment.binding.primary.text = "%s (%d:%02d)".format(
            fragment.viewModel.sendAgainText.value.sendAgain, seconds / 60, seconds % 60
        )
    }

    override fun onFinish() {
        if (kind != 0) {
            fragment as OtpFragment
            fragment.binding.timerProgress.progress = 0
            fragment.binding.timerText.text = "0:00"
            fragment.editTexts.forEach { it.isEnabled = false }
            fragment.viewModel.showError(fragment.stringResourceManager.getString(R.string.timeError))
            return
        }
        fragment as PreForgotPasswordFragment
        fragment.binding.primary.isEnabled = true
        fragment.binding.primary.text = fragment.viewModel.sendAgainText.value.sendAgain
    }
}
