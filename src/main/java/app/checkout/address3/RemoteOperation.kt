package app.checkout.address3

import api.responseResult
import app.pelriro.usecase.PelriRoUseCase
import kotlinx.coroutines.flow.FlowCollector
import pelriro.model.UpdateShopperProfileStylePrefsRequest

/**
 * The stylist profile screen's merged load (kind 21, completion unused): the products relevant to
 * the shopper profile [hash], as one load's result holding the answer as it came.
 */
class RemoteOperation(
    private val useCase: PelriRoUseCase,
    private val hash: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(responseResult("stylist relevant products") {
            useCase.service.getRelevantProductsByShopperProfile(UpdateShopperProfileStylePrefsRequest(hash, null, null))
        })
    }
}
