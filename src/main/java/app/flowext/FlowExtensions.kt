@file:Suppress("UNCHECKED_CAST")

package app.flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The coroutines library's flow operators under the object name the shrunk code calls them by. */
object FlowExtensions {
    /** [flow] with [action] (a compiled suspend lambda of the value) run on each value before it goes on. */
    fun onEach(action: Any, flow: Flow<Any?>): Flow<Any?> =
        flow.onEach { (action as suspend (Any?) -> Unit).invoke(it) }
}
