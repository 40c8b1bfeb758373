package app.checkout.address7

import androidx.lifecycle.SavedStateHandle

/** The navigation arguments of the order address edit screen: the order's cart and its limits. */
data class OrderDetailEditAddressFragmentArgs(
    val cartId: Long,
    val recaptchaToken: String,
    val limitDate: String,
) {
    companion object {
        /** A missing cart id reads as -1, a missing text as empty. */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = OrderDetailEditAddressFragmentArgs(
            handle.get<Long>("cartId") ?: -1L,
            handle.get<String>("recaptchaToken").orEmpty(),
            handle.get<String>("limitDate").orEmpty(),
        )
    }
}
