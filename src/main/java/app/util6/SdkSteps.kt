package app.util6

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import utils.launchInLifecycle
import utils.observeEvents

/** The payment SDK screens' steps under the names the Souhoola screens call them by. */
fun Fragment.collectViewEvents(events: Flow<Any?>): Job = observeEvents(events)

fun Fragment.collectOnReady(block: suspend CoroutineScope.() -> Unit): Job = launchInLifecycle(block)

/** A screen opened without what it needs leaves through [callback]. */
fun Fragment.finishWithError(callback: () -> Unit) = callback()
