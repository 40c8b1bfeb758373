/*
 * Runs the indexed collector while the fragment's view lifecycle is at least STARTED, and restarts
 * it each time the lifecycle returns to STARTED; fragment supplies the lifecycle and tag,
 * languageFragment is what gets collected.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

public suspend fun CoroutineScope.LanguageFragmentLifecycleCollector(block: Int, fragment: LanguageFragment,
    languageFragment: LanguageFragment) {
    runCatching {
      fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        LanguageCollectorCoroutine(index = block, fragment = languageFragment)
      }
    }.onFailure {
      // Cancellation is rethrown so the coroutine can stop normally; any other failure dispatches
      // an EventBus built from the tag, or an empty string if there is none.
      if (it is CancellationException) throw it
      ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
    }
  }
