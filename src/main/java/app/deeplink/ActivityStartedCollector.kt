/*
 * Reruns homeInitCoroutine for the target activity each time the host activity is started.
 */
package app.deeplink

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrator.android.ui.MainActivity

class ActivityStartedCollector(
    private val hostActivity: MainActivity,
    private val targetActivity: MainActivity,
    private val caseIndex: Int
) {
    suspend fun collect() {
        // Cases 0..5 start HomeInitCoroutine with indices 1..6, any other case with 7
        val coroutineIndex = if (caseIndex in 0..5) caseIndex + 1 else 7
        // The block is cancelled when the host drops below STARTED and runs again on each new
        // start, so collect suspends until the host is destroyed.
        hostActivity.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED,
        ) { homeInitCoroutine(coroutineIndex, targetActivity) }
    }
}
