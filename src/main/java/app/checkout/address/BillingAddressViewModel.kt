package app.checkout.address

import app.basket.mapper.CheckoutModelMapper
import base.BaseViewModel
import checkout.address.InsertCustomerAddressRequest
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * The billing address form's view model as SwitchAction's kinds 0 and 1 read it: the mapper of the
 * picked locations, the factory of the form's request, and the form's type id, e-mail and whether
 * the customer's own id is sent.
 */
class BillingAddressViewModel(
    val locationMapper: BillingAddressMapper,
    val addressRequestFactory: BillingAddressRequestFactory,
) : BaseViewModel() {
    var typeId: Int? = null
    var email: String? = null
    var shouldUseCustomerId: Boolean? = null
}

/** Maps a billing address's picked locations to the address request the shop takes. */
class BillingAddressMapper {
    fun map(
        locations: List<LocationEntityUiModel>,
        billingAddressType: String,
        parentLocationId: Long?,
    ): InsertCustomerAddressRequest =
        CheckoutModelMapper.toAddressBook(parentLocationId, locations, null, billingAddressType, null, null)
}

/** Builds the billing address form's request from its type, the customer's ids and e-mail. */
class BillingAddressRequestFactory {
    fun create(
        typeId: Int,
        customerId: Long?,
        addressOwnerId: Long?,
        email: String,
        isDefault: Boolean,
        externalReferenceCode: String?,
    ) = BillingAddressRequest(typeId, customerId, addressOwnerId, email, isDefault, externalReferenceCode)
}

data class BillingAddressRequest(
    val typeId: Int,
    val customerId: Long?,
    val addressOwnerId: Long?,
    val email: String,
    val isDefault: Boolean,
    val externalReferenceCode: String?,
)
