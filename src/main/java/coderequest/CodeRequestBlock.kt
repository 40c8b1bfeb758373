package coderequest

import app.precheckout.barcode.BarcodeRequest
import codeentry.CodeRepository
import kotlinx.coroutines.flow.FlowCollector
import network.error.ErrorMapper
import result.Success
import kotlin.coroutines.Continuation

/**
 * The request of the typed-code search (DeferredAction kind 9): [code] goes to the barcode lookup and
 * its answer's body is emitted as a Success; an error status becomes a Failure. What it throws is left
 * to the flow's error step.
 */
class CodeRequestBlock(
    private val repository: CodeRepository,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val response = repository.service.barcodeSearch(BarcodeRequest(code))
        collector.emit(if (response.isSuccessful) Success(response.body()) else ErrorMapper.mapResponseError(response))
    }
}
