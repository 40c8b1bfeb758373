package app.collect

import app.editor.AddressRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged bodies of the repositories' flow { } blocks; [kind] selects the body (completion
 * unused). Kind 0 is app.editor.AddressRepository.startFlow's: that holder keeps its load first
 * and the scope the flow is shared in second, and the block emits the load's result. The other
 * kinds' creators are out of the build; their bodies are not written here.
 */
class StateMachineLambda(
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> collector.emit(((owner as AddressRepository).primary as suspend () -> Any?).invoke())
        }
    }
}
