package app.remote

import api.ApiResult
import api.responseResult
import checkout.address.StoresRequest
import checkout.address.UpdateStoreAddressRequest
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The stores of a city (by its id) on the address service, on the holder's dispatcher, as the
 * return screen's store step loads them: one result of a load.
 */
operator fun ClientHolder.invoke(cityId: Long): Flow<ApiResult> =
    flow { emit(responseResult("stores") { dependencies.service.get().getStores(StoresRequest(cityId = cityId)) }) }
        .flowOn(context)

/**
 * Saves the store pickup [address] with its receiver's [fullName] and [phoneNumber] on the address
 * service, on the holder's dispatcher (the store address sheet's save): one result.
 */
fun ClientHolder.addToAddress(address: AddressUiModel, fullName: String?, phoneNumber: String?): Flow<ApiResult> =
    flow {
        emit(responseResult("updateStoreAddress") {
            dependencies.service.get().updateStoreAddress(
                UpdateStoreAddressRequest(
                    address = address.address,
                    addressDefinition = address.addressDefinition,
                    cityId = address.cityId,
                    countyId = address.countyId,
                    customerAddressId = address.customerAddressId,
                    deliveryMethod = address.deliveryMethod,
                    externalReferenceCode = address.externalReferanceCode,
                    fullName = fullName,
                    phoneNumber = phoneNumber,
                )
            )
        })
    }.flowOn(context)
