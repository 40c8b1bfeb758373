/*
 * Runs a PaymentUploadLambda with the given part and body on the register's data source
 * dispatcher, then emits whatever it returns to the collector.
 */
package app.collect2

import app.checkout.address3.PaymentUploadLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

suspend fun uploadMultipart(
    register: RegisterFragment,
    part: MultipartBody.Part,
    body: RequestBody,
    collector: FlowCollector<Any?>
) {
    val host = register.dataSource
    collector.emit(withContext(host.dispatcher, PaymentUploadLambda(host, part, body, null)))
}
