package app.collect

import api.failureResult
import app.common3.BranchingSuspendLambda
import app.core.AppHelpers
import app.editor.AddressRepository
import app.result.ErrorResult
import app.result.PartialResult
import app.result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged bodies of the repositories' flow { } blocks; [kind] selects the body (completion
 * unused). Kind 0 is app.editor.AddressRepository.startFlow's: that holder keeps its load first
 * and the scope the flow is shared in second, and the block emits the load's result. Kind 25 is
 * the help screen's settings source (help.StoreFlowSupplier 1): the help contents that the
 * customer repository in its [AppHelpers.primary] loads (BranchingSuspendLambda kind 6), as the
 * screen's loader reads a load's result. Kind 26, the help screen's session store
 * (StoreFlowSupplier 0: whether the store offers an update, its flag for the update row), emits
 * nothing: the store holds no update source. The other kinds' creators are out of the build;
 * their bodies are not written here.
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
            25 -> when (val result = BranchingSuspendLambda((owner as AppHelpers).primary, 6).invoke(null)) {
                is SuccessResult<*> -> collector.emit(api.SuccessResult(result.data))
                is PartialResult<*> -> collector.emit(api.SuccessResult(result.data))
                is ErrorResult -> collector.emit(failureResult(IllegalStateException(result.message)))
                else -> Unit
            }
        }
    }
}
