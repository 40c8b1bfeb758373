package app.giftcard3

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

/**
 * Lifecycle launcher for [GiftCardTransactionFragment].
 * Selected by [caseIndex]:
 * <ul>
 *   <li>0 — repeat-on-STARTED collection of the combined state</li>
 *   <li>1 — repeat-on-STARTED collection of the effects</li>
 * </ul>
 * Both cases catch any failure other than cancellation and report it with the fragment's tag.
 */
internal class GiftCardScreenLaunchCoroutine(
    private val host: GiftCardTransactionFragment,
    private val fragment: GiftCardTransactionFragment,
    private val caseIndex: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                try {
                    val owner = host.viewLifecycleOwner
                    // Collection starts each time the view reaches STARTED, is cancelled when it
                    // drops below, and restarts on return. This call suspends until the view
                    // lifecycle is destroyed.
                    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        try {
                            GiftCardStateCollector(caseIndex = 0, screen = fragment).invoke(this)
                        } catch (th: Throwable) {
                            handleError(th)
                        }
                    }
                } catch (th: Throwable) {
                    // A failure here, outside the collection, ends it for the life of the view.
                    // Only the report below follows it.
                    handleError(th)
                }
            }
            else -> {
                try {
                    val owner = host.viewLifecycleOwner
                    owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        try {
                            GiftCardStateCollector(caseIndex = 1, screen = fragment).invoke(this)
                        } catch (th: Throwable) {
                            handleError(th)
                        }
                    }
                } catch (th: Throwable) {
                    handleError(th)
                }
            }
        }
    }

    private fun handleError(th: Throwable) {
        if (th is CancellationException) throw th
        // A fragment without a tag is reported with an empty string.
        val tag = host.tag ?: ""
        Log.e(tag, "Screen collection failed", th)
        ViewHelpers.dispatchEvent(EventBus(tag), AnalyticsLogger)
    }
}
