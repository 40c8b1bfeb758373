package productlist

import app.analytics.AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException

internal class ViewLifecycleLauncherLambda(
    private val variant: Int,
    private val fragment: ProductListFragment,
    private val host: ProductListFragment
) : suspend (CoroutineScope) -> Unit {
    /** ProductListFragment's form: the fragment, no continuation yet, the host, then the variant. */
    constructor(fragment: ProductListFragment, continuation: kotlin.coroutines.Continuation<*>?, host: ProductListFragment, variant: Int) :
        this(variant, fragment, host)

    override suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        val exceptionOrNull =
            runCatching {
                // Collection runs only while the view is at least STARTED, is cancelled below
                // that, and restarts on each return.
                fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) { StateObserverLambda(variant, host).invoke(this) }
            }.exceptionOrNull()
        if (exceptionOrNull is CancellationException) throw exceptionOrNull
        // Any other failure is swallowed and reported as an event keyed by the fragment tag, or an
        // empty key.
        if (exceptionOrNull != null) {
            ViewHelpers.dispatchEvent(
                EventBus(fragment.tag ?: ""),
                AnalyticsLogger
            )
        }
    }
}
