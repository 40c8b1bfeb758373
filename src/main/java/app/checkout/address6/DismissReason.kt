package app.checkout.address6

/** Why the address selection sheet went away: the user closed it, or it was dismissed otherwise. */
enum class DismissReason { CLOSED_BY_USER, UNKNOWN }
