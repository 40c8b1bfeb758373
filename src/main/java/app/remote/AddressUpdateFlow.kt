package app.remote

import app.basket.mapper.CheckoutModelMapper
import app.checkout.address3.CheckoutDependencies
import app.checkout.coroutines.RetryAction
import checkout.address.InsertCustomerAddressRequest
import checkout.address.LocationEntityDto
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import network.error.ErrorMapper
import result.ApiResult

/**
 * Saves a customer address from the form's picked entries (the address service's insert, or its
 * update when the address's id is given), in the three forms its callers build: the shipping address
 * flow of CheckoutRepository.observeShippingAddress (the entries, the address type, the address's
 * id and its name), the address create flow of CartRepository.observeEntities and the save block of
 * ProductListSuspendLambda variant 2 (both in CheckoutModelMapper.toAddressBook's terms: the address's
 * id, the entries, the delivery method, the address type, the geo country and the external reference
 * code). The flow forms emit the answer, run on the holder's dispatcher; the block answers it. The
 * answer's status is mapped the way SuspendCallTask maps its calls.
 */
class AddressUpdateFlow private constructor(
    private val dependencies: CheckoutDependencies,
    private val request: InsertCustomerAddressRequest,
    private val update: Boolean,
    private val dispatcher: CoroutineDispatcher?,
) : suspend (Any?) -> Any? {

    constructor(
        repository: CheckoutRepository,
        entities: List<*>,
        @Suppress("UNUSED_PARAMETER") count: Long,
        addressType: String?,
        customerAddressId: Long?,
        addressDefinition: String?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) : this(
        repository.repository,
        InsertCustomerAddressRequest(
            customerAddressId = customerAddressId,
            addressDefinition = addressDefinition,
            addressEntities = entities.filterIsInstance<LocationEntityUiModel>().map {
                LocationEntityDto(it.addressEntityId, it.addressEntityTypeId, it.name, it.localizationKey)
            },
            addressType = addressType,
        ),
        customerAddressId != null,
        repository.scope,
    )

    constructor(
        repository: CartRepository,
        customerAddressId: Long,
        entities: List<*>,
        deliveryMethodId: Long,
        addressType: String?,
        externalReferenceCode: String?,
        geoCountryId: Long?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    ) : this(
        repository.repository,
        CheckoutModelMapper.toAddressBook(customerAddressId, entities.filterIsInstance<LocationEntityUiModel>(), deliveryMethodId, addressType, geoCountryId, externalReferenceCode),
        false,
        repository.scope,
    )

    constructor(
        @Suppress("UNUSED_PARAMETER") dataSource: CheckoutDependencies?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
        dependencies: CheckoutDependencies?,
        customerAddressId: Long,
        entities: List<*>?,
        deliveryMethodId: Long?,
        addressType: String?,
        geoCountryId: Long?,
        externalReferenceCode: String?,
    ) : this(
        dependencies!!,
        CheckoutModelMapper.toAddressBook(customerAddressId, entities.orEmpty().filterIsInstance<LocationEntityUiModel>(), deliveryMethodId, addressType, geoCountryId, externalReferenceCode),
        false,
        null,
    )

    /** The flow forms emit the answer into the collector; the block form answers it. */
    override suspend fun invoke(receiver: Any?): Any? {
        val dispatcher = dispatcher ?: return save()
        @Suppress("UNCHECKED_CAST")
        (receiver as FlowCollector<Any?>).emit(withContext(dispatcher) { save() })
        return Unit
    }

    private suspend fun save(): ApiResult<*> {
        val response = try {
            val service = dependencies.service.get()
            if (update) service.updateCustomerAddress(request) else service.insertCustomerAddress(request)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, 0) }, { RetryAction(it, 0) })
    }
}
