/*
 * Wraps checkout service calls for a customer's addresses and a cart's base charge as flows, and
 * keeps a counter that rises after each successful address delete. deleteAddress and
 * observeAddressById emit one ApiResult per collection, turning any thrown exception, non-success
 * HTTP status or empty body into a Failure with one UNKNOWN FormResult. baseChargeById and
 * observeEntities wrap a request object in a fixed chain of start, completion and error stages,
 * which is then handed to flowOn with scope.
 */
package app.remote

import app.checkout.address3.CheckoutDependencies
import app.flow.ErrorEmitter
import app.flow.FlowCompletionAction
import app.flow.FlowStartAction
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import coroutines.flow.CatchingFlow
import coroutines.flow.Flow2
import coroutines.flow.FlowBuilder
import coroutines.flow.FlowOperators as FlowKt
import coroutines.flow.CompletionFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import api.ApiResult
import api.Failure
import api.SuccessResult
import checkout.address.CustomerAddressesRequest
import checkout.address.CustomerAddressesResponse
import checkout.address.DeleteAddressRequest
import mapper.CheckoutMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.FormResult
import result.LoadingMode

/**
 * scope is read only by the companion's pipelines; the other calls run in the caller's context.
 * repository provides the service, fetched with service.get() on every call.
 */
class CartRepository(
    @JvmField val scope: Dispatcher,
    @JvmField val repository: CheckoutDependencies
) {
    /** Counts the invalidations of the cached cart detail: a reader that sees it change loads the cart again. */
    val cartDetailVersion = MutableStateFlow(0)

    /** Marks the cached cart detail stale (after the customer's address changed). */
    fun invalidateCartDetail() {
        // update retries its compare-and-set, so concurrent invalidations never lose a count: two
        // calls starting from 0 leave 2.
        cartDetailVersion.update { it + 1 }
    }

    /** Deletes the customer's address [addressId]: one result of a load, with the addresses left. */
    fun deleteAddress(addressId: Long): Flow<ApiResult> = flow {
        // fold sends any throwable from deleteAddressItem, including the failed check below, to a
        // Failure in Content mode whose form error text is the throwable's message, or an empty
        // string when it has none.
        emit(
            deleteAddressItem(addressId).fold(
                { SuccessResult(it) },
                { Failure(LoadingMode.Content, it, listOf(FormResult("UNKNOWN", it.message.orEmpty()))) },
            ),
        )
    }

    /** Deletes the customer's address [addressId]; the addresses left, or why it failed. */
    suspend fun deleteAddressItem(addressId: Long): Result<CustomerAddressesResponse> = runCatching {
        val response = repository.service.get().deleteCustomerAddress(DeleteAddressRequest(customerAddressId = addressId))
        val body = response.body()
        // A 200 with no body also fails, with the message "address delete failed: HTTP 200"; a 404
        // gives "address delete failed: HTTP 404".
        check(response.isSuccessful && body != null) { "address delete failed: HTTP ${response.code()}" }
        // Reached only after the check passes, so a failed delete leaves cartDetailVersion
        // unchanged.
        invalidateCartDetail()
        // Cannot throw: the check already proved body non-null.
        body!!
    }

    companion object {
        /**
         * The customer's addresses (for the delivery method [deliveryMethodId]; 0 for every one),
         * as one result of a load: CustomerAddresses, or why the call failed.
         */
        @JvmStatic
        fun observeAddressById(repository: CartRepository, deliveryMethodId: Long): Flow<ApiResult> = flow {
            // Unlike deleteAddressItem, a successful load does not bump cartDetailVersion.
            val result = runCatching {
                // A deliveryMethodId of 0 is sent as null and any other value as itself: 0 gives
                // CustomerAddressesRequest(null), 7 gives CustomerAddressesRequest(7).
                val response = repository.repository.service.get()
                    .getCustomerAddresses(CustomerAddressesRequest(deliveryMethodId.takeIf { it != 0L }))
                val body = response.body()
                check(response.isSuccessful && body != null) { "addresses failed: HTTP ${response.code()}" }
                CheckoutMapper.toCustomerAddresses(body)
            }
            emit(result.fold({ SuccessResult(it) }, { Failure(LoadingMode.Content, it, listOf(FormResult("UNKNOWN", it.message.orEmpty()))) }))
        }

        @JvmStatic
        fun baseChargeById(repository: CartRepository, id: Long): Flow2 {
            val lambda = RemoteRequestLambda(repository, id, null, 0)
            val source = FlowBuilder(lambda)
            val dispatcher = repository.scope
            val startAction = FlowStartAction(2, null, 2)
            val started = source.onStart(startAction)
            val completionAction = FlowCompletionAction(3, null, 2)
            val completed = CompletionFlow(started, completionAction)
            val errorEmitter = ErrorEmitter(3, null, 2)
            // The stages nest as source, onStart, CompletionFlow, then CatchingFlow outermost, and
            // only that outer flow is handed to FlowKt.flowOn with scope.
            return FlowKt.flowOn(CatchingFlow(completed, errorEmitter), dispatcher)
        }

        // Set bits of mask replace the matching arguments with null.
        @JvmStatic
        fun observeEntities(
            repository: CartRepository,
            firstId: Long,
            entityList: List<*>,
            secondId: Long,
            firstText: String?,
            secondText: String?,
            thirdId: Long?,
            mask: Int
        ): Flow2 {
            // Only bits 8, 0x10 and 0x20 are read: mask 0x18 nulls firstText and secondText but
            // keeps thirdId, and mask 0 passes every argument through.
            val resolvedFirstText = if ((mask and 8) != 0) null else firstText
            val resolvedSecondText = if ((mask and 0x10) != 0) null else secondText
            val resolvedThirdId = if ((mask and 0x20) != 0) null else thirdId
            val lambda = AddressUpdateFlow(repository, firstId, entityList, secondId, resolvedFirstText, resolvedSecondText, resolvedThirdId, null)
            val source = FlowBuilder(lambda)
            val dispatcher = repository.scope
            val startAction = FlowStartAction(2, null, 10)
            val started = source.onStart(startAction)
            val completionAction = FlowCompletionAction(3, null, 10)
            val completed = CompletionFlow(started, completionAction)
            val errorEmitter = ErrorEmitter(3, null, 10)
            return FlowKt.flowOn(CatchingFlow(completed, errorEmitter), dispatcher)
        }
    }
}
