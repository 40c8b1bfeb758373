/*
 * Runs a GiftCardBuyCoroutine under repeatOnLifecycle(STARTED) on the fragment's view lifecycle.
 * Collection starts each time the view reaches STARTED and is cancelled when it drops below that
 * state. Any failure other than cancellation, including having no view yet when viewLifecycleOwner
 * is read, is reported as a ScreenTagEvent.
 */
package accountform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import screen.ScreenTagEvent
import kotlinx.coroutines.CancellationException

public class GiftCardLifecycleCoroutine(
    val fragment: GiftCardFragment,
    val viewModel: GiftCardFragment,
    val backstackType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                when (backstackType) {
                    0 -> GiftCardBuyCoroutine(viewModel, 0)
                    1 -> GiftCardBuyCoroutine(viewModel, 1)
                    else -> GiftCardBuyCoroutine(viewModel, 2)
                }
            )
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown here; without this,
            // stopping the coroutine would be logged as an error
            if (it is CancellationException) throw it
            // Failures are reported under the fragment's tag
            val tag = fragment.tag
            // A fragment with no tag reports an empty string
            ViewHelpers.dispatchEvent(ScreenTagEvent(tag ?: ""), AnalyticsLogger)
        }
    }
}
