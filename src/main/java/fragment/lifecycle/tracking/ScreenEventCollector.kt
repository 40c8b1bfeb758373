/*
 * Suspend extension helpers, each independent and sharing no state. Two of them load data on the
 * loader's or source's own dispatcher and emit the result into the given flow collector. The third
 * runs a screen's event tracking while the fragment's view is started and logs any failure.
 */
package fragment.lifecycle.tracking

import app.analytics.event.ScreenLifecycleError
import app.analytics.fragment.BaseAnalyticsFragment
import app.category.CategoryPageViewModel
import app.report.ErrorReporter
import app.screen.ScreenContentViewModel
import app.util7.ViewHelpers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.cancellation.CancellationException
import result.ApiResult

class ScreenEventCollector {
  suspend fun CategoryPageViewModel.collectProductDetail(
    productId: Long,
    flow: FlowCollector<ApiResult<*>>) {
    val loader = productDataLoader
    // emit runs after withContext returns, so the collector gets the value on the caller's
    // context, not the loader's dispatcher.
    flow.emit(withContext(loader.dispatcher) { loader.load(productId) })
  }

  suspend fun BaseAnalyticsFragment.observeWhileStarted(screen: BaseAnalyticsFragment) {
    runCatching {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Tracking restarts each time the view reaches STARTED and is cancelled when it drops
        // below that state.
        screen.trackScreenEvents()
      }
    }.onFailure {
      // Rethrowing cancellation keeps normal lifecycle teardown from being logged as an error.
      if (it is CancellationException) throw it
      // Failures are reported with the fragment's tag, or an empty one when it has none.
      ViewHelpers.logError(ScreenLifecycleError(tag ?: ""), ErrorReporter)
    }
  }

  suspend fun ScreenContentViewModel.collectScreenContent(flow: FlowCollector<Any?>) {
    val source = contentSource
    flow.emit(withContext(source.dispatcher) { source.load() })
  }

}
