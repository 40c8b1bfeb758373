package app.checkout.returns

/**
 * Option event; equality compares both the entity list and the hint.
 */
data class ShowEntitySelectionDialog(
    val locationEntityList: List<LocationEntity>,
    val hint: String
) : ReturnOptionEvent
