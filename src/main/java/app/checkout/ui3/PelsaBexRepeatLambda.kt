package app.checkout.ui3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import failures.TaggedFailure
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import reporting.reportError

/**
 * Runs [collector] whenever the dialog's view is at least started; a failure is reported
 * under the dialog's tag.
 */
internal fun repeatWhenStarted(
    dialog: PelsaBexWishDialog,
    collector: suspend CoroutineScope.() -> Unit,
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // Starts the collector on each start and cancels it on stop. Returns only once the
        // lifecycle is destroyed.
        dialog.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, collector)
    }.onFailure {
        if (it is CancellationException) throw it
        val tag = dialog.tag
        // A dialog without a tag is reported under an empty tag.
        reportError(TaggedFailure(tag ?: ""), AnalyticsLogger)
    }
}
