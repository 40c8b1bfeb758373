package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The place entries chosen in the address form's dropdowns, by dropdown, shared by the form's screens. */
@Singleton
class GeoBlockingHelper @Inject constructor() {
    private val entities = MutableStateFlow<Map<AddressRuleType, LocationEntityUiModel>>(emptyMap())
    val addressEntityState: StateFlow<Map<AddressRuleType, LocationEntityUiModel>> = entities.asStateFlow()
}
