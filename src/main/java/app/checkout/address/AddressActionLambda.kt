/*
 * Runs one of several deferred actions when invoked with no arguments, using the receiver, id and
 * argument captured at construction. Kinds 0, 3 and 4 save a location list through a view model's
 * address repository, picking the address type from whether any location has rule id 221. Kind 1
 * casts a review vote, kind 2 raises a delete-item event from a basket fragment, and every other
 * kind checks store availability. Each branch casts receiver and argument to the types it expects,
 * so a kind paired with the wrong objects throws ClassCastException.
 */
package app.checkout.address

import app.checkout.address7.AddressEditViewModel
import app.base.BaseViewModel
import app.checkout.event.BasketFragment
import app.checkout.event.OnDeleteCartItemClick
import app.checkout.returns.ReturnOptionViewModel
import app.comments.CommentSummaryViewModel
import app.locale.LocaleManager
import app.shippingaddress.ShippingAddressViewModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import com.belrator.android.R
import java.io.Serializable

/**
 * Shared body of the parameterless callbacks that work on a receiver, an id and one argument;
 * [kind] selects which callback runs.
 */
@Suppress("UNCHECKED_CAST")
class AddressActionLambda(
    private val receiver: Any,
    private val id: Long,
    private val argument: Any,
    private val kind: Int,
) : () -> Any {

    /**
     * Secondary constructor for callers holding a BaseViewModel and a Serializable argument; it
     * takes the argument before the id and only upcasts both before delegating.
     */
    constructor(viewModel: BaseViewModel, argument: Serializable, id: Long, kind: Int) :
        this(viewModel as Any, id, argument as Any, kind)

    /**
     * The result is whatever the chosen repository call returns, or Unit for kind 2, so callers
     * needing a typed value must cast it themselves.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val viewModel = receiver as AddressViewModel
            // The unchecked cast only checks for ArrayList, so wrong element types fail later, at
            // the ruleId read inside any.
            val locations = argument as ArrayList<LocationEntityUiModel>
            // An entry for address field 221 marks the address as a company billing address
            val addressType = if (locations.any { it.ruleId == 221L }) {
                "COMPANY_BILLING_ADDRESS"
            } else {
                "INDIVIDUAL_BILLING_ADDRESS"
            }
            // The fixed 1L sits in the same position as in kinds 3 and 4, but this kind passes no
            // country id.
            viewModel.addressRepository.saveAddresses(id, locations, 1L, addressType)
        }

        1 -> {
            val viewModel = receiver as CommentSummaryViewModel
            val voteType = argument as VoteStatusType
            // The enum's value field is sent rather than the enum, with the captured id as the
            // first argument.
            viewModel.reviewRepository.vote(id, voteType.value)
        }

        2 -> {
            val fragment = receiver as BasketFragment
            val item = argument as ShoppingCartItemUiModel
            val viewModel = fragment.provideViewModel()
            val itemId = item.itemId
            val title = fragment.stringProvider().getString(R.string.delete)
            val buttonText = fragment.stringProvider().getString(R.string.delete)
            // The event carries the captured id and the item's own itemId side by side, plus the
            // item and two strings both read from R.string.delete.
            viewModel.onEvent(OnDeleteCartItemClick(id, itemId, item, title, buttonText))
            // Makes the branch evaluate to Unit whatever onEvent returns, so invoke still yields a
            // non-null Any.
            Unit
        }

        3 -> {
            val viewModel = receiver as AddressEditViewModel
            val locations = argument as ArrayList<LocationEntityUiModel>
            // The country id is taken from the geo-blocking country in the current UI state and
            // stays null when none is set.
            val countryId = viewModel.uiState.value.geoBlockingCountry?.id
            val addressType = if (locations.any { it.ruleId == 221L }) {
                "COMPANY_BILLING_ADDRESS"
            } else {
                "INDIVIDUAL_BILLING_ADDRESS"
            }
            viewModel.addressRepository.saveAddresses(id, locations, 1L, addressType, countryId = countryId)
        }

        4 -> {
            val viewModel = receiver as ShippingAddressViewModel
            val locations = argument as ArrayList<LocationEntityUiModel>
            // Unlike kind 3, the country id comes from the locale provider, which must be a
            // LocaleManager or this cast throws.
            val countryId = (viewModel.localeProvider as LocaleManager).getCountryId()
            // Without a 221 entry this kind falls back to SHIPPING_ADDRESS rather than the
            // individual billing type used by kinds 0 and 3.
            val addressType = if (locations.any { it.ruleId == 221L }) {
                "COMPANY_BILLING_ADDRESS"
            } else {
                "SHIPPING_ADDRESS"
            }
            viewModel.addressRepository.saveAddresses(id, locations, 1L, addressType, countryId = countryId)
        }

        else -> {
            val viewModel = receiver as ReturnOptionViewModel
            val storeCode = argument as String
            // A missing customer id is sent as 0L instead of skipping the check.
            val customerId = viewModel.userSession.customerId ?: 0L
            viewModel.storeRepository.checkStoreAvailability(customerId, storeCode, id)
        }
    }
}
