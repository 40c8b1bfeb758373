/*
 * Keeps the primary button locked for a time after the view is created: onViewCreated starts three
 * index collectors, wires the button and sets timerDeadline. The deadline is wall-clock time, so
 * it outlives pause and resume; timer only holds the running OtpCountdown, which pause and view
 * destruction cancel.
 */
package app.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.masterpass.otp.OtpCountdown
import app.store2.LayoutFragmentBase
import app.util.viewBinding
import app.view.binding.FragmentPreForgotPasswordBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class PreForgotPasswordFragment : LayoutFragmentBase(22) {
    val binding by viewBinding(FragmentPreForgotPasswordBinding::bind)
    override val viewModel: PreForgotPasswordViewModel by viewModels()

    var timer: CountDownTimer? = null
    var timerDeadline: Long = 0L

    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // For example, resuming 90 s after the lock began leaves 30000 ms, so the countdown
        // restarts; when no time remains, the button is re-enabled with the view model's text.
        if (timerDeadline - System.currentTimeMillis() > 0) {
            timer?.cancel()
            timer = OtpCountdown(this).start()
        } else {
            binding.primary.isEnabled = true
            binding.primary.text =
                viewModel.sendAgainText.value.sendAgain
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Each launch is cancelled with the view lifecycle, and indices 0, 1 and 2 each get their
        // own coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStateCollector(0, this@PreForgotPasswordFragment, this@PreForgotPasswordFragment).collect(
                this
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStateCollector(1, this@PreForgotPasswordFragment, this@PreForgotPasswordFragment).collect(
                this
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStateCollector(2, this@PreForgotPasswordFragment, this@PreForgotPasswordFragment).collect(
                this
            )
        }
        binding.primary.setDebouncedClickListener(600L, ActionDispatcher(this@PreForgotPasswordFragment, 25))
        // The resend button stays disabled for two minutes
        timerDeadline = System.currentTimeMillis() + 120000
        binding.primary.isEnabled = false
        // The first onResume then sees the deadline still ahead and replaces this timer with a new
        // one.
        timer = OtpCountdown(this).start()
    }
}
