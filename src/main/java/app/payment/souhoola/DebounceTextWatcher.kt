/*
 * Debounces text input: every edit cancels the pending timer and starts a new one, so
 * DeferredTask(fragment, 2) runs once, one second after the last edit, on that timer's own
 * background thread.
 */
package app.payment.souhoola

import android.text.Editable
import android.text.TextWatcher
import app.ui.tasks.DeferredTask
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment
import java.util.Timer
import kotlin.concurrent.schedule

internal class DebounceTextWatcher(private val fragment: SouhoolaOptionsFragment) : TextWatcher {
    private var timer: Timer = Timer()
    private val delayMillis: Long = 1000

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        timer.cancel()
        val newTimer = Timer()
        timer = newTimer
        newTimer.schedule(delayMillis) {
            DeferredTask(fragment, 2).run()
            // Cancels the finished timer so its thread ends.
            newTimer.cancel()
        }
    }
}
