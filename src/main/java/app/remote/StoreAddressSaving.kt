package app.remote

import checkout.address.InsertStoreAddressRequest
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.coroutines.withContext
import mapper.CheckoutMapper
import purchase.PurchaseItemUiModel

/**
 * Saves [store] as a store-pickup address of the customer, received by [name] on [phoneNumber];
 * the saved address (the add store address screen's save). The store goes as its id in the
 * request's external reference code, so the address's storeId reads it back.
 */
suspend fun ClientHolder.saveStoreAddress(store: PurchaseItemUiModel, name: String, phoneNumber: String): AddressUiModel =
    withContext(context) {
        val request = InsertStoreAddressRequest(
            deliveryMethod = "STORE_PICKUP",
            externalReferenceCode = store.storeId.toString(),
            cityId = store.storeCityId,
            countyId = store.storeCountyId,
            fullName = name,
            address = store.address,
            addressDefinition = store.storeName,
            firstName = name.substringBeforeLast(' '),
            lastName = name.substringAfterLast(' ', ""),
            phoneNumber = phoneNumber,
        )
        val response = dependencies.service.get().insertStoreAddress(request)
        val body = response.body()
        check(response.isSuccessful && body != null) { "store address save failed: HTTP ${response.code()}" }
        val addresses = CheckoutMapper.toAddressList(body)
        addresses.lastOrNull { it.storeId == store.storeId } ?: addresses.lastOrNull() ?: AddressUiModel()
    }
