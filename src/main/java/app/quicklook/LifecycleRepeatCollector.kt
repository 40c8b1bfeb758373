/*
 * Wraps repeatOnLifecycle so that a ViewStateCollectBlock, built from a normalised mode and the
 * collector owner, runs under the fragment's view lifecycle. Cancellation passes through, and any
 * other failure is reported instead of thrown.
 */
package app.quicklook

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import errors.FragmentCollectException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException
import logchannel.DefaultLogChannel
import logging.ErrorReporter

/**
 * Runs the collect block selected by [mode] each time the fragment's view lifecycle
 * reaches STARTED; a failure is reported under the fragment's tag.
 */
class LifecycleRepeatCollector(
    private val fragment: QuickLookFragment,
    private val collectorOwner: QuickLookFragment,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any mode other than 0 or 1 collapses to 2, so mode 7 and mode -1 both select block 2.
        val blockMode = when (mode) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        val result = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                ViewStateCollectBlock(blockMode, collectorOwner)
            )
        }
        val error = result.exceptionOrNull()
        // runCatching also catches cancellation, so rethrowing it here keeps coroutine
        // cancellation working instead of reporting it as a collect failure.
        if (error is CancellationException) throw error
        if (error != null) {
            // A fragment without a tag is still reported, with an empty tag.
            val tag = fragment.tag ?: ""
            ErrorReporter.report(FragmentCollectException(tag), DefaultLogChannel)
        }
    }
}
