package app.checkout.delivery

/** Which address action the user tapped; each has its own analytics event name. */
enum class AddressClickType { NEW_ADDRESS, EDIT_ADDRESS, DELETE_ADDRESS }
