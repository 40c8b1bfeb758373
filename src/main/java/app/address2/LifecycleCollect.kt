package app.address2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hands each value of [collector] to [action] while [lifeCycleOwner] is at least [minState]; a
 * state of DESTROYED (or INITIALIZED) collects for as long as the owner lives.
 */
fun <T> Fragment.repeatOnLifecycle(
    lifeCycleOwner: LifecycleOwner,
    minState: Lifecycle.State,
    collector: Flow<T>,
    action: suspend (T) -> Unit,
) {
    lifeCycleOwner.lifecycleScope.launch {
        if (minState == Lifecycle.State.DESTROYED || minState == Lifecycle.State.INITIALIZED) {
            collector.collect { action(it) }
        } else {
            lifeCycleOwner.repeatOnLifecycle(minState) { collector.collect { action(it) } }
        }
    }
}
