package app.flow

import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The checks of the merged Hilt fragment bases: Hilt's own Preconditions under the name they call. */
object FlowBuilders {

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) = Preconditions.checkState(expression, errorMessage)

    /** [flow], running [action] on each result it emits (the view models' loads). */
    @JvmStatic
    fun <T> onEachResult(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    /** onEachResult under the name the merged MultiStepSuspendLambda calls it by. */
    @JvmStatic
    fun <T> transformFlow(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = onEachResult(action, flow)
}
