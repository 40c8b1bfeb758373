package app.remote

import app.checkout.coroutines.RetryAction
import checkout.address.UpdateSaleOrderRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import network.error.ErrorMapper

/**
 * The source block of [ProductFetcher.fetchPage], in the form of a compiled suspend lambda: the addresses a sale
 * order is sent to and billed at are changed (the address service's update-saleOrderAddress, as
 * app.checkout.address3.SaleOrderUpdateContinuation sends it: the order, its shipping and billing address, the
 * confirmation code, whether the OTP check is available, the order number). It emits the answer, its status mapped
 * the way SuspendCallTask maps its calls.
 */
class AddressSelectFlow(
    private val fetcher: ProductFetcher,
    private val orderId: Long,
    private val shippingAddressId: Long?,
    private val billingAddressId: Long?,
    private val confirmationCode: String?,
    private val otpControlAvailable: Boolean,
    private val orderNumber: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val request = UpdateSaleOrderRequest(orderId, shippingAddressId, billingAddressId, confirmationCode, otpControlAvailable, orderNumber)
        val response = try {
            fetcher.dependencies.service.get().updateSaleOrder(request)
        } catch (e: Exception) {
            collector.emit(ErrorMapper.reportUnexpected(e))
            return
        }
        collector.emit(SuspendCallTask.mapResponse(response, { RetryAction(it, 0) }, { RetryAction(it, 0) }))
    }
}
