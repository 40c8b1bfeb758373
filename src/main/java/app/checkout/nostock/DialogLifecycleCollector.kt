/*
 * Runs BasketStockCollector whenever the fragment's view lifecycle is at least STARTED, and
 * restarts it each time the lifecycle returns to STARTED. Any failure other than cancellation is
 * posted as a DialogErrorEvent.
 */
package app.checkout.nostock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.errors.DialogErrorEvent
import app.flow4.EventBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class DialogLifecycleCollector(
    private val variant: Int,
    private val fragment: BarcodeInjector,
    private val collectingFragment: BarcodeInjector
) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
      val result = runCatching {
          fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
              BasketStockCollector(variant, collectingFragment)(this)
          }
      }
      val error = result.exceptionOrNull()
      // runCatching also catches CancellationException; rethrowing it keeps cancellation working
      // instead of reporting it as an error.
      if (error is CancellationException) throw error
      if (error != null) {
          val tag = fragment.tag
          // A fragment without a tag posts the event with an empty tag.
          EventBus.post(DialogErrorEvent(tag ?: ""), AnalyticsLogger)
      }
    }
  }
