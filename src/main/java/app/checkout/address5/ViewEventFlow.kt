package app.checkout.address5

/** What the address list screen sends to AddressViewModel.onAction. */
interface ViewEventFlow

/** The header's back button. */
object OnBackClick : ViewEventFlow

/** The add-new-address button. */
object AddNewAddress : ViewEventFlow

/** A row's delete icon, for the address with [addressId]. */
data class OnDeleteClick(val addressId: Long) : ViewEventFlow

/** The delete question was answered yes for the address with [addressId]. */
data class OnDeleteConfirm(val addressId: Long) : ViewEventFlow
