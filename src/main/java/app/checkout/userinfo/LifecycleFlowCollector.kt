package app.checkout.userinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the selected collector while the view lifecycle is at least started.
 * A failure is reported with the fragment's tag.
 */
internal suspend fun repeatOnStarted(index: Int, self: UserInfoFragment, cx: UserInfoFragment) {
    try {
        // Suspends until the lifecycle is destroyed. The block is cancelled on stop and restarted
        // on each start.
        self.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            when (index) {
                // Index 0 is handled here. Higher indices shift down by one.
                0 -> collectWhileStarted(cx)
                else -> collectViewModelFlow(index - 1, cx)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        // Any failure is reported, using an empty tag when the fragment has none.
        ViewHelpers.dispatchEvent(EventBus(self.tag.orEmpty()), AnalyticsLogger)
    }
}
