package pelsabex

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CancellationException

/**
 * Collects the tagged flow while the view lifecycle is at least STARTED and reports any failure.
 * @param tag - tag to provide to collector
 * @param fragment - fragment to provide to collector
 */
class PelsaBexLifecycleCollector constructor(private val tag: Int, private val fragment: PelsaBexFragment) {
  public suspend fun collect() {
    try {
      // Collection starts each time the view lifecycle reaches STARTED and is cancelled when it
      // drops below, so views are only touched while shown.
      fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PelsaBexStateCollector(tag, fragment).collect()
      }
    } catch (e: Throwable) {
      if (e is CancellationException) throw e
      // Every other Throwable is caught and reported instead of rethrown. A
      // null fragment tag becomes an empty string.
      ViewHelpers.dispatchEvent(EventBus(fragment.getTag() ?: ""), AnalyticsLogger)
    }
  }
}
