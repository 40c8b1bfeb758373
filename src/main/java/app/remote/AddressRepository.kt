package app.remote

import api.responseResult
import api.ApiResult
import api.Failure
import api.SuccessResult
import app.basket.mapper.AddressRuleMapper
import checkout.address.CountryRequest
import checkout.address.DeleteAddressRequest
import checkout.address.InsertCustomerAddressRequest
import checkout.address.LocationEntityDto
import checkout.address.NearStoresRequest
import checkout.address.StoreListResponse
import checkout.address.StoresRequest
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.data.service.AddressService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import purchase.PurchaseItemUiModel
import retrofit2.Response

/**
 * The address screens' calls on the address service. Each answers one result of a load
 * (SuccessResult with the answer, or Failure), as LoadingViewModel's loads read them.
 */
class AddressRepository @Inject constructor(
    private val service: AddressService,
    private val ruleMapper: AddressRuleMapper,
) {

    /**
     * The address rules of the customer's country, as the pick point screen lists them; filled
     * from [address] where one is edited.
     */
    suspend operator fun invoke(address: AddressUiModel? = null): List<AddressRuleUiModel> =
        ruleMapper.buildCountryRules(service.getCountryAddressRule(null).body(), address, false, null, null).addressRuleList

    /**
     * The address rules of the current country's entry in the service's geo-blocking list (the
     * add-address form's rules while geo-blocking is on); a country the list lacks has none.
     */
    suspend fun geoBlockedRules(): List<AddressRuleUiModel> {
        val countryId = ruleMapper.countryHelper.countryId()
        val country = service.getGeoBlockingCountryRule().body()?.countries?.firstOrNull { it.countryId == countryId }
        return country?.addressRules.orEmpty().map { ruleMapper.buildAddressRule(it, null, true, "", "") }
    }

    /** Deletes the customer's address [addressId] (the return screen's store address; [addressTitle] names it). */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(addressTitle: String, addressId: Long): Flow<ApiResult> =
        call({ service.deleteCustomerAddress(DeleteAddressRequest(addressId)) }) { it }

    /** Told after an address form's address was saved or updated (the screen that hosts the form). */
    var callback: AddressSaveCallback? = null

    /** The dispatcher the address form's look-ups run on. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The entries a dropdown row of rule [type] offers (cities, districts, ...). */
    fun getAddressRuleOptions(type: Int): Flow<ApiResult> = getEntityList(null, type.toLong(), null, null)

    /** The entries of type [entityTypeId] under the entry [parentId] (the districts of a city, ...). */
    fun getEntityList(parentId: Long?, entityTypeId: Long, countryId: Long?, deliveryMethodId: Long?): Flow<ApiResult> = call(
        { service.getEntityList(parentId, entityTypeId, countryId, deliveryMethodId) },
    ) { body ->
        ArrayList(body.locationEntities.orEmpty().map { entity ->
            LocationEntityUiModel(
                addressEntityId = entity.addressEntityId ?: -1L,
                addressEntityTypeId = entity.addressEntityTypeId ?: -1L,
                name = entity.name.orEmpty(),
                localizationKey = entity.localizationKey.orEmpty(),
            )
        })
    }

    /**
     * The entries of rule type [entityTypeId] under the entry [parentId] in country [countryId], as a
     * rule's dropdown loads them (pelsabex.ActionDispatcher kind 9).
     */
    fun getAddressByCountryId(parentId: Long?, countryId: Long, entityTypeId: Int?, deliveryMethodId: Long?): Flow<ApiResult> =
        getEntityList(parentId, entityTypeId?.toLong() ?: -1L, countryId, deliveryMethodId)

    /** The countries an address can be in, as the server answers them. */
    fun getCountries(): Flow<ApiResult> = call({ service.getCountries(CountryRequest()) }) { it }

    /** Creates an address from the form's rows, in country [countryId] when one is chosen. */
    fun createAddress(addressRules: List<AddressRuleUiModel>, countryId: Long?): Flow<ApiResult> = call(
        { service.insertCustomerAddress(InsertCustomerAddressRequest(addressEntities = entities(addressRules), geoCountryId = countryId)) },
    ) { it }

    /** Creates an address of [addressType] from the entries picked in the form, in country [countryId] when one is chosen. */
    fun createAddress(addresses: List<LocationEntityUiModel>, addressType: String, countryId: Long?): Flow<ApiResult> = call(
        {
            service.insertCustomerAddress(
                InsertCustomerAddressRequest(
                    addressEntities = addresses.map { LocationEntityDto(it.addressEntityId, it.addressEntityTypeId, it.name, it.localizationKey) },
                    addressType = addressType,
                    geoCountryId = countryId,
                ),
            )
        },
    ) { it }

    /** Updates the address [addressId] with the form's rows. */
    fun updateAddress(addressId: Long, addressRules: List<AddressRuleUiModel>): Flow<ApiResult> = call(
        { service.updateCustomerAddress(InsertCustomerAddressRequest(customerAddressId = addressId, addressEntities = entities(addressRules))) },
    ) { it }

    /** Saves [address] as a new address of the customer. */
    fun saveAddress(address: AddressUiModel): Flow<ApiResult> = call(
        { service.insertCustomerAddress(request(address, null)) },
    ) { it }

    /** Saves the changes of the customer's [address]. */
    fun updateAddress(address: AddressUiModel): Flow<ApiResult> = call(
        { service.updateCustomerAddress(request(address, address.customerAddressId)) },
    ) { it }

    private fun entities(addressRules: List<AddressRuleUiModel>): List<LocationEntityDto> =
        addressRules.mapNotNull { rule ->
            rule.selected?.let { LocationEntityDto(it.addressEntityId, it.addressEntityTypeId, it.name, it.localizationKey) }
        }

    private fun request(address: AddressUiModel, customerAddressId: Long?) = InsertCustomerAddressRequest(
        customerAddressId = customerAddressId,
        address = address.address,
        addressDefinition = address.addressDefinition,
        addressType = address.addressType,
        corporateAddress = address.corporateAddress,
        deliveryMethod = address.deliveryMethod,
        firstname = address.firstName,
        lastName = address.lastName,
        fullName = address.fullName,
        phoneAreaCode = address.phoneAreaCode,
        phoneNumber = address.phoneNumber,
        companyName = address.companyName,
        taxNumber = address.taxNumber,
        taxOffice = address.taxOffice,
        geoCountryId = address.geoCountryId,
        externalReferanceCode = address.externalReferanceCode,
    )

    /** The visible stores of city [cityId] and county [countyId], as the store map lists them. */
    fun getNearStores(cityId: Long, countyId: Long): Flow<ApiResult> = call(
        { service.getStores(StoresRequest(cityId = cityId, countyId = countyId, isVisible = true)) },
    ) { body -> stores(body) }

    /** The stores near [latitude], [longitude], nearest first, as the store map lists them from help. */
    fun getNearStores(latitude: Double, longitude: Double, isVisible: Boolean?, isMpStores: Boolean?): Flow<ApiResult> = call(
        { service.getNearStores(NearStoresRequest(latitude, longitude, isVisible, isMpStores)) },
    ) { body -> stores(body) }

    private fun stores(body: StoreListResponse): List<PurchaseItemUiModel> =
        body.storeList.orEmpty().filterNotNull().map { store ->
            PurchaseItemUiModel(
                address = store.address.orEmpty(),
                latitude = store.latitude.orEmpty(),
                longitude = store.longitude.orEmpty(),
                storeCityId = store.storeCityId ?: -1,
                storeCityName = store.storeCityName.orEmpty(),
                storeCode = store.storeCode.orEmpty(),
                storeCountyId = store.storeCountyId ?: -1,
                storeCountyName = store.storeCountyName.orEmpty(),
                storeId = store.storeId ?: -1,
                storeName = store.storeName.orEmpty(),
                storePhone = store.storePhone.orEmpty(),
                isVisible = store.isVisible ?: false,
                title = store.storeName.orEmpty(),
                subtitle = store.storeCountyName.orEmpty(),
            )
        }

    private fun <T> call(request: suspend () -> Response<T>, answer: (T) -> Any?): Flow<ApiResult> = flow {
        emit(responseResult("address request", answer, request))
    }

}

/** Told after an address form's address was saved or updated. */
fun interface AddressSaveCallback {
    fun onAfter()
}
