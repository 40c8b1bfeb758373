package app.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in the owner's lifecycle scope (so until the owner is destroyed) and hands
 * [action] each value that arrives while the owner's lifecycle is at least [state].
 */
context(owner: LifecycleOwner)
fun <T> Flow<T>.collectWhenState(state: Lifecycle.State, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        collect { if (owner.lifecycle.currentState.isAtLeast(state)) action(it) }
    }
