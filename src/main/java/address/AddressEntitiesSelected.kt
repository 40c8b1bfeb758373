package address

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/**
 * The address form's effect once a rule's entries were picked: the picked entries (SuspendBlock kind 26) and,
 * from the address form's merged lambda (MultiActionSuspendLambda kind 0), the key of the rule they were picked for.
 */
data class AddressEntitiesSelected(val items: List<LocationEntityUiModel>, val key: String? = null)
