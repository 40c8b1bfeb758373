package uploaddata

import app.action.ShippingArgs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The body of the return photo upload's flow (SwitchAction kind 3): uploads [part] for the order item in [body]. */
class UploadBlock(
    private val repository: ShippingArgs,
    private val part: MultipartBody.Part,
    private val body: RequestBody,
    completion: Continuation<Any?>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.uploadImageFile(part, body))
    }
}
