package checkout.address2

import api.ApiResult
import app.checkout.address.AddressEntityChangeLambda
import app.product.CheckoutHelper
import app.remote.AddressRepository
import app.remote.CheckoutRepository
import app.region.CountryType
import app.remote.ProductFetcher
import checkout.address.InsertCustomerAddressRequest
import checkout.address.InsertCustomerAddressResponse
import checkout.address.LocationEntityDto
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/*
 * The add-address form's loads, under the names its view model calls them by (as the pick point
 * screen's are): each holder the graph hands it carries the address service. Each load answers one
 * result that the view model's request passes on: the rules or the entries as a list, or the saved
 * address; a save the service refuses answers nothing, so the form stays open.
 */

/** Address rules, as a load answers them. */
class AddressRuleList(rules: List<AddressRuleUiModel>) : ArrayList<AddressRuleUiModel>(rules), ApiResult

/** The entries a rule's dropdown offers, as a load answers them. */
class LocationList(entries: List<LocationEntityUiModel>) : ArrayList<LocationEntityUiModel>(entries), ApiResult

/** The service's answer to a saved address. */
data class AddressSaveResult(val response: InsertCustomerAddressResponse) : ApiResult

/** The address rules of the customer's country, filled from [address] where one is edited. */
fun AddressRepository.getAddressRules(address: AddressUiModel? = null): Flow<AddressRuleList> = flow { emit(AddressRuleList(invoke(address))) }

/** The address rules of the customer's country while geo-blocking is on (its entry in the geo-blocking list). */
fun AddressRepository.getGeoBlockedAddressRules(): Flow<AddressRuleList> = flow { emit(AddressRuleList(geoBlockedRules())) }

/**
 * The address rules of [countryType] for [addressType], as the form reloads them once its entries
 * [addressEntities] are picked (the address type follows from them).
 */
@Suppress("UNUSED_PARAMETER")
fun AddressEntityChangeLambda.getAddressRules(
    addressEntities: List<LocationEntityUiModel>,
    countryType: CountryType,
    addressType: String,
): Flow<AddressRuleList> = flow {
    val body = dependencies.service.get().getAddressRules(countryType.name, addressType).body()
    emit(AddressRuleList(dependencies.ruleMapper!!.buildCountryRules(body, null, false, null, null).addressRuleList))
}

/**
 * The entries the dropdown of [addressRule] offers (cities, districts, ...) in the rule's country,
 * under the entry [parentId] picked in its parent rule where it has one.
 */
fun ProductFetcher.getLocations(addressRule: AddressRuleUiModel, parentId: Long? = null): Flow<LocationList> = flow {
    val body = dependencies.service.get()
        .getEntityList(parentId, addressRule.type.toLong(), addressRule.countryId.takeIf { it > 0 }, null)
        .body()
    emit(LocationList(body?.locationEntities.orEmpty().map { entity ->
        LocationEntityUiModel(
            addressEntityId = entity.addressEntityId ?: -1L,
            addressEntityTypeId = entity.addressEntityTypeId ?: -1L,
            name = entity.name.orEmpty(),
            localizationKey = entity.localizationKey.orEmpty(),
        )
    }))
}

/** Creates an address from the form's picked entries. */
fun CheckoutRepository.saveAddress(addressEntities: ArrayList<LocationEntityUiModel>): Flow<AddressSaveResult> = flow {
    saved(repository.service.get().insertCustomerAddress(InsertCustomerAddressRequest(addressEntities = dtos(addressEntities))))?.let { emit(it) }
}

/** Updates the customer's address [addressId] with the form's picked entries. */
fun AddressEntityChangeLambda.updateAddress(addressId: Long, addressEntities: ArrayList<LocationEntityUiModel>): Flow<AddressSaveResult> = flow {
    saved(
        dependencies.service.get().updateCustomerAddress(
            InsertCustomerAddressRequest(customerAddressId = addressId, addressEntities = dtos(addressEntities))
        )
    )?.let { emit(it) }
}

/** The form's picked entries as the hosting screen takes them. */
fun CheckoutHelper.buildAddressList(addressEntities: List<LocationEntityUiModel>): ArrayList<LocationEntityUiModel> =
    ArrayList(addressEntities)

private fun saved(response: Response<InsertCustomerAddressResponse>): AddressSaveResult? =
    response.body()?.takeIf { response.isSuccessful }?.let(::AddressSaveResult)

private fun dtos(entities: List<LocationEntityUiModel>): List<LocationEntityDto> =
    entities.map { LocationEntityDto(it.addressEntityId, it.addressEntityTypeId, it.name, it.localizationKey) }
