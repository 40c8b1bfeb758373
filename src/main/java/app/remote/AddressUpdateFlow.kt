package app.remote

import app.checkout.address3.CheckoutDependencies
import app.checkout.coroutines.RetryAction
import checkout.address.InsertCustomerAddressRequest
import checkout.address.LocationEntityDto
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import result.ApiResult

/**
 * Saves a customer address from the form's picked entries (the address service's insert, or its
 * update when the address's id is given), in the two forms its callers build: the shipping address
 * flow of CheckoutRepository.observeShippingAddress (the entries, the address type, the address's
 * id and its name; the flow emits the answer, run on the holder's dispatcher), and the save block
 * of ProductListSuspendLambda variant 2 (the entries; the block answers the result). The answer's
 * status is mapped the way SuspendCallTask maps its calls.
 */
class AddressUpdateFlow private constructor(
    private val dependencies: CheckoutDependencies,
    private val entities: List<*>?,
    private val addressType: String?,
    private val customerAddressId: Long?,
    private val addressDefinition: String?,
    private val repository: CheckoutRepository?,
) : suspend (Any?) -> Any? {

    constructor(
        repository: CheckoutRepository,
        entities: List<*>,
        @Suppress("UNUSED_PARAMETER") count: Long,
        addressType: String?,
        customerAddressId: Long?,
        addressDefinition: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) : this(repository.repository, entities, addressType, customerAddressId, addressDefinition, repository)

    constructor(
        @Suppress("UNUSED_PARAMETER") dataSource: CheckoutDependencies?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        dependencies: CheckoutDependencies?,
        @Suppress("UNUSED_PARAMETER") id: Long,
        entities: List<*>?,
        @Suppress("UNUSED_PARAMETER") optionalId: Long?,
        @Suppress("UNUSED_PARAMETER") optionalText: String?,
        @Suppress("UNUSED_PARAMETER") secondOptionalId: Long?,
        @Suppress("UNUSED_PARAMETER") secondOptionalText: String?,
    ) : this(dependencies!!, entities, null, null, null, null)

    /** The flow form emits the answer into the collector; the block form answers it. */
    override suspend fun invoke(receiver: Any?): Any? {
        val holder = repository ?: return save()
        @Suppress("UNCHECKED_CAST")
        (receiver as FlowCollector<Any?>).emit(withContext(holder.scope) { save() })
        return Unit
    }

    private suspend fun save(): ApiResult<*> {
        val request = InsertCustomerAddressRequest(
            customerAddressId = customerAddressId,
            addressDefinition = addressDefinition,
            addressEntities = entities.orEmpty().filterIsInstance<LocationEntityUiModel>().map {
                LocationEntityDto(it.addressEntityId, it.addressEntityTypeId, it.name, it.localizationKey)
            },
            addressType = addressType,
        )
        val response = try {
            val service = dependencies.service.get()
            if (customerAddressId != null) service.updateCustomerAddress(request) else service.insertCustomerAddress(request)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, 0) }, { RetryAction(it, 0) })
    }
}
