package app.flow

import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import extensions.onSuccess
import result.ListEvent

/** The checks of the merged Hilt fragment bases: Hilt's own Preconditions under the name they call. */
object FlowBuilders {

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) = Preconditions.checkState(expression, errorMessage)

    /** [flow], running [action] on each result it emits (the view models' loads). */
    @JvmStatic
    fun <T> onEachResult(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    /**
     * The failure step under the name the body size screens' load collector calls it by: [action]
     * gets the first error of each failed load as a list event (app.flow.handleState).
     */
    @JvmStatic
    fun <T> onEach(action: suspend (ListEvent?) -> Unit, flow: Flow<T>): Flow<T> = flow.handleState(action)

    /**
     * The success step under the name the body size screens' load collector calls it by: [action]
     * gets each successful load's answer (extensions.onSuccess), the sizes found.
     */
    @JvmStatic
    fun <T> onStart(action: suspend (Any?) -> Unit, flow: Flow<T>): Flow<T> = flow.onSuccess(action)

    /** onEachResult under the name the stylist profile's view model hands its products' results on by. */
    @JvmStatic
    fun <T> withHandler(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = onEachResult(action, flow)

    /** onEachResult under the name the merged MultiStepSuspendLambda calls it by. */
    @JvmStatic
    fun <T> transformFlow(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = onEachResult(action, flow)

    /** onEachResult under the name the merged profile delete (SwitchInvoker kind 7) calls it by. */
    @JvmStatic
    fun <T> collectWith(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = onEachResult(action, flow)

    /** onEachResult under the name the saved cards view model hands its loaded cards on by. */
    @JvmStatic
    fun <T> onEachItem(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = onEachResult(action, flow)
}
