package addressform

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiResult
import app.remote.AddressRepository
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import effects.Effects
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import toggle.ToggleManager

/**
 * The address form screen's view model: its rules state, the address it edits (the saved-state
 * shipping address, or an empty one) and the look-ups of its location rows and of the address it
 * creates, all through the address repository.
 */
@HiltViewModel
class AddressFormViewModel @Inject constructor(
    val featureFlags: ToggleManager,
    repository: AddressRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val useCases = AddressFormUseCases(repository)

    val locationQuery = LocationQuery(repository)

    val addressQuery = AddressQuery(repository)

    val address: AddressUiModel = savedStateHandle.get<AddressUiModel>("SHIPPING_ADDRESS_KEY") ?: AddressUiModel()

    /** The edited address when it is the customer's default shipping address, else an empty one (id -1). */
    val defaultAddress: AddressUiModel
        get() = if (address.isDefaultShippingAddress) address else AddressUiModel()

    val uiState = MutableStateFlow(AddressFormUiState())

    /** The form's state under the name the merged suspend block (SuspendBlock kind 26) updates it by. */
    val state: MutableStateFlow<AddressFormUiState> get() = uiState

    /** The form's one-shot effects (the entries picked for a rule among them). */
    val effects = Effects<Any>()

    fun getAddressType(): String = address.addressType
}

/** The repositories the address form's actions run on. */
class AddressFormUseCases(val addressRepository: AddressRepository)

/** Looks up the entries of a location row (the districts of the picked city, ...). */
class LocationQuery(private val repository: AddressRepository) {
    fun build(parentId: Long?, entityTypeId: Long, countryId: Long?, deliveryMethodId: Long?): Flow<ApiResult> =
        repository.getEntityList(parentId, entityTypeId, countryId, deliveryMethodId)
}

/** Creates the address from the entries picked in the form. */
class AddressQuery(private val repository: AddressRepository) {
    fun build(addresses: List<LocationEntityUiModel>, addressType: String, countryId: Long?): Flow<ApiResult> =
        repository.createAddress(addresses, addressType, countryId)
}
