package app.checkout.address6

import app.checkout6.AddressType
import com.belrator.android.R
import deliverytype.DeliveryType
import app.locale.LocalizedStrings

data class ViewState(
    private val stringResourceManager: LocalizedStrings,
    val type: AddressType,
    val deliveryMethodId: Long,
    val isEditable: Boolean
) {

    /** A pick point selection holds only the chosen point, so a new selection replaces the list. */
    fun isSingleAddress(): Boolean = type == AddressType.PickPoint

    /** The sheet's header title. */
    val title = stringResourceManager.getString(R.string.selectAddress)

    /**
     * Shipping and pick-point addresses share the delivery label. Every other type gets the
     * billing label.
     */
    val addressLabel = when (type) {
        AddressType.ShippingAddress, AddressType.PickPoint -> {
            stringResourceManager.getString(R.string.deliveryAddress)
        }
        else -> {
            stringResourceManager.getString(R.string.billingAddress)
        }
    }

    // The position of the delivery method type selects the action text
    val actionText: String = when (DeliveryType.findAddressType(deliveryMethodId).ordinal) {
        0 -> {
            stringResourceManager.getString(R.string.addNewAddress)
        }
        1 -> {
            stringResourceManager.getString(R.string.addStore)
        }
        // Ordinal 2 shows no action text. Ordinal 3 and anything past 4 fall through to the
        // billing text.
        2 -> {
            ""
        }
        4 -> {
            stringResourceManager.getString(R.string.addNewPickPointAddress)
        }
        else -> {
            stringResourceManager.getString(R.string.addNewBillingAddress)
        }
    }
}
