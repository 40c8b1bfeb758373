package app.imagesearch

import app.bodysize.ProductBodySizeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The class form of the merged UI-update bodies, as the Java loads build them (the function forms
 * beside it serve the Kotlin callers); [kind] selects the body (completion unused).
 * Kind 29: the start step of the bust screen's measurement save (app.bodysize.FindBodyLoadCollector 0).
 * It adds nothing to the flow, like the form view model's own `onStart { }`: the load's busy mark is
 * set by loadContent itself.
 */
class UiUpdateSuspendLambda(
    @Suppress("unused") private val viewModel: ProductBodySizeViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            29 -> Unit
        }
    }
}
