package checkout.address2

/**
 * UI event carrying a single message, compared by value.
 */
internal data class SelectFirstError(val message: String) : UiEvent
