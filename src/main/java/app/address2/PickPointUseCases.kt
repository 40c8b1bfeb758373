package app.address2

import app.basket.mapper.CheckoutModelMapper
import app.remote.CartRepository
import app.remote.CheckoutRepository
import app.remote.ClientHolder
import app.remote.ConfigHolder
import app.remote.ProductFetcher
import checkout.address.InsertCustomerAddressRequest
import checkout.address.InsertCustomerAddressResponse
import checkout.address.LocationEntityDto
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.GetPickPointUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/*
 * The pick point screen's loads, under the names its view model calls them by: each holder the graph
 * hands it carries the address service (CheckoutDependencies.service).
 */

/** The entries a rule's dropdown offers (cities, districts, ...) in the rule's country. */
suspend operator fun ClientHolder.invoke(rule: AddressRuleUiModel): List<LocationEntityUiModel> =
    dependencies.service.get()
        .getEntityList(null, rule.type.toLong(), rule.countryId.takeIf { it > 0 }, null)
        .body()?.locationEntities.orEmpty()
        .map { entity ->
            LocationEntityUiModel(
                addressEntityId = entity.addressEntityId ?: -1L,
                addressEntityTypeId = entity.addressEntityTypeId ?: -1L,
                name = entity.name.orEmpty(),
                localizationKey = entity.localizationKey.orEmpty(),
            )
        }

/** The pick points of the chosen location. */
suspend operator fun CartRepository.invoke(locationId: Long, deliveryMethodId: Long): List<GetPickPointUiModel> {
    val response = repository.service.get().getPickPoint(locationId).body()
    return with(CheckoutModelMapper()) { response.toPickPointList() }.getPickPointList
}

/** The pick points near a place. */
suspend operator fun CheckoutRepository.invoke(latitude: Double, longitude: Double, deliveryMethodId: Long): List<GetPickPointUiModel> {
    val response = repository.service.get().getNearbyPickPoint(latitude, longitude).body()
    return with(CheckoutModelMapper()) { response.toPickPointList() }.getPickPointList
}

/** Saves the pick point form's values on the customer's address [addressId], under [addressName]. */
suspend operator fun ConfigHolder.invoke(addressId: Long, formValues: List<*>, addressName: String): InsertCustomerAddressResponse? =
    dependencies.service.get().updateCustomerAddress(
        InsertCustomerAddressRequest(customerAddressId = addressId, addressDefinition = addressName, addressEntities = entities(formValues, null))
    ).body()

/** Creates an address at the chosen pick point ([pickPointId] goes on the form's pick point entry). */
suspend operator fun ProductFetcher.invoke(formValues: List<*>, pickPointId: Long?): InsertCustomerAddressResponse? =
    dependencies.service.get().insertCustomerAddress(
        InsertCustomerAddressRequest(addressEntities = entities(formValues, pickPointId))
    ).body()

/** The form's entries as the service takes them; the pick point entry (type 106) carries the chosen pick point's id. */
private fun entities(formValues: List<*>, pickPointId: Long?): List<LocationEntityDto> =
    formValues.filterIsInstance<LocationEntityUiModel>().map { entity ->
        val id = if (entity.addressEntityTypeId == PICK_POINT_ENTITY_TYPE && pickPointId != null) pickPointId else entity.addressEntityId
        LocationEntityDto(id, entity.addressEntityTypeId, entity.name, entity.localizationKey)
    }

private const val PICK_POINT_ENTITY_TYPE = 106L

/** The area codes as the area code choice lists them. */
fun app.product.CheckoutHelper.toSelectionItems(areaCodes: List<String>): List<LocationEntityUiModel> =
    areaCodes.map { code -> LocationEntityUiModel(name = code) }
