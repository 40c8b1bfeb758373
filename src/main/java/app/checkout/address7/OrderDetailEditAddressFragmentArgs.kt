package app.checkout.address7

import androidx.lifecycle.SavedStateHandle

/** The navigation arguments of the order address edit screen: the order's cart and its limits. */
data class OrderDetailEditAddressFragmentArgs(
    val cartId: Long,
    val recaptchaToken: String,
    val limitDate: String,
) {
    companion object {
        /** The cart id is the route's order id (ScreenDestination.OrderDetailAddress); a missing id reads as -1, a missing text as empty. */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = OrderDetailEditAddressFragmentArgs(
            handle.get<Long>("orderId") ?: -1L,
            handle.get<String>("recaptchaToken").orEmpty(),
            handle.get<String>("limitDate").orEmpty(),
        )
    }
}
