package app.profile

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.flow4.EventBus as FragmentErrorEvent
import kotlinx.coroutines.CancellationException

// Runs the block while the view is at least STARTED; a failure is reported with the fragment tag.
inline fun Fragment.lifecycleCollector(
   crossinline block: suspend CoroutineScope.() -> Unit
) {
   // Scoped to the view lifecycle, so the work stops when the view is destroyed.
   // viewLifecycleOwner throws if it is read before the view exists.
   viewLifecycleOwner.lifecycleScope.launch {
      runCatching {
         // The block restarts on each STARTED, is cancelled on STOPPED, and this call returns only
         // on DESTROYED.
         viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
         }
      }.onFailure {
         if (it is CancellationException) throw it
         AnalyticsLogger.dispatchEvent(
            FragmentErrorEvent(tag ?: "")
         )
      }
   }
}
