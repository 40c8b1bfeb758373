package app.checkout.remote

import api.responseResult
import app.pelriro.usecase.PelriRoUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import pelriro.model.RefreshPelriRoRequest
import pelriro.model.UpdateShopperProfileStylePrefsRequest

/**
 * The stylist's profile requests as a flow body (FlowBuilder runs it for each collector), on the
 * stylist's service: kind 18 deletes the profile [shopperProfileHash] (the profile dialog's delete,
 * SwitchInvoker kind 7), kind 20 loads the products relevant to it (the stylist screen's start).
 */
class CheckoutRequest(
    private val repository: PelriRoUseCase,
    private val shopperProfileHash: String,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            when (kind) {
                18 -> responseResult("stylist profile deletion") {
                    repository.service.deleteProfilePelriRo(RefreshPelriRoRequest(shopperProfileHash))
                }
                else -> responseResult("stylist relevant products") {
                    repository.service.getRelevantProductsByShopperProfile(
                        UpdateShopperProfileStylePrefsRequest(shopperProfileHash, null, null)
                    )
                }
            }
        )
    }
}
